package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.SAALogger;

import java.util.ArrayList;

/**
 * A <code>LoggerImpl</code> object is used to log messages for a specific
 * system, bundle or application.
 */
public final class LoggerImpl implements SAALogger {

  /**
   * Gatekeepers object allows for globally synchronizing log activities. It is
   * used to publish log messages in order to ensure message logging in correct
   * order.
   */
  private final static Object GATEKEEPER = new Object();

  /** Initial capacity of internal handlerList for log handlers. */
  final static int HANDLER_TABLE_SIZE = 20;

  /** Name, assigned to the logger. */
  private volatile String name;

  /**
   * Level assigned to this Logger instance.
   */
  private volatile Level level = Level.OFF;

  /**
   * List of handlers to which this logger publishes its log records.
   */
  private ArrayList handlerList;

  /** String to be used as default message in order to avoid NPEs. */
  private String NULL_MESSAGE;

  /**
   * Private constructor initializing the handler list and the default message.
   */
  private LoggerImpl() {
    // Every constructor goes through here, so handlerList and NULL_MESSAGE are never null.
    handlerList = new ArrayList(HANDLER_TABLE_SIZE);
    NULL_MESSAGE = new String("! message is <null> !"); //$NON-NLS-1$
  }

  /**
   * Constructor.
   * <p>
   * A logger is initialized with its name and the logging level. It does not
   * yet have any handlers.
   * 
   * @param name
   *          logger name
   * @param level
   *          logging level to be set
   */
  LoggerImpl(String name, Level level) {
    this();
    this.name = name;
    this.level = level;
  }

  /**
   * Create a clone without children and parent, having equal state otherwise.
   * 
   * @return cloned logger with all parameter set (level and handlers)
   */
  LoggerImpl makeClone() {
    // Handler references are shared, not copied, so a clone and its original publish to the same
    // handler objects.
    LoggerImpl log = new LoggerImpl(name, level);
    for (int i = 0; i < handlerList.size(); i++) {
      log.handlerList.add(handlerList.get(i));
    }
    return log;
  }

  /**
   * Accessor to the name of this logger.
   * 
   * @return logger name
   */
  String getName() {
    return this.name;
  }

  /**
   * Set the name of this logger.
   * 
   * @param name
   *          the logger name to set
   */
  void setName(String name) {
    this.name = name;
  }

  /**
   * Get the logging level of this logger.
   * 
   * @return logging level
   */
  Level getLevel() {
    return this.level;
  }

  /**
   * Set the logging level for this logger.
   * <p>
   * In order to control the logging messages output by the logger, use this
   * method to set the logging level to a higher or lower level. Messages whose
   * level is not accepted by {@link #isLoggable(Level)} are not processed at
   * all.
   * 
   * @see LogManagerImpl
   * @see Level
   * 
   * @param level
   *          logging level to be set
   */
  void setLevel(Level level) {
    this.level = level;
  }

  /**
   * Log a log record (any level).
   * <p>
   * This method is mainly used to forward a log request that originates from
   * another class.
   * 
   * @param logRecord
   *          the log record
   */
  public void log(LogRecord logRecord) {

    // This is the only log path that does not run the SourcePosEvaluator and does not split long
    // messages. The record is passed to handlers unchanged.
    if (!isLoggable(logRecord.getLevel())) {
      return;
    }

    // The global lock keeps records from different loggers and threads from interleaving inside
    // handlers.
    synchronized (GATEKEEPER) {
      publish(logRecord);
    }
  }

  /**
   * Log a message (given for any level).
   * <p>
   * Note that a possible non-existing msg value is avoided by setting a
   * NULL_MESSAGE in case the message is given as <code>null</code>.
   * <p>
   * Messages longer than the wrapping limit are split into several records,
   * each prefixed with its line number.
   * 
   * @param level
   *          the log level
   * @param msg
   *          the log message
   */
  public void log(Level level, String msg) {

    // The level check runs before any record is built, so filtered calls cost only a comparison.
    if (!isLoggable(level)) {
      return;
    }
    if (msg == null) {
      msg = NULL_MESSAGE;
    }

    // A limit of 0 turns splitting off. For example, with limit 100 a 250-character message is
    // logged as "line0: ", "line1: " and "line2: " with 100, 100 and 50 characters.
    if (LoggingImpl.msgWrappingLimit != 0
        && msg.length() > LoggingImpl.msgWrappingLimit) {

      LogRecordImpl record;
      String remainingMsg = msg;
      String partialMsg;
      int i = 0;
      // Every chunk is at least one character, so the loop ends after ceil(length/limit) passes.
      while (remainingMsg.length() > 0) {
        record = null;

        if (remainingMsg.length() > LoggingImpl.msgWrappingLimit) {
          partialMsg = remainingMsg.substring(0, LoggingImpl.msgWrappingLimit);
          remainingMsg =
              remainingMsg.substring(LoggingImpl.msgWrappingLimit);
        } else {
          partialMsg = remainingMsg;
          remainingMsg = ""; //$NON-NLS-1$
        }

        // The lock is taken once per chunk, so chunks from another thread can fall between lines
        // of one long message.
        synchronized (GATEKEEPER) {
          record = getLogRecord(level, "line" + i + ": " + partialMsg); //$NON-NLS-1$ //$NON-NLS-2$
          // The manager is looked up twice. If the evaluator is set to null in between, evaluate
          // is called on null.
          if (LoggingImpl.getLogManagerImpl().getSourcePosEvaluator() != null) {
            LoggingImpl.getLogManagerImpl().getSourcePosEvaluator().evaluate(
                record);
          }

          publish(record);
          i++;
        }
      }
    } else {
      synchronized (GATEKEEPER) {
        LogRecordImpl record = getLogRecord(level, msg);
        if (LoggingImpl.getLogManagerImpl().getSourcePosEvaluator() != null) {
          LoggingImpl.getLogManagerImpl().getSourcePosEvaluator().evaluate(
              record);
        }

        publish(record);
      }
    }
  }

  /**
   * Log a message (given for any level).
   * <p>
   * This method can be called from some <code>catch</code> clause. So we
   * still have the chance to analyze and store the corresponding
   * <code>Throwable</code> instance.
   * 
   * @param level
   *          the log level
   * @param msg
   *          the log message
   * @param thrown
   *          throwable related to the problem
   */
  public void log(Level level, String msg, Throwable thrown) {

    if (!isLoggable(level)) {
      return;
    }
    if (msg == null) {
      msg = NULL_MESSAGE;
    }

    // The same chunking as log(Level, String). Every chunk carries the same Throwable, so handlers
    // that print stack traces print it once per line.
    if (LoggingImpl.msgWrappingLimit != 0
        && msg.length() > LoggingImpl.msgWrappingLimit) {

      LogRecordImpl record;
      String remainingMsg = msg;
      String partialMsg;
      int i = 0;
      while (remainingMsg.length() > 0) {
        record = null;

        if (remainingMsg.length() > LoggingImpl.msgWrappingLimit) {
          partialMsg = remainingMsg.substring(0, LoggingImpl.msgWrappingLimit);
          remainingMsg =
              remainingMsg.substring(LoggingImpl.msgWrappingLimit);
        } else {
          partialMsg = remainingMsg;
          remainingMsg = ""; //$NON-NLS-1$
        }

        synchronized (GATEKEEPER) {
          record = getLogRecord(level, "line" + i + ": " + partialMsg); //$NON-NLS-1$ //$NON-NLS-2$
          record.setThrown(thrown);
          if (LoggingImpl.getLogManagerImpl().getSourcePosEvaluator() != null) {
            LoggingImpl.getLogManagerImpl().getSourcePosEvaluator().evaluate(
                record);
          }

          publish(record);
          i++;
        }
      }
    } else {
      synchronized (GATEKEEPER) {
        LogRecordImpl record = getLogRecord(level, msg);
        record.setThrown(thrown);
        if (LoggingImpl.getLogManagerImpl().getSourcePosEvaluator() != null) {
          LoggingImpl.getLogManagerImpl().getSourcePosEvaluator().evaluate(
              record);
        }

        publish(record);
      }
    }
  }

  /**
   * Log a message (given for any level) including source class and method.
   * <p>
   * This method can be called to store the corresponding source position
   * information.
   * 
   * @param level
   *          the log level
   * @param sourceClass
   *          source class name to be associated with
   * @param sourceMethod
   *          source method name to be associated with
   * @param msg
   *          the log message
   */
  public void logp(Level level, String sourceClass, String sourceMethod,
      String msg) {

    if (!isLoggable(level)) {
      return;
    }
    if (msg == null) {
      msg = NULL_MESSAGE;
    }

    if (LoggingImpl.msgWrappingLimit != 0
        && msg.length() > LoggingImpl.msgWrappingLimit) {

      LogRecordImpl record;
      String remainingMsg = msg;
      String partialMsg;
      int i = 0;
      while (remainingMsg.length() > 0) {
        record = null;

        if (remainingMsg.length() > LoggingImpl.msgWrappingLimit) {
          partialMsg = remainingMsg.substring(0, LoggingImpl.msgWrappingLimit);
          remainingMsg =
              remainingMsg.substring(LoggingImpl.msgWrappingLimit);
        } else {
          partialMsg = remainingMsg;
          remainingMsg = ""; //$NON-NLS-1$
        }

        // Unlike log(), logp never runs the SourcePosEvaluator, so the given class and method
        // names are kept as passed.
        synchronized (GATEKEEPER) {
          record = getLogRecord(level, "line" + i + ": " + partialMsg); //$NON-NLS-1$ //$NON-NLS-2$
          record.setSourceClassName(sourceClass);
          record.setSourceMethodName(sourceMethod);

          publish(record);
          i++;
        }
      }
    } else {
      synchronized (GATEKEEPER) {
        LogRecordImpl record = getLogRecord(level, msg);
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);

        publish(record);
      }
    }

  }

  /**
   * Log a message (given for any level) including source class and method.
   * <p>
   * This method can be called to store the corresponding source position
   * information.
   * 
   * @param level
   *          the log level
   * @param sourceClass
   *          source class name to be associated with
   * @param sourceMethod
   *          source method name to be associated with
   * @param msg
   *          the log message
   * @param thrown
   *          throwable related to the problem
   */
  public void logp(Level level, String sourceClass, String sourceMethod,
      String msg, Throwable thrown) {

    if (!isLoggable(level)) {
      return;
    }
    if (msg == null) {
      msg = NULL_MESSAGE;
    }

    if (LoggingImpl.msgWrappingLimit != 0
        && msg.length() > LoggingImpl.msgWrappingLimit) {

      LogRecordImpl record;
      String remainingMsg = msg;
      String partialMsg;
      int i = 0;
      while (remainingMsg.length() > 0) {
        record = null;

        if (remainingMsg.length() > LoggingImpl.msgWrappingLimit) {
          partialMsg = remainingMsg.substring(0, LoggingImpl.msgWrappingLimit);
          remainingMsg =
              remainingMsg.substring(LoggingImpl.msgWrappingLimit);
        } else {
          partialMsg = remainingMsg;
          remainingMsg = ""; //$NON-NLS-1$
        }

        synchronized (GATEKEEPER) {
          record = getLogRecord(level, "line" + i + ": " + partialMsg); //$NON-NLS-1$ //$NON-NLS-2$
          record.setSourceClassName(sourceClass);
          record.setSourceMethodName(sourceMethod);
          record.setThrown(thrown);

          publish(record);
          i++;
        }
      }
    } else {
      synchronized (GATEKEEPER) {
        LogRecordImpl record = getLogRecord(level, msg);
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        record.setThrown(thrown);

        publish(record);
      }
    }

  }

  /**
   * Log entering the given position.
   * <p>
   * This log method logs entering the given position, i.e. namespace and
   * position (class and method) within a class.
   * <p>
   * Note that a possible non-existing method value is avoided by setting an
   * empty string (via <code>getSourceMethodName()</code>).
   * 
   * @param sourceClass
   *          source class name to be associated with
   * @param sourceMethod
   *          source method name to be associated with
   */
  public void entering(String sourceClass, String sourceMethod) {

    // Entry, return and throw events are emitted only when the logger accepts TRACE.
    if (!isLoggable(Level.TRACE)) {
      return;
    }

    synchronized (GATEKEEPER) {
      LogRecordImpl record = getLogRecord(Level.TRACE, "ENTRY"); //$NON-NLS-1$
      record.setSourceClassName(sourceClass);
      record.setSourceMethodName(sourceMethod);

      publish(record);
    }
  }

  /**
   * Log exiting the given position.
   * <p>
   * This log method logs exiting the given position, i.e. namespace and
   * position (class and method) within a class.
   * <p>
   * Note that a possible non-existing method value is avoided by setting an
   * empty string (via <code>getSourceMethodName()</code>).
   * 
   * @param sourceClass
   *          source class name to be associated with
   * @param sourceMethod
   *          source method name to be associated with
   */
  public void exiting(String sourceClass, String sourceMethod) {

    if (!isLoggable(Level.TRACE)) {
      return;
    }

    synchronized (GATEKEEPER) {
      LogRecordImpl record = getLogRecord(Level.TRACE, "RETURN"); //$NON-NLS-1$
      record.setSourceClassName(sourceClass);
      record.setSourceMethodName(sourceMethod);

      publish(record);
    }
  }

  /**
   * Log throwing the given position.
   * <p>
   * This log method logs throwing at the given position, i.e. namespace and
   * position (class and method) within a class.
   * <p>
   * Note that a possible non-existing method value is avoided by setting an
   * empty string (via <code>getSourceMethodName()</code>).
   * 
   * @param sourceClass
   *          source class name to be associated with
   * @param sourceMethod
   *          source method name to be associated with
   * @param thrown
   *          throwable to be logged
   */
  public void throwing(String sourceClass, String sourceMethod,
      Throwable thrown) {

    if (!isLoggable(Level.TRACE)) {
      return;
    }

    synchronized (GATEKEEPER) {
      LogRecordImpl record = getLogRecord(Level.TRACE, "THROW"); //$NON-NLS-1$
      record.setSourceClassName(sourceClass);
      record.setSourceMethodName(sourceMethod);
      record.setThrown(thrown);

      publish(record);
    }
  }

  /**
   * Check if a given log level will actually be logged.
   * <p>
   * This method checks whether an incoming log level would be applied by the
   * Logger object or not, i.e. whether a log message using the given level
   * would actually be logged.
   * 
   * @param testLevel
   *          test level
   * @return <code>true</code> if the {@link #level} set compares greater than
   *         or equal to the <code>testLevel</code>
   */
  public boolean isLoggable(Level testLevel) {
    // The logger level must compare greater than or equal to the tested level, so Level's ordering
    // decides the meaning. The field default is OFF, but both constructors overwrite it.
    return (this.level.compareTo(testLevel)) >= 0;
  }

  /**
   * Add a Handler to the Logger.
   * <p>
   * Note that a handler can only be added once to every logger. If handlers are
   * added again and again, they are recognized as being present and a new
   * addition is ignored.
   * 
   * @param handler
   *          the additional handler
   */
  public synchronized void addHandler(
      Handler handler) {
    // This uses equals through ArrayList.contains, so the same handler is attached at most once.
    if (!handlerList.contains(handler)) {
      handlerList.add(handler);
    }
  }

  /**
   * Remove a Handler from this Logger's list of active Handlers.
   * 
   * @param handler
   *          the Handler instance to remove
   */
  public synchronized void removeHandler(
      Handler handler) {
    handlerList.remove(handler);
  }

  /**
   * Remove all Handlers from this Logger's list of active Handlers.
   */
  public synchronized void removeAllHandlers() {
    handlerList.clear();
  }

  /**
   * Return the list of Handlers currently associated with this logger.
   * 
   * @return array containing all Handler instances registered for a Logger.
   */
  public synchronized Handler[] getHandlers() {
    // The copy is made under this logger's lock and is safe to iterate while handlers are added or
    // removed.
    Handler[] handlers = new Handler[handlerList.size()];
    for (int i = 0; i < handlerList.size(); i++) {
      handlers[i] = (Handler) handlerList.get(i);
    }
    return handlers;
  }

  /**
   * Get a LogRecord object with timestamp, logger name and thread name set.
   * The source class name is not set.
   * 
   * @param level
   *          the Level for which the LogRecord is to be constructed
   * @param msg
   *          the message for which the LogRecord is to be constructed
   * 
   * @return the constructed LogRecord
   */
  private LogRecordImpl getLogRecord(Level level,
      String msg) {

    LogRecordImpl rec = new LogRecordImpl(level, msg);
    // The timestamp is taken inside the GATEKEEPER block by every caller, so records reach
    // handlers in timestamp order.
    rec.setMillis(System.currentTimeMillis());
    rec.setLoggerName(this.name);
    rec.setThreadName(Thread.currentThread().getName());

    return rec;
  }

  /**
   * Publish a LogRecord in GATEKEEPER controlled context.
   * <p>
   * The <code>LogRecord</code> object is passed to every handler attached to
   * this logger.
   * 
   * @param logRecord
   *          the LogRecord to publish
   */
  private void publish(LogRecord logRecord) {
    // The handlers are copied under this logger's own lock that addHandler and removeHandler use,
    // so a concurrent change cannot disturb this loop.
    Handler[] handlers = getHandlers();
    for (int i = 0; i < handlers.length; i++) {
      handlers[i].publish(logRecord);
    }
  }

  /**
   * Get the name of the logger.
   * 
   * @return logger name
   */
  public String getLoggerName() {
    return getName();
  }

  /**
   * Get the level of this logger.
   * 
   * @return logging level
   */
  public Level getLoggerLevel() {
    return getLevel();
  }

  /**
   * Set the logging level for this logger.
   * 
   * @see #setLevel(Level)
   * @see LogManagerImpl
   * @see Level
   * 
   * @param level
   *          logging level to be set
   */
  public void setLoggerLevel(Level level) {
    setLevel(level);
  }
}
