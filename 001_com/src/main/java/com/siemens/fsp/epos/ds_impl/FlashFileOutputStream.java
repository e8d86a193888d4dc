package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;

/**
 * Buffered output stream wrapping a <code>DualOutputStream</code>.
 *
 * Written bytes are collected in a ring of three in-memory buffers. A separate
 * flushing thread writes each committed buffer to the <code>DualOutputStream</code> beneath.
 * <p>
 * A buffer is committed by <code>commit()</code> once it holds at least the flush size
 * or, if it is not empty, once the flush interval has elapsed. At the end of the writing
 * phase the <code>close()</code> method must be called to get the output saved.
 *
 * @see     DualOutputStream
 */
class FlashFileOutputStream extends OutputStream  implements Runnable {

    /**
     * Default flush buffer size: 4000 bytes
     */
  public final static int FLUSH_SIZE_DEFAULT = 4000;
	
    /**
     * Default interval between out commits of the input buffers: 8000 ms
     */
  public final static long FLUSH_INTERVAL_DEFAULT = 8000;


    /**
     * The <code>OutputStream</code> wrapped.
     */
    private DualOutputStream fstream;

    /**
     * The threefold buffer
     */
  private final ByteArrayOutputStream buffer[] =
    new ByteArrayOutputStream[3];
  
  /**
   * A counter cycling through the buffer indices
   */
  static class CyclicCounter {
    private int value = 0;
    private final int cycleSize;
    
    CyclicCounter(int cycleSize) {
      this.cycleSize = cycleSize;
    }
    
    void increment() {
      value = (value + 1) % cycleSize;
    }
    
    int currentValue() {
      return value;
    }
    
    int nextValue() {
      return (value + 1) % cycleSize;
    }
  }
  /**
   * in is the buffer being written; out is the buffer the flushing thread writes next; when they
   * are equal nothing is waiting to be flushed.
   */
  private final CyclicCounter in = new CyclicCounter(buffer.length);
  private final CyclicCounter out = new CyclicCounter(buffer.length);

  private Thread flushingThread;
  
  private boolean running;
  
  private final int flushSize;
  
  private final long flushInterval;
  
  private long flushTime;
  
  private IOException ioException = null;
  
  private static Logger log = null;

    
    /**
     * Allocates the buffers and starts the flushing thread.
     */
    private void startFlusherOf(String filename)   {
      if (log == null) {
        log = Logging.getLogger(Storage.class.getName());
      }
      for (int i = 0; i < buffer.length; i++) {
        buffer[i] = new ByteArrayOutputStream(flushSize);
      }
      // The first interval-based commit becomes possible one flushInterval after construction.
      flushTime = System.currentTimeMillis() + flushInterval;
      running = true;
      flushingThread = new Thread(this, "flushingThread of " + filename);
      flushingThread.start();
    }
    
    
    public FlashFileOutputStream(DualFile file) throws FileNotFoundException {
      flushSize = FLUSH_SIZE_DEFAULT;
      flushInterval = FLUSH_INTERVAL_DEFAULT;
      fstream = new DualOutputStream(file);
      startFlusherOf(file.getName());
    }
    
    public FlashFileOutputStream(FileDescriptor fdObj) {
      flushSize = FLUSH_SIZE_DEFAULT;
      flushInterval = FLUSH_INTERVAL_DEFAULT;
      fstream = new DualOutputStream(fdObj);
      startFlusherOf(fdObj.toString());
    }
    
    public FlashFileOutputStream(String name) throws FileNotFoundException {
      flushSize = FLUSH_SIZE_DEFAULT;
      flushInterval = FLUSH_INTERVAL_DEFAULT;
      fstream = new DualOutputStream(name);
      startFlusherOf(name);
    }
    
    public FlashFileOutputStream(String name, boolean append)
    throws FileNotFoundException {
      flushSize = FLUSH_SIZE_DEFAULT;
      flushInterval = FLUSH_INTERVAL_DEFAULT;
      fstream = new DualOutputStream(name, append);
      startFlusherOf(name);
    }

    /**
     * Constructs a new <code>FlashFileOutputStream</code> with parameters flush size and flush time interval.
     *
     * @param file the target file to write byte buffer to.
     * @param flushSize the size of a buffer that is committed on <code>commit()</code>.
     * @param flushInterval the time interval in milliseconds after which a non-empty buffer
     * is committed on <code>commit()</code>.
     * @throws  FileNotFoundException if the file cannot be opened
     */
    public FlashFileOutputStream(DualFile file, int flushSize, long flushInterval) throws FileNotFoundException {
      this.flushSize = flushSize;
      this.flushInterval = flushInterval;
      fstream = new DualOutputStream(file);
      startFlusherOf(file.getName());
    }
    
    
    
    public FlashFileOutputStream(FileDescriptor fdObj, int flushSize, long flushInterval) {
      this.flushSize = flushSize;
      this.flushInterval = flushInterval;
      fstream = new DualOutputStream(fdObj);
      startFlusherOf(fdObj.toString());
    }
    
    public FlashFileOutputStream(String name, int flushSize, long flushInterval) throws FileNotFoundException {
      this.flushSize = flushSize;
      this.flushInterval = flushInterval;
      fstream = new DualOutputStream(name);
      startFlusherOf(name);
    }
    
    public FlashFileOutputStream(String name, boolean append, int flushSize, long flushInterval)
    throws FileNotFoundException {
      this.flushSize = flushSize;
      this.flushInterval = flushInterval;
      fstream = new DualOutputStream(name, append);
      startFlusherOf(name);
    }
    
    
    /**
     * Writes <code>len</code> bytes from the specified byte array 
     * starting at offset <code>off</code> to this buffer stream.
     * The cached output is written to its dual file beneath only after 
     * the <code>commit()</code> (or <code>close()</code>) method.
     *
     * @param      b     the data to be written.
     * @param      off   the start offset of the data.
     * @param      len   the number of bytes to be written.
     * @exception IOException  if an I/O error occurs.
     */
    public void write(byte b[], int off, int len) throws IOException {
      // Writes only go to memory and never block; the buffer grows beyond flushSize if commit() is
      // not called.
      buffer[in.currentValue()].write(b, off, len);
    }	


    /**
     * Writes <code>b.length</code> bytes from the specified byte array 
     * to this output stream.
     *
     * @param      b   the data.
     * @exception IOException  if an I/O error occurs.
     */
    public void write(byte b[]) throws IOException {
      buffer[in.currentValue()].write(b);
    }
    
    /**
     * Writes the specified byte to this output stream. 
     * Implements the <code>write</code> method of <code>OutputStream</code>.
     *
     * @param      b   the byte to be written.
     * @exception IOException  if an I/O error occurs.
     */
    public void write(int b) throws IOException {
      buffer[in.currentValue()].write(b);
    }
    
    int bufferedBytes() {
      try {
        // After the flushing thread has ended the buffers are null, so this reports 0 instead of
        // failing.
        return buffer[in.currentValue()].size();
      } catch (NullPointerException exc) {
        return 0;
      }
    }
    
    
    /**
     * Waits for freeing the forthcoming buffer and swaps the
     * current buffer into the write off view, thus the following
     * output is sent to the new, forthcoming one.
     */
    private void commitCurrentBuffer() throws IOException {
      try {
        // An I/O failure of the flushing thread is reported to the writer on the next commit.
        if (ioException != null) {
          throw ioException;
        }
        synchronized (out) {
          // With three buffers the writer may run at most two buffers ahead; it waits while
          // advancing would land on the buffer still being flushed.
          while (in.nextValue() == out.currentValue()) {
            out.wait();
          }
        }
        synchronized (in) {
          in.increment();
          in.notifyAll();
        }
      } catch (InterruptedException exc) {
        throw new InterruptedIOException();
      }
    }

    
    /**
     * Hands the current buffer to the flushing thread if it has reached the
     * flush size or, if it is not empty, the flush interval has elapsed.
     * 
     * @exception IOException  if an I/O error occurs.
     */
    public void commit() throws IOException {
      long now = System.currentTimeMillis();
      if (running &&     
          (
            (buffer[in.currentValue()].size() >= flushSize) ||
            ((buffer[in.currentValue()].size() > 0) && 
             ((now - flushTime) >= 0))
          )) {
        flushTime = now + flushInterval;
        commitCurrentBuffer();
      }
    }
    
    /**
     * Commits the current buffer, stops the flushing thread and waits for it.
     * The flushing thread closes the internal wrapped output stream.
     *
     * @exception IOException  if an I/O error occurs.
     */
    public void close() throws IOException {
      // Commits even an empty buffer so everything written so far is handed over before the thread
      // is stopped.
      IOException commitError = null;
      try {
        commitCurrentBuffer();
      } catch (IOException exc) {
        commitError = exc;
      }
      if (flushingThread == null) {
        throw new IOException("already closed");
      }
      // The interrupt ends the wait, running turns false, and the loop then drains every remaining
      // committed buffer before exiting.
      flushingThread.interrupt();
      try {
        flushingThread.join();
      } catch (InterruptedException exc) {
      }
      flushingThread = null; // for gc
      if (ioException != null) {
        throw ioException;
      }
      if (commitError != null) {
        throw commitError;
      }
    }


    /**
     * Writes each committed buffer to the DualOutputStream. After an interruption the
     * remaining committed buffers are written, then the buffers and the stream are closed.
     */
    public void run() {
    flushing:
    while (true) {
      try {
        while (true) {
          synchronized (in) {
            // Exit happens only once no committed buffer is left, so no committed data is dropped
            // on close.
            if (out.currentValue() == in.currentValue()) {
              if (!running) {
                break flushing;
              }
              in.wait();
            }
          }
          long count = buffer[out.currentValue()].size();
          if (count > 0) {
            if (log.isLoggable(Level.TRACE)) {
              log.logp(Level.TRACE,
                       getClass().getName(), "run",
                       count + " bytes now written by " +
                       Thread.currentThread().getName());
            }
            buffer[out.currentValue()].writeTo(fstream);
            // Reset keeps the allocated capacity, so the buffer is reused without new allocation.
            buffer[out.currentValue()].reset();
          }
          synchronized (out) {
            out.increment();
            out.notifyAll();
          }
        }
      } catch (IOException exc) {
      // Only the first error is kept; waiting writers are woken so they can see it and not wait
      // forever.
      synchronized (out) {
        if (ioException == null) {
          ioException = exc;
        }
        buffer[out.currentValue()].reset();
        out.increment();
        out.notifyAll();
      }
    } catch (InterruptedException exc) {
      running = false;
    }
    }
    // Runs after the loop ends, so buffers and stream are closed only by the flushing thread.
    for (int i = 0; i < buffer.length; i++) {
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
    fstream = null; // for gc
  }

}
