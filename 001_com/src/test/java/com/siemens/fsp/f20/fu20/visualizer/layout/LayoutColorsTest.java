/*
 * Checks that ColorValues parses layout colours written either as "#rrggbb" hex or as three
 * comma-separated components. It also checks that it returns null for malformed input, and that
 * cloning a label or LED gives the copy its own colour objects with the same components.
 */
package com.siemens.fsp.f20.fu20.visualizer.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class LayoutColorsTest
{
    @Test
    void labelColorsAreParsedAndCopiedWithTheLabel() throws Exception
    {
        final LabelInfo label = new LabelInfo(1, 2, 30, 10);
        // A new label starts with a foreground whose red component is 255.
        assertEquals(255, label.getForegroundColor().getRed());
        label.setBackgroundColor(ColorValues.createColorValues("#102030"));
        // Spaces around the numbers and the commas are accepted.
        label.setForegroundColor(ColorValues.createColorValues(" 1, 2 ,3"));

        final LabelInfo copy = (LabelInfo) label.clone();
        // The clone holds a separate colour object, not the one shared with the original.
        assertNotSame(label.getBackgroundColor(), copy.getBackgroundColor());
        assertEquals(0x10, copy.getBackgroundColor().getRed());
        assertEquals(0x20, copy.getBackgroundColor().getGreen());
        assertEquals(0x30, copy.getBackgroundColor().getBlue());
        // Blue is the third number of " 1, 2 ,3".
        assertEquals(3, copy.getForegroundColor().getBlue());
    }

    @Test
    void ledBackgroundIsCopiedWithTheLed() throws Exception
    {
        final LEDInfo led = new LEDInfo(0, 0, 8, 8);
        led.setBackgroundColor(ColorValues.createColorValues("255,0,0"));
        final LEDInfo copy = (LEDInfo) led.clone();
        assertNotSame(led.getBackgroundColor(), copy.getBackgroundColor());
        assertEquals(255, copy.getBackgroundColor().getRed());
        assertEquals(0, copy.getBackgroundColor().getGreen());
        // an LED whose layout gave no valid background is copied without one
        assertNull(((LEDInfo) new LEDInfo(0, 0, 8, 8).clone()).getBackgroundColor());
    }

    @Test
    void invalidLayoutColorsAreRejected()
    {
        // null input, a colour name, two components, a component above 255 and five hex digits
        // each give null.
        assertNull(ColorValues.createColorValues(null));
        assertNull(ColorValues.createColorValues("RED"));
        assertNull(ColorValues.createColorValues("1,2"));
        assertNull(ColorValues.createColorValues("256,0,0"));
        assertNull(ColorValues.createColorValues("#12345"));
    }
}
