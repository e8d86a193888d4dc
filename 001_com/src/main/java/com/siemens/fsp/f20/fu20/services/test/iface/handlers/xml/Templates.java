/*
 * Defines the XmlBeans complex type that pairs a TemplateNodeId with a TemplateNodeName, together
 * with a factory to create or parse instances of it. Its schema type is resolved once during
 * interface initialization, through TemplatesHelper and the same named type system that
 * TemplateName uses. Every factory method passes that type to the context type loader and casts
 * the result to Templates. Each element has a get/set pair working on String and an xget/xset pair
 * working on the typed TemplateId or TemplateName objects. The x-forms let a caller hand over or
 * inspect a value as an XmlBeans object rather than as plain text. Unlike TemplateName.Factory,
 * this factory has no newValue method, so instances come only from newInstance or parse.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * This is a complex type.
 */
public interface Templates extends XmlObject
{
    /**
     * Same lookup steps as TemplateName.type but with this interface's helper and its own handle.
     * Both read one type system name, so the two types resolve side by side from it. Failure to
     * find the class stops interface initialization with a NoClassDefFoundError.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            TemplatesHelper.loadClass(
                    "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Templates")
                .getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("templatesdd5ftype");

    /**
     * Gets the "TemplateNodeId" element
     */
    String getTemplateNodeId();

    /**
     * Gets (as xml) the "TemplateNodeId" element
     */
    TemplateId
            xgetTemplateNodeId();

    /**
     * Sets the "TemplateNodeId" element
     */
    void setTemplateNodeId(String templateNodeId);

    /**
     * Sets (as xml) the "TemplateNodeId" element
     */
    void xsetTemplateNodeId(TemplateId
                                    templateNodeId);

    /**
     * Gets the "TemplateNodeName" element
     */
    String getTemplateNodeName();

    /**
     * Gets (as xml) the "TemplateNodeName" element
     */
    TemplateName xgetTemplateNodeName();

    /**
     * Sets the "TemplateNodeName" element
     */
    void setTemplateNodeName(String templateNodeName);

    /**
     * Sets (as xml) the "TemplateNodeName" element
     */
    void xsetTemplateNodeName(TemplateName templateNodeName);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {
        /**
         * Creates a Templates with neither TemplateNodeId nor TemplateNodeName; the setters or
         * xsetters fill them in afterwards.
         */
        public static Templates newInstance()
        {
            return (Templates) XmlBeans.getContextTypeLoader().newInstance(Templates.type, null);
        }

        public static Templates newInstance(XmlOptions options)
        {
            // Forwards the caller's options to the loader; passing null gives exactly the
            // behaviour of newInstance().
            return (Templates) XmlBeans.getContextTypeLoader().newInstance(Templates.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static Templates parse(String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Expects XML markup describing a Templates element. The loader's result is cast, so a
            // result of any other type would end in ClassCastException.
            return (Templates) XmlBeans.getContextTypeLoader().parse(xmlAsString, Templates.type, null);
        }

        public static Templates parse(String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            // Identical to parse(String) except that the options reach the loader, where null
            // reproduces the one-argument form.
            return (Templates) XmlBeans.getContextTypeLoader().parse(xmlAsString, Templates.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static Templates parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Throws IOException when the file cannot be read and XmlException when its content
            // cannot be parsed.
            return (Templates) XmlBeans.getContextTypeLoader().parse(file, Templates.type, null);
        }

        public static Templates parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The file variant with options; all other behaviour matches parse(File).
            return (Templates) XmlBeans.getContextTypeLoader().parse(file, Templates.type, options);
        }

        public static Templates parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Reading the URL goes through I/O and may block until the content arrives.
            return (Templates) XmlBeans.getContextTypeLoader().parse(u, Templates.type, null);
        }

        public static Templates parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The URL variant with caller options forwarded as given.
            return (Templates) XmlBeans.getContextTypeLoader().parse(u, Templates.type, options);
        }

        public static Templates parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Bytes from the stream are decoded by the XML parser according to the document
            // itself.
            return (Templates) XmlBeans.getContextTypeLoader().parse(is, Templates.type, null);
        }

        public static Templates parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The byte stream variant with options; null matches parse(InputStream).
            return (Templates) XmlBeans.getContextTypeLoader().parse(is, Templates.type, options);
        }

        public static Templates parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The reader hands over characters that are already decoded, so the character set is
            // fixed by whoever created the reader.
            return (Templates) XmlBeans.getContextTypeLoader().parse(r, Templates.type, null);
        }

        public static Templates parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The reader variant with options passed straight to the loader.
            return (Templates) XmlBeans.getContextTypeLoader().parse(r, Templates.type, options);
        }

        public static Templates parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Consumes events from a StAX reader supplied by the caller; no IOException is
            // declared on this path.
            return (Templates) XmlBeans.getContextTypeLoader().parse(sr, Templates.type, null);
        }

        public static Templates parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            // The StAX variant with options forwarded unchanged.
            return (Templates) XmlBeans.getContextTypeLoader().parse(sr, Templates.type, options);
        }

        public static Templates parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Builds the Templates from an existing DOM node instead of reading text.
            return (Templates) XmlBeans.getContextTypeLoader().parse(node, Templates.type, null);
        }

        public static Templates parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            // The DOM variant with caller options.
            return (Templates) XmlBeans.getContextTypeLoader().parse(node, Templates.type, options);
        }

        public static Templates parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Reads XmlBeans' own XMLInputStream, which can also fail with its XMLStreamException.
            return (Templates) XmlBeans.getContextTypeLoader().parse(xis, Templates.type, null);
        }

        public static Templates parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The XMLInputStream variant with options.
            return (Templates) XmlBeans.getContextTypeLoader().parse(xis, Templates.type, options);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Does not build a Templates. It wraps xis so that its events are validated against
            // this type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Templates.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // The validating wrapper with options forwarded to the loader.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, Templates.type, options);
        }

        /**
         * Private and empty, so Factory is only a holder for static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
