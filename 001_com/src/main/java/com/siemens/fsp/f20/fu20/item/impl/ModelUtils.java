package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Utility methods.
 *
 */
abstract class ModelUtils {

    /**
     * Returns the Panels element which contains all contained panels.
     *
     * @param root
     *            The root element of the complete site, must not be null.
     * @return Returns the panels of the site.
     */
    @SuppressWarnings("unchecked")
    public static List<ConfigElement> getHostChildGroup(final ConfigElement root) {
        Assert.isNotNull(root, "root==null"); //$NON-NLS-1$
        Assert.isLegal(root.isInstanceOf("SiteElem"), "must be SiteElement"); //$NON-NLS-1$
        // The cast is unchecked; the "panels" feature is assumed to hold a live list of
        // ConfigElements, so changes to it alter the site.
        return (List<ConfigElement>) root.get("panels"); //$NON-NLS-1$
    }

    /**
     * Returns the elements of hosted panels.
     *
     * @param root
     *            The root element of the site.
     * @return Returns the list of hosted panels. never null
     */
    @SuppressWarnings("unchecked")
    public static List<ConfigElement> getHostedChildGroup(final ConfigElement root) {
        Assert.isNotNull(root, "root==null"); //$NON-NLS-1$
        Assert.isLegal(root.isInstanceOf("SiteElem"), "must be SiteElement"); //$NON-NLS-1$
        // Site types without a hostedPanels group yield an immutable empty list, so callers must
        // not add to the result.
        if (root.getElementType().getChildGroup("hostedPanels") != null) { //$NON-NLS-1$
            return (List<ConfigElement>) root.get("hostedPanels"); //$NON-NLS-1$
        }
        return Collections.emptyList();
    }

}
