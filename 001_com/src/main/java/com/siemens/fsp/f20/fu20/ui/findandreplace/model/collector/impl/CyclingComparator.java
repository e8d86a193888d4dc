package com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders panels and the global configuration by panel id (255, the global configuration, counts as 0). A step search
 * starts at the panel of the starting element and cycles: the panels from it upwards, then the lower ones. A search
 * collecting all results takes the panels in plain ascending order. Objects without a panel id compare equal.
 */
public class CyclingComparator implements Comparator<Object>, Serializable
{
    private static final long serialVersionUID = 1L;

    private static final int GLOBAL_PANEL_ID = 255;

    /**
     * Positions run from 0 to 255, so cycling assumes panel ids in 0..255.
     */
    private static final int PANEL_ID_COUNT = 256;

    private final int _startingPanelId;

    private final boolean _collectAll;

    /**
     * @param startingPanelId the panel of the starting element
     * @param collectAll <code>true</code> for ascending order, <code>false</code> to cycle from the starting panel
     */
    public CyclingComparator(final int startingPanelId, final boolean collectAll)
    {
        // Folded so a search starting in the global configuration cycles as if it started at panel
        // 0.
        _startingPanelId = fold(startingPanelId);
        _collectAll = collectAll;
    }

    @Override
    public int compare(final Object first, final Object second)
    {
        final int firstId = getPanelId(first);
        final int secondId = getPanelId(second);
        // An object without a panel id compares equal to every other object.
        if (firstId < 0 || secondId < 0)
        {
            return 0;
        }
        return Integer.compare(getPosition(firstId), getPosition(secondId));
    }

    private int getPosition(final int panelId)
    {
        // Example with start panel 10: panel 10 gets 0, panel 200 gets 190, panel 3 gets 249, and
        // the global configuration (0) gets 246, so the lower panels follow the upper ones.
        return _collectAll ? panelId : (panelId - _startingPanelId + PANEL_ID_COUNT) % PANEL_ID_COUNT;
    }

    private static int getPanelId(final Object object)
    {
        if (object instanceof ConfigElement)
        {
            final Object elementId = ((ConfigElement) object).get("elementId"); //$NON-NLS-1$
            if (elementId instanceof ElementId)
            {
                return fold(((ElementId) elementId).getPanelId());
            }
        }
        return -1;
    }

    private static int fold(final int panelId)
    {
        return panelId == GLOBAL_PANEL_ID ? 0 : panelId;
    }
}
