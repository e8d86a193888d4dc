/*
 * Declares an XML binding for a document whose root is a saveSiteResult element, whose only
 * content is an optional error value. A caller either builds an empty document with
 * Factory.newInstance and adds the root with addNewSaveSiteResult, or reads one through a
 * Factory.parse overload. On the element, isSetError tells whether the error is present; getError
 * and xgetError read it as a String or as an Error XML object, and unsetError removes it. The
 * document and element SchemaType constants are looked up when each interface is initialized.
 * Every factory method passes the matching one to the XMLBeans context type loader, so the
 * returned object can be cast to the interface.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * A document containing one saveSiteResult element. (This is a complex type.)
 */
public interface SaveSiteResultDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved at interface initialization: the named schema type system is loaded through this
     * interface's class loader, and the handle selects the saveSiteResult document type. If the
     * type system is not available there, the initializer throws and the interface is unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                    .typeSystemForClassLoader(
                            SaveSiteResultDocument.class
                                            .getClassLoader(),
                            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
                    .resolveHandle("savesiteresult3515doctype");

    /**
     * Gets the "saveSiteResult" element
     */
    SaveSiteResultDocument.SaveSiteResult getSaveSiteResult();

    /**
     * Sets the "saveSiteResult" element
     */
    void setSaveSiteResult(SaveSiteResultDocument.SaveSiteResult saveSiteResult);

    /**
     * Appends and returns a new empty "saveSiteResult" element
     */
    SaveSiteResultDocument.SaveSiteResult addNewSaveSiteResult();

    /**
     * An XML saveSiteResult element.
     *
     * This is a complex type.
     */
    public interface SaveSiteResult extends org.apache.xmlbeans.XmlObject {
        /**
         * The element's own content type, looked up in the same type system but through the nested
         * interface's class loader. The nested Factory uses this value, not the document type, so
         * its instances are element bodies and not documents.
         */
        public static final org.apache.xmlbeans.SchemaType type =
                (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans
                        .typeSystemForClassLoader(
                                SaveSiteResultDocument.SaveSiteResult.class
                                                .getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
                        .resolveHandle("savesiteresult1e12elemtype");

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
         * A factory class with static methods for creating instances of this type.
         */
        public static final class Factory {
            /**
             * Returns a standalone saveSiteResult body with no error set, so isSetError reports
             * false until setError or xsetError is called. A null options argument is passed,
             * meaning defaults.
             */
            public static SaveSiteResultDocument.SaveSiteResult newInstance() {
                return (SaveSiteResultDocument.SaveSiteResult) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                SaveSiteResultDocument.SaveSiteResult.type, null);
            }

            /**
             * Same as the no-argument form, with the caller's XmlOptions in place of null.
             */
            public static SaveSiteResultDocument.SaveSiteResult newInstance(
                    org.apache.xmlbeans.XmlOptions options) {
                return (SaveSiteResultDocument.SaveSiteResult) org.apache.xmlbeans.XmlBeans
                        .getContextTypeLoader().newInstance(
                                SaveSiteResultDocument.SaveSiteResult.type, options);
            }

            private Factory() { } // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty saveSiteResult document. It has no root element until
         * addNewSaveSiteResult or setSaveSiteResult supplies one, so there is no error to inspect
         * before that.
         */
        public static SaveSiteResultDocument newInstance() {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Parses XML text from the string against the saveSiteResult document type. Malformed
         * text, or content of another type, is reported as XmlException rather than producing a
         * wrongly typed object.
         */
        public static SaveSiteResultDocument parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    SaveSiteResultDocument.type, null);
        }

        /**
         * With null options this matches the one-argument form, which passes null itself.
         */
        public static SaveSiteResultDocument parse(java.lang.String xmlAsString,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Reads the whole file. IOException reports open or read failures, and XmlException
         * reports content problems.
         */
        public static SaveSiteResultDocument parse(java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument parse(java.io.File file,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * @param file URL
         */
        public static SaveSiteResultDocument parse(java.net.URL file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Takes a URL despite the parameter name. The loader opens and reads it, with the same
            // exception split as the file forms.
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    SaveSiteResultDocument.type, null);
        }

        /**
         * @param file URL
         */
        public static SaveSiteResultDocument parse(java.net.URL file,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Reads raw bytes, so the encoding is determined from the XML content itself rather than
         * chosen by the caller.
         */
        public static SaveSiteResultDocument parse(java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument parse(java.io.InputStream is,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Reads already decoded characters from the caller's Reader, so decoding is the Reader's
         * responsibility.
         */
        public static SaveSiteResultDocument parse(java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument parse(java.io.Reader r,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Builds from a StAX XMLStreamReader. It declares only XmlException, not IOException.
         */
        public static SaveSiteResultDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument parse(javax.xml.stream.XMLStreamReader sr,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Builds the binding from an existing DOM node instead of serialized text.
         */
        public static SaveSiteResultDocument parse(org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument parse(org.w3c.dom.Node node,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Uses the XMLBeans XMLInputStream API, which adds that API's XMLStreamException to the
         * declared exceptions.
         */
        public static SaveSiteResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    SaveSiteResultDocument.type, null);
        }

        public static SaveSiteResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (SaveSiteResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                    SaveSiteResultDocument.type, options);
        }

        /**
         * Produces no document. It returns a wrapper around the given stream whose events are
         * validated against the saveSiteResult document type as the caller reads them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    SaveSiteResultDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
                org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                    SaveSiteResultDocument.type, options);
        }

        private Factory() { } // No instance of this class allowed
    }
}
