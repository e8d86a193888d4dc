/*
 * Turns migration use-case types into viewer labels and leaves the wording of the default use case
 * to subclasses. Any other element falls through to the inherited LabelProvider text.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.migration.model.MigrationUseCaseType;

import org.eclipse.jface.viewers.LabelProvider;

public abstract class MainActionLableProvider extends LabelProvider {
	protected static final String EMPTY_STRING = "";

	@Override
	public String getText(Object element) {
		String text = EMPTY_STRING;
		if (element instanceof MigrationUseCaseType) {
			text = getText((MigrationUseCaseType) element);
		} else {
			text = super.getText(element);
		}
		return text;
	}

	protected String getText(MigrationUseCaseType useCaseType) {
		String text = EMPTY_STRING;
		// Only DEFAULT has a name; every other use-case type gets the empty label.
		switch (useCaseType) {
		case DEFAULT:
			text = getDefaultUseCaseName();
			break;
		default:
			break;
		}
		return text;
	}

	protected abstract String getDefaultUseCaseName();
}
