package com.siemens.fsp.epos.tl;

/**
 * Configured FCS device hardware: peripheral device types, serial ports, etc.
 */
public interface HardwareOptions{
    /**
     * @return the type of control panel.
     */
    String getPanelType();

    /**
     * @return the control panel type.
     */
    PanelTypeOption getPanelTypeOption();

    /**
     * @return if the control panel is configured to perform the factory reset upon the next startup.
     */
    boolean isFactoryReset();

    /**
     * Set the flag that causes the control panel to perform the factory reset upon the next start up.
     */
    void proposeFactoryReset();

    /**
     * @return if any of the connected device requires the panel to be time master on its serial line.
     */
    boolean isTimeMaster();

    /**
     * @return the Control&Command link serial type.
     */
    SerialTypeOption getCCLinkType();

    /**
     * @return the configuration of first optional serial port.
     */
    SerialTypeOption getSerial1Type();

    /**
     * @return the configuration of second optional serial port.
     */
    SerialTypeOption getSerial2Type();

    /**
     * Indicates configuration of the first SDL (sub-device link) port.
     * @return configuration of the first SDL port.
     */
    SdlTypeOption getSdl1Type();

    /**
     * Indicates configuration of the second SDL (sub-device link) port.
     * @return configuration of the second SDL port.
     */
    SdlTypeOption getSdl2Type();

    /**
     * @return the short identification of sales channel from fire panel usage perspective.
     */
    String getSalesChannel();

    /**
     * @return the PMI configuration type
     */
    PmiType getPmiType();

}
