// Stand-in of the Bukkit API; not the server.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
	private final Material type;
	
	
	public ItemStack(final Material type)
	{
		this.type = type;
	}
	
	public Material getType()
	{
		return(type);
	}
}
