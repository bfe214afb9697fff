// Stand-in of the Bukkit API for the plug-ins' build, tests and the stand-in server's start; not the server.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;

public final class Bukkit
{
	// The server's start and the tests add the players who are online
	private static final List<Player> onlinePlayers = new CopyOnWriteArrayList<Player>();
	
	
	/**
	 * Changeable here, unlike CraftBukkit's read-only list.
	 */
	public static List<Player> getOnlinePlayers()
	{
		return(onlinePlayers);
	}
}
