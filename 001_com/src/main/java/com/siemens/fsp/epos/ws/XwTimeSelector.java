package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.il.TimeFormatEnum;

/**
 * Interface for widget handling time.
 *
 */
public interface XwTimeSelector extends XwBaseDateTimeSelector {

	/**
	 * Sets the used time pattern to build the output string
	 *
	 * @param pattern time pattern to use
	 */
	void setPattern(TimeFormatEnum pattern);
}
