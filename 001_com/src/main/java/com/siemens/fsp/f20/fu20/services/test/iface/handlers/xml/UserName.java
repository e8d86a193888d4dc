/*
 * Gives user name values, based on xs:string, a typed Java interface backed by XmlBeans. The
 * SchemaType constant is resolved once, when the interface initialises, through the holder class
 * that caches the Class and so reaches the right class loader. Factory methods pass that type
 * either to the context type loader, to create, parse or validate, or to SchemaType.newValue, to
 * convert a plain Java object. Because UserName extends XmlString, string accessors such as
 * getStringValue and setStringValue work on each UserName returned.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML userName type, based on xs:string.
 */
public interface UserName extends XmlString
{
    /**
     * Looks up the type once. On first use the holder field userNameClass is filled by loading
     * this interface by name. That class's loader then goes to typeSystemForClassLoader together
     * with the type system name, and resolveHandle returns the user name type from that system. A
     * load failure surfaces as NoClassDefFoundError during interface initialisation.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader((UserNameClasses.userNameClass == null ? UserNameClasses.userNameClass = UserNameClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName") : UserNameClasses.userNameClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("usernamed790type");
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts a Java object into a UserName through the schema type itself rather than the
         * type loader. For example, newValue("abc") yields a value whose getStringValue is abc.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName newValue(Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) type.newValue( obj ); }
        
        /**
         * Creates a UserName with no content set yet; fill it with setStringValue. Null options
         * means library defaults.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        /**
         * As above, with caller-chosen XmlOptions governing creation.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName newInstance(XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.lang.String xmlAsString) throws XmlException {
          // Expects XML markup, not the bare user name: the markup is parsed and its content typed
          // as UserName, while plain text should go through newValue. Malformed XML throws
          // XmlException. Schema validity is checked by calling validate() on the result.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // XmlOptions here adjust how the markup is loaded; null behaves exactly like the
          // one-argument form.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file and parses its markup; I/O failures throw IOException, malformed
          // content throws XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File variant taking XmlOptions; null gives the same result as the overload above.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Fetches the URL's content and parses it as markup.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        /**
         * URL variant that also takes XmlOptions.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Parses raw bytes, so the character encoding is taken from the XML declaration or byte
         * order mark.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        /**
         * Byte stream variant accepting XmlOptions.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Parses characters that are already decoded, so an encoding named in the XML declaration
         * is not used to read them.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Builds the value from events pulled from a StAX reader.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Builds the value from a DOM node produced by another XML API.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(org.w3c.dom.Node node) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Takes the library's own XMLInputStream, hence the extra XMLStreamException.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName) XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Does not produce a UserName. It wraps the stream so its events are checked against the
         * user name type as the caller reads them.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, null ); }
        
        /**
         * Validating wrapper with XmlOptions; null matches the overload above.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.UserName.type, options ); }
        
        /**
         * Prevents instances; all members of Factory are static.
         */
        private Factory() { } // No instance of this class allowed
    }
}
