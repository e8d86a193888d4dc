/*
 * Applies an XSL stylesheet, given as a file or an open stream, to XML input and writes the
 * result, encrypted with a password if asked. The public transform methods open streams as needed
 * and hand off to one private pipeline. That pipeline filters the stylesheet through
 * SafeXMLPreprocessor, optionally runs it through a lazily built XSLTPreprocessor, compiles it
 * with a SafeXMLFactory transformer factory and applies it. Output is buffered in memory so it can
 * be encrypted before it is written. Exceptions from the public transform methods are wrapped in
 * XSLTransformerException.
 */
package com.siemens.fsp.turia.common.utils.xml;

import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.transform.ErrorListener;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;

/**
 * XSL transformer.
 */
public class XSLTransformer {
    
    private static final Log LOGGER = LogFactory.getLog(XSLTransformer.class);
    /**
     * Exactly one of the file and the stream is non-null, and _createStylesheetStream records
     * which one is set.
     */
    private final File _stylesheetFile;
    private final InputStream _stylesheetStream;
    /**
     * When true, each transform opens a fresh FileInputStream on _stylesheetFile; when false, the
     * stored stream is used as given.
     */
    private final boolean _createStylesheetStream;

    /**
     * Built on first use by getXsltPreprocessor and only consulted when _xsltPreprocessorEnabled
     * is true.
     */
    private XSLTPreprocessor _xsltPreprocessor = null;

    private boolean _xsltPreprocessorEnabled = false;

    /**
     * When set, becomes the stylesheet source's system id, the base against which relative include
     * and import URIs in the stylesheet are resolved.
     */
    private URI _xsltIncludesUri = null;
    
    /**
     * The file is reopened on every transform call, so one instance can run many transformations.
     */
    public XSLTransformer(File stylesheetFile) {

        Assert.isNotNull(stylesheetFile, "stylesheetFile must not be null");

        _stylesheetStream = null;
        _stylesheetFile = stylesheetFile;
        _createStylesheetStream = true;
    }

    public XSLTransformer(InputStream stylesheetStream) {

        Assert.isNotNull(stylesheetStream, "stylesheetStream must not be null");

        _stylesheetStream = stylesheetStream;
        _stylesheetFile = null;
        _createStylesheetStream = false;
    }

    public URI getXsltIncludesUri() {
        return _xsltIncludesUri;
    }

    public void setXsltIncludesUri(URI xsltIncludesUri) {
        _xsltIncludesUri = xsltIncludesUri;
    }

    public boolean isXsltPreprocessorEnabled() {
        return _xsltPreprocessorEnabled;
    }

    public void setXsltPreprocessorEnabled(boolean enableXsltPreprocessor) {
        _xsltPreprocessorEnabled = enableXsltPreprocessor;
    }

    /**
     * FileOutputStream truncates or creates the output file, and try-with-resources closes both
     * files. An IOException raised while opening them is wrapped.
     */
    public void transform(File inputFile, File outputFile, boolean isEncrypted, String password)
            throws XSLTransformerException{

        try (InputStream inputStream = new FileInputStream(inputFile);
            OutputStream outputStream = new FileOutputStream(outputFile)) {
            
            transform(inputStream, outputStream, isEncrypted, password);
        } catch (IOException e) {
            
            throw new XSLTransformerException(e);
        }
    }

    /**
     * Catches any Exception, checked or runtime, from the pipeline and wraps it, so callers only
     * see XSLTransformerException.
     */
    public void transform(InputStream inputStream, OutputStream outputStream, 
    		boolean isEncrypted, String password) throws XSLTransformerException {

        try {

            if (_createStylesheetStream) {

                // The stylesheet file stays open only for the duration of this call.
                try (InputStream stylesheetStream = new FileInputStream(_stylesheetFile)) {

                    transform(stylesheetStream, inputStream, outputStream, isEncrypted, password);
                }

            } else {
                transform(_stylesheetStream, inputStream, outputStream, isEncrypted, password);
            }
        } catch (Exception e) {
            throw new XSLTransformerException(e);
        }
    }

    private void transform(
    		InputStream stylesheetStream, 
    		InputStream inputStream,
    		OutputStream outputStream,
    		boolean isEncrypted,
    		String password) throws Exception {

        // Set only when trace logging is on, because elapsed time is logged only under the same
        // check.
        long timestamp = 0L;

        if (LOGGER.isTraceEnabled()) {

            LOGGER.trace(".transform: Starting transformation...");
            timestamp = System.currentTimeMillis();
        }

        // Filtering runs before preprocessing, so the preprocessor sees only the filtered
        // stylesheet.
        InputStream filteredStylesheetStream = SafeXMLPreprocessor.filterResource(stylesheetStream);
        
        // Try-with-resources closes whatever stream preprocessing returned: either the filtered
        // stream itself or its in-memory copy.
        try (InputStream preprocessedStylesheetStream = preprocessedStylesheet(filteredStylesheetStream)) {

            TransformerFactory factory = SafeXMLFactory.createTransformerFactory();

            StreamSource stylesheetStreamSource = new StreamSource(preprocessedStylesheetStream);

            if (_xsltIncludesUri != null) {
                stylesheetStreamSource.setSystemId(_xsltIncludesUri.toString());
            }

            Transformer transformer = factory.newTransformer(stylesheetStreamSource);

            // A null transformer becomes an AssertionFailedException, which the public transform
            // then wraps.
            if (transformer == null) {
                throw new AssertionFailedException("Failed to initialize transformer!");
            }

            ErrorListener errorListener = new XSLTErrorListener();
            transformer.setErrorListener(errorListener);
            // Buffering the output means nothing reaches outputStream if the transform throws, and
            // encryption gets the whole result as one array.
            ByteArrayOutputStream resultStream = new ByteArrayOutputStream();
            transformer.transform(new StreamSource(inputStream), new StreamResult(resultStream));
            // The transformer writes the bytes in the encoding declared in the output.
            byte[] finalResult = resultStream.toByteArray();
            
            // The password is used only here, so it is ignored when isEncrypted is false.
            if (isEncrypted) {
            	// the result will be encrypted... 
                finalResult = XMLEncryption.encrypt(finalResult, password);
            }
 
            outputStream.write(finalResult);
            // This closes the caller's output stream, so the caller cannot write to it after
            // transform returns.
            outputStream.close();
        }

        if (LOGGER.isTraceEnabled()) {

            long elapsedMillis = System.currentTimeMillis() - timestamp;

            LOGGER.trace(".transform: Transformation finished [elapsedMillis=" + Long.toString(elapsedMillis) + "]");
        }
    }

    /**
     * When preprocessing is disabled, the same stream is returned unchanged. When enabled, the
     * whole stylesheet is read and rewritten into memory.
     */
    private InputStream preprocessedStylesheet(InputStream stylesheetStream) 
            throws IOException, XSLTPreprocessorException {

        InputStream resultStream = stylesheetStream;

        if (_xsltPreprocessorEnabled) {

            // TODO: in-memory preprocessing can use much memory...
            resultStream = InMemoryPreprocessing.preprocess(getXsltPreprocessor(), stylesheetStream);
        }

        return resultStream;
    }

    /**
     * One preprocessor per instance, created once. It gets the resolvers the factory lists at that
     * moment.
     */
    private XSLTPreprocessor getXsltPreprocessor() {

        if (_xsltPreprocessor == null) {

            _xsltPreprocessor = new XSLTPreprocessor();
            _xsltPreprocessor.addXsltVariableResolvers(
                    XSLTVariableResolverFactory.getInstance().getAllXsltVariableResolvers());
        }

        return _xsltPreprocessor;
    }

    /**
     * Holds the preprocessed stylesheet in a byte array and returns a stream over it.
     */
    static final class InMemoryPreprocessing {

        private InMemoryPreprocessing() {
            // STATIC
        }

        static final InputStream preprocess(
                final XSLTPreprocessor xsltPreprocessor, final InputStream stylesheetStream)
                    throws IOException, XSLTPreprocessorException {

            try (ByteArrayOutputStream stylesheetOutputStream = new ByteArrayOutputStream()) {

                xsltPreprocessor.preprocess(stylesheetStream, stylesheetOutputStream);

                // The bytes are taken before the try block closes the ByteArrayOutputStream, and
                // that close has no effect on them.
                return new ByteArrayInputStream(stylesheetOutputStream.toByteArray());
            }
        }
    }

    /**
     * Writes the preprocessed stylesheet to a temporary .xsl file and returns a stream reading
     * that file.
     */
    static final class FilePreprocessing {

        private FilePreprocessing() {
            // STATIC
        }

        static final InputStream preprocess(
                final XSLTPreprocessor xsltPreprocessor, final InputStream stylesheetStream)
                    throws IOException, XSLTPreprocessorException {

            // createTempFile adds its own random part to this prefix, so two calls in the same
            // millisecond still get distinct files.
            String tempFileName = "temp" + System.currentTimeMillis();
            Path temp = Files.createTempFile(tempFileName, ".xsl");
            File file = temp.toFile();

            try (OutputStream stylesheetOutputStream = new FileOutputStream(file)) {

                xsltPreprocessor.preprocess(stylesheetStream, stylesheetOutputStream);

            } finally {
                // Deletion at JVM exit is registered in finally, so it also happens when
                // preprocessing throws.
                file.deleteOnExit(); 
            }

            return new FileInputStream(file);
        }
    }
}
