/*
 * Binds the schema simple type for a count, a restriction of xs:int, to a Java interface. It is
 * the type that CreateElementParameters exposes through xgetCount and xsetCount. The static field
 * type is resolved once and passed by every Factory method to XMLBeans, so each result can be cast
 * to Count. Values come from an object via newValue, empty via newInstance, or by parsing XML from
 * text, files, URLs, byte streams, readers, StAX, the legacy XMLInputStream or DOM nodes. Each of
 * these has a form with XmlOptions and one without, where the one without passes null for the
 * defaults.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML count value.
 *
 * This is an atomic type that is a restriction of xs:int.
 */
public interface Count extends org.apache.xmlbeans.XmlInt {
    /**
     * Looked up in the same type system name as Contact, differing only in handle. It is resolved
     * once, when Count is first initialized. If this lookup throws, Count fails to initialize and
     * cannot be used afterwards.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Count.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("countc6c9type");
    
    /**
     * Factory class
     */
    public static final class Factory {
        /**
         * Creates a new value from the given object
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count newValue(Object obj) {
          // Converts obj through the schema type without parsing. The xs:int base spans
          // -2147483648 to 2147483647, the same range as Java int, which is why
          // CreateElementParameters can offer getCount and setCount as plain int alongside the
          // Count-typed pair.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) type.newValue( obj ); }

        /**
         * Creates and returns a newly instantiated value
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        newInstance() {
          // Fetches the context type loader for the current thread on each call and creates an
          // empty Count; null options select the defaults.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Creates and returns a newly instantiated value using the given options
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Works like newInstance(), but with the caller's options in place of null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().newInstance( type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The string is parsed as XML markup, and the loader builds an object of type. Facets of
          // the restriction are checked only when validate() is called on the result.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xmlAsString, type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Parse failures surface as XmlException; options pass through unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xmlAsString, type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException is declared here because the file is read before any XML is parsed; the
          // String, StAX and DOM forms need no such clause.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( file, type, null );
        }

        /**
         * This is the options-taking twin of the File form, and every setting travels to the
         * loader as given.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( file, type, options ); }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader retrieves the document from the URL, so fetch errors come back as
          // IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( u, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( u, type, options ); }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Raw bytes are given, so the XML parser works out the character encoding itself.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( is, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( is, type, options ); }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Characters arrive already decoded, so the XML declaration's encoding plays no part in
          // reading them.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( r, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( r, type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Uses a StAX reader supplied by the caller; only XmlException is declared.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( sr, type, null );
        }

        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( sr, type, options ); }


          /** @deprecated {@link javax.xml.stream.XMLStreamReader} */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Takes the deprecated path through the library's older XMLInputStream API, which adds
          // its own XMLStreamException to the declared failures.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xis, type, null );
        }

          /** @deprecated {@link javax.xml.stream.XMLStreamReader} */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( xis, type, options ); }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Reads the count from an existing DOM node, so no text decoding is involved.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( node, type, null );
        }

        /**
         * Same DOM path, with the caller's options reaching the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count
                        parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Count) org.apache.xmlbeans.XmlBeans.
            getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns not a Count but a stream over xis that validates against type while the caller
          // reads its events.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Applies the same wrapping as above, with the caller's options forwarded.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
