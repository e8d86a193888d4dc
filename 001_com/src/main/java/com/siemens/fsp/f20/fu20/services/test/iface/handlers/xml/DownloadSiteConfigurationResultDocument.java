package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 * This is a(n) "DownloadSiteConfigurationResult" element.
 *
 * This is a complex type.
 */
public interface DownloadSiteConfigurationResultDocument
    extends org.apache.xmlbeans.XmlObject
{
    /**
     * The type is resolved once, when the interface is first loaded, from the compiled schema type
     * system found through this interface's own class loader. The system name and the handle must
     * match the compiled schema resources on that loader; if they are out of step, initialising
     * this interface fails and every use of the type fails with it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("downloadsiteconfigurationresult3ae4doctype");

    /**
     * Gets the "DownloadSiteConfigurationResult" element
     */
    DownloadSiteConfigurationResult getDownloadSiteConfigurationResult();

    /**
     * Sets the "DownloadSiteConfigurationResult" element
     */
    void setDownloadSiteConfigurationResult(DownloadSiteConfigurationResult downloadSiteConfigurationResult);

    /**
     * Appends and returns a new empty "DownloadSiteConfigurationResult" element
     */
    DownloadSiteConfigurationResult addNewDownloadSiteConfigurationResult();

    /**
     * An XML DownloadSiteConfigurationResult element.
     *
     * This is a complex type.
     */
    public interface DownloadSiteConfigurationResult
        extends org.apache.xmlbeans.XmlObject
    {
        /**
         * This is the anonymous complex type of the element itself, resolved through the same type
         * system as the document type. It is kept separate from the document type, so an instance
         * of one cannot stand in for the other when creating or parsing.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("downloadsiteconfigurationresult8c34elemtype");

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
             * Creates a detached, empty instance of the inner element type through the context
             * type loader, with no options. The new instance is not attached to any document, so
             * adding it to a document is left to the caller.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult.type, null ); }

            /**
             * Same as the no-argument form, but passes the given options to the loader; a null
             * value is passed on to the loader unchanged.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult newInstance( org.apache.xmlbeans.XmlOptions options ) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.DownloadSiteConfigurationResult.type, options ); }

            /**
             * The private constructor keeps the factory to its static methods alone.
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
         * Creates an empty document of this type. The root element is not added here; call
         * addNewDownloadSiteConfigurationResult or setDownloadSiteConfigurationResult to give it
         * content.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /**
         * Same as the no-argument form, but passes the given options to the loader when the empty
         * document is created.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // The string is parsed as XML markup, not used as the text value, and the result is cast
          // to this document type. The type is passed as the expected type, so input that does not
          // fit is reported through XmlException and never reaches the cast.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the single-argument string parse, with the options passed to the parser; for
          // example, they can change how the expected type is checked.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads and parses the whole file in one call. A read error is thrown as IOException,
          // and XML that is malformed or of the wrong type is thrown as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the file parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opens and reads the URL through the loader; failing to connect or read is reported as
          // IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the URL parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Consumes the stream as a whole XML document. Closing the stream afterwards is left to
          // the caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the stream parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads characters from the reader, so decoding from bytes has already happened before
          // this call. Closing the reader is left to the caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the reader parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param sr an XMLStreamReader to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the instance from the events of a StAX reader, starting at the reader's current
          // position.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param sr an XMLStreamReader to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the StAX parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param node a DOM Node to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the instance from a DOM node; the node is read as the source and is not itself
          // returned.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param node a DOM Node to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the DOM parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param xis an XMLInputStream to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Parses from an XmlBeans XMLInputStream; stream failures are thrown as
          // XMLStreamException, separately from XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param xis an XMLInputStream to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the XMLInputStream parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /** @param xis an XMLInputStream to wrap in a stream validating against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapping stream that checks events against this document type as they are
          // read; it does not build an instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, null ); }

        /** @param xis an XMLInputStream to wrap in a stream validating against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the validating wrapper above, with options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationResultDocument.type, options ); }

        /**
         * The private constructor keeps the factory to its static methods alone.
         */
        private Factory() { } // No instance of this class allowed
    }
}
