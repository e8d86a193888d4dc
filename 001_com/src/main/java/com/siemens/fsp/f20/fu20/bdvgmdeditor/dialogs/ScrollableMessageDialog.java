package com.siemens.fsp.f20.fu20.bdvgmdeditor.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.MessageDialogWithForceActive;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Warning dialog with scrollable message.
 *
 */
public class ScrollableMessageDialog extends MessageDialogWithForceActive {

  /** The main dialog layout margin top */
  private static final int LAYOUT_MARGIN_TOP_VALUE = 5;

  /** The main dialog layout margin width */
  private static final int LAYOUT_MARGIN_WIDTH_VALUE = 5;

  /** The main dialog layout margin height */
  private static final int LAYOUT_MARGIN_HEIGHT_VALUE = 5;

  /** The "ok" button label. */
  private static final String BUTTON_OK = CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_OK_RESOURCE_KEY);

  /** The "Warning" title. */
  private static final String WARNING_TITLE = CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_DIALOGS_TITLE_WARNING);

  /**
   * String to be displayed into a scrolled composite
   */
  private String _mainMessage = null;

  /**
   * Opens a new warning dialog
   * @param parent the parent shell.
   * @param warningMessage the main warning message (not scrollable).
   * @param mainMessage the scrollable (could be <code>null</code>) message of the warning (like details).
   * @return <code>true</code> if the dialog was closed with the OK button.
   */
  public static boolean warning(final Shell parent, final String warningMessage, final String mainMessage) {

    final String[] buttonNames = new String[] {BUTTON_OK};

    final MessageDialog dialog = new ScrollableMessageDialog(parent, warningMessage, mainMessage, buttonNames);

    // Closing the dialog any other way, for example with Escape, gives false.
    if ((dialog).open() == Window.OK) {
      return true;
    }

    return false;
  }

  /**
   * Constructor
   *
   * @param parentShell the existing parent shell or null (see {@link org.eclipse.jface.dialogs.Dialog#getParentShell()})
   * @param dialogMessage the dialog's message
   * @param mainMessage the main scrollable message
   * @param buttonLabels the button labels
   */
  public ScrollableMessageDialog (final Shell parentShell, final String dialogMessage, final String mainMessage, final String[] buttonLabels) {
    // The first button, OK, is the default button.
    super(parentShell, WARNING_TITLE, null, dialogMessage, MessageDialog.WARNING, buttonLabels, 0);

    _mainMessage = mainMessage;
  }

  /**
   * @see org.eclipse.jface.dialogs.MessageDialog#createCustomArea(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected Control createCustomArea (final Composite parent) {

    // scrollbars
    final ScrolledComposite scrollComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
    scrollComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

    final Composite innerComposite = new Composite(scrollComposite, SWT.NONE);

    GridLayoutFactory.swtDefaults()
            .numColumns(1)
            .equalWidth(false)
            .margins(LAYOUT_MARGIN_WIDTH_VALUE, LAYOUT_MARGIN_HEIGHT_VALUE)
            .extendedMargins(0, 0, LAYOUT_MARGIN_TOP_VALUE, 0)
            .applyTo(innerComposite);

    // message
    {
      // With a null detail message the scrolled area stays empty and only the warning message is
      // shown.
      if (_mainMessage != null) {
        final Label label = new Label(innerComposite, SWT.WRAP);
        label.setText(_mainMessage);
        // The label fills the width but not the height, so SWT.WRAP can wrap text to the available
        // width.
        label.setLayoutData(new GridData(GridData.FILL, GridData.BEGINNING, true, false));
      }
    }

    // manage scroll
    {
      scrollComposite.setContent(innerComposite);
      // Expanding both ways lets the content fill the visible area when it is smaller than the
      // viewport; setMinSize decides when scrolling starts.
      scrollComposite.setExpandVertical(true);
      scrollComposite.setExpandHorizontal(true);

      scrollComposite.addControlListener(new ControlAdapter() {

        /**
         * @see org.eclipse.swt.events.ControlListener#controlResized(org.eclipse.swt.events.ControlEvent)
         */
        @Override
        public void controlResized(final ControlEvent e) {
          // The minimum size is recalculated on every resize so scrollbars show once the shell is
          // smaller than the message.
          scrollComposite.setMinSize(innerComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
          CoreUIUtils.configureScrolling(scrollComposite);
        }
      });
    }

    // created layout return parent
    return parent;
  }

}
