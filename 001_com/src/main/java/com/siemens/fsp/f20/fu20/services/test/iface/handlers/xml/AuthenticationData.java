/*
 * Defines an XML object type that holds a username and a password, with no repeating children.
 * Each field comes in two forms: the get/set pair exchanges a java.lang.String, and the xget/xset
 * pair exchanges the schema-typed UserName or Password object. The nested Factory is the only way
 * to obtain instances. It either creates an empty object or parses XML from strings, files, URLs,
 * streams, readers, StAX readers, DOM nodes or XMLInputStreams. Every factory method passes the
 * static type handle, which ties the result to this schema type.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML type.
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData
 */
public interface AuthenticationData extends org.apache.xmlbeans.XmlObject
{
    /**
     * The schema type for this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" ).resolveHandle("authenticationdata4304type");
    
    /**
     * Gets the username
     */
    java.lang.String getUsername();
    
    /**
     * Gets (as xml) the username
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName xgetUsername();
    
    /**
     * Sets the username
     */
    void setUsername(java.lang.String username);
    
    /**
     * Sets (as xml) the username
     */
    void xsetUsername(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName username);
    
    /**
     * Gets the password
     */
    java.lang.String getPassword();
    
    /**
     * Gets (as xml) the password
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password xgetPassword();
    
    /**
     * Sets the password
     */
    void setPassword(java.lang.String password);
    
    /**
     * Sets (as xml) the password
     */
    void xsetPassword(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password password);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance through the thread-context type loader, using default options.
         * Until they are set, neither the username nor the password holds a value.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData newInstance() {
          // The loader returns a plain XmlObject, so the cast is needed to reach the username and
          // password accessors. It matches because this interface's type handle is the one passed
          // in.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Works like newInstance(), but forwards the caller's XmlOptions to the loader. A null
         * argument gives the same result as the no-argument form.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string must contain the XML markup itself, not a location to read from. Text that
          // is not well-formed XML raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument string parse, with the caller's load options applied.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and parses the given file in one call. Unreadable files raise IOException, and
          // unparseable content raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument file parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader fetches the URL content itself. Transport or read failures surface as
          // IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument URL parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The input is bytes, so the parser decides the character encoding from the content and
          // any XML declaration.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument InputStream parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The input is already-decoded characters, so no byte decoding takes place inside this
          // parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument Reader parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the object from StAX reader events. Only XmlException is declared, so read
          // problems reach the caller in that form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument StAX parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads an existing DOM node's content into a new typed object. No I/O exception is
          // declared for this source.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument DOM parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads the library's own XMLInputStream. Stream failures may also surface as
          // XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument XMLInputStream parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping event stream that validates events against this type while they are
          // consumed. It does not build an AuthenticationData object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, null ); }
        
        /**
         * Same as the single-argument validating wrapper, with the caller's options passed
         * through.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AuthenticationData.type, options ); }
        
        /**
         * Because Factory is also final, its static methods are the only way to use it.
         */
        private Factory() { } // No instance of this class allowed
    }
}
