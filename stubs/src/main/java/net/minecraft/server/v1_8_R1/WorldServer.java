// Stand-in of the Minecraft server v1_8_R1: a world handle that keeps the block light it is told; not the server.
package net.minecraft.server.v1_8_R1;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorldServer
{
	// Per block
	private final Map<List<Integer>, Integer> blockLight = new ConcurrentHashMap<List<Integer>, Integer>();
	
	
	public void a(final EnumSkyBlock type, final BlockPosition position, final int level)
	{
		blockLight.put(position.key(), level);
	}
	
	public int b(final EnumSkyBlock type, final BlockPosition position)
	{
		final Integer level = blockLight.get(position.key());
		
		return(level == null ? 0 : level);
	}
	
	public int getLightLevel(final BlockPosition position)
	{
		return(b(EnumSkyBlock.BLOCK, position));
	}
	
	// The stand-in has no players' screens to send the block to: this does nothing
	public void notify(final BlockPosition position)
	{
	}
}
