package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionParameter;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Class represents template. In the builder templates are constructed for each extension and there are instantiated using
 * configuration.
 */
class Template {
	
	/**
	 * The logger instance.
	 */
	private static final Log logger = LogFactory.getLog(Template.class);

	/**
	 * Class of the template.
	 */
	protected Class<? extends KeyImpl> _clazz;

	/**
	 * Parameters defined for the template, matched against the configuration parameters when instantiating.
	 */
	private DefinitionParameter[] _definitionParameters;
	/**
	 * Map of parameters is kept as an internal property. 
	 */
	private Map<String, ConfigurationParameter> _singleParametersMap = new HashMap<>();
	/**
	 * Map of parameters is kept as an internal property. 
	 */
	private Map<String, ConfigurationParameter[]> _multipleParametersMap = new HashMap<>();

	protected DefinitionParameter[] getDefinitionParameters() {
		return _definitionParameters;
	}

	protected void setDefinitionParameters(DefinitionParameter[] definitionParameters) {
		this._definitionParameters = definitionParameters;
	}

	protected Map<String, ConfigurationParameter> getSingleParametersMap() {
		return _singleParametersMap;
	}

	protected void setSingleParametersMap(Map<String, ConfigurationParameter> singleParametersMap) {
		_singleParametersMap = singleParametersMap;
	}

	protected Map<String, ConfigurationParameter[]> getMultipleParametersMap() {
		return _multipleParametersMap;
	}

	protected void setMultipleParametersMap(Map<String, ConfigurationParameter[]> multipleParametersMap) {
		_multipleParametersMap = multipleParametersMap;
	}

	/**
	 * Constructor.
	 * 
	 * @param clazz Class of the template.
	 */
	public Template(Class<? extends KeyImpl> clazz, DefinitionParameter[] definitionParameters) {
		if (logger.isTraceEnabled()) {
			logger.trace(String.format(".Template: Creating template \"%s\".", this.getClass().getSimpleName()));
		}
		this._clazz = clazz;
		this.setDefinitionParameters(definitionParameters);
	}

	/**
	 * Generates parameter accessor containing maps with parameter attributes and their values.
	 * 
	 * @throws ExtensionBuilderException
	 */
	protected ParameterAccessor generateParameterAccessor(ConfigurationParameter[] configurationParameters) throws ExtensionBuilderException {
		if (logger.isTraceEnabled()) {
			logger.trace(".generateParameterAccessor: Creating the parameter accessor.");
		}
		for (int i = 0; i < this.getDefinitionParameters().length; i += 1) {
			DefinitionParameter defParam = this.getDefinitionParameters()[i];
			if (logger.isTraceEnabled()) {
				logger.trace(new StringBuilder(".generateParameterAccessor: Getting configuration parameter for definition parameter \"").append(defParam).append("\".").toString());
			}
			// Only parameters whose name and type both match count for this definition.
			ConfigurationParameter[] confParams = getConfigurationParameters(defParam, configurationParameters);
			// A required definition with no match fails at once, naming the class and parameter.
			if (defParam.isRequired() && confParams.length == 0) {
				if (logger.isErrorEnabled()) {
					logger.error(new StringBuilder(".generateParameterAccessor: No configuration parameter was found for the definition parameter \"").append(defParam).append("\".").toString());
				}
				throw new ExtensionBuilderException(String.format(
						"Class \"%s\" needs required parameter with name \"%s\" of type \"%s\" and multiple=\"%s\", which was not configured.",
						_clazz.toString(), defParam.getName(), defParam.getType().toString(), defParam.isMultiple()));
			}
			if (defParam.isMultiple()) {
				if (logger.isTraceEnabled()) {
					logger.trace(".generateParameterAccessor: Putting multiple parameters into map.");
				}
				// A multiple definition always gets an entry, possibly an empty array.
				this.getMultipleParametersMap().put(defParam.getName(), confParams);
			} else {
				// A single definition accepts at most one configured value.
				if (confParams.length > 1) {
					if (logger.isErrorEnabled()) {
						logger.error(".generateParameterAccessor: Configuration parameter has more than one element, however definition parameter requires single parameter.");
					}
					throw new ExtensionBuilderException(String.format(
							"Class \"%s\" is defining parameter with name \"%s\" of type \"%s\" and required=\"%s\", which can't be configured multiple times.",
							_clazz.toString(), defParam.getName(), defParam.getType().toString(), defParam.isRequired()));
				}
				if (logger.isTraceEnabled()) {
					logger.trace(".generateParameterAccessor: Putting single parameter into the map.");
				}
				// When a single optional parameter is absent, it gets a placeholder with type
				// "<type>Param" and a null value, so lookups find an entry rather than null.
				this.getSingleParametersMap().put(defParam.getName(), confParams.length > 0 ? confParams[0] : new ConfigurationParameter(
						new StringBuilder(defParam.getType().toString()).append("Param").toString(), defParam.getName(), null));
			}
		}
		return new ParameterAccessor(this.getSingleParametersMap(), this.getMultipleParametersMap());
	}

	/**
	 * Map definition parameter against all the configuration parameters.
	 * @param defParam Definition parameter.
	 * @param confParams Configuration parameters.
	 * @return Configuration parameters which belong to this definition parameter.
	 */
	private ConfigurationParameter[] getConfigurationParameters(DefinitionParameter defParam, ConfigurationParameter[] confParams) {
		List<ConfigurationParameter> parameterList = new ArrayList<>();
		for (int i = 0; i < confParams.length; i += 1) {
			if (this.belongsToDefinitionParameter(defParam, confParams[i])) {
				parameterList.add(confParams[i]);
			}
		}
		return parameterList.toArray(new ConfigurationParameter[parameterList.size()]);
	}

	/**
	 * Checks if configuration parameter belongs to the definition parameter. 
	 * Both attributes type and name must match in order for the configuration parameter to belong to the definition parameter.
	 * @param defParam Definition parameter.
	 * @param confParam Configuration parameter.
	 * @return True if name and type of both parameters match.
	 */
	private boolean belongsToDefinitionParameter(DefinitionParameter defParam, ConfigurationParameter confParam) {
		// Throws a NullPointerException if a configuration parameter has a null name or type.
		if (confParam.getName().equals(defParam.getName()) && confParam.getType().equals(defParam.getType())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Instantiates instance of class through its constructor taking a parameter accessor.
	 * 
	 * @param configurationParameters Configuration parameters.
	 * @return The new instance, or null if it could not be created.
	 * @throws ExtensionBuilderException
	 */
	public Object instantiate(ConfigurationParameter[] configurationParameters) throws ExtensionBuilderException {
		// Constructor must have exactly one parameter -- the instance of
		// ParameterAccessor.
		Constructor<?> constructor;
		// The constructor lookup comes before accessor generation, so a missing constructor is
		// reported before parameter errors.
		try {
			constructor = _clazz.getConstructor(new Class<?>[] { ParameterAccessor.class });
		} catch (NoSuchMethodException e) {
			throw new ExtensionBuilderException(new StringBuilder("Class \"").append(_clazz.toString()).append("\" is missing required constructor.").toString());
		}

		ParameterAccessor parameterAccessor = this.generateParameterAccessor(configurationParameters);

		try {
			// The instance receives the shared maps directly, not copies.
			return constructor.newInstance(new Object[] { parameterAccessor });
		} catch (InstantiationException e) {
			// The cause is dropped here. Only the message names the class.
			throw new ExtensionBuilderException(new StringBuilder("\"").append(_clazz.toString()).append("\" is interface or abstract class.").toString());
		} catch (InvocationTargetException e) {
			throw new ExtensionBuilderException(new StringBuilder("Class \"").append(_clazz.toString()).append("\" threw exception in the constructor.").toString(),
					e.getTargetException());
		} catch (IllegalAccessException | RuntimeException e) {
			if (logger.isErrorEnabled()) {
				logger.error(e.toString());
			}
			if (logger.isDebugEnabled()) {
				logger.debug("", e);
			}
		}
		return null;
	}

	Class<?> getClazz() {
		return _clazz;
	}
}
