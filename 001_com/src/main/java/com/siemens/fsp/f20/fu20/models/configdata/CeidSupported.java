package com.siemens.fsp.f20.fu20.models.configdata;

/**
 * Extension for {@link ConfigElement}s that manage {@link ConfigElementID}s.
 * 
 */
public interface CeidSupported extends ConfigElement {

    /**
     * This method resolve the {@link ConfigElementID} for this {@link ConfigElement}. The ID is determined through
     * {@link ConfigElementIDManager#resolveConfigElement(CeidSupported)} and is the same that is returned from
     * {@link ConfigElement#getID()}.
     * 
     * @param host
     */
    void resolveConfigElementID(Object host);

    /**
     * This method releases the {@link ConfigElementID} that is currently registered for this {@link ConfigElement}.
     * 
     * @return The {@link ConfigElementID} that was released.
     */
    ConfigElementID releaseConfigElementID(Object host);

    /**
     * Sets the parental UID (unique identifier) of this {@link ConfigElement}. The parental UID is used to restore the
     * identity of the {@link ConfigElement} where the {@link CeidSupported} is added or removed. After doing some
     * change inside the {@link CeidSupported} {@link ConfigElement}, a add/remove operation with the parental UID can
     * be used to assign the same CEID to the {@link ConfigElement}.
     * 
     * @param parentalUID
     *            Specified the parental UID of the {@link ConfigElement}.
     */
    void setParentalUID(int parentalUID);

    /**
     * Returns the current parental UID that is set for this {@link ConfigElement}. If the parental UID is not set yet,
     * a call to this method will make an internal setting of the parental UID in order to cache the identity of the
     * element for the current session (using a call to
     * {@link ConfigElementIDManager#INSTANCE#updateConfigElementID(CeidSupported, String, Object)}.
     * 
     * @return The parental UID of the {@link ConfigElement}.
     */
    int getParentalUID();

    /**
     * Returns the {@link ConfigElementID} that is currently assigned to the {@link ConfigElement}. The CEID is updated
     * during operations like set or remove in a parental context (e.g. panel). If no other panels are involved, the
     * {@link ConfigElementID} is equal to the result of the {@link ConfigElement#getID()} method.
     * 
     * @return The ceid of the element.
     */
    ConfigElementID getConfigElementId();

    /**
     * Assigns the given {@link ConfigElementID} to the {@link ConfigElement} it represents. The ceid is assigned just
     * to the given element and not to the other ({@link ConfigElement})s that could own this ceid as well. This way
     * can the caller decide whether the ceid should true apply to other ({@link ConfigElement})s or not.
     * 
     * @param ceid
     *            The new {@link ConfigElementID} that becomes assigned.
     */
    void setConfigElementId(ConfigElementID ceid);

    /**
     * Assigns the start number of the next parental UID sequence for this {@link ConfigElement}. An existing number of
     * parental UIDs is always kept. Elements that are resolved or also when this method is called the {@link #getID()};
     * 
     * @param nextPuid
     */
    void setParentalUIDSequenceNumberStart(int nextPuid);

    /**
     * Returns a sequence number for this {@link ConfigElement}. If there is no started parental UID sequence the start
     * of the next sequence will set. It also happen if this method is called the {@link #getID()}. If a sequence is
     * already established the returned number is equal to the current UID count (i.e. {@link #getNextParentalUIDSequenceNumber()}-1).
     * 
     * @return The sequence number which happen to be the current parental UID count of the {@link ConfigElement}.
     */
    int getParentalUIDSequenceNumber();

    /**
     * The next sequence number for the {@link ConfigElement}. The returned number is equal to the next parental UID
     * that will be assigned to the element if an uid is queries so.
     * 
     * @return Next parental UID for this element.
     */
    int getNextParentalUIDSequenceNumber();
}
