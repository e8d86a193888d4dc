package com.siemens.fsp.f20.fu20.common.ui.utils;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationUtils;

/**
 * Helpers for selections of the presentation (which may hold group nodes instead of config elements).
 */
public final class SelectionUtils
{
    private SelectionUtils()
    {
    }

    /**
     * @param selectedElement a selected object (config element or presentation node)
     * @param defaultElement returned when the object stands for no config element
     * @return the config element the selected object stands for
     */
    public static ConfigElement getRealSelectedElement(final Object selectedElement, final ConfigElement defaultElement)
    {
        // A null selection falls straight through to the default element.
        final ConfigElement realElement = selectedElement == null ? null
            : PresentationUtils.getRealElement(selectedElement);
        return realElement != null ? realElement : defaultElement;
    }
}
