/*
 * Declares an XmlBeans binding for an XML document whose root element holds one template id, which
 * can be read and written either as a plain String or as a typed TemplateId. Each interface's
 * static type field is resolved once, when the interface is initialized. It loads the interface's
 * Class through GetTemplateNodesParametersDocumentHelper, takes that class's loader, and looks up
 * a named handle in a compiled schema type system. The nested Factory classes hand that type to
 * XmlBeans' context type loader to create empty instances or parse input, so every factory call
 * relies on type having resolved first.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * Root document type; its single child element is reached through the get, set and addNew methods
 * below.
 */
public interface GetTemplateNodesParametersDocument extends XmlObject {
	/**
	 * The ternary reuses the Class cached in the helper's documentClass field and calls loadClass
	 * only while that field is still null. The class's own loader is then asked for the schema
	 * type system, so the lookup goes through the loader that holds these classes.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
			.typeSystemForClassLoader(
					(GetTemplateNodesParametersDocumentHelper.documentClass == null ? (GetTemplateNodesParametersDocumentHelper.documentClass = GetTemplateNodesParametersDocumentHelper
							.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesParametersDocument"))
							: GetTemplateNodesParametersDocumentHelper.documentClass).getClassLoader(),
					"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle(
					"gettemplatenodesparameters2c0bdoctype");

	/**
	 * Returns the child element that carries the parameters.
	 */
	GetTemplateNodesParametersDocument.GetTemplateNodesParameters getGetTemplateNodesParameters();

	/**
	 * Replaces the child element with the given one.
	 */
	void setGetTemplateNodesParameters(GetTemplateNodesParametersDocument.GetTemplateNodesParameters getTemplateNodesParameters);

	/**
	 * Creates a new child element and returns it for the caller to fill in.
	 */
	GetTemplateNodesParametersDocument.GetTemplateNodesParameters addNewGetTemplateNodesParameters();

	/**
	 * Element type carrying the template id; it has its own schema type and Factory, so it can be
	 * built apart from a document.
	 */
	public static interface GetTemplateNodesParameters extends XmlObject {
		/**
		 * Same lookup as the document type, but cached in the helper's parametersClass field and
		 * resolved from the element-type handle. The $ form is the binary name Class.forName
		 * expects for a nested interface.
		 */
		public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
				.typeSystemForClassLoader(
						(GetTemplateNodesParametersDocumentHelper.parametersClass == null ? (GetTemplateNodesParametersDocumentHelper.parametersClass = GetTemplateNodesParametersDocumentHelper
								.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesParametersDocument$GetTemplateNodesParameters"))
								: GetTemplateNodesParametersDocumentHelper.parametersClass).getClassLoader(),
						"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle(
						"gettemplatenodesparametersbfd2elemtype");

		/**
		 * getTemplateId and setTemplateId work on the text value as a String, while the x-prefixed
		 * pair works on the typed TemplateId object.
		 */
		String getTemplateId();

		TemplateId xgetTemplateId();

		void setTemplateId(String templateId);

		void xsetTemplateId(TemplateId templateId);

		/**
		 * Factory for standalone parameter elements; its private constructor keeps it from being
		 * instantiated.
		 */
		public static final class Factory {
			/**
			 * Creates an empty element of the parameters type with default settings, since a null
			 * XmlOptions means no options were given.
			 */
			public static GetTemplateNodesParametersDocument.GetTemplateNodesParameters newInstance() {
				return ((GetTemplateNodesParametersDocument.GetTemplateNodesParameters) (XmlBeans.getContextTypeLoader().newInstance(
						GetTemplateNodesParametersDocument.GetTemplateNodesParameters.type, (XmlOptions) null)));
			}

			/**
			 * Same as newInstance() but passes the caller's options through to the type loader.
			 */
			public static GetTemplateNodesParametersDocument.GetTemplateNodesParameters newInstance(XmlOptions options) {
				return ((GetTemplateNodesParametersDocument.GetTemplateNodesParameters) (XmlBeans.getContextTypeLoader().newInstance(
						GetTemplateNodesParametersDocument.GetTemplateNodesParameters.type, options)));
			}

			private Factory() {
			}
		}
	}

	/**
	 * Factory for whole documents. Every method passes GetTemplateNodesParametersDocument.type to
	 * the context type loader, and the one-argument forms pass null options, which gives XmlBeans
	 * defaults.
	 */
	public static final class Factory {
		public static GetTemplateNodesParametersDocument newInstance() {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().newInstance(
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument newInstance(XmlOptions options) {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().newInstance(
					GetTemplateNodesParametersDocument.type, options)));
		}

		/**
		 * Parses XML text into a document of this type; malformed input is reported as
		 * XmlException.
		 */
		public static GetTemplateNodesParametersDocument parse(java.lang.String xmlAsString) throws XmlException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(xmlAsString,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(java.lang.String xmlAsString, XmlOptions options)
				throws XmlException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(xmlAsString,
					GetTemplateNodesParametersDocument.type, options)));
		}

		/**
		 * The File, URL, InputStream and Reader overloads read from an outside source, so they
		 * also declare IOException.
		 */
		public static GetTemplateNodesParametersDocument parse(java.io.File file) throws XmlException, IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(file,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(java.io.File file, XmlOptions options) throws XmlException,
				IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(file,
					GetTemplateNodesParametersDocument.type, options)));
		}

		public static GetTemplateNodesParametersDocument parse(java.net.URL u) throws XmlException, IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(u,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(u, GetTemplateNodesParametersDocument.type,
					options)));
		}

		public static GetTemplateNodesParametersDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(is,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException,
				IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(is,
					GetTemplateNodesParametersDocument.type, options)));
		}

		public static GetTemplateNodesParametersDocument parse(java.io.Reader r) throws XmlException, IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(r,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(r, GetTemplateNodesParametersDocument.type,
					options)));
		}

		/**
		 * The StAX XMLStreamReader and DOM node overloads declare only XmlException.
		 */
		public static GetTemplateNodesParametersDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(sr,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
				throws XmlException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(sr, GetTemplateNodesParametersDocument.type,
					options)));
		}

		public static GetTemplateNodesParametersDocument parse(org.w3c.dom.Node node) throws XmlException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(node,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(node, GetTemplateNodesParametersDocument.type,
					options)));
		}

		/**
		 * Overloads for XmlBeans' own XMLInputStream, which may also throw XMLStreamException
		 * while reading.
		 */
		public static GetTemplateNodesParametersDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(xis,
					GetTemplateNodesParametersDocument.type, (XmlOptions) null)));
		}

		public static GetTemplateNodesParametersDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return ((GetTemplateNodesParametersDocument) (XmlBeans.getContextTypeLoader().parse(xis, GetTemplateNodesParametersDocument.type,
					options)));
		}

		/**
		 * Returns a wrapper that checks the events read through it against the document type; it
		 * does not build a document.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GetTemplateNodesParametersDocument.type,
					(XmlOptions) null));
		}

		/**
		 * Same as above, with caller-supplied options.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return (XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GetTemplateNodesParametersDocument.type, options));
		}

		private Factory() {
		}
	}
}
