package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlObject;

/***
 * 
 *         An XML document type.
 *         Localname: getCompatibleTemplatesResult
 *         Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetCompatibleTemplatesResultDocument
 */
public interface GetCompatibleTemplatesResultDocument extends XmlObject
{
    /**
     * A reference to the schema type for this XML type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            GetCompatibleTemplatesResultDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getcompatibletemplatesresult714adoctype");
    
    /**
     * Gets the "getCompatibleTemplatesResult" element.
     */
    GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult getGetCompatibleTemplatesResult();
    
    /**
     * Sets the "getCompatibleTemplatesResult" element.
     */
    void setGetCompatibleTemplatesResult(GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult getCompatibleTemplatesResult);
    
    /**
     * Appends and returns a new empty "getCompatibleTemplatesResult" element.
     */
    GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult addNewGetCompatibleTemplatesResult();
    
    /**
     * An XML getCompatibleTemplatesResult element.
     *
     * This is a complex type.
     */
    public interface GetCompatibleTemplatesResult extends XmlObject
    {
        /**
         * A reference to the schema type for this XML type.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                GetCompatibleTemplatesResult.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getcompatibletemplatesresulta672elemtype");
        
        /**
         * Gets array of all "templates" elements
         */
        Templates[] getTemplatesArray();
        
        /**
         * Gets ith "templates" element
         */
        Templates getTemplatesArray(int i);
        
        /**
         * Returns number of "templates" element
         */
        int sizeOfTemplatesArray();
        
        /**
         * Sets array of all "templates" element
         */
        void setTemplatesArray(Templates[] templatesArray);
        
        /**
         * Sets ith "templates" element
         */
        void setTemplatesArray(int i, Templates templates);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "templates" element
         */
        Templates insertNewTemplates(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "templates" element
         */
        Templates addNewTemplates();
        
        /**
         * Removes the ith "templates" element
         */
        void removeTemplates(int i);
        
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
             * Creates a detached, empty getCompatibleTemplatesResult element that belongs to no
             * document. The context type loader picks the schema type system visible to the
             * current thread's class loader. The type constant above is bound to the loader of
             * this interface, so the two must see the same compiled schema.
             */
            public static GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult newInstance() {
              return (GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult.type, null ); }
            
            /**
             * Same as the no-argument form, with the options applied when the store is created.
             * Passing null is the same as calling the overload without options.
             */
            public static GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesResultDocument.GetCompatibleTemplatesResult.type, options ); }
            
            /**
             * The private constructor keeps the factory a holder of static methods only.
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
         * Creates an empty document with no getCompatibleTemplatesResult root yet. Call
         * addNewGetCompatibleTemplatesResult before setting templates or error, or nothing can
         * hold them.
         */
        public static GetCompatibleTemplatesResultDocument newInstance() {
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesResultDocument.type, null ); }
        
        /**
         * Options given here shape only the new store, for example a document element or a
         * character encoding. They are not kept for later saves or validation.
         */
        public static GetCompatibleTemplatesResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static GetCompatibleTemplatesResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string against this document type. Malformed XML, or XML the loader
          // cannot match to this type, raises XmlException, and no partial document is returned.
          // Parsing checks structure only; call validate() on the result to check schema rules
          // such as whether error may appear together with templates.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static GetCompatibleTemplatesResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // A null options value behaves like the single-argument overload.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file fully. A missing or unreadable file raises IOException, and bad content
          // raises XmlException.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The options apply to this parse only. They can, for instance, set the expected
          // document type or a character encoding for the file.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and reads from it. Network and protocol failures surface as IOException.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The caller keeps ownership of the stream, which must be closed outside this method.
          // The encoding is detected from the XML declaration or the byte order mark unless
          // options set it.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only. They can override the encoding detected from the
          // byte stream.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The characters are already decoded, so any encoding in the XML declaration does not
          // change how the text is read. The caller closes the reader.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Consumes events from the reader's current position. The reader should be positioned at
          // a document or element start for this type to be recognised.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options apply to this parse only.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param node a Node from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Copies the DOM content into a new XmlBeans store. Later changes to the node are not
          // seen by the returned object.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param node a Node from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options apply to this parse only.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLInputStream API, which is why this overload throws its own
          // XMLStreamException as well as XmlException.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static GetCompatibleTemplatesResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options apply to this parse only.
          return (GetCompatibleTemplatesResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap in a validating stream */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that reading it checks each event against this document type.
          // Invalid content is reported while the stream is consumed, not at this call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetCompatibleTemplatesResultDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap in a validating stream */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options control validation of the wrapped stream, for example where errors are
          // collected.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetCompatibleTemplatesResultDocument.type, options ); }
        
        /**
         * The private constructor keeps the factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
