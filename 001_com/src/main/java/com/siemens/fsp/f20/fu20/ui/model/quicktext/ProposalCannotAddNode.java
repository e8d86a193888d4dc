package com.siemens.fsp.f20.fu20.ui.model.quicktext;

import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

/**
 * ProposalCannotAddNode
 *
 * Node to represent when no proposal can added.
 *
 */
public class ProposalCannotAddNode extends ProposalNode {

	/**
	 * When supplied with the number of columns that a proposal should have, the class constructs a "can't add" node.
	 * 
	 * @param numberOfColumns int The number of columns. 
	 */
	public ProposalCannotAddNode( final int numberOfColumns ) {

		// All passes write the same key "proposal", so one value remains; a column count below one
		// leaves the node empty.
		for (int i=1 ; i<= numberOfColumns  ; ++i) {
			store("proposal", UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_CANNOT_ADD_PROPOSALS));
		}
	}
}
