package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.DataStorage;
import com.siemens.fsp.epos.ds.DataStorageException;
import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.dualwrite.DualOutputStream;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * This class represents a file in which a configuration is persistently saved. It can be used only
 * via defined {@link #store(byte[]) store} method. After {@link #close() closing} the file, its
 * content can not be altered.
 *
 * <p>The data is written through a {@link com.siemens.fsp.quickstep.dualwrite.DualOutputStream}
 * into a {@link com.siemens.fsp.quickstep.dualwrite.DualFile}.
 *
 * <p>The class is not intended to be derived by users.
 *
 */
public final class DataStorageImpl implements DataStorage {

    //--Logging definitions------------------------------------------
    private static Logger log;

    private final int maxConfigFileSize_inKB;
    private final OutputStream stream;
    private final DualFile file;
    private boolean isOpen;
    private long bytesCount = 0;

    static Class dataStoreClass; // helper to allow reflection usage


    DataStorageImpl (final DualFile fileToWrite) throws FileNotFoundException {
        // --- Initialize log
        if ( log == null ) {
          log = Logging.getLogger(
            ( dataStoreClass==null ? dataStoreClass=loadClass("com.siemens.fsp.epos.ds.DataStore") : dataStoreClass ).getName()
          );
        }

        file = fileToWrite;
        DualOutputStream fileStream;
        fileStream = new DualOutputStream ( fileToWrite);
        stream = new BufferedOutputStream(fileStream);
        isOpen = true;
        final DataStoreImpl dataStoreImpl = (DataStoreImpl) DataStoreImpl.getFactory ();
        maxConfigFileSize_inKB = dataStoreImpl.getMaxConfigSize_inkb();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.epos.ds.DataStorage#store(byte[])
     */
    public void store(final byte[] data) throws DataStorageException {
      // A null array fails here on length, before any state changes.
      store(data, 0, data.length);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.siemens.fsp.epos.ds.DataStorage#store(byte[], int, int)
     */
    public void store(final byte[] data, final int position, final int size)
        throws DataStorageException {

        if (!isOpen) {
            throw new DataStorageException("Forbidden use of DataStorage that has been closed");
        } else if (position < 0 || size < 0 || position + size > data.length) {
            throw new IllegalArgumentException("Wrong setting of method parameters");
        } else {
            try {
                // check, if the maximum file size will be exceeded

                bytesCount += size;

                // bytesCount is raised before the check and is not rolled back. A rejected chunk
                // is therefore still counted by getBytesCount(). The limit is in bytes, so 512 KB
                // allows 524288 bytes.
                if (this.bytesCount > maxConfigFileSize_inKB * 1024) {
                    throw new DataStorageException("The maximum storage size of "
                            + this.maxConfigFileSize_inKB + " kbs has been exceeded");
                }

                stream.write(data, position, size);
                // Flushing after every call hands each chunk to the DualOutputStream at once
                // instead of leaving it in the buffer.
                stream.flush();
            } catch (final IOException e) {
                throw new DataStorageException("IO Problem when writing data in Flash ", e);
            }
        }
    }

    /**
     * Closes the data storing. The file can not be altered by storing process afterwards.
     * An IOException while closing the stream is logged and rethrown.
     *
     * @throws IOException If closing the stream fails.
     */
    public void close() throws IOException {

        try {
            // isOpen is cleared before closing, so store() is refused even if the close fails.
            isOpen = false;
            stream.close();
        }
        catch (final IOException e) {
            log.logp(Level.WARN, this.getClass().getName(), "close", "IOException on closing.", e);
            throw e;
        }
    }

    /**
     * This method provides a functionality to cancel the writing operation in the application code.
     * Similarly to the close operation ensures the denial of subsequent usages of the
     * DataStorageImpl object. In addition the partial written content will be deleted before the
     * operation returns.
     *
     * @throws IOException If the closing of stream, which has accessed the DataStorageImpl file
     *                     fails.
     * @throws DataStorageException If the file deletion fails.
     */
    public void cancel()
        throws IOException, DataStorageException {

      isOpen = false;
      // If closing throws, deletion is skipped and the partial file remains.
      stream.close();

      // A file that does not exist is not an error.
      if (file.exists()) {
          if (!file.delete()) {
              throw new DataStorageException(
                      "The Deletion of written data was not successfull. File: "
                      + file.getAbsolutePath());
          }
      }

    }

    /**
     * Associates this class's storing status.
     *
     * @return Indication if the DataStorage is still active (<code>R = isOpen </code>).
     */
    boolean isOpen() {
        return isOpen;
    }

    /**
     * Internal method that returns the file name for further usage e.g. data reading.
     *
     * @return Name of the file as a String.
     */
    String getFileName() {
        return file.getPath();
    }

    /**
     * Returns the amount of bytes which were stored till this moment.
     * It sums up the bytes which were sent to {@link #store(byte[]) store(byte[])} and
     * {@link #store(byte[], int, int) store(byte[], int, int) }.
     *
     * @return The amount of bytes currently stored.
     */
    public long getBytesCount() {
        return bytesCount;
    }


    static Class loadClass (final String className) {
      Class cls;
      try {
        cls = Class.forName(className);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
      return cls;
    }

}
