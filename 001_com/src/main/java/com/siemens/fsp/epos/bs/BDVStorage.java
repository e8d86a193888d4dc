/*
 * Returned by BDVServer.initStoreBDV; accepts data whole or as an offset-and-length slice.
 */
package com.siemens.fsp.epos.bs;

public interface BDVStorage {
	
	void store(byte[] data) throws BDVServerException;
	
	void store(byte[] data, int offset, int length) throws BDVServerException;
	
	void close() throws BDVServerException;

	void cancel() throws BDVServerException;
	
}
