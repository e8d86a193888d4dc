/*
 * Keeps, for every panel (host) element, a record of which element id sequence numbers are
 * reserved and which config element is registered under each id. It keeps that record in step with
 * changes to the "elementId" property, and with panels being loaded and unloaded.
 * onPropertyChanged, loadFromModel and loadHostData feed HostData objects stored in _knownHosts.
 * unloadHostData records the host of each unloaded descendant in _elementMap, so that
 * findElementWithID, getPanelForId and the load-time consistency check can still find it.
 * createElementId and proposeNextSequenceNr reserve numbers through HostData.reserveSerialNr. The
 * proposeElementId(s) methods compute candidate ids from the free-number set and the panel's
 * "nextSequenceNbrTool" counter. Template elements share one HostData stored under the null key.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.plugin.ModelManagerPlugin;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.notify.Notification;

/**Implementation of service managing Config Element Ids. For every host (panel) the allocated
 * sequence numbers and the elements registered under their element ids are kept.
 */
class ModelCache extends ServiceBase implements InternalService, PropertyChangeListener
{
    static final String SERVICE_NAME = "ModelcacheInternalService";
    
    /**
     * Returned by getRelevantProperties. onPropertyChanged still checks the name itself, so any
     * other property it receives is ignored.
     */
    private static final String[] RELEVANT_PROPERTIES = {"elementId"};
    
    /**
     * Maps the CEID of each element in an unloaded host to that host element. unloadHostData fills
     * it, and addNotNullElement removes entries when a recursive load adds the element back. Keys
     * are weak.
     */
    private Map<ConfigElementID, ConfigElement>     _elementMap = new WeakHashMap<ConfigElementID, ConfigElement>();
    /**
     * One HostData per top-level panel element. WeakHashMap accepts a null key, and that entry
     * holds the template elements' data.
     */
    private Map<ConfigElement, HostData>            _knownHosts = new WeakHashMap<ConfigElement, HostData>();

	private static final Log LOGGER = LogFactory.getLog(ModelManagerPlugin.getDefault(), ModelCache.class);

    ModelCache(ModelManager master)
    {
        super(master);
    }
    
    public String getItemName()
    {
        return SERVICE_NAME;
    }

    /**
     * Writes nothing. The state is rebuilt from the model tree in loadFromModel, and isDirty
     * always reports false.
     */
    public void save(OutputStream os) throws ModelManagerException
    {
    }

    public String[] getRelevantProperties()
    {
        return RELEVANT_PROPERTIES;
    }

    /**
     * Picks one of three cases from the old and new ids. An id set for the first time (old null)
     * is registered, a cleared id (new null) is unregistered, and a changed id is re-registered.
     * Changes on the model root itself are ignored.
     */
    public void onPropertyChanged(ConfigElement element, Property property, Object oldValue, 
            Object newValue, Notification notification) 
    {
        if (!"elementId".equals(property.getName()) ||
                element.equals(getModelManager().getModelRoot()))
        {
            return;
        }
          
       
        // allowOrphans is true, so an element detached from the tree is still matched to a panel
        // through its own elementId. Template elements give null here and land in the null-key
        // HostData.
        ConfigElement panel = getPanelElement(element, true);
        if (oldValue == null)
        {
            // Creates the host data on demand, so the first id in a panel that was never loaded
            // still gets registered.
            HostData hostData = getHostDataFor(panel, true);
            hostData.addElement(element, false);
        }
        else if (newValue == null)
        {
            // Removal never creates host data. If the host is unknown, nothing is recorded and the
            // counter is left alone.
            HostData hostData = getHostDataFor(panel, false);
            if (hostData != null)
            {
                // Clearing the panel's own id discards everything known for that panel, including
                // its reserved numbers.
                if (element.equals(panel))
                {
                    hostData.clear();
                    _knownHosts.remove(panel);
                }
                else
                {
                    removeElementInNonPanelElement(element, hostData, panel, oldValue);
                }
            }
            // Returns early because the removal path updates the counter inside
            // removeElementInNonPanelElement, with a different rule.
            return;
        }
        else 
        {
            HostData hostData = getHostDataFor(panel, true);
            hostData.replaceElementId(element, (ElementId)oldValue, (ElementId)newValue); 
        }
        
        //keep the panel's sequence number counter up to date
        if (panel != null && newValue != null) 
        {
            // The counter only moves up to the new number. For example, with a counter of 10 a new
            // sequence 12 sets it to 12 and a new sequence 5 leaves it at 10. Numbers above
            // MAX_TOOL_SEQUENCE never change it.
            Integer seqNr = (Integer) panel.get("nextSequenceNbrTool");
            if (seqNr != null)
            {
                int pnlSn = seqNr.intValue();
                int eltSn = ((ElementId)newValue).getSequenceNbr();
                if (eltSn <= ElementIdMgr.MAX_TOOL_SEQUENCE && eltSn >= pnlSn)
                {
                    panel.set("nextSequenceNbrTool", eltSn);
                }
            }
        }
    }

    /**
     * Unregisters the id. If the removed number was at or above the panel counter, it resets the
     * counter from estimateMaxAllocated, passing the old counter as the fallback. The number stays
     * in _freeSerial here; only the element registration is removed.
     */
    private void removeElementInNonPanelElement(ConfigElement element, HostData hostData, 
            ConfigElement panel, Object oldValue)
    {
        hostData.removeElement(element, (ElementId)oldValue);
        
        //keep the panel's sequence number counter up to date
        if (panel != null) 
        {
            Integer seqNr = (Integer) panel.get("nextSequenceNbrTool");
            if (seqNr != null)
            {
                int pnlSn = seqNr.intValue();
                int eltSn = ((ElementId)oldValue).getSequenceNbr();
                if (eltSn <= ElementIdMgr.MAX_TOOL_SEQUENCE && eltSn >= pnlSn)
                {
                    panel.set("nextSequenceNbrTool", 
                            hostData.estimateMaxAllocated(pnlSn));
                }
            }
        }
    }
    
    public void clean()
    {
        // Host data is reset before the base class cleans up, so no HostData survives a clean.
        reset();
        super.clean();
    }
    /*================================================================================================================*/
    
    ElementId createElementId(ConfigElementID tid, ElementId suggested, boolean replacementAllowed) 
            throws ModelManagerException
    {
        // The panel comes from the CEID. It is null for templates, the model root and a null CEID,
        // and in that case the shared template data is created on demand. For a real panel the
        // HostData must already exist, otherwise the assertion below fails.
        ConfigElement panel = getPanelForId(tid);
        HostData hostData = getHostDataFor(panel, (panel == null));
        Assert.isNotNull(hostData, "Missing panel data");
        
        // Without a panel, the host and panel ids stay 0, so template ids come out as (0, 0, n).
        int hostId = 0;
        int panelId = 0;
        
        if (panel != null)
        {
            ElementId hostEltId = (ElementId) panel.get("elementId");
            Assert.isNotNull(hostEltId, ".createElementId: Panel ElementID should be set");
            hostId = hostEltId.getHostId();
            panelId = hostEltId.getPanelId();
        }
        
        int sequence = 0;
        
        // A negative host id on the panel means the panel has no usable ids yet. The suggested id
        // must then supply non-negative host and panel ids.
        if (hostId < 0)
        {
            /*    host and panel are taken from the suggested id */
            if (suggested == null)
            {
                throw ModelManagerException.createHostNotFoundError(hostId, panelId);
            }
            hostId = suggested.getHostId();
            panelId = suggested.getPanelId();
            if (hostId < 0 || panelId < 0)
            {
                throw ModelManagerException.createHostNotFoundError(hostId, panelId);
            }
            sequence = suggested.getSequenceNbr();
        }
        else if (suggested != null)
        {
            // A suggested id for another host or panel is rejected rather than moved over.
            if (suggested.getHostId() != hostId || suggested.getPanelId() != panelId)
            {
                throw ModelManagerException.createHostNotFoundError(
                        suggested.getHostId(), suggested.getPanelId());
            }
            sequence = suggested.getSequenceNbr();
        }

        // A sequence of 0 (no suggestion) asks reserveSerialNr for any free number. Suppose the
        // suggested sequence 7 is already taken: reserveSerialNr returns -1 unless
        // replacementAllowed is set, and -1 triggers the overflow error here.
        int reserved = hostData.reserveSerialNr(sequence, replacementAllowed);
        if (reserved < 1)
        {
            throw ModelManagerException.createElementIdOverflowError();
        }
        
        // The suggested object is returned only when its own number was reserved. With no
        // suggestion the sequence is 0 and never equals a reserved number of at least 1, so a new
        // id is built.
        return (reserved == sequence? suggested : new ElementId(hostId, panelId, reserved));
    }
    
    /**
     * Unlike the proposeElementId methods, this reserves the number it returns. It refuses with -1
     * when the previously handed-out number is no longer reserved, for example after the host data
     * was cleared. Empty host data is first filled from the panel's tree so that existing ids are
     * not proposed again.
     */
    int proposeNextSequenceNr(ConfigElement panel, Integer lastAllocated)
    {
        HostData hostData = getHostDataFor(panel, true);
        
        if (hostData.isEmpty())
        {
            hostData.addElement(panel, true);
        }
        
        //the last allocated number must still be reserved
        if (lastAllocated != null &&
                !hostData._freeSerial.isAllocated(lastAllocated.intValue()))
        {
            return -1;
        }
        
        return hostData.reserveSerialNr(0, false); 
    }
    
    /**
     * Computes the id through proposeElementIdsImpl. No reserveSerialNr call is made on this path.
     */
    ElementId proposeElementId(ConfigElement panel, Integer desiredSequenceNr) throws ModelManagerException
    {
        return proposeElementIdsImpl(panel, desiredSequenceNr, 1, null);
    }
    
    List<ElementId> proposeElementIds(ConfigElement panel, int amount) throws ModelManagerException
    {
        // proposeElementIdsImpl appends the consecutive ids to res. For an amount of 0 or less,
        // res stays empty.
        List<ElementId> res = new ArrayList<ElementId>(amount);
        
        proposeElementIdsImpl(panel, null, amount, res);
        
        return res;
    }
    
    ElementId proposeElementId(int hostId, int panelId, Integer desiredSequenceNumber) 
            throws ModelManagerException
    {
        // Resolves the panel from the numeric ids when it is loaded as a top-level child.
        // Otherwise the id is computed without any host data.
        return proposeElementIdsImpl(hostId, panelId, desiredSequenceNumber, 1, null);
    }
    
    List<ElementId> proposeElementIds(int hostId, int panelId, int amount)
            throws ModelManagerException
    {
        List<ElementId> res = new ArrayList<ElementId>(amount);   
        proposeElementIdsImpl(hostId, panelId, null, amount, res);
        return res;
    }

    void loadHostData(ConfigElement host)
    {
        // Only writable hosts are indexed. Read-only, proxy and invalid hosts keep whatever data
        // they had.
        if (host.getStatus() != ConfigElement.Status.READ_WRITABLE)
        {
            return;
        }
        HostData hostData;
        
        // Template hosts are added to the shared null-key data without clearing it, so templates
        // from other groups stay registered.
        if (isElementFromTemplateGroup(host))
        {
            //templates share the host data kept under the null key
            hostData = getHostDataFor(null, true);
        }
        else
        {
            hostData = getHostDataFor(host, true);
            hostData.clear();
        }
        // The recursive add also removes each descendant's CEID from _elementMap, which the check
        // below depends on.
        hostData.addElement(host, true);
        
        //Consistency check: every element remembered on unload must have been loaded back
        Iterator<Map.Entry<ConfigElementID, ConfigElement>> iter = _elementMap.entrySet().iterator();
        // Any entry still pointing at this host belongs to an element that existed at unload but
        // is not in the loaded tree. The first such entry is logged and fails the assertion, which
        // throws.
        while (iter.hasNext())
        {
            Map.Entry<ConfigElementID, ConfigElement> entry = iter.next();
            if (host.equals(entry.getValue()))
            {
                ConfigElementID ceid = entry.getKey();
                ElementId eid = ceid.getElementId();
                LOGGER.error(".loadHostData(): Element with CEID: " + ceid.toString() +
                        "ElementId: " + (eid != null? eid.toString() : "<NONE>") + 
                        " has shown up when host unloaded, but was not loaded back.");
                Assert.isTrue(false, "Elements disappeared since the last panel unload");
            }
        }
    }
    
    void unloadHostData(ConfigElement host)
    {
        // Hosts without host data are ignored. This includes hosts whose data was dropped by
        // reset.
        HostData hostData = getHostDataFor(host, false);
        if (hostData == null)
        {
            return;
        }
        // Only the id-to-element registrations are dropped. _freeSerial keeps its numbers, so ids
        // used in the unloaded panel cannot be handed out again meanwhile.
        hostData._elementIDs.clear();
        // Each descendant's CEID is mapped to the host, so getPanelForId and findElementWithID can
        // locate the host later without the tree.
        Iterator<ConfigElement> iter = host.getAllContents();
        while (iter.hasNext())
        {
            ConfigElement elt = iter.next();
            
            //remember the host of every unloaded element
            _elementMap.put(elt.getID(), host);
        }
    }
    
    ConfigElement getElementById(ElementId eid)
    {
        return getElementById(eid, false);
    }
    
    ConfigElement getElementById(ElementId eltId, boolean forceLoading)
    {
        // Negative panel ids and sequence numbers below 1 can never be registered, so they give
        // null without a lookup.
        int panelId = eltId.getPanelId();
        if (panelId < 0 || eltId.getSequenceNbr() < 1)
        {
            return null;
        }
        
        ConfigElement result = null;
        
        // Panel 0 marks a template. A miss is logged and fails the assertion, so the code after
        // this block runs only for real panels.
        if (panelId == 0)
        {
            /* Template elements are kept under the null host. */
            HostData hostData = _knownHosts.get(null);
            if (hostData != null )
            {
                result = hostData.getElementForId(eltId);
                if (result != null)
                {
                    return result;
                }
            }
            LOGGER.error(".getElementById() template element is not found for ElementId: " + eltId.toString());
            Assert.isTrue(false, "Can not find template element");
        }

        ConfigElement root = getModelManager().getModelRoot();
        // Only the first top-level child with the requested panel id is examined. Every path
        // inside the loop returns.
        for (ConfigElement host : root.getChildren())
        {
            ElementId curId = (ElementId)host.get("elementId");
            if (curId == null || curId.getPanelId() != panelId)
            {
                continue;
            }
            HostData hostData = _knownHosts.get(host);

            if (hostData != null)
            {
                result = hostData.getElementForId(eltId);
                
                //for the global configuration host the cached result is final
                if (host.isInstanceOf("GlobalConfigElem"))
                {
                    return result;
                }
                if (result != null && result.getStatus() == ConfigElement.Status.READ_WRITABLE)
                {
                    return result;
                }
            }
            
            // Without forceLoading, the caller gets whatever the cache held, which may be null or
            // an element that is not writable.
            if (!forceLoading)
            {
                return result;
            }
            
            //load the host and look the element up again
            getModelManager().queryModelLoad(host);

            hostData = _knownHosts.get(host);
            Assert.isNotNull(hostData, "Invalid host");

            result = hostData.getElementForId(eltId);
            return result;
        }
        
        Assert.isTrue(false, "Host ID is not found");
        return null;
    }

    ConfigElement findElementWithID(ConfigElementID tid, boolean forceLoading) 
    {
        // An element already in the tree is enough when no loading is requested, or when it is
        // writable anyway.
        ConfigElement result = ConfigDataUtils.getConfigElement(tid, getModelManager().getModelRoot());
        if (result != null && (!forceLoading || result.getStatus() == ConfigElement.Status.READ_WRITABLE))
        {
            return result;
        }
        
        // The host is taken first from the unload record and then from the element's own panel.
        // When both fail (element not in the tree and never recorded), the result is null.
        ConfigElement host = _elementMap.get(tid);
        if (host == null )
        {
            host = getPanelElement(result);
            if (host == null)
            {
                return null;
            }
        }
        
        // The host's status decides whether a load may follow. INVALID drops the stale result and
        // READONLY keeps it. Both then continue to the load below when forceLoading is set.
        switch (host.getStatus())
        {
        case INVALID:
            result = null;
            break; //to loading if requested
        case PROXY:
            if (forceLoading)
            {
                LOGGER.error(".findElementWithId(): requested to load proxy host while resolving " +
                        tid.toString());
                Assert.isTrue(false, "Request to load proxy-host");
            }
            // Under a proxy host, only the host element itself may be returned. Any other CEID
            // fails the assertion.
            if (host.getID().equals(tid))
            {
                return host;
            }
            LOGGER.error(".findElementWithId(): queries the element under the proxy host tree: " + tid);
            Assert.isTrue(false, "The requested CEID belongs to proxy host.");
            break;
        case READ_WRITABLE:
            //inconsistency issues
            if (host.getID().equals(tid))
            {
                return host;
            }
            LOGGER.error(".findElementWithId(): inconsistent data for the element: " + tid.toString() + 
            		" host " + host.getID().toString() + " is loaded."); 
            Assert.isTrue(false, "Inconsistent data. Element is reported read-only though its host is loaded");
            break;
        case READONLY:
            break;
        default:
            Assert.isTrue(false, "Unexpected panel status.");
            return null;
        }
       
        
        if (!forceLoading)
        {
            return result;
        }
        
        // The lookup is repeated after the load. The result is null if the element is still not in
        // the tree.
        getModelManager().queryModelLoad(host);
        
        result = ConfigDataUtils.getConfigElement(tid, getModelManager().getModelRoot());
        return result;
    }
    
    ConfigElement getPanelForId(ConfigElementID ceid)
    {
        // The model root and a null CEID have no panel.
        if (ceid == null || ceid.equals(getModelManager().getModelRoot().getID()))
        {
            return null;
        }
        ConfigElement elt = ConfigDataUtils.getConfigElement(ceid);
        // A live element is resolved by walking up its parents. A missing or disposed element
        // falls back to the host recorded at unload, which may also be null.
        return (elt == null || elt.getStatus() == ConfigElement.Status.INVALID? 
                _elementMap.get(ceid) : getPanelElement(elt));
    }

    /**
     * The search root is tested first, then each element from getAllContents in the order that
     * iterator gives. The result is empty when nothing matches.
     */
    Collection<ConfigElement> searchElementsInSubTree(ConfigElement searchRoot, ElementSelector selector)
    {
        Collection<ConfigElement> result = new LinkedList<ConfigElement>();
        if (selector.isMatch(searchRoot))
        {
            result.add(searchRoot);
        }
        for (Iterator<ConfigElement> iter = searchRoot.getAllContents(); iter.hasNext();)
        {
            ConfigElement e = iter.next();
            if (selector.isMatch(e))
            {
                result.add(e);
            }
        }
        return result;
    }
    
    /*======================================================================*/
    
    @Override
    protected void loadFromModel(ConfigElement root) throws ModelManagerException
    {
        // The old host data is dropped first, so panels that are no longer in the model leave no
        // reserved numbers behind.
        reset();
        List<ConfigElement> panels = root.getChildren();
        for (ConfigElement panel : panels)
        {
           loadHostData(panel);
        }
    }

    @Override
    protected void loadFromStream(InputStream is) throws ModelManagerException
    {
        //not used in this implementation        
    }

    @Override
    protected void recoverByReadingPanel(ConfigElement panel) throws ModelManagerException
    {
        //nothing to recover
    }

    @Override
    protected void reset()
    {
        // Each HostData is cleared before the map is emptied, which also empties its number set
        // and registrations.
        for (HostData hostData : _knownHosts.values())
        {
            hostData.clear();
        }
        _knownHosts.clear();        
    }

    private HostData getHostDataFor(ConfigElement elt, boolean createMissing)
    {
        HostData data = _knownHosts.get(elt);
        if (data == null && createMissing)
        {
            // Only a GlobalConfigElem host is marked as the configuration host; its clear keeps
            // sequence number 1 reserved. The null template key never gets this flag.
            data = new HostData(elt != null && elt.isInstanceOf("GlobalConfigElem"));
            _knownHosts.put(elt, data);
        }
        return data;
    }
    /*===============================================================*/
    
    boolean isSequenceRangeAvailable(int requiredPanelId, int minSequence, int maxSequence)
    {
        HostData hostData;
        
        if (requiredPanelId == 0)
        {
            hostData = _knownHosts.get(null);
        }
        else
        {
            hostData = null;
            for (Iterator<Map.Entry<ConfigElement, HostData>> iter = _knownHosts.entrySet().iterator();	
            		iter.hasNext();)
            {
                Map.Entry<ConfigElement, HostData> pair = iter.next();
                ConfigElement elt = pair.getKey();
                if (elt == null)
                {
                    continue;
                }
                ElementId eid = (ElementId)elt.get("elementId");
                if (eid != null && eid.getPanelId() == requiredPanelId)
                {
                    hostData = pair.getValue();
                    break;
                }
            }
        }
        
        if (hostData != null && !hostData._freeSerial.isIntervalAvailable(minSequence, maxSequence, false))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public boolean isDirty()
    {
        return false;
    }

    ConfigElement getPanelElement(ConfigElement element)
    {
        return getPanelElement(element, false);
    }
    
    /**
     * Climbs parents until reaching the child directly under the model root. For example, an
     * element two levels below panel P climbs to P, whose parent is the root, and P is returned.
     * Children from a template group give null instead.
     */
    private ConfigElement getPanelElement(ConfigElement element, boolean allowOrphans)
    {
        if (element == null)
        {
            return null;
        }
        Assert.isTrue(element.getStatus() != ConfigElement.Status.INVALID, 
                "The element is already disposed");
        
        ConfigElement root = getModelManager().getModelRoot();
        ConfigElement elt = element;
        ConfigElement parent;
        // If the parent chain ends without reaching the root, the element is an orphan. The model
        // root itself also ends up here, because it has no parent.
        while ((parent = elt.getParent()) != null)
        {
            if (parent.equals(root))
            {
                //element-templates are the special case
                if (isElementFromTemplateGroup(elt) )
                {
                    return null;
                }
                return elt;
            }
            elt = parent;
        }
        if (allowOrphans)
        {
            // An orphan that is itself a panel or global configuration element is its own panel.
            if (elt.isInstanceOf("PanelInterface") || elt.isInstanceOf("GlobalConfigElem"))
            {
                return elt;
            }
            ElementId eid = (ElementId) elt.get("elementId");
            Assert.isNotNull(eid, "Unidentified orphan element. The panel can not be found");
            int panelId = eid.getPanelId();
            // An orphan with panel id 0 is a template. It gives null when it sits in a template
            // group, and otherwise is treated as its own panel.
            if (panelId == 0)
            {
                return isElementFromTemplateGroup(elt)? null : elt;
            }
            for (ConfigElement e : root.getChildren())
            {
                ElementId tid = (ElementId) e.get("elementId");
                if (tid != null && tid.getPanelId() == panelId)
                {
                    return e;
                }
            }            
        }
        // Reached when orphans are not allowed, or when no top-level child carries the orphan's
        // panel id.
        throw new IllegalArgumentException(
                "The panel element can not be found. The element from the wrong tree is probably used");
    }
    
    private static boolean isElementFromTemplateGroup(ConfigElement element)
    {
        // Templates are recognised only by these three child group names of the element's
        // containing group.
        ChildGroup grp = element.getContainingChildGroup();
        if (grp != null &&
                ("embeddedElementTemplates".equals(grp.getName()) ||
                 "toolElementTemplates".equals(grp.getName()) ||
                 "applicationTemplateContainers".equals(grp.getName())))
        {
            return true;
        }
        return false;
    }
    
    /**
     * 
     * @param panel
     * @param desiredSequenceNr
     * @param amount - number of items to be allocated
     * @param output
     * @throws ModelManagerException
     */
    private ElementId proposeElementIdsImpl(ConfigElement panel, Integer desiredSequenceNr, int amount,
            List<ElementId> output) throws ModelManagerException
    {
        // The start number is the desired one when it is in range. Otherwise it is one past the
        // panel's "nextSequenceNbrTool" counter if that is in range and below MAX_TOOL_SEQUENCE,
        // or 1 if neither applies. For example, with a counter of 40, no desired number and an
        // amount of 3, the search starts at 41, and if 41 to 43 are free the ids 41, 42 and 43 are
        // produced.
        HostData hostData = getHostDataFor(panel, true);
        
        // Empty data is filled from the panel's tree first. For a null panel, this fills it from
        // all template groups under the root.
        if (hostData.isEmpty())
        {
            hostData.addElement(panel, true);
        }
        
        int hostId = 0;
        int panelId = 0;
        int minRequiredSequenceNr = 1;

        if (panel != null)
        {
            ElementId eid = (ElementId) panel.get("elementId");
            if (eid == null)
            {
                Assert.isTrue(false, "Panel ElementId should not be null");
                return null;
            }
            hostId = eid.getHostId();
            panelId = eid.getPanelId();
            // A real panel must carry positive host and panel ids. Only the template case uses 0.
            Assert.isTrue(hostId > 0 && panelId > 0);
            
            //use the desired number if valid, otherwise continue after the panel's last used number
            if (ElementIdMgr.isSequenceNumberInRange(desiredSequenceNr, true))
            {
                minRequiredSequenceNr = desiredSequenceNr.intValue();
            }
            else 
            {
                Integer lastUsedSequenceNr = (Integer) panel.get("nextSequenceNbrTool");
                if (ElementIdMgr.isSequenceNumberInRange(lastUsedSequenceNr, false) && 
                        lastUsedSequenceNr.intValue() < ElementIdMgr.MAX_TOOL_SEQUENCE)
                {
                    minRequiredSequenceNr = lastUsedSequenceNr.intValue() + 1;
                }
            }
        }
        else if (ElementIdMgr.isSequenceNumberInRange(desiredSequenceNr, true))
        {
            minRequiredSequenceNr = desiredSequenceNr.intValue();
        }
        
        // Asks the free-number set for the first number of a run of amount numbers starting at or
        // after the minimum. A value below 1 means no such run exists.
        int seqNrMin = hostData._freeSerial.getFirstNumberInSequenceIfAvailable(minRequiredSequenceNr, amount); 
        if (seqNrMin < 1)
        {
            throw ModelManagerException.createElementIdOverflowError();
        }
        
        int seqNrMax = seqNrMin + amount - 1;

        // With no output list or a non-positive amount, a single id for the first number is
        // returned and nothing is collected.
        if (output == null || amount <= 0)
        {
            return new ElementId(hostId, panelId, seqNrMin);
        }
        
        for (int i = seqNrMin; i <= seqNrMax; ++i)
        {
            output.add(new ElementId(hostId, panelId, i));
        }

        return output.get(0);                
    }        
    
    /**
     * Creates elementIds with specified host and panel ID
     * 
     * @param hostId ID of desired host corresponding to the element
     * @param panelId ID of desired panel corresponding to the element
     * @param desiredSequenceNr
     * @param amount - number of items to be allocated
     * @param output
     */
    private ElementId proposeElementIdsImpl(int hostId, int panelId, Integer desiredSequenceNr, 
            int amount, List<ElementId> output) throws ModelManagerException
    {
        // Panel 0 is the template space and uses the shared null-key data.
        if (panelId == 0)
        {
            //template element
            return proposeElementIdsImpl(null, desiredSequenceNr, amount, output);
        }
        
        Assert.isTrue(panelId > 0 && panelId <= 255, "panel ID is out of range");
        Assert.isTrue(hostId > 0 && hostId <= panelId, "Host ID is out of range");

        ConfigElement root = getModelManager().getModelRoot();
        Assert.isNotNull(root);
        
        for (ConfigElement elt : root.getChildren())
        {
            ElementId eid = (ElementId)elt.get("elementId");
            if (eid == null || eid.getPanelId() != panelId)
            {
                continue;
            }
            
            //found
            Assert.isTrue(hostId == eid.getHostId(), "Host Id does not match panel host Id");
            // A loaded panel with this panel id takes the host-data path. Its host id must match
            // the requested one.
            return proposeElementIdsImpl(elt, desiredSequenceNr, amount, output);
        }
        int minSequenceNr;
        
        // The configuration tree (panel 255) continues after the root's own sequence number unless
        // a larger desired number is given. With a root sequence of 10, a desired 5 gives 11 and a
        // desired 20 gives 20.
        if (panelId == 255) //config elements
        {
            Assert.isTrue(hostId == panelId, "For configuration tree host Id and panel id must be the same");
            ElementId eid = (ElementId)root.get("elementId");
            if (eid == null)
            {
                Assert.isTrue(false, "Root element does not have element id property");
                return null; 
            }
            minSequenceNr = (ElementIdMgr.isSequenceNumberInRange(desiredSequenceNr, true) &&
                             desiredSequenceNr.intValue() > eid.getSequenceNbr())? 
                    desiredSequenceNr.intValue() : eid.getSequenceNbr() + 1;
        }
        else
        {
            minSequenceNr = ElementIdMgr.isSequenceNumberInRange(desiredSequenceNr, true) ?
                    desiredSequenceNr.intValue() : 1;
        }
  
        // No host data exists for this panel, so the ids are built without checking which numbers
        // are taken.
        return createSequence(hostId, panelId, minSequenceNr, amount, output);
    }
    
    private ElementId createSequence(int hostId, int panelId, int minSeqNr, int amount, List<ElementId> output)
            throws ModelManagerException
    {
        // The overflow check applies only when a list is filled. For example, a start of 5 and an
        // amount of 3 gives 5, 6 and 7, and throws if 7 exceeds MAX_TOOL_SEQUENCE. A single
        // returned id is not range-checked.
        int minSequenceNr = minSeqNr;
        if (output != null && amount > 0)
        {
			int maxSequenceNr = minSequenceNr + amount - 1;
			if (maxSequenceNr > ElementIdMgr.MAX_TOOL_SEQUENCE)
			{
				throw ModelManagerException.createElementIdOverflowError();
			}
            while (minSequenceNr <= maxSequenceNr)
            {
                output.add(new ElementId(hostId, panelId, minSequenceNr++));
            }
            return output.get(0);
        }
        return new ElementId(hostId, panelId, minSequenceNr);
    }
    /***************************************************************************************************************/
    
    private class HostData
    {
        /**
         * Holds the sequence numbers reserved in this host. reserveSerialNr and
         * estimateMaxAllocated work within 1 to MAX_TOOL_SEQUENCE.
         */
        private UniqueNumber         _freeSerial = 
                new UniqueNumber(0, Integer.MAX_VALUE, ElementIdMgr.MAX_TOOL_SEQUENCE);
        /**
         * Both the keys and the referenced elements are held weakly, so this index keeps neither
         * ids nor elements alive.
         */
        private Map<ElementId, WeakReference<ConfigElement>> _elementIDs = 
                new WeakHashMap<ElementId, WeakReference<ConfigElement>>();
        
        private boolean             _isConfigHost;
        
        HostData(boolean isConfig)
        {
            _isConfigHost = isConfig;
            // Clearing in the constructor applies the configuration-host reservation of number 1
            // from the start.
            clear();
        }
        
        /**
         * Returns the requested number when it can be preserved. A specific number that is taken
         * gives -1 unless replacement is allowed. A request of 0, or a taken number with
         * replacement allowed, falls back to the next available number in the range.
         */
        int reserveSerialNr(int requestedNr, boolean replacementAllowed)
        {
            if (_freeSerial.preserve(requestedNr))
            {
                return requestedNr;
            }
            
            if (requestedNr != 0 && !replacementAllowed)
            {
                return -1;
            }
            return _freeSerial.getNextAvailable(true, 1, 
                    ElementIdMgr.MAX_TOOL_SEQUENCE);
        }
        
        /**
         * Takes the number just below what getNextAvailable reports. For example, a report of 13
         * gives 12. A report of 1 or less gives upperBound, which callers pass as the current
         * counter.
         */
        int estimateMaxAllocated(int upperBound)
        {
            int i =  _freeSerial.getNextAvailable(false, 1, 
                    ElementIdMgr.MAX_TOOL_SEQUENCE);
            return (i <= 1 ? upperBound : i - 1);
        }
        
        ConfigElement getElementForId(ElementId id)
        {
            WeakReference<ConfigElement> wrResult =  _elementIDs.get(id);
            if (wrResult == null)
            {
                return null;
            }
            ConfigElement result = wrResult.get();
            // The element was garbage-collected, so the stale entry is removed on the spot and
            // treated as unknown.
            if (result == null)
            {
                //cleanup
                _elementIDs.remove(id);
                return null;
            }
            return result;
        }
        
        void addElement(ConfigElement element, boolean recursive)
        {
            if (element != null)
            {
                addNotNullElement(element, recursive);
                return;
            }
            // A null element stands for the template data. A recursive call then adds every
            // top-level template-group child with its subtree; a non-recursive call does nothing.
            if (recursive)
            {
                ConfigElement root = getModelManager().getModelRoot();
                for (ConfigElement elt : root.getChildren())
                {
                    if (isElementFromTemplateGroup(elt))
                    {
                        addElement(elt, true);
                    }
                }
            }
        }

        private void addNotNullElement(ConfigElement element, boolean recursive)
        {
            ElementId eid = (ElementId)element.get("elementId");
            if (eid != null)
            {
                // Elements with a sequence of 0 or less are not indexed. A number that is already
                // reserved is registered anyway, and the last element put under an id replaces the
                // earlier one.
                int seqNr = eid.getSequenceNbr();
                if  (seqNr > 0)
                {
                    reserveSerialNr(seqNr, false);
                    putElement(element, eid);
                }
            }
            
            if (recursive)
            {
                // getAllContents already yields the deeper levels, so each descendant is added
                // non-recursively. Removing its CEID from _elementMap marks it as loaded back.
                for (Iterator<ConfigElement> iter = element.getAllContents(); iter.hasNext();)
                {
                    ConfigElement elt = iter.next();
                    addElement(elt, false);
                    _elementMap.remove(elt.getID());
                }
            }
        }
        
        private void putElement(ConfigElement element, ElementId eid)
        {
            _elementIDs.put(eid, new WeakReference<ConfigElement>(element));
        }
        
        void replaceElementId(ConfigElement element, ElementId oldId, ElementId newId)
        {
            ConfigElement elt;
            WeakReference<ConfigElement> oldRef;
            // The default old id is never looked up. If the old id was registered to a different
            // element, that registration is put back, so changing one element's id does not
            // unregister another element that shares the old id.
            if (!ElementId.DEFAULT_VALUE.equals(oldId) &&
            		(oldRef = _elementIDs.remove(oldId)) != null && (elt = oldRef.get()) != null)
            {
                //the old id belonged to another element: keep that registration
                if (!elt.equals(element))
                {
                    putElement(elt, oldId);
                }
            }
            // The new id is registered and its number reserved only when the sequence is positive.
            // The old number is not released.
            int seqNr = newId.getSequenceNbr();
            if  (seqNr > 0)
            {
                reserveSerialNr(seqNr, false);
                putElement(element, newId);
            }
        }
        
        void removeElement(ConfigElement element, ElementId eid)
        {
            ConfigElement elt;
            WeakReference<ConfigElement> oldRef;
            // Like replaceElementId, this keeps a registration that belongs to a different element
            // under the same id.
            if (eid != null && eid.getSequenceNbr() > 0  && 
            		(oldRef = _elementIDs.remove(eid)) != null &&
            		(elt = oldRef.get()) != null && !elt.equals(element))
            {
            	putElement(elt, eid);
            }
        }

        void clear()
        {
            // Resets the reserved numbers and drops all registrations. The configuration host
            // immediately reserves number 1 again.
            _freeSerial.reset();
            if (_isConfigHost)
            {
                //sequence number 1 stays reserved on the configuration host
                _freeSerial.preserve(1);
            }
            _elementIDs.clear();
        }
        
        boolean isEmpty()
        {
            // Emptiness depends only on the registrations. After unloadHostData clears them, the
            // propose methods refill from the panel even though numbers remain reserved.
            return _elementIDs.isEmpty();
        }
        
        @Override
        protected void finalize() throws Throwable
        {
            clear();
            super.finalize();
        }
    }
}
