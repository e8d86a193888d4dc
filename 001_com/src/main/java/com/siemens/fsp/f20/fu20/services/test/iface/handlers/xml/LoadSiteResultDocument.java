/*
 * Describes, as XmlBeans interfaces, an XML document whose root element has one optional error
 * element, and offers static factories that create or parse such documents. Each interface
 * resolves its schema type once, in a static field, through the class loader of the interface
 * itself. The loaded Class is cached in static fields of LoadSiteResultDocumentHelper. The
 * document Factory turns strings, files, URLs, streams, readers, StAX readers and DOM nodes into a
 * LoadSiteResultDocument through the XmlBeans context type loader. Callers then reach the root
 * element with getLoadSiteResult or addNewLoadSiteResult, test the error element with isSetError
 * and remove it with unsetError.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument
 */
public interface LoadSiteResultDocument extends XmlObject {
  /**
   * Resolved once when the interface is initialized. The Class comes from
   * LoadSiteResultDocumentHelper.documentClass, or is loaded by name and stored there while that
   * field is still null. Its class loader is then asked for the named XmlBeans type system, whose
   * handle lookup yields the document's SchemaType. Every factory method below passes this value,
   * so a failure here, such as an Error from loadClass, surfaces the first time the interface is
   * used rather than inside a factory.
   */
  public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      (LoadSiteResultDocumentHelper.documentClass == null
          ? (LoadSiteResultDocumentHelper.documentClass = LoadSiteResultDocumentHelper.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument"))
          : LoadSiteResultDocumentHelper.documentClass).getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("loadsiteresultee0cdoctype");

  /**
   * Gets the "loadSiteResult" element
   */
  LoadSiteResult getLoadSiteResult();

  /**
   * Sets the "loadSiteResult" element
   */
  void setLoadSiteResult(LoadSiteResult loadSiteResult);

  /**
   * Appends and returns a new empty "loadSiteResult" element
   */
  LoadSiteResult addNewLoadSiteResult();
  
  /**
   * An XML loadSiteResult(@).
   */
  public interface LoadSiteResult extends XmlObject {
    /**
     * Uses the same lookup as the document type, but is cached in
     * LoadSiteResultDocumentHelper.resultClass and resolved by a different handle, giving the type
     * of the root element's content. getError returns the error as a String, while xgetError and
     * xsetError work with the typed Error value instead.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        (LoadSiteResultDocumentHelper.resultClass == null
            ? (LoadSiteResultDocumentHelper.resultClass = LoadSiteResultDocumentHelper.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.LoadSiteResultDocument$LoadSiteResult"))
            : LoadSiteResultDocumentHelper.resultClass).getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("loadsiteresult4af2elemtype");

    /**
     * Gets the "error" element
     */
    String getError();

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
    void setError(String error);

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
      public static LoadSiteResult newInstance() {
        // Builds a new empty LoadSiteResult through the thread's context type loader, and null
        // options mean the loader's defaults. This Factory has no parse methods, so XML input goes
        // through the document Factory below.
        return (LoadSiteResult)XmlBeans.getContextTypeLoader().newInstance(LoadSiteResult.type, null); }
      
      public static LoadSiteResult newInstance(XmlOptions options) {
        // Same as newInstance(), with the caller's XmlOptions handed to the loader unchanged.
        return (LoadSiteResult)XmlBeans.getContextTypeLoader().newInstance(LoadSiteResult.type, options); }
      
      private Factory() { } // No instance of this class allowed
    }
  }

  /**
   * A factory class with static methods for creating instances
   * of this type.
   */

  public static final class Factory {
    public static LoadSiteResultDocument newInstance() {
      // XmlBeans.getContextTypeLoader() follows the current thread's context class loader, which
      // may differ from the loader that resolved type. The cast holds because the loader is asked
      // for an object of exactly that schema type.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().newInstance(LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument newInstance(XmlOptions options) {
      // With null options this gives the same result as the no-argument form.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().newInstance(LoadSiteResultDocument.type, options); }
    
    /** @param xmlAsString the string value to parse */
    public static LoadSiteResultDocument parse(java.lang.String xmlAsString) throws XmlException {
      // Parses the whole string against the document type and casts the result to the document
      // interface. Text that cannot be parsed is reported as XmlException.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, LoadSiteResultDocument.type, null); }
    
    /** @param xmlAsString the string value to parse */
    public static LoadSiteResultDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, LoadSiteResultDocument.type, options); }
    
    /** @param file the file from which to load an xml document */
    public static LoadSiteResultDocument parse(java.io.File file) throws XmlException, java.io.IOException {
      // Failure to open or read the file surfaces as IOException, kept separate from XmlException
      // for bad content.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(file, LoadSiteResultDocument.type, null); }
    
    /** @param file the file from which to load an xml document */
    public static LoadSiteResultDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(file, LoadSiteResultDocument.type, options); }
    
    public static LoadSiteResultDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
      // Fetches the content at the URL, with the same split between IOException and XmlException
      // as the file variant.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(u, LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(u, LoadSiteResultDocument.type, options); }
    
    public static LoadSiteResultDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
      // Reads raw bytes, so the XML parser works out the character encoding; the Reader variant
      // below receives characters that are already decoded.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(is, LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(is, LoadSiteResultDocument.type, options); }
    
    public static LoadSiteResultDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(r, LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(r, LoadSiteResultDocument.type, options); }
    
    public static LoadSiteResultDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
      // Takes an existing StAX reader, and unlike the stream and reader forms it declares no
      // IOException.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(sr, LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(sr, LoadSiteResultDocument.type, options); }
    
    public static LoadSiteResultDocument parse(org.w3c.dom.Node node) throws XmlException {
      // Builds the document from an in-memory DOM node, so no I/O is involved and only
      // XmlException is declared.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(node, LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(node, LoadSiteResultDocument.type, options); }
    
    public static LoadSiteResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      // Reads through the XmlBeans XMLInputStream API, which declares its own read failures as
      // XMLStreamException.
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(xis, LoadSiteResultDocument.type, null); }
    
    public static LoadSiteResultDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (LoadSiteResultDocument)XmlBeans.getContextTypeLoader().parse(xis, LoadSiteResultDocument.type, options); }
    
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      // Builds no document. It wraps xis so that events read through the returned stream are
      // checked against the document type.
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LoadSiteResultDocument.type, null); }
    
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, LoadSiteResultDocument.type, options); }
    
    private Factory() { } // No instance of this class allowed
  }
}
