/*
 * Maps a document whose root is a single InitializeStationParameters element, carrying a PanelId,
 * onto XMLBeans objects so it can be read from and written to XML. The outer interface stands for
 * the whole document and reaches its root through the get, set and addNew accessors. The nested
 * interface exposes PanelId both as a plain int and as the PanelId schema value. Each interface
 * has its own static SchemaType from the same type system, and each has a Factory bound to that
 * type. To read, call the outer Factory.parse, then getInitializeStationParameters, then
 * getPanelId. To build, call the outer Factory.newInstance, then
 * addNewInitializeStationParameters, then setPanelId.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one InitializeStationParameters element.
 *
 * This is a complex type.
 */
public interface InitializeStationParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Handle of the document type, the one whose child is the root element. It differs from the
     * element's own type below, so XML that includes the root element is read through this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(InitializeStationParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("initializestationparameters105adoctype");
    
    /**
     * Gets the "InitializeStationParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters getInitializeStationParameters();
    
    /**
     * Sets the "InitializeStationParameters" element
     */
    void setInitializeStationParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters initializeStationParameters);
    
    /**
     * Appends and returns a new empty "InitializeStationParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters addNewInitializeStationParameters();
    
    /**
     * An XML InitializeStationParameters element.
     *
     * This is a complex type.
     */
    public interface InitializeStationParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Type of the root element itself, resolved from the same type system as the document
         * type. Inside this interface, `type` names this field and hides the outer one, and the
         * nested Factory below depends on that.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(InitializeStationParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("initializestationparametersb420elemtype");
        
        /**
         * Gets the "PanelId" element
         */
        int getPanelId();
        
        /**
         * Gets (as xml) the "PanelId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId xgetPanelId();
        
        /**
         * Sets the "PanelId" element
         */
        void setPanelId(int panelId);
        
        /**
         * Sets (as xml) the "PanelId" element
         */
        void xsetPanelId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelId panelId);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Returns a fresh element value that belongs to no document. It can be handed to
             * setInitializeStationParameters to become a document's root.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters newInstance() {
              // `type` here is InitializeStationParameters.type, so the result is an element
              // value, not a document.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as newInstance() but with caller-chosen options instead of the defaults
             * selected by null.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument.InitializeStationParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * This factory has only newInstance and no parse, so XML text is read through the
             * document Factory and the element is taken from the result.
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
         * Creates an empty document that holds no root element yet.
         * addNewInitializeStationParameters or setInitializeStationParameters puts one in.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument newInstance() {
          // `type` resolves to the document type here, because the nested interface's field is not
          // in scope in this class.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance() but with caller-supplied options.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as a whole document, root element included. Text that cannot be read
          // as XML of this type raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Each options overload in this factory differs from its partner only in passing options
          // where the other passes null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Problems opening or reading the file come as IOException, problems with its XML as
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The URL's content is fetched before parsing, so connection failures also show up as
         * IOException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Parses raw bytes and leaves character decoding to the XML parser.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Reads characters the Reader has already decoded.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Starts from the StAX reader's current position. No IOException is declared for this
         * source.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the document from an existing DOM node rather than from serialized text.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Reads events from the XMLBeans input stream, whose XMLStreamException may be thrown
         * besides XmlException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.InitializeStationParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Builds no document object. It wraps xis so that the events it yields are checked against
         * the document type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
