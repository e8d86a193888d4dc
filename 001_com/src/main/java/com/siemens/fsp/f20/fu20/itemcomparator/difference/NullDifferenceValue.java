/*
 * Carries no values: both getters return null, and logging is always reported as enabled, for
 * differences without old or new text.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.difference;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.DifferenceValue;

/**
 * Default difference value implementation without any content.
 */
public class NullDifferenceValue implements DifferenceValue {

	@Override
	public String getNewDifferenceValue() {
		return null;
	}

	@Override
	public String getOldDifferenceValue() {
		return null;
	}

	@Override
	public boolean isDifferenceValueLogged() {
		return true;
	}
}
