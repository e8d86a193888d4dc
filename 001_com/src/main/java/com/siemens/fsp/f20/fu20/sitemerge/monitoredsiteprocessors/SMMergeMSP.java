package com.siemens.fsp.f20.fu20.sitemerge.monitoredsiteprocessors;

import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.impl.ModelTreeManipulator;
import com.siemens.fsp.f20.fu20.item.lazyloading.LockItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ElementIdService;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.modelmanager.utils.MonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.util.ElementIdMapper;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.customertext.DerivedCustomerTextService;
import com.siemens.fsp.f20.fu20.sitemerge.exceptions.SiteMergeException;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergePlugin;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergeResourceKeys;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * SMMergeMSP is used to merge the panels from the secondary site configuration to the primary open site configuration.
 * All panels of the secondary configuration are added to the primary site configuration while specific global
 * configuration (e.g. 'nextSequenceNbrTool', routes, BACnet clients, safe dlink and voice configuration) is merged too.
 * 
 */
public class SMMergeMSP extends MonitoredSiteProcessor {

    /**
     * Key of the element ID placeholder in the merge log messages.
     */
    private static final String MAP_PUT_ELEMENT_ID = "ELEMENT_ID";

    /**
     * The maximal panel ID.
     */
    private static final int MAX_PANEL_ID = 255;

    /**
     * Status message id used for detecting the plug-in that sets the status message {@value} .
     */
    private static final String USER_STATUS_MSG_SITE_MERGE_PLUGIN = "SiteMergePlugin";

    /**
     * Secondary site configuration which should be merged to the primary site
     */
    private Site _secondarySiteConfiguration = null;

    /**
     * Collection which stores all problems that happened during the merging (e.g. problems that address was already
     * used ) Not necessary, only information
     */
    private List<ModelProblem> _mergeLog = null;

    /**
     * Stored readdressed BACnet elements which are referenced by the BACnetClientSupervisionElem
     */
    private Map<Object, ElementId> _readdressingOfBACNetElements;

    /**
     * Map of old voice element IDs to the element IDs of their copies.
     */
    private Map<ElementId, ElementId> _readdressingOfVoiceElements = new HashMap<ElementId, ElementId>();

    /**
     * Collection which stores all elements with the address type ELCAT_UNIQUE Collection contains only the elements
     * which was added to the primary site from the secondary site
     */
    private Collection<ConfigElement> _elementsToReaddress = null;

    /**
     * Map of the safe dlink elements of the secondary site's global configuration to their copies
     */
    private Map<ConfigElement, ConfigElement> _safeDlinkMapping = new HashMap<ConfigElement, ConfigElement>();

    /**
     * Map of the old panel IDs of the secondary site to their new panel IDs
     */
    private Map<Integer, Integer> _readdressingMap = new HashMap<Integer, Integer>();

    /**
     * Indicates if the automatic network reconfiguration should be performed after the merging
     */
    private boolean _doNetworkReconfiguration = true;

    /**
     * Element id service instance for changing of element ids
     */
    private ElementIdService _elementIDService = null;

    /**
     * flag for starting the merge process
     */
    private boolean _canProcess = true;

    /**
     * Constraints for the primary site.
     */
    private CoreConstraints _coreConstraints = null;

    /**
     * The primary references of copied voice elements { key = element ID of the referenced element after
     * readdressing, value = the copied voice element and its reference }.
     */
    private Map<ElementId, Map.Entry<ConfigElement, Reference>> _primaryReferenceFromVoiceElements =
        new HashMap<ElementId, Map.Entry<ConfigElement, Reference>>();

    /**
     * Merges the panels and the corresponding global configuration of secondary site to the primary site
     * 
     * @param taskName
     *            Name of the task
     * @param taskDescription
     *            Description of the task
     * @param aModelManager
     *            Model manager of primary site
     * @param secondarySiteConfiguration
     *            Secondary site configuration which should be merges to primary site
     * @param doNetworkReconfiguration
     *            Indicates if the network reconfiguration should be performed after merging
     * @param mergeLog
     *            Specific log file for information of the merge processing
     * @param readdressingMap
     *            Map which contains the old panel-id as key and the new panel-id as value
     */
    public SMMergeMSP(String taskName, String taskDescription, ModelManager aModelManager, Site secondarySiteConfiguration,
        boolean doNetworkReconfiguration, List<ModelProblem> mergeLog, Map<Integer, Integer> readdressingMap) {
        super(taskName, taskDescription, aModelManager);
        _secondarySiteConfiguration = secondarySiteConfiguration;
        _mergeLog = mergeLog;
        _doNetworkReconfiguration = doNetworkReconfiguration;
        _elementIDService = aModelManager.getElementIdService();
        _readdressingMap = readdressingMap;
    }

    protected void postProcess(ConfigElement site) {
        if (!JobService.isCancelled()) {
            ModelTreeManipulator.resolveAllProxies(site);
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_RESOLVEALLPROXIES_KEY));

            try {
                revisionElcatUniqueAddresses();
                addToMergeLog(
                    Severity.INFO,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_INFO_CHECKELCATUNIQUEADDRESSES_KEY));
            }
            catch (SiteMergeException e) {
                setUserStatus(new Status(IStatus.ERROR, USER_STATUS_MSG_SITE_MERGE_PLUGIN,
                    "Problem during the site merge - recofigure IP addresses", e));
                _canProcess = false;
                addToMergeLog(
                    Severity.ERROR,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_ERROR_PROBLEMTOCHECKELCATUNIQUEADDRESSES_KEY));
            }

            if (_doNetworkReconfiguration) {
                try {
                    reconfigureIPAddresses(site);
                    addToMergeLog(
                        Severity.INFO,
                        SiteMergePlugin.getDefault().getResourceString(
                            SiteMergeResourceKeys.SITEMERGELOG_INFO_RECONFIGUREIPADDRESSES_KEY));
                }
                catch (Exception e) {
                    setUserStatus(new Status(IStatus.ERROR, USER_STATUS_MSG_SITE_MERGE_PLUGIN,
                        "Problem during the site merge - recofigure IP addresses", e));
                    _canProcess = false;
                    addToMergeLog(
                        Severity.ERROR,
                        SiteMergePlugin.getDefault().getResourceString(
                            SiteMergeResourceKeys.SITEMERGELOG_ERROR_PROBLEMTORECONFIGUREIPADDRESSES_KEY));
                }
            }
        }
    }

    protected void preProcess(ConfigElement site) {
        // initializing is done in the beginning of processGlobalConfiguration
    }

    protected void processElementTemplate(ConfigElement elementTemplate) {

    }

    /**
     * Processes the global configuration
     * 
     * @param globalConfig
     *            The global configuration
     */
    protected void processGlobalConfiguration(ConfigElement globalConfig) throws ToolBaseException {
        if (!JobService.isCancelled()) {
            ConfigElement weakCopyOfThePanel = null;
            initElementsToReaddress();
            mergeGlobalConfiguration(globalConfig, _secondarySiteConfiguration);

            copySubnetSafeDLinkConfiguration(_secondarySiteConfiguration);
            addToMergeLog(Severity.INFO, SiteMergePlugin.getDefault().getResourceString(
                SiteMergeResourceKeys.SITEMERGELOG_INFO_COPYSUBNETSAFEDLINKCONFIGURATION_KEY));
            addGlobalBACnetConfiguration(globalConfig, _secondarySiteConfiguration);
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_ADDGLOBALBACNETCONFIGURATION_KEY));
            
            LockItem lock = null;
            List<ConfigElement> panelsFromSecondarySite =
                SiteElementUtils.getStations(_secondarySiteConfiguration.getRootElement());
            // The mapper is built once, before any panel is loaded, so every weak load rewrites
            // cross-panel element IDs with the same old-to-new panel mapping.
            ElementIdMapper elementIdMapper = createElementIdMapper(panelsFromSecondarySite);
            for (ConfigElement panelFSS : panelsFromSecondarySite) {
                if (JobService.isCancelled()) {
                    break;
                }
                // if the panel is not loaded it is loaded and locked here
                if (!panelFSS.getStatus().equals(ConfigElement.Status.READ_WRITABLE)) {
                    _secondarySiteConfiguration.getManager().getPanelsLoader().load(panelFSS);
                    lock = _secondarySiteConfiguration.getManager().getPanelsLoader().acquireLock(panelFSS);
                }
                try {
                    try {
                        // Weak load of the secondary panel
                        weakCopyOfThePanel =
                            _secondarySiteConfiguration.getManager().getPanelsLoader().loadWeak(panelFSS, elementIdMapper);
                        // correct the references to the site element
                        correctPanelToSiteElemReferences(weakCopyOfThePanel);
                        weakCopyOfThePanel.setStatus(ConfigElement.Status.READ_WRITABLE);
                    }
                    catch (ItemException e) {
                        addToMergeLog(
                            Severity.ERROR,
                            SiteMergePlugin.getDefault().getResourceString(
                                SiteMergeResourceKeys.SITEMERGELOG_ERROR_PROBLEMTOMAKEWEALLOAD_KEY));
                        throw new SiteMergeException(e);
                    }

                    // The readdressing map must contain every secondary panel address; a missing
                    // key yields null here and the following equals call throws, which ends the
                    // loop through the catch below.
                    Integer newAddress = _readdressingMap.get(panelFSS.get("address"));
                    // The address is only recomputed when the new panel ID differs from the
                    // address the weak copy already carries; otherwise only proxies and ELCAT
                    // unique elements are handled.
                    readdressElement(weakCopyOfThePanel, _readdressingMap,
                        !newAddress.equals(weakCopyOfThePanel.get("address")));
                    // The panel is attached to the primary root before its network configuration
                    // and references are fixed, because those steps look up elements in the
                    // primary model.
                    getModelManager().getModelRoot().addToFeature(
                        getModelManager().getModelRoot().getElementType().getChildGroup(
                            "panels"), weakCopyOfThePanel);
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("OLD_ID", panelFSS.get("elementId").toString());
                    map.put("NEW_ID", weakCopyOfThePanel.get("elementId").toString());
                    addToMergeLog(
                        Severity.INFO,
                        SiteMergePlugin.getDefault().getResourceString(
                            SiteMergeResourceKeys.SITEMERGELOG_INFO_ADDPANEL_KEY, map));
                    addPanelNetworkConfiguration(panelFSS, weakCopyOfThePanel);
                    map = new HashMap<String, String>();
                    map.put("PANEL_ID", weakCopyOfThePanel.get("elementId").toString());
                    addToMergeLog(
                        Severity.INFO,
                        SiteMergePlugin.getDefault().getResourceString(
                            SiteMergeResourceKeys.SITEMERGELOG_INFO_ADDPANELNETWORK_KEY, map));
                    // BACnet references can only be fixed after addGlobalBACnetConfiguration has
                    // filled the BACnet readdressing map at the start of this method.
                    fixBACNetReferences(panelFSS, weakCopyOfThePanel, _readdressingMap);
                    // Voice references rely on the maps filled while merging the global voice
                    // configuration, so this must run after mergeGlobalConfiguration.
                    fixVoiceFromGCReferences(weakCopyOfThePanel);
                    addToMergeLog(
                        Severity.INFO,
                        SiteMergePlugin.getDefault().getResourceString(
                            SiteMergeResourceKeys.SITEMERGELOG_INFO_FIXPANELBACNETREFERENCES_KEY, map));

                    getModelManager().getModelRoot().set("dirty", Boolean.TRUE);
                    // The lock is released here and set to null so the finally block does not
                    // release it a second time.
                    if (lock != null) {
                        _secondarySiteConfiguration.getManager().getPanelsLoader().releaseLock(lock);
                        lock = null;
                    }
                    DerivedCustomerTextService.updateAllDerivedCustomerTexts(weakCopyOfThePanel, getModelManager());
                }
                catch (Exception e) {
                    setUserStatus(new Status(IStatus.ERROR, USER_STATUS_MSG_SITE_MERGE_PLUGIN,
                        "Problem during the site merge", e));
                    _canProcess = false;
                    break;
                }
                finally {
                    // Releases the lock when the body failed before the explicit release above.
                    if (lock != null) {
                        _secondarySiteConfiguration.getManager().getPanelsLoader().releaseLock(lock);
                    }   
                }

            }
        }
        // Runs even when the job was cancelled or no panel was processed, so the global
        // configuration texts are always refreshed.
        DerivedCustomerTextService.updateAllDerivedCustomerTexts(globalConfig, getModelManager());
    }

    /**
     * Method for the transformed element IDs from the panels, it is necessary to know what is the correct element ID
     * after readdressing in all subnodes of the panels
     * 
     * @param panelsFromSecondarySite
     *            panel from secondary site
     * @return The mapper from the old to the readdressed element IDs
     */
    private ElementIdMapper createElementIdMapper(List<ConfigElement> panelsFromSecondarySite) {
        ElementIdMapper result = new ElementIdMapper();
        int panelId;
        for (ConfigElement panelFSS : panelsFromSecondarySite) {
            ElementId oldElementId = (ElementId) panelFSS.get("elementId");
            Integer originalId = oldElementId.getPanelId();
            // Panels whose ID is not in the readdressing map keep their element IDs, so no mapping
            // is added for them.
            if (_readdressingMap.keySet().contains(originalId)) {
                ElementIdMapper.Pattern patternA =
                    ElementIdMapper.Pattern.wildcardHostAndPanelId(oldElementId.getHostId(), oldElementId.getPanelId());
                panelId = _readdressingMap.get(originalId);
                // The new panel ID is used as both host and panel ID; for example a panel moved
                // from 3 to 7 maps IDs with host 3 and panel 3 to host 7 and panel 7.
                ElementIdMapper.Pattern patternB = ElementIdMapper.Pattern.wildcardHostAndPanelId(panelId, panelId);
                result.addMapping(patternA, patternB);
            }
        }
        return result;
    }

    /**
     * Fix all references to GlobalConfiguration from AudioChannelElems basing on _primaryReferenceFromVoiceElements.
     * Replace all old panel references with references to new panels.
     * 
     * @param weakCopyOfThePanel
     *            The weak-loaded panel from the secondary configuration
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void fixVoiceFromGCReferences(ConfigElement weakCopyOfThePanel) {
        if ((weakCopyOfThePanel != null) && !_readdressingOfVoiceElements.isEmpty()) {
            Iterator<ConfigElement> iterator = weakCopyOfThePanel.getAllContents();
            ConfigElement element = null;
            List<ConfigElement> referencedElements = null;
            Reference reference = null;
            while (iterator.hasNext()) {
                element = iterator.next();
                // Only elements that a copied voice element referenced as primary are relinked;
                // the key is the referenced element ID after readdressing.
                if (!_primaryReferenceFromVoiceElements.isEmpty()
                    && _primaryReferenceFromVoiceElements.containsKey(element.getID().getElementId())) {
                    Map.Entry<ConfigElement, Reference> entry =
                        _primaryReferenceFromVoiceElements.get(element.getID().getElementId());
                    reference = entry.getValue();
                    // For many-valued references the element is put at the front of the list;
                    // single-valued references are overwritten.
                    if (reference.isMany()) {
                        referencedElements = new ArrayList<ConfigElement>();
                        referencedElements.add(element);
                        ((EList) entry.getKey().eGet(
                            entry.getKey().eClass().getEStructuralFeature(reference.getName())))
                            .addAll(0, referencedElements);
                    }
                    else {
                        entry.getKey().eSet(entry.getKey().eClass().getEStructuralFeature(reference.getName()), element);
                    }
                }
            }
        }
    }

    /**
     * Moves the references to the old site element of the weak loaded panel to the site element of the primary site.
     * 
     * @param weakCopyOfThePanel
     *            The weak-loaded panel from the secondary configuration
     */
    private void correctPanelToSiteElemReferences(ConfigElement weakCopyOfThePanel) {
        // A weak-loaded panel still points to the secondary site element; every element linked to
        // that site element has its opposite reference moved to the primary root.
        if (weakCopyOfThePanel.getParent() != null) {
            ConfigElement newSiteElem = getModelManager().getModelRoot();
            for (Map.Entry<ConfigElement, Reference> entry : weakCopyOfThePanel.getParent().getLinkedElementsMap()
                .entrySet()) {
                ConfigElement referencedElement = entry.getKey();
                Reference reference = entry.getValue();
                Reference oppositeReference =
                    referencedElement.getElementType().getReference(reference.getOppositeName());
                referencedElement.removeFromFeature(oppositeReference, weakCopyOfThePanel.getParent());
                referencedElement.addToFeature(oppositeReference, newSiteElem);
            }
        }

    }

    /**
     * Initializes the collection with the referenced elements
     */
    protected void initElementsToReaddress() {
        // Must be called before any collectElcatUniqueElementsForReaddressing call, since that
        // method adds to this collection.
        _elementsToReaddress = new LinkedConfigElementList(getModelManager());
    }

    protected void processPanel(ConfigElement panel) {

    }

    /**
     * Merges the BACnet configuration from the secondary configuration to the primary. Adds the BACnet elements as
     * children into the primary global configuration element. Sets a new element ID for each element that was added.
     * Adds the old and the new ElementID to the map readdressingOfBACNetElements.
     * 
     * @param globalConfigElement
     *            Global panel configuration of primary construction
     * @param secondarySiteConfiguration
     *            Secondary site
     * @throws ModelManagerException
     *             Problem to set a new ElementID
     */
    private void addGlobalBACnetConfiguration(ConfigElement globalConfigElement, Site secondarySiteConfiguration)
        throws ModelManagerException {
        ConfigElement copyOfBACNetClientElement = null;
        // The map is recreated on each call, so BACnet readdressing only reflects the latest merge
        // of the global configuration.
        _readdressingOfBACNetElements = new HashMap<Object, ElementId>();
        // Assumes the primary global configuration holds at least one GlobalBACnetElem; only the
        // first one receives the clients.
        ConfigElement globalBACNetElement = (ConfigElement) globalConfigElement.getElementsOfElementType(
            globalConfigElement.getConfigMetadata().getElementType("GlobalBACnetElem")).toArray()[0];
        ConfigElement secondaryNetworkElement =
            SiteElementUtils.getGlobalConfigElement(secondarySiteConfiguration.getRootElement());
        ElementId oldElementId = null;
        ElementId newElementId = null;
        for (ConfigElement BACNetClientElement : secondaryNetworkElement.getElementsOfElementType(globalConfigElement
            .getConfigMetadata().getElementType("BACnetClientElem"))) {
            oldElementId = (ElementId) BACNetClientElement.get("elementId");
            // The key drops the host ID so that lookups in fixBACNetReferences, done with the
            // element ID of a secondary "supervise" target, match by panel ID and sequence number.
            oldElementId = new ElementId(oldElementId.getPanelId(), oldElementId.getSequenceNbr());
            copyOfBACNetClientElement = BACNetClientElement.copy();
            // The copy is attached before its new element ID is created, so the ID service sees it
            // in its new place.
            globalBACNetElement.addToFeature(
                globalBACNetElement.getElementType().getFeature("bacnetClients"),
                copyOfBACNetClientElement);
            try {
                newElementId = _elementIDService.createElementId(copyOfBACNetClientElement.getID());
                copyOfBACNetClientElement.set("elementId", newElementId);
                _readdressingOfBACNetElements.put(oldElementId, newElementId);
            }
            catch (ModelManagerException e) {
                addToMergeLog(
                    Severity.ERROR,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_ERROR_MERGEGLOBALBACNET_PROBLEMTOADDELEMENTID_KEY));
                // The copy stays attached to the primary tree when no ID can be created; the error
                // is logged and then passed on.
                throw e;
            }
            collectElcatUniqueElementsForReaddressing(copyOfBACNetClientElement);
        }
    }

    /**
     * This method collects all elements with ELCAT unique address type. These elements will be store in the collection
     * _elementsToReaddress. Added elements are only from the secondary configuration. If the element contains the
     * address type as ELCAT_UNIQUE than the element will be added to the element collection.
     * 
     * @param configElement
     *            Element from secondary configuration With ELCAT unique address type.
     */
    private void collectElcatUniqueElementsForReaddressing(ConfigElement configElement) {
        // Only copies whose type has the ELCAT unique address type are queued; they get their
        // final address in revisionElcatUniqueAddresses during post-processing.
        if (ConfigDataUtils.compareValue(configElement.getElementType().getAddressRelevantCategory().getAddressType(),
            configElement.getConfigMetadata().getElementAddressTypeElcatUnique())) {
            _elementsToReaddress.add(configElement);
        }
    }

    /**
     * This method adds a problem to the merge log. (In the simplest case it contains paths of the added panels)
     * 
     * @param severity
     *            Severity of the message
     * @param text
     *            The text of the message
     */
    private void addToMergeLog(Severity severity, String text) {
        // A null merge log is allowed and turns all logging into no-ops.
        if (_mergeLog != null) {
            _mergeLog.add(new ModelProblem(getModelManager().getModelRoot(), null, severity, text, null, null));
        }
    }

    /**
     * This method merges the next sequence number, clears the history and adds the routes from the secondary
     * globalConfiguration to primary global Configuration. Routes are added to the groupElement "routes" of the
     * RouteGroupElem with new ElementIDs. If the address type is ELCAT unique than it adds the element to the
     * readdressing collection. Finally the global voice configuration is merged.
     * 
     * @param globalConfig
     *            Global configuration of primary site
     * @param secondarySiteConfiguration
     *            The second site (normally secondary site)
     * @throws ModelManagerException
     *             Problem to set a new ElementID
     */
    @SuppressWarnings("unchecked")
    private void mergeGlobalConfiguration(ConfigElement globalConfig, Site secondarySiteConfiguration)
        throws ModelManagerException {
        ConfigElement secondaryNetworkElement =
            SiteElementUtils.getGlobalConfigElement(secondarySiteConfiguration.getRootElement());

        // Merge next sequence number
        Integer primarySNBRPanel = (Integer) globalConfig.get("nextSequenceNbrTool");
        Integer secondarySNBRPanel = (Integer) secondaryNetworkElement.get("nextSequenceNbrTool");
        // The higher of the two counters is kept so sequence numbers already used in either site
        // are not issued again, e.g. primary 120 and secondary 300 gives 300.
        if (primarySNBRPanel < secondarySNBRPanel) {
            globalConfig.set("nextSequenceNbrTool", secondarySNBRPanel);
        }
        addToMergeLog(
            Severity.INFO,
            SiteMergePlugin.getDefault().getResourceString(
                SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_ADDNEXTSEQUENCENBRTOOL_KEY));
        // Merge History
        Object historyEntries = globalConfig.get("historyEntries");
        // The primary history is cleared rather than merged with the secondary one.
        if (historyEntries instanceof List<?>) {
            ((List<Object>) historyEntries).clear();
        }
        addToMergeLog(
            Severity.INFO,
            SiteMergePlugin.getDefault().getResourceString(
                SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_CLEANHISTORY_KEY));

        // GroupElement (type: RouteGroupElem) , holds all routes from the router. The method search for the routegroup
        // element. If it finds the group element it copies every single routes to the routegroup from primary site.
        // Merge of SubNetEthernet (Router)
        ConfigElement subnetEthernet =
            (ConfigElement) SiteElementUtils.getGlobalNetworkHierarchicElement(getModelManager().getModelRoot())
                .getChildren("subnetEthernet").toArray()[0];
        List<ConfigElement> listOfElements = subnetEthernet.getChildren();
        ConfigElement groupElement = null;

        for (ConfigElement configElement : listOfElements) {
            if (configElement.getElementType().getTypeName().equals("RouteGroupElem")) {
                groupElement = configElement;
                break;
            }
        }
        if (groupElement != null) {
            ConfigElement copyOfRouteElemenet = null;
            // Assumes the secondary global configuration holds at least one
            // SubnetHierarchicalEthernetElem; its routes are read from the first.
            ConfigElement subnetHEElementFromSecundarySite =
                secondaryNetworkElement.getElementsOfElementType(
                    secondaryNetworkElement.getConfigMetadata().getElementType("SubnetHierarchicalEthernetElem")).get(
                    0);
            ConfigElement routesGroup =
                (ConfigElement) subnetHEElementFromSecundarySite.get("routeGroup");
            if (routesGroup != null) {
                for (ConfigElement routeElemenet : routesGroup.getChildren()) {
                    copyOfRouteElemenet = routeElemenet.copy();
                    // Add the new route to routeGroup
                    groupElement.addToFeature(
                        groupElement.getElementType().getFeature("routes"),
                        copyOfRouteElemenet);

                    // A new element ID is needed because the copied route still carries the
                    // secondary site's ID.
                    try {
                        copyOfRouteElemenet.set("elementId",
                            _elementIDService.createElementId(copyOfRouteElemenet.getID()));
                    }
                    catch (ModelManagerException e) {
                        addToMergeLog(
                            Severity.ERROR,
                            SiteMergePlugin.getDefault().getResourceString(
                                SiteMergeResourceKeys.SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_PROBLEMTOADDELEMENTID_KEY));
                        throw e;
                    }

                    collectElcatUniqueElementsForReaddressing(copyOfRouteElemenet);
                }
            }
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_ADDROUTEELEM_KEY));
            // merge globalVoiceElem voiceConfiguration
            mergeGlobalVoiceElem(globalConfig, secondarySiteConfiguration, secondaryNetworkElement);
        }
        else {
            addToMergeLog(
                Severity.ERROR,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_PROBLEMTOADDROUTEELEM_KEY));
        }
    }

    /**
     * Merges the global voice element from secondaryNetworkElement.
     * 
     * @param globalConfig
     *            The global configuration of primary database.
     * @param secondarySiteConfiguration
     *            The second site (secondary site).
     * @param secondaryNetworkElement
     *            The global configuration of the secondary site.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     */
    private void mergeGlobalVoiceElem(ConfigElement globalConfig, Site secondarySiteConfiguration,
        ConfigElement secondaryNetworkElement) throws ModelManagerException {
        ConfigElement globalVoiceConfig;
        // The constraints are kept in a field only while the voice merge runs and are reset to
        // null at the end; the helper methods skip constraint-based adds when it is null.
        _coreConstraints = getConstraints(globalConfig).getCoreConstraints();
        globalVoiceConfig = (ConfigElement) globalConfig.get("globalVoiceConfig");
        ConfigElement secondaryGlobalVoiceConfig =
            (ConfigElement) secondaryNetworkElement.get("globalVoiceConfig");
        // The voice merge is skipped when either site has no global voice configuration.
        if ((globalVoiceConfig != null) && (secondaryGlobalVoiceConfig != null)) {
            // the voice source is the site that contains a voice panel, the primary site first
            ConfigElement sourceGlobalVoiceConfig = null;
            // The primary site wins as voice source when both sites contain a voice panel.
            for (ConfigElement panel : SiteElementUtils.getStations(globalConfig.getParent())) {
                if (panel.isInstanceOf("FireVoiceNodeInterface")) {
                    sourceGlobalVoiceConfig = globalVoiceConfig;
                    break;
                }
            }
            if (sourceGlobalVoiceConfig == null) {
                for (ConfigElement panel : SiteElementUtils.getStations(secondarySiteConfiguration.getRootElement())) {
                    if (panel.isInstanceOf("FireVoiceNodeInterface")) {
                        sourceGlobalVoiceConfig = secondaryGlobalVoiceConfig;
                        break;
                    }
                }
            }
            if (sourceGlobalVoiceConfig != null) {
                // A source equal to the primary configuration means the primary is the voice
                // source; otherwise the secondary one is.
                if (sourceGlobalVoiceConfig.equals(globalVoiceConfig)) {
                    mergeForResultSourceGVConfig(globalVoiceConfig, secondaryGlobalVoiceConfig,
                        sourceGlobalVoiceConfig);
                }
                else {
                    mergeForSecondSourceGVConfig(globalVoiceConfig, sourceGlobalVoiceConfig);
                }
            }
            else {
                addToMergeLog(
                    Severity.ERROR,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_NOTVOICEPANEL_KEY));
            }
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALCONFIGURATION_MERGE_GLOBAL_VOICE_ELEM_KEY));
        }
        _coreConstraints = null;
    }

    /**
     * Merge of the secondary voice configuration to primary site when the primary site is the voice source. Voice
     * analog audio channels, voice digital inputs and the audio library of the secondary site are added to the
     * resultGlobalVoiceConfig.
     * 
     * @param resultGlobalVoiceConfig
     *            The primary voice configuration.
     * @param secondaryGlobalVoiceConfig
     *            The secondary voice configuration.
     * @param sourceGlobalVoiceConfig
     *            The global voice configuration that is source voice.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     * 
     */
    private void mergeForResultSourceGVConfig(ConfigElement resultGlobalVoiceConfig,
        ConfigElement secondaryGlobalVoiceConfig, ConfigElement sourceGlobalVoiceConfig) throws ModelManagerException {
        ChildGroup resultChildGroup;
        ChildGroup secondaryChildGroup;
        List<ConfigElement> children;
        // With the primary as source, the secondary inputs and page channels are added to the
        // existing ones instead of replacing them.
        mergeVoiceAnalogAudioChannels(resultGlobalVoiceConfig, secondaryGlobalVoiceConfig, true);

        // voiceDigitalInputs
        resultChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup("voiceDigitalInputs");
        secondaryChildGroup =
            sourceGlobalVoiceConfig.getElementType().getChildGroup("voiceDigitalInputs");
        if ((resultChildGroup != null) && (secondaryChildGroup != null)) {
            children = resultGlobalVoiceConfig.getChildren(resultChildGroup.getName());
            // When the primary already has digital inputs, the secondary ones are added only as
            // far as the constraints allow; otherwise all are copied.
            if (!children.isEmpty()) {
                addChildrenToResultChildGroup(resultGlobalVoiceConfig,
                    secondaryGlobalVoiceConfig.getChildren(secondaryChildGroup.getName()), resultChildGroup, children,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_ADDED_KEY,
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_KEY);
            }
            else {
                addDirectlyToChildGroup(resultGlobalVoiceConfig, secondaryGlobalVoiceConfig, resultChildGroup,
                    secondaryChildGroup,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_ADDED_KEY);
            }
        }
        // audioLibrary
        resultChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup("audioLibrary");
        secondaryChildGroup = sourceGlobalVoiceConfig.getElementType().getChildGroup("audioLibrary");
        if ((resultChildGroup != null) && (secondaryChildGroup != null)) {
            children = resultGlobalVoiceConfig.getChildren(resultChildGroup.getName());
            // The audio library is taken from the secondary site only when the primary one is
            // empty.
            if (children.isEmpty()) {
                addDirectlyToChildGroup(resultGlobalVoiceConfig, secondaryGlobalVoiceConfig, resultChildGroup,
                    secondaryChildGroup,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_AUDIO_LIBRARY_ADDED_KEY);
            }
        }
    }

    /**
     * Merge GlobalVoiceConfig with source globalVoiceConfig from secondary construction.
     * 
     * @param resultGlobalVoiceConfig
     *            The GlobalVoiceConfig from primary database.
     * @param sourceGlobalVoiceConfig
     *            The globalVoiceConfig with voice source from secondary database.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     * 
     */
    private void mergeForSecondSourceGVConfig(ConfigElement resultGlobalVoiceConfig,
        ConfigElement sourceGlobalVoiceConfig) throws ModelManagerException {
        ChildGroup primaryChildGroup;
        ChildGroup secondaryChildGroup;
        List<ConfigElement> childrenFromSecondarySite;

        // merge use microphone shut off param
        mergeUseMicrophoneShutOffProperty(resultGlobalVoiceConfig, sourceGlobalVoiceConfig);

        // mergeMicrophoneShutOff param
        if ((resultGlobalVoiceConfig.get("microphoneShutOff") != null)
            && (sourceGlobalVoiceConfig.get("microphoneShutOff") != null)) {
            resultGlobalVoiceConfig.set("microphoneShutOff",
                sourceGlobalVoiceConfig.get("microphoneShutOff"));
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_MICROPHONE_SHUT_OFF_KEY));
        }
        else {
            addToMergeLog(
                Severity.WARNING,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_MICROPHONE_SHUT_OFF_KEY));
        }

        // mergeEnableAmplifierPowerSavingMode
        if ((resultGlobalVoiceConfig.get("enableAmplifierPowerSavingMode") != null)
            && (sourceGlobalVoiceConfig.get("enableAmplifierPowerSavingMode") != null)) {
            resultGlobalVoiceConfig.set("enableAmplifierPowerSavingMode",
                sourceGlobalVoiceConfig.get("enableAmplifierPowerSavingMode"));
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_ENABLE_AMPLIFIER_POWER_SAVING_MODE_KEY));
        }
        else {
            addToMergeLog(
                Severity.WARNING,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_ENABLE_AMPLIFIER_POWER_SAVING_MODE_KEY));
        }

        // voiceWalktestMessages
        primaryChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup("voiceWalktestMessages");
        secondaryChildGroup =
            sourceGlobalVoiceConfig.getElementType().getChildGroup("voiceWalktestMessages");

        if ((primaryChildGroup != null) && (secondaryChildGroup != null)) {
            childrenFromSecondarySite = new ArrayList<ConfigElement>();
            // The primary walktest messages are replaced by an empty list and then by copies of
            // the secondary source's messages.
            resultGlobalVoiceConfig.set(secondaryChildGroup.getName(), childrenFromSecondarySite);
            List<ConfigElement> children = sourceGlobalVoiceConfig.getChildren(secondaryChildGroup.getName());
            for (ConfigElement child : children) {
                ConfigElement newChild = child.copy();
                resultGlobalVoiceConfig.addToFeature(primaryChildGroup, newChild);
                addElementIDToNewElement(newChild, child);
                readdressElement(newChild, _readdressingMap, true);
            }
        }

        // toneGeneratorVoiceMessage
        mergeToneGeneratorVoiceMessage(resultGlobalVoiceConfig, sourceGlobalVoiceConfig);
        // voiceAnalogAudioChannels
        mergeVoiceAnalogAudioChannels(resultGlobalVoiceConfig, sourceGlobalVoiceConfig, false);

        // voiceDigitalInputs
        mergeVoiceDigitualInputs(resultGlobalVoiceConfig, sourceGlobalVoiceConfig);

        // audioLibrary
        primaryChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup("audioLibrary");
        secondaryChildGroup = sourceGlobalVoiceConfig.getElementType().getChildGroup("audioLibrary");
        if ((primaryChildGroup != null) && (secondaryChildGroup != null)) {
            List<ConfigElement> children = resultGlobalVoiceConfig.getChildren(primaryChildGroup.getName());
            if (children.isEmpty()) {
                addDirectlyToChildGroup(resultGlobalVoiceConfig, sourceGlobalVoiceConfig, primaryChildGroup,
                    secondaryChildGroup,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_AUDIO_LIBRARY_ADDED_KEY);
            }
        }
    }

    /**
     * Merges VoiceDigitalInputs. The children of the source are added to the primary group, then the former
     * children of the primary group are added back as far as the constraints allow.
     * 
     * @param resultGlobalVoiceConfig
     *            The primary GlobalVoiceConfig.
     * @param sourceGlobalVoiceConfig
     *            The global voice configuration that is source voice within secondary site.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     * 
     */
    @SuppressWarnings("rawtypes")
    protected void mergeVoiceDigitualInputs(ConfigElement resultGlobalVoiceConfig, ConfigElement sourceGlobalVoiceConfig)
        throws ModelManagerException {
        ChildGroup primaryChildGroup;
        ChildGroup secondaryChildGroup;
        List<ConfigElement> children;
        List<ConfigElement> childrenFromSecondarySite;
        // voiceAnalogAudioInputs
        primaryChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup("voiceAnalogAudioInputs");
        secondaryChildGroup =
            sourceGlobalVoiceConfig.getElementType().getChildGroup("voiceAnalogAudioInputs");
        if ((primaryChildGroup != null) && (secondaryChildGroup != null)) {
            children = resultGlobalVoiceConfig.getChildren(primaryChildGroup.getName());
            childrenFromSecondarySite = sourceGlobalVoiceConfig.getChildren(secondaryChildGroup.getName());
            // The existing primary inputs are cleared, the source inputs are copied, and then the
            // former primary inputs are added back as far as the constraints allow.
            if ((children != null) && (childrenFromSecondarySite != null) && !childrenFromSecondarySite.isEmpty()) {
                if (!children.isEmpty()) {
                    resultGlobalVoiceConfig.set(primaryChildGroup.getName(), new ArrayList());
                }
                addDirectlyToChildGroup(resultGlobalVoiceConfig, sourceGlobalVoiceConfig, primaryChildGroup,
                    secondaryChildGroup,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_ADDED_KEY);
                addChildrenToResultChildGroup(resultGlobalVoiceConfig, children, primaryChildGroup,
                    childrenFromSecondarySite,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_ADDED_KEY,
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_DIGITAL_INPUTS_KEY);
            }
        }
    }

    /**
     * Merges GlobalVoiceConfig's ToneGeneratorVoiceMessages from sourceGlobalVoiceConfig. The old
     * ToneGeneratorVoiceMessages from resultGlobalVoiceConfig are removed.
     * 
     * @param resultGlobalVoiceConfig
     *            The primary GlobalVoiceConfig.
     * @param sourceGlobalVoiceConfig
     *            The global voice configuration that is source voice within secondary site.
     * 
     */
    protected void mergeToneGeneratorVoiceMessage(ConfigElement resultGlobalVoiceConfig,
        ConfigElement sourceGlobalVoiceConfig) {
        ChildGroup primaryChildGroup;

        ChildGroup secondaryChildGroup;
        List<ConfigElement> children;
        primaryChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup(
                "toneGeneratorVoiceMessage");
        secondaryChildGroup =
            sourceGlobalVoiceConfig.getElementType().getChildGroup("toneGeneratorVoiceMessage");
        if ((primaryChildGroup != null) && (secondaryChildGroup != null)) {

            // create new collection for toneGeneratorVoiceMessage
            resultGlobalVoiceConfig.set(secondaryChildGroup.getName(), new ArrayList<ConfigElement>());
            children = sourceGlobalVoiceConfig.getChildren(secondaryChildGroup.getName());
            for (ConfigElement child : children) {
                ConfigElement newChild = child.copy();
                resultGlobalVoiceConfig.addToFeature(primaryChildGroup, newChild);
                collectElcatUniqueElementsForReaddressing(newChild);
            }
        }
    }

    /**
     * Merge UseMicrophoneShutOff param from source voiceConfig.
     * 
     * @param resultGlobalVoiceConfig
     *            The primary GlobalVoiceConfig.
     * @param sourceGlobalVoiceConfig
     *            The global voice configuration that is source voice within secondary site.
     * 
     */
    protected void mergeUseMicrophoneShutOffProperty(ConfigElement resultGlobalVoiceConfig,
        ConfigElement sourceGlobalVoiceConfig) {
        if ((resultGlobalVoiceConfig.get("useMicrophoneShutOff") != null)
            && (sourceGlobalVoiceConfig.get("useMicrophoneShutOff") != null)) {
            resultGlobalVoiceConfig.set("useMicrophoneShutOff",
                sourceGlobalVoiceConfig.get("useMicrophoneShutOff"));
            addToMergeLog(
                Severity.INFO,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_USE_MICROPHONE_SHUT_OFF_KEY));
        }
        else {
            addToMergeLog(
                Severity.WARNING,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_USE_MICROPHONE_SHUT_OFF_KEY));
        }

    }

    /**
     * Adds copies of all children of the secondary child group to the result child group with new element IDs.
     * 
     * @param resultGlobalVoiceConfig
     *            The element that receives the copies.
     * @param secondaryGlobalVoiceConfig
     *            The element whose children are copied.
     * @param resultChildGroup
     *            The child group within resultGlobalVoiceConfig.
     * @param secondaryChildGroup
     *            The child group within secondaryGlobalVoiceConfig.
     * @param infoLogTextKey
     *            The resource key of the log message for an added element.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     */
    private void addDirectlyToChildGroup(ConfigElement resultGlobalVoiceConfig,
        ConfigElement secondaryGlobalVoiceConfig, ChildGroup resultChildGroup, ChildGroup secondaryChildGroup,
        String infoLogTextKey) throws ModelManagerException {
        List<ConfigElement> childrenFromSecondarySite =
            secondaryGlobalVoiceConfig.getChildren(secondaryChildGroup.getName());
        if ((childrenFromSecondarySite != null) && !childrenFromSecondarySite.isEmpty()) {
            Map<String, String> map = new HashMap<String, String>();
            for (ConfigElement secondaryChild : childrenFromSecondarySite) {
                ConfigElement newChild = secondaryChild.copy();
                resultGlobalVoiceConfig.addToFeature(resultChildGroup, newChild);
                // The copy gets a new element ID and its old-to-new mapping is recorded so proxy
                // references and primary references can be redirected later.
                addElementIDToNewElement(newChild, secondaryChild);
                readdressElement(newChild, _readdressingMap, true);
                map.put(MAP_PUT_ELEMENT_ID, secondaryChild.getID().getElementId().toString());
                addToMergeLog(Severity.INFO, SiteMergePlugin.getDefault().getResourceString(infoLogTextKey, map));
            }
        }
    }

    /**
     * Adds copies of the given children to the result child group as far as the constraints allow, the others are
     * logged as warnings.
     * 
     * @param resultGlobalVoiceConfig
     *            The element that receives the copies.
     * @param childrenFromSecondarySite
     *            The children to be copied.
     * @param primaryChildGroup
     *            The child group within resultGlobalVoiceConfig.
     * @param children
     *            The children used for checking the constraints.
     * @param infoLogTextKey
     *            The resource key of the log message for an added element.
     * @param warningLogTextKey
     *            The resource key of the log message for an element that is not added.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     */
    private void addChildrenToResultChildGroup(ConfigElement resultGlobalVoiceConfig,
        List<ConfigElement> childrenFromSecondarySite, ChildGroup primaryChildGroup, List<ConfigElement> children,
        String infoLogTextKey, String warningLogTextKey) throws ModelManagerException {
        // Nothing is added when the constraints are unknown, and the list passed as children must
        // be non-empty because its first element is used for the constraint query.
        if ((childrenFromSecondarySite != null) && !childrenFromSecondarySite.isEmpty() && (_coreConstraints != null)) {
            int possibleAddsCount =
                _coreConstraints.isExplicitCreateChildAllowed(children.get(0), resultGlobalVoiceConfig,
                    primaryChildGroup);
            // When the allowed count is smaller than the list, only the allowed count is added;
            // for example 5 children with 2 allowed adds the first 2 and logs warnings for the
            // last 3.
            Map<String, String> map = new HashMap<String, String>();
            for (int i = 0; i < childrenFromSecondarySite.size(); i++) {
                if (i < possibleAddsCount) {
                    ConfigElement oldChild = childrenFromSecondarySite.get(i);
                    ConfigElement newChild = oldChild.copy();
                    resultGlobalVoiceConfig.addToFeature(primaryChildGroup, newChild);
                    addElementIDToNewElement(newChild, oldChild);
                    readdressElement(newChild, _readdressingMap, true);
                    map.put(MAP_PUT_ELEMENT_ID, oldChild.getID().getElementId().toString());
                    addToMergeLog(Severity.INFO, SiteMergePlugin.getDefault().getResourceString(infoLogTextKey, map));
                }
                else {
                    map.put(MAP_PUT_ELEMENT_ID, childrenFromSecondarySite.get(i).getID().getElementId().toString());
                    addToMergeLog(Severity.WARNING,
                        SiteMergePlugin.getDefault().getResourceString(warningLogTextKey, map));
                }
            }
        }
    }

    /**
     * Merges VoiceAnalogAudioChannels elements, i.e. the voice analog audio inputs and the voice page channels.
     * 
     * @param resultGlobalVoiceConfig
     *            The primary GlobalVoiceConfig.
     * @param sourceGlobalVoiceConfig
     *            The global voice configuration to merge from.
     * @param isResultSourceSite
     *            The boolean value that is true when resultGlobalVoiceConfig comes from the voice source site.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     * 
     */
    @SuppressWarnings("rawtypes")
    private void mergeVoiceAnalogAudioChannels(ConfigElement resultGlobalVoiceConfig,
        ConfigElement sourceGlobalVoiceConfig, boolean isResultSourceSite) throws ModelManagerException {
        ChildGroup vaachChildGroup;
        ChildGroup vaachSecondChildGroup;
        // voiceAnalogAudioChannels
        vaachChildGroup =
            resultGlobalVoiceConfig.getElementType().getChildGroup("voiceAnalogAudioChannels");
        vaachSecondChildGroup =
            sourceGlobalVoiceConfig.getElementType().getChildGroup("voiceAnalogAudioChannels");
        if ((vaachChildGroup != null) && (vaachSecondChildGroup != null)) {
            // The channel child group must be single-valued because the channel is read as one
            // element below.
            Assert.isTrue(!vaachChildGroup.isMany(),
                ".mergeVoiceAnalogAudioChannels: Voice analog audio channels child group is many!!! ");
            ConfigElement resultVioceAnalogAudioChannel =
                (ConfigElement) resultGlobalVoiceConfig.get("voiceAnalogAudioChannels");
            ConfigElement secondaryVioceAnalogAudioChannel =
                (ConfigElement) sourceGlobalVoiceConfig.get("voiceAnalogAudioChannels");

            if ((resultVioceAnalogAudioChannel != null) && (secondaryVioceAnalogAudioChannel != null)) {
                ChildGroup resultChildGroup;
                ChildGroup secondaryChildGroup;
                // ParentElement resultVioceAnalogAudioChannel with child
                // voiceAnalogAudioInputs
                resultChildGroup =
                    resultVioceAnalogAudioChannel.getElementType().getChildGroup(
                        "voiceAnalogAudioInputs");
                secondaryChildGroup =
                    secondaryVioceAnalogAudioChannel.getElementType().getChildGroup(
                        "voiceAnalogAudioInputs");
                // If the primary is the source, the secondary inputs and page channels are added;
                // otherwise the source ones replace the primary ones and the old ones are added
                // back.
                if (isResultSourceSite) {
                    mergeAnalogAudioInputs(resultVioceAnalogAudioChannel, secondaryVioceAnalogAudioChannel,
                        resultChildGroup, secondaryChildGroup);
                    mergeVoicePageChannels(resultGlobalVoiceConfig, resultVioceAnalogAudioChannel, secondaryVioceAnalogAudioChannel);
                }
                else {
                    removeOldElements(resultGlobalVoiceConfig, resultVioceAnalogAudioChannel, secondaryVioceAnalogAudioChannel);
                    // voice page channels
                    resultChildGroup =
                        resultGlobalVoiceConfig.getElementType().getChildGroup(
                            "voicePageChannels");
                    secondaryChildGroup =
                        sourceGlobalVoiceConfig.getElementType().getChildGroup(
                            "voicePageChannels");
                    if ((resultChildGroup != null) && (secondaryChildGroup != null)) {
                        List<ConfigElement> children = resultVioceAnalogAudioChannel.getChildren(resultChildGroup.getName());
                        List<ConfigElement> childrenFromSecondarySite =
                                secondaryVioceAnalogAudioChannel.getChildren(secondaryChildGroup.getName());
                        if ((children != null) && (childrenFromSecondarySite != null) &&
                                !childrenFromSecondarySite.isEmpty() && (_coreConstraints != null)) {
                            // The old page channels are captured in children before the group is
                            // reset, so they can be added back afterwards.
                            if(!children.isEmpty()) {
                                resultVioceAnalogAudioChannel.set(resultChildGroup.getName(), new ArrayList());
                            }
                            addDirectlyToChildGroup(resultVioceAnalogAudioChannel, secondaryVioceAnalogAudioChannel,
                                resultChildGroup, secondaryChildGroup,
                                SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_ADDED_KEY);
                            addBackOldElements(resultGlobalVoiceConfig, resultChildGroup, children,
                                childrenFromSecondarySite);
                        }
                    }
                }
            }
        }
    }

    /**
     * Merges AnalogAudioInputs. If resultVioceAnalogAudioChannel already has audio inputs, the secondary ones are
     * added as far as the constraints allow, otherwise all of them are added.
     * 
     * @param resultVioceAnalogAudioChannel
     *            The primary voice analog audio channel.
     * @param secondaryVioceAnalogAudioChannel
     *            The secondary voice analog audio channel.
     * @param resultChildGroup
     *            The analog audio input's child group within resultVioceAnalogAudioChannel.
     * @param secondaryChildGroup
     *            The analog audio input's child group within secondaryVioceAnalogAudioChannel.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     * 
     */
    protected void mergeAnalogAudioInputs(ConfigElement resultVioceAnalogAudioChannel,
        ConfigElement secondaryVioceAnalogAudioChannel, ChildGroup resultChildGroup, ChildGroup secondaryChildGroup)
        throws ModelManagerException {
        if ((resultChildGroup != null) && (secondaryChildGroup != null)) {
            List<ConfigElement> childrenFromSecondarySite =
                secondaryVioceAnalogAudioChannel.getChildren(secondaryChildGroup.getName());
            if ((childrenFromSecondarySite != null) && !childrenFromSecondarySite.isEmpty()) {
                List<ConfigElement> children = resultVioceAnalogAudioChannel.getChildren(resultChildGroup.getName());
                if ((children != null) && !children.isEmpty()) {
                    addChildrenToResultChildGroup(resultVioceAnalogAudioChannel, childrenFromSecondarySite,
                        resultChildGroup, children,
                        SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_ADDED_KEY,
                        SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_KEY);
                }
                else {
                    addDirectlyToChildGroup(resultVioceAnalogAudioChannel, secondaryVioceAnalogAudioChannel,
                        resultChildGroup, secondaryChildGroup,
                        SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_ADDED_KEY);
                }
            }
        }
    }

    /**
     * Replaces the voice analog audio inputs of the primary channel with the ones of the secondary channel and adds
     * the old ones back as far as the constraints allow.
     * 
     * @param resultGlobalVoiceConfig
     *            The primaryGlobalVoiceConfig.
     * @param resultVioceAnalogAudioChannel
     *            The primary voice analog audio channel.
     * @param secondaryVioceAnalogAudioChannel
     *            The voice analog audio channel that comes from secondary site.
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     * 
     * 
     */
    @SuppressWarnings("rawtypes")
    protected void removeOldElements(ConfigElement resultGlobalVoiceConfig, ConfigElement resultVioceAnalogAudioChannel,
        ConfigElement secondaryVioceAnalogAudioChannel) throws ModelManagerException {
        ChildGroup resultChildGroup;
        ChildGroup secondaryChildGroup;
        List<ConfigElement> children;
        List<ConfigElement> childrenFromSecondarySite;
        resultChildGroup =
            resultVioceAnalogAudioChannel.getElementType().getChildGroup(
                "voiceAnalogAudioInputs");
        secondaryChildGroup =
            secondaryVioceAnalogAudioChannel.getElementType().getChildGroup(
                "voiceAnalogAudioInputs");
        if ((resultChildGroup != null) && (secondaryChildGroup != null)) {
            children = resultVioceAnalogAudioChannel.getChildren(resultChildGroup.getName());
            childrenFromSecondarySite = secondaryVioceAnalogAudioChannel.getChildren(secondaryChildGroup.getName());
            if ((children != null) && (childrenFromSecondarySite != null) && !childrenFromSecondarySite.isEmpty()) {
                if(!children.isEmpty()) {
                    resultVioceAnalogAudioChannel.set(resultChildGroup.getName(), new ArrayList());
                }
                addDirectlyToChildGroup(resultVioceAnalogAudioChannel, secondaryVioceAnalogAudioChannel,
                    resultChildGroup, secondaryChildGroup,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_ADDED_KEY);
                addChildrenToResultChildGroup(resultVioceAnalogAudioChannel, children, resultChildGroup,
                    childrenFromSecondarySite,
                    SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_ADDED_KEY,
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_ANALOG_AUDIO_INPUTS_KEY);
            }
        }

    }

    /**
     * Method to merge PageChannels in a site.
     * 
     * @param resultGlobalVoiceConfig
     *            The global voice configuration of primary database.
     * @param resultAudioAnalogChannel
     *            The element whose page channels are checked for conflicts.
     * @param secondaryAudioAnalogChannel
     *            The element from which copy of "page channels" will be added to resultGlobalVoiceConfig
     * @throws ModelManagerException
     *             If an occurred during usage of services of model manager.
     */
    protected void mergeVoicePageChannels(ConfigElement resultGlobalVoiceConfig, ConfigElement resultAudioAnalogChannel,
        ConfigElement secondaryAudioAnalogChannel) throws ModelManagerException {
        int possibleAddsCount;
        ChildGroup resultChildGroup = resultAudioAnalogChannel.getElementType()
                .getChildGroup("voicePageChannels");
        ChildGroup secondaryChildGroup = secondaryAudioAnalogChannel.getElementType().
                getChildGroup("voicePageChannels");
        if (resultChildGroup != null && secondaryChildGroup != null) {
            List<ConfigElement> children = resultAudioAnalogChannel.getChildren(resultChildGroup.getName());
            List<ConfigElement> childrenFromSecondarySite = secondaryAudioAnalogChannel.
                    getChildren(secondaryChildGroup.getName());
            // The lists are used without null checks, unlike in the sibling methods.
            if (!childrenFromSecondarySite.isEmpty()) {
                if (!children.isEmpty()) {
                    Map<String, String> map = new HashMap<String, String>();
                    for (ConfigElement child : childrenFromSecondarySite) {
                        possibleAddsCount = _coreConstraints.isExplicitCreateChildAllowed(child, resultGlobalVoiceConfig, resultChildGroup);
                        // A channel is skipped when the constraints allow no more children or when
                        // it shares a referenced element with an existing primary channel.
                        if (possibleAddsCount <= 0 || !notInConflick(children, child)) {
                            //not possible add element
                            map.put(MAP_PUT_ELEMENT_ID, child.getID().getElementId().toString());
                            addToMergeLog(
                                    Severity.WARNING,
                                    SiteMergePlugin.getDefault().getResourceString(
                                        SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_KEY, map));
                        }
                        else {
                            ConfigElement newChild = child.copy();
                            resultGlobalVoiceConfig.addToFeature(resultChildGroup, newChild);
                            addElementIDToNewElement(newChild, child);
                            readdressElement(newChild, _readdressingMap, true);
                            map.put(MAP_PUT_ELEMENT_ID, child.getID().getElementId().toString());
                            addToMergeLog(
                                    Severity.INFO,
                                    SiteMergePlugin.getDefault().getResourceString(
                                        SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_ADDED_KEY, map));
                        }
                    }
                }
                else {
                    addDirectlyToChildGroup(resultGlobalVoiceConfig, secondaryAudioAnalogChannel, resultChildGroup,
                        secondaryChildGroup,
                        SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_ADDED_KEY);
                }
            }

        }
    }

    /**
     * Add back the old elements if any operation forced to delete old elements.
     * 
     * @param resultGlobalVoiceConfig
     *            The old elements have to be put back to this result global voice configuration.
     * @param resultChildGroup
     *            The child group of old elements from resultGlobalVoiceConfig.
     * @param children
     *            The collection with old elements that has to be re added.
     * @param childrenFromSecondarySite
     *            The collection with new elements. Used for checking conflicts.
     */
    protected void addBackOldElements(ConfigElement resultGlobalVoiceConfig, ChildGroup resultChildGroup,
        List<ConfigElement> children, List<ConfigElement> childrenFromSecondarySite) {
        Map<String, String> map = new HashMap<String, String>();
        for (ConfigElement child : children) {
            int possibleAddsCount =
                _coreConstraints.isExplicitCreateChildAllowed(child, resultGlobalVoiceConfig, resultChildGroup);
            // An old element is only added back when the constraints allow it and it shares no
            // referenced element with the newly copied ones.
            if ((possibleAddsCount <= 0) || !notInConflick(childrenFromSecondarySite, child)) {
                // we don't have constraints to add child, show an warning log
                map.put(MAP_PUT_ELEMENT_ID, child.getID().getElementId().toString());
                addToMergeLog(
                    Severity.WARNING,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_WARNING_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_KEY, map));
            }
            else {
                ConfigElement newChild = child.copy();
                resultGlobalVoiceConfig.addToFeature(resultChildGroup, newChild);
                collectElcatUniqueElementsForReaddressing(newChild);
                map.put(MAP_PUT_ELEMENT_ID, child.getID().getElementId().toString());
                addToMergeLog(
                    Severity.INFO,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_INFO_MERGEGLOBALVOICECONFIG_VOICE_PAGE_CHANNELS_ADDED_KEY, map));
            }
        }
    }

    /**
     * Sets new element id to newChild and keeps in map _readdressingOfVoiceElements the old element id replacement.
     * 
     * @param newChild
     *            The copied element.
     * @param oldChild
     *            The original element.
     * @throws ModelManagerException
     *             if an occurred operating on new or old elements.
     */
    private void addElementIDToNewElement(ConfigElement newChild, ConfigElement oldChild) throws ModelManagerException {
        try {
            ElementId newElementId = _elementIDService.createElementId(newChild.getID());
            newChild.set("elementId", newElementId);
            _readdressingOfVoiceElements.put(oldChild.getID().getElementId(), newChild.getID().getElementId());
        }
        catch (ModelManagerException e) {
            addToMergeLog(
                Severity.ERROR,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_ERROR_MERGEGLOBALCONFIGURATION_PROBLEMTOADDELEMENTID_KEY));
            throw e;
        }
        for (Map.Entry<ConfigElement, Reference> entry : oldChild.getLinkedElementsMap().entrySet()) {
            // Only primary references are recorded; fixVoiceFromGCReferences later points the copy
            // at the readdressed referenced element when its panel is merged.
            if (entry.getValue().isPrimary()) {
                Map.Entry<ConfigElement, Reference> newEntry =
                    new AbstractMap.SimpleEntry<ConfigElement, Reference>(newChild, entry.getValue());
                // get the old reference to panel
                ElementId oldReferencedElementId = entry.getKey().getID().getElementId();
                if (_readdressingMap.containsKey(oldReferencedElementId.getPanelId())) {
                    // new panel id
                    int panelId = _readdressingMap.get(oldReferencedElementId.getPanelId());
                    // readdressed element id
                    ElementId readdressedElementId = null;
                    // new panelID should be also new HostID, so if the old panel
                    // ID is also the old hostID , the new hostID is the new
                    // panel ID, if not the old hostID stays
                    if (oldReferencedElementId.getPanelId() == oldReferencedElementId.getHostId()) {
                        readdressedElementId = new ElementId(panelId, panelId, oldReferencedElementId.getSequenceNbr());
                    }
                    else {
                        readdressedElementId =
                            new ElementId(oldReferencedElementId.getHostId(), panelId, oldReferencedElementId
                                .getSequenceNbr());
                    }
                    // keep the reference under the readdressed element id
                    _primaryReferenceFromVoiceElements.put(readdressedElementId, newEntry);
                }
                else {
                    _primaryReferenceFromVoiceElements.put(entry.getKey().getID().getElementId(), newEntry);
                }
            }
        }
    }

    /**
     * Verify in child group if one element from secondarySite is in conflict in regard of reference.
     * 
     * @param childrenFromSecondarySite
     *            The list of children from secondary database.
     * @param child
     *            The child that will be verified if there is a conflict in the result group.
     * @return true if no conflict is detected false elsewhere.
     */
    private boolean notInConflick(List<ConfigElement> childrenFromSecondarySite, ConfigElement child) {
        boolean result = true;
        for (ConfigElement secondChild : childrenFromSecondarySite) {
            if ((secondChild.getReferences() != null) && (child.getReferences() != null)) {
                for (ConfigElement secondChildSingleReference : secondChild.getReferences()) {
                    if (child.getReferences().contains(secondChildSingleReference)) {
                        result = false;
                        break;
                    }
                }
            }
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Get constraints of globalConfig element.
     * 
     * @param globalConfig
     *            The global configuration that is searched within constraints.
     * @return Constraints of globalConfig.
     */
    private Constraints getConstraints(ConfigElement globalConfig) {
        Constraints constraints = null;
        // Returns null when the primary site is not among the open sites, which then causes NPE at
        // getCoreConstraints in mergeGlobalVoiceElem.
        for (BaseItem baseItem : SiteManager.getDefault().getOpenSites()) {
            if (baseItem.getRootElement().equals(globalConfig.getParent())) {
                constraints = baseItem.getConstraints();
                break;
            }
        }
        return constraints;
    }

    /**
     * Method copies the existing secondaryConfig SafeDLink configuration from snHierarchicalConfiguration to primary
     * SubnetHierarchicalEthernetElem of site element.
     * 
     * @param secondaryConfiguration
     *            The secondary database configuration to be merged.
     * @throws SiteMergeException
     */
    @SuppressWarnings("rawtypes")
    private void copySubnetSafeDLinkConfiguration(Site secondaryConfiguration) throws SiteMergeException {
        ConfigElement snHSafeDLinkElement;
        ConfigElement networkHierarchicalElem =
            SiteElementUtils.getGlobalNetworkHierarchicElement(secondaryConfiguration.getRootElement());
        ConfigElement copyOfsnHSafeDLinkElement = null;
        ConfigElement subnetHierarchicalEthernetElem = null;
        List<ConfigElement> subnetHierarchicalSafeDLinkElements =
            networkHierarchicalElem.getElementsOfElementType(networkHierarchicalElem.getConfigMetadata()
                .getElementType("SubnetHierarchicalSafeDLinkElem"));
        List<ConfigElement> networkConnectionSafeDLinkElements = null;
        // The mapping is cleared so addPanelNetworkConfiguration only finds copies made in this
        // merge.
        _safeDlinkMapping.clear();
        //Iterating through Subnet Hierarchical SafeDLinkElement elements
        for (Iterator iterator = subnetHierarchicalSafeDLinkElements.iterator(); iterator.hasNext();) {
            snHSafeDLinkElement = (ConfigElement) iterator.next();

            //fetching NetworkConnectionSafeDLinkElem elements under SnHSafeDLinkElement
            networkConnectionSafeDLinkElements =
                snHSafeDLinkElement.getElementsOfElementType(snHSafeDLinkElement.getConfigMetadata().getElementType(
                    "NetworkConnectionSafeDLinkElem"));
            //only configurations with at least one connection referencing a panel are copied
            if ((networkConnectionSafeDLinkElements != null) && !networkConnectionSafeDLinkElements.isEmpty()
                && isReferenceToPanel(networkConnectionSafeDLinkElements)) {
                copyOfsnHSafeDLinkElement =
                    createCopyOfSubNetHSafeDLinkElement(snHSafeDLinkElement, networkConnectionSafeDLinkElements);

                //fetching the SubnetHierarchicalEthernetElem of the primary site
                subnetHierarchicalEthernetElem =
                    SiteElementUtils.getGlobalNetworkHierarchicElement(getModelManager().getModelRoot());
                subnetHierarchicalEthernetElem = (ConfigElement) subnetHierarchicalEthernetElem
                    .getElementsOfElementType(subnetHierarchicalEthernetElem.getConfigMetadata().getElementType(
                        "SubnetHierarchicalEthernetElem")).toArray()[0];

                subnetHierarchicalEthernetElem.addToFeature(subnetHierarchicalEthernetElem.getElementType()
                    .getChildGroup("subnetSafeDLink"), copyOfsnHSafeDLinkElement);
                initializeElementIds(copyOfsnHSafeDLinkElement);
            }
        }
    }

    /**
     * Method to create a copy of the subnetSafeDLinkElem without the copies of the NetworkConnectionSafeDLinkElems
     * that reference no panel
     * 
     * @param snHSafeDLinkElement
     * @param networkConnectionSafeDLinkElements
     * @return The copy of snHSafeDLinkElement
     */
    @SuppressWarnings("rawtypes")
    private ConfigElement createCopyOfSubNetHSafeDLinkElement(ConfigElement snHSafeDLinkElement,
        List<ConfigElement> networkConnectionSafeDLinkElements) {
        ConfigElement copyOfsnHSafeDLinkElement;
        //creating copy of subHierarchicalSafeD
        copyOfsnHSafeDLinkElement = CreateElementHelper.createElement(snHSafeDLinkElement, _safeDlinkMapping);

        //remove the copies of dlink connections without panel
        for (Iterator iterator = networkConnectionSafeDLinkElements.iterator(); iterator.hasNext();) {
            ConfigElement oldNetworkCSDLElement = (ConfigElement) iterator.next();
            // Connections without a panel are removed from the copy so only panel connections are
            // merged.
            if (oldNetworkCSDLElement.get("panel") == null) {
                ConfigElement copyOfNetworkCSDLElement = _safeDlinkMapping.get(oldNetworkCSDLElement);
                if (copyOfNetworkCSDLElement != null) {
                    copyOfNetworkCSDLElement.getParent().removeFromFeature(
                        copyOfNetworkCSDLElement.getContainingChildGroup(), copyOfNetworkCSDLElement);
                }
            }
        }

        return copyOfsnHSafeDLinkElement;
    }

    /**
     * Method to initialize elementIds of cloned SubNetHierarchicalConfiguration, also collects the ELCAT unique
     * elements of the safe dLink configuration for readdressing
     * 
     * @param copyOfsnHSafeDLinkElement
     * @throws SiteMergeException
     */
    private void initializeElementIds(ConfigElement copyOfsnHSafeDLinkElement) throws SiteMergeException {
        try {
            copyOfsnHSafeDLinkElement.set("elementId",
                _elementIDService.createElementId(copyOfsnHSafeDLinkElement.getID()));
            collectElcatUniqueElementsForReaddressing(copyOfsnHSafeDLinkElement);

            // initializing of associated networkConnectionsafeDLiks Elementids
            for (Iterator<ConfigElement> treeIterator = copyOfsnHSafeDLinkElement.getAllContents(); treeIterator
                .hasNext();) {
                ConfigElement configElement = treeIterator.next();
                configElement.set("elementId", _elementIDService.createElementId(configElement.getID()));
                collectElcatUniqueElementsForReaddressing(configElement);
            }
        }
        catch (ModelManagerException e) {
            addToMergeLog(
                Severity.ERROR,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_ERROR_ADDPANELNETWORKCONFIGURATION_PROBLEMTOSETELEMENTID_KEY));
            throw new SiteMergeException(e);
        }
    }

    /**
     * Returns true if one of the reference is to panel, else returns false
     * 
     * @param networkConnectionSafeDLinkElements
     * @return {@link Boolean}
     */
    @SuppressWarnings("rawtypes")
    private boolean isReferenceToPanel(List<ConfigElement> networkConnectionSafeDLinkElements) {
        boolean result = false;
        for (Iterator iterator = networkConnectionSafeDLinkElements.iterator(); iterator.hasNext();) {
            ConfigElement networkCSDLElem = (ConfigElement) iterator.next();
            // Stops at the first connection that has a panel; an empty list returns false.
            result = networkCSDLElem.get("panel") != null;
            if (result) {
                break;
            }
        }
        return result;
    }

    /**
     * Helper method for readdressing a configuration element and its children to a different address calculated by
     * the address service, and reconnecting proxy references to the global configuration of the primary site.
     * 
     * @param configElement
     *            The element to be readdressed.
     * @param readdressingMap
     *            The map for replacing old panel IDs with new ones.
     * @param changeAddress
     *            Indicates if the address should be changed.
     */
    protected void readdressElement(ConfigElement configElement, Map<Integer, Integer> readdressingMap,
        boolean changeAddress) {
        Integer hintAddress;
        ElementId elementId;
        if (changeAddress) {
            // The hint from the address service is only applied when it is not null; otherwise the
            // element keeps its address.
            hintAddress = getModelManager().getAddressService().getHintAddress(configElement);
            if (hintAddress != null) {
                configElement.set("address", hintAddress);
            }
        }
        collectElcatUniqueElementsForReaddressing(configElement);
        ConfigElement referencedConfigElement;
        ReferenceDescriptor rd;

        for (Iterator<Map.Entry<ConfigElement, Reference>> iterator = configElement.getLinkedElementsMap().entrySet()
            .iterator(); iterator.hasNext();) {
            Map.Entry<ConfigElement, Reference> entry = iterator.next();
            referencedConfigElement = entry.getKey();

            if (referencedConfigElement.isProxy()) {
                rd = ProxyUtils.getReferenceDescriptor(referencedConfigElement);

                Assert.isTrue(rd.getProxyType().equals(ProxyType.ELEMENT_ID),
                    String.format("Received unexpected proxy type <%s>, can deal only with ElementID", rd));

                elementId = (ElementId) rd;
                // Proxies to copied voice elements are first redirected to the copy's new element
                // ID.
                if (_readdressingOfVoiceElements.containsKey(elementId)) {
                    elementId = _readdressingOfVoiceElements.get(elementId);
                }
                // references into the global configuration are reconnected to the primary site
                if (elementId.getPanelId() == MAX_PANEL_ID) {
                    if (elementId.getSequenceNbr() != 1) {
                        reconnectReferenceToBaseGlobalConfiguration(configElement, entry.getValue(),
                            referencedConfigElement, elementId);
                    }
                }
            }
        }

        // Recursive call for all configuration element's children
        Iterator<ConfigElement> childIterator = configElement.getChildren().iterator();

        while (childIterator.hasNext()) {
            ConfigElement element = childIterator.next();

            readdressElement(element, readdressingMap, changeAddress);
        }

    }

    /**
     * Method to fix reference from primary site global configuration.
     * 
     * @param configElement
     * @param reference
     * @param referencedConfigElement
     * @param elementId
     */
    private void reconnectReferenceToBaseGlobalConfiguration(ConfigElement configElement, Reference reference,
        ConfigElement referencedConfigElement, ElementId elementId) {
        Assert.isNotNull(configElement);
        Assert.isNotNull(referencedConfigElement);
        // The old reference is removed even when no replacement is found, in which case only a
        // warning is logged.
        configElement.removeFromFeature(reference, referencedConfigElement);
        // Retrieve new global child on new site
        ConfigElement foundElementForReferencing = getModelManager().getElementForElementId(elementId, true);
        if (foundElementForReferencing != null
            && foundElementForReferencing.isInstanceOf(referencedConfigElement.getElementType().getTypeName())) {
            configElement.addToFeature(reference, foundElementForReferencing);
        }
        else {
            // Else add to merge log.
            Map<String, String> map = new HashMap<String, String>();
            map.put(MAP_PUT_ELEMENT_ID, configElement.getID().getElementId().toString());
            addToMergeLog(
                Severity.WARNING,
                SiteMergePlugin.getDefault().getResourceString(
                    SiteMergeResourceKeys.SITEMERGELOG_WARNING_NOT_FOUND_ELEMENT_FOR_RECONNECTING_REFERENCE_KEY, map));
        }
    }

    /**
     * Add's panel network configuration from secondary site NetworkConnection
     * 
     * @param panel
     *            Panel of secondary configuration
     * @param readdressedPanel
     *            Panel with the new Panel ID
     * @throws SiteMergeException
     */
    private void addPanelNetworkConfiguration(ConfigElement panel, ConfigElement readdressedPanel)
        throws SiteMergeException {
        ConfigElement networkElementSecondary = (ConfigElement) panel.get("networkConnection");
        ConfigElement copyOfNetworkElement;
        ConfigElement globalNetworkHierarchicElement = null;
        List<ConfigElement> listOfNetworkElements = null;

        ModelOnlineConverter converter = ModelOnlineConverter.getConverter(panel.getConfigMetadata());
        ElementType netWorkConnectionType = converter.getCurrentElementType("NetworkConnectionEthernetBaseElem");
        boolean isEthernetConnection =
            netWorkConnectionType != null
                && ConfigDataUtils.isInstanceOf(networkElementSecondary, netWorkConnectionType.getTypeName());

        // Ethernet connections are copied and linked to the new panel; SafeDLink connections
        // already exist as copies and only need their panel set.
        if (isEthernetConnection) {
            // Copy the network connection and link it to the readdressed panel
            copyOfNetworkElement = networkElementSecondary.copy();
            copyOfNetworkElement.addToFeature(
                copyOfNetworkElement.getElementType().getReference("panel"),
                readdressedPanel);
            networkElementSecondary =
                SiteElementUtils.getGlobalNetworkHierarchicElement(getModelManager().getModelRoot());
            listOfNetworkElements =
                networkElementSecondary.getElementsOfElementType(getModelManager().getModelRoot().getConfigMetadata().
                    getElementType("NetworkConnectionGroupEthernetElem"));
            ConfigElement groupElement = (ConfigElement) listOfNetworkElements.toArray()[0];
            groupElement.addToFeature(
                groupElement.getElementType().getFeature("connectionEthernet"),
                copyOfNetworkElement);
            try {
                copyOfNetworkElement.set("elementId",
                    _elementIDService.createElementId(copyOfNetworkElement.getID()));
                collectElcatUniqueElementsForReaddressing(copyOfNetworkElement);
            }
            catch (ModelManagerException e) {
                addToMergeLog(
                    Severity.ERROR,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_ERROR_ADDPANELNETWORKCONFIGURATION_PROBLEMTOSETELEMENTID_KEY));
                throw new SiteMergeException(e);
            }
        }
        else if (ConfigDataUtils.isInstanceOf(networkElementSecondary, "NetworkConnectionSafeDLinkElem")) {
            globalNetworkHierarchicElement =
                SiteElementUtils.getGlobalNetworkHierarchicElement(getModelManager().getModelRoot());
            listOfNetworkElements =
                globalNetworkHierarchicElement.getElementsOfElementType(globalNetworkHierarchicElement
                    .getConfigMetadata().getElementType("NetworkConnectionSafeDLinkElem"));
            // Looks up the copy made in copySubnetSafeDLinkConfiguration; connections not copied
            // there are left unlinked.
            ConfigElement newNetworkElement = _safeDlinkMapping.get(networkElementSecondary);
            if (newNetworkElement != null) {
                for (ConfigElement ncSDLElem : listOfNetworkElements) {
                    if (ncSDLElem.get("elementId").equals(newNetworkElement.get("elementId"))) {
                        // Only a connection without a panel is taken, so an already linked copy is
                        // not overwritten.
                        if (ncSDLElem.get("panel") == null) {
                            ncSDLElem.set("panel", readdressedPanel);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixes references to GlobalBACnet configuration and add the BACnet configuration of panel from secondary
     * configuration
     * 
     * @param panel
     *            Panel from secondary configuration
     * @param weakCopyOfThePanel
     *            Weak loaded panel from secondary configuration with new panel ID
     * @param readdressingMap
     *            Map which contains old address value and new address value
     */
    private void fixBACNetReferences(ConfigElement panel, ConfigElement weakCopyOfThePanel,
        Map<Integer, Integer> readdressingMap) {
        ElementId bacnetClientSupervisionElemElementId;
        ConfigElement globalBACNetConfiguration =
            (ConfigElement) SiteElementUtils.getGlobalConfigElement(getModelManager().getModelRoot())
                .getElementsOfElementType(
                    getModelManager().getModelRoot().getConfigMetadata().getElementType("GlobalBACnetElem"))
                .toArray()[0];
        ElementId referencedElementId = null;
        ElementId bacnetClientSupervisionElemOldId = null;
        List<ConfigElement> bacnetSupervidesClients;
        boolean breakNext = false;

        bacnetSupervidesClients = panel.getChildren("bacnetSupervisedClients");

        for (ConfigElement bacnetClientSupervisionElem : bacnetSupervidesClients) {
            breakNext = false;
            bacnetClientSupervisionElemOldId =
                (ElementId) bacnetClientSupervisionElem.get("elementId");
            if ((bacnetClientSupervisionElemOldId != null)
                && readdressingMap.containsKey(bacnetClientSupervisionElemOldId.getPanelId())) {
                // The expected ID of the copied supervision element uses the new panel ID and the
                // old sequence number, without host ID.
                bacnetClientSupervisionElemElementId =
                    new ElementId(readdressingMap
                        .get(bacnetClientSupervisionElemOldId.getPanelId()), bacnetClientSupervisionElemOldId
                        .getSequenceNbr());
            }
            else {
                bacnetClientSupervisionElemElementId = bacnetClientSupervisionElemOldId;
            }
            referencedElementId =
                (ElementId) ((ConfigElement) bacnetClientSupervisionElem
                    .get("supervise")).get("elementId");
            // A target that was a copied BACnet client is redirected to the copy's new element ID.
            if ((referencedElementId != null) && _readdressingOfBACNetElements.containsKey(referencedElementId)) {
                referencedElementId = _readdressingOfBACNetElements.get(referencedElementId);
            }
            if ((bacnetClientSupervisionElemElementId != null) && (referencedElementId != null)) {
                bacnetSupervidesClients =
                    weakCopyOfThePanel.getChildren("bacnetSupervisedClients");
                for (ConfigElement bacnetSupervidesClient : bacnetSupervidesClients) {

                    if (bacnetClientSupervisionElemElementId.equals(bacnetSupervidesClient.get("elementId"))) {

                        for (ConfigElement bacnetClientElem : globalBACNetConfiguration
                            .getElementsOfElementType(globalBACNetConfiguration.getConfigMetadata().getElementType(
                                "BACnetClientElem"))) {
                            if (referencedElementId.equals(bacnetClientElem.get("elementId"))) {
                                bacnetSupervidesClient.addToFeature(
                                    bacnetSupervidesClient.getElementType().getReference("supervise"),
                                    bacnetClientElem);
                                breakNext = true;
                                break;
                            }
                        }
                    }
                    if (breakNext) {
                        break;
                    }
                }
            }
        }

    }

    /**
     * Method for the ELCAT_UNIQUE address type. It readdresses all new added devices or components in the primary
     * site.
     * 
     * @throws SiteMergeException
     *             Exception for error handling
     */
    private void revisionElcatUniqueAddresses() throws SiteMergeException {
        for (ConfigElement configElementToReaddressing : _elementsToReaddress) {
            // Elements whose panels are not loaded are loaded first, since address checks need
            // their data.
            if (!ConfigElement.Status.READ_WRITABLE.equals(configElementToReaddressing.getStatus())) {
                try {
                    SiteManager.getDefault().getPanelsLoader().load(configElementToReaddressing);
                }
                catch (ItemException itemException) {
                    addToMergeLog(
                        Severity.ERROR,
                        SiteMergePlugin.getDefault().getResourceString(
                            SiteMergeResourceKeys.SITEMERGELOG_ERROR_CHECKELCATUNIQUEADDRESSES_PROBLEMTOLOADPANEL_KEY));
                    throw new SiteMergeException(itemException);
                }
            }
            try {
                // check addresses
                if (!getModelManager().getAddressService().checkAddress(configElementToReaddressing).isEmpty()) {
                    try {
                        configElementToReaddressing.set("address", getModelManager().getAddressService()
                            .reserveAddress(configElementToReaddressing, 0, false).getLastAddressPart());
                    }
                    catch (ModelManagerException e) {
                        addToMergeLog(
                            Severity.ERROR,
                            SiteMergePlugin.getDefault().getResourceString(
                                SiteMergeResourceKeys.SITEMERGELOG_ERROR_CHECKELCATUNIQUEADDRESSES_PROBLEMTOSETADDRESSTOELEMENT_KEY));
                        throw new SiteMergeException(e);
                    }
                }
            }
            catch (ModelManagerException e) {
                addToMergeLog(
                    Severity.ERROR,
                    SiteMergePlugin.getDefault().getResourceString(
                        SiteMergeResourceKeys.SITEMERGELOG_ERROR_CHECKELCATUNIQUEADDRESSES_PROBLEMTOCHECKADDRESSES_KEY));
                throw new SiteMergeException(e);
            }
        }
    }

    /**
     * Method for the reconfiguration the Network after the site merge
     * 
     * @param site
     *            Primary site
     * @throws ToolBaseException
     */
    private void reconfigureIPAddresses(ConfigElement site) throws ToolBaseException {
        AbstractCoreCommandsFactory.getFactory().getResetNetworkConfigurationService(getModelManager(), site).reset();

    }

    @Override
    protected boolean canPostprocess() {
        // All stages are blocked once any step has set _canProcess to false.
        if (_canProcess) {
            if (super.canPostprocess()) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean canPreprocess() {
        if (_canProcess) {
            if (super.canPreprocess()) {
                return true;
            }
        }
        return false;
    }

    protected boolean canProcessElementTemplates() {
        // Element templates are never processed during a merge.
        return false;
    }

    @Override
    protected boolean canProcessPanelOrGlobal(ConfigElement panelOrGlobal) {
        if (_canProcess) {
            if (super.canProcessPanelOrGlobal(panelOrGlobal)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean canProcessPanelsAndGlobal() {
        if (_canProcess) {
            if (super.canProcessPanelsAndGlobal()) {
                return true;
            }
        }
        return false;
    }

}
