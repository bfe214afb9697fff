// Stand-in of the Minecraft server v1_7_R3: a world handle that keeps the block light it is told; not the server.
package net.minecraft.server.v1_7_R3;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WorldServer
{
	// Per block
	private final Map<List<Integer>, Integer> blockLight = new ConcurrentHashMap<List<Integer>, Integer>();
	
	
	public void b(final EnumSkyBlock type, final int x, final int y, final int z, final int level)
	{
		blockLight.put(Arrays.asList(x, y, z), level);
	}
	
	public int getLightLevel(final int x, final int y, final int z)
	{
		final Integer level = blockLight.get(Arrays.asList(x, y, z));
		
		return(level == null ? 0 : level);
	}
	
	// The stand-in has no players' screens to send the block to: this does nothing
	public void notify(final int x, final int y, final int z)
	{
	}
}
