package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.TagExceptionResourceKeys;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggableVersion;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EEnumLiteral;

abstract class AbstractEventCatMgr extends ServiceBase 
implements Taggable, PropertyChangeListener, ReferenceChangeListener{

	/**
	 * The logger is bound to the plugin instance at class load, so this class must not be loaded
	 * before the plugin exists.
	 */
	private static final Log logger = LogFactory.getLog(ModelManagerPlugin.getDefault(), AbstractEventCatMgr.class);

	private static final String[] RELEVANT_REFERENCES = {"incidentCauses"};

	/**
	 * Event data per source element id; both this map and the disabled set are written to and read
	 * from the tagged stream.
	 */
	private Map<ElementId, AbstractEventData> _dataMap = new HashMap<ElementId, AbstractEventData>();
	private Set<ElementId> _disabledSources = new HashSet<ElementId>();
	private boolean _isModified = false;

	protected abstract int getVersion();
	protected abstract AbstractEventData getNewEventData();
	
	AbstractEventCatMgr(ModelManager master) {
		super(master);
	}
	
	@Override
	protected void reset() {
		for(final AbstractEventData data: _dataMap.values()) {
			data.reset();
		}
		_dataMap.clear();
		_disabledSources.clear();
		_isModified = false;
		
	}

	
	/**
	 * Check the validity of an ElementId object.
	 * Valid is only the id with
	 * - host id within 0..255
	 * - sequence number of at least 1
	 * @param eltid the id to check
	 * @return <code>true</code> if the id is valid
	 */
	static boolean isValidElementId(final ElementId eltid) {
		// Accepts only host ids 0 to 255 and sequence numbers of at least 1, so a null id or a
		// default zero sequence is rejected.
		if(eltid == null)
			return false;
		int i = eltid.getHostId();
		if(i < 0 || i > 255)
			return false;
		i = eltid.getSequenceNbr();
		if(i < 1)
			return false;
		return true;
	}
	
	static ElementId getElementIdSafely(final ConfigElement elt) {
		if(elt == null || elt.isProxy())
			return null;
		return (ElementId) elt.get("elementId");
	}
	
	
	@Override
	public void loadFromTaggedStream(final TaggedInputStream is) throws TagException {
		TaggableVersion version = new TaggableVersion();
		is.readTaggable(version);
		// Older or equal stored versions are accepted; only a newer stored version than this class
		// supports is refused.
		if(version.getVersion() > this.getVersion()) {
			throw TagException.createIncompatibleVersionException(
					this.getTagSignature(), 
					version.getVersion(), this.getVersion());
		}
		// State is cleared only after the version check passes, so an incompatible stream leaves
		// the current data untouched.
		this.reset();
		int size = is.readInt();
		
		// The data is read before the id is checked so the stream stays positioned on the next
		// entry; an invalid or repeated id aborts the load.
		while(size-- > 0) {
			ElementId eltid = is.readElementId();
			AbstractEventData data = this.getNewEventData();
			is.readTaggable(data);
			if(!isValidElementId(eltid))
				throw new TagException(TagExceptionResourceKeys.E_INVALID_VALUE);
			if(_dataMap.put(eltid, data) != null)
				throw new TagException(TagExceptionResourceKeys.E_DUPLICATED_DATA);
		}
		
		// Must match the signature pushed in saveToTaggedStream between the two sections.
		is.validateTag("ESDS");
		size = is.readInt();
		// Duplicate disabled ids are silently merged by the set.
		while(size-- > 0) {
			ElementId eltid = is.readElementId();
			if(!isValidElementId(eltid))
				throw new TagException(TagExceptionResourceKeys.E_INVALID_VALUE);
			_disabledSources.add(eltid);
		} 
	}

	@Override
	public void saveToTaggedStream(final TaggedOutputStream os)	throws TagException {
		// The write order here (version, data count and entries, ESDS signature, disabled ids)
		// must match loadFromTaggedStream.
		os.writeTaggable(new TaggableVersion(this.getVersion()));
		os.writeInt(_dataMap.size());
		for(final Entry<ElementId, AbstractEventData> entry : _dataMap.entrySet()) {
			os.writeElementId(entry.getKey());
			os.writeTaggable(entry.getValue());
		}
		os.pushTagSignature("ESDS");
		os.writeInt(_disabledSources.size());
		for(final ElementId eltid : _disabledSources) {
			os.writeElementId(eltid);
		}
	}

	@Override
	public String[] getRelevantReferences() {
		return RELEVANT_REFERENCES;
	}

	/**
	 * Reacts on a change of a relevant reference of the given element.
	 * If the reference gets a value, the incident children are scanned: if the element
	 * becomes hidden, the categories of its children are removed and the element is
	 * marked as disabled; if it becomes visible again, the categories are restored.
	 * If the reference is cleared, the element is no longer marked as disabled.
	 */
	@Override
	public void onReferenceChanged(final ConfigElement element,	final Reference reference, final Notification notification) {
        Object newValue = notification.getNewValue();
        // The id is read without checking whether the element is a proxy, unlike
        // getElementIdSafely.
        ElementId eid = (ElementId) element.get("elementId");
        if(!isValidElementId(eid))
        	return;
        if(newValue != null) {
        	// The first incident child decides the direction; all following incident children get
        	// the same treatment.
        	int phase = 0; // = 2 if add categories from metadata, = 1 if remove
    		ConfigMetadata metadata = element.getConfigMetadata();
        	for(final ConfigElement child : element.getChildren()) {
        		phase = processChild(eid, phase, metadata, child);
        		// -1 means the element's disabled state already matches, so nothing is changed.
        		if(phase == -1)
            		break;
        	}
        }
        else {
        	_disabledSources.remove(eid);
        }
	}

	/**
	 * Returns the new phase: 1 to remove categories, 2 to add them, or -1 to stop. Children that
	 * are not incidents leave the phase unchanged.
	 */
	private int processChild(final ElementId eid, int phase,
			final ConfigMetadata metadata, final ConfigElement child) {
		if(!child.isInstanceOf("IncidentElem")) //$NON-NLS-1$
			return phase;
		switch(phase) {
		case 0: // looking for is or has been disabled
			if(getModelManager().isIncidentHidden(child)) {
				// The element is already marked disabled, so removing its categories again would
				// count them twice.
				if(_disabledSources.contains(eid))
					return -1;
				this.removeElementCategory(child, metadata);
				_disabledSources.add(eid);
				phase = 1;
			}
			else {
				// The element is visible and was never disabled, so there is nothing to restore.
				if(!_disabledSources.contains(eid))
					return -1;
				this.addElementCategory(child, metadata);
				phase = 2;
			}
			break;
		case 1:
			this.removeElementCategory(child, metadata);
			break;
		case 2:
			this.addElementCategory(child, metadata);
			break;
		default:
			break;
		}
		return phase;
	}

	/**
	 * Returns <code>true</code> if any data have been loaded or changed;
	 * <code>false</code> otherwise.
	 * Initially <code>false</code>. 
	 */
    @Override
    public boolean isDirty() {
        return _isModified;
    }
    
    /**
     * Removes all the data
     */
    @Override
    public void clean() {
    	this.reset();
        super.clean();
    } 

    @Override
	public void save(OutputStream os) throws ModelManagerException {
		TaggedOutputStream tos = new TaggedOutputStream(os);
		try {
			tos.writeTaggable(this);
			// The modified flag is cleared only after a successful write; a failed write leaves it
			// set.
			_isModified = false;
		} catch (TagException e) {
			logger.error(".save(): failed to save data to stream: " + e.getMessage()); //$NON-NLS-1$
			throw new ModelManagerException(e);
		} finally {
			// Closed in all cases, including after a TagException.
			tos.close();
		}
	}

    @Override
	protected void loadFromStream(final InputStream is) throws ModelManagerException {
		TaggedInputStream tis = new TaggedInputStream(is);
		try {
			tis.readTaggable(this);
			_isModified = false;
		} catch (TagException e) {
			logger.error(".loadFromStream(): failed to load data from stream: " + e.getMessage()); //$NON-NLS-1$
			throw new ModelManagerException(e);
		} finally {
			tis.close();
		}
	}

	protected boolean isIncidentEnabled(final ConfigElement element) {
		Boolean res = (Boolean) element.get("enabled"); //$NON-NLS-1$
		if(res != null && res) {
			return true;
		}
		return false;
	}

	/**
	 * Replaces the old category of the element by the new one; either may be <code>null</code>.
	 */
	protected abstract void changeEventCategory(ConfigElement element, EventCategory oldCategory, EventCategory newCategory);

	protected void addElementCategory(final ConfigElement element, final ConfigMetadata metadata) {
		// Disabled incidents never contributed a category, so they are skipped both when adding
		// and when removing to keep the counts balanced.
		if(!isIncidentEnabled(element))
			return;
		EventCategory cat = getEventCategory(element, metadata);
		if(cat == null)
			return;
		changeEventCategory(element, null, cat);
	}
	
	protected void removeElementCategory(final ConfigElement element, final ConfigMetadata metadata) {
		if(!isIncidentEnabled(element))
			return;
		EventCategory cat = getEventCategory(element, metadata);
		if(cat == null)
			return;
		changeEventCategory(element, cat, null);
	}
	
	protected AbstractEventData getEventData(final ElementId eid) {
		return _dataMap.get(eid);
	}
	
	protected AbstractEventData putEventData(final ElementId eid, final AbstractEventData data) {
		return _dataMap.put(eid, data);
	}
	
	protected void putAllEventData(final Map<ElementId, AbstractEventData> map) {
		_dataMap.putAll(map);
	}
	
	protected AbstractEventData removeEventData(ElementId eid) {
		return _dataMap.remove(eid);
	}
	
	/**
	 * Returns a set view of the mappings contained in this map.
	 * @return a set view of the mappings contained in this map
	 */
	protected Set<Entry<ElementId, AbstractEventData>> getEventDataEntries() {
		// A live view; changes through it affect the stored data directly.
		return _dataMap.entrySet();
	}
	
	/**
	 * Returns a collection view of the values contained in this map.
	 * @return a collection view of the values contained in this map.
	 */
	protected Collection<AbstractEventData> getEventDataValues() {
		return _dataMap.values();
	}
	
	protected boolean isSourceIdDisabled(final ElementId id) {
		return _disabledSources.contains(id);
	}

	protected void addDisabledId(final ElementId id) {
		_disabledSources.add(id);
	}
	
	protected void setModified(final boolean bModified) {
		_isModified = bModified;
	}
	
	protected static EventCategory getEventCategory(final ConfigElement elt, final ConfigMetadata metadata) {
		EEnumLiteral eventCatLiteral = (EEnumLiteral) elt.get("eventCategory"); //$NON-NLS-1$
		if(eventCatLiteral != null) {
			return metadata.getEventCategory(eventCatLiteral.getName());
		}
		return null;
	}
}
