package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * The XML document type.
 * Elements for xml document type "deleteElementResult".
 *
 * This is a complex XML Schema type.
 */
public interface DeleteElementResultDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once from the same compiled type system as the parameters types, through this
     * interface's class loader, using the result-document handle.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DeleteElementResultDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("deleteelementresulte79adoctype");

    /**
     * Gets the "deleteElementResult" element
     */
    DeleteElementResultDocument.DeleteElementResult getDeleteElementResult();

    /**
     * Sets the "deleteElementResult" element
     */
    void setDeleteElementResult(DeleteElementResultDocument.DeleteElementResult deleteElementResult);

    /**
     * Appends and returns a new empty "deleteElementResult" element
     */
    DeleteElementResultDocument.DeleteElementResult addNewDeleteElementResult();

    /**
     * An XML deleteElementResult element.
     *
     * This is a complex XML Schema type.
     */
    public interface DeleteElementResult extends org.apache.xmlbeans.XmlObject
    {
        /**
         * The element content type. Its only child is error, which is optional, as isSetError and
         * unsetError show.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DeleteElementResult.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("deleteelementresult67a0elemtype");

        /**
         * Gets the "error" element
         */
        String getError();

        /**
         * Gets (as xml) the "error" element
         */
        Error xgetError();

        /**
         * True if has "error" element
         */
        boolean isSetError();

        /**
         * Sets the "error" element
         */
        void setError(String error);

        /**
         * Sets (as xml) the "error" element
         */
        void xsetError(Error error);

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
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.DeleteElementResult newInstance() {
              // Needs the context class loader to see the compiled schema. Null options means the
              // defaults apply.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.DeleteElementResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.DeleteElementResult.type, null ); }
            
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.DeleteElementResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              // The options are passed through unchanged. The result is a detached element value.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.DeleteElementResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.DeleteElementResult.type, options ); }
            
            /**
             * The private constructor allows static use only.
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
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument newInstance() {
          // Creates an empty document with no deleteElementResult child until one is added or set.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The same as above, with caller options applied at creation.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // Parsing against this type means input whose root does not fit raises XmlException, so
          // a bad parse never returns null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // The same as above, with caller options for the parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // IOException covers file access, and XmlException covers content that does not parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same as the file form, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The URL is opened and read here, so access failures surface as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same as the URL form, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Closing the stream is left to the caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same as above, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The characters are already decoded, so the XML declaration's encoding does not control
          // decoding.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same as the Reader form, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Consumes the StAX reader from its current position and declares only XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // The same as above, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // The DOM node must match the result document type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // The same as the node form, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Uses the library's own stream type, so its stream errors are that library's
          // XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // The same as above, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Wraps the stream so that events are checked against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // The same validating wrapper, with caller options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementResultDocument.type, options ); }
        
        /**
         * The private constructor allows static use only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
