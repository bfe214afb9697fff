/*
 * Runs the plug-in against the stub server classes: each test gets a new plug-in and world and an
 * empty online list, then enables the plug-in, adds players, ticks the scheduler and reads the
 * block light the world handle stores. Configuration is written once before all tests, and the
 * plug-in is disabled after each.
 */
package de.RaldeNo.PortableLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.server.v1_8_R1.BlockPosition;
import net.minecraft.server.v1_8_R1.EnumSkyBlock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

// The light task runs on the server's ticks, 20 ticks (1000 ms) after onEnable and every 20 after that:
// a test ticks the server on its own thread, a second at a time.
public class PortableLightTest
{
	private final PortableLight plugin = new PortableLight();
	
	private final CraftWorld world = new CraftWorld("world");
	
	
	@BeforeClass
	public static void configure() throws IOException
	{
		new File("plugins").mkdirs();
		
		// One entry names no Material; the first test still expects torch holders to be lit, so
		// the unknown name must not stop TORCH from loading.
		Files.write(new File("plugins/PortableLight.properties").toPath(), "AllowedMaterials=NO_SUCH_ITEM, TORCH\n".getBytes("UTF-8"));
	}
	
	@Before
	public void enable()
	{
		// The online list is static, so players added by an earlier test would otherwise still be
		// there.
		Bukkit.getOnlinePlayers().clear();
		
		plugin.onEnable();
	}
	
	@After
	public void disable()
	{
		plugin.onDisable();
	}
	
	private Player join(final int x, final Material item, final String... permissions)
	{
		// Centred in block (x, 64, 0) and never op, so only the given permissions decide whether
		// the player gets the light.
		final Player player = new Player(new Location(world, x + 0.5, 64, 0.5), new ItemStack(item), false, Arrays.asList(permissions));
		
		Bukkit.getOnlinePlayers().add(player);
		
		return(player);
	}
	
	private int light(final int x, final int y, final int z)
	{
		return(world.getHandle().b(EnumSkyBlock.BLOCK, new BlockPosition(x, y, z)));
	}
	
	/**
	 * Twenty ticks make one task period, so each call runs the task once.
	 */
	private static void tickOneSecond()
	{
		for(int tick = 0; tick < 20; tick++)
		{
			BukkitRunnable.tick();
		}
	}
	
	@Test
	public void lightsOnlyPermittedPlayersHoldingConfiguredItem() throws InterruptedException
	{
		world.getHandle().a(EnumSkyBlock.BLOCK, new BlockPosition(0, 65, 0), 15);
		
		join(0, Material.TORCH, "portablelight.use");
		
		join(100, Material.TORCH);
		
		join(200, Material.STONE, "portablelight.use");
		
		// Nothing in the world changes off the server's ticks
		Thread.sleep(1100L);
		
		assertEquals(0, light(0, 64, 0));
		
		tickOneSecond();
		
		// The expected levels fall with distance from the player's block, from 10 there to 0 six
		// blocks along x.
		assertEquals(10, light(0, 64, 0));
		assertEquals(10, light(1, 64, 0));
		assertEquals(9, light(-2, 64, 0));
		assertEquals(3, light(5, 69, -5));
		assertEquals(0, light(6, 64, 0));
		// A block already brighter than the portable light keeps its 15.
		assertEquals(15, light(0, 65, 0));
		assertEquals(0, light(100, 64, 0));
		assertEquals(0, light(200, 64, 0));
	}
	
	@Test
	public void restoresOldLightWhenPlayerMoves()
	{
		world.getHandle().a(EnumSkyBlock.BLOCK, new BlockPosition(3, 64, 0), 4);
		
		final Player player = join(0, Material.TORCH, "portablelight.use");
		
		tickOneSecond();
		
		// The preset 4 is raised to 9 while the player is three blocks away, and it must come back
		// once the player leaves.
		assertEquals(9, light(3, 64, 0));
		
		player.teleport(new Location(world, 50.5, 64, 0.5));
		
		tickOneSecond();
		
		assertEquals(4, light(3, 64, 0));
		assertEquals(0, light(0, 64, 0));
		assertEquals(10, light(50, 64, 0));
	}
	
	@Test
	public void lightsItemRegisteredThroughApiUntilUnregistered()
	{
		PortableLight.registerMaterials(Material.GLOWSTONE);
		
		join(0, Material.GLOWSTONE, "portablelight.use");
		
		tickOneSecond();
		
		assertEquals(10, light(0, 64, 0));
		
		// Registration goes through static calls, not this test's plug-in, and the next run must
		// bring (0, 64, 0) back to 0.
		PortableLight.unregisterMaterial(Material.GLOWSTONE);
		
		tickOneSecond();
		
		assertFalse(PortableLight.isMaterialRegistered(Material.GLOWSTONE));
		assertEquals(0, light(0, 64, 0));
	}
	
	@Test
	public void disableStopsTheLight()
	{
		final Player player = join(0, Material.TORCH, "portablelight.use");
		
		tickOneSecond();
		
		plugin.onDisable();
		
		player.teleport(new Location(world, 50.5, 64, 0.5));
		
		tickOneSecond();
		
		// Disabling stops the updates without clearing what was set: the old spot keeps its light
		// and the new spot stays dark.
		assertEquals(10, light(0, 64, 0));
		assertEquals(0, light(50, 64, 0));
	}
}
