/*
 * Runs the v1_7_R3 build of the plug-in on stub server classes whose world handle takes plain x,
 * y, z coordinates. With no properties written, the tests expect an op holding a torch to be lit
 * without any permission, and a non-op to be lit with portablelight.use. A non-op without that
 * permission, or an op holding GLOWSTONE, stays dark. A move restores the old light, and onDisable
 * stops updates but leaves the last light set.
 */
package de.RaldeNo.PortableLight;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.minecraft.server.v1_7_R3.EnumSkyBlock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

// The light task runs on the server's ticks, 20 ticks (1000 ms) after onEnable and every 20 after that:
// a test ticks the server on its own thread, a second at a time.
public class PortableLightTest {

    private final PortableLight plugin = new PortableLight();
    private final CraftWorld world = new CraftWorld("world");

    @Before
    public void enable() {
	Bukkit.getOnlinePlayers().clear();
	plugin.onEnable();
    }

    @After
    public void disable() {
	plugin.onDisable();
    }

    private Player join(int x, Material item, boolean op, String... permissions) {
	Player player = new Player(new Location(world, x + 0.5, 64, 0.5), new ItemStack(item), op, Arrays.asList(permissions));
	Bukkit.getOnlinePlayers().add(player);
	return player;
    }

    private int light(int x, int y, int z) {
	return world.getHandle().getLightLevel(x, y, z);
    }

    private static void tickOneSecond() {
	for (int tick = 0; tick < 20; tick++) {
	    BukkitRunnable.tick();
	}
    }

    @Test
    public void lightsOpHoldingTorchAndRestoresWhenMoved() throws InterruptedException {
	// Preset levels: the 4 checks that the old light returns after the op leaves, and the 15
	// checks that brighter light is kept.
	world.getHandle().b(EnumSkyBlock.BLOCK, 3, 64, 0, 4);
	world.getHandle().b(EnumSkyBlock.BLOCK, 0, 65, 0, 15);
	Player op = join(0, Material.TORCH, true);
	join(100, Material.TORCH, false);
	// An op holding GLOWSTONE must still stay dark.
	join(200, Material.GLOWSTONE, true);
	// Nothing in the world changes off the server's ticks
	Thread.sleep(1100L);
	assertEquals(0, light(0, 64, 0));
	tickOneSecond();
	assertEquals(10, light(0, 64, 0));
	assertEquals(9, light(3, 64, 0));
	assertEquals(3, light(5, 69, -5));
	assertEquals(0, light(6, 64, 0));
	assertEquals(15, light(0, 65, 0));
	assertEquals(0, light(100, 64, 0));
	assertEquals(0, light(200, 64, 0));

	op.teleport(new Location(world, 50.5, 64, 0.5));
	tickOneSecond();
	assertEquals(4, light(3, 64, 0));
	assertEquals(10, light(50, 64, 0));
    }

    @Test
    public void disableStopsTheLightOfPermittedPlayer() {
	// A non-op holding a torch, lit only through the permission.
	Player player = join(0, Material.TORCH, false, "portablelight.use");
	tickOneSecond();
	plugin.onDisable();
	player.teleport(new Location(world, 50.5, 64, 0.5));
	tickOneSecond();
	// The old spot keeps 10 after disable, and the player's new spot gets nothing.
	assertEquals(10, light(0, 64, 0));
	assertEquals(0, light(50, 64, 0));
    }
}
