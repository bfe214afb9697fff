// Stand-in of the server's start, not the server: enables the plug-in that plugin.yml on the class path names,
// with one world of the server version given and one player in it, then prints the block light around the player.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import net.minecraft.server.v1_8_R1.BlockPosition;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Main
{
	// The player's block
	private static final int X = 0, Y = 64, Z = 0;
	
	
	public static void main(final String[] args) throws Exception
	{
		if(args.length < 2)
		{
			System.err.println("Usage: org.bukkit.craftbukkit.Main <v1_8_R1|v1_7_R3> <item in hand> [portablelight.use] [op]");
			
			System.exit(2);
		}
		
		final World world;
		
		if(args[0].equals("v1_8_R1"))
		{
			world = new org.bukkit.craftbukkit.v1_8_R1.CraftWorld("world");
		}
		else if(args[0].equals("v1_7_R3"))
		{
			world = new org.bukkit.craftbukkit.v1_7_R3.CraftWorld("world");
		}
		else
		{
			throw new IllegalArgumentException("Unknown server version: " + args[0]);
		}
		
		final List<String> permissions = new ArrayList<String>(Arrays.asList(args).subList(2, args.length));
		
		final boolean op = permissions.remove("op");
		
		Bukkit.getOnlinePlayers().add(new Player(new Location(world, X + 0.5, Y, Z + 0.5), new ItemStack(Material.valueOf(args[1])), op, permissions));
		
		
		// plugin.yml's flat "key: value" lines read as properties
		final Properties description = new Properties();
		
		description.load(Main.class.getClassLoader().getResourceAsStream("plugin.yml"));
		
		System.out.println("Loading " + description.getProperty("name") + " v" + description.getProperty("version"));
		
		final JavaPlugin plugin = (JavaPlugin)Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		
		plugin.onEnable();
		
		
		// A little over one second of the server's ticks, 50 ms each, on this thread as on the server's own
		for(int tick = 0; tick < 30; tick++)
		{
			BukkitRunnable.tick();
			
			Thread.sleep(50L);
		}
		
		System.out.print("Block light at y=" + Y + ", z=" + Z + ", x=" + (X - 6) + ".." + (X + 6) + ":");
		
		for(int x = X - 6; x <= X + 6; x++)
		{
			System.out.print(" " + (world instanceof org.bukkit.craftbukkit.v1_8_R1.CraftWorld ?
				((org.bukkit.craftbukkit.v1_8_R1.CraftWorld)world).getHandle().getLightLevel(new BlockPosition(x, Y, Z)) :
				((org.bukkit.craftbukkit.v1_7_R3.CraftWorld)world).getHandle().getLightLevel(x, Y, Z)));
		}
		
		System.out.println();
		
		
		plugin.onDisable();
	}
}
