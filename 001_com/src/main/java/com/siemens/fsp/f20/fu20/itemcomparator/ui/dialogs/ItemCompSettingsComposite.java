/*
 * Provides the report-type panel: two radio buttons choosing a full or a differences-only report,
 * plus a filter button. ItemCompDynamicValues carries the two selection flags, and set pushes them
 * into the buttons while listeners are muted. bindController attaches listeners that forward each
 * radio change to an ActionController as "itemCompFull" or "itemCompDifference". The filter button
 * opens a feature editor dialog through ElementAttributesChooser, which is seeded with
 * CompareItemDialog's static chosen and available attribute lists, and the result is stored back
 * there.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionController;
import com.siemens.fsp.f20.fu20.core.reports.ui.specificreports.common.ActionUI;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIPlugin;
import com.siemens.fsp.f20.fu20.itemcomparator.ui.plugin.ItemComparatorUIResourceKeys;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.edit.ui.celleditor.FeatureEditorDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ItemCompSettingsComposite extends Composite implements ActionUI {

    /**
     * A single column stacks the radio buttons and the filter button vertically.
     */
    private static final int ITEM_COMP_SETTINGS_COMPOSITE_COL_NUM = 1;

    private Button           _fullReportButton;
    private Button           _differencesOnlyReportButton;
    private Button           _filterButton;

    /**
     * Set to true only while set runs, so that programmatic selection changes are not forwarded to
     * the controller.
     */
    private boolean          _disableListeners;

    /**
     * Plain holder that enforces nothing; both flags may be true or false at once, even though the
     * radios allow only one.
     */
    public static class ItemCompDynamicValues {

        private boolean _fullSelected;
        private boolean _differenceSelected;

        public ItemCompDynamicValues(final boolean fullSelected, final boolean differenceSelected) {
            _fullSelected = fullSelected;
            _differenceSelected = differenceSelected;
        }

        public boolean isFullSelected() {
            return _fullSelected;
        }

        public void setFullSelected(final boolean fullSelected) {
            _fullSelected = fullSelected;
        }

        public boolean isDifferenceSelected() {
            return _differenceSelected;
        }

        public void setDifferenceSelected(final boolean differenceSelected) {
            _differenceSelected = differenceSelected;
        }

    }

    /**
     * Clicks reach no controller until bindController is called separately.
     */
    public ItemCompSettingsComposite(final Composite parent, final int style) {
        super(parent, style);
        createUI();
    }

    private void createUI() {

        GridLayoutFactory.swtDefaults().numColumns(ITEM_COMP_SETTINGS_COMPOSITE_COL_NUM).equalWidth(false).applyTo(this);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).applyTo(this);

        // Report Type: Always "Full" as default
        _fullReportButton = new Button(this, SWT.RADIO);
        _fullReportButton.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.BUTTON_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_FULLREPORT_TEXT));
        // Full is preselected by the widget itself, independent of any later set call.
        _fullReportButton.setSelection(true);
        _differencesOnlyReportButton = new Button(this, SWT.RADIO);
        _differencesOnlyReportButton.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.BUTTON_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_DIFFONLY_TEXT));
        
        // No button type bit is given, so SWT creates a default push button.
        _filterButton = new Button(this, SWT.NO_FOCUS);
        _filterButton.setText(ItemComparatorUIPlugin.getDefault().getResourceString(
                ItemComparatorUIResourceKeys.BUTTON_ITEMCOMPOUTPUTSETTINGSCOMPOSITE_FILTER_TEXT));
    }

    /**
     * @param controller
     */
    public void bindController(final ActionController controller) {
        _fullReportButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {

                if (_disableListeners) {
                    return;
                }

                // Sends the button's current state, which is false when the button has just been
                // deselected by its sibling.
                controller.action("itemCompFull", _fullReportButton.getSelection());

            }
        });

        _differencesOnlyReportButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(final SelectionEvent e) {

                if (_disableListeners) {
                    return;
                }

                controller.action("itemCompDifference", _differencesOnlyReportButton.getSelection());

            }
        });

        _filterButton.addSelectionListener(new SelectionAdapter() {
        	@Override
        	public void widgetSelected(final SelectionEvent e) {
        		final ElementAttributesChooser chooser = new ElementAttributesChooser();
        		// Each click builds a fresh chooser and overwrites the dialog's stored filter
        		// attributes with whatever the editor returns.
        		CompareItemDialog.setChosenAttributesForFilter(chooser.getChoice(getShell()));
        		super.widgetSelected(e);
        	}
        });
    }

    /**
     * @param dynamicValues
     */
    public void set(final ItemCompDynamicValues dynamicValues) {
        // dynamicValues must be non-null, and its private fields are read directly because this is
        // the enclosing class.
        _disableListeners = true;

        _fullReportButton.setSelection(dynamicValues._fullSelected);
        _differencesOnlyReportButton.setSelection(dynamicValues._differenceSelected);

        _disableListeners = false;

    }
    
    protected static class ElementAttributesChooser {
		
    	/**
    	 * Opens an editor that starts from the currently chosen attributes and offers the full
    	 * attribute list, then returns the editor's result once open returns.
    	 */
    	EList<?> getChoice(Shell shell) {
    		EClassifier classifier = null;
    		String label1 = ItemComparatorUIPlugin.getDefault().getResourceString(
    				ItemComparatorUIResourceKeys.FILTER_DIALOG_TITLE1);
    		String label2 = ItemComparatorUIPlugin.getDefault().getResourceString(
    				ItemComparatorUIResourceKeys.FILTER_DIALOG_TITLE2);
    		
    		// The two resource labels are the dialog's texts, and the trailing two true arguments
    		// enable multi-line display and sorted choices.
    		FeatureEditorDialog editor = new FeatureEditorDialog(shell, getLabelProvider(),
    				label2, classifier, CompareItemDialog.getChosenAttributesForFilter(),
    				label1, CompareItemDialog.getAllAttributesForFilter(), true, true);
    		
    		editor.open();
    		return editor.getResult();
        }

    	private ILabelProvider getLabelProvider() {
			return new LabelProvider() {

				@Override
				public String getText(final Object element) {
					// Each attribute is shown by its toString, so a null element would throw here.
					return element.toString();
				}

			};
		}

    }
}
