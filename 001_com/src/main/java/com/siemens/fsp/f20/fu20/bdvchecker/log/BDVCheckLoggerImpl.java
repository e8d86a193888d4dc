package com.siemens.fsp.f20.fu20.bdvchecker.log;

import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import org.eclipse.core.runtime.Assert;

/**
 * 
 * implementation of {@link BDVCheckLogger}
 * 
 * */
public class BDVCheckLoggerImpl implements BDVCheckLogger {

    /**
     * internal logger instance
     */
    private final MultiFileLog _bdvCheckLogger;

    /**
     * constructor
     * 
     * @param bdvCheckLogger internal logger to be used, never <code>null</code>
     */
    public BDVCheckLoggerImpl(MultiFileLog bdvCheckLogger) {
        // A null logger fails here when it is built, not on the first log call. BDVCheckExecutor
        // passes null when the log file could not be created.
        Assert.isNotNull(bdvCheckLogger);
        this._bdvCheckLogger = bdvCheckLogger;
    }

    @Override
    public void close() {
        LogFactory.closeLog(_bdvCheckLogger);
    }

    @Override
    public void log(String severity, String checker, String bdvItem, String description) {
        Object loggedObject = serialize(severity, checker, bdvItem, description);
        // Severity is matched by its toString text. Any other string, such as a misspelled level,
        // is dropped with no record.
        if (Severity.ERROR.toString().equals(severity)) {
            getLogger().error(loggedObject);
        } else if (Severity.WARNING.toString().equals(severity)) {
            getLogger().warn(loggedObject);
        } else if (Severity.INFO.toString().equals(severity)) {
            getLogger().info(loggedObject);
        } else if (Severity.DEBUG.toString().equals(severity)) {
            getLogger().debug(loggedObject);
        }
    }

    /**
     * serialize method to provide a generic separated way of writing Strings to log file
     * 
     * @param severity severity of the error, never null or empty
     * @param checker name of the checker responsible for detecting this problem, never null or empty
     * @param bdvItem the BDV item which caused this problem, never null or empty
     * @param description description of the problem, never null or empty
     * 
     * @return formatted object to be logged
     */
    private Object serialize(String severity, String checker, String bdvItem, String description) {
        // The layout Problem(severity=..., checker=..., bdvItem=..., description=...) is what
        // BDVCheckLogProviderImpl parses back. Changing the order, the ", " separators or the
        // enclosing parentheses breaks reading. A comma in checker or bdvItem shifts the fields.
        return String.format("Problem(severity=%s, checker=%s, bdvItem=%s, description=%s)", severity, checker,
                bdvItem, description);
    }

    /**
     * @return the bdv check logger
     */
    private MultiFileLog getLogger() {
        return this._bdvCheckLogger;
    }

}
