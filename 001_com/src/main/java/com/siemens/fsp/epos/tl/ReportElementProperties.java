package com.siemens.fsp.epos.tl;

/**
 * Interface declaration for a report element properties of the EPOS type
 * library.
 *
 */
public interface ReportElementProperties extends Report {

    /**
     * Obtains access to the element property reports
     *
     * @return report elements reference, else possibly <code>null</code>
     */
    public ElementPropertiesMessage[] getBody();

    /**
     * Defines the report elements.
     *
     * @param body the body to set
     */
    public void setBody(ElementPropertiesMessage[] body);

}
