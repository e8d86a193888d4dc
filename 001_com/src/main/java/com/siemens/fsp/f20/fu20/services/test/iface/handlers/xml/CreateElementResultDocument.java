package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.IOException;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one createElementResult element.
 */
public interface CreateElementResultDocument extends XmlObject {
	/**
	 * The type is resolved once, when this interface is initialised, from the schema type system
	 * compiled into the class path of this class's loader. If that type system is not on the class
	 * path, initialisation fails and every use of this interface fails with it.
	 */
	public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CreateElementResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2")
			.resolveHandle("createelementresult592bdoctype");

	/**
	 * Gets the "createElementResult" element
	 */
	CreateElementResult getCreateElementResult();

	/**
	 * Sets the "createElementResult" element
	 */
	void setCreateElementResult(CreateElementResult createElementResult);

	/**
	 * Appends and returns a new empty "createElementResult" element
	 */
	CreateElementResult addNewCreateElementResult();

	/**
	 * An XML createElementResult.
	 */
	public interface CreateElementResult extends XmlObject {
		/**
		 * Resolved from the same schema type system as the document type, so both must be compiled
		 * together; the handle names this element's own anonymous type, not the document type.
		 */
		public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(CreateElementResultDocument.CreateElementResult.class.getClassLoader(),
				"schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createelementresult5802elemtype");

		/**
		 * Gets the "createdIds" element
		 */
		java.lang.String[] getCreatedIdsArray();

		/**
		 * Gets ith "createdIds" element
		 */
		java.lang.String getCreatedIdsArray(int i);

		/**
		 * Gets (as xml) the "createdIds" element
		 */
		ElementId[] xgetCreatedIdsArray();

		/**
		 * Gets (as xml) ith "createdIds" element
		 */
		ElementId xgetCreatedIdsArray(int i);

		/**
		 * Returns number of "createdIds" element
		 */
		int sizeOfCreatedIdsArray();

		/**
		 * Sets array of all "createdIds" element
		 */
		void setCreatedIdsArray(java.lang.String[] createdIdsArray);

		/**
		 * Sets ith "createdIds" element
		 */
		void setCreatedIdsArray(int i, java.lang.String createdIds);

		/**
		 * Sets (as xml) array of all "createdIds" element
		 */
		void xsetCreatedIdsArray(ElementId[] createdIdsArray);

		/**
		 * Sets (as xml) ith "createdIds" element
		 */
		void xsetCreatedIdsArray(int i, ElementId createdIds);

		/**
		 * Inserts the value as the ith "createdIds" element
		 */
		void insertCreatedIds(int i, java.lang.String createdIds);

		/**
		 * Appends the value as the last "createdIds" element
		 */
		void addCreatedIds(java.lang.String createdIds);

		/**
		 * Inserts and returns a new empty value (as xml) as the ith "createdIds" element
		 */
		ElementId insertNewCreatedIds(int i);

		/**
		 * Appends and returns a new empty value (as xml) as the last "createdIds" element
		 */
		ElementId addNewCreatedIds();

		/**
		 * Removes the ith "createdIds" element
		 */
		void removeCreatedIds(int i);

		/**
		 * Gets the "error" element
		 */
		java.lang.String getError();

		/**
		 * Gets (as xml) the "error" element
		 */
		Error xgetError();

		/**
		 * True if has "error" element
		 */
		boolean isSetError();

		/**
		 * Sets the "error" element
		 */
		void setError(java.lang.String error);

		/**
		 * Sets (as xml) the "error" element
		 */
		void xsetError(Error error);

		/**
		 * Unsets the "error" element
		 */
		void unsetError();

		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */

		public static final class Factory {
			/**
			 * Creates a detached createElementResult with no createdIds and no error; callers
			 * normally attach it through setCreateElementResult or addNewCreateElementResult
			 * instead.
			 */
			public static CreateElementResult newInstance() {
				return (CreateElementResult) XmlBeans.getContextTypeLoader().newInstance(CreateElementResult.type, null);
			}

			/**
			 * Same as newInstance(), but the options are passed to the context type loader, so
			 * they shape how the new instance is created.
			 */
			public static CreateElementResult newInstance(XmlOptions options) {
				return (CreateElementResult) XmlBeans.getContextTypeLoader().newInstance(CreateElementResult.type, options);
			}

			/**
			 * Private so the factory can only be used through its static methods.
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
		 * Uses the context type loader of the current thread, so the schema type system must be
		 * visible to that loader as well as to this class's loader.
		 */
		public static CreateElementResultDocument newInstance() {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().newInstance(CreateElementResultDocument.type, null);
		}

		/**
		 * Same as newInstance(), with options passed through to the context type loader unchanged.
		 */
		public static CreateElementResultDocument newInstance(XmlOptions options) {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().newInstance(CreateElementResultDocument.type, options);
		}

		/**
		 * The string must hold a whole document whose root is createElementResult; input that does
		 * not match this document type raises XmlException instead of returning a document.
		 */
		public static CreateElementResultDocument parse(java.lang.String xmlAsString) throws XmlException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, CreateElementResultDocument.type, options);
		}

		/**
		 * Reading the file can fail with IOException, separately from XmlException for content
		 * that does not fit the schema type.
		 */
		public static CreateElementResultDocument parse(java.io.File file) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(file, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(file, CreateElementResultDocument.type, options);
		}

		/**
		 * The URL is read by the type loader, so access failures surface as IOException.
		 */
		public static CreateElementResultDocument parse(java.net.URL u) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(u, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(u, CreateElementResultDocument.type, options);
		}

		/**
		 * The stream is read by the type loader; closing it stays with the caller.
		 */
		public static CreateElementResultDocument parse(java.io.InputStream is) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(is, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(is, CreateElementResultDocument.type, options);
		}

		/**
		 * As with the stream, the reader is consumed here and its owner keeps responsibility for
		 * closing it.
		 */
		public static CreateElementResultDocument parse(java.io.Reader r) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(r, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(r, CreateElementResultDocument.type, options);
		}

		/**
		 * Parses from the reader's current position, so it should be placed at the start of the
		 * createElementResult document.
		 */
		public static CreateElementResultDocument parse(XMLStreamReader sr) throws XmlException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(sr, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(sr, CreateElementResultDocument.type, options);
		}

		/**
		 * The DOM node is parsed into a new XML bean tree of this document type.
		 */
		public static CreateElementResultDocument parse(Node node) throws XmlException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(node, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(Node node, XmlOptions options) throws XmlException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(node, CreateElementResultDocument.type, options);
		}

		/**
		 * Parses from the XMLBeans stream type, which may also raise XMLStreamException while
		 * reading.
		 */
		public static CreateElementResultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(xis, CreateElementResultDocument.type, null);
		}

		public static CreateElementResultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return (CreateElementResultDocument) XmlBeans.getContextTypeLoader().parse(xis, CreateElementResultDocument.type, options);
		}

		/**
		 * Wraps the stream so that its events are checked against this document type while they
		 * are read.
		 */
		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CreateElementResultDocument.type, null);
		}

		public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CreateElementResultDocument.type, options);
		}

		/**
		 * Private so the factory is never instantiated.
		 */
		private Factory() {
		} // No instance of this class allowed
	}
}
