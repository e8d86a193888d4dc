package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Formatter;
import com.siemens.fsp.quickstep.logging.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;

/**
 *
 *  Format a log record for LogFactor5.
 * 
 * Each field is followed by its LogFactor5 tag and the
 * end of line string.
 */
public class LogFactor5Formatter  implements Formatter {

    /**
     * End of line string, taken from the system line separator.
     */
    private String eol;


    /** 
     * Create a LogFactorFormatter.
     *  Initializes the End Of Line to system newline.
     */
    public LogFactor5Formatter() {
	// Using the platform line separator makes each tagged field end with the native line break.
	eol = System.getProperty("line.separator");
	// "\n" is the fallback if the property is missing. A message is printed to stderr in that
	// case.
	if (eol==null){
	    eol="\n";
	    System.err.println("Property line.separator is not defined"); //NOPMD
	};

    }

    /**
     * Format the given log record and return the formatted string.
     * 
     *@param logRecord logRecord to format
     * @return the formatted string.
     */
    public String format(LogRecord logRecord) {

	final String cDateTag = "[slf5s.DATE]";
	final String cPriorityTag = "[slf5s.PRIORITY]";
	final String cThreadTag = "[slf5s.THREAD]";
	final String cCategoryTag = "[slf5s.CATEGORY]";
	final String cCodeTag = "[slf5s.LOCATION]";
	final String cMessageTag = "[slf5s.MESSAGE]";

	/*      
  	DATE PRIORITY THREAD CATEGORY LOCATION MESSAGE [StackTrace] */

	StringBuffer buf = new StringBuffer();

	// LogFactor5 reads each value followed by its tag, such as "WARNING[slf5s.PRIORITY]".
	buf.append("[slf5s.start]");
        
	appendDateTime(buf, logRecord.getMillis());
	buf.append(cDateTag);
	buf.append(eol);

	buf.append(logRecord.getLevel().toString());
	buf.append(cPriorityTag);
	buf.append(eol);

	// The thread name is only written when it matches the current thread, ignoring case. Otherwise
	// only the tag is written. The name of the current thread is what gets appended.
	if (logRecord.getThreadName().equalsIgnoreCase(Thread.currentThread().getName())){
	    buf.append(Thread.currentThread().getName());
	}
	buf.append(cThreadTag);

	buf.append(eol);

	buf.append(logRecord.getLoggerName());
	buf.append(cCategoryTag);
	buf.append(eol);

	String sourceClassName = logRecord.getSourceClassName();
	String sourceMethodName = logRecord.getSourceMethodName();
	// A missing class or method leaves that part empty, and the dot is only added when both are
	// present.
	if (sourceClassName !=null){
	    buf.append(sourceClassName);
	}
	if (sourceClassName!=null && sourceMethodName!=null){
	    buf.append('.');
	}
	if (sourceMethodName !=null){
	    buf.append(sourceMethodName);
	}
	buf.append(cCodeTag);
	buf.append(eol);
	buf.append(logRecord.getMessage());
	buf.append(cMessageTag);
	buf.append(eol);

	Throwable thrown = logRecord.getThrown();
	// The stack trace is preceded by an extra blank line. The record then ends with two line
	// separators.
	if (thrown != null) {
	    buf.append(eol);
	    ByteArrayOutputStream os = new ByteArrayOutputStream();
	    PrintWriter printWriter = new PrintWriter(os);
	    thrown.printStackTrace(printWriter);
	    printWriter.flush();
	    String stackTrace = os.toString();
	    buf.append(stackTrace);
	}
	buf.append(eol);
	buf.append(eol);

	return buf.toString();
    }

    /**
     * Appends the time of day as <code>HH:mm:ss,SSS</code>.
     *@param buf buffer where the timestamp should be appended
     *@param hours hours of the timestamp
     *@param minutes minutes of the timestamp
     *@param seconds seconds of the timestamp
     *@param milliSeconds milliseconds of the timestamp
     */
    private void appendFormattedTime(StringBuffer buf, int hours,
                                     int minutes, int seconds,
                                     int milliSeconds) {
        if (hours < 10) {
            buf.append('0');
        }
        buf.append(hours);
        buf.append(":");

        if (minutes < 10) {
            buf.append('0');
        }
        buf.append(minutes);
        buf.append(":");

        if (seconds < 10) {
            buf.append('0');
        }
        buf.append(seconds);
        buf.append(",");

        // Milliseconds are padded to three digits. For example, 7 gives "007" and 43 gives "043".
        if (milliSeconds < 100) {
            buf.append('0');
        }
        if (milliSeconds < 10) {
            buf.append('0');
        }
        buf.append(milliSeconds);
    }

    /**
     *  Formats the given time stamp as day, month abbreviation, year
     *  and time of day, without the use of SimpleDateFormat.
     *@param buf buffer where timestamp should be appended
     *@param millis time stamp in milliseconds
     */
    private void appendDateTime(StringBuffer buf, long millis) {
        // The calendar uses the default time zone, so the printed time is local time.
        final Calendar calendar = Calendar.getInstance();
        if (calendar == null) {
            buf.append("Not supported");
        } else {
            calendar.setTime(new Date(millis));
            final int day = calendar.get(Calendar.DAY_OF_MONTH);
            final int month = calendar.get(Calendar.MONTH);
            final int year = calendar.get(Calendar.YEAR);
            final int hours = calendar.get(Calendar.HOUR_OF_DAY);
            final int minutes = calendar.get(Calendar.MINUTE);
            final int seconds = calendar.get(Calendar.SECOND);
            final int milliSecs = calendar.get(Calendar.MILLISECOND);
            //01 Jan 2005 09:03:43,619
            if (day < 10) {
                buf.append('0');
            }
            buf.append(day);
            buf.append(" ");
            // Calendar months are zero-based, so 0 is January. The abbreviations must stay in this
            // order.
            switch(month) {
            case 0:  buf.append("Jan"); break; 
            case 1:  buf.append("Feb"); break; 
            case 2:  buf.append("Mar"); break; 
            case 3:  buf.append("Apr"); break; 
            case 4:  buf.append("May"); break; 
            case 5:  buf.append("Jun"); break; 
            case 6:  buf.append("Jul"); break; 
            case 7:  buf.append("Aug"); break; 
            case 8:  buf.append("Sep"); break; 
            case 9:  buf.append("Okt"); break; 
            case 10: buf.append("Nov"); break; 
            case 11: buf.append("Dez"); break; 
            default: buf.append("ERR");
            }
            buf.append(" ");

            // The year is padded to four digits. For example, 5 gives "0005".
            if (year < 1000) {
                buf.append('0');
            }
            if (year < 100) {
                buf.append('0');
            }
            if (year < 10) {
                buf.append('0');
            }
            buf.append(year);
            buf.append(" ");
            appendFormattedTime(buf,hours,minutes,seconds,milliSecs);
        }
    }


}
