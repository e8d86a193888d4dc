package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Composite with buttons for Execution Bar
*/
public class ExecutionBarCA extends Composite implements Executable
{
   /** Number of columns of execution bar control*/
   private static final int EXECUTION_BAR_COL_NUM = 2;
   
   /** Button for closing the dialog */
   private Button _closeButton = null;
   
   /** Button for performing the dialog action */
   private Button _executeButton = null;
   
   /**
    * Constructor for ExecutionBarCA
    * 
    * initializes CA items
    * 
    * @param parent - parent which contains selector table
    * @param style  - the style of widget to construct
    * @param executeButtonText - the text of the execution button
    * @param closeButtonText - the text of the close button
    * @param executeButtonToolTip - the tool tip of the execution button
    * @param closeButtonToolTip - the tool tip of the close button
    */
   public ExecutionBarCA(Composite parent, int style, String executeButtonText,
      String closeButtonText, String executeButtonToolTip,
      String closeButtonToolTip)
   {
      // init runs after super so the layout and both buttons are attached to this composite.
      super(parent, style);
      init(executeButtonText, closeButtonText, executeButtonToolTip,
         closeButtonToolTip);
   }
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable#addCloseHandler(org.eclipse.swt.events.SelectionListener)
    */
   public void addCloseHandler(SelectionListener cancelHandler)
   {
      // Handlers offered while the button is unavailable are dropped without error.
      if (CoreUIUtils.isWidgetAvailable(_closeButton))
      {
         _closeButton.addSelectionListener(cancelHandler);
      }
   }
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable#addExecuteHandler(org.eclipse.swt.events.SelectionListener)
    */
   public void addExecuteHandler(SelectionListener executeHandler)
   {
      if (CoreUIUtils.isWidgetAvailable(_executeButton))
      {
         _executeButton.addSelectionListener(executeHandler);
      }
      
   }
   
   /**
    * Returns the execute button as default button.
    * 
    * @return the execute button
    */
   public Button getDefaultButton()
   {
      return _executeButton;
   }
   
   /**
    * inits execution bar
    * 
    * @param executeButtonText - the text of the execution button
    * @param closeButtonText - the text of the close button
    * @param executeButtonToolTip - the tool tip of the execution button
    * @param closeButtonToolTip - the tool tip of the close button
    */
   private void init(String executeButtonText, String closeButtonText,
      String executeButtonToolTip, String closeButtonToolTip)
   {
      /* Define the layout manager of the graphic component (Composite instance)
       * executionBar. */
      GridLayoutFactory.swtDefaults().numColumns(EXECUTION_BAR_COL_NUM)
         .applyTo(this);
      
      /* Add the Button executeButton to the Composite executionBar and 
       * define the appearance of the execute button. */
      // Get the Button executeButton.
      _executeButton = new Button(this, SWT.NONE);
      
      // Set the layout for executeButton.
      GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER)
         .applyTo(_executeButton);
      // Set the text and toolTip for _executeButton.
      _executeButton.setText(executeButtonText);
      // Execute starts disabled while the dialog loads; setExecuteEnabled turns it on later.
      _executeButton.setToolTipText(executeButtonToolTip);
      // Initial  the button with disable, when the dialog is loading.
      _executeButton.setEnabled(false);
      
      /* Add the Button cancelButton to the Composite executionBar and 
       * define the appearance of the cancel button. */
      // Get the Button cancelButton.
      _closeButton = new Button(this, SWT.NONE);
      
      // Set the layout for cancelButton.
      GridDataFactory.swtDefaults().align(SWT.END, SWT.CENTER)
         .applyTo(_closeButton);
      // Set the text and toolTip for _closeButton.
      _closeButton.setText(closeButtonText);
      _closeButton.setToolTipText(closeButtonToolTip);
      
      // The tab order, execute then close, matches the column order of the two-column grid.
      setTabList(new Control[]{_executeButton, _closeButton});
   }
   
   /**
    * Returns whether the close button is enabled.
    * 
    * @return true if the close button is available and enabled
    */
   public boolean isCancelEnabled()
   {
      // False both when the close button is disabled and when it is unavailable.
      boolean result = false;
      if (CoreUIUtils.isWidgetAvailable(_closeButton))
      {
         result =  _closeButton.isEnabled();
      }
      return result;
   }
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable#isExecuteEnabled()
    */
   public boolean isExecuteEnabled()
   {
      // False both when the execute button is disabled and when it is unavailable.
      boolean result = false;
      if (CoreUIUtils.isWidgetAvailable(_executeButton))
      {
         result = _executeButton.isEnabled();
      }
      return result;
   }
   
   /**
    * Removes a selection listener from the close button.
    * 
    * @param closeHandler - the listener to remove
    */
   public void removeCloseHandler(SelectionListener closeHandler)
   {
      // Removing a handler from an unavailable button is ignored.
      if (CoreUIUtils.isWidgetAvailable(_closeButton))
      {
         _closeButton.removeSelectionListener(closeHandler);
      }
   }
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable#removeExecuteHandler(org.eclipse.swt.events.SelectionListener)
    */
   public void removeExecuteHandler(SelectionListener executeHandler)
   {
      if (CoreUIUtils.isWidgetAvailable(_executeButton))
      {
         _executeButton.removeSelectionListener(executeHandler);
      }
   }
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable#setCancelEnabled(boolean)
    */
   public void setCancelEnabled(final boolean enablement)
   {
      // Enablement changes on an unavailable button are ignored, so the state is not kept for
      // later.
      if (CoreUIUtils.isWidgetAvailable(_closeButton))
      {
         _closeButton.setEnabled(enablement);
      }
   }
   
   /* (non-Javadoc)
    * @see com.siemens.fsp.f20.fu20.common.ui.interfaces.Executable#setExecuteEnabled(boolean)
    */
   public void setExecuteEnabled(final boolean enablement)
   {
      if (CoreUIUtils.isWidgetAvailable(_executeButton))
      {
         _executeButton.setEnabled(enablement);
      }
   }
   
   /**
    * Sets the focus to the close button.
    */
   public void setFocusToCloseButton()
   {
      if (CoreUIUtils.isWidgetAvailable(_executeButton))
      {
         _closeButton.setFocus();
      }
   }
}
