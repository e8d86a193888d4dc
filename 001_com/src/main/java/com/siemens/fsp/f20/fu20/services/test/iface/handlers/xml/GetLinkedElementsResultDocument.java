package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML document type.
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsResultDocument
 */
public interface GetLinkedElementsResultDocument extends XmlObject
{
	/**
	 * The schema type is resolved once, when this interface is first used. The class loader comes
	 * from this interface's own class, so the compiled type system is looked up where this class
	 * was loaded from, not on the thread's context loader. The cached class is stored in
	 * LinkedElementsClassCache.documentClass on first use, so later lookups skip Class.forName.
	 * The handle string must match the compiled type system exactly, or resolveHandle finds no
	 * type.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((LinkedElementsClassCache.documentClass != null ? LinkedElementsClassCache.documentClass : (LinkedElementsClassCache.documentClass = LinkedElementsClassCache.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsResultDocument"))).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getlinkedelementsresulted25doctype");
	
	/**
	 * Gets the "getLinkedElementsResult" element
	 */
	GetLinkedElementsResultDocument.GetLinkedElementsResult getGetLinkedElementsResult();
	
	/**
	 * Sets the "getLinkedElementsResult" element
	 */
	void setGetLinkedElementsResult(GetLinkedElementsResultDocument.GetLinkedElementsResult getLinkedElementsResult);
	
	/**
	 * Appends and returns a new empty "getLinkedElementsResult" element
	 */
	GetLinkedElementsResultDocument.GetLinkedElementsResult addNewGetLinkedElementsResult();
	
	/**
	 * An XML getLinkedElementsResult element.
	 *
	 * This is a complex type.
	 */
	interface GetLinkedElementsResult extends XmlObject
	{
		/**
		 * The nested element type is resolved the same way, but through its own cache slot,
		 * resultClass, and its own handle. The binary name uses '$' because Class.forName needs
		 * the nested-class form. If this name is wrong, loadClass throws NoClassDefFoundError
		 * during interface initialisation.
		 */
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((LinkedElementsClassCache.resultClass != null ? LinkedElementsClassCache.resultClass : (LinkedElementsClassCache.resultClass = LinkedElementsClassCache.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetLinkedElementsResultDocument$GetLinkedElementsResult"))).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getlinkedelementsresultd076elemtype");
		
		/**
		 * Gets array of all "linkedElements" elements
		 */
		java.lang.String[] getLinkedElementsArray();
		
		/**
		 * Gets ith "linkedElements" element
		 */
		java.lang.String getLinkedElementsArray(int i);
		
		/**
		 * Gets (as xml) array of all "linkedElements" elements
		 */
		ElementId[] xgetLinkedElementsArray();
		
		/**
		 * Gets (as xml) ith "linkedElements" element
		 */
		ElementId xgetLinkedElementsArray(int i);
		
		/**
		 * Returns number of "linkedElements" element
		 */
		int sizeOfLinkedElementsArray();
		
		/**
		 * Sets array of all "linkedElements" element
		 */
		void setLinkedElementsArray(java.lang.String[] linkedElementsArray);
		
		/**
		 * Sets ith "linkedElements" element
		 */
		void setLinkedElementsArray(int i, java.lang.String linkedElements);
		
		/**
		 * Sets (as xml) array of all "linkedElements" element
		 */
		void xsetLinkedElementsArray(ElementId[] linkedElementsArray);
		
		/**
		 * Sets (as xml) ith "linkedElements" element
		 */
		void xsetLinkedElementsArray(int i, ElementId linkedElements);
		
		/**
		 * Inserts the value as the ith "linkedElements" element
		 */
		void insertLinkedElements(int i, java.lang.String linkedElements);
		
		/**
		 * Appends the value as the last "linkedElements" element
		 */
		void addLinkedElements(java.lang.String linkedElements);
		
		/**
		 * Inserts and returns a new empty value (as xml) as the ith "linkedElements" element
		 */
		ElementId insertNewLinkedElements(int i);
		
		/**
		 * Appends and returns a new empty value (as xml) as the last "linkedElements" element
		 */
		ElementId addNewLinkedElements();
		
		/**
		 * Removes the ith "linkedElements" element
		 */
		void removeLinkedElements(int i);
		
		/**
		 * Gets the "error" attribute
		 */
		java.lang.String getError();
		
		/**
		 * Gets (as xml) the "error" attribute
		 */
		Error xgetError();
		
		/**
		 * True if has "error" attribute
		 */
		boolean isSetError();
		
		/**
		 * Sets the "error" attribute
		 */
		void setError(java.lang.String error);
		
		/**
		 * Sets (as xml) the "error" attribute
		 */
		void xsetError(Error error);
		
		/**
		 * Unsets the "error" attribute
		 */
		void unsetError();
		
		/**
		 * A factory class with static methods for creating instances
		 * of this type.
		 */
		
		public static final class Factory
		{
			public static GetLinkedElementsResultDocument.GetLinkedElementsResult newInstance() {
			  // Uses the context type loader, not the loader behind the type field, so the
			  // thread's context class loader must be able to see the compiled schema types.
			  // Passing null options gives the library defaults.
			  return (GetLinkedElementsResultDocument.GetLinkedElementsResult) XmlBeans.getContextTypeLoader().newInstance( GetLinkedElementsResultDocument.GetLinkedElementsResult.type, null );
			}
			
			public static GetLinkedElementsResultDocument.GetLinkedElementsResult newInstance( org.apache.xmlbeans.XmlOptions options ) {
			  // Same as the no-argument form, but with options applied to the new instance. Null
			  // options behave like the no-argument overload.
			  return (GetLinkedElementsResultDocument.GetLinkedElementsResult) XmlBeans.getContextTypeLoader().newInstance( GetLinkedElementsResultDocument.GetLinkedElementsResult.type, options );
			} 
			/**
			 * The private constructor keeps this holder to static methods only.
			 */
			private Factory() { } // No instance of this class allowed
		}
	}
	
	/**
	 * A factory class with static methods for creating instances
	 * of this type.
	 */
	
	public static final class Factory
	{
		public static GetLinkedElementsResultDocument newInstance() {
		  // Creates an empty document of this type. The root getLinkedElementsResult element is
		  // absent until it is set or added.
		  return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetLinkedElementsResultDocument.type, null );
		}
		
		public static GetLinkedElementsResultDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
		  // The options are passed to the type loader unchanged, and null means library defaults.
		  return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetLinkedElementsResultDocument.type, options );
		} 
		
		/** @param xmlAsString the string value to parse */
		public static GetLinkedElementsResultDocument parse( java.lang.String xmlAsString )
			throws XmlException 
		{
			// Passing the document type makes the loader check the root element against this
			// schema type. Input whose root does not match raises XmlException instead of
			// returning a mistyped object.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetLinkedElementsResultDocument.type, null );
		}
		/** @param xmlAsString the string value to parse */
		public static GetLinkedElementsResultDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
			throws XmlException 
		{
			// The same parse as the one-argument form, with caller options such as validation or
			// entity settings passed through.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetLinkedElementsResultDocument.type, options );
		}
		
		/** @param file the file from which to load an xml document */
		public static GetLinkedElementsResultDocument parse( File file ) 
			throws XmlException, IOException
		{
			// Reads the whole file, so IOException can come from file access as well as
			// XmlException from the content.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( File file, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, IOException
		{
			// The file overload with options applied.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetLinkedElementsResultDocument.type, options );
		}
		
		public static GetLinkedElementsResultDocument parse( URL u )
			throws XmlException, IOException
		{
			// Opens and reads the URL. Network or access failures surface as IOException.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( URL u, org.apache.xmlbeans.XmlOptions options ) 
			throws XmlException, IOException
		{
			// The URL overload with options applied.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetLinkedElementsResultDocument.type, options );
		}
		
		/** @param is the InputStream from which to load an xml document */
		public static GetLinkedElementsResultDocument parse( InputStream is )
			throws XmlException, IOException 
		{
			// The library reads the stream, but this method does not close it; the caller keeps
			// ownership of the stream.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( InputStream is, org.apache.xmlbeans.XmlOptions options ) 
			throws XmlException, IOException
		{
			// The stream overload with options; the caller still closes the stream.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetLinkedElementsResultDocument.type, options );
		}
		
		/** @param r the Reader from which to load an xml document */
		public static GetLinkedElementsResultDocument parse( Reader r )
			throws XmlException, IOException
		{
			// A Reader supplies characters, so any byte encoding declared in the XML is not used
			// to decode the input.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( Reader r, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, IOException
		{
			// The Reader overload with options applied.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetLinkedElementsResultDocument.type, options );
		}
		
		public static GetLinkedElementsResultDocument parse( XMLStreamReader sr )
			throws XmlException 
		{
			// Builds the document from the current position of the StAX reader. The reader stays
			// owned by the caller.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
			throws XmlException 
		{
			// The StAX overload with options applied.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetLinkedElementsResultDocument.type, options );
		}
		
		public static GetLinkedElementsResultDocument parse( Node node )
			throws XmlException 
		{
			// Parses from an existing DOM node. The root must still match the document type.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( Node node, org.apache.xmlbeans.XmlOptions options )
			throws XmlException 
		{
			// The DOM overload with options applied.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetLinkedElementsResultDocument.type, options );
		}
		
		public static GetLinkedElementsResultDocument parse( XMLInputStream xis )
			throws XmlException, XMLStreamException {
			// Parses from the XMLInputStream of the xml.stream package imported here, which can
			// also throw XMLStreamException.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetLinkedElementsResultDocument.type, null );
		}
		public static GetLinkedElementsResultDocument parse( XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, XMLStreamException {
			// The XMLInputStream overload with options applied.
			return (GetLinkedElementsResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetLinkedElementsResultDocument.type, options );
		}
		
		/**
		 * Wraps the stream so that events are checked against this document type as they are read.
		 * No document object is built here.
		 */
		public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
			throws XmlException, XMLStreamException {
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetLinkedElementsResultDocument.type, null );
		}
		public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, XMLStreamException {
			// The validating wrapper with options applied.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetLinkedElementsResultDocument.type, options );
		}
		
		private Factory() { } // No instance of this class allowed
	}
}
