package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.Blinder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.window.IShellProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is a simple derivation of a dialog providing shell event listeners and handling of
 * additional buttons
 */
public abstract class BaseDialog extends Dialog implements ShellListener, BlindingManager {
    /**
     * Label that callers can pass for a button without text; nothing in this class reads it.
     */
    protected static final String EMPTY_BUTTON_LABEL = "";
    /**
     * Sentinel (-1, -1) meaning "no minimum size"; configureShell only applies a minimum when
     * getMinimumSize() differs from it.
     */
    private static final Point DEFAULT_MINIMAL_SIZE = new Point(-1, -1);
    public static final int DEFAULT_SHELL_STYLE = SWT.SHELL_TRIM;
    public static final String SELECTION_PROVIDER_NAME = "SelectionProvider";
    /**
     * Holds only the non-push buttons made by createAdditionalButton, keyed by id; push buttons
     * stay in the JFace button map.
     */
    private Map<Integer, Button> _additionalButtons = new HashMap<>();
    private Blinder _blinder = null;
    private boolean _forceActiveOnOpen = true;

    protected boolean isForceActiveOnOpen() {
        return _forceActiveOnOpen;
    }

    public void setForceActiveOnOpen(boolean forceActiveOnOpen) {
        this._forceActiveOnOpen = forceActiveOnOpen;
    }

    @Override
    public int open() {
        // The parent shell is brought to front first so the dialog opens over an active window;
        // skipped when the parent was disposed or the dialog was built from a shell provider,
        // where _parentShell stays null.
        if (isForceActiveOnOpen() && CoreUIUtils.isWidgetAvailable(_parentShell)) {
            _parentShell.forceActive();
        }
        return super.open();
    }

    /**
     * Constructs a dialog with the parent shell given by the provider
     *
     * @param parentShellProvider
     *            provider for the parent shell information
     */
    protected BaseDialog(final IShellProvider parentShellProvider) {
        // This path leaves _parentShell null and keeps the JFace default shell style, so open()
        // never forces a parent active.
        super(parentShellProvider);

    }

    /**
     * Parent shell for dialog
     */
    private Shell _parentShell;

    /**
     * Constructs a dialog with the given parent shell
     *
     * @param parentShell
     *            parent for the dialog
     */
    protected BaseDialog(final Shell parentShell) {
        super(parentShell);
        // adjust standard way of modality
        setShellStyle(DEFAULT_SHELL_STYLE);
        // Kept for open(); Dialog's own parent reference is not used for forceActive.
        _parentShell = parentShell;
    }

    @Override
    public boolean close() {
        // The super result is returned unchanged, but the button map is reset even when close was
        // vetoed and returned false.
        boolean returnValue = super.close();
        dispose();
        return returnValue;
    }

    /**
     * Disposes this dialog object by resetting the map of additional buttons
     */
    protected void dispose() {
        // A fresh map drops the references to disposed buttons, so getButton and buttonPressed
        // fall back to the JFace behaviour afterwards.
        _additionalButtons = new HashMap<Integer, Button>();
    }

    @Override
    protected void configureShell(final Shell shell) {
        super.configureShell(shell);
        // The id is only stored for non-modal dialogs with a non-blank id; null, empty or
        // whitespace ids register nothing.
        if (isSupportingCycling() && (getExtendedCycleViewHandlerId() != null)
                && (getExtendedCycleViewHandlerId().trim().length() > 0)) {
            shell.setData("CyclingShellId", getExtendedCycleViewHandlerId());
        }
        // Point.equals compares coordinates, so a subclass returning its own (-1, -1) is also
        // treated as "no minimum".
        if (!DEFAULT_MINIMAL_SIZE.equals(getMinimumSize())) {
            shell.setMinimumSize(getMinimumSize());
        }
    }

    /**
     * Gets the configuration settings for this dialog
     *
     * @return the dialog settings of the of the dialog
     */
    protected IDialogSettings getDialogBoundsSettings() {
        // Creates the section on first use, so the returned section is never null for a non-null
        // section id.
        IDialogSettings settings = CoreUIPlugin.getDefault().getDialogSettings();
        IDialogSettings section = settings.getSection(getDialogSettingsSectionId());
        if (section == null) {
            section = settings.addNewSection(getDialogSettingsSectionId());
        }
        return section;
    }

    /**
     * Gets the ID to be used for a ExtendedCycleViewHandler
     *
     * @return the ID to be used to register the shell in the ExtendedCycleViewHandler
     */
    protected abstract String getExtendedCycleViewHandlerId();

    /**
     * Gets the id where the dialog settings are stored
     *
     * @return the section id for the platform's dialog settings
     */
    protected abstract String getDialogSettingsSectionId();

    /**
     * Gets the size which shall be used as minimal size
     *
     * @return the size used as minimal size
     */
    protected Point getMinimumSize() {
        return DEFAULT_MINIMAL_SIZE;
    }

    /**
     * gets the information if the shell shall support cycling
     *
     * @return return true if the dialog should support cycling otherwise false
     */
    protected boolean isSupportingCycling() {
        // Only application-modal shells are excluded; any other modality still counts as cycling.
        if ((getShellStyle() & SWT.APPLICATION_MODAL) == 0) {
            return true;
        }
        return false;
    }

    /**
     * Optimizes shell size and positioning always after widget creation
     */
    protected void changeSize() {
        // Must run after the controls exist, because computeSize measures the created contents.
        BaseDialog.optimizeSize(getShell());
    }

    /**
     * Optimizes the positioning of the given shell and its size always after creation such that the
     * shell is completely visible on screen
     *
     * @param shell
     *            the shell to be optimized
     */
    public static void optimizeSize(final Shell shell) {
        // Nothing happens for a null or disposed shell.
        if (CoreUIUtils.isWidgetAvailable(shell)) {
            boolean locationChanged = false;

            Point locationPoint = shell.getLocation();
            // Preferred size of the whole shell including its contents, independent of the current
            // size.
            Point computedSize = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);

            // setting the maximum shown size and min. allowed shell size
            if (!shell.getSize().equals(computedSize)) {

                // get available client area size
                Rectangle rect = shell.getDisplay().getPrimaryMonitor().getClientArea();
                // Only width and height of the primary monitor's client area are used, so its
                // origin is taken as (0, 0) and other monitors are ignored.
                Point clientAreaSize = new Point(rect.width, rect.height);

                // check x-position
                if (locationPoint.x + computedSize.x > clientAreaSize.x) {
                    // Shifts the shell left so its right edge meets the area edge, then clamps at
                    // 0; e.g. area 1920 wide, shell 800 at x=1500 moves to x=1120.
                    locationPoint.x = clientAreaSize.x - computedSize.x;
                    locationPoint.x = locationPoint.x < 0 ? 0 : locationPoint.x;
                    locationChanged = true;
                }
                // check y-position
                if (locationPoint.y + computedSize.y > clientAreaSize.y) {
                    // Same shift and clamp vertically; a shell taller than the area ends at y=0
                    // and is shrunk below.
                    locationPoint.y = clientAreaSize.y - computedSize.y;
                    locationPoint.y = locationPoint.y < 0 ? 0 : locationPoint.y;
                    locationChanged = true;
                }
                // set new location
                if (locationChanged) {
                    shell.setLocation(locationPoint);
                }
                // set the new dimension
                if (computedSize.x > clientAreaSize.x - locationPoint.x) {
                    // Caps the minimum size to what fits right of and below the location; e.g.
                    // width 2500 at x=0 on a 1920 area becomes 1920.
                    computedSize.x = clientAreaSize.x - locationPoint.x;
                }
                if (computedSize.y > clientAreaSize.y - locationPoint.y) {
                    computedSize.y = clientAreaSize.y - locationPoint.y;
                }

                // Only the minimum size is set; enlarging the minimum also grows a smaller shell
                // up to it.
                shell.setMinimumSize(computedSize);
            } else {
                // set minimum size to current bounds
                shell.layout();
                // Shell already has its preferred size, so that size becomes the minimum after
                // laying out the children.
                shell.setMinimumSize(shell.getSize());
            }
        }
    }

    /**
     * Does nothing
     *
     * @param e
     *            does nothing
     */
    @Override
    public void shellActivated(final ShellEvent e) {
        // no handling
    }

    /**
     * The shell is closed
     *
     * @param e
     *            this parameter is not used
     */
    @Override
    public void shellClosed(final ShellEvent e) {
        // Only drops the reference; the blinder itself is not deactivated here.
        if (_blinder != null) {
            _blinder = null;
        }
    }

    /**
     * Does nothing
     *
     * @param e
     *            does nothing
     */
    @Override
    public void shellDeactivated(final ShellEvent e) {
        // no handling
    }

    /**
     * Does nothing
     *
     * @param e
     *            does nothing
     */
    @Override
    public void shellDeiconified(final ShellEvent e) {
        // no handling
    }

    /**
     * Does nothing
     *
     * @param e
     *            does nothing
     */
    @Override
    public void shellIconified(final ShellEvent e) {
        // no handling
    }

    @Override
    protected Control createContents(final Composite parent) {
        Control result = super.createContents(parent);
        if (useBlinder()) {
            // Created after the contents exist because it wraps the returned control; startBlinder
            // and finishBlinder do nothing while it is null.
            _blinder = new Blinder(getShell(), result);
        }
        return result;
    }

    /**
     * Shall this dialog use the blinder, by default no blinder is used
     *
     * @return true if the blinder shall be used otherwise false
     */
    public boolean useBlinder() {
        return false;
    }

    /**
     * starts the blinding. If the blinder is used this method has to be called to activate it. This
     * default implementation activates the blinder only if {@link #useBlinder()} returns true.
     *
     * @see #useBlinder()
     */
    @Override
    public void startBlinder() {
        // useBlinder is checked again because a subclass may change its answer after the blinder
        // was created.
        if ((_blinder != null) && useBlinder()) {
            _blinder.changeBlinding(true);
        }
    }

    /**
     * finishes the blinding. This method has to call be called to deactivate the blinder. This
     * default implementation deactivates the blinder only if {@link #useBlinder()} returns true.
     *
     * @see #useBlinder()
     */
    @Override
    public void finishBlinder() {
        if ((_blinder != null) && useBlinder()) {
            _blinder.changeBlinding(false);
        }
    }

    @Override
    public boolean isDisposed() {
        // Disposed also covers a dialog that was never opened, since getShell() is null until
        // then.
        return !CoreUIUtils.isWidgetAvailable(getShell());
    }

    /**
     * Creates an additional button on the lower right area of the dialog which sends a selection
     * event with the given parameters. Default for all buttons is to have equal size, however if
     * the button has a width-wise large image associated the button will become wider.
     *
     * @param parent
     *            the button bar composite
     * @param id
     *            the id of the button
     * @param image
     *            an image that may be shown
     * @param label
     *            the label of the button
     * @param style
     *            the style of the button
     * @param defaultButton
     *            whether this button is the default button
     * @return the created button
     */
    protected Button createAdditionalButton(final Composite parent, final int id,
            final Image image, final String label, final int style, final boolean defaultButton) {
        Button button;
        // Push buttons go through the JFace createButton, which registers them there and routes
        // presses to buttonPressed; they are not added to _additionalButtons.
        if (style == SWT.PUSH) {
            button = super.createButton(parent, id, label, defaultButton);
        } else {
            // Increment the number of columns in the button bar.
            ((GridLayout)parent.getLayout()).numColumns++;
            button = new Button(parent, style);
            button.setText(label);
            button.setFont(JFaceResources.getDialogFont());
            button.setData(Integer.valueOf(id));
            button.addSelectionListener(new SelectionAdapter() {
                @Override
                public void widgetSelected(final SelectionEvent event) {
                    // The id stored as widget data is read back here, so setData must stay an
                    // Integer.
                    buttonPressed((int)(Integer)event.widget.getData());
                }
            });
            if (defaultButton) {
                Shell shell = parent.getShell();
                if (shell != null) {
                    shell.setDefaultButton(button);
                }
            }
            // Registering here makes buttonPressed ignore this id in the default handling;
            // subclasses must override buttonPressed to react to it.
            _additionalButtons.put(id, button);
            setButtonLayoutData(button);
        }
        button.setImage(image);

        // For ALL additional buttons, the width hint is set to the
        // minimum button width, so that they appear like standard
        // buttons.
        // BUT: for the CHECK style buttons, this would cause problems,
        // so for them the width and height are set with computed values.
        int widthHint = convertHorizontalDLUsToPixels(61);
        Point minSize = button.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        // Non-check buttons get the larger of 61 dialog units and their preferred width; check
        // buttons keep their preferred width so the text is not cut.
        widthHint = style == SWT.CHECK ? minSize.x : Math.max(widthHint, minSize.x);

        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(false, false)
                .hint(widthHint, minSize.y).applyTo(button);

        return button;
    }

    @Override
    protected Button getButton(final int id) {
        // Additional buttons win over a JFace button with the same id.
        Button button = _additionalButtons.get(id);
        if (button == null) {
            button = super.getButton(id);
        }
        return button;
    }

    @Override
    protected void buttonPressed(final int buttonId) {
        // Presses of additional non-push buttons are swallowed here; everything else keeps the
        // JFace OK and Cancel handling.
        if (!_additionalButtons.containsKey(buttonId)) {
            super.buttonPressed(buttonId);
        }
    }
}
