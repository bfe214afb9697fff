// Stand-in of the Minecraft server v1_8_R1; not the server.
package net.minecraft.server.v1_8_R1;

public enum EnumSkyBlock
{
	BLOCK(0);
	
	
	// The light of a block that no light was set for
	public final int c;
	
	
	EnumSkyBlock(final int c)
	{
		this.c = c;
	}
}
