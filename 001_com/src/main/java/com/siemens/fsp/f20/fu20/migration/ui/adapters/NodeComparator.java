/*
 * Orders migration tree nodes by the objects they wrap. It uses the element comparator that it
 * takes once, at construction, from the presentation strategy registry.
 */
package com.siemens.fsp.f20.fu20.migration.ui.adapters;

import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;

import java.util.Comparator;

public class NodeComparator implements Comparator<Node> {
	private final Comparator<Object> _elementComparator;

	public NodeComparator() {
		_elementComparator = PresentationStrategyRegistry.getInstance().getElementComparator();
	}

	@Override
	public int compare(final Node node1, final Node node2) {
		int result = 0;
		Object element1 = node1.getObject();
		Object element2 = node2.getObject();
		// Nodes without an object sort first. If the registry supplied no comparator, any two
		// non-null objects compare as equal (0).
		if (element1 == null && element2 == null) {
			result = 0;
		} else if (element1 == null) {
			result = -1;
		} else if (element2 == null) {
			result = 1;
		} else if (_elementComparator != null) {
			result = _elementComparator.compare(element1, element2);
		}
		return result;
	}
}
