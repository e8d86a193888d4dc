package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.turia.common.preferences.BasePreferences;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog with user preference option, in form of a Checkbox.
 *
 */
public class MessageDialogWithCheckBoxPreference extends MessageDialogWithForceActive {
  /**
   * Store and name may both be null, and then the dialog has no checkbox.
   */
  private final BasePreferences _preferenceStore;
  private final String _preferenceName;
  private final String _preferenceMessage;
  /**
   * Widget for displaying checkbox.
   */
  private Button _checkBox = null;

  /**
   * Constructor.
   *
   * @param parentShell
   *        Parent shell.
   * @param dialogTitle
   *        Dialog title.
   * @param dialogTitleImage
   *        The dialog title image.
   * @param dialogMessage
   *        Dialog message.
   * @param dialogImageType
   *        Dialog message image type.
   * @param dialogButtonLabels
   *        Dialog button labels.
   * @param defaultIndex
   *        The default index of the button, which is selected by default.
   * @param preferenceStore
   *        Holds the preferecnes content
   * @param preferenceName
   *        Preference name
   * @param preferenceMessage
   *        Preference info message
   *
   */
  public MessageDialogWithCheckBoxPreference(final Shell parentShell, final String dialogTitle, final Image dialogTitleImage, final String dialogMessage,
      final int dialogImageType, final String[] dialogButtonLabels, final int defaultIndex, final BasePreferences preferenceStore, final String preferenceName,
      final String preferenceMessage) {

    super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);

    _preferenceStore = preferenceStore;
    _preferenceName = preferenceName;
    _preferenceMessage = preferenceMessage;
  }

  /*
   * (non-Javadoc)
   *
   * @see org.eclipse.jface.dialogs.MessageDialog#createCustomArea(..)
   */
  @Override
  protected Control createCustomArea(final Composite parent) {

    // The checkbox is created only when both store and name are present. Otherwise no custom area
    // is added, and handleSelection is never wired up.
    if ((_preferenceStore != null) && (_preferenceName != null)) {
      // create view
      _checkBox = new Button(parent, SWT.CHECK);

      GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).grab(true, false).applyTo(_checkBox);

      _checkBox.setText(_preferenceMessage);
      // The checkbox starts from the stored value, which defaults to false when it is not set.
      _checkBox.setSelection(_preferenceStore.getBoolean(_preferenceName, false));

      // add selection listener
      _checkBox.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(final SelectionEvent selectionEvent) {
          handleSelection();
        }
      });

      return _checkBox;
    }

    return null;
  }

  /**
   * Handles selection change.
   */
  protected void handleSelection() {
    // Each toggle is written to the store at once, not when the dialog closes.
    _preferenceStore.setBoolean(_preferenceName, _checkBox.getSelection());
  }
}
