package com.siemens.fsp.f20.fu20.common.ui.perspectives;

import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.ui.IPerspectiveFactory;

/**
 * Base of the element editing perspectives. Knows the ids of these perspectives and maps each to the element
 * category it shows. The ids of a perspective's views start with the perspective id.
 */
public abstract class AbstractPerspective implements IPerspectiveFactory
{
    /** Hardware perspective id. */
    public static final String HARDWARE_PERSPECTIVE_ID = "FU20HardwarePerspective"; //$NON-NLS-1$

    /** Detection perspective id. */
    public static final String DETECTION_PERSPECTIVE_ID = "FU20DetectionPerspective"; //$NON-NLS-1$

    /** Control perspective id. */
    public static final String CONTROL_PERSPECTIVE_ID = "FU20ControlPerspective"; //$NON-NLS-1$

    /** PMI perspective id. */
    public static final String PMI_PERSPECTIVE_ID = "FU20PMIPerspective"; //$NON-NLS-1$

    /** Network perspective id. */
    public static final String NETWORK_PERSPECTIVE_ID = "FU20NetworkPerspective"; //$NON-NLS-1$

    /** Element template perspective id. */
    public static final String ET_PERSPECTIVE_ID = "FU20ETPerspective"; //$NON-NLS-1$

    /** The perspectives of a site configuration, in task card order. */
    public static final List<String> BASE_PERSPECTIVES = Collections.unmodifiableList(Arrays.asList(
        HARDWARE_PERSPECTIVE_ID, DETECTION_PERSPECTIVE_ID, CONTROL_PERSPECTIVE_ID, PMI_PERSPECTIVE_ID,
        NETWORK_PERSPECTIVE_ID));

    /** All perspectives in which elements are edited: the base perspectives and the element template one. */
    public static final List<String> ALL_EDITING_PERSPECTIVES_IDS;

    /** All perspectives showing an element category. */
    public static final List<String> ALL_PERSPECTIVES_IDS;

    /**
     * Appends the element template id after the base ids, so both lists hold the five base ids in
     * task card order followed by ET.
     */
    static
    {
        final List<String> all = new ArrayList<String>(BASE_PERSPECTIVES);
        all.add(ET_PERSPECTIVE_ID);
        ALL_EDITING_PERSPECTIVES_IDS = Collections.unmodifiableList(all);
        // Both constants refer to the same unmodifiable list, so they always hold the same six
        // ids.
        ALL_PERSPECTIVES_IDS = ALL_EDITING_PERSPECTIVES_IDS;
    }

    /**
     * @param perspectiveId a perspective id
     * @return the category the perspective shows, or null for another perspective
     */
    public static SECategory toCategory(final String perspectiveId)
    {
        SECategory category = null;
        // Each call is on the constant, so a null id matches nothing and yields null without an
        // exception.
        if (HARDWARE_PERSPECTIVE_ID.equals(perspectiveId))
        {
            category = SECategory.HARDWARE;
        }
        else if (DETECTION_PERSPECTIVE_ID.equals(perspectiveId))
        {
            category = SECategory.DETECTION;
        }
        else if (CONTROL_PERSPECTIVE_ID.equals(perspectiveId))
        {
            category = SECategory.CONTROL;
        }
        else if (PMI_PERSPECTIVE_ID.equals(perspectiveId))
        {
            category = SECategory.PMI;
        }
        else if (NETWORK_PERSPECTIVE_ID.equals(perspectiveId))
        {
            category = SECategory.NETWORK;
        }
        else if (ET_PERSPECTIVE_ID.equals(perspectiveId))
        {
            category = SECategory.ET;
        }
        return category;
    }

    /**
     * @param category a category
     * @return the id of the perspective showing the category, or null if none does
     */
    public static String toPerspective(final SECategory category)
    {
        // Returns the first id in list order whose category matches. Every listed id maps to a
        // non-null category, so a null category yields null.
        for (final String perspectiveId : ALL_PERSPECTIVES_IDS)
        {
            if (toCategory(perspectiveId) == category)
            {
                return perspectiveId;
            }
        }
        return null;
    }

    /**
     * @param viewId the id of a view of an editing perspective (perspective id followed by the view's suffix)
     * @return the id of the perspective the view belongs to, or null if the id starts with none
     */
    public static String viewToPerspective(final String viewId)
    {
        String result = null;
        for (final String perspectiveId : ALL_PERSPECTIVES_IDS)
        {
            // Keeps the longest matching prefix, so a perspective id that starts with another one
            // still wins for its own views. A null view id matches nothing and yields null.
            if (viewId != null && viewId.startsWith(perspectiveId)
                && (result == null || perspectiveId.length() > result.length()))
            {
                result = perspectiveId;
            }
        }
        return result;
    }
}
