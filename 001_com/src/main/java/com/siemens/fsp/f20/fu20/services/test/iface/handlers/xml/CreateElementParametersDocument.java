/*
 * Models an XML document whose root element, createElementParameters, carries three children:
 * ownerId typed by ElementId, templateId typed by TemplateId and count typed by Count. The outer
 * interface reaches the root through get, set and addNew methods. The nested
 * CreateElementParameters interface reads and writes each child either as a plain Java value or,
 * through the x-prefixed methods, as its schema-typed object. Whole documents come from the outer
 * Factory, by newInstance or by parsing text, files, URLs, streams, readers, StAX, DOM or the
 * older XMLInputStream, while the nested Factory only makes detached element content. A document
 * built in code goes newInstance, then addNewCreateElementParameters, then the three setters on
 * the returned element.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one createElementParameters element.
 *
 * This is a complex type.
 */
public interface CreateElementParametersDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, when the interface is first initialized, from the same type system name as
     * Contact and Count. This is the document type, distinct from the element content type on the
     * nested interface. The outer Factory passes this one, so whatever it creates or parses is a
     * whole document rather than bare element content.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CreateElementParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createelementparameters1c7edoctype");
    
    /**
     * Gets the "createElementParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters getCreateElementParameters();
    
    /**
     * Sets the "createElementParameters" element
     */
    void setCreateElementParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters createElementParameters);
    
    /**
     * Appends and returns a new empty "createElementParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters addNewCreateElementParameters();
    
    /**
     * An XML createElementParameters element.
     *
     * This is a complex type.
     */
    public interface CreateElementParameters extends org.apache.xmlbeans.XmlObject {
        /**
         * This is the type of the element content, resolved separately from the document type
         * above, and objects made with it have no enclosing document. The accessors below come in
         * pairs: getOwnerId, getTemplateId and getCount return plain Java values, while the
         * x-prefixed forms return or take the schema-typed ElementId, TemplateId and Count
         * objects. getCount returns a primitive int, so it cannot signal anything with null; use
         * xgetCount to work with the Count object itself.
         */
        org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(CreateElementParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createelementparameters41e8elemtype");
        
        /**
         * Gets the "ownerId" element
         */
        java.lang.String getOwnerId();
        
        /**
         * Gets (as xml) the "ownerId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetOwnerId();
        
        /**
         * Sets the "ownerId" element
         */
        void setOwnerId(java.lang.String ownerId);
        
        /**
         * Sets (as xml) the "ownerId" element
         */
        void xsetOwnerId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId ownerId);
        
        /**
         * Gets the "templateId" element
         */
        java.lang.String getTemplateId();
        
        /**
         * Gets (as xml) the "templateId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId xgetTemplateId();
        
        /**
         * Sets the "templateId" element
         */
        void setTemplateId(java.lang.String templateId);
        
        /**
         * Sets (as xml) the "templateId" element
         */
        void xsetTemplateId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId templateId);
        
        /**
         * Gets the "count" element
         */
        int getCount();
        
        /**
         * Gets (as xml) the "count" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count xgetCount();
        
        /**
         * Sets the "count" element
         */
        void setCount(int count);
        
        /**
         * Sets (as xml) the "count" element
         */
        void xsetCount(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count count);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory {
            /**
             * Creates a detached, empty element content object through the context type loader.
             * This Factory offers no parse methods, so content read from XML is reached by parsing
             * the whole document and calling getCreateElementParameters. An object made here is
             * placed into a document by passing it to setCreateElementParameters.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters newInstance() {
              // The cast is needed because the loader returns a general XmlObject; it relies on
              // the type argument being this element's own schema type.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters.type, null ); }
            
            /**
             * Works like the no-argument form, with options reaching the loader in place of null.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.CreateElementParameters.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        /**
         * Creates an empty document with no root element yet. Call the child setters on the
         * element returned by addNewCreateElementParameters, or read the element back with
         * getCreateElementParameters after setCreateElementParameters.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        /**
         * Options variant of the empty-document constructor; the same call order applies
         * afterwards.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a whole XML document as this document type, so the root is expected to be
          // createElementParameters. The children are not checked against ElementId, TemplateId or
          // Count until validate() is called on the result.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Malformed input ends in XmlException; options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file may fail before parsing starts, hence the IOException that the
          // String, StAX and DOM forms do not declare.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        /**
         * File form with options; everything else matches the plain File overload.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader fetches the document through the URL, so connection or read errors arrive
          // as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        /**
         * URL form with the caller's options in place of null.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes raw bytes and leaves character decoding to the XML parser, which reads the
          // encoding from the document itself.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream form with options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes decoded characters, so the encoding in the XML declaration has no effect on
          // reading.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader form with options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader the caller already holds; only XmlException is declared.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX form with the caller's options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @deprecated {@link javax.xml.stream.XMLStreamReader} */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Takes the deprecated route through the library's older XMLInputStream API, which adds
          // that API's XMLStreamException to the possible failures.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        /** @deprecated {@link javax.xml.stream.XMLStreamReader} */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream form with options forwarded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the document from an in-memory DOM node, so no text decoding happens.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM form with options passed through.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns no document object. It wraps xis in a stream that is validated against the
          // document type as the caller reads its events.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Applies the same wrapping with the caller's options forwarded.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateElementParametersDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
