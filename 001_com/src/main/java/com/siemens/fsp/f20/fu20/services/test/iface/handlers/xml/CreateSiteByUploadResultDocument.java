package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML document.
 */
public interface CreateSiteByUploadResultDocument extends XmlObject {
    /** the handle. */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            (CreateSiteByUploadResultDocumentClasses.createSiteByUploadResultDocumentClass == null
            ? (CreateSiteByUploadResultDocumentClasses.createSiteByUploadResultDocumentClass =
                CreateSiteByUploadResultDocumentClasses.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadResultDocument"))
            : CreateSiteByUploadResultDocumentClasses.createSiteByUploadResultDocumentClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
            .resolveHandle("createsitebyuploadresult561edoctype");

    /**
     * Gets the "CreateSiteByUploadResult" element.
     * @return the value of the "CreateSiteByUploadResult" element.
     */
    CreateSiteByUploadResult getCreateSiteByUploadResult();

    /**
     * Sets the "CreateSiteByUploadResult" element.
     * @param createSiteByUploadResult to set as "CreateSiteByUploadResult" element
     */
    void setCreateSiteByUploadResult(CreateSiteByUploadResult createSiteByUploadResult);

    /**
     * Appends and returns a new empty element "CreateSiteByUploadResult".
     * @return the new element.
     */
    CreateSiteByUploadResult addNewCreateSiteByUploadResult();

    /**
     * An XML CreateSiteByUploadResult(@).
     *
     */
    interface CreateSiteByUploadResult extends XmlObject {
        /** the handle. */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                (CreateSiteByUploadResultDocumentClasses.createSiteByUploadResultClass == null
                ? (CreateSiteByUploadResultDocumentClasses.createSiteByUploadResultClass =
                    CreateSiteByUploadResultDocumentClasses.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteByUploadResultDocument$CreateSiteByUploadResult"))
                : CreateSiteByUploadResultDocumentClasses.createSiteByUploadResultClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
                .resolveHandle("createsitebyuploadresult7d72elemtype");

        /**
         * Gets the "Error" element.
         * @return the value of the "Error" element.
         */
        String getError();

        /**
         * Gets (as xml) the "Error" element.
         * @return the value of the "Error" element.
         */
        Error xgetError();

        /**
         * Tells whether the "Error" element is set.
         * @return true if set.
         */
        boolean isSetError();

        /**
         * Sets the "Error" element.
         * @param error to set as "Error" element
         */
        void setError(String error);

        /**
         * Sets (as xml) the "Error" element.
         * @param error to set as "Error" element
         */
        void xsetError(Error error);

        /**
         * Unsets the "Error" element.
         */
        void unsetError();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         *
         */
        final class Factory {
            /**
             * Gets a new instance of "CreateSiteByUploadResult".
             * @return New created Instance of "CreateSiteByUploadResult".
             */
            public static CreateSiteByUploadResult newInstance() {
                // Builds an unattached instance whose schema type is the handle resolved for the
                // inner element type, not the document type; the cast holds only while that handle
                // maps to this interface.
                return (CreateSiteByUploadResult) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            /**
             * Gets a new instance of "CreateSiteByUploadResult" with some options.
             * @param options a option instance.
             * @return New created Instance of "CreateSiteByUploadResult".
             */
            public static CreateSiteByUploadResult newInstance(XmlOptions options) {
                // Same as the no-argument form, but the given options reach the type loader;
                // passing null behaves like the other overload.
                return (CreateSiteByUploadResult) XmlBeans.getContextTypeLoader().newInstance(type, options);
            }

            /**
             * Hidden constructor.
             */
            private Factory() { }
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     *
     */
    final class Factory {
        /**
         * Gets a new instance of "CreateSiteByUploadResultDocument".
         * @return New created Instance of "CreateSiteByUploadResultDocument".
         */
        public static CreateSiteByUploadResultDocument newInstance() {
            // Creates an empty document of the document-level type; it holds no
            // CreateSiteByUploadResult element until addNew or set is called.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Gets a new instance of "CreateSiteByUploadResultDocument" with some options.
         * @param options a option instance.
         * @return New created Instance of "CreateSiteByUploadResultDocument".
         */
        public static CreateSiteByUploadResultDocument newInstance(XmlOptions options) {
            // Options are handed straight to the context type loader, so creation settings apply
            // to this instance only.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parses the xml string.
         * @param xmlAsString the xml string to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(String xmlAsString) throws XmlException {
            // Parsing against the document type means a root element of another type fails or
            // yields a cast error instead of a silent mismatch.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, type, null);
        }

        /**
         * Parses the xml string with options.
         * @param xmlAsString the xml string to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            // Same as the string parse, with the caller's options passed through to the loader.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, type, options);
        }

        /**
         * Parses the file containing the xml document.
         * @param file the file to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.io.File file)
                throws XmlException, java.io.IOException {
            // The file is read by the loader; XmlException covers malformed content and
            // IOException covers read failures.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, type, null);
        }

        /**
         * Parses the file using options.
         * @param file the file to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.io.File file, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the file parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, type, options);
        }

        /**
         * Parses the source of an URL.
         * @param u the url source to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.net.URL u)
                throws XmlException, java.io.IOException {
            // The URL is opened and read by the loader, so network or access failures surface as
            // IOException.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, type, null);
        }

        /**
         * Parses the source of an URL with options.
         * @param u the url source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.net.URL u, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the URL parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, type, options);
        }

        /**
         * Parses the InputStream source.
         * @param is the InputStream source to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.io.InputStream is)
                throws XmlException, java.io.IOException {
            // The stream is consumed by the loader; closing it stays with the caller.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, type, null);
        }

        /**
         * Parses the InputStream source with options.
         * @param is the InputStream source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.io.InputStream is, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the stream parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, type, options);
        }

        /**
         * Parses the reader source.
         * @param r the reader source to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.io.Reader r)
                throws XmlException, java.io.IOException {
            // Character input is read from the reader as given, so its encoding is the reader's
            // concern.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, type, null);
        }

        /**
         * Parses the reader source with options.
         * @param r the reader source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteByUploadResultDocument parse(java.io.Reader r, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the reader parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, type, options);
        }

        /**
         * Parses the XMLStreamReader source.
         * @param sr the XMLStreamReader source to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws XmlException {
            // Parses from the reader's current position using the StAX API.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, type, null);
        }

        /**
         * Parses the XMLStreamReader source with options.
         * @param sr the XMLStreamReader source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            // Same as the StAX parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, type, options);
        }

        /**
         * Parses the node source.
         * @param node the node source to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(org.w3c.dom.Node node)
                throws XmlException {
            // Builds the document from an existing DOM node against the document type.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, type, null);
        }

        /**
         * Parses the node source with options.
         * @param node the node source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(org.w3c.dom.Node node, XmlOptions options)
                throws XmlException {
            // Same as the node parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, type, options);
        }

        /**
         * Parses the XMLInputStream source.
         * @param xis the XMLInputStream source to parse.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception XMLStreamException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Uses the XmlBeans-specific XMLInputStream, which can also throw XMLStreamException.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, type, null);
        }

        /**
         * Parses the XMLInputStream source with options.
         * @param xis the XMLInputStream source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteByUploadResultDocument.
         * @exception XmlException if parsing fails.
         * @exception XMLStreamException if parsing fails.
         */
        public static CreateSiteByUploadResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Same as the XMLInputStream parse, with the caller's options passed through.
            return (CreateSiteByUploadResultDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, type, options);
        }

        /** Validating parse to XMLInputStream.
         * @param xis XMLInputStream instance to validate.
         * @return instance to validate.
         * @throws XmlException if errors occur during parse
         * @throws XMLStreamException if the stream isn't valid
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Wraps the stream so reading it is checked against the document type instead of
            // building an object.
            return XmlBeans.getContextTypeLoader()
                .newValidatingXMLInputStream(xis, type, null);
        }

        /** Validating parse to XMLInputStream.
         * @param xis XMLInputStream instance to validate.
         * @param options The XmlOptions.
         * @return instance to validate.
         * @throws XmlException if errors occur during parse
         * @throws XMLStreamException if the stream isn't valid
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Same as the validating wrapper above, with the caller's options passed through.
            return XmlBeans.getContextTypeLoader()
                .newValidatingXMLInputStream(xis, type, options);
        }

        /**
             * Hidden constructor.
             */
        private Factory() { }
    }
}
