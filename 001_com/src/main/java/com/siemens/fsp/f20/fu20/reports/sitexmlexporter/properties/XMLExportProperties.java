package com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties;

import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 *
 * The extended propertybundle for simple XML-Export of configurations.
 * Inherits most of the logic from the XMLExporterProperties.
 * Contains some Plugin specific implementations like reading the plugin properties,
 * or resolving the fileDirectory.
 *
 */
public final class XMLExportProperties extends XMLExporterProperties {

	/**
	 * logger.
	 */
	private static final Log LOGGER = LogFactory.getLog(ReportsPlugin.getDefault(), XMLExportProperties.class);

	/**
	 * Setting key of the properties file location.
	 */
	private static final String PROPERTIESFILE_LOCATION = "sitexmlexporter.propertiesfile.location"; 

	/**
	 * Creates the {@link XMLExportProperties} for the plugin export mechanism.
	 * @return {@link XMLExportProperties} for the export mechanism.
	 * @throws {@link XMLExporterException}.
	 */
	public static XMLExportProperties createXMLExportProperties() throws XMLExporterException {
		// The setting names a path relative to the plugin bundle, so the exporter works wherever
		// the plugin is installed.
		String path = ReportsPlugin.getDefault().getSetting(PROPERTIESFILE_LOCATION);
		URL url = FileLocator.find(ReportsPlugin.getDefault().getBundle(), new Path(path), null);
		try {
			// toFileURL gives a file URL for the bundle entry, so the superclass receives a plain
			// file system path.
			return new XMLExportProperties(FileLocator.toFileURL(url).getPath());
		} catch (IOException e) {
			// An unreadable or unresolvable properties file is reported as a file I/O error naming
			// the bundle URL path.
			throw XMLExporterException.createFileIOWriteError(url.getPath(), e);
		}
	}

	/**
	 * 
	 * Empty Constructor.
	 */
	public XMLExportProperties() {
		super();
	}

	/**
	 * 
	 * Constructor with File.
	 */
	public XMLExportProperties(String propertyFileName)
			throws XMLExporterException {
		super(propertyFileName);
	}

	/**
	 * {@inheritDoc}
	 * Specific implementation: retrieve the settings from the {@link ReportsPlugin}.
	 */
    @Override
    protected void readPluginProperties() {
	    // Every plugin setting is copied into the properties, so a key also set by the superclass
	    // is replaced by the plugin value.
	    for (@SuppressWarnings("unchecked")
		Enumeration<String> names  = ReportsPlugin.getDefault().getSettingKeys(); names.hasMoreElements();) {
	    	String name = names.nextElement();
	    	getProperties().setProperty(name, ReportsPlugin.getDefault().getSetting(name));
	    }
    }

	/**
	 * returns the file path (to the bundles share directory) for the given filename.
	 * This is used to be independent of the installation location of the plugin.
	 */
    @Override
    public String getFileLocation(String fileName) throws XMLExporterException {
	    String path = null;
	    // A null file name is logged and rejected with an export error rather than passed to the
	    // bundle lookup.
	    if (fileName == null) {
	    	LOGGER.error(".getLocation(): unexpected: filename is null");
			throw XMLExporterException.createExportError();
	    }
	    else {
	    	URL urlSheets;
			try {
		    	urlSheets = FileLocator.find(ReportsPlugin.getDefault().getBundle(), new Path(fileName), null);
	    		// FileLocator.find returns null when the bundle has no entry under that path; this
	    		// is logged and becomes an export error.
	    		if (urlSheets == null) {
	    			LOGGER.error(".getLocation(): could not find " + fileName);
	    			throw XMLExporterException.createExportError();
	    		}
	    		// toFileURL gives a file URL for the bundle entry so that a plain path is
	    		// returned.
	    		path = FileLocator.toFileURL(urlSheets).getFile();
	    		if (path == null) {
	    			LOGGER.error(".getLocation(): could not resolve " + fileName);
	    			throw XMLExporterException.createExportError();
	    		}
			} catch (IOException e) {
    			// I/O failures during resolution are logged under the same message as an
    			// unresolved path and wrapped in an export error.
    			LOGGER.error(".getLocation(): could not resolve " + fileName);
    			throw XMLExporterException.createExportError(e);
			}
	    }
	    return path;
    }

    @Override
	public AbstractTemplateVariableHandler<?, ?> loadVariableClass(
			String className, String variableName)
			throws XMLExporterException {
	    try {
			// The handler class must be on this bundle's class path and have a public no-argument
			// constructor.
			Class<?> clazz = Class.forName(className);
			return (AbstractTemplateVariableHandler<?, ?>) clazz.newInstance();
	    } catch (ClassNotFoundException | InstantiationException | IllegalAccessException ex) {
			// All lookup and instantiation failures are reported as a class-not-found error for
			// the variable name.
			throw XMLExporterException.createClassNotFoundError(variableName, ex);
	    }
    }
}
