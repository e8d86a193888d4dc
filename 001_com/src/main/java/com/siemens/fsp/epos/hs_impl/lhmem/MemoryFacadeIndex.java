/*
 * Keeps one ordered list of index entries: protected entries come first, and primary entries run
 * from `oldestPrimaryIe` to the end. Alongside it, one counter per protected category records how
 * many of that category's entries sit in primary and in protected storage. `initialize` builds the
 * list once from both memories. `store` then updates list and counters on every primary write, and
 * decides whether the evicted entry is preserved or removed. `selectIndexEntries` filters the list
 * for browsing and computes where browsing starts. The list and boundary are guarded by a private
 * lock, while each counter also synchronizes on itself.
 */
package com.siemens.fsp.epos.hs_impl.lhmem;

import com.siemens.fsp.epos.hs.HistoryBrowseDirection;
import com.siemens.fsp.epos.hs.HistoryServer;
import com.siemens.fsp.epos.hs.HistoryStartPosition;
import com.siemens.fsp.epos.hs_impl.HistoryFilterImpl;
import com.siemens.fsp.epos.hs_impl.LocalHBSSetup;
import com.siemens.fsp.epos.hs_impl.OverwriteProtectionConf;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MemoryFacadeIndex {

   /**
    * Ordered oldest first. New primary entries are appended, and protected entries sit in front of
    * `oldestPrimaryIe`.
    */
   private final List ieList;
   /**
    * Boundary between protected and primary entries. It is null when the list was empty or
    * cleared, and `isPrimaryIe` then treats everything as primary.
    */
   private IndexEntry oldestPrimaryIe;
   /**
    * One counter per config with a positive protection size, in config order. `getCounter` returns
    * the first match, so order matters when categories overlap.
    */
   private EventCategoryCounter[] counters;
   private final Object lock = new Object();

   private static final Logger log = Logging.getLogger(HistoryServer.class.getName());

   /**
    * Configs with a protection size of zero or less get no counter, so their categories are never
    * protected.
    */
   MemoryFacadeIndex(OverwriteProtectionConf[] opConfigs) {
      ieList = new ArrayList();
      List activeDefs = new LinkedList();
      for (int i = 0; i < opConfigs.length; i++) {
         if (opConfigs[i].getProtectionSize() > 0) {
            activeDefs.add(opConfigs[i]);
         }
      }
      counters = new EventCategoryCounter[activeDefs.size()];
      for (int i = 0; i < activeDefs.size(); i++) {
         OverwriteProtectionConf def = (OverwriteProtectionConf) activeDefs.get(i);
         counters[i] = new EventCategoryCounter(def.getEventCategory(), def.getProtectionSize());
      }
   }

   /**
    * The first primary entry becomes `oldestPrimaryIe`, so `iePrimaryMem` is taken as oldest
    * first. Protected entries are walked from the end and each is inserted at the front, which
    * keeps their order and keeps the newest under the threshold. Example: protected [5,7,9],
    * threshold 2, no primary entries of that category gives 9, then 7, then 5 rejected, so the
    * list starts [7,9].
    */
   void initialize(List iePrimaryMem, List ieProtectedMem) {
      Iterator iter = iePrimaryMem.iterator();
      while (iter.hasNext()) {
         IndexEntry ie = (IndexEntry) iter.next();
         ieList.add(ie);
         EventCategoryCounter counter;
         // Primary entries are counted for their category even beyond the threshold.
         if ((counter = getCounter(ie.getEventCategory())) != null) {
            counter.incPrimaryMem();
         }
      }
      if (!ieList.isEmpty()) {
         oldestPrimaryIe = (IndexEntry) ieList.get(0);
      }
      // insert elements in reversed order from beginning of ieList
      for (int i = ieProtectedMem.size() - 1; i >= 0; i--) {
         IndexEntry ie = (IndexEntry) ieProtectedMem.get(i);
         EventCategoryCounter counter;
         // once the threshold of the category is reached, don't insert into list again
         if ((counter = getCounter(ie.getEventCategory())) != null && !counter.isThresholdReached()) {
            ieList.add(0, ie);
            counter.incProtectedMem();
         }
      }
   }

   /**
    * Depends only on whether the category has a counter, not on the current counts.
    */
   boolean isUnderProtection(IndexEntry ie) {
      return getCounter(ie.getEventCategory()) != null;
   }

   IndexEntry getOldestPrimaryIe() {
      synchronized (lock) {
         return oldestPrimaryIe;
      }
   }

   /**
    * Classification is by sequence number alone, which relies on numbers growing with insertion
    * order.
    */
   boolean isPrimaryIe(IndexEntry ie) {
      synchronized (lock) {
         if (oldestPrimaryIe == null) {
            return true;
         } else {
            return ie.getSequenceNbr() >= oldestPrimaryIe.getSequenceNbr();
         }
      }
   }

   /**
    * Appends and counts the new entry. If an entry was evicted, it moves the boundary past it and
    * decrements its primary count. The evicted entry is preserved when its primary count is then
    * below the threshold. Example: threshold 3, primary count 3 drops to 2, so it is preserved and
    * the protected count becomes 1. Finally, if the new entry pushes its category over the
    * threshold, one protected entry of that category is dropped.
    */
   boolean store(IndexEntry aNewEntry, IndexEntry aDelEntry, Collection removedEntries) {
      boolean isPreserved = false;
      synchronized (lock) {
         EventCategoryCounter newEvCatCnt = null;
         if (aNewEntry != null) {
            newEvCatCnt = getCounter(aNewEntry.getEventCategory());
            // An empty list means the new entry is also the oldest primary one.
            if (ieList.isEmpty()) {
               oldestPrimaryIe = aNewEntry;
            }
            ieList.add(aNewEntry);
         }
         if (newEvCatCnt != null) {
            newEvCatCnt.incPrimaryMem();
         }
         if (aDelEntry != null) {
            // The lookup uses `IndexEntry` equality. The preserved entry stays in the list just
            // before the new boundary.
            int index = ieList.indexOf(aDelEntry);
            if (index != -1 && index + 1 < ieList.size()) {
               oldestPrimaryIe = (IndexEntry) ieList.get(index + 1);
            } else {
               // oldestPrimaryIe will not be changed here, predecessor will retain as pseudo oldest index entry
               log
                     .logp(
                           Level.ERROR,
                           this.getClass().getName(),
                           "store",
                           "Deleted HE from primary storage is not found in HS internal list. Overwrite protection feature will not work correctly");
            }
            EventCategoryCounter delEvCatCnt = getCounter(aDelEntry.getEventCategory());
            if (delEvCatCnt != null) {
               delEvCatCnt.decrPrimaryMem();
            }
            // Categories without a counter always take the removal branch.
            if (delEvCatCnt != null && !delEvCatCnt.isThresholdReachedInPrimary()) {
               delEvCatCnt.incProtectedMem();
               isPreserved = true;
            } else {
               ieList.remove(aDelEntry);
               removedEntries.add(aDelEntry);
            }
         }
         // if the threshold is crossed, the oldest protected entry of this category is removed
         // to keep primaryMemCnt + protectedMemCnt == threshold
         if (newEvCatCnt != null && newEvCatCnt.isThresholdCrossed() && newEvCatCnt.getProtectedMemValue() > 0) {
            // Only the protected part in front of the boundary is scanned, so the first match is
            // that category's oldest protected entry. Example: threshold 3, primary 3, protected 1
            // gives total 4, so one is removed and the total is back to 3.
            int indx = ieList.indexOf(oldestPrimaryIe);
            for (int i = 0; i < indx; i++) {
               IndexEntry ie = (IndexEntry) ieList.get(i);
               // if this is true then threshold was crossed before, this index entry can be removed
               if (ie.getEventCategory().isSubordinatedTo(newEvCatCnt.getEventCategory())) {
                  // get object, add it to removedEntries and remove it from list at same time
                  removedEntries.add(ieList.get(i));
                  ieList.remove(i);
                  newEvCatCnt.decrProtectedMem();
                  break;
               }
            }
         }
      }
      return isPreserved;
   }

   void clear() {
      synchronized (lock) {
         ieList.clear();
         oldestPrimaryIe = null;
         clearCounters();
      }
   }

   /**
    * Fills `ieSelection` with matching entries in list order and returns the start index, never
    * below 0. For DATETIME, the first match with timestamp at or after `dt` sets the start: its
    * index when going forward, one past it otherwise. Example: [t10,t20,t30] with `dt`=15 gives 1
    * forward and 2 backward. If no entry matches the time, the start is the selection size.
    */
   int selectIndexEntries(List ieSelection, LocalHBSSetup setup) {
      int startIndex = -1;
      ieSelection.clear();
      HistoryFilterImpl filter = setup.getFilter();
      boolean dtstart = HistoryStartPosition.DATETIME.equals(setup.getStartPosition());
      long dt = setup.getStartDateTime();
      synchronized (lock) {
         Iterator iter = ieList.iterator();
         while (iter.hasNext()) {
            IndexEntry ind = (IndexEntry) iter.next();
            if (filter.isMatchingAllCriteria(ind)) {
               ieSelection.add(ind);
               if (dtstart && ind.getTimeStamp() >= dt) {
                  if (HistoryBrowseDirection.FORWARD.equals(setup.getStartingDirection())) {
                     startIndex = ieSelection.size() - 1;
                  } else {
                     startIndex = ieSelection.size();
                  }
                  // start index found, flag will stop check for next match of condition
                  dtstart = false;
               }
            }
         }
      }
      if (setup.getStartPosition().equals(HistoryStartPosition.BEGINNING)) {
         startIndex = 0;
      } else if (setup.getStartPosition().equals(HistoryStartPosition.END)) {
         startIndex = ieSelection.size();
      } else if (setup.getStartPosition().equals(HistoryStartPosition.DATETIME)) {
         if (startIndex < 0)
            startIndex = ieSelection.size();
      } else if (setup.getStartPosition().equals(HistoryStartPosition.ENDDISTANCE)) {
         // Example: 5 entries with distance 2 start at 3. A distance larger than the size is
         // clamped to 0 below.
         startIndex = ieSelection.size() - setup.getStartingEndDistance();
      }
      if (startIndex < 0) {
         startIndex = 0;
      }
      return startIndex;
   }

   private void clearCounters() {
      synchronized (lock) {
         for (int i = 0; i < counters.length; i++) {
            counters[i].reset();
         }
      }
   }

   /**
    * Returns the first counter whose category the given one is subordinated to, or null if there
    * is none.
    */
   private EventCategoryCounter getCounter(EventCategory ec) {
      for (int i = 0; i < counters.length; i++) {
         if (ec.isSubordinatedTo((counters[i]).getEventCategory())) {
            return counters[i];
         }
      }
      return null;
   }

   /**
    * Counts are clamped at zero on decrement, so unmatched decrements cannot make them negative.
    */
   private static class EventCategoryCounter {

      private int primaryMemCnt;
      private int protectedMemCnt;
      private final int threshold;
      private final EventCategory evCat;

      EventCategoryCounter(EventCategory evCat, int threshold) {
         this.evCat = evCat;
         this.threshold = threshold;
      }

      EventCategory getEventCategory() {
         return evCat;
      }

      int getThreshold() {
         return threshold;
      }

      synchronized int getPrimaryMemValue() {
         return primaryMemCnt;
      }

      synchronized int getProtectedMemValue() {
         return protectedMemCnt;
      }

      synchronized void incPrimaryMem() {
         primaryMemCnt++;
      }

      synchronized void decrPrimaryMem() {
         primaryMemCnt--;
         if (primaryMemCnt < 0) {
            primaryMemCnt = 0;
         }
      }

      synchronized void incProtectedMem() {
         protectedMemCnt++;
      }

      synchronized void decrProtectedMem() {
         protectedMemCnt--;
         if (protectedMemCnt < 0) {
            protectedMemCnt = 0;
         }
      }

      /**
       * True when primary plus protected is at least the threshold; with threshold 3, primary 2
       * and protected 1 this holds.
       */
      synchronized boolean isThresholdReached() {
         return primaryMemCnt + protectedMemCnt >= threshold;
      }

      /**
       * Strictly above the threshold; the same 2+1 with threshold 3 is not crossed.
       */
      synchronized boolean isThresholdCrossed() {
         return primaryMemCnt + protectedMemCnt > threshold;
      }

      /**
       * Compares the primary count alone, which decides whether an evicted entry may move to
       * protection.
       */
      synchronized boolean isThresholdReachedInPrimary() {
         return primaryMemCnt >= threshold;
      }

      synchronized void reset() {
         primaryMemCnt = 0;
         protectedMemCnt = 0;
      }
   }
}
