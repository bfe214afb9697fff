// Stand-in of CraftBukkit v1_7_R3: a world of the stand-in server; not the server.
package org.bukkit.craftbukkit.v1_7_R3;

import net.minecraft.server.v1_7_R3.WorldServer;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;

public class CraftWorld implements World
{
	private final String name;
	
	private final WorldServer handle = new WorldServer();
	
	
	public CraftWorld(final String name)
	{
		this.name = name;
	}
	
	public WorldServer getHandle()
	{
		return(handle);
	}
	
	@Override
	public String getName()
	{
		return(name);
	}
	
	@Override
	public Chunk getChunkAt(final Location location)
	{
		return(new CraftChunk());
	}
}
