/*
 * Gives an XMLBeans typed view of a request document and static factories to build or parse it.
 * The document's single root element carries an optional base element id, an element category and
 * an address. Each interface binds to one SchemaType, resolved once from a compiled type system.
 * Every factory method passes that type to the thread's context type loader, so created or parsed
 * objects come back typed and can be cast to these interfaces. A caller either parses incoming XML
 * with Factory.parse and reads the root through getGetElementIdParameters, or builds one with
 * Factory.newInstance, then addNewGetElementIdParameters, then the setters on the returned child.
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
 * GetElementIdParametersDocument
 */
public interface GetElementIdParametersDocument extends XmlObject
{
    
    /**
     * Resolved when the interface is first initialized: the type system is looked up by name
     * through this interface's own class loader, and the handle selects the document type inside
     * it. If the compiled schema resources are not reachable from that loader, initialization
     * fails, and so does every later use of this interface. The resulting SchemaType is the key
     * that the factories below hand to the type loader.
     */
    SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(GetElementIdParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementidparameters0fabdoctype");
    
    /**
     * Gets the "GetElementIdParameters" element
     */
    GetElementIdParametersDocument.GetElementIdParameters getGetElementIdParameters();
    
    /**
     * Sets the "GetElementIdParameters" element
     */
    void setGetElementIdParameters(GetElementIdParametersDocument.GetElementIdParameters getElementIdParameters);
    
    /**
     * Appends and returns a new empty "GetElementIdParameters" element
     */
    GetElementIdParametersDocument.GetElementIdParameters addNewGetElementIdParameters();
    
    /**
     * An XML GetElementIdParameters.
     *
     * This is a complex type.
     */
    public interface GetElementIdParameters extends XmlObject
    {
        /**
         * Schema type of the root element's content, resolved from the same type system as the
         * document type. Of its three children, only baseElementId has isSet and unset accessors,
         * so it is the one that may be left out. The elementCategory and address children are read
         * and written through plain accessors as strings, or through the x-prefixed accessors as
         * the schema-typed ElementCategory and ElementAddress objects.
         */
        SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(GetElementIdParametersDocument.GetElementIdParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementidparameters36d2elemtype");
        
        /**
         * Gets the "baseElementId" element
         */
        String getBaseElementId();
        
        /**
         * Gets (as xml) the "baseElementId" element
         */
        ElementId xgetBaseElementId();
        
        /**
         * True if has "baseElementId" element
         */
        boolean isSetBaseElementId();
        
        /**
         * Sets the "baseElementId" element
         */
        void setBaseElementId(String baseElementId);
        
        /**
         * Sets (as xml) the "baseElementId" element
         */
        void xsetBaseElementId(ElementId baseElementId);
        
        /**
         * Unsets the "baseElementId" element
         */
        void unsetBaseElementId();
        
        /**
         * Gets the "elementCategory" element
         */
        String getElementCategory();
        
        /**
         * Gets (as xml) the "elementCategory" element
         */
        ElementCategory xgetElementCategory();
        
        /**
         * Sets the "elementCategory" element
         */
        void setElementCategory(String elementCategory);
        
        /**
         * Sets (as xml) the "elementCategory" element
         */
        void xsetElementCategory(ElementCategory elementCategory);
        
        /**
         * Gets the "address" element
         */
        String getAddress();
        
        /**
         * Gets (as xml) the "address" element
         */
        ElementAddress xgetAddress();
        
        /**
         * Sets the "address" element
         */
        void setAddress(String address);
        
        /**
         * Sets (as xml) the "address" element
         */
        void xsetAddress(ElementAddress address);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a free-standing GetElementIdParameters that is not attached to any document.
             * To place one under a document, pass it to setGetElementIdParameters on a document
             * instance, or call addNewGetElementIdParameters to create it in place.
             */
            public static GetElementIdParametersDocument.GetElementIdParameters newInstance() {
              // A null options argument makes the type loader use its defaults.
              return (GetElementIdParametersDocument.GetElementIdParameters) XmlBeans.getContextTypeLoader().newInstance( GetElementIdParametersDocument.GetElementIdParameters.type, null );
            }
            
            /**
             * Behaves like the no-argument form but forwards the caller's XmlOptions to the type
             * loader.
             */
            public static GetElementIdParametersDocument.GetElementIdParameters newInstance(XmlOptions options) {
              return (GetElementIdParametersDocument.GetElementIdParameters) XmlBeans.getContextTypeLoader().newInstance( GetElementIdParametersDocument.GetElementIdParameters.type, options );
            }
            
            /**
             * Factory only groups static methods, so its private constructor keeps it from ever
             * being instantiated.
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
         * Creates a document with no root element yet, so getGetElementIdParameters returns null
         * until addNewGetElementIdParameters or setGetElementIdParameters has been called.
         */
        public static GetElementIdParametersDocument newInstance() {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument newInstance(XmlOptions options) {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementIdParametersDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static GetElementIdParametersDocument parse(java.lang.String xmlAsString)
            throws XmlException
        {
          // Parses the text against the document type, and the cast holds because the loader
          // returns an object of the requested type. An XmlException is raised when the input is
          // not well-formed or its root element does not match this document. Parsing alone does
          // not enforce the schema rules on the children, so call validate() on the result when
          // they matter.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementIdParametersDocument.type, null );
        }
        
        /**
         * This and each later overload that takes options works like its sibling without them,
         * except that the given XmlOptions reach the loader in place of null.
         */
        public static GetElementIdParametersDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementIdParametersDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static GetElementIdParametersDocument parse(java.io.File file)
            throws XmlException, IOException
        {
          // Reads the whole file before returning; IOException covers failure to open or read it,
          // and XmlException covers malformed or mismatched content.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementIdParametersDocument.type, options );
        }
        
        public static GetElementIdParametersDocument parse(java.net.URL u)
            throws XmlException, IOException
        {
          // Opens and reads the URL's content itself, so failures to reach or read it surface as
          // IOException rather than XmlException.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementIdParametersDocument.type, options );
        }
        
        public static GetElementIdParametersDocument parse(java.io.InputStream is)
            throws XmlException, IOException
        {
          // The input arrives as bytes, so the character encoding is taken from the XML itself,
          // whereas the Reader overload below receives characters that are already decoded.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementIdParametersDocument.type, options );
        }
        
        public static GetElementIdParametersDocument parse(java.io.Reader r)
            throws XmlException, IOException
        {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementIdParametersDocument.type, options );
        }
        
        public static GetElementIdParametersDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws XmlException
        {
          // Builds the document from the events delivered by a standard StAX reader.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementIdParametersDocument.type, options );
        }
        
        public static GetElementIdParametersDocument parse(org.w3c.dom.Node node)
            throws XmlException
        {
          // Builds the document from a DOM node already held in memory, such as a Document or an
          // Element.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementIdParametersDocument.type, options );
        }
        
        public static GetElementIdParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Takes the XMLBeans-specific XMLInputStream instead of the standard StAX reader, so
          // errors from that stream surface as its own XMLStreamException.
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementIdParametersDocument.type, null );
        }
        
        public static GetElementIdParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (GetElementIdParametersDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementIdParametersDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Builds no document: wraps the given stream so that its events are checked against the
          // document type as they are read, and leaves consuming the returned wrapper to the
          // caller.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementIdParametersDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementIdParametersDocument.type, options );
        }
        
        /**
         * Static-only holder, so the private constructor blocks instantiation.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
