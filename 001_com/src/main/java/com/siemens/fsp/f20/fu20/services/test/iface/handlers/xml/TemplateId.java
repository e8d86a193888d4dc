/*
 * Gives Java code a typed handle on a string-valued XML schema type. In this document it serves as
 * the XML form of Template2Element's TemplateNodeId, returned by xgetTemplateNodeId and accepted
 * by xsetTemplateNodeId. The static type constant binds the interface to its schema definition,
 * and each Factory method passes it to XMLBeans so results can be cast to TemplateId. Since the
 * interface extends XmlString, its text is read and written through the inherited string
 * accessors. Apart from newValue, each factory entry point has a default form that passes null
 * options and a form that forwards caller options.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML TemplateId.
 *
 * This is a simple type.
 */
public interface TemplateId extends org.apache.xmlbeans.XmlString
{
    /**
     * Initialized once when the interface is first used: the named type system is found through
     * TemplateId's class loader, and the handle is resolved there and cast to SchemaType. The
     * Factory methods instead use the thread's context loader, but the type they pass is always
     * this single resolved value.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(TemplateId.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("templateid6b71type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a TemplateId from a Java object by asking the schema type directly, bypassing the
         * context type loader that the other methods use. For example, the String "t1" becomes a
         * TemplateId whose string value is "t1", suitable for xsetTemplateNodeId.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId newValue(java.lang.Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) type.newValue( obj ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId newInstance() {
          // Creates an empty TemplateId with default options via the current thread's context
          // class loader; passing the type explicitly is what makes the cast valid.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Same as newInstance() but with caller options; null options behaves like the
          // no-argument call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the string as XML text to parse against this type, not as a bare identifier; to
          // wrap a plain value, use newValue instead. Malformed text raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with caller options forwarded; null options matches the one-argument
          // form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it as this type, reporting read failures as IOException and
          // bad XML as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL before parsing, so network or access trouble appears
          // as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes; no encoding is passed, so the parser determines it from the content.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters the Reader has already decoded, so any encoding the XML declares
          // does not change how they are read.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from a StAX reader; only XmlException is declared, with no
          // IOException as in the File, URL, stream and Reader forms.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from an existing DOM node rather than serialized text.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLBeans XMLInputStream interface, so that interface's
          // XMLStreamException joins XmlException as a declared failure.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream, not a TemplateId, so nothing is cast. The given stream is wrapped so
          // that its content is validated against this type as it is consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper as above, with the caller's options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
