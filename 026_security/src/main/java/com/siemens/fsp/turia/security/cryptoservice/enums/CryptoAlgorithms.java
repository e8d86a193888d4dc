package com.siemens.fsp.turia.security.cryptoservice.enums;

/**
 * A marker interface implemented by all the algorithms enums.<br>
 */
public interface CryptoAlgorithms {

}
