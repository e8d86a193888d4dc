/*
 * Describes an XML simple type that restricts the plain XML string, with static factories that
 * build values of it or parse input into it. The type field is resolved once: the interface Class
 * is loaded by name and cached in CreatorClasses, its class loader finds the named schema type
 * system, and resolveHandle picks this type from it. The Factory methods differ only in their
 * input source and in whether XmlOptions are passed. Each one hands Creator.type to XmlBeans and
 * casts the result back to Creator. Because Creator extends XmlString, the text of a returned
 * value is read with the usual string accessors.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML creator.
 *
 * This is an atomic type that is a restriction of org.apache.xmlbeans.XmlString.
 */

public interface Creator extends XmlString
{
	/**
	 * Evaluated when the interface is initialised. loadClass runs only while creatorClass is null,
	 * and later reads reuse the cached Class. A class that cannot be found becomes
	 * NoClassDefFoundError, so a broken setup shows up on first use of Creator rather than at a
	 * later parse.
	 */
	public static final SchemaType		type					= (SchemaType) XmlBeans.typeSystemForClassLoader(
																		( CreatorClasses.creatorClass == null ? CreatorClasses.creatorClass = CreatorClasses
																				.loadClass( "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator" ) : CreatorClasses.creatorClass ).getClassLoader(),
																		"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" ).resolveHandle( "creator150ctype" );

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	public static final class Factory
	{
		/**
		 * Converts a plain Java object into a Creator by calling newValue on the schema type
		 * itself. It is the one method here that does not go through the context type loader, so
		 * it depends only on the type resolved above.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator newValue(Object obj)
		{
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type.newValue( obj );
		}

		/**
		 * Creates an empty value of this type through the context type loader; null options keep
		 * the library defaults.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator newInstance()
		{
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type, null );
		}

		/**
		 * As above, but the caller's options control how the instance is created.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator newInstance(XmlOptions options)
		{
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().newInstance( com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type, options );
		}

		/**
		 *  @param xmlAsString the string value to parse
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
		{
			// Parses XML text and checks it against Creator.type; text that does not fit the type
			// raises XmlException, so the cast back to Creator is expected to hold.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.lang.String xmlAsString,
				XmlOptions options) throws org.apache.xmlbeans.XmlException
		{
			// Same parse with caller options, such as error collection or validation settings,
			// passed through unchanged.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					xmlAsString,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		/**
		 * @param file the file from which to load an xml document
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Loads and parses a whole file; I/O problems raise IOException, and content that does
			// not fit the type raises XmlException.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					file,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.io.File file,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// File variant that also passes the caller's options through.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					file,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Opens the URL and parses what it returns, with the same two kinds of failure as the
			// file variant.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					u,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.net.URL u,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// URL variant with options, for example to change how the fetched content is parsed.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					u,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Parses raw bytes from a stream supplied by the caller; the character encoding comes
			// from the XML itself, not from this method.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					is,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.io.InputStream is,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Byte-stream variant with options passed through unchanged.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					is,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Parses characters that are already decoded, so an encoding declaration in the text
			// has no effect on decoding.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					r,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(java.io.Reader r,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Character-stream variant with options passed through unchanged.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					r,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
		{
			// Reads from a StAX reader at its current position; reading problems surface as
			// XmlException only, without IOException.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					sr,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(javax.xml.stream.XMLStreamReader sr,
				XmlOptions options) throws org.apache.xmlbeans.XmlException
		{
			// StAX variant with options passed through unchanged.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					sr,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
		{
			// Turns an existing DOM node into a typed Creator value, checking its content against
			// the same type.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					node,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(org.w3c.dom.Node node,
				XmlOptions options) throws org.apache.xmlbeans.XmlException
		{
			// DOM variant with options passed through unchanged.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					node,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException,
				org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Accepts the older XmlBeans XMLInputStream API, kept for callers that still use it;
			// stream failures surface as XMLStreamException.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					xis,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					null );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */

		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Older stream variant with options passed through unchanged.
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator) XmlBeans.getContextTypeLoader().parse(
					xis,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type,
					options );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Builds no object; instead it returns a wrapper stream that validates the events it
			// passes through against Creator.type.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type, null );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Validating wrapper whose behaviour the caller's options can adjust.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.Creator.type, options );
		}

		private Factory()
		{} // No instance of this class allowed
	}
}
