/*
 * Binds an XML document whose root element carries the inputs for creating a site from an upload,
 * using XMLBeans: the root holds one URL value and a repeating list of integer panel identifiers.
 * The static type handles link the outer document and the inner element to their schema types in
 * one compiled type system, found through each interface's class loader. The Factory classes feed
 * those handles to the context type loader for creating and parsing. To build a request, call
 * Factory.newInstance, then addNewCreateSiteByUploadParameters, then setUrl and addPanelIds. To
 * handle an incoming request, call Factory.parse, then getCreateSiteByUploadParameters, then read
 * the URL and iterate the panel ids by index.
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

public interface CreateSiteByUploadParametersDocument
  extends XmlObject
{
  /**
   * The lookup happens when the interface is initialised, so the type-system resources named here
   * must be reachable from the class loader that loaded this interface.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CreateSiteByUploadParametersDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createsitebyuploadparameters67f1doctype");

  /**
   * A freshly created document has no root element yet; addNewCreateSiteByUploadParameters creates
   * it and returns it for filling in.
   */
  CreateSiteByUploadParameters getCreateSiteByUploadParameters();

  void setCreateSiteByUploadParameters(CreateSiteByUploadParameters createSiteByUploadParameters);

  CreateSiteByUploadParameters addNewCreateSiteByUploadParameters();

  public static interface CreateSiteByUploadParameters
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createsitebyuploadparameters9192elemtype");

    /**
     * getUrl and setUrl exchange the URL as a String, and xgetUrl and xsetUrl exchange the
     * schema-typed Url object. Unlike the error field in the panel result, no isSet or unset pair
     * is declared for the URL.
     */
    String getUrl();

    Url xgetUrl();

    void setUrl(String url);

    void xsetUrl(Url url);

    /**
     * The plain accessors convert panel ids to and from Java int, and the x accessors return the
     * schema-typed PanelId objects. Both views index the same elements, from 0 to
     * sizeOfPanelIdsArray() minus one.
     */
    int[] getPanelIdsArray();

    int getPanelIdsArray(int index);

    PanelId[] xgetPanelIdsArray();

    PanelId xgetPanelIdsArray(int index);

    int sizeOfPanelIdsArray();

    /**
     * The array setter replaces the whole list: after setPanelIdsArray(new int[]{4, 7}) the size
     * is 2, whatever it was before. The indexed setter only overwrites an entry that already
     * exists.
     */
    void setPanelIdsArray(int[] panelIdsArray);

    void setPanelIdsArray(int index, int panelIds);

    void xsetPanelIdsArray(PanelId[] panelIdsArray);

    void xsetPanelIdsArray(int index, PanelId panelIds);

    /**
     * insertPanelIds(0, 9) on the list [4, 7] gives [9, 4, 7], while addPanelIds(9) on the same
     * list gives [4, 7, 9].
     */
    void insertPanelIds(int index, int panelIds);

    void addPanelIds(int panelIds);

    /**
     * These create an empty typed PanelId element at the given position or at the end and return
     * it, so its value can be set on the returned object.
     */
    PanelId insertNewPanelIds(int index);

    PanelId addNewPanelIds();

    /**
     * Removing index 1 from [4, 7, 9] leaves [4, 9], and every later entry moves down by one.
     */
    void removePanelIds(int index);

    public static final class Factory
    {
      /**
       * Creates only the inner parameters element, detached from any document; with null options
       * the loader's defaults apply.
       */
      public static CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters newInstance() {
        return (CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters)XmlBeans.getContextTypeLoader().newInstance(CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters.type, null);
      }

      public static CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters newInstance(XmlOptions options) {
        return (CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters)XmlBeans.getContextTypeLoader().newInstance(CreateSiteByUploadParametersDocument.CreateSiteByUploadParameters.type, options);
      }

      private Factory() {}
    }
  }

  public static final class Factory
  {
    /**
     * Creates an empty document of this type; its root element must still be added before setting
     * the URL or panel ids.
     */
    public static CreateSiteByUploadParametersDocument newInstance() {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().newInstance(CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument newInstance(XmlOptions options) {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().newInstance(CreateSiteByUploadParametersDocument.type, options);
    }

    /**
     * Each parse overload gives its source to the context type loader with this document type and
     * differs only in input form. A root that does not match the type causes XmlException. File,
     * URL, InputStream and Reader inputs can also raise IOException during reading.
     */
    public static CreateSiteByUploadParametersDocument parse(String xmlAsString) throws XmlException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, CreateSiteByUploadParametersDocument.type, options);
    }

    public static CreateSiteByUploadParametersDocument parse(File file) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(file, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(file, CreateSiteByUploadParametersDocument.type, options);
    }

    public static CreateSiteByUploadParametersDocument parse(URL u) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(u, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(u, CreateSiteByUploadParametersDocument.type, options);
    }

    public static CreateSiteByUploadParametersDocument parse(InputStream is) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(is, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(is, CreateSiteByUploadParametersDocument.type, options);
    }

    public static CreateSiteByUploadParametersDocument parse(Reader r) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(r, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(r, CreateSiteByUploadParametersDocument.type, options);
    }

    /**
     * These overloads read from a StAX stream reader, so no IOException is declared; a mismatched
     * or malformed input still surfaces as XmlException.
     */
    public static CreateSiteByUploadParametersDocument parse(XMLStreamReader sr) throws XmlException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(sr, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(sr, CreateSiteByUploadParametersDocument.type, options);
    }

    public static CreateSiteByUploadParametersDocument parse(Node node) throws XmlException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(node, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(Node node, XmlOptions options) throws XmlException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(node, CreateSiteByUploadParametersDocument.type, options);
    }

    /**
     * These overloads use the older XMLBeans stream API and may also throw its XMLStreamException.
     */
    public static CreateSiteByUploadParametersDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(xis, CreateSiteByUploadParametersDocument.type, null);
    }

    public static CreateSiteByUploadParametersDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (CreateSiteByUploadParametersDocument)XmlBeans.getContextTypeLoader().parse(xis, CreateSiteByUploadParametersDocument.type, options);
    }

    /**
     * Returns a wrapper that checks stream events against this document type as they pass through,
     * without building an object tree.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CreateSiteByUploadParametersDocument.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CreateSiteByUploadParametersDocument.type, options);
    }

    /**
     * The private constructor keeps Factory a holder of static methods only.
     */
    private Factory() {}
  }
}
