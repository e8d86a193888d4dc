package com.siemens.fsp.f20.fu20.traceability.reports.properties;

import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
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
 * XML Exporter specific properties implementation
 *
 */
public final class XMLExportProperties extends XMLExporterProperties {

    private static final Log LOGGER = LogFactory.getLog(TraceabilityPlugin.getDefault(),
            XMLExportProperties.class);

  /**
   * Constructor
   *
   * @param propertyFileName the file name of the main plugin properties file
   * @throws XMLExporterException if the properties can not be loaded
   */
  public XMLExportProperties(String propertyFileName) throws XMLExporterException {

    super(propertyFileName);
  }

  /**
     * Find the location of the plugin resource
     *
     * @param fileName name / location / path of the resource object
     * @return the location of the resource object
     */
  public String getFileLocation(String fileName) throws XMLExporterException {
    // Stays null until resolved; each failure path below throws before returning, so a caller
    // never receives null.
    String path = null;

    if (fileName == null) {
      LOGGER.error(".getFileLocation(): unexpected: filename is null");
      throw XMLExporterException.createExportError();
    }

    try {
      // Looks the path up inside the traceability plugin's bundle, so fileName is relative to the
      // bundle root, not to the working directory.
      URL urlSheets = FileLocator.find(TraceabilityPlugin.getDefault().getBundle(), new Path(fileName), null);

      // FileLocator.find returns null rather than throwing when the resource is absent, so a
      // missing file is caught here as an export error.
      if (urlSheets == null) {
        LOGGER.error(new StringBuilder(".getFileLocation(): could not find ").append(fileName).toString());
        throw XMLExporterException.createExportError();
      }

      // toFileURL may extract the resource from a packed bundle to a local file, so the returned
      // path points at a file on disk.
      path = FileLocator.toFileURL(urlSheets).getFile();
      if (path == null) {
        LOGGER.error(new StringBuilder(".getFileLocation(): could not resolve ").append(fileName).toString());
        throw XMLExporterException.createExportError();
      }
    } catch (IOException e) {
      // Only the file name is logged; the IOException itself is passed on as the cause of the
      // export error.
      LOGGER.error(new StringBuilder(".getFileLocation(): I/O Exception ").append(fileName).toString());
      throw XMLExporterException.createExportError(e);
    }

    return path;
  }

  /**
   * instantiate a handler class by name
   *
   * @param className the class name to be loaded
   * @param variableName the name of the variable
   * @return classObject the class object
   * @throws XMLExporterException XMLExporterException
   */

  @SuppressWarnings("unchecked")
  public AbstractTemplateVariableHandler<?, ?> loadVariableClass(String className, String variableName) throws
      XMLExporterException {
    try {
      // Loads the class through the loader of this class, so the handler class must be visible to
      // this bundle.
      Class<?> clazz = Class.forName(className);

      // Needs a public no-argument constructor. A class of the wrong type fails with
      // ClassCastException, which none of the catches below handle.
      return (AbstractTemplateVariableHandler<?, ?>) clazz.newInstance();
    } catch (ClassNotFoundException ex) {
      /** an unspecific exception will be thrown with the original exception as cause */
      throw XMLExporterException.createClassNotFoundError(variableName, ex);
    } catch (InstantiationException ex) {
      /** an unspecific exception will be thrown with the original exception as cause */
      throw XMLExporterException.createClassNotFoundError(variableName, ex);

    } catch (IllegalAccessException ex) {
      /** an unspecific exception will be thrown with the original exception as cause */
      throw XMLExporterException.createClassNotFoundError(variableName, ex);
    }

  }

    @Override
    protected void readPluginProperties() {
        // Copies every plugin setting into the properties, replacing any entry with the same key
        // that is already there.
        Enumeration<String> names = TraceabilityPlugin.getDefault().getSettingKeys();
        while (names.hasMoreElements()) {
            final String name = names.nextElement();
            getProperties().setProperty(name, TraceabilityPlugin.getDefault().getSetting(name));
        }

    }

}
