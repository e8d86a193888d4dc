package com.siemens.fsp.f20.fu20.core.reports.ui.widgets;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * Simple widget composite which includes only a label and a selection combo.
 */
public class LabelAndComboComposite extends Composite
{
    private Label _label = null;

    private Combo _combo = null;

    /**
     * Constructor for LabelAndCombo.
     * 
     * @param parent
     *            Parent composite
     * @param style
     *            Composite style
     * @param labelText
     *            the label text
     */
    public LabelAndComboComposite(final Composite parent, final int style, final String labelText)
    {
        // Passing null content gives an empty combo.
        this(parent, style, labelText, null);
    }

    /**
     * Constructor for LabelAndCombo with combo item list but without default selection. The first combo list item is
     * selected by default.
     * 
     * @param parent
     *            Parent composite
     * @param style
     *            Composite style
     * @param labelText
     *            the label text
     * @param comboContent
     *            list of strings, fill combo box
     */
    public LabelAndComboComposite(final Composite parent, final int style, final String labelText, final List<String> comboContent)
    {
        // Index 0 selects the first item; with empty content there is nothing to select, so the
        // combo stays unselected.
        this(parent, style, labelText, comboContent, 0);
    }

    /**
     * Constructor for LabelAndCombo.
     * 
     * @param parent
     *            Parent composite
     * @param style
     *            Composite style
     * @param labelText
     *            the label text
     * @param comboContent
     *            list of strings, content for combo box
     * @param defaultSelectionIndex
     *            the default selected item of the combo (no selection (-1) if the index is out of bound)
     */
    public LabelAndComboComposite(final Composite parent, final int style, final String labelText,
        final List<String> comboContent, final int defaultSelectionIndex)
    {
        // The parent must be set up by the superclass before init can create child widgets on this
        // composite.
        super(parent, style);
        init(labelText, comboContent, defaultSelectionIndex);
    }

    /**
     * Initializes the widget with all child widgets.
     * 
     * @param labelText
     *            the label text
     * @param comboContent
     *            list of strings, fill combo box
     * @param defaultSelectionIndex
     *            the default selected item of the combo (no selection (-1) if the index is out of bound)
     */
    private void init(final String labelText, final List<String> comboContent, final int defaultSelectionIndex)
    {
        // Set Composite layout data
        final GridData compGridData = new GridData(SWT.FILL, SWT.FILL, true, false);
        // This sets layout data on the composite itself, which assumes the parent uses a
        // GridLayout.
        this.setLayoutData(compGridData);

        // Set Composite layout
        final GridLayout compGridLayout = new GridLayout();
        // Zero margins line up the label and combo with the siblings of this composite.
        compGridLayout.marginWidth = 0;
        compGridLayout.marginHeight = 0;
        this.setLayout(compGridLayout);

        // Create label
        this._label = new Label(this, SWT.NONE);
        this._label.setText(labelText);
        this._label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));

        // Create combo
        this._combo = new Combo(this, SWT.READ_ONLY);
        // The items must be set before the selection, because selecting an index with no items
        // does nothing.
        setComboContent(comboContent);
        setDefaultSelectionIndex(defaultSelectionIndex);
        final GridData comboGridData = new GridData(SWT.FILL, SWT.CENTER, true, false);
        this._combo.setLayoutData(comboGridData);

        // Only the combo takes part in tab traversal; the label is skipped.
        this.setTabList(new Control[] {this._combo});
    }

    /**
     * The combo's selection index.
     * 
     * @return index Selected index.
     */
    public int getComboSelectionIndex()
    {
        return this._combo.getSelectionIndex();
    }

    /**
     * Adds a selection listener to the combo.
     * 
     * @param listener
     *            SelectionListener
     */
    public void addSelectionListener(final SelectionListener listener)
    {
        this._combo.addSelectionListener(listener);
    }

    /**
     * Fills the combo content by the passed string list.
     * 
     * @param comboContent
     *            list of strings, fill combo box
     */
    public void setComboContent(final List<String> comboContent)
    {
        // Fill combo box values
        final String[] array = (comboContent == null) ? new String[] {} : comboContent.toArray(new String[] {});
        this._combo.setItems(array);
    }

    /**
     * Sets the default (selected) item index of the combo.
     * 
     * @param defaultSelectionIndex
     *            the default selected item of the combo (no selection (-1) if the index is out of bound)
     */
    public void setDefaultSelectionIndex(final int defaultSelectionIndex)
    {
        // An index that is out of bounds is ignored by the combo, which leaves no selection.
        this._combo.select(defaultSelectionIndex);
    }

    /**
     * Sets the enabled state of the widget.
     * 
     * @param enabled
     *            disable if false
     */
    @Override
    public void setEnabled(final boolean enabled)
    {
        // The label is disabled along with the combo so the pair looks inactive together. The
        // composite's own enabled state is not changed, since super is never called.
        this._label.setEnabled(enabled);
        this._combo.setEnabled(enabled);
    }
}
