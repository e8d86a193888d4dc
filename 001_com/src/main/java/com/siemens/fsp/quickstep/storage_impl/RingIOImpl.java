package com.siemens.fsp.quickstep.storage_impl;

import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.RingIO;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the "RingIOImpl" storage type. The basic idea is that the
 * RingIOImpl keeps N entries in memory (the maximum size N),
 * persistent.<br/><br/>
 * Information is rewritten to the storage as it is needed
 * (limited to the maximum size N)
 */
public class RingIOImpl implements RingIO {
    /**
     *  Maximal file size in bytes (to avoid the flashfile to grow too big).
     */
    final static int MAX_SIZE_FILE                = 50000;

    /**
     * The upper boundary to be used for file numbers.
     * Effectively ranges from 0...MAX_FILEPOSTFIX_NUMBER for filenames
     */
    final static int MAX_FILEPOSTFIX_NUMBER = Integer.MAX_VALUE;

    /**
     * A constant to provide a backup name for 'old' backups
     */
    private static String BACKUP_FILE_NAME = "backup";

    private static Logger log = null;
    private DataOutputStream datStream = null;
    private FlashFileOutputStream ffoStream = null;
    private Object[] buffer;
    private int index;
    private int bufferSize;
    private int entriesCount;
    private int sizeOffset;         // size of the current file before the
                                     // stream was opened; added to
                                     // datStream.size() to get the number
                                     // of bytes within the current file
    private String fileName = null;
    private final Map entriesMap = new HashMap(20);  // filename -> integer
    private int entriesInActualFile;


    /**
     * Hidden default constructor.
     */
    private RingIOImpl() {
        super();
    }


    /**
     * Opens the files named filename.N, drops whole files that hold only entries beyond the last
     * limit, and loads the newest limit entries into the ring. A limit of zero or less fails at
     * the array allocation or at the modulo in readFiles.
     */
    RingIOImpl(String filename, int limit) throws FileNotFoundException {
        if (log == null) {
            // The logger is shared by all instances and named after the Storage class, not this
            // class; the Class object is looked up once and cached in storageClass.
            log = Logging.getLogger((storageClass == null ? (storageClass = classForName("com.siemens.fsp.quickstep.storage.Storage")) : storageClass).getName());
        }

        fileName = filename;
        bufferSize = limit;
        buffer = new Object[limit];

        File dir = new File(filename).getParentFile();
        if (log.isLoggable(Level.TRACE)) {
            log.logp(Level.TRACE, this.getClass().toString(),
                     "new", "Creating directory: " + (dir != null ? dir.getName() : null));
        }

        // The directory is accepted if it already exists or mkdirs creates it; clearing dir marks
        // success so the check below only throws on failure. A filename without a parent directory
        // also ends in the exception.
        if ((dir != null) &&
           ((dir.exists()) || (dir.mkdirs()))) {
            if (log.isLoggable(Level.TRACE)) {
                log.logp(Level.TRACE, this.getClass().toString(),
                         "new",
                         "Directory: " + dir.getAbsolutePath() + " created");
            }
            dir = null;
        }
        if (dir != null) {
            throw new FileNotFoundException("cannot create directory for "
                                            + filename);
        }

        readData();
    }


    /**
     * Order matters here: files are deleted, the list is read again, and only the remaining files
     * are replayed. readFiles leaves sizeOffset and fileName pointing at the newest file, which
     * decides below whether writing continues in it or moves to a new one.
     */
    private synchronized void readData() throws FileNotFoundException {
        sizeOffset = 0;
        try {
            // count the entries of every file and the total number
            // of entries
            File [] files = getFiles();
            int    [] entries = countEntries(files);
            int actualEntryCount = 0;
            for (int i = 0; i < entries.length; i++) {
                actualEntryCount += entries[i];
            }
            // delete oldest files which contain only old entries
            int i = 0;
            // A file is deleted only if the entries left after it still fill the buffer, so the
            // newest bufferSize entries always survive. With bufferSize 10 and files holding 6, 6
            // and 5 entries, the first file goes (17 - 6 >= 10) and the second stays (11 - 6 <
            // 10).
            while((i < files.length) && ((actualEntryCount - entries[i]) >= bufferSize)) {
                DualFile df = new DualFile(files[i].getAbsolutePath());
                df.delete();
                actualEntryCount -= entries[i];
                // remove also the deleted entries from counting
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(),
                             "readData",
                             "deleting file " + files[i].getName());
                }
                i++;
            }
            files = getFiles();
            // The count may be negative when fewer than bufferSize entries exist; readFiles then
            // skips nothing.
            readFiles(files, actualEntryCount - bufferSize);
        } catch (IOException exc) {
            // A read failure is only logged; writing still continues in whatever fileName points
            // at.
            log.logp(Level.ERROR, this.getClass().getName(),
                     "readData",
                     "failed while reading " + fileName , exc);
        }
        // A newest file already at the size limit is not appended to; writing moves on to the next
        // postfix number.
        if (sizeOffset >= MAX_SIZE_FILE) {
            createNewFile();
        } else {
            ffoStream = new FlashFileOutputStream(fileName, true);
            datStream = new DataOutputStream(ffoStream);
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                         "readData",
                         "using file " + fileName);
            }
        }
    }

    /**
     * Read data from files.<br>
     * @param entriesToIgnore Number of oldest entries that are skipped and
     * not put into the buffer
     */
    private void readFiles(File [] files, int entriesToIgnore)
    throws FileNotFoundException, IOException {
    // Entries are stored as a signed 16-bit length followed by that many bytes, so an entry
    // written by append must stay under 32768 bytes to be read back. The files are replayed in
    // postfix order, so later entries overwrite earlier ring slots.
    for (int i = 0; i < files.length; i++) {
            DataInputStream dStream = openFile(files[i]);
        entriesInActualFile = 0;
            while (true) {
                try {
                    short len = dStream.readShort();
                    // A negative length is logged and only the two length bytes are consumed;
                    // reading goes on at the next two bytes.
                    if (len >= 0) {
                        byte[] data = new byte[len];
                        dStream.read(data, 0, len);
                        // The oldest entries are skipped so that only the newest bufferSize
                        // entries end up in the ring, in the order they were written.
                        if (entriesToIgnore > 0) {
                            entriesToIgnore--;
                        } else {
                            buffer[index] = data;
                            entriesCount++;
                            // The write position wraps at bufferSize; after replay it points at
                            // the slot the next append overwrites.
                            index = ++index % bufferSize;
                        }
                        entriesInActualFile++;
                    } else {
                        // entry has negative length
                        log.logp(Level.ERROR, this.getClass().getName(),
                                 "readData",
                                 "data with negative length " + len);
                    }
                } catch (EOFException exc) {
                // This happens always at the end of a file
                // exiting loop and clean up
                entriesMap.put(
                files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf(File.separator) + 1),
                new Integer(entriesInActualFile));
                try {
                    if (dStream != null) {
                        dStream.close();
                    }
                } catch (IOException ioexc) {
                        log.logp(Level.ERROR, this.getClass().getName(),
                             "readData",
                             "cannot close " + files[i].getAbsolutePath(),
                                 ioexc);
                }
                    // After the loop these hold the size and path of the last file read, the one
                    // that append continues.
                    sizeOffset = (int)files[i].length();
                    fileName = files[i].getAbsolutePath();
                    break;
                }
            }
    }
    // With no existing file, writing starts at postfix .0 with an empty count in entriesMap.
    if (files.length == 0) {
            fileName = fileName + ".0";
       // append .0 to filename and convert fileName to a file object
            files = new File[1];
            files[0] = new File(fileName);
        // add the new File to the entriesMap
            fileName = files[0].getAbsolutePath();
            entriesMap.put(fileName.substring(fileName.lastIndexOf(File.separator) + 1),
                       new Integer(0));
    }
}

    /**
     * Returns every file's number of entries.<br/>
     * <strong>Caution!</strong>
     * This method reads all files sequentially and is thus rather slow.
     * @param files Array of all files belonging to current data-file
     * @return array with numbers of entries - the array has the same size
     * the 'files' parameter array
     */
    private int [] countEntries(File [] files)
    throws FileNotFoundException, IOException {
        // entries[i] is the entry count of files[i]; the entry bytes are read only to skip over
        // them.
        int [] entries = new int[files.length];
    for (int i = 0; i < files.length; i++) {
            int size = 0;
            DataInputStream dStream = openFile(files[i]);
        entriesInActualFile = 0;
            while (true) {
                try {
                    short len = dStream.readShort();
                    if (len >= 0) {
                        byte[] data = new byte[len];
                        dStream.read(data, 0, len);
                    size++;
                    } else {
                        // entry has negative length
                        log.logp(Level.ERROR, this.getClass().getName(),
                                 "readData",
                                 "data with negative length " + len);
                    }
                } catch (EOFException exc) {
                // This happens always at the end of a file
                // exiting loop and clean up
                entries[i] = size;
                try {
                    if (dStream != null) {
                        dStream.close();
                    }
                } catch (IOException ioexc) {
                        log.logp(Level.ERROR, this.getClass().getName(),
                             "readData",
                             "cannot close " + files[i].getAbsolutePath(),
                                 ioexc);
                }
                    break;
                }
            }
    }
        return entries;
}

    /**
     * Closes the file writing the data into the storage.
     * This can be called several times without problems. It will not close it
     * again if it was already closed.
     * Data can be appended to it again after being closed as it will be open
     * again. This will releases all allocated resources.
     * The reason for being able to open or close this object is that,
     * to be sure that data is written to the flash, it needs to be closed
     * once in a while to be able to flush the data into it.
     */
    public synchronized void close() {
        if (datStream == null) {
            log.logp(Level.WARN, this.getClass().getName(),
                     "close", fileName + " already closed");
        } else {
            try {
                datStream.close();
                datStream = null;
                if (log.isLoggable(Level.DEBUG)) {
                    log.logp(Level.DEBUG, this.getClass().getName(),
                             "close", fileName + " closed");
                }
            } catch (IOException exc) {
                log.logp(Level.ERROR, this.getClass().getName(),
                         "close", "cannot close " + fileName);
            }
        }
    }


    synchronized boolean isClosed() {
        return (datStream == null);
    }


    /**
     * Read the data in position index.
     * @param index index from which data is read, as returned by
     * <code>append</code>.
     * @return A copy of the data in the specified index or <code>null</code>
     * if there is no data in this entry or if the index is out of range.
     */
    public synchronized byte[] read(int index) {
        // Indexes are ring slots, not positions in write order, so a slot may hold a newer entry
        // than the one the index was returned for. A negative index is caught below and returns
        // null.
        if (index >= bufferSize) {
            return null;
        } else {
            try {
                if (buffer[index] == null) {
                    return null;
                } else {
                    // A copy is returned so callers cannot change the buffered entry.
                    byte[] data = new byte[((byte[])buffer[index]).length];
                    System.arraycopy(buffer[index], 0, data, 0, data.length);
                    return data;
                }
            } catch (ArrayIndexOutOfBoundsException ex) {
                return null;
            }
        }
    }


    /**
     * Appends a block of bytes to the end of the list.
     * @param data - the data to be appended.
     * @return The index in which this data can be read.
     * @throws IOException if the RingIOImpl belonging to this instance is
     * closed.
     */
    public synchronized int append(byte[] data) throws IOException {
        // Appending after close() fails; StorageImpl.doGetRingIO creates a new instance for a
        // closed one.
        if (datStream == null) {
            throw new IOException(fileName + " already closed");
        }

        int ret = -1;
        // Null or empty data is not stored and gives -1.
        if (data != null && data.length > 0) {
            // The length is stored as a short, so a longer entry would not read back.
            if (data.length > Short.MAX_VALUE) {
                throw new IOException("data too long for " + fileName);
            }
            datStream.writeShort(data.length);
            datStream.write(data);
            // flush buffered data
            ffoStream.commit();
        entriesInActualFile++;
            entriesCount++;
            buffer[index] = new byte[data.length];
            System.arraycopy(data, 0, buffer[index], 0, data.length);
            ret = index;
            index = ++index % bufferSize;
            // The file is rolled over once the size before opening plus the bytes written this
            // session reach MAX_SIZE_FILE, so a file can exceed the limit by one entry. Only then
            // is the oldest file checked for removal.
            if ((datStream.size() + sizeOffset) >= MAX_SIZE_FILE) {
                createNewFile();
                removeOldestFile(); // only removes the already old entries
            }
        }
        return ret;
    }


    /**
     * Clears all entries from this list.
     * The storage is cleared also.
     */
    public synchronized void clear() {
        doClear(false);
    }

    /**
     * Clears all entries from this list, and possibly create a backup of the
     * data. The postfix number of each file is appended to the backup name.
     * The storage is cleared also.
     * @param backup Whether or not a backup file shall be created
     */
    public synchronized void clear(boolean backup) {
        doClear(backup);
    }

    /**
     * Clears all entries from this list, and possibly create a backup of the
     * data. The postfix number of each file is appended to the backup name.
     * The storage is cleared also.
     * @param backup Whether or not a backup file shall be created
     */
    private void doClear(boolean backup) {
        // Clearing empties memory, closes the stream, deletes or renames every file and starts
        // again with a new, higher postfix number. Backups are named backup.N in the same
        // directory, keeping each file's postfix number.
        for (int i = 0; i < bufferSize; i++) {
            buffer[i] = null;
        }

        try {
            if (datStream != null) {
                datStream.close();
                datStream = null;
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                         "close", fileName + " closed");
            }
        } catch (IOException exc) {
            log.logp(Level.ERROR, this.getClass().getName(),
                     "clear", "cannot close stream.");
        }

        File [] files = getFiles();
        for (int i = 0; i < files.length; i++) {
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                         "clear",
                         "deleting file " + files[i].getName());
            }
            if (backup) {
                String backupFileName = files[i].getAbsolutePath().substring(0, 
            files[i].getAbsolutePath().lastIndexOf(File.separator)+1) +
            BACKUP_FILE_NAME + "." + getFilePostfixNumber(files[i].getName());
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, this.getClass().getName(),
                     "clear",
                     "backup file " + files[i].getAbsolutePath()
                     + " to: " + backupFileName);
        }
                DualFile df = new DualFile(files[i].getAbsolutePath());
                df.renameTo(new File(backupFileName));             
            } else {
                DualFile df = new DualFile(files[i].getAbsolutePath());
                df.delete();
            }
        }

        try {
            // createNewFile uses the postfix of the current fileName, so numbering goes on after
            // the deleted files and does not restart at 0.
            createNewFile();
        } catch (IOException exc) {
            log.logp(Level.ERROR, this.getClass().getName(),
                     "clear", "cannot create " + fileName);
        }

        index = 0;
        entriesCount = 0;
        sizeOffset = 0;

        // clear the entries map
        entriesMap.clear();
    }


    /**
     * @return true if this is open.
     */
    boolean isOpen() {
        return (datStream != null);
    }


    /**
     * @return the number of entries that can be stored in this object. This
     * does not matter if it is in open or close state.
     */
    int getBufferSize() {
        return bufferSize;
    }


    /**
     * @return bytes already in this list but not written in permanent storage
     * because they are still buffered in memory
     */
    int bufferedBytes() {
        // Fails if no stream has been opened yet.
        return ffoStream.bufferedBytes();
    }


    /**
     * Opens a file from which data may be read further more
     * (adds exception handling). If a file cannot be opened
     * another open attempts is started and an error logged.
     * @param file The File to be opened
     * @return Stream for this file.
     */
    private DataInputStream openFile(File file) throws FileNotFoundException {
        DataInputStream dStream;
        // open this file for reading
        if (!file.exists() || !file.canRead()) {
            log.logp(Level.ERROR, this.getClass().getName(),
                     "readData",
                     "cannot open "  + file.getAbsolutePath() 
             + " - trying " + file.getAbsolutePath() + ".temp");
            // try the temporary file instead
            fileName = file.getAbsolutePath() + ".temp";
            dStream = new DataInputStream(new FileInputStream(fileName));  
        } else {
            dStream = new DataInputStream(new FileInputStream(file.getAbsolutePath()));
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                     "readData",
                     "reading " + file.getAbsolutePath()
                     + " | lastModified:" + file.lastModified());
            }
        }
        return dStream;
    }

    /**
     * Updates the postfixNumber of the actual logfile to avoid double
     * logfile handling.
     * Make clear that we take only into account filenames ending with
     * "<number>" and not, for example, having multi-point suffixes,
     * just ".<number>" - be sure to check this before calling this method.
     */
    private void updateFilename() {
        // add the postfix...
        int num = getFilePostfixNumber(fileName);
        num++;
        String postfix = "." + num;
    fileName = fileName.substring(0, fileName.lastIndexOf(".")) + postfix;
}


    /**
     * Provides access to a file's number, e.g. "foo.2" has number 2
     * Attention! This code is error prone to multi-point filenames
     * -> see also updateFileName!
     */
    private static int getFilePostfixNumber(String paramFileName) {
      int retVal = 0;
      // A name without a dot fails here with an index exception; a non-numeric postfix is logged
      // and gives 0.
      String postfix = paramFileName.substring(paramFileName.lastIndexOf("."));
      try {
        retVal = Integer.parseInt(postfix.substring(1));
      } catch (NumberFormatException e) {
        log.logp(Level.ERROR, (ringIOImplClass == null ? (ringIOImplClass = classForName("com.siemens.fsp.quickstep.storage_impl.RingIOImpl")) : ringIOImplClass).getName(),
          "getFilePostfixNumber", "cannot retrieve file postfix number from file: " + paramFileName);
      }
      return retVal;
    }

    /**
     * Removes the oldest file from the entriesMap,
     * but only if all of its entries are already too old.
     */
    private void removeOldestFile() {
        // The oldest file is deleted only if the entries after it still fill the buffer, the same
        // rule as in readData. entriesCount counts entries across the files, not only those in the
        // ring, and is lowered on deletion. With no files left, getFiles()[0] fails with an index
        // exception.
        if (getFiles()[0] != null) {
            String str = (getFiles()[0] != null ? getFiles()[0].getName() : null);
            Object o = entriesMap.get(str);
            if (o != null) {
                int size = ((Integer)o).intValue();
                if ((entriesCount - size) >= bufferSize) {
                    entriesMap.remove(str);
                    DualFile f = new DualFile(getFiles()[0].getAbsolutePath());
                    f.delete();
                    if (log.isLoggable(Level.DEBUG)) {
                        log.logp(Level.DEBUG, this.getClass().getName(),
                                 "removeOldestFile",
                                 "deleting file " + f.getName());
                    }
                    entriesCount -= size;
                }
            }
        }
    }

    /**
     * Create a new file or handle a special case (upper limit reached wrt naming) and
     * do the re-numbering of the logfiles. Calling updateFilename does the rest.
     */
    private synchronized void createNewFile() throws FileNotFoundException {
    // The number is taken before closing so the new file gets the next number after the one just
    // finished.
    int lastFilePostfixNumber = getFilePostfixNumber(fileName);
    try {
            if (datStream != null) {
                datStream.close();
                datStream = null;
            }
            if (log.isLoggable(Level.DEBUG)) {
                log.logp(Level.DEBUG, this.getClass().getName(),
                         "close", fileName + " closed");
            }
        } catch (IOException exc) {
            log.logp(Level.ERROR, this.getClass().getName(),
                     "close", "cannot close " + fileName);
        }
        // update the entries hashtable
        entriesMap.put(fileName.substring(fileName.lastIndexOf(File.separator) + 1),
                new Integer(entriesInActualFile));
        entriesInActualFile = 0;

    // With MAX_FILEPOSTFIX_NUMBER at Integer.MAX_VALUE, the increment in updateFilename would
    // overflow; instead the files are renamed to .0, .1, ... in their current order, and numbering
    // goes on after the last one.
    if (lastFilePostfixNumber >= MAX_FILEPOSTFIX_NUMBER) {
            // here we do the re-numbering of the files
            log.logp(Level.WARN, this.getClass().getName(),
                 "createNewFile", "upper limit reached: "
                 + lastFilePostfixNumber + ", going to re-number files...");

        // first renumber the log files - starting with 0
        String newFileName = new String("");
            try {
                // countEntries runs before any rename, so entries[i] still matches files[i].
                File [] files = getFiles();
                int    [] entries = countEntries(files);
                for (int i = 0; i < files.length; i++) {
                // here we have to save the old entriesMap entries
                newFileName = new String(fileName.substring(0, fileName.lastIndexOf(".")) + "." + i);
                    // remove old entry
                    entriesMap.remove(files[i].getAbsolutePath());
                    // add new entry, also with new fileName => in entriesMap
                    entriesMap.put(
                    newFileName.substring(newFileName.lastIndexOf(File.separator) + 1),
                    new Integer(entries[i]));
                    // in the meantime rename the files
                    DualFile df = new DualFile(files[i].getAbsolutePath());
                    df.renameTo(new DualFile(newFileName));
                    if (log.isLoggable(Level.DEBUG)) {
                        log.logp(Level.DEBUG, this.getClass().getName(),
                                    "createNewFile",
                            "re-numbering " + getFilePostfixNumber(files[i].getAbsolutePath()) +
                            " -> " + i + ", " +
                            "new HashMap-entry -> " + newFileName.substring(newFileName.lastIndexOf(File.separator) + 1) +
                            ", " + entries[i]);
                    }
                }
            } catch (IOException exc) {
                log.logp(Level.ERROR, this.getClass().getName(),
                         "countEntries",
                         "failed while reading " + fileName , exc);
            }
        // set the new, starting filename
        fileName = newFileName;
    }

        updateFilename();

        ffoStream = new FlashFileOutputStream(fileName, true);
        datStream = new DataOutputStream(ffoStream);
        if (log.isLoggable(Level.DEBUG)) {
            log.logp(Level.DEBUG, this.getClass().getName(),
                     "append",
                     "creating new file " + fileName);
        }
        // The new file starts empty, so nothing is added to the stream size.
        sizeOffset = 0;
    }

    /**
     * Provides a sorted list of all belonging files
     * (implementing) FilePostfixNumberComparator finally does the sorting.
     */
    private File [] getFiles() {
    // Every file in the directory whose name starts with the base name before the last dot counts,
    // backups and .temp files included if they share that prefix. listFiles gives null for a
    // missing directory, which makes the sort fail.
    final String fName = (new File(fileName)).getName();
        File dir = (new File(fileName)).getParentFile();
    dir = (dir == null ? new File(".") : dir);
        File [] files = dir.listFiles(new java.io.FileFilter() {
            public boolean accept(File f) {
            return f.getName()
               .startsWith(fName
                           .substring(0, 
                              (fName.lastIndexOf(".") == -1 ?
                               fName.length() : 
                               fName.lastIndexOf("."))));
            }
        });
        java.util.Arrays.sort(files, new FilePostfixNumberComparator());
    return files;
}

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //~ Inner Classes **********************************************************

    /**
     * Compares 2 File instances via their corresponding getFilePostfixNumber values.
     */
    static class FilePostfixNumberComparator implements java.util.Comparator {
    /**
     * Files with the same postfix number compare equal; a non-numeric postfix sorts as 0.
     */
    public int compare(Object o1, Object o2) {

        if (o1 instanceof File && o2 instanceof File) {
        int ret = 0;
        int o1_FileNumber = getFilePostfixNumber(((File)o1).getName());
        int o2_FileNumber = getFilePostfixNumber(((File)o2).getName());
        if (o1_FileNumber > o2_FileNumber) {
            ret = 1;
        } else if (o1_FileNumber == o2_FileNumber) {
            ret = 0;
        } else {
            ret = -1;
        }
        return ret;
        }
        throw new IllegalArgumentException(
        "FilePostfixNumberComparator only works with instances of File!");
    }
    }

    //~ Static Fields/Initializers *********************************************

    static Class storageClass;
    static Class ringIOImplClass;
}
