/*
 * Runs a repeating server task that works on block light around every online player who has the
 * portablelight.use permission and holds a registered material. Each run first passes the recorded
 * old value of every position stored by the previous run to the world handle's a method. It then
 * notifies those positions, reinitialises lighting in their chunks and clears the list. Next it
 * reads each position in an 11 by 11 by 11 cube around each qualifying player through b and stores
 * those whose distance-based value is higher. Finally it passes the stored new values to a, then
 * notifies and relights. startTimer must run before stopTimer.
 */
package de.RaldeNo.PortableLight;

import java.util.ArrayList;

import net.minecraft.server.v1_8_R1.BlockPosition;
import net.minecraft.server.v1_8_R1.EnumSkyBlock;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R1.CraftChunk;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class LightUpdater
{
	private BukkitRunnable timer = null;
	
	/**
	 * Milliseconds, divided by 50 in startTimer to get server ticks.
	 */
	private Long interval = null;
	
	private JavaPlugin plugin = null;
	
	
	public LightUpdater(final JavaPlugin plugin, final Long interval)
	{
		this.plugin = plugin;
		
		this.interval = interval;
	}
	
	/**
	 * Positions given a new value in the last run, each with its earlier value, kept between runs
	 * so the next run can pass those earlier values back before recomputing.
	 */
	private final ArrayList<LightSource> lightSources = new ArrayList<LightSource>();
	
	/**
	 * With the 1000 ms that PortableLight passes, the first run comes after 1000 / 50 = 20 ticks
	 * and repeats every 20 ticks.
	 */
	public void startTimer()
	{
		// On the server's thread, which alone may touch the worlds and the players
		timer = new BukkitRunnable()
		{
			@Override
			public void run()
			{
				for(final LightSource lightSource : lightSources)
				{
					((CraftWorld)lightSource.getWorld()).getHandle().a(
						EnumSkyBlock.BLOCK,
						
						
						new BlockPosition(
							lightSource.getCoordinateX(),
							
							
							lightSource.getCoordinateY(),
							
							
							lightSource.getCoordinateZ()
						),
						
						
						lightSource.getOldLightLevel()
					);
				}
				
				
				for(final LightSource lightSource : lightSources)
				{
					((CraftWorld)lightSource.getWorld()).getHandle().notify(
						new BlockPosition(
							lightSource.getCoordinateX(),
							
							
							lightSource.getCoordinateY(),
								
							
							lightSource.getCoordinateZ()
						)
					);
					
					
					((CraftChunk)lightSource.getWorld().getChunkAt(
						new Location(
							lightSource.getWorld(),
							
							
							lightSource.getCoordinateX(),
							
							
							lightSource.getCoordinateY(),
							
							
							lightSource.getCoordinateZ()
						)
					)).getHandle().initLighting();
				}
				
				
				// This is cleared only after the old values have been passed back, so from here
				// the list fills with this run's positions alone.
				lightSources.clear();
				
				
				for(final Player player : Bukkit.getOnlinePlayers())
				{
					if(
						player.hasPermission(
							"portablelight.use"
						)
						&&
						PortableLight.isMaterialRegistered(
							player.getItemInHand().getType()
						)
					)
					{
						// The cast truncates toward zero, so a player at x = -3.7 centres on -3
						// and one at 3.7 also on 3.
						final int x = (int)player.getLocation().getX();
						
						final int y = (int)player.getLocation().getY();
						
						final int z = (int)player.getLocation().getZ();
						
						
						// Offsets from -5 to 5 on each axis give 11 × 11 × 11 = 1331 positions per
						// qualifying player.
						for(int xr = -5 ; xr <= 5 ; xr++)
						{
							for(int yr = -5 ; yr <= 5 ; yr++)
							{
								for(int zr = -5 ; zr <= 5 ; zr++)
								{
									((CraftWorld)player.getWorld()).getHandle().getLightLevel(
										new BlockPosition(
											x + xr,
											
											
											y + yr,
											
											
											z + zr
										)
									);
									
									
									final int oldLL = ((CraftWorld)player.getWorld()).getHandle().b(
										EnumSkyBlock.BLOCK,
										
										
										new BlockPosition(
											x + xr,
											
											
											y + yr,
											
											
											z + zr
										)
									);
									
									
									// Integer division halves the summed offsets, rounding down:
									// (0,0,0) gives 10, (1,2,0) gives 10 - 3/2 = 9, and the corner
									// (5,5,5) gives 10 - 15/2 = 3.
									final int newLL = 10 - (abs(xr) + abs(yr) + abs(zr)) / 2;
									
									
									// The highest value computed is 10, so a position for which b
									// returns 10 or more is never stored.
									if(newLL > oldLL)
									{
										// Overlapping cubes of nearby players can add the same
										// position more than once.
										lightSources.add(
											new LightSource(
												player.getWorld(),
												
												
												x + xr,
												
												
												y + yr,
												
												
												z + zr,
												
												
												newLL,
												
												
												oldLL
											)
										);
									}
								}
							}
						}
					}
				}
				
				// This loop starts only after the scan over all players, so every b read in this
				// run happened before any new value went to a.
				for(final LightSource lightSource : lightSources)
				{
					((CraftWorld)lightSource.getWorld()).getHandle().a(
						EnumSkyBlock.BLOCK,
						
						
						new BlockPosition(
							lightSource.getCoordinateX(),
							
							
							lightSource.getCoordinateY(),
						
							
							lightSource.getCoordinateZ()
						),
						
						
						lightSource.getNewLightLevel()
					);
					
				
					((CraftWorld)lightSource.getWorld()).getHandle().notify(
						new BlockPosition(
							lightSource.getCoordinateX(),
							
							
							lightSource.getCoordinateY(),
							
							
							lightSource.getCoordinateZ()
						)
					);
					
					
					((CraftChunk)lightSource.getWorld().getChunkAt(
						new Location(
							lightSource.getWorld(),
							
							
							lightSource.getCoordinateX(),
							
							
							lightSource.getCoordinateY(),
							
							
							lightSource.getCoordinateZ()
						)
					)).getHandle().initLighting();
				}
			}
		};
		
		// 50 ms a server tick
		timer.runTaskTimer(plugin, interval / 50, interval / 50);
	}
	
	/**
	 * Needs startTimer to have run first, since timer is null until then.
	 */
	public void stopTimer()
	{
		timer.cancel();
	}
	
	/**
	 * Returns the magnitude of n; callers here pass only offsets from -5 to 5.
	 */
	private final int abs(final int n)
	{
		if(n < 0)
		{
			return(-n);
		}
		else if(n > 0)
		{
			return(n);
		}
		
		return(0);
	}
}
