package com.siemens.fsp.f20.fu20.common.ui.utils;

import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.common.ui.perspectives.AbstractPerspective;

import java.util.EnumMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Converts between the ids of the perspectives and the task cards standing for them.
 */
public final class UIConversionUtils
{
    /** Id of the metadata editor perspective (task card TMD). */
    public static final String TMD_PERSPECTIVE_ID = "TMDEditorPerspective"; //$NON-NLS-1$

    /**
     * EnumMap iterates in the declaration order of the Taskcard constants. Each perspective id
     * must occur only once, because toTaskcard returns the first match.
     */
    private static final Map<Taskcard, String> PERSPECTIVES = new EnumMap<Taskcard, String>(Taskcard.class);

    static
    {
        PERSPECTIVES.put(Taskcard.HARDWARE, AbstractPerspective.HARDWARE_PERSPECTIVE_ID);
        PERSPECTIVES.put(Taskcard.DETECTION, AbstractPerspective.DETECTION_PERSPECTIVE_ID);
        PERSPECTIVES.put(Taskcard.CONTROL, AbstractPerspective.CONTROL_PERSPECTIVE_ID);
        PERSPECTIVES.put(Taskcard.PMI, AbstractPerspective.PMI_PERSPECTIVE_ID);
        PERSPECTIVES.put(Taskcard.NETWORK, AbstractPerspective.NETWORK_PERSPECTIVE_ID);
        PERSPECTIVES.put(Taskcard.TMD, TMD_PERSPECTIVE_ID);
        PERSPECTIVES.put(Taskcard.ET, AbstractPerspective.ET_PERSPECTIVE_ID);
    }

    private UIConversionUtils()
    {
    }

    /**
     * @param perspectiveId the id of a task card perspective
     * @return its task card
     */
    public static Taskcard toTaskcard(final String perspectiveId)
    {
        for (final Map.Entry<Taskcard, String> entry : PERSPECTIVES.entrySet())
        {
            if (entry.getValue().equals(perspectiveId))
            {
                return entry.getKey();
            }
        }
        // Assert.isLegal(false, ...) always throws IllegalArgumentException, so an unknown id
        // never returns null.
        Assert.isLegal(false, "no taskcard for perspective <" + perspectiveId + ">"); //$NON-NLS-1$ //$NON-NLS-2$
        return null;
    }

    /**
     * @param taskcard a task card
     * @return the id of its perspective
     */
    public static String toPerspectiveId(final Taskcard taskcard)
    {
        // A task card that has no mapping gives null.
        return PERSPECTIVES.get(taskcard);
    }
}
