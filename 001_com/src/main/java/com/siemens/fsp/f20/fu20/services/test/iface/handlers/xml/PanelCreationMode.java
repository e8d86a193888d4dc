package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML PanelCreationMode, one of "standalone", "safedlink" or "ethernet".
 *
 * This is an atomic string enumeration type.
 */
public interface PanelCreationMode extends org.apache.xmlbeans.XmlString
{
    /**
     * Resolved from the same compiled type system as the other types here; the enumeration's
     * allowed strings come from that schema type, not from the constants below.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(PanelCreationMode.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("panelcreationmode63f2type");

    /**
     * Returns the value as one of the shared Enum instances, so callers can compare it with ==
     * against the constants below.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * Only the three instances in the table are valid to pass here; the value is stored as the
     * matching string.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);

    /**
     * The constants are looked up through the table instead of being created directly, so each one
     * is the same instance that forString and forInt return.
     */
    static final Enum STANDALONE = Enum.forString("standalone");
    static final Enum SAFEDLINK = Enum.forString("safedlink");
    static final Enum ETHERNET = Enum.forString("ethernet");

    /**
     * Copies of the int codes kept on the outer interface so switch statements can use them
     * without naming the nested class.
     */
    static final int INT_STANDALONE = Enum.INT_STANDALONE;
    static final int INT_SAFEDLINK = Enum.INT_SAFEDLINK;
    static final int INT_ETHERNET = Enum.INT_ETHERNET;

    /**
     * Enumeration value class for com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_STANDALONE
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
     */
    static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(java.lang.String s)
            { return (Enum)table.forString(s); }
        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }

        /**
         * The private constructor means the only instances are the three built into the table
         * below.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }

        /**
         * The codes start at 1 and must match the order and entries in the table below; forInt
         * returns null for any other number, including 0.
         */
        static final int INT_STANDALONE = 1;
        static final int INT_SAFEDLINK = 2;
        static final int INT_ETHERNET = 3;

        /**
         * This table is the single source for string and int lookups; adding a value means adding
         * it here and giving it a new, unused int code.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
            new Enum("standalone", INT_STANDALONE),
            new Enum("safedlink", INT_SAFEDLINK),
            new Enum("ethernet", INT_ETHERNET),
            }
        );
        /**
         * A fixed serial version lets serialized values be read back as long as the class shape
         * does not change.
         */
        private static final long serialVersionUID = 1L;
        /**
         * After deserialization the shared instance with the same int code is returned instead of
         * the new copy, so == comparisons keep working.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Builds a value from a plain Java object; a string outside the three allowed values does
         * not map to one of the Enum constants.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode newValue(java.lang.Object obj) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) type.newValue( obj ); }

        /**
         * Creates a detached instance that holds no enumeration value yet.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode newInstance() {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null ); }

        /**
         * Same as the no-argument form, but the given options govern how the instance is created.
         */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // The string is parsed as XML text, not treated as the enumeration value itself; use
          // Enum.forString for a plain lookup.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Options apply only to this parse.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // File read errors surface as IOException; content that does not fit this type fails
          // with XmlException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param file the file from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the file overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The content is fetched from the URL during this call.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param u the URL from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the URL overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream is read during the parse and is left open for the caller to close.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param is the InputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the stream overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters come already decoded from the reader.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param r the Reader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as the reader overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Parsing begins at the reader's current position.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the XMLStreamReader overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // Converts the DOM node into this type, failing with XmlException when it does not
          // match.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param node the Node from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as the node overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Reading may also fail with the XMLInputStream API's own XMLStreamException.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the XMLInputStream overload above, with the given options applied.
          return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapper stream that validates against this type, including its allowed
          // values, while it is read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, null );
        }

        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the wrapper above, with the given options controlling validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.type, options );
        }

        /**
         * The private constructor keeps this a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
