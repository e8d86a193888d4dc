/*
 * Holds one separate LHmemory per event category with a positive protection size. Each memory uses
 * that category's configured file and has the protection size as its capacity. `store`, `read` and
 * `readSerialized` dispatch to the memory of the first configured category the entry's category is
 * subordinated to. When no such memory exists, the operation is logged: a store is dropped and the
 * reads return null. `loadIndexEntries` merges all memories into one list ordered by sequence
 * number. The same positive-size filter is used in MemoryFacadeIndex, so both see the same set of
 * protected categories.
 */
package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs_impl.HistoryEntryImpl;
import com.siemens.fsp.epos.hs_impl.LHmemHSServices;
import com.siemens.fsp.epos.hs_impl.OverwriteProtectionConf;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeDataException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class OverwriteProtectionMemory {

   /**
    * Parallel arrays: `memories[i]` stores the category in `evCats[i]`.
    */
   private final LHmemory[] memories;
   private final EventCategory[] evCats;
   /**
    * Out list reused by every memory's `store`; its contents are not read back here.
    */
   private final List hlpDeletedIEs = new LinkedList();

   static final Logger log = Logging.getLogger(HistoryServer.class.getName());

   public OverwriteProtectionMemory(LHmemHSServices hsServices, OverwriteProtectionConf[] opConfigs) {
      List activeDefs = new LinkedList();
      for (int i = 0; i < opConfigs.length; i++) {
         if (opConfigs[i].getProtectionSize() > 0) {
            activeDefs.add(opConfigs[i]);
         }
      }
      evCats = new EventCategory[activeDefs.size()];
      memories = new LHmemory[activeDefs.size()];
      for (int i = 0; i < activeDefs.size(); i++) {
         OverwriteProtectionConf def = (OverwriteProtectionConf) activeDefs.get(i);
         evCats[i] = def.getEventCategory();
         memories[i] = new LHmemory(hsServices, def.getFileName(), def.getProtectionSize(), false);
      }
   }

   public void initialize() {
      for (int i = 0; i < memories.length; i++) {
         memories[i].initialize();
      }
   }

   /**
    * Appends to `ieList` after its existing contents. Each memory loads separately, so plain
    * concatenation would group entries by category. Example: A [3,8] and B [5] merge to [3,8,5],
    * and sorting gives [3,5,8].
    */
   public void loadIndexEntries(List ieList) {
      // preload manually to be able to sort again
      List mergeList = new LinkedList();
      for (int i = 0; i < memories.length; i++) {
         memories[i].loadIndexEntries(mergeList);
      }
      Collections.sort(mergeList, new IndexEntryComparator());
      ieList.addAll(mergeList);
   }

   public void store(HistoryEntryImpl historyEntry) {
      // -1 means no protected category covers this entry.
      int index = getIndex(historyEntry.getEventCategory());
      if (index != -1) {
         // must clear here again as memories share the same collection
         hlpDeletedIEs.clear();
         memories[index].store(historyEntry, hlpDeletedIEs);
      } else {
         log
               .logp(Level.ERROR, this.getClass().getName(), "store",
                     "No overwrite protection storage exists for EventCategory:" + historyEntry.getEventCategory()
                           + "! The HE:" + historyEntry.getHistoryId() + " will not be stored.");
      }
   }

   /**
    * Returns null when no memory covers the category; MemoryFacade passes that result on to its
    * caller.
    */
   public HistoryEntryImpl read(IndexEntry ie) throws DecodeDataException, EncodeDataException {
      int index = getIndex(ie.getEventCategory());
      if (index != -1) {
         return memories[index].read(ie);
      }
      log
            .logp(Level.ERROR, this.getClass().getName(), "read",
                  "Overwrite protection storage doesn't exist for EventCategory:" + ie.getEventCategory() + "! The HE:"
                        + ie.getSequenceNbr() + " cannot not be read.");
      return null;
   }

   public byte[] readSerialized(IndexEntry ie) throws DecodeDataException, EncodeDataException {
      int index = getIndex(ie.getEventCategory());
      if (index != -1) {
         return memories[index].readSerialized(ie);
      }
      log.logp(Level.ERROR, this.getClass().getName(), "readSerialized",
            "Overwrite protection storage doesn't exist for EventCategory:" + ie.getEventCategory() + "! The HE:"
                  + ie.getSequenceNbr() + " cannot not be read.");
      return null;
   }

   /**
    * First match in config order wins, matching the counter lookup in MemoryFacadeIndex.
    */
   private int getIndex(EventCategory ec) {
      for (int i = 0; i < evCats.length; i++) {
         if (ec.isSubordinatedTo(evCats[i])) {
            return i;
         }
      }
      return -1;
   }

   public void clear() {
      for (int i = 0; i < memories.length; i++) {
         memories[i].clear();
      }
   }

   public void close() {
      for (int i = 0; i < memories.length; i++) {
         memories[i].close();
      }
   }

   /**
    * Orders index entries by ascending sequence number. Null or foreign arguments are logged and
    * compared as equal.
    */
   private static class IndexEntryComparator implements Comparator, Serializable {

      private static final long serialVersionUID = -3157695263772098254L;

      public IndexEntryComparator() {
         super();
      }

      public int compare(Object first, Object second) {
         if (first == null || second == null || !(first instanceof IndexEntry) || !(second instanceof IndexEntry)) {
            log.logp(Level.WARN, getClass().getName(), "compare",
                  "Illegal input parameters, the resulting order may not be correct!");
            return 0;
         }
         IndexEntry ie0 = (IndexEntry) first;
         IndexEntry ie1 = (IndexEntry) second;
         // Explicit comparisons instead of subtraction avoid overflow on large sequence numbers.
         if (ie0.getSequenceNbr() == ie1.getSequenceNbr()) {
            return 0;
         } else if (ie0.getSequenceNbr() < ie1.getSequenceNbr()) {
            return -1;
         } else {
            return 1;
         }
      }
   }
}
