// Stand-in of the Bukkit API; not the server.
package org.bukkit;

public interface World
{
	String getName();
	
	Chunk getChunkAt(Location location);
}
