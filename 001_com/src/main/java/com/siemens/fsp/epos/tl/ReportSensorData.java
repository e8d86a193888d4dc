package com.siemens.fsp.epos.tl;

/**
 * Interface declaration for a report sensor data of the EPOS type library.
 *
 */
public interface ReportSensorData extends Report {

    /**
     * Obtains access to the sensor data reports
     *
     * @return report sensor data reference, else possibly <code>null</code>
     */
    public SensorDataMessage[] getBody();

    /**
     * Defines the report sensor data.
     *
     * @param body the body to set
     */
    public void setBody(SensorDataMessage[] body);

}
