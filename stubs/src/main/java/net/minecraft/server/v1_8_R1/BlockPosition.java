// Stand-in of the Minecraft server v1_8_R1; not the server.
package net.minecraft.server.v1_8_R1;

import java.util.Arrays;
import java.util.List;

public class BlockPosition
{
	private final int x, y, z;
	
	
	public BlockPosition(final int x, final int y, final int z)
	{
		this.x = x;
		
		this.y = y;
		
		this.z = z;
	}
	
	// The block's key in its world's light
	List<Integer> key()
	{
		return(Arrays.asList(x, y, z));
	}
}
