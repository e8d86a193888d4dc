package com.siemens.fsp.epos.tl;

/**
 * Interface declaration for a report inspection data of the EPOS
 * type library.
 *
 */
public interface ReportInspectionData extends Report {

    /**
     * Obtains access to the inspection data
     *
     * @return report inspection data reference, else possibly {@code null}
     */
    public InspectionData[] getBody();

    /**
     * Defines the inspection data.
     *
     * @param value the body to set
     */
    public void setBody(InspectionData[] value);

}
