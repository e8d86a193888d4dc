/*
 * Null-object HistoryServer that is the default target of HistoryServer's static calls until a
 * real implementation is set with setFactory. dependsOn returns an empty dependency array. Every
 * other method, lifecycle hooks and factories alike, throws IllegalStateException with one shared
 * message. So using the history server before setup fails at the call site instead of later on a
 * null result.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;

import java.io.PrintStream;

/**
 * Null Object implementation of HistoryServer. This reference is set to historyServerImpl
 * when the HistoryServer class is first loaded.
 */
final class NoHistoryServerImpl extends HistoryServer {

	/**
	 * A zero-length array returned as the same instance on every call; having no elements, it
	 * cannot be altered by callers.
	 */
	private static final Class[] DEPENDENCIES = new Class[] {};

	/**
	 * The single message used by every throwing method here.
	 */
	private static final String EXC_MESSAGE = "HistoryServer isn't yet initialized";

	public Class[] dependsOn() {
		return DEPENDENCIES;
	}

	/**
	 * Lifecycle calls throw as well, so this object cannot be initialised or started as a
	 * quicklet.
	 */
	public void initQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void startQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void stopQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	public void destroyQuicklet() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HistoryEntry doCreateHistoryEntry() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	/**
	 * Throws before any decoding, so the declared DecodeDataException never arises here.
	 */
	protected HistoryEntry doCreateHistoryEntry(final DecodeData decodeData) throws DecodeDataException {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HistoryFilter doCreateHistoryFilter(final HistoryFilter historyFilter) {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected long doGetDateTimeFromSerializedEntry(final DecodeData decodeData) throws DecodeDataException {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HistoryFilter doCreateHistoryFilter() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HistoryFilter doCreateHistoryFilter(final DecodeData decodeData) throws DecodeDataException {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HSConfigurator doGetConfigurator() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	/**
	 * Clearing throws instead of quietly doing nothing, so a clear request issued too early does
	 * not go unnoticed.
	 */
	protected void doClearHistory() {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected LocalHistoryBrowseService doCreateLocalHistoryBrowseService(final HistoryFilter primaryFilter,
			final HistoryFilter secondaryFilter, final boolean readAlsoFutureEntries,
			final HistoryStartPosition startPosition, final long dateTime, final int endDistance,
			final HistoryBrowseDirection direction, final Task dataAvailableTask, final Task endDistanceChangeTask,
			final Task entryCountChangeTask) {
		// All arguments are ignored; no browse service is created and none of the Task objects is
		// used.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected GlobalHistoryBrowseService doCreateGlobalHistoryBrowseService(final HistoryFilter primaryFilter,
			final HistoryFilter secondaryFilter, final boolean readAlsoFutureEntries,
			final HistoryStartPosition startPosition, final long dateTime, final int endDistance,
			final HistoryBrowseDirection direction, final Task dataAvailableTask, final Task endDistanceChangeTask,
			final Task entryCountChangeTask, final int dataBlockSize) {
		// As with the local variant, dataBlockSize and the rest are ignored.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected GHBSObserverPort doCreateGHBSObserverPort(final Task changedNotification) {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HistoryExport doInitHistoryExport(final HistoryFilter historyFilter, final long startDateTime,
			final long endDateTime, final Task exportFinishedNotification) {
		// No export is started, so exportFinishedNotification is never used.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected HistoryExport doInitLocalHistoryExport(final HistoryFilter historyFilter, final long startDateTime,
			final long endDateTime, final Task exportFinishedNotification) {
		throw new IllegalStateException(EXC_MESSAGE);
	}

	protected void doPrintDiagnosis(final PrintStream printStream, final DiagnosisMatter diagnosisMatter) {
		// Nothing is written to the stream.
		throw new IllegalStateException(EXC_MESSAGE);
	}

	/**
	 * Declared public while the overridden hook is protected; Java permits widening access in an
	 * override.
	 */
	public AddressParser doGetAddressParser() {
		throw new IllegalStateException(EXC_MESSAGE);
	}
}
