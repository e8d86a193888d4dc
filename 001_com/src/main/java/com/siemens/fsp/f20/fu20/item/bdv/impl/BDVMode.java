package com.siemens.fsp.f20.fu20.item.bdv.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * The three basically BDV modes for the UI.
 * 
 * 
 */
public final class BDVMode {

	/** Expert Mode - in case variant ends with E */
	public static final BDVMode EXPERT_MODE = new BDVMode("ExpertMode");
	/** Normal Mode - in case variant ends with N */
	public static final BDVMode NORMAL_MODE = new BDVMode("NormalMode");
	/** Undefined Mode - in case variant ends with no valid identifier */
	public static final BDVMode UNDEFINED_MODE = new BDVMode("UndefinedMode");

	/** map with valid identifiers for UI Modes. */
	private static final Map<String, BDVMode> MODE_IDENTIFIERS = new HashMap<>();
	static {
		/* add all modes to be detected */
		MODE_IDENTIFIERS.put("E", EXPERT_MODE);
		// Mode keys are single characters matched against the last character of the variant.
		MODE_IDENTIFIERS.put("N", NORMAL_MODE);
	}

	/** String representation of this Mode */
	private final String _name;


	/**
	 * private constructor for in-class initialisation of predefined constants
	 * 
	 * @param modeName
	 *            String representation of this Mode. For internal use only!
	 */
	private BDVMode(final String modeName) {
		_name = modeName;
	}

	/**
	 * gets translation of bdv variant String to UI mode <br>
	 * 
	 * @param variant
	 *            bdv variant string to be translated
	 * @return UI mode which is most appropriate for this bdv suffix, Undefined
	 *         otherwise
	 */
	private static BDVMode getModeFromVariant(final String variant) {
		final BDVMode detectedMode;
		// The length check avoids substring(-1) on an empty variant, which maps to UNDEFINED_MODE.
		if (variant.length() > 0
				&& MODE_IDENTIFIERS.containsKey(variant.substring(variant.length() - 1))) {
			detectedMode = MODE_IDENTIFIERS.get(variant.substring(variant.length() - 1));
		} else {
			// default mode
			detectedMode = UNDEFINED_MODE;
		}
		return detectedMode;
	}


	/**
	 * Determines the UI mode from the decoded BDV name; only distribution
	 * channel "2" carries a mode in its variant.
	 * 
	 * @param bdvNameDecoder
	 *            decoder of the BDV name
	 * @return detected UI mode, Undefined otherwise
	 */
	public static BDVMode getModeFromName(final BDVNameDecoder bdvNameDecoder) {
		final BDVMode detectedMode;
		// Throws NullPointerException if the decoder returns a null channel, because equals is
		// called on it.
		if (bdvNameDecoder.getDistributionChanel().equals("2")) {
			detectedMode = getModeFromVariant(bdvNameDecoder.getVariant());
		} else {
			// default mode
			detectedMode = UNDEFINED_MODE;
		}
		return detectedMode;
	}



	/**
	 * The representation of this object
	 * 
	 * @return name of this mode like Normal mode
	 */
	@Override
	public String toString() {
		return _name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Hash is based only on the name, consistent with equals, so different instances with the
		// same name compare equal.
		result = prime * result + ((_name == null) ? 0 : _name.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof BDVMode))
			return false;
		BDVMode other = (BDVMode) obj;
		if (_name == null) {
			if (other._name != null)
				return false;
		} else if (!_name.equals(other._name))
			return false;
		return true;
	}


}
