/*
 * Checks that settings sections created through SettingsService are found again by name, hold
 * nested sections and typed values, and drop cleared keys, and that reading an absent number
 * throws NumberFormatException.
 */
package com.siemens.fsp.turia.core.ui.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SettingsServiceTest
{
    @Test
    void sectionsKeepTheirValues()
    {
        final Settings view = SettingsService.getInstance().addNewSection("deviceView");
        view.addNewSection("columns").put("width", 120);
        view.put("sorted", "name");
        // getSection returns the same object that addNewSection made, so values put on view are
        // visible through the service.
        assertSame(view, SettingsService.getInstance().getSection("deviceView"));
        assertEquals(120, view.getSection("columns").getInt("width"));
        assertEquals("name", view.getString("sorted"));
        view.clear(new String[] { "sorted" });
        assertNull(view.getString("sorted"));
    }

    @Test
    void missingNumberFails()
    {
        assertThrows(NumberFormatException.class, () -> new SettingsImpl("empty").getLong("count"));
    }
}
