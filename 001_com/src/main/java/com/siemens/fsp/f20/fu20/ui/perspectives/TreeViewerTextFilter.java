package com.siemens.fsp.f20.fu20.ui.perspectives;

import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehavior;
import com.siemens.fsp.f20.fu20.core.ui.interfaces.TreeFilterBehaviorManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;

/**
 * This class permits to filter on Tree Viewers in the same way as the <br/>
 * Table Viewer
 */
public class TreeViewerTextFilter extends ViewerTextField {

	private TreeFilterBehavior _filterBehavior;
	private final TreeFilterBehaviorManager _behaviorProvider;

	/**
	 * Construct the Tree Viewer Text Filter <br/>
	 * 
	 * @param perspectiveId the id of the perspective <br/>
	 * @param filterMessage the message displayed by the filter
	 * @param behaviorProvider a provider for behaviors, that shall be applied to the tree elements 
	 */
	public TreeViewerTextFilter(final String perspectiveId, final String filterMessage, final TreeFilterBehaviorManager behaviorProvider) {
		super(perspectiveId, filterMessage);
		_behaviorProvider = behaviorProvider;
	}

	/**
	 * {@link Set} of all elements that should be shown in the tree. During that check it is important to take into account
	 * that when a particular element gets shown - then either parent hierarchy or at least one of the elements children tree is
	 * also displayed. The other words - if { ElementA, ElementB, ElementC } is the set of visible elements, it doesn't mean
	 * that this elements will all be displayed at the same hierarchy level in the tree. Most probably when displaying such a set
	 * we will see only ElementA - as a root in the tree, but ElementB and ElementC will be the children of ElementA which were
	 * visible in the same tree only if all parents are expanded in the tree. So the elements from the set if compared with the tree
	 * can be attached as - root items, child items of root items, child of a child item, etc.
	 */
	private final Set<Object> _visibleElements = new HashSet<Object>();
	
	/**
	 * @return {@link Set} of visible elements
	 */
	protected Set<Object> getVisibleElements() {
		// This is the live set, not a copy. Elements stay in it across calls, so visibility
		// depends on the order in which elements were checked before.
		return _visibleElements;
	}
	
	/**
	 * Check if <code>element</code> has any children that are visible. <br/>
	 * If yes, than this element is containing whole hierarchy and therefore should be also shown.
	 * @param viewer current {@link Viewer}
	 * @param element currently checked element
	 * @param isVisible value that should be return in case there is no need to check children
	 * @return <code>true</code> when this element contains at least one visible child, <br/>
	 * <code>false</code> when it has no children, <code>isVisible</code> otherwise.
	 */
	protected boolean checkElementChildren(final Viewer viewer, final Object element, final boolean isVisible) {

		boolean result = isVisible;

		if (getContentProvider(viewer) != null) {
			// getElements is called with the element as input, and its result is used as the
			// element's children.
			Object[] elements = getContentProvider(viewer).getElements(element);

			if (null != elements) {
				for (final Object childElement: elements) {
	
					// A child counts only if it passes both the UI filter and this filter. This
					// recurses through select, down to the first visible descendant.
					if (getUIFilter().select(viewer, element, childElement) && select(viewer, element, childElement)) {
						result = true;
						break;
					}
				}

			} else {
				// A null child array forces false, even when isVisible was true.
				result = false;
			}
		}

		return result;
	}

	/**
	 * Check the parent of an element
	 */
	protected boolean checkParent(final Object parentElement) {
		boolean visible = false;

		if (getVisibleElements().contains(parentElement)) {
			visible = true;
		}
		return visible;
	}

	/**
	 * Check whether the element passes the text filter
	 */
	@Override
	public boolean doIsElementVisible(final Viewer viewer, final Object element) {
		boolean isVisible = false;
		if (viewer != null && element != null) {
			/**
			 * Root elements need not to be filtered
			 */
			if (element instanceof ConfigElement && ((ConfigElement) element).getParent() == null) {
				// Elements without a parent (roots) are always shown, and they are not added to
				// the visible set.
				isVisible = true;
			} else if (checkParent(getContentProvider(viewer).getParent(element))) {
				/**
				 * The father is already visible
				 */
				isVisible = true;
				// An element whose parent is already in the visible set is shown without checking
				// its text, so a matching parent reveals its whole subtree when parents are
				// checked first.
				getVisibleElements().add(element);
			} else {
				// The text strategy is chosen anew for each element, based on the viewer's current
				// label provider.
				_filterBehavior = _behaviorProvider.getStrategy(getLabelProvider(viewer));
				String textToCompare = _filterBehavior.getText(element);
				if (textToCompare != null && wordMatches(textToCompare)) {
					isVisible = true;
					getVisibleElements().add(element);
				} else {
					// An element that does not match is still shown if a descendant matches, but
					// it is not added to the visible set.
					isVisible = checkElementChildren(viewer, element, isVisible);
				}
			}
			return isVisible;
		}
		return isVisible;			
	}
}
