package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyResolver;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Provides fixing of unresolved (proxy) references within the model.
 *
 */
public class ReferenceFixer {

    /** reference to the logger class **/
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin
            .getDefault(), ReferenceFixer.class);

    /** reference to the root object of the model */
    private final ConfigElement _modelRoot;

    /** reference to the registered modelmanager */
    private final ModelManager _theModelmanager;

    /**
     * Constructor.
     *
     * @param root
     * the rootElement
     * @param modelmanager
     * the modelmanager instance
     */
    public ReferenceFixer(final ConfigElement root,
            final ModelManager modelmanager) {
        _modelRoot = root;
        _theModelmanager = modelmanager;
    }

    /**
     * Attempts a fix of any unresolved reference within the whole model by
     * triggering necessary load of panel data.
     *
     * @return true if all unresolved references could be fixed, false otherwise
     */
    public boolean fixAllUnresolvedReferences() {
        // The returned set is recomputed after every panel load, so an empty set means the loads
        // really resolved every proxy, not just that none were found before.
        final Set<EObject> proxies = fixUnresolvedReferences(_modelRoot);
        if (proxies != null && !proxies.isEmpty()) {
            LOGGER.error(new StringBuilder(
                    ".fixAllUnresolvedReferences: resolving references failed, there are ").append(
                    proxies.size()).append(" proxy elements left unresolved!").toString());
            return false;
        }

        return true;
    }

    /**
     * Returns the ElementID that a proxy refers to.
     *
     * @param proxy
     * the proxy to be queried. MUST be a proxy of type ElementID.
     * @return the proxy's internal ElementID
     */
    private static ElementId getTargetElementId(EObject proxy) {
        // The cast assumes every proxy in this model is a ConfigElement; another EObject type
        // throws ClassCastException here.
        ReferenceDescriptor referenceDescriptor = ProxyUtils.getReferenceDescriptor((ConfigElement) proxy);
        Assert.isTrue(ProxyType.ELEMENT_ID.equals(referenceDescriptor.getProxyType()), String.format(
                "Received unexpected proxy type <%s>, can deal only with ElementID", referenceDescriptor));
        // This cast is valid only because the assertion above guarantees the ELEMENT_ID proxy
        // type.
        return (ElementId) referenceDescriptor;
    }

    /**
     * Fixes all unresolved references within the whole model.
     *
     * @param rootElem
     * the model root element
     * @return set of unresolved references left
     */
    private Set<EObject> fixUnresolvedReferences(final ConfigElement rootElem) {
        final Set<Integer> proxyPanelIds = new HashSet<Integer>();

        // Only the panel ids of the proxies are collected; a set keeps each panel from being
        // loaded more than once even when many proxies point into it.
        for (EObject proxy : getAllProxies(rootElem).keySet()) {
            // Every proxy found must carry an ElementId descriptor, otherwise the assertion in
            // getTargetElementId fails and the fix aborts.
            ElementId elementId = getTargetElementId(proxy);
            proxyPanelIds.add(elementId.getPanelId());
        }

        // now load all related panel to resolve proxies
        for (final Integer panelID : proxyPanelIds) {
            // The resolver runs again after each successful load, so proxies pointing into panels
            // loaded earlier are resolved as soon as their panel is present; a failed load skips
            // it but the remaining panels are still tried.
            if (loadRelatedPanel(panelID, rootElem)) {
                // only to trigger the unresolved references to be resolved
                final ProxyResolver proxyResolver = new ProxyResolver(rootElem);
                proxyResolver.resolveAllProxies();
            }
        }

        // return the proxies still left unresolved
        return getAllProxies(rootElem).keySet();
    }

    /**
     * Get all proxy elements in the model.
     *
     * @param rootElement
     * model root element.
     * @return the found proxies mapped to their back-references.
     */
    private Map<EObject, Collection<EStructuralFeature.Setting>> getAllProxies(final ConfigElement rootElement) {
        // Proxies are collected freshly from the whole tree on each call, so the result always
        // reflects the current resolution state of the model.
        final Map<EObject, Collection<EStructuralFeature.Setting>> referenceMap =
            EcoreUtil.ProxyCrossReferencer.find(rootElement);

        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(new StringBuilder(".getAllProxies: found ").append(
                    referenceMap.size()).append(" proxy elements.").toString());
        }

        return referenceMap;
    }

    /**
     * Request a Panel to be loaded.
     *
     * @param panelId
     * ID of the panel to load
     * @param rootElem
     * the model root element
     * @return true if succeeded, false if no further actions will be done.
     */
    private boolean loadRelatedPanel(final int panelId,
            final ConfigElement rootElem) {

        // at first check internal configuration
        if (255 == panelId) {
            // nothing to do, internal configuration contains only non-panel
            // elements
            return true;
        }

        // find the IDContainer related to the given panelID
        for (ConfigElement topLevelElement : rootElem.getChildren()) {
            // Top-level children whose type has no elementId property are skipped, so the cast
            // below only sees elements that declare one.
            if (topLevelElement.getElementType().getProperty("elementId") != null) {
                ElementId topLevelId = (ElementId) topLevelElement.get("elementId");
                if (topLevelId.getPanelId() == panelId) {
                    // Only the first top-level element with a matching panel id is loaded;
                    // returning here stops the search.
                    _theModelmanager.queryModelLoad(topLevelElement);
                    return true;
                }
            }
        }

        // error occured - no panel found to be loaded
        LOGGER.error(new StringBuilder(
                ".loadRelatedPanel: no panel found to be loaded for panelID ").append(
                panelId).toString());

        // Returning false means the caller does not run the resolver for this panel, so its
        // proxies stay in the final unresolved set.
        return false;
    }

}
