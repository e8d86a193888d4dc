package com.siemens.fsp.turia.devicemodel.base.devicedata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The data type of a property, command parameter or return value. It converts between the string
 * a device uses and the Java value: integer types give Long, "float"/"double" give Double,
 * "boolean" gives Boolean, any other type String; a type name ending in "[]" is an array, written
 * as "[a,b]" and held as a List.
 */
public class BaseType
{
    private static final String ARRAY_SUFFIX = "[]";

    private final String _typeName;

    public BaseType(final String typeName)
    {
        // A missing type counts as "string"; blanks around the name are ignored.
        _typeName = typeName == null ? "string" : typeName.trim();
    }

    public String getTypeName()
    {
        return _typeName;
    }

    public boolean isArray()
    {
        return _typeName.endsWith(ARRAY_SUFFIX);
    }

    /**
     * @return the type of the array elements, or this type if it is no array
     */
    public BaseType getElementType()
    {
        // E.g. "uint8[]" gives "uint8", and "int[][]" gives "int[]".
        return isArray() ? new BaseType(_typeName.substring(0, _typeName.length() - ARRAY_SUFFIX.length())) : this;
    }

    /**
     * Converts the string form of a device value to its Java value; null stays null.
     * 
     * @throws NumberFormatException
     *             if a number type gets text that is no number
     */
    public Object convertFromDevice(final String value)
    {
        if (value == null)
        {
            return null;
        }
        final String text = value.trim();
        if (isArray())
        {
            final List<Object> values = new ArrayList<Object>();
            // The brackets are optional: "[1, 2]" and "1, 2" give the same list, and "[]" or
            // blanks give an empty one. Every comma splits, so no element can contain one.
            final String content = text.startsWith("[") && text.endsWith("]") ? text.substring(1, text.length() - 1) : text;
            if (!content.trim().isEmpty())
            {
                for (final String item : content.split(","))
                {
                    values.add(getElementType().convertFromDevice(item));
                }
            }
            return values;
        }
        if (NumberTypeDescriptor.getNumberTypeDescriptor(_typeName) != null)
        {
            if (text.startsWith("0x") || text.startsWith("0X"))
            {
                // Parsed as unsigned: "0xFFFFFFFFFFFFFFFF" gives -1L. The result is not checked
                // against the size or sign of the type.
                return Long.valueOf(Long.parseUnsignedLong(text.substring(2), 16));
            }
            // A decimal is truncated toward zero: "3.9" gives 3, "-3.9" gives -3. Text beyond the
            // long range throws NumberFormatException.
            return text.indexOf('.') < 0 ? Long.valueOf(text) : Long.valueOf(Double.valueOf(text).longValue());
        }
        if ("float".equals(_typeName) || "double".equals(_typeName))
        {
            return Double.valueOf(text);
        }
        if ("boolean".equals(_typeName))
        {
            // "1" and "true" in any case give true; everything else, "yes" included, gives false.
            return Boolean.valueOf("1".equals(text) || Boolean.parseBoolean(text));
        }
        // Other types get the untrimmed text.
        return value;
    }

    /**
     * Converts a Java value to the string form of the device; null stays null.
     */
    public String convertToDevice(final Object value)
    {
        if (value == null)
        {
            return null;
        }
        if (value instanceof Collection || value instanceof Object[])
        {
            final StringBuilder text = new StringBuilder("[");
            for (final Object item : value instanceof Collection ? ((Collection<?>) value).toArray() : (Object[]) value)
            {
                // The buffer starts with "[", so length > 1 means an item is already written. E.g.
                // [1, true] as "uint8[]" gives "[1,1]".
                text.append(text.length() > 1 ? "," : "").append(getElementType().convertToDevice(item));
            }
            return text.append(']').toString();
        }
        // Booleans become "1"/"0" only for integer types; for any other type they are written as
        // "true"/"false".
        if (value instanceof Boolean && NumberTypeDescriptor.getNumberTypeDescriptor(_typeName) != null)
        {
            return ((Boolean) value).booleanValue() ? "1" : "0";
        }
        return String.valueOf(value);
    }

    @Override
    public String toString()
    {
        return _typeName;
    }
}
