package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This interface defines an element fileter method, which is used to select 
 * specific elements from collection or sub tree
 */
public interface ElementSelector {
	/**
	 *  Defines criteria for selecting elements of the sub tree
	 * @param elt ConfigElement for which the selection shall be done
	 * @return true if the given element fits selection criterea
	 */
	boolean isMatch(ConfigElement elt);
}
