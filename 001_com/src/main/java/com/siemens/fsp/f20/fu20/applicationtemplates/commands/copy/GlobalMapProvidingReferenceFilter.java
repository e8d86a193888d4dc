/*
 * Reference filter base whose setElementMap also appends each map it receives to one map kept for
 * the filter's lifetime. After a command copies several elements, the original-to-copy mapping for
 * all of them can be read in one place.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.commands.copy;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract reference filter class providing the element map (from ctl to instance) globally after
 * the operation
 */
public abstract class GlobalMapProvidingReferenceFilter extends BaseUtils.ReferenceFilter {

   private Map<ConfigElement, ConfigElement> _globalElementMap = new HashMap<>();

   public abstract boolean filterReference(Reference reference, ConfigElement sourceElement,
         ConfigElement targetElement);

   @Override
   public void setElementMap(Map<ConfigElement, ConfigElement> templateToElementMap) {
      super.setElementMap(templateToElementMap);
      // A later map overwrites entries with the same key, and this map is never cleared.
      this._globalElementMap.putAll(templateToElementMap); // append
   }

   public Map<ConfigElement, ConfigElement> getGlobalElementMap() {
      return _globalElementMap;
   }

}
