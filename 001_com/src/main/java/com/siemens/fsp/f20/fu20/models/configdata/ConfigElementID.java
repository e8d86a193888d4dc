package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;

/**
 * Represents a unique ID assigned to a {@link ConfigElement} within a specific configuration session. The
 * {@link ConfigElementID} is used in the frontend / project iTools or ECAS to assign a persistent ID to a
 * {@link ConfigElement} that has no element address assigned.
 * 
 */
public interface ConfigElementID extends Comparable<ConfigElementID> {

    /**
     * This value will be returned from {@link #getAddress()} if there is currently no element address value available.
     */
    public static final int UNAVAILABLE_ADDRESS_VALUE = -1;

    /**
     * Returns the {@link ElementType} that is associated with this ID.
     */
    ElementType getElementType();

    /**
     * Returns the unique {@link ElementId} of the element within the configuration.
     */
    ElementId getElementId();

    /**
     * Returns the parental element ID which represents one ID of the element tree ancestors (that is one of the
     * ancestors with same ElementType). It can be used for uniquely identifiy the associated {@link ConfigElement}
     * within the context of the parent.
     */
    ElementId getParentalElementId();

    /**
     * Returns the element address that has been extracted from the element that is associated with this ID or -1 if the
     * associated {@link ConfigElement} has no address.
     */
    int getAddress();

    /**
     * Returns the parental unique identifier that is associated with the {@link ConfigElement}. The parental UID is
     * used to offer the possiblity to restore {@link ConfigElementID} based on the address of the {@link ConfigElement}
     * that is assigned to the element in a specified context.
     */
    int getParentalUID();

    /**
     * Retrieves the sequence number used during reusing of UIDs. <br>
     * The default valus is 0. This means UID cannot be reused <br>
     * If UID is reused, the sequence number is set. It's needed to differ up to 255 reused UIDs <br>
     * The Value is set into the {@link ConfigElementID} object. So it is derived from the copy constructor. <br>
     * The Nummber is set by the encoderpart of the Factory (to the ceid).
     *
     * @return
     */
    int getCacheSequenceNumber();
}
