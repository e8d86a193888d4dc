package com.siemens.fsp.f20.fu20.ui.model.quicktext;

import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

/**
 * ProposalAddNode
 *
 * The class creates the node which represents the addition of new proposal elements.
 */
public class ProposalAddNode extends ProposalNode {

	/**
	 * Creates the "add new proposal" node.
	 * 
	 * @param numberOfColumns number of columns from which the proposal tree is made of.
	 */
	public ProposalAddNode( final int numberOfColumns ) {

		// Every column is written under the same key "proposal", so after the loop only one value
		// is held however many columns there are; zero or fewer columns store nothing.
		for (int i = 1 ; i <= numberOfColumns ; i++) {
			store("proposal", UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_ADD_NEW_PROPOSAL));
		}
	}
}
