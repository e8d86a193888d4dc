package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * Schema-bound view of an xs:string value; as with the other generated types, instances come only
 * from the Factory and the XMLBeans runtime provides the implementation.
 */
public interface Password extends org.apache.xmlbeans.XmlString 
{
    /**
     * Resolved once at interface load through Password's own class loader, and must name the same
     * type system as the other types of this package; a handle that cannot be resolved fails class
     * initialisation, making every Factory method unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Password.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("password768btype");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Coerces a plain Java object through the schema type; values that cannot be turned into
         * this string type fail in the XMLBeans runtime, not here.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password newValue(java.lang.Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) type.newValue( obj ); }
        
        /**
         * Goes through the thread's context type loader, which may differ from the loader used for
         * the type field above.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form; null options mean defaults.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the argument as XML markup, not as the raw password text; a bare value without
          // an element around it is not a well-formed document and raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file; missing or unreadable files give IOException, bad content gives
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL during the call, so it may block and can fail with IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads from a stream the caller owns; closing it remains the caller's job.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The Reader has already decoded characters, so an encoding declaration in the XML is
          // not used to decode them.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Starts from the reader's current event, which must be the start of the document to
          // parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Copies from the DOM node into a new value; the node and the result do not stay linked.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLBeans stream type; its failures arrive as XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Password) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @param xis the XMLInputStream to validate */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation happens as the returned stream is read, so errors come from later reads
          // rather than from this call.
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
