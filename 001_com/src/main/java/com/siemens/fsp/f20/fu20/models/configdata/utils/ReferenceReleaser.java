/*
 * Releases each cross reference between the subtree under the model root and elements outside it
 * by pointing the primary side at a proxy instead of the real element. ExternalCrossReferencer
 * finds the outside targets and the inside settings that hold them. releaseReference turns each
 * setting toward its primary direction and builds a proxy of the target's type carrying its
 * element id and creation time. replaceProxyWithElement then swaps it in, unless the primary side
 * has no SiteElem ancestor.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class ReferenceReleaser {

    private static final Log logger = LogFactory.getLog(ConfigdataPlugin.getDefault(), ReferenceReleaser.class);

    private ConfigElement _modelRoot;

    public ReferenceReleaser(ConfigElement modelRoot) {
        _modelRoot = modelRoot;
    }

    public void releaseReferences() {
        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".releaseReferences: Releasing references of subtree of ").append(_modelRoot)
                .append("...").toString());
        }

        // The check follows the trace line, so a null root is still logged; with no root there is
        // nothing to scan.
        if (_modelRoot == null) {
            return;
        }
        Set<Map.Entry<EObject, Collection<EStructuralFeature.Setting>>> refSet = EcoreUtil.ExternalCrossReferencer.find(_modelRoot).entrySet();

        if (logger.isTraceEnabled()) {
            logger.trace(new StringBuilder(".releaseReferences: ").append(refSet.size())
                .append(" cross references found.").toString());
        }

        for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> entry : refSet) {

            ConfigElement referencedElement = (ConfigElement)entry.getKey();
            if (referencedElement.isProxy()) {
                // Targets that are already proxies need no release and are skipped.
                continue;
            }
            Collection<EStructuralFeature.Setting> settings = entry.getValue();

            for (EStructuralFeature.Setting setting : settings) {

                if (logger.isTraceEnabled()) {
                    logger.trace(new StringBuilder(".releaseReferences: processing ").append(setting).toString());
                }

                ConfigElement referencingObject = (ConfigElement)setting.getEObject();

                Reference reference = referencingObject.getElementType().getReference(setting.getEStructuralFeature().getName());
                releaseReference(referencingObject, reference, referencedElement);
            }
        }
    }

    private void releaseReference(ConfigElement referencingObject, Reference reference, ConfigElement referencedElement) {

        ConfigElement sourceElement = referencingObject;
        Reference releasedReference = reference;
        ConfigElement destinationElement = referencedElement;

        // Worked case: B holds secondary reference x to A. The reference becomes A's opposite of
        // x, the source becomes A and the destination B, so A's primary reference receives a proxy
        // of B.
        if (!releasedReference.isPrimary()) {
            // switch to other direction to have release proxy design
            releasedReference = destinationElement.getElementType().getReference(releasedReference.getOppositeName());
            ConfigElement tmp = sourceElement;
            sourceElement = destinationElement;
            destinationElement = tmp;
        }

        // The proxy is a fresh instance of the destination's type name, created from the root's
        // metadata, then given the destination's element id as its proxy URI.
        ConfigElement proxy = (ConfigElement)_modelRoot.getConfigMetadata().createInstance(destinationElement.getElementType().getTypeName());
        ProxyUtils.makeProxy(proxy, destinationElement);

        // The creation time is copied only if the type declares it and a value is set;
        // ProxyResolver compares it when resolving legacy elements.
        if (destinationElement.getElementType().getProperty("creationTime") != null) {
            Object creationTimeValue = destinationElement.get("creationTime");
            if(null != creationTimeValue) {
                proxy.set("creationTime", creationTimeValue);
            }
        }

        // Argument order matters: the real destination is the value replaced and the proxy is the
        // value put in.
        replaceProxyWithElement(sourceElement, releasedReference, destinationElement, proxy);
        
        if (logger.isTraceEnabled()) {
            logger.trace(".releaseReference: bi-directional reference released");
        }

    }

    protected void replaceProxyWithElement(ConfigElement referencingObject, Reference reference, ConfigElement referencedElement, ConfigElement proxy) {
        // A primary side with no SiteElem ancestor keeps the live reference; only a warning is
        // logged.
        if (referencingObject.getAncestor("SiteElem") == null) {
            logger.warn(String.format("Reference from element <%s> to element <%s> is not released since primary side is not in context of the site!",
                referencingObject.getID().getElementId(), ProxyUtils.getReferenceDescriptor(proxy)));
            return;
        }

        EcoreUtil.replace(referencingObject, referencingObject.eClass().getEStructuralFeature(reference.getName()), referencedElement, proxy);
    }

}
