/*
 * Defines a schema-constrained string value that adds no accessors of its own. Its text is read
 * and written through the string methods inherited from XmlString. The nested Factory provides the
 * same empty-instance, parse and validating-stream methods as the complex types. It also offers
 * newValue, which turns a plain Java object into a Comment through the schema type itself. Every
 * factory method is tied to the static type handle, which is resolved once when the interface is
 * initialised.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML string type.
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment
 */
public interface Comment extends org.apache.xmlbeans.XmlString
{
    /**
     * The schema type for this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" ).resolveHandle("comment8539type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Unlike the other factory methods, this one does not go through the thread-context
         * loader. It asks the resolved SchemaType directly to wrap the given object as a value of
         * this type. For example, newValue("done") yields a Comment whose string value is "done".
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment newValue(java.lang.Object obj) {
          // SchemaType.newValue is declared to return a plain XmlAnySimpleType-compatible object,
          // so the cast is needed to hand back the Comment interface.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) type.newValue( obj ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment newInstance() {
          // Creates an empty Comment through the thread-context type loader with default options.
          // Its string content is empty until it is set.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as newInstance(), but the caller's XmlOptions reach the loader unchanged. Null
         * behaves like the no-argument call.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The argument is XML text to parse, not raw comment text. To wrap a plain string
          // without markup, use newValue instead. Malformed XML raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument string parse, with load options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the whole file as XML for this type. Read failures raise IOException, and parse
          // failures raise XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument file parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader fetches the URL itself. Fetch errors become IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument URL parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The input is bytes, so the XML parser works out the encoding from the content.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument InputStream parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The input is already-decoded characters, so no byte decoding happens in this path.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument Reader parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the value from StAX reader events. Problems surface only as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument StAX parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Copies the content of an existing DOM node into a new Comment object. No I/O exception
          // is declared for this source.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument DOM parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads the library's XMLInputStream. Stream failures can also raise XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument XMLInputStream parse, with options forwarded to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are checked against the Comment type as they are read.
          // It does not return a Comment.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, null ); }
        
        /**
         * Same as the single-argument validating wrapper, with the caller's options passed
         * through.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Comment.type, options ); }
        
        /**
         * Because Factory is also final, its static methods are the only way to use it.
         */
        private Factory() { } // No instance of this class allowed
    }
}
