package com.siemens.fsp.quickstep.sl_impl;

import com.siemens.fsp.quickstep.sl.CrypTool;
import com.siemens.fsp.quickstep.sl.util.SecurityLibraryUtils;

/**
 * Ciphers texts with the native security library.
 */
class CrypToolImpl implements CrypTool {

    public String encrypt(String cipheredText) {
        // The bytes use the platform's default charset and include the terminating NUL. A null
        // text is ciphered as empty.
        return SecuLibNative.encrypt(SecurityLibraryUtils.getCString(cipheredText).getBytes());
    }

    /**
     * A null deciphertext is never valid.
     */
    public boolean verify(String cipheredText, String deciphertext) {
        // The cipher is repeatable, so the text is valid if it ciphers to the given one.
        return deciphertext != null && deciphertext.equals(encrypt(cipheredText));
    }
}
