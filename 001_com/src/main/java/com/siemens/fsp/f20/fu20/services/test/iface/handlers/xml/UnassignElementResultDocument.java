/*
 * Declares the XmlBeans binding for a document whose single root element, unassignElementResult,
 * carries one optional error child held as a string. Both nested interfaces carry a static type
 * resolved from the same compiled schema type system, and both Factory classes hand that type to
 * the context type loader to build or parse instances. A caller normally gets a document from
 * Factory.parse or Factory.newInstance, reaches the root with getUnassignElementResult or creates
 * it with addNewUnassignElementResult, and then reads, sets or unsets error. Because isSetError
 * and unsetError exist, whether error is present is tracked apart from its string value.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one unassignElementResult element.
 *
 * This is a complex type.
 */
public interface UnassignElementResultDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * The document's schema type, looked up once by handle in the type system named by the string
     * argument and loaded through this interface's own class loader. Every method of the outer
     * Factory passes this value, so any failure while loading the type system shows up when this
     * interface is first initialized.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("unassignelementresulta1b7doctype");
    
    /**
     * Gets the "unassignElementResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult getUnassignElementResult();
    
    /**
     * Sets the "unassignElementResult" element
     */
    void setUnassignElementResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult unassignElementResult);
    
    /**
     * Appends and returns a new empty "unassignElementResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult addNewUnassignElementResult();
    
    /**
     * An XML unassignElementResult.
     *
     * This is a complex type.
     */
    public interface UnassignElementResult extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Schema type of the root element's content, resolved from the same type system as the
         * document type but under its own handle. This is why an instance from the nested Factory
         * is typed as element content and not as a whole document.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("unassignelementresultbf9aelemtype");
        
        /**
         * Gets the "error" element
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "error" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError();
        
        /**
         * True if has "error" element
         */
        boolean isSetError();
        
        /**
         * Sets the "error" element
         */
        void setError(java.lang.String error);
        
        /**
         * Sets (as xml) the "error" element
         */
        void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error);
        
        /**
         * Unsets the "error" element
         */
        void unsetError();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone, empty instance of the element content type. Passing null
             * options lets the loader apply its defaults, and the cast is needed because the
             * loader's newInstance returns a plain XmlObject.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument form, except that the caller's options go unchanged to the
             * loader.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument.UnassignElementResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty document of this type through the context type loader. That loader
         * comes from the calling thread's context class loader, not from the class loader that
         * resolved type.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options variant of newInstance: the caller's options replace the null passed by the
         * no-argument form.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML against the document type, with default options because
          // null is passed. Malformed input surfaces as XmlException, and the result is cast from
          // XmlObject to this interface.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same string parse, with the caller's options forwarded instead of null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the file. Failures to read it surface as IOException, separate from
          // the XmlException raised for XML problems.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller options; both exception kinds are declared, as in the
          // one-argument form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content through the loader and parses it. Network or access failures
          // come back as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller options forwarded to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream. This method makes no close call of its own, so the caller
          // keeps ownership of the stream.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream parse with caller options; ownership of the stream again stays with the
          // caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a character reader. The characters are already decoded by the time the
          // loader sees them, so the reader's own decoding determines the text.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller options; the caller still owns and closes the reader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader. Only XmlException is declared, so any read problem must
          // reach the caller wrapped in it.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds from an existing DOM node instead of from raw text, so the input is already a
          // parsed tree.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XmlBeans XMLInputStream. That stream's own XMLStreamException is
          // declared alongside XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given stream so that its events are validated against the document type as
          // they are read. It returns a new stream, not a bound object, so no document is built
          // here.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with caller options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
