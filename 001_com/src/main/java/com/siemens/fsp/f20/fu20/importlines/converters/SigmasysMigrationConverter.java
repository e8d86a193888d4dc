package com.siemens.fsp.f20.fu20.importlines.converters;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.util.HashSet;
import java.util.Set;

public class SigmasysMigrationConverter extends MigrationConverter
{
  /**
   * contains PropertyNames for which constraints should NOT
   * be checked
   */
  private Set<String> _ignoreConstraintsCheckPropertyName = new HashSet<String>();

  public SigmasysMigrationConverter()
  {
    super();
    // Only the note property is excluded from constraint checks here.
    _ignoreConstraintsCheckPropertyName.add("note");
  }

  @Override
  protected boolean isConstraintsCheckAllowed(ConfigElement elementTo, Property propertyToBeChecked)
  {
    // Names on the ignore list are never checked; all other properties are decided by the
    // superclass.
    if (!_ignoreConstraintsCheckPropertyName.contains(propertyToBeChecked.getName()) &&
        super.isConstraintsCheckAllowed(elementTo, propertyToBeChecked))
    {
      return true;
    }
    return false;
  }
}
