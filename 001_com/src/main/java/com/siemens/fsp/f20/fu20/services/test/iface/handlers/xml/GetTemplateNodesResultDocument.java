/*
 * Declares an XmlBeans binding for a result document whose root element holds a repeating list of
 * Templates entries and an optional error value. Each interface's static type field is resolved
 * once, when the interface is initialized. It loads the interface's Class through
 * GetTemplateNodesResultDocumentHelper, which caches it, and looks up a handle in the compiled
 * schema type system through that class's loader. The Factory classes pass that type to XmlBeans'
 * context type loader to create empty instances or parse input, so they rely on type having
 * resolved first.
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
 * Root document type; its one child is the result element, reached through the methods below.
 */
public interface GetTemplateNodesResultDocument extends XmlObject {
	/**
	 * Loads the class only while the helper's documentClass field is null and stores it there. Its
	 * loader is the one asked for the schema type system that the document-type handle is resolved
	 * in.
	 */
	public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans
			.typeSystemForClassLoader(
					(GetTemplateNodesResultDocumentHelper.documentClass == null ? (GetTemplateNodesResultDocumentHelper.documentClass = GetTemplateNodesResultDocumentHelper
							.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesResultDocument"))
							: GetTemplateNodesResultDocumentHelper.documentClass).getClassLoader(),
					"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("gettemplatenodesresult3738doctype");

	/**
	 * Returns the result element.
	 */
	GetTemplateNodesResultDocument.GetTemplateNodesResult getGetTemplateNodesResult();

	/**
	 * Replaces the result element with the given one.
	 */
	void setGetTemplateNodesResult(GetTemplateNodesResultDocument.GetTemplateNodesResult getTemplateNodesResult);

	/**
	 * Creates a result element and returns it so the caller can fill it in.
	 */
	GetTemplateNodesResultDocument.GetTemplateNodesResult addNewGetTemplateNodesResult();

	/**
	 * Result element type with its own schema type and Factory, so it can be created outside a
	 * document.
	 */
	public static interface GetTemplateNodesResult extends XmlObject {
		/**
		 * Same lookup as the document type, cached in the helper's resultClass field and resolved
		 * from the element-type handle. The $ form is the binary name Class.forName expects for a
		 * nested interface.
		 */
		public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(
				(GetTemplateNodesResultDocumentHelper.resultClass == null ? (GetTemplateNodesResultDocumentHelper.resultClass = GetTemplateNodesResultDocumentHelper
						.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetTemplateNodesResultDocument$GetTemplateNodesResult"))
						: GetTemplateNodesResultDocumentHelper.resultClass).getClassLoader(),
				"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("gettemplatenodesresultdf72elemtype");

		/**
		 * Array view of the repeating template entries. The indexed get, set, insertNew and remove
		 * methods below address single entries by zero-based position, and
		 * sizeOfTemplateNodesArray gives their count.
		 */
		Templates[] getTemplateNodesArray();

		Templates getTemplateNodesArray(int i);

		int sizeOfTemplateNodesArray();

		void setTemplateNodesArray(Templates[] templateNodesArray);

		void setTemplateNodesArray(int i, Templates templateNodes);

		/**
		 * insertNewTemplateNodes creates an empty entry at position i ahead of the later ones,
		 * while addNewTemplateNodes appends one at the end; both return the new entry for filling
		 * in.
		 */
		Templates insertNewTemplateNodes(int i);

		Templates addNewTemplateNodes();

		void removeTemplateNodes(int i);

		/**
		 * The error is optional: isSetError reports whether it is present, and unsetError removes
		 * it rather than leaving an empty value. getError and setError use the String form; the
		 * x-prefixed pair uses the typed Error form.
		 */
		String getError();

		Error xgetError();

		boolean isSetError();

		void setError(String error);

		void xsetError(Error error);

		void unsetError();

		/**
		 * Factory for standalone result elements; its private constructor prevents instances.
		 */
		public static final class Factory {
			/**
			 * Creates an empty result element with default settings, since a null XmlOptions means
			 * none were given.
			 */
			public static GetTemplateNodesResultDocument.GetTemplateNodesResult newInstance() {
				return ((GetTemplateNodesResultDocument.GetTemplateNodesResult) (XmlBeans.getContextTypeLoader().newInstance(
						GetTemplateNodesResultDocument.GetTemplateNodesResult.type, (XmlOptions) null)));
			}

			/**
			 * Same as newInstance() but passes the caller's options through.
			 */
			public static GetTemplateNodesResultDocument.GetTemplateNodesResult newInstance(XmlOptions options) {
				return ((GetTemplateNodesResultDocument.GetTemplateNodesResult) (XmlBeans.getContextTypeLoader().newInstance(
						GetTemplateNodesResultDocument.GetTemplateNodesResult.type, options)));
			}

			private Factory() {
			}
		}
	}

	/**
	 * Factory for whole result documents. Each method passes GetTemplateNodesResultDocument.type
	 * to the context type loader, and the one-argument forms pass null options.
	 */
	public static final class Factory {
		public static GetTemplateNodesResultDocument newInstance() {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().newInstance(GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument newInstance(XmlOptions options) {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().newInstance(GetTemplateNodesResultDocument.type,
					options)));
		}

		/**
		 * Parses XML text into a result document; bad input is reported as XmlException.
		 */
		public static GetTemplateNodesResultDocument parse(java.lang.String xmlAsString) throws XmlException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(xmlAsString, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(xmlAsString, GetTemplateNodesResultDocument.type,
					options)));
		}

		/**
		 * The File, URL, InputStream and Reader overloads read from an outside source, so they
		 * also declare IOException.
		 */
		public static GetTemplateNodesResultDocument parse(java.io.File file) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(file, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(file, GetTemplateNodesResultDocument.type,
					options)));
		}

		public static GetTemplateNodesResultDocument parse(java.net.URL u) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(u, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(u, GetTemplateNodesResultDocument.type, options)));
		}

		public static GetTemplateNodesResultDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(is, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(is, GetTemplateNodesResultDocument.type,
					options)));
		}

		public static GetTemplateNodesResultDocument parse(java.io.Reader r) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(r, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(r, GetTemplateNodesResultDocument.type, options)));
		}

		/**
		 * The StAX reader and DOM node overloads declare only XmlException.
		 */
		public static GetTemplateNodesResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(sr, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(sr, GetTemplateNodesResultDocument.type,
					options)));
		}

		public static GetTemplateNodesResultDocument parse(org.w3c.dom.Node node) throws XmlException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(node, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(node, GetTemplateNodesResultDocument.type,
					options)));
		}

		/**
		 * Overloads for XmlBeans' own XMLInputStream, which may throw XMLStreamException while
		 * reading.
		 */
		public static GetTemplateNodesResultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(xis, GetTemplateNodesResultDocument.type,
					(XmlOptions) null)));
		}

		public static GetTemplateNodesResultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return ((GetTemplateNodesResultDocument) (XmlBeans.getContextTypeLoader().parse(xis, GetTemplateNodesResultDocument.type,
					options)));
		}

		/**
		 * Returns a wrapper that checks the events read through it against the result document
		 * type, instead of building a document.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GetTemplateNodesResultDocument.type, (XmlOptions) null));
		}

		/**
		 * Same as above, with caller-supplied options.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException,
				XMLStreamException {
			return (XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GetTemplateNodesResultDocument.type, options));
		}

		private Factory() {
		}
	}
}
