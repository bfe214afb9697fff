/*
 * Holds one block position in a world with two light values: the level LightUpdater computed for
 * it and the level that position had when read. It has no setters, so each instance keeps the
 * values it was built with.
 */
package de.RaldeNo.PortableLight;

import org.bukkit.World;

public class LightSource
{
	private World world = null;
	
	
	private int coordinateX = 0;
	
	private int coordinateY = 0;
	
	private int coordinateZ = 0;
	
	
	private int newLightLevel = 0;
	
	private int oldLightLevel = 0;
	
	
	/**
	 * The new level comes before the old one; both are plain ints, so swapping them still
	 * compiles.
	 */
	public LightSource(
		final World world,
		
		
		final int coordinateX,
		
		final int coordinateY,
		
		final int coordinateZ,
		
		
		final int newLightLevel,
		
		final int oldLightLevel
	)
	{
		this.world = world;
		
		
		this.coordinateX = coordinateX;
		
		this.coordinateY = coordinateY;
		
		this.coordinateZ = coordinateZ;
		
		
		this.newLightLevel = newLightLevel;
		
		this.oldLightLevel = oldLightLevel;
	}
	
	public World getWorld()
	{
		return(world);
	}
	
	
	public int getCoordinateX()
	{
		return(coordinateX);
	}
	
	public int getCoordinateY()
	{
		return(coordinateY);
	}
	
	public int getCoordinateZ()
	{
		return(coordinateZ);
	}
	
	public int getNewLightLevel()
	{
		return(newLightLevel);
	}
	
	public int getOldLightLevel()
	{
		return(oldLightLevel);
	}
}
