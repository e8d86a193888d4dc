package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.LoggingException;

import java.text.MessageFormat;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects records in a bounded list and a background thread forwards them to the target handler.
 */
public final class BufferingHandler extends Handler implements Runnable {

    // local constants for configuration
    private static final String PROPERTY_SIZE = ".size";
    private static final String PROPERTY_TARGET_HANDLER = ".targethandler";
    private static final String PROPERTY_LOOSE_RECORDS = ".looserecords";

    // error message template for wrong parameter values
    private static final String LOG_CFG_FAILURE_TEMPLATE_STRING = "Logging configuration failure - illegal argument: key: {0}{1}, value: {2}";

    // initial value (maximal size of the buffer, which
    // accepts log records)
    private static final int MAX_SIZE_INIT = 100;
    // target handler to which log records will be sent
    private Handler targetHandler;
    // internal list, which stores log records in order to send them later
    private List buffer;
    // internalmax maximal size of the buffer, which accepts log records
    private int maxSize = MAX_SIZE_INIT;
    // defines the bahaviour, if a log record has to be lost, because the buffer already contains maxSize records
    private boolean looseRecords = true;
    // number of log records, which have been lost, because the buffer already contains maxSize records
    private int lostRecords = 0;
    // remembers the last log record, which couldn't be buffered, because the buffer exeeded maxSize
    private LogRecordImpl lastLostRecord = null;
    // Reference to the thread for delivering buffered log records
    private Thread thread = null;
    // controlls the running state of the thread for delivering buffered log records
    private boolean running = false;

    /**
     * Configuration failures are not thrown; they are passed to Initializer and the handler is
     * still built, with defaults for later keys. Without a configuration the buffer stays null and
     * no thread starts.
     */
    public BufferingHandler() {
        Configuration config = LoggingImpl.getConfiguration();
        try {
            if (config == null) {
                throw new LoggingException("Logging configuration failur - configurator not found: in default constructor of BufferingHandler", LoggingException.HANDLER_FAILURE, null);
            }

            String handlerName = config.getParameter("quickstep_logging.handler_key");

            if (handlerName != null) {
                readPropertySize(config, handlerName);
                readTargetHandler(config, handlerName);
                readLooseRecords(config, handlerName);
            }
            this.buffer = new LinkedList();
            // The thread starts within the constructor, so run may begin before the caller has
            // finished setting up.
            this.thread = new Thread(this, toString());
            thread.start();
        }
        catch (LoggingException le) {
            Initializer.setException(le);
        }
    }

    /**
     * sets the field maxSize to the value of the configuration
     * setting "{handler name}.size" 
     * @param config
     * @param handlerName
     * @throws LoggingException
     */
    private void readPropertySize(Configuration config, String handlerName) throws LoggingException {
        String propertyValue = config.getParameter(new StringBuffer().append(handlerName).append(PROPERTY_SIZE).toString());
        if (propertyValue != null) {
            try {
                this.maxSize = Integer.parseInt(propertyValue);
            }
            catch (NumberFormatException nfe) {
                throw new LoggingException(new StringBuffer("Logging configuration failure - illegal argument: key: ").append(handlerName).append(PROPERTY_SIZE).append(", value: ").append(propertyValue).toString(), LoggingException.HANDLER_FAILURE, nfe);
            }
            // Zero or negative sizes are rejected, as in the other constructor.
            if (this.maxSize <= 0) {
                throw new LoggingException(MessageFormat.format(LOG_CFG_FAILURE_TEMPLATE_STRING, new Object[]{handlerName, PROPERTY_SIZE, propertyValue}), LoggingException.HANDLER_FAILURE, null);
            }
        }
    }

    private void readTargetHandler(Configuration config, String handlerName) throws LoggingException {
        String propertyValue = config.getParameter(new StringBuffer().append(handlerName).append(PROPERTY_TARGET_HANDLER).toString());
        if (propertyValue != null) {
            // The name must resolve to an already known handler, otherwise configuration fails.
            this.targetHandler = LoggingImpl.getLogManagerImpl().getHandler(propertyValue);
            if (this.targetHandler == null) {
                throw new LoggingException(MessageFormat.format(LOG_CFG_FAILURE_TEMPLATE_STRING, new Object[]{handlerName, PROPERTY_TARGET_HANDLER, propertyValue}), LoggingException.HANDLER_FAILURE, null);
            }
        }
    }

    private void readLooseRecords(Configuration config, String handlerName) throws LoggingException {
        String propertyValue = config.getParameter(new StringBuffer().append(handlerName).append(PROPERTY_LOOSE_RECORDS).toString());
        if (propertyValue != null) {
            // Only "true" or "false", case ignored, are accepted.
            if (propertyValue.equalsIgnoreCase("true")) {
                this.looseRecords = true;
            }
            else if (propertyValue.equalsIgnoreCase("false")) {
                this.looseRecords = false;
            }
            else {
                throw new LoggingException(MessageFormat.format(LOG_CFG_FAILURE_TEMPLATE_STRING, new Object[]{handlerName, PROPERTY_LOOSE_RECORDS, propertyValue}), LoggingException.HANDLER_FAILURE, null);
            }
        }
    }

    /**
     * Constructor for the BufferingHandler.
     *
     * @param size Buffer size (number of entries to accumulate)
     *             must be not less than 1.
     *             Throws an IllegalArgumentException.
     * @param target The target handler for publishing output
     */
    public BufferingHandler(int size, Handler target) {
        if (size <= 0) {
            throw new IllegalArgumentException("BufferingHandler::BufferingHandler(int, Handler); size <= 0");
        }
        this.buffer = new LinkedList();
        this.targetHandler = target;
        this.maxSize = size;
        this.thread = new Thread(this, toString());
        thread.start();
    }

    /* Method, which receives log records and places them in a internal list.
     * If the number of log recors in the internal list receeds a maximum, then
     * either an additional log message is inserted to point out the gap of
     * log records (looseRecords == true) or the rceived log records are sent to
     * a target handler. (looseRecords == false)
     * 
     * (non-Javadoc)
     * @see com.siemens.fsp.quickstep.logging.Handler#publish(com.siemens.fsp.quickstep.logging.LogRecord)
     */
    public synchronized void publish(LogRecord record) {
        LogRecordImpl lostMessage = null;
        // Before the new record, a gap marker is inserted: the lost record itself when only one
        // was lost, or a WARN "Lost n log messages" otherwise. The marker can push the size to
        // maxSize + 1.
        if (this.buffer.size() < this.maxSize) {
            if (lostRecords > 0) {
                if (lostRecords == 1) {
                    lostMessage = this.lastLostRecord;
                }
                else {
                    lostMessage = new LogRecordImpl(Level.WARN, new StringBuffer("Lost ").append(lostRecords).append(" log messages").toString());
                    lostMessage.setSourceClassName(getClass().getName());
                    lostMessage.setSourceMethodName("publish");
                }
                buffer.add(lostMessage);
                this.lostRecords = 0;
            }
            buffer.add(record);
        }
        else {
            if (looseRecords) {
                this.lostRecords++;
                // The cast fails for any record that is not a LogRecordImpl.
                this.lastLostRecord = (LogRecordImpl) record;
            }
            else {
                // With no target handler the warning is skipped and records stay buffered.
                lostMessage = new LogRecordImpl(Level.WARN, "Slowing down Application, because of logging");
                lostMessage.setSourceClassName(getClass().getName());
                lostMessage.setSourceMethodName("publish");
                if (targetHandler != null) {
                    targetHandler.publish(lostMessage);
                }
                // Drains the buffer synchronously on the caller's thread, which slows the logging
                // application but loses nothing.
                flush();
                buffer.add(record);
            }
        }
        // Wakes the delivery thread so it forwards the new record.
        notifyAll();
    }

    /**
     *Flush any buffered messages.
     */
    public synchronized void flush() {
        LogRecordImpl rec = null;
        // With no target handler records stay buffered and flush only returns.
        if (this.targetHandler != null) {
            while (this.buffer.size() > 0) {
                rec = (LogRecordImpl) this.buffer.remove(0);
                this.targetHandler.publish(rec);
            }
        }

        if (this.targetHandler != null) {
            this.targetHandler.flush();
        }
    }

    /**
     * sets running = false
     * The method returns directly. To terminate the delivery of all buffered
     * log records, ensure yourself, that the parent thread waits for the 
     * end of the thread, which delivers the buffered log records. 
     */
    public synchronized void close() {
        // The thread goes on until the buffer is empty and then ends; close itself does not wait
        // for that.
        this.running = false;
        notifyAll();
    }

    synchronized void publishBuffer() {
        LogRecord rec = null;
        while (this.buffer.size() > 0) {
            rec = (LogRecord) this.buffer.remove(0);
            this.targetHandler.publish(rec);
            try {
                // wait(1) releases the lock between records so publish can add more while the
                // buffer is drained.
                wait(1);
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized void run() {
        this.running = true;
        // Keeps running while records remain after close, so none are left undelivered if a target
        // exists. Without a target and with records left, the loop keeps waiting.
        while (this.running || this.buffer.size() > 0) {
            if (this.targetHandler != null) {
                publishBuffer();
            }
            try {
                // Released by publish, close or setTargetHandler.
                if (this.running || this.buffer.size() > 0) {
                    wait();
                }
            }
            catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public synchronized Handler getTargetHandler() {
        return this.targetHandler;
    }

    public synchronized void setTargetHandler(Handler target) {
        this.targetHandler = target;
        // Wakes the thread so records held back without a target are now delivered.
        notifyAll();
    }

    public String toString() {
        return "BufferingHandler";
    }
}
