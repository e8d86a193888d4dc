package com.siemens.fsp.f20.fu20.common.conversion;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Date;

/**
 * This class is handles the conversion of base types.
 */
public class BaseTypeConverter implements TypeConverter
{
    
    /**
     * Log instance.
     */
    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), BaseTypeConverter.class);
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertToType(Object value_p, Object typeRepresentation_p) throws ConvertException
    {
        // Delegates with a null helper so that both overloads share one dispatch path.
        return convertToType(value_p, typeRepresentation_p, null);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertToType(Object value_p, Object typeRepresentation_p, Object typeConverterHelper_p)
            throws ConvertException
    {
        
        Object result = null;
        // helper objects are not supported by this converter
        if (typeConverterHelper_p != null)
        {
            // Any non-null helper makes this converter decline, letting the service try the next
            // contributed converter.
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        // date -> Long
        else if (value_p instanceof Date)
        {
            // Dates are checked before the String target so a Date asked for as a String is
            // declined here rather than converted with toString.
            result = convertFromDate((Date) value_p, typeRepresentation_p);
        }
        // value -> String
        else if (typeRepresentation_p instanceof String)
        {
            // A String target takes precedence over a String source; the source string itself is
            // returned unchanged by convertToString.
            result = convertToString(value_p);
        }
        // String -> target type
        else if (value_p instanceof String)
        {
            // Parsing failures here throw ConvertException instead of returning the unsupported
            // marker, so later converters are not tried.
            result = convertFromString((String) value_p, typeRepresentation_p);
        }
        // Number -> Long
        else if (typeRepresentation_p instanceof Long)
        {
            // Only reached when the value is neither a Date nor a String and the target is a Long
            // instance.
            result = convertToLong(value_p);
        }
        else
        {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        
        return result;
    }
    
    /**
     * Converts the passed date to its time in milliseconds, if a Long is requested.
     * @param date_p date to be converted.
     * @param typeOfTargetedValue_p type to which the date should be converted.
     * @return Long representation of the date or the unsupported conversion result.
     */
    private static Object convertFromDate(Date date_p, Object typeOfTargetedValue_p)
    {
        // Date -> Long
        Object result = null;
        if (typeOfTargetedValue_p instanceof Long)
        {
            // Milliseconds since the epoch, e.g. new Date(1000) becomes 1000L.
            result = Long.valueOf(date_p.getTime());
        }
        else
        {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }
    
    /**
     * Converts the passed value to a String representation.
     * @param value_p to be converted.
     * @return String representation of value.
     */
    private static Object convertToString(Object value_p)
    {
        Object result = null;
        if (value_p instanceof String)
        {
            result = value_p;
        }
        else if (value_p instanceof Number)
        {
            // Numbers use their own toString, e.g. Double 1.5 becomes "1.5".
            result = value_p.toString();
        }
        else if (value_p instanceof Boolean)
        {
            result = value_p.toString();
        }
        else
        {
            // Other types such as Date never arrive here because the Date branch is checked first.
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }
    
    /**
     * Converts the passed String representation to a base type.<br>
     * Supported types:
     * <ul>
     * <li>Byte</li>
     * <li>Short</li>
     * <li>Integer</li>
     * <li>Long</li>
     * <li>Double</li>
     * </ul>
     * @param value_p String representation of value to be converted.
     * @param typeRepresentation_p base type to which the String should be converted.
     * @return target representation of value.
     * @throws ConvertException thrown when value_p cannot be converted to typeRepresentation_p.<br>
     *         Thrown exception carries the message key
     *         {@link com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys#ILLEGAL_VALUE_FORMAT}
     */
    private static Object convertFromString(String value_p, Object typeRepresentation_p) throws ConvertException
    {
        
        if (LOGGER.isTraceEnabled())
        {
            LOGGER.trace(".convertFromString: value: <" + value_p + ">");
        }
        Object result = null;
        
        // The target is matched by exact class of the representation object, so only its class
        // matters, not its value; a null representation throws NullPointerException here.
        if (typeRepresentation_p.getClass().equals(Byte.class))
        {
            try
            {
                result = Byte.valueOf(value_p);
            }
            catch (NumberFormatException exception)
            {
                // This always throws, so result stays null only on a path that never returns.
                TypeConverterService.handleIllegalValueFormat(value_p, typeRepresentation_p);
            }
        }
        else if (typeRepresentation_p.getClass().equals(Short.class))
        {
            try
            {
                result = Short.valueOf(value_p);
            }
            catch (NumberFormatException exception)
            {
                TypeConverterService.handleIllegalValueFormat(value_p, typeRepresentation_p);
            }
        }
        else if (typeRepresentation_p.getClass().equals(Integer.class))
        {
            try
            {
                result = Integer.valueOf(value_p);
            }
            catch (NumberFormatException exception)
            {
                TypeConverterService.handleIllegalValueFormat(value_p, typeRepresentation_p);
            }
        }
        else if (typeRepresentation_p.getClass().equals(Long.class))
        {
            try
            {
                result = Long.valueOf(value_p);
            }
            catch (NumberFormatException exception)
            {
                TypeConverterService.handleIllegalValueFormat(value_p, typeRepresentation_p);
            }
        }
        else if (typeRepresentation_p.getClass().equals(Double.class))
        {
            try
            {
                // Double.valueOf accepts forms like "1e3" and "NaN", which the integral types
                // reject.
                result = Double.valueOf(value_p);
            }
            catch (NumberFormatException exception)
            {
                TypeConverterService.handleIllegalValueFormat(value_p, typeRepresentation_p);
            }
        }
        else
        {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }
    
    /**
     * Converts the passed value to long.
     * @param value_p to be converted.
     * @return long representation of value
     */
    private static Object convertToLong(Object value_p)
    {
        // accept all types derived from Number (e.g. Short, Integer)
        Object result = null;
        if (value_p instanceof Number)
        {
            // longValue truncates fractions and may wrap large values, e.g. 2.9 becomes 2.
            result = ((Number) value_p).longValue();
        }
        else
        {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }
}
