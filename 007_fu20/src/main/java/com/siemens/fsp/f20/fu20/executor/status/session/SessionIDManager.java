/*
 * Hands out a session number for each item, worked out once from the item's history entries and
 * then cached until the item or the whole cache is disposed. On a cache miss, getSessionID
 * collects the "historyEntries" children of the global config element and of every station under
 * each root element of the item. It sorts them with the date-time comparator, reads "sessionId"
 * from the entry that sorts last, and adds one. A single lazily created instance holds the map
 * from item to number.
 */
package com.siemens.fsp.f20.fu20.executor.status.session;

import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.DateTimeComparator;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SiteElementUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionIDManager {

  /**
   * Orders the collected history entries, so that the entry taken as the latest is whichever one
   * this comparator places last.
   */
  private static final Comparator<ConfigElement> DATE_TIME_COMPARATOR = new DateTimeComparator();

  private static SessionIDManager _instance = null;

  public static SessionIDManager getInstance() {
    // The instance is created on the first call and the same one is returned afterwards.
    if (_instance == null) {
      _instance = new SessionIDManager();
    }
    return _instance;
  }

  /**
   * Maps each item to its computed number; an entry stays until dispose() or dispose(item) removes
   * it.
   */
  private Map<BaseItem, Long> _sessionIDCache;

  private SessionIDManager() {
    _sessionIDCache = new HashMap<>();
  }

  public void dispose() {
    getSessionIDCache().clear();
  }

  public void dispose(final BaseItem item) {
    getSessionIDCache().remove(item);
  }

  public String getSessionID(final BaseItem item) {
    // Only a miss recomputes, so history entries added later do not change the returned ID until
    // dispose(item) clears the entry.
    Long sessionID = getSessionIDCache().get(item);
    if (sessionID == null) {
      sessionID = prepareSessionID(item);
      getSessionIDCache().put(item, sessionID);
    }

    return sessionID.toString();
  }

  private Map<BaseItem, Long> getSessionIDCache() {
    return _sessionIDCache;
  }

  /**
   * Worked example: if the entry that sorts last has sessionId "7", the result is 8; with no
   * history entries at all, the result is 1.
   */
  private Long prepareSessionID(final BaseItem item) {
    List<ConfigElement> historyEntries = new ArrayList<>();

    for (ConfigElement rootElement : ExecutorUtils.getAllRootElements(item)) {
      // history entries of the global config element
      historyEntries.addAll(SiteElementUtils.getGlobalConfigElement(rootElement)
              .getChildren("historyEntries"));

      // history entries of all stations
      Collection<ConfigElement> stations = SiteElementUtils.getStations(rootElement, false);
      for (ConfigElement station : stations) {
        historyEntries.addAll(station.getChildren("historyEntries"));
      }
    }

    Collections.sort(historyEntries, DATE_TIME_COMPARATOR);

    long sessionID = 0;
    if (!historyEntries.isEmpty()) {
      ConfigElement lastLogEntry = historyEntries.get(historyEntries.size() - 1);
      String sessionIDAsString = lastLogEntry.get("sessionId").toString();
      // Long.parseLong throws NumberFormatException when the stored value is not a plain decimal
      // number.
      sessionID = Long.parseLong(sessionIDAsString);
    }

    // The pre-increment makes the new session one past the latest recorded one.
    return ++sessionID;
  }
}
