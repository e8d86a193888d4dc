package com.siemens.fsp.f20.fu20.importlines.converters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.HashSet;
import java.util.Set;

/**
 * Migration converter that does not check the constraints of the properties
 * needsBaseAccessorySpecified and customerText.
 */
public class MXLIQConverter extends MigrationConverter
{
  /**
   * contains PropertyNames for which constraints should NOT
   * be checked
   */
  private static final Set<String> IGNORE_CONSTRAINTS_CHECK_PROPERTY_NAMES = getIgnoredProperties();

  private static HashSet<String> getIgnoredProperties()
  {
    HashSet<String> propertiesToIgnore = new HashSet<String>();
    // These two property names are never constraint-checked by this converter.
    propertiesToIgnore.add("needsBaseAccessorySpecified");
    propertiesToIgnore.add("customerText");
    return propertiesToIgnore;
  }

  @Override
  protected boolean isConstraintsCheckAllowed(ConfigElement elementTo, Property propertyToBeChecked)
  {
    // Being on the ignore list takes priority; otherwise the superclass decides.
    if (!IGNORE_CONSTRAINTS_CHECK_PROPERTY_NAMES.contains(propertyToBeChecked.getName()) &&
        super.isConstraintsCheckAllowed(elementTo, propertyToBeChecked))
    {
      return true;
    }
    return false;
  }
}
