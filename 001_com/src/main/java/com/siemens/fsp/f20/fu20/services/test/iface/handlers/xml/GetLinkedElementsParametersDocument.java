package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 */
public interface GetLinkedElementsParametersDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once when the interface is loaded. It uses the same compiled type system as the
     * other documents in this package, so all of them load or fail together.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader ( GetLinkedElementsParametersDocument.class.getClassLoader (), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" ).resolveHandle ( "getlinkedelementsparameters2378doctype" );

    /**
     * Gets the "GetLinkedElementsParameters" element
     */
    GetLinkedElementsParametersDocument.GetLinkedElementsParameters getGetLinkedElementsParameters();

    /**
     * Sets the "GetLinkedElementsParameters" element
     */
    void setGetLinkedElementsParameters ( GetLinkedElementsParametersDocument.GetLinkedElementsParameters getLinkedElementsParameters );

    /**
     * Appends and returns a new empty "GetLinkedElementsParameters" element
     */
    GetLinkedElementsParametersDocument.GetLinkedElementsParameters addNewGetLinkedElementsParameters();

    /**
     * An XML GetLinkedElementsParameters element.
     *
     * This is a complex type.
     */
    public interface GetLinkedElementsParameters extends org.apache.xmlbeans.XmlObject
    {
        /**
         * This is the handle for the inner element type, separate from the document type above.
         * Mixing up the two handles would make casts in the factories fail.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader ( GetLinkedElementsParameters.class.getClassLoader (), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" ).resolveHandle ( "getlinkedelementsparameters11dcelemtype" );

        /**
         * Gets the "ElementId" element
         */
        java.lang.String getElementId();

        /**
         * Gets (as xml) the "ElementId" element
         */
        ElementId xgetElementId();

        /**
         * Sets the "ElementId" element
         */
        void setElementId ( java.lang.String elementId );

        /**
         * Sets (as xml) the "ElementId" element
         */
        void xsetElementId ( ElementId elementId );

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory
        {
            /**
             * Creates a standalone parameters element through the context type loader, with
             * default options.
             */
            public static GetLinkedElementsParametersDocument.GetLinkedElementsParameters newInstance()
            {
                return ( GetLinkedElementsParametersDocument.GetLinkedElementsParameters ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().newInstance ( GetLinkedElementsParametersDocument.GetLinkedElementsParameters.type, null );
            }

            /**
             * Same as the no-argument form, with the given options applied.
             */
            public static GetLinkedElementsParametersDocument.GetLinkedElementsParameters newInstance ( org.apache.xmlbeans.XmlOptions options )
            {
                return ( GetLinkedElementsParametersDocument.GetLinkedElementsParameters ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().newInstance ( GetLinkedElementsParametersDocument.GetLinkedElementsParameters.type, options );
            }

            /**
             * The private constructor keeps this a pure holder of static methods.
             */
            private Factory()
            {
            } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty document with no GetLinkedElementsParameters element yet. Call
         * addNewGetLinkedElementsParameters before setting ElementId.
         */
        public static GetLinkedElementsParametersDocument newInstance()
        {
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().newInstance ( GetLinkedElementsParametersDocument.type, null );
        }

        /**
         * Same as the no-argument form, with the given options applied.
         */
        public static GetLinkedElementsParametersDocument newInstance ( org.apache.xmlbeans.XmlOptions options )
        {
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().newInstance ( GetLinkedElementsParametersDocument.type, options );
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static GetLinkedElementsParametersDocument parse ( java.lang.String xmlAsString )
                throws org.apache.xmlbeans.XmlException
        {
            // Input whose root does not match this document type makes the parse throw
            // XmlException, so the cast below never sees a foreign type.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( xmlAsString, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static GetLinkedElementsParametersDocument parse ( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException
        {
            // The options are passed to the loader unchanged. Null gives the defaults.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( xmlAsString, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.io.File file )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Reads the whole file; I/O failures come back as IOException.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( file, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param file the file from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.io.File file, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Same as the file form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( file, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.net.URL u )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The URL is opened by the loader, so access failures surface as IOException.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( u, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param u the URL from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Same as the URL form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( u, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.io.InputStream is )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The stream is consumed but not closed here; closing it stays with the caller.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( is, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param is the InputStream from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Same as the stream form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( is, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.io.Reader r )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Characters come already decoded from the Reader, so the XML encoding declaration
            // does not affect how the text is read.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( r, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param r the Reader from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Same as the Reader form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( r, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( javax.xml.stream.XMLStreamReader sr )
                throws org.apache.xmlbeans.XmlException
        {
            // Reads from the reader's current position onward.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( sr, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException
        {
            // Same as the XMLStreamReader form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( sr, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( org.w3c.dom.Node node )
                throws org.apache.xmlbeans.XmlException
        {
            // Builds the document from an existing DOM node rather than from text.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( node, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param node the Node from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException
        {
            // Same as the node form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( node, GetLinkedElementsParametersDocument.type, options );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Uses the XmlBeans stream type, whose errors arrive as XMLStreamException.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( xis, GetLinkedElementsParametersDocument.type, null );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static GetLinkedElementsParametersDocument parse ( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Same as the XMLInputStream form, with the given options applied.
            return ( GetLinkedElementsParametersDocument ) org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().parse ( xis, GetLinkedElementsParametersDocument.type, options );
        }

        /**
         * Returns a wrapper that validates against this document type as the stream is consumed,
         * so validation errors appear during reading.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream ( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().newValidatingXMLInputStream ( xis, GetLinkedElementsParametersDocument.type, null );
        }

        /**
         * Same as above, with the given options controlling validation.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream ( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader ().newValidatingXMLInputStream ( xis, GetLinkedElementsParametersDocument.type, options );
        }

        /**
         * The private constructor keeps this a pure holder of static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
