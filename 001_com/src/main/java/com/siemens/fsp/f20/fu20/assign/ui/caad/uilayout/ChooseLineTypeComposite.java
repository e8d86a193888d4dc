/*
 * Builds a two-column SWT composite with a read-only label and a non-editable CCombo for picking a
 * LineTypeModel. setComboContent stores the model list and fills the combo with each model's label
 * text, and getComboSelection maps the selected text back to a model in that stored list, so the
 * two depend on labels matching. Showing and hiding work by collapsing the GridData height hint,
 * so the parent must give this composite GridData layout data before content is set. Most methods
 * do nothing once the guarded widget is no longer available.
 */
package com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout;

import com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.LineTypeModel;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Composite with Label and ComboBox for choosing of the Line Type.
 * 
 */
public class ChooseLineTypeComposite extends Composite implements Choosable {

	/** The default margin. */
	private static final int DEFAULT_MARGIN = 5;

	/** The composite col num. */
	private static final int COMPOSITE_COL_NUM = 2;

	/** The layout margin top. */
	private static final int LAYOUT_MARGIN_TOP = 6;

	/** The label. */
	private Label _label = null;

	/** The line type combo. */
	private CCombo _lineTypeCombo = null;

	/** The content. */
	private List<LineTypeModel> _content;

	/**
	 * Constructor. Sets the LayOut and create the necessary CCombo.
	 * 
	 * @param parent
	 *            the parent
	 */
	public ChooseLineTypeComposite(final Composite parent) {
		super(parent, SWT.NONE);
		GridLayoutFactory.swtDefaults().numColumns(COMPOSITE_COL_NUM).equalWidth(false)
				.margins(DEFAULT_MARGIN, DEFAULT_MARGIN)
				.extendedMargins(DEFAULT_MARGIN, DEFAULT_MARGIN, LAYOUT_MARGIN_TOP, DEFAULT_MARGIN).applyTo(this);

		_label = new Label(this, SWT.READ_ONLY);

		_lineTypeCombo = new CCombo(this, SWT.NONE);
		_lineTypeCombo.setEditable(false);

		// Only the combo is in the tab order, so keyboard traversal skips the label.
		setTabList(new Control[] { _lineTypeCombo });

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Choosable#getComboSelection
	 * ()
	 */
	@Override
	public LineTypeModel getComboSelection() {
		LineTypeModel result = null;
		// A selection index of -1 means nothing is selected, and the result stays null.
		if (CoreUIUtils.isWidgetAvailable(_lineTypeCombo) && _lineTypeCombo.getSelectionIndex() >= 0) {
			String selected = _lineTypeCombo.getItem(_lineTypeCombo.getSelectionIndex());

			// The lookup reads the list stored by setComboContent; the first model whose label
			// equals the selected text wins, so duplicate labels resolve to the earlier entry, and
			// no match gives null.
			for (Iterator<LineTypeModel> iterator = _content.iterator(); iterator.hasNext();) {
				LineTypeModel lineTypeModel = iterator.next();
				if (lineTypeModel.getLineTypeLabel().equals(selected)) {
					result = lineTypeModel;
					break;
				}
			}
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Choosable#setComboContent(
	 * java.util.List)
	 */
	@Override
	public void setComboContent(final List<LineTypeModel> content) {
		// The list is stored even when the combo is unavailable or the content is null, and
		// getComboSelection reads this reference.
		this._content = content;

		if (CoreUIUtils.isWidgetAvailable(_lineTypeCombo)) {
			if (content != null) {
				List<String> itemsList = new ArrayList<>();

				for (LineTypeModel lineTypeModel : content) {
					itemsList.add(lineTypeModel.getLineTypeLabel());
				}
				_lineTypeCombo.setItems(itemsList.toArray(new String[itemsList.size()]));
				
				// With exactly one line type the composite collapses; with 0, 2 or more items it
				// is shown, for example 3 labels give setVisible(true).
				setVisible(itemsList.size()!=1 ? true : false);
			} else {
				// Null content clears the items but leaves the current visibility unchanged.
				_lineTypeCombo.removeAll();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Choosable#setComboSelection
	 * (com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel.LineTypeModel)
	 */
	@Override
	public void setComboSelection(final LineTypeModel selection) {
		if (CoreUIUtils.isWidgetAvailable(_lineTypeCombo)) {
			// The match is made by label text through indexOf, not by object identity.
			_lineTypeCombo.select(_lineTypeCombo.indexOf(selection.getLineTypeLabel()));
			// SWT's select does not raise a Selection event, so listeners are notified explicitly
			// and a programmatic selection reaches them like a user pick.
			_lineTypeCombo.notifyListeners(SWT.Selection, new Event());
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Choosable#setComboSelectionListener
	 * (org.eclipse.swt.events.SelectionListener)
	 */
	@Override
	public void setComboSelectionListener(final SelectionListener newListener) {
		if (CoreUIUtils.isWidgetAvailable(_lineTypeCombo)) {
			// Only TypedListener instances are removed, which are the ones added through
			// addSelectionListener; untyped Selection listeners stay registered, and a null
			// argument just clears the typed ones.
			for (Listener listener : _lineTypeCombo.getListeners(SWT.Selection)) {

				if (listener instanceof TypedListener) {
					_lineTypeCombo.removeListener(SWT.Selection, listener);
				}
			}

			if (newListener != null) {
				_lineTypeCombo.addSelectionListener(newListener);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Choosable#setFocus()
	 */
	@Override
	public boolean setFocus() {
		boolean result = false;
		// When the combo is disabled or unavailable, focus moves to the shell instead.
		if (CoreUIUtils.isWidgetAvailable(_lineTypeCombo) && _lineTypeCombo.isEnabled()) {
			result = _lineTypeCombo.setFocus();
		} else {
			result = getShell().setFocus();
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.siemens.fsp.f20.fu20.assign.ui.caad.uilayout.Choosable#setLabelTexts(
	 * java.lang.String, java.lang.String)
	 */
	@Override
	public void setLabelTexts(final String labelText, final String toolTip) {
		if (CoreUIUtils.isWidgetAvailable(_label)) {
			_label.setText(labelText);
			_label.setToolTipText(toolTip);
		}
	}
	
	/**
	 * Shows or hides the composite by changing the height hint of its grid
	 * layout data instead of the widget visibility.
	 * 
	 * @param isVisible
	 *            true to show the composite, false to collapse it
	 */
	@Override
	public void setVisible(boolean isVisible) {
		if(CoreUIUtils.isWidgetAvailable(_lineTypeCombo)) {
			// The parent must have set GridData on this composite; otherwise the assertion fails
			// before any height change.
			Assert.isTrue(getLayoutData() instanceof GridData);
			// A height hint of 0 collapses the row without hiding the widget, SWT.DEFAULT restores
			// the computed height, and the inherited setVisible is never called.
			if(!isVisible) {
				((GridData)getLayoutData()).heightHint = 0;
			}
			else {
				((GridData)getLayoutData()).heightHint = SWT.DEFAULT;
			}
			// Re-layout applies the changed height hint at once.
			layout();
		}
	}
}
