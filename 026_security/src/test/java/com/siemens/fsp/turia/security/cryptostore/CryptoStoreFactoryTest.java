/*
 * Checks that a user crypto store whose stored content could not be read is never written back, so
 * the existing content is kept rather than replaced by the new store. Both configurations return
 * one container that throws on every read and counts writes, and the test expects no write after a
 * put.
 */
package com.siemens.fsp.turia.security.cryptostore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class CryptoStoreFactoryTest
{
    @Test
    void aStoredUserStoreThatCouldNotBeReadIsNotOverwritten() throws Exception
    {
        // Counts writeCryptoStore calls; it must stay at zero.
        final AtomicInteger writes = new AtomicInteger();
        final CryptoStoreContainer unreadable = new CryptoStoreContainer()
        {
            @Override
            public void readCryptoStore(final CryptoStore store) throws IOException
            {
                throw new IOException("store file is locked");
            }

            @Override
            public void writeCryptoStore(final CryptoStore store)
            {
                writes.incrementAndGet();
            }
        };
        CryptoStoreFactory.setConfiguration(new CryptoStoreConfProvider()
        {
            @Override
            public CryptoStoreContainer getUserStoreConfiguration()
            {
                return unreadable;
            }

            @Override
            public CryptoStoreContainer getSharedStoreConfiguration()
            {
                return unreadable;
            }
        });
        // The read failed when the store was obtained, so this put must not trigger a write.
        CryptoStoreFactory.getUserCryptoStore().put("proxyUsername", "site");
        assertEquals(0, writes.get());
    }
}
