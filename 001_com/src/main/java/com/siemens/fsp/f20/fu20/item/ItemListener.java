/*
 * Callback contract that a BaseItem uses to notify observers about BDV loading and replacement,
 * language, info, mode and root element changes, saving, closing, and panel readiness and
 * disposal. Each change callback receives the affected item plus its old and new value.
 */
package com.siemens.fsp.f20.fu20.item;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Locale;

/**
 * Is told of the life cycle events of a {@link BaseItem}.
 */
public interface ItemListener
{
    /**
     * Only the BDV is passed here; since BDV extends BaseItem, the loaded BDV itself acts as the
     * item.
     */
    void bdvLoaded(BDV bdv);

    void bdvChanged(BaseItem item, BDV oldBDV, BDV newBDV);

    void bdvLanguageChanged(BaseItem item, Locale oldLanguage, Locale newLanguage);

    void infoChanged(BaseItem item, BaseInfo oldInfo, BaseInfo newInfo);

    void itemClosed(BaseItem item);

    void itemSaved(BaseItem item);

    void modeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode);

    void panelIsDisposed(BaseItem item, ElementId elementId);

    void panelReady(BaseItem item, ElementId elementId);

    void panelToBeDisposed(BaseItem item, ElementId elementId);

    void rootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement);
}
