package com.siemens.fsp.f20.fu20.item.bdv.impl;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.plugin.ItemPlugin;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.tuple.MutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * @brief Memory cache for bdv items - currently implemented as LRU cache.
 */
class BDVMemoryCache {

    // logger
    private static final Log LOGGER = LogFactory.getLog(ItemPlugin.getDefault(),
            BDVMemoryCache.class);

    // use memory cache ?
    private static final boolean BDV_MEMORY_CACHE_ON = true;

    /**
     * When a fourth distinct BDV is added, the entry with the smallest timestamp is evicted first.
     */
    private static final int MAX_NR_OF_CACHED_READONLY_BDVS_IN_MEMORY = 3;

    // cache
    private final Map<String, MutablePair<BDV, Long>> _readonlyBDVCache = new HashMap<>();

    /**
     * Adds a {@link BDV} to the cache. In case the cache is full, the oldest
     * {@link BDV} will be removed from the cache and will be closed unless it
     * is in use by an open site.
     * 
     * @param bdv
     *            {@link BDV} to be added to the cache
     */
    void addToCache(BDV bdv) {

        if (BDV_MEMORY_CACHE_ON) {

            // A BDV already cached is only refreshed, so the size never grows and nothing is
            // evicted.
            if (isInCache(bdv.getBDVInfo())) {
                updateBDVTimestamp(bdv);
                return;
            }

            if (_readonlyBDVCache.size() >= MAX_NR_OF_CACHED_READONLY_BDVS_IN_MEMORY) {
                removeOldestFromCache();
            }

            Long timeStamp = System.currentTimeMillis();

            // Keyed by directory name, so two BDVs with the same directory name share one slot.
            _readonlyBDVCache.put(bdv.getBDVInfo().getDirectoryName(), new MutablePair<BDV, Long>(bdv, timeStamp));
            if (LOGGER.isTraceEnabled()) {
                LOGGER.trace(".addToCache: bdv added to readonly cache: " + bdv.getBDVInfo().getDirectoryName()
                        + " Nr. of cached bdvs :" + _readonlyBDVCache.size());
            }

        }
    }

    private void removeOldestFromCache() {
        Long oldestTimestamp = Long.MAX_VALUE;
        String oldestEntryKey = null;
        for (Map.Entry<String, MutablePair<BDV, Long>> entry : _readonlyBDVCache.entrySet()) {
            Long timeStampValue = entry.getValue().getRight();
            if (timeStampValue < oldestTimestamp) {
                oldestTimestamp = timeStampValue;
                oldestEntryKey = entry.getKey();
            }
        }
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".removeOldestFromCache: BDV to be removed from cache " + oldestEntryKey
                    + " with timestamp " + oldestTimestamp);
        }
        // Only called when the map is non-empty, so a key is always found. Note that the entry is
        // removed from the map even if the BDV stays open.
        BDV bdvToRemove = _readonlyBDVCache.remove(oldestEntryKey).getLeft();

        // check if this bdv is open -> if yes, the bdv should not be closed
        for (BaseItem openSiteSite : SiteManager.getDefault().getOpenSites()) {
            // A BDV still used by an open site is dropped from the cache but not closed, and
            // closing it is left to whoever holds it.
            if (openSiteSite.getBDV().getInfo().getDirectoryName().equals(bdvToRemove.getInfo().getDirectoryName())) {
                // bdv is in use, exit here
                bdvToRemove = null;
                break;
            }
        }
        if (null != bdvToRemove) {
            bdvToRemove.close();

            LOGGER.debug(".removeOldestFromCache: BDV removed from cache: " + bdvToRemove.getInfo().getId());
        }

    }

    void removeFromMemoryCache(BDVInfo info) {
        _readonlyBDVCache.remove(info.getDirectoryName());
    }

    boolean isInCache(BDVInfo bdvInfo) {
        return _readonlyBDVCache.containsKey(bdvInfo.getDirectoryName());
    }

    BDV get(final BDVInfo info) {
        Pair<BDV, Long> entry = _readonlyBDVCache.get(info.getDirectoryName());
        return entry == null ? null : entry.getLeft();
    }

    void updateBDVTimestamp(BDV bdv) {
        MutablePair<BDV, Long> entry = _readonlyBDVCache.get(bdv.getInfo().getDirectoryName());
        // Throws NullPointerException if the BDV is not cached, so callers must check isInCache
        // first.
        entry.setRight(System.currentTimeMillis());
    }

    Collection<BDVInfo> getAllBDVInfos() {
        Collection<BDVInfo> bdvInfos = new ArrayList<>();
        for (Pair<BDV, Long> item : _readonlyBDVCache.values()) {
            bdvInfos.add(item.getLeft().getBDVInfo());
        }
        return bdvInfos;
    }

}
