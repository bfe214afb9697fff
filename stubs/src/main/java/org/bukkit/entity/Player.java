// Stand-in of the Bukkit API: a player online with a place, an item in hand and permissions; not the server.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Player
{
	private volatile Location location;
	
	private final ItemStack itemInHand;
	
	private final boolean op;
	
	private final Collection<String> permissions;
	
	
	public Player(final Location location, final ItemStack itemInHand, final boolean op, final Collection<String> permissions)
	{
		this.location = location;
		
		this.itemInHand = itemInHand;
		
		this.op = op;
		
		this.permissions = permissions;
	}
	
	/**
	 * Ignores op here; in Bukkit ops also hold op-default permissions.
	 */
	public boolean hasPermission(final String name)
	{
		return(permissions.contains(name));
	}
	
	public boolean isOp()
	{
		return(op);
	}
	
	public ItemStack getItemInHand()
	{
		return(itemInHand);
	}
	
	public Location getLocation()
	{
		return(location);
	}
	
	public World getWorld()
	{
		return(location.getWorld());
	}
	
	public void teleport(final Location location)
	{
		this.location = location;
	}
}
