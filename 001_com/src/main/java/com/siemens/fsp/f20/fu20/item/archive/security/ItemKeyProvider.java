/*
 * Supplies the BDV archive key through KeyArrayProvider by reading its bytes from the crypto
 * service's key store manager and turning them into chars. A crypto service failure is logged at
 * trace level and then rethrown unchanged.
 */
package com.siemens.fsp.f20.fu20.item.archive.security;

import com.siemens.fsp.f20.fu20.common.archive.KeyArrayProvider;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;
import com.siemens.fsp.f20.fu20.security.cryptoservice.exceptions.FS20CryptoServiceException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.Charset;

public class ItemKeyProvider implements KeyArrayProvider {

    private static final Log LOGGER =
            LogFactory.getLog(ItemPlugin.getDefault(), ItemKeyProvider.class);

    @Override
    public char[] getKeyFromCryptoService() throws ToolBaseException {
        // get the key and save it temporarily in a container
        byte[] byteArrayKey;
        try {
            // The ISO-8859-1 decoding maps each byte to exactly one char, so 16 key bytes become
            // 16 chars.
            byteArrayKey =
                    FS20CryptoService.getKeyStoreManager().getBDVKey();

            // convert byte array to the String
            String stringKey = new String(byteArrayKey, Charset.forName("ISO-8859-1"));

            // convert string to char array
            return stringKey.toCharArray();
        } catch (FS20CryptoServiceException e) {
            LOGGER.trace(".getKeyFromCryptoService: retrieving of BDVkey failed.", e);
            // Rethrowing leaves handling of the failure to the caller; the catch only adds the
            // trace entry.
            throw e;
        }
    }
}
