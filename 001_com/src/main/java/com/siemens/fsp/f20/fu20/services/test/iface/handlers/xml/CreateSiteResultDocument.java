/*
 * Describes an XML document whose root is a createSiteResult element holding an optional error
 * string, with static factories to build such a document or read one in. Each static type field is
 * resolved once, from a schema type system found through the class loader of the interface itself.
 * The Class object used for that lookup is cached in a static field of
 * CreateSiteResultDocumentClasses. Every Factory method hands the matching type to the XmlBeans
 * context type loader and casts what comes back to this interface. Callers reach the root element
 * through getCreateSiteResult or addNewCreateSiteResult, then read or change its error value
 * through the nested interface.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

public interface CreateSiteResultDocument extends XmlObject
{
	/**
	 * Resolved when the interface is initialised. The Class is loaded by name only while
	 * documentClass is still null; its class loader then locates the named type system, and
	 * resolveHandle picks the document type from it. If the class cannot be found, loadClass turns
	 * ClassNotFoundException into NoClassDefFoundError, which fails initialisation of this
	 * interface.
	 */
	public static final SchemaType		type							= (SchemaType) XmlBeans.typeSystemForClassLoader(
																				( CreateSiteResultDocumentClasses.documentClass == null ? CreateSiteResultDocumentClasses.documentClass = CreateSiteResultDocumentClasses
																						.loadClass( "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteResultDocument" ) : CreateSiteResultDocumentClasses.documentClass )
																						.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" )
																					.resolveHandle( "createsiteresult7a76doctype" );

	/**
	 * Reads the root element of this document; the typed accessors below work on the object it
	 * returns.
	 */
	public CreateSiteResultDocument.CreateSiteResult getCreateSiteResult();

	public void setCreateSiteResult( CreateSiteResultDocument.CreateSiteResult createsiteresult );

	/**
	 * Creates a new root element inside this document and returns it for filling in, which is how
	 * content is started after Factory.newInstance.
	 */
	public CreateSiteResultDocument.CreateSiteResult addNewCreateSiteResult();

	/**
	 * An XML createSiteResult element.
	 */

	public static interface CreateSiteResult extends XmlObject
	{
		/**
		 * Same lazy lookup as the document type, but it caches the nested interface's Class in
		 * createSiteResultClass and resolves the element type handle. Both handles come from the
		 * same type system name, so the document and its element belong to one schema set.
		 */
		public static final SchemaType		type					= (SchemaType) XmlBeans.typeSystemForClassLoader(
																			( CreateSiteResultDocumentClasses.createSiteResultClass == null ? CreateSiteResultDocumentClasses.createSiteResultClass = CreateSiteResultDocumentClasses
																					.loadClass( "com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreateSiteResultDocument$CreateSiteResult" ) : CreateSiteResultDocumentClasses.createSiteResultClass )
																					.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2" )
																				.resolveHandle( "createsiteresult5172elemtype" );

		/**
		 * Plain String view of the error child. isSetError tells whether the child is present at
		 * all, and xgetError and xsetError work on the typed XML value instead of a String.
		 */
		public java.lang.String getError();

		/**
		 * Gets (as xml) the "error" value
		 */
		public Error xgetError();

		/**
		 * True if "error" is set
		 */
		public boolean isSetError();

		/**
		 * Sets the "error" value
		 */
		public void setError(java.lang.String error);

		/**
		 * Sets (as xml) the "error" value
		 */
		public void xsetError(Error error);

		/**
		 * Unsets the "error" value
		 */
		public void unsetError();

		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */

		public static final class Factory
		{
			/**
			 * Builds a lone element of the nested type outside any document; a null options
			 * argument leaves the XmlBeans defaults in place.
			 */
			public static CreateSiteResultDocument.CreateSiteResult newInstance()
			{
				return (CreateSiteResultDocument.CreateSiteResult) XmlBeans.getContextTypeLoader().newInstance( CreateSiteResultDocument.CreateSiteResult.type, null );
			}

			public static CreateSiteResultDocument.CreateSiteResult newInstance(
					XmlOptions options)
			{
				return (CreateSiteResultDocument.CreateSiteResult) XmlBeans.getContextTypeLoader().newInstance( CreateSiteResultDocument.CreateSiteResult.type, options );
			}

			private Factory()
			{} // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	public static final class Factory
	{
		/**
		 * Creates an empty document through XmlBeans.getContextTypeLoader, which searches the
		 * thread's context class loader, so this type's schema has to be reachable from there.
		 */
		public static CreateSiteResultDocument newInstance()
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().newInstance( CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument newInstance(XmlOptions options)
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().newInstance( CreateSiteResultDocument.type, options );
		}

		/**
		 *  @param xmlAsString the string value to parse
		 */
		public static CreateSiteResultDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
		{
			// Parses the text and checks it against CreateSiteResultDocument.type; input whose
			// root does not match that type raises XmlException, which is why the cast is expected
			// to hold.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(java.lang.String xmlAsString,
				XmlOptions options) throws org.apache.xmlbeans.XmlException
		{
			// Same as the single-argument form, with options passed through to control parsing.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, CreateSiteResultDocument.type, options );
		}

		/**
		 * @param file the file from which to load an xml document
		 */
		public static CreateSiteResultDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Reads the whole file as one document; I/O failures surface as IOException and
			// content that does not match the type as XmlException.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( file, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(java.io.File file,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( file, CreateSiteResultDocument.type, options );
		}

		public static CreateSiteResultDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Fetches and parses the resource at the URL, with the same two kinds of failure as
			// the file variant.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( u, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(java.net.URL u,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( u, CreateSiteResultDocument.type, options );
		}

		public static CreateSiteResultDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Parses bytes from the stream, so the declared or detected XML encoding applies; the
			// stream is supplied by the caller.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( is, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(java.io.InputStream is,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( is, CreateSiteResultDocument.type, options );
		}

		public static CreateSiteResultDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			// Character-based input: an encoding declaration in the text does not change how
			// characters are decoded.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( r, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(java.io.Reader r,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( r, CreateSiteResultDocument.type, options );
		}

		/**
		 * Builds the document from a StAX reader starting at its current position; reading errors
		 * arrive as XmlException only.
		 */
		public static CreateSiteResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( sr, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(javax.xml.stream.XMLStreamReader sr,
				XmlOptions options) throws org.apache.xmlbeans.XmlException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( sr, CreateSiteResultDocument.type, options );
		}

		/**
		 * Wraps an existing DOM node as a typed document, checking the node's content against the
		 * same type.
		 */
		public static CreateSiteResultDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( node, CreateSiteResultDocument.type, null );
		}

		public static CreateSiteResultDocument parse(org.w3c.dom.Node node,
				XmlOptions options) throws org.apache.xmlbeans.XmlException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( node, CreateSiteResultDocument.type, options );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */

		public static CreateSiteResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Reads from the older XmlBeans XMLInputStream API, which is kept only for callers
			// that still use it.
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( xis, CreateSiteResultDocument.type, null );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */

		public static CreateSiteResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			return (CreateSiteResultDocument) XmlBeans.getContextTypeLoader().parse( xis, CreateSiteResultDocument.type, options );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			// Returns a wrapper stream that validates the events it passes through against this
			// document type, instead of building an object.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, CreateSiteResultDocument.type, null );
		}

		/** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
				org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
		{
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, CreateSiteResultDocument.type, options );
		}

		private Factory()
		{} // No instance of this class allowed
	}
}
