package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionParameter;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.i18n.core.exceptions.RequiredConstructorNotFoundException;
import com.siemens.fsp.turia.i18n.core.impl.KeyFactoryImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

/**
 * Same as <code>Template</code>, but creates a KeyFactoryImpl 
 * instead of standard instantiation.
 * 
 */
class KeyFactoryTemplate extends Template {
    private static Log logger = LogFactory.getLog(KeyFactoryTemplate.class);

    private DefinitionParameter[] _definitionConstructorParameters;

    /**
     * Initializes the Key factory template with the needed information.
     * 
     * @param keyClazz
     *           is the class to be transformed into instances
     * @param definitionConstructorParameters
     *           is the array of the constructor parameters
     * @param definitionParameters
     *           is the array of the static parameters for the attributes of the instance
     */
    public KeyFactoryTemplate(Class<? extends KeyImpl> keyClazz,
            DefinitionParameter[] definitionConstructorParameters, DefinitionParameter[] definitionParameters) {
        super(keyClazz, definitionParameters);
        // The array is stored as given; its order defines the constructor signature looked up at
        // instantiation.
        _definitionConstructorParameters = definitionConstructorParameters;
    }

    /**
     * Instantiates a key factory and sets the values of the configuration parameters
     * that where used in the extensions of i18n definition and configuration.
     * 
     * @param configurationParameters
     *            is an array of ConfigurationParameter containing the values set
     *            in the configuration
     * @return a dynamic instance of the registered key factory
     * @throws ExtensionBuilderException    is thrown in case of any problem during conversion
     */
    @Override
    public Object instantiate(ConfigurationParameter[] configurationParameters) throws ExtensionBuilderException {
        if (logger.isTraceEnabled()) {
            logger.trace(".instantiate: Instantiating KeyFactory.");
        }

        // The accessor is built before the constructor classes so that both are ready when
        // KeyFactoryImpl is created.
        ParameterAccessor parameterAccessor = generateParameterAccessor(configurationParameters);

        // transform constructor parameters to array
        Class[] constructorClasses = new Class[_definitionConstructorParameters.length];

        try {

            // Each constructor parameter name must be a fully qualified class name, loadable by
            // Class.forName; for example, two entries give a two-argument signature in that order.
            for (int i = 0; i < _definitionConstructorParameters.length; i++) {
                constructorClasses[i] = Class.forName(_definitionConstructorParameters[i].getName());
            }

            // KeyFactoryImpl is handed the key class and signature, and it reports a missing
            // matching constructor through RequiredConstructorNotFoundException.
            return new KeyFactoryImpl(_clazz, constructorClasses, parameterAccessor);
        } catch (ClassNotFoundException e) {
            throw new ExtensionBuilderException("Configuration problem during building i18n component infrastructure.",
                    e);
        } catch (RequiredConstructorNotFoundException e) {
            throw new ExtensionBuilderException(new StringBuilder("Class \"").append(_clazz.toString()).append(
                    "\" is missing required constructor.").toString(), e);
        }
    }
}
