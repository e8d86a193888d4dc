package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Input dialog which can force its parent shell active on open.
 *
 */
public class InputDialogWithForceActive extends InputDialog {
  /**
   * Defaults to true, so the parent is brought to front unless this is turned off before open.
   */
  private boolean _forceActiveOnOpen = true;
  private final Shell _parentShell;
  
  /**
   * @return flag which specifies whether this shell is forced to be forcedActive() or not
   */
  public boolean isForceActiveOnOpen() {
    return _forceActiveOnOpen;
  }

  /**
   * @param forceActiveOnOpen
   *        flag which specifies whether this shell is forced to be forcedActive() or not
   */
  public void setForceActiveOnOpen(final boolean forceActiveOnOpen) {
    _forceActiveOnOpen = forceActiveOnOpen;
  }

  /**
   * Convenience constructor.
   *
   * @param parentShell
   *        Parent shell.
   * @param dialogTitle
   *        Dialog title.
   * @param dialogMessage
   *        The dialog message.
   * @param initialValue
   *        The initialValue.
   * @param validator
   *        The input validator.
   */
  public InputDialogWithForceActive(final Shell parentShell, final String dialogTitle, final String dialogMessage,
      final String initialValue, final IInputValidator validator) {

    super(parentShell, dialogTitle, dialogMessage, initialValue, validator);
    _parentShell = parentShell;
  }

  @Override
  public int open() {
    // The parent is activated only while it is still available, before the dialog blocks in open.
    if (isForceActiveOnOpen() && CoreUIUtils.isWidgetAvailable(_parentShell)) {
      _parentShell.forceActive();
    }
    return super.open();
  }  
  

}
