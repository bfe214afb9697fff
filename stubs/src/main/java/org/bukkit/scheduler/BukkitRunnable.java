// Stand-in of the Bukkit API; not the server. A task runs on the thread that ticks the server, as on the server.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
	private static final List<BukkitRunnable> tasks = new CopyOnWriteArrayList<BukkitRunnable>();
	
	private long ticksLeft, period;
	
	
	public void runTaskTimer(final JavaPlugin plugin, final long delay, final long period)
	{
		this.ticksLeft = delay;
		
		this.period = period;
		
		tasks.add(this);
	}
	
	/**
	 * Unscheduled: no-op here; Bukkit throws IllegalStateException.
	 */
	public void cancel()
	{
		tasks.remove(this);
	}
	
	
	// One tick of the server (20 a second), called by the server's start and the tests on their own thread
	public static void tick()
	{
		for(final BukkitRunnable task : tasks)
		{
			if(--task.ticksLeft <= 0)
			{
				task.ticksLeft = task.period;
				
				task.run();
			}
		}
	}
}
