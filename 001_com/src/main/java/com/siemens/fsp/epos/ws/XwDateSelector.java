package com.siemens.fsp.epos.ws;

import com.siemens.fsp.epos.il.DateFormatEnum;
import com.siemens.fsp.epos.tl.MessageText;

/**
 * Interface for widget handling date.<br>
 * Rules:<br>
 * - Day could not be wider than one character.<br>
 * - Day text which belongs to the height of the widget.<br>
 * If the widget is not high enough nothing is shown and a warning is appended to the log.<br>
 * If the widget is high enough black area is shown and a warning is appended to the log.<br>
 * - The weekdays will be set manually by a MessageText array. Determination of the weekday is done by the WS.<br>
 * See setMonthNames(MessageText [] monthNames) how to enter the weekday names.<br>
 * The first element in the array specifies Monday, second Tuesday,... (do not specify Sunday)<br>
 * - Month names depend on the locale. If month name list is empty, numbers will be shown.<br>
 * If month name list has less names than needed, names will be repeated<br>
 * - Patterns DEC_MM_DD, DD_MM_DEC and DEC_DD_MM will be handled independently from day name list<br>
 * (e.g. Monday 3.3 > DEC 3 03 > MON 3 03 > 3 DEC 03 > 3 03 DEC > DEC_3_03 > DEC_03_3 > ...).<br>
 * - Patterns DD_MM, and MM_DD depend on the day name list.
 * (e.g. Monday 3.3 > 3.3 > 3.3)<br>
 * 
 */
public interface XwDateSelector extends XwBaseDateTimeSelector {

    /**
     * Set the month names to be used for displaying and editing.
     *
     * @param monthNames list of months belonging to dates
     */

    public void setMonthNames(MessageText[] monthNames);


    /**
     * Set the date format style.
     *
     * @param pattern definition, how the date shall be separated and represented.
     */
    public void setPattern(DateFormatEnum pattern);


}
