package com.siemens.fsp.f20.fu20.assign.caad.businesslayer;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.Creatable;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.CreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.TmdBlCAAService;

import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Helpers of the create-and-assign business layer.
 */
public abstract class BusinessLayerUtils
{
    /**
     * This accepts every type, so the zone query below depends only on the line type.
     */
    private static final Creatable ANY_TYPE = elementType -> true;

    /**
     * Every pair compares as equal. Only the emptiness of the zone list is used, so its order does
     * not matter.
     */
    private static final Comparator<CreateAndAssignMapping> IN_ORDER = (first, second) -> 0;

    /**
     * @param panel the panel
     * @param caaService the create-and-assign definitions
     * @return the line types of the panel that the create-and-assign dialog has zones for, each with its first line
     *         in the panel, in the order the lines are found
     */
    public static Map<ElementType, ConfigElement> getExistingLineTypes(final ConfigElement panel,
        final TmdBlCAAService caaService)
    {
        final Map<ElementType, ConfigElement> result = new LinkedHashMap<ElementType, ConfigElement>();
        // Caches the answer per element type, so the service is asked once for each type and not
        // once for each element.
        final Map<ElementType, Boolean> isLineType = new LinkedHashMap<ElementType, Boolean>();
        if (panel != null)
        {
            for (final Iterator<ConfigElement> it = panel.getAllContents(); it.hasNext();)
            {
                final ConfigElement element = it.next();
                final ElementType type = element.getElementType();
                // A type already in the result is skipped; this keeps the first line found for
                // each type.
                if (type == null || result.containsKey(type))
                {
                    continue;
                }
                Boolean lineType = isLineType.get(type);
                if (lineType == null)
                {
                    lineType = Boolean.valueOf(!caaService.getListOfZones(type, ANY_TYPE, IN_ORDER).isEmpty());
                    isLineType.put(type, lineType);
                }
                if (lineType.booleanValue())
                {
                    result.put(type, element);
                }
            }
        }
        return result;
    }
}
