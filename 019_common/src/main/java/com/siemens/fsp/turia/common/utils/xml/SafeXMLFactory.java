package com.siemens.fsp.turia.common.utils.xml;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;

import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Factory for creating safe document builder factories, used to create safe document builders. With safe i mean that the used parsers are not prone to
 * xxe (XML External Entity Processing) injections and other security risks.
 */
public final class SafeXMLFactory {
    // Private constructor for factory classes
    private SafeXMLFactory() {
    }

    /**
     * Create a new safe DocumentBuilder.
     * 
     * @return Document-Builder
     */
    public static DocumentBuilder createDocumentBuilder() {
        // Every checked exception from factory setup or newDocumentBuilder is wrapped unchecked,
        // so callers never declare or catch ParserConfigurationException.
        try {
            // create a new document builder factory and set the safe xml features
            DocumentBuilderFactory factory = createDocumentBuilderFactory();

            // create new document builder
            return factory.newDocumentBuilder();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Create a new safe DocumentBuilderFactory.
     * 
     * @return Document-Builder-Factory
     */
    public static DocumentBuilderFactory createDocumentBuilderFactory() {
        // A factory that rejects any of the features below fails here rather than being returned
        // partly configured.
        try {
            // create a new document builder factory and set the safe xml features
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // The adapter lets the DOM and SAX factories share one settings routine; each factory
            // carries its own copy of the setter methods.
            InternalParser internalParser = new DOMInternalParser(factory);
            // The common settings must run before the factory is returned, because builders copy
            // the factory configuration when they are created.
            setCommonSettings(internalParser);
            // DOM-only setting; with doctype declarations disallowed there are no entities, and
            // this keeps references unexpanded even so.
            factory.setExpandEntityReferences(false);

            return factory;
        } catch (Exception e) {
            // A feature name the parser implementation does not know surfaces here as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Create a sax parser.
     * 
     * @return SAX-Parser
     */
    public static SAXParser createSAXParser() {
        // Goes through createSAXParserFactory, so the parser inherits the same feature settings.
        try {
            // create a new sax parser factory and set the safe xml features
            SAXParserFactory factory = createSAXParserFactory();

            // create a new sax parser
            return factory.newSAXParser();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Create a sax parser factory.
     * 
     * @return SAX-Parser-Factory
     */
    public static SAXParserFactory createSAXParserFactory() {
        try {
            // create a new sax parser factory and set the safe xml features
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // SAX counterpart of the DOM adapter; SAXParserFactory has no expand-entity setting,
            // so only the common settings apply.
            InternalParser internalParser = new SAXInternalParser(factory);
            setCommonSettings(internalParser);

            return factory;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Set common settings.
     * 
     * @param factory
     *            Factory
     */
    private static void setCommonSettings(InternalParser factory) throws Exception {
        // The order of these calls does not matter; every call must succeed or the whole factory
        // creation fails.
        factory.setValidating(false);
        factory.setXIncludeAware(false);
        factory.setNamespaceAware(true);
        // Any input containing a DOCTYPE is rejected outright, which blocks external and internal
        // entity declarations. Only Xerces-based parsers recognise this feature name.
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // Secure processing enables the parser's built-in limits, such as the cap on entity
        // expansion.
        factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
    }

    /**
     * Creates a new XSLT transformer factory with set secure-processing feature flag.
     * 
     * @return the new instance of a XSLT transformer factory
     */
    public static TransformerFactory createTransformerFactory() {
        // TransformerFactory gets only secure processing; stylesheet documents are not passed
        // through the DOM/SAX settings above.
        try {
            TransformerFactory factory = TransformerFactory.newInstance();
            factory.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);
            return factory;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a new xml reader.
     * 
     * @return a new XML reader.
     */
    public static XMLReader createXMLReader() {
        try {
            // The deprecated XMLReaderFactory picks the implementation from system properties. The
            // feature names below must be supported by it or creation fails.
            XMLReader reader = XMLReaderFactory.createXMLReader();
            reader.setFeature("http://xml.org/sax/features/validation", false);
            reader.setFeature("http://xml.org/sax/features/namespaces", true);
            reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            // Same security features as setCommonSettings, applied directly to the reader because
            // XMLReader has no factory.
            reader.setFeature("http://javax.xml.XMLConstants/feature/secure-processing", true);

            return reader;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Internal parser, since parser are created by a factory, parser can't have common interface.
     */
    @SuppressWarnings("javadoc")
    private interface InternalParser {
        void setNamespaceAware(boolean t);

        void setXIncludeAware(boolean t);

        void setValidating(boolean t);

        void setFeature(String featureName, boolean v) throws Exception;

        /**
         * getParser is not called anywhere in this class.
         */
        Object getParser() throws Exception;
    }

    /**
     * Internal DOM parser.
     */
    private static class DOMInternalParser implements InternalParser {

        private DocumentBuilderFactory _factory;

        public DOMInternalParser(DocumentBuilderFactory factory) {
            super();
            _factory = factory;
        }

        @Override
        public void setNamespaceAware(boolean t) {
            _factory.setNamespaceAware(t);
        }

        @Override
        public void setXIncludeAware(boolean t) {
            _factory.setXIncludeAware(t);
        }

        @Override
        public void setValidating(boolean t) {
            _factory.setValidating(t);
        }

        @Override
        public void setFeature(String featureName, boolean v) throws Exception {
            _factory.setFeature(featureName, v);
        }

        @Override
        public Object getParser() throws Exception {
            return _factory.newDocumentBuilder();
        }

    }

    /**
     * Internal SAX parser.
     */
    private static class SAXInternalParser implements InternalParser {

        private SAXParserFactory _factory;

        public SAXInternalParser(SAXParserFactory factory) {
            super();
            _factory = factory;
        }

        @Override
        public void setNamespaceAware(boolean t) {
            _factory.setNamespaceAware(t);
        }

        @Override
        public void setXIncludeAware(boolean t) {
            _factory.setXIncludeAware(t);
        }

        @Override
        public void setValidating(boolean t) {
            _factory.setValidating(t);
        }

        @Override
        public void setFeature(String featureName, boolean v) throws Exception {
            _factory.setFeature(featureName, v);
        }

        @Override
        public Object getParser() throws Exception {
            return _factory.newSAXParser();
        }

    }
}
