// Stand-in of the Minecraft server v1_8_R1; not the server.
package net.minecraft.server.v1_8_R1;

public enum EnumSkyBlock
{
	BLOCK
}
