/*
 * Reads and writes a CryptoStore in one file. Each access holds an exclusive lock on the file for
 * the whole operation and derives the key from the passphrase again. A missing or empty file reads
 * as nothing.
 */
package com.siemens.fsp.f20.fu20.security.cryptoservice;

import com.siemens.fsp.turia.security.cryptoservice.CryptoServiceFactory;
import com.siemens.fsp.turia.security.cryptostore.CryptoStore;
import com.siemens.fsp.turia.security.cryptostore.CryptoStoreContainer;
import com.siemens.fsp.turia.security.exceptions.CryptoServiceException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;

import javax.crypto.SecretKey;

/**
 * Keeps a crypto store encrypted in a file, with a key derived from a passphrase. The file is locked
 * while it is read or written, as several tool instances may share it.
 */
class LockedStoreContainer implements CryptoStoreContainer
{
    private final File _file;
    private final byte[] _passphrase;

    LockedStoreContainer(final String path, final byte[] passphrase)
    {
        _file = new File(path);
        // Copied, so later changes to the caller's array do not change the key.
        _passphrase = passphrase.clone();
    }

    @Override
    public void readCryptoStore(final CryptoStore store) throws CryptoServiceException, IOException
    {
        // A missing or empty file leaves the store as it was; this is the state before the first
        // write.
        if (!_file.isFile() || _file.length() == 0)
        {
            return;
        }
        // Opened for writing as well as reading, because FileChannel.lock takes an exclusive lock
        // and that needs a writable channel.
        try (FileChannel channel = FileChannel.open(_file.toPath(), StandardOpenOption.READ, StandardOpenOption.WRITE))
        {
            // The lock is held until try-with-resources closes the channel, which covers the whole
            // read.
            channel.lock();
            final InputStream in = Channels.newInputStream(channel);
            store.read(in, key());
        }
    }

    @Override
    public void writeCryptoStore(final CryptoStore store) throws CryptoServiceException, IOException
    {
        final File parent = _file.getAbsoluteFile().getParentFile();
        // Missing parent directories are created first; if they cannot be created, the failure is
        // reported instead of failing later to open the file.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs())
        {
            throw new IOException("Cannot create " + parent);
        }
        // No TRUNCATE_EXISTING is given, so the old content is not cut before the lock is held.
        try (FileChannel channel = FileChannel.open(_file.toPath(), StandardOpenOption.CREATE, StandardOpenOption.WRITE))
        {
            channel.lock();
            // Emptied only under the lock; this also keeps shorter new content from leaving old
            // bytes at the end of the file.
            channel.truncate(0);
            final OutputStream out = Channels.newOutputStream(channel);
            store.write(out, key());
            // Flushed while the lock is still held, before the channel closes.
            out.flush();
        }
    }

    private SecretKey key() throws CryptoServiceException
    {
        return CryptoServiceFactory.getCryptoService().generateKey(_passphrase);
    }
}
