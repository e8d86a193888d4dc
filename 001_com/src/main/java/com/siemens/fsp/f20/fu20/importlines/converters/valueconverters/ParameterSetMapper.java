package com.siemens.fsp.f20.fu20.importlines.converters.valueconverters;

import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.valueconverters.ValueConverter;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Device;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.Parameterset;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The class {@link ParameterSetMapper} supports the mapping to ParameterSet instances.</br>
 * The value is taken as ps register id and mapped to the related parameterset id of the device
 * with the highest product version for the parent element type. If no conversion is possible the
 * input value is returned.</br>
 */
public class ParameterSetMapper implements ValueConverter {
  private static final Log LOGGER = LogFactory.getLog(ImportLinesPlugin.getDefault(),
      ParameterSetMapper.class);

  private BusinessLogger _businessLogger;

  private Property _propertyTo = null;
  private Property _propertyFrom = null;

  private Object mapToParmeterSetIdFile(Object value,
      Map<ContextParameterType, Object> contextParameters) {
    Object convertedValue = value;

    Object containerElemObject =
        contextParameters.get(ContextParameterType.PARENT_ELEMENT);
    // This cast runs before the type check below, so a non-ConfigElement parent throws
    // ClassCastException instead of reaching the logged branch.
    ConfigElement containerElem = (ConfigElement)containerElemObject;
    Object bdvToObject = contextParameters.get(ContextParameterType.BDV);

    // Both context values must have the right types; otherwise both are logged and the input value
    // is returned.
    if (bdvToObject instanceof BDV && containerElemObject instanceof ConfigElement) {
      try {
        BDV bdvTo = (BDV) bdvToObject;
        // ... the value is the register id which is used as key for the map
        Integer valueToConvert = Integer.valueOf(String.valueOf(value));

        // get the map of ps register ids to parameterset ids for the current element type
        Map<Integer, Integer> mapOfRegisterIdToParameterSetIds =
            getMapOfAllowedRegistersForType(bdvTo.getConfigMetadata(), containerElem.getParent());

        // if the value <valueToConvert> is in the available ps register ids
        // -> then take the related parameterset id as converted value
        if (mapOfRegisterIdToParameterSetIds.containsKey(valueToConvert)) {
          // A found register id is replaced by its parameterset id, for example register 12 mapped
          // to id 40 returns 40.
          convertedValue = mapOfRegisterIdToParameterSetIds.get(valueToConvert);
        } else {
          LOGGER
              .error(String
                  .format(
                      ".convert: Cannot convert value '%s' for Element %s. Input value '%s' returned.",
                      valueToConvert, containerElem.getParent().getElementType().getTypeName(),
                      value));
          // Create problem entry and write it to the logger
          Map<String, Object> properties = new HashMap<String, Object>();
          properties.put("ELEMENT_FROM_IDENTIFICATION", LocalizationUtils.getElementIdentification(
              containerElem.getParent(), bdvTo.getResourceManager()));

          properties.put("FEATURE_TO_NAME", LocalizationUtils.getFeatureName(_propertyTo,
              bdvTo.getResourceManager()));

          properties.put("FEATURE_FROM_NAME", _propertyFrom.getName());

          final ModelProblem problem =
              new ModelProblem(containerElem.getParent(), _propertyTo, Severity.ERROR,
                  null, null, ConverterPlugin
                      .getDefault().createLocalizableText(
                          ConverterPlugin.getDefault()
                              .getFullKey("base.problems.feature.notconverted"),
                          properties));

          _businessLogger.logProblems(Collections.singletonList(problem));

        }
      } catch (NumberFormatException numberFormatException) {
        LOGGER
            .error(String
                .format(".convert: Invalid value to convert. Value '%s'. Input value '%s' returned.",
                    value, value), numberFormatException);
      }
    } else {
      LOGGER.error(String
          .format(".convert: Invalid value. Parameter '%s', value '%s'. Input value '%s' returned.",
              ContextParameterType.BDV.toString(), bdvToObject, value));
      LOGGER.error(String
          .format(".convert: Invalid value. Parameter '%s', value '%s'. Input value '%s' returned.",
              ContextParameterType.PARENT_ELEMENT.toString(), containerElemObject, value));
    }
    return convertedValue;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Object convert(Object value, Map<String, String> converterParameters,
      Map<ContextParameterType, Object> contextParameters) {

    // The business logger and both properties are stored in fields for the mapping step, so this
    // converter instance keeps per-call state between calls.
    Object o = contextParameters.get(ContextParameterType.CONVERTER_LOG);
    // Integrity check: ensure that the BusinessLogger object has been supplied
    Assert.isNotNull(o);
    _businessLogger = (BusinessLogger) o;

    _propertyTo = (Property) contextParameters.get(ContextParameterType.PROPERTY_TO);
    Assert.isNotNull(_propertyTo);

    _propertyFrom = (Property) contextParameters.get(ContextParameterType.PROPERTY_FROM);
    Assert.isNotNull(_propertyFrom);

    return mapToParmeterSetIdFile(value, contextParameters);
  }

  public void dispose() {
    // Not used
  }

  /**
   * This method returns the map containing <ps register ids> as key and related <parameterset ids>
   * as value <this map contains all ids allowed for the assigned element type>
   * 
   * @param configMetadata
   * @param tableType element whose type selects the device for the ps register id, parameterset id
   *          map
   * @return a <Map<Integer, Integer>>, which is empty if no device for the element type could be
   *         found in the parameterset table
   */
  private Map<Integer, Integer> getMapOfAllowedRegistersForType(
      ConfigMetadata configMetadata, ConfigElement tableType) {

    Assert.isNotNull(configMetadata);

    ParametersetTable parametersetTable = configMetadata.getParameterSetTable();
    HashMap<Integer, Integer> valueMap = new HashMap<Integer, Integer>();

    Device bestDevice = null;
    // Only devices whose type equals the element's type are considered. Among them the highest
    // product version wins, and on equal versions the first one listed is kept.
    for (Device device : parametersetTable.getDevices()) {
      if ((device.getType() == tableType.getElementType())
          && (bestDevice == null || device.getProductVersion() > bestDevice.getProductVersion())) {
        bestDevice = device;
      }
    }

    // No matching device gives an empty map, so every register id then counts as unknown.
    if (bestDevice != null) {
      for (Parameterset parameterset : bestDevice.getParameterSets()) {
        // A register listed twice in the device keeps the id of the last parameterset.
        valueMap.put(parameterset.getPsRegister(), parameterset.getPsId());
      }
    }

    return valueMap;
  }
}
