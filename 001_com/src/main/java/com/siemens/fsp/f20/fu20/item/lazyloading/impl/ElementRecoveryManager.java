/*
 * Remembers how to find invalidated config elements again, and rebuilds them on request.
 * saveInvalidConfigElement stores a RecoveryId per element in a weak map, so an entry disappears
 * once the invalid element is garbage collected. recoverInvalidConfigElement removes the entry,
 * has the LoadDirectorImpl load the element's panel, and looks the element up again in the loaded
 * panel.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.RecoveryManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stores enough information about invalidated config elements so that they can be
 * looked up again after their panel was (re)loaded.
 * An element is identified either by its ConfigElementID, by its element id, or by
 * the element id of its parent plus the name of its containing child group.
 *
 */
public class ElementRecoveryManager implements RecoveryManager {
	private static final Log LOGGER = LogFactory.getLog(ElementRecoveryManager.class);
	
	private final LoadDirectorImpl _loadDirector;
	/**
	 * Weak keys let invalid elements be collected without this cache keeping them alive.
	 */
	private Map<ConfigElement, RecoveryId> _recoveryCache = new WeakHashMap<ConfigElement, ElementRecoveryManager.RecoveryId>();

	private class RecoveryId {
		private WeakReference<ConfigElement> _panelElement = null;
		private ConfigElementID _ceid = null;
		private ElementId _elementId = null;
		private String _pathToElement = null;
		
		
		public RecoveryId(ConfigElement configElement) {
			// The panel is held weakly. findTopLevelElement with onlyPanel true falls back to the
			// element itself when it has no panel ancestor.
			_panelElement = new WeakReference<ConfigElement>( LazyLoadingHelper.findTopLevelElement(configElement, true) );
			_ceid = ConfigDataUtils.getExistingConfigElementID(configElement);
			// Fallback order: ConfigElementID, then the element's own elementId, then the parent's
			// elementId plus the containing child group name. Example: an element with no ids
			// whose parent has id X and which sits in group "items" is found by locating X and
			// then calling get("items").
			if ( null == _ceid ) {
				_elementId = (ElementId) configElement.get( "elementId" );
				if ( null == _elementId ) {
					_elementId = (ElementId) configElement.getParent().get( "elementId" );
					_pathToElement = configElement.getContainingChildGroup().getName();
				}
			}
		}

		public ConfigElement recover() {
			// The panel is loaded only while the weak reference still holds it. A load failure is
			// logged and yields null.
			if ( null != _panelElement && null != _panelElement.get()) {
				/* 
				 * LOAD THE PANEL
				 */
				try {
					_loadDirector.loadPanel(_panelElement.get());
				} catch (ToolBaseException e) {
					LOGGER.error( e.getMessage(), e);
					return null;
				}
			}
			ConfigElement recoveredElement = null;
			if ( null != _ceid ) {
				recoveredElement = ConfigDataUtils.getConfigElement( _ceid );
			} else if ( null != _elementId ) {
				recoveredElement = getConfigElementWithElementIdFromPanel();
				if ( null != recoveredElement && null != _pathToElement ) {
					recoveredElement = (ConfigElement) recoveredElement.get(_pathToElement);
				}
			}
			return recoveredElement;
		}
		
		/**
		 * Scans all contents of the stored panel and returns the first element whose elementId
		 * equals the saved one, or null.
		 */
		private ConfigElement getConfigElementWithElementIdFromPanel() {
			if ( null != _panelElement ) {
				ConfigElement storedElement = _panelElement.get();
				if ( null != storedElement ) {
					Iterator<ConfigElement> iterUnprocessedContent = storedElement.getAllContents();
					while (iterUnprocessedContent.hasNext()) {
						ConfigElement testElement = iterUnprocessedContent.next();
						if ( _elementId.equals( testElement.get( "elementId" ) )) {
							return testElement;
						}
					}
				}	
			}
			return null;
		}		
			
	}
	
	
	@Override
	public void saveInvalidConfigElementByID(ConfigElementID elementId) {
		// Recovery by ConfigElementID alone is not supported by this manager.
		throw new UnsupportedOperationException();
	}
	
	public ElementRecoveryManager( LoadDirectorImpl loadDirectorImpl ) {
		super();
		_loadDirector = loadDirectorImpl;
	}

	@Override
	public void saveInvalidConfigElement(ConfigElement invalidElement) {
		_recoveryCache.put(invalidElement, new RecoveryId(invalidElement) );
	}

	@Override
	public ConfigElement recoverInvalidConfigElement(ConfigElement invalidElement, ConfigElement.Status minimalStatus) {
		// The version check runs before the cache lookup. A bundle version ending in "I" or
		// "qualifier" throws on every call.
		String toolVersion = ItemPlugin.getDefault().getBundle().getVersion().toString();
		// development builds fail loudly on access to invalid elements
		if ((toolVersion.endsWith( "I" ) || toolVersion.endsWith( "qualifier" ) )) {
			throw new RuntimeException( "ACCESS TO INVALID ELEMENT !!! --> Please send logfile to TOOL DEVELOPMENT. Thanks");
		}
		RecoveryId recoveryId = _recoveryCache.get( invalidElement );
		if ( null != recoveryId ) {
			// The entry is removed before recovering, so each saved element is recovered at most
			// once. A later call for the same element returns null.
			_recoveryCache.remove( invalidElement ); 
			return recoveryId.recover();
		}
		return null;
	}

}
