package com.siemens.fsp.f20.fu20.models.configmetadata.exporter;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.plugin.ConfigMetadataPlugin;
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
 * Handler for the ConfigMetadata XML exporter properties.
 */
public class ConfigMetadataExporterProperties extends XMLExporterProperties {

  // static log objects
  static private final Log logger = LogFactory.getLog(ConfigMetadataPlugin.getDefault(),
      ConfigMetadataExporterProperties.class);

  /**
   * The property prefix used for properties that are handed over to
   * variable class instances.
   */
  static private final String PROPERTY_PREFIX = "transformation.property.";

  /**
   * The elementary separator for path fragments in URL paths.
   * 
   * Note: The Java API says, that one should never use a {@link File} to construct
   * URL, as this may lead to wrong entries when the code is ran on another system.
   * This is the reason for using this constant here.<br/>
   * <em>The {@link File} class may only be used for files that are
   * located in the filesystem.</em>
   */
  static private final String URL_SEPARATOR = "/";

  /**
   * Location of the templates used in this plugin.
   */
  static private final String TEMPLATES_ROOT = URL_SEPARATOR + "templates";


  /**
   * The fall-back version which is used if no appropriate
   * metalanguage version is found.
   */
  static private final String DEFAULT_TEMPLATE_PATH = "default";


  /**
   * Reference to the {@link ConfigMetadata} object for which this
   * handler {@link ConfigMetadataExporter} is responsible.
   */
  private ConfigMetadata _configMetadata = null;


  /**
   * Version string that is used for the metalanguage.
   * 
   * The version string is used for looking up the correct schema version
   * for a given {@link ConfigMetadata}. There may be mismatches between
   * the version written to metadata and the version of the schema.<br/>
   * It is thus necessary to look for the version of the schema which is the
   * next lower version.<br/>
   * For example, the version is 4.3.2, so {@code 4.3.2}, then
   * {@code 4.3.0} and then {@code 4.0.0} are checked before falling back
   * to the default.
   * 
   * Until the version has been loaded and checked, this string shall be
   * {@code null}.
   */
  private String _mlVersionString = null;

  /**
   * The templates path fragment that shall be used.
   */
  private String _templatesPath = null;


  /**
   * Creates a new properties interface,
   * will thereby load and parse the properties.
   * 
   * @param configMetadata
   *          The {@link ConfigMetadata} for which this
   *          property handler is responsible.
   *    
   * @throws XMLExporterException
   *           No templates directory could be found.
   */
  public ConfigMetadataExporterProperties(final ConfigMetadata configMetadata)
    throws XMLExporterException {

    // remember configuration and add additional properties
    _configMetadata = configMetadata;


    // try to find the name of the templates location and the schema location
    this.getTemplatesPathPrefix();
    // first of all, we'll make sure, our _templatesPath will end in a '/'
    if (!_templatesPath.endsWith(URL_SEPARATOR)) {
      // getFileLocation appends file names directly, so the path must end in a separator; for
      // example "/templates/4.3.0" becomes "/templates/4.3.0/".
      _templatesPath = _templatesPath + URL_SEPARATOR;
    }

    // Guarded so the string concatenation is skipped when debug logging is off.
    if (logger.isDebugEnabled()) {
      logger.debug(".<init>: Using templates path: templatesPath=" + _templatesPath);
    }
  } // Constructor (ConfigMetadataExporterProperties)


  /**
   * Returns the {@link ConfigMetadata} that is responsible.
   * 
   * @return the {@link ConfigMetadata} that is responsible
   *         for this configuration
   */
  public ConfigMetadata getConfigMetadata() {
    // Returns the same instance passed to the constructor.
    return _configMetadata;
  } // method (getConfigMetadata)


  /**
   * Get the path to the templates and schema files.
   * 
   * @throws XMLExporterException
   *           No templates directory found, not even the default one.
   */
  private void getTemplatesPathPrefix()
    throws XMLExporterException {

    // A null version skips all probing and uses the default path without checking it exists.
    final Version metadataLanguageVersion = _configMetadata.getMetalanguageVersion();
    if (metadataLanguageVersion == null) {
      // nothing was found
      _mlVersionString = DEFAULT_TEMPLATE_PATH;
      // Yields "/templates/default"; its existence is checked only later, when files are located.
      _templatesPath = TEMPLATES_ROOT + URL_SEPARATOR + _mlVersionString;
      return;
    }

    // first of all, check if the full version is available
    Version mlVersion = new Version(
        metadataLanguageVersion.getMajorComponent(),
        metadataLanguageVersion.getMinorComponent(),
        metadataLanguageVersion.getMicroComponent());

    // _templatesPath is still null here, so getFileLocation probes this path relative to the
    // bundle root, not a previous prefix.
    String path = TEMPLATES_ROOT + URL_SEPARATOR + mlVersion.toString();
    try {
      // Only a thrown XMLExporterException means "not found"; the returned path itself is not
      // needed.
      this.getFileLocation(path);
      // found a path -> use that
      _mlVersionString = mlVersion.toString();
      // Both fields are set together, because getSchemaLocation relies on _mlVersionString
      // matching the chosen directory.
      _templatesPath = path;
      return;
    }
    // the path wasn't found (but no unexpected exception..) -> ignore and try next version
    catch (XMLExporterException exc) {}

    // check for next smaller version with micro version = 0
    mlVersion = new Version(
        metadataLanguageVersion.getMajorComponent(),
        metadataLanguageVersion.getMinorComponent(),
        0);

    // Second probe: for 4.3.2 this tries "/templates/4.3.0".
    path = TEMPLATES_ROOT + URL_SEPARATOR + mlVersion.toString();
    try {
      // For a version whose micro part is already 0, this repeats the first probe.
      this.getFileLocation(path);
      // found a path -> use that
      _mlVersionString = mlVersion.toString();
      // Both fields are set together so the schema key and the templates directory stay
      // consistent.
      _templatesPath = path;
      return;
    }
    // the path wasn't found (but no unexpected exception..) -> ignore and try next version
    catch (XMLExporterException exc) {}

    // check for next smaller version with major + minor = 0
    mlVersion = new Version(
        metadataLanguageVersion.getMajorComponent(),
        0,
        0);

    // Third probe: for 4.3.2 this tries "/templates/4.0.0".
    path = TEMPLATES_ROOT + URL_SEPARATOR + mlVersion.toString();
    try {
      // Any failure here falls through to the default directory.
      this.getFileLocation(path);
      // found a path -> use that
      _mlVersionString = mlVersion.toString();
      // Both fields are set together so the schema key and the templates directory stay
      // consistent.
      _templatesPath = path;
      return;
    }
    // the path wasn't found (but no unexpected exception..)-> default
    catch (XMLExporterException exc) {
      // fall through to fallback
    }


    // Last resort: "/templates/default".
    path = TEMPLATES_ROOT + URL_SEPARATOR + DEFAULT_TEMPLATE_PATH;

    // if this throws an exception, we're really out of options..
    this.getFileLocation(path);

    // found a path -> use that
    _mlVersionString = DEFAULT_TEMPLATE_PATH;
    // Reached only if the default path was found; otherwise the exception above propagates out of
    // the constructor.
    _templatesPath = path;
  } // method (getTemplatesPathPrefix)


  /**
   * Copies every plugin setting into the properties, overwriting any earlier value with the same
   * key.
   */
  @Override
  protected void readPluginProperties() {

    // load all the properties that are found in the plugin settings
    final Enumeration<String> names = ConfigMetadataPlugin.getDefault().getSettingKeys();
    // Keys come from the plugin settings in enumeration order; for a duplicate key the later value
    // wins.
    while (names.hasMoreElements()) {
      String name = names.nextElement();
      // The value is stored as returned by the plugin.
      getProperties().setProperty(name,
          ConfigMetadataPlugin.getDefault().getSetting(name));
    }
  } // method (readPluginProperties)


  /**
   * {@inheritDoc}
   */
  public String getTemplateLocation(final String templateName)
    throws XMLExporterException {

    // For template "main", this reads "transformation.template.main.location".
    String key = "transformation.template." + templateName + ".location";

    // use the property
    return getProperty(key);
  } // method (getTemplateLocation)


  /**
   * {@inheritDoc}
   */
  public String getVariableHandlerAttributePattern(final String handler)
    throws XMLExporterException {

    // For handler "h", this reads "transformation.property.h.attributePattern"; an absent key
    // returns null instead of throwing.
    String key = PROPERTY_PREFIX + handler + ".attributePattern";
    if (getProperties().containsKey(key)) {
      // Only keys that are present are read, so the property getter's missing-key error is never
      // triggered here.
      return getProperty(key);
    }
    else {
      // fallback
      return null;
    }
  } // method (getVariableHandlerAttributePattern)


  /**
   * {@inheritDoc}
   */
  public String getVariableHandlerListSeparator(final String handler)
    throws XMLExporterException {
    // For handler "h", this reads "transformation.property.h.listSeparator"; an absent key gives
    // null.
    final String key = PROPERTY_PREFIX + handler + ".listSeparator";
    if (getProperties().containsKey(key)) {
      // Returned only when the key exists.
      return getProperty(key);
    }
    // fallback
    return null;
  } // method (getVariableHandlerListSeparator)


  /**
   * {@inheritDoc}
   */
  public String getDefaultListSeparator()
    throws XMLExporterException {

    // The empty handler name produces the key "transformation.property..listSeparator", with two
    // dots.
    final String key = PROPERTY_PREFIX + "" + ".listSeparator";
    if (getProperties().containsKey(key)) {
      // Returned only when the key exists.
      return getProperty(key);
    }
    // fallback
    return null;
  } // method (getDefaultListSeparator)


  /**
   * Returns the URL to the XML schema file.
   * 
   * @return the URL to the XML schema file.
   * @throws XMLExporterException
   *           Some resource couldn't be found.
   */
  public String getSchemaLocation()
    throws XMLExporterException {

    // Depends on _mlVersionString set during construction, for example
    // "transformation.schema.4.3.0.location" or "transformation.schema.default.location".
    return getProperty(String.format("transformation.schema.%s.location", _mlVersionString));
  } // method (getSchemaLocation)


  /**
   * Returns the file system path of the templates directory, where
   * templates, schema and other resources can be found.
   * 
   * @return the file system path of the templates directory.
   * @throws XMLExporterException
   *           Some resource couldn't be found.
   */
  public String getSchemaDirectory()
    throws XMLExporterException {

    // Resolves to the templates directory, since "." is appended to _templatesPath.
    return this.getFileLocation(".");
  } // method (getSchemaDirectory)


  /**
   * {@inheritDoc}
   */
  public boolean getVariableHandlerWriteDefault(final String handler)
    throws XMLExporterException {

    // For handler "h", this reads "transformation.property.h.writeDefault".
    final String key = PROPERTY_PREFIX + handler + ".writeDefault";

    // A missing key means false.
    if (getProperties().containsKey(key)) {
      // Read only after the key is known to exist.
      final String value = getProperty(key);
      // Only "true", in any letter case, gives true; any other value gives false.
      return Boolean.parseBoolean(value);

    }
    else {
      // fallback
      return false;
    }
  } // method (getVariableHandlerWriteDefault)


  /**
   * {@inheritDoc}
   */
  @Override
  public String getFileLocation(final String fileName)
    throws XMLExporterException {

    // While the version is still being probed, _templatesPath is null and the name is used as an
    // absolute bundle path.
    String filename = fileName;

    // if we have a templatesPath.. add it
    if (_templatesPath != null) {
      // beginning slash is already in properties string
      filename = _templatesPath + filename;
    }

    // keep default here
    String path = null;

    // Can be non-null only because of the concatenation above: the non-null prefix plus null
    // yields the text "null".
    if (filename == null) {
      // This logs the error before failing.
      logger.error(".getFileLocation(): unexpected: filename is null");
      // The failure is reported as an export error, with no cause attached.
      throw XMLExporterException.createExportError();
    }

    // Resolution goes through the bundle rather than the file system, so this also works when the
    // bundle is packaged.
    try {
      // might return null if the file was not found
      // NOTE: always use URLs in bundles!
      final URL urlSheets = FileLocator.find(ConfigMetadataPlugin.getDefault()
          .getBundle()
          , new Path(filename),
          /* optional properties (unused) */null);

      // A null from find means the entry is absent; version probing treats the resulting exception
      // as "try the next version".
      if (urlSheets == null) {
        // The missing path is logged before failing.
        logger.error(".getFileLocation(): could not find " + filename);
        // No cause is attached to this error.
        throw XMLExporterException.createExportError();
      }

      // toFileURL may extract the entry to a local cache so that a real file system path exists.
      path = FileLocator.toFileURL(urlSheets).getFile();
      // A URL without a path part is treated as unresolved.
      if (path == null) {
        // The unresolved path is logged before failing.
        logger.error(".getFileLocation(): could not resolve " + filename);
        // No cause is attached to this error.
        throw XMLExporterException.createExportError();
      }

      // The result is a file system path string, not a URL.
      return path;
    }
    catch (final IOException e) {
      // I/O failures are logged before they are rethrown.
      logger.error(".getFileLocation(): could not resolve " + filename);
      // The IOException is kept as the cause.
      throw XMLExporterException.createExportError(e);
    }
  } // method (getFileLocation)

  /**
   * {@inheritDoc}
   * 
   * @throws XMLExporterException
   *           The class given cannot be found.
   */
  @Override
  public AbstractTemplateVariableHandler<?, ?> loadVariableClass(final String className, final String variableName)
    throws XMLExporterException {

    // Loads the class through this class's loader; it needs a public no-argument constructor.
    try {
      // Class.forName also runs the static initializers of the loaded class.
      final Class<?> clazz = Class.forName(className);

      // instantiate the object
      return (AbstractTemplateVariableHandler<?, ?>) clazz.newInstance();
    }
    catch (final ClassNotFoundException ex) {
      // Missing classes are reported under the template variable's name.
      throw XMLExporterException.createClassNotFoundError(variableName, ex);
    }
    catch (final InstantiationException ex) {
      // Abstract classes, interfaces, or classes without a no-argument constructor end up here,
      // reported as "class not found".
      throw XMLExporterException.createClassNotFoundError(variableName, ex);
    }
    catch (final IllegalAccessException ex) {
      // A non-public constructor or class is also reported as "class not found".
      throw XMLExporterException.createClassNotFoundError(variableName, ex);
    }
  } // method (loadVariableClass)

  // end class ConfigMetadataExporterProperties
}
