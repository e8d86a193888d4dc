package com.siemens.fsp.f20.fu20.importlines.converters;

import com.siemens.fsp.f20.fu20.converter.base.ModelConverter;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.item.BaseItem;

/**
 * Base model converter for Migration operations.
 */
public class MigrationConverter extends ModelConverter
{
  /**
   * Left empty on purpose, so that migrations skip the base converter's compatibility check
   * between the two items.
   */
  protected void checkConversion(BaseItem site, BaseItem siteToConvert) throws ConversionException
  {
    // no conversion check for Migration operations
  }
}
