package com.siemens.fsp.f20.fu20.converter.interpreters.interfaces;

import com.siemens.fsp.f20.fu20.converter.base.ConverterContext;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.converter.ExecutionOrder;

/**
 * The ActionProperties interface represents the action specific part of the converter properties data.
 * 
 */
public interface ActionProperties
{
    /**
     * Invokes the action method matching the given element and execution order.
     */
    
    public void invokeMatchingActionMethodForElement(ConfigElement element, ConverterContext context, ExecutionOrder order) throws ConversionException;
}
