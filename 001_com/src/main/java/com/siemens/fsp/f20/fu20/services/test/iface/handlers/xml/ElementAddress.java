package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML string type.
 */
public interface ElementAddress
    extends org.apache.xmlbeans.XmlString
{
    /**
     * This is a simple string-derived type, resolved by handle from the same compiled type system
     * as the other types here. Its lexical rules come from the schema, not from this interface.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("elementaddressa22etype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Converts an arbitrary Java object into a value of this simple type through the schema
         * type itself, not through the context loader. A value that does not fit the type is
         * rejected by XmlBeans.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress newValue(java.lang.Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) type.newValue( obj ); }

        /**
         * Creates an empty, detached value of this type, with no text set.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }

        /**
         * Same as the no-argument form, but passes the given options to the loader when the value
         * is created.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // The string is parsed as an XML fragment holding the value, not as the raw value text;
          // use newValue to wrap plain text instead.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the single-argument string parse, with options passed to the parser.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the file and parses it against this type; read errors are thrown as IOException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the file parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opens and reads the URL through the loader, then parses the content against this type.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the URL parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Consumes the stream; closing it is left to the caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the stream parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads characters that have already been decoded; closing the reader is left to the
          // caller.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the reader parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }

        /** @param sr an XMLStreamReader to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the value from StAX events, starting at the reader's current position.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }

        /** @param sr an XMLStreamReader to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the StAX parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }

        /** @param node a DOM Node to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // Builds the value from a DOM node, which is read and not changed.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }

        /** @param node a DOM Node to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the DOM parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }

        /** @param xis an XMLInputStream to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Parses from an XmlBeans XMLInputStream; stream failures are thrown as
          // XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }

        /** @param xis an XMLInputStream to use as the source of events for building the instance */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the XMLInputStream parse above, with options passed to the loader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.ElementAddress) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }

        /** @param xis an XMLInputStream to wrap in a stream validating against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Wraps the stream so that its events are checked against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        /** @param xis an XMLInputStream to wrap in a stream validating against this type */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the validating wrapper above, with options passed to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * The private constructor keeps the factory to its static methods alone.
         */
        private Factory() { } // No instance of this class allowed
    }
}
