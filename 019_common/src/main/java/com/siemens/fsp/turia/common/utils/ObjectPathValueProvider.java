package com.siemens.fsp.turia.common.utils;

/**
 * Value providers for object path processor.
 * 
 * @see ObjectPathProcessor
 * @see ObjectPathValueProviderFactory
 */
public interface ObjectPathValueProvider {
    /**
     * Returning null means no value, letting the processor try its next lookup stage or fallback.
     */
    Object provideValue(String pathComponent, Object currentObject);
}
