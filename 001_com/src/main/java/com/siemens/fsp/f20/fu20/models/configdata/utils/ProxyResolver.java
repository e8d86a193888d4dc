/*
 * Resolves EMF proxies found under one model root and reconnects the references that hold them.
 * resolveAllProxies collects each proxy reachable from the root along with the settings that point
 * at it. resolveProxy then looks each proxy up, either by element id inside the top-level subtree
 * with the matching panel id, or by XPath through the root's interpreter. A resolved proxy is
 * swapped into a setting only when the target is READ_WRITABLE or sits in the referencing
 * element's panel. An unresolved proxy is either removed from its setting or reported as
 * ReferenceInformation.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ProxyType;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.ReferenceDescriptor;
import com.siemens.fsp.f20.fu20.models.common.proxyreferences.XPathReference;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.exceptions.XPathExpressionException;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ProxyResolver {
    private static final Log logger = LogFactory.getLog(ConfigdataPlugin.getDefault(), ProxyResolver.class);

    /**
     * Root whose contents are scanned for proxies and searched for targets; element-id lookups
     * match its direct children by panel id.
     */
    private ConfigElement _modelRoot = null;

    public ProxyResolver(ConfigElement modelRoot) {
        _modelRoot = modelRoot;
    }

    /**
     * Returns only the references left unresolved on a primary, non-XPath side; every other
     * outcome is applied to the model in place, so an empty result does not mean nothing changed.
     */
    public Collection<ReferenceInformation> resolveAllProxies() {
        if (logger.isTraceEnabled()) {
            logger.trace(".resolveAllProxies: Resolving proxies ...");
        }

        // ProxyCrossReferencer maps each proxy referenced from the root's tree to the settings
        // (holder plus feature) that point at it, so a proxy shared by several elements is
        // resolved once.
        Set<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> refSet = EcoreUtil.ProxyCrossReferencer.find(_modelRoot).entrySet();
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".resolveAllProxies: ").append(refSet.size()).append(" unresolved proxies found.").toString());
        }

        Collection<ReferenceInformation> unresolvedReferences = new ArrayList<>();

        for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : refSet) {
            ConfigElement proxy = (ConfigElement)entry.getKey();
            ConfigElement resolvedElement = resolveProxy(proxy);
            // resolveProxy hands back the same instance when lookup fails, so an identity mismatch
            // signals success.
            if (proxy != resolvedElement) {
                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".resolveAllProxies: Proxy resolved to ").append(resolvedElement).append(" from ")
                            .append(((InternalEObject)proxy).eProxyURI().toString()).toString());
                }
                for (EStructuralFeature.Setting setting : entry.getValue()) {
                    boolean replace = false;
                    ConfigElement referencingElement = (ConfigElement)setting.getEObject();

                    if (resolvedElement.getStatus() == ConfigElement.Status.READ_WRITABLE) {
                        /*
                         * Proxies pointing to a readwritable element need
                         * always to be replaced
                         */
                        replace = true;
                    }
                    else if (((ElementId)referencingElement.get("elementId")).getPanelId() == ((ElementId)resolvedElement
                            .get("elementId")).getPanelId()) {
                        /*
                         * If the referencing element is in the same panel as
                         * the resolved element the proxy should also be replaced.
                         */
                        replace = true;
                    }

                    // If the target is not READ_WRITABLE and the panels differ, for example
                    // referencing element in panel 5 and target in panel 2, the setting keeps the
                    // proxy and is not reported in the result either.
                    if (replace) {
                        // The EMF feature name fetches the metadata Reference, which
                        // replaceProxyWithElement turns back into the EMF feature of the same
                        // name.
                        replaceProxyWithElement(referencingElement, referencingElement.getElementType().getReference(setting.getEStructuralFeature().getName()),
                                proxy, resolvedElement);
                    }
                }
            }
            else {
                // An unresolved proxy is passed on with all its settings; cleanupProxies decides
                // per setting whether to report it or drop it.
                unresolvedReferences.addAll(cleanupProxies(entry.getValue(), proxy));
            }
        }

        if (logger.isTraceEnabled()) {
            logger.trace(".resolveAllProxies: Finished resolving proxies.");
        }

        return unresolvedReferences;
    }

    /**
     * Checks the subtree root first, then walks all descendants in EMF content order and returns
     * the first whose elementId equals proxyId, or null. The root must have an elementId because
     * equals is called on it directly; descendants without one are skipped.
     */
    private ConfigElement findElementInModelTree(ConfigElement treeRoot, ElementId proxyId) {

        ElementId eId = (ElementId)treeRoot.get("elementId");
        if (eId.equals(proxyId)) {
            return treeRoot;
        }

        Iterator<ConfigElement> iter = treeRoot.getAllContents();
        ConfigElement element;
        while (iter.hasNext()) {
            element = iter.next();
            eId = (ElementId)element.get("elementId");
            if (eId != null && eId.equals(proxyId)) {
                return element;
            }
        }

        return null;
    }

    /**
     * Falls back to the metadata default when creationTime is unset, so this never returns null.
     */
    private DateTimeType getCreationTime(ConfigElement element) {
        Object tmp = element.get("creationTime");
        DateTimeType creationTimeStamp = getDefaultCreationTime(element);
        if (tmp != null) {
            creationTimeStamp = (DateTimeType)tmp;
        }

        return creationTimeStamp;
    }

    /**
     * The default comes from the creationTime property of the EposElement type in the element's
     * metadata, not from the element's own type.
     */
    private DateTimeType getDefaultCreationTime(ConfigElement element) {
        String value = "";
        Property creationTimeProperty = element.getConfigMetadata().getElementType("EposElement").getProperty("creationTime");
        if (creationTimeProperty != null) {
            value = creationTimeProperty.getDefault();

        }

        return new DateTimeType(value);
    }

    /**
     * Compares creation time of the proxy with creation time of the resolved
     * element.
     *
     * The creation times are only compared if the proxy creation time differs
     * from the default creation time and the element is a legacy element. In
     * all other cases the result is true.
     */
    private boolean hasSameCreationTimeStamp(ConfigElement proxy, ConfigElement element) {
        DateTimeType defaultCreationTime = getDefaultCreationTime(element);
        DateTimeType proxyCreationTimeStamp = getCreationTime(proxy);
        DateTimeType creationTime = getCreationTime(element);

        // Worked case: a proxy whose creationTime equals the default always matches; a proxy with
        // a non-default time matches a LegacyElement only if the element's own time (or the
        // default when unset) is equal, while non-legacy elements match regardless.
        if (!proxyCreationTimeStamp.equals(defaultCreationTime) && element.isInstanceOf("LegacyElement")) {
            return proxyCreationTimeStamp.equals(creationTime);
        }

        return true;
    }

    /**
     * Checks if the ConfigElement corresponds to the proxy and can be
     * resolved.
     *
     * Result is true if the element id of the referenced element corresponds to
     * the proxy element id and if they have the same creation time for legacy
     * elements.
     */

    private boolean isElementIdProxyToElement(ConfigElement proxy, ConfigElement element) {
        // The cast holds because this is only reached from resolveElementIDProxy, for proxies
        // whose descriptor is an ElementId.
        ElementId proxyId = (ElementId)ProxyUtils.getReferenceDescriptor(proxy);
        ElementId referencedId = (ElementId)element.get("elementId");

        if (proxyId.equals(referencedId) && hasSameCreationTimeStamp(proxy, element)) {
            return true;
        }

        return false;
    }

    /**
     * Sorts the settings of one unresolved proxy: primary element-id references are kept and
     * returned, and every other reference has the proxy removed.
     */
    private Collection<ReferenceInformation> cleanupProxies(Collection<EStructuralFeature.Setting> settings, ConfigElement proxy) {
        Collection<ReferenceInformation> primaryReferences = new ArrayList<>();
        for (EStructuralFeature.Setting setting : settings) {
            EReference reference = (EReference)setting.getEStructuralFeature();
            // make sure you work with the EOM ConfigElement
            Object thisObject = setting.getEObject();
            // On the first holder that is not a ConfigElement the method stops, returning what it
            // has gathered so far and leaving the remaining settings untouched.
            if (!(thisObject instanceof ConfigElement)) {
                logger.error(String.format(".cleanupProxies: Expected ConfigElement, but got %s. Unresolved proxy %s not deleted.", thisObject.getClass(), proxy));
                return primaryReferences; // early return
            }
            ConfigElement thisElement = (ConfigElement)thisObject;
            Reference eomReference = thisElement.getElementType().getReference(reference.getName());

            // XPath proxies are not reported, because ReferenceInformation parses the proxy URI as
            // an ElementId, and getType only answers XPATH after that same parse has failed.
            if (eomReference.isPrimary() && !ProxyUtils.getType(proxy).equals(ProxyType.XPATH)) {
                primaryReferences.add(new ReferenceInformation(thisElement, reference.getName(), proxy));
            }
            else {
                if (logger.isTraceEnabled()) {
                    logger.trace(String.format(".cleanupProxies: Removing proxy %s.", proxy));
                }

                // EcoreUtil.remove takes the proxy out of a many-valued feature's list or unsets a
                // single-valued feature.
                EcoreUtil.remove(thisElement, reference, proxy);
            }
        }

        return primaryReferences;
    }

    /**
     * Resolves the given proxy by its element id or XPath reference.<br>
     * If the element is no proxy or the proxy cannot be resolved, the given
     * element is returned.
     * 
     * @return the new referenced element.
     */
    public ConfigElement resolveProxy(ConfigElement proxy) {
        if (!proxy.isProxy()) {
            return proxy;
        }

        ReferenceDescriptor referenceDescriptor = ProxyUtils.getReferenceDescriptor(proxy);
        ProxyType proxyType = referenceDescriptor.getProxyType();
        // Starting from the proxy means an unknown type or a failed lookup returns the proxy,
        // which callers read as not resolved.
        ConfigElement resolvedElement = proxy;
        switch (proxyType) {
        case ELEMENT_ID:
            resolvedElement = resolveElementIDProxy(proxy);
            break;
        case XPATH:
            resolvedElement = resolveXPathProxy(proxy);
            break;
        default:
            logger.error(String.format(".resolveProxy: Unknown proxy type %s", proxyType.toString()));
        }

        if (proxy.equals(resolvedElement) && logger.isWarnEnabled()) {
            logger.warn(String.format(".resolveProxy: Proxy of %s not resolved!", referenceDescriptor.toString()));
        }
        return resolvedElement;
    }

    /**
     * Resolves a XPath proxy
     * 
     * @see XPathReference
     */
    private ConfigElement resolveXPathProxy(ConfigElement proxy) {
        XPathReference xpathReference = (XPathReference)ProxyUtils.getReferenceDescriptor(proxy);

        ConfigElement resolvedElement = proxy;
        try {
            // The XPath is evaluated against the whole model through the root's interpreter; the
            // first match wins, and further matches are logged but ignored.
            Iterator<ConfigElement> iterator = _modelRoot.getXPathInterpreter().getResultIterator(xpathReference.toString());

            if (!iterator.hasNext()) {
                logger.error(
                        String.format(".resolveXPathProxy: Cannot resolve a proxy %s: There is no matching element in the configuration!", xpathReference));
            }
            else {
                resolvedElement = iterator.next();
                if (iterator.hasNext()) {
                    logger.error(String.format(".resolveXPathProxy: There are multiple elements matching the proxy %s!", xpathReference));
                }
            }
        }
        catch (XPathExpressionException e) {
            logger.error(String.format(".resolveXPathProxy: Cannot resolve a proxy %s: %s", xpathReference, e.toString()));
        }

        return resolvedElement;
    }
    
    /**
     * Resolves a ElementID proxy
     * 
     * @see ElementId
     */
    private ConfigElement resolveElementIDProxy(ConfigElement proxy) {

        ElementId proxyId = (ElementId)ProxyUtils.getReferenceDescriptor(proxy);
        ConfigElement resolvedElement = proxy;
        // The root is checked first because the search below only looks inside the root's
        // children.
        if (proxyId.equals(_modelRoot.get("elementId"))) {
            /*
             * The element to be resolved is the tree itself. We can return
             * directly the _modelRoot
             */
            return _modelRoot;
        }
        // Only the first top-level child with the proxy's panel id is searched; the break ends the
        // loop even when nothing is found there, so a second child with the same panel id is never
        // tried.
        for (ConfigElement topLevelElement : _modelRoot.getChildren()) {
            ElementId topLevelId = (ElementId)topLevelElement.get("elementId");
            if (topLevelId != null && topLevelId.getPanelId() == proxyId.getPanelId()) {
                resolvedElement = findElementInModelTree(topLevelElement, proxyId);
                // A missing element, or one failing the legacy creation-time check, falls back to
                // the proxy.
                if (resolvedElement == null || !isElementIdProxyToElement(proxy, resolvedElement)) {
                    resolvedElement = proxy;
                }
                break;
            }
        }
        return resolvedElement;
    }

    protected void replaceProxyWithElement(ConfigElement referencingElement, Reference reference, ConfigElement proxy, ConfigElement resolvedElement) {
        // EcoreUtil.replace puts the element at the proxy's position in the feature, keeping list
        // order for many-valued references.
        EcoreUtil.replace(referencingElement, referencingElement.eClass().getEStructuralFeature(reference.getName()), proxy, resolvedElement);
    }
}
