package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class is used for showing an info message.
 * 
 * 
 */
public class InfoArea extends Composite implements Presentable {

	/**
	 * Minimum height grid data
	 */
	private static final int GRID_DATA_MIN_Y = 30;

	/**
	 * Minimum width grid data
	 */
	private static final int GRID_DATA_MIN_X = 100;

	/**
	 * Once set in the constructor it is never null, so the null check in setInput only guards
	 * against misuse.
	 */
	private Label _textField = null;

	/**
	 * constructor.
	 * 
	 * @param parent
	 *            the parent of this class.
	 * @param style
	 *            the style of this class.
	 */
	public InfoArea(final Composite parent, final int style) {
		super(parent, style);
		// set layout
		GridLayoutFactory.swtDefaults().applyTo(this);

		// add info text label
		_textField = new Label(this, SWT.NONE);
		GridDataFactory.swtDefaults().align(SWT.CENTER, SWT.CENTER)
				.minSize(GRID_DATA_MIN_X, GRID_DATA_MIN_Y).grab(true, true)
				.applyTo(_textField);
		// Sets an initial size so the area has an extent before the parent lays it out.
		setSize(computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Refreshable#refresh()
	 */
	public void refresh() {
		// The parent is laid out, not just this area, so a longer message can grow the space it
		// gets.
		getParent().layout(true);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.siemens.fsp.f20.fu20.core.ui.interfaces.Presentable#setInput
	 * (java.lang.Object)
	 */
	@Override
	public void setInput(final Object input) {

		// Any input other than an AssignModelNode, including null, leaves the current text
		// unchanged.
		if (_textField!=null && input instanceof AssignModelNode) {
			_textField.setText(getText((AssignModelNode) input));
			setSize(computeSize(SWT.DEFAULT, SWT.DEFAULT));
			refresh();
		}
	}

	private String getText(final AssignModelNode infoNode) {
		// The cast expects a String under "label.text"; a missing entry shows as empty text.
		String text = (String) infoNode.get("label.text"); //$NON-NLS-1$

		if (text == null) {
			text = ""; //$NON-NLS-1$
		}
		return text;
	}
}
