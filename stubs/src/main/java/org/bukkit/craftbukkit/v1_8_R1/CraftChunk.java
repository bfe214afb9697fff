// Stand-in of CraftBukkit v1_8_R1; not the server.
package org.bukkit.craftbukkit.v1_8_R1;

import org.bukkit.Chunk;

public class CraftChunk implements Chunk
{
	private final net.minecraft.server.v1_8_R1.Chunk handle = new net.minecraft.server.v1_8_R1.Chunk();
	
	
	public net.minecraft.server.v1_8_R1.Chunk getHandle()
	{
		return(handle);
	}
}
