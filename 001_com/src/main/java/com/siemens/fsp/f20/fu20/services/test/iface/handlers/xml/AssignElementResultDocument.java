/*
 * Models an XML result message whose root element can carry one optional Error value, with typed
 * access and ways to create or load it. The nested interface stands for the root's content. It is
 * reached with getAssignElementResult or created with addNewAssignElementResult. On that content,
 * isSetError shows whether an error is present, getError and xgetError read it as text or as an
 * Error value, and unsetError removes it. Both schema type handles are resolved at initialization,
 * and every Factory method passes them to the XmlBeans context type loader.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlObject;

/**
 * An XML document.
 */
public interface AssignElementResultDocument extends XmlObject
{
    /**
     * Document-level schema type, resolved by handle from the type system loaded through this
     * interface's class loader. An exception here during static initialization leaves the
     * interface unusable, including every Factory method. It names the same type system as the
     * parameters document, so both documents are resolved from one compiled schema.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AssignElementResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("assignelementresultbbdedoctype");
    
    /**
     * Gets the "AssignElementResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult getAssignElementResult();
    
    /**
     * Sets the "AssignElementResult" element
     */
    void setAssignElementResult(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult assignElementResult);
    
    /**
     * Appends and returns a new empty "AssignElementResult" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult addNewAssignElementResult();
    
    /**
     * An XML AssignElementResult(@).
     *
     * This is a complex type.
     */
    public interface AssignElementResult extends XmlObject
    {
        /**
         * Schema type of the root element's content. Error is its only member and it is optional:
         * isSetError tells whether it is present and unsetError removes it. Code reading a result
         * should test isSetError instead of drawing conclusions from the text alone.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AssignElementResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("assignelementresultc528elemtype");
        
        /**
         * Gets the "Error" element
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "Error" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError();
        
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
        void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error);
        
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
             * Creates a standalone AssignElementResult value, outside any document, that can later
             * be passed to setAssignElementResult.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult newInstance() {
              // A null options argument selects the loader's defaults. The cast holds because the
              // loader returns an instance of the interface bound to this schema type.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult.type, null );
            }
            
            /**
             * Same as the no-argument form, but the caller's XmlOptions reach the loader.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              // Passing null here behaves like the method above.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.AssignElementResult.type, options );
            }
            
            /**
             * The class is final with a private constructor, leaving only its static methods.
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
         * Creates an empty result document with no root yet. Add one with
         * addNewAssignElementResult before setting or unsetting the error.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument newInstance() {
          // The context type loader works through the current thread's context class loader, which
          // must see these interfaces and their type system.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * Empty-document factory that forwards caller options to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Null options fall back to the defaults of the form above.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Parses XML text in memory. Malformed text, or text that cannot be loaded as this
          // document type, raises XmlException. Parsing does not enforce every schema rule;
          // validate() on the result does.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * String parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Only the options argument differs from the one-argument string form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it. Reading problems raise IOException and content problems
          // raise XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * File parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Null options behave like the one-argument file form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the result from the URL's resource. Fetching can fail with IOException whatever
          // the content is.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * URL parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL, type and options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes, so character decoding is left to the XML parser. Read failures raise
          // IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * InputStream parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Stream, type and options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes already-decoded characters, so the declared XML encoding does not affect
          // reading.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * Reader parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader, type and options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // Builds the result from a StAX reader's events. No IOException is declared, unlike the
          // byte and file forms.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * StAX parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Reader, type and options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Loads the result from a DOM node that has already been parsed.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * DOM parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Node, type and options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from XmlBeans' XMLInputStream. Stream errors are declared as XMLStreamException
          // alongside XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * XMLInputStream parse with caller options for the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Stream, type and options go to the loader as given.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not parse. It wraps the stream so its events are checked against the result
          // document type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, null );
        }
        
        /**
         * Validating wrapper with caller options for the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The same document type is used as in parse, so the checks match what parse expects.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementResultDocument.type, options );
        }
        
        /**
         * Final class with a private constructor, so only the static factory methods are ever
         * used.
         */
        private Factory() { } // No instance of this class allowed
    }
}
