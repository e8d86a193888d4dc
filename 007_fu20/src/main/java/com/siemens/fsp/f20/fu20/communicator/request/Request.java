package com.siemens.fsp.f20.fu20.communicator.request;

import com.siemens.fsp.f20.fu20.communicator.exceptions.RequestException;

/**
 * The state values run INITIALIZED (0), RUNNING (1), FINISHED (2). Use execute() for asynchronous
 * work with listeners, and executeSync() to block until the request ends or throws.
 */
public interface Request {

   /**
    * Gets the actual progress
    * 
    * @return actual progress
    */
   int progress();

   /**
    * adds a Progress listener
    * 
    * @param receiveListener
    */
   void addReceiveListener(ReceiveListener receiveListener);

   /**
    * adds a finish lister
    * 
    * @param finishListener
    */
   void addFinishListener(FinishListener finishListener);

   /**
    * starts the request asynchronous
    */
   void execute();

   /**
    * cancels the request
    */
   void cancel(RequestException e);

   /**
    * @return the state of the request (initialisized, running or finished)
    */
   int getRequestState();

   /**
    * executes request syncronous
    * 
    * @throws RequestException
    *            if the request didn't finish successful
    */
   void executeSync() throws RequestException;

   /**
    * @return the correspondent data for the request (i.e. a receive Request
    *         will return a String or a stream) after it has finished
    */
   Object getResult();

   /**
    * sets the inactivity timeout for the request. If no data could be
    * transferred/received for this time an interrupt will be thrown and the
    * request cancelled.
    * 
    * @param milliseconds
    *           until an interrupt will be thrown
    */
   void setInactivityTimeout(int milliseconds);

   /**
    * used to notify the FU20Session when a request is finished.
    */
   void endRequest(boolean finished);

   /**
    * request is not started
    */
   static final int INITIALIZED = 0;
   /**
    * request is running
    */
   static final int RUNNING = 1;
   /**
    * request finished
    */
   static final int FINISHED = 2;
}
