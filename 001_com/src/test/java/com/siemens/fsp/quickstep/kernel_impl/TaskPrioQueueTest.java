/*
 * Checks that removers waiting without a time limit (-1) on TaskPrioQueue, FIFOQueue and
 * MessageSlot are each woken for an entry, and that a woken reader finding nothing waits again.
 * Each test starts two daemon threads and polls until both are in WAITING. It then adds entries,
 * joins with a time limit, and compares what the threads collected; an exception a thread catches
 * is collected too.
 */
package com.siemens.fsp.quickstep.kernel_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.siemens.fsp.quickstep.kernel.Queue;

import org.junit.jupiter.api.Test;

/** Scheduler threads wait on the task queue without a time limit. */
class TaskPrioQueueTest
{
    @Test
    void twoWaitingRemoversEachGetOneOfTwoEntries() throws Exception
    {
        TaskPrioQueue queue = new TaskPrioQueue();
        Runnable a = () -> { };
        Runnable b = () -> { };
        // Synchronized because both removers append to it concurrently.
        List got = Collections.synchronizedList(new ArrayList());
        Thread[] removers = new Thread[2];
        for (int i = 0; i < removers.length; i++)
        {
            removers[i] = new Thread(() -> {
                try
                {
                    got.add(queue.remove(-1));
                }
                catch (Exception e)
                {
                    got.add(e);
                }
            });
            removers[i].setDaemon(true);
            removers[i].start();
        }
        for (Thread remover : removers)
        {
            // Adding only after both wait tests the waking, not a remover that finds an entry
            // already there.
            while (remover.getState() != Thread.State.WAITING)
            {
                Thread.sleep(5);
            }
        }
        // both entries arrive before either remover can run
        synchronized (queue)
        {
            // If only one remover were woken, the other keeps waiting, its join gives up after
            // 2000 ms, and got holds one entry, so the set differs from {a, b}.
            queue.add(a, 0);
            queue.add(b, 0);
        }
        for (Thread remover : removers)
        {
            remover.join(2000);
        }
        // The HashSet comparison ignores which remover got which entry.
        assertEquals(Set.of(a, b), new HashSet(got));
    }

    /** Starts two removers that wait without a time limit and returns once both wait. */
    private static Thread[] waitingRemovers(Queue queue, List got) throws InterruptedException
    {
        Thread[] removers = new Thread[2];
        for (int i = 0; i < removers.length; i++)
        {
            removers[i] = new Thread(() -> {
                try
                {
                    got.add(queue.remove(-1));
                }
                catch (Exception e)
                {
                    got.add(e);
                }
            });
            removers[i].setDaemon(true);
            removers[i].start();
        }
        for (Thread remover : removers)
        {
            while (remover.getState() != Thread.State.WAITING)
            {
                Thread.sleep(5);
            }
        }
        return removers;
    }

    @Test
    void fifoQueueWakesOneWaitingRemoverPerEntry() throws Exception
    {
        FIFOQueue queue = new FIFOQueue();
        List got = Collections.synchronizedList(new ArrayList());
        // Same check for FIFOQueue, using the helper.
        Thread[] removers = waitingRemovers(queue, got);
        synchronized (queue)
        {
            queue.add("a", 0);
            queue.add("b", 0);
        }
        for (Thread remover : removers)
        {
            remover.join(2000);
        }
        assertEquals(Set.of("a", "b"), new HashSet(got));
    }

    @Test
    void messageSlotReaderWithoutLimitKeepsWaitingWhenAnotherTakesTheMessage() throws Exception
    {
        MessageSlot slot = new MessageSlot();
        List got = Collections.synchronizedList(new ArrayList());
        Thread[] readers = waitingRemovers(slot, got);
        // No synchronized block here: one reader takes "a" and the other must stay waiting.
        slot.add("a", 0);
        // Polls until the first reader has stored its message.
        while (got.isEmpty())
        {
            Thread.sleep(5);
        }
        // the other reader is woken by the first one's notify; it must wait again, not throw
        for (Thread reader : readers)
        {
            // Short joins give the second reader time to wake and either wait again or throw,
            // which would put an exception into got.
            reader.join(200);
        }
        slot.add("b", -1);
        for (Thread reader : readers)
        {
            reader.join(2000);
        }
        // Order matters here: exactly "a" then "b", so a collected exception or a lost message
        // fails.
        assertEquals(List.of("a", "b"), got);
    }
}
