package com.siemens.fsp.f20.fu20.reports.ui.specificreports;

import java.util.Date;

/**
 * The model to be used with the DateRange dialog to store the start date, the end date, and if
 * one of the date has an error.
 */
public class DateRangeDynamicValues {
    /**
     * The dates are held as given; the controller, not this class, enforces that start is not
     * after end.
     */
    private Date _startDate;
    private Date _endDate;
    /**
     * Note that the constructor takes the end error before the start error, the reverse of the
     * field order.
     */
    private boolean _endDateError;
    private boolean _startDateError;

    /**
     * Default Constructor.
     * 
     * @param startDate the start date
     * @param endDate the end date
     * @param endDateError if the end date is invalid
     * @param startDateError if the start date is invalid
     */
    public DateRangeDynamicValues(final Date startDate, final Date endDate, final boolean endDateError,
            final boolean startDateError) {
        _startDate = startDate;
        _endDate = endDate;
        _endDateError = endDateError;
        _startDateError = startDateError;
    }

    /**
     * Returns if End Date is invalid.
     * 
     * @return return true if end date is invalid.
     */
    public boolean isEndDateError() {
        return _endDateError;
    }

    /**
     * Sets whether the End Date is invalid or not.
     * 
     * @param endDateError a true indicates an invalid end date.
     */
    public void setEndDateError(final boolean endDateError) {
        this._endDateError = endDateError;
    }

    /**
     * Returns if Start Date is invalid.
     * 
     * @return return true if Start date is invalid.
     */
    public boolean isStartDateError() {
        return _startDateError;
    }

    /**
     * Sets whether the Start Date is invalid or not.
     * 
     * @param startDateError a true indicates an invalid start date.
     */
    public void setStartDateError(final boolean startDateError) {
        this._startDateError = startDateError;
    }

    /**
     * Returns the Start Date.
     * @return the Start Date
     */
    public Date getStartDate() {
    return _startDate;
    }

    /**
     * Sets the Start Date.
     * @param startDate The Start Date
     */
    public void setStartDate(final Date startDate) {
        this._startDate = startDate;
    }

    /**
     * Returns the End Date.
     * @return the End Date
     */
    public Date getEndDate() {
        return _endDate;
    }

    /**
     * Sets the end date.
     * @param endDate the End Date
     */
    public void setEndDate(final Date endDate) {
        this._endDate = endDate;
    }
    
}
