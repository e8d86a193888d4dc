/*
 * Stores old and new values as ready-made strings and returns them unchanged, with null until they
 * are set. Unlike the rule-based values, it reports logging as enabled in every case.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.difference;

import com.siemens.fsp.f20.fu20.itemcomparator.difference.interfaces.DifferenceValue;

/**
 * Difference value holding plain text values.
 */
public class TextDifferenceValue implements DifferenceValue {

	/**
	 * Kept exactly as given, empty strings included; no conversion or trimming happens.
	 */
	private String _newStringValue = null;

	private String _oldStringValue = null;

	@Override
	public String getNewDifferenceValue() {
		return getNewStringValue();
	}

	@Override
	public String getOldDifferenceValue() {
		return getOldStringValue();
	}

	@Override
	public boolean isDifferenceValueLogged() {
		return true;
	}

	public void setNewStringValue(String newStringValue) {
		_newStringValue = newStringValue;
	}

	public void setOldStringValue(String oldStringValue) {
		_oldStringValue = oldStringValue;
	}

	private String getNewStringValue() {
		return _newStringValue;
	}

	private String getOldStringValue() {
		return _oldStringValue;
	}
}
