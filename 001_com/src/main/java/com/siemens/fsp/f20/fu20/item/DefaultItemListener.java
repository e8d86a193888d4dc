/*
 * Gives every ItemListener callback an empty body, so a subclass overrides only the events it
 * reacts to. None of the methods keeps state or calls another, so this base sets no rule on the
 * order in which an item fires its events.
 */
package com.siemens.fsp.f20.fu20.item;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Locale;

/**
 * An {@link ItemListener} that ignores every event; subclasses override the events they react to.
 */
public abstract class DefaultItemListener implements ItemListener
{
    /**
     * The only callback that gets no item, just the loaded BDV.
     */
    @Override
    public void bdvLoaded(BDV bdv)
    {
        // ignored
    }

    @Override
    public void bdvChanged(BaseItem item, BDV oldBDV, BDV newBDV)
    {
        // ignored
    }

    @Override
    public void bdvLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage)
    {
        // ignored
    }

    @Override
    public void infoChanged(BaseItem item, BaseInfo oldInfo, BaseInfo newInfo)
    {
        // ignored
    }

    @Override
    public void itemClosed(BaseItem item)
    {
        // ignored
    }

    @Override
    public void itemSaved(BaseItem item)
    {
        // ignored
    }

    @Override
    public void modeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode)
    {
        // ignored
    }

    /**
     * The three panel callbacks name the panel only by its ElementId, not by a ConfigElement.
     */
    @Override
    public void panelIsDisposed(BaseItem item, ElementId elementId)
    {
        // ignored
    }

    @Override
    public void panelReady(BaseItem item, ElementId elementId)
    {
        // ignored
    }

    @Override
    public void panelToBeDisposed(BaseItem item, ElementId elementId)
    {
        // ignored
    }

    @Override
    public void rootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement)
    {
        // ignored
    }
}
