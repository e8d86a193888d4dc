package com.siemens.fsp.f20.fu20.item.site;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
*
* Interface to check a new element to be added to a workset.
* 
*/
public interface ElementValidator {

	enum Result {
		PROCEED,
		CANCEL
	}
	
	/**
	 * Returning CANCEL stops the element from being added to the workset.
	 */
	Result validate(ConfigElement element);
	
	void cancel();
}
