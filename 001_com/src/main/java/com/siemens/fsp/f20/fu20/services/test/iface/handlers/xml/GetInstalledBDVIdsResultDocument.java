package com.siemens.fsp.f20.fu20.services.test.iface.handlers.xml;

/**
 * An XML document.
 */
public interface GetInstalledBDVIdsResultDocument extends org.apache.xmlbeans.XmlObject {
  /**
   * The schema type is resolved once, when the interface is first loaded, from the compiled type
   * system found through this interface's own class loader. If that type system is not on the same
   * class path, initialization fails and every use of this interface fails with it.
   */
  public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
      org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetInstalledBDVIdsResultDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getinstalledbdvidsresult2ab1doctype");

  /**
   * A factory class with static methods for creating instances of this type.
   */

  public static final class Factory {
    /**
     * Creates an empty document of this type through the context type loader, with default
     * options.
     */
    public static GetInstalledBDVIdsResultDocument newInstance() {
      return (GetInstalledBDVIdsResultDocument)
          org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetInstalledBDVIdsResultDocument.type, null);
    }
    /**
     * Same as the no-argument form, but applies the given options to the new instance. Null
     * behaves like the no-argument form.
     */
    public static GetInstalledBDVIdsResultDocument newInstance(final org.apache.xmlbeans.XmlOptions options) {
      return (GetInstalledBDVIdsResultDocument)
          org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param xmlAsString the string value to parse */
    public static GetInstalledBDVIdsResultDocument parse(final java.lang.String xmlAsString)
        throws org.apache.xmlbeans.XmlException {
      // Parses against this document type, and the result is cast to this interface. A root
      // element of another type makes the parse throw XmlException rather than return a wrong
      // object.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param xmlAsString the string value to parse */
    public static GetInstalledBDVIdsResultDocument parse(final java.lang.String xmlAsString,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException {
      // The options are passed through unchanged. Null gives the defaults, as in the
      // single-argument form.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(xmlAsString, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param file the file from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.io.File file)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // Reads the whole file and parses it as this document type. I/O failures surface as
      // IOException and malformed or mismatched XML as XmlException.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(file, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param file the file from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.io.File file,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(file, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param u the URL from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.net.URL u)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // The URL is opened and read by the loader, so any network or access failure comes back as
      // IOException.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(u, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param u the URL from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.net.URL u,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(u, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param is the InputStream from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.io.InputStream is)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // The stream is read by the parser; it is not opened here, and closing it stays with the
      // caller.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(is, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param is the InputStream from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.io.InputStream is,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(is, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param r the Reader from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.io.Reader r)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      // A Reader already carries decoded characters, so any encoding declared in the XML prolog
      // does not change how the text is read.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(r, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param r the Reader from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final java.io.Reader r,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException, java.io.IOException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(r, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param sr the XMLStreamReader from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final javax.xml.stream.XMLStreamReader sr)
        throws org.apache.xmlbeans.XmlException {
      // Parses from the reader's current position; the reader is not rewound first.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(sr, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param sr the XMLStreamReader from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final javax.xml.stream.XMLStreamReader sr,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(sr, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param node the Node from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final org.w3c.dom.Node node)
        throws org.apache.xmlbeans.XmlException {
      // Builds the document from an existing DOM node instead of from serialized text.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(node, GetInstalledBDVIdsResultDocument.type, null);
    }

    /** @param node the Node from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final org.w3c.dom.Node node,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(node, GetInstalledBDVIdsResultDocument.type, options);
    }

    /** @param xis the XMLInputStream from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      // Same as the other parse forms, but stream errors arrive as XMLStreamException.
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(xis, GetInstalledBDVIdsResultDocument.type, null);
    }
    /** @param xis the XMLInputStream from which to load an xml document */
    public static GetInstalledBDVIdsResultDocument parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return (GetInstalledBDVIdsResultDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
          .parse(xis, GetInstalledBDVIdsResultDocument.type, options);
    }

    /**
     * Wraps a stream so that it is checked against this document type while it is read. Errors
     * surface as the stream is consumed, not when this call returns.
     */
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GetInstalledBDVIdsResultDocument.type, null);
    }
    public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis,
        final org.apache.xmlbeans.XmlOptions options)
        throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
      return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, GetInstalledBDVIdsResultDocument.type, options);
    }

    /**
     * The private constructor keeps this a pure holder of static methods.
     */
    private Factory() { } // No instance of this class allowed
  }

  /**
   * Gets the "GetInstalledBDVIdsResult" element
   */
  GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult getGetInstalledBDVIdsResult();

  /**
   * Sets the "GetInstalledBDVIdsResult" element
   */
  void setGetInstalledBDVIdsResult(GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult getInstalledBDVIdsResult);

  /**
   * Appends and returns a new empty "GetInstalledBDVIdsResult" element
   */
  GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult addNewGetInstalledBDVIdsResult();

  /**
   * An XML GetInstalledBDVIdsResult element.
   *
   * This is a complex type.
   */
  public interface GetInstalledBDVIdsResult extends org.apache.xmlbeans.XmlObject {
    /**
     * The nested element type resolves its own handle in the same type system as the document. The
     * two handles must name different types, one for the document and one for the element.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(GetInstalledBDVIdsResult.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s3A45D67D76DB6D7C4C713A960A3AE8F2").resolveHandle("getinstalledbdvidsresult3992elemtype");

    /**
     * Gets array of all "BdvId" elements
     */
    java.lang.String[] getBdvIdArray();

    /**
     * Gets ith "BdvId" element
     */
    java.lang.String getBdvIdArray(int i);

    /**
     * Gets (as xml) array of all "BdvId" elements
     */
    BdvId[] xgetBdvIdArray();

    /**
     * Gets (as xml) ith "BdvId" element
     */
    BdvId xgetBdvIdArray(int i);

    /**
     * Returns number of "BdvId" element
     */
    int sizeOfBdvIdArray();

    /**
     * Sets array of all "BdvId" element
     */
    void setBdvIdArray(java.lang.String[] bdvIdArray);

    /**
     * Sets ith "BdvId" element
     */
    void setBdvIdArray(int i, java.lang.String BdvId);

    /**
     * Sets (as xml) array of all "BdvId" element
     */
    void xsetBdvIdArray(BdvId[] bdvIdArray);

    /**
     * Sets (as xml) ith "BdvId" element
     */
    void xsetBdvIdArray(int i, BdvId BdvId);

    /**
     * Inserts the value as the ith "BdvId" element
     */
    void insertBdvId(int i, java.lang.String BdvId);

    /**
     * Appends the value as the last "BdvId" element
     */
    void addBdvId(java.lang.String BdvId);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "BdvId" element
     */
    BdvId insertNewBdvId(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "BdvId" element
     */
    BdvId addNewBdvId();

    /**
     * Removes the ith "BdvId" element
     */
    void removeBdvId(int i);

    /**
     * Gets the "Error" element
     */
    java.lang.String getError();

    /**
     * Gets (as xml) the "Error" element
     */
    Error xgetError();

    /**
     * True if has "Error" element
     */
    boolean isSetError();

    /**
     * Sets the "Error" element
     */
    void setError(java.lang.String error);

    /**
     * Sets (as xml) the "Error" element
     */
    void xsetError(Error error);

    /**
     * Unsets the "Error" element
     */
    void unsetError();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
      /**
       * Creates a standalone GetInstalledBDVIdsResult element that is not attached to any
       * document. Use setGetInstalledBDVIdsResult to place a copy in one.
       */
      public static GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult newInstance() {
        return (GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult.type, null);
      }

      public static GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult newInstance(org.apache.xmlbeans.XmlOptions options) {
        return (GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(GetInstalledBDVIdsResultDocument.GetInstalledBDVIdsResult.type, options);
      }

      /**
       * The private constructor keeps this a pure holder of static methods.
       */
      private Factory() {
      } // No instance of this class allowed
    }
  }
}
