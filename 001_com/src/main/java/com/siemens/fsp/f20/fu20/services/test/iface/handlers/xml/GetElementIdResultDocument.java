/*
 * Gives an XMLBeans typed view of the reply document whose root element holds an elementId and an
 * error string, and supplies static factories to build or parse it. Both children have isSet and
 * unset accessors, so a reply may carry either, both or neither. getElementId and getError return
 * null for an absent child, a case that isSetElementId and isSetError report directly. Each level
 * has one SchemaType, resolved by the same type system name that GetElementIdParametersDocument
 * uses, and every factory hands that type to the thread's context type loader.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.IOException;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a schema type adapter that knows how to translate between the
 * Java-under-XML type and the Java data model classes for
 * GetElementIdResultDocument
 */
public interface GetElementIdResultDocument extends XmlObject
{
    
    /**
     * Resolved once when the interface is initialized, through this interface's class loader. If
     * the named type system or the handle cannot be found there, initialization fails, and every
     * use of GetElementIdResultDocument fails with it. The factories below rely on this field to
     * tell the loader which document they expect.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(GetElementIdResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementidresultead8doctype");
    
    /**
     * Gets the "GetElementIdResult" element
     */
    GetElementIdResultDocument.GetElementIdResult getGetElementIdResult();
    
    /**
     * Sets the "GetElementIdResult" element
     */
    void setGetElementIdResult(GetElementIdResultDocument.GetElementIdResult getElementIdResult);
    
    /**
     * Appends and returns a new empty "GetElementIdResult" element
     */
    GetElementIdResultDocument.GetElementIdResult addNewGetElementIdResult();
    
    /**
     * An XML GetElementIdResult.
     *
     * This is a complex type.
     */
    public interface GetElementIdResult extends XmlObject
    {
        /**
         * Content type of the GetElementIdResult element, resolved from the same type system. Its
         * elementId child shares the ElementId schema type with the request's baseElementId, so an
         * id returned here can be set into a later request's baseElementId.
         */
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(GetElementIdResultDocument.GetElementIdResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementidresult37f2elemtype");
        
        /**
         * Gets the "elementId" element
         */
        String getElementId();
        
        /**
         * Gets (as xml) the "elementId" element
         */
        ElementId xgetElementId();
        
        /**
         * True if has "elementId" element
         */
        boolean isSetElementId();
        
        /**
         * Sets the "elementId" element
         */
        void setElementId(String elementId);
        
        /**
         * Sets (as xml) the "elementId" element
         */
        void xsetElementId(ElementId elementId);
        
        /**
         * Unsets the "elementId" element
         */
        void unsetElementId();
        
        /**
         * Gets the "error" element
         */
        String getError();
        
        /**
         * Gets (as xml) the "error" element
         */
        Error xgetError();
        
        /**
         * True if has "error" element
         */
        boolean isSetError();
        
        /**
         * Sets the "error" element
         */
        void setError(String error);
        
        /**
         * Sets (as xml) the "error" element
         */
        void xsetError(Error error);
        
        /**
         * Unsets the "error" element
         */
        void unsetError();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached GetElementIdResult that belongs to no document. A reply is
             * normally built with Factory.newInstance on the document, then
             * addNewGetElementIdResult, then setElementId or setError on the returned child.
             */
            public static GetElementIdResultDocument.GetElementIdResult newInstance() {
              return (GetElementIdResultDocument.GetElementIdResult) XmlBeans.getContextTypeLoader().newInstance( GetElementIdResultDocument.GetElementIdResult.type, null );
            }
            
            /**
             * Same as above, but passes the caller's XmlOptions to the loader instead of the
             * defaults chosen by null.
             */
            public static GetElementIdResultDocument.GetElementIdResult newInstance(XmlOptions options) {
              return (GetElementIdResultDocument.GetElementIdResult) XmlBeans.getContextTypeLoader().newInstance( GetElementIdResultDocument.GetElementIdResult.type, options );
            }
            
            /**
             * Private so that this static-only Factory cannot be instantiated.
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
         * Returns a document without a root element; getGetElementIdResult yields null until the
         * root is added or set.
         */
        public static GetElementIdResultDocument newInstance() {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementIdResultDocument.type, null );
        }
        
        /**
         * Forwards the given XmlOptions unchanged to the loader, unlike the null passed by the
         * overload above.
         */
        public static GetElementIdResultDocument newInstance(XmlOptions options) {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementIdResultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static GetElementIdResultDocument parse(java.lang.String xmlAsString)
            throws XmlException
        {
          // Parses the text and checks that its root element belongs to this document type,
          // throwing XmlException on a mismatch or on malformed XML. Constraints on elementId and
          // error are not enforced unless validate() is called afterwards.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementIdResultDocument.type, null );
        }
        
        /**
         * The options overloads from here on differ from their partners only in passing the
         * caller's XmlOptions instead of null.
         */
        public static GetElementIdResultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementIdResultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static GetElementIdResultDocument parse(java.io.File file)
            throws XmlException, IOException
        {
          // Parses the entire file; IOException signals that it could not be read, and
          // XmlException signals bad or mismatched content.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementIdResultDocument.type, options );
        }
        
        public static GetElementIdResultDocument parse(java.net.URL u)
            throws XmlException, IOException
        {
          // Fetches the URL content before parsing, so any access failure surfaces as IOException.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementIdResultDocument.type, options );
        }
        
        public static GetElementIdResultDocument parse(java.io.InputStream is)
            throws XmlException, IOException
        {
          // Reads raw bytes, leaving the XML's own encoding declaration to decide how they are
          // decoded.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementIdResultDocument.type, options );
        }
        
        public static GetElementIdResultDocument parse(java.io.Reader r)
            throws XmlException, IOException
        {
          // Reads characters that are already decoded, so any encoding named in the XML
          // declaration does not drive the decoding.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementIdResultDocument.type, options );
        }
        
        public static GetElementIdResultDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws XmlException
        {
          // Builds the document from the events of a standard StAX reader.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementIdResultDocument.type, options );
        }
        
        public static GetElementIdResultDocument parse(org.w3c.dom.Node node)
            throws XmlException
        {
          // Wraps an existing DOM node, such as a Document or an Element, into this typed view.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementIdResultDocument.type, options );
        }
        
        public static GetElementIdResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Accepts the XMLBeans-specific XMLInputStream, whose read errors surface as
          // XMLStreamException.
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementIdResultDocument.type, null );
        }
        
        public static GetElementIdResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetElementIdResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementIdResultDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper that checks the given stream's events against this document type
          // while they are read; no document object is built.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementIdResultDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementIdResultDocument.type, options );
        }
        
        /**
         * Keeps this static-only Factory from being instantiated.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
