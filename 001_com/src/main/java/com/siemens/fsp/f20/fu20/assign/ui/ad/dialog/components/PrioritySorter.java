package com.siemens.fsp.f20.fu20.assign.ui.ad.dialog.components;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * This Class is used to sort {@link AssignModelNode}s.
 *
 */
public class PrioritySorter extends ViewerSorter {

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ViewerSorter#compare(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		int result = 0;

		// compare sort priorities if both elements are model nodes
		if ((e1 instanceof AssignModelNode) && (e2 instanceof AssignModelNode)) {
			int priority1 = ((AssignModelNode) e1).getSortPriority();
			int priority2 = ((AssignModelNode) e2).getSortPriority();
			// Lower sort priority comes first. The difference can overflow when priorities lie
			// near the int limits, turning the order around.
			result = priority1 - priority2;
		}

		if (result == 0) {
			// Equal priorities, or elements that are not both model nodes, fall back to
			// ViewerSorter's label-based ordering.
			result = super.compare(viewer, e1, e2);
		}

		return result;
	}

}
