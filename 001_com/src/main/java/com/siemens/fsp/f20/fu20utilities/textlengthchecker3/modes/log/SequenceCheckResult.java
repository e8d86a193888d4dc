/*
 * Adds an array of tuids to a text check result; two results are equal only if the inherited
 * fields match and Arrays.equals finds the arrays equal element by element.
 */
package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log;

import java.util.Arrays;

public class SequenceCheckResult extends TextCheckResult {

	private String[] _tuids = null;

	public SequenceCheckResult(String id, String viewpane, String language,
			int position, String text, String[] tuids) {
		super(id, viewpane, language, position, text);
		this._tuids = tuids;
	}

	public String[] getTuids() {
		return _tuids;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof SequenceCheckResult) {
			if (super.equals(obj)) {
				SequenceCheckResult resultToCompare = (SequenceCheckResult) obj;
				return Arrays.equals(_tuids, resultToCompare._tuids);
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Reuses the parent hash, which ignores tuids; equal results still hash alike because
		// equality first requires super.equals.
		return super.hashCode();
	}

}
