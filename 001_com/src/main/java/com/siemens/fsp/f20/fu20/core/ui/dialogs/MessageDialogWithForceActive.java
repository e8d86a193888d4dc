package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Shell;

/**
* Message dialog which can force its parent shell active on open.
*
*/
public class MessageDialogWithForceActive extends MessageDialog {
 /**
  * Whether this shell is forced to be forcedActive() or not.
  */
 private boolean _forceActiveOnOpen = true;

 /**
  * Parent Shell.
  */
 private final Shell _parentShell;

 /**
  * @return flag which specifies whether this shell is forced to be forcedActive() or not
  */
 public boolean isForceActiveOnOpen() {
   // Defaults to true.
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
  * @param dialogTitleImage
  *        Dialog title image. If <code>null</code> then default image is used.
  * @param dialogMessage
  *        The dialog message.
  * @param dialogImageType
  *        Dialog message image type.
  * @param dialogButtonLabels
  *        Dialog button labels.
  * @param defaultIndex
  *        The index of the default button.
  */
 public MessageDialogWithForceActive(final Shell parentShell, final String dialogTitle, final Image dialogTitleImage, final String dialogMessage,
     final int dialogImageType, final String[] dialogButtonLabels, final int defaultIndex) {

   super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, defaultIndex);
   _parentShell = parentShell;
 }

 @Override
 public int open() {
   // The parent is brought to front before the modal open blocks, and only if the widget is still
   // available.
   if (isForceActiveOnOpen() && CoreUIUtils.isWidgetAvailable(_parentShell)) {
     _parentShell.forceActive();
   }
   return super.open();
 }
}
