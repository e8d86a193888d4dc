package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This class removes all {@link ConfigElement}s that are not contained in a given {@link Set}, together with their
 * references within the current model.
 * <p>
 * Usage will look like follows
 * <p>
 * <code> ModelRemover cr = new ModelRemover(filteredElements); cr.removeNotFiltered(treeRoot); </code>
 */
public class ModelRemover {

	/**
	 * Holds its own copy of the set, so later changes to the caller's set do not affect removal.
	 */
	private final Set<ConfigElement> _filteredElements = new HashSet<ConfigElement>();

	/**
	 * Standard constructor for the {@link ModelRemover}
	 * 
	 * @param filteredElements
	 *            a {@link Set} that contains {@link ConfigElement}s that must not be removed from the model
	 */
	public ModelRemover(final Set<ConfigElement> filteredElements) {
		this._filteredElements.addAll(filteredElements);
	}

	/**
	 * This method searches within the subtree of treeRoot for {@link ConfigElement}s that are not contained in the
	 * internal {@link Set} of filtered {@link ConfigElement}s.
	 * <p>
	 * It will remove all occurrences of references to the unfiltered {@link ConfigElement}s and than remove the whole
	 * {@link ConfigElement} too.
	 * 
	 * @param treeRoot
	 *            is the root of the subtree in that way, that you want to remove unfiltered {@link ConfigElement}s.
	 * @return true if the method was successful
	 */
	public boolean removeNotFiltered(final ConfigElement treeRoot) {

		// for all entries in tree repeat
		final PostorderIterator<ConfigElement> iterator = new PostorderIterator<ConfigElement>(treeRoot);
		// Postorder visits children before their parent, so a removed parent's children have
		// already been handled and kept children are checked first.
		while (iterator.hasNext()) {

			final ConfigElement elem = iterator.next();

			// check if current element is a filtered element or the treeRoot
			if (!this._filteredElements.contains(elem) && treeRoot != elem) {

				// release all references of current element, set status to invalid and remove current element
				// from current model
				final ReferenceReleaser re = new ReferenceReleaser(elem);
				// References are released before the element is detached, while it is still inside
				// the model, then it is marked INVALID and removed; the root is never removed, and
				// the method always returns true.
				re.releaseReferences();
				elem.setStatus(ConfigElement.Status.INVALID);
				EcoreUtil.remove(elem);
			}
		}

		return true;
	}
}
