package com.siemens.fsp.f20.fu20.common.conversion;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * This service handles the type conversion.
 */
public class TypeConverterService implements TypeConverter
{
    /**
     * Log instance.
     */
    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), TypeConverterService.class);
    
    private static final String EXTENSION_ID = "com.siemens.fsp.f20.fu20.common.typeConverter";
    private static final String CLASS_ATTRIBUTE = "class";
    
    private static TypeConverterService _instance = null;
    private final Collection<TypeConverter> _typeConverters = new LinkedList<TypeConverter>();
    
    /**
     * Constructor.
     */
    private TypeConverterService()
    {
        // Converters are taken from extension contributions in registry order, which decides which
        // converter wins for a given request.
        IConfigurationElement configurationElements[] = ExtensionService.getInstance().getConfigurationElements(
                EXTENSION_ID);
        for (final IConfigurationElement handler : configurationElements)
        {
            try
            {
                _typeConverters.add((TypeConverter) handler.createExecutableExtension(CLASS_ATTRIBUTE));
            }
            catch (CoreException exception)
            {
                // A contribution that fails to instantiate is logged and skipped; the service
                // still starts with the rest.
                LOGGER.error(".TypeConverterService: Unable to instantiate type converter <"
                        + handler.getAttribute(CLASS_ATTRIBUTE) + ">!");
            }
        }
    }
    
    /**
     * Get instance.
     * @return {@link TypeConverterService}
     */
    public static TypeConverterService getInstance()
    {
        // Lazy creation without synchronization; concurrent first calls can build more than one
        // instance.
        if (_instance == null)
        {
            _instance = new TypeConverterService();
        }
        return _instance;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public Object convertToType(Object value_p, Object typeRepresentation_p) throws ConvertException
    {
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
        // check value for null
        if (value_p == null)
        {
            // A null value converts to null without consulting any converter.
            result = null;
        }
        // passed parameter value_p is already of the desired type
        else if (value_p.getClass().equals(typeRepresentation_p.getClass()))
        {
            result = value_p;
        }
        else if (value_p instanceof List)
        {
            // Lists are converted element by element, each element going through the full service
            // again, so nested lists recurse.
            result = convertList((List<?>) value_p, typeRepresentation_p, typeConverterHelper_p);
        }
        else
        {
        
            // check whether contributed type converters exist
            if (_typeConverters.isEmpty())
            {
                // Without contributed converters nothing can be converted, and the do-while below
                // would fail on next().
                throwUnsupportedConversionException(value_p, typeRepresentation_p);
            }
        
            Object cValue = null;
            Iterator<TypeConverter> iterator = _typeConverters.iterator();
            do
            {
                TypeConverter converter = iterator.next();
            
                // A converter may throw ConvertException, which ends the search at once instead of
                // trying later converters.
                cValue = converter.convertToType(value_p, typeRepresentation_p, typeConverterHelper_p);
            }
            while (UNSUPPORTED_CONVERSION_RESULT == cValue && iterator.hasNext());
        
            if (cValue == UNSUPPORTED_CONVERSION_RESULT)
            {
                // Every converter declined, so the failure is reported with source and target
                // class names.
                throwUnsupportedConversionException(value_p, typeRepresentation_p);
            }
            result = cValue;
        }
        return result;
    }
    
    /**
     * Converts each element of the passed list.
     * @param valuesToConvert_p values to be converted
     * @param typeRepresentation_p type representation to which each value should be converted
     * @param typeConverterHelper_p helper object passed to the type converters, may be null
     * @return list of converted values
     * @throws ConvertException thrown when an element cannot be converted
     */
    private static List<?> convertList(List<?> valuesToConvert_p, Object typeRepresentation_p,
            Object typeConverterHelper_p) throws ConvertException
    {
        // The result is a new list, so the input list is never modified.
        List<Object> values = new ArrayList<Object>(valuesToConvert_p.size());
        
        Iterator<?> valuesToConvertIt = valuesToConvert_p.listIterator();
        while (valuesToConvertIt.hasNext())
        {
            Object currentValue = valuesToConvertIt.next();
            values.add(getInstance()
                    .convertToType(currentValue, typeRepresentation_p, typeConverterHelper_p));
        }
        return values;
    }
    
    /**
     * Throws {@link ConvertException} with message (see {@link CommonResourceKeys#UNSUPPORTED_CONVERSION})
     * containing origin and target class.
     * @param value_p value to be converted
     * @param targetFormat_p type representation to which value_p should be converted
     * @throws ConvertException thrown exception
     */
    public static void throwUnsupportedConversionException(Object value_p, Object targetFormat_p)
            throws ConvertException
    {
        Map<String, ?> properties = prepareMessageProperties(value_p, targetFormat_p);
        throw new ConvertException(CommonResourceKeys.UNSUPPORTED_CONVERSION, properties);
    }
    
    /**
     * Throws {@link ConvertException} indicating an unsupported conversion.
     * @throws ConvertException thrown exception
     */
    public static void throwUnsupportedConversionException() throws ConvertException
    {
        // This variant carries neither message nor cause.
        throw new ConvertException();
    }
    
    /**
     * @return the marker object signalling an unsupported conversion.
     */
    public static Object returnUnsupportedConversionResult()
    {
        return TypeConverter.UNSUPPORTED_CONVERSION_RESULT;
    }
    
    /**
     * Throws {@link ConvertException} with message (see {@link CommonResourceKeys#ILLEGAL_VALUE_FORMAT})
     * indicating that the value has an illegal format for the target representation.
     * @param value_p value to be converted
     * @param targetFormat_p representation to which value_p should be converted
     * @throws ConvertException thrown exception
     */
    public static void handleIllegalValueFormat(Object value_p, Object targetFormat_p) throws ConvertException
    {
        Map<String, ?> properties = prepareMessageProperties(value_p, targetFormat_p);
        throw new ConvertException(CommonResourceKeys.ILLEGAL_VALUE_FORMAT, properties);
    }
    
    /**
     * Prepares map containing parameters for conversion error messages.
     * @param value_p value to be converted
     * @param targetFormat_p representation to which value_p should be converted
     * @return map properties
     */
    private static Map<String, ?> prepareMessageProperties(Object value_p, Object targetFormat_p)
    {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("VALUE", value_p);
        // value_p must not be null here or getClass throws; the target, by contrast, may be null
        // and is reported as "null".
        properties.put("SOURCE", value_p.getClass().getName());
        properties.put("TARGET", targetFormat_p != null ? targetFormat_p.getClass().getName() : "null");
        return properties;
    }
    
}
