/*
 * Defines the typed XmlBeans view of a document whose root element is a disconnect result carrying
 * an optional error value. Each interface resolves its SchemaType once, in its static type field,
 * from the compiled type system found through its own class loader. Every Factory method hands
 * that type to the context type loader, which builds or parses the matching object. A caller
 * either parses XML and reads getDisconnectResult().getError(), or starts from
 * Factory.newInstance, calls addNewDisconnectResult and then setError.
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
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DisconnectResultDocument extends XmlObject
{
    /**
     * Evaluated once, when the interface is initialized. On first use the holder field is filled
     * by Class.forName and is reused after that. That class's loader finds the named type system,
     * and resolveHandle takes this document type out of it. If the class cannot be found, the
     * holder's NoClassDefFoundError escapes the initializer and the interface cannot be used.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((DisconnectResultDocumentClasses.disconnectResultDocumentClass == null ? (DisconnectResultDocumentClasses.disconnectResultDocumentClass = DisconnectResultDocumentClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DisconnectResultDocument")) : DisconnectResultDocumentClasses.disconnectResultDocumentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("disconnectresult3e1ddoctype");
    
    DisconnectResult getDisconnectResult();
    
    void setDisconnectResult(final DisconnectResult disconnectResult);
    
    /**
     * Creates an empty disconnect result inside this document and returns it, so fields can be set
     * on the live child; this is the usual way to build a document from scratch.
     */
    DisconnectResult addNewDisconnectResult();
    
    /**
     * Content of the disconnect result element; its only field is the optional error value.
     */
    public interface DisconnectResult extends XmlObject
    {
        /**
         * Resolved the same way as the document type, but through the nested interface's own
         * holder field and a separate type handle.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((DisconnectResultDocumentClasses.disconnectResultDocumentDisconnectResultClass == null ? (DisconnectResultDocumentClasses.disconnectResultDocumentDisconnectResultClass = DisconnectResultDocumentClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DisconnectResultDocument$DisconnectResult")) : DisconnectResultDocumentClasses.disconnectResultDocumentDisconnectResultClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("disconnectresult4a12elemtype");
        
        String getError();
        
        /**
         * The x-prefixed accessors exchange the schema-typed value object instead of a plain
         * String, so the caller keeps the XML type information.
         */
        Error xgetError();
        
        /**
         * Error is optional: check isSetError before relying on it, set it with setError or
         * xsetError, and remove it again with unsetError.
         */
        boolean isSetError();
        
        void setError(final String p0);
        
        void xsetError(final Error p0);
        
        void unsetError();
        
        /**
         * Offers only newInstance, which builds a detached fragment; to read one from XML, parse
         * the enclosing document and call getDisconnectResult.
         */
        public static final class Factory
        {
            public static DisconnectResult newInstance() {
                return (DisconnectResult) XmlBeans.getContextTypeLoader().newInstance(DisconnectResult.type, null);
            }
            
            public static DisconnectResult newInstance(final XmlOptions xmlOptions) {
                return (DisconnectResult) XmlBeans.getContextTypeLoader().newInstance(DisconnectResult.type, xmlOptions);
            }
            
            private Factory() {
            }
        }
    }
    
    /**
     * Every method passes DisconnectResultDocument.type to the type loader of the thread's context
     * class loader and casts the result to this interface. Overloads without XmlOptions pass null,
     * which selects default options.
     */
    public static final class Factory
    {
        public static DisconnectResultDocument newInstance() {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().newInstance(DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument newInstance(final XmlOptions xmlOptions) {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().newInstance(DisconnectResultDocument.type, xmlOptions);
        }
        
        /**
         * Parsing builds the typed tree and throws XmlException on malformed input. It does not by
         * itself check the content against the schema, so call validate() on the result when that
         * matters.
         */
        public static DisconnectResultDocument parse(final String s) throws XmlException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(s, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(s, DisconnectResultDocument.type, xmlOptions);
        }
        
        /**
         * File, URL, InputStream and Reader sources can also throw IOException while they are
         * read.
         */
        public static DisconnectResultDocument parse(final File file) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(file, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(file, DisconnectResultDocument.type, xmlOptions);
        }
        
        public static DisconnectResultDocument parse(final URL url) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(url, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(url, DisconnectResultDocument.type, xmlOptions);
        }
        
        public static DisconnectResultDocument parse(final InputStream inputStream) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(inputStream, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(inputStream, DisconnectResultDocument.type, xmlOptions);
        }
        
        public static DisconnectResultDocument parse(final Reader reader) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(reader, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(reader, DisconnectResultDocument.type, xmlOptions);
        }
        
        /**
         * StAX and DOM sources are already opened or built by the caller, so these overloads
         * declare only XmlException.
         */
        public static DisconnectResultDocument parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DisconnectResultDocument.type, xmlOptions);
        }
        
        public static DisconnectResultDocument parse(final Node node) throws XmlException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(node, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(node, DisconnectResultDocument.type, xmlOptions);
        }
        
        /**
         * XMLInputStream is the XmlBeans stream interface and adds XMLStreamException for stream
         * failures.
         */
        public static DisconnectResultDocument parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, DisconnectResultDocument.type, null);
        }
        
        public static DisconnectResultDocument parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (DisconnectResultDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, DisconnectResultDocument.type, xmlOptions);
        }
        
        /**
         * Wraps the given stream so its events are checked against this document type as they are
         * pulled through, rather than after a whole tree is built.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DisconnectResultDocument.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DisconnectResultDocument.type, xmlOptions);
        }
        
        /**
         * Private constructor; the class only groups static factory methods.
         */
        private Factory() {
        }
    }
}
