// Stand-in of CraftBukkit v1_7_R3; not the server.
package org.bukkit.craftbukkit.v1_7_R3;

import org.bukkit.Chunk;

public class CraftChunk implements Chunk
{
	private final net.minecraft.server.v1_7_R3.Chunk handle = new net.minecraft.server.v1_7_R3.Chunk();
	
	
	public net.minecraft.server.v1_7_R3.Chunk getHandle()
	{
		return(handle);
	}
}
