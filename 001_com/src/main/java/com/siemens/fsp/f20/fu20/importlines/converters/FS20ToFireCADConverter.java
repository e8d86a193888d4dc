package com.siemens.fsp.f20.fu20.importlines.converters;

import com.siemens.fsp.f20.fu20.converter.base.PostProcessingData;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class FS20ToFireCADConverter extends MigrationConverter
{
  /**
   * customerText is left out of constraint checks when converting FS20 to FireCAD.
   */
  private static final Set<String> IGNORE_CONSTRAINTS_CHECK_PROPERTY_NAMES = getIgnoredProperties();
  private Collection<ConfigElement> _panels;


  private static HashSet<String> getIgnoredProperties()
  {
    HashSet<String> propertiesToIgnore = new HashSet<String>();
    propertiesToIgnore.add("customerText");
    return propertiesToIgnore;
  }

  @Override
  protected boolean isConstraintsCheckAllowed(ConfigElement elementTo, Property propertyToBeChecked)
  {
    if (!IGNORE_CONSTRAINTS_CHECK_PROPERTY_NAMES.contains(propertyToBeChecked.getName())
        && super.isConstraintsCheckAllowed(elementTo, propertyToBeChecked))
    {
      return true;
    }
    return false;
  }

  /**
   * Converts only the configured panels and the global config element.
   */
  @Override
  protected ConfigElement convertSubTreeElement(Site siteFrom,
                                                Site siteTo,
                                                ConfigElement subtreeFrom,
                                                BusinessLogger businessLogger,
                                                PostProcessingData postProcessingData)
      throws ConversionException
  {
    // Only the panels set through setPanels and the global config element are converted; other
    // subtrees return null. setPanels must be called before conversion, or this throws on a null
    // collection.
    if (!_panels.contains(subtreeFrom) && SiteElementUtils.getGlobalConfigElement(siteFrom.getRootElement()) != subtreeFrom)
    {
      return null;
    }
    return super.convertSubTreeElement(siteFrom, siteTo, subtreeFrom, businessLogger, postProcessingData);
  }


  public void setPanels(Collection<ConfigElement> panels)
  {
    _panels = panels;
  }
}
