package com.siemens.fsp.f20.fu20.applicationtemplates.ui.widgets;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.createview.view.impl.ElementRemovedCallback;
import com.siemens.fsp.f20.fu20.common.ui.widgets.HyperlinkTable;
import com.siemens.fsp.f20.fu20.common.ui.widgets.MultiCLabel;
import com.siemens.fsp.f20.fu20.modelmanager.utils.ConfigElementStore;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementSet;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A composite implementing a table which provides hyperlinks to open the desired view to modify the
 * corresponding attribute.
 * <p>
 * Based on the provided hyperlink data a delete icon button is additionally present, which the user
 * may press to remove an attribute.
 * </p>
 */
public class APTHyperlinkTable extends HyperlinkTable {

    /** the column for the delete buttons */
    private static final int DELETE_COLUMN_IDX = 0;

    /** the amount of columns for the hyperlink table */
    private static final int COLUMN_COUNT = 3;

    /** the element removed callback */
    private ElementRemovedCallback _callback;

    /**
     * Constructor
     * 
     * @param parent - the parent composite
     * @param style - the SWT style mask
     */
    public APTHyperlinkTable(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Sets the input for the table. The type of the element and the returned object elements of the
     * hyperlink provider is not specified and not necessarily the same.
     * 
     * @param element - the input element to fill into the table
     */
    @Override
    public void setInput(Object element) {
        // Both listener and provider must be set before any input, since the provider is notified
        // right away below.
        Assert.isNotNull(getHyperlinkListener(), "HyperlinkListener is not set, use "
                + "setHyperlinkListener() first.");
        Assert.isNotNull(getHyperlinkProvider(), "TableHyperlinkProvider is not set, use "
                + "setHyperlinkProvider() first.");

        // valid inputs: null or LinkedConfigElementSet
        Assert.isTrue(element == null || element instanceof LinkedConfigElementSet,
                "Unsupported input type");

        setInputElement(element);
        // Old and viewer arguments are passed as null; the provider only receives the new input.
        getHyperlinkProvider().inputChanged(null, null, getInputElement());

        // A deep layout that also re-lays all descendants so the rebuilt table shows at once.
        getTableWrapper().layout(true, true);
    }

    /**
     * This method created the character underlined hyperlinks and adds to this control.
     * 
     * @param useLimits - not used by this implementation
     */
    @Override
    public void fillTable(boolean useLimits) {
        // The flag guards against re-entry while rows are being built; a null input leaves the
        // existing area untouched.
        if (isInFill() || (getInputElement() == null)) {
            return;
        }
        setInFill(true);

        Assert.isNotNull(getHyperlinkProvider(),
                "TableHyperlinkProvider is not set, use setHyperlinkProvider() first.");
        // if the input is not valid this method should not be called
        Assert.isTrue(getInputElement() instanceof LinkedConfigElementSet);

        // Every fill discards the previous rows and rebuilds the whole area from scratch.
        if (getTableArea() != null) {
            getTableArea().dispose();
        }
        setTableArea(createTableArea(getTableWrapper()));
        Object[] elements = getHyperlinkProvider().getElements(getInputElement());

        // Never assigned, so every row's perspective cell receives a null category.
        String categoryId = null;
        for (int i = 0; i < elements.length; i++) {
            Object elem = elements[i];
            Assert.isTrue(elem instanceof ConfigElementStore);

            ConfigElement currElem = ((ConfigElementStore) elem).getElement(true);

            // on an invalid element the table is left empty
            if (!isValidElement(currElem)) {
                getTableArea().dispose();
                setTableArea(createTableArea(getTableWrapper()));
                break;
            }

            boolean addAsHyperlink = showAsHyperlinks(currElem);
            // Cells must be created in column order, delete then perspective then hyperlink,
            // because the grid places children in creation order across the three columns.
            createDeleteIconArea(i);
            createPerspectiveArea(categoryId, currElem, i);
            createHyperlinkArea(currElem, addAsHyperlink, i);

        }

        // Width follows the wrapper's client area while height comes from the content's preferred
        // size.
        Point compSize = getTableArea().computeSize(SWT.DEFAULT, SWT.DEFAULT);
        Rectangle clientArea = getTableWrapper().getClientArea();
        getTableArea().setSize(clientArea.width, compSize.y);

        // Reset only on this path; an exception thrown earlier leaves the flag set and blocks
        // later fills.
        setInFill(false);
    }

    /**
     * Disposes the area of this control
     */
    @Override
    public void dispose() {
        // Delegates to handleDispose without calling super.dispose().
        handleDispose();
    }

    /**
     * Returns true if the element should be shown as a hyperlink, otherwise false. This method can
     * be overridden by any subclass to implement another behavior.
     * 
     * @param element - The config element which should be shown
     * 
     * @return true by default.
     */
    protected boolean showAsHyperlinks(Object element) {
        return true;
    }

    /**
     * Fires the jump event to navigate to the context of the provided element.
     * 
     * @param element - the element to jump to
     */
    @Override
    protected void fireJumpToHyperlink(Object element) {

        Object value = element;
        // Store wrappers are unwrapped so listeners receive the ConfigElement itself.
        if (element instanceof ConfigElementStore) {
            value = ((ConfigElementStore) element).getElement(true);
        }
        super.fireJumpToHyperlink(value);
    }

    /**
     * Fill image into label
     * 
     * @param row - the row
     */
    protected void createDeleteIconArea(int row) {

        MultiCLabel label = new MultiCLabel(getTableArea(), SWT.FILL);
        label.setBackground(label.getDisplay().getSystemColor(getTableColor()));
        // Text and image are requested with a null element, so every delete cell looks identical.
        String text = getHyperlinkProvider().getColumnText(null, APTHyperlinkTable.DELETE_COLUMN_IDX);
        label.setText(text);

        Image img = getHyperlinkProvider().getColumnImage(null, APTHyperlinkTable.DELETE_COLUMN_IDX);
        label.setImage(img);

        // Tags the label with a fixed identifier that other code can use to recognise it as the
        // delete button.
        label.setData("buttonId", 1027);

        // the action to perform when clicking the label
        label.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent me) {
                // Only the primary button triggers a delete; other mouse buttons are ignored.
                if (me.button == 1) {
                    APTHyperlinkTable.this.handleDeleteMouseClick((getRow(me.widget)));
                }
            }
        });

        GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, true);
        label.setLayoutData(gd);

        label.setSize(label.computeSize(SWT.DEFAULT, SWT.DEFAULT, true));

        setRow(label, row);
    }

    /**
     * Handles the mouse click event for the deletion of the corresponding element.
     * 
     * @param row the row from where to remove the element.
     */
    protected void handleDeleteMouseClick(int row) {
        // Elements are fetched again at click time, so the row index must still match the
        // provider's current order.
        Object[] elements = getHyperlinkProvider().getElements(getInputElement());

        Object object = elements[row];
        if (object instanceof ConfigElementStore) {
            ConfigElementStore store = (ConfigElementStore) object;

            // Throws a NullPointerException if no delete listener has been set; removal itself is
            // left to the callback.
            _callback.elementRemoved(store.getElement(true));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getPerspectiveColumnIDX() {
        // The perspective cell sits between the delete column at index 0 and the hyperlink column.
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getTableColumnCount() {
        return APTHyperlinkTable.COLUMN_COUNT;
    }

    /**
     * Set remove listener
     * 
     * @param callback - the element remove callback
     */
    public void setDeleteListener(ElementRemovedCallback callback) {
        _callback = callback;
    }
}
