/*
 * Declares the XmlBeans binding for a document whose single root element,
 * uploadSiteConfigurationParameters, holds a repeated sequence of integer panelIds children whose
 * XML type is PanelId. The outer interface exposes the document and its root; the nested interface
 * exposes the panelIds sequence both as plain ints and as typed PanelId objects. Bulk accessors
 * work on whole arrays, and indexed accessors plus insert, add and remove edit single positions in
 * order. Both nested interfaces resolve a static type from the same compiled schema type system,
 * and both Factory classes pass that type to the context type loader to create or parse instances.
 * A caller typically parses or creates a document, reaches or adds the root, and then edits
 * panelIds.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one uploadSiteConfigurationParameters element.
 *
 * This is a complex type.
 */
public interface UploadSiteConfigurationParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Schema type of the whole document, resolved by handle from the type system named by the
     * string argument through this interface's class loader. All outer Factory methods below rely
     * on it, so a failure to load that type system surfaces when this interface is first
     * initialized.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("uploadsiteconfigurationparametersa1f0doctype");
    
    /**
     * Gets the "uploadSiteConfigurationParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters getUploadSiteConfigurationParameters();
    
    /**
     * Sets the "uploadSiteConfigurationParameters" element
     */
    void setUploadSiteConfigurationParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters uploadSiteConfigurationParameters);
    
    /**
     * Appends and returns a new empty "uploadSiteConfigurationParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters addNewUploadSiteConfigurationParameters();
    
    /**
     * An XML uploadSiteConfigurationParameters.
     *
     * This is a complex type.
     */
    public interface UploadSiteConfigurationParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Schema type of the root element's content, taken from the same type system under a
         * separate handle. The int accessors and the PanelId accessors above view the same
         * children: the x-prefixed forms return the typed XML objects, while the others convert to
         * and from plain int values. Indexed methods address children by zero-based position, so
         * insertPanelIds and removePanelIds shift the positions of every later entry.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("uploadsiteconfigurationparameters048celemtype");
        
        /**
         * Gets array of all "panelIds" elements
         */
        int[] getPanelIdsArray();
        
        /**
         * Gets ith "panelIds" element
         */
        int getPanelIdsArray(int i);
        
        /**
         * Gets (as xml) array of all "panelIds" elements
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId[] xgetPanelIdsArray();
        
        /**
         * Gets (as xml) ith "panelIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId xgetPanelIdsArray(int i);
        
        /**
         * Returns number of "panelIds" element
         */
        int sizeOfPanelIdsArray();
        
        /**
         * Sets array of all "panelIds" element
         */
        void setPanelIdsArray(int[] panelIds);
        
        /**
         * Sets ith "panelIds" element
         */
        void setPanelIdsArray(int i, int panelId);
        
        /**
         * Sets (as xml) array of all "panelIds" element
         */
        void xsetPanelIdsArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId[] panelIds);
        
        /**
         * Sets (as xml) ith "panelIds" element
         */
        void xsetPanelIdsArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId panelId);
        
        /**
         * Inserts the value as the ith "panelIds" element
         */
        void insertPanelIds(int i, int panelIds);
        
        /**
         * Appends the value as the last "panelIds" element
         */
        void addPanelIds(int panelIds);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "panelIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId insertNewPanelIds(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "panelIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId addNewPanelIds();
        
        /**
         * Removes the ith "panelIds" element
         */
        void removePanelIds(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone, empty instance of the element content, with zero panelIds
             * until values are added. Null options let the loader use its defaults, and the cast
             * narrows the XmlObject the loader returns.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument form, but the caller's options go to the loader unchanged.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument.UploadSiteConfigurationParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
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
         * Creates a new, empty document through the context type loader. That loader follows the
         * calling thread's context class loader, so the thread's class loader must be able to see
         * the compiled schema as well as the class loader of this interface.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Options variant of document creation: the caller's options replace the null passed
         * above.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string against the document type with default options. Parse errors surface
          // as XmlException, and the loader's XmlObject result is cast to this interface.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with caller options forwarded in place of null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the named file. Read failures raise IOException and XML problems
          // raise XmlException, so callers can tell the two apart.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the URL's content and parses it. Retrieval failures come back as
          // IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream. No close call is made here, so the stream stays the
          // caller's to close after the call returns or throws.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream parse with caller options; the caller still owns the stream.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from already-decoded characters, so the reader's decoding, not any encoding
          // named inside the XML, decides the text.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller options; closing the reader remains the caller's job.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader. Only XmlException is declared, so read problems must reach
          // the caller in that form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds from an existing DOM node, so no text parsing of raw input takes place.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from an XmlBeans XMLInputStream, which adds its own XMLStreamException to the
          // declared exceptions.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with caller options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a new stream that validates events against the document type while they are
          // read. Nothing is bound into a document by this call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with caller options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
