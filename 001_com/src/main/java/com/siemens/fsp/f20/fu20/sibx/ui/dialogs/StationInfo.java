package com.siemens.fsp.f20.fu20.sibx.ui.dialogs;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

/**
 * This class defines a station.
 *
 */
public class StationInfo {

    /**
     * The panel address.
     */
    private int _address = 0;

    /**
     * The customer text.
     */
    private String _customerText = null;

    /**
     * The panel ConfigElement.
     */
    private ConfigElement _panelElement = null;

    /**
     * The selection state.
     */
    private boolean _selection = false;

    /**
     * Create an instance of this class.
     */
    public StationInfo() {
    }

    /**
     * @param address The address to set.
     */
    final void setAddress(int address) {
        // Addresses decide the sort order of the station table.
        _address = address;
    }

    /**
     * @return Returns the address.
     */
    public final int getAddress() {
        return _address;
    }
    /**
     * @param customerText The customer text to set.
     */
    final void setCustomerText(String customerText) {
        _customerText = customerText;
    }

    /**
     * @return Returns the customer text.
     */
    public final String getCustomerText() {
        return _customerText;
    }
    /**
     * @param panelElement The panelElement to set.
     */
    final void setPanelElement(ConfigElement panelElement) {
        _panelElement = panelElement;
    }

    /**
     * @return Returns the panel ConfigElement.
     */
    public final ConfigElement getPanelElement() {
        return _panelElement;
    }

    /**
     * Sets the selection state.
     * @param selection The selection state.
     */
    public final void setSelection(boolean selection) {
        // Holds the export selection; the dialog keeps it in step with the checkbox state.
        _selection = selection;
    }

    /**
     * Returns true if selected.
     * @return True if selected.
     */
    public final boolean isSelection() {
        return _selection;
    }
}
