/*
 * Gives a typed XmlBeans view of a document whose root is an uploadSiteConfigurationResult
 * element, which may carry one Error child. Both the document interface and its nested element
 * interface resolve their SchemaType once, when each interface initialises, through the holder
 * class, which caches the Class objects used to reach the right class loader. Each Factory method
 * hands that SchemaType and optional XmlOptions (null means defaults) to the context type loader.
 * The loader either builds or parses an object that is cast to the interface, or wraps a stream
 * for validation. A caller typically parses or creates a document, then reads or fills the root
 * element through the get, set or addNew accessors.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Localname: uploadSiteConfigurationResult
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationResultDocument
 */
public interface UploadSiteConfigurationResultDocument extends XmlObject
{
    /**
     * Resolved once, when the interface initialises. The holder's cached Class (loaded by name on
     * first use and stored in documentClass) supplies the class loader, typeSystemForClassLoader
     * finds the named type system through it, and resolveHandle picks the document type out of
     * that system. Every document Factory method passes this value on. If the class cannot be
     * loaded, NoClassDefFoundError escapes and the interface fails to initialise.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader((UploadSiteConfigurationResultDocumentClasses.documentClass == null ? UploadSiteConfigurationResultDocumentClasses.documentClass = UploadSiteConfigurationResultDocumentClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationResultDocument") : UploadSiteConfigurationResultDocumentClasses.documentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("uploadsiteconfigurationresult679ddoctype");

    /**
     * The uploadSiteConfigurationResult element type, holding an optional
     * "Error" element.
     */
    public interface UploadSiteConfigurationResult extends XmlObject
    {
        /**
         * Looked up the same way as the document type, but cached in a separate holder field. The
         * name given to classForName uses the '$' form because Class.forName expects the binary
         * name of a nested interface. The element Factory below relies on this type.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader((UploadSiteConfigurationResultDocumentClasses.uploadSiteConfigurationResultClass == null ? UploadSiteConfigurationResultDocumentClasses.uploadSiteConfigurationResultClass = UploadSiteConfigurationResultDocumentClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UploadSiteConfigurationResultDocument$UploadSiteConfigurationResult") : UploadSiteConfigurationResultDocumentClasses.uploadSiteConfigurationResultClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("uploadsiteconfigurationresult5166elemtype");
    
        /**
         * Gets the "Error" element
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "Error" element
         */
        Error xgetError();
        
        /**
         * True if has "Error" element
         */
        boolean isSetError();
        
        /**
         * Sets the "Error" element
         */
        void setError(java.lang.String error);
        
        /**
         * Sets (as xml) the "Error" element
         */
        void xsetError(Error error);
        
        /**
         * Unsets the "Error" element
         */
        void unsetError();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a new, empty element outside any existing document; null options means
             * library defaults. To build the element inside a document, call
             * addNewUploadSiteConfigurationResult on the document instead.
             */
            public static UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult newInstance() {
              return (UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult) XmlBeans.getContextTypeLoader().newInstance( UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult.type, null );
            }
            
            /**
             * Same as above, but the given XmlOptions steer how the instance is created.
             */
            public static UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult newInstance( XmlOptions options ) {
              return (UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult) XmlBeans.getContextTypeLoader().newInstance( UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult.type, options );
            }
            
            /**
             * Private so the Factory serves only as a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * Gets the "uploadSiteConfigurationResult" element
     */
    UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult getUploadSiteConfigurationResult();
    
    /**
     * Sets the "uploadSiteConfigurationResult" element
     */
    void setUploadSiteConfigurationResult(UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult uploadSiteConfigurationResult);
    
    /**
     * Appends and returns a new empty "uploadSiteConfigurationResult" element
     */
    UploadSiteConfigurationResultDocument.UploadSiteConfigurationResult addNewUploadSiteConfigurationResult();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no root element yet. Call
         * addNewUploadSiteConfigurationResult to add the root before reading it, since an empty
         * document has no element for getUploadSiteConfigurationResult to return.
         */
        public static UploadSiteConfigurationResultDocument newInstance() {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().newInstance( UploadSiteConfigurationResultDocument.type, null );
        }
        
        /**
         * Lets the caller supply XmlOptions for the new document; the overload above passes null,
         * which means defaults.
         */
        public static UploadSiteConfigurationResultDocument newInstance( XmlOptions options ) {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().newInstance( UploadSiteConfigurationResultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UploadSiteConfigurationResultDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // Parses the string as XML markup and types the result as this document. Malformed input
          // throws XmlException. Parsing checks well-formedness, while schema validity is checked
          // separately by calling validate() on the result.
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UploadSiteConfigurationResultDocument.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static UploadSiteConfigurationResultDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          // Passing null options here gives the same result as the one-argument form.
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static UploadSiteConfigurationResultDocument parse( java.io.File file ) throws XmlException, java.io.IOException {
          // Reads and parses the whole file; an unreadable file throws IOException, bad XML throws
          // XmlException.
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( file, UploadSiteConfigurationResultDocument.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static UploadSiteConfigurationResultDocument parse( java.io.File file, XmlOptions options ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( file, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Reads the content behind the URL before parsing; network or access failures arrive as
         * IOException.
         */
        public static UploadSiteConfigurationResultDocument parse( java.net.URL u ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( u, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static UploadSiteConfigurationResultDocument parse( java.net.URL u, XmlOptions options ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( u, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Reads raw bytes, so the parser works out the character encoding from the XML declaration
         * or byte order mark.
         */
        public static UploadSiteConfigurationResultDocument parse( java.io.InputStream is ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( is, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static UploadSiteConfigurationResultDocument parse( java.io.InputStream is, XmlOptions options ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( is, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Takes already decoded characters, so an encoding named in the XML declaration does not
         * change how the text is read.
         */
        public static UploadSiteConfigurationResultDocument parse( java.io.Reader r ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( r, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static UploadSiteConfigurationResultDocument parse( java.io.Reader r, XmlOptions options ) throws XmlException, java.io.IOException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( r, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Builds the document from the events delivered by a StAX stream reader.
         */
        public static UploadSiteConfigurationResultDocument parse( javax.xml.stream.XMLStreamReader sr ) throws XmlException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( sr, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static UploadSiteConfigurationResultDocument parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws XmlException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( sr, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node, such as a Document or Element produced by
         * another XML API.
         */
        public static UploadSiteConfigurationResultDocument parse( org.w3c.dom.Node node ) throws XmlException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( node, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static UploadSiteConfigurationResultDocument parse( org.w3c.dom.Node node, XmlOptions options ) throws XmlException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( node, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Accepts the library's own XMLInputStream, which is why XMLStreamException can be thrown
         * as well as XmlException.
         */
        public static UploadSiteConfigurationResultDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( xis, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static UploadSiteConfigurationResultDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (UploadSiteConfigurationResultDocument) XmlBeans.getContextTypeLoader().parse( xis, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Builds no object. It wraps the given stream so its events are validated against the
         * document type while the caller reads them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UploadSiteConfigurationResultDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, UploadSiteConfigurationResultDocument.type, options );
        }
        
        /**
         * Blocks instantiation; every member of this Factory is static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
