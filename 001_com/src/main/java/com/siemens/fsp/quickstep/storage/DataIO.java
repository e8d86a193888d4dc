package com.siemens.fsp.quickstep.storage;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Interface for accessing storages of byte arrays with arbitrary Integer-IDs.
 *
 * @see RingIO
 * @see Storage#getDataIO
 */
public interface DataIO {

    /**
     * Write some data into the storage.
     * If the <code>id</code> already exists in the storage,
     * its previous value will be overwritten.
     *
     * @param  id   Identifier of the storage entry.
     * @param  data Data bytes that should be stored for the identifier.
     * @throws java.io.IOException If data cannot be written.
     */
    public void write(int id, byte[] data) throws IOException;

    /**
     * Remove some entry from the storage.
     * If the entry for <var>id</var> does not exist,
     * nothing will be done.
     *
     * @param  id Identifier of the storage entry which should be removed.
     * @throws java.io.IOException If the removal was not successful.
     */
    public void remove(int id) throws IOException;

    /**
     * @return Enumerator with all identifiers of the
     *         storage entries which have values assigned.
     */
    public Enumeration getEnumeration();

    /**
     * Get some data from the storage.
     *
     * @param  id Identifier of the storage entry.
     * @return Read data for the specified identifier, or <code>null</code>
     *         if not available.
     */
    public byte[] read(int id);

    /**
     * Close the storage which was read or written by this <code>DataIO</code>.
     */
    public void close();
}
