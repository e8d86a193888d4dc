package com.siemens.fsp.f20.fu20.item.lazyloading.impl;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.sun.management.HotSpotDiagnosticMXBean;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import java.lang.management.ManagementFactory;

/**
 * Decides whether panels must be unloaded by comparing used heap against a configured fraction of
 * the maximum heap, optionally writing a heap dump when the limit is hit.
 */
class MemoryFactorMonitor {
	private static final Log LOGGER = LogFactory.getLog(MemoryFactorMonitor.class);
	
	private static final int FULL_PERCENTAGE = 100; // percentage number to compute ratio
	private float _memoryFactor = 0; // factor of used memory to max. memory
	private AtomicBoolean _dumpMemoryHeap = new AtomicBoolean(false); // flag to dump the heap memory whenever too much memory is used
	private long _lastMemoryDump = -1; // time-stamp of last dump of the memory heap
	private static final long DUMP_PERIOD = 10 * 60 * 1000; // dump period in milliseconds
	
	/**
	 * Constructor of this object initializes the memory factor from the given percentage
	 */
	public MemoryFactorMonitor(int factor) {
		// Integer.MAX_VALUE leaves the factor at 0, which disables unloading entirely; otherwise a
		// percentage like 80 becomes 0.8.
		if (factor != Integer.MAX_VALUE) {
			_memoryFactor = ((float) factor) / FULL_PERCENTAGE;
		}
		
		// Heap dumps are only enabled when the product version string ends with "I".
		String version = CommonUtils.getProductVersion();
		if ((version != null) && (version.endsWith("I"))) {
			_dumpMemoryHeap.set(true);
		}
	}
	
	/**
	 * Compute the memory factor.
	 * 
	 * @return memory factor as the ratio of used memory to max. memory
	 */
	private float computeMemoryFactor() {
		long maxMemory = Runtime.getRuntime().maxMemory();
		long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
		// Used memory is total minus free of the current heap, divided by the max heap; e.g. 600
		// MB used of 1000 MB max gives 0.6.
		final float factor = ((float) usedMemory) / maxMemory;
		LOGGER.trace(".computeMemoryFactor: usedMemory/maxMemory memory factor: " + factor + " configured threshold: " + _memoryFactor);
		return factor;
	}
	
	/**
	 * Determines if a panel unloading must be done. Only if the used memory reaches the configured limit an unloading is required.
	 * Before deciding, a garbage collection is called to remove all pollution
	 * 
	 * @return true only if a unloading is required.
	 */
	public boolean unloadRequired() {
		float currentMemoryFactor = computeMemoryFactor();
		// The cheap check runs first so a garbage collection is only forced once the threshold
		// already looks exceeded.
		if ((_memoryFactor != 0) && (currentMemoryFactor >= _memoryFactor)) {
			System.gc();	// clean-up in order to get "fresh" memory status
			currentMemoryFactor = computeMemoryFactor();
			// Re-checked after the collection, so memory that was merely uncollected garbage does
			// not trigger an unload.
			if ((_memoryFactor != 0) && (currentMemoryFactor >= _memoryFactor)) {
				LOGGER.warn(".unloadRequired: Too much memory is used: " + currentMemoryFactor + " (max. " + _memoryFactor + ")");
				// getAndSet(false) lets only one caller at a time attempt a dump; the flag is
				// restored afterwards whether or not a dump was written.
				if (_dumpMemoryHeap.getAndSet(false)) {
					long now = System.currentTimeMillis();
					// At most one dump per DUMP_PERIOD (10 minutes); the first dump is always
					// allowed because the timestamp starts at -1.
					if ((_lastMemoryDump < 0) || ((now - _lastMemoryDump) > DUMP_PERIOD)) {
						try {
							String product = CommonUtils.getProductId();
							DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd-HHmmss.SSS");
							String dumpFileName = product + "-HeapDump-" + dateFormat.format(new Date()) + ".hprof";
							String path = CommonUtils.getLogPath(dumpFileName).toOSString();
							LOGGER.warn(".unloadRequired: dumping heap memory to: " + path);
							HotSpotDiagnosticMXBean diagnosticMXBean = ManagementFactory.getPlatformMXBean(HotSpotDiagnosticMXBean.class);
							diagnosticMXBean.dumpHeap(path, false);
							LOGGER.warn(".unloadRequired: ...done dumping.");
							// The timestamp only advances on a successful dump, so a failed dump
							// can be retried on the next call.
							_lastMemoryDump = now;
						} catch (IOException e) {
							LOGGER.warn(".unloadRequired: could not dump memory heap due to IOException: " + e.getMessage());
						}
					}
					_dumpMemoryHeap.set(true);
				}
				// An unload is reported as required regardless of whether a dump was attempted or
				// succeeded.
				return true;
			}
		}
		return false;
	}
}
