// Stand-in of the Bukkit API; not the server.
package org.bukkit.plugin.java;

public abstract class JavaPlugin
{
	public void onEnable()
	{
	}
	
	public void onDisable()
	{
	}
}
