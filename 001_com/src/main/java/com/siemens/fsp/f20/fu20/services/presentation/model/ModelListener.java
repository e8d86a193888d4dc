package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;

/**
 * Is told by the {@link ModelHolder} when the held model is replaced and when elements of it change.
 */
public interface ModelListener
{
    /**
     * The held model was replaced (loaded, closed or switched to another mode).
     *
     * @param evt the event naming the new model and its mode
     */
    void modelChanged(ModelEvent evt);

    /**
     * Elements of the held model changed.
     *
     * @param msgs the consolidated change notifications; empty when only a panel (station) was loaded or disposed
     */
    void modelDetailChanged(ConfigurationChangedNotification[] msgs);
}
