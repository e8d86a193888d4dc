package com.siemens.fsp.f20.fu20.reports.pdf.parameters;

import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.SimpleReportSDataInterface;
import com.siemens.fsp.f20.fu20.models.configmetadata.EventCategory;

import java.util.Date;
import java.util.List;

/**
 * The Class EventMemReportParameters.
 */
public class EventMemReportParameters extends SiteExportParameters {

    /**
     * The Enum ParameterKeys.
     */
    private enum ParameterKeys {
        
        /** The parameters key to access the minimum date. */
        MINDATE("minimum date"),

        /** The parameters key to access the maximum date. */
        MAXDATE("maximum date"),
        
        /** The parameters key to access the list of selected event categories entered by the user. */
        EVENTCATEGORY("event category"),
        
        /** The parameters key to access the name of the CSV-file to write data to. */
        CSVFILENAME("csv file name");

        /** The key */
        private String _key;

        /**
         * Instantiates a new parameter key.
         *
         * @param key The key
         */
        private ParameterKeys(String key) {
            // The key strings live in the same parameter map as the superclass's entries, so they
            // must stay distinct from any keys used there.
            _key = key;
        }
    }
    
    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters#getReportSDataInterface()
     */
    @Override
    public SimpleReportSDataInterface getReportSDataInterface() {
        // Narrows the inherited interface; a different stored type fails with a
        // ClassCastException.
        return (SimpleReportSDataInterface) super.getReportSDataInterface();
    }
    
    /**
     * Gets the minimum date, i.e. the start date of the time range for the event memory report.
     *
     * @return the minimum date
     */
    public Date getMinDate() {
        // Returns null if no minimum date was set, so an open start of the range shows up as null.
        return (Date) getParameters().get(ParameterKeys.MINDATE._key);
    }

    /**
     * Sets the minimum date, i.e. the start date of the time range for the event memory report.
     *
     * @param date the minimum date
     */
    public void setMinDate(Date date) {
        // The Date is stored as given, so later changes to the passed object show up in the stored
        // value.
        getParameters().put(ParameterKeys.MINDATE._key, date);
    }
    
    /**
     * Gets the maximum date, i.e. the end date of the time range for the event memory report.
     *
     * @return the maximum date
     */
    public Date getMaxDate() {
        return (Date) getParameters().get(ParameterKeys.MAXDATE._key);
    }

    /**
     * Sets the maximum date, i.e. the end date of the time range for the event memory report.
     *
     * @param date the maximum date
     */
    public void setMaxDate(Date date) {
        getParameters().put(ParameterKeys.MAXDATE._key, date);
    }
    
    /**
     * Retrieves the (filter) list of selected event categories entered by the user.
     *
     * @return the list of selected event categories
     */
    @SuppressWarnings("unchecked")
    public List<EventCategory> getEventCategoryFilterList() {
        // The unchecked cast is not verified at runtime; a wrongly typed list fails only when its
        // elements are used.
        return (List<EventCategory>) getParameters().get(ParameterKeys.EVENTCATEGORY._key);
    }

    /**
     * Sets the (filter) list of selected event categories entered by the user.
     *
     * @param eventCategoryList the list of selected event categories
     */
    public void setEventCategoryFilterList(List<EventCategory> eventCategoryList) {
        getParameters().put(ParameterKeys.EVENTCATEGORY._key, eventCategoryList);
    }
    
    /**
     * Retrieves the name of the CSV-file to write data to.
     *
     * @return the name of the CSV-file
     */
    public String getCsvFileName() {
        // Returns null until a file name has been set.
        return (String) getParameters().get(ParameterKeys.CSVFILENAME._key);
    }

    /**
     * Sets the name of the CSV-file to write data to.
     *
     * @param fileName the name of the CSV-file
     */
    public void setCsvFileName(String fileName) {
        getParameters().put(ParameterKeys.CSVFILENAME._key, fileName);
    }    
}
