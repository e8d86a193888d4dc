package com.siemens.fsp.quickstep.logging.buffering;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.Logger;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * This class implements <code>Logger</code>
 * <p>
 * It wraps the real <code>Logger</code> implementation and allows buffering of
 * logging messages, if no real <code>Logger</code> implementation exist.
 * </p>
 */
public final class BufferedLoggerImpl implements Logger {

    // the name of this logger
    private final String name;

    // the real logger implementation wraped by this logger
    private Logger realLogger;

    // the buffer for logging records
    // the BufferedLoggerImpl just stores the list here, the logging records
    // are created by the specific log methods of the Logger interface.
    // handling of logging records is done by the public class BufferedLogImpl
    final List logRecordBuffer;

    /**
     * Constructores of <code>Logger</code>
     */
    BufferedLoggerImpl(String name, List logRecordBuffer) {
        // The instant logger is built with a null name and null buffer; its log methods that
        // buffer would fail while no real logger is set.
        this.name = name;
        this.logRecordBuffer = logRecordBuffer;
        realLogger = null;
    }

    /**
     * Set or change a <code>Logger</code> as wrapped by this
     * BufferedLoggerImpl.
     *
     * @param logger a Logger instance
     */
    void setRealLogger(Logger logger) {
        // Wrapping itself would make buffer call log on itself and print instead of forwarding, so
        // it is refused.
        if (logger == this) {
            throw new IllegalArgumentException();
        }
        realLogger = logger;
    }

    /**
     * Generate a BufferedLogRecord on the given log level with the given message and
     * complete the buffering of the BufferedLogRecord by writing of 
     * the BufferedLogRecord to the buffer
     *
     * @param level The logging level.
     * @param msg The string message.
     */    
    public void log(Level level, String msg) {
        BufferedLogRecord record = getBufferedLogRecord(level, msg);
        buffer(record);
    }

    /**
     * Generate a BufferedLogRecord on the given log level with the given message and
     * thrown and complete the buffering of the BufferedLogRecord by writing of 
     * the BufferedLogRecord to the buffer
     *
     * @param level The logging level.
     * @param msg The string message.
     * @param thrown Throwable associated with log message.
     */
    public void log(Level level, String msg, Throwable thrown) {
        BufferedLogRecord record = getBufferedLogRecord(level, msg);
        record.setThrown(thrown);
        buffer(record);
    }

    /**
     * Generate a BufferedLogRecord on the given log level with the given source class/method and 
     * message and complete the buffering of the BufferedLogRecord by writing
     * of the BufferedLogRecord to the buffer.
     *
     * @param level The logging level.
     * @param sourceClass  name of class that issued the logging request
     * @param sourceMethod name of method that issued the logging request
     * @param msg The string message.
     */       
    public void logp(Level level, String sourceClass,
                           String sourceMethod, String msg) {
        BufferedLogRecord record = getBufferedLogRecord(level, msg);
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        buffer(record);
    }

    /**
     * Generate a BufferedLogRecord on the given log level with the given source class/method, 
     * message and thrown and complete the buffering of the BufferedLogRecord by writing
     * of the BufferedLogRecord to the buffer.
     *
     * @param level The logging level.
     * @param sourceClass  name of class that issued the logging request
     * @param sourceMethod name of method that issued the logging request
     * @param msg The string message.
     * @param thrown Throwable associated with log message.
     */   
    public void logp(Level level, String sourceClass, 
                     String sourceMethod, String msg, Throwable thrown) {
        BufferedLogRecord record = getBufferedLogRecord(level, msg);
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        record.setThrown(thrown);
        buffer(record);
    }
 
    /**
    * Generate a log record and complete the buffering of
    * the BufferedLogRecord by writing
    * of the BufferedLogRecord to the buffer writing
    * a log record indicating that a method has been entered.
    * <p>
    * We generate a log record of level TRACE with a source that includes the
    * "ENTRY" string and the source class/method information 
    * <p>
    * @param  sourceClass name of class that issued the logging request
    * @param  sourceMethod name of the method that has been entered
    */
    public void entering(String sourceClass, String sourceMethod) {
        BufferedLogRecord record = getBufferedLogRecord(Level.TRACE, "ENTRY");
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        buffer(record);
    }

    /**
    * Generate a log record and complete the buffering of
    * the BufferedLogRecord by writing
    * of the BufferedLogRecord to the buffer indicating that a method 
    * has returned.
    * <p>
    * We generate a log record of level TRACE with a source that includes the
    * "RETURN" string and the source class/method information 
    * <p>
    * @param  sourceClass name of class that issued the logging request
    * @param  sourceMethod name of the method that has been entered
    */
    public void exiting(String sourceClass, String sourceMethod) {
        BufferedLogRecord record = getBufferedLogRecord(Level.TRACE, "RETURN");
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        buffer(record);
    }

    /**
    * Generate a log record and complete the buffering of
    * the BufferedLogRecord by writing
    * of the BufferedLogRecord to the buffer indicating that a method 
    * has thrown an exception.
    * <p>
    * We generate a log record of level TRACE with a source that includes the
    * "RETURN" string and the source class/method information. 
    * <p>
    * @param  sourceClass name of class that issued the logging request
    * @param  sourceMethod name of the method that has been entered
    * @param  thrown Throwable associated with log message.
    */
    public void throwing(String sourceClass, String sourceMethod, Throwable thrown) {
        // Marked "RETURN" like exiting; only the attached throwable tells the two apart.
        BufferedLogRecord record = getBufferedLogRecord(Level.TRACE, "RETURN");
        record.setSourceClassName(sourceClass);
        record.setSourceMethodName(sourceMethod);
        record.setThrown(thrown);
        buffer(record);
    }     
     
    /**
     * Check if a message of the given level would actually be logged 
     * by this logger. 
     * <p>
     * @param level The level to check.
     * @return True, if we shall log on this level.
     */
    public boolean isLoggable(Level level) {
        // With no real logger every level counts as loggable, so nothing is filtered before it is
        // buffered.
        if (realLogger == null) {
            return true;
        }
        return realLogger.isLoggable(level);
    }
    
    /**
    * Writes the given LogRecord directly to standard output.
    * <p>
    * @param element The LogRecord to be published.
    */
    public void log(LogRecord element) {
    	
    	// currently we allow only logging messages of level <= WARN
    	if(element.getLevel().compareTo(Level.WARN) <= 0){
    		// Output line example: "*W 09:05:03.007   Foo.bar:  message", with the first letter of
    		// the level and the simple class name.
    		StringBuffer output = new StringBuffer("*");
    		// lastIndexOf gives -1 when there is no dot, so classPos is 0 and the whole name is
    		// used.
    		int classPos = element.getSourceClassName().lastIndexOf(".") +1;
    		// An empty level name would make substring(0, 1) throw.
    		output.append(element.getLevel().toString().substring(0, 1) + " ");
    		appendTime(output, element.getMillis());
    		output.append("   ");
    		output.append(element.getSourceClassName().substring(classPos) + ".");
    		output.append(element.getSourceMethodName() + ":  ");
    		output.append(element.getMessage());
    		Throwable t = element.getThrown();
    		if(t != null){
          		// The stack trace is appended right after the message with no separator in
          		// between.
          		ByteArrayOutputStream os = new ByteArrayOutputStream();
          		PrintWriter pw = new PrintWriter(os);
          		t.printStackTrace(pw);
          		pw.flush();
          		String s = os.toString();
          		output.append(s);
         	}
    		System.out.println(output);
    	}
	}
    
    /**
    * Generate a BufferedLogRecord with the given level and message.
    * <p>
    * The LoggerName, time and thread name are filled in.
    * <p>
    * @param level The logging message level, for example Level.WARN.
    * @param message The logging message.
    * @return BufferedLogRecord 
    */
    private BufferedLogRecord getBufferedLogRecord(Level level, String message) {
        // The time is taken when the record is made, not when it is later flushed, so replayed
        // records keep their original times.
        BufferedLogRecord rec  = new BufferedLogRecord(level, message);
        rec.setMillis(System.currentTimeMillis());
        rec.setLoggerName(this.name);
        rec.setThreadName(Thread.currentThread().getName());
        return rec;
    }    

    /**
     * Complete buffering a log Record.
     * updates the LoggerName and then buffers the BufferedLogRecord,
     * or passes it to the real logger if one is set
     *
     * @param logRecord the BufferedLogRecord
     */
    private void buffer(BufferedLogRecord logRecord) {
        // Sets the same name getBufferedLogRecord already set.
        logRecord.setLoggerName(this.name);
        if (realLogger == null) {
            // Buffered records wait until BufferedLogImpl.flush routes them through getLogger
            // again.
            logRecordBuffer.add(logRecord);
        } else {
            realLogger.log(logRecord);
        }
    }                     
    
    /**
     * appends the time stamp in the format "hh:mm:ss.sss" to the given 
     * string buffer. If java.util.Calendar is not available, then the 
     * time in milli seconds is appended.
     * 
     * @param buf The string buffer, where to append the time to.
     */
    private static void appendTime(StringBuffer buf, long millis) {
        Calendar calendar = java.util.Calendar.getInstance();
        if (calendar == null)
        	buf.append(millis);
        else {
            calendar.setTime(new java.util.Date(millis));
            int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            int milliSecond = calendar.get(Calendar.MILLISECOND);
            
            // Each field is padded to two digits, milliseconds to three; 7 ms becomes "007".
            if (hourOfDay < 10)
            	buf.append('0');
            buf.append(hourOfDay);
            buf.append(":");
            if (minute < 10)
            	buf.append('0');
            buf.append(minute);
            buf.append(":");
            if (second < 10)
            	buf.append('0');
            buf.append(second);
            buf.append(".");
            
            if (milliSecond < 100) buf.append('0');
            if (milliSecond < 10)  buf.append('0');
            buf.append(milliSecond);
        }
    }      

}
