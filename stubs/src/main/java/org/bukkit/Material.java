// Stand-in of the Bukkit API, with a few of the game's items; not the server.
package org.bukkit;

public enum Material
{
	AIR, STONE, TORCH, GLOWSTONE;
	
	
	public static Material getMaterial(final String name)
	{
		try
		{
			return(valueOf(name));
		}
		catch(final IllegalArgumentException ex)
		{
			return(null);
		}
	}
}
