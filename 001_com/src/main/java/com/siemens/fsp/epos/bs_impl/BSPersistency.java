package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeByteBuffer;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.storage.DataIO;
import com.siemens.fsp.quickstep.storage.Storage;

import java.io.IOException;

/**
 * This class implements methods to store information about the BDV in the file
 * var/storage/BSStorage.bin
 * 
 */
public class BSPersistency {

	private Logger log = Logging.getLogger(BDVServer.class.getName());

	private String storageFileName = "var/storage/BSStorage.bin";

	//persistent storage ids
	private int storageIdInstalledBDV = 1;
	private int storageIdInstallingBDV = 2;

	private DataIO dataIO = null;

	/**
	 * Cached at construction and on every store of the installed name, so getInstalledBdvName
	 * needs no storage read.
	 */
	private String installedBdvName;

	BSPersistency() {

		try {
			dataIO = Storage.getDataIO(storageFileName);
		}
		catch (Exception e) {
			log.logp(Level.ERROR, getClass().toString(), "constructor", "Create storage-file failed! Filname: " + storageFileName);
			// With dataIO left null every later read returns null and every store only logs, so
			// the object stays usable without the file.
			dataIO = null;
		}
		installedBdvName = readNameInstalledBDV();
	}

	/**
	 * This method stores the name of the bdv in the storage-file
	 */
	void storeNameInstalledBDV(String bdvName) {
		installedBdvName = bdvName;
		storeName(bdvName, storageIdInstalledBDV);
	}

	void storeNameInstallingBDV(String bdvName) {
		storeName(bdvName, storageIdInstallingBDV);
	}


	/**
	 * This method reads the name of the bdv from the storage-file
	 * 
	 * @return name of the installed bdv, or <code>null</code> if nothing found
	 */
	String readNameInstalledBDV() {
		return readName(storageIdInstalledBDV);
	}

	/**
	 * returns installed bdv name. In order to avoid unneccessary reads, we store the name
	 * in the BSPersitency.
	 */
	String getInstalledBdvName() {
		return installedBdvName;
	}

	String readNameInstallingBDV() {
		return readName(storageIdInstallingBDV);
	}

	private void storeName(String forBDVName, int forStorageId) {
		if (dataIO == null) {
			log.logp(Level.ERROR, getClass().toString(), "storeNameInstalledBDV", "storage-file not available!");
		}
		else {
			try {
				// The close and reopen follow each write; a failing encode or write skips them,
				// leaving the previous handle open.
				dataIO.write(forStorageId, encode(forBDVName));
				dataIO.close();
				dataIO = Storage.getDataIO(storageFileName);

				if (log.isLoggable(Level.INFO)) {
					log.logp(Level.INFO, getClass().toString(), "storeName", "BDV-Name '" + forBDVName + "' written.");
				}
			}
			catch (EncodeDataException e) {
				log.logp(Level.ERROR, getClass().toString(), "encode", e.getMessage());
			}
			catch (IOException e) {
				log.logp(Level.FATAL, getClass().getName(), "storeName", "dataIO.write failed: " + e.getMessage());
			}
		}
	}

	/**
	 * This method reads the name for a storage entry from the storage-file
	 * 
	 * @param forStorageId
	 * @return name of the bdv, or <code>null</code> if nothing found
	 * 
	 */
	private String readName(int forStorageId) {
		if (dataIO == null) {
			log.logp(Level.ERROR, getClass().toString(), "readName", "storage-file not available!");
		}
		else {
			try {
				byte[] bytebuf = dataIO.read(forStorageId);
				if (bytebuf != null) {
					return decode(bytebuf);
				}
			}
			catch (DecodeDataException e) {
				log.logp(Level.ERROR, getClass().toString(), "decode", e.getMessage());
			}
			catch (Exception e) {
				log.logp(Level.FATAL, getClass().getName(), "readName", "dataIO.read failed: " + e.getMessage());
			}
		}
		// Null covers all failures alike: missing storage, no entry under the id, decode error or
		// read error.
		return null;
	}

	private byte[] encode(String forBDVName) throws EncodeDataException {
		EncodeByteBuffer buf;
		// The encoding must fit in 100 bytes; a longer name makes encodeUTF8String fail and the
		// store only logs the error.
		byte[] bytebuf = new byte[100];
		buf = Codec.createEncodeByteBuffer(bytebuf);

		buf.encodeUTF8String(1, forBDVName);

		// Only the used prefix is stored, e.g. 12 bytes used out of 100 gives a 12-byte record.
		byte[] bytes = new byte[buf.getUsedSize()];
		System.arraycopy(bytebuf, 0, bytes, 0, bytes.length);
		return bytes;
	}

	private String decode(byte[] bytebuf) throws DecodeDataException {
		DecodeByteBuffer buf;

		buf = Codec.createDecodeByteBuffer(bytebuf);
		// Reads back the one UTF-8 string written by encode; the tag 1 used there is not checked
		// here.
		String name = buf.decodeUTF8String();

		return name;
	}

}
