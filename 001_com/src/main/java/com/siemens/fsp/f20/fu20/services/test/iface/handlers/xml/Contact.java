/*
 * Binds the schema simple type for a contact, a restriction of xs:string, to a Java interface so
 * callers can build and read such values through XMLBeans. The static field type resolves the
 * schema type once. Every Factory method hands that type to the library, which is what lets each
 * result be cast to Contact. Values come from a plain object via newValue, empty via newInstance,
 * or by parsing XML from a string, file, URL, byte stream, reader, StAX reader, legacy
 * XMLInputStream or DOM node. Each overload without options forwards null, which leaves the loader
 * on its defaults.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML contact value.
 *
 * This is an atomic type that is a restriction of xs:string.
 */
public interface Contact extends org.apache.xmlbeans.XmlString {
    /**
     * Interface fields are implicitly public static final, so this lookup runs once, when Contact
     * is first initialized, against the type system visible to Contact's own class loader. If it
     * throws, the interface fails to initialize and every later use of Contact fails as well.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Contact.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("contact8f98type");
    
    /**
     * Factory class
     */
    public static final class Factory {
        /**
         * Creates a new value from the given object
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact newValue(Object obj) {
          // Converts obj through the schema type directly, without the context loader and without
          // any XML parsing. Since Contact restricts xs:string, a String is the natural argument,
          // and the cast holds because type is the Contact schema type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) type.newValue( obj ); }

        /**
         * Creates and returns a newly instantiated value
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        newInstance() {
          // Looks up the loader for the current thread's context class loader on every call and
          // creates an empty value of type. Passing null for options means the loader's default
          // settings.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Creates and returns a newly instantiated value using the given options
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Takes the same path as newInstance(), except that the caller's options reach the
          // loader instead of null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Treats the string as XML markup, not as the bare contact text, and asks the loader for
          // an object of type. Parsing does not check the value against the restriction; call
          // validate() on the result for that.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Malformed XML surfaces as XmlException; options go to the loader unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xmlAsString, type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading the file can fail before any XML is seen. That is why the File, URL,
          // InputStream and Reader forms declare IOException, while the String, StAX and DOM forms
          // do not.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( file, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Works like the File form, but the loader fetches the document through the URL, so
          // connection failures arrive as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( u, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes raw bytes, so the XML parser decides the character encoding from the content;
          // prefer the Reader form when the text is already decoded.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( is, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes decoded characters, so an encoding named in the XML declaration does not change
          // how they are read.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( r, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses from a StAX reader the caller already holds; the signature declares only
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( sr, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( sr, type, options ); }


          /** @deprecated {@link javax.xml.stream.XMLStreamReader} */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the library's older stream API, kept only as deprecated, which can also raise
          // that API's own XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xis, type, null );
        }

          /** @deprecated {@link javax.xml.stream.XMLStreamReader} */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xis, type, options ); }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the value from an in-memory DOM node, so no text decoding takes place.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( node, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact
                        parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Contact) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not produce a Contact. It returns a stream over xis that is validated against
          // type as its events are read, so errors show up while the caller consumes it.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Applies the same wrapping as above, with options forwarded to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
