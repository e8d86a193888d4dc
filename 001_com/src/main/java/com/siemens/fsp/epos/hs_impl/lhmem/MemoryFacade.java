/*
 * Presents a primary history store and per-category overwrite protection stores as one storage,
 * with a MemoryFacadeIndex holding the in-memory list of index entries across both. `initialize`
 * must run before any store or read: it loads primary entries, clears the protected storage when a
 * configured size changed, loads the protected entries and hands both lists to the index. `store`
 * runs under a lock. It first reads the primary entry that is about to be overwritten, if its
 * category is protected. It then writes the new entry and lets the index decide whether the
 * evicted entry is kept. If it is kept, the entry is copied into protected storage. Reads are
 * routed by the index's sequence number boundary.
 */
package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.HistoryEntryImpl;
import com.siemens.fsp.epos.hs_impl.LHmemHSServices;
import com.siemens.fsp.epos.hs_impl.LocalHBSSetup;
import com.siemens.fsp.epos.hs_impl.OverwriteProtectionConf;
import com.siemens.fsp.epos.hs_impl.StorageConfig;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public class MemoryFacade {

   private final PrimaryMemory primaryMem;
   private final OverwriteProtectionMemory protectedMem;
   private final MemoryFacadeIndex ieManager;
   private final Object lock = new Object();
   private final StorageConfig storageConfig;

   private static final Logger log = Logging.getLogger(HistoryServer.class.getName());

   public MemoryFacade(LHmemHSServices hsServices, StorageConfig storageConfig) {
      this.storageConfig = storageConfig;
      ieManager = new MemoryFacadeIndex(storageConfig.getAllProtectionConf());

      primaryMem = new PrimaryMemory(hsServices, storageConfig.getPrimaryMemoryFileName(),
            storageConfig.getGuaranteeLastEntries(), storageConfig.isBackupForClear());
      protectedMem = new OverwriteProtectionMemory(hsServices, storageConfig.getAllProtectionConf());
   }

   public void initialize() {
      boolean clearProtectedMem = false;
      // any change of a configured storage size clears the overwrite protection storage
      if (storageConfig.getPreviousGuaranteeLastEntries() != storageConfig.getGuaranteeLastEntries()) {
         clearProtectedMem = true;
      }
      OverwriteProtectionConf[] opConfigs = storageConfig.getAllProtectionConf();
      // A single mismatching category is enough to force clearing, so the scan stops at the first
      // one.
      for (int i = 0; i < opConfigs.length; i++) {
         if (opConfigs[i].getProtectionSize() != opConfigs[i].getPreviousProtectionSize()) {
            clearProtectedMem = true;
            break;
         }
      }

      List iePrimaryMem = new LinkedList();
      // Each memory is initialized before its entries are loaded. Protected storage is cleared
      // after its `initialize` and before loading, so the index never receives entries written
      // under the old sizes.
      primaryMem.initialize();
      primaryMem.loadIndexEntries(iePrimaryMem);
      List ieProtectedMem = new LinkedList();
      protectedMem.initialize();
      if (clearProtectedMem) {
         if (log.isLoggable(Level.INFO)) {
            log.logp(Level.INFO, this.getClass().getName(), "initialize",
                  "Storage size configuration has changed, overwrite protection storage will be cleared");
         }
         protectedMem.clear();
      }
      protectedMem.loadIndexEntries(ieProtectedMem);
      ieManager.initialize(iePrimaryMem, ieProtectedMem);
   }

   public int selectIndexEntries(List ieSelection, LocalHBSSetup setup) {
      return ieManager.selectIndexEntries(ieSelection, setup);
   }

   public IndexEntry store(HistoryEntryImpl aNewHistoryEntry, Collection removedIndexEntries) {
      HistoryEntryImpl aDelHistoryEntry = null;
      boolean isProtected;
      IndexEntry aNewIndexEntry = null;
      synchronized (lock) {
         // The entry expected to be evicted is read now, before `primaryMem.store`, because only
         // its index entry comes back from the store. If this read fails, the error is logged and
         // the entry is not copied to protected storage.
         if (primaryMem.isFilled()) {
            IndexEntry toBeDeletedIe = ieManager.getOldestPrimaryIe();
            if (ieManager.isUnderProtection(toBeDeletedIe)) {
               try {
                  aDelHistoryEntry = primaryMem.read(toBeDeletedIe);
               } catch (Exception e) {
                  log.logp(Level.ERROR, getClass().getName(), "store", "History Entry: " + toBeDeletedIe
                        + " could not be read and will not be processed by overwrite protection feature", e);
               }
            }
         }
         // Only the first element of this out list is taken as the evicted index entry; an empty
         // list means nothing was evicted.
         List hlpOutParam = new LinkedList();
         aNewIndexEntry = primaryMem.store(aNewHistoryEntry, hlpOutParam);
         IndexEntry aDelIndexEntry = null;
         if (!hlpOutParam.isEmpty()) {
            aDelIndexEntry = (IndexEntry) hlpOutParam.get(0);
         }
         // Returns true when the evicted entry's category still has protection room.
         // `removedIndexEntries` collects entries the index dropped during this call.
         isProtected = ieManager.store(aNewIndexEntry, aDelIndexEntry, removedIndexEntries);
         if (isProtected && aDelHistoryEntry != null && aDelIndexEntry != null) {
            // Guards that the history entry read earlier is the one actually evicted. On a
            // mismatch the event is logged and nothing is copied.
            if (aDelHistoryEntry.getHistoryId().getSequenceNbr() != aDelIndexEntry.getSequenceNbr())
               log.logp(Level.ERROR, this.getClass().getName(), "store",
                     "Deleted HE from primary storage is not equal to expected HE, real/expected: "
                           + aDelIndexEntry.getSequenceNbr() + "/"
                           + aDelHistoryEntry.getHistoryId().getSequenceNbr());
            else
               protectedMem.store(aDelHistoryEntry);
         }
      }
      return aNewIndexEntry;
   }

   /**
    * Not synchronized on the facade lock. An entry whose sequence number is below the oldest
    * primary one is read from protected storage; for example, with oldest primary 100, entry 95
    * goes to `protectedMem`.
    */
   public HistoryEntryImpl read(IndexEntry ie) throws DecodeDataException, EncodeDataException {
      if (ieManager.isPrimaryIe(ie)) {
         return primaryMem.read(ie);
      } else {
         return protectedMem.read(ie);
      }
   }

   public byte[] readSerialized(IndexEntry ie) throws DecodeDataException, EncodeDataException {
      if (ieManager.isPrimaryIe(ie)) {
         return primaryMem.readSerialized(ie);
      } else {
         return protectedMem.readSerialized(ie);
      }
   }

   /**
    * Held under the same lock as `store`, so a concurrent store cannot interleave with the three
    * clears.
    */
   public void clear() {
      synchronized (lock) {
         ieManager.clear();
         primaryMem.clear();
         protectedMem.clear();
      }
   }

   public void close() {
      ieManager.clear();
      primaryMem.close();
      protectedMem.close();
   }
}
