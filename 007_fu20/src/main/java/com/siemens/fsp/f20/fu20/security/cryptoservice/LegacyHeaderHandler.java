package com.siemens.fsp.f20.fu20.security.cryptoservice;

/**
 * A crypto header of an older version: its entries are read, but it is not changed or written.
 */
final class LegacyHeaderHandler extends HeaderHandler
{
    @Override
    boolean isWritable()
    {
        // Every property change, new or deleted entry and save fails with an unsupported-version
        // error.
        return false;
    }
}
