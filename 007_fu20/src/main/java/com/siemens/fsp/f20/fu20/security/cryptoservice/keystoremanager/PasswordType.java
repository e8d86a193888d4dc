package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

/**
 * The passwords a key store can be protected with.
 */
public enum PasswordType
{
    /** Derived from the hardware IDs of this computer. */
    NODE_LOCKED,
    /** The same on every computer. */
    NOT_NODE_LOCKED,
    /** Protects the key stores shipped with the tool. */
    TOOL_KEYS
}
