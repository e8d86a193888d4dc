/*
 * Implemented by objects that report which PasswordType they use.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

public interface PasswordTypeProvider {

    PasswordType getPasswordType();
}
