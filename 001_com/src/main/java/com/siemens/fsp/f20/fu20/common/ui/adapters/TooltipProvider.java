package com.siemens.fsp.f20.fu20.common.ui.adapters;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

/**
 * Tool tips of the element types, from the texts of the loaded BDV.
 */
public final class TooltipProvider
{
    private static final TooltipProvider INSTANCE = new TooltipProvider();

    private TooltipProvider()
    {
    }

    /**
     * @return the single instance
     */
    public static TooltipProvider getInstance()
    {
        return INSTANCE;
    }

    /**
     * @param elementType an element type
     * @return its tool tip text, or null without a loaded BDV
     */
    public String getText(final ElementType elementType)
    {
        final BDV bdv = ModelHolder.getInstance().getCurrentBDV();
        // The BDV is read on every call, so tool tips follow the loaded one. A null type also
        // gives null.
        return bdv == null || elementType == null ? null
            : bdv.getResourceManager().getEOITypeText(elementType.getTypeName(), true);
    }
}
