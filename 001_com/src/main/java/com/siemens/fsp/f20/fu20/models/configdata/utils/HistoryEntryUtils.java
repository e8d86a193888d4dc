package com.siemens.fsp.f20.fu20.models.configdata.utils;

import com.siemens.fsp.f20.fu20.models.common.datatypes.AbstractDateType;
import com.siemens.fsp.f20.fu20.models.common.datatypes.DateTimeType;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;

/**
 * Utility class with methods for IFSO ConfigElements about Version history.
 * 
 */
public final class HistoryEntryUtils {

	private HistoryEntryUtils() {
	}

	private final static DateTimeComparator DATE_TIME_COMPARATOR = new DateTimeComparator();

	/**
	 * Gets the timestamp of the last HistoryEntryElem.
	 * 
	 * @param root
	 *            - the site elem
	 * @return the timestamp of the last element, otherwise 0.
	 */
	public static long getLastHistoryElement(ConfigElement root) {
		
		// A null root or a site without any timestamped entry both yield 0, which callers cannot
		// tell apart from the epoch.
		if (root == null) {
			return 0;
		}
		
		List<ConfigElement> history = getSortedHistoryEntries(root);

		// get last elem and check
		Date time = null;
		if ((history != null) && (!history.isEmpty())) {
			// The list is sorted ascending by time, so the last entry holds the latest timestamp.
			Object elem = history.listIterator(history.size()).previous();
			if (elem instanceof ConfigElement) {
				Object value = ((ConfigElement) elem).get("time");
				if (value instanceof DateTimeType) {
					time = ((AbstractDateType) value).getDate();
				}
			}
		}
		// return result
		return time == null ? 0 : time.getTime();
	}

	/**
	 * Returns the history entries of the given element. The list is not sorted.
	 * 
	 * @param element
	 *            - the element holding the history entries
	 * @return the unsorted list of history entries.
	 */
	public static List<ConfigElement> getUnsortedHistoryEntries(ConfigElement element) {
		// Fails an assertion if the element type has no "historyEntries" child group.
		Assert.isNotNull(element);
		
		final ChildGroup historyEntriesChildGroup = element.getElementType().getChildGroup("historyEntries");
		Assert.isNotNull(historyEntriesChildGroup);
		return element.getChildren(historyEntriesChildGroup.getName());
	}
	
	/**
	 * @param root
	 *            - the site elem
	 * @return null if there are no entries OR the sorted list the entries
	 */
	private static List<ConfigElement> getSortedHistoryEntries(ConfigElement root) {

		Assert.isNotNull(root);
		// Only SiteElem roots are accepted; the entries are read from the global config element
		// below the site, not from the root itself.
		Assert.isLegal(root.isInstanceOf("SiteElem"));
		
		Collection<ConfigElement> historyList = SiteElementUtils.getGlobalConfigElement(root).getChildren("historyEntries");
		if (historyList.isEmpty()) {
			// Null, not an empty list, signals no entries; callers must check for null.
			return null;
		}
		
		// create a new sublist for sorting which doesn't influence on original file
		List<ConfigElement> historyEntriesSortedList = new ArrayList<ConfigElement>(historyList);
		
		// sort
		Collections.sort(historyEntriesSortedList, DATE_TIME_COMPARATOR);
		
		// A copy is sorted so the element's own child list keeps its order.
		return historyEntriesSortedList;
	}
}
