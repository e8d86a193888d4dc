package com.siemens.fsp.f20.fu20.bdvchecker.log;

import com.siemens.fsp.f20.fu20.bdvchecker.plugin.BDVCheckerPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.AssertionFailedException;

/**
 * 
 * factory for creating BDV Check Logger and log providers
 * 
 * */
public final class BDVCheckLoggerFactory {

    private BDVCheckLoggerFactory() {
    };

    private static final Log _logger = LogFactory.getLog(BDVCheckerPlugin.getDefault(),
            BDVCheckLoggerFactory.class);

    /**
     * implementation of {@link BDVCheckLogProvider}
     */
    private static class BDVCheckLogProviderImpl implements BDVCheckLogProvider {

        private static final Log logger = LogFactory.getLog(BDVCheckerPlugin.getDefault(),
                BDVCheckLogProviderImpl.class);

        /**
         * The limit keeps description as the last field, holding any commas of its own, but it
         * cannot guard commas in the fields before it.
         */
        private static final int PARAMETERS_NUMBER = 4;

        private static final String ENCODING = "UTF-8";

        /**
         * Method responsible for extracting the data from log file
         * 
         * @param filepath file path to file created by FU20 BDV checker
         * 
         * @return logs as list of specific String table
         */
        @Override
        public List<String[]> getLog(String filepath) {
            return deserialize(getLogFile(filepath));
        }

        /**
         * internal deserialization method to make more clear the logic
         * 
         * @param logFile file to read, may be null
         * @return list containing all problems, for format details see {@link BDVCheckLogProvider#getLog(String)},
         *         or null if no log file is given
         */
        private List<String[]> deserialize(File logFile) {
            if (logFile == null) {
                return null;
            }
            List<String[]> result = new ArrayList<String[]>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(logFile), ENCODING))) {
                String line = null;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    // This drops the trailing ")" of the "Problem(...)" form written by
                    // BDVCheckLoggerImpl; a line that is empty after trimming throws
                    // StringIndexOutOfBoundsException here.
                    line = line.substring(0, line.length() - 1);
                    // The result keeps the "(" itself, so the first field reads "(severity=ERROR",
                    // and splitting on "=" still yields "ERROR". A line with no "(" makes indexOf
                    // return -1 and throws.
                    line = line.substring(line.indexOf('('));
                    // Splitting "(severity=INFO, checker=, bdvItem=, description=x" gives four
                    // parts. The leading spaces are kept, so the second part is " checker=".
                    String[] problemAttributes = line.split(",", PARAMETERS_NUMBER);
                    int i = 0;
                    for (String attribute : problemAttributes) {
                        // Each "key=value" is split at the first "=" only, so "=" inside a value
                        // survives; a part with no "=" throws ArrayIndexOutOfBoundsException.
                        problemAttributes[i++] = attribute.split("=", 2)[1];
                    }
                    result.add(problemAttributes);
                }
            } catch (IOException e) {
                logger.error(new StringBuilder(".deserialize: Problem opening file ")
                        .append(logFile.toString()).append(" as stream. ").append(e).toString());
            }
            return result;
        }
    }

    /**
     * create new instance of {@link BDVCheckLogProvider}
     * 
     * @return BDV check log provider, never null
     */
    public final static BDVCheckLogProvider getBDVCheckLog() {
        return new BDVCheckLogProviderImpl();
    }

    /**
     * create BDV check logger
     * 
     * @param logger logger to use internally, never null
     * @return BDV check logger, never null
     */
    public final static BDVCheckLogger getBDVCheckLogger(MultiFileLog logger) {
        return new BDVCheckLoggerImpl(logger);
    }

    /**
     * Private internal method responsible for retrieving the log file from given file path
     * 
     * @param filepath path of the log file
     * @return the log file, or null if it does not exist or is not a file
     */
    private static File getLogFile(String filepath) {
        File result = null;
        // A null filepath makes the File constructor throw NullPointerException before the checks
        // below run.
        File logFile = new File(filepath);
        try {
            // The assertions serve as the existence test: a missing file or a directory is logged,
            // and null is returned in place of an exception.
            Assert.isTrue(logFile.exists());
            Assert.isTrue(logFile.isFile());
            result = logFile;
        } catch (AssertionFailedException e1) {
            _logger.error("Wrong filepath specified. Specified file is not existing or is not a file.", e1);
        }
        return result;
    }

}
