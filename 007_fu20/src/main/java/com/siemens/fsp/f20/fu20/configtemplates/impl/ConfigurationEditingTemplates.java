/*
 * Supplies templates from two roots: element templates come through the inherited lookups, while
 * panel templates and a site template come from a separate panel template root. Panel templates
 * are the stations under that root with their history entries cleared. The site template is built
 * from that root and its global configuration element on the first call, then kept by the base
 * class and returned on later calls.
 */
package com.siemens.fsp.f20.fu20.configtemplates.impl;

import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * This class extends the PanelEditingTemplates to allow the retrieval of panel templates.
 *  
 */
public class ConfigurationEditingTemplates extends PanelEditingTemplates
{
   /**
    * Separate root holding the stations and global configuration used for panel and site
    * templates; it is set once in the constructor.
    */
   private ConfigElement _panelTemplatesRoot;
   
   /**
    * Defaults includePanels to false.
    */
   public ConfigurationEditingTemplates(ConfigElement elementTemplatesRoot, ConfigElement panelTemplatesRoot, Constraints constraints)
   {
      this(elementTemplatesRoot, panelTemplatesRoot, constraints, false);
   }
   
   /**
    * @param elementTemplatesRoot
    *           Root of the whole template structure
    * @param panelTemplatesRoot
    *           Root of the panel templates
    * @param constraints
    * @param includePanels
    */
   public ConfigurationEditingTemplates(ConfigElement elementTemplatesRoot, ConfigElement panelTemplatesRoot, Constraints constraints, boolean includePanels)
   {
      super(elementTemplatesRoot, constraints);
      // A null panel root fails here instead of later in getPanelTemplates or getSiteTemplate.
      Assert.isNotNull(panelTemplatesRoot);
      _panelTemplatesRoot = panelTemplatesRoot;
      setIncludePanels(includePanels);
   }
   @Override
   public List<ConfigElement> getPanelTemplates()
   {
      // Every call clears the history entries of each station found, acting on whatever collection
      // the station returns, so the stations are returned without history.
      List<ConfigElement> stationList = SiteElementUtils.getStations(_panelTemplatesRoot, false);
      for (ConfigElement station : stationList)
      {
         ((Collection) station.get("historyEntries")).clear();
      }
      return stationList;
   }
   
   @Override
   public ConfigElement getSiteTemplate() 
   {
      // Only the first call builds the site template; later calls return the cached element
      // whatever the root then holds.
      return getSiteTemplate(_panelTemplatesRoot, SiteElementUtils.getGlobalConfigElement(_panelTemplatesRoot));
   }
}
