package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

public class PeripheralsTestXSLTDateResolver extends XSLTDateRangeResolver {
    
    /** Checks if the given date string lies in range of start and end date.
     * 
     * @param date  the date string to check
     * @return      <code>true </code> if the date lies in range of the start and end date
     */
    public static boolean isMarked(String date){
        // Checks against the time frame shared by all date range resolvers, not one owned by this
        // class.
        return isInRange(date);
    }
    
}
