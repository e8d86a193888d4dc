package com.siemens.fsp.f20.fu20.core.ui.adapters;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.Collection;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Widget;

/**
 * A {@link com.siemens.fsp.f20.fu20.core.ui.interfaces.ActionSelector} implementation
 * listening to {@link SelectionEvent}s from one or more {@link Button}s.
 */
public class ButtonActionSelector extends BaseActionSelector {
   /**
    * Buttons carry their action ID as an Integer stored under this data key.
    */
   public static final String BUTTON_ID = "buttonId"; //$NON-NLS-1$

   /**
    * One shared listener instance, so removeSelectionListener in setButtons can detach exactly
    * what was attached.
    */
   private SelectionListener _buttonListener = new SelectionListener( ) {

      @Override
      public void widgetSelected( SelectionEvent se ) {
         processSelection( se );
      }

      @Override
      public void widgetDefaultSelected( SelectionEvent se ) {
         processSelection( se );
      }

      protected void processSelection( SelectionEvent se ) {
         // Disposed widgets are ignored so late events do not fire actions.
         if( CoreUIUtils.isWidgetAvailable( se.widget ) ) {
            fireActionSelected( getActionId( se.widget ) );
         }
      }
   };
   private Collection<Button> _buttons;

   /**
    * Creates a new {@link ButtonActionSelector} listening to the selection events
    * of the specified buttons.
    * @param buttons a list of {@link Button}s
    */
   public ButtonActionSelector( Collection<Button> buttons ) {
      // The collection is stored as given, not copied; changes to it later affect setActionEnabled
      // and the detach in setButtons.
      _buttons = buttons;
      for( Button button : _buttons ) {
         button.addSelectionListener( getButtonListener( ) );
      }
   }

   @Override
   public void setActionEnabled( int actionId, boolean enabled ) {
      for( Button button : _buttons ) {
         // Buttons without an Integer ID map to -1, so setActionEnabled(-1, ...) reaches all of
         // them.
         if( actionId == getActionId( button ) ) {
            button.setEnabled( enabled );
         }
      }
   }

   protected SelectionListener getButtonListener( ) {
      return _buttonListener;
   }

   /**
    * Returns the action ID. If not specified on the widget, the value
    * <code>-1</code> is returned.
    * @param widget a {@link Widget}
    * @return an int
    */
   protected int getActionId( Widget widget ) {
      // -1 is returned when the widget is unavailable or has no Integer under BUTTON_ID.
      int actionId = -1;
      if( CoreUIUtils.isWidgetAvailable( widget ) ) {
         Object data = widget.getData( BUTTON_ID );
         if( data instanceof Integer ) {
            actionId = ( ( Integer )data ).intValue( );
         }
      }
      return actionId;
   }

   /**
    * Sets the buttons, to which the {@link ButtonActionSelector} should listen.
    * @param buttons a list of {@link Button}s, which should send
    *        their action events to this selector
    */
   public void setButtons( Collection<Button> buttons ) {
      // Detach from the old buttons first; disposed ones are skipped because they cannot take
      // listener calls.
      for( Button button : _buttons ) {
         if( CoreUIUtils.isWidgetAvailable( button ) ) {
            button.removeSelectionListener( getButtonListener( ) );
         }
      }
      _buttons = buttons;
      // Unlike the detach loop, new buttons are not checked for disposal.
      for( Button button : _buttons ) {
         button.addSelectionListener( getButtonListener( ) );
      }
   }
}
