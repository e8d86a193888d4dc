package com.siemens.fsp.f20.fu20.configappendix.commissioning;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.ArrayList;

/**
 * Puts the configuration appendix elements uploaded from a station into the station's panel: the panel's
 * own appendix elements are replaced by copies of those below the uploaded appendix root.
 */
public class AppendixDataMerger
{
    private final ModelManager _modelManager;

    /**
     * @param modelManager
     *            model manager of the site configuration
     */
    public AppendixDataMerger(final ModelManager modelManager)
    {
        _modelManager = modelManager;
    }

    /**
     * @return <code>true</code> if the site's metadata knows configuration appendix elements
     */
    public boolean isAppendixDataSupported()
    {
        // A missing model manager or missing metadata means unsupported rather than an exception.
        return _modelManager != null && _modelManager.getLocalizedConfigMetadata() != null
            && AppendixDataExtractor.isAppendixDataSupported(_modelManager.getLocalizedConfigMetadata()
                .getConfigMetadata());
    }

    /**
     * @param panel
     *            the panel to take the appendix data
     * @param appendixRoot
     *            the uploaded appendix host whose children are the appendix elements
     */
    public void merge(final ConfigElement panel, final ConfigElement appendixRoot)
    {
        // The loop iterates over a copy because removeFromFeature changes the panel's children
        // during the loop. Only direct children of the panel are removed.
        for (final ConfigElement old : new ArrayList<ConfigElement>(panel.getChildren()))
        {
            if (old.isInstanceOf(AppendixDataExtractor.APPENDIX_ELEMENT_TYPE))
            {
                panel.removeFromFeature(old.getContainingChildGroup(), old);
            }
        }
        // Children that are not appendix elements, or whose type has no child group in the panel,
        // are skipped silently.
        for (final ConfigElement appendix : appendixRoot.getChildren())
        {
            final ChildGroup group = appendix.isInstanceOf(AppendixDataExtractor.APPENDIX_ELEMENT_TYPE)
                ? panel.getElementType().getChildGroupForChildType(appendix.getElementType()) : null;
            if (group != null)
            {
                // The panel receives a copy, not the uploaded element itself.
                panel.addToFeature(group, appendix.copy());
            }
        }
    }
}
