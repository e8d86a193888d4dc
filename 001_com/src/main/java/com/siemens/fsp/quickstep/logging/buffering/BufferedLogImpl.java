/*
 * Keeps one shared instance that hands out named loggers, each writing records into a common
 * synchronized buffer until a real target is attached. setRealLoggers asks the inherited getLogger
 * for each known name and wires that logger in; if it is still a buffering logger, the printing
 * instantLogger is wired in instead. flush drains the buffer and replays each record through
 * getLogger, chosen by the record's logger name.
 */
package com.siemens.fsp.quickstep.logging.buffering;

import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BufferedLogImpl extends Logging {

  /**
   * Maps logger name to its BufferedLoggerImpl; each method that touches it holds this object's
   * lock.
   */
  private final Map loggerMap;
  /**
   * Has no name and no buffer, and its log(LogRecord) prints records of level WARN or lower to
   * standard output.
   */
  private final BufferedLoggerImpl instantLogger;
  private final List logRecordBuffer;
  private static BufferedLogImpl bufferingImpl = null;

  private BufferedLogImpl() {
      loggerMap = new HashMap();
      // Synchronized because loggers append to it from any thread without holding this object's
      // lock.
      logRecordBuffer = Collections.synchronizedList(new ArrayList());
      instantLogger = new BufferedLoggerImpl(null, null);
  }

  public static synchronized BufferedLogImpl getSingelton() {
      if (bufferingImpl == null) {
          bufferingImpl = new BufferedLogImpl();
      }

      return bufferingImpl;
  }


  public Class[] dependsOn() {
     Class[] retval = {  };
     return retval;
  }
  public void initQuicklet() {}
  public void startQuicklet() {}
  public void stopQuicklet() {}
  public synchronized void destroyQuicklet() {}

  /**
   * Repeated names return the same logger, so all records of one name go through one instance.
   */
  protected synchronized Logger doGetLogger(String name) {
      BufferedLoggerImpl logger = (BufferedLoggerImpl)loggerMap.get(name);
      if (logger == null) {
          logger = new BufferedLoggerImpl(name, logRecordBuffer);
          loggerMap.put(name, logger);
      }
      return logger;
  }

  public synchronized void setRealLoggers() {
      Iterator iter = loggerMap.keySet().iterator();
      while (iter.hasNext()) {
          String loggerName = (String)iter.next();
          BufferedLoggerImpl bufferingLogger = (BufferedLoggerImpl)loggerMap.get(loggerName);
          Logger realLogger = getLogger(loggerName);
          // Targeting a buffering logger would only re-buffer records, so the printing
          // instantLogger is used instead.
          if (realLogger instanceof BufferedLoggerImpl) {
              bufferingLogger.setRealLogger(this.instantLogger);
          } else {
              bufferingLogger.setRealLogger(realLogger);
          }
      }
  }

  /**
   * Iterating a synchronized list needs its own lock for safety; the records are taken out under
   * that lock and replayed afterwards, so appends from other loggers may run during the loop.
   */
  public synchronized void flush() {
      List records;
      synchronized (logRecordBuffer) {
          records = new ArrayList(logRecordBuffer);
          logRecordBuffer.clear();
      }
      Iterator iter =   records.iterator();
      while (iter.hasNext()){
          LogRecord logRecord = (LogRecord)iter.next();
          Logger logger = getLogger(logRecord.getLoggerName());
          logger.log(logRecord);
      }
      // A record added during iteration stays in the buffer until the next flush.
  }

  public synchronized void reset(){
     // Only the map is cleared; buffered records stay for flush, and loggers already handed out
     // keep the shared buffer.
     loggerMap.clear();
  }

}
