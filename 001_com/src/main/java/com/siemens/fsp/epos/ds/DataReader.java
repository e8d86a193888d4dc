/*
 * Chunked reader that can be closed and reports how many elements remain.
 */
package com.siemens.fsp.epos.ds;

public interface DataReader {
   
    byte[] read(int maxSize) throws DataReaderException;
    void close() throws DataReaderException;
	int getRemainingElementCount();
}
