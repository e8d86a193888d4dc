package com.siemens.fsp.f20.fu20.converter.interpreters.library.datatypes;

import com.siemens.fsp.f20.fu20.models.converter.Parameter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Specific interpretation of value converter.
 */
public class ValueConverter {
  /** The parameter name value pairs of the value converter. */
  private Map<String, String> _parameters = null;
  /** The corresponding value converter model instance. */
  private com.siemens.fsp.f20.fu20.models.converter.ValueConverter _valueConverter = null;

  /**
   * Creates the interpretation for the given value converter model instance.
   */
  public ValueConverter(final com.siemens.fsp.f20.fu20.models.converter.ValueConverter valueConverter) {
    Assert.isNotNull(valueConverter);
    _valueConverter = valueConverter;
  }

  /**
   * Returns the name of the value converter.
   * 
   * @return Name of the value converter.
   */
  public String getName() {
    return _valueConverter.getName();
  }

  /**
   * Returns the parameters of the value converter as names and values pairs.
   * 
   * @return Parameters pairs of the value converter.
   */
  public Map<String, String> getParameters() {
    // Built once on first call and then cached, so later changes to the model's parameters are not
    // seen.
    if (_parameters == null) {
      // No parameters yield the shared immutable empty map, so callers must not write into the
      // result in that case.
      _parameters = Collections.emptyMap();
      if (!_valueConverter.getParameters().isEmpty()) {
        _parameters = new HashMap<String, String>();
        for (final Parameter modelParameterInstance : _valueConverter.getParameters()) {
          // On duplicate parameter names the later parameter's value wins.
          _parameters.put(modelParameterInstance.getName(), modelParameterInstance.getValue());
        }
      }
    }
    return _parameters;
  }
}
