/*
 * Static access point that returns the shared converter table interpreter factory; this class
 * itself cannot be instantiated.
 */
package com.siemens.fsp.f20.fu20.converter.interpreters.factory;

public final class AbstractConverterTableInterpreterFactory
{
    public static ConverterTableInterpreterFactory getFactory()
    {
        return ConverterTableInterpreterFactoryImpl.getInstance();
    }
    
    private AbstractConverterTableInterpreterFactory()
    {
        // Nothing to do
    }
}
