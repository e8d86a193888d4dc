/*
 * Holds a snapshot of one unresolved primary reference: the referencing element, the reference
 * name and the proxy. It also stores the creation time and element id of each side, keyed by
 * PRIMARY or SECONDARY. The maps hold the values read in the constructor.
 */
package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.ecore.InternalEObject;

public class ReferenceInformation {

    public enum REFERENCE_SIDE {
        PRIMARY,
        SECONDARY
    };

    /**
     * PRIMARY holds the referencing element's value and SECONDARY the proxy's; a side whose
     * creationTime is unset maps to null.
     */
    private Map<REFERENCE_SIDE, DateTimeType> creationTimeMap = new HashMap<>();
    private Map<REFERENCE_SIDE, ElementId> elementIdMap = new HashMap<>();
    private ConfigElement _notResolvedProxy = null;
    private ConfigElement _referencingPrimary = null;
    private String _primaryReferenceName;

    public ReferenceInformation(ConfigElement referencingPrimary, String primaryReferenceName, ConfigElement proxySecondary) {
        DateTimeType referencingCreationTime = (DateTimeType)referencingPrimary.get("creationTime");
        creationTimeMap.put(REFERENCE_SIDE.PRIMARY, referencingCreationTime);

        DateTimeType referencedCreationTime = (DateTimeType)proxySecondary.get("creationTime");
        creationTimeMap.put(REFERENCE_SIDE.SECONDARY, referencedCreationTime);

        elementIdMap.put(REFERENCE_SIDE.PRIMARY, (ElementId)referencingPrimary.get("elementId"));

        // The secondary id is parsed from the proxy URI, so the proxy must carry an element-id
        // URI; cleanupProxies keeps XPath proxies out before construction.
        ElementId referencedELementId = new ElementId(((InternalEObject)proxySecondary).eProxyURI().toString());
        elementIdMap.put(REFERENCE_SIDE.SECONDARY, referencedELementId);

        _notResolvedProxy = proxySecondary;
        _primaryReferenceName = primaryReferenceName;
        _referencingPrimary = referencingPrimary;

    }

    public DateTimeType getCreationTime(REFERENCE_SIDE side) {
        return creationTimeMap.get(side);
    }

    public ElementId getElementId(REFERENCE_SIDE side) {
        return elementIdMap.get(side);
    }

    public ConfigElement getProxy() {
        return _notResolvedProxy;
    }

    public ConfigElement getReferencingElement() {
        return _referencingPrimary;
    }

    public String getReferenceName() {
        return _primaryReferenceName;
    }
}
