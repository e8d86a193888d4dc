/*
 * Models an XML document whose root is one createPanelParameters element holding an owner id, a
 * template id, an int count and a panel creation mode, bound through XmlBeans to a schema type.
 * Each interface keeps a static type field that is resolved once from the schema type system when
 * the interface initializes. The nested Factory classes hand that type to the context type loader,
 * which either builds an empty instance or parses XML from text, files, URLs, byte streams,
 * readers, StAX readers, DOM nodes or XmlBeans input streams, and then casts the result. Plain
 * accessors read and write Java values, while the x-prefixed ones work on schema-typed wrappers
 * such as ElementId, TemplateId, Count and PanelCreationMode.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * A document containing one createPanelParameters element.
 */
public interface CreatePanelParametersDocument extends org.apache.xmlbeans.XmlObject {
	/**
	 * The handle is looked up in the type system found through this interface's class loader.
	 * Every factory method passes this field to the loader, so if the lookup fails, creating and
	 * parsing documents of this type fail too.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(CreatePanelParametersDocument.class.getClassLoader(),
			"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createpanelparameters9db6doctype");

	/**
	 * Gets the "createPanelParameters" element
	 */
	com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters getCreatePanelParameters();

	/**
	 * Sets the "createPanelParameters" element
	 */
	void setCreatePanelParameters(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters createPanelParameters);

	/**
	 * Appends and returns a new empty "createPanelParameters" element
	 */
	com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters addNewCreatePanelParameters();

	/**
	 * An XML createPanelParameters.
	 */
	public interface CreatePanelParameters extends org.apache.xmlbeans.XmlObject {
		/**
		 * Resolves the inner element's type through the nested interface's own class loader. Its
		 * Factory only creates empty instances; it has no parse methods, so XML text enters only
		 * through the document-level Factory.
		 */
		public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(
				CreatePanelParametersDocument.CreatePanelParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
				.resolveHandle("createpanelparameters6a98elemtype");

		/**
		 * Gets the "ownerId" element
		 */
		java.lang.String getOwnerId();

		/**
		 * Gets (as xml) the "ownerId" element
		 */
		ElementId xgetOwnerId();

		/**
		 * Sets the "ownerId" element
		 */
		void setOwnerId(java.lang.String ownerId);

		/**
		 * Sets (as xml) the "ownerId" element
		 */
		void xsetOwnerId(ElementId ownerId);

		/**
		 * Gets the "templateId" element
		 */
		java.lang.String getTemplateId();

		/**
		 * Gets (as xml) the "templateId" element
		 */
		TemplateId xgetTemplateId();

		/**
		 * Sets the "templateId" element
		 */
		void setTemplateId(java.lang.String templateId);

		/**
		 * Sets (as xml) the "templateId" element
		 */
		void xsetTemplateId(TemplateId templateId);

		/**
		 * Gets the "count" element
		 */
		int getCount();

		/**
		 * Gets (as xml) the "count" element
		 */
		Count xgetCount();

		/**
		 * Sets the "count" element
		 */
		void setCount(int count);

		/**
		 * Sets (as xml) the "count" element
		 */
		void xsetCount(Count count);

		/**
		 * Gets the "panelCreationMode" element
		 */
		com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.Enum getPanelCreationMode();

		/**
		 * Gets (as xml) the "panelCreationMode" element
		 */
		PanelCreationMode xgetPanelCreationMode();

		/**
		 * Sets the "panelCreationMode" element
		 */
		void setPanelCreationMode(com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.PanelCreationMode.Enum panelCreationMode);

		/**
		 * Sets (as xml) the "panelCreationMode" element
		 */
		void xsetPanelCreationMode(PanelCreationMode panelCreationMode);

		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */

		public static final class Factory {
			/**
			 * Returns a new, empty createPanelParameters value that is not attached to any
			 * document; it can be set on one with setCreatePanelParameters.
			 */
			public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters newInstance() {
				// Null options means the loader's defaults apply. The cast holds because the
				// loader is asked for exactly this schema type.
				return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters) XmlBeans.getContextTypeLoader().newInstance(
						com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters.type, null);
			}

			/**
			 * Same as the no-argument form, but passes the caller's XmlOptions through to the
			 * loader unchanged.
			 */
			public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters newInstance(XmlOptions options) {
				return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters) XmlBeans.getContextTypeLoader().newInstance(
						com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.CreatePanelParameters.type, options);
			}

			/**
			 * The private constructor keeps Factory a holder of static methods only.
			 */
			private Factory() {
			} // No instance of this class allowed
		}
	}

	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */

	public static final class Factory {
		/**
		 * Builds a document with no root element yet; call addNewCreatePanelParameters or
		 * setCreatePanelParameters before reading any field.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument newInstance() {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().newInstance(
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * Passes the caller's options to the loader, for example to set a document encoding or
		 * other create-time behaviour.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument newInstance(XmlOptions options) {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().newInstance(
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Parses XML text as this document type; malformed XML raises XmlException. Parsing alone
		 * does not check every schema constraint, so call validate() on the result when values
		 * must be checked.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.lang.String xmlAsString) throws XmlException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * Same as the single-argument form, but passes the caller's parse options, for example to
		 * load line numbers or substitute the root element's name, to the loader.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.lang.String xmlAsString, XmlOptions options)
				throws XmlException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Reads and parses the file; read failures surface as IOException and XML errors as
		 * XmlException.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.io.File file) throws XmlException, IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans
					.getContextTypeLoader()
					.parse(file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * File variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.io.File file, XmlOptions options) throws XmlException,
				IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans
					.getContextTypeLoader()
					.parse(file, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Opens the URL and parses what it returns, so network or access failures show up as
		 * IOException.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.net.URL u) throws XmlException, IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(u,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * URL variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.net.URL u, XmlOptions options) throws XmlException,
				IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(u,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Parses bytes from the stream; the XML declaration in the content decides the character
		 * decoding.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans
					.getContextTypeLoader()
					.parse(is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * Byte-stream variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.io.InputStream is, XmlOptions options)
				throws XmlException, IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans
					.getContextTypeLoader()
					.parse(is, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Parses characters that have already been decoded, so any encoding named in the XML
		 * declaration does not change how they are read.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.io.Reader r) throws XmlException, IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans
					.getContextTypeLoader()
					.parse(r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * Reader variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(java.io.Reader r, XmlOptions options) throws XmlException,
				IOException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans
					.getContextTypeLoader()
					.parse(r, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Builds the document from the events of a StAX reader; only XmlException is declared, so
		 * stream errors reach the caller through it.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(sr,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * StAX variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(sr,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Builds the document from an existing DOM node instead of from text.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(org.w3c.dom.Node node) throws XmlException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(node,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * DOM variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(node,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Reads from the XmlBeans XMLInputStream type; besides XmlException, errors from the
		 * stream itself surface as XMLStreamException.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
				throws XmlException, XMLStreamException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(xis,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * XMLInputStream variant that also passes the caller's options.
		 */
		public static com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis,
				XmlOptions options) throws XmlException, XMLStreamException {
			return (com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument) XmlBeans.getContextTypeLoader().parse(xis,
					com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * Builds no document; instead it returns a stream that checks the events it reads against
		 * this document type, for callers who process the stream themselves.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException,
				XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, null);
		}

		/**
		 * Validating-stream variant that also passes the caller's options, which can control how
		 * the checks are made.
		 */
		public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options)
				throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.CreatePanelParametersDocument.type, options);
		}

		/**
		 * As with the inner Factory, the private constructor stops anyone creating a Factory
		 * instance.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
