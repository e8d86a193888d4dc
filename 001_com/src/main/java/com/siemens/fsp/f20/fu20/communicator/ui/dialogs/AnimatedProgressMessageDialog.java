/*
 * Shows a modal dialog with an information icon, a wrapping message and an indeterminate animated
 * progress bar next to a Cancel button. The title and message strings are given to the constructor
 * and used unchanged as the shell text and label text. JFace builds the dialog area first and then
 * the button bar, which starts the animation as soon as it is created. With block-on-open set,
 * open() waits until the user cancels or other code calls close(), and returns the resulting
 * return code.
 */
package com.siemens.fsp.f20.fu20.communicator.ui.dialogs;

import com.siemens.fsp.f20.fu20.communicator.ui.plugin.CommunicatorUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.BaseDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 *
 * Information dialog with animated progress bar and cancel button.
 *
 *
 */
public class AnimatedProgressMessageDialog extends BaseDialog {

  /**
   * Used for all four margins of both two-column grids built by applyGridLayout.
   */
  protected static final int GRID_LAYOUT_MARGIN_SIZE = 15;
  /**
   * Passed together with HORIZONTAL_SPACING_DEFAULT to the grid spacing in applyGridLayout, as the
   * first and second spacing arguments.
   */
  private static final int VERTICAL_SPACING = 15;
  private static final int HORIZONTAL_SPACING_DEFAULT = 5;
  private final String _titleResourceKey;
  private final String _messageResourceKey;
  /**
   * The three widget fields stay null until createDialogArea and createButtonBar run; dispose()
   * checks each one before releasing it.
   */
  private Label _messageTextField = null;
  private ProgressIndicator _progressIndicator = null;
  private Label _imageLabel = null;

  /**
   * Dialog constructor.
   *
   * @param titleResourceKey
   *          window title
   * @param messageResourceKey
   *          dialog message
   */
  public AnimatedProgressMessageDialog(final String titleResourceKey, final String messageResourceKey) {
    // Parents the dialog on the workbench window shell, so it opens over that window.
    super(CoreUIUtils.getWorkbenchWindowShell());
    _messageResourceKey = messageResourceKey;
    _titleResourceKey = titleResourceKey;
    // Makes open() wait until the dialog closes, so callers can read the Window.OK or
    // Window.CANCEL return code directly.
    setBlockOnOpen(true);
    // Leaves out resize, minimize and maximize, and blocks input to the application's other
    // windows while open.
    setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
  }

  @Override
  protected String getExtendedCycleViewHandlerId() {
    return null;
  }

  @Override
  protected String getDialogSettingsSectionId() {
    return null;
  }

  @Override
  protected final void configureShell(final Shell shell) {
    super.configureShell(shell);
    // There may be no active workbench window, for example when none has focus; in that case the
    // shell keeps its default icon.
    final IWorkbenchWindow activeWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (activeWindow != null) {
      shell.setImage(activeWindow.getShell().getImage());
    }
    shell.setText(_titleResourceKey);
  }

  @Override
  protected Control createDialogArea(final Composite parent) {
    // Create the composite
    final Composite messageAreaComposite = new Composite(parent, SWT.NONE);
    // Apply layout
    applyGridLayout(messageAreaComposite);
    applyGridData(messageAreaComposite, SWT.LEFT, SWT.CENTER);

    // Create image
    final Image image = Display.getDefault().getSystemImage(SWT.ICON_INFORMATION);
    // If no system icon is returned, no image label is made, and the message takes the first grid
    // cell.
    if (image != null) {
      _imageLabel = new Label(messageAreaComposite, SWT.NONE);
      // Gives the icon the label's background colour so it blends into the dialog.
      image.setBackground(_imageLabel.getBackground());
      _imageLabel.setImage(image);
      applyGridData(_imageLabel, SWT.BEGINNING, SWT.BEGINNING);
    }

    // Create message label
    _messageTextField = new Label(messageAreaComposite, SWT.WRAP);
    _messageTextField.setText(_messageResourceKey);
    applyGridData(_messageTextField, SWT.LEFT, SWT.CENTER);
    return messageAreaComposite;
  }

  /** {@inheritDoc} * */
  @Override
  protected Control createButtonBar(final Composite parent) {
    // Create button bar
    final Composite buttonArea = new Composite(parent, SWT.NONE);

    // Apply layout
    applyGridLayout(buttonArea);
    applyGridData(buttonArea, SWT.RIGHT, SWT.FILL);

    // The progress indicator fills the first cell of the button row, and the Cancel button added
    // below goes after it.
    _progressIndicator = new ProgressIndicator(buttonArea);
    applyGridData(_progressIndicator, SWT.LEFT, SWT.CENTER);
    // Starts an indeterminate animation that runs until the widget is disposed, because no
    // progress amounts are ever reported.
    _progressIndicator.beginAnimatedTask();

    // Add the buttons to the button area
    createButtonsForButtonBar(buttonArea);

    changeSize();
    return buttonArea;
  }

  @Override
  protected void createButtonsForButtonBar(final Composite composite) {
    // In JFace, pressing a button with CANCEL_ID sets the CANCEL return code and closes the
    // dialog, which ends a blocking open().
    createButton(
        composite,
        IDialogConstants.CANCEL_ID,
        CommunicatorUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_CANCEL_RESOURCE_KEY),
        false);
  }

  @Override
  protected void dispose() {
    // The information icon is a Display system image, so it is left alone and only the widgets
    // that hold it are released.
    dispose(_progressIndicator);
    dispose(_messageTextField);
    dispose(_imageLabel);
  }

  private static void dispose(final Widget widget) {
    // Relies on CoreUIUtils.isWidgetAvailable to pass over widgets that are null or were never
    // created.
    if (CoreUIUtils.isWidgetAvailable(widget)) {
      widget.dispose();
    }
  }

  /**
   * Applies the default GridLayout on the provided composite.
   *
   * @param composite
   *          the composite to set layout to
   */
  private static void applyGridLayout(final Composite composite) {
    GridLayoutFactory.swtDefaults().numColumns(2).margins(GRID_LAYOUT_MARGIN_SIZE, GRID_LAYOUT_MARGIN_SIZE)
        .spacing(VERTICAL_SPACING, HORIZONTAL_SPACING_DEFAULT).applyTo(composite);
  }

  /**
   * Applies default layout data built from the provided parameters to the control.
   *
   * @param control
   *          the control to apply the layout data to
   * @param horizontalAlignment
   *          horizontal alignment
   * @param verticalAlignment
   *          vertical alignment
   */
  private static void applyGridData(final Control control, final int horizontalAlignment, final int verticalAlignment) {
    // Starts from the SWT default grid data and changes only the alignment, so controls do not
    // grab any extra space.
    GridDataFactory.swtDefaults().align(horizontalAlignment, verticalAlignment).applyTo(control);
  }

}
