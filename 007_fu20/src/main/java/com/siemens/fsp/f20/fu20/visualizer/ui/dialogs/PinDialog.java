/*
 * Dialog that asks for a PIN in a masked single-line field. OK starts disabled, and a modify
 * listener enables it only while the field holds some non-whitespace text. okPressed copies the
 * text into _pin before the dialog closes, and getPin returns it, or null if the dialog was
 * cancelled. The stored PIN is not trimmed, so " 12 " comes back with its spaces.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIResourceKeys;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog which asks for a PIN.
 *  */
public class PinDialog extends BaseDialog {

   private Text _pinText;

   /**
    * Set only by okPressed; stays null on cancel.
    */
   private String _pin = null;

   /**
    * Created lazily by getModifyListener.
    */
   private ModifyListener modifyListener = null;

   // the settings section id
   private static final String PIN_DIALOG_SETTING_ID = "PinDialogSettingId";

   /**
    * Default Construction.
    * @param parentShell Parent shell for the dialog.
    */
   public PinDialog(final Shell parentShell) {
      super(parentShell);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void configureShell(final Shell shell) {
      super.configureShell(shell);
      shell.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_TITLE));

      // Borrows the icon of the active workbench window's shell.
      final Image image = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().getImage();
      shell.setImage(image);
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected Control createDialogArea(final Composite parent) {
      final Composite composite = (Composite) super.createDialogArea(parent);
      // The cast relies on the base dialog area having a GridLayout; two columns put the label and
      // the field on one row.
      final GridLayout layout = (GridLayout) composite.getLayout();

      layout.numColumns = 2;

      final Label label = new Label(composite, SWT.RIGHT);
      label.setText(VisualizerUIPlugin.getDefault().getResourceString(VisualizerUIResourceKeys.KEY_LABEL));
      // PASSWORD style hides the typed characters.
      _pinText = new Text(composite, SWT.SINGLE | SWT.BORDER | SWT.PASSWORD);
      GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).applyTo(_pinText);
      _pinText.addModifyListener(getModifyListener());

      return composite;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void createButtonsForButtonBar(final Composite parent) {
      super.createButtonsForButtonBar(parent);
      if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
         // The field is still empty here, so OK starts disabled until the listener sees input.
         getButton(IDialogConstants.OK_ID).setEnabled(false);
      }
      changeSize();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   protected void okPressed() {
      if (CoreUIUtils.isWidgetAvailable(_pinText)) {
         // Read before super.okPressed closes the dialog and disposes the text widget.
         _pin = _pinText.getText();
      }

      super.okPressed();
   }

   /**
    * @return the entered PIN.
    */
   public String getPin() {
      return _pin;
   }

   private ModifyListener getModifyListener() {
      if (modifyListener == null) {
         modifyListener = new ModifyListener() {

            @Override
            public void modifyText(final ModifyEvent e) {
               // Stays false if either widget is gone, which disables OK.
               boolean enabled = false;

               if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID)) && CoreUIUtils.isWidgetAvailable(_pinText)) {
                  final String pinString = _pinText.getText();
                  // Whitespace-only input such as three spaces keeps OK disabled, but the text
                  // itself is kept untrimmed.
                  enabled = pinString != null && !pinString.trim().isEmpty();
               }

               if (CoreUIUtils.isWidgetAvailable(getButton(IDialogConstants.OK_ID))) {
                  getButton(IDialogConstants.OK_ID).setEnabled(enabled);
               }
            }
         };
      }
      return modifyListener;
   }

   @Override
   protected String getExtendedCycleViewHandlerId() {
      return null;
   }

   @Override
   protected String getDialogSettingsSectionId() {
      return PIN_DIALOG_SETTING_ID;
   }


}
