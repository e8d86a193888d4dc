/*
 * Converts between a few basic value types, with the target type given by a sample instance in the
 * second argument rather than by a Class. The three-argument method dispatches on value and target
 * in a fixed order to private helpers. Any pair it does not handle yields the
 * unsupported-conversion sentinel from TypeConverterService, so the service can try its next
 * converter. Malformed numeric strings instead throw ConvertException.
 */
package com.siemens.fsp.f20.fu20.common.conversion;

import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Date;

public class BaseTypeConverter implements TypeConverter {

    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), BaseTypeConverter.class);

    /**
     * (non-Javadoc)
     * @param value The object to be converted
     * @param object The data type to convert to
     * @return The converted value
     * @throws ConvertException If turia conversion exception occurs
     */
    @Override
    public Object convertToType(final Object value, final Object object) throws ConvertException {
        // Delegates with no extra type information, so only the value and target checks below
        // decide the result.
        return convertToType(value, object, null);
    }

    /**
     * (non-Javadoc)
     * @param value The object to be converted
     * @param object The data type to convert to
     * @param additionalTypeInformation Information needed to perform the conversion
     * @return The converted value
     * @throws ConvertException If Exception during conversion occurs
     */
    @Override
    public Object convertToType(final Object value, final Object object, final Object additionalTypeInformation)
                    throws ConvertException {

        Object result;

        // Any extra type information makes this converter decline, since none of its branches use
        // it.
        if (additionalTypeInformation != null) {
            result = TypeConverterService.returnUnsupportedConversionResult();
        } else if (value instanceof Date) {
            result = convertFromDate((Date) value, object);
        } else if (object instanceof String) {
            result = convertToString(value);
        } else if (value instanceof String) {
            result = convertFromString((String) value, object);
        } else if (object instanceof Long) {
            result = convertToLong(value);
        } else {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }

        return result;
    }

    /**
     * Only Date to Long is supported, giving the epoch milliseconds from getTime.
     */
    private static Object convertFromDate(final Date value, final Object object) {
        Object result;
        if (object instanceof Long) {
            result = value.getTime();
        } else {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }

    /**
     * A String is returned as is, while Number and Boolean use toString, e.g. Integer 42 gives
     * "42" and Boolean.TRUE gives "true"; anything else gets the sentinel.
     */
    private static Object convertToString(final Object value) {
        Object result;
        if (value instanceof String) {
            result = value;
        } else if (value instanceof Number) {
            result = value.toString();
        } else if (value instanceof Boolean) {
            result = ((Boolean) value).toString();
        } else {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }

    /**
     * The target is matched by exact class, so only boxed Byte, Short, Integer and Long qualify,
     * and at most one branch can match. Other targets such as Double keep the sentinel. "123" with
     * a Long target gives 123L, while "12a" makes handleIllegalValueFormat throw ConvertException,
     * which ends the whole conversion rather than letting another converter try.
     */
    private static Object convertFromString(final String value, final Object object)
                    throws ConvertException {
        Object result = TypeConverterService.returnUnsupportedConversionResult();

        // The guard avoids building the trace string when tracing is off.
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".convertFromString: value: <" + value + ">");
        }

        if (object.getClass().equals(Byte.class)) {
            try {
                result = Byte.valueOf(value);
            } catch (NumberFormatException nfE) {
                TypeConverterService.handleIllegalValueFormat(value, object);
            }

        }

        if (object.getClass().equals(Short.class)) {
            try {
                result = Short.valueOf(value);
            } catch (NumberFormatException nfE) {
                TypeConverterService.handleIllegalValueFormat(value, object);
            }

        }

        if (object.getClass().equals(Integer.class)) {
            try {
                result = Integer.valueOf(value);
            } catch (NumberFormatException nfE) {
                TypeConverterService.handleIllegalValueFormat(value, object);
            }

        }

        if (object.getClass().equals(Long.class)) {
            try {
                result = Long.valueOf(value);
            } catch (NumberFormatException nfE) {
                TypeConverterService.handleIllegalValueFormat(value, object);
            }

        }

        return result;
    }

    /**
     * Any Number is narrowed with longValue, so Double 3.9 becomes 3L and the fraction is lost.
     */
    private static Object convertToLong(final Object value) {
        Object result;
        if (value instanceof Number) {
            result = ((Number) value).longValue();
        } else {
            result = TypeConverterService.returnUnsupportedConversionResult();
        }
        return result;
    }

}
