/*
 * Reads three lazy-loading limits from the preferences plugin, mapping each one's sentinel to
 * Integer.MAX_VALUE so callers can compare against it without a special case.
 */
package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;

abstract class LazyLoadingParameterProvider {
	public static Integer getMaxLoadedParam() {
		// An unset key yields the default 0, not unbounded; other negative values pass through
		// unchanged.
		int maximumNumberOfLoadedElements = EmbedixPreferencesPlugin
				.getDefault().getInteger("MAX_LOADED", 0);
		// -1 stands for no limit
		if (maximumNumberOfLoadedElements == -1)
			maximumNumberOfLoadedElements = Integer.MAX_VALUE;
		return maximumNumberOfLoadedElements;
	}

	public static Integer getInitialLoadLoadParam() {
		int initialCountOfNodes = EmbedixPreferencesPlugin.getDefault()
				.getInteger("INIT_LOAD_COUNT", 0);
		// -1 stands for no limit
		if (initialCountOfNodes == -1)
			initialCountOfNodes = Integer.MAX_VALUE;
		return initialCountOfNodes;
	}

	public static Integer getMaxMemoryUsageFactor() {
		// Here the default 0 coincides with the sentinel, so an unset key yields
		// Integer.MAX_VALUE.
		int memoryUsageFactor = EmbedixPreferencesPlugin.getDefault()
				.getInteger("MAX_MEMORY_USAGE_FACTOR", 0);
		// 0 stands for no limit
		if (memoryUsageFactor == 0)
			memoryUsageFactor = Integer.MAX_VALUE;
		return memoryUsageFactor;
	}
}
