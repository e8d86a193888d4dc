package com.siemens.fsp.f20.fu20.importlines.converters.valueconverters;

import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Map;

/**
 * The class {@link FormulaNumberConverter} supports mapping to values which are created with help
 * of predefined number ranges.</br>
 * Following parameters can be used:</br>
 * increment - value can be incremented by the given amount;</br>
 *
 */
public class FormulaNumberConverter implements ValueConverter {

  /**
   * Parameter types used for {@link FormulaNumberConverter}.
   */
  public enum FormulaNumberConverterParameterType {

    /**
     * Increment value with specified amount. Value has to be Integer. When there is a conversion
     * is not possible returns input value.
     */
    INCREMENT("increment");

    private String _parameterName;

    private FormulaNumberConverterParameterType(String parameterNam) {
      _parameterName = parameterNam;
    }

    /**
     * Returns a parameter name which corresponds to the script parameter.
     * 
     * @return the parameter name
     */
    public String getParameterName() {
      return _parameterName;
    }
  }

  private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(),
      FormulaNumberConverter.class);

  /**
   * {@inheritDoc}
   */
  @Override
  public Object convert(Object value, Map<String, String> converterParameters,
      Map<ContextParameterType, Object> contextParameters) {
    return mapIncrement(value, converterParameters);
  }

  /**
   * A null value with an increment set fails on toString with a NullPointerException, which is not
   * caught.
   */
  private Object mapIncrement(Object value, Map<String, String> converterParameters) {
    String incrementValue =
        converterParameters.get(FormulaNumberConverterParameterType.INCREMENT.getParameterName());
    // Without an increment parameter the value passes through unchanged, even if it is not
    // numeric.
    if (incrementValue == null) { return value; }

    Object incrementedValue = value;
    try {
      Integer incrementWith = Integer.valueOf(incrementValue);
      // The value is parsed from its string form, so "5" with increment "3" gives the Integer 8; a
      // non-numeric value or increment is logged and the input is returned unchanged.
      Integer toBeIncremented = Integer.valueOf(value.toString());
      // The sum is plain int arithmetic and wraps on overflow instead of failing.
      incrementedValue = toBeIncremented + incrementWith;
    } catch (NumberFormatException numberFormatException) {
      LOGGER.error(
          String.format(".convert: Invalid value to convert. Value '%s'. Input value '%s' returned.",
              value, value), numberFormatException);
    }
    return incrementedValue;
  }

  public void dispose() {
    // Not used
  }
}
