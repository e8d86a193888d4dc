package com.siemens.fsp.quickstep.sl;

/**
 * Implementations come from SecurityLibrary.createCrypTool, so the active library decides the
 * algorithm.
 */
public interface CrypTool {

    /**
     * Encrypts the given text
     *
     * @param cipheredText the text to be ciphered
     * @return ciphered text
     */
    String encrypt( String cipheredText );

    /**
     * Verify ciphered text
     *
     * @param cipheredText the text to be verified
     * @param deciphertext the deciphered text to be verified, which shall be
     *        identical with the text produced by
     *        {@link CrypTool#encrypt(String)}
     * @return true if successful, else false
     */
    boolean verify( String cipheredText, String deciphertext );
}
