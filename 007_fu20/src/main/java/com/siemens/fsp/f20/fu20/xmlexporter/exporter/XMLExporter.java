/*
 * Base for exporters that write XML from templates and can check the result against an XML schema.
 * export opens the target, either the given stream or a file created from the file name, and wraps
 * it in a UTF-8 ExportFileWriter stored in the global context. It then resolves the main template,
 * and in every case closes the writer and stream and disposes the context. validate reads the
 * written file, so it runs after export, and records its outcome in _sts. When the export
 * directory needs it, validate copies the schema files into the save directory before checking and
 * removes those copies afterwards.
 */
package com.siemens.fsp.f20.fu20.xmlexporter.exporter;

import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractCurrentContext;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterPlugin;
import com.siemens.fsp.f20.fu20.xmlexporter.utils.ExporterUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public abstract class XMLExporter<G extends AbstractGlobalContext<?, ?>, C extends AbstractCurrentContext<?>> {

    /**
     * OK means the file passed the schema check, VALIDATION_ERROR means the parser rejected it,
     * and NO_VALIDATION means no check was made.
     */
    public static enum EXPORT_STATUS {
        OK, VALIDATION_ERROR, NO_VALIDATION
    }

    private static final Log LOGGER = LogFactory.getLog(XMLExporterPlugin.getDefault(),
            XMLExporter.class);
    /**
     * The W3C XML Schema language, as accepted by SchemaFactory.newInstance.
     */
    private static final String SCHEMA_LANG_PROPERTY_VALUE = "http://www.w3.org/2001/XMLSchema";
    private static final String XML_ENCODING = "UTF-8";

    /**
     * Null for exporters built from a stream, and then validate always returns NO_VALIDATION.
     */
    private String _filename = null;
    private OutputStream _outputStream = null;
    private EXPORT_STATUS _sts = EXPORT_STATUS.OK;
    private G _globalContext = null;
    private C _currentContext = null;
    private String _schemaSaveDir = null;

    public XMLExporter(final OutputStream outputStream, final G globalContext, final C currentContext) {
        // With a null file name and schema directory, output goes only to the given stream and
        // validation is skipped.
        this(null, null, globalContext, currentContext);
        _outputStream = outputStream;
    }

    public XMLExporter(final String fileName, final String schemaSaveDir, final G globalContext,
            final C currentContext) {
        _filename = fileName;
        _schemaSaveDir = schemaSaveDir;
        _globalContext = globalContext;
        _currentContext = currentContext;
    }

    protected void export() throws XMLExporterException {
        ExportFileWriter writer = null;

        try {
            writer = new ExportFileWriter(getOutputStream(), XML_ENCODING, _globalContext
                    .getProperties().getTrimFlag());
            // TemplateProcessor and the variable handlers fetch the writer from the context, so it
            // must be set before resolve.
            _globalContext.setWriter(writer);
            final TemplateProcessor processor = new TemplateProcessor(_globalContext.getProperties()
                    .getMainTemplate(), _globalContext, _currentContext);
            processor.resolve();
        } catch (final IOException e) {
            throw XMLExporterException.createFileIOWriteError(_filename, e);
        } finally {
            // Closing the writer flushes any unfinished line. An IOException from it is swallowed
            // in close so that the remaining cleanup still runs.
            close(_globalContext.getWriter());

            // Here _outputStream holds either the stream passed in or the file stream created by
            // getOutputStream.
            if (_outputStream != null) {
                try {
                    _outputStream.close();
                } catch (final IOException e) {
                    throw XMLExporterException.createFileIOWriteError(_filename, e);
                }
            }

            // The context is disposed even when template resolution fails.
            _globalContext.dispose();
        }
    }

    private OutputStream getOutputStream() throws XMLExporterException {
        // The file is created here, on first use, from _filename.
        if (_outputStream == null) {
            try {
                _outputStream = new FileOutputStream(_filename);
            } catch (final FileNotFoundException e) {
                throw XMLExporterException.createFileIOWriteError(_filename, e);
            }
        }

        return _outputStream;
    }

    protected EXPORT_STATUS validate() throws XMLExporterException {
        return validate(false);
    }

    /**
     * Returns NO_VALIDATION when there is no file name, no schema save directory, or no schema
     * properties. Otherwise it validates only if the schema file exists in the save directory or
     * can be copied there. enforceValidation takes the copy path even when the export lies
     * elsewhere.
     */
    protected EXPORT_STATUS validate(final boolean enforceValidation) throws XMLExporterException {
        if (_filename == null) {
            _sts = EXPORT_STATUS.NO_VALIDATION;
            return _sts;
        }

        if ((_schemaSaveDir == null) || _schemaSaveDir.isEmpty()) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(".validate(): no validation configured, schemaSaveDir is not set.");
            }
            _sts = EXPORT_STATUS.NO_VALIDATION;
            return _sts;
        }

        String schemaFileName = null;
        String schemaOrigLocation = null;
        boolean copied = false;

        try {
            schemaFileName = _globalContext.getProperties().getSchemaLocation();
            schemaOrigLocation = _globalContext.getProperties().getSchemaDirectory();
        } catch (final XMLExporterException ex) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(new StringBuilder(".validate(): no validation configured, schema property is not set: ")
                        .append(ex.getLocalizedMessage()).toString());
            }
            _sts = EXPORT_STATUS.NO_VALIDATION;
            return _sts;
        }

        final File exportFile = new File(_filename);
        final String parentDir = exportFile.getParent();
        final File schemaFile = new File(_schemaSaveDir, schemaFileName);
        boolean needValidate = false;

        // Example: when exporting "out/a.xml" with save directory "out", the names match and the
        // copy path is taken. With save directory "other", the file is checked only if the schema
        // is already present there.
        if (!_schemaSaveDir.equals(parentDir) && !enforceValidation) {
            needValidate = checkSchemaFileExists(schemaFileName);
        } else {
            if (!schemaFile.exists()) {
                LOGGER.debug(".validate(): schema files  will be copied to the export file location");
                final String schemaDir = _globalContext.getProperties().getFileLocation(schemaOrigLocation);
                // copied is true only when copying succeeded, and it later decides whether the
                // copies are removed.
                copied = ExporterUtils.copySchemaFiles(new File(schemaDir), new File(_schemaSaveDir));

                needValidate = copied;
                if (!needValidate) {
                    LOGGER.debug(".validate(): error during copying the schema files");
                }
            } else {
                needValidate = true;
            }
        }

        if (needValidate) {
            _sts = validateFile(_filename);
        } else {
            LOGGER.info(".validate(): export file has not been validated");
            _sts = EXPORT_STATUS.NO_VALIDATION;
        }

        // Only schema files copied by this call are removed; a schema already present is left in
        // place.
        if (copied) {
            ExporterUtils.removeSchemaFiles(new File(_schemaSaveDir));
        }

        return _sts;
    }

    /**
     * Reports whether the schema file is present in the save directory; it never copies anything.
     */
    private boolean checkSchemaFileExists(String schemaFileName) {
        final File schemaFile = new File(_schemaSaveDir, schemaFileName);
        boolean needValidate;
        if (!schemaFile.exists()) {
            LOGGER.debug(".validate(): export file will not be validated: saveAs location is not the default one");
            needValidate = false;
        } else {
            needValidate = true;
        }
        return needValidate;
    }

    /**
     * Parse and schema failures return VALIDATION_ERROR. An IOException is logged and the status
     * stays OK.
     */
    private EXPORT_STATUS validateFile(String fileName) throws XMLExporterException {
        EXPORT_STATUS status = EXPORT_STATUS.OK;
        final String schemaFileName = _globalContext.getProperties().getSchemaLocation();
        final SchemaFactory factory = SchemaFactory.newInstance(SCHEMA_LANG_PROPERTY_VALUE);

        try (final InputStream inputStream = new FileInputStream(fileName);) {
            // The schema is loaded from the save directory, so its relative includes resolve
            // against that directory.
            final Schema schema = factory.newSchema(new File(_schemaSaveDir, schemaFileName));
            final Validator validator = schema.newValidator();

            validator.validate(new StreamSource(inputStream));
        } catch (final IOException e) {
            LOGGER.error(String.format(
                    ".validateFile: Failed to parse export file: %s File is not valid.",
                    e.toString()), e);
        } catch (final SAXParseException ex) {
            LOGGER.error(String.format(
                    ".validateFile: Failed to parse export file: %s File is not valid at line number %d.",
                    ex.toString(), Integer.valueOf(ex.getLineNumber())));

            status = EXPORT_STATUS.VALIDATION_ERROR;
        } catch (final SAXException ex) {
            LOGGER.error(String.format(
                    ".validateFile: Failed to parse export file: %s File is not valid.",
                    ex.toString()));

            status = EXPORT_STATUS.VALIDATION_ERROR;
        }

        return status;
    }

    /**
     * Ignores a null writer and any IOException from closing it.
     */
    private static final void close(final ExportFileWriter writer) {
        if (writer != null) {
            try {
                writer.close();
            } catch (final IOException e) {
                // ignore
            }
        }
    }

    /**
     * Rethrows errors and fatal errors so that validation stops at the first one, and ignores
     * warnings.
     */
    public static final class SAXErrorHandler implements ErrorHandler {

        @Override
        public void error(final SAXParseException ex) throws SAXParseException {
            throw ex;
        }

        @Override
        public void fatalError(final SAXParseException ex) throws SAXParseException {
            throw ex;
        }

        @Override
        public void warning(final SAXParseException exception) {
        }

    }

}
