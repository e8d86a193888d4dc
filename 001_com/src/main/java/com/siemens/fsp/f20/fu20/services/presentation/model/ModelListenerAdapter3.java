package com.siemens.fsp.f20.fu20.services.presentation.model;

/**
 * A {@link ModelListenerAdapter2} that is also told when the information (e.g. the storage location) of the held
 * item changes.
 */
public class ModelListenerAdapter3 extends ModelListenerAdapter2
{
    /**
     * The information of the held item changed.
     *
     * @param modelEvent the event with the old and the current information
     */
    public void infoChanged(final ModelEvent modelEvent)
    {
        // ignored
    }
}
