/*
 * Buffers log records in a fixed-size ring in memory and forwards them to a target Handler.
 * Forwarding happens when push is called, or when publish sees a record that passes the push-level
 * test. The no-argument constructor reads the size, target and push level from the Configuration
 * held by LoggingImpl, under keys formed from a handler name plus a suffix; the other constructor
 * takes them directly. All public methods except toString synchronize on the handler, so adding,
 * draining and swapping the target do not interleave.
 */
package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LogRecord;
import com.siemens.fsp.quickstep.logging.LoggingException;

import java.text.MessageFormat;

public class MemoryHandler extends com.siemens.fsp.quickstep.logging.Handler
{
    /**
     * MessageFormat pattern where {0} receives the full configuration key and {1} the rejected
     * value.
     */
    protected static final String LOG_CFG_FAILURE_TEMPLATE_STRING =
      "Logging configuration failure - illegal argument: key: {0}, value: {1}";

    private static final String PROPERTY_SIZE = ".size";
    private static final String PROPERTY_TARGETHANDLER = ".targethandler";
    private static final String PROPERTY_PUSHLEVEL = ".pushlevel";

    private static final int DEFAULT_BUFFERSIZE = 10;

    //----------------------------------------------------------------------

    private static final class LogRecordList
    {
        private LogRecord logRecord;
        private LogRecordList next;
        
        LogRecordList(LogRecordList next)
        { this.next = next; }
    }


    /**
     * Ring of LogRecordList nodes that holds at most size records, and once full each add
     * overwrites the oldest; addPos is the next slot to fill and removePos the oldest unread slot,
     * or null when empty.
     */
    private static final class CircularBuffer
    {
        private LogRecordList addPos = new LogRecordList(null);
        private LogRecordList removePos;

        CircularBuffer(int size)
        {
            LogRecordList pos = this.addPos;
            
            // Builds size-1 more nodes, each pointing back toward the first, then closes the ring
            // by linking the first node to the last one built; with size 1 the single node points
            // to itself.
            for (int i=1; i<size; i++) 
            { pos = new LogRecordList(pos); }            
            
            this.addPos.next = pos;        
        }
        
        private void add(LogRecord logRec)
        {
            this.addPos.logRecord = logRec;            
            
            // removePos equal to addPos means every slot holds an unread record, so the oldest is
            // being overwritten and the read position moves on. Example with size 2: after r1 and
            // r2, adding r3 replaces r1, and the next remove returns r2, then r3.
            if (removePos == null) this.removePos = this.addPos;
            else if (this.removePos == this.addPos) 
            { this.removePos = this.removePos.next; }
            
            this.addPos = this.addPos.next;            
        }

        private LogRecord remove()
        {
            if (this.removePos == null) return null;        
            else
            {
                LogRecord logRec = this.removePos.logRecord;
                // Clearing the slot drops the buffer's reference to the record being handed out.
                this.removePos.logRecord = null;
                
                // The next node being the write position means this was the last unread record, so
                // the buffer becomes empty.
                if (this.removePos.next == this.addPos) this.removePos = null;
                else this.removePos = this.removePos.next;
                
                return logRec;
            }
        }            

        private boolean isEmpty()
        { return (this.removePos == null) ?  true : false; }    
    }

    //----------------------------------------------------------------------

    private static final Handler DEFAULT_TARGETHANDLER = null;

    private static final Level DEFAULT_PUSHLEVEL = Level.OFF;

    private CircularBuffer buffer;
    private Handler targetHandler;
    private Level pushLevel;

    public MemoryHandler()
    {          
        int size = DEFAULT_BUFFERSIZE;
        Handler tHnd = DEFAULT_TARGETHANDLER;
        Level push = DEFAULT_PUSHLEVEL;
        
        Configuration config = LoggingImpl.getConfiguration();
        
        // Configuration failures are not thrown from this constructor; they go to
        // Initializer.setException, and the three fields are then left unassigned.
        try
        {
            if (config != null)
            {
                // The handler name read here is the prefix for the .size, .targethandler and
                // .pushlevel keys; without it the defaults stay in force: 10 slots, no target and
                // push level OFF.
                String handlerName = config.getParameter("quickstep_logging.handler_key");
                if (handlerName != null)
                {
                    size = readPropertySize(config, handlerName);
                    tHnd = readTargetHandler(config, handlerName);
                    push = readPushlevel(config, handlerName);
                }
            }
            else throw new LoggingException("Logging configuration failur - " +
                                            "configurator not found: in " +
                                            "default constructor of MemoryHandler",
                                            LoggingException.HANDLER_FAILURE, null);

            this.buffer = new CircularBuffer(size);
            this.targetHandler = tHnd;
            this.pushLevel = push;            
        }
        catch(LoggingException le)
        { Initializer.setException(le); }
    }
    
    
    private int readPropertySize(Configuration config, String handlerName)
        throws LoggingException
    {    
        int size = DEFAULT_BUFFERSIZE;        
        
        String pValue =
            config.getParameter(handlerName + PROPERTY_SIZE);
                
        if (pValue != null)
        {
            try
            { size = Integer.parseInt(pValue); }
            catch (NumberFormatException nfe)
            { 
                throw new LoggingException(MessageFormat.format(
                                           LOG_CFG_FAILURE_TEMPLATE_STRING,       
                                           new Object[] {handlerName + PROPERTY_SIZE, pValue}),
                                           LoggingException.HANDLER_FAILURE, nfe);
            }
            
            // Values that parse but are zero or negative, such as "0" or "-5", are rejected like
            // unparsable ones, since the ring needs at least one slot.
            if (size <= 0) 
            { throw new LoggingException(MessageFormat.format(
                                         LOG_CFG_FAILURE_TEMPLATE_STRING,       
                                         new Object[] {handlerName + PROPERTY_SIZE, pValue}),
                                         LoggingException.HANDLER_FAILURE, null); }
        }

        return size;
    }
    
    
    private Handler readTargetHandler(Configuration config, String handlerName)
        throws LoggingException
    {
        Handler tHnd = DEFAULT_TARGETHANDLER;
        
        String pValue =
            config.getParameter(handlerName + PROPERTY_TARGETHANDLER);
                
        if (pValue != null)
        {
            // The target is looked up by name among handlers already registered with the log
            // manager, so it must be registered before this handler is built; an unknown name is a
            // configuration failure.
            tHnd = LoggingImpl.getLogManagerImpl().getHandler(pValue);
            
            if (tHnd == null) 
            { throw new LoggingException(MessageFormat.format(
                                         LOG_CFG_FAILURE_TEMPLATE_STRING,       
                                         new Object[] {handlerName + PROPERTY_TARGETHANDLER, pValue}),
                                         LoggingException.HANDLER_FAILURE, null); }
        } 

        return tHnd;
    }
    
    
    private Level readPushlevel(Configuration config, String handlerName)
        throws LoggingException
    {        
        Level push = DEFAULT_PUSHLEVEL;
                
        String pValue =
            config.getParameter(handlerName + PROPERTY_PUSHLEVEL);
                
        if (pValue != null)
        {
            // A null result from Level.valueOf is treated as an unrecognized level name.
            push = Level.valueOf(pValue);
            
            if (push == null) 
            { throw new LoggingException(MessageFormat.format(
                                         LOG_CFG_FAILURE_TEMPLATE_STRING,       
                                         new Object[] {handlerName + PROPERTY_PUSHLEVEL, pValue}),
                                         LoggingException.HANDLER_FAILURE, null); }
        } 
        
        return push;
    }
    

    public MemoryHandler(int size,
                         Handler target,
                         Level pushLevel)
    {
        // Only the size is checked; a null target is accepted, in which case records stay buffered
        // and are overwritten until a target is set.
        if (size <= 0) throw new IllegalArgumentException("MemoryHandler::MemoryHandler(int, Handler, Level); size <= 0");
        
        this.buffer = new CircularBuffer(size);
        this.targetHandler = target;
        this.pushLevel = pushLevel;
    }

    public synchronized void publish(LogRecord logRecord)
    {
        this.buffer.add(logRecord);
        // The record is buffered first, so it is included in the drain it triggers; a drain
        // happens when pushLevel.compareTo of the record's level is zero or positive.
        if (this.pushLevel.compareTo(logRecord.getLevel()) >= 0) push();
    }

    public synchronized void push()
    {
        // Without a target nothing is removed, so the ring keeps only the newest records;
        // otherwise every buffered record is published, oldest first, until the ring is empty.
        if (this.targetHandler != null)
            while (!this.buffer.isEmpty())
                this.targetHandler.publish(this.buffer.remove());
    }

    public synchronized void flush()
    { if (this.targetHandler != null) this.targetHandler.flush(); }

    /**
     * Closes only the target; records still in the buffer are not pushed first.
     */
    public synchronized void close()
    { if (this.targetHandler != null) this.targetHandler.close(); }

    public synchronized Handler getTargetHandler()
    { return this.targetHandler; }

    public synchronized void setTargetHandler(Handler target)
    { this.targetHandler = target; }

    public synchronized Level getPushLevel()
    { return this.pushLevel; }

    public synchronized void setPushLevel(Level pushLevel)
    { this.pushLevel = pushLevel; }

    public String toString()
    { return "MemoryHandler"; }
}
