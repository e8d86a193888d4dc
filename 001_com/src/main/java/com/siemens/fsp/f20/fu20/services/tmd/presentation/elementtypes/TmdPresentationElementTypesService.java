package com.siemens.fsp.f20.fu20.services.tmd.presentation.elementtypes;

import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.TmdBlService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.impl.SIElementTypeImpl;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.SIElementType;

/**
 * Tells how the labels of elements are made. An element type the tool metadata lacks is labelled by its own name.
 */
public class TmdPresentationElementTypesService
{
    private final TmdBlService _blService;

    /**
     * @param blService the business services
     */
    public TmdPresentationElementTypesService(final TmdBlService blService)
    {
        _blService = blService;
    }

    /**
     * @param type the element type
     * @return how the label of its elements is made
     */
    public LabelStrategyID getLabelStrategyId(final EOIType type)
    {
        final TmdElementType elementType = getElementType(type);
        // Both a missing element type and a missing strategy give OWN, so this method never
        // returns null for them.
        return elementType == null || elementType.getLabelStrategy() == null ? LabelStrategyID.OWN
            : TmdBlService.convert(LabelStrategyID.class, elementType.getLabelStrategy());
    }

    /**
     * @param type the element type
     * @return the name of the reference the label is taken from, <code>null</code> if none
     */
    public String getLabelReference(final EOIType type)
    {
        final TmdElementType elementType = getElementType(type);
        // Null when the tool metadata lacks the type, the same as when it defines no reference.
        return elementType == null ? null : elementType.getLabelReference();
    }

    /**
     * @param type the element type
     * @return the path expression giving the label, <code>null</code> if none
     */
    public String getLabelPropertyExpression(final EOIType type)
    {
        final TmdElementType elementType = getElementType(type);
        return elementType == null ? null : elementType.getLabelPropertyExpression();
    }

    /**
     * @param type the element type
     * @return the path expression giving the middle part of the label, <code>null</code> if none
     */
    public String getLabelMiddlePropertyExpression(final EOIType type)
    {
        final TmdElementType elementType = getElementType(type);
        return elementType == null ? null : elementType.getLabelMiddlePropertyExpression();
    }

    private TmdElementType getElementType(final EOIType type)
    {
        final SIElementType elementType = _blService.getTmdBlElementTypesService().getSIElementType(type);
        // Every SIElementType returned must be an SIElementTypeImpl. Any other implementation
        // causes a ClassCastException here.
        return elementType == null ? null : ((SIElementTypeImpl) elementType).getTmdElementType();
    }
}
