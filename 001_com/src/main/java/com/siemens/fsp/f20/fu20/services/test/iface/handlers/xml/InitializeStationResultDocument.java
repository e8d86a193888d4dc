/*
 * Binds an XML document whose root element is InitializeStationResult to Java objects, so callers
 * can read or write its Error child as a plain String or as a typed value without handling raw
 * XML. Both interfaces take their schema type from the same compiled type system, which is looked
 * up through the class loader that loaded them. Every factory method passes that type to the
 * thread's context type loader, and that loader builds or parses the concrete object. To read a
 * result, parse it with Factory, then call getInitializeStationResult and check isSetError before
 * using getError. To build a result, call Factory.newInstance, then addNewInitializeStationResult,
 * then setError if an Error child is wanted.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 * This is a document type.
 * It is a restricted wrapper for {@link InitializeStationResult}.
 * The enclosing document element is called "InitializeStationResult" and can be accessed via the {@link #getInitializeStationResult} method.
 */
public interface InitializeStationResultDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when this field is first read, by loading the named type system through this
     * interface's own class loader and looking up the document-type handle in it. If the type
     * system cannot be found on that class loader, the lookup throws during static initialisation,
     * and the first access to the interface fails with an initialisation error instead of a parse
     * error.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(InitializeStationResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("initializestationresult9b07doctype");
    
    /**
     * Gets the "InitializeStationResult" element.
     */
    InitializeStationResultDocument.InitializeStationResult getInitializeStationResult();
    
    /**
     * Sets the "InitializeStationResult" element.
     */
    void setInitializeStationResult(InitializeStationResultDocument.InitializeStationResult initializeStationResult);
    
    /**
     * Appends and returns a new empty "InitializeStationResult" element.
     */
    InitializeStationResultDocument.InitializeStationResult addNewInitializeStationResult();
    
    /**
     * An XML InitializeStationResult.
     * This is a complex type.
     */
    public interface InitializeStationResult extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Uses the same type system as the document's field but resolves the element's content
         * type instead; only the nested Factory uses it. Error is the only child declared here,
         * and it can be tested with isSetError and removed with unsetError, so code reading it
         * should check isSetError before relying on getError.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(InitializeStationResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("initializestationresultb5baelemtype");
        
        /**
         * Gets the "Error" element
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "Error" element
         */
        Error xgetError();
        
        /**
         * True if has "Error" element
         */
        boolean isSetError();
        
        /**
         * Sets the "Error" element
         */
        void setError(java.lang.String error);
        
        /**
         * Sets (as xml) the "Error" element
         */
        void xsetError(Error error);
        
        /**
         * Unsets the "Error" element
         */
        void unsetError();
        
        /**
         * Factory methods for creating new InitializeStationResult instances.
         */
        public static final class Factory
        {
            /**
             * Creates an empty InitializeStationResult that belongs to no document and passes null
             * options, which gives the loader's defaults. To place it in a document, pass it to
             * setInitializeStationResult, or call addNewInitializeStationResult on the document to
             * create it there directly.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument.InitializeStationResult newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument.InitializeStationResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( InitializeStationResult.type, null );
            }
            
            /**
             * Hands the caller's XmlOptions to the loader unchanged; passing null here makes
             * exactly the same call as the no-argument newInstance.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument.InitializeStationResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument.InitializeStationResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( InitializeStationResult.type, options );
            }
            
            /**
             * The private constructor leaves this final class as a holder of static methods only,
             * so it is never instantiated.
             */
            private Factory()
            {
            }
        }
    }
    
    /**
     * Factory methods for creating and parsing InitializeStationResultDocument instances.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document that has no InitializeStationResult element yet;
         * getInitializeStationResult has nothing to return until setInitializeStationResult or
         * addNewInitializeStationResult has been called.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( InitializeStationResultDocument.type, null );
        }
        
        /**
         * Options variant of newInstance; a null argument gives the same call as the no-argument
         * form.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( InitializeStationResultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML and requests an object of the document type. Malformed
          // text raises XmlException, and the cast to this interface depends on the loader
          // returning an object of the requested type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Passes the options through to the parser unchanged; with null it makes the same call
          // as the single-argument parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, InitializeStationResultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses its contents. Problems reading the file surface as
          // IOException and bad XML as XmlException, so callers can handle the two failures
          // separately.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the file parse; null options make it equal to the single-argument
          // form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, InitializeStationResultDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the content behind the URL and then parses it, so network or access failures
          // reach the caller as IOException before any XML checking.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the URL parse, with the same failure split between IOException and
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, InitializeStationResultDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Hands the stream straight to the loader. Nothing here closes it, so the caller keeps
          // responsibility for the stream after the call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the InputStream parse; the stream is again passed through without
          // being closed here.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, InitializeStationResultDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters rather than bytes, so the Reader has already settled the text
          // decoding before XmlBeans sees the content.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the Reader parse; null options give the same call as the
          // single-argument form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, InitializeStationResultDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from a StAX reader that the caller has already positioned. Only
          // XmlException is declared, because there is no file or network access of its own here.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the StAX parse, forwarding the caller's XmlOptions unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, InitializeStationResultDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from an existing DOM node instead of text, so no character
          // decoding happens here; a node that does not fit the type is reported as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the DOM parse; null options make it equal to the single-argument
          // form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, InitializeStationResultDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Consumes XmlBeans' own XMLInputStream event stream; errors from the stream itself
          // surface as XMLStreamException, separately from XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, InitializeStationResultDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the XMLInputStream parse, with the same two exception kinds.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, InitializeStationResultDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds no document object; it wraps the given event stream so that its events are
          // checked against the document type while the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, InitializeStationResultDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the validating wrapper; null options make the same call as the
          // single-argument form.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, InitializeStationResultDocument.type, options );
        }
        
        /**
         * The private constructor keeps this Factory static-only, matching the nested Factory.
         */
        private Factory()
        {
        }
    }
}
