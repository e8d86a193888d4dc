/*
 * Reads the LOG_PATH value from a file with a given extension in the plugin's /log_config/ folder.
 * It reuses LoggingConfiguration with an extension-only filter, takes the first file by name
 * across all folders, and loads that file as Java properties.
 */
package com.siemens.fsp.turia.logging.log.internal;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

import org.eclipse.core.runtime.Plugin;

public final class LoggingProperty 
{
	public static final String FILE_EXTENSION = "props";
	
	private LoggingProperty()
	{
		
	}
	
	
	private static String tempFileExtension = null;
	private static FilenameFilter prepareFileFilter(final String fileExtension)
	{
		tempFileExtension = fileExtension;
		final FilenameFilter fileFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				final int dotPosition = name.lastIndexOf(".");
				if(dotPosition == -1 || (dotPosition + 1) >= name.length())
				{
					return false;
				}
				
				final String ext = name.substring(dotPosition + 1);
				// The match is exact and case-sensitive on the text after the last dot, and unlike
				// the LoggingConfiguration filter it excludes no file name.
				if(ext.equals(tempFileExtension))
				{
					return true;
				}
				else
				{
					return false;
				}
			}
		};
		return fileFilter;
	}
	
	public static final String PROPERTY_NAME = "LOG_PATH";
	
	
	
	public static String getFullLoggerLogPath(final Plugin plugin, final String fileExtension) throws IOException
	{
		final LoggingConfiguration lc = new LoggingConfiguration(plugin ,"/log_config/" ,prepareFileFilter(fileExtension));
		final List<File> list = lc.getFragmentsConfigFiles();
		// When no file matches, the method returns null.
		if (list != null && list.size() > 0)
		{
			// Each folder contributes its first name and the list is sorted again, so this is the
			// first matching name across all folders.
			final File firstFile = list.get(0);
			
			final Properties props = new Properties();
			try (final FileInputStream firstFileInputStream = new FileInputStream(firstFile))
			{
				props.load(firstFileInputStream);
			}
			
			
			// Returns null when the file has no LOG_PATH key.
			return props.getProperty(PROPERTY_NAME);
		}
		return null;
	}
}
