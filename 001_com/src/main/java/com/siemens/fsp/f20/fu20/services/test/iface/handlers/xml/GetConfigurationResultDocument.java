package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlObject;

/***
 * 
 *         An XML document type.
 *         Localname: getConfigurationResult
 *         Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetConfigurationResultDocument
 */
public interface GetConfigurationResultDocument extends XmlObject
{
    /**
     * A reference to the schema type for this XML type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetConfigurationResultDocument.class.getClassLoader(),
                                                              "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getconfigurationresultebb9doctype");
    
    /**
     * Gets the "getConfigurationResult" element.
     */
    GetConfigurationResultDocument.GetConfigurationResult getGetConfigurationResult();
    
    /**
     * Sets the "getConfigurationResult" element.
     */
    void setGetConfigurationResult(GetConfigurationResultDocument.GetConfigurationResult getConfigurationResult);
    
    /**
     * Appends and returns a new empty "getConfigurationResult" element.
     */
    GetConfigurationResultDocument.GetConfigurationResult addNewGetConfigurationResult();
    
    /**
     * An XML getConfigurationResult element.
     *
     * This is a complex type.
     */
    public interface GetConfigurationResult extends XmlObject
    {
        /**
         * A reference to the schema type for this XML type.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetConfigurationResult.class.getClassLoader(),
                                                                  "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getconfigurationresult4292elemtype");
        
        /**
         * Gets the "model" element
         */
        java.lang.String getModel();
        
        /**
         * Gets (as xml) the "model" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model xgetModel();
        
        /**
         * True if has "model" element
         */
        boolean isSetModel();
        
        /**
         * Sets the "model" element
         */
        void setModel(java.lang.String model);
        
        /**
         * Sets (as xml) the "model" element
         */
        void xsetModel(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Model model);
        
        /**
         * Unsets the "model" element
         */
        void unsetModel();
        
        /**
         * Gets the "error" element
         */
        java.lang.String getError();
        
        /**
         * Gets (as xml) the "error" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error xgetError();
        
        /**
         * True if has "error" element
         */
        boolean isSetError();
        
        /**
         * Sets the "error" element
         */
        void setError(java.lang.String error);
        
        /**
         * Sets (as xml) the "error" element
         */
        void xsetError(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Error error);
        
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
             * Creates a detached, empty getConfigurationResult element. model and error both have
             * isSet methods, so a fresh instance has neither until one is set. The context type
             * loader uses the current thread's class loader. It must reach the same compiled
             * schema system as the type constant, which resolves through this interface's own
             * loader; otherwise the requested type is not found.
             */
            public static GetConfigurationResultDocument.GetConfigurationResult newInstance() {
              return (GetConfigurationResultDocument.GetConfigurationResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetConfigurationResultDocument.GetConfigurationResult.type,
                                                                                                                                              null);
            }
            
            /**
             * The options affect only how the new store is created. Null gives the same result as
             * the no-argument overload.
             */
            public static GetConfigurationResultDocument.GetConfigurationResult newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (GetConfigurationResultDocument.GetConfigurationResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetConfigurationResultDocument.GetConfigurationResult.type,
                                                                                                                                              options);
            }
            
            /**
             * The private constructor keeps the factory a holder of static methods only.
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
         * Creates an empty document without a getConfigurationResult root. Call
         * addNewGetConfigurationResult first, because setModel and setError live on that inner
         * element, not on the document.
         */
        public static GetConfigurationResultDocument newInstance() {
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetConfigurationResultDocument.type,
                                                                                                                  null);
        }
        
        /**
         * Options given here are used when the store is created and are not kept for later save or
         * validate calls.
         */
        public static GetConfigurationResultDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetConfigurationResultDocument.type,
                                                                                                                  options);
        }
        
        /** @param xmlAsString the string value to parse */
        public static GetConfigurationResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as this document type. Malformed or mismatched XML raises
          // XmlException and no partial result is returned. Parsing does not check schema facets.
          // Call validate() on the result if model or error values must meet the restrictions of
          // the Model and Error types, because getModel and getError return the raw text
          // regardless.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param xmlAsString the string value to parse */
        public static GetConfigurationResultDocument parse(java.lang.String xmlAsString,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Null options behave like the single-argument overload. Non-null options apply to this
          // parse only.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param file the file from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file. A missing or unreadable file raises IOException, and content
          // that is not this document type raises XmlException.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param file the file from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.io.File file,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only. They can, for example, set the character encoding or
          // the expected document type.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param u the URL from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the URL. Connection or protocol failures surface as IOException before
          // any XML checking takes place.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param u the URL from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.net.URL u,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream is read but its lifetime stays with the caller, who must close it. The byte
          // encoding comes from the XML declaration or byte order mark unless options override it.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.io.InputStream is,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only. An encoding set here takes the place of detection
          // from the bytes.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param r the Reader from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The reader supplies characters that are already decoded, so any encoding in the XML
          // declaration has no effect on decoding. The caller closes the reader.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param r the Reader from which to load an xml document */
        public static GetConfigurationResultDocument parse(java.io.Reader r,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Options apply to this parse only.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static GetConfigurationResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads events starting at the reader's current position. A reader that is not at a
          // document or element start for this type leads to XmlException.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static GetConfigurationResultDocument parse(javax.xml.stream.XMLStreamReader sr,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options apply to this parse only.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param node a Node from which to load an xml document */
        public static GetConfigurationResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Copies the given DOM subtree into a new store. Later edits to the node or to the
          // result do not affect each other.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param node a Node from which to load an xml document */
        public static GetConfigurationResultDocument parse(org.w3c.dom.Node node,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options apply to this parse only.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static GetConfigurationResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This overload serves the older XMLInputStream API. Stream-level failures come as its
          // own XMLStreamException, separate from the XmlException raised for XML content.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            null);
        }
        
        /** @param xis an XMLInputStream from which to load an xml document */
        public static GetConfigurationResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                                                           org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options apply to this parse only.
          return (GetConfigurationResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis,
                                                                                                            GetConfigurationResultDocument.type,
                                                                                                            options);
        }
        
        /** @param xis the XMLInputStream to wrap in a validating stream */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper that validates events against this document type as they are read.
          // Errors appear while the wrapper is consumed, not when this method returns.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                 GetConfigurationResultDocument.type,
                                                                                                 null);
        }
        
        /** @param xis the XMLInputStream to wrap in a validating stream */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
                                                                                                org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options control validation of the wrapped stream, for example where error messages are
          // collected.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis,
                                                                                                 GetConfigurationResultDocument.type,
                                                                                                 options);
        }
        
        /**
         * The private constructor keeps the factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
