package com.siemens.fsp.f20.fu20.common.conversion;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;

/**
 * The interface type converter defines methods which are used in type conversion services.
 */
public interface TypeConverter
{
    /**
     * Shared sentinel compared by identity; converters return it to mean "not mine" so the service
     * can try the next one.
     */
    public final Object UNSUPPORTED_CONVERSION_RESULT = new Object()
    {
        @Override
        public String toString()
        {
            return "UNSUPPORTED_CONVERSION_RESULT";
        }
    };
    
    /**
     * Generic type conversion method.<br>
     * This method is intended to be called by the generic conversion service.<br>
     * @param value_p a value, which should be converted to the type used in the other project.
     * @param typeRepresentation_p in which type/format value_p should be presented.
     * @return a value, which be described by the type used in the other project.
     */
    public Object convertToType(Object value_p, Object typeRepresentation_p) throws ConvertException;
    
    /**
     * Generic type conversion method.<br>
     * This method may be called by the generic type conversion method or via a direct call.
     * @param value_p a value, which should be converted to the type used in the other project.
     * @param typeRepresentation_p in which type/format value_p should be presented.
     * @param typeConverterHelper_p helper object; its content depends on the used type converter.<br>
     *        may be null.
     * @return a value, which be described by the type used in the other project.
     */
    public Object convertToType(Object value_p, Object typeRepresentation_p, Object typeConverterHelper_p)
            throws ConvertException;
}
