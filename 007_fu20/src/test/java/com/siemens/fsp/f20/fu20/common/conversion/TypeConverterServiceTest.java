package com.siemens.fsp.f20.fu20.common.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;

import java.util.Arrays;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The type converter service converts values to the type of a sample object through the contributed
 * converters (here the base converter): strings to numbers and back, dates to milliseconds, and
 * lists element by element; the base converter declines what it does not support.
 */
class TypeConverterServiceTest
{
    private final TypeConverterService _service = TypeConverterService.getInstance();

    @BeforeAll
    static void setUp() throws Exception
    {
        TestExtensions.install();
        new CommonPlugin();
    }

    @Test
    void valuesAreConvertedToTheTypeOfTheSample() throws ConvertException
    {
        assertEquals(Integer.valueOf(42), _service.convertToType("42", Integer.valueOf(0)));
        assertEquals(Short.valueOf((short) -3), _service.convertToType("-3", Short.valueOf((short) 0)));
        assertEquals("7", _service.convertToType(Long.valueOf(7), ""));
        assertEquals("true", _service.convertToType(Boolean.TRUE, ""));
        // A Date becomes its milliseconds since the epoch, here 5000.
        assertEquals(Long.valueOf(5000), _service.convertToType(new Date(5000), Long.valueOf(0)));
        // A list is converted element by element to the sample's type, and the sample is an
        // Integer, not a list.
        assertEquals(Arrays.asList(1, 2), _service.convertToType(Arrays.asList("1", "2"), Integer.valueOf(0)));
        // A null value converts to null for any sample type.
        assertNull(_service.convertToType(null, Integer.valueOf(0)));
    }

    @Test
    void theBaseConverterLeavesWhatItDoesNotSupportToOthers() throws ConvertException
    {
        final BaseTypeConverter converter = new BaseTypeConverter();

        // The base converter returns this marker instead of throwing, so other converters can be
        // tried. Declined here: boolean to number, any call with a hint, and a Date to a string.
        assertSame(TypeConverter.UNSUPPORTED_CONVERSION_RESULT, converter.convertToType(Boolean.TRUE, Integer.valueOf(0)));
        assertSame(TypeConverter.UNSUPPORTED_CONVERSION_RESULT, converter.convertToType("1", Integer.valueOf(0), "hint"));
        assertSame(TypeConverter.UNSUPPORTED_CONVERSION_RESULT, converter.convertToType(new Date(), ""));
    }
}
