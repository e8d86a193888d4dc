package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Document-level type wrapping a single ReplaceElementParameters root element; parse and serialize
 * through this type when whole documents are handled, and through the nested type for the element
 * content alone.
 */
public interface ReplaceElementParametersDocument extends org.apache.xmlbeans.XmlObject 
{
    /**
     * Resolved once at class load through this interface's class loader from the shared type
     * system; failure here stops class initialisation and with it both nested factories.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ReplaceElementParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("replaceelementparametersd464doctype");
    
    /**
     * Gets the "ReplaceElementParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters getReplaceElementParameters();
    
    /**
     * Sets the "ReplaceElementParameters" element
     */
    void setReplaceElementParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters replaceElementParameters);
    
    /**
     * Appends and returns a new empty "ReplaceElementParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters addNewReplaceElementParameters();
    
    /**
     * An XML ReplaceElementParameters element.
     *
     * This is a complex type.
     */
    public interface ReplaceElementParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * The nested element type resolves its own handle from the same type system, so it can
         * initialise independently of the document type.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ReplaceElementParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("replaceelementparametersc1b2elemtype");
        
        /**
         * Gets array of all "ReplacedElementId" elements
         */
        java.lang.String[] getReplacedElementIdArray();
        
        /**
         * Gets ith "ReplacedElementId" element
         */
        java.lang.String getReplacedElementIdArray(int i);
        
        /**
         * Gets (as xml) array of all "ReplacedElementId" elements
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] xgetReplacedElementIdArray();
        
        /**
         * Gets (as xml) ith "ReplacedElementId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetReplacedElementIdArray(int i);
        
        /**
         * Returns number of "ReplacedElementId" element
         */
        int sizeOfReplacedElementIdArray();
        
        /**
         * Sets array of all "ReplacedElementId" element
         */
        void setReplacedElementIdArray(java.lang.String[] replacedElementIdArray);
        
        /**
         * Sets ith "ReplacedElementId" element
         */
        void setReplacedElementIdArray(int i, java.lang.String replacedElementId);
        
        /**
         * Sets (as xml) array of all "ReplacedElementId" element
         */
        void xsetReplacedElementIdArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] replacedElementIdArray);
        
        /**
         * Sets (as xml) ith "ReplacedElementId" element
         */
        void xsetReplacedElementIdArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId replacedElementId);
        
        /**
         * Inserts the value as the ith "ReplacedElementId" element
         */
        void insertReplacedElementId(int i, java.lang.String replacedElementId);
        
        /**
         * Appends the value as the last "ReplacedElementId" element
         */
        void addReplacedElementId(java.lang.String replacedElementId);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "ReplacedElementId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId insertNewReplacedElementId(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "ReplacedElementId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId addNewReplacedElementId();
        
        /**
         * Removes the ith "ReplacedElementId" element
         */
        void removeReplacedElementId(int i);
        
        /**
         * Gets the "TemplateId" element
         */
        java.lang.String getTemplateId();
        
        /**
         * Gets (as xml) the "TemplateId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId xgetTemplateId();
        
        /**
         * Sets the "TemplateId" element
         */
        void setTemplateId(java.lang.String templateId);
        
        /**
         * Sets (as xml) the "TemplateId" element
         */
        void xsetTemplateId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId templateId);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * The nested type's Factory offers only newInstance, with no parse methods, so element
             * content is read by parsing the enclosing document and calling
             * getReplaceElementParameters.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
            
            /**
             * Same as the no-argument form with options; null options mean defaults.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument.ReplaceElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
            
            /**
             * Private constructor keeps this nested Factory a holder of static methods only.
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
         * Creates an empty document without its root element; call addNewReplaceElementParameters
         * before filling it in.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form; null options mean defaults.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Expects the full document markup with ReplaceElementParameters as the root; a
          // different root or malformed text raises XmlException or fails the cast.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file; I/O problems give IOException, content problems give
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL during the call, so it can block on the network.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads from a caller-owned stream without closing it.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters come already decoded by the Reader, so the document's encoding declaration
          // does not decode them.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parsing starts at the reader's current event, which must be the document start.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Copies from the DOM node into a new document; later edits to either one do not reach
          // the other.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Older XMLBeans stream input; its stream failures arrive as XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ReplaceElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @param xis the XMLInputStream to validate */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Checks the stream against the document type while it is read; invalid content is
          // reported during reads.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @param xis the XMLInputStream to validate */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
