package com.siemens.fsp.f20.fu20.tmdeditor.model;

import com.siemens.fsp.f20.fu20.core.presentation.adapters.LocalizedEntry;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemModifier;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.LocalizedEntryFactory;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.f20.fu20.tmdeditor.adapters.TMDExtendedReflectiveItemProviderAdapterFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.CommandStackListener;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;

/**
 * Process-wide singleton tracking the tool metadata of the current BDV, its derived caches and the
 * id pool used when new elements are created.
 */
public final class TMDModelHolder {

	private static final class InstanceHolder {

		/**
		 * Holder idiom: the instance, and so its constructor, is created on first getInstance()
		 * call, thread-safe by class initialization.
		 */
		private static final TMDModelHolder INSTANCE = new TMDModelHolder();
	}

	/**
	 * Listener for the tmd editor to observe if the model changed.
	 * 
	 */
	private final class TMDCommandStackListener implements CommandStackListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void commandStackChanged(EventObject event) {
			// Dirty tracking follows the command stack; with no model loaded the event is ignored.
			if ((event.getSource() instanceof BasicCommandStack) && (getModel() != null)) {
				/*
				 * dirty state follows the save-needed state of the command stack.
				 */
				getModel().setDirty(((BasicCommandStack) event.getSource()).isSaveNeeded());
			}
		}

	}

	/**
	 * Logger.
	 */
	private static final Log LOGGER = LogFactory.getLog(TMDEditorPlugin.getDefault(), TMDModelHolder.class);
    private static final String LOG_MSG_CHECK_IDS = ".checkIds: ";

	/** item modifier to register at turia model. */
	private ItemModifier _tmdItemModifier = null;

    private AdapterFactory _adapterFactory;

    public static TMDModelHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

	/** The current BDVEditor instance */
    private BDV _bdvEditor = null;

	/** The element and interface type names. */
	private List<String> _elementAndInterfaceTypes = new ArrayList<String>();
	/** Local cache for the localized entries of properties. */
	private List<LocalizedEntry> _localizedPropertiesCache = new ArrayList<LocalizedEntry>();
	/** Local cache for the localized entries of features. */
	private List<LocalizedEntry> _localizedFeaturesCache = new ArrayList<LocalizedEntry>();
	/** Local cache for the localized entries of non abstract element types. */
	private List<LocalizedEntry> _nonAbstractElementTypesCache = new ArrayList<LocalizedEntry>();
	/** Registered Listeners. */
	private List<ModelListener> _modelListeners = new CopyOnWriteArrayList<ModelListener>();
	/** sorted list of element and interface types. */
	private List<LocalizedEntry> _sortedElementAndInterfaceTypes = new ArrayList<LocalizedEntry>();
	/** bit set for the ids of the current model. */
	private BitSet _usedIds = null;
	
	/** commandstacklistener. */
	private CommandStackListener _commandStackListener = new TMDCommandStackListener();
	/** map for element type name and property name to property. */
	private Map<String, Property> _propertyNameToPropertyMap = new HashMap<String, Property>();

	/**
	 * Order matters: the command stack listener is attached before the first load, and the
	 * ModelHolder listener after it, so later BDV switches reload this holder.
	 */
	private TMDModelHolder() {
		super();

		//
		// Initialize the AdapterFactory and the EditingDomain

		_adapterFactory = new TMDExtendedReflectiveItemProviderAdapterFactory();

		// Without an editing domain there is no command stack, so dirty tracking and flushing on
		// load are skipped.
		if (_adapterFactory instanceof IEditingDomainProvider) {
			((IEditingDomainProvider) _adapterFactory).getEditingDomain().getCommandStack().addCommandStackListener(_commandStackListener);
		}

		final ModelHolder modelHolder = ModelHolder.getInstance();

		final BaseItem baseItem = modelHolder.getBaseItem();
		// Any base item that is not a BDV leaves the holder empty until the next model change
		// event.
		if (baseItem instanceof BDV) {
			loadModel((BDV) baseItem);
		}

		modelHolder.addModelListener(new ModelListener() {
            @Override
            public void modelChanged(ModelEvent evt) {
                // Reloading the same BDV is a no-op inside loadModel, so repeated events are
                // cheap.
                loadModel(modelHolder.getCurrentBDV());
            }

			@Override
            public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {

            }
        });
	}

	public void addModelListener(ModelListener listener) {
		_modelListeners.add(listener);
	}

	/**
	 * Reset and update the local caches.
	 */
	private void updateCaches() {
		if (_bdvEditor != null) {
		    BDVResourceManager resourceManager = _bdvEditor.getResourceManager();
			final List<EOIType> configEoiTypes = _bdvEditor.getConfigMetadata().getEOITypes();
			// Both lists are rebuilt rather than cleared, so lists handed out earlier by the
			// getters keep their old content.
			_sortedElementAndInterfaceTypes = new ArrayList<LocalizedEntry>(configEoiTypes.size());
			_elementAndInterfaceTypes = new ArrayList<String>(configEoiTypes.size());
			for (EOIType eoiType : configEoiTypes) {
				LocalizedEntry entry = LocalizedEntryFactory.createEOITypeLocalizedEntry(eoiType, resourceManager);
				// Entries that compare equal are kept only once in the sorted list, while the
				// plain name list keeps every type name.
				if (!_sortedElementAndInterfaceTypes.contains(entry)) {
					_sortedElementAndInterfaceTypes.add(entry);
				}
				_elementAndInterfaceTypes.add(eoiType.getTypeName());
			}
			// Sorting relies on LocalizedEntry's natural order.
			Collections.sort(_sortedElementAndInterfaceTypes);

			// The boolean selects properties (true) versus all features (false) for the same
			// types.
			_localizedPropertiesCache = TMDModelUtils.prepareLocalizedFeatures(configEoiTypes, resourceManager, true);
			_localizedFeaturesCache = TMDModelUtils.prepareLocalizedFeatures(configEoiTypes, resourceManager, false);
			
			_nonAbstractElementTypesCache = prepareNonAbstractElementTypes(_bdvEditor.getConfigMetadata().getElementTypes());
		}
	}

	/**
	 * Prepare the localized entries for non abstract element types.
	 * 
	 * @param elementTypes
	 *            The element types.
	 * @return Localized entries of element types, which are not abstract ;-)
	 */
	private List<LocalizedEntry> prepareNonAbstractElementTypes(List<ElementType> elementTypes) {
		List<LocalizedEntry> result = new ArrayList<LocalizedEntry>();
		for (ElementType elementType : elementTypes) {
			if (!elementType.isAbstract()) {
				// Uses the current resource manager, so this must run after _bdvEditor is set.
				final LocalizedEntry entry = LocalizedEntryFactory.createEOITypeLocalizedEntry(elementType, getResourceManager());
				if (!result.contains(entry)) {
					result.add(entry);
				}
			}
		}

		Collections.sort(result);
		return result;
	}

	/**
	 * Fire that model changed.
	 * 
	 * @param evt
	 *            The model event.
	 */
	private void fireModelChanged(ModelEvent evt) {
		// The listener list is copy-on-write, so listeners may add or remove themselves while
		// being notified.
		for (ModelListener listener : _modelListeners) {
			listener.modelChanged(evt);
		}
	}

	/**
	 * Returns the AdapterFactory
	 * 
	 * @return the AdapterFactory
	 */
	public AdapterFactory getAdapterFactory() {
		return _adapterFactory;
	}

	/**
	 * Return the configmetadata of the bdv file.
	 * 
	 * @return The configmetadata of the current bdv.
	 */
	public ConfigMetadata getConfigMetadata() {
		// Returns null when no BDV is loaded, like the other BDV-backed getters here.
		return _bdvEditor != null ? _bdvEditor.getConfigMetadata() : null;
	}

	/**
	 * Returns the EditingDomain
	 * 
	 * @return the EditingDomain
	 */
	public EditingDomain getDomain() {
        return _adapterFactory instanceof IEditingDomainProvider ? ((IEditingDomainProvider) _adapterFactory).getEditingDomain() : null;
    }

	/**
	 * Return the element and interface types.
	 * 
	 * @return the elementAndInterfaceTypes
	 */
	public List<String> getElementAndInterfaceTypes() {
		return _elementAndInterfaceTypes;
	}

	/**
	 * Return the tool metadata of the current bdv and fill the caches if they are empty.
	 * 
	 * @return the model as TmdRoot
	 */
	public TmdRoot getModel() {
		TmdRoot tmdRoot = null;
        tmdRoot = _bdvEditor != null ? _bdvEditor.getToolMetadata() : null;
        
        // Lazily rebuilds caches when the type name list is still empty, e.g. if metadata had no
        // types at load time; then it recomputes on every call.
        if (_bdvEditor != null && (_elementAndInterfaceTypes == null || _elementAndInterfaceTypes.isEmpty())) {
        	updateCaches();
        }

		return tmdRoot;
	}

	/** 
	 * @return Returns the elementTemplates. 
	 */
	public ConfigElement getElementTemplates() {
        if (_bdvEditor != null) {
            return _bdvEditor.getElementTemplates();
        }
        return null;
    }

	/** 
	 * @return Returns the panelTemplates. 
	 */
	public ConfigElement getPanelTemplates() {
        if (_bdvEditor != null) {
            return _bdvEditor.getPanelTemplates();
        }
        return null;
    }

	/**
	 * Get a free id for the current model. If startindex is greater than the model id, the free id
	 * is searched beginning with startindex. The start index must be greater than 0.
	 * 
	 * @param startIndex
	 *            The start index, must be greater than 0
	 * @return A free Id or -1 if can't find a free id.
	 */
	public int getFreeId(int startIndex) {
		// Stays -1 only when no model is loaded.
		int freeId = -1;

		if (getModel() != null) {
			// Rebuilds the used-id set from scratch from the whole model tree, root id included,
			// discarding ids reserved by earlier getFreeChildId calls.
			_usedIds = new BitSet();

			_usedIds.set(getModel().getId());

			final TreeIterator iterator = getModel().eAllContents();

			while (iterator.hasNext()) {
				final EObject element = (EObject) iterator.next();

				if (element instanceof TmdElement) {
					final int id = ((TmdElement) element).getId();

					if (!_usedIds.get(id)) {
						_usedIds.set(id);
					}
				}
			}

			// nextClearBit never fails for a non-negative start; e.g. used {0,1,2,5} and start 1
			// gives 3. A negative startIndex throws IndexOutOfBoundsException.
			freeId = _usedIds.nextClearBit(startIndex);
			// Reserves the returned id so a following getFreeChildId does not hand it out again
			// before the element is added.
			_usedIds.set(freeId);
		}

		return freeId;
	}

	/**
	 * Get a free id for the current model. If startindex is greater than the model id, the free id
	 * is searched beginning with startindex. The start index must be greater than 0.
	 * 
	 * @param startIndex
	 *            The start index, must be greater than 0
	 * @return A free Id or -1 if can't find a free id.
	 */
	public int getFreeChildId(int startIndex) {
		int freeId = -1;

		// Reuses the set from the last getFreeId, so several ids can be reserved in a row without
		// rescanning; e.g. used {0..3}, start 1 gives 4, then 5.
		if (_usedIds != null) {
			freeId = _usedIds.nextClearBit(startIndex);
			// so we can call this method multiple times without having getFreeId(int startIndex)
			// called first
			_usedIds.set(freeId);
		}

		// Only reached when no set exists yet, i.e. after a load or before any getFreeId call.
		if (freeId == -1) {
			freeId = getFreeId(startIndex);
		}

		return freeId;
	}

	/**
	 * Returns the Turia resource manager for the loaded configmetadata, the resource manager for
	 * the loaded configmetadata.
	 * 
	 * @return If no configmetadata is loaded, null, otherwise the resourcemanager.
	 */
	public BDVResourceManager getResourceManager() {
		return _bdvEditor != null ? _bdvEditor.getResourceManager() : null;
	}

	/**
	 * Get the sorted element and interface types. All types with added localized entry.
	 * 
	 * @return The sorted element and interface types.
	 */
	public List<LocalizedEntry> getSortedElementAndInterfaceTypes() {
		return _sortedElementAndInterfaceTypes;
	}

	/**
	 * Load the specified model.
	 * 
	 * @param bdv
	 *            The bdv
	 */
	public void loadModel(BDV bdv) {
	    // Loading the current BDV again does nothing: no cache refresh, no flush, no event.
	    if (_bdvEditor != null && _bdvEditor.equals(bdv)) {
	        return;
        }
	    
	    if (_bdvEditor != null) {
	        // The modifier is moved from the old BDV to the new one, so only the current BDV asks
	        // this holder whether saving is needed.
	        _bdvEditor.deregisterItemModifier(getTmdItemModifier());
	    }
	    
	    _bdvEditor = bdv;
	    // Ids reserved for the previous model must not leak into the new one.
	    _usedIds = null;
	    
	    if (_bdvEditor != null) {
	        updateCaches();

	        // Must follow updateCaches, since checkIds walks getModel(); a BDV without tool
	        // metadata would fail here when tracing is enabled.
	        checkIds();
	        
	        // Cached property lookups belong to the old metadata.
	        _propertyNameToPropertyMap.clear();
	        _bdvEditor.registerItemModifier(getTmdItemModifier());
	    }
	    
	    if (getDomain() != null) {
	    	// Undo history of the previous model is dropped on every switch, including switching
	    	// to null.
	    	getDomain().getCommandStack().flush();
	    }

		// Listeners are notified even when the new BDV is null.
		fireModelChanged(new ModelEvent(this));
	}

	/**
	 * Return the allowed values of the specified property. If the property does not exist in the
	 * metadata, this method will return an empty list. If the property has no allowed values, a
	 * empty list will be returned. If the element type is not <code>null</code>, the allowed values
	 * are searched in the properties of this element type, which are defined in the metadata. If no
	 * property found at this element, the global properties are checked for the property name.
	 * 
	 * If the specified element type is <code>null</code> all element properties are checked. If no
	 * property found at the config metadata, an empty list will returned. 
	 * 
	 * @param propertyName the property name.
	 * @param elementTypeName the element type name, can be <code>null</code>.
	 * @return the allowed values of the specified property.
	 */
	public List<String> getPropertyAllowedValues(String propertyName, String elementTypeName) {
		Property property = null;
		// Cache is keyed by element type name and property name, so each element type keeps its
		// own resolved property.
		final String cacheKey = elementTypeName + "\u0000" + propertyName;
		if (_propertyNameToPropertyMap.containsKey(cacheKey)) {
			property = _propertyNameToPropertyMap.get(cacheKey);
		} else {
			// Assumes a loaded BDV; with none this throws NullPointerException on a cache miss.
			ConfigMetadata configMetadata = _bdvEditor.getConfigMetadata();
			if (elementTypeName != null) {
				EOIType type = configMetadata.getEOIType(elementTypeName);
				if (type != null) {
					property = type.getProperty(propertyName);
				}
			}
			
			if (property == null) {
				// Fallback takes the first type, in metadata order, whose feature of that name is
				// a property.
				for (EOIType type : configMetadata.getEOITypes()) {
					Feature feature = type.getFeature(propertyName);
					if (feature instanceof Property) {
						property = (Property) feature;
						break;
					}
				}
			}
			
			if (property != null) {
				_propertyNameToPropertyMap.put(cacheKey, property);
			}
		}
		
		List<String> allowedValues = new LinkedList<String>();
		if (property != null) {
			DataType dataType = property.getDataType();
			List<EnumValue> list = null;
			if (dataType instanceof EnumType) {
				list = ((EnumType) dataType).getEnumValues();
			}
			// If a type is both, the EnumLikeBaseType values win since this check runs second.
			if (dataType instanceof EnumLikeBaseType) {
				list = ((EnumLikeBaseType) dataType).getEnumValues();
			}
			if (list != null) {
				for (EnumValue enumValue : list) {
					allowedValues.add(enumValue.getName());
				}
				
				return allowedValues;
			}
		}
		
		return allowedValues;
	}

	/**
	 * Remove the registered model listener.
	 * 
	 * @param listener
	 *            Listener for the model events.
	 */
	public void removeModelListener(ModelListener listener) {
		_modelListeners.remove(listener);
	}

	/**
	 * Do an trace debug check for the ids of the model. All elements sharing the same id are
	 * shown.
	 * 
	 */
	public void checkIds() {
		// The whole scan, including grouping, only runs when trace logging is on.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(LOG_MSG_CHECK_IDS + "***** START CHECK *****");
			final Map<String, List<TmdElement>> idMap = new HashMap<String, List<TmdElement>>();
			addElementToMap(getModel(), idMap);

			// Like getFreeId, the root is added separately because eAllContents excludes it.
			TreeIterator iterator = getModel().eAllContents();

			while (iterator.hasNext()) {
				final EObject element = (EObject) iterator.next();
				addElementToMap(element, idMap);
			}

			// Check the map
			for (Map.Entry<String, List<TmdElement>> idEntry : idMap.entrySet()) {
				if (idEntry.getValue().size() > 1) {
					LOGGER.trace(LOG_MSG_CHECK_IDS + "<" + idEntry.getKey() + ">," + " #of: <" + idEntry.getValue().size()
							+ ">:");
					for (TmdElement tmdElement : idEntry.getValue()) {
						LOGGER.trace(LOG_MSG_CHECK_IDS + "/t" + tmdElement);
					}
					LOGGER.trace(".checkIds");
				}
			}

			LOGGER.trace(LOG_MSG_CHECK_IDS + "***** CHECK FINISHED *****");
		}
	}

	/**
	 * Add the element to the map by id.
	 * 
	 * @param elementToAdd
	 *            The element to add to the map
	 * @param map
	 *            The map with elements sorted by id.
	 * @return The updated map
	 */
	private Map<String, List<TmdElement>> addElementToMap(EObject elementToAdd, Map<String, List<TmdElement>> map) {
		if (elementToAdd instanceof TmdElement) {
			// Ids are keyed as strings; elements with equal ids share one list, and only lists
			// longer than one get logged.
			final String id = String.valueOf(((TmdElement) elementToAdd).getId());
			List<TmdElement> elements = null;
			if (map.containsKey(id)) {
				elements = map.get(id);
			} else {
				elements = new ArrayList<TmdElement>();
				map.put(id, elements);
			}
			elements.add((TmdElement) elementToAdd);
		}

		return map;
	}
	
	/**
	 * @return the _localizedPropertiesCache
	 */
	public List<LocalizedEntry> getLocalizedPropertiesCache() {
		return _localizedPropertiesCache;
	}
	
	/**
	 * @return the _localizedFeaturesCache
	 */
	public List<LocalizedEntry> getLocalizedFeaturesCache() {
		return _localizedFeaturesCache;
	}
	
	/**
	 * @return the _nonAbstractElementTypesCache
	 */
	public List<LocalizedEntry> getNonAbstractElementTypesCache() {
		return _nonAbstractElementTypesCache;
	}
	
	/**
     * Returns instance of the ItemModifier with the method isSaveNeeded(),
     * which is needed for the save process.
     * 
     * @return the ItemModifier(_tmdItemModifier)
     */
    protected ItemModifier getTmdItemModifier() {
		if (_tmdItemModifier == null) {
			_tmdItemModifier = new ItemModifier() {

				@Override
				public boolean isSaveNeeded(BaseItem item) {
					// Assumes an editing domain exists; the modifier is only registered in
					// loadModel, and returns false for stacks that are not BasicCommandStack.
					if (getDomain().getCommandStack() instanceof BasicCommandStack
							&& ((BasicCommandStack) getDomain().getCommandStack())
									.isSaveNeeded()) {
						return true;
					} else {
						return false;
					}
				}
			};
		}
		return _tmdItemModifier;
    }
    
    /**
     * @return A list of all sorted not abstract element types.
     */
    public List<String> getSortedNotAbstractElementTypes() {
        // Keeps the sorted order of the cached list and drops interface types, for which
        // getElementType returns null; needs loaded metadata.
        ConfigMetadata cmd = getInstance().getConfigMetadata();
        List<String> result = new ArrayList<String>();
        for (Iterator<LocalizedEntry> iterator = getSortedElementAndInterfaceTypes().iterator(); iterator.hasNext();) {
            LocalizedEntry entry = iterator.next();
            String typeName = entry.getKey();
            ElementType elementType = cmd.getElementType(typeName);
            if (elementType != null && !elementType.isAbstract()) {
                result.add(typeName);
            }
        }
        return result;
    }
    
    /**
     * @return A list of all sorted element types.
     */
    public List<String> getSortedElementTypes() {
        // Same filtering as above but keeps abstract element types too.
        ConfigMetadata cmd = getInstance().getConfigMetadata();
        List<String> result = new ArrayList<String>();
        for (Iterator<LocalizedEntry> iterator = getSortedElementAndInterfaceTypes().iterator(); iterator.hasNext();) {
            LocalizedEntry entry = iterator.next();
            String typeName = entry.getKey();
            ElementType elementType = cmd.getElementType(typeName);
            if (elementType != null) {
                result.add(typeName);
            }
        }
        return result;
    }
	
}
