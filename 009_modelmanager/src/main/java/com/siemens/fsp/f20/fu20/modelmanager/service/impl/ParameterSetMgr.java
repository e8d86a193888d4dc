/*
 * Keeps the parameter-set IDs of physical channel elements on panels that are not loaded, keyed by
 * panel ID and then by element sequence number. It answers which parameter-set IDs a command's
 * destination channels use. Loaded (READ_WRITABLE) channels are asked of the ParameterSetCollector
 * found at construction, while proxies and read-only channels are served from the cache. Unloading
 * a panel fills its cache entry from the collector, and loading it drops that entry again. The
 * cache travels as a tagged stream, and save caches the writable panels only for the time it takes
 * to write.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.PanelLoadUpdater;
import com.siemens.fsp.f20.fu20.modelmanager.core.ParameterSetCollector;
import com.siemens.fsp.f20.fu20.modelmanager.core.ParameterSetService;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TagException;
import com.siemens.fsp.f20.fu20.modelmanager.storage.Taggable;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedInputStream;
import com.siemens.fsp.f20.fu20.modelmanager.storage.TaggedOutputStream;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * The class gets an instance of the {@link ParameterSetCollector} implementation within the constructor, via extensions collector
 * 
 *
 */
class ParameterSetMgr extends ServiceBase implements ParameterSetService, Taggable, PanelLoadUpdater {

	private static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), ParameterSetMgr.class);

	/**
	 * Reference names followed in order from a channel element: first logicalChannel, then
	 * effectRequests on each element reached.
	 */
	private static final String [] BACKWARD_CHAIN = new String[]{"logicalChannel", "effectRequests"};
	
	/**
	 * Maps panel ID to a map from sequence number to parameter-set IDs. Lists and maps are stored
	 * only when non-empty, because the stream reader rejects zero counts.
	 */
	private Map<Integer, Map<Integer, List<Integer>>> _cachedSets = new HashMap<Integer, Map<Integer,List<Integer>>>();
	private ParameterSetCollector _psCollector = null;
	/**
	 * Set when the cache gains or loses a panel entry. Cleared after a successful save or stream
	 * load.
	 */
	private boolean _isDirtyFlag = false;
	
	@Override
	public void onPanelLoaded(ConfigElement host) {
		ElementId eid = (ElementId) host.get("elementId");
		// A loaded panel's channels are answered by the collector, so its entry is removed. The
		// cache is marked dirty only if an entry existed.
		Map<Integer, List<Integer>> m = _cachedSets.remove(Integer.valueOf(eid.getPanelId()));
	    if (m != null) {
	    	_isDirtyFlag = true;
	    	m.clear();
	    }
	}

	@Override
	public void onPanelUnLoaded(ConfigElement host) {
		cacheRelevantElementsFromPanel(host);
	}

	@Override
	public void loadFromTaggedStream(TaggedInputStream is) throws TagException {
		// Reads the layout that saveToTaggedStream writes. First comes the panel count; each panel
		// then has its ID (>0), tag PLMP and an entry count (>0); each entry has a sequence number
		// (>=1), tag ELLS, a list length (>0) and the IDs. Any violation throws TagException, and
		// panels already read stay in the cache.
		int n = is.readInt();
		for (int i = 0; i < n; i++) {
			Integer panelNr = is.readInt();
			if (panelNr.intValue() <= 0) {
				throw new TagException("Wrong panel Id when reading cached object from stream");
			}
			is.validateTag("PLMP");
			int m = is.readInt();
			if (m <= 0) {
				throw new TagException("Wrong size of sequence number : List map is read from the stream");
			}
			Map<Integer, List<Integer>> innerMap = new HashMap<Integer, List<Integer>>();
			for (int j = 0; j < m; j++) {
				int seqNr = is.readInt();
				if (seqNr < 1) {
					throw new TagException("Invalid sequence number is read from the stream");
				}
				is.validateTag("ELLS");
				int l = is.readInt();
				if (l <= 0) {
					throw new TagException("Wrong size of paramset list is read from the stream");
				}
				List<Integer> lst = new ArrayList<Integer>(l);
				for (int k = 0; k < l; k++) {
					int id = is.readInt();
					lst.add(Integer.valueOf(id));
				}
				if (!lst.isEmpty()) {
					// A repeated sequence number within one panel replaces the earlier list, and a
					// repeated panel ID replaces the earlier map in the same way.
					innerMap.put(Integer.valueOf(seqNr), lst);
				} else {
					LOGGER.error(String.format(".loadFromTaggedStream(): failed to add the Paremeterset list for the element %d/%d. The list is empty", panelNr, seqNr));
				}
			}
			if (innerMap.size() > 0) {
				_cachedSets.put(panelNr, innerMap);
			} else {
				LOGGER.error(String.format(".loadFromTaggedStream(): failed to add the Paremeterset map for the panel ID %d. The map is empty", panelNr));
			}
		}
	}

	@Override
	public void saveToTaggedStream(TaggedOutputStream os) throws TagException {		

		// Writes counts, keys, tags and IDs in exactly the order loadFromTaggedStream expects.
		os.writeInt(_cachedSets.size());
		for (Map.Entry<Integer, Map<Integer, List<Integer>>> entry : _cachedSets.entrySet()) {
			os.writeInt(entry.getKey());
			os.pushTagSignature("PLMP");
			Map<Integer, List<Integer>> listmap = entry.getValue();
			os.writeInt(listmap.size());
			for (Map.Entry<Integer, List<Integer>> e : listmap.entrySet()) {
				os.writeInt(e.getKey()); 
				os.pushTagSignature("ELLS");
				List<Integer> list = e.getValue();
				os.writeInt(list.size()); 
				for (Integer id : list) {
					os.writeInt(id.intValue());
				}
			}
		}
	}

	@Override
	public String getTagSignature() {
		return "PRMR";
	}

	@Override
	public void save(OutputStream os) throws ModelManagerException {
		ConfigElement root = getModelManager().getModelRoot();
		// Writable panels are cached first, so their current parameter sets go into the stream.
		for (ConfigElement elt : root.getChildren()) {
			if (elt.isInstanceOf("PanelInterface") && elt.getStatus() == ConfigElement.Status.READ_WRITABLE) {
				cacheRelevantElementsFromPanel(elt);
			}
		}
		TaggedOutputStream tos = new TaggedOutputStream(os);
		try {
			tos.writeTaggable(this);
			_isDirtyFlag = false;
		} catch (TagException e) {
			LOGGER.error(".save(): failed to save data to stream: "+e.getMessage());
			throw new ModelManagerException(e);
		} finally {
			// Runs even when writing fails: the stream is closed and the writable panels' entries
			// are removed again, so those panels keep being served by the collector.
			tos.close();
			for (ConfigElement elt : root.getChildren()) {
				if (elt.isInstanceOf("PanelInterface") && elt.getStatus() == ConfigElement.Status.READ_WRITABLE) {
					onPanelLoaded(elt);
				}
			}
		}		
	}
	
	@Override
	public String getItemName() {
		return "ParameterSetManager";
	}
	
	@Override
	public boolean isDirty() {
		return _isDirtyFlag;
	}
		
	@Override
	public List<Integer> getDestinationDeviceChannelParameterSetIDs(
			ConfigElement commandElement) {
		if (commandElement == null) {
			// Assert.isLegal(false, ...) throws IllegalArgumentException, so a null argument never
			// reaches the return.
			Assert.isLegal(false, "Argument must not be null");
			return null;
		}
		List<Integer> result = new LinkedList<Integer>();
		// Without a collector, every query yields an empty list.
		if (_psCollector == null) {
			return result;
		}
		
		Collection<ConfigElement> dests = commandElement.getLinkedElements(
				commandElement.getElementType().getReference("destination"), 
				false);

		// IDs from every physical channel of every destination are appended in order, and
		// duplicates are kept.
		for (ConfigElement eltDest: dests) {
			
			Collection<ConfigElement> physChannels = eltDest.getLinkedElements(
					eltDest.getElementType().getReference("physicalChannel"),
					true);
			for (ConfigElement elt : physChannels) {
				// proxies and read-only channels are served from the cache, loaded channels by the collector
				if (elt.isProxy() || elt.getStatus() == ConfigElement.Status.READONLY) {
					result.addAll(getCachedParameterSetIDs(elt));
					continue;
				}
				if (elt.getStatus() == ConfigElement.Status.READ_WRITABLE) {
					result.addAll(_psCollector.getParametersSetIDs(elt));
					continue;
				}
				// Any status other than proxy, READONLY or READ_WRITABLE fails this assertion.
				Assert.isTrue(false, "Wrong status of the physical channel element detected");
			}
		}
		return result;
	}

	@Override
	@SuppressWarnings("unused")
	public List<Parameterset> getDestinationDeviceChannelParameterSets(
			ConfigElement commandElement) {
		throw new UnsupportedOperationException();
	}
	
	ParameterSetMgr(ModelManager master) {
		super(master);
		// The first extension whose "class" creates a ParameterSetCollector is used. Extensions
		// that fail with CoreException are skipped, and if none qualifies _psCollector stays null.
		IConfigurationElement[] configurationElements = 
				ExtensionService.getInstance().getConfigurationElements("com.siemens.fsp.f20.fu20.modelmanager.parametersetcollector");
	    for (IConfigurationElement elt : configurationElements ) {
	    	try {
				Object o = elt.createExecutableExtension("class");
				if (o instanceof ParameterSetCollector) {
					_psCollector = (ParameterSetCollector) o;
					break;
				}
			} catch (CoreException e) {
				continue;
			}
	    }
	}

	@Override
	protected void reset() {
		super.reset();
		// Lists are cleared in place. getCachedParameterSetIDs returns these same list objects, so
		// lists obtained from it earlier become empty too.
		for(Map<Integer, List<Integer>> m : _cachedSets.values()) {
			for (List<Integer> l : m.values()) {
				l.clear();
			}
			m.clear();
		}
		_cachedSets.clear();
	}

	@Override
	@SuppressWarnings("unused")
	protected void loadFromModel(ConfigElement root) throws ModelManagerException {
	}

	@Override
	protected void loadFromStream(InputStream is) throws ModelManagerException {
		TaggedInputStream tis = new TaggedInputStream(is);
		// Resetting before the read means the stream replaces the cache instead of merging with
		// it.
		reset();
		try {
			tis.readTaggable(this);
			_isDirtyFlag = false;
		} catch (TagException e) {
			LOGGER.error(".loadFromStream(): failed to read from stream: "+e);
			throw new ModelManagerException(e);
		} finally {
			tis.close();			
		}
	}

	@Override
	@SuppressWarnings("unused")
	protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException {
	}

	private List<Integer> getCachedParameterSetIDs(ConfigElement physChannel) {
		
		ElementId eid = null;
		// For a proxy, the element ID comes from its reference descriptor, which must be of type
		// ELEMENT_ID. A loaded element supplies it through its elementId attribute.
		if (physChannel.isProxy()) {
			ReferenceDescriptor rd = ProxyUtils.getReferenceDescriptor(physChannel);
			Assert.isTrue(ProxyType.ELEMENT_ID.equals(rd.getProxyType()), String.format("Received unexpected proxy type <%s>, can deal only with ElementID", rd));
			eid = (ElementId) rd;
		} else {
			eid = (ElementId) physChannel.get("elementId");
		}
		
		// Each missing level yields a new empty list. A list that is found is returned as stored,
		// not copied.
		if (eid == null) {
			return new LinkedList<Integer>();
		}
		
		Map<Integer, List<Integer>> m = _cachedSets.get(eid.getPanelId());
		if (m == null) {
			return new LinkedList<Integer>();
		}
		
		List<Integer> result = m.get(eid.getSequenceNbr());
		
		if (result == null) {
			return new LinkedList<Integer>();
		}
		return result;
	}
	
	private boolean hasBackwardChainLinked(ConfigElement elt, int start) {
		// Recursive: returns true when following BACKWARD_CHAIN from index start reaches at least
		// one element under the last name. Proxies at intermediate steps are not followed. For
		// example, with start 0 it returns true if any non-proxy logicalChannel element has a
		// non-empty effectRequests reference.
		Collection<ConfigElement> referred = elt.getLinkedElements(elt.getElementType().getReference(BACKWARD_CHAIN[start]), true);
		int next = start+1;
		if (next == BACKWARD_CHAIN.length) {
			return !referred.isEmpty();
		}
		for (ConfigElement e : referred) {
			if (e.isProxy()) {
				continue;
			}
			if (hasBackwardChainLinked(e, next)) {
				return true;
			}
		}
		return false;
	}
	
	private void cacheRelevantElementsFromPanel(ConfigElement host) {
		// The panel's entry is replaced only when at least one channel yields a non-empty list. A
		// panel with none keeps any earlier entry, and the dirty flag is left unchanged.
		Map<Integer, List<Integer>> sets = new HashMap<Integer, List<Integer>>();
		Iterator<ConfigElement> i = host.getAllContents();
		while(i.hasNext()) {
			ConfigElement elt = i.next();
			if (_psCollector != null && elt.isInstanceOf("ChannelPhysElem") && hasBackwardChainLinked(elt, 0)) {
				ElementId local = (ElementId) elt.get("elementId");
				// Reached only when a collector is present; without one nothing is cached.
				List<Integer> psList = _psCollector.getParametersSetIDs(elt);
				if (!psList.isEmpty()) {
					sets.put(local.getSequenceNbr(), psList);
				}
			}
		}
		if (!sets.isEmpty()) {
			ElementId eid = (ElementId) host.get("elementId");
			_cachedSets.put(Integer.valueOf(eid.getPanelId()), sets);
			_isDirtyFlag = true;
		}
	}
}
