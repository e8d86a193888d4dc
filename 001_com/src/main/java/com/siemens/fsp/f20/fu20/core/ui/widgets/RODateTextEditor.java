/*
 * Checks date text in a read-only text editor: when the label provider is a LabelTranslator, the
 * value is first turned into its display text, and the inherited TextEditor check then runs on
 * that text.
 */
package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LabelTranslator;

import org.eclipse.swt.widgets.Composite;

/**
 * Read-only date text editor.
 * 
 */
public class RODateTextEditor extends TextEditor {

	/**
	 * Constructor.
	 * @param parentComposite parent composite
	 * @param style style
	 */
	public RODateTextEditor(final Composite parentComposite, final int style) {
		super(parentComposite, style);
	}

	
	@Override
	protected boolean isCorrect(final Object value) {
		Object valueToCheck = value;
		if (getLabelProvider() instanceof LabelTranslator) {
			valueToCheck = getLabelProvider().getText(value);
		}
		return super.isCorrect(valueToCheck);
	}
}
