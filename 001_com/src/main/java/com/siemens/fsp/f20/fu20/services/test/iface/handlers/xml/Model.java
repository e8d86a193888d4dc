package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML model.
 *
 * This is a string-valued type.
 */
public interface Model extends org.apache.xmlbeans.XmlString
{
    /**
     * Resolved from the same compiled type system as the other types in this package, once, when
     * the interface is first loaded; a missing type system makes the interface fail to load.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Model.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("model2feftype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Builds a value of this string type from an ordinary Java object rather than from XML
         * text, using the type's own conversion.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model newValue(java.lang.Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) type.newValue( obj ); }

        /**
         * Creates a detached, empty value; null options use the loader's defaults.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null ); }

        /**
         * Same as the no-argument form, but the given options govern how the instance is created.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // The string is taken as XML text and parsed, not used as the plain value; use newValue
          // to wrap a plain string.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Options apply only to this parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // File read errors surface as IOException; content that does not fit this type fails
          // with XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the file overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The content is fetched from the URL during this call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the URL overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream is read during the parse and is left open for the caller to close.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the stream overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters come already decoded from the reader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the reader overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Parsing begins at the reader's current position.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the XMLStreamReader overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // Converts the DOM node into this type, failing with XmlException when it does not
          // match.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the node overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Reading may also fail with the XMLInputStream API's own XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the XMLInputStream overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper stream that validates against this type while it is read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, null );
        }

        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the wrapper above, with the given options controlling validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model.type, options );
        }

        /**
         * The private constructor keeps this a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
