package com.siemens.fsp.f20.fu20.bdvchecker.executors;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVChecker;
import com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.BDVCheckerFactory;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerService;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLoggerFactory;
import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Executor for the BDV Check
 * 
 */

public class BDVCheckExecutor extends AuthorizedExecutor {

    /**
     * The empty string
     */
    private static final String EMPTY_STRING = "";

    /**
     * Logger
     */
    private final static Log LOGGER = LogFactory.getLog(BDVCheckerPlugin.getDefault(), BDVCheckExecutor.class);

    /** The number of logfiles which can be created inside the described log directory */
    private final static int LOG_FILE_COUNT = 0;

    /** Max size of the log file */
    private final static int MAX_LOG_FILE_SIZE = 10;

    /** Default identification of this executor */
    private final static String BDV_CHECK_GUARD_ID = "BDVCheck";

    /** Set of the checker which should be performed */
    private final Set<?> _selectedCheckers;

    /** Log file path */
    private final String _logFilePath;

    /** BDV, which should be checked */
    private final BDV _bdv;

    /** service, to be passed to checkers, which implements an access to methods from other FUs */
    private final BDVCheckerService _service;

    /** Highest severity of all checks */
    private Severity _maxSeverity = null;

    /**
     * Constructor
     * 
     * @param selectedCheckers the checkers on which the check is performed
     * @param logFilePath the log file path
     * @param currentBDV the BDV which has to be checked
     * @param service to access methods of other FUIs
     */
    public BDVCheckExecutor(final Set<?> selectedCheckers, final String logFilePath, final BDV currentBDV,
            final BDVCheckerService service) {
        _selectedCheckers = selectedCheckers;
        _logFilePath = logFilePath;
        _bdv = currentBDV;
        _service = service;

    }

    @Override
    public void perform() throws ExecutorException {
        BDVCheckLogger bdvCheckLogger = getLogger();
        bdvCheckLogger.log(Severity.INFO.toString(), EMPTY_STRING, EMPTY_STRING, "starting the BDV check");
        // The maximum starts at INFO, so with no checkers, or none that report more, the result is
        // INFO. Before perform runs, getResult holds a set with only null.
        _maxSeverity = Severity.INFO;
        // create the selected checker and execute the checks
        for (Object checker : _selectedCheckers) {
            // Entries in the set must be checker names as strings; any other type fails this
            // assertion before a checker is looked up.
            Assert.isTrue(checker instanceof String);
            BDVChecker bdvChecker = BDVCheckerFactory.getInstance()
                    .getBDVChecker((String) checker, _bdv, bdvCheckLogger, _service);
            if (bdvChecker != null) {
                Severity checkerMaxSeverity = bdvChecker.check();
                // Severity is compared with compareTo, so its declaration order ranks it; a null
                // result from a checker leaves the running maximum unchanged.
                if (checkerMaxSeverity != null && _maxSeverity.compareTo(checkerMaxSeverity) < 0) {
                    _maxSeverity = checkerMaxSeverity;
                }
            } else {
                // An unknown checker name is only logged here and skipped, so the remaining
                // checkers still run.
                LOGGER.error(".perform: BDVCheckerFactory was not able to create checker from given String representation");
            }
            // Cancellation is checked only after a checker finishes, so a running check is never
            // interrupted; the close at the end still runs after a break.
            if (JobService.isCancelled()) {
                bdvCheckLogger.log(Severity.ERROR.toString(), EMPTY_STRING, EMPTY_STRING,
                        "executor cancelled");
                break;
            }
        }
        bdvCheckLogger.log(Severity.INFO.toString(), EMPTY_STRING, EMPTY_STRING, "end of the BDV check");
        bdvCheckLogger.close();
    }

    @Override
    public Collection<?> getResult() {
        return Collections.singleton(_maxSeverity);
    }

    /**
     * Creates the logger writing to the log file, creating the file if it does not exist
     * 
     * @return the logger
     */
    private BDVCheckLogger getLogger() {
        MultiFileLog bdvCheckLogger = null;
        File logFile = new File(_logFilePath);
        if (!logFile.exists()) {
            try {
                // A failed create is only logged. The isFile test below then leaves the logger
                // null, and BDVCheckLoggerImpl rejects a null logger with an assertion.
                logFile.createNewFile();
            } catch (IOException e) {
                LOGGER.error("Cannot create specified file");
            }
        }
        if (logFile.isFile()) {
            // LOG_FILE_COUNT is 0 and MAX_LOG_FILE_SIZE is 10; their meaning is set by
            // MultiFileLog.
            bdvCheckLogger = LogFactory.getLog(logFile, logFile.getClass(), LOG_FILE_COUNT, MAX_LOG_FILE_SIZE);
        }
        return BDVCheckLoggerFactory.getBDVCheckLogger(bdvCheckLogger);
    }

    @Override
    final protected String getDefaultIdentification() {
        return BDV_CHECK_GUARD_ID;
    }

}
