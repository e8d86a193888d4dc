package com.siemens.fsp.f20.fu20.converter.interpreters.interfaces;

/**
 * The ConverterProperties interface represents the main part of the converter properties data
 * which are used by converters. Consumers of this information do not require any knowledge of the
 * actual structure and content of the underlying properties file.
 * 
 */
public interface ConverterProperties extends FeatureProperties, ElementTypeProperties, PropertiesExecutive, ActionProperties
{
    // Nothing to add - feature is given by derived interfaces
}
