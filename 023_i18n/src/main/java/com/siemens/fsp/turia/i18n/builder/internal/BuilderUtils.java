package com.siemens.fsp.turia.i18n.builder.internal;

import com.siemens.fsp.turia.i18n.builder.ConfigurationParameter;
import com.siemens.fsp.turia.i18n.builder.ExtensionElement;
import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** Holds useful static methods for use in several different internal classes. */
public final class BuilderUtils {

  /** Do not initialize. */
  private BuilderUtils() {
    // do nothing
  }

  /** Default log instance. */
  private static Log logger = LogFactory.getLog(BuilderUtils.class);

  /** Number of default attributes for element. Pre-computed size. */
  private static final int NO_TEMPLATE_ATTRIBUTES = 3;

  /** Empty array. */
  protected static final ConfigurationParameter[] EMPTY_CONFIGURATIONPARAMETERS = new ConfigurationParameter[] {};

  /**
   * Translates definition parameters from a given nodelist to an array of definition parameters. In case
   * of empty definition parameters, the method returns empty array.
   *
   * @param definitionParameters List of definition parameters as DOM elements. May not be {@code null}.
   *
   * @return Returns array of definition parameters.
   */
  public static DefinitionParameter[] createDefinitionParameters(NodeList definitionParameters) {
    if (logger.isDebugEnabled()) {
      logger.debug(".createDefinitionParameters: Creating definition parameters.");
    }

    List<DefinitionParameter> parameterList = new ArrayList<>();

    for (int i = 0; i < definitionParameters.getLength(); i++) {
      Node current = definitionParameters.item(i);

      if (isElement(current)) {
        Element ele = (Element) current;

        // Missing attributes come back from the DOM as empty strings, not null, so "required"
        // defaults to true and "multiple" to false in the parameter constructor.
        parameterList.add(new DefinitionParameter(ele.getNodeName(), ele.getAttribute("id"), ele
            .getAttribute("required"), ele.getAttribute("multiple")));
      }
    }

    // Only element children are kept; text and comment nodes between them are skipped, so an input
    // with no elements yields an empty array.
    return parameterList.toArray(new DefinitionParameter[parameterList.size()]);
  }

  /**
   * Translates configuration parameters from a given nodelist to an array of definition parameters. In
   * case of empty configuration parameters, the method returns empty array.
   *
   * @param params Element containing configuration parameters. May be {@code null}.
   *
   * @return Returns array of configuration parameters.
   */
  public static ConfigurationParameter[] createConfigurationParameters(Element params) {
    // A missing params element is treated like an empty one and returns the shared empty array
    // rather than null.
    return (params != null) ? createConfigurationParameters(params.getChildNodes()) : EMPTY_CONFIGURATIONPARAMETERS;
  }

  /**
   * Translates configuration parameters from a given nodelist to an array of definition parameters. In
   * case of empty configuration parameters, the method returns empty array.
   *
   * @param configurationParameters List of configuration parameters as parameters.
   *
   * @return Returns array of configuration parameters.
   */
  public static ConfigurationParameter[] createConfigurationParameters(NodeList configurationParameters) {
    if (logger.isDebugEnabled()) {
      logger.debug(".createConfigurationParameters: Creating configuration.");
    }

    List<ConfigurationParameter> parameterList = new ArrayList<>();

    for (int i = 0; i < configurationParameters.getLength(); i++) {
      Node current = configurationParameters.item(i);

      if (isElement(current)) {
        Element ele = (Element) current;

        // As with definition parameters, absent "id" or "value" attributes arrive as empty
        // strings.
        parameterList.add(new ConfigurationParameter(ele.getNodeName(), ele.getAttribute("id"), ele
            .getAttribute("value")));
      }
    }

    return parameterList.toArray(new ConfigurationParameter[parameterList.size()]);
  }

  /**
   * Returns if the given node is an element, or not.
   *
   * @param current The node given to decide whether it is an element.
   * @return {@code true} if the given node is an element.
   */
  public static boolean isElement(Node current) {
    return (current.getNodeType() == Node.ELEMENT_NODE);
  }

  /**
   * Finds first Element node in element's direct children nodes.
   *
   * @param e The parent. May not be {@code null}.
   * @param name Name of the child. May not be {@code null}.
   * @return Returns the child element, or {@code null} if the child was not found.
   */
  public static Element findChildElement(Element e, String name) {
    List<Element> elements = findChildElements(e, name);

    // Only the first match in document order is returned; later children with the same name are
    // ignored.
    if (elements.size() == 0) {
      return null;
    }

    return elements.get(0);
  }

  /**
   * Finds all Element nodes in element's direct children nodes.
   *
   * @param e The parent. May not be {@code null}.
   * @param name Name of the child. May not be {@code null}.
   * @return Returns the list of children elements, or an empty list if no children were found.
   */
  public static List<Element> findChildElements(Element e, String name) {
    // Matches are direct children only, compared by exact node name; deeper descendants are never
    // searched.
    List<Element> childElements = new LinkedList<>();

    if (logger.isTraceEnabled()) {
      logger.trace(String.format(".findChildElements: Finding child elements \"%s\" for element \"%s\".", name,
          e.getNodeName()));
    }

    NodeList boundDefinitionSetList = e.getChildNodes();

    for (int i = 0; i < boundDefinitionSetList.getLength(); i++) {
      Node current = boundDefinitionSetList.item(i);
      if (isElement(current) && current.getNodeName().equals(name)) {

        if (logger.isTraceEnabled()) {
          logger.trace(String.format(".findChildElements: Child element \"%s\" was found for element \"%s\".", name,
              e.getNodeName()));
        }

        childElements.add((Element) current);
      } else {

        if (logger.isTraceEnabled()) {
          logger.trace(String.format(".findChildElements: Child element \"%s\" was not found for element \"%s\".",
              name, e.getNodeName()));
        }
      }
    }

    return childElements;
  }

  /**
   * Extracts manager contexts extensions and appends them into the manager element.
   *
   * @param contextExtensions Configuration extensions of contexts from extension point.
   * @param managerExtensions Configuration extensions of managers from extension point.
   * @return For every extension from the extension point that defines manager+context, puts 'context
   *         definitions' into the proper manager and returns all these extension instances. If no such
   *         manager+context extensions exist, returns only the 'context extension' instances.
   * @throws ExtensionBuilderException Thrown if some manager may not be found.
   */
  public static List<ExtensionElement> getConfigurationExtensionsWithManager(
      List<ExtensionElement> contextExtensions, List<ExtensionElement> managerExtensions)
      throws ExtensionBuilderException {
    for (ExtensionElement confExt : contextExtensions) {
      NodeList contextNodeList = confExt.getElement().getChildNodes();

      for (int i = 0; i < contextNodeList.getLength(); i++) {
        Node current = contextNodeList.item(i);

        if (isElement(current)) {
          Element contextElement = (Element) current;

          String managerId = contextElement.getAttribute(BuilderConstants.MANAGERID_ATTRIBUTE);

          // An absent managerId attribute reads as an empty string, which is what triggers the
          // fallback to the media manager ID.
          if (managerId.equals("")) {
            managerId = contextElement.getAttribute(BuilderConstants.MEDIA_MANAGERID_ATTRIBUTE);
          }

          // search for manager
          Element rootManagerElement = searchForManager(managerId, managerExtensions);

          // Every context must name an existing manager; one unresolved reference aborts the whole
          // merge.
          if (rootManagerElement == null) {
            throw new ExtensionBuilderException("Missing referenced manager with id \"" + managerId + "\".");
          }

          // The context belongs to another document, so it is imported (deep copy) into the
          // manager's document before it can be appended there.
          Node contextNode = rootManagerElement.getOwnerDocument().importNode(contextElement, true);

          rootManagerElement.appendChild(contextNode);
        }
      }
    }

    // When contexts exist the result is the managers, now holding the contexts appended into them;
    // with no contexts the empty context list is returned.
    return contextExtensions.size() > 0 ? managerExtensions : contextExtensions;
  }

  /**
   * Searches for a manager with the given ID.
   *
   * @param managerId Manager's ID
   * @param managerExtensions Manager extensions.
   *
   * @return Returns the found manager as a <code>org.w3c.dom.Element</code> instance. If no such
   *         manager could be found, returns null instead.
   */
  private static Element searchForManager(String managerId, List<ExtensionElement> managerExtensions) {
    for (ExtensionElement eleExtensions : managerExtensions) {

      NodeList managerNodeList = eleExtensions.getElement().getChildNodes();

      for (int i = 0; i < managerNodeList.getLength(); i++) {
        Node current = managerNodeList.item(i);

        if (isElement(current)) {
          Element ele = (Element) current;

          // The first manager in list order whose "id" matches wins; duplicate IDs in later
          // extensions are never reached.
          if (ele.getAttribute("id").equals(managerId)) { return ele; }
        }
      }
    }

    return null;
  }

  /**
   * Converts &quot;domAttributes&quot; to <code>Map&lt;String, String&gt;</code>, removing attributes
   * defined in {@code BuilderConstants#TEMPLATE__ATTRIBUTES_FILTERED}. Depends on {@code #NO_TEMPLATE_ATTRIBUTES}
   *
   * @param domAttributes Attribute group as <code>org.w3c.dom.NamedNodeMap</code> instance. May not be {@code null}.
   *
   * @return Returns the filtered map.
   */
  public static Map<String, String> filterToMap(NamedNodeMap domAttributes) {
    // Sized from a fixed estimate of attribute count; the map still grows if an element has more
    // attributes.
    Map<String, String> ret = new HashMap<>(NO_TEMPLATE_ATTRIBUTES);

    for (int i = 0; i < domAttributes.getLength(); i++) {
      Node node = domAttributes.item(i);

      // The "id" and "class" attributes are left out here because they are set on the derived
      // element directly.
      if (!BuilderConstants.TEMPLATE__ATTRIBUTES_FILTERED.contains(node.getNodeName())) {
        ret.put(node.getNodeName(), node.getNodeValue());
      }
    }

    return ret;
  }

}
