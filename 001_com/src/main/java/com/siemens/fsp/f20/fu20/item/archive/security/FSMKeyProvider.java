package com.siemens.fsp.f20.fu20.item.archive.security;

import com.siemens.fsp.f20.fu20.common.archive.KeyArrayProvider;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.security.cryptoservice.FS20CryptoService;

import java.nio.charset.Charset;

public class FSMKeyProvider implements KeyArrayProvider {

    /**
     * ISO-8859-1 maps each byte to exactly one char of the same value, 0 to 255, so the char array
     * has the key's length and no byte is lost or merged.
     */
    @Override
    public char[] getKeyFromCryptoService() throws ToolBaseException {
        // get the key and save it temporarily in a container

        byte[] byteArrayKey =
                FS20CryptoService.getKeyStoreManager().getFSMKey();

        // convert byte array to the String
        String stringKey = new String(byteArrayKey, Charset.forName("ISO-8859-1"));

        // convert string to char array
        return stringKey.toCharArray();
    }
}
