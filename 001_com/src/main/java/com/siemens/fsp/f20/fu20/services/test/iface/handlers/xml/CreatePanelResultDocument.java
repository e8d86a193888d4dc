/*
 * Binds an XML document whose root element reports the outcome of a panel-creation request, using
 * XMLBeans: the root holds a repeating list of created identifiers and an optional error text.
 * Each interface's static type handle points to one schema type in a compiled type system, found
 * through that interface's own class loader. Every Factory method passes that handle to the
 * context type loader, so each instance is created or parsed as that type. To write, call
 * Factory.newInstance, then addNewCreatePanelResult, then addCreatedIds or setError. To read, call
 * Factory.parse, then getCreatePanelResult, then sizeOfCreatedIdsArray and the indexed getters.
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

public interface CreatePanelResultDocument
  extends XmlObject
{
  /**
   * The lookup runs when the interface is initialised, so the type-system resources named here
   * must be reachable from the same class loader that loaded this interface.
   */
  public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CreatePanelResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createpanelresult3663doctype");

  /**
   * A document made by Factory.newInstance starts with no root element, so create one with
   * addNewCreatePanelResult before filling in identifiers or an error.
   */
  CreatePanelResult getCreatePanelResult();

  void setCreatePanelResult(CreatePanelResult createPanelResult);

  CreatePanelResult addNewCreatePanelResult();

  public static interface CreatePanelResult
    extends XmlObject
  {
    public static final SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(CreatePanelResultDocument.CreatePanelResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("createpanelresultcbf2elemtype");

    /**
     * The plain and x-prefixed accessors address the same repeating createdIds elements: the plain
     * ones work with String values, and the x ones return the schema-typed ElementId objects.
     * Valid indexes run from 0 to sizeOfCreatedIdsArray() minus one.
     */
    String[] getCreatedIdsArray();

    String getCreatedIdsArray(int index);

    ElementId[] xgetCreatedIdsArray();

    ElementId xgetCreatedIdsArray(int index);

    int sizeOfCreatedIdsArray();

    /**
     * The array form replaces the whole list with the given values, while the indexed form changes
     * only one existing entry.
     */
    void setCreatedIdsArray(String[] createdIdsArray);

    void setCreatedIdsArray(int index, String createdIds);

    void xsetCreatedIdsArray(ElementId[] createdIdsArray);

    void xsetCreatedIdsArray(int index, ElementId createdIds);

    /**
     * insertCreatedIds puts a new entry before the given index and shifts later entries up, while
     * addCreatedIds appends at the end; after three adds the size is 3 and index 2 is the newest
     * entry.
     */
    void insertCreatedIds(int index, String createdIds);

    void addCreatedIds(String createdIds);

    ElementId insertNewCreatedIds(int index);

    ElementId addNewCreatedIds();

    /**
     * Removing index 0 from three entries leaves two, and the former index 1 moves to index 0.
     */
    void removeCreatedIds(int index);

    /**
     * The error element is optional. isSetError reports whether it is present, and unsetError
     * removes it instead of leaving an empty value, so check isSetError before relying on
     * getError.
     */
    String getError();

    Error xgetError();

    boolean isSetError();

    void setError(String error);

    void xsetError(Error error);

    void unsetError();

    public static final class Factory
    {
      /**
       * Creates a detached instance of the inner element type alone, not a whole document; with
       * null options the loader's defaults apply.
       */
      public static CreatePanelResultDocument.CreatePanelResult newInstance() {
        return (CreatePanelResultDocument.CreatePanelResult)XmlBeans.getContextTypeLoader().newInstance(CreatePanelResultDocument.CreatePanelResult.type, null);
      }

      public static CreatePanelResultDocument.CreatePanelResult newInstance(XmlOptions options) {
        return (CreatePanelResultDocument.CreatePanelResult)XmlBeans.getContextTypeLoader().newInstance(CreatePanelResultDocument.CreatePanelResult.type, options);
      }

      private Factory() {}
    }
  }

  public static final class Factory
  {
    /**
     * Creates an empty document of this type; its root element still has to be added with
     * addNewCreatePanelResult.
     */
    public static CreatePanelResultDocument newInstance() {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().newInstance(CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument newInstance(XmlOptions options) {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().newInstance(CreatePanelResultDocument.type, options);
    }

    /**
     * Every parse overload hands its source to the context type loader together with this document
     * type, and the overloads differ only in input form. Content whose root does not match the
     * type is rejected with XmlException. The File, URL, InputStream and Reader forms can also
     * fail with IOException while reading.
     */
    public static CreatePanelResultDocument parse(String xmlAsString) throws XmlException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(xmlAsString, CreatePanelResultDocument.type, options);
    }

    public static CreatePanelResultDocument parse(File file) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(file, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(File file, XmlOptions options) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(file, CreatePanelResultDocument.type, options);
    }

    public static CreatePanelResultDocument parse(URL u) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(u, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(u, CreatePanelResultDocument.type, options);
    }

    public static CreatePanelResultDocument parse(InputStream is) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(is, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(is, CreatePanelResultDocument.type, options);
    }

    public static CreatePanelResultDocument parse(Reader r) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(r, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(r, CreatePanelResultDocument.type, options);
    }

    public static CreatePanelResultDocument parse(XMLStreamReader sr) throws XmlException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(sr, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(sr, CreatePanelResultDocument.type, options);
    }

    public static CreatePanelResultDocument parse(Node node) throws XmlException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(node, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(Node node, XmlOptions options) throws XmlException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(node, CreatePanelResultDocument.type, options);
    }

    /**
     * These overloads take the older XMLBeans stream API as input and can also throw its
     * XMLStreamException.
     */
    public static CreatePanelResultDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(xis, CreatePanelResultDocument.type, null);
    }

    public static CreatePanelResultDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return (CreatePanelResultDocument)XmlBeans.getContextTypeLoader().parse(xis, CreatePanelResultDocument.type, options);
    }

    /**
     * Wraps the given stream so that its events are checked against this document type as they are
     * read, instead of building an object tree.
     */
    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CreatePanelResultDocument.type, null);
    }

    public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
      return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, CreatePanelResultDocument.type, options);
    }

    /**
     * The private constructor keeps Factory a holder of static methods only.
     */
    private Factory() {}
  }
}
