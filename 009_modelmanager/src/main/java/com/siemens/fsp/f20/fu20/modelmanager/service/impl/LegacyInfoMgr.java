package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.LegacyInfoService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggableVersion;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

/**
 * Keeps two views in step: panel id -> (ElementId -> legacy id) and legacy id -> sorted
 * ElementIds. Every change must update both.
 */
final class LegacyInfoMgr extends ServiceBase implements LegacyInfoService, PropertyChangeListener, Taggable {

	/**
	 *  Log used by this class
	 */
	private static final Log logger = LogFactory.getLog(ModelManagerPlugin.getDefault(), LegacyInfoMgr.class);

	/**
	 * Collection of ConfigElement PROPERTY names this manager listens to.
	 */
	private static final String[] PROPERTIES_TO_LISTEN = { "elementId", "legacyId" };

	private static final int VERSION = 100000;

	LegacyInfoMgr(ModelManager aMaster) {
		super(aMaster);
	}

	@Override
	public Collection<String> getLegacyIDs(ConfigElement panel) {
		Collection<String> res = new ArrayList<>();
		Assert.isTrue(panel != null && panel.isInstanceOf("PanelInterface"));
		// Lookup is per panel, so the result is every legacy id registered under this panel's id.
		Integer pid = ((ElementId) panel.get("elementId")).getPanelId();
		Map<ElementId, String> panelIds = _panelLegacyIds.get(pid);
		if (panelIds != null) {
			res.addAll(panelIds.values());
		}
		return res;
	}

	@Override
	public void save(OutputStream os) throws ModelManagerException {
		TaggedOutputStream tos = new TaggedOutputStream(os);
		try {
			tos.writeTaggable(this);
			_isModified = false;
		} catch (TagException e) {
			logger.error(".save(): failed to write data: ", e);
			throw new ModelManagerException(e);
		} finally {
			tos.close();
		}
	}

	@Override
	public String getItemName() {
		return "LegacyInfoMgr";
	}

	@Override
	public boolean isDirty() {
		return _isModified;
	}

	@Override
	public void loadFromTaggedStream(TaggedInputStream is) throws TagException {
		TaggableVersion version = new TaggableVersion();
		is.readTaggable(version);
		// Older or equal stream versions are accepted; only newer ones are rejected.
		if (version.getVersion() > VERSION) {
			throw TagException.createIncompatibleVersionException(getTagSignature(), version.getVersion(), VERSION);
		}
		// The signature follows the version, matching pushTagSignature in saveToTaggedStream.
		is.validateTag(getTagSignature());
		reset();
		for (int size = is.readInt(); size > 0; size--) {
			String lid = is.readString();
			// Element ids are stored as strings and parsed again here.
			ElementId eid = new ElementId(is.readString());
			if (!isValidLegacyId(lid) || ElementId.DEFAULT_VALUE.equals(eid)) {
				logger.error(String.format(".loadFromTaggedStream(): invalid combination of Legacy ID and Element ID read (%s-> %s)", lid,
						eid.toString()));
				continue;
			}
			// A non-null result means the ElementId already had a different legacy id; the new one
			// replaces it and the conflict is logged.
			String oldId = addLegacyId(eid, lid);
			if (oldId != null) {
				logger.error(String.format(".loadFromTaggedStream(): duplicated ElementIds Legacy ID %s matches both %s and %s", lid, eid.toString(),
						oldId));
			}
		}
		_isModified = false;

	}

	@Override
	public void saveToTaggedStream(TaggedOutputStream os) throws TagException {
		os.writeTaggable(new TaggableVersion(VERSION));
		os.pushTagSignature(getTagSignature());
		// The total entry count across all panels is written first, since the loader reads one
		// flat list.
		int n = 0;
		for (Map<ElementId, String> panelEntry : _panelLegacyIds.values()) {
			n += panelEntry.size();
		}
		os.writeInt(n);
		for (Map<ElementId, String> panelEntry : _panelLegacyIds.values()) {
			for (Map.Entry<ElementId, String> entry : panelEntry.entrySet()) {
				// Each pair is written legacy id first, then ElementId, the order the loader reads
				// them.
				os.writeString(entry.getValue());
				os.writeString(entry.getKey().toString());
			}
		}
		_isModified = false;
	}

	@Override
	public String getTagSignature() {
		return "LIMR";
	}

	@Override
	public String[] getRelevantProperties() {
		return PROPERTIES_TO_LISTEN;
	}

	@Override
	public void onPropertyChanged(ConfigElement element, Property property, Object oldValue, Object newValue, Notification notification) {
		// An elementId change re-keys the element's existing legacy id, using its first legacyInfo
		// child.
		if ("elementId".equals(property.getName())) {
			List<ConfigElement> legacyInfo = element.getChildren("legacyInfo");
			if (legacyInfo == null || legacyInfo.isEmpty()) {
				return;
			}
			onElementIdChanged((ElementId) oldValue, (ElementId) newValue, legacyInfo.get(0).get("legacyId"));
			return;
		}
		if (!"LegacyInfoElem".equals(element.getElementType().getTypeName())) {
			return;
		}
		ConfigElement parent = element.getParent();
		// A detached LegacyInfo is handled only for a removal (newValue null), taking the notifier
		// as the owner.
		if (parent == null) {
			Object notifier = notification.getNotifier();
			if (!(notifier instanceof ConfigElement) || newValue != null) {
				return;
			}
			parent = (ConfigElement) notifier;
		}
		onLegacyIdChanged((ElementId) parent.get("elementId"), oldValue, newValue);
	}

	@Override
	public Collection<ElementId> getByLegacyId(String legacyId) {
		if (isValidLegacyId(legacyId)) {
			SortedSet<ElementId> res = _reverseLookupTable.get(legacyId);
			if (res != null) {
				// Returns a copy so callers can't change the internal set.
				return new TreeSet<>(res);
			}
		}
		return Collections.emptySet();
	}

	@Override
	public void clean() {
		// The order is the reverse of ExternalReferenceMgr: base clean runs first, then the maps
		// are cleared.
		super.clean();
		reset();
	}

	@Override
	protected void reset() {
		super.reset();
		for (Map<ElementId, String> m : _panelLegacyIds.values()) {
			m.clear();
		}
		_panelLegacyIds.clear();
		for (SortedSet<ElementId> t : _reverseLookupTable.values()) {
			t.clear();
		}
		_reverseLookupTable.clear();
		_isModified = true;
	}

	//--------------------------------------------------------
	// Inter-Service Visibility
	//--------------------------------------------------------
	@Override
	protected void loadFromModel(ConfigElement root) throws ModelManagerException {
		for (ConfigElement e : root.getChildren()) {
			if (e.getStatus() != ConfigElement.Status.READ_WRITABLE) {
				throw ModelManagerException.createModelNotLoadedError(e);
			}
			recoverByReadingPanel(e);
		}
	}

	@Override
	protected void loadFromStream(InputStream is) throws ModelManagerException {
		TaggedInputStream tis = new TaggedInputStream(is);
		try {
			tis.readTaggable(this);
		} catch (TagException e) {
			logger.error(new StringBuilder(".loadFromStream(): failed to read from stream: ").append(e).toString());
			throw new ModelManagerException(e);
		} finally {
			tis.close();
		}
	}

	@Override
	protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException {
		for (ConfigElement e : panel.getElementsOfElementType(panel.getConfigMetadata().getElementType("LegacyInfoElem"))) {
			Object lid = e.get("legacyId");
			if (!isValidLegacyId(lid)) {
				continue; //--> Legacy ID not set
			}
			// Assumes every LegacyInfo element has a parent.
			ElementId eid = (ElementId) e.getParent().get("elementId");
			if (eid == null) {
				continue; //--> Element ID not set
			}
			addLegacyId(eid, lid);
			_isModified = true;
		}
	}

	//--------------------------------------------------------
	// Inner methods
	//--------------------------------------------------------

	/**
	 * Handles a change of the Element ID of an element carrying a Legacy Info item; action is conditional as follows:
	 * <pre>
	 * - Old element is different than null and not set to Default Value
	 * -- Remove previous mapping
	 * - New element is different than null and not set to Default Value
	 * -- Add new mapping
	 * </pre>
	 * @param oldId Element ID value before the notification
	 * @param newId Element ID value set after the notification
	 * @param legacyId Legacy ID of the element
	 */
	private void onElementIdChanged(ElementId oldId, ElementId newId, Object legacyId) {
		if (!isValidLegacyId(legacyId)) {
			return;
		}
		if (oldId != null && !ElementId.DEFAULT_VALUE.equals(oldId)) {
			removeLegacyId(oldId);
		}
		if (newId != null && !ElementId.DEFAULT_VALUE.equals(newId)) {
			addLegacyId(newId, legacyId);
		}
	}

	/**
	 * Handles a change of the Legacy ID in a Legacy Info item; execution model is conditional as follows:
	 * <pre>
	 * - Parent Element ID is different than null and not set to Default Value
	 * -- If old value is valid
	 * --- Remove previous mapping
	 * -- If new value is valid
	 * --- Add new mapping
	 * </pre>
	 * @param eid Element ID of the element containing the Legacy Info item
	 * @param oldValue Legacy ID value before the notification
	 * @param newValue Legacy ID value set after the notification
	 */
	private void onLegacyIdChanged(ElementId eid, Object oldValue, Object newValue) {
		if (eid == null || ElementId.DEFAULT_VALUE.equals(eid)) {
			return;
		}
		if (isValidLegacyId(oldValue)) {
			removeLegacyId(eid);
		}
		if (isValidLegacyId(newValue)) {
			addLegacyId(eid, newValue);
		}
	}

	/**
	 * Little coding tour to factorize check on valid legacy Id
	 * @param lid legacy info to be checked
	 * @return validity flag
	 */
	private static boolean isValidLegacyId(Object lid) {
		// Accepts only a non-empty String; any other non-null type causes a ClassCastException.
		return (lid != null && !((String) lid).isEmpty());
	}

	/**
	 * Using the passed tuples, dumps the relation between the Element ID and a matching Legacy Information item, both in direct and in reverse
	 * structures
	 *
	 * @param eid Element ID to put as source element (must be valid!)
	 * @param lid Associated Legacy Information item (must be valid!)
	 * @return Possibly the old Legacy ID found for the Element ID; null if the mount was fresh (no overwrite)
	 */
	private String addLegacyId(ElementId eid, Object lid) {
		// Panel id chooses the outer bucket; for example, ids from the same panel share one inner
		// map.
		Integer pid = eid.getPanelId();
		String strLid = lid.toString();
		Map<ElementId, String> panelMap = _panelLegacyIds.get(pid);
		String oldId = null;
		if (panelMap == null) {
			panelMap = new HashMap<>();
			_panelLegacyIds.put(pid, panelMap);
		} else {
			oldId = panelMap.get(eid);
			// Setting the same legacy id again returns early and leaves the dirty flag unchanged.
			if (strLid.equals(oldId)) {
				return oldId; //--> no change detected on old pairs
			}
			if (oldId != null) {
				//--> remove trace into reverse map; the old entry is replaced below
				removeReverseLookupPair(oldId, eid);
			}
		}
		//--> anyway we can proceed saving the new mapping
		panelMap.put(eid, strLid);
		SortedSet<ElementId> eltIds = _reverseLookupTable.get(strLid);
		if (eltIds == null) {
			eltIds = new TreeSet<>();
			_reverseLookupTable.put(strLid, eltIds);
		}
		eltIds.add(eid);
		_isModified = true;
		return oldId;
	}

	/**
	 * Using the element ID reference passed, deletes the relation persisted in memory.
	 *
	 * @param eid Element ID to be used as reference
	 */
	private void removeLegacyId(ElementId eid) {
		// Default or null ids are never stored, so there is nothing to remove.
		if (eid == null || ElementId.DEFAULT_VALUE.equals(eid)) {
			return;
		}
		Map<ElementId, String> panelMap = _panelLegacyIds.get(eid.getPanelId());
		if (panelMap != null) {
			String oldLid = panelMap.remove(eid);
			if (oldLid != null) {
				removeReverseLookupPair(oldLid, eid);
				_isModified = true;
			}
		}
	}

	/**
	 * Removes in the reverse map the counterpart element ID existing for a Legacy Information item.
	 *
	 * @param lid Legacy Information to remove
	 * @param eid Element ID to remove from bucket
	 */
	private void removeReverseLookupPair(String lid, ElementId eid) {
		SortedSet<ElementId> eltIds = _reverseLookupTable.get(lid);
		if (eltIds != null) {
			eltIds.remove(eid);
			// An emptied bucket is dropped, so getByLegacyId never returns an empty stored set.
			if (eltIds.isEmpty()) {
				_reverseLookupTable.remove(lid);
			}
		}
	}

	//--------------------------------------------------------
	// Internal Attributes
	//--------------------------------------------------------
	/**
	 * True when the Legacy Information Manager storage was modified since last saving operation
	 */
	private boolean _isModified = true;

	/**
	 * Map of map: F(Panel ID) -> F(ElementId - Legacy Info)
	 */
	private Map<Integer, Map<ElementId, String>> _panelLegacyIds = new HashMap<>();

	/**
	 * Reverse map to support efficient search of element ID by matching Legacy Info item
	 */
	private Map<String, SortedSet<ElementId>> _reverseLookupTable = new HashMap<>();
}
