package com.siemens.fsp.f20.fu20.services.presentation.registry;

import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

/**
 * Adds a suffix to a text shown for a feature (e.g. the tool tip of its editor), as the tool mode wants it.
 */
public interface TextSuffixDecorationBehavior
{
    /** Leaves the text as it is. */
    TextSuffixDecorationBehavior NONE = (text, feature) -> text;

    /** Adds the technical name of the feature, for the engineering modes. */
    TextSuffixDecorationBehavior FEATURE_NAME = (text, feature) -> feature == null ? text
        : (text == null || text.isEmpty() ? "" : text + ' ') + '[' + feature.getName() + ']'; //$NON-NLS-1$

    /**
     * @param text the text, may be <code>null</code>
     * @param feature the feature the text is shown for, may be <code>null</code>
     * @return the decorated text
     */
    String decorate(String text, Feature feature);
}
