package com.siemens.fsp.f20.fu20.convertelement.ui.actions;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler;

/**
 * This handler opens the "ConvertElementView".<br>
 */
public class OpenConvertElementViewHandler extends BasePartManipulationHandler {
  /**
   * The context to be used to show "ConvertElementView" related menu entries and
   * keys.
   */
  public static final String CONVERT_ELEMENT_VIEW_CONTEXT_ID =
      "com.siemens.fsp.f20.fu20.ui.replaceElementViewContext"; //$NON-NLS-1$

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler#getPartId()
   */
  @Override
  protected String getPartId() {
    // The part id depends on the active perspective, so each perspective opens its own instance of
    // the view rather than sharing one.
    return CoreUIUtils.getActivePerspectiveId() + "ConvertElementViewID"; //$NON-NLS-1$
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.siemens.fsp.turia.core.ui.actions.BasePartManipulationHandler#getContextId()
   */
  @Override
  protected String getContextId() {
    // This context id does not match the class name; menu and key bindings must be registered
    // under this exact string.
    return CONVERT_ELEMENT_VIEW_CONTEXT_ID;
  }
}
