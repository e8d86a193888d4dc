/*
 * Binds an XML document whose root element is LoadSiteParameters to Java objects, exposing a
 * single url child either as a String through getUrl and setUrl or as a typed Url through xgetUrl
 * and xsetUrl. Unlike Error in the result document, url has no isSet or unset accessor here, so
 * this interface can read and overwrite url but cannot test for it or remove it. Schema types come
 * from the same compiled type system as InitializeStationResultDocument, and every Factory call
 * hands the relevant type to the context type loader. To build a request, call
 * Factory.newInstance, then addNewLoadSiteParameters, then setUrl.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 * This is a document type.
 * It is a restricted wrapper for {@link LoadSiteParameters}.
 * The enclosing document element is called "LoadSiteParameters" and can be accessed via the {@link #getLoadSiteParameters} method.
 */
public interface LoadSiteParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved on first access through this interface's class loader from the same named type
     * system that the result document uses. If that lookup fails, the interface cannot be
     * initialised, and no Factory call in this file can succeed.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LoadSiteParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("loadsiteparameters58dfdoctype");
    
    /**
     * Gets the "LoadSiteParameters" element.
     */
    LoadSiteParametersDocument.LoadSiteParameters getLoadSiteParameters();
    
    /**
     * Sets the "LoadSiteParameters" element.
     */
    void setLoadSiteParameters(LoadSiteParametersDocument.LoadSiteParameters loadSiteParameters);
    
    /**
     * Appends and returns a new empty "LoadSiteParameters" element.
     */
    LoadSiteParametersDocument.LoadSiteParameters addNewLoadSiteParameters();
    
    /**
     * An XML LoadSiteParameters.
     * This is a complex type.
     */
    public interface LoadSiteParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Holds the content type of the LoadSiteParameters element, which is separate from the
         * document type above. The nested Factory needs it to create a bare element that sits
         * outside any document.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LoadSiteParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("loadsiteparameters1252elemtype");
        
        /**
         * Gets the "url" element
         */
        java.lang.String getUrl();
        
        /**
         * Gets (as xml) the "url" element
         */
        Url xgetUrl();
        
        /**
         * Sets the "url" element
         */
        void setUrl(java.lang.String url);
        
        /**
         * Sets (as xml) the "url" element
         */
        void xsetUrl(Url url);
        
        /**
         * Factory methods for creating new LoadSiteParameters instances.
         */
        public static final class Factory
        {
            /**
             * Creates an empty LoadSiteParameters with default options and no url value yet. Call
             * setUrl or xsetUrl before using the element, because this interface has no isSet
             * check to detect a missing url afterwards.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( LoadSiteParameters.type, null );
            }
            
            /**
             * Forwards the caller's XmlOptions unchanged; passing null makes exactly the same call
             * as the no-argument newInstance.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument.LoadSiteParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( LoadSiteParameters.type, options );
            }
            
            /**
             * Private constructor, so the element Factory only offers its static creators.
             */
            private Factory()
            {
            }
        }
    }
    
    /**
     * Factory methods for creating and parsing LoadSiteParametersDocument instances.
     */
    public static final class Factory
    {
        /**
         * Creates a document with no LoadSiteParameters element; addNewLoadSiteParameters or
         * setLoadSiteParameters must run before getLoadSiteParameters has an element to return.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( LoadSiteParametersDocument.type, null );
        }
        
        /**
         * Options variant of newInstance; with null options it is identical to the no-argument
         * form.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( LoadSiteParametersDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as a LoadSiteParameters document. Text that is not well-formed XML
          // raises XmlException, and the cast relies on the loader returning the requested
          // document type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the string parse, with the options handed to the loader unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, LoadSiteParametersDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and then parses it; read failures surface as IOException and bad XML as
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the file parse; null options give the single-argument behaviour.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, LoadSiteParametersDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the content behind the URL before parsing, so fetch failures reach the caller as
          // IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the URL parse, forwarding the options without change.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, LoadSiteParametersDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Passes the byte stream directly to the loader; no close happens here, so the caller
          // still owns the stream.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the InputStream parse, with the same stream ownership.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, LoadSiteParametersDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses already-decoded characters from the Reader, so the encoding choice rests with
          // whoever created the Reader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options variant of the Reader parse; null options equal the single-argument call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, LoadSiteParametersDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads events from a caller-positioned StAX reader. Only XmlException is declared,
          // because this method opens no file or connection of its own.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the StAX parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, LoadSiteParametersDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Turns an existing DOM node into this document type without re-reading text; content
          // that does not fit the type is reported as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options variant of the DOM parse; null options give the single-argument behaviour.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, LoadSiteParametersDocument.type, options );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XmlBeans XMLInputStream; failures of the event stream itself come out
          // as XMLStreamException rather than XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, LoadSiteParametersDocument.type, null );
        }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the XMLInputStream parse, with both exception kinds still possible.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, LoadSiteParametersDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapped event stream that is checked against the LoadSiteParameters document
          // type as it is read, instead of building a document object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LoadSiteParametersDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options variant of the validating wrapper; a null argument makes the same call as the
          // single-argument form.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, LoadSiteParametersDocument.type, options );
        }
        
        /**
         * Private constructor, so this Factory is used only through its static methods.
         */
        private Factory()
        {
        }
    }
}
