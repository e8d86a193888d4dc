package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * The XML document type.
 * Elements for xml document type "deleteElementParameters".
 *
 * This is a complex XML Schema type.
 */
public interface DeleteElementParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * The schema type is resolved once, when the interface is first initialized, from the compiled
     * type system found through this interface's own class loader. If the type system or this
     * handle is missing from that loader, initialization fails and every member below becomes
     * unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DeleteElementParametersDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("deleteelementparametersdb6ddoctype");

    /**
     * Gets the "deleteElementParameters" element
     */
    DeleteElementParametersDocument.DeleteElementParameters getDeleteElementParameters();

    /**
     * Sets the "deleteElementParameters" element
     */
    void setDeleteElementParameters(DeleteElementParametersDocument.DeleteElementParameters deleteElementParameters);

    /**
     * Appends and returns a new empty "deleteElementParameters" element
     */
    DeleteElementParametersDocument.DeleteElementParameters addNewDeleteElementParameters();

    /**
     * An XML deleteElementParameters element.
     *
     * This is a complex XML Schema type.
     */
    public interface DeleteElementParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolved the same way as the document type but with its own handle. It names the
         * element's content type, not the whole document, so instances of this type hold only the
         * elementId child.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DeleteElementParameters.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("deleteelementparameterse306elemtype");

        /**
         * Gets the "elementId" element
         */
        String getElementId();

        /**
         * Gets (as xml) the "elementId" element
         */
        ElementId xgetElementId();

        /**
         * Sets the "elementId" element
         */
        void setElementId(String elementId);

        /**
         * Sets (as xml) the "elementId" element
         */
        void xsetElementId(ElementId elementId);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.DeleteElementParameters newInstance() {
              // Uses the context type loader rather than the loader that resolved the type, so the
              // thread's context class loader must be able to see the compiled schema. Passing
              // null options means the library defaults apply.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.DeleteElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.DeleteElementParameters.type, null ); }
            
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.DeleteElementParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              // The options are handed through unchanged. The result is a detached element value,
              // not one attached inside a document.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.DeleteElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.DeleteElementParameters.type, options ); }
            
            /**
             * The private constructor keeps this a holder of static methods only.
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
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument newInstance() {
          // Creates an empty document with no deleteElementParameters child yet. The child is
          // added with addNewDeleteElementParameters or setDeleteElementParameters.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The same as the no-argument form, with caller-chosen options such as a document-level
          // setting applied at creation.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // Parsing against this type makes the loader expect a deleteElementParameters document.
          // Malformed input, or input whose root does not fit the type, is reported as
          // XmlException rather than returned as null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Options can change how the text is parsed, for example whether whitespace or comments
          // are kept.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reading from the file can also fail with IOException, separate from XmlException for
          // content that does not parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The options apply to parsing only. The file is still read in full before the document
          // is returned.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The URL is opened and read here, so network or access failures surface as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same as the URL form above, with caller options for the parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream is read to produce the document. Closing it stays with the caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same stream rules as above, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // A Reader supplies characters that are already decoded, so any encoding named in the
          // XML declaration does not control decoding here.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same as the Reader form, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // The StAX reader is consumed from its current position. It declares only XmlException,
          // with no IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // The same as above, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the typed document from an existing DOM node, so the node must match this
          // document type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // The same as the node form, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Uses the library's own XMLInputStream type, not StAX, so stream errors come as that
          // library's XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // The same as above, with caller options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper that checks events against this document type as they are read,
          // rather than building a document.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap with validation against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // The same validating wrapper, with caller options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DeleteElementParametersDocument.type, options ); }
        
        /**
         * The private constructor allows static use only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
