/*
 * Decides which element checkers apply to a configuration element, based on the element type's
 * properties and on whether the site's global configuration holds a legacy network. One legacy IP
 * address checker is built in the constructor, and the same singleton list is returned for every
 * matching element; other elements get an empty list.
 */
package com.siemens.fsp.f20.fu20.constraints.legacy;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ElementCheckersProvider;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.Collection;
import java.util.Collections;

/**
 * Checker provider for legacy element types.
 */
public class LegacyElementCheckerProvider implements ElementCheckersProvider {

    /** Safe IP address checker for legacy branch */
    private final Collection<Checker> _checkers;

    /**
     * Constructor.
     */
    public LegacyElementCheckerProvider() {
        // create a list of checkers for safeDLinks
        _checkers = Collections.<Checker> singletonList(
                new LegacyIPAddressChecker());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Collection<Checker> getElementCheckers(ConfigElement ce) {
        final ConfigElement siteElement = ce.getAncestor("SiteElem");
        final ConfigElement globalConfigElement = SiteElementUtils.getGlobalConfigElement(
                siteElement);

        // A legacy network counts as present when the global configuration element has any value
        // under "globalNetworkLegacy".
        final boolean containsLegacyElements = globalConfigElement.get(
                "globalNetworkLegacy") != null;
        // The condition groups as (legacy present and type has ipAddress) or type has netmask, so
        // a type with a netmask property gets the checker even without a legacy network.
        if ((containsLegacyElements
                && ce.getElementType().getProperty("ipAddress") != null) || // legacy IPAddress
                ce.getElementType().getProperty("netmask") != null) // netmask should be still subscribed
        {
            return _checkers;
        }

        // An immutable empty list is returned, so callers cannot add checkers to it.
        return Collections.emptyList();
    }

}
