package com.siemens.fsp.epos.tl;

/**
 * Interface declaration for a report incidents of the EPOS type library.
 *
 */
public interface ReportIncidents extends Report {

    /**
     * Obtains access to the incident reports
     *
     * @return Incident reports reference, else possibly <code>null</code>
     */
    IncidentDataHolder[] getBody();

    /**
     * Defines the incident reports.
     *
     * @param body the body to set
     */
    void setBody(IncidentDataHolder[] body);

}
