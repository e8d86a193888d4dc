/*
 * Gives typed XmlBeans access to an XML document whose root is a getCompatibleTemplatesParameters
 * element. That element carries one replacedElementId value, read and written either as a String
 * or as an ElementId XML object. Each interface's static type field resolves its schema type
 * through its own class loader from a shared compiled type system. The Factory classes pass those
 * types to the context type loader. A caller builds or parses the document, obtains the element,
 * and sets or reads replacedElementId.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one getCompatibleTemplatesParameters element.
 */
public interface GetCompatibleTemplatesParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Document-level schema type resolved when the interface initialises. The outer Factory's
     * creation, parse and validating-stream methods all pass this value, so results are typed as
     * this whole document.
     */
    static final public org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetCompatibleTemplatesParametersDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getcompatibletemplatesparameters0d1ddoctype");
    
    /**
     * Gets the "getCompatibleTemplatesParameters" element
     */
    GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters getGetCompatibleTemplatesParameters();
    
    /**
     * Sets the "getCompatibleTemplatesParameters" element
     */
    void setGetCompatibleTemplatesParameters(GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters getCompatibleTemplatesParameters);
    
    /**
     * Appends and returns a new empty "getCompatibleTemplatesParameters" element
     */
    GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters addNewGetCompatibleTemplatesParameters();
    
    /**
     * An XML getCompatibleTemplatesParameters element.
     */
    public interface GetCompatibleTemplatesParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Element content type, from the same type system as the document type. The interface
         * offers only get and set pairs for replacedElementId, with no isSet or unset methods.
         * Code that needs to drop or test for the field must therefore work through the general
         * XmlObject API.
         */
        static final public org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getcompatibletemplatesparameters4212elemtype");
        
        /**
         * Gets the "replacedElementId" element
         */
        java.lang.String getReplacedElementId();
        
        /**
         * Gets (as xml) the "replacedElementId" element
         */
        ElementId xgetReplacedElementId();
        
        /**
         * Sets the "replacedElementId" element
         */
        void setReplacedElementId(java.lang.String replacedElementId);
        
        /**
         * Sets (as xml) the "replacedElementId" element
         */
        void xsetReplacedElementId(ElementId replacedElementId);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Returns a detached, empty element made by the context type loader. replacedElementId
             * is not filled until one of its setters is called.
             */
            public static GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters newInstance() {
              return (GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters.type, null ); }
            
            /**
             * Forwards the caller's options to the loader. The other overload passes null here, so
             * null options give the same result.
             */
            public static GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesParametersDocument.GetCompatibleTemplatesParameters.type, options ); }
            
            /**
             * Prevents instances so the Factory serves only as static methods.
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
         * Creates an empty document without the getCompatibleTemplatesParameters root.
         * addNewGetCompatibleTemplatesParameters or the setter must add it before
         * replacedElementId can be written.
         */
        public static GetCompatibleTemplatesParametersDocument newInstance() {
          return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesParametersDocument.type, null ); }
        
        /**
         * Same as the no-argument form, with options passed through to the loader.
         */
        public static GetCompatibleTemplatesParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static GetCompatibleTemplatesParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException 
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GetCompatibleTemplatesParametersDocument.type, null ); }
        /**
         * Parses XML text as this document type with caller options. Every parse overload here
         * follows the same shape, varying only in input source and options, and malformed input
         * raises XmlException.
         */
        public static GetCompatibleTemplatesParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static GetCompatibleTemplatesParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GetCompatibleTemplatesParametersDocument.type, null ); }
        /**
         * Loads the file by path. Problems opening or reading it appear as IOException, separate
         * from XML errors.
         */
        public static GetCompatibleTemplatesParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Retrieves the content from the URL first, so access failures surface as IOException.
         */
        public static GetCompatibleTemplatesParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GetCompatibleTemplatesParametersDocument.type, null ); }
        public static GetCompatibleTemplatesParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Reads raw bytes and leaves detecting the character encoding to the XML parser.
         */
        public static GetCompatibleTemplatesParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GetCompatibleTemplatesParametersDocument.type, null ); }
        /**
         * Byte-stream parse with caller options.
         */
        public static GetCompatibleTemplatesParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Reads already-decoded characters, so the caller's Reader decides the text encoding.
         */
        public static GetCompatibleTemplatesParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GetCompatibleTemplatesParametersDocument.type, null ); }
        public static GetCompatibleTemplatesParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Consumes events from a StAX reader positioned by the caller. Only XmlException can
         * result.
         */
        public static GetCompatibleTemplatesParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GetCompatibleTemplatesParametersDocument.type, null ); }
        public static GetCompatibleTemplatesParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Converts an existing DOM node into this typed document without serializing it to text
         * first.
         */
        public static GetCompatibleTemplatesParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GetCompatibleTemplatesParametersDocument.type, null ); }
        public static GetCompatibleTemplatesParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
          { return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Parses from XmlBeans' own XMLInputStream. Stream failures are reported as that package's
         * XMLStreamException.
         */
        public static GetCompatibleTemplatesParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GetCompatibleTemplatesParametersDocument.type, null ); }
        
        public static GetCompatibleTemplatesParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetCompatibleTemplatesParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * Returns a wrapper around the event stream that validates events against the document
         * type as they are read. No document object is produced.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetCompatibleTemplatesParametersDocument.type, null ); }
        
        /**
         * Options variant of the validating wrapper, with options forwarded unchanged.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetCompatibleTemplatesParametersDocument.type, options ); }
        
        /**
         * The private constructor blocks instances, matching the inner Factory.
         */
        private Factory() { } // No instance of this class allowed
    }
}
