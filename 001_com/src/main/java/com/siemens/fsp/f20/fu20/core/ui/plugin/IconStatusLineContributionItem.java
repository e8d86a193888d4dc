package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Abstract class for status line icon contributions.
 * Users of this class have to implement getImage and getTooltip methods. 
 * The mousePressed method may be overwriten.
 * 
 */
public abstract class IconStatusLineContributionItem
        extends ContributionItem {
    private static final Log LOGGER = LogFactory.getLog(IconStatusLineContributionItem.class);

    /**
     * Created by fill and replaced on every later fill; null until the first fill and again after
     * dispose.
     */
    private CLabel _label = null;
    /**
     * Created once and reused, so every label this item creates shares the same listener.
     */
    private MouseListener _mouseListener = null;

    /**
     * Default constructor. 
     * @param id The item id (mainly for debugging and for contribution removal)
     */
    protected IconStatusLineContributionItem(final String id) {
        super(id);
        // Starts visible so the status line manager fills it on its first update.
        setVisible(true);
    }
    
    @Override
    public void dispose() {
        // The label may be null if fill was never called or dispose already ran; a second dispose
        // does nothing.
        if (_label != null) {
            _label.dispose();
            _label = null;
        }
        super.dispose();
    }
    
    /**
     * The image to be displayed.
     * @return The image to be displayed.
     */
    protected abstract Image getImage();
    
    /**
     * Returns the tooltip.
     * @return The tooltip
     */
    protected abstract String getTooltip();
    
    /**
     * Fills the composite with the swt control, replacing a previously created one.
     * @param parent The parent composite.
     * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void fill(final Composite parent) {
        // A refill disposes the earlier label first, so only one label per item stays in the
        // parent.
        if (_label != null) {
            _label.dispose();
        }
        _label = new CLabel(parent, SWT.SHADOW_NONE);
        _label.addMouseListener(getMouseListener());

        // Fill runs on the UI thread, so the label is set up directly rather than through
        // displayAsync.
        display();
    }

    /**
     * Displays the status icon and tooltip.
     */
    protected void displayAsync() {
        // Safe to call from any thread, since the display work is queued onto the UI thread; the
        // label may have been disposed by the time it runs.
        PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run() {
                display();
            }
        });
    }
    
    /**
     * Displays the status icon and tooltip. Should be called on UI thread.
     */
    private void display() {
        // Returns with a warning when the label was never created or is already disposed, for
        // example when an async refresh arrives after dispose.
        if (!CoreUIUtils.isWidgetAvailable(_label)) {
            LOGGER.warn(".display: label widget is not available.");
            return;
        }

        _label.setImage(getImage());
        _label.setToolTipText(getTooltip());
        // The size is computed again on each display, so a new image or tooltip can change the
        // width the item takes.
        setLayoutData();

        // Makes the item visible again, so the status line manager fills it on its next update.
        if (!isVisible()) {
            setVisible(true);
        }
    }
    
    /**
     * Sets the layout data of the swt control.
     */
    private void setLayoutData() {
        // The hint fixes the label at its preferred size so the parent layout neither stretches
        // nor squeezes the icon.
        if (_label.getParent().getLayout() instanceof GridLayout) {
            // Compute the size
            final Point size = _label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
            // Set a GridData object with exact size for this item
            GridDataFactory.swtDefaults().hint(size).applyTo(_label);
        } else if (_label.getParent().getLayout() instanceof RowLayout) {
            // Compute the size
            final Point size = _label.computeSize(SWT.DEFAULT, SWT.DEFAULT);
            // Set a RowData object with exact size for this item
            RowData rowData = new RowData(size);
            _label.setLayoutData(rowData);
        } else {
            // Any other layout keeps whatever layout data the label already has.
            LOGGER.warn(new StringBuilder(".setLayoutData: Unknown layout of parent: ").append(_label.getParent().getLayout()).toString());
        }
        // Lays out from the grandparent, so the new size also reaches the status line that holds
        // the parent composite.
        _label.getParent().getParent().layout(true, true);
    }

    /**
     * Generates a disabled (greyed) image according the input image.
     * @param image The input image.
     * @return The disabled image.
     */
    protected static Image getDisabledImage(final Image image) {
        // The returned image is new and belongs to the caller, who must dispose it.
        return new Image(PlatformUI.getWorkbench().getDisplay(), image, SWT.IMAGE_DISABLE);
    }
    
    /**
     * Returns the mouse listener
     * @return The mouse listener
     */
    private MouseListener getMouseListener() {
        if (_mouseListener == null) {
            _mouseListener = new MouseListener() {
                @Override
                public void mouseUp(final MouseEvent e) {
                    // NOP
                }
                @Override
                public void mouseDown(final MouseEvent e) {
                    // Only a press is passed on; release and double click are ignored.
                    mousePressed(e);
                }
                @Override
                public void mouseDoubleClick(final MouseEvent e) {
                    // NOP
                }
            };
        }
        return _mouseListener;
    }

    /**
     * Called when mouse is pressed.
     * Default method is NOP
     * @param event The event
     */
    protected void mousePressed(final MouseEvent event) {
    // NOP
    }
}
