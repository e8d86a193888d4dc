/*
 * Gives Java code a typed handle on a string-valued XML schema type so values of it can be
 * created, parsed and read through XMLBeans. The constant type ties the interface to its schema
 * definition. Every method of the nested Factory hands that constant to an XMLBeans loader, so
 * what comes back is typed as this schema type and can be cast to SiteName. Because the interface
 * extends XmlString, the text itself is read and written through the inherited string accessors.
 * Except for newValue, each factory entry point comes as a pair: one form passes null options for
 * library defaults, the other forwards the caller's options.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML sitename.
 *
 * This is a simple type.
 */
public interface SiteName extends org.apache.xmlbeans.XmlString
{
    /**
     * Set once, when the interface is initialized. The named type system is looked up through the
     * class loader that loaded SiteName, the handle is resolved in it, and the result is cast to
     * SchemaType. This differs from the Factory methods, which go through the thread's context
     * loader, but the type they pass is always this one resolved value.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SiteName.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("sitename9194type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts a plain Java object by asking the schema type itself, so this is the one
         * factory method that does not go through the context type loader. The result comes back
         * as a simple-type value and is cast to SiteName. For example, passing the String "alpha"
         * yields a SiteName whose string value is "alpha".
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName newValue(java.lang.Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) type.newValue( obj ); }
        
        /**
         * Creates an empty SiteName with default options through the type loader of the current
         * thread's context class loader. Naming the type explicitly is what makes the cast to
         * SiteName valid.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument form but hands the caller's options to the loader; passing null
         * here behaves exactly like newInstance().
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The argument is XML text to be parsed against this type, not a file name and not a
          // bare value; default options apply, and malformed text is reported as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same parse of XML text, with the caller's options forwarded; a null options argument
          // makes this identical to the one-argument form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses its content as this type; trouble reading the file surfaces
          // as IOException, bad XML as XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller options; null options gives the default behaviour of
          // parse(File).
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * Fetches the document from the URL and parses it as this type, so a failed fetch shows up
         * as IOException rather than XmlException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * Parses the bytes of the stream as this type; no character encoding is passed, so the
         * parser determines it from the content.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /**
         * Stream parse with caller options forwarded unchanged.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * Parses characters that the Reader has already decoded, so how the text is decoded is
         * fixed by the Reader, not by any encoding the XML declares.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Builds the value from a StAX reader; only XmlException is declared here, unlike the
         * File, URL, stream and Reader forms, which also declare IOException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Builds the value from an existing DOM node instead of serialized text, with default
         * options.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Reads from the XMLBeans XMLInputStream interface; besides XmlException this path can
         * throw that interface's own XMLStreamException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.SiteName) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Returns a stream rather than a SiteName, so no cast is applied. The input stream is
         * wrapped so that its content is validated against this type as it is read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /**
         * Validating wrapper as above, with the caller's options passed to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
