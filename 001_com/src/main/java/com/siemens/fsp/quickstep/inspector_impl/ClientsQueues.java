package com.siemens.fsp.quickstep.inspector_impl;

import com.siemens.fsp.quickstep.kernel.EmptyQueueException;
import com.siemens.fsp.quickstep.kernel.FullQueueException;
import com.siemens.fsp.quickstep.kernel.Queue;

import java.util.Hashtable;

/** A table of queues of results, indexed by client ID. */
public class ClientsQueues {

  private final Hashtable queues;


  /** Constructs a clients queue.
    *
    */
  ClientsQueues() {
     queues = new Hashtable();
  }


  /** Retrieves the client's queue: creates a new queue if not existing.
    *
    * @param  key the client's ID.
    *
    * @return the client's queue.
    */
  synchronized Queue get(String key) {
        Queue queue = (Queue)queues.get(key);
        if (queue==null) {
            queue = new FIFOQueue();
            queues.put(key, queue);
            notifyAll();
        }
        return queue;
  }




  /** Adds the result to the client's queue. The result is placed at the end
    * of this client's queue if it is not already full.
    *
    * @param  key the client's ID.
    *
    * @param  result the result (Java Object).
    *
    * @throws InterruptedException if the current thread is interrupted while waiting.
    */
  void add(String key, Object result) throws InterruptedException {
      try {
          add(key, result, -1);
      } catch (FullQueueException exc) {
          throw new UnsupportedOperationException(exc.getMessage());
      }
  }




  /** Adds the result to the client's queue. The result is placed at the end
    * of this client's queue if it is not already full.
    *
    * @param  key the client's ID.
    *
    * @param  result the result (Java Object).
    *
    * @param  delay in milliseconds how long the current thread is waiting
    *              for free space in the that queue; <code>-1</code> means
    *              infinity, <code>0</code> or less means not to wait.
    *
    * @throws FullQueueException when there is not enough space in this
    *              queue for the whole <code>result</code> before the
    *              specified timeout <code>delay</code> is expired.
    *
    * @throws InterruptedException if the current thread is interrupted while waiting.
    */
  void add(String key, Object result, long delay) throws FullQueueException, InterruptedException {
      get(key).add(result, delay);
  }




  /** Removes and returns the oldest result of the client's queue. Before
    * removing and returning a result, this call blocks until any result is
    * present. Conceptually, a result is made present when it is added to
    * the client's queue. Then the oldest result is removed and returned.

    * @return the oldest result (Java Object)
    * @throws InterruptedException if the current thread is interrupted while waiting.
    */
  Object remove(String key) throws InterruptedException {
      try {
          return remove(key, -1);
      } catch (EmptyQueueException exc) {
          throw new UnsupportedOperationException(exc.getMessage());
      }
  }




  /** Removes and returns the oldest result of this queue. If the queue is
    * empty, stays blocked up to <code>delay</code> milliseconds, that is
    * until any result is present. Conceptually, a result is made present
    * when it is added to this queue. Then the oldest result is removed and
    * returned.
    *
    * @param delay in milliseconds how long the current thread is waiting
    *              for an result; <code>-1</code> means infinity,
    *              <code>0</code> or less means not to wait.
    *
    * @return the oldest result.
    *
    * @throws EmptyQueueException when this queue is empty after the specified
    *              timeout <code>delay</code> is expired.
    *
    * @throws InterruptedException if the current thread is interrupted while waiting.
    */
   Object remove(String key, long delay) throws EmptyQueueException, InterruptedException {

       if (!queues.containsKey(key)) {
           // add and get create the client's queue under this monitor and notify its waiters.
           synchronized (this) {
               if (delay == -1) { while (!queues.containsKey(key)) { wait(); } }
               else
               if (delay > 0 && !queues.containsKey(key)) { wait(delay); }
           }

           if (!queues.containsKey(key)) {
               throw new EmptyQueueException();
           }
       }

       Queue queue = (Queue)queues.get(key);
       return queue.remove(delay);
   }






  /** Tests whether this queue is empty or not.
    *
    * @return <code>true</code> if this queue does not contain any result;
    *         <code>false</code> otherwise.
    */
  boolean isEmpty(String key) {
      Queue queue = (Queue)queues.get(key);
      return (queue==null) ? true : queue.isEmpty();
  }
}
