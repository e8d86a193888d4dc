package com.siemens.fsp.f20.fu20.services.presentation.utils;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

/**
 * Converts between the names the presentation uses for the same thing.
 */
public final class PresentationConversionUtils
{
    private PresentationConversionUtils()
    {
        // static helpers only
    }

    /**
     * @param taskcard a taskcard
     * @return the element category shown on the taskcard, <code>null</code> if the taskcard shows none (TMD)
     */
    public static SECategory getCategoryForTaskcard(final Taskcard taskcard)
    {
        // Matched by enum constant name, so a category must have exactly the taskcard's name. The
        // taskcard must not be null.
        for (final SECategory category : SECategory.values())
        {
            if (category.name().equals(taskcard.name()))
            {
                return category;
            }
        }
        return null;
    }
}
