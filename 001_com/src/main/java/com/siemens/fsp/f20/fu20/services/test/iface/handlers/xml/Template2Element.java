/*
 * Describes a complex XML type that holds one TemplateNodeId value and an ordered, repeatable list
 * of ElementNodeId values, together with a Factory for creating and parsing such content. Each
 * value can be handled as a plain Java String or, through the x-prefixed methods, as the XML
 * objects TemplateId and ElementId. The list methods address entries by index i starting at zero.
 * For example, insertElementNodeId(1, v) on a list a, b gives a, v, b, addElementNodeId appends at
 * the end, and sizeOfElementNodeIdArray reports the current count. Unlike the string types, this
 * Factory offers no newValue, since a complex value cannot be built from one Java object. Every
 * Factory method hands the static type constant to the loader so results come back as
 * Template2Element.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML template2element.
 *
 * This is a complex type.
 */
public interface Template2Element extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once at interface initialization from the type system found through
     * Template2Element's own class loader. All Factory methods reuse this single SchemaType, so
     * the type of what they create or parse does not depend on which thread's context loader
     * performs the work.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Template2Element.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("template2element8e62type");
    
    /**
     * Gets the TemplateNodeId element
     */
    java.lang.String getTemplateNodeId();
    
    /**
     * Gets (as xml) the TemplateNodeId element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId xgetTemplateNodeId();
    
    /**
     * Sets the TemplateNodeId element
     */
    void setTemplateNodeId(java.lang.String templateNodeId);
    
    /**
     * Sets (as xml) the TemplateNodeId element
     */
    void xsetTemplateNodeId(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.TemplateId templateNodeId);
    
    /**
     * Gets array of all ElementNodeId elements
     */
    java.lang.String[] getElementNodeIdArray();
    
    /**
     * Gets ith ElementNodeId element
     */
    java.lang.String getElementNodeIdArray(int i);
    
    /**
     * Gets (as xml) array of all ElementNodeId elements
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] xgetElementNodeIdArray();
    
    /**
     * Gets (as xml) ith ElementNodeId element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId xgetElementNodeIdArray(int i);
    
    /**
     * Returns number of ElementNodeId elements
     */
    int sizeOfElementNodeIdArray();
    
    /**
     * Sets array of all ElementNodeId elements
     */
    void setElementNodeIdArray(java.lang.String[] elementNodeIdArray);
    
    /**
     * Sets ith ElementNodeId element
     */
    void setElementNodeIdArray(int i, java.lang.String elementNodeId);
    
    /**
     * Sets (as xml) array of all ElementNodeId elements
     */
    void xsetElementNodeIdArray(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId[] elementNodeIdArray);
    
    /**
     * Sets (as xml) ith ElementNodeId element
     */
    void xsetElementNodeIdArray(int i, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId elementNodeId);
    
    /**
     * Inserts the value as the ith ElementNodeId element
     */
    void insertElementNodeId(int i, java.lang.String elementNodeId);
    
    /**
     * Appends the value as the last ElementNodeId element
     */
    void addElementNodeId(java.lang.String elementNodeId);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith ElementNodeId element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId insertNewElementNodeId(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last ElementNodeId element
     */
    com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementId addNewElementNodeId();
    
    /**
     * Removes the ith ElementNodeId element
     */
    void removeElementNodeId(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance with default options: no TemplateNodeId is set and
         * sizeOfElementNodeIdArray starts at zero, so the caller fills it through the setters or
         * the add and insert methods. The loader comes from the current thread's context class
         * loader, and the explicit type makes the cast to Template2Element valid.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance() but with caller options; null options makes the two calls
         * equivalent.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the string as XML text whose content must match this complex type, not as a
          // file path; malformed input raises XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // String parse with the caller's options forwarded; with null it matches the
          // one-argument form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the whole file and parses it as this type; I/O trouble surfaces as IOException
          // and bad XML as XmlException, so callers must handle both.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // File parse with caller options; null gives the defaults used by parse(File).
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document behind the URL and parses it as this type, so unreachable sources
          // show up as IOException rather than XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // URL parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes from the stream; no encoding is given here, so the parser works it
          // out from the content.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte-stream parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters the Reader has already decoded, so decoding is decided by the Reader
          // rather than by any encoding the XML declares.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reader parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from a StAX reader; only XmlException is declared, with no
          // IOException as in the File, URL, stream and Reader forms.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // StAX parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the instance from an existing DOM node rather than serialized text.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // DOM parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLBeans XMLInputStream interface, which adds that interface's
          // XMLStreamException to the declared failures.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream parse with caller options forwarded unchanged.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Template2Element) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapped stream instead of a Template2Element, which is why no cast appears.
          // The wrapper validates the events it passes on against this complex type as they are
          // read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper as above, with the caller's options handed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
