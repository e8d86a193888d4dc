/*
 * Describes an XmlBeans document whose root is one UnassignElementParameters element, together
 * with that element's own complex type and a factory for each. The parameters hold a single
 * SourceElementId and a repeated DestinationElementIds list. Each of these has String accessors
 * and x-prefixed accessors working on ElementId objects. The list methods address entries by
 * index: insert places a value at position i, add appends at the end,
 * removeDestinationElementIds(i) deletes one entry, and sizeOfDestinationElementIdsArray gives the
 * count. Both schema types are resolved once during interface initialization through
 * UnassignElementParametersDocumentHelper and the type system shared with Templates and
 * TemplateName. The nested factory can only create empty parameters, so XML input is read with the
 * document factory and the element is reached through getUnassignElementParameters.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one "UnassignElementParameters" element.
 */
public interface UnassignElementParametersDocument extends XmlObject
{
    /**
     * Resolves the document type, the wrapper around the root element, and not the element's own
     * complex type. That complex type is resolved separately in the nested interface under a
     * different handle. Initialization fails with NoClassDefFoundError if the helper cannot load
     * this interface by name.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            UnassignElementParametersDocumentHelper.loadClass(
                    "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementParametersDocument")
                .getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("unassignelementparameters3f0adoctype");

    /**
     * Gets the "UnassignElementParameters" element
     */
    UnassignElementParameters getUnassignElementParameters();

    /**
     * Sets the "UnassignElementParameters" element
     */
    void setUnassignElementParameters(UnassignElementParameters
                                              unassignElementParameters);

    /**
     * Appends and returns a new empty "UnassignElementParameters" element
     */
    UnassignElementParameters addNewUnassignElementParameters();

    /**
     * An XML UnassignElementParameters.
     * <p/>
     * This is a complex type.
     */
    public interface UnassignElementParameters extends XmlObject
    {
        /**
         * The class name uses '$', the binary name that Class.forName needs for a member type; a
         * '.' there would not be found. The nested interface has no helper of its own and reuses
         * the outer document's helper. The nested class's loader then locates the same type
         * system, and the element's handle selects this complex type within it.
         */
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(
                UnassignElementParametersDocumentHelper.loadClass(
                        "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UnassignElementParametersDocument$UnassignElementParameters")
                    .getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("unassignelementparameters9ec0elemtype");

        /**
         * Gets the "SourceElementId" element
         */
        String getSourceElementId();

        /**
         * Gets (as xml) the "SourceElementId" element
         */
        ElementId xgetSourceElementId();

        /**
         * Sets the "SourceElementId" element
         */
        void setSourceElementId(String sourceElementId);

        /**
         * Sets (as xml) the "SourceElementId" element
         */
        void xsetSourceElementId(ElementId sourceElementId);

        /**
         * Gets array of all "DestinationElementIds" elements
         */
        String[] getDestinationElementIdsArray();

        /**
         * Gets ith "DestinationElementIds" element
         */
        String getDestinationElementIdsArray(int i);

        /**
         * Gets (as xml) array of all "DestinationElementIds" elements
         */
        ElementId[] xgetDestinationElementIdsArray();

        /**
         * Gets (as xml) ith "DestinationElementIds" element
         */
        ElementId xgetDestinationElementIdsArray(int i);

        /**
         * Returns number of "DestinationElementIds" element
         */
        int sizeOfDestinationElementIdsArray();

        /**
         * Sets array of all "DestinationElementIds" element
         */
        void setDestinationElementIdsArray(String[] destinationElementIdsArray);

        /**
         * Sets ith "DestinationElementIds" element
         */
        void setDestinationElementIdsArray(int i,
                                           String destinationElementIds);

        /**
         * Sets (as xml) array of all "DestinationElementIds" element
         */
        void xsetDestinationElementIdsArray(
                ElementId[] destinationElementIdsArray);

        /**
         * Sets (as xml) ith "DestinationElementIds" element
         */
        void xsetDestinationElementIdsArray(int i,
                                            ElementId destinationElementIds);

        /**
         * Inserts the value as the ith "DestinationElementIds" element
         */
        void insertDestinationElementIds(int i,
                                         String destinationElementIds);

        /**
         * Appends the value as the last "DestinationElementIds" element
         */
        void addDestinationElementIds(String destinationElementIds);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "DestinationElementIds" element
         */
        ElementId insertNewDestinationElementIds(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "DestinationElementIds" element
         */
        ElementId addNewDestinationElementIds();

        /**
         * Removes the ith "DestinationElementIds" element
         */
        void removeDestinationElementIds(int i);


        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        final class Factory
        {
            /**
             * Creates parameters with no SourceElementId and no DestinationElementIds. This is the
             * only way to obtain the nested type directly, because this factory offers no parse
             * methods.
             */
            public static UnassignElementParameters newInstance()
            {
                // Like the outer factory, this passes the nested type, so the result can be cast
                // to UnassignElementParameters.
                return (UnassignElementParameters) XmlBeans.getContextTypeLoader().newInstance(UnassignElementParameters.type, null);
            }

            public static UnassignElementParameters newInstance(XmlOptions options)
            {
                // Forwards the caller's options; null matches newInstance().
                return (UnassignElementParameters) XmlBeans.getContextTypeLoader().newInstance(UnassignElementParameters.type, options);
            }

            /**
             * Private so the nested Factory cannot be instantiated; it only holds the two static
             * creators.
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

    final class Factory
    {
        /**
         * Creates an empty document. Its root element is added with
         * addNewUnassignElementParameters or supplied through setUnassignElementParameters.
         */
        public static UnassignElementParametersDocument newInstance()
        {
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().newInstance(UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument newInstance(XmlOptions options)
        {
            // Same as newInstance() but passes the caller's options; null gives the default path.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().newInstance(UnassignElementParametersDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static UnassignElementParametersDocument parse(String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // The string must hold a whole document with UnassignElementParameters at its root, as
            // XML markup. The cast assumes the loader returns this document type.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            // parse(String) with options forwarded to the loader unchanged.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, UnassignElementParametersDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static UnassignElementParametersDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Reads the whole document from a file; IOException reports read failures and
            // XmlException reports unparsable content.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(file, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The file variant with caller options.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(file, UnassignElementParametersDocument.type, options);
        }

        public static UnassignElementParametersDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Fetches the document from a URL, which may block on network input.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(u, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The URL variant with options passed through.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(u, UnassignElementParametersDocument.type, options);
        }

        public static UnassignElementParametersDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The XML parser decodes the bytes according to the document's own encoding
            // information.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(is, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The byte stream variant with options; null reproduces parse(InputStream).
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(is, UnassignElementParametersDocument.type, options);
        }

        public static UnassignElementParametersDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Characters are already decoded by the reader, so its creator fixed the character
            // set.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(r, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The reader variant with options.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(r, UnassignElementParametersDocument.type, options);
        }

        public static UnassignElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Builds the document from events delivered by the caller's StAX reader; only
            // XmlException is declared here.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(sr, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            // The StAX variant with options forwarded.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(sr, UnassignElementParametersDocument.type, options);
        }

        public static UnassignElementParametersDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Builds the document from an existing DOM node, for callers that already hold a DOM
            // tree.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(node, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            // The DOM variant with caller options.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(node, UnassignElementParametersDocument.type, options);
        }

        public static UnassignElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Reads XmlBeans' own XMLInputStream, whose XMLStreamException joins XmlException as a
            // possible failure.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(xis, UnassignElementParametersDocument.type, null);
        }

        public static UnassignElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The XMLInputStream variant with options.
            return (UnassignElementParametersDocument) XmlBeans.getContextTypeLoader().parse(xis, UnassignElementParametersDocument.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Returns a wrapper that validates the events of xis against the document type while
            // they are read; it does not return a document.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, UnassignElementParametersDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The validating wrapper with options forwarded.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, UnassignElementParametersDocument.type, options);
        }

        /**
         * Private and empty, so the outer Factory is never instantiated and only offers static
         * methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
