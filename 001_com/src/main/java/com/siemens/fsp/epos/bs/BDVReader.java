/*
 * Interface for reading a BDV in chunks, returned by BDVServer.initReadBDV.
 */
package com.siemens.fsp.epos.bs;

public interface BDVReader {
	
	byte[] read(int numberOfBytes) throws BDVServerException;
	
	void close() throws BDVServerException;

	int getRemainingSize() throws BDVServerException;
	
}
