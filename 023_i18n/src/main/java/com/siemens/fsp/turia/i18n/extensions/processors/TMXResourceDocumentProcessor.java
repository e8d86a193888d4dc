package com.siemens.fsp.turia.i18n.extensions.processors;

import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.localisation.Charsets;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLPreprocessor;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.core.StringForm;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument;
import com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocumentProcessor;
import com.siemens.fsp.turia.i18n.resourcemanagement.exceptions.ResourceManagementException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.FileLocator;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Resource document processor parsing TMX and storing locales and
 * key/value concerning them in bundles.
 */
public class TMXResourceDocumentProcessor extends ResourceDocumentProcessor {

    /** Logger. */
    private static Log logger = LogFactory.getLog(TMXResourceDocumentProcessor.class);

    /** XML language tag. */
    public static final String XML_LANG = "xml:lang";

    /** TMX extension. */
    public static final String TMX_EXTENSION = ".tmx";

    /** XML tuid attribute. */
    public static final String TUID_ATTRIBUTE = "tuid";

    /** Regular expression for matching the TMX DOCTYPE declaration. */
    private static final Pattern REGEX_DTD = Pattern.compile("<!DOCTYPE tmx\\s*PUBLIC \\S-[\\/]*LISA\\s*OSCAR:1998[\\/]*DTD for Translation Memory eXchange[\\/]*EN\\S\\s*\\Stmx14.dtd\\S\\s*>");


    /** XML reader. */
    private XMLReader _xmlReader;

    /** Switch for validation. */
    private boolean _validation = true;

    /** Document handler. */
    private TMXDocumentHandler _documentHandler;

    /** Resource currently being processed. */
    @SuppressWarnings("hiding")
    protected ResourceDocument actualResource;


    /**
     * Getter for xml reader.
     *
     * @return SAX parser reader
     */
    protected XMLReader getXmlReader() {
        return this._xmlReader;
    }

    /**
     * Setter for SAX parser reader.
     *
     * @param xmlReader reader to set
     */
    protected void setXmlReader(final XMLReader xmlReader) {
        this._xmlReader = xmlReader;
    }


    /**
     * Checks whether validation is active.
     *
     * @return validation flag
     */
    protected boolean isValidation() {
        return this._validation;
    }

    /**
     * Sets the validation flag.
     *
     * @param validation new flag for parser validation
     */
    protected void setValidation(final boolean validation) {
        this._validation = validation;
    }

    /**
     * Getter for document handler.
     *
     * @return the document handler
     */
    protected TMXDocumentHandler getDocumentHandler() {
        return this._documentHandler;
    }

    /**
     * Setter for document handler.
     *
     * @param documentHandler resource document handler
     */
    protected void setDocumentHandler(final TMXDocumentHandler documentHandler) {
        this._documentHandler = documentHandler;
    }



    /**
     * Constructs a TMX resource processor. The given parameters are not
     * evaluated.
     *
     * @param parameterAccessor parameter accessor
     */
    public TMXResourceDocumentProcessor(final ParameterAccessor parameterAccessor) {
        super();
    }

    /**
     * Constructs an {@link TMXResourceDocumentProcessor}.
     *
     * @param validating true if document must be parsed in validating way
     */
    @SuppressWarnings("hiding")
    public TMXResourceDocumentProcessor(final boolean validating) {
        super();

        initialize(validating);
    }

    /**
     * Initializes this {@link TMXResourceDocumentProcessor}.
     *
     * @param validating true, if the document must be parsed in a validating way.
     */
    protected void initialize(final boolean validating) {
        /* Set validation */
        setValidation(validating);
    }


    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.
     * ResourceDocumentProcessor#process_initialize()
     */
    @SuppressWarnings("hiding")
    @Override
    protected void process_initialize() throws ResourceManagementException {
        try {
            // The reader comes from SafeXMLFactory, and one handler serves as content, error and
            // entity resolver, so all three roles share the same parse state.
            setXmlReader(SafeXMLFactory.createSAXParser().getXMLReader());

            setDocumentHandler(new TMXDocumentHandler());

            getXmlReader().setContentHandler(getDocumentHandler());
            getXmlReader().setErrorHandler(getDocumentHandler());
            getXmlReader().setEntityResolver(getDocumentHandler());

            if (logger.isTraceEnabled()) {
                logger.trace(".process_initialize: SAX parser initialized.");
            }
        } catch (final SAXException | RuntimeException e) {
            // Runtime failures are wrapped as well, so callers only see
            // ResourceManagementException.
            throw new ResourceManagementException("Problem at processor initialization", e);
        }
    }


    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.
     * ResourceDocumentProcessor#process_release()
     */
    @Override
    protected void process_release() {
        // After release the reader is null, so processResource needs process_initialize to run
        // again first.
        setXmlReader(null);
    }


    /*
     * (non-Javadoc)
     * @see com.siemens.fsp.turia.i18n.resourcemanagement.
     * ResourceDocumentProcessor#processResource
     * (com.siemens.fsp.turia.i18n.resourcemanagement.ResourceDocument)
     */
    @Override
    @SuppressWarnings("hiding")
    protected void processResource(final ResourceDocument resource)
            throws ResourceManagementException {
        try {
            if (logger.isTraceEnabled()) {
                logger.trace(new StringBuilder(".processResource: Processing resource \"")
                    .append(resource.getLocation())
                    .append("\".")
                    .toString());
            }

            // The resource is kept only while it is being parsed; if parsing throws, the field is
            // not cleared.
            this.actualResource = resource;

            final String resourceLocation = resource.getLocation();
            getDocumentHandler().setResourceName(resourceLocation);

            InputStream stream = resource.getStream();
            // The stream is filtered against REGEX_DTD before parsing, and reset rewinds it, so
            // the filtered stream must support mark and reset.
            stream = SafeXMLPreprocessor.filterResource(stream, REGEX_DTD);
            stream.reset();

            getXmlReader().parse(new InputSource(stream));

            this.actualResource = null;

            if (logger.isTraceEnabled()) {
                logger.trace(".processResource: Resource succesfully processed.");
            }
        } catch (final Exception e) {
            // Every failure, including a parse error, ends up wrapped, and the state is left
            // partly updated.
            throw new ResourceManagementException("Problem at processing resource", e);
        }
    }

    /**
     * Parses the <code>xml:lang</code> attribute to a <code>Locale</code>
     * instance.
     *
     * @param uri Public Id
     * @param localName String name of elem, without prefix
     * @param qName String name of element with prefix
     * @param attrs Attributes of start-event
     * @return The parsed locale
     */
    protected Locale parseLocale(final String uri, final String localName, final String qName, final Attributes attrs) {
        // The xml:lang value is split on "-", as in "en-US".
        return I18NComponent.parseToLocale(attrs.getValue(XML_LANG), "-");
    }

    /**
     * Creates the key instance, given the first xml element in processing.
     *
     * @param uri Public Id
     * @param localName String name of elem, without prefix
     * @param qName String name of element with prefix
     * @param attrs Attributes of start-event
     * @return the created key
     */
    protected Key createKeyAtTMXStartElement_TU(final String uri, final String localName, final String qName, final Attributes attrs) {
        // The tuid attribute becomes the key's string form, so the key factory decides how it is
        // split, for example into prefix and key.
        return _keyFactory.createKey(new StringForm(attrs.getValue(TUID_ATTRIBUTE)));
    }

    /**
     * Processes for a tmx start element <code>tuv</code>.
     *
     * @param uri Public Id
     * @param localName String name of elem, without prefix
     * @param qName String name of element with prefix
     * @param attrs Attributes of start-event
     */
    protected void processAtTMXStartElement_TUV(final String uri, final String localName, final String qName, final Attributes attrs) {
        /* Nothing to do yet. */
    }


    /**
     * Escapes the value string.
     *
     * @param valueStr to escape
     * @return escaped string
     */
    protected String escapeValueString(final String valueStr) {
        return valueStr; /* Nothing to do yet. */
    }



    /**
     * Internal document handler.
     */
    private class TMXDocumentHandler extends DefaultHandler {

        /** DTD extension. */
        public static final String DTD_EXTENSION = ".dtd";


        /** DTD URL path: plugin. */
        private static final String DTD_URL_PATH = "platform:/plugin/com.siemens.fsp.turia.i18n/resources";

        /** DTD split. */
        private static final String DTD_SPLIT = "/";


        /** XML header. */
        private static final String XML_HEADER = "<?xml version='1.0' encoding='UTF-8'?>";


        /** TMX TU element. */
        private static final String TU_ELEMENT = "tu";

        /** TMX TUV element. */
        private static final String TUV_ELEMENT = "tuv";

        /** TMX SEG element. */
        private static final String SEG_ELEMENT = "seg";


        /** Current locale. */
        private Locale _currentLocale;

        /** Current translation. */
        private StringBuilder _currentTranslation;

        /** Current key. */
        private Key _currentKey;


        /** Parsing translation? */
        private boolean _parsingTranslation = false;

        /** Parsing language? */
        private boolean _parsingLanguage = false;


        /** Resource name? */
        private String _resourceName;


        @Override
        public void characters(final char[] ch, final int start, final int length) throws SAXException {
            if (this._parsingTranslation) {
                // SAX may deliver one segment's text in several chunks, so they are appended
                // rather than assigned.
                this._currentTranslation.append(ch, start, length);
            }
        }

        @Override
        public void startElement(final String uri, final String localName, final String qName, final Attributes attrs) throws SAXException {
            /* tmx */
            if (qName.equals(TU_ELEMENT)) {
                // The key stays set for all following tuv elements until the next tu element.
                this._currentKey = createKeyAtTMXStartElement_TU(uri, localName, qName, attrs);

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".startElement: Created key \"")
                        .append(this._currentKey)
                        .append("\".")
                        .toString());
                }
            }

            else if (qName.equals(TUV_ELEMENT)) {
                processAtTMXStartElement_TUV(uri, localName, qName, attrs);

                this._currentLocale = parseLocale(uri, localName, qName, attrs);

                // Languages that are not requested are skipped; _parsingLanguage is only cleared
                // when a seg ends, so a tuv without a seg leaves it set for the next tuv.
                if (getLocales().contains(this._currentLocale)) {
                    this._parsingLanguage = true;
                }

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".startElement: Created locale \"")
                        .append(this._currentLocale)
                        .append("\"")
                        .append(this._parsingLanguage ? " translation will be parsed." : ".")
                        .toString());
                }
            } else if (qName.equals(SEG_ELEMENT) && this._parsingLanguage) {
                this._parsingTranslation = true;
                // A fresh builder per seg keeps text from earlier segments out of this one.
                this._currentTranslation = new StringBuilder();

            }
        }

        @Override
        public void endElement(final String uri, final String localName, final String qName) throws SAXException {
            if (qName.equals(SEG_ELEMENT) && this._parsingTranslation) {
                this._parsingTranslation = false;
                // Both flags are cleared together, so each accepted tuv stores only its first seg.
                this._parsingLanguage = false;

                // A later unit with the same key and locale goes through the same set call for
                // that key.
                getBundleMap().obtain(this._currentLocale).set(
                        this._currentKey,
                        escapeValueString(this._currentTranslation.toString()));

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".endElement: Saved locale \"")
                        .append(this._currentLocale)
                        .append("\" with key \"")
                        .append(this._currentKey)
                        .append("\" with translation \"")
                        .append((Object) this._currentTranslation)
                        .append("\" to bundle map.")
                        .toString());
                }
            }
        }

        @Override
        public InputSource resolveEntity(final String publicId, final String systemId) {
            InputSource inputSource = null;

            /* Are we trying to resolve DTD ressources? */
            if (systemId.endsWith(DTD_EXTENSION)) {
                try {
                    final String[] tmpParts = systemId.split(DTD_SPLIT);
                    // Only the file name after the last "/" is kept, so the DTD is always looked
                    // up in the plugin resources and never at the given path.
                    final String dtdFileName = tmpParts[tmpParts.length - 1];

                    final URL urlPlugin = new URL(DTD_URL_PATH + DTD_SPLIT + dtdFileName);
                    final URL url = FileLocator.resolve(urlPlugin);
                    final URLConnection con = url.openConnection();
                    // This disables caching for later connections of the same URL type, not only
                    // for this one.
                    con.setDefaultUseCaches(false);
                    inputSource = new InputSource(con.getInputStream());
                }

                /* Catch exceptions: error output */
                catch (final MalformedURLException e) {
                    if (logger.isErrorEnabled()) {
                        logger.error(".resolveEntity: Malformed URL");
                    }
                } catch (final IOException e) {
                    if (logger.isErrorEnabled()) {
                        logger.error(new StringBuilder(".resolveEntity: Error opening DTD: ").append(e.getMessage()).toString());
                    }
                }
            }

            /* If no DTD was requested or it could not be opened, return an "empty" input source. */
            if (inputSource == null) {
                // An empty XML header lets parsing go on without a DTD instead of failing to
                // resolve it.
                inputSource = new InputSource(new ByteArrayInputStream(XML_HEADER.getBytes(Charsets.STANDARD_UTF_8_CHARSET)));
            }

            return inputSource;
        }

        @Override
        public void error(final SAXParseException e) throws SAXException {
            if (logger.isErrorEnabled()) {
                // Errors are only logged and not rethrown, so a validity error does not stop the
                // parse.
                logger.error(String.format(".error: Error parsing TMX file %s: %s", this._resourceName, e.getMessage()), e);
            }
        }

        @Override
        public void fatalError(final SAXParseException e) throws SAXException {
            if (logger.isErrorEnabled()) {
                // Returning normally here still leaves the parser free to stop after a fatal
                // error; it is processResource that wraps the resulting exception.
                logger.error(String.format(".fatalError: Error parsing TMX file %s: %s", this._resourceName, e.getMessage()), e);
            }
        }

        @Override
        public void warning(final SAXParseException e) throws SAXException {
            if (logger.isWarnEnabled()) {
                // Warnings are checked at warn level but written at error level.
                logger.error(String.format(".warning: Warning during parsing TMX file %s: %s", this._resourceName, e.getMessage()), e);
            }
        }


        /**
         * Setter for protected resourceName member.
         *
         * @param resourceName resourceName
         */
        public void setResourceName(final String resourceName) {
            this._resourceName = resourceName;
        }
    }
}
