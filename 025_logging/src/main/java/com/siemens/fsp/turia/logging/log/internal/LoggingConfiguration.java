/*
 * Finds log configuration files in a config folder for every location the bundle resolves that
 * folder to, which can be several because getResources also searches attached fragments. Either a
 * plugin or a bare bundle is supplied, and the plugin is checked first. The injected filter
 * decides which files count, the name comparator orders them, and the default file is looked up
 * separately by its fixed name.
 */
package com.siemens.fsp.turia.logging.log.internal;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

public class LoggingConfiguration
{
	public static final String LOGCONFIG_DEFAUTLFILENAME = "defaultConfig.properties"; //$NON-NLS-1$
	/**
	 * The trailing slash matters, because the default file's path is built by appending its name
	 * directly.
	 */
	public static final String LOGCONFIG_FOLDERNAME = "/log_config/"; //$NON-NLS-1$
	public static final String LOGCONFIG_EXTENSION = "properties";
	
	private FilenameFilter _fileFilter = null;
	private Comparator<File> _fileComparator = null;
	/**
	 * Each constructor sets only one of _plugin and _bundle, and the methods test _plugin first.
	 */
	private Plugin _plugin = null;
	private Bundle _bundle;
	private String _logConfigFolderName;
	
	
	public LoggingConfiguration(final Plugin plugin, final String logConfigFolderName, final FilenameFilter fileFilter)
	{
		_plugin = plugin;
		_logConfigFolderName = logConfigFolderName;
		_fileFilter = fileFilter;
		_fileComparator = prepareFileComparator();
	}
	
	public LoggingConfiguration(final Bundle bundle, final FilenameFilter fileFilter)
	{
		_bundle = bundle;
		_logConfigFolderName = LOGCONFIG_FOLDERNAME;
		_fileFilter = fileFilter;
		_fileComparator = prepareFileComparator();
	}
	
	/**
	 * Accepts names whose text after the last dot is exactly "properties", except
	 * defaultConfig.properties. For example, a.properties passes, while a.properties.bak,
	 * A.PROPERTIES and "a." fail.
	 */
	public static FilenameFilter prepareFileFilter()
	{
		final FilenameFilter fileFilter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				final int dotPosition = name.lastIndexOf(".");
				if(dotPosition == -1 || (dotPosition + 1) >= name.length())
				{
					return false;
				}
				
				final String ext = name.substring(dotPosition + 1);
				if(ext.equals(LoggingConfiguration.LOGCONFIG_EXTENSION) && !name.equals(
						LoggingConfiguration.LOGCONFIG_DEFAUTLFILENAME))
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

	private static Comparator<File> prepareFileComparator()
	{
		final Comparator<File> fileComparator = new Comparator<File>()
		{
			@Override
			public int compare(File o1, File o2) {
				// Compares simple names only and is case-sensitive, so Z.properties sorts before
				// a.properties, and files with the same name in different folders tie.
				return o1.getName().compareTo(o2.getName());
			}
		};
		
		return fileComparator;
	}

	private List<File> resolveAllFiles() throws IOException
	{
		final List<File> fileListResult = new ArrayList<File>();
		Enumeration<URL> resourceFolders = null;
		if (_plugin != null)
		{
			// Bundle.getResources returns null when no folder matches, which is handled below.
			resourceFolders = _plugin.getBundle().getResources(_logConfigFolderName);
		}
		else
		{
			resourceFolders = _bundle.getResources(_logConfigFolderName);
		}

		if (resourceFolders == null)
		{
			return fileListResult;
		}

		while (resourceFolders.hasMoreElements())
		{
			// toFileURL extracts the folder to the file system when needed, so that File.list can
			// read it.
			final URL url = FileLocator.toFileURL(resourceFolders.nextElement());
			// list returns null when the path is not a readable directory, and such a folder
			// contributes nothing.
			final String[] filesInLogConfigFolder = new File(url.getFile()).list(_fileFilter);
			final List<File> fileList = new ArrayList<File>();
			if (filesInLogConfigFolder != null)
			{
				for (final String fileName : filesInLogConfigFolder)
				{
					fileList.add(new File(url.getFile(), fileName));
				}
			}

			// sort the list and keep only the first file of each folder
			if (fileList.size() > 0)
			{
				Collections.sort(fileList, _fileComparator);
				// Example: a folder holding b.properties and a.properties contributes only
				// a.properties.
				fileListResult.add(fileList.get(0));
			}
		}

		return fileListResult;
	}
	
	public List<File> getFragmentsConfigFiles() throws IOException
	{
		final List<File> resolvedFileList = resolveAllFiles();
		// The per-folder picks are sorted again by name, and the sort is stable, so only tied
		// names keep their folder enumeration order.
		Collections.sort(resolvedFileList, _fileComparator);
		return resolvedFileList;
	}
	
	
	public File getDefaultConfigFile() throws IOException
	{
		final Bundle bundle = _plugin != null ? _plugin.getBundle() : _bundle;
		// getResource returns only the first match among the bundle and its fragments.
		final URL defaultConfigFileURL = bundle.getResource(_logConfigFolderName + LOGCONFIG_DEFAUTLFILENAME);
		if (defaultConfigFileURL != null)
		{
			return new File(FileLocator.toFileURL(defaultConfigFileURL).getFile());
		}
		return null;
	}
}
