package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;

import java.util.Collection;

/**
 * A {@link ModelListener2} that ignores every event; subclasses override the events they react to.
 */
public class ModelListenerAdapter2 implements ModelListener2
{
    /**
     * Every method is empty, so a subclass overrides only the events it reacts to;
     * BaseModeManager's anonymous subclass overrides modeChanged alone.
     */
    @Override
    public void modelChanged(final ModelEvent evt)
    {
        // ignored
    }

    @Override
    public void modelDetailChanged(final ConfigurationChangedNotification[] msgs)
    {
        // ignored
    }

    @Override
    public void modeChanged(final ModelEvent modelEvent)
    {
        // ignored
    }

    @Override
    public void clearCaches()
    {
        // ignored
    }

    @Override
    public void clearCaches(final Collection<Integer> panelIDs)
    {
        // ignored
    }
}
