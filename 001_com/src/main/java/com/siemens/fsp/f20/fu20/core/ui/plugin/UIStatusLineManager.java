package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceColors;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * The F20 specific status line manager.
 * Initially for progress monitor.
 * 
 *
 */
@SuppressWarnings("restriction")
public class UIStatusLineManager
        extends StatusLineManager {
    private static final int DEFAULT_SPACING = 5;
    /**
     * The three columns are the message area, the contribution items and the logo.
     */
    private static final int NR_OF_STATUS_LINE_PARTS = 3;

    /**
     * Symbol name of the logo icon.
     */
    private static final String LOGO_ICON = "global.resources.common.logo_65x24";

    /**
     * Passing this text with a null image to setMessage or setErrorMessage clears that message
     * instead of showing it.
     */
    public static final String CLEAR_MESSAGE = "#CLEAR_MESSAGE#";

    private IProgressMonitor _progressMonitor;

    private Composite _myStatusLine;
    private CLabel _messageLabel;
    private Composite _messageArea;
    private Composite _contributions;
    private CLabel _logoLabel;

    private Image _messageImage;
    private String _messageText;
    private Image _errorImage;
    private String _errorText;

    private final boolean _useStaticMessageLabel;

    public UIStatusLineManager() {
        this(true);
    }

    /**
     * @param useStaticMessagelabel <code>true</code> if a static message label
     * should be used in status line.
     */
    public UIStatusLineManager(final boolean useStaticMessagelabel) {
        super();
        // A null monitor means progress reported to this status line has no visible effect.
        _progressMonitor = new NullProgressMonitor();
        _myStatusLine = null;
        _messageLabel = null;
        _messageArea = null;
        _contributions = null;
        _logoLabel = null;
        _messageImage = null;
        _messageText = null;
        _errorImage = null;
        _errorText = null;
        _useStaticMessageLabel = useStaticMessagelabel;
        // we always hide some contributions because there is no use for them in our implementation 
        remove("BEGIN_GROUP");
        remove("MIDDLE_GROUP");
        remove("END_GROUP");
    }

    @Override
    public Control createControl(final Composite parent, final int style) {
        // Runs only once; later calls return the status line that already exists, and a null
        // parent gives null when none exists yet.
        if (!myStatusLineExist() && (parent != null)) {
            _myStatusLine = new Composite(parent, style);
            GridLayoutFactory.swtDefaults().numColumns(NR_OF_STATUS_LINE_PARTS).equalWidth(false)
                    .margins(0, 0).spacing(DEFAULT_SPACING, 0).applyTo(_myStatusLine);

            // 1st part: Message area
            _messageArea = new Composite(_myStatusLine, SWT.NONE);
            RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
            _messageArea.setLayout(rowLayout);
            // The message area takes all extra width, which pushes the contributions and the logo
            // to the right.
            GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true)
                    .applyTo(_messageArea);

            if (_useStaticMessageLabel) {
                // add message label with its receiving bar
                _messageLabel = new CLabel(_messageArea, SWT.NONE);
            }

            // 2nd part: Contribution items
            _contributions = new Composite(_myStatusLine, SWT.NONE);
            rowLayout = new RowLayout(SWT.HORIZONTAL);
            _contributions.setLayout(rowLayout);
            GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.FILL).grab(false, true)
                    .applyTo(_contributions);

            // 3rd part: Logo 
            _logoLabel = new CLabel(_myStatusLine, SWT.SHADOW_NONE);
            setLogoImage(_logoLabel);
            // The logo keeps its preferred size as both hint and minimum, so it is never squeezed
            // when the window gets narrow.
            final Point size = _logoLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT);
            GridDataFactory.swtDefaults().align(SWT.END, SWT.FILL).grab(false, true)
                    .hint(size.x, size.y).minSize(size.x, size.y).applyTo(_logoLabel);

            // Fills contributions that were added before the control existed.
            this.update(false);
        }
        return _myStatusLine;
    }

    /**
     * Sets the logo image as label image.
     * @param logoLabel the label which will show the logo
     */
    private void setLogoImage(final CLabel logoLabel) {
        final Image logo =
                CoreUIPlugin.getDefault().getResourceImage(LOGO_ICON);
        logoLabel.setImage(logo);
    }

    @Override
    public void dispose() {
        // The message label is only disposed when it was created, which matches the constructor
        // flag.
        if (myStatusLineExist()) {
            if (_useStaticMessageLabel) {
                _messageLabel.dispose();
                _messageLabel = null;
            }
            _messageArea.dispose();
            _messageArea = null;
            _contributions.dispose();
            _contributions = null;
            _logoLabel.dispose();
            _logoLabel = null;
            _myStatusLine.dispose();
        }
        // Contribution items are disposed even when the widgets were never created.
        _myStatusLine = null;
        // dispose everything
        final IContributionItem[] items = getItems();
        for (int i = 0; i < items.length; i++) {
            final IContributionItem item = items[i];
            item.dispose();
        }
    }

    @Override
    public Control getControl() {
        return _myStatusLine;
    }

    @Override
    protected IProgressMonitor getProgressMonitorDelegate() {
        return _progressMonitor;
    }

    @Override
    public IProgressMonitor getProgressMonitor() {
        return _progressMonitor;
    }

    @Override
    public boolean isCancelEnabled() {
        return false;
    }

    @Override
    public void setCancelEnabled(final boolean enabled) {
    //NOP (no cancel support in our F20 implementation)
    }

    @Override
    public void setErrorMessage(final Image image, final String message) {
        // Messages set before createControl or after dispose are dropped, not stored. A null image
        // together with a null text is ignored.
        if (myStatusLineExist() && acceptMessage(image, message)) {
            if (clearMessageCase(image, message)) {
                _errorImage = null;
                _errorText = null;
            } else {
                _errorImage = image;
                _errorText = message;
            }

            // The error message and the normal message are stored separately; updateMessageLine
            // shows the error whenever one is set.
            updateMessageLine();
        }
    }

    @Override
    public void setErrorMessage(final String message) {
        setErrorMessage(null, message);
    }

    @Override
    public void setMessage(final Image image, final String message) {
        if (myStatusLineExist() && acceptMessage(image, message)) {
            if (clearMessageCase(image, message)) {
                _messageImage = null;
                _messageText = null;
            } else {
                _messageImage = image;
                _messageText = message;
            }

            updateMessageLine();
        }
    }

    @Override
    public void setMessage(final String message) {
        setMessage(null, message);
    }

    /**
     * Method to check if the passed message has to be displayed or not.<br>
     * A message is not acceptable if both the image AND the message are <code>null</code>.<br>
     * @param image to set.
     * @param message to set.
     * @return <code>true</code> if the message is acceptable and must be displayed
     *         in the tool bar else <code>false</code>.
     */
    protected boolean acceptMessage(final Image image, final String message) {
        if ((image == null) && (message == null)) {
            return false;
        }
        return true;
    }

    /**
     * Method to check if the message line has to be cleared. The message line will be
     * cleared if the image is <code>null</code> and the message reads CLEAR_MESSAGE.
     * @param image which is set to the message line.
     * @param message which is set to the message line.
     * @return <code>true</code> if the message line has to be cleared.
     */
    protected boolean clearMessageCase(final Image image, final String message) {
        if (image == null) {
            // Only the exact marker text clears, and only when the image is null; with an image,
            // the marker text is shown as is.
            if (CLEAR_MESSAGE.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The method to check if this status line still exists.
     * @return <code>true</code> if this status line still exists else <code>false</code>.
     */
    protected boolean myStatusLineExist() {
        if ((_myStatusLine != null) && !_myStatusLine.isDisposed()) {
            return true;
        }
        return false;
    }

    /**
     * Shows the error message if one is set, otherwise the normal message.
     */
    protected void updateMessageLine() {
        // With no static label, the stored messages are kept but never shown.
        if (CoreUIUtils.isWidgetAvailable(_messageLabel)) {
            final Display display = _messageLabel.getDisplay();

            // An empty error text with no image counts as no error, so the normal message shows
            // instead.
            if (((_errorText != null) && (_errorText.length() > 0))
                            || (_errorImage != null)) {
                _messageLabel.setForeground(JFaceColors.getErrorText(display));
                _messageLabel.setText(_errorText);
                _messageLabel.setImage(_errorImage);
            } else {
                _messageLabel.setForeground(display.getSystemColor(SWT.COLOR_WIDGET_FOREGROUND));
                _messageLabel.setText(_messageText == null ? "" : _messageText); //$NON-NLS-1$
                _messageLabel.setImage(_messageImage);
            }

            _myStatusLine.update();
        }
    }

    /**
     * Recreates the contributions of the message area and the contribution area
     * and lays out the status line, if it is dirty or the update is forced.
     * 
     * @param force <code>true</code> to update all contributions and refresh the
     *        status line.
     */
    @Override
    public void update(final boolean force) {
        // Redraw stays off while the controls are rebuilt, so the status line does not flicker.
        if ((isDirty() || force) && myStatusLineExist()) {
            _myStatusLine.setRedraw(false);
            final List<IContributionItem> standardContributions =
                    new LinkedList<IContributionItem>();
            final List<IContributionItem> messageAreaContributions =
                    new LinkedList<IContributionItem>();
            for (IContributionItem iContributionItem : getItems()) {
                // StatusLineContributor items go to the message area next to the static label, and
                // all other items go to the middle area.
                if (iContributionItem instanceof StatusLineContributor) {
                    messageAreaContributions.add(iContributionItem);
                } else {
                    standardContributions.add(iContributionItem);
                }
            }

            _messageArea.setRedraw(false);

            _contributions.setRedraw(false);

            // Only controls tagged with an item are disposed, so the static message label stays.
            disposeContributions(_messageArea.getChildren());
            disposeContributions(_contributions.getChildren());

            updateContributions(_messageArea, messageAreaContributions);

            updateContributions(_contributions, standardContributions);

            // Dirty is cleared only after the rebuild; if nothing exists yet, the flag stays set
            // for a later update.
            setDirty(false);

            _messageArea.layout();
            _messageArea.setRedraw(true);

            _contributions.layout();
            _contributions.setRedraw(true);

            // Re-layout all of the controls in the status line
            _myStatusLine.layout();
            _myStatusLine.setRedraw(true);
        }
    }

    /**
     * Updates contributions.
     * 
     * @param contributionsParent parent control for new contributions
     * @param contributionItems contribution items to show within this parent
     */
    private void updateContributions(final Composite contributionsParent,
            final List<IContributionItem> contributionItems) {
        // After each fill, any new children are tagged with their item so the next update can find
        // and dispose them. An invisible item adds no controls.
        int oldChildCount = contributionsParent.getChildren().length;
        for (IContributionItem ci : contributionItems) {
            if (ci.isVisible()) {
                ci.fill(contributionsParent);
                final Control[] newChildren = contributionsParent.getChildren();
                // For example, with 2 children before a fill and 3 after, only the child at index
                // 2 is tagged with this item.
                for (int j = oldChildCount; j < newChildren.length; j++) {
                    newChildren[j].setData(ci);
                }
                oldChildCount = newChildren.length;
            }
        }
    }

    /**
     * Disposes all dynamic contributed controls. The system controls is not
     * affected by this dispose method, in this case StaticMessageLabel.
     *
     * @param contributions the contributions to dispose
     */
    private void disposeContributions(final Control[] contributions) {
        for (Control control : contributions) {
            final Object data = control.getData();
            // dispose all controls, which are contributed dynamicaly
            if (data instanceof IContributionItem) {
                control.dispose();
            }
        }
    }
}
