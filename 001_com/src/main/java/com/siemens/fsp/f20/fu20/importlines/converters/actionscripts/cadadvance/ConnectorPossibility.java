/*
 * Checks whether a template can be instantiated as a logical channel for one physical channel
 * inside a given zone child group. The context, physical channel, child group and zone are fixed
 * at construction, so one instance can test many templates in turn. checkAndCreateConnector
 * returns the new element or null.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.actionscripts.cadadvance;

import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.converter.scripts.ActionContext;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

class ConnectorPossibility
{
    private ConfigElement _channelPhys;

    private ChildGroup _containingChildGroup;

    private ConfigElement _targetZone;

    private ActionContext _context;

    /**
     * @param channelPhys
     * @param containingChildGroup
     * @param targetZone
     */
    public ConnectorPossibility(ActionContext context, ConfigElement channelPhys, ChildGroup containingChildGroup,
        ConfigElement targetZone)
    {
        _context = context;
        _channelPhys = channelPhys;
        _containingChildGroup = containingChildGroup;
        _targetZone = targetZone;
    }

    /**
     * Creates a connector out of the passed template, if possible.
     *
     * @param template
     * @return the created connector or null if not possible.
     */
    ConfigElement checkAndCreateConnector(ConfigElement template)
    {
        ElementType channelPhysType = _channelPhys.getElementType();
        Reference referenceToLogicalChannel = channelPhysType.getReference("logicalChannel");
        // Derived the same way as in the mapper, so the name matches the reference that is later
        // set on the accepted element.
        Reference referenceToPhysical = referenceToLogicalChannel.getOppositeReference();

        // The template is instantiated before the checks; a rejected instance is only returned as
        // null and is never added to the zone.
        ConfigElement toBeAdded = _context.getTargetSite().getConfigTemplates().instantiateTemplate(template);
        Reference usedRef = toBeAdded.getElementType().getReference(referenceToPhysical.getName());

        // A type without the back-reference cannot point to the physical channel.
        if (usedRef == null)
        {
            return null;
        }

        CoreConstraints coreConstraints = _context.getTargetSite().getConstraints().getCoreConstraints();
        // The element must be allowed as a new child in the zone child group, and its
        // back-reference must be allowed to target the physical channel.
        if(!coreConstraints.isAssignCreateChildAllowed(toBeAdded, _targetZone, _containingChildGroup))
        {
            return null;
        }

        if(!coreConstraints.isAssignAllowed(_targetZone, toBeAdded, usedRef, null, _channelPhys))
        {
            return null;
        }

        return toBeAdded;
    }

}
