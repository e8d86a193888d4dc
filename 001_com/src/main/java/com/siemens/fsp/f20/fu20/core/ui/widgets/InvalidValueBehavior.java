package com.siemens.fsp.f20.fu20.core.ui.widgets;

/**
 * Definition of a behavior on invalid values entered in an editor such as an {@link AbstractEditor}.
 *
 */
public interface InvalidValueBehavior
{
    /**
     * Invoked when an invalid value is entered in a GUI.
     *
     * @param value
     *            - the invalid value that was entered.
     */
    void handleInvalidValue(String value);
}
