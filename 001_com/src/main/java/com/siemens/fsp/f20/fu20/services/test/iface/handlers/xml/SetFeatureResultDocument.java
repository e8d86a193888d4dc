/*
 * Gives typed XMLBeans access to a result document whose root SetFeatureResult element may hold
 * one Error child as a string. Error alone has isSetError and unsetError besides its getters and
 * setters, so callers can test for the child and remove it. A missing Error and one that is
 * present but empty are therefore separate states. The document interface hands out the root, and
 * the nested interface reads and writes Error as a String or as its typed wrapper. Each Factory
 * method hands the matching static type field to the context type loader to create, parse or
 * validate an instance.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface SetFeatureResultDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type of the whole result document. It is found by handle in the named type system,
     * which is loaded through this interface's class loader when the interface is first
     * initialized. Every method of the outer Factory passes this field, so the loader builds or
     * reads exactly this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SetFeatureResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("setfeatureresult9785doctype");
    
    /**
     * Gets the "SetFeatureResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult getSetFeatureResult();
    
    /**
     * Sets the "SetFeatureResult" element
     */
    void setSetFeatureResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult setFeatureResult);
    
    /**
     * Appends and returns a new empty "SetFeatureResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult addNewSetFeatureResult();
    
    /**
     * An XML SetFeatureResult(@).
     *
     * This is a complex type.
     */
    public interface SetFeatureResult extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Schema type of the root element's content, taken from the same type system under a
         * separate handle and used by the nested Factory. Since Error is the only child with an
         * isSet and unset pair, check isSetError before getError to tell a missing error from one
         * that is present.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SetFeatureResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("setfeatureresultc112elemtype");
        
        /**
         * Gets the "Error" element
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "Error" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError();
        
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
        void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error);
        
        /**
         * Unsets the "Error" element
         */
        void unsetError();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone SetFeatureResult value that starts without an Error child. It
             * becomes part of a document only when handed to setSetFeatureResult. By contrast,
             * addNewSetFeatureResult on a document creates the element already in place.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult.type, null ); }
            
            /**
             * The no-argument form passes null here, so null options give the same result as that
             * form.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.SetFeatureResult.type, options ); }
            
            /**
             * Only newInstance is offered for this element; reading one from XML goes through the
             * document Factory and getSetFeatureResult.
             */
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
         * Creates an empty result document that has no SetFeatureResult root yet. Call
         * addNewSetFeatureResult to get an element whose setError and unsetError act on this
         * document.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        
        /**
         * Same empty document, built with the caller's options; null matches the call above.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses result XML text and returns it cast to this interface. The cast works because
          // the loader was asked for exactly this type. Malformed text raises XmlException, and
          // checking the content against the schema still needs a separate validate call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        /**
         * Passes the caller's options to the loader for this parse only.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file from disk and parses it. Read failures come out as IOException, and XML
          // content problems come out as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the content behind the URL first, so the call can wait on that access before any
          // parsing happens.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input, so the encoding comes from the XML declaration or the parser's default.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input that the Reader has already decoded, so any declared encoding does not
          // affect how the text is read.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the result document from StAX XMLStreamReader events rather than from raw text.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads the result from a DOM node already held in memory.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XMLBeans XMLInputStream, whose event reading can also throw
          // XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream that checks events against the result document type as they
          // pass. No SetFeatureResultDocument object is built.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, null ); }
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options form of the validating wrapper; null behaves like the single-argument call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureResultDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
