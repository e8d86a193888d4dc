package com.siemens.fsp.f20.fu20.common.toolmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * This enumeration lists all taskcard IDs, divided into site-editing and BDV-editing taskcards.
 *
 */
public enum Taskcard {
  /**
   * The boolean marks site editing (true) versus bdv editing (false); the getters below keep
   * declaration order.
   */
  HARDWARE(true), DETECTION(true), CONTROL(true), PMI(true), NETWORK(true), TMD(false), ET(false);

  /**
   * The default initial capacity of the taskcard list.
   */
  private final static int FIRST_LIST_CAPACITY = 6;

  /**
   * Filled lazily by the synchronized getters and never reset afterwards.
   */
  private static List<Taskcard> _siteEditingTaskcards = null;
  private static List<Taskcard> _bdvEditingTaskcards = null;
  private boolean _isSiteEditingTaskcards;

  Taskcard(final boolean isSiteEditingTaskcard) {
    this._isSiteEditingTaskcards = isSiteEditingTaskcard;
  }

  /**
   * Returns the taskcards ({@link #HARDWARE}, {@link #DETECTION}, {@link #CONTROL},
   * {@link #PMI} and {@link #NETWORK}), which are used for site editing. <code>_siteEditingTaskcards</code> is
   * built the first time this method is called. The order of the taskcards is the same, as
   * they are defined in this enumeration.
   *
   * @return a <code>List</code> with only the site-editing taskcards. The order is like they are defined in this
   *         enumeration.
   */
  public static synchronized List<Taskcard> getSiteEditingTaskcards() {
    if (_siteEditingTaskcards == null) {
      // The capacity is only a sizing hint; the list grows if more taskcards are marked.
      List<Taskcard> result = new ArrayList<Taskcard>(FIRST_LIST_CAPACITY);
      for (Taskcard taskcard : Taskcard.values()) {
        if (taskcard._isSiteEditingTaskcards) {
          result.add(taskcard);
        }
      }
      _siteEditingTaskcards = result;
    }
    // A new copy is returned each time so callers cannot change the cached list.
    return new ArrayList<Taskcard>(_siteEditingTaskcards);
  }

  /**
   * Returns the taskcards ({@link #TMD} and {@link #ET}), which are used for bdv editing. <code>_bdvEditingTaskcards</code>
   * is built the first time this method is called. The order of the taskcards is the same, as
   * they are defined in this enumeration.
   *
   * @return a <code>List</code> with only the bdv-editing taskcards. The order is like they are defined in this
   *         enumeration.
   */
  public static synchronized List<Taskcard> getBDVEditingTaskcards() {
    if (_bdvEditingTaskcards == null) {
      List<Taskcard> result = new ArrayList<Taskcard>(FIRST_LIST_CAPACITY);
      for (Taskcard taskcard : Taskcard.values()) {
        if (!taskcard._isSiteEditingTaskcards) {
          result.add(taskcard);
        }
      }
      _bdvEditingTaskcards = result;
    }
    // A new copy is returned each time so callers cannot change the cached list.
    return new ArrayList<Taskcard>(_bdvEditingTaskcards);
  }

}
