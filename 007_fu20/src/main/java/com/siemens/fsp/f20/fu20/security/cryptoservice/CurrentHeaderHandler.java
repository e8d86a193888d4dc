package com.siemens.fsp.f20.fu20.security.cryptoservice;

/**
 * A crypto header of the current version: read and written.
 */
final class CurrentHeaderHandler extends HeaderHandler
{
    @Override
    boolean isWritable()
    {
        // Headers of the current version may take property changes, new or deleted entries, and
        // saves.
        return true;
    }
}
