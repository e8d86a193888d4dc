/*
 * Static facade over a swappable history server implementation. Each public static method forwards
 * its arguments to the protected abstract do-method of the same name on the instance held in
 * historyServerImpl. That reference starts as a null-object implementation whose methods throw
 * IllegalStateException. A subclass installs itself with setFactory, and clearFactory restores the
 * default, so calls made before setFactory or after clearFactory fail at once instead of returning
 * null. The class also implements Quicklet, leaving the lifecycle methods and dependsOn abstract
 * and resolving its specification class lazily.
 */
package com.siemens.fsp.epos.hs;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.PrintStream;

/**
 * HistoryServer
 */

public abstract class HistoryServer implements Quicklet {
    /** This is the default implementation of the abstract HistoryService factory class - the 'Null' implementation. */
    private static final HistoryServer DEFAULT_IMPL = new NoHistoryServerImpl();

    /** Internal reference to the applicable implementation. */
    private static HistoryServer historyServerImpl = DEFAULT_IMPL;

    /** default datablocksize for GHBS creation when no value given. */
    public static int DEFAULT_DATA_BLOCK_SIZE = 7;

    /**
     * only for Quicklet interface.
     */
    static Class historyServerClass = null;

    /**
     * Quicklet lifecycle callbacks left to the concrete implementation; the null-object version
     * throws from each of the four.
     */
    public abstract void initQuicklet() throws QuickletException;

    public abstract void startQuicklet() throws QuickletException;

    public abstract void stopQuicklet() throws QuickletException;

    public abstract void destroyQuicklet() throws QuickletException;

    /**
     * Classes this quicklet depends on; the null-object version returns an empty array.
     */
    public abstract Class[] dependsOn();

    /**
     * Looks up the specification class by name on first use and caches it in the static
     * historyServerClass, so later calls skip the lookup. If first calls race, each may do the
     * lookup, but all store the same Class object.
     */
    public Class getSpecification() {
        if (historyServerClass == null) {
            // A missing class surfaces as NoClassDefFoundError from classForName, not as a checked
            // exception.
            historyServerClass = classForName("com.siemens.fsp.epos.hs.HistoryServer");
            return historyServerClass;
        } else {
            return historyServerClass;
        }
    }

    /**
     * Installs the given implementation as the target of every static call below; a null argument
     * would make later calls throw NullPointerException.
     */
    protected static void setFactory(final HistoryServer historyServer) {
        historyServerImpl = historyServer;
    }

    /**
     * Restores the null-object default, after which every static call throws IllegalStateException
     * again.
     */
    protected static void clearFactory() {
        historyServerImpl = DEFAULT_IMPL;
    }

    /**
     * creates a new instance of the HistoryEntry.
     */

    public static HistoryEntry createHistoryEntry() {
        // Creates an empty entry; with the default implementation this throws
        // IllegalStateException.
        return historyServerImpl.doCreateHistoryEntry();
    }

    public static HistoryEntry createHistoryEntry(final DecodeData decodeData) throws DecodeDataException {
        // Rebuilds an entry from encoded data; decoding failures propagate as DecodeDataException.
        return historyServerImpl.doCreateHistoryEntry(decodeData);
    }

    public static long getDateTimeFromSerializedEntry(final DecodeData decodeData) throws DecodeDataException {
        // Extracts only the timestamp from encoded entry data instead of returning a whole
        // HistoryEntry.
        return historyServerImpl.doGetDateTimeFromSerializedEntry(decodeData);
    }

    /**
     * creates a new instance of the Filter.
     */

    public static HistoryFilter createHistoryFilter() {
        return historyServerImpl.doCreateHistoryFilter();
    }

    public static HistoryFilter createHistoryFilter(final DecodeData decodeData) throws DecodeDataException {
        return historyServerImpl.doCreateHistoryFilter(decodeData);
    }

    public static HistoryFilter createHistoryFilter(final HistoryFilter filterTemplate) {
        // Builds a new filter using an existing one as template; how much is taken over is up to
        // the implementation.
        return historyServerImpl.doCreateHistoryFilter(filterTemplate);
    }

    /**
     * clears the history.
     */

    public static void clearHistory() {
        // Clearing goes through the installed implementation like every other call.
        historyServerImpl.doClearHistory();
    }

    /**
     * create a new LocalHistoryBrowseService to browse the own cds history.
     *
     * @param primaryFilter
     * @param secondaryFilter
     * @param readAlsoFutureEntries
     * @param startPosition
     * @param dateTime
     * @param endDistance
     * @param direction
     * @param dataAvailableTask
     * @param endDistanceChangeTask
     * @param entryCountChangeTask
     * @return
     */
    public static LocalHistoryBrowseService createLocalHistoryBrowseService(final HistoryFilter primaryFilter,
            final HistoryFilter secondaryFilter, final boolean readAlsoFutureEntries, final HistoryStartPosition startPosition,
            final long dateTime, final int endDistance, final HistoryBrowseDirection direction, final Task dataAvailableTask,
            final Task endDistanceChangeTask, final Task entryCountChangeTask) {
        // Passes all ten arguments through in order: two filters, the future-entries flag, start
        // position, date, end distance, direction and three Task objects that the implementation
        // is given for notification.
        return historyServerImpl.doCreateLocalHistoryBrowseService(primaryFilter, secondaryFilter, readAlsoFutureEntries,
                startPosition, dateTime, endDistance, direction, dataAvailableTask, endDistanceChangeTask, entryCountChangeTask);
    }

    /**
     *
     * @param primaryFilter
     * @param secondaryFilter
     * @param readAlsoFutureEntries
     * @param startPosition
     * @param dateTime
     * @param endDistance
     * @param direction
     * @param dataAvailableTask
     * @param endDistanceChangeTask
     * @param entryCountChangeTask
     * @return
     */
    public static GlobalHistoryBrowseService createGlobalHistoryBrowseService(final HistoryFilter primaryFilter,
            final HistoryFilter secondaryFilter, final boolean readAlsoFutureEntries, final HistoryStartPosition startPosition,
            final long dateTime, final int endDistance, final HistoryBrowseDirection direction, final Task dataAvailableTask,
            final Task endDistanceChangeTask, final Task entryCountChangeTask, final int dataBlockSize) {
        // Same as the local variant plus dataBlockSize. DEFAULT_DATA_BLOCK_SIZE, 7, is the
        // documented value for when none is given, but this method passes the caller's value
        // through unchanged.
        return historyServerImpl.doCreateGlobalHistoryBrowseService(primaryFilter, secondaryFilter, readAlsoFutureEntries,
                startPosition, dateTime, endDistance, direction, dataAvailableTask, endDistanceChangeTask, entryCountChangeTask,
                dataBlockSize);
    }

    public static GHBSObserverPort createGHBSObserverPort(final Task changedNotification) {
        // The given Task is handed to the implementation together with the request for a new
        // observer port.
        return historyServerImpl.doCreateGHBSObserverPort(changedNotification);
    }

    public static HSConfigurator getConfigurator() {
        return historyServerImpl.doGetConfigurator();
    }

    public static AddressParser getAddressParser() {
        return historyServerImpl.doGetAddressParser();
    }

    public static HistoryExport initHistoryExport(final HistoryFilter historyFilter, final long startDateTime,
            final long endDateTime, final Task exportFinishedNotification) {
        // Starts an export over the filter and time range; initLocalHistoryExport is the variant
        // limited to the local host.
        return historyServerImpl.doInitHistoryExport(historyFilter, startDateTime, endDateTime, exportFinishedNotification);
    }

    /**
     * only local Host !!!.
     *
     * @param historyFilter
     * @param startDateTime
     * @param endDateTime
     * @param exportFinishedNotification
     * @return
     */
    public static HistoryExport initLocalHistoryExport(final HistoryFilter historyFilter, final long startDateTime,
            final long endDateTime, final Task exportFinishedNotification) {
        return historyServerImpl.doInitLocalHistoryExport(historyFilter, startDateTime, endDateTime, exportFinishedNotification);
    }

    public static void printDiagnosis(final PrintStream printStream, final DiagnosisMatter diagnosisMatter) {
        // Writes output for the chosen DiagnosisMatter to the given stream through the
        // implementation.
        historyServerImpl.doPrintDiagnosis(printStream, diagnosisMatter);
    }

    /**
     * Each hook below backs the public static method of the matching name above.
     */
    protected abstract HistoryEntry doCreateHistoryEntry();

    /**
     * May throw DecodeDataException, which the static createHistoryEntry passes on to its caller.
     */
    protected abstract HistoryEntry doCreateHistoryEntry(final DecodeData decodeData) throws DecodeDataException;

    protected abstract long doGetDateTimeFromSerializedEntry(final DecodeData decodeData) throws DecodeDataException;

    protected abstract HistoryFilter doCreateHistoryFilter();

    protected abstract HistoryFilter doCreateHistoryFilter(final DecodeData decodeData) throws DecodeDataException;

    /**
     * Receives the template from the public createHistoryFilter overload.
     */
    protected abstract HistoryFilter doCreateHistoryFilter(final HistoryFilter historyFilter);

    protected abstract void doClearHistory();

    protected abstract LocalHistoryBrowseService doCreateLocalHistoryBrowseService(final HistoryFilter primaryFilter,
            final HistoryFilter secondaryFilter, final boolean readAlsoFutureEntries, final HistoryStartPosition startPosition,
            final long dateTime, final int endDistance, final HistoryBrowseDirection direction, final Task dataAvailableTask,
            final Task endDistanceChangeTask, final Task entryCountChangeTask);

    protected abstract GlobalHistoryBrowseService doCreateGlobalHistoryBrowseService(final HistoryFilter primaryFilter,
            final HistoryFilter secondaryFilter, final boolean readAlsoFutureEntries, final HistoryStartPosition startPosition,
            final long dateTime, final int endDistance, final HistoryBrowseDirection direction, final Task dataAvailableTask,
            final Task endDistanceChangeTask, final Task entryCountChangeTask, final int dataBlockSize);

    protected abstract GHBSObserverPort doCreateGHBSObserverPort(final Task changedNotification);

    protected abstract HSConfigurator doGetConfigurator();

    protected abstract HistoryExport doInitHistoryExport(final HistoryFilter historyFilter, final long startDateTime,
            final long endDateTime, final Task exportFinishedNotification);

    protected abstract HistoryExport doInitLocalHistoryExport(final HistoryFilter historyFilter, final long startDateTime,
            final long endDateTime, final Task exportFinishedNotification);

    /**
     * The implementation decides what each DiagnosisMatter prints.
     */
    protected abstract void doPrintDiagnosis(final PrintStream printStream, final DiagnosisMatter diagnosisMatter);

    protected abstract AddressParser doGetAddressParser();

    /**
     * Loads a class by name and turns ClassNotFoundException into the unchecked
     * NoClassDefFoundError.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException classNotFoundException) {
            // Only the message carries over; the original exception is not attached as the cause.
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
