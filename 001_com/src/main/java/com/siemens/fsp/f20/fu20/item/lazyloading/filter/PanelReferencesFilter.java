/*
 * Collects a fixed set of elements when the filter is built: the panel and its parent, plus, for
 * panel-typed input, every element that holds an external or proxy reference, together with all
 * its ancestors up to the root. acceptsElement is then a plain set lookup, and no feature is ever
 * accepted.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.filter;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Filter which accepts the panel, its parent and all elements of the
 * panel holding external or proxy references. It will also contain
 * all parents of these elements. (modified PanelFilter)
 * 
 */
public class PanelReferencesFilter implements Filter {

	/**
	 * getFiltered hands out this set itself, so callers see and can change the filter's live
	 * contents.
	 */
	private Set<ConfigElement> _includedElements = new HashSet<ConfigElement>();
	
	private void getAllElementsWithrealReferences(ConfigElement panel) {
		// ExternalCrossReferencer maps each object outside the panel to the settings that point at
		// it. setting.getEObject() is the referencing element inside the panel, and that element
		// is what gets added.
		final Map<EObject, Collection<EStructuralFeature.Setting>> objectSettingCollectionMap = EcoreUtil.ExternalCrossReferencer.find(panel);
		final Set<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> entries = objectSettingCollectionMap.entrySet();
		for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entrie : entries) {
			final Collection<EStructuralFeature.Setting> settings = entrie.getValue();
			for (EStructuralFeature.Setting setting : settings) {
				ConfigElement referencedElement = (ConfigElement) setting.getEObject();
				_includedElements.add(referencedElement);
				// Each ancestor is added up to and including the root, so the referencing element
				// stays reachable from the top when the set is used for streaming.
				while (null != referencedElement && null != referencedElement.getParent()) {
					referencedElement = referencedElement.getParent(); 
					_includedElements.add(referencedElement);
				}
			}
		}
	}
	
	private void getAllElementsWithProxyElements(ConfigElement panel) {
		// Same walk as above, but over unresolved proxy references found by ProxyCrossReferencer.
		final Map<EObject, Collection<EStructuralFeature.Setting>> objectSettingCollectionMap = EcoreUtil.ProxyCrossReferencer.find(panel);
		final Set<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> entries = objectSettingCollectionMap.entrySet();
		for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entrie : entries) {
			final Collection<EStructuralFeature.Setting> settings = entrie.getValue();
			for (EStructuralFeature.Setting setting : settings) {
				ConfigElement referencedElement = (ConfigElement) setting.getEObject();
				_includedElements.add(referencedElement);
				while (null != referencedElement && null != referencedElement.getParent()) {
					referencedElement = referencedElement.getParent(); 
					_includedElements.add(referencedElement);
				}
			}
		}
	}


	
	public PanelReferencesFilter(ConfigElement panel) {
		// Panel and parent are added before the type check, so a non-panel argument yields a
		// filter accepting just these two elements.
		_includedElements.add(panel);
		_includedElements.add(panel.getParent());
		
		if(!panel.isInstanceOf("PanelInterface")) {
			return;
		}
		
		getAllElementsWithrealReferences(panel);
		getAllElementsWithProxyElements(panel);
	}

	@Override
	public boolean acceptsElement(ConfigElement element) {
		return _includedElements.contains(element);
	}

	@Override
	public boolean acceptsFeature(ConfigElement element, Feature feature) {
		// Accepts no feature of any element.
		return false;
	}
	
	public Set<ConfigElement> getFiltered() {
		return _includedElements;
	}
}
