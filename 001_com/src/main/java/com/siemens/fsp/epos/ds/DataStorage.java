/*
 * Sink that takes data as whole arrays or as slices, and is then either closed or cancelled.
 */
package com.siemens.fsp.epos.ds;

import java.io.IOException;

public interface DataStorage {
    
    void store(byte[] data) throws DataStorageException;
    void store(byte[] data, int offset, int length) throws DataStorageException;
    void close() throws IOException;
    void cancel() throws IOException, DataStorageException;
}
