package com.siemens.fsp.epos.ws.watches;

/**
 * One attribute of an ATIEvent: its type (e.g. the widget id attribute) and value.
 */
public class ATIEventResultData {

    private final String type;

    private final String value;

    /**
     * Both parts are stored as given, and null is not rejected.
     */
    public ATIEventResultData(final String type, final String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
