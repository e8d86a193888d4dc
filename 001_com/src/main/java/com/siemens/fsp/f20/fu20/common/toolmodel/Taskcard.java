package com.siemens.fsp.f20.fu20.common.toolmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * An enum defining the different closed taskcards of all tools.
 */
public enum Taskcard {

  /**
   * ECP Hardware Taskcard.
   */
  HARDWARE(true),

  /**
   * ECP Monitoring Taskcard.
   */
  DETECTION(true),

  /**
   * ECP Control Taskcard.
   */
  CONTROL(true),

  /**
   * ECP Pmi Taskcard.
   */
  PMI(true),

  /**
   * Network Taskcard.
   */
  NETWORK(true),

  /**
   * Site Diagnosis and Monitoring Taskcard.
   */
  TMD(false),

  /**
   * Site Monitoring Export.
   */
  ET(false);

  /**
   * Only an initial capacity for the lists below; the lists still grow if more taskcards qualify.
   */
  private static final int DEFAULT_TASKCARD_COUNT = 6;
  private static List<Taskcard> siteEditingTaskcards = null;
  private static List<Taskcard> bdvEditingTaskcards = null;

  /**
   * Flag indicating if a tool is editing site data.
   */
  private boolean _isSiteEditingTaskcards;

  /**
   * Constructor.
   * 
   * @param isSiteEditingTaskcard
   *          if the tool is editing site data
   */
  Taskcard(final boolean isSiteEditingTaskcard) {
    _isSiteEditingTaskcards = isSiteEditingTaskcard;
  }

  /**
   * Get site editing taskcards.
   * 
   * @return the list of taskcards which edit site data
   */
  public synchronized static List<Taskcard> getSiteEditingTaskcards() {
    // Built once on first call; synchronized so two threads cannot both build the cache.
    if (siteEditingTaskcards == null) {
      final List<Taskcard> result = new ArrayList<Taskcard>(DEFAULT_TASKCARD_COUNT);
      for (final Taskcard taskcard : Taskcard.values()) {
        if (taskcard._isSiteEditingTaskcards) {
          result.add(taskcard);
        }
      }
      siteEditingTaskcards = result;
    }
    // A fresh list each call, so callers may change the result without touching the cache.
    return new ArrayList<Taskcard>(siteEditingTaskcards);
  }

  /**
   * Get BDV editing taskcards.
   * 
   * @return the list of taskcards which don't edit site data
   */
  public synchronized static List<Taskcard> getBDVEditingTaskcards() {
    // Same lazy caching as for site editing, holding the taskcards whose flag is false.
    if (bdvEditingTaskcards == null) {
      final List<Taskcard> result = new ArrayList<Taskcard>(DEFAULT_TASKCARD_COUNT);
      for (final Taskcard taskcard : Taskcard.values()) {
        if (!taskcard._isSiteEditingTaskcards) {
          result.add(taskcard);
        }
      }
      bdvEditingTaskcards = result;
    }
    return new ArrayList<Taskcard>(bdvEditingTaskcards);
  }

}
