/*
 * Represents a schema simple type, exposed as XmlAnySimpleType so its content is read and written
 * as text through getStringValue and setStringValue. Its SchemaType constant resolves once, at
 * interface initialisation. The holder class loads and caches the Class, whose class loader
 * locates the type system, and a handle selects this type within it. The Factory feeds that type
 * either to the context type loader, to build objects, parse input or wrap streams for validation,
 * or to SchemaType.newValue, to turn a Java object into a Value.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML value type, a simple type.
 */
public interface Value extends XmlAnySimpleType
{
    /**
     * Computed on interface initialisation. On first access valueClass is filled by loading Value
     * by name. That class's loader leads typeSystemForClassLoader to the named type system, and
     * resolveHandle returns this type from it. Every Factory method depends on it, and a failed
     * class load ends initialisation with NoClassDefFoundError.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader((ValueClasses.valueClass == null ? ValueClasses.valueClass = ValueClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value") : ValueClasses.valueClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("valuea2a7type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Goes through SchemaType.newValue instead of the type loader, turning a Java object, such
         * as a String holding the text, into a Value.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value newValue(Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) type.newValue( obj ); }
        
        /**
         * Creates a Value with no content yet, to be filled with setStringValue; null options
         * means defaults.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        /**
         * Same, under caller-supplied XmlOptions.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value newInstance(XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.lang.String xmlAsString) throws XmlException {
          // The argument is XML markup whose content becomes the Value, not the bare value text,
          // which newValue takes instead. Malformed markup throws XmlException. Call validate() on
          // the result to check it against the schema.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Options adjust loading; null here is what the one-argument form passes.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.io.File file) throws XmlException, java.io.IOException {
          // Loads the file's markup; read errors throw IOException, bad markup throws
          // XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File form with options; null behaves like the overload above.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Reads the content behind the URL and parses it.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Raw bytes, so the parser decides the encoding from the XML declaration or byte order
         * mark.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        /**
         * Byte stream form that also accepts XmlOptions.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Characters arrive decoded, so the declared encoding plays no part.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Consumes StAX reader events to build the Value.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Builds the Value from a DOM node, such as one produced by another XML API.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(org.w3c.dom.Node node) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Library-specific stream input, so XMLStreamException may also be thrown.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value) XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * Yields a stream, not a Value: events are checked against this type while the caller
         * reads them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, null ); }
        
        /**
         * Validating form with options; null matches the overload above.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Value.type, options ); }
        
        /**
         * No instances; Factory only offers static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
