package com.siemens.fsp.f20.fu20.importlines.converters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.HashSet;
import java.util.Set;

/**
 * This converter is needed to transform a part of a FireCAD configuration to FS20 configs.
 */
public class FireCADToFS20Converter extends MigrationConverter
{
  /**
   * customerText is left out of constraint checks in this direction as well.
   */
  private static final Set<String> IGNORE_CONSTRAINTS_CHECK_PROPERTY_NAMES = getIgnoredProperties();

  private static HashSet<String> getIgnoredProperties()
  {
    HashSet<String> propertiesToIgnore = new HashSet<String>();
    propertiesToIgnore.add("customerText");
    return propertiesToIgnore;
  }

  @Override
  protected boolean isConstraintsCheckAllowed(ConfigElement elementTo, Property propertyToBeChecked)
  {
    // A property is checked only when it is not ignored and the base converter also allows the
    // check.
    if (!IGNORE_CONSTRAINTS_CHECK_PROPERTY_NAMES.contains(propertyToBeChecked.getName()) &&
        super.isConstraintsCheckAllowed(elementTo, propertyToBeChecked))
    {
      return true;
    }
    return false;
  }
}
