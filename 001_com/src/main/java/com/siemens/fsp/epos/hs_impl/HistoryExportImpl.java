/*
 * Streams history entries from a browse service as a binary export, in chunks sized by the caller.
 * read takes the lock and calls readData, which first drains leftover bytes from a shared staging
 * buffer, encodes the header once, and then encodes entries one at a time into that buffer,
 * copying them out until the chunk is full. The staging buffer, with its offset and size, carries
 * any part of an encoding that did not fit over to the next call. When the data ends or an entry
 * reaches the end time, a footer is staged, and once it has been drained read returns null.
 */
package com.siemens.fsp.epos.hs_impl;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryBrowseService;
import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryExport;
import com.siemens.fsp.epos.hs.HistoryFilter;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.EncodeByteBuffer;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public final class HistoryExportImpl implements HistoryExport
{
  // Logger
  private static final Logger log = Logging.getLogger(HistoryServer.class.getName());

  /**
   * Zero-length result that readData returns when nothing was copied but processing has not ended,
   * so the caller knows to ask again later.
   */
  private static final byte[] WaitForDataAnswer = new byte[0];

  private HistoryBrowseService hbs;

  private final long toDateTime;

  /**
   * Staging area for one encoded item (header, entry or footer): heByteBufferOffs counts bytes
   * already copied out, heByteBufferSize is the valid length, and a size of zero means empty; it
   * starts at 5000 bytes and is replaced by a larger array for big entries.
   */
  private byte[] heByteBuffer;
  private volatile int heByteBufferSize = 0;
  private volatile int heByteBufferOffs = 0;

  /**
   * IsFirstHE stays true until the first entry is encoded; IsFirstEEI holds the value that
   * BinaryEncoder.encodeEntry last returned and is passed back to it with the next entry.
   */
  private volatile boolean IsFirstHE = true;
  private volatile boolean IsFirstEEI = true;

  private volatile boolean isEndOfProcessing = false;
  private volatile boolean isHeaderExported = false;
  private volatile boolean isFooterExported = false;

  private final Object lock = new Object();

  public HistoryExportImpl(HistoryFilter historyFilter, long fromMillis, long toMillis, Task dataAvailableTask, boolean localHistorySrv)
  {
    // A positive from time starts browsing at that date-time; zero or a negative value starts at
    // the beginning.
    HistoryStartPosition startPosition = (fromMillis > 0L) ? HistoryStartPosition.DATETIME : HistoryStartPosition.BEGINNING;

    if (localHistorySrv)
    {
      hbs = HistoryServer.createLocalHistoryBrowseService(
              historyFilter, null, false, // filter & server list
              startPosition, fromMillis, 0, // start position
              HistoryBrowseDirection.FORWARD, dataAvailableTask, null, null // direction, task, listener, obj
              );
    }
	else
    {
      hbs = HistoryServer.createGlobalHistoryBrowseService(
              historyFilter, null, false, // filter & server list
              startPosition, fromMillis, 0, // start position
              HistoryBrowseDirection.FORWARD, dataAvailableTask, null, null, // direction, task, listener, obj
              HistoryServer.DEFAULT_DATA_BLOCK_SIZE
              );
    }

    toDateTime = toMillis;

    heByteBuffer = new byte[5000];

    if (log.isLoggable(Level.DEBUG))
    {
      log.logp(Level.DEBUG, getClass().getName(), "HistoryExportImpl","History entry count ="+hbs.getHistoryEntryCount()+"/ end distance ="+hbs.getEndDistance());
    }
  }

  private HistoryEntry getNextHE()
  {
    HistoryEntry he = null;
    if (!isEndOfProcessing)
    {
      he = hbs.readNext();

      if (log.isLoggable(Level.DEBUG) && he != null)
      {
        log.logp(Level.DEBUG, getClass().getName(), "getNextHE", "History entry =" + he);
      }

      // Null with end-of-data status ends processing, while null without it only means no entry is
      // ready yet, so readData's loop stops without ending the export.
      if (he == null && hbs.getEODStatus())
      {
        isEndOfProcessing = true;
      }
	  else
      {
        // An entry at or after the end time is dropped and ends processing; a toDateTime of zero
        // or less sets no upper bound.
        if (he != null && toDateTime > 0L && he.getDateTime() >= toDateTime)
        {
          isEndOfProcessing = true;
          he = null;
        }
      }
    }

    return he;
  }

  private void encodeExportHeader()
  {
    if (IsFirstHE && !isHeaderExported)
    {
      final EncodeByteBuffer buffer = Codec.createEncodeByteBuffer(heByteBuffer);
      try
      {
        BinaryEncoder.encodeHeader(buffer);
        // Opens the outer construct that the footer's endConstruct closes; its bytes are staged
        // together with the header.
        buffer.beginConstruct(1);

        isHeaderExported = true;

        heByteBufferOffs = 0;
        heByteBufferSize = buffer.getUsedSize();
      }
	  catch (EncodeDataException ex)
      {
        isEndOfProcessing = true;
        log.logp(Level.ERROR, getClass().getName(), "encodeExportHeader", "The next processing is stopped! Exception :"+ex);
      }
    }
  }

  private void encodeHistoryEntry(EncodeData buffer, HistoryEntry histEntry) throws EncodeDataException
  {
	if (IsFirstHE)
	{
		// The first entry is encoded with the first-entry flag set
        IsFirstEEI = BinaryEncoder.encodeEntry(buffer, histEntry, true, IsFirstEEI);
        IsFirstHE = false;
    }
    else
    {
      IsFirstEEI = BinaryEncoder.encodeEntry(buffer, histEntry, false, IsFirstEEI);
    }
  }

  /**
   * Both sizes are end positions, not lengths: srcPos 10, srcSize 110, destPos 40, destSize 64
   * leaves room for 24 of the 100 bytes, so 24 are copied and returned.
   */
  private int copyToBuffer(byte[] src, int srcPos, int srcSize, byte[] dest, int destPos, int destSize)
  {
    destSize = destSize - destPos;
    srcSize = srcSize - srcPos;

    // Limit size of data to copy
    if (srcSize > destSize)
    {
      srcSize = destSize;
    }

    System.arraycopy(src, srcPos, dest, destPos, srcSize);
    return srcSize;
  }

  private void encodeExportFooter()
  {
    if (isEndOfProcessing && isHeaderExported && !isFooterExported && heByteBufferSize <= 0)
    {
      isFooterExported = true;

      // The footer is built in a scratch buffer: beginConstruct is there only so that endConstruct
      // has something to close, and only the closing bytes from offs to sz are staged.
      final byte[] fbuf = new byte[100];
      final EncodeByteBuffer buffer = Codec.createEncodeByteBuffer(fbuf);
      try
      {
        buffer.beginConstruct(1);
        final int offs = buffer.getUsedSize();
        buffer.endConstruct();

        final int sz = buffer.getUsedSize();

        copyToBuffer(fbuf, offs, sz, heByteBuffer, 0, heByteBuffer.length);
        heByteBufferSize = sz - offs;
        heByteBufferOffs = 0;
      }
	  catch (EncodeDataException ex)
      {
        isEndOfProcessing = true;
        log.logp(Level.ERROR, getClass().getName(), "encodeExportFooter", "The next processing is stopped! Exception :"+ex);
      }
    }
  }

  /**
   * Once the staged item is fully copied, offset and size go back to zero, which tells later steps
   * that the staging buffer is free.
   */
  private int copyBufferedData(byte[] b, int bOffs, int maxSize)
  {
    int num = 0;
    if (heByteBufferSize > 0 && heByteBufferOffs < heByteBufferSize)
    {
      num = copyToBuffer(heByteBuffer, heByteBufferOffs, heByteBufferSize, b, bOffs, maxSize);
      heByteBufferOffs+=num;
      if (heByteBufferOffs >= heByteBufferSize)
      {
        heByteBufferOffs = 0;
        heByteBufferSize = 0;
      }
    }
    return num;
  }

  /**
   * The lock keeps close from running in the middle of readData; a non-positive maxSize ends
   * processing instead of being read.
   */
  public byte[] read(int maxSize)
  {
    // The processing is totally finished
    if (isEndOfProcessing && isHeaderExported && isFooterExported && heByteBufferSize <= 0)
    {
      return null;
    }
    else if (maxSize <= 0)
    {
      // Error
      log.logp(Level.ERROR, getClass().getName(), "read", "MaxSize is <= 0 ("+maxSize+"). The next processing is stopped!");
      isEndOfProcessing = true;
      return null;
    }

    byte[] b = null;
    synchronized (lock)
    {
      b = readData(maxSize);
    }

    return b;
  }

  public byte[] readData(final int maxSize)
  {
    byte[] b = new byte[maxSize];

    // Leftover bytes from the previous call go first; if they fill the chunk, no new entries are
    // read.
    int currentPos = copyBufferedData(b, 0, maxSize);

    if (currentPos >= maxSize)
    {
      return b;
    }

    if (IsFirstHE)
    {
      encodeExportHeader();
      currentPos+=copyBufferedData(b, currentPos, maxSize);
    }

    HistoryEntry histEntry = null;
    // Stops when the chunk is full, leaving the rest of the current entry staged for the next
    // call, or when no entry is available.
    while (currentPos < maxSize && (histEntry = getNextHE()) != null)
    {
      EncodeByteBuffer buffer = Codec.createEncodeByteBuffer(heByteBuffer);
      try
      {
        encodeHistoryEntry(buffer, histEntry);
      }
	  catch (EncodeDataException ex)
      {
        // On a first encode failure, the entry is retried in a buffer of twice its string length
        // plus 3000 bytes (string length 4000 gives 11000), which replaces the old one only if
        // larger; a second failure ends processing.
        int len = HistoryEntryImpl.getStringsLength(histEntry)*2 + 3000;
        // Increase HE buffer
        if (len > heByteBuffer.length)
        {
          heByteBuffer = new byte[len];
          buffer = Codec.createEncodeByteBuffer(heByteBuffer);
        }

        try
        {
          encodeHistoryEntry(buffer, histEntry);
        }
        catch (EncodeDataException ex2)
        {
          isEndOfProcessing = true;
          log.logp(Level.ERROR, getClass().getName(), "read", "The next processing is stopped! Read exception :"+ex2);
          break;
        }
      }

      heByteBufferOffs = 0;
      heByteBufferSize = buffer.getUsedSize();
      // The encoder's used size becomes the staged length, clamped at zero.
      if (heByteBufferSize < 0)
      {
        heByteBufferSize = 0;
      }

      currentPos+=copyBufferedData(b, currentPos, maxSize);
    }

    // The footer is staged only after every staged entry byte has been copied out.
    if (isEndOfProcessing && heByteBufferSize <= 0)
    {
      encodeExportFooter();
      currentPos+=copyBufferedData(b, currentPos, maxSize);
    }

    // Returned data is empty
    if (currentPos <= 0)
    {
      // With no bytes copied, null signals the end and WaitForDataAnswer signals that more may
      // come.
      b = isEndOfProcessing ? null : WaitForDataAnswer;
    }
	else
    {
      // Data size is not equal to and asked buffer size -> decrease size of returned data
      if (currentPos < maxSize)
      {
        final byte[] buf = new byte[currentPos];
        System.arraycopy(b, 0, buf, 0, currentPos);
        return buf;
      }
    }

    return b;
  }

  public void close()
  {
    // Ending processing and dropping staged bytes under the lock means the next read returns
    // nothing from this export.
    synchronized (lock)
    {
      // Disable processing
      isEndOfProcessing = true;
      heByteBufferOffs = 0;
      heByteBufferSize = 0;

      hbs.dispose();
      hbs = null;
    }
  }

  public int getEndDistance()
  {
    return hbs.getEndDistance();
  }
}
