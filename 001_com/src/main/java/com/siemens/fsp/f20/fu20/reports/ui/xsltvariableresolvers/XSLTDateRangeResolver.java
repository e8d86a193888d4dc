package com.siemens.fsp.f20.fu20.reports.ui.xsltvariableresolvers;

import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;
import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolver;
import com.siemens.fsp.turia.common.utils.xml.XSLTVariableResolverException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.text.ParseException;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Extends {@link XSLTVariableResolver} to resolve the values for a potential
 * placeholder containing the start- and end- date
 */
public abstract class XSLTDateRangeResolver extends XSLTVariableResolver {

    private static final String EMPTY_STRING = ""; //$NON-NLS-1$
    private static final String START_DATE_STRING = "startdate"; //$NON-NLS-1$
    private static final String END_DATE_STRING = "enddate"; //$NON-NLS-1$

    private static final Log LOGGER =
            LogFactory.getLog(ReportsPlugin.getDefault(), XSLTDateRangeResolver.class);

    /**
     * Start and end are static, so setting them affects every subclass and all reports until
     * changed again; defaults run from the epoch to class load time.
     */
    private static
    Date _startDate = new Date(0);
    private static Date _endDate = new Date();

    /**
     * The pattern is read once at class load, so both formatting and parsing use this same
     * pattern.
     */
    private static FastDateFormat _activationDateformatter = FastDateFormat
            .getInstance(ServicesPresentationPlugin.getDefault().getResourceString(
                    PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATEFORMAT));

    /** Set the start date of the time frame.
    *
    * @param startDate  the start date
    */
   public static void setStartDate(Date startDate) {
       // Stores a copy so later changes to the caller's Date do not move the time frame.
       _startDate = new Date(startDate.getTime());
   }

   /** Set the end date of the time frame.
    *
    * @param endDate  the end date
    */
   public static void setEndDate(Date endDate) {
       _endDate = new Date(endDate.getTime());
   }

    @Override
    public String resolve(String prefix, String... args) throws XSLTVariableResolverException {
        String path = get(args, 0);
        // Arguments other than the two known names resolve to an empty string, not null.
        String value = EMPTY_STRING;
        if(START_DATE_STRING.equals(path)) {
            value = _activationDateformatter.format(_startDate);
        } else if(END_DATE_STRING.equals(path)) {
            value = _activationDateformatter.format(_endDate);
        }
        return value;
    }

    /**
     * Checks if the given date lies in the currently stored time frame.
     *
     * @param date the activation date
     * @return <code>true </code> if the date is in between the timeframe. <code> false</code>
     *         otherwise
     */
    public static boolean isInRange(String date) {
        Date actDate;
        boolean isInRange = false;
        try {
            actDate = _activationDateformatter.parse(date);

            // Both bounds are inclusive; a date equal to the start or end counts as in range.
            if (actDate.compareTo(_startDate) >= 0 && actDate.compareTo(_endDate) <= 0) {
                isInRange = true;
            }
        }
        catch (ParseException e) {
            // An unparsable date is logged and treated as out of range rather than failing the
            // transform.
            LOGGER
                    .error(".resolve: Cannot parse the activation date from the xslt with the selected formatter."); //$NON-NLS-1$
        }
        return isInRange;
    }

}
