package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;

/**
 * A <code>LogRecordImpl</code> object is used to pass logging requests between
 * the logging framework and individual log handlers.
 */
public final class LogRecordImpl implements LogRecord {

  /**
   * Only the declared non-transient fields define the serialized form. Changing them without
   * changing this value gives incompatible streams.
   */
  private static final long serialVersionUID = 1L;

  /**
   * The Level value is the most important information of any LogRecord object.
   * It shall not change while processing the LogRecord object for a specific
   * message.
   */
  private transient Level level;

  /**
   * Name of the level, stored together with the level because the level field
   * itself is transient.
   */
  private String levelName;

  /** Name of associated logger. */
  private String loggerName;

  /** Event message as it should be published. */
  private String message;

  /** Timestamp of event generation time in milliseconds. */
  private long millis;

  /**
   * Store for source class name.
   * <p>
   * The source class name is stored and provided separate from the 'real' class
   * performing the logging operation. This enables logging messages shipped
   * from "another" class to "appear" to have been logged from that class' name.
   */
  private String sourceClassName;

  /**
   * Store for source method name.
   * <p>
   * The source method name is stored and provided separate from the 'real'
   * method performing the logging operation. This enables logging messages
   * shipped from "another" class' method to "appear" to have been logged from
   * that method's name.
   */
  private String sourceMethodName;

  /** Name of the thread creating the corresponding log entry. */
  private String threadName;

  /**
   * Exception related to the log record, or <code>null</code>.
   */
  private Throwable thrown;

  /**
   * Constructor.
   */
  public LogRecordImpl() {
    // nothing to do
  }

  /**
   * Constructor to set level and message initially.
   * 
   * @param level
   *          initial level for this log record
   * @param message
   *          initial message for this log record
   */
  LogRecordImpl(Level level,
      String message) {

    this.level = level;
    // Throws NullPointerException on a null level. levelName keeps a readable level after
    // deserialization, where the transient level field becomes null.
    this.levelName = level.toString();
    this.message = message;
  }

  /**
   * Clone Constructor to create object on basis of existing object.
   * <p>
   * All fields are copied (not deep cloned) in order to decouple objects for
   * sequential processing by handlers.
   * 
   * @param rec
   *          record object to copy from
   */
  LogRecordImpl(LogRecordImpl rec) {

    this.level = rec.level;
    // Reads this.level, which was just copied from rec, so the name follows the source record's
    // level. Without a level, the source record's stored name is kept.
    this.levelName = (level != null) ? level.toString() : rec.levelName;
    this.millis = rec.millis;
    this.loggerName = rec.loggerName;
    this.message = rec.message;
    this.sourceClassName = rec.sourceClassName;
    this.sourceMethodName = rec.sourceMethodName;
    this.threadName = rec.threadName;
    // The Throwable and the strings are shared with the source record, not copied.
    this.thrown = rec.thrown;
  }

  /**
   * Get the log level specified for this specific log record.
   * 
   * @return level value
   */
  public Level getLevel() {

    return this.level;
  }

  public String getLevelName() {

    // After deserialization this is the only level information left, because level is transient.
    return this.levelName;
  }

  /**
   * Set the log level specified for this specific log record.
   * 
   * @param level
   *          value for level
   */
  void setLevel(Level level) {

    // levelName is not updated here, so after this call getLevelName may disagree with getLevel.
    this.level = level;
  }

  /**
   * Get the name of the logger.
   * 
   * @return logger name
   */
  public String getLoggerName() {

    return this.loggerName;
  }

  /**
   * Set the name of the logger.
   * 
   * @param newName
   *          name of logger
   */
  void setLoggerName(String newName) {

    this.loggerName = newName;
  }

  /**
   * Get the event message for this specific log record.
   * 
   * @return message
   */
  public String getMessage() {

    return this.message;
  }

  /**
   * Set the event message for this specific log record.
   * 
   * @param message
   */
  void setMessage(String message) {

    this.message = message;
  }

  /**
   * Get the timestamp when the log record was generated.
   * <p>
   * The timestamp shall be generated in milliseconds elapsed since 1970.
   * <p>
   * Note that this timestamp is not related to the time zone in use or any
   * localization issues.
   * 
   * @return timestamp value
   */
  public long getMillis() {

    return this.millis;
  }

  /**
   * Set the timestamp when the log record was generated.
   * <p>
   * The timestamp shall be generated in milliseconds elapsed since 1970.
   * <p>
   * Note that this timestamp is not related to the time zone in use or any
   * localization issues.
   * 
   * @param millis
   *          timestamp value
   */
  void setMillis(long millis) {

    this.millis = millis;
  }

  /**
   * Get the name of the originating class. The name may be set manually with
   * <code>setSourceClassName</code> to point to another "faked" class.
   * 
   * @return The originating class name. If this is set to <code>null</code>
   *         an empty <code>String</code> is returned.
   */
  public String getSourceClassName() {

    // A null source class is reported as an empty string, so handlers need no null check.
    if (this.sourceClassName != null) {
      return this.sourceClassName;
    } else {
      return ""; //$NON-NLS-1$
    }
  }

  /**
   * Set the name of the originating class. May be used to fake source class
   * information.
   * 
   * @param sourceClassName
   *          class name
   */
  void setSourceClassName(String sourceClassName) {

    this.sourceClassName = sourceClassName;
  }

  /**
   * Get the name of the originating method. The name may be set manually with
   * <code>setSourceMethodName</code> to point to another "faked" method.
   * 
   * @return The originating method name. If this is set to <code>null</code>
   *         an empty <code>String</code> is returned.
   */
  public String getSourceMethodName() {

    // A null source method is reported as an empty string, the same as for the class name.
    if (this.sourceMethodName != null) {
      return this.sourceMethodName;
    } else {
      return ""; //$NON-NLS-1$
    }
  }

  /**
   * Set the name of the originating method. May be used to fake source method
   * information.
   * 
   * @param sourceMethodName
   *          method name
   */
  void setSourceMethodName(String sourceMethodName) {

    this.sourceMethodName = sourceMethodName;
  }

  /**
   * Get the name of the associated thread.
   * 
   * @return thread name
   */
  public String getThreadName() {

    return this.threadName;
  }

  /**
   * Set the name of the associated thread.
   * 
   * @param threadName
   *          thread name
   */
  void setThreadName(String threadName) {

    this.threadName = threadName;
  }

  /**
   * Get a Throwable associated with the log event.
   * 
   * @return a nested <code>Throwable</code> or <code>null</code> if not
   *         passed as a parameter
   */
  public Throwable getThrown() {

    return this.thrown;
  }

  /**
   * Set a Throwable associated with the log event.
   * 
   * @param thrown
   *          exception related to log event
   */
  void setThrown(Throwable thrown) {

    this.thrown = thrown;
  }

  /**
   * Get the textual representation of this log record.
   * 
   * @return string text of this record
   */
  public String toString() {

    // Unlike the getters, this prints null source names as "null". On a deserialized record,
    // where level is null, the stored level name is printed.
    return "time = " + millis + " / level = " + (level != null ? level.toString() : levelName) + " / class = " + sourceClassName + " / method = " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        + sourceMethodName
        + " / message = " + message + " / thrown = " + thrown; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
