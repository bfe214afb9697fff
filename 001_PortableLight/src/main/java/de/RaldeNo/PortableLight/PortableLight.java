/*
 * Plugin entry point that starts a LightUpdater on enable and stops it on disable. It keeps a
 * static list of materials that qualify a held item, filled from the AllowedMaterials property and
 * open to other code through the static register methods.
 */
package de.RaldeNo.PortableLight;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class PortableLight extends JavaPlugin
{
	@Override
	public void onEnable()
	{
		this.lightUpdater = new LightUpdater(this, 1000L);
		
		this.lightUpdater.startTimer();
		
		
		// Materials load after the timer starts, but the first run waits 20 ticks, so the list is
		// filled before LightUpdater reads it.
		this.loadConfiguredMaterials();
		
		
		System.out.println("[PortableLight] Enabled!");
	}
	
	@Override
	public void onDisable()
	{
		this.lightUpdater.stopTimer();
		
		
		System.out.println("[PortableLight] Disabled!");
	}
	
	private void loadConfiguredMaterials()
	{
		final PropertiesLoader propertiesLoader = new PropertiesLoader("plugins/PortableLight.properties");
		
		propertiesLoader.load();
		
		// Spaces are stripped and the value is split on commas, so "TORCH, GLOWSTONE" gives TORCH
		// and GLOWSTONE; names matching no Material come back null and are skipped.
		for(final String materialName : propertiesLoader.getProperty("AllowedMaterials", "").replace(" ", "").split(","))
		{
			final Material material = Material.getMaterial(materialName);
			
			if(material != null)
			{
				PortableLight.registerMaterial(
					material
				);
			}
		}
	}
	
	private LightUpdater lightUpdater = null;
	
	
	/**
	 * The list allows duplicates, and remove drops only the first match, so a material registered
	 * twice needs two unregisters.
	 */
	public static void registerMaterial(final Material material)
	{
		registeredMaterials.add(material);
	}
	
	public static void unregisterMaterial(final Material material)
	{
		registeredMaterials.remove(material);
	}
	
	
	public static void registerMaterials(final Material... materials)
	{
		for(final Material material : materials)
		{
			registeredMaterials.add(material);
		}
	}
	
	public static void unregisterMaterials(final Material... materials)
	{
		for(final Material material : materials)
		{
			registeredMaterials.remove(material);
		}
	}
	
	
	public static boolean isMaterialRegistered(final Material material)
	{
		return(registeredMaterials.contains(material));
	}
	
	
	public static final ArrayList<Material> registeredMaterials = new ArrayList<Material>();
}
