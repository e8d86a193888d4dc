package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The MiscModel represents all miscallenous entities of CaAD, which are not
 * entities of the other CaAD models.
 * 
 * 
 */
public class MiscModel extends TreeNode {

    /**
     * The customer text starts as an empty string rather than null, while the address and device
     * count stay null until they are set.
     */
    private static final String EMPTY_STRING = "";
    private boolean _autoNavigable = false;
    /**
     * Integer is used rather than int so that null can mean the value was not entered.
     */
    private Integer _firstDeviceAddress = null;
    private Integer _noOfDevices = null;
    private TemplateModel _selectedTemplate = null;

    private String _zoneCustomerText = EMPTY_STRING;

    /**
     * Creates an instance of specific type of model. The parent object of the miscellaneous model is delivered
     * as value to this constructor.
     * @param value Parent object of the miscellaneous model.
     */
    public MiscModel(Object value) {
        super(value);
    }

    /**
     * Returns first device address.
     * 
     * @return Integer as first hardware address
     */
    public Integer getFirstDeviceAddress() {
        return _firstDeviceAddress;
    }

    /**
     * Returns number of devices, which are chosen to create.
     * 
     * @return Integer reference of the chosen number of devices.
     */
    public Integer getNoOfDevices() {
        return _noOfDevices;
    }

    /**
     * Returns the selected template.
     * 
     * @return Template which is used for chosen number of devices.
     */
    public TemplateModel getSelectedTemplate() {
        return _selectedTemplate;
    }


    /**
     * Returns the customer text entered on creation to the zone.
     * 
     * @return customer text string
     */
    public String getZoneCustomerText() {
        return _zoneCustomerText;
    }

    /**
     * Returns true if the first address field of the new devices is automatically navigable.
     * 
     * @return true if automatically navigation is active, otherwise false.
     */
    public boolean isAutoNavigable() {

        // This only reports the stored flag; the navigation behaviour itself is handled elsewhere.
        return _autoNavigable;
    }

    /**
     * Sets the indication that the first addess field of the new devices is automatically navigable.
     * 
     * @param autoMode true if automatically navigation is active, otherwise false.
     */
    public void setAutoNavigable(boolean autoMode) {
        _autoNavigable = autoMode;
    }

    /**
     * Sets first device address, which shall used for the first newly created device
     * 
     * @param addressNumber
     */
    public void setFirstDeviceAddress(Integer addressNumber) {
        _firstDeviceAddress = addressNumber;
    }

    /**
     * Sets number of devices to create and assign.
     * 
     * @param number
     */
    public void setNoOfDevices(Integer number) {
        _noOfDevices = number;
    }

    /**
     * Sets the template, which shall be used when devices are built.
     * 
     * @param template
     */
    public void setSelectedTemplate(TemplateModel template) {
        _selectedTemplate = template;
    }

    /**
     * Sets the customer text entered on creation to the zone.
     * 
     * @param customerText
     */
    public void setZoneCustomerText(String customerText) {
        _zoneCustomerText = customerText;
    }
}
