/*
 * Implements PasswordTypeProvider by answering every request with the fixed NOT_NODE_LOCKED
 * password type.
 */
package com.siemens.fsp.f20.fu20.visualizer.extensions;

import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordType;
import com.siemens.fsp.f20.fu20.security.cryptoservice.keystoremanager.PasswordTypeProvider;

/**
 * Provider for the node unlocked password type.
 */
public class NodeUnlockedPasswordProvider implements PasswordTypeProvider {

    @Override
    public PasswordType getPasswordType() {
        // The constant holds no state, so every call returns the same type.
        return PasswordType.NOT_NODE_LOCKED;
    }
}
