/*
 * Checks field validators only through their isValid answers. A container passes only when each
 * added validator passes, and a list passes only when every element does. The other checks cover
 * whole-number intervals, a decimal interval scaled to integers, hh:mm:ss durations, dates that
 * must format back to the typed text, and non-blank installation names.
 */
package com.siemens.fsp.f20.fu20.core.presentation.validators;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class FieldValidatorsTest
{
    @Test
    void fieldInputIsCheckedAgainstAllValidatorsOfTheField()
    {
        // Valid input must be 1 to 5 characters long and a whole number from -10 to 300.
        ContainerValidator field = new ContainerValidator();
        field.addValidator(new TextLengthValidator(1, 5));
        field.addValidator(new IntervalValidator(-10, 300));

        assertTrue(field.isValid("300"));
        assertTrue(field.isValid(List.of("-10", "0", "17")));
        assertFalse(field.isValid("301"));
        // "12345" has an allowed length of five but lies above 300.
        assertFalse(field.isValid("12345"));
        // The empty string is below the minimum length of 1.
        assertFalse(field.isValid(""));
        // One non-number in the list fails the whole list.
        assertFalse(field.isValid(List.of("1", "x")));
    }

    @Test
    void numbersAreWholeAndInsideTheInterval()
    {
        IntervalValidator interval = new IntervalValidator(1, 10);
        assertTrue(interval.isValid(10L));
        assertTrue(interval.isValid((short) 1));
        assertFalse(interval.isValid(11));
        // Integer types pass; a Double fails even with a whole value, and text with a leading
        // blank fails.
        assertFalse(interval.isValid(5.0));
        assertFalse(interval.isValid(" 5"));
        assertFalse(interval.isValid(null));

        // "1.4000" is taken as 14000 and "2.0001" as 20001, which exceeds 20000. "1.4", with one
        // fraction digit, fails though 14000 would fit. Plain "14000" is taken as already scaled.
        IntervalFloatAsIntegerValidator scaled = new IntervalFloatAsIntegerValidator(0, 20000);
        assertTrue(scaled.isValid("1.4000"));
        assertFalse(scaled.isValid("20.001"));
        assertTrue(scaled.isValid("14000"));
        assertFalse(scaled.isValid("1.4"));
        assertFalse(scaled.isValid("2.0001"));
    }

    @Test
    void timeIsHoursMinutesSecondsWithinTheDurationBounds()
    {
        // Bounds are seconds. "01:20:05" is 3600 + 1200 + 5 = 4805, the upper bound, and "0:01:00"
        // is 60, the lower bound, so one second beyond either fails. The hour may have one digit,
        // but minutes need two and must be below 60.
        TimeValidator time = new TimeValidator(60, 4805);
        assertTrue(time.isValid("01:20:05"));
        assertTrue(time.isValid("0:01:00"));
        assertFalse(time.isValid("01:20:06"));
        assertFalse(time.isValid("00:00:59"));
        assertFalse(time.isValid("1:5:00"));
        assertFalse(time.isValid("00:60:00"));
        assertFalse(time.isValid("1:20:"));
    }

    @Test
    void datesMustReadBackAsTypedAndNamesMustNotBeBlank()
    {
        // 29 February exists in 2024 but not in 2023, and trailing text after the date also fails.
        DateValidator date = new DateValidator(Locale.GERMANY, new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY));
        assertTrue(date.isValid("29.02.2024"));
        assertFalse(date.isValid("29.02.2023"));
        assertFalse(date.isValid("01.02.2020 x"));

        InstallationNameValidator name = new InstallationNameValidator();
        // Surrounding blanks are allowed; blank text and non-string input fail.
        assertTrue(name.isValid(" Hall A "));
        assertFalse(name.isValid("   "));
        assertFalse(name.isValid(42));
    }
}
