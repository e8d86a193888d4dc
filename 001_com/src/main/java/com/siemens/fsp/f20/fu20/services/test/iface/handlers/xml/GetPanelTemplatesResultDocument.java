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
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetPanelTemplatesResultDocument
 */
public interface GetPanelTemplatesResultDocument extends XmlObject
{
	/**
	 * The schema type is resolved once, when this interface is first used, through the loader of
	 * this interface's own class. The cached class is stored in
	 * PanelTemplatesClassCache.documentClass. This uses the same type system name as the
	 * linked-elements types, so both document types come from one compiled schema set.
	 */
	SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((PanelTemplatesClassCache.documentClass != null ? PanelTemplatesClassCache.documentClass : (PanelTemplatesClassCache.documentClass = PanelTemplatesClassCache.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetPanelTemplatesResultDocument"))).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getpaneltemplatesresultae20doctype");
	
	/**
	 * Gets the "getPanelTemplatesResult" element
	 */
	GetPanelTemplatesResultDocument.GetPanelTemplatesResult getGetPanelTemplatesResult();
	
	/**
	 * Sets the "getPanelTemplatesResult" element
	 */
	void setGetPanelTemplatesResult(GetPanelTemplatesResultDocument.GetPanelTemplatesResult getPanelTemplatesResult);
	
	/**
	 * Appends and returns a new empty "getPanelTemplatesResult" element
	 */
	GetPanelTemplatesResultDocument.GetPanelTemplatesResult addNewGetPanelTemplatesResult();
	
	/**
	 * An XML getPanelTemplatesResult element.
	 *
	 * This is a complex type.
	 */
	interface GetPanelTemplatesResult extends XmlObject
	{
		/**
		 * The nested element type is resolved through its own cache slot, resultClass, and a
		 * distinct handle. The '$' in the name is the binary nested-class form that Class.forName
		 * requires.
		 */
		SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((PanelTemplatesClassCache.resultClass != null ? PanelTemplatesClassCache.resultClass : (PanelTemplatesClassCache.resultClass = PanelTemplatesClassCache.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.GetPanelTemplatesResultDocument$GetPanelTemplatesResult"))).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getpaneltemplatesresultbeacelemtype");
		
		/**
		 * Gets array of all "templates" elements
		 */
		Templates[] getTemplatesArray();
		
		/**
		 * Gets ith "templates" element
		 */
		Templates getTemplatesArray(int i);
		
		/**
		 * Returns number of "templates" element
		 */
		int sizeOfTemplatesArray();
		
		/**
		 * Sets array of all "templates" element
		 */
		void setTemplatesArray(Templates[] templatesArray);
		
		/**
		 * Sets ith "templates" element
		 */
		void setTemplatesArray(int i, Templates templates);
		
		/**
		 * Inserts and returns a new empty value (as xml) as the ith "templates" element
		 */
		Templates insertNewTemplates(int i);
		
		/**
		 * Appends and returns a new empty value (as xml) as the last "templates" element
		 */
		Templates addNewTemplates();
		
		/**
		 * Removes the ith "templates" element
		 */
		void removeTemplates(int i);
		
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
			public static GetPanelTemplatesResultDocument.GetPanelTemplatesResult newInstance() {
			  // Depends on the thread's context class loader seeing the compiled types. Null
			  // options give the library defaults.
			  return (GetPanelTemplatesResultDocument.GetPanelTemplatesResult) XmlBeans.getContextTypeLoader().newInstance( GetPanelTemplatesResultDocument.GetPanelTemplatesResult.type, null );
			}
			
			public static GetPanelTemplatesResultDocument.GetPanelTemplatesResult newInstance( org.apache.xmlbeans.XmlOptions options ) {
			  // The same as the no-argument form, with options applied.
			  return (GetPanelTemplatesResultDocument.GetPanelTemplatesResult) XmlBeans.getContextTypeLoader().newInstance( GetPanelTemplatesResultDocument.GetPanelTemplatesResult.type, options );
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
		public static GetPanelTemplatesResultDocument newInstance() {
		  // Creates an empty document. The root getPanelTemplatesResult element is absent until it
		  // is set or added.
		  return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetPanelTemplatesResultDocument.type, null );
		}
		
		public static GetPanelTemplatesResultDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
		  // The options are passed through unchanged, and null means library defaults.
		  return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().newInstance( GetPanelTemplatesResultDocument.type, options );
		} 
		
		/** @param xmlAsString the string value to parse */
		public static GetPanelTemplatesResultDocument parse( java.lang.String xmlAsString )
			throws XmlException 
		{
			// The root element must match this document type, or XmlException is thrown.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetPanelTemplatesResultDocument.type, null );
		}
		/** @param xmlAsString the string value to parse */
		public static GetPanelTemplatesResultDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
			throws XmlException 
		{
			// The string parse with caller options.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, GetPanelTemplatesResultDocument.type, options );
		}
		
		/** @param file the file from which to load an xml document */
		public static GetPanelTemplatesResultDocument parse( File file ) 
			throws XmlException, IOException
		{
			// Reads the whole file, so both IOException and XmlException are possible.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( File file, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, IOException
		{
			// The file overload with options applied.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( file, GetPanelTemplatesResultDocument.type, options );
		}
		
		public static GetPanelTemplatesResultDocument parse( URL u )
			throws XmlException, IOException
		{
			// Failures while opening or reading the URL surface as IOException.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( URL u, org.apache.xmlbeans.XmlOptions options ) 
			throws XmlException, IOException
		{
			// The URL overload with options applied.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( u, GetPanelTemplatesResultDocument.type, options );
		}
		
		/** @param is the InputStream from which to load an xml document */
		public static GetPanelTemplatesResultDocument parse( InputStream is )
			throws XmlException, IOException 
		{
			// This method does not close the stream; the caller keeps ownership of it.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( InputStream is, org.apache.xmlbeans.XmlOptions options ) 
			throws XmlException, IOException
		{
			// The stream overload with options; the caller still closes the stream.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( is, GetPanelTemplatesResultDocument.type, options );
		}
		
		/** @param r the Reader from which to load an xml document */
		public static GetPanelTemplatesResultDocument parse( Reader r )
			throws XmlException, IOException
		{
			// Characters come from the Reader, so a byte encoding declared in the XML is not used
			// to decode the input.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( Reader r, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, IOException
		{
			// The Reader overload with options applied.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( r, GetPanelTemplatesResultDocument.type, options );
		}
		
		public static GetPanelTemplatesResultDocument parse( XMLStreamReader sr )
			throws XmlException 
		{
			// Starts from the reader's current position. The caller keeps ownership of the reader.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
			throws XmlException 
		{
			// The StAX overload with options applied.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( sr, GetPanelTemplatesResultDocument.type, options );
		}
		
		public static GetPanelTemplatesResultDocument parse( Node node )
			throws XmlException 
		{
			// Parses from a DOM node whose root must match the document type.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( Node node, org.apache.xmlbeans.XmlOptions options )
			throws XmlException 
		{
			// The DOM overload with options applied.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( node, GetPanelTemplatesResultDocument.type, options );
		}
		
		public static GetPanelTemplatesResultDocument parse( XMLInputStream xis )
			throws XmlException, XMLStreamException {
			// Parses from the xml.stream XMLInputStream, which may also throw XMLStreamException.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetPanelTemplatesResultDocument.type, null );
		}
		public static GetPanelTemplatesResultDocument parse( XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, XMLStreamException {
			// The XMLInputStream overload with options applied.
			return (GetPanelTemplatesResultDocument) XmlBeans.getContextTypeLoader().parse( xis, GetPanelTemplatesResultDocument.type, options );
		}
		
		public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis )
			throws XmlException, XMLStreamException {
			// Returns a wrapped stream that checks events against this document type as they are
			// read, without building a document.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetPanelTemplatesResultDocument.type, null );
		}
		public static XMLInputStream newValidatingXMLInputStream( XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
			throws XmlException, XMLStreamException {
			// The validating wrapper with options applied.
			return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, GetPanelTemplatesResultDocument.type, options );
		}
		
		private Factory() { } // No instance of this class allowed
	}
}
