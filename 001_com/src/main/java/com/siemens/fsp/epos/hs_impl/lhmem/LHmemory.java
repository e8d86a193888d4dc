package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryEntry;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.HSConfiguratorImpl;
import com.siemens.fsp.epos.hs_impl.HistoryEntryImpl;
import com.siemens.fsp.epos.hs_impl.LHmemHSServices;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.CodecException;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.File;
import java.util.Collection;
import java.util.List;

/**
* This class is responsibility for in-memory storage for history server.
*
* There is a mandatory initialization step after constructor, do it with initialize method. It reads the
* index information of all stored history entries.
*/
public final class LHmemory implements StorageInfo
{
   private static final Logger log = Logging.getLogger( HistoryServer.class.getName() );
   
   private final LHmemHSServices hsServices;

   private final StorageIndex flashIndex;
   private final LHmemStorage storage;
   
   private final int maxHistoryEntries;
   private final Object wrlock = new Object();

   private boolean initDone = false;
   private boolean isBackupForClear = false;

   private final String traceID;

   /**
    * Instantiates a new l hmemory.
    *
    * @param hsServices_ services of the actual history server used
    * @param storageFileName the storage file name
    * @param maxHistoryEntries_ the max history entries
    * @param isBackupForClear the flag for erasing the storage.
    */
   public LHmemory( LHmemHSServices hsServices_, String storageFileName, int maxHistoryEntries_, boolean isBackupForClear )
   {
      hsServices = hsServices_;
      maxHistoryEntries = maxHistoryEntries_;
      this.isBackupForClear = isBackupForClear;

      // Strips the directory part so the trace id holds just the file name, for example
      // "dir/hs.dat" gives "hs.dat ". Both separators are tried in case the path uses the other
      // one.
      int indx = storageFileName.lastIndexOf( File.separator );
      if( indx == -1 )
      {
         indx = storageFileName.lastIndexOf( "/" );
         if( indx == -1 ) indx = storageFileName.lastIndexOf( "\\" );
      }
      if( indx + 1 < storageFileName.length() )
         traceID = storageFileName.substring( indx + 1 ) + " ";
      else
         traceID = storageFileName + " ";

      storage = new LHmemStorage( this, hsServices, storageFileName, maxHistoryEntries_ );
      flashIndex = new StorageIndex( maxHistoryEntries_ );
   }

   /**
    * Initialize the storage for work. In this operation are the all necessary (for the actual implementation) internal data structures initialized. If stored data are corrupted, the storage is cleared.
    *
    * @return an actual HistoryEntry sequence number in the storage (it represents the last history entry).
    */
   public int initialize()
   {
      int startingSequenceNbr = 0;
      if( !initDone )
      {
         storage.initialize();
         flashIndex.initialize();
         int previousSequenceNbr = 0;
         boolean isError = false;
         HistoryEntryImpl he = new HistoryEntryImpl();
         byte[] buf = null;
         int numOfEntries = 0;
         try
         {
            //from index 0 up to the max index
            for( ; numOfEntries < maxHistoryEntries && (buf = storage.readRawSerialized( numOfEntries )) != null;
                numOfEntries++ )
            {
               // Only the index part is decoded, and the single entry object is reused for every
               // slot to avoid allocating one per record.
               he.decodeIndexInfo(Codec.createDecodeByteBuffer(buf));
               IndexEntry hi = new IndexEntry( he.getHistoryId().getSequenceNbr(), he.getDateTime(),
                                                     he.getEventCategory(), he.getVisibilityTag(), he.getPanelId(),
                                                     he.getEposElementInfo() );
               flashIndex.append( hi );

               int seqNum = he.getHistoryId().getSequenceNbr();
               if( log.isLoggable( Level.TRACE ) )
                  log.logp( Level.TRACE, getClass().getName(), "initialize", getTraceID() + "SeqNbr = " + seqNum + " | heSId = " + numOfEntries );
               // Sequence numbers must not decrease across slots; a drop is taken as corruption
               // and stops the scan.
               if( seqNum < previousSequenceNbr )
               {
                  // error - persistent storage is corrupted
                  log.logp( Level.ERROR, getClass().getName(), "initialize", getTraceID() + "History Entries are not stored correctly in ascending order. Last SequenceNbr: " + seqNum + ", previous SequenceNbr: " + previousSequenceNbr + ". History storage is corrupted! ");
                  isError = true;
                  break;
               }
               previousSequenceNbr = seqNum;
            }
         } catch( CodecException ex )
         {
            // error - persistent storage is corrupted
            log.logp( Level.ERROR, getClass().getName(), "initialize", getTraceID() + "Exception while reading history entry on the position " + numOfEntries + ". Exception: " + ex + ". History storage is corrupted! ");
            isError = true;
         } finally
         {
            storage.setNumberOfEntries( numOfEntries );
            // The next sequence number starts one cache size past the last stored number, leaving
            // room so it cannot collide with numbers that may still be cached. For example, last
            // 100 with cache size 50 gives 150.
            startingSequenceNbr = previousSequenceNbr + HSConfiguratorImpl.getMaxHistoryCacheSize();
            // On corruption the start is raised further by the number of unread slots, so new
            // numbers stay above any stale entry still on disk.
            if( isError ) startingSequenceNbr += (maxHistoryEntries - numOfEntries);
            initDone = true;
            if( isError )
            {
               // A corrupt store is cleared completely, and an error history entry is then stored
               // to record it.
               clear( isBackupForClear );

               // error - history entries are corrupted
               HistoryEntry errHistEntry = hsServices.createErrorHistoryEntry( "LHMemory-persistent memory initialization", "Problem occured while reading history entries (for details see ERROR log). History storage was cleared!" );
               errHistEntry.store();
            }
         }
      } else
      {
         // error - LHmemory is already initialized!
         log.logp( Level.ERROR, getClass().getName(), "initialize", getTraceID() + "It is already initialized!");
      }
      return startingSequenceNbr;
   }

   /**
    * Returns actual number of Stored HistoryEntries.
    * @return the number of HistoryEntries currently stored.
    */
   public int getNumberOfEntries() { return storage.getNumberOfEntries(); }

   /**
    * This method loads the indexEntries into the low level storage. The indexStore has to be empty, which is ensured before.
    *
    * @param ieList list of index entries
    */
   public void loadIndexEntries( List ieList )
   {
      flashIndex.loadIndexEntries( ieList );
   }
   
   /**
    * Get current host id
    *
    * @return host id
    */
   protected final int getHostId()
   {
      return hsServices.getHostId();
   }

   /**
    * This method stores the history entry in the storage at the current position of the index.
    *
    * @param historyEntry_ entry to be stored.
    * @param deletedIEs list for returning the history entries ready to destruction.
    * @return the stored entry. Null is returned if the entry couldn't be written to the storage.
    */
   public IndexEntry store( HistoryEntryImpl historyEntry_, Collection deletedIEs )
   {
      IndexEntry oldHi = null, newHi = null;
         
      // The position lookup, the write and the index append happen under one lock, so the index
      // slot always matches the storage slot that was written.
      synchronized( wrlock )
      {
         IndexEntry hi = new IndexEntry( historyEntry_.getHistoryId().getSequenceNbr(), historyEntry_.getDateTime(),
                                               historyEntry_.getEventCategory(), historyEntry_.getVisibilityTag(), historyEntry_.getPanelId(),
                                               historyEntry_.getEposElementInfo() );
         // The index advances only after a successful write; on failure the position is unchanged
         // and null is returned.
         if( storage.append( historyEntry_, flashIndex.getCurrentPosition() ) )
         {
            oldHi = flashIndex.append( hi );
            newHi = hi;
         }
      }
      // An entry pushed out of a full ring index is handed back to the caller outside the lock.
      if( oldHi != null ) deletedIEs.add( oldHi ); // add old interface to list

      return newHi;
   }

   /**
    * Gets the history entry by index entry. The position in the storage is looked up in the index.
    * It is possible, that index entries can be matched, but history entry not. In this case, null is returned
    * which shall be handled by upper layer.
    *
    * @param indexEntry entry for retrieving
    * @return History entry. Returns null if index entry is not found or not possible to retrieve.
    * @throws DecodeDataException the decode data exception
    * @throws EncodeDataException the encode data exception
    */
   public HistoryEntryImpl read( IndexEntry indexEntry ) throws DecodeDataException, EncodeDataException
   {
      HistoryEntryImpl he = null;
      
      int heSId = flashIndex.getHistoryEntrySID( indexEntry );
      // -1 from the index means the entry is not indexed; null is returned and no storage read is
      // tried.
      if( heSId != -1 )
      {
         he = storage.read( heSId, indexEntry.getSequenceNbr() );
      } else
      {
         log.logp( Level.ERROR, getClass().getName(), "read", getTraceID() + "Requested IndexEntry doesn't exist in flashIndex: " + indexEntry );
      }
      
      return he;
   }

   /**
    * Gets the serialized history entry by index entry. The position in the storage is looked up in the index.
    * It is possible, that index entries can be matched, but history entry not. In this case, null is returned
    * which shall be handled by upper layer.
    *
    * @param indexEntry entry for retrieving
    * @return History entry. Returns null if index entry is not found or not possible to retrieve.
    * @throws DecodeDataException the decode data exception
    * @throws EncodeDataException the encode data exception
    */
   public byte[] readSerialized( IndexEntry indexEntry ) throws DecodeDataException, EncodeDataException
   {
      byte[] he = null;
      
      int heSId = flashIndex.getHistoryEntrySID( indexEntry );
      if( heSId != -1 )
      {
         he = storage.readSerialized( heSId, indexEntry.getSequenceNbr() );
      } else
      {
         log.logp( Level.ERROR, getClass().getName(), "readSerialized", getTraceID() + "Requested IndexEntry doesn't exist in flashIndex: " + indexEntry );
      }
      
      return he;
   }

   /**
    * Clear all content of the primary storage.
    */
   public void clear()
   {
      clear( false );
   }
   
   /**
    * Clear all content of the primary storage.
    *
    * @param backup a flag to release resources.
    */
   private void clear( boolean backup )
   {
      synchronized( wrlock )
      {
         flashIndex.clear();
         storage.clear( backup );
      }
   }

   /**
    * Close related resources of the storages.
    */
   public void close()
   {
      // Not under wrlock, unlike clear, so a store running at the same moment can interleave with
      // it.
      flashIndex.clear();
      storage.close();
   }

   /**
    * Gets the trace ID (consisting of the data storage name).
    *
    * @return trace ID
    */
   public String getTraceID(){ return traceID; }

   /**
    * To string.
    *
    * @return the string
    */
   public String toString()
   {
      return new StringBuffer().append("[ ").append(traceID).append(" / ").append(this.maxHistoryEntries).append(" ]").toString() ;
   }
}
