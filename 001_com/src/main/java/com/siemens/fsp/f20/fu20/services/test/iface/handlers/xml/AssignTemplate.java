/*
 * Defines an XML object type that holds one template id and an ordered, repeatable list of
 * Template2Element children. Each scalar accessor comes in two forms: the plain get/set pair
 * exchanges a java.lang.String, and the xget/xset pair exchanges the schema-typed TemplateId
 * object. The Template2Element list can be read whole or by index, replaced whole or at one index,
 * grown by inserting at an index or appending, and shrunk by removing an index. Callers get
 * instances only through the nested Factory, which creates an empty instance or parses XML from
 * one of many sources. Every factory method passes the static type handle, which is resolved once
 * when the interface is initialised.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML type.
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate
 */
public interface AssignTemplate extends org.apache.xmlbeans.XmlObject
{
    /**
     * The schema type for this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" ).resolveHandle("assigntemplateff1dtype");
    
    /**
     * Gets the template id
     */
    java.lang.String getTemplateId();
    
    /**
     * Gets (as xml) the template id
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId xgetTemplateId();
    
    /**
     * Sets the template id
     */
    void setTemplateId(java.lang.String templateId);
    
    /**
     * Sets (as xml) the template id
     */
    void xsetTemplateId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId templateId);
    
    /**
     * Gets array of all Template2Element values
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element[] getTemplate2ElementArray();
    
    /**
     * Gets ith Template2Element value
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element getTemplate2ElementArray(int i);
    
    /**
     * Returns number of Template2Element values
     */
    int sizeOfTemplate2ElementArray();
    
    /**
     * Sets array of all Template2Element values
     */
    void setTemplate2ElementArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element[] template2ElementArray);
    
    /**
     * Sets ith Template2Element value
     */
    void setTemplate2ElementArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element template2Element);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith Template2Element value
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element insertNewTemplate2Element(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last Template2Element value
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element addNewTemplate2Element();
    
    /**
     * Removes the ith Template2Element value
     */
    void removeTemplate2Element(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance through the loader returned by
         * XmlBeans.getContextTypeLoader(), which is based on the current thread's context class
         * loader. The type field, in contrast, was resolved against this interface's own class
         * loader. Null options mean the library defaults. The new object starts with no template
         * id and zero Template2Element children, so sizeOfTemplate2ElementArray() returns 0 until
         * children are added.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate newInstance() {
          // The loader's method is declared to return a plain XmlObject, so the cast is needed to
          // reach the typed accessors. It matches because this interface's own type handle is the
          // one passed in.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Works like the no-argument form, but hands the caller's XmlOptions to the loader
         * unchanged. Passing null here behaves the same as calling newInstance().
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The argument is the XML text itself, not a file name or path. Text that is not
          // well-formed XML causes an XmlException instead of a partly filled object.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument string parse, with load options forwarded to the loader. For
         * example, a caller could ask the loader to strip whitespace while the text is being read.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses the named file in one call. A missing or unreadable file is reported
          // as an IOException. Content that cannot be parsed is reported as an XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument file parse, with the caller's options applied while the file
         * is loaded.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * The loader opens the URL and reads its content itself. Failures while fetching surface
         * as IOException. Malformed content surfaces as XmlException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument URL parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Takes raw bytes, so the XML parser works out the character encoding from the byte
         * content and any XML declaration. This is the form to use when the encoding is carried by
         * the document itself.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument InputStream parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Takes characters that are already decoded. Unlike the InputStream form, no
         * byte-to-character decoding happens inside the parse.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument Reader parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Builds the instance from the events of a StAX reader. IOException is not declared on
         * this method, so any problem during loading reaches the caller as an XmlException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument StAX parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Loads the content of an existing DOM node into a new typed object. Only XmlException is
         * declared, because no stream or file has to be opened.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument DOM parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Reads from the library's own XMLInputStream event stream. A stream-level failure can
         * surface as XMLStreamException, in addition to XmlException for parse problems.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument XMLInputStream parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Does not create an AssignTemplate. It returns a wrapped event stream that checks the
         * events against this type as the caller reads them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, null ); }
        
        /**
         * Same as the single-argument validating wrapper, with the caller's options passed to the
         * loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate.type, options ); }
        
        /**
         * Because Factory is also final, its static methods are the only way to use it.
         */
        private Factory() { } // No instance of this class allowed
    }
}
