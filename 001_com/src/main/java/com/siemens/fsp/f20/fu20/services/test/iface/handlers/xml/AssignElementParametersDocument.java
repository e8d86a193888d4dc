/*
 * Models an XML message whose root element carries one source element id, a repeating list of
 * destination element ids and an optional assign template. It also offers typed access to these
 * values and ways to create or load the message. The outer interface stands for the whole document
 * and the nested one for the root element's content, reached through getAssignElementParameters or
 * created with addNewAssignElementParameters. Each id can be read as a plain String or as an
 * ElementId XML value. Both schema type handles are resolved at initialization and passed by every
 * Factory method to the XmlBeans context type loader.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.XmlObject;

/**
 * An XML document.
 */
public interface AssignElementParametersDocument extends XmlObject
{
    /**
     * Schema type of the whole document, looked up by handle in the type system that XmlBeans
     * loads through this interface's class loader. The lookup runs once, during static
     * initialization. If it throws, the interface fails to initialize and none of the Factory
     * methods below can run. The outer Factory passes this value, not the nested one, so loaded
     * input is expected to have the AssignElementParameters element as its root.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AssignElementParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("assignelementparametersedb1doctype");
    
    /**
     * Gets the "AssignElementParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters getAssignElementParameters();
    
    /**
     * Sets the "AssignElementParameters" element
     */
    void setAssignElementParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters assignElementParameters);
    
    /**
     * Appends and returns a new empty "AssignElementParameters" element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters addNewAssignElementParameters();
    
    /**
     * An XML AssignElementParameters(@).
     *
     * This is a complex type.
     */
    public interface AssignElementParameters extends XmlObject
    {
        /**
         * Schema type of the root element's content, kept separate from the document type above.
         * The accessors below show its shape. SourceElementId is a single value with no isSet or
         * unset method. DestinationElementIds is an ordered list that is read, replaced, inserted
         * into or removed from by zero-based index, with sizeOf giving its length. AssignTemplate
         * is the only member that can be tested with isSet and removed with unset.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AssignElementParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("assignelementparametersfa8eelemtype");
        
        /**
         * Gets the "SourceElementId" element
         */
        java.lang.String getSourceElementId();
        
        /**
         * Gets (as xml) the "SourceElementId" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetSourceElementId();
        
        /**
         * Sets the "SourceElementId" element
         */
        void setSourceElementId(java.lang.String sourceElementId);
        
        /**
         * Sets (as xml) the "SourceElementId" element
         */
        void xsetSourceElementId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId sourceElementId);
        
        /**
         * Gets array of all "DestinationElementIds" elements
         */
        java.lang.String[] getDestinationElementIdsArray();
        
        /**
         * Gets ith "DestinationElementIds" element
         */
        java.lang.String getDestinationElementIdsArray(int i);
        
        /**
         * Gets (as xml) array of all "DestinationElementIds" elements
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] xgetDestinationElementIdsArray();
        
        /**
         * Gets (as xml) ith "DestinationElementIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetDestinationElementIdsArray(int i);
        
        /**
         * Returns number of "DestinationElementIds" element
         */
        int sizeOfDestinationElementIdsArray();
        
        /**
         * Sets array of all "DestinationElementIds" element
         */
        void setDestinationElementIdsArray(java.lang.String[] destinationElementIdsArray);
        
        /**
         * Sets ith "DestinationElementIds" element
         */
        void setDestinationElementIdsArray(int i, java.lang.String destinationElementIds);
        
        /**
         * Sets (as xml) array of all "DestinationElementIds" element
         */
        void xsetDestinationElementIdsArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[]destinationElementIdsArray);
        
        /**
         * Sets (as xml) ith "DestinationElementIds" element
         */
        void xsetDestinationElementIdsArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId destinationElementIds);
        
        /**
         * Inserts the value as the ith "DestinationElementIds" element
         */
        void insertDestinationElementIds(int i, java.lang.String destinationElementIds);
        
        /**
         * Appends the value as the last "DestinationElementIds" element
         */
        void addDestinationElementIds(java.lang.String destinationElementIds);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "DestinationElementIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId insertNewDestinationElementIds(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "DestinationElementIds" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId addNewDestinationElementIds();
        
        /**
         * Removes the ith "DestinationElementIds" element
         */
        void removeDestinationElementIds(int i);
        
        /**
         * Gets the "AssignTemplate" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate getAssignTemplate();
        
        /**
         * True if has "AssignTemplate" element
         */
        boolean isSetAssignTemplate();
        
        /**
         * Sets the "AssignTemplate" element
         */
        void setAssignTemplate(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate assignTemplate);
        
        /**
         * Appends and returns a new empty "AssignTemplate" element
         */
        com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignTemplate addNewAssignTemplate();
        
        /**
         * Unsets the "AssignTemplate" element
         */
        void unsetAssignTemplate();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a free-standing AssignElementParameters value that belongs to no document.
             * It can be filled in and then given to setAssignElementParameters on a document. When
             * the content should live inside a document from the start,
             * addNewAssignElementParameters on that document is the direct route.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters newInstance() {
              // A null options argument makes the loader use its default settings. The cast holds
              // because the loader returns an instance of the interface bound to the schema type
              // it is given.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters.type, null );
            }
            
            /**
             * Same as the no-argument form, except that the caller's XmlOptions reach the loader
             * and control how the new value is created.
             */
            public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters newInstance(org.apache.xmlbeans.XmlOptions options) {
              // The options object goes to the loader unchanged, so passing null here behaves like
              // the method above.
              return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.AssignElementParameters.type, options );
            }
            
            /**
             * The class is final and its only constructor is private, so it is never subclassed or
             * instantiated and serves purely as a holder of static methods.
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
         * Creates an empty document that has no root element yet. Call
         * addNewAssignElementParameters on it before setting the source id, destination ids or
         * template, because those setters live on the content object that call returns.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument newInstance() {
          // The context type loader resolves types through the current thread's context class
          // loader, so these interfaces and their schema type system must be visible to that
          // loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * Variant of the empty-document factory that forwards caller-supplied XmlOptions to the
         * loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // A null options argument falls back to the defaults, matching the no-argument form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException {
          // Parses XML text held in memory. Malformed text, or text that cannot be loaded as this
          // document type, ends in an XmlException. Parsing alone does not check every schema
          // rule, so call validate() on the result when the content has to conform fully.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * Same parse of in-memory text, but with caller options that change how the text is
         * loaded.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // Both parse forms for strings share this call; only the options argument differs.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses its contents. Problems opening or reading the file surface
          // as IOException, while content that cannot be loaded as this document raises
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * File parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Null options here behave like the one-argument file form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the document from the resource the URL points to. Fetching that resource can
          // fail with IOException regardless of the XML content.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * URL parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The URL is handed to the loader as given, together with the document type and options.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes from the stream and leaves character decoding to the XML parser. Read
          // failures come back as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * InputStream parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream and options go straight to the loader with this document's schema type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Takes characters that are already decoded, so an encoding named in the XML declaration
          // does not change how the text is read.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * Reader parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The reader and options go straight to the loader with this document's schema type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException {
          // Builds the document from the events of a StAX XMLStreamReader. Unlike the file, URL
          // and stream forms, its signature declares no IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * StAX parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // The reader and options go straight to the loader with this document's schema type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException {
          // Loads the document from an existing DOM node, for input that a DOM parser has already
          // read.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * DOM parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException {
          // The node and options go straight to the loader with this document's schema type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from XmlBeans' own XMLInputStream API. Besides XmlException, errors on that
          // stream are declared as XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * XMLInputStream parse with caller options passed through to the loader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The stream and options go straight to the loader with this document's schema type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build a document. It wraps the given stream so that its events are checked
          // against the document type while the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, null );
        }
        
        /**
         * Validating wrapper with caller options passed through to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The same document schema type is used here as in the parse methods, so the checks
          // match what parse expects.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.AssignElementParametersDocument.type, options );
        }
        
        /**
         * Final class with a private constructor, so it only ever exposes the static methods
         * above.
         */
        private Factory() { } // No instance of this class allowed
    }
}
