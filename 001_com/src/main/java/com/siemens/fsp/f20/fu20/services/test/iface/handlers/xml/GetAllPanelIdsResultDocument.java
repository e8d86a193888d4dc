/*
 * Gives typed XmlBeans access to an XML document whose root is a getAllPanelIdsResult element.
 * That element holds an ordered, repeatable list of integer panelId values and an optional Error
 * string. Each interface's static type field binds it to a schema type resolved from a compiled
 * type system through that interface's class loader. The nested Factory classes hand those types
 * to the context type loader to create or parse instances. A caller creates or parses a document,
 * reaches the inner element through its getter or addNew method, and then reads or edits the
 * panelId entries and the Error.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one getAllPanelIdsResult element.
 */
public interface GetAllPanelIdsResultDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialised, from the type system named here, looked up
     * through this interface's class loader. Every Factory call in the outer Factory passes this
     * value, so the loader builds or parses objects as this document type rather than as the inner
     * element type.
     */
    static final public org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetAllPanelIdsResultDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getallpanelidsresult503adoctype");
    
    /**
     * Gets the "getAllPanelIdsResult" element
     */
    GetAllPanelIdsResultDocument.GetAllPanelIdsResult getGetAllPanelIdsResult();
    
    /**
     * Sets the "getAllPanelIdsResult" element
     */
    void setGetAllPanelIdsResult(GetAllPanelIdsResultDocument.GetAllPanelIdsResult getAllPanelIdsResult);
    
    /**
     * Appends and returns a new empty "getAllPanelIdsResult" element
     */
    GetAllPanelIdsResultDocument.GetAllPanelIdsResult addNewGetAllPanelIdsResult();
    
    /**
     * An XML getAllPanelIdsResult element.
     */
    public interface GetAllPanelIdsResult extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Inner element type, taken from the same type system as the document type. The inner
         * Factory uses it, so its instances hold element content rather than a whole document. The
         * plain accessors work on int and String values, and the x-prefixed ones work on PanelId
         * and Error XML objects. Index arguments count panelId children from zero in document
         * order; size is given by sizeOfPanelIdArray.
         */
        static final public org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetAllPanelIdsResultDocument.GetAllPanelIdsResult.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getallpanelidsresult8f72elemtype");
        
        /**
         * Gets array of all "panelId" elements
         */
        int[] getPanelIdArray();
        
        /**
         * Gets ith "panelId" element
         */
        int getPanelIdArray(int i);
        
        /**
         * Gets (as xml) array of all "panelId" elements
         */
        PanelId[] xgetPanelIdArray();
        
        /**
         * Gets (as xml) ith "panelId" element
         */
        PanelId xgetPanelIdArray(int i);
        
        /**
         * Returns number of "panelId" element
         */
        int sizeOfPanelIdArray();
        
        /**
         * Sets array of all "panelId" element
         */
        void setPanelIdArray(int[] panelIdArray);
        
        /**
         * Sets ith "panelId" element
         */
        void setPanelIdArray(int i, int panelId);
        
        /**
         * Sets (as xml) array of all "panelId" element
         */
        void xsetPanelIdArray(PanelId[] panelIdArray);
        
        /**
         * Sets (as xml) ith "panelId" element
         */
        void xsetPanelIdArray(int i, PanelId panelId);
        
        /**
         * Inserts the value as the ith "panelId" element
         */
        void insertPanelId(int i, int panelId);
        
        /**
         * Appends the value as the last "panelId" element
         */
        void addPanelId(int panelId);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "panelId" element
         */
        PanelId insertNewPanelId(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "panelId" element
         */
        PanelId addNewPanelId();
        
        /**
         * Removes the ith "panelId" element
         */
        void removePanelId(int i);
        
        /**
         * Gets the "Error" element
         */
        String getError();
        
        /**
         * Gets (as xml) the "Error" element
         */
        Error xgetError();
        
        /**
         * True if has "Error" element
         */
        boolean isSetError();
        
        /**
         * Sets the "Error" element
         */
        void setError(String error);
        
        /**
         * Sets (as xml) the "Error" element
         */
        void xsetError(Error error);
        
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
             * Builds a detached, empty inner element with no panelId children and no Error. It
             * uses the loader for the current thread's context class loader, not this interface's
             * loader.
             */
            public static GetAllPanelIdsResultDocument.GetAllPanelIdsResult newInstance() {
              return (GetAllPanelIdsResultDocument.GetAllPanelIdsResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetAllPanelIdsResultDocument.GetAllPanelIdsResult.type, null ); }
            
            /**
             * Same as the no-argument form, except the options are forwarded. The other overload
             * passes null here, so null options behave exactly like it.
             */
            public static GetAllPanelIdsResultDocument.GetAllPanelIdsResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (GetAllPanelIdsResultDocument.GetAllPanelIdsResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetAllPanelIdsResultDocument.GetAllPanelIdsResult.type, options ); }
            
            /**
             * The private constructor keeps this class a holder of static creation methods only.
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
         * Creates an empty document that has no getAllPanelIdsResult root yet. Call
         * addNewGetAllPanelIdsResult or setGetAllPanelIdsResult before expecting an element to
         * read or fill.
         */
        public static GetAllPanelIdsResultDocument newInstance() {
          return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetAllPanelIdsResultDocument.type, null ); }
        
        /**
         * Options variant of the empty-document factory. The single-argument overload passes null
         * for options.
         */
        public static GetAllPanelIdsResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( GetAllPanelIdsResultDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static GetAllPanelIdsResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException 
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GetAllPanelIdsResultDocument.type, null ); }
        /**
         * Parses XML text as this document type. Each parse overload below differs only in its
         * input source and in whether options are supplied, and each single-argument form passes
         * null options. Malformed input is reported as XmlException.
         */
        public static GetAllPanelIdsResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, GetAllPanelIdsResultDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static GetAllPanelIdsResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GetAllPanelIdsResultDocument.type, null ); }
        /**
         * Reads the file through the loader, so failures opening or reading it surface as
         * IOException alongside XmlException.
         */
        public static GetAllPanelIdsResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Content is fetched from the URL, so failures reaching or reading it surface as
         * IOException.
         */
        public static GetAllPanelIdsResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GetAllPanelIdsResultDocument.type, null ); }
        public static GetAllPanelIdsResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Takes raw bytes, so the XML parser rather than the caller determines the character
         * encoding.
         */
        public static GetAllPanelIdsResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GetAllPanelIdsResultDocument.type, null ); }
        public static GetAllPanelIdsResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Takes characters that the caller has already decoded, so any encoding named inside the
         * XML does not change how the text is read.
         */
        public static GetAllPanelIdsResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GetAllPanelIdsResultDocument.type, null ); }
        public static GetAllPanelIdsResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Builds from a StAX reader. Only XmlException is declared, with no IOException.
         */
        public static GetAllPanelIdsResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GetAllPanelIdsResultDocument.type, null ); }
        public static GetAllPanelIdsResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException 
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Builds from an existing in-memory DOM node instead of reading serialized text.
         */
        public static GetAllPanelIdsResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GetAllPanelIdsResultDocument.type, null ); }
        public static GetAllPanelIdsResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
          { return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Accepts XmlBeans' own XMLInputStream event stream. Stream-level errors come out as that
         * package's XMLStreamException.
         */
        public static GetAllPanelIdsResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GetAllPanelIdsResultDocument.type, null ); }
        
        public static GetAllPanelIdsResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetAllPanelIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Wraps the given event stream so that events read through the returned stream are
         * validated against the document type. No document object is built here.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetAllPanelIdsResultDocument.type, null ); }
        
        /**
         * Options variant of the validating wrapper.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException { 
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetAllPanelIdsResultDocument.type, options ); }
        
        /**
         * Cannot be instantiated, like the inner Factory.
         */
        private Factory() { } // No instance of this class allowed
    }
}
