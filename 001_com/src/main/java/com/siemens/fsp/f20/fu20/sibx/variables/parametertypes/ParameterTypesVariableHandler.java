/*
 * Abstract base for template variable handlers that turn the current feature of a configuration
 * element into export text. Subclasses implement resolve and build their result with the helpers
 * here. getFeatureValue reads the current value, getFeatureDefaultValue reads the declared
 * default, and getSupremum reads the limits. getTimeDuration normalizes durations and
 * getDateTimeValue splits combined date-time text. The feature-reading helpers use the current
 * element, feature and list value inherited from the superclass, and call its check methods before
 * reading them. Failures surface as XMLExporterException.
 */
package com.siemens.fsp.f20.fu20.sibx.variables.parametertypes;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Duration;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddressFormatter;
import com.siemens.fsp.f20.fu20.models.configdata.ModelAddressFormatterFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.sibx.plugin.SibxPlugin;
import com.siemens.fsp.f20.fu20.sibx.variables.FS20TemplateVariableHandler;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

abstract public class ParameterTypesVariableHandler extends FS20TemplateVariableHandler {
  private static final Log LOGGER = LogFactory.getLog(SibxPlugin
      .getDefault(), ParameterTypesVariableHandler.class);    

  /**
   * getFeatureValue puts this between the element category address parts when it builds the
   * localizedObjectName value.
   */
  protected static final String LOCALIZED_OBJECT_NAME_ELCAT_ADDRESS_SEPARATOR = "_";
  protected static final String ACCEPTED_MODES = "Accepted_Modes";

  /**
   * Tells getDateTimeValue whether to read the current value or the default, and which side of the
   * T separator to keep.
   */
  protected enum DATE_TIME {DATE, TIME, DATE_DEFAULT, TIME_DEFAULT};

  /**
   * This is the only function, which the concrete instances should implement
   */
  @Override
  abstract protected String resolve() throws XMLExporterException;

  /**
   * A single-valued Property returns its declared default, and a multi-valued one returns the
   * current list value. A null or non-Property feature throws an export error, and only a non-null
   * one is logged first.
   */
  protected String getFeatureDefaultValue(Feature feature) throws XMLExporterException {
    String retVal = "";
    if (feature instanceof Property) {
      if (feature.isMany()) {
        checkCurrentListValue();
        retVal = getCurrentListValue();
      } else {
        retVal = ((Property)feature).getDefault();
      }
      return retVal;
    }
    if (feature!=null) {
      LOGGER.error(new StringBuilder(".getFeatureDefaultValue(): unexpected: the feature is not an instance of property: ")
                           .append(feature.getName()).toString());
    }
    throw XMLExporterException.createExportError();
  }

  protected String getFeatureValue() throws XMLExporterException {
    String value = "";
    checkElement();
    checkFeature();
    if (getFeature().isMany()) { // e.g. Features
      checkCurrentListValue();
      value = getCurrentListValue();
    } else { // all others including singleton Features
      String name = getFeature().getName();
      // These two names are built by model address formatters rather than read from the element.
      // localizedObjectName joins the element category address with "_", and eventObjectName uses
      // the PMI-compliant form. Both formatters get the BDV resource manager before toString is
      // called.
      if ("localizedObjectName".equals(name)) {
        ModelAddressFormatter formatter = ModelAddressFormatterFactory.getInstance()
                              .createElcatModelAddressToStringFormatter(getElement(), false);
        formatter.setElementCategoryAddressSeparator(LOCALIZED_OBJECT_NAME_ELCAT_ADDRESS_SEPARATOR);
        formatter.setBDVResourceManager(getSibxContext().getBdv().getResourceManager());
        value = formatter.toString();
      } else if ("eventObjectName".equals(name)) {
        ModelAddressFormatter formatter = ModelAddressFormatterFactory.getInstance()
                              .createPMICompliantFormatter(getElement());
        formatter.setBDVResourceManager(getSibxContext().getBdv().getResourceManager());
        value = formatter.toString();
      } else if ("Number_Of_States".equals(name)) {
        // Number_Of_States is the one feature whose element property has a different name,
        // numberOfStates.
        String propertyName=new String("numberOfStates");
         
        value = getElement().get(propertyName).toString();
      } else {
        // Every other feature is read from the element property with the same name. That value
        // must be non-null, because toString is called on it.
        value = getElement().get(getFeature().getName()).toString();
      }
    }
    return value;
  }

  /**
   * parses the input String and extracts the hours, minutes and seconds and returns
   * a String in the format "PT[[h][m][s]"
   */
  protected String getTimeDuration (String duration) {
    int hh;
    int mm;
    int ss;
    String retVal = "PT0S";

    // An empty string gives PT0S without parsing. The argument must not be null, because equals is
    // called on it.
    if (duration.equals("")) {
      return retVal;
    }
    try {
      Duration dr = new Duration(duration);
      hh = dr.getHours();
      mm = dr.getMinutes();
      ss = dr.getSeconds();
    }
    catch (IllegalArgumentException e) {
      // Old SCT data bases can contain duration values that are not conform to the ISO 8601 duration specification.
      // They contain numerical values in seconds and are in string format (""240" instead of  "PT04M).
      // When we find such an old element we will grab the seconds and will run it through the time converter of this method
      // We still generate output in "PT04M" time format.
      int value = Integer.parseInt(duration);

      // Splits plain seconds into components. For example, 3725 gives hh 1, mm (3725-3600)/60 = 2
      // and ss 5, so the result is PT1H2M5S, and 240 gives PT4M. Text that is neither a duration
      // nor an integer makes parseInt throw NumberFormatException, which propagates.
      hh = value / 3600;
      mm = (value - hh * 3600) / 60;
      ss = value - hh * 3600 - mm * 60;
    }
    // Zero components are left out, and all zeros fall back to PT0S so the result is never a bare
    // PT.
    if ((hh == 0) && (mm == 0) && (ss == 0))
      return retVal;
    retVal = new StringBuilder("PT").append(hh == 0 ? "" : hh + "H")
                                    .append(mm == 0 ? "" : mm + "M")
                                    .append(ss == 0 ? "" : ss + "S").toString();
    return retVal;
  }

  /**
   * A Property gives its max or min value, and any other feature gives its upper or lower bound.
   * Any mode other than MAX_VALUE selects the lower limit. If the feature is still null after
   * checkFeature, the result is an empty string.
   */
  protected String getSupremum(VALUE_RANGE mode) throws XMLExporterException{
    String retVal = "";
    checkFeature();
    if (getFeature() instanceof Property) {
      if (mode == VALUE_RANGE.MAX_VALUE) {
        retVal = new StringBuilder().append(((Property)getFeature()).getMaxValue()).toString();
      } else {
        retVal = new StringBuilder().append(((Property)getFeature()).getMinValue()).toString();
      }
    } else {
      if (mode == VALUE_RANGE.MAX_VALUE) {
        retVal = (getFeature()!=null) ? new StringBuilder().append(getFeature().getUpperBound()).toString() : "";
      } else {
        retVal = (getFeature()!=null) ? new StringBuilder().append(getFeature().getLowerBound()).toString() : "";
      }
    }    
    return retVal;
  }

  protected String getDateTimeValue(DATE_TIME mode) throws XMLExporterException{
    String retVal = "";
    checkFeature();
    if ((mode == DATE_TIME.DATE_DEFAULT) || (mode == DATE_TIME.TIME_DEFAULT)) {
      retVal = getFeatureDefaultValue(getFeature());
    } else {
      retVal = getFeatureValue();
    }
    // Splits at the first T. For text of the form dateTtime, DATE keeps what comes before it and
    // TIME keeps what comes after. Text with no T is returned whole in every mode.
    int index = retVal.indexOf("T");
    if (index != -1) {
      switch (mode) {
      case DATE:
      case DATE_DEFAULT:
        retVal = retVal.substring(0, index);
        break;
      case TIME:
      case TIME_DEFAULT:
        retVal = retVal.substring(index + 1);
        break;
      // All four constants are handled above, so this branch only logs and throws for any other
      // value.
      default:
        LOGGER.error(".getDateTimeValue(): unexpected case statement in switch");
        throw XMLExporterException.createExportError();
      }
    }
    return retVal;
  }
}
