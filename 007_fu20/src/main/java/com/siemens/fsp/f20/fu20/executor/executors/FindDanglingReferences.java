package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.executors.base.TransactionExecutor;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.xpath.XPathService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class implements an action that finds all dangling references in the model. A dangling reference is a reference
 * that can't be resolved.
 * 
 */
public class FindDanglingReferences extends TransactionExecutor {

  /**
   * The id This is passed as an argument to the pre and post guards.
   */
  private static final String FIND_DANGLING_REFERENCES_GUARD_ID = "FindDanglingReferences";

  /**
   * Constant for placeholder in localized messages.
   */
  private static final String REFERENCE_DESCRIPTOR = "REFERENCE_DESCRIPTOR";
  /**
   * The current item.
   */
  private BaseItem _item;

  /**
   * The result of the action.
   */
  private List<ModelProblem> _result = new LinkedList<ModelProblem>();

  /**
   * Constructor.
   * 
   * @param item
   *          The current FSP item.
   */
  public FindDanglingReferences(final BaseItem item) {
    _item = item;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void transactionPerform() throws ExecutorException {
    ConfigElement rootElement = _item.getRootElement();

    // Proxy targets are always resolved against the panel templates model, whatever the item's
    // root is.
    ModelManager modelManager = _item.getModelManager(_item.getBDV().getPanelTemplates());

    List<ConfigElement> templates = new LinkedList<ConfigElement>();

    // In element template edit mode, the root's embedded and tool element templates are scanned.
    // In any other mode, the root itself is scanned.
    if (ItemMode.ELEMENT_TEMPLATE_EDIT_MODE.equals(_item.getMode())) {
      templates.addAll(SiteElementUtils.getEmbeddedElementTemplates(rootElement));
      templates.addAll(SiteElementUtils.getToolElementTemplates(rootElement));
    } else {
      templates.add(rootElement);
    }

    List<ConfigElement> templatesElements = new LinkedList<ConfigElement>();

    // Each top-level element is added first, followed by all of its contents, so every element in
    // the tree is checked.
    for (ConfigElement firstLevelTemplateElement : templates) {
      templatesElements.add(firstLevelTemplateElement);

      Iterator<ConfigElement> iterator = firstLevelTemplateElement.getAllContents();

      while (iterator.hasNext()) {
        ConfigElement child = iterator.next();

        templatesElements.add(child);
      }
    }

    for (ConfigElement templateElement : templatesElements) {
      for (Reference reference : templateElement.getElementType().getAllReferences()) {
        // A null value means no target, so no problem is reported for it. A many-valued reference
        // is taken to be a List of elements.
        Object targetObject = templateElement.get(reference.getName());

        List<ConfigElement> targetElements = new LinkedList<ConfigElement>();

        if (targetObject != null) {
          if (reference.isMany()) {
            targetElements.addAll((List) targetObject);
          } else {
            targetElements.add((ConfigElement) targetObject);
          }
        }

        for (ConfigElement targetElement : targetElements) {
          logAsDanglingReference(modelManager, templateElement, reference, targetElement);
        }
      }
    }
  }

  /**
   * Adds the target element as dangling element to the result of the action.
   * 
   * @param modelManager
   *          The panel templates model manager.
   * @param templateElement
   *          The element having reference.
   * @param reference
   *          The reference.
   * @param targetElement
   *          The target of the reference.
   */
  private void logAsDanglingReference(final ModelManager modelManager, final ConfigElement templateElement,
      final Reference reference, final ConfigElement targetElement) {
    // Only proxies are reported, meaning targets that are not loaded. Null entries and resolved
    // targets are skipped.
    if (targetElement != null && targetElement.isProxy()) {
      ReferenceDescriptor referenceDescriptor = ProxyUtils.getReferenceDescriptor(targetElement);

      Map<String, String> params = new HashMap<String, String>();
      params.put(REFERENCE_DESCRIPTOR, referenceDescriptor.toString());

      Severity severity = Severity.ERROR;
      String message;

      // 0: no target, -1: unresolvable xpath, -2: missing element id, 1: single target, otherwise several targets
      switch (resolveProxy(modelManager, referenceDescriptor)) {
        case 0:
          message = ExecutorResourceKeys.PREDEFINED_REFERENCES_NOELEMENT_LOG_MESSAGE.getLocalizationKey();
          break;
        case -1:
          message = ExecutorResourceKeys.PREDEFINED_REFERENCES_WRONG_XPATH_LOG_MESSAGE.getLocalizationKey();
          break;
        case -2:
          message = ExecutorResourceKeys.PREDEFINED_REFERENCES_NO_ELEMENT_ID_LOG_MESSAGE.getLocalizationKey();
          break;
        case 1:
          message = ExecutorResourceKeys.PREDEFINED_REFERENCES_SINGLE_ELEMENT_LOG_MESSAGE.getLocalizationKey();

          // Only a proxy that resolves to exactly one target is reported as INFO. No target, a bad
          // xpath, or several targets stay at ERROR severity.
          severity = Severity.INFO;
          break;
        default:
          message = ExecutorResourceKeys.PREDEFINED_REFERENCES_MULTIPLE_ELEMENTS_LOG_MESSAGE.getLocalizationKey();
      }

      // Every proxy found adds one problem, so the same target reached through different
      // references is reported more than once.
      _result.add(new ModelProblem(templateElement, reference, severity, null, message, params, null));
    }
  }

  /**
   * Gets the number of resolved target elements of the proxy.
   * 
   * @param modelManager
   *          The model manager for panel templates.
   * @param referenceDescriptor
   *          The descriptor of the proxy.
   * @return The number of resolved target elements.
   */
  private int resolveProxy(final ModelManager modelManager, final ReferenceDescriptor referenceDescriptor) {
    // Any proxy type other than XPATH or ELEMENT_ID gives 0 and is reported as having no target.
    int result = 0;
    ProxyType proxyType = referenceDescriptor.getProxyType();

    if (ProxyType.XPATH.equals(proxyType)) {
      String xPath = ((XPathReference) referenceDescriptor).toString();

      // The xpath is counted against the panel templates. The count may be -1 or -2, as listed in
      // the switch above.
      result = XPathService.getNumberOfPossibleReferenceTargets(xPath, _item.getBDV().getPanelTemplates());
    } else if (ProxyType.ELEMENT_ID.equals(proxyType)) {
      result = checkElementIdReference(referenceDescriptor, modelManager);
    }
    return result;
  }

  /**
   * Checks the element ID reference descriptor.
   * 
   * @param referenceDescriptor
   *          The reference descriptor to check.
   * @param modelManager
   *          The model manager to resolve the target element.
   * 
   * @return 1 if the single target element is found and 0 if the target element was not found.
   */
  private static int checkElementIdReference(final ReferenceDescriptor referenceDescriptor,
      final ModelManager modelManager) {
    // This can only give 1 or 0. An element id that is found but has no GlobalConfigElem ancestor
    // counts as not found.
    int result = 1;
    ElementId referenceId = (ElementId) referenceDescriptor;
    ConfigElement referencedElement = modelManager.getElementForElementId(referenceId, false);

    if (referencedElement == null || referencedElement.getAncestor("GlobalConfigElem") == null) {
      result = 0;
    }
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Collection<?> getResult() {
    // This returns the live list that transactionPerform fills. Running the executor again appends
    // to it and does not clear it.
    return _result;
  }

  /**
   * {@inheritDoc}
   */
  protected String getDefaultIdentification() {
    return FIND_DANGLING_REFERENCES_GUARD_ID;
  }
}
