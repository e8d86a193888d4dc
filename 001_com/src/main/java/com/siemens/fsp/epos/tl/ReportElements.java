package com.siemens.fsp.epos.tl;

/**
 * Interface declaration for a report element of the EPOS type library.
 *
 */
public interface ReportElements extends Report {

    /**
     * Obtains access to the element reports
     *
     * @return report elements reference, else possibly <code>null</code>
     */
    public ElementMessage[] getBody();

    /**
     * Defines the report elements.
     *
     * @param body the body to set
     */
    public void setBody(ElementMessage[] body);

}
