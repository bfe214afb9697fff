/*
 * Lights up the blocks around players who hold a torch and have permission. Each run restores the
 * light of the blocks it brightened last time, then brightens new ones. On enable the plugin
 * builds a LightUpdater with a 1000 ms interval and starts a repeating task on the server thread.
 * On disable it cancels that task. The sources list is the only state kept from one run to the
 * next.
 */
package de.RaldeNo.PortableLight;

import java.util.ArrayList;

import net.minecraft.server.v1_7_R3.EnumSkyBlock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_7_R3.CraftChunk;
import org.bukkit.craftbukkit.v1_7_R3.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PortableLight extends JavaPlugin implements Listener {

    public void onEnable() {
	System.out.println("[PortableLight] Enabled!");
	init();
	switchOn();
    }

    public void onDisable() {
	System.out.println("[PortableLight] Disabled!");
	switchOff();
    }

    private LightUpdater lightUpdater = null;

    private void init() {
	lightUpdater = new LightUpdater(1000L);
    }

    private void switchOn() {
	lightUpdater.start();
    }

    private void switchOff() {
	lightUpdater.stop();
    }

    private class LightUpdater {

	private BukkitRunnable timer = null;
	/**
	 * Interval in milliseconds. It is turned into ticks at 50 ms each, so 1000 gives a run every
	 * 20 ticks.
	 */
	private Long interval = null;

	public LightUpdater(Long interval) {
	    this.interval = interval;
	}

	/**
	 * Blocks changed in the last run, with the levels to restore. Only the timer task reads or
	 * writes this list.
	 */
	private final ArrayList<LightSource> sources = new ArrayList<>();

	/**
	 * One changed block: its world and position, the level written and the level it had before.
	 */
	private class LightSource {
	    public LightSource(World world, int x, int y, int z, int newLevel, int oldLevel) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.newLevel = newLevel;
		this.oldLevel = oldLevel;
	    }

	    public World world = null;
	    public int x, y, z, newLevel, oldLevel;
	}

	public void start() {
	    // On the server's thread, which alone may touch the worlds and the players
	    timer = new BukkitRunnable() {

		@SuppressWarnings("deprecation")
		@Override
		public void run() {
		    // Restore the light levels changed in the previous run
		    for (LightSource source : sources) {
			((CraftWorld) source.world).getHandle().b(EnumSkyBlock.BLOCK, source.x, source.y, source.z, source.oldLevel);

			((CraftWorld) source.world).getHandle().notify(source.x, source.y, source.z);

			((CraftChunk) source.world.getChunkAt(new Location(source.world, source.x, source.y, source.z))).getHandle().initLighting();
			System.out.println("QUEUE_STEP_1: D_WXYTLL(" + source.world.getName() + ", " + source.x + ", " + source.y + ", " + source.z + ", " + source.newLevel + ", " + source.oldLevel + ")");
		    }

		    // The list is cleared so restored blocks are not restored again next run.
		    sources.clear();

		    for (Player player : Bukkit.getOnlinePlayers()) {
			// Check permission
			if (player.hasPermission("portablelight.use") || player.isOp()) {
			    if (player.getItemInHand().getType() == Material.TORCH) {

				// The int cast truncates toward zero, so -3.7 becomes -3 and not -4.
				int xP = (int) player.getLocation().getX();
				int yP = (int) player.getLocation().getY();
				int zP = (int) player.getLocation().getZ();

				// Scans an 11 by 11 by 11 cube centred on the player's block.
				for (int xR = -5; xR <= 5; xR++) {
				    for (int yR = -5; yR <= 5; yR++) {
					for (int zR = -5; zR <= 5; zR++) {
					    int oldLL = ((CraftWorld) player.getWorld()).getHandle().getLightLevel(xP + xR, yP + yR, zP + zR);
					    // The level drops by one for every two steps of Manhattan distance. The
					    // offset (3, 2, -1) gives 10 - 6/2 = 7, and a corner (5, 5, 5) gives 10 -
					    // 7 = 3.
					    int newLL = 10 - (abs(xR) + abs(yR) + abs(zR)) / 2;

					    // Only brightens. Blocks already at least this bright are not recorded, so
					    // they are never touched on restore.
					    if (newLL > oldLL) {
						sources.add(new LightSource(player.getWorld(), xP + xR, yP + yR, zP + zR, newLL, oldLL));
						System.out.println("QUEUE_STEP_2: D_WXYTLL(" + player.getWorld().getName() + ", " + (xP + xR) + ", " + (yP + yR) + ", " + (zP + zR) + ", " + newLL + ", " + oldLL + ")");
					    }
					}
				    }
				}
			    }
			}
		    }

		    // Apply the new light levels around the players
		    for (LightSource source : sources) {
			((CraftWorld) source.world).getHandle().b(EnumSkyBlock.BLOCK, source.x, source.y, source.z, source.newLevel);

			((CraftWorld) source.world).getHandle().notify(source.x, source.y, source.z);

			((CraftChunk) source.world.getChunkAt(new Location(source.world, source.x, source.y, source.z))).getHandle().initLighting();
			System.out.println("QUEUE_STEP_3: D_WXYTLL(" + source.world.getName() + ", " + source.x + ", " + source.y + ", " + source.z + ", " + source.newLevel + ", " + source.oldLevel + ")");
		    }
		}
	    };
	    // 50 ms a server tick
	    timer.runTaskTimer(PortableLight.this, interval / 50, interval / 50);
	}

	public void stop() {
	    timer.cancel();
	}

	private final int abs(int in) {
	    if (in < 0) {
		return -in;
	    }
	    return in;
	}

	@SuppressWarnings("unused")
	private final void refreshAll(LightSource source) {
	    // Notifies the block's point and the eight points 16 blocks away in x and z, all at the
	    // same height.
	    for (int offsetX : new int[] { -16, 0, 16 })
		for (int offsetZ : new int[] { -16, 0, 16 })
		    ((CraftWorld) source.world).getHandle().notify(source.x + offsetX, source.y, source.z + offsetZ);
	}
    }
}
