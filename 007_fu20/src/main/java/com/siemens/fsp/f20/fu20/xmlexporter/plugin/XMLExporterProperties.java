package com.siemens.fsp.f20.fu20.xmlexporter.plugin;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * This class represents the exporter property file.
 */
public abstract class XMLExporterProperties {

    /** Holds the properties.*/
    private Properties _properties = null;

    /** Constants for property names. */
    protected static final String MAIN_TMPL = "transformation.template.maintemplate.location";
    protected static final String SCHEMA_LOCATION = "transformation.schema.location";
    protected static final String SCHEMA_DIRECTORY = "transformation.schema.directory";
    protected static final String EXPORT_FILE_TRIM = "transformation.export.file.trim";
    protected static final String EXPORT_FILE_TRIM_NO = "no"; //$NON-NLS-1$
    protected static final String EXPORT_FILE_TRIM_YES = "yes"; //$NON-NLS-1$
    protected static final String VARIABLE_PREFIX = "transformation.variable.";
    protected static final String TEMPLATE_PREFIX = "transformation.template.";

    /** Constructor with the path to the property file as parameter.
     * 
     * @param    propertyFile   the path to the property file
     * @throws XMLExporterException     */
    public XMLExporterProperties(String propertyFile) throws XMLExporterException {
        // Runs the no-argument constructor first so the plug-in defaults are in place; entries
        // read from the file then override defaults with the same key.
        this();

        if (propertyFile != null) {
            // A null path leaves only the default properties; an unreadable file fails the whole
            // construction.
            this.readPopertiesFromFile(propertyFile);
        }
    }

    /** Constructor with properties as parameter.
     * 
     * @param    props   properties    */
    public XMLExporterProperties(Properties props) {
        // Defaults are loaded first, then every given entry is copied over them, including entries
        // the given object only inherits from its own defaults.
        this();

        if (props != null) {
            Enumeration<?> names = props.propertyNames();
            while (names.hasMoreElements()) {
                String name = (String) names.nextElement();
                this.getProperties().setProperty(name, props.getProperty(name));
            }
        }
    }

    /** Adding default properties and constructing properties instance. */
    public XMLExporterProperties() {
        super();
        // The Properties object must exist before readPluginProperties runs, because subclasses
        // fill it through getProperties.
        this.setProperties(new Properties());
        // add the default properties
        this.readPluginProperties();
    }

    /** Reads the properties from the property file.
     *
     * @param    fileName     name of the properties file
     *
     * @throws  XMLExporterException
     */
    protected void readPopertiesFromFile(String fileName) throws XMLExporterException {
        try (FileInputStream propertyStream = new FileInputStream(fileName)) {
            this.getProperties().load(propertyStream);
        }
        catch (FileNotFoundException ex) {
            // Both a missing file and any other read failure are reported through the same
            // exception factory with the file name.
            throw XMLExporterException.createFileIOWriteError(fileName, ex);
        }
        catch (IOException ex) {
            throw XMLExporterException.createFileIOWriteError(fileName, ex);
        }
    }

    /** Returns a specific property.
     * 
     * @param    name     name of the property
     * 
     * @return  the value of the property
     *
     * @throws XMLExporterException
     *             if the property is not defined    */
    public String getProperty(String name) throws XMLExporterException {

        String property = this.getProperties().getProperty(name);

        // A missing key is an error here; callers that want a fallback must read getProperties
        // directly.
        if (property == null) {
            throw XMLExporterException.createPropertyNotFoundError(name);
        }

        return property;
    }

    /** Returns a list with all template location strings.
     *
     * @return  list with all template location strings  */
    public List<String> getTemplateLocations() {
        // The order follows Properties enumeration, which is hash based, so callers must not rely
        // on template order. The main template key also starts with the prefix and is therefore
        // included.
        List<String> templates = new ArrayList<String>();

        Enumeration<?> names = this.getProperties().propertyNames();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();

            // all properties which start with the prefix are seen as a template
            if (name.startsWith(TEMPLATE_PREFIX)) {
                templates.add(this.getProperties().getProperty(name));
            }
        }

        return templates;
    }

    /** Returns a list with the classes defined by the properties.
     *
     * @return the list with the classes
     * @throws XMLExporterException
     */
    public Map<String, AbstractTemplateVariableHandler<?, ?>> getVariableClasses() throws XMLExporterException {

        // Keys are the full property names including the prefix, for example
        // "transformation.variable.x" rather than "x".
        Map<String, AbstractTemplateVariableHandler<?, ?>> classes = new HashMap<String, AbstractTemplateVariableHandler<?, ?>>();

        AbstractTemplateVariableHandler<?, ?> handler;
        Enumeration<?> names = this.getProperties().propertyNames();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();

            if (name.startsWith(VARIABLE_PREFIX)) {

                String className = this.getProperties().getProperty(name);
                // An empty class name counts as missing and aborts the whole load, so one bad
                // entry prevents all handlers from being returned.
                if (className != null && className.length() > 0) {
                    handler = this.loadVariableClass(className, name);
                }
                else {
                    throw XMLExporterException.createClassNotFoundError(name);
                }

                classes.put(name, handler);
            }
        }

        return classes;
    }

    /** Returns the variable prefix.
     * 
     * @return  the variable prefix    */
    public String getVariablePrefix() {
        return VARIABLE_PREFIX;
    }

    /** Returns the global template entry from the property file.
     *
     * @return the template
     * @throws XMLExporterException
     */
    public String getMainTemplate() throws XMLExporterException {
        return this.getProperty(MAIN_TMPL);
    }

    /** Returns the schema location from the property file.
     *
     * @return the schema location
     * @throws XMLExporterException
     */
    public String getSchemaLocation() throws XMLExporterException {
        return this.getProperty(SCHEMA_LOCATION);
    }

    /** Returns the schema directory from the property file.
     *
     * @return the schema directory
     * @throws XMLExporterException
     */
    public String getSchemaDirectory() throws XMLExporterException {
        return this.getProperty(SCHEMA_DIRECTORY);
    }

    /** Gets the trim flag for the export file. This flag is true if the export file has to be trimmed.
     * 
     * @return   the trim flag for the export file   */
    public boolean getTrimFlag() {
        // An absent key falls back to "no"; only "yes" in any letter case turns trimming on, and
        // any other value means false.
        String value = this.getProperties().getProperty(EXPORT_FILE_TRIM, EXPORT_FILE_TRIM_NO);
        if (value != null && value.equalsIgnoreCase(EXPORT_FILE_TRIM_YES)) {
            return true;
        }
        return false;
    }

    /////////////////////////////////////////
    // abstract methods
    /////////////////////////////////////////

    /** Read plug-in properties. */
    protected abstract void readPluginProperties();

    /** Retrieves a comprehensive file location.
     * 
     * @param path                  the file location   
     * @return                      the comprehensive file location                      
     * @throws XMLExporterException if proccessing error occurs   */
    public abstract String getFileLocation(String path) throws XMLExporterException;

    /** Opens an {@code InputStream} to the specified file. The default implementation returns {@code null}.
     * 
     * @param path                  path of the file to be opened
     * @return                      the opened input stream
     * @throws XMLExporterException if the file cannot be opened */
    @SuppressWarnings("static-method")
    public InputStream getFileInputStream(String path) throws XMLExporterException {
        // Subclasses that read from somewhere other than the file system override this; callers
        // must handle a null result.
        return null;
    }

    /** Loads a class defined in the property file. The class has to implement the interface {@link AbstractTemplateVariableHandler}
     * 
     * @param    className           the class name
     * @param    variableName        the variable name associated with the class to be loaded
     * @return                       the loaded class
     * @throws XMLExporterException  if class loading error occurs*/
    public abstract AbstractTemplateVariableHandler<?,?> loadVariableClass(String className, String variableName) throws XMLExporterException;

    /** Gets the properties for the property file.
     *
     * @return the properties
     */
    protected Properties getProperties() {
        return this._properties;
    }

    /** Sets the properties for the property file.
     * 
     * @param    properties   the properties   */
    protected void setProperties(Properties properties) {
        this._properties = properties;
    }
}
