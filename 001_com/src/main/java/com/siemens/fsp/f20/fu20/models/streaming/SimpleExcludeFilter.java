/*
 * Filter that rejects the given elements and features and accepts everything else. In implicit
 * mode, an element is also rejected when any element on its container chain is excluded.
 */
package com.siemens.fsp.f20.fu20.models.streaming;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import java.util.Collections;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Rejects the excluded elements and features. In implicit mode, elements
 * contained in an excluded element are rejected as well.
 */
public class SimpleExcludeFilter implements Filter {

	protected final Set<ConfigElement> excludedElements;
	protected final Set<Feature> excludedFeatures;
	protected final boolean isImplicit;
	
	/**
	 * Builds a non-implicit filter, so only the listed elements themselves are rejected.
	 */
	public SimpleExcludeFilter(
		Set<ConfigElement> pExcludedElements
		,Set<Feature> pExcludedFeatures
	) {
		this(
			pExcludedElements,
			pExcludedFeatures,
			false
		);
	}
	
	public SimpleExcludeFilter(
		Set<ConfigElement> pExcludedElements
		,Set<Feature> pExcludedFeatures
		,boolean pImplicit
	) {
		
		// A null set becomes an empty set, so nothing is excluded on that side. A non-null set is
		// kept by reference, so later changes to it change the filter.
		this.excludedElements = (pExcludedElements != null) ? pExcludedElements : Collections.emptySet() ;
		this.excludedFeatures =  (pExcludedFeatures != null) ? pExcludedFeatures : Collections.emptySet(); 
		this.isImplicit = pImplicit;
	}

	public boolean acceptsElement(ConfigElement element) {
		if( element==null ) {
			return false;
		}
		if( excludedElements.contains(element) ) {
			return false;
		}
		// Walks eContainer up to the root. Example: if A contains B and B contains C, and only A
		// is excluded, then C is rejected after two steps.
		if(isImplicit) {
			EObject el = element.eContainer();
			while(el!=null) {
				if( excludedElements.contains(el) ) {
					return false;
				}
				el = el.eContainer();
			}
		}
		return true;
	}

	/**
	 * The element argument is ignored: a feature is rejected for every element once it is in the
	 * excluded set.
	 */
	public boolean acceptsFeature(ConfigElement element, Feature feature) {
		return ( !excludedFeatures.contains(feature) );
	}

}
