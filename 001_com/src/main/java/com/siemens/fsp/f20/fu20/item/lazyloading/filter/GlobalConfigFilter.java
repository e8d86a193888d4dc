package com.siemens.fsp.f20.fu20.item.lazyloading.filter;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This filter will accept the SITE element, the GlobalConfig element with all its contents,
 * the application template containers with all their contents, the stations and the
 * elements referencing outside of a station together with their parents.
 * It will filter anything else.
 * 
 */
public class GlobalConfigFilter implements Filter {

	/**
	 * Elements this filter accepts, fixed once the constructor has run; acceptsElement only looks
	 * members up.
	 */
	private final Set<ConfigElement> _includedElements = new HashSet<ConfigElement>();
	
	
	
	public GlobalConfigFilter(final ConfigElement site) {
		// Only a SITE element is valid, because the global config and the stations are looked up
		// below it.
		Assert.isTrue(ConfigDataUtils.isInstanceOf(site, "SiteElem"), "parameter!=SITE");
		
		// add site
		_includedElements.add(site);
		
		// get global config element and all its chields
		ConfigElement gc = SiteElementUtils.getGlobalConfigElement(site);
		_includedElements.add(gc);
		
		// getAllContents walks the whole subtree, so every nested element of the global config is
		// kept, not just its direct children.
		Iterator<ConfigElement> it = gc.getAllContents();
		while (it.hasNext()) {
			ConfigElement e = it.next();
			_includedElements.add(e);
		}
		
		// also add the applicationTemplateContainers
		List<ConfigElement> applicationTemplates = site.getChildren("applicationTemplateContainers");
		for (ConfigElement applicationTemplateContainer : applicationTemplates) {
			_includedElements.add(applicationTemplateContainer);
			Iterator<ConfigElement> iterator = applicationTemplateContainer.getAllContents();
			while (iterator.hasNext()) {
				_includedElements.add(iterator.next());
			}
		}

		// add stations (without their contents)
		Iterator<ConfigElement> panelIt = SiteElementUtils.getStations(site,true).iterator();
		while (panelIt.hasNext()) {
			final ConfigElement stationElement = panelIt.next();
			
			// add station element
			_includedElements.add(stationElement);
			
			// add all elements of this station that reference outside of it, with their parents below the root

			final Map<EObject, Collection<EStructuralFeature.Setting>> objectSettingCollectionMap = EcoreUtil.ExternalCrossReferencer.find(stationElement);
			final Set<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> entries = objectSettingCollectionMap.entrySet();
			for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entrie : entries) {
				final Collection<EStructuralFeature.Setting> settings = entrie.getValue();
				for (EStructuralFeature.Setting setting : settings) {
					// The setting's object is the referencing element inside the station, not the
					// target, so the referrer and its ancestor chain are what get kept.
					ConfigElement referencedElement = (ConfigElement) setting.getEObject();
					_includedElements.add(referencedElement);
					
					// The topmost element, the one with no parent, is not added by this loop; it
					// is the site, which is already included.
					while (null != referencedElement.getParent()) {
						_includedElements.add(referencedElement);
						referencedElement = referencedElement.getParent(); 
					}
				}
			}
		}
	}

	@Override
	public boolean acceptsFeature(ConfigElement element, Feature feature) {
		// Every feature of an accepted element is written; filtering happens only per element.
		return true;
	}

	@Override
	public boolean acceptsElement(ConfigElement element) {
		return _includedElements.contains(element);
	}

}
