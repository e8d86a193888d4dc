package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import com.siemens.fsp.f20.fu20.models.common.datatypes.AbstractDateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.TimeType;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.PresentationResourceKeys;
import com.siemens.fsp.f20.fu20.services.presentation.plugin.ServicesPresentationPlugin;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Shows dates and times (model texts of date and time values, dates, date values, seconds of a day) in the display
 * format: dates and date times in the formats of the presentation resources, times as hours, minutes and seconds.
 * Values that are no date or time are shown as they are.
 */
public class DateTimeLabelProvider extends LabelProvider
{
    /**
     * What is shown of a value.
     */
    public enum DateTimeLabelType
    {
        /** The date and the time. */
        DATE_TIME,
        /** The date only. */
        DATE,
        /** The time of the day only. */
        TIME
    }

    private final DateTimeLabelType _type;

    /**
     * @param type what is shown of a value
     */
    public DateTimeLabelProvider(final DateTimeLabelType type)
    {
        _type = type;
    }

    @Override
    public String getText(final Object element)
    {
        // Values that give no date are shown by their toString, and null as the empty string.
        final Date date = toDate(element);
        if (date == null)
        {
            return element == null ? "" : element.toString(); //$NON-NLS-1$
        }
        if (_type == DateTimeLabelType.TIME)
        {
            return new TimeType(date).toString();
        }
        final String key = _type == DateTimeLabelType.DATE ? PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATEFORMAT
            : PresentationResourceKeys.KEY_WIDGETS_ADAPTERS_DATETIMEFORMAT;
        // The pattern is read from the resources on each call and a new format is made, so no
        // format instance is shared between calls.
        return new SimpleDateFormat(ServicesPresentationPlugin.getDefault().getResourceString(key)).format(date);
    }

    private Date toDate(final Object value)
    {
        if (value instanceof Date)
        {
            return (Date) value;
        }
        if (value instanceof AbstractDateType)
        {
            return ((AbstractDateType) value).getDate();
        }
        // Numbers are read as seconds of a day only for TIME; for the other types they are shown
        // as they are.
        if (value instanceof Number && _type == DateTimeLabelType.TIME)
        {
            return new TimeType(((Number) value).intValue()).getDate();
        }
        // Blank text and values of other kinds give no date.
        if (!(value instanceof String) || ((String) value).trim().length() == 0)
        {
            return null;
        }
        final String text = ((String) value).trim();
        try
        {
            // The full date-time form is tried first; only if that fails is the text read as a
            // time for TIME, or as a date for DATE and DATE_TIME.
            return new DateTimeType(text).getDate();
        }
        catch (final IllegalArgumentException notDateTime)
        {
            try
            {
                return _type == DateTimeLabelType.TIME ? new TimeType(text).getDate() : new DateType(text).getDate();
            }
            catch (final IllegalArgumentException notDateOrTime)
            {
                // Text in none of these forms is shown unchanged.
                return null;
            }
        }
    }
}
