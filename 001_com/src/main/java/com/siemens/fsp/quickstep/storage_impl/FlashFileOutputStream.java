/*
 * Buffers written bytes in a ring of three ByteArrayOutputStreams and writes them to a
 * DualOutputStream on a flushing thread of its own. Writers fill the buffer at counter in;
 * commitCurrentBuffer advances in to hand that buffer over, and the flushing thread writes the
 * buffer at out, resets it and advances out, the two sides signalling each other through wait and
 * notify on the counters. commit only hands a buffer over once it holds flushSize bytes; smaller
 * buffers are handed over later by a CommiterTask scheduled on the Kernel task scheduler after
 * flushInterval. A write failure on the flushing thread is kept in ioException and rethrown by the
 * next commit or by close, which stops the thread and lets it close the file.
 */
package com.siemens.fsp.quickstep.storage_impl;

import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * Output stream which collects written data in a ring of buffers;
 * committed buffers are written to the file by a separate flushing thread.
 * A commit of a small buffer is delayed by a timer task.
 *
 * @see DataIOImpl
 */
class FlashFileOutputStream extends OutputStream implements Runnable {

    /**
     * Buffer size at which commit hands a buffer over at once; also the initial capacity of each
     * buffer.
     */
    public static final int FLUSH_SIZE_DEFAULT = 4000; // bytes
    /**
     * Delay passed to the task scheduler before a small buffer is committed by the timer task.
     */
    public static final long FLUSH_INTERVAL_DEFAULT = 8000;

    /**
     * One buffer is being filled while the others wait for the flushing thread or are being
     * written by it.
     */
    private final ByteArrayOutputStream[] buffer =
            new ByteArrayOutputStream[3];

    /**
     * in indexes the buffer writers fill, out the next buffer the flushing thread writes; in equal
     * to out means no committed buffer is pending. Both objects also serve as the locks and wait
     * monitors between the two threads.
     */
    private final CyclicCounter in = new CyclicCounter(buffer.length);
    private final CyclicCounter out = new CyclicCounter(buffer.length);

    private FileOutputStream fstream;
    private Thread flushingThread;
    /**
     * Cleared by the flushing thread when it is interrupted; doCommit does nothing once it is
     * false.
     */
    private boolean running;
    private final int flushSize;
    private final long flushInterval;

    /**
     * First failure seen by the flushing thread, rethrown to the writing side.
     */
    private IOException ioException = null;
    private static Logger log = null;
    private String fileName = "";
    static Class storageClass;

    /**
     * Called last by every constructor, after fstream is opened; the name is used only for the
     * thread name and log messages.
     */
    private void startFlusherOf(String fileName)
    {
        if (log == null)
            log = Logging.getLogger((storageClass==null ?
             (storageClass = classForName("com.siemens.fsp.quickstep.storage.Storage")) :
             storageClass).getName());

        this.fileName = fileName;

        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = new ByteArrayOutputStream(flushSize);
        }

        running = true;
        flushingThread =
            new Thread(this, "flushingThread of " + fileName);
        flushingThread.start();
    }



    /**
     * The constructors differ only in how the DualOutputStream is opened and whether flushSize and
     * flushInterval are given or left at their defaults.
     */
    public FlashFileOutputStream(File file) throws FileNotFoundException
    {
        flushSize = FLUSH_SIZE_DEFAULT;
        flushInterval = FLUSH_INTERVAL_DEFAULT;

        fstream = new DualOutputStream(file);
        startFlusherOf(file.getName());
    }


    public FlashFileOutputStream(FileDescriptor fd)
    {
        flushSize = FLUSH_SIZE_DEFAULT;
        flushInterval = FLUSH_INTERVAL_DEFAULT;

        fstream = new DualOutputStream(fd);
        startFlusherOf(fd.toString());
    }


    public FlashFileOutputStream(String filename)
            throws FileNotFoundException
    {
        flushSize = FLUSH_SIZE_DEFAULT;
        flushInterval = FLUSH_INTERVAL_DEFAULT;

        fstream = new DualOutputStream(filename);
        startFlusherOf(filename);
    }


    public FlashFileOutputStream(String filename, boolean append)
            throws FileNotFoundException
    {
        flushSize = FLUSH_SIZE_DEFAULT;
        flushInterval = FLUSH_INTERVAL_DEFAULT;

        fstream = new DualOutputStream(filename, append);
        startFlusherOf(filename);
    }


    public FlashFileOutputStream(File file, int flushSize, long flushInterval)
            throws FileNotFoundException
    {
        this.flushSize = flushSize;
        this.flushInterval = flushInterval;

        fstream = new DualOutputStream(file);
        startFlusherOf(file.getName());
    }


    public FlashFileOutputStream(FileDescriptor fd, int flushSize,
            long flushInterval)
    {
        this.flushSize = flushSize;
        this.flushInterval = flushInterval;

        fstream = new DualOutputStream(fd);
        startFlusherOf(fd.toString());
    }


    public FlashFileOutputStream(String filename, int flushSize,
            long flushInterval)
            throws FileNotFoundException
    {
        this.flushSize = flushSize;
        this.flushInterval = flushInterval;

        fstream = new DualOutputStream(filename);
        startFlusherOf(filename);
    }


    public FlashFileOutputStream(String filename, boolean append,
            int flushSize, long flushInterval)
            throws FileNotFoundException
    {
        this.flushSize = flushSize;
        this.flushInterval = flushInterval;

        fstream = new DualOutputStream(filename, append);
        startFlusherOf(filename);
    }


    public synchronized void write(byte[] data, int offset, int count)
            throws IOException
    {
        // Writes only fill the current buffer, which grows past flushSize if needed; nothing
        // reaches the file until the buffer is committed.
        buffer[in.currentValue()].write(data, offset, count);
    }


    public synchronized void write(byte[] data) throws IOException
    {
        buffer[in.currentValue()].write(data);
    }


    public synchronized void write(int oneByte) throws IOException
    {
        buffer[in.currentValue()].write(oneByte);
    }


    /**
     * Not synchronized; the NullPointerException covers the buffers being set to null by the
     * flushing thread after it stops.
     */
    int bufferedBytes()
    {
        try {
            return buffer[in.currentValue()].size();
        } catch (NullPointerException exc) {
            return 0;
        }
    }


    /**
     * Blocks while the ring is full: with in at 2 and out at 0, nextValue is 0, so it waits until
     * the flushing thread advances out to 1, then advances in and wakes the thread.
     */
    private void commitCurrentBuffer() throws IOException
    {
        try {
            // An earlier flushing failure is rethrown before any further buffer is handed over.
            if (ioException != null)
                throw ioException;

            synchronized (out) {
                while (in.nextValue() == out.currentValue()) {
                    if (ioException != null) {
                        throw ioException;
                    }

                    Kernel.getThreadSupervision().signal();
                    out.wait();
                    Kernel.getThreadSupervision().signal();
                }
            }

            synchronized (in) {
                in.increment();
                in.notify();
            }
        } catch (InterruptedException exc) {
            throw new InterruptedIOException();
        }

    }


    public synchronized void commit() throws IOException
    {
        doCommit(false);
    }


    /**
     * Example with flushSize 4000: a 16-byte buffer with no timer pending schedules the timer,
     * later small commits do nothing while it is pending, and reaching 4000 bytes hands the buffer
     * over at once; the timer call clears its flag and commits whatever has accumulated by then,
     * if anything.
     */
    private synchronized void doCommit(boolean isFromTimer)
            throws IOException
    {
        if (log.isLoggable(Level.DEBUG))
            log.logp(Level.DEBUG, getClass().getName(), "doCommit",
                "isFromTimer: " + isFromTimer
                + ", isTimerScheduled: " + isTimerScheduled);

        if (running) {
            long bufSize = buffer[in.currentValue()].size();

            if (isFromTimer) {
                isTimerScheduled = false;

                if (bufSize > 0) {
                    commitCurrentBuffer();
                }
            } else if (bufSize >= flushSize) {
                commitCurrentBuffer();
            } else if (!isTimerScheduled) {
                isTimerScheduled = true;
                commitTimer =
                        Kernel.getTaskScheduler().schedule(commiterTask, flushInterval);
            }
        }
    }


    /**
     * Commits the current buffer and stops the flushing thread,
     * which then closes the file.
     *
     * @throws java.io.IOException
     */
    public synchronized void close() throws IOException
    {
        // The commit error is held back so the timer is still cancelled and the thread still
        // stopped; a failure of the flushing thread is thrown in preference to it.
        IOException commitError = null;
        try {
            commitCurrentBuffer();
        } catch (IOException exc) {
            commitError = exc;
        }

        if (isTimerScheduled) {
            commitTimer.cancel();
            commitTimer = null;
            isTimerScheduled = false;
        }

        // flushingThread is null after a first close.
        if (flushingThread == null) {
            throw new IOException("already closed");
        } else {
            // The interrupt wakes the thread from in.wait; it clears running but still writes any
            // committed buffers before it exits, since it only stops when out reaches in.
            flushingThread.interrupt();

            try {
                // Waiting for the thread means the file is closed, and any close error already
                // recorded, before ioException is checked.
                flushingThread.join();
            } catch (InterruptedException exc) {
                // ignoriere
            }

            flushingThread = null;
        }

        if (ioException != null) {
            throw ioException;
        }

        if (commitError != null) {
            throw commitError;
        }
    }


    // Runnable
    public void run()
    {
        do {
            try {
                synchronized (in) {
                    // With nothing pending, it waits for commitCurrentBuffer to notify in, or
                    // exits if stopping.
                    if (out.currentValue() == in.currentValue()) {
                        if (!running) {
                            break;
                        }

                        in.wait();
                    }
                }

                // Writers only fill buffer[in], and in cannot advance onto out, so this buffer is
                // not written to while it is being flushed.
                long bufSize = buffer[out.currentValue()].size();

                if (bufSize > 0) {
                    if (log.isLoggable(Level.TRACE))
                        log.logp(Level.TRACE, getClass().getName(), "run",
                            "" + bufSize
                            + " bytes now written by "
                            + Thread.currentThread().getName());

                    buffer[out.currentValue()].writeTo(fstream);
                    // Reset so the buffer can be filled again when in comes round to it.
                    buffer[out.currentValue()].reset();
                }

                synchronized (out) {
                    out.increment();
                    out.notify();
                }
            } catch (IOException exc) {
                // The failed buffer is dropped and out still advances, so a writer waiting in
                // commitCurrentBuffer wakes and sees ioException.
                synchronized (out) {
                    if (ioException == null) {
                        ioException = exc;
                    }

                    buffer[out.currentValue()].reset();
                    out.increment();
                    out.notify();
                }
            } catch (InterruptedException exc) {
                running = false;
            }
        } while (true);

        // stopped: release the buffers and close the file
        for (int i = 0; i < buffer.length; i++) {
            // Errors from closing the buffers or the file are recorded only if no earlier error
            // was kept.
            try {
                buffer[i].close();
            } catch (IOException exc) {
                if (ioException == null) {
                    ioException = exc;
                }
            }

            buffer[i] = null;
        }

        try {
            fstream.close();
        } catch (IOException exc) {
            if (ioException == null) {
                ioException = exc;
            }
        }

        fstream = null;
    }


    /**
     * Counts from 0 to size - 1 and wraps: with size 3, incrementing 2 gives 0.
     */
    static class CyclicCounter {

        private int value;
        private final int size;

        CyclicCounter(int size)
        {
            this.value = 0;
            this.size = size;
        }


        void increment()
        {
            value = (value + 1) % size;
        }


        int currentValue()
        {
            return value;
        }


        int nextValue()
        {
            return (value + 1) % size;
        }
    }


    /**
     * Runs on the scheduler within the given scope and commits whatever is buffered; failures are
     * only logged, and ioException still holds any flushing failure for the next commit or close.
     */
    private static class CommiterTask extends Task {

        private final FlashFileOutputStream stream;

        CommiterTask(FlashFileOutputStream stream, SynchronizedScope synchScope)
        {
            super(synchScope);
            this.stream = stream;
        }


        // Runnable
        public void run()
        {

            try {

                stream.doCommit(true);

            } catch (IOException exc) {

                log.logp(Level.ERROR, getClass().getName(), "run",
                        "cannot commit " + stream.fileName, exc);

            }

        }


    }


    /**
     * One scope shared by all streams, created when the class is initialised.
     */
    private static SynchronizedScope scope =
            Kernel.getTaskScheduler().newScope("FlashFileOutputStream", TaskType.LONG);

    /**
     * The same task object is reused for every scheduled commit of this stream.
     */
    private CommiterTask commiterTask = new CommiterTask(this, scope);
    /**
     * Kept so close can cancel a pending timer commit.
     */
    private DelayedExecution commitTimer;

    private boolean isTimerScheduled = false;

    static Class classForName(String oName)
    {
        try {
            return Class.forName(oName);
        } catch (ClassNotFoundException exc) {

            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
}
