/*
 * Declares an XML binding for a document whose root is a replaceElementResult element, which holds
 * a repeatable list of replacedIds values and an optional error value. A caller gets an empty
 * document from Factory.newInstance or a filled one from a Factory.parse overload, then works
 * through the accessors. Each replacedIds entry can be read or written as a plain String (get/set)
 * or as an ElementId XML object (xget/xset), and the error likewise as a String or an Error
 * object. isSetError tells whether the optional error is present, and unsetError removes it. The
 * document and the nested element each look up their SchemaType when their interface is
 * initialized. Every factory method hands the matching type to the XMLBeans context type loader,
 * which is what makes the cast on its result hold.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one replaceElementResult element. This is a complex
 * type.
 */
public interface ReplaceElementResultDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Computed once, when the interface is initialized. The schema type system named by the string
     * is loaded through this interface's class loader, and resolveHandle selects the document type
     * from it. If that type system cannot be found on the class loader, the initializer throws and
     * the interface cannot be used. Every method of the outer Factory passes this value to the
     * loader.
     */
    public static final org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                    .typeSystemForClassLoader(
                            ReplaceElementResultDocument.class
                                            .getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
                    .resolveHandle("replaceelementresultf411doctype");

    /**
     * Gets the "replaceElementResult" element
     */
    ReplaceElementResultDocument.ReplaceElementResult getReplaceElementResult();

    /**
     * Sets the "replaceElementResult" element
     */
    void setReplaceElementResult(ReplaceElementResultDocument.ReplaceElementResult replaceElementResult);

    /**
     * Appends and returns a new empty "replaceElementResult" element
     */
    ReplaceElementResultDocument.ReplaceElementResult addNewReplaceElementResult();

    /**
     * An XML replaceElementResult element.
     *
     * This is a complex type.
     */
    public interface ReplaceElementResult extends org.apache.xmlbeans.XmlObject {
        /**
         * Same lookup as the document type, but through the nested interface's class loader and
         * with the handle for the element's content type. This is a separate SchemaType from the
         * document type, so a ReplaceElementResult stands for the element body, not a whole
         * document.
         */
        public static final org.apache.xmlbeans.SchemaType type =
                (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                        .typeSystemForClassLoader(
                                ReplaceElementResultDocument.ReplaceElementResult.class
                                                .getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
                        .resolveHandle("replaceelementresult2d92elemtype");

        /**
         * Gets array of all "replacedIds" elements
         */
        java.lang.String[] getReplacedIdsArray();

        /**
         * Gets ith "replacedIds" element
         */
        java.lang.String getReplacedIdsArray(int i);

        /**
         * Gets (as xml) array of all "replacedIds" elements
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] xgetReplacedIdsArray();

        /**
         * Gets (as xml) ith "replacedIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetReplacedIdsArray(int i);

        /**
         * Returns number of "replacedIds" element
         */
        int sizeOfReplacedIdsArray();

        /**
         * Sets array of all "replacedIds" element
         */
        void setReplacedIdsArray(java.lang.String[] replacedIdsArray);

        /**
         * Sets ith "replacedIds" element
         */
        void setReplacedIdsArray(int i, java.lang.String replacedIds);

        /**
         * Sets (as xml) array of all "replacedIds" element
         */
        void xsetReplacedIdsArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] replacedIdsArray);

        /**
         * Sets (as xml) ith "replacedIds" element
         */
        void xsetReplacedIdsArray(int i,
                com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId replacedIds);

        /**
         * Inserts the value as the ith "replacedIds" element
         */
        void insertReplacedIds(int i, java.lang.String replacedIds);

        /**
         * Appends the value as the last "replacedIds" element
         */
        void addReplacedIds(java.lang.String replacedIds);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "replacedIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId insertNewReplacedIds(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "replacedIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId addNewReplacedIds();

        /**
         * Removes the ith "replacedIds" element
         */
        void removeReplacedIds(int i);

        /**
         * Gets the "error" element
         */
        java.lang.String getError();

        /**
         * Gets (as xml) the "error" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError();

        /**
         * Returns true if has "error" element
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
         * A factory class with static methods for creating instances of this type.
         */
        public static final class Factory {
            /**
             * Creates a standalone, empty replaceElementResult body, with no replacedIds entries
             * and no error set. It does not belong to any document until the caller places it in
             * one, for example through setReplaceElementResult.
             */
            public static ReplaceElementResultDocument.ReplaceElementResult newInstance() {
                // The context type loader resolves types through the current thread's context
                // class loader. The cast is sound because the loader is asked for exactly
                // ReplaceElementResult.type, and null means default options.
                return (ReplaceElementResultDocument.ReplaceElementResult) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                ReplaceElementResultDocument.ReplaceElementResult.type, null);
            }

            /**
             * Passes the caller's XmlOptions through to the loader. Calling it with null gives the
             * same result as the no-argument form, since that form passes null itself.
             */
            public static ReplaceElementResultDocument.ReplaceElementResult newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return (ReplaceElementResultDocument.ReplaceElementResult) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                ReplaceElementResultDocument.ReplaceElementResult.type, options);
            }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty document of the replaceElementResult document type. Until
         * addNewReplaceElementResult or setReplaceElementResult supplies the root, the document
         * has no replaceElementResult element whose replacedIds or error could be read.
         */
        public static ReplaceElementResultDocument newInstance() {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    ReplaceElementResultDocument.type, null);
        }

        /**
         * Same as the no-argument form, with the given options handed to the loader instead of
         * null.
         */
        public static ReplaceElementResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * Parses XML text held in the string. Malformed text, or content that does not fit the
         * requested document type, is reported as XmlException. Passing the type is what lets the
         * result be cast to ReplaceElementResultDocument.
         */
        public static ReplaceElementResultDocument parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                    xmlAsString, ReplaceElementResultDocument.type, null);
        }

        /**
         * Options let the caller adjust parsing. A null options argument behaves like the
         * one-argument form, because that form passes null.
         */
        public static ReplaceElementResultDocument parse(java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(
                    xmlAsString, ReplaceElementResultDocument.type, options);
        }

        /**
         * Opens and reads the whole file. IOException covers failures to open or read it, while
         * XmlException covers problems with its XML content.
         */
        public static ReplaceElementResultDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    ReplaceElementResultDocument.type, null);
        }

        public static ReplaceElementResultDocument parse(java.io.File file,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * @param file URL
         */
        public static ReplaceElementResultDocument parse(java.net.URL file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Despite the parameter name, this takes a URL, which the loader opens and reads. A
            // failure to reach or read it surfaces as IOException, and bad content as
            // XmlException.
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    ReplaceElementResultDocument.type, null);
        }

        /**
         * @param file URL
         */
        public static ReplaceElementResultDocument parse(java.net.URL file,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * The stream supplies bytes, so the character encoding is found from the XML content
         * itself, such as its declaration, not from the caller.
         */
        public static ReplaceElementResultDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    ReplaceElementResultDocument.type, null);
        }

        public static ReplaceElementResultDocument parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * A Reader already delivers decoded characters, so here the caller's Reader, not the XML
         * declaration, decides how the bytes were decoded.
         */
        public static ReplaceElementResultDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    ReplaceElementResultDocument.type, null);
        }

        public static ReplaceElementResultDocument parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * Takes its input from a StAX XMLStreamReader instead of raw text or bytes. Unlike the
         * file, URL, stream and reader forms, it declares no IOException.
         */
        public static ReplaceElementResultDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    ReplaceElementResultDocument.type, null);
        }

        public static ReplaceElementResultDocument parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * Builds the binding from an existing DOM node rather than from serialized XML. Only
         * XmlException is declared.
         */
        public static ReplaceElementResultDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    ReplaceElementResultDocument.type, null);
        }

        public static ReplaceElementResultDocument parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * Reads from the XMLBeans XMLInputStream API instead of StAX, which is why it also
         * declares that API's own XMLStreamException.
         */
        public static ReplaceElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    ReplaceElementResultDocument.type, null);
        }

        public static ReplaceElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (ReplaceElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    ReplaceElementResultDocument.type, options);
        }

        /**
         * Parses nothing into a ReplaceElementResultDocument. Instead it wraps the given stream,
         * so that events the caller reads from the returned stream are validated against the
         * replaceElementResult document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    ReplaceElementResultDocument.type, null);
        }

        /**
         * Validating wrapper as above, with the caller's options passed to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    ReplaceElementResultDocument.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
