package com.siemens.fsp.quickstep.sl;

/**
 * Diffie-Hellman pair
 */
public class DiffieHellmanKeyPair {

    /**
     * Both arrays are stored and returned as given, so a caller that changes one changes the pair.
     */
    private byte[] myPublicKey;
    private byte[] myPrivateKey;

    /**
     * Constructor for the DHPair
     *
     * @param aPublicKey Public Key
     * @param aPrivateKey Private Key
     */
    public DiffieHellmanKeyPair(byte[] aPublicKey, byte[] aPrivateKey) {
        // Neither key is checked; null is accepted and returned unchanged by the getters.
        this.myPublicKey = aPublicKey;
        this.myPrivateKey = aPrivateKey;
    }

    /**
     * Returns the Private Key
     *
     * @return The Private Key
     */
    public byte[] getPrivateKey() {
        return myPrivateKey;
    }

    /**
     * Returns the Public Key
     *
     * @return The Public Key
     */
    public byte[] getPublicKey() {
        return myPublicKey;
    }
}
