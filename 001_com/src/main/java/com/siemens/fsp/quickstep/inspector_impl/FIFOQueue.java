package com.siemens.fsp.quickstep.inspector_impl;

import com.siemens.fsp.quickstep.kernel.EmptyQueueException;
import com.siemens.fsp.quickstep.kernel.FullQueueException;
import com.siemens.fsp.quickstep.kernel.Queue;

/** A queue of results that can be safely manipulated by several threads
  * without external synchronization.
  */
final class FIFOQueue extends Queue {


  /** Holds the queue for result storage. */


  private Object[] queue;


  /** Points to the next result to be removed. */
  private int removeIndex;


  /** Points to the next slot to be filled. */
  private int addIndex;

  /**
   * Capacities are always this times a power of two: 8, 16, 32, and so on.
   */
  private static final int MIN_LENGTH = 8;

  /** Constructs an empty queue.
    *
    */
  FIFOQueue() {

    // The array is null until clear() runs. trim() allocates it, and adjust() reads no old slots
    // while size is 0.
    clear();
  }




  /** Clear the queue, trims its length to the minimum
    *
    */
  public synchronized void clear() {

      // size is declared in Queue.
      addIndex = removeIndex = size = 0;

      trim();
  }




  /** adjust internal structure.
    *
    * @param newlength the new length of the queue.
    *
    */
  private void adjust(int newlength) {

      // Unrolls the ring so the oldest result lands at index 0. addIndex ends at size, the next
      // free slot. Example: length 8, removeIndex 5, size 8 copies slots 5,6,7,0..4 into 0..7,
      // leaving addIndex 8 and removeIndex 0.
      Object[] newqueue = new Object[newlength];

      for (addIndex = 0 ; addIndex < size; addIndex++) {

          newqueue[addIndex] = queue[removeIndex];

          if (++removeIndex == queue.length) {

              removeIndex = 0;
          }
      }

      removeIndex = 0;

      queue = newqueue;
  }




  /** Trims the length of the queue to the minimum possible.
    * Corresponds to MIN_LENGTH times a power of two that's strictly
    * greater than the current size of the queue.
    *
    */
  public synchronized void trim() {

      int newlength = MIN_LENGTH;

      // The new length is strictly greater than size, so at least one slot stays free. Example:
      // size 7 gives 8, and size 8 gives 16.
      while (size >= newlength) { newlength *= 2; }

      adjust(newlength);
  }




  /** Adds the given result at the end of this queue. The queue grows
    * when it becomes full.
    *
    * @param  result the result (Java Object).
    *
    * @param  delay ignored - the queue cannot be already full
    *
    * @throws FullQueueException never thrown by this queue.
    */
  public synchronized void add(Object result, long delay) throws FullQueueException {

      // Never blocks, because the array is doubled as soon as it fills.
      queue[addIndex] = result;

      if (++addIndex == queue.length) { addIndex = 0; }

      // Wakes one waiting remover. It only runs after this method releases the lock, so it sees
      // the incremented size.
      this.notify();

      size++;

      // After an add, equal indices mean size equals the length. Doubling restores a free slot, so
      // equal indices otherwise mean empty. Example: 8 results in 8 slots grow to 16 slots.
      if (removeIndex == addIndex) {

          adjust(queue.length * 2);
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
   public synchronized Object remove(long delay) throws EmptyQueueException, InterruptedException {


      // Waits at most once. If the queue is still empty on waking, EmptyQueueException is thrown,
      // even when delay is -1.
      if (size == 0) {

          if (delay == -1) { wait(); }
          else
          if (delay > 0) { wait(delay); }

          if (size == 0) {

              throw new EmptyQueueException();
          }
      }

      Object result = queue[removeIndex];

      // Clears the slot so the queue no longer holds a reference to the removed result.
      queue[removeIndex] = null;

      if (++removeIndex == queue.length) { removeIndex = 0; }

      size--;

      return result;
   }


    /** Tells the contents of this queue for debugging purpose. The contents
      * is iterated from the beginning.
      *
      * @return the string representation of this queue.
      */
    public synchronized String toString() {

        StringBuffer result = new StringBuffer();

        // Walks local copies of size and index, so the queue state is left unchanged.
        int s = size;
        int i = removeIndex;

        result.append("[");

        while (s > 0) {

            result.append(queue[i]);

            s--; i++;

            if (i == queue.length) { i = 0; }

            if (s > 0) { result.append(", "); }
        }

        result.append("]");

        return result.toString();
    }
}
