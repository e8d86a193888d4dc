/*
 * Builds the filter that limits writing to one host's part of a site. It looks at the host's
 * parent site and excludes every other panel in that site's panel list. It also excludes every
 * hosted panel whose element id carries a different host id. An element or feature is accepted
 * only if it passes both the inherited compound filter and this exclusion, and only then is it
 * handed to the model manager's queryModelLoad.
 */
package com.siemens.fsp.f20.fu20.item.impl;

import com.siemens.fsp.f20.fu20.item.internal.CompoundFilter;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.streaming.SimpleExcludeFilter;

import java.util.HashSet;
import java.util.Set;

/**
 * Accepts only the elements of the given host's subtree and ensures accepted elements
 * are loaded.
 *
 */
class HostProviderAndSimpleExcludeFilter extends CompoundFilter {

    private final SimpleExcludeFilter _excludeFilter;
    private final ModelManager _modelManager;

    public HostProviderAndSimpleExcludeFilter(final ConfigElement hostElement,
            final ModelManager modelManager) {
        final Set<ConfigElement> excludedElements = new HashSet<>();

        final ConfigElement siteElem = hostElement.getParent();

        // include only the panel of the selected host subtree
        for (final ConfigElement aPanel : ModelUtils.getHostChildGroup(siteElem)) {
            // This is an identity comparison, so only this exact host instance survives among the
            // site's panels.
            if (aPanel != hostElement) {
                excludedElements.add(aPanel);
            }
        }
        // exclude hosted panels belonging to other hosts
        final ElementId hostElementId = (ElementId) hostElement.get("elementId"); //$NON-NLS-1$
        for (final ConfigElement aHostedPanel : ModelUtils.getHostedChildGroup(siteElem)) {
            final ElementId hostedPanelId = (ElementId) aHostedPanel.get("elementId"); //$NON-NLS-1$
            if (hostedPanelId.getHostId() != hostElementId.getHostId()) {
                excludedElements.add(aHostedPanel);
            }
        }
        this._excludeFilter = new SimpleExcludeFilter(excludedElements, null);
        this._modelManager = modelManager;
    }

    @Override
    public boolean acceptsElement(final ConfigElement element) {
        // The inherited filters are checked first, so anything they reject is neither
        // excluded-checked nor queried for loading.
        if (super.acceptsElement(element)) {
            if (this._excludeFilter.acceptsElement(element)) {
                _modelManager.queryModelLoad(element);
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public boolean acceptsFeature(final ConfigElement element, final Feature feature) {
        // A load query is made for each accepted feature, so the same element can be queried many
        // times during one write.
        if (super.acceptsFeature(element, feature)) {
            if (this._excludeFilter.acceptsFeature(element, feature)) {
                _modelManager.queryModelLoad(element);
                return true;
            }
        } else {
            return false;
        }
        return false;
    }
}
