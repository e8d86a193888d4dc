/*
 * Opens the XPath validation dialog for the configuration element selected in the active
 * perspective's tree. The first selected element is read, and if it is a ConfigElement its
 * linked-element map is scanned. For each entry whose Reference is primary, a controller is built
 * from the current base item, that reference, the source element and the item's panel templates.
 * The controller is then asked to show the XPath built from the linked target element.
 */
package com.siemens.fsp.f20.fu20.ui.xpath.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.ui.xpath.XPathUtils;
import com.siemens.fsp.f20.fu20.ui.xpath.XPathValidationController;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;

public class ModifyXPathReferenceHandler extends BaseAbstractHandler {
  
  @SuppressWarnings("unchecked")
  @Override
  protected void doExecute(ExecutionEvent executionEvent) throws ToolBaseException {
    BaseItem item = ModelHolder.getInstance().getBaseItem();
    List<?> selectedElements = UIUtils.getSelectedTreeElements(CoreUIUtils.getActivePerspectiveId());
    // Only the first selected element is used; an empty selection or a first element that is not a
    // ConfigElement makes the command do nothing.
    if (!selectedElements.isEmpty()) {
      Object selectedElement = selectedElements.get(0);
      if (selectedElement instanceof ConfigElement) {
        ConfigElement sourceElement = (ConfigElement) selectedElement;
        for (Map.Entry<ConfigElement, Reference> reference : sourceElement.getLinkedElementsMap().entrySet()) {
          //TODO need to vlaidate the assumption that only one reference exists, otherwise selection in dialog has to take place
          if (reference.getValue().isPrimary()) {
            XPathValidationController controller = new XPathValidationController(item, reference.getValue(),
                                                                                 sourceElement, item.getBDV().getPanelTemplates());
            // The XPath comes from the map key (the linked target element), while the controller
            // holds the source element it was opened from.
            controller.showXPathInDialog(XPathUtils.buildXPath(reference.getKey()));
          }
        }
      }
    }
  }
}
