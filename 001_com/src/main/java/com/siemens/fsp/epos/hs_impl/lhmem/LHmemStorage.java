package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.HistoryEntryImpl;
import com.siemens.fsp.epos.hs_impl.LHmemHSServices;
import com.siemens.fsp.epos.hs_impl.lhmem.impl.RingIODataStore;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
* This class is responsibility for data storage. It supports the persistent memory (NV) storage for history entries.
*
* There are mandatory initialization phases for this data storage:
*  1. the instance of the LHmemStorage is created (constructor), which creates the actual implementation of the
*     storage.
*  2. initialize() is called - the internal persistent data storage structure is initialized.
*/
public final class LHmemStorage
{
   private static final Logger log = Logging.getLogger( HistoryServer.class.getName() );

   /** interval (in seconds) between propagated write errors */
   private static final byte WR_ERROR_INTERVAL = 5;
   private final LHmemHSServices hsServices;

   private final LHmemDataStore persistStorage;
   private final int maxHistoryEntries;
   
   /**
    * Guards only the counter update in append; the storage write itself runs outside the lock.
    */
   private final Object lock = new Object(); // for sync append

   private volatile boolean isInitialized = false;

   /**
    * Time in milliseconds of the last logged IO write error, used to throttle the error log.
    */
   private volatile long timeLastErrMsg = 0;
   
   /** the actual number of entries in the memory */
   private volatile int numberOfEntries;

   /**
    * Instantiates a new lhmem storage.
    *
    * @param info the info for the actual history server
    * @param hsServices_ services of the actual history server used
    * @param storageFileName the storage file name
    * @param maxHistoryEntries_ the max history entries
    */
   protected LHmemStorage( StorageInfo info, LHmemHSServices hsServices_, String storageFileName, int maxHistoryEntries_ )
   {
      hsServices = hsServices_;
      maxHistoryEntries = maxHistoryEntries_;
      try
      {
         // A missing storage file is fatal: the constructor fails with IllegalStateException, so
         // no half-built storage instance can exist.
         persistStorage = new RingIODataStore( info, storageFileName, maxHistoryEntries_ );
      } catch( FileNotFoundException ex )
      {
         log.logp( Level.FATAL, getClass().getName(), "LHmemStorage", "Can't open the history server persistent data storage, The history server is shutdown!", ex );
         throw new IllegalStateException( "LHmemStorage - Can't open the history server persistent data storage - exception " + ex + " ! The history server is shutdown!" );
      }
      numberOfEntries = 0;
   }

   /**
    * Gets the number of entries.
    *
    * @return the number of entries
    */
   public int getNumberOfEntries(){ return numberOfEntries; }

   /**
    * Sets the number of entries.
    *
    * @param numberOfEntries_ the new number of entries
    */
   protected void setNumberOfEntries( int numberOfEntries_ ){ numberOfEntries = numberOfEntries_; }

   /**
    * It does some initializations for the storage level.
    */
   public void initialize()
   {
      if( !isInitialized )
      {
         // The flag is set before the storage initializes, so a second call never runs initialize
         // again, even if the first one throws.
         isInitialized = true;
         persistStorage.initialize();
      }
   }

   /**
    * Reads a history entry from the storage. We use History Entry SID (an index) which is relative to 0 (zero).
    *
    * @param heSId entry history index SID.
    * @param sequenceNbr requested sequence nbr - should match
    * @return history entry read or null.
    * @throws DecodeDataException exception when converting the data
    * @throws EncodeDataException exception when converting the data
    */
   public HistoryEntryImpl read( int heSId, int sequenceNbr ) throws DecodeDataException, EncodeDataException
   {
      HistoryEntryImpl he = null;
      
      byte[] hbuf = persistStorage.read( heSId );

      if( hbuf != null )
      {
         HistoryEntryImpl h = new HistoryEntryImpl();
         h.decode(Codec.createDecodeByteBuffer(hbuf));
         he = h; // preturn
         // The host id is refreshed before the sequence number is checked, so a missing history id
         // becomes id 0 and then fails the check unless 0 was requested.
         updateHostId(he);
         // The slot may have been overwritten by a newer entry in the ring; a sequence number
         // mismatch means the requested entry is gone and null is returned.
         if( he.getHistoryId().getSequenceNbr() != sequenceNbr )
         {
            log.logp( Level.ERROR, getClass().getName(), "read", "Retrieved HE is not the requested HE sequenceNbr req/read:" + sequenceNbr + "/" + he.getHistoryId().getSequenceNbr());
            he = null;
         }
      }
      return he;
   }

   private void updateHostId(HistoryEntryImpl he)
   {
      if(he != null)
      {
         EposObjectId hid = he.getHistoryId();
         if(hid != null)
         {
            he.updateHostId(hsServices.getHostId());
         } else
         {
            //this should not happend, hid is null
            he.setHistoryId(TypeLibrary.createEposObjectId(hsServices.getHostId(), 0));
            log.logp( Level.ERROR, getClass().getName(), "read", "Reading the history entry without historyId (" + he + ")! " +
               " Setting the actual hostid and 0 sequence number." );
         }
      }
   }

   /**
    * Reads a serialized history entry from the storage. We use History Entry SID (an index) which is relative to 0 (zero).
    *
    * @param heSId entry history index SID.
    * @param sequenceNbr requested sequence nbr - should match
    * @return history entry read or null.
    * @throws DecodeDataException exception when converting the data
    * @throws EncodeDataException exception when converting the data
    */
   public byte[] readSerialized( int heSId, int sequenceNbr ) throws DecodeDataException, EncodeDataException
   {
      byte[] hbuf = null;
      hbuf = persistStorage.read( heSId );
      if( hbuf != null )
      {
         HistoryEntryImpl he = new HistoryEntryImpl();
         he.decode(Codec.createDecodeByteBuffer(hbuf));
         updateHostId(he);
         // Encoded again after the host id update, so the returned bytes match the current host
         // rather than the one stored on disk.
         hbuf = HistoryEntryImpl.encodeDataObject(he); //re-serialize, because hostId is possibly wrong
         if( he.getHistoryId().getSequenceNbr() != sequenceNbr )
         {
            log.logp( Level.ERROR, getClass().getName(), "read", "Retrieved HE is not the requested HE sequenceNbr req/read:" + sequenceNbr + "/" + he.getHistoryId().getSequenceNbr());
            hbuf = null;
         }
      }
      return hbuf;
   }

   /**
    * Reads a serialized history entry from the storage as stored, without any conversion.
    * We use History Entry SID (an index) which is relative to 0 (zero).
    *
    * @param heSId entry history index SID.
    * @return history entry read or null.
    * @throws EncodeDataException the encode data exception
    */
   protected byte[] readRawSerialized( int heSId ) throws EncodeDataException
   {
      return persistStorage.read( heSId );
   }

   /**
    * Appends a history entry to the storage.
    *
    * @param histEntry history entry
    * @param heSId History Entry SID (an index) which is relative to 0 (zero).
    * @return true if ok, otherwise false
    */
   public boolean append( HistoryEntryImpl histEntry, int heSId )
   {
      boolean rc = false;
      try
      {
         persistStorage.append( histEntry, heSId );

         synchronized( lock )
         {
            // The count is capped at maxHistoryEntries because once the ring is full each append
            // replaces an old entry instead of adding one.
            if( numberOfEntries < maxHistoryEntries )
               numberOfEntries++;
            // Returns true only when the write succeeded; IO and encode failures are logged and
            // reported as false, never thrown.
            rc = true;
         }
         
      } catch( IOException ex )
      {
         // logging is limited to WR_ERROR_INTERVAL to avoid "log" flooding
         if( System.currentTimeMillis() - timeLastErrMsg > (WR_ERROR_INTERVAL * 1000) )
         {
            timeLastErrMsg = System.currentTimeMillis();
            log.logp( Level.ERROR, getClass().getName(), "write", "Writing to persistent storage isn't possible!", ex );
         }
      } catch( EncodeDataException ex )
      {
         log.logp( Level.ERROR, getClass().getName(), "write", "Writing to persistent storage isn't possible!", ex );
      }
      return rc;
   }
   
   /**
    * Erase all content of the storage.
    */
   public void clear()
   {
      clear( false );
   }
   
   /**
    * Erase all content of the storage.
    *
    * @param backup is needed when flash storage is used - this flag shall not release all resources for this data storage.
    */
   public void clear( boolean backup )
   {
      persistStorage.clear( backup );
      numberOfEntries = 0;
   }

   /**
    * Resets the number of entries of the storage.
    */
   public void close()
   {
      // Only the counter is reset; the persistent storage is not closed here.
      numberOfEntries = 0;
   }

}
