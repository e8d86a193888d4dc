/*
 * Implements ItemListener for legacy sites, and only reacts when an item is closed. Of the eleven
 * callbacks, itemClosed alone does any work, handing the closed item to
 * ExecutorUtils.disposeServices. The other ten callbacks (BDV loaded, changed or language changed,
 * info, save, mode, panel and root element events) deliberately do nothing, so attaching this
 * listener never changes an item's data or its panels.
 */
package com.siemens.fsp.f20.fu20.importlines.listeners;

import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseInfo;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemListener;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Locale;

/**
 * Every callback except itemClosed has an empty body, so a new reaction to an item event must be
 * added in the matching method here. The listener keeps no fields, so one instance holds no state
 * between items.
 */
public class LegacySiteItemListener implements ItemListener {

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.ItemListener#bdvLoaded(com.siemens.fsp.f20.fu20.item.bdv.BDV)
     */
    @Override
    public void bdvLoaded(BDV bdv) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#bdvChanged(com.siemens.fsp.f20.fu20.item.BaseItem,
     * com.siemens.fsp.f20.fu20.item.bdv.BDV, com.siemens.fsp.f20.fu20.item.bdv.BDV)
     */
    @Override
    public void bdvChanged(BaseItem item, BDV oldBDV, BDV newBDV) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#bdvLanguageChanged(com.siemens.fsp.f20.fu20.item.BaseItem
     * , java.util.Locale, java.util.Locale)
     */
    @Override
    public void bdvLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#infoChanged(com.siemens.fsp.f20.fu20.item.BaseItem,
     * com.siemens.fsp.f20.fu20.item.BaseInfo, com.siemens.fsp.f20.fu20.item.BaseInfo)
     */
    @Override
    public void infoChanged(BaseItem item, BaseInfo oldInfo, BaseInfo newInfo) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.ItemListener#itemClosed(com.siemens.fsp.f20.fu20.item.BaseItem)
     */
    @Override
    public void itemClosed(BaseItem item) {
        // Closing an item releases the services held for that item, which makes this the one
        // callback with side effects. Removing the call would leave those services in place after
        // the item is gone.
        ExecutorUtils.disposeServices(item);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.item.ItemListener#itemSaved(com.siemens.fsp.f20.fu20.item.BaseItem)
     */
    @Override
    public void itemSaved(BaseItem item) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#modeChanged(com.siemens.fsp.f20.fu20.item.BaseItem,
     * com.siemens.fsp.f20.fu20.item.ItemMode, com.siemens.fsp.f20.fu20.item.ItemMode)
     */
    @Override
    public void modeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#panelIsDisposed(com.siemens.fsp.f20.fu20.item.BaseItem
     * , com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId)
     */
    @Override
    public void panelIsDisposed(BaseItem item, ElementId elementId) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#panelReady(com.siemens.fsp.f20.fu20.item.BaseItem,
     * com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId)
     */
    @Override
    public void panelReady(BaseItem item, ElementId elementId) {
        // No action
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#panelToBeDisposed(com.siemens.fsp.f20.fu20.item.BaseItem
     * , com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId)
     */
    @Override
    public void panelToBeDisposed(BaseItem item, ElementId elementId) {
        // No action

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.siemens.fsp.f20.fu20.item.ItemListener#rootElementChanged(com.siemens.fsp.f20.fu20.item.BaseItem
     * , com.siemens.fsp.f20.fu20.models.configdata.ConfigElement,
     * com.siemens.fsp.f20.fu20.models.configdata.ConfigElement)
     */
    @Override
    public void rootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement) {
        // No action
    }
}
