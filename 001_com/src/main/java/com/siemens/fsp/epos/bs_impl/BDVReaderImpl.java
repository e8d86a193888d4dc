/*
 * Hands a file from the configured directory to a caller in chunks while the server is in install
 * mode. The constructor opens the stream and records the file length. Each read returns up to
 * maxSize bytes inside the server's single-execution mode and adds the count read to a running
 * total, which getRemainingSize subtracts from the recorded length. Any failure in read or close
 * goes through errorCleanup, which closes the stream and leaves install mode, so the reader cannot
 * be used again afterwards.
 */
package com.siemens.fsp.epos.bs_impl;

import com.siemens.fsp.epos.bs.BDVReader;
import com.siemens.fsp.epos.bs.BDVServer;
import com.siemens.fsp.epos.bs.BDVServerException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class BDVReaderImpl implements BDVReader
{
    /**
     * Shared zero-length result for reads that yield nothing, so callers get an empty array rather
     * than null.
     */
    private static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    private Logger log;

    private final String bdvFileName;

    /**
     * Length in bytes taken once at construction and narrowed to int; later changes to the file
     * are not seen.
     */
    private final int bdvFileSize;

    private InputStream inFile;

    private boolean isClosed = false;

    /**
     * Total bytes actually read so far, counted from each read's return value rather than from the
     * array sizes.
     */
    private int readBytes = 0;

    public BDVReaderImpl(final String bdvName)
        throws BDVServerException
    {
        log = Logging.getLogger(BDVServer.class.getName());
        bdvFileName = bdvName;

        // Open download file
        try
        {
            // The path is the configured directory string followed directly by the name, with no
            // separator added.
            inFile =
                new FileInputStream(BDVServerImpl.bsConfiguration
                    .getBdvDir()
                    + bdvName);
            File bdvFile =
                new File(BDVServerImpl.bsConfiguration.getBdvDir() + bdvName);
            // The stream is opened first, so a missing file throws FileNotFoundException here
            // instead of File.length quietly reporting 0.
            bdvFileSize = (int) bdvFile.length();
        }
        catch (final FileNotFoundException e)
        {
            log.logp(Level.WARN, getClass().toString(), "<>", "Could not open "
                + bdvName);
            // A failed constructor does not call errorCleanup, so install mode is left as it was.
            throw new BDVServerException("Could not open " + bdvName);
        }

        log.logp(Level.INFO, getClass().toString(), "<>",
            "BDVReader init. BDVFileName: " + bdvFileName);
    }

    /**
     * @see com.siemens.fsp.epos.bs.BDVReader#read(int)
     */
    public byte[] read(final int maxSize)
        throws BDVServerException
    {
        byte[] data;
        // Records whether this call obtained single-execution mode, so the finally block releases
        // it only when it was taken.
        boolean entered = false;
        try
        {
            if (!BDVServer.isInstallMode())
            {
                log.logp(Level.WARN, getClass().toString(), "read",
                    "Not under InstallMode.");
                throw new BDVServerException("read: not under InstallMode.");
            }
            if (isClosed)
            {
                log.logp(Level.WARN, getClass().toString(), "read",
                    "read called after closing BDVReader.");
                throw new BDVServerException(
                    "BDVReader: read called after closing BDVReader.");
            }
            // A concurrent caller is rejected at once rather than made to wait.
            entered = BDVServerImpl.enterSingleExecutionMode();
            if (!entered)
            {
                log.logp(Level.WARN, getClass().toString(), "read",
                    "Illegal parallel operation.");
                throw new BDVServerException(
                    "read: Illegal parallel operation.");
            }

            // available() is capped at maxSize: with 5000 bytes available and maxSize 1024, a
            // 1024-byte array is allocated. If either value is zero or less, the result is the
            // empty array.
            int readableBytes = inFile.available();
            if (readableBytes > maxSize)
            {
                readableBytes = maxSize;
            }
            if (readableBytes > 0)
            {
                data = new byte[readableBytes];
                int len = inFile.read(data);
                // -1 means end of stream, and readBytes is left unchanged.
                if (len == -1)
                {
                    data = EMPTY_BYTE_ARRAY;
                } else
                    readBytes += len;
            } else
            {
                data = EMPTY_BYTE_ARRAY;
            }
        }
        catch (final IOException e)
        {
            log.logp(Level.WARN, getClass().toString(), "read",
                "IOException while reading data.");
            // Cleanup runs before the finally block, so the stream is closed and install mode is
            // left before single-execution mode is released.
            errorCleanup();
            throw new BDVServerException(
                "BDVReader: IOException while reading data.");
        }
        catch (BDVServerException e)
        {
            // This also covers the guard checks above, so a read outside install mode or after
            // close still calls leaveInstallMode.
            errorCleanup();
            throw e;
        }
        catch (RuntimeException e)
        {
            log.logp(Level.ERROR, getClass().toString(), "read", e.getMessage());
            errorCleanup();
            throw new BDVServerException(
                "BDVReader: RuntimeException while reading data.");
        }
        finally
        {
            // Leaves single execution mode only if this call entered it.
            if (entered)
            {
                BDVServerImpl.leaveSingleExecutionMode();
            }
        }

        return data;
    }

    /**
     * @see com.siemens.fsp.epos.bs.BDVReader#close()
     */
    public void close()
        throws BDVServerException
    {
        try
        {
            if (!BDVServer.isInstallMode())
            {
                log.logp(Level.WARN, getClass().toString(), "close",
                    "Not under InstallMode.");
                throw new BDVServerException(
                    "close: not under InstallMode.");
            }
            if (isClosed)
            {
                log.logp(Level.WARN, getClass().toString(), "close",
                    "close called on closed BDVReader.");
                throw new BDVServerException(
                    "BDVReader: close called on closed BDVReader.");
            }

            // isClosed is set only after the stream closes without error; if close throws,
            // errorCleanup marks the reader closed instead.
            inFile.close();
            isClosed = true;
            log.logp(Level.INFO, getClass().toString(), "close",
                "Upload finished. BDVFileName: " + bdvFileName);
        }
        catch (final IOException e)
        {
            log.logp(Level.WARN, getClass().toString(), "close",
                "IOException while closing.");
            errorCleanup();
            throw new BDVServerException(
                "BDVReader: IOException while closing download-file.");
        }
        catch (BDVServerException e)
        {
            errorCleanup();
            throw e;
        }
        catch (RuntimeException e)
        {
            log
                .logp(Level.ERROR, getClass().toString(), "close", e
                    .getMessage());
            errorCleanup();
            throw new BDVServerException(
                "BDVReader: RuntimeException while closing.");
        }
    }

    /**
     * @return Number of remaining bytes from current position to end of file.
     * @see com.siemens.fsp.epos.bs.BDVReader#getRemainingSize()
     */
    public int getRemainingSize()
        throws BDVServerException
    {
        // For example, a 10000-byte file after two 4096-byte reads gives 1808. This is checked
        // against neither install mode nor isClosed.
        return bdvFileSize - readBytes;
    }

    /**
     * Performs error cleanup (if is not already closed, it closes the file and
     * it calls leaveInstallMode of BDVServerImpl).
     */
    private void errorCleanup()
    {
        // isClosed is set before the close attempt, so the reader counts as closed even if the
        // stream fails to close.
        if (!isClosed)
        {
            // Close the stream directly; close() would re-enter this method
            // when not under InstallMode.
            isClosed = true;
            try
            {
                inFile.close();
            }
            catch (final IOException e)
            {
                log
                    .logp(Level.INFO, getClass().toString(), "cancel",
                        "IOException while canceling.");
            }
        }
        // Runs whether or not the reader was already closed, so every failing read or close leaves
        // install mode.
        BDVServerImpl.leaveInstallMode();
    }
}
