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
public interface CreateSiteParametersDocument extends XmlObject {
    /** the handle. */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            (CreateSiteParametersDocumentClasses.createSiteParametersDocumentClass == null
            ? (CreateSiteParametersDocumentClasses.createSiteParametersDocumentClass =
                CreateSiteParametersDocumentClasses.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteParametersDocument"))
            : CreateSiteParametersDocumentClasses.createSiteParametersDocumentClass).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
            .resolveHandle("createsiteparametersa049doctype");

    /**
     * Gets the "CreateSiteParameters" element.
     * @return the value of the "CreateSiteParameters" element.
     */
    CreateSiteParameters getCreateSiteParameters();

    /**
     * Sets the "CreateSiteParameters" element.
     * @param createSiteParameters to set as "CreateSiteParameters" element
     */
    void setCreateSiteParameters(CreateSiteParameters createSiteParameters);

    /**
     * Appends and returns a new empty element "CreateSiteParameters".
     * @return the new element.
     */
    CreateSiteParameters addNewCreateSiteParameters();

    /**
     * An XML CreateSiteParameters(@).
     *
     * This is a complex type.
     */
    interface CreateSiteParameters extends XmlObject {
        /** the handle. */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
                (CreateSiteParametersDocumentClasses.createSiteParametersClass == null
                ? (CreateSiteParametersDocumentClasses.createSiteParametersClass =
                    CreateSiteParametersDocumentClasses.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteParametersDocument$CreateSiteParameters"))
                : CreateSiteParametersDocumentClasses.createSiteParametersClass).getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
                .resolveHandle("createsiteparametersee92elemtype");

        /**
         * Gets the "SiteName" element.
         * @return the value of the "SiteName" element.
         */
        String getSiteName();

        /**
         * Gets (as xml) the "SiteName" element.
         * @return the value of the "SiteName" element.
         */
        SiteName xgetSiteName();

        /**
         * Sets the "SiteName" element.
         * @param siteName to set as "SiteName" element
         */
        void setSiteName(String siteName);

        /**
         * Sets (as xml) the "SiteName" element.
         * @param siteName to set as "SiteName" element
         */
        void xsetSiteName(SiteName siteName);

        /**
         * Gets the "Creator" element.
         * @return the value of the "Creator" element.
         */
        String getCreator();

        /**
         * Gets (as xml) the "Creator" element.
         * @return the value of the "Creator" element.
         */
        Creator xgetCreator();

        /**
         * Sets the "Creator" element.
         * @param creator to set as "Creator" element
         */
        void setCreator(String creator);

        /**
         * Sets (as xml) the "Creator" element.
         * @param creator to set as "Creator" element
         */
        void xsetCreator(Creator creator);

        /**
         * Gets the "Company" element.
         * @return the value of the "Company" element.
         */
        String getCompany();

        /**
         * Gets (as xml) the "Company" element.
         * @return the value of the "Company" element.
         */
        Company xgetCompany();

        /**
         * Sets the "Company" element.
         * @param company to set as "Company" element
         */
        void setCompany(String company);

        /**
         * Sets (as xml) the "Company" element.
         * @param company to set as "Company" element
         */
        void xsetCompany(Company company);

        /**
         * Gets the "Contact" element.
         * @return the value of the "Contact" element.
         */
        String getContact();

        /**
         * Gets (as xml) the "Contact" element.
         * @return the value of the "Contact" element.
         */
        Contact xgetContact();

        /**
         * Sets the "Contact" element.
         * @param contact to set as "Contact" element
         */
        void setContact(String contact);

        /**
         * Sets (as xml) the "Contact" element.
         * @param contact to set as "Contact" element
         */
        void xsetContact(Contact contact);

        /**
         * Gets the "Comment" element.
         * @return the value of the "Comment" element.
         */
        String getComment();

        /**
         * Gets (as xml) the "Comment" element.
         * @return the value of the "Comment" element.
         */
        Comment xgetComment();

        /**
         * Sets the "Comment" element.
         * @param comment to set as "Comment" element
         */
        void setComment(String comment);

        /**
         * Sets (as xml) the "Comment" element.
         * @param comment to set as "Comment" element
         */
        void xsetComment(Comment comment);

        /**
         * Gets the "BdvId" element.
         * @return the value of the "BdvId" element.
         */
        String getBdvId();

        /**
         * Gets (as xml) the "BdvId" element.
         * @return the value of the "BdvId" element.
         */
        BdvId xgetBdvId();

        /**
         * Sets the "BdvId" element.
         * @param bdvId to set as "BdvId" element
         */
        void setBdvId(String bdvId);

        /**
         * Sets (as xml) the "BdvId" element.
         * @param bdvId to set as "BdvId" element
         */
        void xsetBdvId(BdvId bdvId);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         *
         */
        final class Factory {
            /**
             * Gets a new instance of "CreateSiteParameters".
             * @return New created Instance of "CreateSiteParameters".
             */
            public static CreateSiteParameters newInstance() {
                // Builds an unattached instance of the inner element type, whose handle differs
                // from the document handle.
                return (CreateSiteParameters) XmlBeans.getContextTypeLoader().newInstance(type, null);
            }

            /**
             * Gets a new instance of "CreateSiteParameters" with some options.
             * @param options a option instance.
             * @return New created Instance of "CreateSiteParameters".
             */
            public static CreateSiteParameters newInstance(XmlOptions options) {
                // Same as the no-argument form, with the given options passed to the type loader.
                return (CreateSiteParameters) XmlBeans.getContextTypeLoader().newInstance(type, options);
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
         * Gets a new instance of "CreateSiteParametersDocument".
         * @return New created Instance of "CreateSiteParametersDocument".
         */
        public static CreateSiteParametersDocument newInstance() {
            // Creates an empty document; its CreateSiteParameters element exists only after addNew
            // or set is called.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Gets a new instance of "CreateSiteParametersDocument" with some options.
         * @param options a option instance.
         * @return New created Instance of "CreateSiteParametersDocument".
         */
        public static CreateSiteParametersDocument newInstance(XmlOptions options) {
            // Options are handed straight to the context type loader for this instance only.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parses the xml string.
         * @param xmlAsString the xml string to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(String xmlAsString) throws XmlException {
            // Parsing against the document type rejects a root of another schema type instead of
            // silently mismatching.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, type, null);
        }

        /**
         * Parses the xml string with options.
         * @param xmlAsString the xml string to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(String xmlAsString, XmlOptions options)
                throws XmlException {
            // Same as the string parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, type, options);
        }

        /**
         * Parses the file containing the xml document.
         * @param file the file to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.io.File file)
                throws XmlException, java.io.IOException {
            // XmlException covers malformed content and IOException covers failures reading the
            // file.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, type, null);
        }

        /**
         * Parses the file using options.
         * @param file the file to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.io.File file, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the file parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(file, type, options);
        }

        /**
         * Parses the source of an URL.
         * @param u the url source to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.net.URL u)
                throws XmlException, java.io.IOException {
            // The URL is opened by the loader, so access failures surface as IOException.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, type, null);
        }

        /**
         * Parses the source of an URL with options.
         * @param u the url source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.net.URL u, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the URL parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(u, type, options);
        }

        /**
         * Parses the InputStream source.
         * @param is the InputStream source to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.io.InputStream is)
                throws XmlException, java.io.IOException {
            // The stream is consumed by the loader; closing it stays with the caller.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, type, null);
        }

        /**
         * Parses the InputStream source with options.
         * @param is the InputStream source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.io.InputStream is, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the stream parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(is, type, options);
        }

        /**
         * Parses the reader source.
         * @param r the reader source to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.io.Reader r)
                throws XmlException, java.io.IOException {
            // Character input is taken from the reader as given, so its encoding is the reader's
            // concern.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, type, null);
        }

        /**
         * Parses the reader source with options.
         * @param r the reader source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception IOException if reading the file fails.
         */
        public static CreateSiteParametersDocument parse(java.io.Reader r, XmlOptions options)
                throws XmlException, java.io.IOException {
            // Same as the reader parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(r, type, options);
        }

        /**
         * Parses the XMLStreamReader source.
         * @param sr the XMLStreamReader source to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(javax.xml.stream.XMLStreamReader sr)
                throws XmlException {
            // Parses from the StAX reader's current position.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, type, null);
        }

        /**
         * Parses the XMLStreamReader source with options.
         * @param sr the XMLStreamReader source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws XmlException {
            // Same as the StAX parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(sr, type, options);
        }

        /**
         * Parses the node source.
         * @param node the node source to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(org.w3c.dom.Node node)
                throws XmlException {
            // Builds the document from an existing DOM node against the document type.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, type, null);
        }

        /**
         * Parses the node source with options.
         * @param node the node source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(org.w3c.dom.Node node, XmlOptions options)
                throws XmlException {
            // Same as the node parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(node, type, options);
        }

        /**
         * Parses the XMLInputStream source.
         * @param xis the XMLInputStream source to parse.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception XMLStreamException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Uses the XmlBeans-specific XMLInputStream, which can also throw XMLStreamException.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
                    .parse(xis, type, null);
        }

        /**
         * Parses the XMLInputStream source with options.
         * @param xis the XMLInputStream source to parse.
         * @param options XmlOptions instance.
         * @return the parsed CreateSiteParametersDocument.
         * @exception XmlException if parsing fails.
         * @exception XMLStreamException if parsing fails.
         */
        public static CreateSiteParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Same as the XMLInputStream parse, with the caller's options passed through.
            return (CreateSiteParametersDocument) XmlBeans.getContextTypeLoader()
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
            // Wraps the stream so reading it is checked against the document type rather than
            // producing an object.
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
