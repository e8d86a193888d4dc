package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ExternalReferenceService;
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
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

/**
 * It is a container of the 2-level HashMaps storing external references on three levels:
 * External value ->External Name ->SortedSet of ElementId
 * Reading the structure:
 * External value:
 * SOMEEXEMPLATYEREFERENCEVALUE
 *    +
 *    +----->External name: Errorcode
 *           |
 *           |
 *           +---->SortedSet of referencing ElementId:
 *                         +200001
 *                         +200004
 *                         +200010
 *    +
 *    +----->External name: NotAnybodyFault
 *           |
 *           +---->SortedSet of referencing ElementId:
 *                         +300001
 *                         +300020
 */
final class ExternalReferenceMgr extends ServiceBase implements ExternalReferenceService, ModelChangeListener, Taggable {

	/**
	 * Each constant resolves its handler by reflection, so adding, removing or renaming a constant
	 * must keep a matching private method taking (String, String, ElementId).
	 */
	private enum Reference {
		ADD("addReference"), REMOVE("removeReference");

		/**
		 * Internal reference to one of the methods: ExternalReferenceManager.addReference / ExternalReferenceManager.removeReference
		 */
		private Method _method = null;

		/**
		 * Internal class constructor.
		 * @param methodName name of method that performs the registration (ADD) or the de-registration (REMOVE) of a reference
		 */
		private Reference(String methodName) {
			try {
				// The parameter types must match addReference/removeReference exactly; if the
				// lookup fails, _method stays null and processSingleReference will throw a
				// NullPointerException on invoke.
				_method = ExternalReferenceMgr.class.getDeclaredMethod(methodName, String.class, String.class, ElementId.class);
			} catch (NoSuchMethodException | SecurityException t) {
				// logger is a static field declared after this enum; this line runs only when a
				// constant is first used, after the outer class has initialised logger.
				logger.error(".<init>: Failed to initialize add-/remove- reference methods: ", t);
			}
		}

		/**
		 * Getter for generated implementing method.
		 * 
		 * @return Appropriate implementing method (specified by enumeration value) generated with reflection at class construction time.
		 */
		Method getImplementingMethod() {
			return _method;
		}
	};

	/**
	 * Stream versions must match exactly: any other stored version is rejected on load rather than
	 * migrated.
	 */
	private static final int VERSION = 100000;

	/**
	 *  Log used by this class
	 */
	private static final Log logger = LogFactory.getLog(ModelManagerPlugin.getDefault(), ExternalReferenceMgr.class);

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void save(OutputStream os) throws ModelManagerException {
		// The stream is closed in finally whether or not writing succeeds; _bModified is cleared
		// only on success.
		TaggedOutputStream tos = new TaggedOutputStream(os);
		try {
			tos.writeTaggable(this);
			_bModified = false;
		} catch (TagException e) {
			logger.error(".save(): failed to write data: ", e);
			throw new ModelManagerException(e);
		} finally {
			tos.close();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getItemName() {
		return "ExternalReferencesManager";
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDirty() {
		return _bModified;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void loadFromTaggedStream(TaggedInputStream is) throws TagException {
		TaggableVersion version = new TaggableVersion();
		is.readTaggable(version);
		if (version.getVersion() != VERSION) {
			// Rejection happens before reset(), so a stream with the wrong version leaves the
			// current references untouched.
			throw TagException.createIncompatibleVersionException(getTagSignature(), version.getVersion(), VERSION);
		}
		// Clears the old content; addReference sets the dirty flag, so it is cleared again at the
		// end of loading.
		reset();
		// Layout mirrors saveToTaggedStream: value count, then per value a name count, then per
		// name an ElementId count followed by the ids.
		int size = is.readInt();
		while (size-- > 0) {
			String value = is.readString();
			int i = is.readInt();
			while (i-- > 0) {
				String name = is.readString();
				int j = is.readInt();
				while (j-- > 0) {
					ElementId eid = is.readElementId();
					// Default ElementIds are still read to keep the stream position, but they are
					// not registered.
					if (ElementId.DEFAULT_VALUE.equals(eid)) {
						continue;
					}
					addReference(value, name, eid);
				}
			}
		}
		// Data just loaded equals the stored copy, so the manager starts clean.
		_bModified = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveToTaggedStream(TaggedOutputStream os) throws TagException {
		// Write order must stay in step with loadFromTaggedStream; unlike LegacyInfoMgr no tag
		// signature is pushed after the version.
		os.writeTaggable(new TaggableVersion(VERSION));
		os.writeInt(_references.size());
		for (Map.Entry<String, Map<String, Set<ElementId>>> referenceEntry : _references.entrySet()) {
			os.writeString(referenceEntry.getKey());
			Map<String, Set<ElementId>> targetReferences = referenceEntry.getValue();
			os.writeInt(targetReferences.size());
			for (Map.Entry<String, Set<ElementId>> entry : targetReferences.entrySet()) {
				os.writeString(entry.getKey());
				Set<ElementId> eids = entry.getValue();
				os.writeInt(eids.size());
				for (ElementId id : eids) {
					os.writeElementId(id);
				}
			}
		}
		_bModified = false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTagSignature() {
		// Must stay the same, as it identifies this item in stored streams and in version errors.
		return "EXRS"; //->External References Service
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<ElementId> getReferencingElementsForValue(String value) {
		// A TreeSet merges an id listed under several names and returns the result sorted.
		SortedSet<ElementId> result = new TreeSet<>();
		// A null or empty value fails the assertion instead of returning an empty result.
		Assert.isTrue(value != null && !value.isEmpty(), "wrong value is specified");
		Map<String, Set<ElementId>> targetReferences = _references.get(value);
		if (targetReferences != null) {
			for (Set<ElementId> s : targetReferences.values()) {
				for (ElementId eid : s) {
					result.add(eid);
				}
			}
			return result;
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<String> getAllReferencedValuesForName(String name) {
		// Scans every value because the map is keyed by value first; cost grows with the total
		// number of entries.
		SortedSet<String> result = new TreeSet<>();
		for (Map.Entry<String, Map<String, Set<ElementId>>> referenceEntry : _references.entrySet()) {
			Map<String, Set<ElementId>> targetReferences = referenceEntry.getValue();
			for (Map.Entry<String, Set<ElementId>> entry : targetReferences.entrySet()) {
				if (entry.getKey().equals(name)) {
					result.add(referenceEntry.getKey());
				}
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<String> getAllReferencedValues() {
		// Returns a copy, so callers can't change the key set; order follows the HashMap.
		return new ArrayList<>(_references.keySet());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onElementsAdded(Collection<ConfigElement> elements, Notification notification) {
		processNotificationWith(Reference.ADD, elements, notification);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onElementsRemoved(Collection<ConfigElement> elements, Notification notification) {
		processNotificationWith(Reference.REMOVE, elements, notification);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void clean() {
		reset();
		// References are cleared before the base class cleans up.
		super.clean();
	}

	@Override
	protected void reset() {
		_references.clear();
		// After reset the content no longer matches any saved copy, so it is marked dirty.
		_bModified = true;
	}

	//--------------------------------------------------------
	// Inter-Service Package Visibility
	//--------------------------------------------------------
	/**
	 * Simple constructor with no particular specialization charged on top of the parent class one.
	 *
	 * @param master A valid instance to the parent composite Model Manager
	 */
	ExternalReferenceMgr(ModelManager master) {
		super(master);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void loadFromModel(ConfigElement root) throws ModelManagerException {
		for (ConfigElement elt : root.getChildren()) {
			// Any child that is not read-writable stops the whole load with an error, leaving
			// earlier panels already registered.
			if (elt.getStatus() != ConfigElement.Status.READ_WRITABLE) {
				throw ModelManagerException.createModelNotLoadedError(elt);
			}
			recoverByReadingPanel(elt);
		}
	}

	/**
	 * {@inheritDoc}
	 */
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

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException {
		if (!panel.isInstanceOf("PanelElem")) {
			return;
		}
		List<ConfigElement> refs = getElementExternalLinks(panel);
		if (refs == null) {
			return;
		}
		for (ConfigElement ref : refs) {
			// The link is expected two levels below the element that owns the elementId; a missing
			// ancestor throws a NullPointerException.
			ConfigElement elt = ref.getParent().getParent();
			ElementId eid = (ElementId) elt.get("elementId");
			// Elements without a usable id are skipped rather than registered under the default
			// id.
			if (eid == null || ElementId.DEFAULT_VALUE.equals(eid)) {
				continue;
			}
			processSingleReference(Reference.ADD.getImplementingMethod(), ref, eid);
		}
	}

	/**
	 * Processes relation between the Legacy Info item and all the external references children of the linking element specified;
	 * identification between the objects takes place by reflection on the method specified as the parameter.
	 *
	 * @param m An instance of the object that represents the method to be invoked for reflection
	 * @param legacyInfo Legacy Info element whose parent provides the ElementId of the references
	 * @param elements The configuration elements to be checked for external reference information
	 */
	private void processLegacyInfoWith(Method m, ConfigElement legacyInfo, Collection<ConfigElement> elements) {
		// The ElementId comes from the LegacyInfo's parent, not from the LegacyInfo itself.
		ConfigElement parent = legacyInfo.getParent();
		if (parent == null) {
			return;
		}
		ElementId eid = (ElementId) parent.get("elementId");
		if (eid == null) {
			return;
		}
		for (ConfigElement elt : elements) {
			// Only ExternalReferenceInformationElem entries of the given collection are processed;
			// other element types are ignored.
			if (elt.isInstanceOf("ExternalReferenceInformationElem")) {
				processSingleReference(m, elt, eid);
			}
		}

	}

	/**
	 * Processes external references in the context of the method specified and for all the configuration elements indicated.
	 *
	 * @param r An enumeration master for representing the method to be invoked for reflection
	 * @param elements The configuration elements being added or removed
	 * @param notification The notification to be unpacked in order to recover the context of the operation to be done on the element
	 */
	private void processNotificationWith(Reference r, Collection<ConfigElement> elements, Notification notification) {
		Method m = r.getImplementingMethod();
		// Only notifications raised by a ConfigElement are handled; anything else is ignored.
		Object o = notification.getNotifier();
		if (!(o instanceof ConfigElement)) {
			return;
		}
		ConfigElement e = (ConfigElement) o;
		if (!ConfigElement.Status.READ_WRITABLE.equals(e.getStatus())) {
			// elements that are not read-writable are ignored
			return;
		}
		// If the notifier is a LegacyInfo element, the changed elements are its direct reference
		// children.
		if (e.isInstanceOf("LegacyInfoElem")) {
			processLegacyInfoWith(m, e, elements);
			return;
		}
		// Otherwise each added or removed subtree is searched for LegacyInfo items, and their
		// externalReferenceInfos children are processed.
		ElementType elementType = e.getConfigMetadata().getElementType("LegacyInfoElem");
		for (ConfigElement elt : elements) {
			List<ConfigElement> legacyInfoList = elt.getElementsOfElementType(elementType);
			for (ConfigElement legacyInfo : legacyInfoList) {
				List<ConfigElement> externalRefs = legacyInfo.getChildren("externalReferenceInfos");
				if (externalRefs.isEmpty()) {
					continue;
				}
				processLegacyInfoWith(m, legacyInfo, externalRefs);
			}
		}
	}

	/**
	 * Registers an actual external reference in the map; the element is referenced by the values of its Element ID; it is stored just this
	 * value and at search time - instantiated again.
	 *
	 * @param value External-reference-specific id (triple constituent #1)
	 * @param name External-reference-specific information mount (triple constituent #2)
	 * @param source Absolute identification of the element containing the external-reference-specific information
	 */
	private void addReference(String value, String name, ElementId source) {
		// Inner maps and sets are created on first use; duplicate triples are absorbed by the set.
		Map<String, Set<ElementId>> targetReferences = _references.get(value);
		if (targetReferences == null) {
			targetReferences = new HashMap<>();
			_references.put(value, targetReferences);
		}
		Set<ElementId> srcs = targetReferences.get(name);
		if (srcs == null) {
			srcs = new TreeSet<>();
			targetReferences.put(name, srcs);
		}
		srcs.add(source);
		// Marked dirty even when the id was already present.
		_bModified = true;
		if (logger.isDebugEnabled()) {
			logger.debug(String.format(".addReference:  registered unresolved reference ([ElementId: %s]->%s->[Value:%s])", source.toString(), name,
					value));
		}
	}

	/**
	 * Removes an actual external reference from the map; the element is referenced by the values of its Element ID; it is stored just this
	 * value and at search time - instantiated again.
	 *
	 * @param value External-reference-specific id (triple constituent #1)
	 * @param name External-reference-specific information mount (triple constituent #2)
	 * @param eid Absolute identification of the element containing the external-reference-specific information
	 */
	private void removeReference(String value, String name, ElementId eid) {
		Map<String, Set<ElementId>> targetReferences = _references.get(value);
		if (targetReferences != null) {
			Set<ElementId> elementIDs = targetReferences.get(name);
			// The dirty flag is set only if something was actually removed.
			if (elementIDs != null && elementIDs.remove(eid)) {
				_bModified = true;
				if (logger.isDebugEnabled()) {
					logger.debug(String.format(".removeReference:  removed reference ([ElementId: %s]->%s->[Value:%s])", eid.toString(), name, value));
				}
				// Empty sets and maps are pruned, so no key is ever left pointing at an empty
				// container; an emptied value then no longer shows up in getAllReferencedValues.
				if (elementIDs.isEmpty()) {
					targetReferences.remove(name);
					if (targetReferences.isEmpty()) {
						_references.remove(value);
					}
				}
			}
		}
	}

	/**
	 * Common code for operations dealing with external references.
	 *
	 * @param m An instance of the object corresponding to the method to be invoked for reflection
	 * @param link Configuration element carrying the linking information
	 * @param eid ElementId of the reference element containing the Legacy information item associated to the element
	 */
	private void processSingleReference(Method m, ConfigElement link, ElementId eid) {
		String value = (String) link.get("externalReferenceValue");
		// Links whose value or name is missing or empty are never registered.
		if (value == null || value.isEmpty()) {
			return;
		}
		String name = (String) link.get("externalReferenceName");
		if (name == null || name.isEmpty()) {
			return;
		}
		try {
			// Any reflection failure, including one thrown by the target method, is dropped
			// silently.
			m.invoke(this, value, name, eid);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {}
	}

	/**
	 * Static support to collect all External References for the container element passed.
	 *
	 * @param container Element with children to be retrieved
	 * @return List of external reference items
	 */
	private static List<ConfigElement> getElementExternalLinks(ConfigElement container) {
		ElementType linkElementType = container.getConfigMetadata().getElementType("ExternalReferenceInformationElem");
		return container.getElementsOfElementType(linkElementType);
	}

	/**
	 * Internal container for registered external references; please refer to the Class description for more explanation.
	 */
	private Map<String, Map<String, Set<ElementId>>> _references = new HashMap<>();

	/**
	 * True when the registered external references were modified since the last saving or loading operation.
	 */
	private boolean _bModified = true;

}
