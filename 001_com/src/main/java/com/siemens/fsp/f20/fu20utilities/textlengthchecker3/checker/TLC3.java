package com.siemens.fsp.f20.fu20utilities.textlengthchecker3.checker;

import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.exceptions.TLC3Exception;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.editor.EditorTLC;
import com.siemens.fsp.f20.fu20utilities.textlengthchecker3.modes.log.LogTLC;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * The main class used to start the TextLengthChecker3 application.
 *
 */

public class TLC3 {

    private static final String LOG_LEVEL_FATAL = "FATAL";
    private static final String LOG_OPTION_ROOT_CATEGORY = "log4j.rootCategory";
    private static final String LOG_OPTION_LOGFILE_FILE_NAME = "log4j.appender.logfile.File";
    private static final String LOGGING_CONFIGURATION_FILE = "log_config/TLC_logging.properties";

    /**
     * String constant for the option to switch to the TLC Editor mode.
     * This mode is the default mode.
     */
    public static final String MODE_EDITOR = "editor";

    /**
     * String constant for the option to switch to the TLC Log mode.
     */
    public static final String MODE_LOG = "log";

    /**
     * Option to specify an optional file to be loaded for providing entries
     * for the TLC Log mode. This file lists sequences of textual entries.
     */
    public static final String OPTION_INPUT_SEQUENCE_FILE = "-s";

    /**
     * Option to specify an optional folder to which logfiles to be written for the TLC Log mode.
     */
    public static final String OPTION_LOGFILE_FOLDER = "-l";

    /**
     * Option to switch on the debug mode.
     */
    public static final String OPTION_DEBUG = "-d";

    /**
     * Option to specify a folder to find required font files.
     */
    public static final String OPTION_FONT_FOLDER = "-f";

    /**
     * Option to specify a file with information about required font files.
     */
    public static final String OPTION_FONT_INFO_FILE = "-i";

    /**
     * Option to specify a configuration file (settings file).
     */
    public static final String OPTION_CONFIG_FILE = "-c";

    /**
     * Option to switch between the TLC mode of operation.
     */
    public static final String OPTION_MODE = "-m";

    private static final String DEFAULT_CONFIG_FILE = "../settings/TLCData.xml";
    private static final String DEFAULT_FONT_INFO_FILE = "../settings/TLCFontInfo.xml";
    private static final String DEFAULT_FONT_FOLDER = "../fonts";
    private static final String DEFAULT_LOG_FILE_FOLDER = "log";

    private static final String DEFAULT_ERROR_LOG_FOLDER = "errorlog";

    private static final String ERROR_LOG_FILE_NAME = "TLCErrorLog.log";

    private static final Logger logger = Logger.getLogger(TLC3.class);

    /*
     * Configures the option parser with the application options.
     */
    private static void configureParser(OptionParser parser) {
        // The default "editor" must be in the choices list, or the mode option would not be
        // registered.
        parser.addChoiceOption(OPTION_MODE, MODE_EDITOR, new String[] {MODE_EDITOR, MODE_LOG},
            "choose MODE of operation: editor (default) or log \nIMPORTANT: The choices are case-sensitive!");
        parser.addStringOption(OPTION_CONFIG_FILE, DEFAULT_CONFIG_FILE, "assign a configuration file");
        parser.addStringOption(OPTION_FONT_INFO_FILE, DEFAULT_FONT_INFO_FILE, "assign a font information file");
        parser.addStringOption(OPTION_FONT_FOLDER, DEFAULT_FONT_FOLDER, "assign a folder for the table defined font files");
        parser.defineBooleanOption(OPTION_DEBUG, "debug logging mode (logging debug info to logfile)");
        parser.addStringOption(OPTION_LOGFILE_FOLDER, DEFAULT_LOG_FILE_FOLDER, "assign a folder for the logfiles of the log mode");
        // Null default: when no -s is given, log mode is passed a null sequence file name.
        parser.addStringOption(OPTION_INPUT_SEQUENCE_FILE, null, "assign a file containing combinations of textual sequences");
    }

    /*
     * Parses the application arguments and checks that exactly one existing input file is given
     */
    private static void startParser(OptionParser parser, String[] args) throws TLC3Exception {
        // A rejected option or value stops further parsing and is reported as an argument error.
        if (!parser.parse(args)) {
            logger.error(".startParser: invalid argument");
            throw new TLC3Exception("1: Error parsing the input arguments", 1, "invalid argument");
        }

        List<String> positionalArgs = parser.getPositionalArgs();
        // Exactly one positional argument, the TMX/XML file, is required.
        if (positionalArgs.size() != 1) {
            logger.error(".startParser: incorrect number of arguments");
            throw new TLC3Exception("1: Error parsing the input arguments", 1, "incorrect number of arguments");
        }

        //is TMX file present?
        String argument = positionalArgs.get(0);
        File file = null;
        try {
            file = new File (argument);
        }catch (Exception e) {
            //file cannot be loaded
        }
        if ((file == null) || (!file.exists())) {
            logger.error(".startParser: TMX/XML-file does not exist");
            throw new TLC3Exception("1: Error parsing the input arguments", 1, "TMX/XML-file does not exist");
        }
    }

    /*
     * Reads and creates the mode specific presets and checks one TMX file
     */
    private static void startCheck(OptionParser parser) throws TLC3Exception {
        String mode = parser.getStringOption(OPTION_MODE);

        String configFile = parser.getStringOption(OPTION_CONFIG_FILE);
        String fontInfoFile = parser.getStringOption(OPTION_FONT_INFO_FILE);
        String fontFolder = parser.getStringOption(OPTION_FONT_FOLDER);

        if (MODE_EDITOR.equals(mode)) {                   //Editor mode
            logger.info(".startCheck: editor mode.");

            List<String> params = parser.getPositionalArgs();  //get all positional arguments as parameter list

            // startParser already made sure there is one positional argument, so this branch
            // always runs after it.
            if (params.size() > 0) {
                String argument = params.get(0);

                EditorTLC editor = new EditorTLC(configFile, fontInfoFile, fontFolder);
                editor.check(argument);
            }

        } else if (MODE_LOG.equals(mode)) {               //Log mode
            logger.info(".startCheck: log mode.");

            String logfileFolder = parser.getStringOption(OPTION_LOGFILE_FOLDER);
            // Only reachable if the default "log" folder is changed to null, because -l always has
            // a value.
            if (logfileFolder == null) {
                logger.error(".startCheck: The logfile folder is not defined for the log mode!");
                throw new TLC3Exception("Wrong arguments", 1, "The logfile folder must be defined for the log mode!");
            }

            String seqFileName = parser.getStringOption(OPTION_INPUT_SEQUENCE_FILE);

            List<String> params = parser.getPositionalArgs();      //get all positional arguments as parameter list

            if (params.size() > 0) {
                String argument = params.get(0);

                LogTLC logTlc = new LogTLC(configFile, fontInfoFile, fontFolder);
                logTlc.check(argument, seqFileName, logfileFolder);
            }

        } else {                                           //Unknown mode!
            // Only reachable if a choice is added without a matching branch, since parsing rejects
            // other values.
            logger.error(".startCheck: mode not supported.");
            throw new TLC3Exception("3: TLC mode not supported", 1);
        }

        logger.info(".startCheck: check finished, mode = " + mode);
    }


    /**
     * Configures the logging properties for this TLC session
     * @param isDebuggingMode defines if debugging mode is enabled
     * @param logFolder defines the folder for the TLC error log file (used only in the debug mode)
     */
    public static void configureLog(boolean isDebuggingMode, String logFolder) {

        // Loaded from the classpath; if it is missing in debug mode, an empty configuration is
        // applied.
        InputStream inputStream = TLC3.class.getClassLoader().getResourceAsStream(LOGGING_CONFIGURATION_FILE);

        Properties logProperties = new Properties();

        // Debug mode without the resource falls into neither branch, so log4j is configured with
        // empty properties.
        if (isDebuggingMode && inputStream != null) {
            try {
                logProperties.load(inputStream);
            } catch (Exception e) {
            } finally {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }
            }

            StringBuffer logFile = new StringBuffer();
            logFile.append(logFolder);
            // A backslash separator is joined in, so the path is Windows-style, for example
            // "errorlog\TLCErrorLog.log".
            logFile.append("\\");
            logFile.append(ERROR_LOG_FILE_NAME);
            logProperties.setProperty(LOG_OPTION_LOGFILE_FILE_NAME, logFile.toString());
        } else if (! isDebuggingMode) {
            // Outside debug mode only FATAL messages from the root category are logged.
            logProperties.setProperty(LOG_OPTION_ROOT_CATEGORY, LOG_LEVEL_FATAL);
        }

        PropertyConfigurator.configure(logProperties);

        if (isDebuggingMode) {
            logger.info(".configureLog: debugging mode enabled");
        }
    }

    /**
     * Show the custom messages for the TLC exceptions.
     * @param e the TLCException to be processed
     * @return the exit code of the TLCException
     */
    private static int processException(TLC3Exception e) {
        String errortext1 = "ERROR \t\t- error " + e.getExitCode() + " - " + e.getMessage();
        String errortext2 = "ERRORTEXT \t- " + e.getDetail();

        System.out.println("TLC error exception: execution aborted!");
        System.err.println(errortext1);
        System.err.println(errortext2);

        logger.error(".processException: Exception - execution aborted!");
        logger.error(".processException: " + errortext1);
        logger.error(".processException: " + errortext2);

        return e.getExitCode();
    }

    /**
     * The main method
     *
     * @param args - the command line arguments passed to the application
     */
    public static void main(String[] args) {

        // Suppresses logging while arguments are parsed; it is set up again once the debug flag is
        // known.
        configureLog(false, null);

        OptionParser parser = new OptionParser();
        configureParser(parser);

        try {
            startParser(parser, args);
        } catch (TLC3Exception e) {
            // System.exit does not return, so the code below only runs after parsing succeeded.
            System.exit(processException(e));
        }

        boolean debug = parser.getBooleanOption(OPTION_DEBUG);
        final String mode = parser.getStringOption(OPTION_MODE);

        // Always uses the fixed error log folder, not the -l folder.
        configureLog(debug, DEFAULT_ERROR_LOG_FOLDER);

        logger.info(".start: check started, mode = " + mode);

        try {
            startCheck(parser);
        } catch (TLC3Exception e) {
            logger.error(".main: Exception", e);
            System.exit(processException(e));
        }

        // Explicit exit code 0; failures exit with the exception's exit code.
        System.exit(0);
    }
}
