/*
 * Orders a JFace viewer's proposal rows by the "proposal" element of each ProposalNode, keeping
 * add/cannot-add rows after plain proposals and non-ProposalNode objects last.
 */
package com.siemens.fsp.f20.fu20.ui.adapters.quicktext;

import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalAddNode;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalCannotAddNode;
import com.siemens.fsp.f20.fu20.ui.model.quicktext.ProposalNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

public class ProposalsViewerComparator extends ViewerComparator {

	@Override
	public int compare(final Viewer viewer, final Object o1, final Object o2) {
		int result = 0;
		// The o2 test runs first, so when neither object is a ProposalNode the result is still 1.
		if (!(o2 instanceof ProposalNode)) {
			result = 1;
		} else if (!(o1 instanceof ProposalNode)) {
			result = -1;
		} else if ((o1 instanceof ProposalCannotAddNode) || (o1 instanceof ProposalAddNode)) {
			if ((o2 instanceof ProposalCannotAddNode) || (o2 instanceof ProposalAddNode)) {
				result = 0;
			} else {
				result = 1;
			}
		} else if ((o2 instanceof ProposalCannotAddNode) || (o2 instanceof ProposalAddNode)) {
			result = -1;
		} else {
			// Plain proposals follow the compareTo of their "proposal" elements.
			result = ((ProposalNode) o1).getElement("proposal").compareTo(
					((ProposalNode) o2).getElement("proposal"));
		}

		return result;
	}
}
