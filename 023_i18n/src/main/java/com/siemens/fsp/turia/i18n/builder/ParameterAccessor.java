package com.siemens.fsp.turia.i18n.builder;

import java.util.Map;

/**
 * <p>
 * This class is used by the generator to provide a simple access to
 * configuration parameters needed for the instantiation.
 * </p>
 * 
 * <p>
 * Instances of this class are constructed with two maps to store single and multiple
 * valued <code>ConfigurationParameter</code>. The values of the configuration
 * parameter can be accessed by their name.
 * </p>
 * 
 */
public class ParameterAccessor {
    private final Map<String, ConfigurationParameter> singleParameterMap;
    
    private final Map<String, ConfigurationParameter[]> multiParameterMap;

    /**
     * Creates an <code>ParameterAccessor</code>, which contains two maps with
     * <code>ConfigurationParameter</code> for easy access. One of the Maps is
     * for single valued parameters, the other one is for multiple valued
     * parameters.
     * 
     * @param singleParametersMap
     *            map of of single valued parameters
     * @param multiParametersMap
     *            map of of multiple valued parameters
     */
    public ParameterAccessor(Map<String, ConfigurationParameter> singleParametersMap,
            Map<String, ConfigurationParameter[]> multiParametersMap) {

        // The maps are kept by reference, so later changes to them are visible through this
        // accessor.
        singleParameterMap = singleParametersMap;

        multiParameterMap = multiParametersMap;

    }

    /**
     * Access for parameters with single value.
     * 
     * @param name
     *            of the requested parameter
     * @return ConfigurationParameter with single value provided in the
     *         parameter or null if the parameter is not defined
     */
    public ConfigurationParameter getSingleParameter(String name) {
        // Returns null for an unknown name, or throws if the map itself is null.
        return singleParameterMap.get(name);
    }

    /**
     * Access for parameters with multiple value.
     * 
     * @param name
     *            of the requested parameter
     * @return array of ConfigurationParameter with values provided in the
     *         parameter or null if the parameter is not defined
     */
    public ConfigurationParameter[] getMultipleParameter(String name) {
        // Single and multiple parameters live in separate maps, so a name found in one is not
        // found through the other.
        return multiParameterMap.get(name);
    }
}
