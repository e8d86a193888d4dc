package com.siemens.fsp.f20.fu20.security.cryptoservice.xml;

/**
 * Algorithm identifiers of the W3C XML Encryption syntax; toString gives the identifier written into the Algorithm attribute.
 */
public enum AlgorithmNames {
    AES128_CBC("aes128-cbc"),
    AES256_CBC("aes256-cbc"),
    RSA_1_5("rsa-1_5"),
    RSA_OAEP_MGF1P("rsa-oaep-mgf1p");

    private static final String XMLENC_NS = "http://www.w3.org/2001/04/xmlenc#";

    private final String _uri;

    AlgorithmNames(final String name) {
        _uri = XMLENC_NS + name;
    }

    @Override
    public String toString() {
        return _uri;
    }
}
