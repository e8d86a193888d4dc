/*
 * Accepts only the site element and the elements that belong to one panel, and only after the
 * CompoundFilter base has accepted them. The panel is identified by the panel id inside the panel
 * element's elementId, and the site is taken to be the panel's parent.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.filter;

import com.siemens.fsp.f20.fu20.item.internal.CompoundFilter;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import org.eclipse.core.runtime.Assert;

public class PanelFilter extends CompoundFilter {

	private final int _panelId;
	private final ConfigElement _siteElement;

	public PanelFilter(final ConfigElement panelElement) {
		Assert.isTrue(panelElement.isInstanceOf("PanelInterface"));
		ElementId eid = (ElementId) panelElement.get("elementId");
		_panelId = eid.getPanelId();
		_siteElement = panelElement.getParent(); 
		Assert.isNotNull(_siteElement);
	}

	@Override
	public boolean acceptsElement(ConfigElement element) {
		if(!super.acceptsElement(element)) {
			return false;
		}
		
		// The site element has no panel id of its own, so it is accepted explicitly to keep the
		// containment root in the result.
		if (_siteElement.equals(element)) {
			return true;
		}
		return containsElement(element);
	}
	
	// elements without an element id belong to the panel of their nearest ancestor having one
	private boolean containsElement(ConfigElement element) {
		Assert.isNotNull(element);
		ElementId eid = (ElementId) element.get("elementId");
		// The walk up the parents asserts non-null, so an element with no id-bearing ancestor
		// fails the assertion. Example: with panel id 3, a child without an id whose parent's id
		// has panel id 3 is accepted.
		if (eid == null) {
			return containsElement(element.getParent());
		} else {
			if (eid.getPanelId() == _panelId) {
				return true;
			} else {
				return false;
			}
		}
	}
	
}
