/*
 * Declares the typed XML binding for a request document whose single root element,
 * getElementTemplatesParameters, carries one ownerId value. Each of the two interfaces resolves
 * its SchemaType once, when the interface is initialized, from the same named type system through
 * its own class loader. Every factory method passes that type to the context type loader, so the
 * loader builds or parses an object of exactly that type. To build a request, a caller creates the
 * document with Factory.newInstance, creates the root with addNewGetElementTemplatesParameters,
 * and then calls setOwnerId on it. To read one, a caller gets a document from a parse overload and
 * reaches the root through getGetElementTemplatesParameters. ownerId is available as a plain
 * String, or as an ElementId value object through xgetOwnerId and xsetOwnerId.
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
import org.w3c.dom.Node;

/**
 * A document containing one getElementTemplatesParameters element.
 */
public interface GetElementTemplatesParametersDocument extends XmlObject
{
    /**
     * Resolved when the interface is first initialized: the named type system is located through
     * this interface's class loader, and the document type is looked up in it by handle. Every
     * factory method below hands this value to the loader, so changing the handle changes what all
     * of them create and accept.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(GetElementTemplatesParametersDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementtemplatesparameters932bdoctype");
    
    /**
     * Gets the "getElementTemplatesParameters" element
     */
    GetElementTemplatesParametersDocument.GetElementTemplatesParameters getGetElementTemplatesParameters();
    
    /**
     * Sets the "getElementTemplatesParameters" element
     */
    void setGetElementTemplatesParameters(GetElementTemplatesParametersDocument.GetElementTemplatesParameters getElementTemplatesParameters);
    
    /**
     * Appends and returns a new empty "getElementTemplatesParameters" element
     */
    GetElementTemplatesParametersDocument.GetElementTemplatesParameters addNewGetElementTemplatesParameters();
    
    /**
     * An XML getElementTemplatesParameters.
     */
    public interface GetElementTemplatesParameters extends XmlObject
    {
        /**
         * Uses the same type-system name as the document's type but a different handle, so the
         * element and its enclosing document are resolved from one schema set. The nested Factory
         * creates objects of this element type.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(GetElementTemplatesParametersDocument.GetElementTemplatesParameters.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementtemplatesparametersf082elemtype");
        
        /**
         * Gets the value of "ownerId"
         */
        java.lang.String getOwnerId();
        
        /**
         * Gets (as xml) the value of "ownerId"
         */
        ElementId xgetOwnerId();
        
        /**
         * Sets the value of "ownerId"
         */
        void setOwnerId(java.lang.String ownerId);
        
        /**
         * Sets (as xml) the value of "ownerId"
         */
        void xsetOwnerId(ElementId ownerId);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a free-standing element with default options. It belongs to no document
             * until it is passed to setGetElementTemplatesParameters, whereas
             * addNewGetElementTemplatesParameters creates the element inside the document
             * directly.
             */
            public static GetElementTemplatesParametersDocument.GetElementTemplatesParameters newInstance() {
              return (GetElementTemplatesParametersDocument.GetElementTemplatesParameters) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesParametersDocument.GetElementTemplatesParameters.type, null );
            }
            
            /**
             * Works like the no-argument form, except that the given XmlOptions reach the loader
             * instead of null.
             */
            public static GetElementTemplatesParametersDocument.GetElementTemplatesParameters newInstance(XmlOptions options) {
              return (GetElementTemplatesParametersDocument.GetElementTemplatesParameters) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesParametersDocument.GetElementTemplatesParameters.type, options );
            }
            
            /**
             * Together with the final modifier, this leaves the class usable only through its
             * static methods: no instance or subclass can be made.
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
         * Creates an empty document of this type with no root element, so
         * getGetElementTemplatesParameters has nothing to return until a root is added or set.
         */
        public static GetElementTemplatesParametersDocument newInstance() {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesParametersDocument.type, null );
        }
        
        /**
         * Passes the caller's options to the loader. With null, as in the overload above, the
         * loader's defaults apply.
         */
        public static GetElementTemplatesParametersDocument newInstance(XmlOptions options) {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesParametersDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static GetElementTemplatesParametersDocument parse(java.lang.String xmlAsString) throws XmlException {
          // The string is the XML text itself, not a file name. Malformed text, or a root element
          // that does not match this document type, ends in XmlException rather than a wrongly
          // typed object.
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementTemplatesParametersDocument.type, null );
        }
        
        /**
         * Options such as load settings travel with the request, and the result is still produced
         * as this document type.
         */
        public static GetElementTemplatesParametersDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementTemplatesParametersDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static GetElementTemplatesParametersDocument parse(File file) throws XmlException, IOException {
          // Reads the document from the file. IOException covers failures while reading it, and
          // XmlException covers faults in its content.
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Fetches the content from the URL, so failures while opening or reading the connection
         * surface as IOException.
         */
        public static GetElementTemplatesParametersDocument parse(URL u) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Byte input: the character encoding comes from the XML content itself, unlike the Reader
         * overloads, where the characters are already decoded.
         */
        public static GetElementTemplatesParametersDocument parse(InputStream is) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Character input that is already decoded, so any encoding named in the XML declaration
         * plays no part in turning bytes into text.
         */
        public static GetElementTemplatesParametersDocument parse(Reader r) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Builds the document from the events delivered by a StAX reader.
         */
        public static GetElementTemplatesParametersDocument parse(XMLStreamReader sr) throws XmlException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Builds the document from the XMLBeans streaming interface, whose read errors arrive as
         * its own XMLStreamException instead of IOException.
         */
        public static GetElementTemplatesParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Builds the document from a DOM node rather than from text.
         */
        public static GetElementTemplatesParametersDocument parse(Node node) throws XmlException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static GetElementTemplatesParametersDocument parse(Node node, XmlOptions options) throws XmlException {
          return (GetElementTemplatesParametersDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Builds no document object. It returns a stream that checks the events of xis against
         * this document type as they are read.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementTemplatesParametersDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementTemplatesParametersDocument.type, options );
        }
        
        /**
         * Like the element's Factory, this class holds static entry points only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
