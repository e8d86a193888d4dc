/*
 * Defines the XmlBeans string type for template names, plus a static factory that creates,
 * converts or parses values of it. Templates exposes its TemplateNodeName element through this
 * type. The schema type is resolved once, when the interface is initialized. TemplateNameHelper
 * loads this interface by name, and its class loader is handed to XmlBeans to find the named type
 * system, in which the type is looked up by handle. Every factory method then works on that one
 * type, and each one-argument overload passes null options to match its two-argument twin.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML string value holding a template name.
 */
public interface TemplateName extends XmlString
{
    /**
     * Uses the class loader that defined this interface, so the type system must be reachable from
     * that loader. A missing class turns into a NoClassDefFoundError in the helper. Being an
     * Error, it leaves the initializer unwrapped, and later uses of the interface in that loader
     * fail as well.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(
            TemplateNameHelper.loadClass(
                    "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateName")
                .getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("templatename60c1type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory
    {
        /**
         * Converts a Java object through the schema type itself instead of the context type
         * loader; XmlBeans decides which objects it accepts.
         */
        public static TemplateName newValue(Object obj)
        {
            return (TemplateName) TemplateName.type.newValue(obj);
        }

        public static TemplateName newInstance()
        {
            // Asks for the context type loader on every call rather than keeping one.
            return (TemplateName) XmlBeans.getContextTypeLoader().newInstance(TemplateName.type, null);
        }

        public static TemplateName newInstance(XmlOptions options)
        {
            // Forwards the caller's options unchanged; null makes this identical to newInstance().
            return (TemplateName) XmlBeans.getContextTypeLoader().newInstance(TemplateName.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static TemplateName parse(String xmlAsString) throws XmlException
        {
            // The string must hold XML markup, not a file name or the bare name value. The result
            // is cast, so any other returned type would raise ClassCastException.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(xmlAsString, TemplateName.type, null);
        }

        public static TemplateName parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(xmlAsString, TemplateName.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static TemplateName parse(File file) throws XmlException, IOException
        {
            // IOException reports a file that cannot be read; XmlException reports content
            // XmlBeans cannot parse.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(file, TemplateName.type, null);
        }

        public static TemplateName parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(file, TemplateName.type, options);
        }

        public static TemplateName parse(URL u) throws XmlException, IOException
        {
            // Content is fetched from the URL, which can block on network input when the URL is
            // remote.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(u, TemplateName.type, null);
        }

        public static TemplateName parse(URL u, XmlOptions options) throws XmlException, IOException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(u, TemplateName.type, options);
        }

        public static TemplateName parse(InputStream is) throws XmlException, IOException
        {
            // Takes raw bytes, so the XML parser works out the character encoding from the
            // document.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(is, TemplateName.type, null);
        }

        public static TemplateName parse(InputStream is, XmlOptions options) throws XmlException, IOException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(is, TemplateName.type, options);
        }

        public static TemplateName parse(Reader r) throws XmlException, IOException
        {
            // The reader supplies characters that are already decoded, so an encoding named in the
            // XML declaration cannot change them.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(r, TemplateName.type, null);
        }

        public static TemplateName parse(Reader r, XmlOptions options) throws XmlException, IOException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(r, TemplateName.type, options);
        }

        public static TemplateName parse(XMLStreamReader sr) throws XmlException
        {
            // Takes its content from the caller's StAX reader instead of from a raw source.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(sr, TemplateName.type, null);
        }

        public static TemplateName parse(XMLStreamReader sr, XmlOptions options) throws XmlException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(sr, TemplateName.type, options);
        }

        public static TemplateName parse(Node node) throws XmlException
        {
            // Builds the value from an existing DOM node.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(node, TemplateName.type, null);
        }

        public static TemplateName parse(Node node, XmlOptions options) throws XmlException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(node, TemplateName.type, options);
        }

        public static TemplateName parse(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Reads from XmlBeans' own XMLInputStream interface, which adds its XMLStreamException
            // to the possible failures.
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(xis, TemplateName.type, null);
        }

        public static TemplateName parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (TemplateName) XmlBeans.getContextTypeLoader().parse(xis, TemplateName.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException
        {
            // Parses nothing itself; it returns a wrapper around xis that checks the events
            // against this type while the caller reads them.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TemplateName.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TemplateName.type, options);
        }

        /**
         * Private and empty, so Factory only holds static methods.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
