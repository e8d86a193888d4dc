package com.siemens.fsp.turia.i18n.builder;

import com.siemens.fsp.turia.i18n.builder.exceptions.ExtensionBuilderException;
import com.siemens.fsp.turia.i18n.builder.internal.DefinitionParameter;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Template for creating resolvers. The only difference to a normal
 * template is that class is tested to provide a constructor to fit the strategies.
 *
 */
public class ResolverTemplate extends Template {
    private static Log logger = LogFactory.getLog(ResolverTemplate.class);

    /**
     * Constructs the resolver template for the resolver class and its parameter.
     * 
     * @param clazz
     *          the class that is used to create resolver with parameter
     * @param definitionParameters
     *          the needed definition parameter from resolver definition
     */
    public ResolverTemplate(Class<? extends KeyImpl> clazz, DefinitionParameter[] definitionParameters) {
        super(clazz, definitionParameters);
    }

    /**
     * Instantiates the resolver with the configuration parameters and strategies.
     * 
     * @param configurationParameters
     *          the values set in the configuration
     * @param strategies
     *          the strategies passed to the resolver constructor
     * @return the resolver instance or <code>null</code> if it could not be created
     * @throws ExtensionBuilderException
     *          is thrown if the constructor is missing or fails
     */
    public Object instantiate(ConfigurationParameter[] configurationParameters, List<StrategyAccessor> strategies) throws ExtensionBuilderException {
        Constructor<?> constructor;
        
        try {
            // The resolver class must have a public constructor taking exactly a ParameterAccessor
            // and a List, in that order.
            constructor = _clazz.getConstructor(new Class[] {ParameterAccessor.class, List.class});
        } catch (NoSuchMethodException e) {
            throw new ExtensionBuilderException(new StringBuilder("Class \"").append(_clazz.toString()).append(
            "\" is missing required constructor.").toString());
        }
        
        ParameterAccessor parameterAccessor = generateParameterAccessor(configurationParameters);
        
        try {
            // The strategies list is passed into the constructor as given.
            return constructor.newInstance(new Object[] { parameterAccessor, strategies});
        } catch (InstantiationException e) {
            // The InstantiationException is not chained; only the class name is kept.
            throw new ExtensionBuilderException(new StringBuilder("\"").append(_clazz.toString()).append(
                    "\" is interface or abstract class.").toString());
        } catch (InvocationTargetException e) {
            // The target exception is chained so that the constructor's own failure is the
            // reported cause.
            throw new ExtensionBuilderException(new StringBuilder("Class \"").append(_clazz.toString()).append(
                    "\" threw exception in the constructor.").toString(), e.getTargetException());
        } catch (IllegalAccessException e) {
            // Access and runtime failures are only logged and yield null, so callers must handle a
            // null resolver.
            if (logger.isErrorEnabled()) {
                logger.error(e.toString());
            }
            
            if (logger.isDebugEnabled()) {
                logger.debug("", e);
            }
            
            return null;
        } catch (RuntimeException e) {
            if (logger.isErrorEnabled()) {
                logger.error(e.toString());
            }
            
            if (logger.isDebugEnabled()) {
                logger.debug("", e);
            }
            
            return null;
        }
    }
}
