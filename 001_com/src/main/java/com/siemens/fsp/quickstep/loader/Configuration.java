package com.siemens.fsp.quickstep.loader;

import java.util.Enumeration;

/**
 * Provides access to configuration parameters.
 */
public interface Configuration {

  /**
   * Loads configuration parameters from <code>file</code> and makes them available through
   * {@link #getParameter(String) getParameter}.
   * @param file filename of property file
   * @throws QuickletException if there was an error loading
   */
  void load(String file) throws QuickletException;

  /**
   * Returns a configuration parameter value.
   * @param key the parameter's key
   * @return the value of the parameter <code>key</code>, <code>null</code> if the parameter does not exist
   */
  String getParameter(String key);

  /**
   * Returns a configuration parameter value.
   * @param key the parameter's key
   * @param defaultValue default value if the value was not found
   * @return the value of the parameter 'key', <code>defaultValue</code> if the parameter does not exist
   */
  String getParameter(String key, String defaultValue);

  /**
   * Sets the value of a configuration parameter.
   * @param key the parameter's key
   * @param value the parameter's new value
   */
  void setParameter(String key, String value);

  /**
   * Returns all configuration parameter names.
   * @return names of all parameters read so far
   */
  Enumeration getParameterNames();

}
