// Stand-in of the Minecraft server v1_7_R3; not the server.
package net.minecraft.server.v1_7_R3;

public class Chunk
{
	// The stand-in has no players' screens to send the chunk's light to: this does nothing
	public void initLighting()
	{
	}
}
