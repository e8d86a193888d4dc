package com.siemens.fsp.epos.il_impl;

import com.siemens.fsp.epos.il.Localisation;
import com.siemens.fsp.epos.il.TimeFormatEnum;
import com.siemens.fsp.epos.il.TimeFormatException;
import com.siemens.fsp.epos.il.TimeFormatVariant;
import com.siemens.fsp.quickstep.logging.Level;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/* This class is used for formatting and transforming 
 * the input and output of epos_il-library
 * according to the user's preference.
 */
class TimeFormatter {

//////////////////////////// Instance Variables /////////////////////////

    private static final String[][] displayDateFormats = {{"",""},
                                          {"yy-MM-dd","yyyy-MM-dd"},
                                          {"dd.MM.yy","dd.MM.yyyy"},
                                          {"dd/MM/yy","dd/MM/yyyy"},
                                          {"dd MM yy","dd MM yyyy"},
                                          {"dd-MM-yy","dd-MM-yyyy"},
                                          {"MM/dd/yy","MM/dd/yyyy"}};

    /**
     * Time arrays are indexed by TimeFormatVariant.toInt() from 1 to 14 and index 0 is never used.
     * Entries 3 to 8 start with a space because a date part is put in front of them; entries 9 to
     * 14 stand alone.
     */
    private static final String[] displayTimeFormats_24h = {"","","" , " HH:mm"  , " HH:mm"," HH:mm:ss", " HH:mm:ss" ,
                    " HH:mm:ss.SSS", " HH:mm:ss.SSS" , "HH:mm","HH:mm:ss","HHHH:mm:ss","HH:mm:ss.SSS","HH:mm","HH:mm:ss"};
    private static final String[] displayTimeFormats_12h = {"","","" , " hh:mm a" , " hh:mm a"," hh:mm:ss a", " hh:mm:ss a" ,
                                                         " hh:mm:ss.SSS a", " hh:mm:ss.SSS a" , "hh:mm a","hh:mm:ss a","HHHH:mm:ss","hh:mm:ss.SSS a","HH:mm","HH:mm:ss"};

    /**
     * The export patterns hold the full date and time, so they do not depend on the localisation
     * and are used as they are.
     */
    public static final String[] exportFormats = {"", "yy-MM-dd","yyyy-MM-dd", "yy-MM-dd'T'HH:mm","yyyy-MM-dd'T'HH:mm",
                                                  "yy-MM-dd'T'HH:mm:ss","yyyy-MM-dd'T'HH:mm:ss",
                                                  "yy-MM-dd'T'HH:mm:ss.SSS","yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                  "HH:mm","HH:mm:ss","HHHH:mm:ss","HH:mm:ss.SSS","HH:mm","HH:mm:ss"};

    /**
     * Date arrays are indexed by the localisation's date format toInt(). Column 0 holds the
     * two-digit-year pattern and column 1 the four-digit-year pattern.
     */
    private static final String[][] editDateFormats = {{"",""},
                                        {"yyMMdd","yyyyMMdd"}, {"ddMMyy","ddMMyyyy"},
                                        {"ddMMyy","ddMMyyyy"}, {"ddMMyy","ddMMyyyy"},
                                        {"ddMMyy","ddMMyyyy"}, {"MMddyy","MMddyyyy"}};

    private static final String[] editTimeFormats_24h = {"", "" ,"" ,"HHmm",  "HHmm","HHmmss","HHmmss" ,
                                                    "HHmmssSSS", "HHmmssSSS" ,"HHmm","HHmmss","HHHHmmss","HHmmssSSS","HHmm","HHmmss"};
    private static final String[] editTimeFormats_12h = {"", "" ,"" ,"hhmma",  "hhmma","hhmmssa","hhmmssa" ,
                                                    "hhmmssSSSa", "hhmmssSSSa" ,"hhmma","hhmmssa","HHHHmmss","hhmmssSSSa","HHmm","HHmmss"};

    /**
     * These are input masks in which "9" marks a digit position. They are returned as text by
     * getEditPattern and are never given to SimpleDateFormat.
     */
    private static final String[][] editPatternDateFormats = {{"",""},
                                              {"99-99-99","9999-99-99"}, {"99.99.99","99.99.9999"},
                                              {"99/99/99","99/99/9999"}, {"99 99 99","99 99 9999"},
                                              {"99-99-99","99-99-9999"}, {"99/99/99","99/99/9999"}};

    private static final String[] editPatternTimeFormats_24h = {"","",""," 99:99", " 99:99"," 99:99:99",
                    " 99:99:99", " 99:99:99.999", " 99:99:99.999", "99:99", "99:99:99", "9999:99:99" ,"99:99:99.999","99:99","99:99:99"};
    private static final String[] editPatternTimeFormats_12h = {"",""," "," 99:99 PM", " 99:99 PM"," 99:99:99 PM",
                    " 99:99:99 PM", " 99:99:99.999 PM", " 99:99:99.999 PM", "99:99 PM", "99:99:99 PM", "9999:99:99" ,"99:99:99.999 PM","99:99","99:99:99"};

    private static final int DISPLAY_FORMAT = 1;
    private static final int EDIT_FORMAT = 2;
    private static final int EDITPATTERN_FORMAT = 3;
    private static final String YEAROF4D = "YYYY";
    private static final String YEAROF2D = "YY";

    private static final int DAY = 24 * 3600 * 1000;

    private static final int HOUR = 3600 * 1000;  // in milli-seconds

    private static final int MINUTE = 60 * 1000;  // in milli-seconds

    private static final int SECOND = 1000; // in milli-seconds

    private static final String GMT = "GMT";

    private static final String NULLSTRING = "0";

    private static final String COLON = ":";

    private static final String DOT = ".";


    private TimeZone timezone;

    // DateFormat are not thread save, therefore a synchronizing is necessary
    // when you access a DateFormat-Instance

    private SimpleDateFormat displayFormatters[] = new SimpleDateFormat[15];

    private SimpleDateFormat exportFormatters[] = new SimpleDateFormat[15];

    private SimpleDateFormat editFormatters[] = new SimpleDateFormat[15];

    /**
     * The calendar is static and shared by every instance, so each access locks it, and its zone
     * is the one set by the most recently initialized instance.
     */
    private static Calendar calendar = Calendar.getInstance();

    private Localisation localisation = null;


    /**
     * Initialize data structure of TimeFormatter; create all the formats and store them into the arrays.
     */
    TimeFormatter(Localisation li) {

        initTimeFormatter(li);
    }

    /**
     * Create all the display, export and edit formats for the given localisation
     * and store them into the arrays.
     */
    private void initTimeFormatter(Localisation li) {

        localisation = li;
        timezone = li.getTimeZone();

        // The shared calendar is moved to this localisation's zone so that checkOnDaylight reads
        // month and weekday in local time.
        synchronized (TimeFormatter.calendar) {
           TimeFormatter.calendar.setTimeZone(timezone);
        }

        /* initialize the display-format */
        String newPattern = null;
        // the define is 24h as default
        boolean is24hFormat = true;
        // Any time format other than FORMAT_12H uses the 24-hour patterns.
        if (li.getTimeFormat().equals(TimeFormatEnum.FORMAT_12H))
            is24hFormat = false;

        //-------------------------------------------------------------------
        // create displayFormatters according to time formats
        for (int i = 1; i <= 14; i++) {

          if (is24hFormat) {
            newPattern = transferPattern((TimeFormatVariant) com.siemens.fsp.quickstep.types.Enum.valueOf(TimeFormatVariant.class, i),
            displayTimeFormats_24h[i], TimeFormatter.DISPLAY_FORMAT);
          } else {
            newPattern = transferPattern((TimeFormatVariant) com.siemens.fsp.quickstep.types.Enum.valueOf(TimeFormatVariant.class, i),
            displayTimeFormats_12h[i], TimeFormatter.DISPLAY_FORMAT);
          }

          displayFormatters[i] = new SimpleDateFormat(newPattern);
          displayFormatters[i].setTimeZone(this.timezone);
          // Non-lenient parsing rejects out-of-range fields such as month 13, instead of rolling
          // them over into the next unit.
          displayFormatters[i].setLenient(false);
        }

        //-------------------------------------------------------------------
        // create exportFormatters according to international formats
        for (int i = 1; i <= 14; i++) {
          exportFormatters[i] = new SimpleDateFormat(exportFormats[i]);
          exportFormatters[i].setTimeZone(this.timezone);
          exportFormatters[i].setLenient(false);
        }
        //-------------------------------------------------------------------
        // create editFormatters according to time formats
        for (int i = 1; i <= 14; i++) {

           if (is24hFormat) {
            newPattern = transferPattern((TimeFormatVariant) com.siemens.fsp.quickstep.types.Enum.valueOf(TimeFormatVariant.class, i),
            editTimeFormats_24h[i], TimeFormatter.EDIT_FORMAT);
          } else {
            newPattern = transferPattern((TimeFormatVariant) com.siemens.fsp.quickstep.types.Enum.valueOf(TimeFormatVariant.class, i),
            editTimeFormats_12h[i], TimeFormatter.EDIT_FORMAT);
          }

          editFormatters[i] = new SimpleDateFormat(newPattern);
          editFormatters[i].setTimeZone(this.timezone);
          editFormatters[i].setLenient(false);
        }

     } // initTimeFormatter()

    //------------------------------------------------------------------------------

    /* check, if timeZone is configured */
    private void checkTimeZoneInit(String s) {
        if (this.localisation == null) {
            if (I18nLibraryImpl.getLogger().isLoggable(Level.INFO))
                I18nLibraryImpl.getLogger().logp(Level.INFO,
                                               this.getClass().getName(), "checkTimeZoneInit",
                                               "configured Timezone is NOT initialized!" +
                                               s + "; default TimeZone will be taken!");
        }
    } // checkTimeZoneInit()

    //-------------------------------------------------------------------------
    /* prepend the localised date pattern to timeFormat if the name of the
     *  variant contains "YYYY" or "YY"
     *  IN:  TimeFormatVariant timeFormatVariant  TYPE_DATE,TIME_OF_DAY,DURATION
     *       String timeFormat   time part of the pattern
     *       int format          DISPLAY_FORMAT, EDIT_FORMAT or EDITPATTERN_FORMAT
     */
    private String transferPattern(TimeFormatVariant timeFormatVariant, String timeFormat,int format) {

        int dateFormatInt;

        boolean is4DYear = false;
        boolean is2DYear = false;
        // "YY" is a substring of "YYYY", so the four-digit test has to come first. Otherwise a
        // "YYYY" variant would get the two-digit date pattern.
        if (timeFormatVariant.toString().indexOf(YEAROF4D) != -1) {
            is4DYear = true;
        } else if(timeFormatVariant.toString().indexOf(YEAROF2D) != -1) {
            is2DYear = true;
        }

        dateFormatInt = this.localisation.getDateFormat().toInt();
        // check, if timeFormat has to be changed; year is included
        String dateFormat = null;
        // For example, with date format 2 a "YYYY" variant in DISPLAY_FORMAT gives "dd.MM.yyyy" +
        // " HH:mm" = "dd.MM.yyyy HH:mm".
        if (is4DYear) {
          switch (format) {
          // Time format with four digital year
          case DISPLAY_FORMAT: dateFormat = displayDateFormats[dateFormatInt][1]; break;
          case EDIT_FORMAT: dateFormat = editDateFormats[dateFormatInt][1]; break;
          case EDITPATTERN_FORMAT: dateFormat = editPatternDateFormats[dateFormatInt][1]; break;
          default : /** default nothing **/ break;
          }
        }
        else if (is2DYear) {
          switch (format) {
          // Time format with two digital year
          case DISPLAY_FORMAT: dateFormat = displayDateFormats[dateFormatInt][0]; break;
          case EDIT_FORMAT: dateFormat = editDateFormats[dateFormatInt][0]; break;
          case EDITPATTERN_FORMAT: dateFormat = editPatternDateFormats[dateFormatInt][0]; break;
          default : /** default nothing **/ break;
          }
        }

        // prepend the date-format part
        if (dateFormat != null) {
            // A variant whose name has no year marker keeps its time pattern unchanged. An unknown
            // format value also leaves dateFormat null.
            return dateFormat+timeFormat;
        } else {
            return timeFormat;
        } // end <<timeFormat>> has to be changed

    } // transferPattern() end

    //------------------------------------------------------------------------------

    /** transforms a extern time <CODE>long</CODE>-representation (GMT) into local internal
     *  <CODE><i>String</i></CODE>-representation ( according to different time zones, locales and bases )
     *  @param timeformat: TimeFormatVariant
     *  @param time: corresponding time <CODE>long</CODE> in milliseconds
     *  @param dateFormatSymbols: all the value of week and month
     *  @return corresponding time <CODE><i>String</i></CODE>
     */
    String toDisplayFormat(TimeFormatVariant timeformat,
                                    long time,
                                    DateFormatSymbols dateFormatSymbols
                                   ) {

        checkTimeZoneInit(" toDisplayFormat: TimeFormatVariant="+timeformat+"; time="+time );
        String getStr;
        // Four-digit-hour durations are built by hand. SimpleDateFormat would wrap hours at 24.
        if(timeformat == TimeFormatVariant.hhhhmmss_duration
        		 ||timeformat ==  TimeFormatVariant.hhhhmmssfff_duration){
        	// if we have a time spane with "HHHHmmss", "HHHHmmssfff"
        	getStr = getDayStringWith4Digit(timeformat,time,true);
        	// A null result, which comes from a negative value or more than 9999 hours, falls back
        	// to the pattern-based formatter.
        	if(getStr!=null)return getStr;
        }
        synchronized (displayFormatters) {

           Date date = new Date(time);

           // check on daylight
           if (checkOnDaylight(date)) {
              String newPattern = null;

              // check display Time Format
              if (this.localisation.getTimeFormat().equals(TimeFormatEnum.FORMAT_24H)) {
                newPattern = transferPattern(timeformat,displayTimeFormats_24h[timeformat.toInt()],TimeFormatter.DISPLAY_FORMAT);
              } else {
                newPattern = transferPattern(timeformat,displayTimeFormats_12h[timeformat.toInt()],TimeFormatter.DISPLAY_FORMAT);
              }


              displayFormatters[timeformat.toInt()] = new SimpleDateFormat(newPattern);
              displayFormatters[timeformat.toInt()].setLenient(false);
           }

           // Dates, and time-of-day values above one day, are shown in the local zone. Shorter
           // time-of-day values and durations are formatted in GMT, so that a value of 3600000
           // always shows as 01:00 whatever the zone.
           if ( (timeformat.isTypeDate()) || (timeformat.isTypeTimeOfDay() && (time)>(24*3600*1000))) {
               displayFormatters[timeformat.toInt()].setTimeZone(this.timezone);
           } else {
               displayFormatters[timeformat.toInt()].setTimeZone(TimeZone.getTimeZone(TimeFormatter.GMT));
           }
              // The symbols are set on every call, so they apply to month and weekday names and to
              // the AM/PM text of this call only.
              displayFormatters[timeformat.toInt()].setDateFormatSymbols(dateFormatSymbols);
              return displayFormatters[timeformat.toInt()].format(date);
               // end synchronized
        }
    }// toDisplayFormat()

    // formats a non-negative duration as HHHH:mm:ss[.fff] or HHHHmmss[fff];
    // returns null if negative or more than four hour digits are needed
    private String getDayStringWith4Digit(TimeFormatVariant timeformat,long time,boolean displayFormat) {
    	// Worked example: 90061001 ms gives hour 25, minute 1, second 1 and millisecond 1. The
    	// display form is "0025:01:01.001" and the edit form is "00250101001".
    	if(time<0)return null;
    	  String hour = String.valueOf(time/HOUR);
    	  // 10000 hours or more would need five digits, so null is returned.
    	  if(hour.length()>4)return null;
    	  String minute = String.valueOf(time%HOUR/MINUTE);
    	  String second = String.valueOf(time%HOUR%MINUTE/SECOND);

    	  String millisecond = "";
    	  boolean millisecondInTypeAvailable =  (timeformat== TimeFormatVariant.hhhhmmssfff_duration) ;
    	  if(millisecondInTypeAvailable){
    	       millisecond = String.valueOf(time%HOUR%MINUTE%SECOND);
    	  }

    	  while(hour.length()<4)hour= TimeFormatter.NULLSTRING+hour;
    	  while(minute.length()<2)minute= TimeFormatter.NULLSTRING+minute;
    	  while(second.length()<2)second= TimeFormatter.NULLSTRING+second;
    	  if(millisecondInTypeAvailable)while(millisecond.length()<3)millisecond = TimeFormatter.NULLSTRING+millisecond;

    	  if(displayFormat){
    		  if(millisecondInTypeAvailable){
    			  return hour+TimeFormatter.COLON+minute+TimeFormatter.COLON+second+TimeFormatter.DOT+millisecond;
    		  }else{
    			  return hour+TimeFormatter.COLON+minute+TimeFormatter.COLON+second;
    		  }

    	  }else{
    		  // Without milliseconds the millisecond part stays "", which gives "HHHHmmss".
    		  return hour+minute+second+millisecond;
    	  }
			
		}


    //------------------------------------------------------------------------------
    /**  transforms a time <CODE>long</CODE>-representation into the international
     *   export <CODE><i>String</i></CODE>-representation
     *   @param timeformat the time type
     *   @param time the time <CODE>long</CODE> in milliseconds
     *   @return corresponding time <CODE>String</CODE>
     */

    String toExportFormat(TimeFormatVariant timeformat, long time) {

        checkTimeZoneInit(" toExportFormat: TimeFormatVariant="+timeformat+"; time="+time );
        String getStr;
        if(timeformat == TimeFormatVariant.hhhhmmss_duration
        		 ||timeformat ==  TimeFormatVariant.hhhhmmssfff_duration){
        	// if we have a time spane with "HHHHmmss", "HHHHmmssfff"
        	getStr = getDayStringWith4Digit(timeformat,time,true);
        	if(getStr!=null)return getStr;
        }
        synchronized (exportFormatters) {

          Date date = new Date(time);

           // check on daylight
          if (checkOnDaylight(date)) {
              exportFormatters[timeformat.toInt()] = new SimpleDateFormat(exportFormats[timeformat.toInt()]);
              exportFormatters[timeformat.toInt()].setLenient(false);
          }

          // The zone rule here is the same as in toDisplayFormat.
          if ( (timeformat.isTypeDate()) || (timeformat.isTypeTimeOfDay() && (time)>(24*3600*1000))) {
              exportFormatters[timeformat.toInt()].setTimeZone(this.timezone);
          } else {
              exportFormatters[timeformat.toInt()].setTimeZone(TimeZone.getTimeZone(TimeFormatter.GMT));
          }
          return exportFormatters[timeformat.toInt()].format(date);
        } // synchronized

    }// toExportFormat()

    //-------------------------------------------------------------------------------------

    /**
     * Check if input date is daylight date, if it is, return true,or return false
     * IN  java.util.Date date - date object to be checked
     * OUT boolean - result of check
     */
    private boolean checkOnDaylight(Date date) {

        int month, dayOfWeek, dayOfWeekInMonth;

        synchronized(calendar) {
          calendar.setTime(date);

          month = calendar.get(Calendar.MONTH);
          dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
          dayOfWeekInMonth = calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
        }

        // This returns true only in the configured start or end month, on the configured weekday,
        // when that weekday's ordinal in the month equals the configured ordinal or that ordinal
        // plus 4, 5 or 6.
        if ((month == this.localisation.getStartMonth()) &&
            (dayOfWeek == this.localisation.getStartDayOfWeek())) {
             if ( dayOfWeekInMonth == this.localisation.getStartDayOfWeekInMonth() ||
                  dayOfWeekInMonth == this.localisation.getStartDayOfWeekInMonth()+5 ||
                  dayOfWeekInMonth == this.localisation.getStartDayOfWeekInMonth()+4 ||
                  dayOfWeekInMonth == this.localisation.getStartDayOfWeekInMonth()+6  ) {

                return true;
            }
        } else if ((month == this.localisation.getEndMonth()) &&
                   (dayOfWeek == this.localisation.getEndDayOfWeek())) {
                      if (dayOfWeekInMonth == this.localisation.getEndDayOfWeekInMonth() ||
                          dayOfWeekInMonth == this.localisation.getEndDayOfWeekInMonth()+5 ||
                          dayOfWeekInMonth == this.localisation.getEndDayOfWeekInMonth()+4 ||
                          dayOfWeekInMonth == this.localisation.getEndDayOfWeekInMonth()+6  ) {
                          return true;
                     } //if
        } //if

        return false;
    } // checkOnDaylight() end

    //-------------------------------------------------------------------------------------
    /**  transforms an external time <CODE>String</CODE> in export format into a time <CODE><i>long</i></CODE>
     *   @param timeformat the time type
     *   @param timevalue the time in export <CODE>String</CODE> format
     *   @return corresponding time in <CODE><i>long</i></CODE>
     *   @exception TimeFormatException If the time <CODE>String</CODE> is invalid
     */
    long fromExportFormat(TimeFormatVariant timeformat, String timevalue)
      throws TimeFormatException {

        checkTimeZoneInit(" fromExportFormat: TimeFormatVariant="+timeformat+"; time="+timevalue );
        // if we have a time spane with "HHHHmmss", "HHHHmmssfff"
        if(timeformat== TimeFormatVariant.hhhhmmss_duration
        		 ||timeformat==  TimeFormatVariant.hhhhmmssfff_duration){

        		// Durations do not go through SimpleDateFormat. They are parsed as
        		// "HHHH:mm:ss[.fff]".
        		return getValueOfTime(timeformat,timevalue,true);
        }

        synchronized (exportFormatters) {
        // A new formatter is made on every call, so the parse does not depend on any state left by
        // an earlier format call.
        exportFormatters[timeformat.toInt()] = new SimpleDateFormat(exportFormats[timeformat.toInt()]);
        exportFormatters[timeformat.toInt()].setLenient(false);

        // Only date types are parsed in the local zone. Every other type is read as GMT, which
        // matches how short values are formatted.
        if (timeformat.isTypeDate()) {
            exportFormatters[timeformat.toInt()].setTimeZone(this.timezone);
        } else {
            exportFormatters[timeformat.toInt()].setTimeZone(TimeZone.getTimeZone(TimeFormatter.GMT));
        }
        Date date = null;
        try {
              date = exportFormatters[timeformat.toInt()].parse(timevalue);
         }catch (ParseException pe) {
              if (I18nLibraryImpl.getLogger().isLoggable(Level.WARN))
                  I18nLibraryImpl.getLogger().logp(Level.WARN,
                                               this.getClass().getName(), "fromExportFormat",
                                               "ParseException:"+pe.toString());

              // A parse failure is logged and then reported as TimeFormatException. Callers never
              // see a ParseException.
              throw new TimeFormatException("method <fromExportFormat> Wrong edit-format-string <"+timevalue+">");
        }

        return date.getTime();

        } // synchronized
    } // fromExportFormat

    /**  transforms various time-type into picture-String Format
     *  @param timeformat: the time type
     *  @param timevalue: the time in <CODE>long</CODE> value
     *  @return: corresponding time in local <CODE><i>String</i></CODE>
     */
    String toEditFormat(TimeFormatVariant timeformat, long timevalue) {

        String getStr;
        if(timeformat == TimeFormatVariant.hhhhmmss_duration
        		 ||timeformat ==  TimeFormatVariant.hhhhmmssfff_duration){
        	// if we have a time spane with "HHHHmmss", "HHHHmmssfff"
        	getStr = getDayStringWith4Digit(timeformat,timevalue,false);
        	if(getStr!=null)return getStr;
        }
        synchronized (editFormatters) {

          Date date = new Date(timevalue);

          // check on daylight
          if (checkOnDaylight(date)) {
              String newPattern = null;
          // check input Time Format
              if (this.localisation.getTimeFormat().equals(TimeFormatEnum.FORMAT_24H)) {
                newPattern = transferPattern(timeformat,editTimeFormats_24h[timeformat.toInt()],TimeFormatter.EDIT_FORMAT);
              } else {
                newPattern = transferPattern(timeformat,editTimeFormats_12h[timeformat.toInt()],TimeFormatter.EDIT_FORMAT);
              }

            editFormatters[timeformat.toInt()] = new SimpleDateFormat(newPattern);
            editFormatters[timeformat.toInt()].setLenient(false);
          }

          if ( (timeformat.isTypeDate()) || (timeformat.isTypeTimeOfDay() && (timevalue)>(24*3600*1000))) {
              editFormatters[timeformat.toInt()].setTimeZone(this.timezone);
          } else {
              editFormatters[timeformat.toInt()].setTimeZone(TimeZone.getTimeZone(TimeFormatter.GMT));
          }

        return editFormatters[timeformat.toInt()].format(date);
       }
    }// toEditFormat

    /**  transforms a local time <CODE><i>String</i></CODE> (e.g. with 24 hours) into external time <CODE><i>long</i></CODE>
     *   @param timeformat the time type
     *   @param timevalue the time in local <CODE>String</CODE> value
     *   @return corresponding time in <CODE><i>long</i></CODE>
     *   @exception TimeFormatException If the time <CODE>String</CODE> is invalid
     */
    long fromEditFormat(TimeFormatVariant timeformat, String timevalue)
      throws TimeFormatException{
        // if we have a time spane with "HHHHmmss", "HHHHmmssfff"
        if(timeformat== TimeFormatVariant.hhhhmmss_duration
        		||timeformat== TimeFormatVariant.hhhhmmssfff_duration){
        	// Durations in the edit form are parsed as "HHHHmmss[fff]" without separators.
        	return getValueOfTime(timeformat,timevalue,false);
        }
        checkTimeZoneInit(" fromEditFormat: TimeFormatVariant="+timeformat+"; time="+timevalue );

        Date date = null;
        synchronized (editFormatters) {

          // For example, "0130" for a time of day parses in GMT to 5400000 ms.
          if (timeformat.isTypeDate())
              editFormatters[timeformat.toInt()].setTimeZone(this.timezone);
          else
              editFormatters[timeformat.toInt()].setTimeZone(TimeZone.getTimeZone(GMT));

          // inputString has to match pattern
          try {
            date = editFormatters[timeformat.toInt()].parse(timevalue);
          } catch (ParseException pe) {
            if (I18nLibraryImpl.getLogger().isLoggable(Level.WARN))
            	I18nLibraryImpl.getLogger().logp(Level.WARN,
                                               this.getClass().getName(), "fromEditFormat",
                                               "ParseException:"+pe.toString());


              throw new TimeFormatException("method <fromEditFormat> Wrong edit-format-string <"+timevalue+">");
          }

          return date.getTime();
        } // synchronized

    }//fromEditFormat()

	// parses a duration string into milliseconds
	private long getValueOfTime(TimeFormatVariant timeformat, String timevalue,boolean isforExportFormat) throws TimeFormatException{
		  long millisecond = 0;
		  long hour = 0;
		  long minute = 0;
		  long second = 0;
		  boolean error = false;
		  boolean hasMillisecond =  (timeformat== TimeFormatVariant.hhhhmmssfff_duration);
		  try{
			  if(isforExportFormat){
				   // format is HHHH:mm:ss or HHHH:mm:ss.fff
				   int indexColon =  timevalue.indexOf(':');
				   String subString = timevalue.substring(0,indexColon);
				   hour =Integer.parseInt(subString);
				   int indexColon2 =  timevalue.lastIndexOf(':');
				   subString = timevalue.substring(indexColon+1,indexColon2);
				   minute = Integer.parseInt(subString);
				   if(hasMillisecond){
					   int indexDot =  timevalue.indexOf('.');
					   subString = timevalue.substring(indexColon2+1,indexDot);
					   second = Integer.parseInt(subString);
					   subString = timevalue.substring(indexDot+1);
					   millisecond = Integer.parseInt(subString);
					   // "HHHH:mm:ss.fff" has 14 characters and "HHHH:mm:ss" has 10. Longer input
					   // is rejected, while shorter hour fields are accepted.
					   if(timevalue.length()>14)error =true;
				   }else{
					   subString = timevalue.substring(indexColon2+1);
					   second = Integer.parseInt(subString);
					   if(timevalue.length()>10)error =true;
				   }
			  }else{
				   // format is HHHHmmss or HHHHmmssfff

				  String subString = timevalue.substring(0,4);
				  hour = Integer.parseInt(subString);
				  subString = timevalue.substring(4,6);
				  minute = Integer.parseInt(subString);
				  subString = timevalue.substring(6,8);
				  second = Integer.parseInt(subString);
				  if(hasMillisecond){
					subString = timevalue.substring(8);
					millisecond = Integer.parseInt(subString);
					// With milliseconds the edit form may be at most 11 characters long; without
					// them it may be at most 8.
					if(timevalue.length()>11)error =true;
				  }else{
						if(timevalue.length()>8)error =true;
					}
			  }
			  // The range checks keep each field within its own unit, so the sum below is exact.
			  // The largest accepted value is 9999:59:59.999.
			  if(error||hour>=10000 || hour<0
					  ||minute>=60 || minute<0
					  ||second>=60 ||second<0 ||millisecond>=1000||millisecond<0)
					  throw new TimeFormatException(" Wrong format-string <" + timevalue + ">");
		  }catch(NumberFormatException e){
			  throw new TimeFormatException(" Wrong format-string <" + timevalue + ">");
		  }catch(IndexOutOfBoundsException e){
			  throw new TimeFormatException(" Wrong format-string <" + timevalue + ">");
		  }

		  // Example: 0025:01:01.001 gives 25*3600000 + 60000 + 1000 + 1 = 90061001 ms.
		  return hour*HOUR + minute*MINUTE + second*SECOND + millisecond;
	}

    //-------------------------------------------------------------------------
    /**  get pattern String depending on datatype
     *   @param timeformat  the datatype of time string
     *   @return  corresponding edit pattern <CODE><i>String</i></CODE>
     */
    String getEditPattern(TimeFormatVariant timeformat) {

        String pattern = "";

        checkTimeZoneInit(" getEditPattern: TimeFormatVariant="+timeformat );

        if (this.localisation.getTimeFormat().equals(TimeFormatEnum.FORMAT_24H)) {
            // The date mask is put in front of the time mask in the same way as for the patterns,
            // for example "99.99.9999 99:99".
            pattern = transferPattern(timeformat,editPatternTimeFormats_24h[timeformat.toInt()],TimeFormatter.EDITPATTERN_FORMAT);
        } else {
            pattern = transferPattern(timeformat,editPatternTimeFormats_12h[timeformat.toInt()],TimeFormatter.EDITPATTERN_FORMAT);
        }

        return pattern;

    }// getEditPattern()

	/**
	 * This resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError, so
	 * callers need no checked exception.
	 */
	static Class class$(String className) {
	    try{
			return Class.forName(className);
		}catch( ClassNotFoundException e ){
			 //NoClassDefFoundError is fatal error not Exception like
			 //ClassNotFoundException
			 throw new NoClassDefFoundError(e.getMessage());
		}
	} 
} // class TimeFormatter
