package com.siemens.fsp.turia.security.cryptostore;

import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.IOException;

/**
 * Interface class for representing the configuration/initialization data for a crypto-store.
 * A CryptoStoreContainer acts as a stream factory for in- and output streams for loading and storing the crypto-store
 * content through the CryptoStore.
 */
public interface CryptoStoreContainer {

    /**
     * Loads the CryptoStore using the initialization data.
     *
     * @param store the CryptoStore instance
     * @throws CryptoServiceException  if a cryptographic error occurs while loading the container
     * @throws IOException             if an I/O error occurs while loading the container
     */
    void readCryptoStore(CryptoStore store) throws CryptoServiceException, IOException;

    /**
     * Writes a CryptoStore into a configured container.
     *
     * @param store CryptoStore to be written
     * @throws CryptoServiceException  if a cryptographic error occurs while writing the container
     * @throws IOException             if an I/O error occurs while writing the container
     */
    void writeCryptoStore(CryptoStore store) throws CryptoServiceException, IOException;

}
