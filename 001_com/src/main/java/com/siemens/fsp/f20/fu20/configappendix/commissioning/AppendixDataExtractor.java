package com.siemens.fsp.f20.fu20.configappendix.commissioning;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.streaming.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Separates the configuration appendix elements from a panel's configuration for a download: the filter
 * of {@link #getFilter(Filter)} leaves them out of the configuration and collects them, so that
 * {@link #getAppendixData()} can be written and transferred on its own.
 */
public class AppendixDataExtractor
{
    /** Element type of configuration appendix elements */
    public static final String APPENDIX_ELEMENT_TYPE = "ConfigurationAppendixElem";

    private final ConfigMetadata _configMetadata;
    private final List<ConfigElement> _appendixData = new ArrayList<ConfigElement>();

    /**
     * @param configMetadata
     *            metadata of the configuration, may be <code>null</code>
     */
    public AppendixDataExtractor(final ConfigMetadata configMetadata)
    {
        _configMetadata = configMetadata;
    }

    /**
     * @param configMetadata
     *            metadata, may be <code>null</code>
     * @return <code>true</code> if the metadata knows configuration appendix elements
     */
    static boolean isAppendixDataSupported(final ConfigMetadata configMetadata)
    {
        return configMetadata != null && configMetadata.getElementType(APPENDIX_ELEMENT_TYPE) != null;
    }

    /**
     * @return <code>true</code> if the configuration metadata knows configuration appendix elements
     */
    public boolean isAppendixDataSupported()
    {
        return isAppendixDataSupported(_configMetadata);
    }

    /**
     * Returns the filter for extracting the configuration. It accepts what the given filter accepts except
     * appendix elements (with their subtree), which it collects for {@link #getAppendixData()}.
     *
     * @param excludeFilter
     *            filter of the caller, may be <code>null</code> (accept all)
     * @return the filter
     */
    public Filter getFilter(final Filter excludeFilter)
    {
        // Every new filter empties the list, so getAppendixData reflects only the filter returned
        // last.
        _appendixData.clear();
        return new Filter()
        {
            @Override
            public boolean acceptsElement(final ConfigElement element)
            {
                // When the metadata has no appendix type, every element is decided by the caller's
                // filter alone.
                if (isAppendixDataSupported() && isInAppendix(element))
                {
                    // Only the appendix element itself is collected. Its descendants are rejected
                    // but not collected separately. The contains check avoids duplicates when the
                    // same element is asked about twice.
                    if (element.isInstanceOf(APPENDIX_ELEMENT_TYPE) && !_appendixData.contains(element))
                    {
                        _appendixData.add(element);
                    }
                    // The element is rejected before the caller's filter is consulted, so
                    // excludeFilter cannot let appendix content back in.
                    return false;
                }
                return excludeFilter == null || excludeFilter.acceptsElement(element);
            }

            @Override
            public boolean acceptsFeature(final ConfigElement element, final Feature feature)
            {
                // Features are not checked for the appendix. They are left entirely to the
                // caller's filter.
                return excludeFilter == null || excludeFilter.acceptsFeature(element, feature);
            }
        };
    }

    private static boolean isInAppendix(final ConfigElement element)
    {
        // This walks up to the root and includes the element itself, so anything at any depth
        // below an appendix element counts.
        for (ConfigElement current = element; current != null; current = current.getParent())
        {
            if (current.isInstanceOf(APPENDIX_ELEMENT_TYPE))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return the appendix elements the filter has left out so far, in the order met
     */
    public List<ConfigElement> getAppendixData()
    {
        // This is the live list, not a copy. The next getFilter call clears it.
        return _appendixData;
    }
}
