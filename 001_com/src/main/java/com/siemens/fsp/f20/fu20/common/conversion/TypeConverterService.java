/*
 * Selects and applies TypeConverter implementations contributed through the extension registry. A
 * single lazily created instance loads the converters once in its constructor. convertToType then
 * short-circuits null values, same-class values and lists, and otherwise hands the pair to each
 * loaded converter in turn until one returns something other than the unsupported-conversion
 * sentinel. Converters signal a decline with returnUnsupportedConversionResult and a malformed
 * value with handleIllegalValueFormat; the static helpers build ConvertException messages with
 * shared value, source and target properties.
 */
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
 * Service which realizes the selection and application of TypeConverters
 */
public class TypeConverterService implements TypeConverter {

    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), TypeConverterService.class);
    private static final String EXTENSION_ID = "com.siemens.fsp.f20.fu20.common.typeConverter";
    private static final String CLASS_ATTRIBUTE = "class";
    private static TypeConverterService instance = null;

    private final Collection<TypeConverter> typeConverters = new LinkedList<TypeConverter>();

    /**
     * Each contributed element is instantiated from its class attribute, and the registry order
     * becomes the order converters are tried. One that fails is logged and skipped, so the
     * collection may end up empty, and later conversions then throw.
     */
    private TypeConverterService() {
        final IConfigurationElement[] configurationElements = ExtensionService.getInstance()
            .getConfigurationElements(
                EXTENSION_ID);
        for (final IConfigurationElement handler : configurationElements) {
            try {
                typeConverters.add((TypeConverter) handler.createExecutableExtension(CLASS_ATTRIBUTE));
            } catch (CoreException e) {
                LOGGER.error(".TypeConverterService: Unable to instantiate type converter <"
                                + handler.getAttribute(CLASS_ATTRIBUTE) + ">!");
            }
        }
    }

    /**
     * Return the instance of the TypeConverterService
     *
     * @return the instance
     */
    public static TypeConverterService getInstance() {
        // Created on the first call; the converter collection is never reloaded afterwards.
        if (instance == null) {
            instance = new TypeConverterService();
        }
        return instance;
    }

    /**
     * (non-Javadoc)
     *
     * @param value The object to be converted
     * @param object The data type to convert to
     * @return The converted value
     * @throws ConvertException If turia conversion exception occurs
     */
    @Override
    public Object convertToType(final Object value, final Object object)
                    throws ConvertException {
        return convertToType(value, object, null);
    }

    /**
     * (non-Javadoc)
     *
     * @param value The object to be converted
     * @param object The data type to convert to
     * @param additionalTypeInformation additional information needed to perform the conversion
     * @return The converted value
     * @throws ConvertException If turia conversion exception occurs
     */
    @Override
    public Object convertToType(final Object value, final Object object, final Object additionalTypeInformation)
                    throws ConvertException {
        Object cValue;
        // A null value converts to null for any target without consulting converters.
        if (value == null) {
            cValue = null;
        } else if (value.getClass().equals(object.getClass())) {
            cValue = value;
        } else if (value instanceof List) {
            cValue = convertList((List) value, object, additionalTypeInformation);
        } else {
            // This check comes first because the do-while calls next() at least once, which would
            // fail on an empty iterator.
            if (typeConverters.isEmpty()) {
                throwUnsupportedConversionException(value, object);
            }
            cValue = UNSUPPORTED_CONVERSION_RESULT;
            final Iterator<TypeConverter> typeConverterIterator = typeConverters.iterator();
            do {
                cValue = typeConverterIterator.next().convertToType(value, object, additionalTypeInformation);
            } while (UNSUPPORTED_CONVERSION_RESULT == cValue && typeConverterIterator.hasNext());
            if (cValue == UNSUPPORTED_CONVERSION_RESULT) {
                throwUnsupportedConversionException(value, object);
            }
        }
        return cValue;
    }

    /**
     * Each element goes back through the singleton's convertToType, so null elements stay null and
     * nested lists are converted recursively; the result is a new list in the same order.
     */
    private static List<?> convertList(final List<?> valuesToConvert, final Object object,
                    final Object additionalTypeInformation) throws ConvertException {
        final List<Object> values = new ArrayList<Object>(valuesToConvert.size());
        final Iterator<?> valuesToConvertIt = valuesToConvert.listIterator();
        while (valuesToConvertIt.hasNext()) {
            final Object currentValue = valuesToConvertIt.next();
            values.add(TypeConverterService.getInstance().convertToType(currentValue, object,
                            additionalTypeInformation));
        }
        return values;
    }

    /**
     * Used when no converter accepts the pair; the message uses the UNSUPPORTED_CONVERSION key.
     */
    public static void throwUnsupportedConversionException(final Object value, final Object targetFormat)
                    throws ConvertException {
        Map<String, ?> properties = prepareMessageProperties(value, targetFormat);
        throw new ConvertException(CommonResourceKeys.UNSUPPORTED_CONVERSION, properties);
    }

    public static void throwUnsupportedConversionException() throws ConvertException {
        throw new ConvertException();
    }

    public static Object returnUnsupportedConversionResult() {
        return UNSUPPORTED_CONVERSION_RESULT;
    }

    /**
     * Converters call this when the source value has the wrong format; it always throws.
     */
    public static void handleIllegalValueFormat(final Object value, final Object targetFormat) throws ConvertException {
        Map<String, ?> properties = prepareMessageProperties(value, targetFormat);
        throw new ConvertException(CommonResourceKeys.ILLEGAL_VALUE_FORMAT, properties);
    }

    /**
     * The value must be non-null because its class name is read, while a null target is reported
     * as the text "null".
     */
    private static Map<String, ?> prepareMessageProperties(final Object value, final Object targetFormat) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("VALUE", value);
        properties.put("SOURCE", value.getClass().getName());
        properties.put("TARGET", targetFormat != null ? targetFormat.getClass().getName() : "null");
        return properties;
    }
}
