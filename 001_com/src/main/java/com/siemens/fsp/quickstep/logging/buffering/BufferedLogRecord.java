package com.siemens.fsp.quickstep.logging.buffering;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;

/**
 * A mutable record built by the buffering loggers; loggerName, level and thrown are set only from
 * within this package.
 */
public final class BufferedLogRecord implements LogRecord {

    private static final long serialVersionUID = 1L;

    private long millis;
    /**
     * Level is transient, so after deserialization it is null and only levelName survives;
     * toString would then fail.
     */
    private transient Level level;
    /**
     * Fixed at construction, so setLevel changes level but never levelName.
     */
    private final String levelName;
    private String loggerName;

    private String message;

    private String sourceClassName;
    private String sourceMethodName;
    private Throwable thrown;

    private String threadName;

    /**
     * Construct a BufferedLogRecord with the given level and message values.
     * <p>
     * All other properties are left unset.
     * <p>
     * @param level a logging level value
     * @param message the raw non-localized logging message (may be null)
     */
    public BufferedLogRecord(Level level, String message) {
        this.level = level;
        // A null level throws here, so every record has a level at creation.
        this.levelName = level.toString();
        this.message = message;
    }

    /**
     * Construct a BufferedLogRecord as a clone of an existing LogRecord
     * <p>
     *
     * @param rec the LogRecord instance to be cloned
     */
    public BufferedLogRecord(BufferedLogRecord rec) {
        this.millis = rec.millis;
        this.level = rec.level;
        // Taken from the copied level, so a stale levelName on rec is not carried over.
        this.levelName = this.level.toString();
        this.loggerName = rec.loggerName;
        this.message = rec.message;
        this.sourceClassName = rec.sourceClassName;
        this.sourceMethodName = rec.sourceMethodName;
        this.thrown = rec.thrown;
        this.threadName = rec.threadName;
    }

    /**
     * Get the logging message level, for example Level.WARN.
     */
    public Level getLevel() {
        return level;
    }

    /**
     * Get the level name.
     *
     * @return the Level's name
     */
    public String getLevelName() {
        return levelName;
    }

    void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Get the name of the logger.
     *
     * @return the loggerName.
     */
    public String getLoggerName() {
        return loggerName;
    }

    void setLoggerName(String newName) {
        loggerName = newName;
    }

    /**
     * Get the "raw" non-localized logging message.
     * <p>
     * This is the string passed by the caller before it has been localized.
     *
     * @return the raw message string
     */
    public String getMessage() {
        return message;
    }

    /**
     * Set the "raw" non-localized logging message.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Get event time in milliseconds since 1970.
     *
     * @return event time in millis since 1970
     */
    public long getMillis() {
        return millis;
    }

    /**
     * Set event time.
     *
     */
    public void setMillis(long millis) {
        this.millis = millis;
    }

    /**
     * Get the source class name (empty string if not set).
     */
    public String getSourceClassName() {
        // Null is turned into the empty string, which lets callers use lastIndexOf and substring
        // without a null check.
        return ((sourceClassName != null ? sourceClassName : ""));
    }

    /**
     * Set the source class name (when known).
     */
    public void setSourceClassName(String sourceClassName) {
        this.sourceClassName = sourceClassName;
    }

    /**
     * Get the source method name (empty string if not set).
     */
    public String getSourceMethodName() {
        return ((sourceMethodName != null ? sourceMethodName : ""));
    }

    /**
     * Set the source method name (when known).
     */
    public void setSourceMethodName(String sourceMethodName) {
        this.sourceMethodName = sourceMethodName;
    }


    /**
     * Get any associated throwable.
     * <p>
     * The LogRecord is not the final owner of the Throwable.
     * If anyone wants to publish the LogRecord for a significant
     * period they shall make a serializable copy of the throwable.
     *
     * @return a throwable
     */
    public Throwable getThrown() {
        return thrown;
    }

    /**
     * Associate a Throwable with a log message.
     * <p>
     * Source class and method names are not derived from the Throwable,
     * they have to be specified by caller
     *
     * @param throwable  a Throwable
     */
    void setThrown(Throwable throwable) {
        thrown = throwable;
    }

    /**
     * Get the thread name.
     *
     * @return the thread name.
     */
    public String getThreadName() {
        return threadName;
    }

    /**
     * Set the thread name.
     *
     */
    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    /**
     * Return a string dump of this LogRecord
     *
     * @return  a string dump of this LogRecord
     */
    public String toString() {
        // Unlike the getters, unset class and method names appear here as "null".
        return new StringBuffer()
            .append("time = ").append(millis)
            .append(" / level = ").append(level.toString())
            .append(" / class = ").append(sourceClassName)
            .append(" / method = ").append(sourceMethodName)
            .append(" / message = ").append(message)
            .append(" / thrown = ").append(thrown)
            .toString();
    }
}
