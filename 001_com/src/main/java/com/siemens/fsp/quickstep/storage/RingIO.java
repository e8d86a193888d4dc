package com.siemens.fsp.quickstep.storage;

import java.io.IOException;

/**
 * Interface for consecutive storing of data
 * into a ring of predefined size.
 *
 * @see Storage#getRingIO
 * @see DataIO
 */
public interface RingIO {

    /**
     * Read data which was appended into the ring storage before,
     * referenced by the ID returned from {@link #append append}.
     *
     * @param  refID Identifier of the storage entry.
     * @return Read data for the specified identifier, or <code>null</code>
     *         if not available.
     * @see RingIO#append
     */
    public byte[] read(int refID);

    /**
     * Append some data into the ring storage.
     * This data may be accessed again via the reference ID
     * returned from this method, with {@link #read read}.
     *
     * @param  dataArray some binary data to be stored
     * @return The reference ID under which the stored data in the ring might
     *         be identified by <code>read</code>.
     * @throws java.io.IOException If data cannot be written
     *                             into the ring storage.
     */
    public int append(byte[] dataArray)
            throws IOException;

    /**
     * Clears the ring storage.
     *
     * @see RingIO#clear(boolean)
     */
    public void clear();

    /**
     * Clears the ring storage.
     *
     * @param  history flag passed to the implementation
     * @see RingIO#clear
     */
    public void clear(boolean history);

    /**
     * Closes this <code>RingIO</code>.
     */
    public void close();
}
