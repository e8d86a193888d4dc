/*
 * Defines the typed XmlBeans view of a document whose root element holds a repeated list of
 * integer panel ids. The document interface and its nested element interface each resolve a
 * SchemaType once, in a static type field, from the type system found via their own class loader.
 * Every Factory method passes that type to the context type loader to create or parse a matching
 * object. A caller either parses XML and walks
 * getDownloadSiteConfigurationParameters().getPanelIdsArray(), or starts from Factory.newInstance,
 * calls addNewDownloadSiteConfigurationParameters and fills the ids with addPanelIds or
 * setPanelIdsArray.
 */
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
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DownloadSiteConfigurationParametersDocument extends XmlObject
{
    /**
     * Initialized with the interface. The first time, the Class in the holder is looked up by name
     * and cached in that static field. Its class loader finds the named type system, and
     * resolveHandle takes this document type out of it. A missing class surfaces as the holder's
     * NoClassDefFoundError, which leaves the interface unusable.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((DownloadSiteConfigurationParametersDocumentClasses.downloadSiteConfigurationParametersDocumentClass == null ? (DownloadSiteConfigurationParametersDocumentClasses.downloadSiteConfigurationParametersDocumentClass = DownloadSiteConfigurationParametersDocumentClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationParametersDocument")) : DownloadSiteConfigurationParametersDocumentClasses.downloadSiteConfigurationParametersDocumentClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("downloadsiteconfigurationparameters79b7doctype");
    
    DownloadSiteConfigurationParameters getDownloadSiteConfigurationParameters();
    
    void setDownloadSiteConfigurationParameters(final DownloadSiteConfigurationParameters downloadSiteConfigurationParameters);
    
    /**
     * Adds an empty parameters element to this document and returns it, so ids can be appended on
     * the live child.
     */
    DownloadSiteConfigurationParameters addNewDownloadSiteConfigurationParameters();
    
    /**
     * Element content: a sequence of panel ids that the accessors below treat as an indexed list,
     * read either as int values or as schema-typed PanelId objects.
     */
    public interface DownloadSiteConfigurationParameters extends XmlObject
    {
        /**
         * Same lookup as the document type, but using the nested interface's own holder field and
         * type handle.
         */
        public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((DownloadSiteConfigurationParametersDocumentClasses.downloadSiteConfigurationParametersDocumentDownloadSiteConfigurationParametersClass == null ? (DownloadSiteConfigurationParametersDocumentClasses.downloadSiteConfigurationParametersDocumentDownloadSiteConfigurationParametersClass = DownloadSiteConfigurationParametersDocumentClasses.classForName("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.DownloadSiteConfigurationParametersDocument$DownloadSiteConfigurationParameters")) : DownloadSiteConfigurationParametersDocumentClasses.downloadSiteConfigurationParametersDocumentDownloadSiteConfigurationParametersClass).getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("downloadsiteconfigurationparametersa41aelemtype");
        
        /**
         * Returns all ids in document order as an int array; an element with no ids gives a
         * zero-length array.
         */
        int[] getPanelIdsArray();
        
        /**
         * Returns the id at index p0, counting from zero; an index at or past
         * sizeOfPanelIdsArray() is out of range.
         */
        int getPanelIdsArray(final int p0);
        
        /**
         * The xget forms return the typed PanelId nodes instead of converted int values, for
         * callers that need the schema type of each entry.
         */
        PanelId[] xgetPanelIdsArray();
        
        PanelId xgetPanelIdsArray(final int p0);
        
        int sizeOfPanelIdsArray();
        
        /**
         * Replaces the whole list. With ids 10, 20, 30 present, setPanelIdsArray(new int[] {5})
         * leaves one id, 5, and sizeOfPanelIdsArray() then returns 1.
         */
        void setPanelIdsArray(final int[] p0);
        
        /**
         * Overwrites the value at index p0 with p1 without changing the count.
         */
        void setPanelIdsArray(final int p0, final int p1);
        
        void xsetPanelIdsArray(final PanelId[] p0);
        
        void xsetPanelIdsArray(final int p0, final PanelId p1);
        
        /**
         * Inserts p1 before the entry at index p0 and shifts later entries up: from 10, 20, 30,
         * insertPanelIds(1, 15) gives 10, 15, 20, 30.
         */
        void insertPanelIds(final int p0, final int p1);
        
        /**
         * Appends p0 after the last id.
         */
        void addPanelIds(final int p0);
        
        /**
         * The New forms insert or append an empty PanelId node and return it, for callers that set
         * the value through the typed object.
         */
        PanelId insertNewPanelIds(final int p0);
        
        PanelId addNewPanelIds();
        
        /**
         * Removes the entry at index p0 and shifts later ones down, so from 10, 15, 20, 30,
         * removing index 0 leaves 15, 20, 30.
         */
        void removePanelIds(final int p0);
        
        /**
         * Only newInstance is offered; to obtain this element from XML, parse the enclosing
         * document and call getDownloadSiteConfigurationParameters.
         */
        public static final class Factory
        {
            public static DownloadSiteConfigurationParameters newInstance() {
                return (DownloadSiteConfigurationParameters) XmlBeans.getContextTypeLoader().newInstance(DownloadSiteConfigurationParameters.type, null);
            }
            
            public static DownloadSiteConfigurationParameters newInstance(final XmlOptions xmlOptions) {
                return (DownloadSiteConfigurationParameters) XmlBeans.getContextTypeLoader().newInstance(DownloadSiteConfigurationParameters.type, xmlOptions);
            }
            
            private Factory() {
            }
        }
    }
    
    /**
     * Each method hands DownloadSiteConfigurationParametersDocument.type to the thread's context
     * type loader and casts the result to this interface. Overloads without XmlOptions pass null,
     * which selects default options.
     */
    public static final class Factory
    {
        public static DownloadSiteConfigurationParametersDocument newInstance() {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().newInstance(DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument newInstance(final XmlOptions xmlOptions) {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().newInstance(DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        /**
         * Builds the typed tree from the text and throws XmlException if it is not well-formed.
         * The content is not validated against the schema unless validate() is called on the
         * result.
         */
        public static DownloadSiteConfigurationParametersDocument parse(final String s) throws XmlException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(s, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final String s, final XmlOptions xmlOptions) throws XmlException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(s, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        /**
         * Sources read from a file, URL, byte stream or character stream may also throw
         * IOException.
         */
        public static DownloadSiteConfigurationParametersDocument parse(final File file) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(file, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final File file, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(file, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final URL url) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(url, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final URL url, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(url, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final InputStream inputStream) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(inputStream, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final InputStream inputStream, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(inputStream, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final Reader reader) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(reader, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final Reader reader, final XmlOptions xmlOptions) throws XmlException, IOException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(reader, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        /**
         * The StAX reader and DOM node overloads consume input the caller already opened or built,
         * and declare only XmlException.
         */
        public static DownloadSiteConfigurationParametersDocument parse(final XMLStreamReader xmlStreamReader) throws XmlException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final XMLStreamReader xmlStreamReader, final XmlOptions xmlOptions) throws XmlException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final Node node) throws XmlException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(node, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final Node node, final XmlOptions xmlOptions) throws XmlException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(node, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static DownloadSiteConfigurationParametersDocument parse(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (DownloadSiteConfigurationParametersDocument) XmlBeans.getContextTypeLoader().parse(xmlInputStream, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        /**
         * Wraps the stream so each event is validated against this document type as it is pulled,
         * rather than after parsing into a tree.
         */
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DownloadSiteConfigurationParametersDocument.type, null);
        }
        
        public static XMLInputStream newValidatingXMLInputStream(final XMLInputStream xmlInputStream, final XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, DownloadSiteConfigurationParametersDocument.type, xmlOptions);
        }
        
        /**
         * Private, so the class only holds static factory methods.
         */
        private Factory() {
        }
    }
}
