package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

import java.util.List;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.ExpandEvent;
import org.eclipse.swt.events.ExpandListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;

/**
 * Class associated to the dialog of an error and a
 * Details button.
 *
 */
public class DetailMessageDialog extends MessageDialogWithForceActive {

  
  
  /**
   * Height in pixels of the one-pixel-wide image set on the details item, so its header gets at
   * least this height.
   */
  private static final int RECTANGLE_HEIGHT = 24;
  /**
   * Return code for the exit button.
   */
  public static final int EXIT_RETURN_CODE = 1;
  
  /*
   * Utility constant for circumstances, when shell should not exceed a ratio
   * of 90% from whole screen height.
   */

  private static final double MONITOR_HEIGHT_RATIO = 0.9;
  /*
   * Utility constant for space distances adjustment.
   */

  private static final int EXPAND_ITEM_BORDER = 1;
  /*
   * List of messages.
   */

  private final List<VersionTextContributor> _messageDetails;
  /*
   * Minimal height for shell.
   */

  private int _minShellHeight = 0;
  /*
   * Minimal width for shell.
   */

  private int _minimalShellWidth = 0;
  /*
   * Listener adjusting the details item height when the expand bar is resized.
   */
  private ControlListener _controlListener = null;
  /*
   * Painting listeners instance.
   */
  private PaintListener _paintListener = null;
  /*
   * Listener for expanding and collapsing events.
   */
  private ExpandListener _expandListener = null;
  /*
   * Item with details information.
   */
  private ExpandItem _detailsItem;
  /*
   * Part that will expand.
   */
  private ExpandBar _detailsBar;
  /*
   * Painter area that actually contain the composite with details.
   */
  private ErrorDetailsComposite _scrolledArea;

  /*
   * Specifies if the Exit Button is shown, if false the standard 'Close' is shown.
   */
  private final boolean _showExitButton;

  /**
   * Constructor.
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
   * @param messageDetails
   *        Message details list.
   * @param dialogButtonLabels
   *        Dialog button labels.
   * @param showExitButton
   *        Specifies whether the exit button must be used, if <code>false</code> the
   *        built-in standard 'Close' Button is used.
   */
  public DetailMessageDialog(final Shell parentShell, final String dialogTitle, final Image dialogTitleImage,
      final String dialogMessage, final int dialogImageType, final List<VersionTextContributor> messageDetails,
      final String[] dialogButtonLabels, final boolean showExitButton) {
    // Default dialog button index is 0.
    super(parentShell, dialogTitle, dialogTitleImage, dialogMessage, dialogImageType, dialogButtonLabels, 0);

    // Kept as passed in; setMessageDetails iterates it and calls size() on it, so it must not be
    // null once the custom area is built.
    _messageDetails = messageDetails;
    _showExitButton = showExitButton;

    // allow the dialog to be resized
    setShellStyle(getShellStyle() | SWT.RESIZE);

  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Control createCustomArea(final Composite parent) {
    // The expand bar fills the custom area and holds a single item whose control is the details
    // composite.
    _detailsBar = new ExpandBar(parent, SWT.NONE);
    _detailsBar.setBackground(parent.getBackground());

    GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(_detailsBar);


    _detailsItem = new ExpandItem(_detailsBar, SWT.BORDER | SWT.NONE);
    _detailsItem.setText(CoreUIPlugin.getDefault().getResourceString(
        GlobalResourceKeys.BUTTON_SHOW_DETAILS_RESOURCE_KEY));
    // The blank image is sized to RECTANGLE_HEIGHT and filled with the bar background, so it takes
    // up header height without showing anything.
    _detailsItem.setImage(getEmptyImage(_detailsBar.getBackground(), getShell().getDisplay()));


    // The composite registers itself as the item's control, so it has to be created after the
    // item.
    _scrolledArea = new ErrorDetailsComposite(_detailsBar, _detailsItem);
    _scrolledArea.setMessageDetails(_messageDetails);


    // Listeners are added last because they use _detailsBar, _detailsItem and _scrolledArea, which
    // must all be set by then.
    _detailsBar.addControlListener(getControlListener());
    _detailsBar.addExpandListener(getExpandListener());
    getShell().addPaintListener(getPaintListener());

    return _detailsBar;
  }

  /**
   * Computes the imagined size of the shell.
   *
   * @param messageDetailsItem
   *        Item containing details part.
   * @param messageScrolledArea
   *        Composite with details.
   * @param collapsed
   *        Whether is the details item collapsed.
   * @return returns size of the shell.
   */
  protected Point computeClientAreaSize(final ExpandItem messageDetailsItem, final Composite messageScrolledArea,
      final boolean collapsed) {
    // Builds up the wanted client area from layout margins, labels, item header, details and
    // button bar. Width is the widest of these rows, and height is the sum of the rows.
    int clientAreaHeight = 0, clientAreaWidth = 0;
    // it is shell's grid layout
    final Layout shellLayout = getShell().getLayout();
    int labelWidth = 0;

    if (shellLayout instanceof GridLayout) {
      final GridLayout shellGridLayout = (GridLayout) shellLayout;
      // get values for margins and spacings
      clientAreaWidth += 2 * shellGridLayout.marginWidth;
      // Two vertical spacings are added, one for each gap between the three rows: labels, expand
      // bar and button bar.
      clientAreaHeight += 2 * shellGridLayout.marginHeight + 2 * shellGridLayout.verticalSpacing;
      labelWidth = shellGridLayout.horizontalSpacing;
    }

    // add height of imageLabel and messageLabel

    final Point imLabelSize = imageLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    final Point mLabelSize = messageLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
    // The image and the message sit next to each other, so the taller one sets the height of the
    // row and their widths are added.
    clientAreaHeight += Math.max(imLabelSize.y, mLabelSize.y);
    labelWidth += imLabelSize.x + mLabelSize.x;

    // add header height and the border to the whole height

    clientAreaHeight += messageDetailsItem.getHeaderHeight() + EXPAND_ITEM_BORDER * 2;
    clientAreaWidth += EXPAND_ITEM_BORDER * 2;

    // When there is no details composite, a zero size is used so the sum still holds.
    final Point compositeSize = messageScrolledArea != null ? messageScrolledArea.computeSize(SWT.DEFAULT, SWT.DEFAULT)
        : new Point(0, 0);
    // add height of messageScrolledArea only that the item is expanded
    if (!collapsed) {

      clientAreaHeight += compositeSize.y;
    }

    final Point buttonBarSize = buttonBar != null ? buttonBar.computeSize(SWT.DEFAULT, SWT.DEFAULT) : new Point(0, 0);
    clientAreaHeight += buttonBarSize.y;

    // For example, labels at 300, details at 500 and buttons at 250 give 500 plus the margins.
    clientAreaWidth += Math.max(labelWidth, Math.max(compositeSize.x, buttonBarSize.x));

    // could not exceed 90% of available monitor height
    if (getShell().getParent() != null) {
      final int monitorHeight = getShell().getParent().getMonitor().getClientArea().height;
      // The height is capped at 90% of the parent monitor's client area. For example, with 1000 px
      // available it stops at 900. The cap is skipped when the shell has no parent.
      if (clientAreaHeight > monitorHeight * MONITOR_HEIGHT_RATIO) {
        clientAreaHeight = (int) (monitorHeight * MONITOR_HEIGHT_RATIO);
      }
    }

    return new Point(clientAreaWidth, clientAreaHeight);
  }

  /**
   * Generate an image with a rectangle of the header's item height.
   *
   * @param color
   *        color of the background
   * @param display
   *        display for which the image is valid.
   * @return image with the header size of the details item.
   */
  public static Image getEmptyImage(final Color color, final Display display) {
    // The image is 1 by RECTANGLE_HEIGHT pixels. The caller owns it and must dispose it.
    final Rectangle rectangle = new Rectangle(0, 0, 1, RECTANGLE_HEIGHT);

    final Image emptyImage = new Image(display, rectangle);
    final GC gc = new GC(emptyImage);

    // fill rectangle with desired color
    gc.setBackground(color);
    gc.fillRectangle(rectangle);

    // The GC is released right away because only the filled image is needed.
    gc.dispose();

    return emptyImage;
  }

  /**
   * Generates or retrieves <code>ControlListener</code>.
   *
   * @return <code>ControlListener</code> adjusting the details item height when the expand bar is resized.
   */
  private ControlListener getControlListener() {
    if (_controlListener == null) {
      _controlListener = new ControlAdapter() {
        @Override
        public void controlResized(final ControlEvent e) {
          // The item's height is set again on every bar resize so the details fill the space below
          // the header.
          ErrorDetailsComposite.setCorrectDetailsItemHeight(_detailsBar, _detailsItem);
        }
      };
    }
    return _controlListener;
  }

  /**
   * Generates or retrieves <code>PaintListener</code> for the shell.
   *
   * @return <code>PaintListener</code> setting the initial shell size on first paint.
   */
  private PaintListener getPaintListener() {
    if (_paintListener == null) {
      _paintListener = new PaintListener() {
        // Per-listener flag. The size is set on the first paint only, so later user resizes are
        // not undone.
        private boolean _firstPainted = false;


        public void paintControl(final PaintEvent e) {
          // paints only once, we don't need it twice =)
          if (!_firstPainted) {
            // The collapsed size becomes the minimum that the collapse handler falls back to.
            final Point clientAreaSize = computeClientAreaSize(_detailsItem, _scrolledArea, true);

            final Rectangle shellSize = getShell().computeTrim(0, 0, clientAreaSize.x, clientAreaSize.y);

            // set minimal shell dimensions
            setMinShellWidth(shellSize.width);
            setMinShellHeight(shellSize.height);

            // set shell dimensions
            getShell().setSize(getMinShellWidth(), getMinShellHeight());

            // Without this flag every repaint would shrink the shell back to its minimum.
            _firstPainted = true;
          }
        }
      };
    }
    return _paintListener;
  }

  /**
   * Generates or retrieves <code>ExpandListener</code> for the shell.
   *
   * @return <code>ExpandListener</code> for expanding event for shell.
   */
  private ExpandListener getExpandListener() {
    if (_expandListener == null) {
      _expandListener = new ExpandListener() {
        // it is not expanded...
        public void itemCollapsed(final ExpandEvent event) {
          // collapse the shell, but previous width value to be kept
          getShell().setSize(Math.max(getMinShellWidth(), getShell().getSize().x), getMinShellHeight());
        }


        // it is expanded here...
        public void itemExpanded(final ExpandEvent event) {
          // in order to get real width of the shell
          // firstly we get the preferred clientArea size and then
          // compute the size of the shell from real expanded size
          final Point clientAreaSize = computeClientAreaSize(_detailsItem, _scrolledArea, false);

          // The client area is turned into a full shell size by adding the trim, so borders and
          // title are counted.
          final Rectangle realShellSize = getShell().computeTrim(0, 0, clientAreaSize.x, clientAreaSize.y);

          // expanded shell with the max with the current size - to keep previous
          // resized width
          getShell().setSize(Math.max(getShell().getSize().x, realShellSize.width), realShellSize.height);

          // deselect the text
          _scrolledArea.deselectText();

          // set the correct details item height
          ErrorDetailsComposite.setCorrectDetailsItemHeight(_detailsBar, _detailsItem);


        }
      };
    }
    return _expandListener;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void createButtonsForButtonBar(final Composite parent) {
    // The exit button takes the place of all labels given in the constructor, and pressing it
    // returns EXIT_RETURN_CODE.
    if (_showExitButton) {
      // create exit button only
      createButton(parent, EXIT_RETURN_CODE, CoreUIPlugin.getDefault().getResourceString(
          GlobalResourceKeys.BUTTON_CLOSE_TOOL_RESOURCE_KEY), true);
    } else {
      // delegate to the built in behavior
      super.createButtonsForButtonBar(parent);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void handleShellCloseEvent() {
    // Closing the window gives the same return code as the exit button, so callers see one result
    // for both.
    if (_showExitButton) {
      // closing the shell acts like pressing the exit button
      setReturnCode(EXIT_RETURN_CODE);
      close();
    } else {
      // delegate to the built in behavior
      super.handleShellCloseEvent();
    }
  }

  /**
   * Getter for minimal shell height.
   *
   * @return returns <code>minimal</code> shell's height
   */
  protected int getMinShellHeight() {
    return _minShellHeight;
  }

  /**
   * Setter for used mainly for calculation purposes minimal shell height.
   *
   * @param minShellHeight
   *        value
   */
  protected void setMinShellHeight(final int minShellHeight) {
    _minShellHeight = minShellHeight;
  }

  /**
   * Getter for minimal width of the shell.
   *
   * @return returns minimal width of the shell
   */
  protected int getMinShellWidth() {
    return _minimalShellWidth;
  }

  /**
   * Setter for the minimal width of the shell.
   *
   * @param minShellWidth
   *        width of the shell
   */
  protected void setMinShellWidth(final int minShellWidth) {
    _minimalShellWidth = minShellWidth;
  }
}
