package com.siemens.fsp.turia.i18n.core.impl;

import com.siemens.fsp.turia.i18n.builder.ParameterAccessor;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.KeyImpl;
import com.siemens.fsp.turia.i18n.core.StringForm;
import com.siemens.fsp.turia.i18n.core.exceptions.KeyCreationException;
import com.siemens.fsp.turia.i18n.core.exceptions.RequiredConstructorNotFoundException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Convenient concrete factory to create a key.
 */
public class KeyFactoryImpl implements KeyFactory {
    /** Define the logger. */
    private static final Log logger = LogFactory.getLog(KeyFactoryImpl.class);

    /** Constructor parameter StringForm constructor. */
    static final Class<?>[] STRINGFORM_CONSTUCTOR = new Class<?>[] {StringForm.class, ParameterAccessor.class};

    /** Constructor parameter String constructor. */
    public static final List<Class<?>> STRING_CONSTUCTOR = Collections.unmodifiableList(Arrays.asList(new Class<?>[] {String.class}));

    /** Key class as given in first parameter of constructor. */
    protected Class< ? extends KeyImpl> _keyClass;
    /** Key constructor, having the provided key constructor parameters. */
    protected Constructor< ?> _keyConstructor;
    /** Key constructor taking a StringForm. */
    protected Constructor< ?> _keyStringFormConstructor;
    /** Key constructor taking a String. */
    protected Constructor< ?> _keyStringConstructor;
    /** Parameter accessor. */
    protected ParameterAccessor _parameterAccessor;

    /**
     * Construct a new key factory implementation.
     * 
     * @param keyClass The key class (basis)
     * 
     * @param keyConstuctorParams The key constructor parameters
     * 
     * @param parameterAccessor Thew parameter accessor
     * 
     * @exception RequiredConstructorNotFoundException If a required constructor is not found
     */
    public KeyFactoryImpl(Class< ? extends KeyImpl> keyClass, Class<?>[] keyConstuctorParams,
            ParameterAccessor parameterAccessor)
                    throws RequiredConstructorNotFoundException {

        // Both checks run before any field is set, so a rejected call leaves no half-built
        // factory.
        if (keyClass == null) {
            throw new IllegalArgumentException("KeyClass==null");
        }
        if (keyConstuctorParams == null || keyConstuctorParams.length == 0) {
            throw new IllegalArgumentException("KeyConstructorParams");
        }

        _keyClass = keyClass;
        _parameterAccessor = parameterAccessor;
        // The configured and StringForm constructors are required and throw
        // RequiredConstructorNotFoundException; the String constructor below is optional.
        _keyConstructor = obtainConstructor(keyConstuctorParams);
        _keyStringFormConstructor = obtainConstructor(STRINGFORM_CONSTUCTOR);
        
        try {
            // The shared list is unmodifiable, so an array copy is needed for the reflection
            // lookup.
            Class<?>[] stringConstructor = STRING_CONSTUCTOR.toArray(new Class<?>[0]);
            _keyStringConstructor = keyClass.getConstructor(stringConstructor);
        } catch (NoSuchMethodException e) {
            // ignore, _keyStringConstructor optional
        }
    }

    /**
     * Obtain a (probably) available constructor from the configured key class.
     * 
     * @param params The constructor parameter list
     * 
     * @return The required constructor
     * 
     * @exception RequiredConstructorNotFoundException If the constructor is not available
     */
    @SuppressWarnings({
    "unchecked", "rawtypes"
    })
    protected Constructor< ?> obtainConstructor(Class< ?>[] params)
            throws RequiredConstructorNotFoundException {
        try {
            return _keyClass.getConstructor(params);
        } catch (NoSuchMethodException | RuntimeException e) {
            throw new RequiredConstructorNotFoundException(e);
        }
    }

    /** {@inheritDoc}. */
    @Override
    public KeyImpl createKey(Object[] args) {
        return createKey(args, _keyConstructor);
    }

    /** {@inheritDoc}. */
    @Override
    public KeyImpl createKey(StringForm stringForm) {
        try {
            // Keys built from a StringForm receive the accessor through the constructor and,
            // unlike the other paths, are not passed to initialize.
            return (KeyImpl) _keyStringFormConstructor.newInstance(stringForm, _parameterAccessor);
        } catch (InvocationTargetException | IllegalAccessException | InstantiationException | RuntimeException e) {
            throw new KeyCreationException(e);
        }
    }
    
    /** {@inheritDoc}. */
    @Override
    public Class< ? extends KeyImpl> getKeyClass() {
        return _keyClass;
    }

    /**
     * @param key Key to create
     * 
     * @return key, or null if the key class has no String constructor
     */
    @Override
    public KeyImpl createKey(String key) {
        // Returns null instead of throwing when the key class has no public String constructor.
        return _keyStringConstructor != null ? createKey(new Object[] {key}, _keyStringConstructor) : null;
    }

    /**
     * Create a key and initialize it.
     * 
     * @param args Key constructor arguments
     * @param constructor Key constructor to use to create the key
     * @return key
     */
    protected KeyImpl createKey(Object[] args, Constructor< ?> constructor) {
        try {
            KeyImpl resultingKey = null;
            // Arguments must match the constructor's parameters in count and type; a mismatch
            // surfaces as KeyCreationException.
            resultingKey = (KeyImpl) constructor.newInstance(args);
            // Every key built here is initialized with the same accessor before it is returned.
            resultingKey.initialize(_parameterAccessor);
            
            return resultingKey;
        } catch (InvocationTargetException | IllegalAccessException | InstantiationException | RuntimeException e) {
            // logging
            if (logger.isWarnEnabled()) {
                logger.warn(".createKey: Could not create key.");
            }

            // rethrow
            throw new KeyCreationException(e);
        }
    }
}
