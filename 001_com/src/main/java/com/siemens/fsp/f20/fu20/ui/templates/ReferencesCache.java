/*
 * Caches, per element type, the config elements under the global element of the current panel
 * templates whose type is assignable to that type. Each entry is filled on its first lookup and
 * reused afterwards. The singleton registers itself as a model listener when created, so a
 * no-argument clearCaches call empties the cache, while the other callbacks leave it unchanged.
 */
package com.siemens.fsp.f20.fu20.ui.templates;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener2;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ReferencesCache implements ModelListener2{

	/**
	 * Creating the singleton and registering the listener are deferred until getInstance is first
	 * called, relying on class initialization running only once.
	 */
	private static final class InstanceHolder
	{
		private static final ReferencesCache INSTANCE = initInstance();
		
		private static ReferencesCache initInstance() {
			final ReferencesCache instance = new ReferencesCache();
			
			final ModelHolder modelHolder = ModelHolder.getInstance();       
	        modelHolder.addModelListener(instance);
	        
	        return instance;
		}		
	}  
	
	public static ReferencesCache getInstance()
    { 
        return InstanceHolder.INSTANCE;
    }

	
	private Map<EOIType, List<ConfigElement>> _cache = new HashMap<EOIType, List<ConfigElement>>();
	
	private ReferencesCache() {
	}
	
	private List<ConfigElement> fillReferenceCache(final EOIType type) {
		ConfigElement panelTemplatesRoot = ModelHolder.getInstance().getCurrentBDV().getPanelTemplates();
		ConfigElement searchRoot = SiteElementUtils.getGlobalConfigElement(panelTemplatesRoot);

		List<ConfigElement> possibleReferenceElements = new LinkedList<ConfigElement>();
		for (Iterator<ConfigElement> iterator = searchRoot.getAllContents(); iterator.hasNext();) {
			ConfigElement possibleTarget = iterator.next();
			
			if (type.isAssignableFrom(possibleTarget.getElementType())) {
				possibleReferenceElements.add(possibleTarget);
			}
		}
		
		// The list is stored even when empty, so get finds it through containsKey and does not
		// search again; callers receive the same list object the cache holds.
		_cache.put(type, possibleReferenceElements);
		return possibleReferenceElements;
	}
	
	public List<ConfigElement> get(final EOIType type) {
		List<ConfigElement> result;
		if (_cache.containsKey(type)) {
			result = _cache.get(type);
		} else {
			result = fillReferenceCache(type);
		}
		 
		return result;
	}
	
	private void clearCache() {
		_cache.clear();
	}

	@Override
	public void modelChanged(ModelEvent evt) {

	}

	@Override
	public void modeChanged(ModelEvent modelEvent) {

	}

	@Override
	public void modelDetailChanged(
			ConfigurationChangedNotification[] msgs) {

	}

	@Override
	public void clearCaches() {
		clearCache();
	}

	/**
	 * Clearing for specific panel IDs leaves the cache as it is; only the no-argument clearCaches
	 * empties it.
	 */
	@Override
	public void clearCaches(Collection<Integer> panelIDs) {
	}


}
