/*
 * Wraps a java.util.Properties bound to one path resolved against the working directory. load and
 * store each create the parent directories and an empty file when the file is missing, then read
 * or write the whole set. getProperty and setProperty act only on the in-memory copy, so changes
 * reach the file only through store.
 */
package de.RaldeNo.PortableLight;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

public class PropertiesLoader
{
	private Properties properties = new Properties();
	
	private String path = "";
	
	
	public PropertiesLoader(final String path)
	{
		this.path = path;
	}
	
	public void load()
	{
		try
		{
			// An IOException from here on is printed and swallowed, leaving the properties as they
			// were, so on a failed first load getProperty returns its defaults.
			if(
				!new File(
					new File(
						"."
					),
					
					
					path
				).exists()
			)
			{
				// Create the containing directories, not the file itself
				new File(
					new File(
						"."
					),
					
					
					path
				).getParentFile().mkdirs();
				
				
				new File(
					new File(
						"."
					),
					
					
					path
				).createNewFile();
			}
			
			
			properties.load(
				new FileInputStream(
					new File(
						new File(
							"."
						),
						
						
						path
					)
				)
			);
		}
		catch(final IOException ex)
		{
			ex.printStackTrace();
		}
	}
	
	public String getProperty(final String key, final String defaultValue)
	{
		return(properties.getProperty(key, defaultValue));
	}
	
	/**
	 * Returns the key's previous value, or null if it had none.
	 */
	public Object setProperty(final String key, final String value)
	{
		return(properties.setProperty(key, value));
	}
	
	public void store(final String comment)
	{
		try
		{
			if(
				!new File(
					new File(
						"."
					),
					
					
					path
				).exists()
			)
			{
				// Create the containing directories, not the file itself
				new File(
					new File(
						"."
					),
					
					
					path
				).getParentFile().mkdirs();
				
				
				new File(
					new File(
						"."
					),
					
					
					path
				).createNewFile();
			}
			
			// The stream replaces the file's contents with every key, and comment is written as a
			// header line.
			properties.store(
				new FileOutputStream(
					new File(
						new File(
							"."
						),
						
						
						path
					)
				),
				
				
				comment
			);
		}
		catch(final IOException ex)
		{
			ex.printStackTrace();
		}
	}
}
