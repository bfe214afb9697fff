// Stand-in of the Minecraft server v1_7_R3; not the server.
package net.minecraft.server.v1_7_R3;

public enum EnumSkyBlock
{
	BLOCK
}
