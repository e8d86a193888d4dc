package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.common.utils.xml.SafeXMLFactory;
import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Provides extension from the certain extension point.
 */
class PDEExtensionProvider {

  /** Default logger instance. */
  private static final Log logger = LogFactory.getLog(PDEExtensionProvider.class);

  /** Name of the extension element in PDE document. */
  private static final String EXTENSION_NAME = "extension";

  /** Name of the extension point pointer attribute in PDE document. */
  private static final String EXTENSION_POINT_ATTRIBUTE_NAME = "point";

  /** Mapping between configuration elements and plugin names. */
  private Map<Element, String> pluginNames;

  /** Document that contains all extension points found in all plugin dependencies. */
  private Document extensionDocument;

  /**
   * Returns a list of extension elements that all represents one bound definition set. May not be {@code null}.
   * 
   * @param extensionPointId Extension point ID to get extensions from.
   * @return The list of configuration elements.
   */
  protected List<ExtensionElement> getExtensions(String extensionPointId) {
    // Both fields are replaced on every call, so one instance must not run overlapping calls; the
    // state from a previous call is discarded.
    pluginNames = new HashMap<Element, String>();
    extensionDocument = createDocument();

    IExtension[] extensions = ExtensionService.getInstance().getExtensions(extensionPointId);

    processExtensions(extensions);

    // Only element children of the root are returned; each is paired with the plugin name recorded
    // for it.
    return convertToList(extensionDocument.getDocumentElement().getChildNodes());
  }

  /**
   * Converts all childs from {@code childNodes}.
   * 
   * @param childNodes Childnodes to be converted but only elements which are converted as
   *          {@link ExtensionElement} - this approach drops all text contents outside of extension elements.
   * @return The converted list with extensions.
   */
  private List<ExtensionElement> convertToList(NodeList childNodes) {
    List<ExtensionElement> list = new LinkedList<ExtensionElement>();

    for (int i = 0; i < childNodes.getLength(); i++) {
      Node current = childNodes.item(i);

      if (BuilderUtils.isElement(current)) {
        // The lookup uses the DOM node itself as the key, so it finds a name only for the exact
        // extension elements created in processExtension.
        list.add(new ExtensionElement((Element) current, pluginNames.get(current)));
      }
    }

    return list;
  }

  /**
   * Creates a fresh Document using a new document builder.
   * 
   * @return The document.
   */
  private Document createDocument() {
    if (logger.isDebugEnabled()) {
      logger
          .debug(".createDocument: Creating DOM Document that will contain extension elements.");
    }
    Document extensionDocument;
    // The document is created empty rather than parsed, so it starts with no root.
    DocumentBuilder builder = SafeXMLFactory.createDocumentBuilder();
    extensionDocument = builder.newDocument();

    // root element must exist
    extensionDocument.appendChild(extensionDocument.createElement("RootElement"));
    // A DOM document allows only one document element, so all extensions are appended under this
    // single root.
    return extensionDocument;
  }

  /**
   * Goes through all extensions and convert PDE extension to its DOM representation.
   * 
   * @param extensions Extension to process.
   */
  private void processExtensions(IExtension[] extensions) {
    // For each PDE extension: Create element in the extension document
    for (int i = 0; i < extensions.length; i++) {
      if (logger.isDebugEnabled()) {
        logger.debug(String.format(
            ".processExtensions: Processing extensions of given extension point \"%s\".", extensions[i]
                .getExtensionPointUniqueIdentifier()));
      }
      // Create an extension element
      processExtension(extensions[i]);
    }
  }

  /**
   * Process all definitions ({@code IExtension}), using definitions from
   * {@code IExtension#getConfigurationElements()} to fill DOM content.
   * 
   * @param extension Definition which will be translated to DOM representation as {@code extension}
   *          element.
   */
  private void processExtension(IExtension extension) {
    // Create a new DOM element
    Element extensionPoint = extensionDocument.createElement(EXTENSION_NAME);
    // Set the extension point attribute
    extensionPoint.setAttribute(EXTENSION_POINT_ATTRIBUTE_NAME, extension
        .getExtensionPointUniqueIdentifier());
    // Fill the extension element with all all elements describing
    // the given extension
    IConfigurationElement[] configs = extension.getConfigurationElements();

    // Configuration elements keep the order the extension returns them in, and each becomes a
    // child of the extension element.
    for (int i = 0; i < configs.length; i++) {
      // For each PDE element an extension element is created
      if (logger.isTraceEnabled()) {
        logger.trace(String.format(
            ".processExtension: Creating extension element \"%s\" for given extension \"%s\".",
            configs[i].getName(), extension.getExtensionPointUniqueIdentifier()));
      }
      // Create a new element in the extension point element
      // based on the given PDE element
      processElements(extensionPoint, configs[i]);
    }
    // Append the filled extension point element to the extension document
    extensionDocument.getDocumentElement().appendChild(extensionPoint);
    // Store the plug-in name for the extension point
    pluginNames.put(extensionPoint, extension.getContributor().getName());
  }

  /**
   * Translates the collection of {@code pdeElement#getChildren()} and initializes {@code parentElement}
   * with them.
   * 
   * @param parentElement Place to create translated child elements.
   * @param pdeElement A whole tree definition (used recursively) which is translated it DOM
   *          representation.
   */
  private void processElements(Element parentElement, IConfigurationElement pdeElement) {
    // Create a DOM element based on the given PDE element
    Element element = extensionDocument.createElement(pdeElement.getName());
    if (logger.isTraceEnabled()) {
      logger.trace(new StringBuilder(".processElements: Created DOM element \"").append(
          pdeElement.getName()).append("\".").toString());
    }
    // Fill the element with all attributes of the given PDE element
    String[] attributeNames = pdeElement.getAttributeNames();
    for (int i = 0; i < attributeNames.length; i++) {
      if (logger.isTraceEnabled()) {
        logger.trace(new StringBuilder(".processElements: Creating attribute \"").append(
            attributeNames[i]).append("\" with value \"").append(
            pdeElement.getAttribute(attributeNames[i])).append("\".").toString());
      }
      // Attributes are copied as strings only; the element's text value is not carried over.
      element.setAttribute(attributeNames[i], pdeElement.getAttribute(attributeNames[i]));
    }
    // Add the element to the given parent element
    parentElement.appendChild(element);
    // Recursion descends the whole configuration tree, so nesting depth in the DOM mirrors the
    // extension's own structure.
    IConfigurationElement[] children = pdeElement.getChildren();
    for (int i = 0; i < children.length; i++) {
      processElements(element, children[i]);
    }
  }

}
