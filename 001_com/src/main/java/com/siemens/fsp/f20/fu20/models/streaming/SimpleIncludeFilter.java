package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Accepts the first included element, its ancestors and, optionally, its
 * subtree, together with the included features and child groups that lead
 * to an accepted element.
 */
public class SimpleIncludeFilter implements Filter {
	
	protected final Set<ConfigElement> includedElements;
	protected final Set<Feature> includedFeatures;
	protected final boolean includeSubtree;
	
	public SimpleIncludeFilter(
		Set<ConfigElement> pIncludedElements
		,Set<Feature> pIncludedFeatures
	) {
		this(
			pIncludedElements,
			pIncludedFeatures,
			true
		);
	}
	
	public SimpleIncludeFilter(
		Set<ConfigElement> pIncludedElements
		,Set<Feature> pIncludedFeatures
		, boolean pIncludeSubtree
	) {
		
		// Sets are kept as passed; null becomes an empty set.
		this.includedElements = (pIncludedElements != null) ? pIncludedElements : Collections.emptySet() ;
		this.includedFeatures =  (pIncludedFeatures != null) ? pIncludedFeatures : Collections.emptySet(); 
		this.includeSubtree = pIncludeSubtree;
	}
	
	@Override
	public boolean acceptsElement(ConfigElement element) {
		if (this.includedElements.isEmpty()) {
			// No included element: nothing is accepted.
			return false;
		}
			
		// Only the first element in the set's iteration order is used; with several elements in an
		// unordered set, which one that is is not fixed.
		final ConfigElement includedElement = (ConfigElement) this.includedElements.toArray()[0];
		if (element == null) {
			return false;
		}
		
		// Ancestors of the included element, and the element itself if isDescendantOf counts it,
		// are accepted so the path from the root is written.
		if (includedElement.isDescendantOf(element)) {
			// Element accepted.
			return true;
		}
		
		if (this.includeSubtree && element.isDescendantOf(includedElement)) {
			// Element accepted.
			return true;
		}	
		
		// Element not accepted.
		return false;
	}

	@Override
	public boolean acceptsFeature(ConfigElement element, Feature feature) {
		// Unlike acceptsElement, no empty-set check is made here, so an empty included set raises
		// an index exception.
		final ConfigElement includedElement = (ConfigElement) this.includedElements.toArray()[0];
		// Every feature of the included element and, with includeSubtree, of its descendants is
		// accepted.
		if (element == includedElement || (this.includeSubtree && element.isDescendantOf(includedElement))) {
			// Element or child is selected -> feature accepted.
			return true;
		}

		boolean accept = this.includedFeatures.contains(feature);
		// A child group that is not itself included is still accepted when it holds at least one
		// accepted child, so the path to the included element is kept.
		if (!accept && feature instanceof ChildGroup) {
			// Check children reference.
			if (feature.isMany()) {
				// Assumes a many-valued child group yields a non-null list of ConfigElement.
				List<ConfigElement> refEls = (List<ConfigElement>) element.get(feature.getName());
				for (final Iterator<ConfigElement> iter = refEls.iterator(); iter.hasNext();) {
					final ConfigElement accEl = iter.next();
					accept = acceptsElement(accEl);
					if (accept) {
						// One child accepted is enough to accept all children references.
						break;
					}
				}
			} else {
				// A null single child is rejected by acceptsElement, so the group is not accepted.
				accept = acceptsElement((ConfigElement) element.get(feature.getName()));
			}
		} 
		return accept;
	}
}
