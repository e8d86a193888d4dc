/*
 * Export-wide state for one run: the root object, the properties, a writer set later, the variable
 * handler map taken from the properties, and every listed template preloaded into an in-memory
 * reader. The constructor checks its arguments, stores them and then loads the configuration, so
 * all templates are read up front. Callers fetch readers from the live template map, may reset
 * them to reread from the start, and call dispose when finished to close and drop them.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.context;

import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.exporter.ExportFileWriter;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterProperties;
import com.siemens.fsp.f20.fu20.xmlexporter.variables.AbstractTemplateVariableHandler;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractGlobalContext<T, P extends XMLExporterProperties> {

    private static final Log LOGGER = LogFactory.getLog(XMLExporterPlugin.getDefault(), AbstractGlobalContext.class);

    /**
     * Keyed by the template name exactly as listed in the properties, not by the resolved path; a
     * name listed twice keeps only the reader loaded last.
     */
    private final Map<String, BufferedReader> _templateMap = new HashMap<>();
    private Map<String, AbstractTemplateVariableHandler<?, ?>> _variableClasses = null;
    private T _root = null;
    private ExportFileWriter _writer = null;
    private P _properties = null;

    public AbstractGlobalContext(final T root,final P properties) throws XMLExporterException {
        super();

        // A null properties object fails before the root is checked; both failures are logged and
        // raised as the generic export error.
        if (properties == null) {
            LOGGER.error(".GlobalContext(): unexpected: ExporterException is null");
            throw XMLExporterException.createExportError();
        }

        if (root == null) {
            LOGGER.error(".GlobalContext(): unexpected: Site is null");
            throw XMLExporterException.createExportError();
        }

        this._root = root;
        setProperties(properties);

        // Root and properties are already stored because loading reads them through getProperties;
        // since this runs inside the constructor, an override executes before the subclass's own
        // fields are initialised.
        collectAllConfigData();
    }

    public Map<String, BufferedReader> getTemplateMap() {
        return this._templateMap;
    }

    public Map<String, AbstractTemplateVariableHandler<?, ?>> getVariableClassesMap() {
        return this._variableClasses;
    }

    protected void collectAllConfigData() throws XMLExporterException {
        // Collect the template data
        readTemplates();

        // If any template fails to load, the exception leaves before this assignment and the
        // variable map stays null.
        this._variableClasses = getProperties().getVariableClasses();
    }

    private void readTemplates() throws XMLExporterException {
        final List<String> templates = getProperties().getTemplateLocations();

        for (final String template : templates) {
            readFromFile(template);
        }
    }

    protected void readFromFile(final String filename) throws XMLExporterException {
        if (filename == null) {
            LOGGER.error(".readFromFile: unexpected: filename is null");
            throw XMLExporterException.createExportError();
        }
        // The name is resolved to a path through the properties; a missing or unreadable file
        // raises an IOException, rethrown as a file IO error that names the unresolved template.
        final File f = new File(getProperties().getFileLocation(filename));
        final Path path = f.toPath();
        try (final InputStream fileInputStream = new FileInputStream(f);
                final BufferedInputStream bufferedInputSteam = new BufferedInputStream(fileInputStream);) {
            final BufferedReader reader = getReader(path);
            getTemplateMap().put(filename, reader);
        } catch (final IOException ex) {
            throw XMLExporterException.createFileIOWriteError(filename, ex);
        }
    }

    private BufferedReader getReader(final Path path) throws IOException {
        /*
         * Note: we want to get the reader in a way that makes it mark/resettable,
         * and with an optimal buffer size.
         */
        try (final BufferedReader reader = Files.newBufferedReader(path, Charsets.STANDARD_UTF_8_CHARSET)) {
            // Read the whole file into a string so the buffer can hold the complete content
            StringReader stringReader = null;
            // Lines are joined with the platform separator only between them, so a trailing
            // newline is dropped: lines "a" and "b" become "a", separator, "b", three characters
            // where the separator is a single character.
            final StringBuilder string = new StringBuilder();
            String line = reader.readLine();
            while (line != null) {
                string.append(line);
                line = reader.readLine();
                if (line != null) {
                    string.append(System.lineSeparator());
                }
            }
            stringReader = new StringReader(string.toString());
            // One character over the content length makes both the buffer and the mark's
            // read-ahead limit cover the whole text, so reset still returns to the start after
            // everything is read; for the three-character example the size is 4.
            final int bufferSize = string.length() + 1;
            final BufferedReader result = new BufferedReader(stringReader, bufferSize);
            if (result.markSupported()) {
                result.mark(bufferSize);
            }
            // Only the file reader is closed by the try block; the returned reader reads from the
            // in-memory string and stays open until dispose.
            return result;
        }
    }

    public void setWriter(final ExportFileWriter writer) {
        this._writer = writer;
    }

    public ExportFileWriter getWriter() {
        return this._writer;
    }

    public T getRoot() {
        return this._root;
    }

    /**
     * @return the properties
     */
    public P getProperties() {
        return this._properties;
    }

    public void dispose() {
        // A reader that fails to close is logged and skipped so the others are still closed; the
        // map is then emptied, while root, writer and variable map are left as they are.
        for (final Reader reader : getTemplateMap().values()) {
            try {
                reader.close();
            } catch (final IOException e) {
                LOGGER.error(".dispose: Error while closing reader", e);
            }
        }
        getTemplateMap().clear();
    }

    /**
     * @param properties the properties to set
     */
    protected void setProperties(final P properties) {
        this._properties = properties;
    }

}
