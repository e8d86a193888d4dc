/*
 * Builds a row of SWT buttons from a FaRFunctionsModel's presentation nodes, one button per node,
 * and keeps their state in step with the model. The constructor gives the parent a default grid
 * layout and hands the shared button list to a ButtonActionSelector. setInput has to supply the
 * model before refresh is called, since both update paths read it. The first update creates the
 * buttons, and later updates find each node's button by the id stored under "buttonId".
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.impl;

import com.siemens.fsp.f20.fu20.core.ui.adapters.ButtonActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRFunctionsModel;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.PresentationElemNode;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class FaRFunctionSelector implements Presentable {

  private static final Log LOGGER = LogFactory.getLog(UIPlugin.getDefault(), FaRFunctionSelector.class);

  private FaRFunctionsModel _faRFunctionModel;
  private ButtonActionSelector _buttonActionSelector;

  /**
   * This same list instance goes to the ButtonActionSelector in the constructor and is filled
   * later, in presentation order.
   */
  private List<Button> _buttons = new LinkedList<>();
  private Composite _parent;
  private Composite _mainArea;

  public FaRFunctionSelector(Composite parent, Composite mainArea) {
    _parent = parent;
    _mainArea = mainArea;
    GridLayoutFactory.swtDefaults().applyTo(_parent);

    _buttonActionSelector = new ButtonActionSelector(_buttons);
  }

  protected Button createButton(Composite parent, int actionId) {
    Button button = new Button(parent, SWT.NONE);
    // The node id is autoboxed to an Integer here; getButton matches on that Integer.
    button.setData("buttonId", actionId);
    GridDataFactory.swtDefaults().align(SWT.RIGHT, SWT.CENTER).applyTo(button);
    return button;
  }

  public void refresh() {
    updateButtonsModel();
  }

  @Override
  public void setInput(Object input) {
    if (input instanceof FaRFunctionsModel) {
      _faRFunctionModel = (FaRFunctionsModel) input;
      updateButtonsModel();
      // Lays out all descendants as changed, so new or relabelled buttons are resized before
      // scrolling is configured.
      _mainArea.layout(true, true);
      CoreUIUtils.configureScrolling(_mainArea);
    } else {
      LOGGER.error(".setInput: invalid value");
    }
  }

  private void updateButtonsModel() {
    // An empty list marks the first update: the grid gets one column per node, so all buttons
    // share a single row.
    if (_buttons.isEmpty()) {
      // On the first update the buttons inside the selector are created
      GridLayoutFactory.createFrom((GridLayout) _parent.getLayout())
              .numColumns(_faRFunctionModel.getPresentation().size()).applyTo(_parent);
      for (PresentationElemNode node : _faRFunctionModel.getPresentation()) {
        Button button = createButton(_parent, node.getId());
        _buttons.add(button);
        updateButton(button, node);
      }
      _buttonActionSelector.setButtons(_buttons);
    } else {
      for (PresentationElemNode node : _faRFunctionModel.getPresentation()) {
        Button button = getButton(node.getId());
        if (button != null) {
          updateButton(button, node);
        } else {
          LOGGER.error(".updateButtonsModel: Null button cannot be updated.");
        }
      }
    }
  }

  private void updateButton(Button button, PresentationElemNode node) {
    button.setEnabled(node.isActive());
    button.setVisible(node.isPresented());
    button.setSelection(node.isSelected());
    Object textObj = node.get("text");
    // Text changes only when the "text" entry is a String; otherwise the previous label stays.
    if (textObj instanceof String) {
      button.setText((String) textObj);
    }
  }

  private Button getButton(int id) {
    Button buttonForId = null;
    for (Button button : _buttons) {
      Object idObj = button.getData("buttonId");
      // Returns the first match or null; with ids 3, 5, 7, asking for 5 gives the second button.
      if (idObj instanceof Integer && (int) idObj == id) {
        buttonForId = button;
        break;
      }
    }
    return buttonForId;
  }

  public ActionSelector getActionSelector() {
    return _buttonActionSelector;
  }
}
