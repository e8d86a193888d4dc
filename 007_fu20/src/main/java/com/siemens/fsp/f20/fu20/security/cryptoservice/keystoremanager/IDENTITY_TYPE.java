package com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager;

/**
 * The kinds of identities a key store holds, recognised by the alias of its key entry.
 */
enum IDENTITY_TYPE
{
    /**
     * Declaration order sets ordinal() and the order in which values() returns them.
     */
    TOOL, PANEL, HANDOVER
}
