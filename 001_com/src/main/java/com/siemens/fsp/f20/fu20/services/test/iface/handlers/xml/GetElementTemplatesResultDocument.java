/*
 * Declares the typed XML binding for a reply document whose single root element,
 * getElementTemplatesResult, holds a repeated templates element and an optional error value. As in
 * the matching parameters binding, each interface resolves its SchemaType once, when the interface
 * is initialized, from one named type system, and every factory method passes that type to the
 * context type loader. A reader parses the reply with one of the Factory.parse overloads, gets the
 * root, and then walks the templates either with sizeOfTemplatesArray and getTemplatesArray(i) or
 * with the whole array. It uses isSetError to tell an absent error from a present one. A writer
 * creates the document, calls addNewGetElementTemplatesResult, and appends entries with
 * addNewTemplates or places them with insertNewTemplates.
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
 * A document containing one getElementTemplatesResult element.
 */
public interface GetElementTemplatesResultDocument extends XmlObject
{
    /**
     * Resolved when the interface is first initialized, by handle, in the same type system that
     * the element type below uses. Every factory method in the outer Factory depends on this
     * value, so a wrong handle affects every creation and parse of this document.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(GetElementTemplatesResultDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementtemplatesresult2e58doctype");
    
    /**
     * Gets the "getElementTemplatesResult" element
     */
    GetElementTemplatesResultDocument.GetElementTemplatesResult getGetElementTemplatesResult();
    
    /**
     * Sets the "getElementTemplatesResult" element
     */
    void setGetElementTemplatesResult(GetElementTemplatesResultDocument.GetElementTemplatesResult getElementTemplatesResult);
    
    /**
     * Appends and returns a new empty "getElementTemplatesResult" element
     */
    GetElementTemplatesResultDocument.GetElementTemplatesResult addNewGetElementTemplatesResult();
    
    /**
     * An XML getElementTemplatesResult.
     */
    public interface GetElementTemplatesResult extends XmlObject
    {
        /**
         * Element type of the reply root. Its templates list is index-based: insertNewTemplates(i)
         * puts a new entry at position i, and removeTemplates(i) takes one out, so the positions
         * of later entries change after either call. The error value is optional: isSetError
         * reports whether it is present, and unsetError removes it. Because of this, callers
         * reading getError should check isSetError first instead of reading the value
         * unconditionally.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(GetElementTemplatesResultDocument.GetElementTemplatesResult.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getelementtemplatesresult9c5celemtype");
        
        /**
         * Gets array of all "templates" elements
         */
        Templates[] getTemplatesArray();
        
        /**
         * Gets ith "templates" element
         */
        Templates getTemplatesArray(int i);
        
        /**
         * Returns number of "templates" element
         */
        int sizeOfTemplatesArray();
        
        /**
         * Sets array of all "templates" element
         */
        void setTemplatesArray(Templates[] templatesArray);
        
        /**
         * Sets ith "templates" element
         */
        void setTemplatesArray(int i, Templates templates);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "templates" element
         */
        Templates insertNewTemplates(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "templates" element
         */
        Templates addNewTemplates();
        
        /**
         * Removes the ith "templates" element
         */
        void removeTemplates(int i);
        
        /**
         * Gets the "error" value
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "error" value
         */
        Error xgetError();
        
        /**
         * True if "error" is set
         */
        boolean isSetError();
        
        /**
         * Sets the "error" value
         */
        void setError(java.lang.String error);
        
        /**
         * Sets (as xml) the "error" value
         */
        void xsetError(Error error);
        
        /**
         * Unsets the "error" value
         */
        void unsetError();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a free-standing result element with default options. It is outside any
             * document until it is given to setGetElementTemplatesResult, while
             * addNewGetElementTemplatesResult creates it inside the document directly.
             */
            public static GetElementTemplatesResultDocument.GetElementTemplatesResult newInstance() {
              return (GetElementTemplatesResultDocument.GetElementTemplatesResult) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesResultDocument.GetElementTemplatesResult.type, null );
            }
            
            /**
             * Works like the no-argument form, except that the given XmlOptions reach the loader
             * instead of null.
             */
            public static GetElementTemplatesResultDocument.GetElementTemplatesResult newInstance(XmlOptions options) {
              return (GetElementTemplatesResultDocument.GetElementTemplatesResult) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesResultDocument.GetElementTemplatesResult.type, options );
            }
            
            /**
             * Together with the final modifier, this means the class serves only as a holder of
             * static methods, with no instances or subclasses.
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
         * Creates an empty reply document with no root element. A writer adds one through
         * addNewGetElementTemplatesResult before adding templates or an error.
         */
        public static GetElementTemplatesResultDocument newInstance() {
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesResultDocument.type, null );
        }
        
        /**
         * Passes the caller's options to the loader. With null, as in the overload above, the
         * loader's defaults apply.
         */
        public static GetElementTemplatesResultDocument newInstance(XmlOptions options) {
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetElementTemplatesResultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static GetElementTemplatesResultDocument parse(java.lang.String xmlAsString) throws XmlException {
          // The argument is the XML text of the reply, not a path. Malformed text, or a root
          // element that does not match this document type, raises XmlException, so a caller never
          // receives a wrongly typed object.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Same as parsing the text alone, but load settings from the options apply while the
          // reply is read.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetElementTemplatesResultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static GetElementTemplatesResultDocument parse(File file) throws XmlException, IOException {
          // Reads the reply from a file. Read failures come back as IOException, and faulty
          // content comes back as XmlException.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(File file, XmlOptions options) throws XmlException, IOException {
          // Reads a file with caller options, following the same exception split as the overload
          // above.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetElementTemplatesResultDocument.type, options );
        }
        
        public static GetElementTemplatesResultDocument parse(URL u) throws XmlException, IOException {
          // Fetches the reply from the URL, so failures while opening or reading the connection
          // appear as IOException.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
          // Reads from a URL with caller options, following the same exception split as the plain
          // URL form.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetElementTemplatesResultDocument.type, options );
        }
        
        public static GetElementTemplatesResultDocument parse(InputStream is) throws XmlException, IOException {
          // Byte input: the character encoding is taken from the XML content itself, not from the
          // caller.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
          // Reads bytes with caller options. The encoding is still determined from the content.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetElementTemplatesResultDocument.type, options );
        }
        
        public static GetElementTemplatesResultDocument parse(Reader r) throws XmlException, IOException {
          // Character input that is already decoded, so the declared encoding of the XML plays no
          // part in decoding.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
          // Reads characters with caller options. As with the plain Reader form, the characters
          // are already decoded.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetElementTemplatesResultDocument.type, options );
        }
        
        public static GetElementTemplatesResultDocument parse(XMLStreamReader sr) throws XmlException {
          // Builds the reply from the events of a StAX reader. Only XmlException is declared here.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          // Reads StAX events with caller options applied to the load.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetElementTemplatesResultDocument.type, options );
        }
        
        public static GetElementTemplatesResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds the reply from the XMLBeans streaming interface, whose read errors arrive as
          // its own XMLStreamException.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads the XMLBeans streaming interface with caller options. The exception types are
          // the same as in the plain form.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetElementTemplatesResultDocument.type, options );
        }
        
        public static GetElementTemplatesResultDocument parse(Node node) throws XmlException {
          // Builds the reply from a DOM node instead of text.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementTemplatesResultDocument.type, null );
        }
        
        public static GetElementTemplatesResultDocument parse(Node node, XmlOptions options) throws XmlException {
          // Reads a DOM node with caller options applied to the load.
          return (GetElementTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetElementTemplatesResultDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds no reply object. It returns a stream that checks the events of xis against this
          // document type as they are consumed.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementTemplatesResultDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating stream with caller options. It still checks against this document type
          // only.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetElementTemplatesResultDocument.type, options );
        }
        
        /**
         * Like the element's Factory, this class exists only for its static entry points.
         */
        private Factory() { } // No instance of this class allowed
    }
}
