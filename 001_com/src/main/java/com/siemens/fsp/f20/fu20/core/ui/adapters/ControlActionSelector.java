package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.Selector;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.swt.widgets.Control;

/**
 * A {@link ControlActionSelector} is a specific {@link SelectorActionSelector},
 * but with control for enable/disable the state.
 */
public class ControlActionSelector extends SelectorActionSelector {
   private Control _control;
   private int _controlActionId;

   /**
    * Creates a new {@link ControlActionSelector} for a control and a selector.
    * @param controlActionId an int
    * @param control a {@link Control}
    * @param selectorActionId an int
    * @param selector a {@link Selector}
    */
   public ControlActionSelector( int controlActionId, Control control, int selectorActionId, Selector selector ) {
      // Selections of the selector still fire selectorActionId through the superclass.
      super( selectorActionId, selector );
      _control = control;
      _controlActionId = controlActionId;
   }

   @Override
   public void setActionEnabled( int actionId, boolean enabled ) {
      // Only the control's own action ID toggles it; the selector's action ID is not handled here.
      if( _controlActionId == actionId ) {
         // A disposed control is skipped, since calling setEnabled on it is not possible.
         if( CoreUIUtils.isWidgetAvailable( _control ) ) {
            _control.setEnabled( enabled );
         }
      }
   }
}
