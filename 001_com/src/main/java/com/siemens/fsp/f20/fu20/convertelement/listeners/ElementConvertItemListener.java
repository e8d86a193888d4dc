/*
 * Responds to item lifecycle callbacks, but only itemClosed does anything: it hands the closed
 * item to ExecutorUtils so that the executor services held for that item are disposed. Every other
 * callback has an empty body, so loading, changing, saving, mode switches and panel events trigger
 * no cleanup.
 */
package com.siemens.fsp.f20.fu20.convertelement.listeners;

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
 * Item listener that disposes the executor services of an item when it is closed
 */
public class ElementConvertItemListener implements ItemListener
{

   /**
    * Empty, like all the callbacks below except itemClosed.
    */
   @Override
   public void bdvLoaded(BDV bdv)
   {
   }

   @Override
   public void bdvChanged(BaseItem item, BDV oldBDV, BDV newBDV)
   {

   }

   @Override
   public void bdvLanguageChanged(BaseItem item, Locale oldTargetLanguage, Locale newTargetLanguage)
   {
   }

   @Override
   public void infoChanged(BaseItem item, BaseInfo oldInfo, BaseInfo newInfo)
   {
   }

   @Override
   public void itemClosed(BaseItem item)
   {
      // Disposal is scoped to the item passed in, so it is tied to closing that item only.
      ExecutorUtils.disposeServices(item);
   }

   @Override
   public void itemSaved(BaseItem item)
   {
   }

   @Override
   public void modeChanged(BaseItem item, ItemMode oldItemMode, ItemMode newItemMode)
   {
   }

   @Override
   public void panelIsDisposed(BaseItem item, ElementId elementId)
   {
   }

   @Override
   public void panelReady(BaseItem item, ElementId elementId)
   {
   }

   @Override
   public void panelToBeDisposed(BaseItem item, ElementId elementId)
   {
   }

   @Override
   public void rootElementChanged(BaseItem item, ConfigElement oldRootElement, ConfigElement newRootElement)
   {
   }

}
