/*
 * Checks the properties loader on a folder that does not exist yet: load creates the file and its
 * folder and gives defaults for absent keys, and a stored value is read back by a second loader.
 */
package de.RaldeNo.PortableLight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class PropertiesLoaderTest
{
	// A folder and file that are not there yet
	private final String path = "created-" + System.nanoTime() + "/PortableLight.properties";
	
	
	@Test
	public void loadCreatesMissingFileWithItsFolder()
	{
		final PropertiesLoader propertiesLoader = new PropertiesLoader(path);
		
		propertiesLoader.load();
		
		assertTrue(new File(path).isFile());
		
		// The new file holds no keys, so the default comes back.
		assertEquals("none", propertiesLoader.getProperty("AllowedMaterials", "none"));
	}
	
	@Test
	public void storeWritesWhatLaterLoadReads()
	{
		final PropertiesLoader propertiesLoader = new PropertiesLoader(path);
		
		propertiesLoader.setProperty("AllowedMaterials", "TORCH,GLOWSTONE");
		
		propertiesLoader.store("PortableLight");
		
		// A second loader reads the value from disk, not from the first loader's memory.
		final PropertiesLoader reloaded = new PropertiesLoader(path);
		
		reloaded.load();
		
		assertEquals("TORCH,GLOWSTONE", reloaded.getProperty("AllowedMaterials", ""));
	}
}
