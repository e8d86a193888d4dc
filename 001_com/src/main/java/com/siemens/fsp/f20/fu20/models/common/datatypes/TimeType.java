package com.siemens.fsp.f20.fu20.models.common.datatypes;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.time.FastDateFormat;

/**
 * Represents a local time. This is more or less the time of day, without time zone and daylight saving
 * 
 */
public class TimeType extends AbstractDateType
{

  private static final String FORMAT_STRING = "HH:mm:ss";
  private FastDateFormat fastDateFormat;
  
  // The separator between hour and minutes
  private static final String SEPARATOR = ":";
  private static final String MIDNIGHT = "00:00:00";
	
	
	public final static int MAX_TIME_IN_SECONDS = 24*3600-1; //00:00:00 to 23:59:59 

  
  /**
   * Creates a not initialised time type
   */
  public TimeType()
  {
		
  }
	
	/**
	 * Creates a time type from a number of seconds since midnight.
	 * 
	 * @param durationInSeconds the seconds since midnight
	 */
	public TimeType(int durationInSeconds){
		initFromSeconds(durationInSeconds);
	}
  /**
   * An internal constructor to create a time type from a string. A string without ':' is taken as a number of
   * seconds since midnight, otherwise it is parsed as a time string. The date is mapped to January first of 1970.
   * 
   * @param value a time string or a number of seconds to initialise this class.
   */
  public TimeType(String value)
  {
    if(value != null && value.indexOf(SEPARATOR) == -1)
    {
      // A string without ':' must be an integer number of seconds, or parseInt throws. For null,
      // the string path is taken.
      initFromSeconds(Integer.parseInt(value));
    }
    else
    {
      initFromString(value);
    }

  }

  /**
   * An internal constructor to create a time type from a Date. The internal time part is mapped to the default year,
   * month and day.
   * 
   * @param date the date we use to initialise this class
   */
  public TimeType(Date date)
  {
    super(date);
  }

  /**
   * Creates the time type on January first of 1970
   * 
   * @param hour the hour
   * @param minute the minute
   */
  public TimeType(int hour, int minute)
  {
    super(1970, 0, 1, hour, minute, 0);
  }

  /**
   * Creates the time type on January first of 1970
   * 
   * @param hour the hour
   * @param minute the minute
   * @param second the second
   */
  public TimeType(int hour, int minute, int second)
  {
    super(1970, 0, 1, hour, minute, second);
  }

  
  @Override
	protected void fixResolution()
	{
		// The resolution here is Seconds. Only year, month, day and msec must be set to 0
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(getMillis());
		// Fixing year, month and date to constants leaves only the time of day, so two TimeTypes
		// compare by clock time alone.
		calendar.set(Calendar.YEAR, 0);
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DATE, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		setMillis(calendar.getTimeInMillis());
	  
	}

/**
   * Initialises the time from a number of seconds since midnight. Non-positive values give midnight.
   * 
   * @param seconds the seconds since midnight
   */
  private void initFromSeconds(int seconds)
  {
	  
	  int hours = 0;
	  int minutes = 0;
	  int secs = 0;
	  if (seconds >0 ){
		  	// For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds. Values of 86400 or
		  	// more give an hour of 24 or more, which initFromDate is left to handle.
		  	hours = seconds / 3600;
		  	int remainder = seconds - hours * 3600;
		  	minutes = remainder / 60;
		  	remainder = remainder - minutes * 60;
		  	secs = remainder;
	  }
	  
	  initFromDate(1970, 0, 1, hours, minutes, secs);
  }
  

  /*
   * (non-Javadoc).
   * @see com.siemens.fsp.f20.fu20.models.common.datatypes.AbstractDateType#getFormat()
   */
  @Override
  protected FastDateFormat getFormat()
  {
  	if (fastDateFormat == null){
  		fastDateFormat = FastDateFormat.getInstance(FORMAT_STRING);
  	}
  	return fastDateFormat;
  }
  /**
   * This method returns the local seconds of the day of the time in seconds relativ to midnight
	 * Hereby the daylight saving time will not be regarded. 
   */
	public long getLocalTime(){
	
  	// Subtracting midnight as built by this class cancels the fixed date part, so the result is
  	// the number of seconds since 00:00:00, for example 3600 for 01:00:00.
  	long time = this.getMillis()- (new TimeType(MIDNIGHT)).getMillis();   // The time since 00:00:00 of this day
  	return time /1000;
  }  
}
