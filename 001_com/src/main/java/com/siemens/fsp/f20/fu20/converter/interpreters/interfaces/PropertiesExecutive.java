package com.siemens.fsp.f20.fu20.converter.interpreters.interfaces;

/**
 * The PropertiesExecutive represents the methods which a executive must invoke on the respective properties
 * implementation.
 * 
 */
public interface PropertiesExecutive
{
    /**
     * Clears the caches of the properties.
     */
    public void clearCaches();
    
}
