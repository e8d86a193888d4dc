package com.siemens.fsp.f20.fu20.item.internal;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

/**
 * Compound filter for the model streamer.
 *
 */
public abstract class CompoundFilter implements Filter {

    /** The parent filter */
    private Filter _parentFilter = null;

    /**
     * Sets the parent filter, replacing any previous one.
     *
     * @param filter
     * the filter to be added as the parent filter
     */
    public void addFilter(final Filter filter) {
        // Only one parent is held, so calling this again drops the previous filter rather than
        // chaining both.
        _parentFilter = filter;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean acceptsElement(final ConfigElement element) {

        // A rejection by the parent filter wins; subclasses that call this first only add further
        // restrictions on top of it.
        if ((_parentFilter != null) && !_parentFilter.acceptsElement(element)) {
            return false;
        }

        // default: the element is accepted by the filter
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean acceptsFeature(final ConfigElement element,
            final Feature feature) {

        if ((_parentFilter != null) &&
                !_parentFilter.acceptsFeature(element, feature)) {
            return false;
        }

        // default: the feature is accepted by the filter
        return true;
    }

}
