/*
 * Keeps an int-keyed map of byte arrays in memory and persists it as an append-only log written
 * through a FlashFileOutputStream wrapped in a DataOutputStream. The constructor makes sure the
 * parent directory exists, restores a leftover ".temp" copy, opens the file for appending and
 * replays it with readData. write and remove append one record, commit it and update the fileSize
 * and garbageSize counters; once tooMuchGarbage reports true, rewriteData compacts the file
 * through a temporary copy. All public methods lock the instance, and after close both write and
 * remove throw.
 */
package com.siemens.fsp.quickstep.storage_impl;

import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.DataIO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * File based {@link DataIO}: all entries are kept in memory and every
 * change is appended to the file as a record of id, length and data
 * (length 0 marks a removal). The file is rewritten when too much
 * of it is obsolete.
 *
 * @see DataIO
 */
public class DataIOImpl implements DataIO {

    /**
     * Compaction is only considered once the file holds at least this many bytes, so small files
     * are never rewritten however much of them is obsolete.
     */
    static final int MIN_GC_SIZE = 2000;

    /**
     * Shared by all instances, created by the first constructor call and named after the Storage
     * class.
     */
    private static Logger log = null;

    private String filename;
    private DataOutputStream datStream;
    private FlashFileOutputStream ffoStream;
    private Hashtable dataMap;
    /**
     * Bytes in the file, counting every record written so far; each record has a 6-byte header
     * (4-byte int id plus 2-byte short length) in front of its data.
     */
    int fileSize;
    /**
     * Bytes of records that no longer affect the current contents: replaced values, removed values
     * and the removal records themselves.
     */
    int garbageSize;
    static Class storageClass;

    private DataIOImpl() { datStream = null; ffoStream = null;
                           dataMap = null; }

    DataIOImpl(String filename) throws FileNotFoundException
    {
        datStream = null;
        ffoStream = null;
        dataMap = null;
        if (log == null)
            log = Logging.getLogger(
                (storageClass==null ?
                (storageClass = classForName("com.siemens.fsp.quickstep.storage.Storage")) :
                storageClass).getName());
        this.filename = filename;
        dataMap = new Hashtable();
        fileSize = 0;
        garbageSize = 0;

        // getParentFile is null for a bare file name; dir is cleared when there is no parent, it
        // already exists or mkdirs succeeds, so it stays non-null only if the directory cannot be
        // created.
        File dir = new File(filename).getParentFile();

        if (dir == null || dir.exists() || dir.mkdirs()) {
            dir = null;
        }

        if (dir != null) {
            throw new FileNotFoundException("cannot create directory for "
                    + filename);
        }

        // A copy left by an interrupted rewriteData is complete, the new file may not be.
        DualFile temp = new DualFile(filename + ".temp");
        if (temp.exists()) {
            new DualFile(filename).delete();
            temp.renameTo(new File(filename));
        }

        // Append mode keeps the existing records, which readData replays next.
        ffoStream = new FlashFileOutputStream(filename, true);
        datStream = new DataOutputStream(ffoStream);

        // The stream must already be open here because readData may call rewriteData, which closes
        // and replaces datStream.
        readData(filename);
    }


    private synchronized boolean tooMuchGarbage()
    {
        // Example: fileSize 3000 with garbageSize 1501 triggers compaction, 1500 does not; with
        // fileSize 1999 nothing triggers it.
        return fileSize >= MIN_GC_SIZE &&
                garbageSize > (fileSize/2);
    }


    private synchronized void readData(String filename)
    {
        DataInputStream dStream = null;
        fileSize = 0;
        garbageSize = 0;

        try {
            if (log.isLoggable(Level.DEBUG))
                log.logp(Level.DEBUG, getClass().getName(), "readData",
                    "reading " + filename);

            File file = new File(filename);

            // If the main file is missing or unreadable, the ".temp" copy is read instead; if that
            // is missing too, FileInputStream throws, the error is logged below and the map stays
            // empty.
            if (file.exists() && file.canRead()) {
                dStream =
                        new DataInputStream(new FileInputStream(filename));
            } else {
                log.logp(Level.ERROR, getClass().getName(), "readData",
                    "cannot open " + filename);

                filename = filename + ".temp";
                file = new File(filename);
                dStream =
                        new DataInputStream(new FileInputStream(filename));
            }

            // In the fallback case this is the length of the ".temp" copy.
            fileSize = (int) file.length();

            // The loop only ends by an exception; EOFException from readInt or readShort marks the
            // normal end of the file.
            do {
                int id = dStream.readInt();
                short len = dStream.readShort();

                // A replaced value becomes garbage with its header: writing id 5 with 10 bytes and
                // then with 20 bytes adds 16 to garbageSize.
                if (len > 0) {
                    byte[] data = new byte[len];
                    dStream.read(data, 0, len);

                    byte[] oldData =
                            (byte[]) dataMap.put(new Integer(id), data);

                    if (oldData != null) {
                        garbageSize += 6 + oldData.length;
                    }
                } else if (len == 0) {
                    byte[] oldData =
                            (byte[]) dataMap.remove(new Integer(id));

                    if (oldData != null) {
                        garbageSize += 6 + oldData.length + 6;
                    } else {
                        garbageSize += 6;
                    }
                } else {
                    // No data is skipped for a negative length, so the next record is read from
                    // the bytes that follow the header.
                    log.logp(Level.ERROR, getClass().getName(), "readData",
                        "data with negative length " + len);
                }
            } while (true);
        } catch (EOFException exc) {
            // end of file terminates the read loop
        } catch (IOException exc) {
            log.logp(Level.ERROR, getClass().getName(), "readData",
                    "failed while reading " + filename, exc);
        }


        // Runs after both a normal end and a logged error, so the input stream is closed either
        // way.
        try {
            if (dStream != null) {
                dStream.close();
            }
        } catch (IOException exc) {
            log.logp(Level.ERROR, getClass().getName(), "readData",
                    "cannot close " + filename, exc);
        }

        if (tooMuchGarbage()) {
            rewriteData();
        }
    }


    /**
     * Closes the current stream, renames the file to ".temp", writes one record per live entry
     * into a truncated file, then reopens it for appending and deletes the copy; if writing fails,
     * the partial file is dropped and the copy renamed back.
     */
    private synchronized void rewriteData()
    {
        DualFile file = new DualFile(filename);
        DualFile temp = new DualFile(filename + ".temp");

        try {
            // Closing the FlashFileOutputStream commits its last buffer and waits for its flushing
            // thread, so the file is complete before it is renamed.
            datStream.close();
            file.renameTo(temp);
        } catch (IOException exc) {
            log.logp(Level.ERROR, getClass().getName(), "rewriteData",
                    "cannot rename file " + filename);
        }

        try {
            // append false starts an empty file that holds no garbage.
            ffoStream = new FlashFileOutputStream(filename, false);
            datStream = new DataOutputStream(ffoStream);

            Enumeration idEnum = getEnumeration();

            while (idEnum.hasMoreElements()) {
                Integer idObj = (Integer) idEnum.nextElement();
                byte[] data = (byte[]) dataMap.get(idObj);

                datStream.writeInt(idObj.intValue());
                datStream.writeShort(data.length);
                datStream.write(data);
                ffoStream.commit();
            }

            // Closed so the new file is complete on disk before the old copy is deleted, then
            // reopened for appending.
            datStream.close();
            ffoStream = new FlashFileOutputStream(filename, true);
            datStream = new DataOutputStream(ffoStream);

            temp.delete();
            // Read from disk after the close, so it counts every byte written.
            fileSize = (int) file.length();
            // The new file holds only live records, so nothing in it is obsolete.
            garbageSize = 0;
        } catch (IOException exc) {
            log.logp(Level.ERROR, getClass().getName(), "rewriteData",
                    "cannot write new file " + filename);
            file.delete();
            temp.renameTo(file);
        }
    }


    /**
     * null or empty data is ignored and stores nothing, since a length of 0 in the file would read
     * back as a removal.
     */
    public synchronized void write(int id, byte[] data) throws IOException
    {
        if (datStream == null)
            throw new IOException(filename + " already closed");

        if (data != null && data.length > 0) {
            // Length is stored as a short; data longer than 32767 bytes is rejected because it
            // would read back as a negative or wrong length.
            if (data.length > Short.MAX_VALUE)
                throw new IOException("data too long for " + filename);
            datStream.writeInt(id);
            datStream.writeShort(data.length);
            datStream.write(data);
            ffoStream.commit();
            // Example: a 10-byte value adds 16 bytes to the file.
            fileSize += 6 + data.length;

            // data now holds the previous value for this id, or null if there was none.
            data = (byte[]) dataMap.put(new Integer(id), data);

            if (data != null) {
                garbageSize += 6 + data.length;
            }

            if (tooMuchGarbage()) {
                rewriteData();
            }
        }
    }


    /**
     * A removal record is only written when the id is present, so removing an unknown id leaves
     * both the file and the counters unchanged.
     */
    public synchronized void remove(int id) throws IOException
    {
        if (datStream == null)
            throw new IOException(filename + " already closed");

        byte[] data = (byte[]) dataMap.remove(new Integer(id));

        if (data != null) {
            datStream.writeInt(id);
            datStream.writeShort(0);
            ffoStream.commit();
            fileSize += 6;
            // Example: removing a 10-byte entry adds 6 to fileSize and 22 to garbageSize, the old
            // 16-byte record plus this 6-byte one.
            garbageSize += 6 + 6 + data.length;

            if (tooMuchGarbage()) {
                rewriteData();
            }
        }
    }


    public synchronized Enumeration getEnumeration()
    {
        // Returns the Integer keys of the in-memory table; the file is not read.
        return dataMap.keys();
    }


    public synchronized byte[] read(int id)
    {
        // The array given to write is stored as it is and returned here, so changing it alters the
        // in-memory value but not the file.
        return (byte[]) dataMap.get(new Integer(id));
    }


    int bufferedBytes()
    {
        // Bytes written into the current buffer of the stream that have not yet been handed to its
        // flushing thread.
        return ffoStream.bufferedBytes();
    }


    public synchronized void close()
    {
        // A second close only logs a warning; datStream is set to null only after a successful
        // close, so a failed close leaves the instance open.
        if (datStream == null) {
            log.logp(Level.WARN, getClass().getName(), "close",
                    filename + " already closed");
        } else {
            try {
                datStream.close();
                datStream = null;

                if (log.isLoggable(Level.DEBUG))
                    log.logp(Level.DEBUG, getClass().getName(), "close",
                        filename + " closed");
            } catch (IOException exc) {
                log.logp(Level.ERROR, getClass().getName(), "close",
                        "cannot close " + filename, exc);
            }
        }
    }

    boolean isClosed() { return datStream == null; }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError, so callers need no checked
     * exception.
     */
    static Class classForName(String oName)
    {
        try {
            return Class.forName(oName);
        } catch (ClassNotFoundException exc) {

            throw new NoClassDefFoundError(exc.getMessage());
        }
    }
}
