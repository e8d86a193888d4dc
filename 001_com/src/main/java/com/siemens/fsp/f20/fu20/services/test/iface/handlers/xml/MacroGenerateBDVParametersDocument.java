/*
 * Defines the XmlBeans view of an XML document whose root element carries one filename value, with
 * static factories that build empty documents or parse existing XML into them. The document
 * interface and its nested element interface each resolve their SchemaType in a static field on
 * first use. Each borrows the class loader of the interface and caches the loaded Class in
 * MacroGenerateBDVParametersDocumentHelper. All factory methods pass the document type to the
 * thread's context type loader, which creates or parses the instance. Callers reach that instance
 * through getMacroGenerateBDVParameters or addNewMacroGenerateBDVParameters, then read or write it
 * with getFilename and setFilename.
 */
package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document type.
 * Java type: com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument
 */
public interface MacroGenerateBDVParametersDocument extends XmlObject {
  /**
   * Evaluated during interface initialization. On first use documentClass is null, so loadClass
   * fetches this interface by its binary name and the assignment stores it; any later evaluation
   * finds the field set and reuses it. The Class only supplies a class loader, from which
   * XmlBeans.typeSystemForClassLoader obtains the named type system, and resolveHandle then picks
   * out the document type. If the class cannot be found, NoClassDefFoundError escapes from here
   * and the interface cannot be initialized.
   */
  public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
      (MacroGenerateBDVParametersDocumentHelper.documentClass == null
          ? (MacroGenerateBDVParametersDocumentHelper.documentClass = MacroGenerateBDVParametersDocumentHelper.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument"))
          : MacroGenerateBDVParametersDocumentHelper.documentClass).getClassLoader(),
      "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("macrogeneratebdvparameters9819doctype");

  /**
   * Gets the "MacroGenerateBDVParameters" element
   */
  MacroGenerateBDVParameters getMacroGenerateBDVParameters();

  /**
   * Sets the "MacroGenerateBDVParameters" element
   */
  void setMacroGenerateBDVParameters(
      MacroGenerateBDVParameters macroGenerateBDVParameters);

  /**
   * Appends and returns a new empty "MacroGenerateBDVParameters" element
   */
  MacroGenerateBDVParameters addNewMacroGenerateBDVParameters();
  
  /**
   * An XML MacroGenerateBDVParameters(@).
   */
  public interface MacroGenerateBDVParameters extends XmlObject {
    /**
     * Resolved the same way as the document type, but through its own cache field,
     * parametersClass, and the nested interface's binary name with the $ separator that
     * Class.forName requires. This yields the element type for the root's content. No isSet or
     * unset accessor is declared for filename, so through this interface the value can only be
     * read or replaced. getFilename gives plain text, while xgetFilename gives the typed FileName
     * value.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
        (MacroGenerateBDVParametersDocumentHelper.parametersClass == null
            ? (MacroGenerateBDVParametersDocumentHelper.parametersClass = MacroGenerateBDVParametersDocumentHelper.loadClass("com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml.MacroGenerateBDVParametersDocument$MacroGenerateBDVParameters"))
            : MacroGenerateBDVParametersDocumentHelper.parametersClass).getClassLoader(),
        "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("macrogeneratebdvparametersa292elemtype");

    /**
     * Gets the "filename" element
     */
    String getFilename();

    /**
     * Gets (as xml) the "filename" element
     */
    FileName xgetFilename();

    /**
     * Sets the "filename" element
     */
    void setFilename(String filename);

    /**
     * Sets (as xml) the "filename" element
     */
    void xsetFilename(FileName filename);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
      /**
       * Creates a new empty parameters element through the context type loader with default
       * options. This nested Factory offers no parse methods, so XML input is read through the
       * document Factory instead.
       */
      public static MacroGenerateBDVParameters newInstance()
      {
        return (MacroGenerateBDVParameters) XmlBeans.getContextTypeLoader()
                                                         .newInstance(
                                                              MacroGenerateBDVParameters.type,
                                                              null);
      }

      /**
       * Passes the caller's options straight to the loader; with null it matches the no-argument
       * form.
       */
      public static MacroGenerateBDVParameters newInstance(
          XmlOptions options)
      {
        return (MacroGenerateBDVParameters) XmlBeans.getContextTypeLoader()
                                                         .newInstance(
                                                              MacroGenerateBDVParameters.type,
                                                              options);
      }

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
     * Creates an empty document, to which a root element can then be added with
     * addNewMacroGenerateBDVParameters. The context type loader follows the current thread's
     * context class loader, which may differ from the loader used to resolve type.
     */
    public static MacroGenerateBDVParametersDocument newInstance()
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .newInstance(
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * Every factory method here has an options-taking form like this one, and passing null gives
     * the same result as omitting the options.
     */
    public static MacroGenerateBDVParametersDocument newInstance(
        XmlOptions options)
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .newInstance(
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * @param xmlAsString the string value to parse
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.lang.String xmlAsString)
        throws XmlException
    {
      // Parses the complete string against the document type and casts the result to the document
      // interface. Text that cannot be parsed is reported as XmlException.
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    xmlAsString,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * @param xmlAsString the string value to parse
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.lang.String xmlAsString,
        XmlOptions options)
        throws XmlException
    {
      // Same as the single-argument string parse, with the options forwarded for this call only.
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    xmlAsString,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * @param file the file from which to load an xml document
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.io.File file)
        throws XmlException,
               java.io.IOException
    {
      // Failure to open or read the file is an IOException, while problems with the XML content
      // are an XmlException.
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    file,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * @param file the file from which to load an xml document
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.io.File file,
        XmlOptions options)
        throws XmlException,
               java.io.IOException
    {
      // File variant with caller-supplied options.
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    file,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Reads the resource the URL points to, so network or protocol errors arrive as IOException.
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.net.URL u)
        throws XmlException,
               java.io.IOException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    u,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * URL variant with caller-supplied options.
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.net.URL u,
        XmlOptions options)
        throws XmlException,
               java.io.IOException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    u,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Reads raw bytes, leaving the XML parser to work out the character encoding from the content
     * itself.
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.io.InputStream is)
        throws XmlException,
               java.io.IOException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    is,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * Byte-stream variant with options.
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.io.InputStream is,
        XmlOptions options)
        throws XmlException,
               java.io.IOException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    is,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Reads characters that are already decoded, so an encoding declaration in the XML cannot
     * change how the text was decoded.
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.io.Reader r)
        throws XmlException,
               java.io.IOException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    r,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * Character-stream variant with options.
     */
    public static MacroGenerateBDVParametersDocument parse(
        java.io.Reader r,
        XmlOptions options)
        throws XmlException,
               java.io.IOException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    r,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Builds the document from a StAX reader; unlike the stream-based forms, no IOException is
     * declared.
     */
    public static MacroGenerateBDVParametersDocument parse(
        javax.xml.stream.XMLStreamReader sr)
        throws XmlException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    sr,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * StAX variant with options.
     */
    public static MacroGenerateBDVParametersDocument parse(
        javax.xml.stream.XMLStreamReader sr,
        XmlOptions options)
        throws XmlException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    sr,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Turns an in-memory DOM node into a document, so no I/O takes place and only XmlException is
     * declared.
     */
    public static MacroGenerateBDVParametersDocument parse(
        org.w3c.dom.Node node)
        throws XmlException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    node,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * DOM variant with options.
     */
    public static MacroGenerateBDVParametersDocument parse(
        org.w3c.dom.Node node,
        XmlOptions options)
        throws XmlException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    node,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Reads through the XmlBeans XMLInputStream API, whose read failures are declared as
     * XMLStreamException.
     */
    public static MacroGenerateBDVParametersDocument parse(
        org.apache.xmlbeans.xml.stream.XMLInputStream xis)
        throws XmlException,
               org.apache.xmlbeans.xml.stream.XMLStreamException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    xis,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    null);
    }

    /**
     * XMLInputStream variant with options.
     */
    public static MacroGenerateBDVParametersDocument parse(
        org.apache.xmlbeans.xml.stream.XMLInputStream xis,
        XmlOptions options)
        throws XmlException,
               org.apache.xmlbeans.xml.stream.XMLStreamException
    {
      return (MacroGenerateBDVParametersDocument) XmlBeans.getContextTypeLoader()
                                                               .parse(
                                                                    xis,
                                                                    MacroGenerateBDVParametersDocument.type,
                                                                    options);
    }

    /**
     * Builds no document. It wraps xis so that reading through the returned stream checks the
     * events against the document type, which suits callers that only need validation.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
        org.apache.xmlbeans.xml.stream.XMLInputStream xis)
        throws XmlException,
               org.apache.xmlbeans.xml.stream.XMLStreamException
    {
      return XmlBeans.getContextTypeLoader()
             .newValidatingXMLInputStream(
                  xis,
                  MacroGenerateBDVParametersDocument.type,
                  null);
    }

    /**
     * Validating wrapper with caller-supplied options.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(
        org.apache.xmlbeans.xml.stream.XMLInputStream xis,
        XmlOptions options)
        throws XmlException,
               org.apache.xmlbeans.xml.stream.XMLStreamException
    {
      return XmlBeans.getContextTypeLoader()
             .newValidatingXMLInputStream(
                  xis,
                  MacroGenerateBDVParametersDocument.type,
                  options);
    }

    private Factory() {
    } // No instance of this class allowed
  }
}
