package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlObject;

/**
 * A document containing one macroGenerateBDVResult element.
 *
 * This is a complex type.
 */
public interface MacroGenerateBDVResultDocument extends XmlObject
{
    /**
     * The type is resolved once, when the interface is first loaded, from the compiled schema type
     * system found through this interface's own class loader; if that type system or the handle
     * cannot be found, loading the interface fails and every factory method below becomes
     * unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MacroGenerateBDVResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("macrogeneratebdvresultda46doctype");

    /**
     * Gets the "macroGenerateBDVResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult getMacroGenerateBDVResult();

    /**
     * Sets the "macroGenerateBDVResult" element
     */
    void setMacroGenerateBDVResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult macroGenerateBDVResult);

    /**
     * Appends and returns a new empty "macroGenerateBDVResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult addNewMacroGenerateBDVResult();

    /**
     * An XML macroGenerateBDVResult.
     *
     * This is a complex type.
     */
    public interface MacroGenerateBDVResult extends XmlObject
    {
        /**
         * Resolved the same way as the document type, from the same type system, so both types
         * must come from one schema compilation; a handle from a different compilation would not
         * resolve here.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MacroGenerateBDVResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("macrogeneratebdvresultcb32elemtype");

        /**
         * Gets the "error" element
         */
        java.lang.String getError();

        /**
         * Gets (as xml) the "error" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError();

        /**
         * True if has "error" element
         */
        boolean isSetError();

        /**
         * Sets the "error" element
         */
        void setError(java.lang.String error);

        /**
         * Sets (as xml) the "error" element
         */
        void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error);

        /**
         * Unsets the "error" element
         */
        void unsetError();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * Creates a detached element instance with no enclosing document; passing null options
             * uses the loader's defaults.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult newInstance() {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult.type, null );
            }

            /**
             * Same as the no-argument form, but the given options govern how the new instance is
             * created.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.MacroGenerateBDVResult.type, options );
            }

            /**
             * The private constructor keeps this a holder of static methods only; nothing can
             * instantiate or subclass it.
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
         * Builds a new, empty document through the context type loader, so the type must be
         * visible to the current thread's context class loader as well as to the loader used for
         * the type constant.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /**
         * Options passed here are handed to the loader unchanged; null means defaults, as in the
         * overload above.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // The string is parsed as whole XML text, not as the element's content, and the result
          // is cast to this document type; input whose root does not match raises an XmlException
          // rather than returning null.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Parsing options such as validation or entity handling apply only to this call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reading the file may fail with an IOException before any XML is checked; malformed or
          // mismatched content fails with an XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the file overload above, with the given options applied to the parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The document is fetched from the URL during this call, so network or access failures
          // surface as an IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the URL overload above, with the given options applied to the parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream is read during the parse; this method does not close it, so the caller
          // keeps ownership.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the stream overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters come already decoded from the reader, so any encoding declared in the XML
          // does not change how they are read.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the reader overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Parses starting from the reader's current position, so the reader must already be at
          // the point where this document begins.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the XMLStreamReader overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // The DOM node is converted into this type; a node whose element does not match the
          // document type fails with an XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the node overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Uses the XMLBeans XMLInputStream API, which can also fail with its own
          // XMLStreamException while reading.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the XMLInputStream overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper stream that checks events against this document type as they are
          // read, instead of parsing into an object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, null );
        }

        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the wrapper above, with the given options controlling validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVResultDocument.type, options );
        }

        /**
         * The private constructor keeps this a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
