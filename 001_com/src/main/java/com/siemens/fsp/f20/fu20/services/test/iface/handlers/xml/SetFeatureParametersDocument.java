/*
 * Gives typed XMLBeans access to a document whose root SetFeatureParameters element holds three
 * string children: ElementId, FeatureName and Value. The outer interface stands for the whole
 * document and hands out the root element. The nested interface reads and writes each child either
 * as a plain String or, through the x-prefixed accessors, as its schema-typed wrapper. Each
 * interface is bound to a compiled schema type by its static type field. Every Factory method
 * passes that field to the context type loader, which does the actual creating, parsing or
 * validating.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface SetFeatureParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type of the whole document, resolved once when the interface is initialized. The type
     * system is loaded by name through this interface's own class loader, and the document type is
     * picked out of it by handle. The Factory methods below get their loader from the current
     * thread's context instead of from this class loader.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SetFeatureParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("setfeatureparameters9dd8doctype");
    
    /**
     * Gets the "SetFeatureParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters getSetFeatureParameters();
    
    /**
     * Sets the "SetFeatureParameters" element
     */
    void setSetFeatureParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters setFeatureParameters);
    
    /**
     * Appends and returns a new empty "SetFeatureParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters addNewSetFeatureParameters();
    
    /**
     * An XML SetFeatureParameters(@).
     *
     * This is a complex type.
     */
    public interface SetFeatureParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Schema type of the root element's content. It comes from the same named type system as
         * the document type, under a different handle, and the nested Factory uses it to build
         * bare element values. The three children that follow offer get, xget, set and xset only,
         * with no isSet or unset pair such as the Error child of the result document has.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SetFeatureParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("setfeatureparameters1db2elemtype");
        
        /**
         * Gets the "ElementId" element
         */
        java.lang.String getElementId();
        
        /**
         * Gets (as xml) the "ElementId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetElementId();
        
        /**
         * Sets the "ElementId" element
         */
        void setElementId(java.lang.String elementId);
        
        /**
         * Sets (as xml) the "ElementId" element
         */
        void xsetElementId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId elementId);
        
        /**
         * Gets the "FeatureName" element
         */
        java.lang.String getFeatureName();
        
        /**
         * Gets (as xml) the "FeatureName" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FeatureName xgetFeatureName();
        
        /**
         * Sets the "FeatureName" element
         */
        void setFeatureName(java.lang.String featureName);
        
        /**
         * Sets (as xml) the "FeatureName" element
         */
        void xsetFeatureName(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.FeatureName featureName);
        
        /**
         * Gets the "Value" element
         */
        java.lang.String getValue();
        
        /**
         * Gets (as xml) the "Value" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value xgetValue();
        
        /**
         * Sets the "Value" element
         */
        void setValue(java.lang.String value);
        
        /**
         * Sets (as xml) the "Value" element
         */
        void xsetValue(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value value);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a detached SetFeatureParameters value with default options, outside any
             * document. To place it in a document, pass it to setSetFeatureParameters; otherwise
             * call addNewSetFeatureParameters on a document, which creates the child in place.
             * This Factory offers only newInstance, so reading this element from XML goes through
             * the document Factory's parse methods and then getSetFeatureParameters.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters.type, null ); }
            
            /**
             * Forwards the given options to the loader. Because the no-argument form passes null,
             * calling this with null gives exactly that form's result.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.SetFeatureParameters.type, options ); }
            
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
         * Creates an empty document of this type with default options. The root element still has
         * to be added, with addNewSetFeatureParameters or setSetFeatureParameters, before the
         * ElementId, FeatureName and Value setters can be reached.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        
        /**
         * Options form of the empty-document factory; null options make it identical to the call
         * above.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text into this document type. The loader is told which type to expect,
          // which is what lets the result be cast to this interface. Text that is not well-formed
          // XML surfaces as XmlException. Parsing is not full schema validation, so call validate
          // on the result when the content must be checked against the schema.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        /**
         * The options are forwarded unchanged and affect only this call; null behaves like the
         * single-argument form.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the given file. A failure to read it comes out as IOException, and
          // problems with its XML content come out as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        /**
         * Same file parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Fetches the content behind the URL before parsing, so the call can block on whatever
         * access that URL's scheme needs.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Parses raw bytes, so the character encoding is taken from the XML declaration or the
         * parser's default rather than chosen by the caller.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Parses from a character stream. The Reader has already decoded the text, so an encoding
         * named in the XML declaration does not change how the characters are read.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Builds the document from the events a StAX XMLStreamReader delivers, instead of from raw
         * text.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Loads the document from an existing DOM node, for XML that is already held as a DOM tree
         * rather than as text.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Parses from the XMLBeans XMLInputStream event stream. Reading those events can also
         * raise XMLStreamException, which is why this overload declares it.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        /**
         * Wraps the given XMLInputStream in one that checks its events against this document type
         * as they are read. It returns a stream, not a parsed SetFeatureParametersDocument.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, null ); }
        /**
         * Options variant of the validating wrapper; null matches the one-argument version.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SetFeatureParametersDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
