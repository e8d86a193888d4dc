package com.siemens.fsp.quickstep.logging_impl;

import com.siemens.fsp.quickstep.logging.Handler;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.LoggingException;

import java.util.StringTokenizer;

/**
 * <p>
 * This class <code>CommandParser</code> parses the commands received from
 * the socket that allows to change the logging configuration. It updates
 * the logging configuration according to the received commands.
 * </p>
 * The following commands are understood by this parser:
 * <ul>
 * <li>Help                             : Show this Help
 * <li>Restore                          : Restore the initial Configuration</li>
 * <li>GetLoggers [<Logger>]            : Show all Loggers</li>
 * <li>SetLevel <LEVEL> [<Logger>]      : Changes the Level</li>
 * <li>ShowHandlers                     : Show all Handlers of initial Configuration</li>
 * <li>AddHandler <Logger> <Handler>    : Add <Handler> to all Loggers</li>
 * <li>RemoveHandler <Logger> <Handler> : Remove <Handler> from all Loggers</li>
 * <li>Disconnect                       : Disconnect the connection to the logging server</li>
 * </ul>
 */
public class CommandParser {
  /** the end-of-line character to be used */
  private final static String eol = "\r\n";

  /** literal <code>starting with '<Logger>.'</code> */
  private final static String STARTING_WITH_LOGGER_STR =
    "                                  starting with '<Logger>.'";

  /** literal <code>Illegal Parameters: </code> */
  private final static String ILLEGAL_PARAMETERS_STR  = "Illegal Parameters: ";

  /** literal <code>Logger: </code> */
  private final static String LOGGER_STR              = "Logger: ";

  /** the command <code>Restore</code> */
  private final static String RESTORE_CMD             = "Restore";

  /** the command <code>ShowHandlers</code> */
  private final static String SHOW_HANDLERS_CMD       = "ShowHandlers";

  /** the number of arguments of some command parameters  */
  private final static int NUM_OF_ARGS_1 = 1;

  /** the number of arguments of some command parameters  */
  private final static int NUM_OF_ARGS_2 = 2;

  /** to access class Logging */
  static Class loggingClass;

  /**
   * The constructor for <code>CommandParser</code> is private because this
   * class contains only <code>static</code> methods to be invoked.
   */
  private CommandParser() {
  }

  /**
   * Gets the logger name of the the next token or an empty string if no more
   * tokens or token is just ".".
   * @param pStringTokenizer the next token indicating a namespace
   * @return the namespace for the next token in pStringTokenizer, otherwise
   *         and empty string for the root namespace
   */
  private static String getLoggerName(final StringTokenizer pStringTokenizer) {
    // A missing namespace and the single token "." both map to the empty string, which the log
    // manager treats as the root namespace, so every logger is matched.
    String tLoggerName = "";
    if (pStringTokenizer.hasMoreTokens()) {
      tLoggerName = pStringTokenizer.nextToken();
    }
    if (tLoggerName.equals(".")) {
      tLoggerName = "";
    }
    return tLoggerName;
  }


  /**
   * Appends a list of known commands to the <code>StringBuffer</code> pBuffer.
   * @param pBuffer the <code>StringBuffer</code> to append the commands to it
   */
  private static void appendKnownCommands(final StringBuffer pBuffer) {
    pBuffer.append("Known commands: ");
    pBuffer.append(eol);
    pBuffer.append(eol);
    pBuffer.append("Help                            : Show this Help ");
    pBuffer.append(eol);
    pBuffer.append("Restore                         : Restore the initial "
      + "Configuration");
    pBuffer.append(eol);
    pBuffer.append("GetLoggers [<Logger>]           : Show all Loggers "
      + "starting with '<Logger>.'");
    pBuffer.append(eol);
    pBuffer.append("SetLevel <LEVEL> [<Logger>]     : Changes the Level of all"
      + " Loggers");
    pBuffer.append(eol);
    pBuffer.append(STARTING_WITH_LOGGER_STR);
    pBuffer.append(eol);
    pBuffer.append("ShowHandlers                    : Show all Handlers of "
      + "initial Configuration");
    pBuffer.append(eol);
    pBuffer.append("AddHandler <Logger> <Handler>   : Add <Handler> to all "
      + "Loggers");
    pBuffer.append(eol);
    pBuffer.append(STARTING_WITH_LOGGER_STR);
    pBuffer.append(eol);
    pBuffer.append("RemoveHandler <Logger> <Handler>: Remove <Handler> from "
      + "all Loggers");
    pBuffer.append(eol);
    pBuffer.append(STARTING_WITH_LOGGER_STR);
    pBuffer.append(eol);
    pBuffer.append("Disconnect                      : Disconnect the "
      + "connection to ");
    pBuffer.append(eol);
    pBuffer.append("                                  logging configuration "
      + "server");
    pBuffer.append(eol);
  }

  /**
   * Handles the command <code>help</code>. Expects the <code>Help</code> command
   * as the first token. Creates a user friendly help string for the command string.
   * @param pParameters the next token indicating a command
   * @return a help string for the next token in pParameters or the known commands
   */
  private static String help(final StringTokenizer pParameters) {
    // With no argument the full command list is returned. Otherwise only the first argument is
    // looked at, and any further tokens are ignored.
    final StringBuffer tBuffer = new StringBuffer();
    if (! pParameters.hasMoreTokens()) {
      appendKnownCommands(tBuffer);
    } else {
      final String tParameter = pParameters.nextToken();
      if (tParameter.equalsIgnoreCase("Help")) {
        tBuffer.append("Help");
        tBuffer.append(eol);
        tBuffer.append("Show this Help ");
      } else if (tParameter.equalsIgnoreCase(RESTORE_CMD)) {
        tBuffer.append(RESTORE_CMD);
        tBuffer.append(eol);
        tBuffer.append("Restores of initial Configuration from the configuration file");
      } else if (tParameter.equalsIgnoreCase("GetLoggers")) {
        tBuffer.append("GetLoggers [<Logger>]");
        tBuffer.append(eol);
        tBuffer.append("Show all Loggers starting with '<Logger>.'");
      } else if (tParameter.equalsIgnoreCase("SetLevel")) {
        tBuffer.append("SetLevel <LEVEL> [<Logger>]");
        tBuffer.append(eol);
        tBuffer.append("Changes the Level of all Loggers starting with '<Logger>.'");
        tBuffer.append(eol);
        tBuffer.append("For example, 'SetLevel TRACE a.b.c' will change the Level of");
        tBuffer.append(eol);
        tBuffer.append("the Logger 'a.b.c' to TRACE.");
      } else if (tParameter.equalsIgnoreCase(SHOW_HANDLERS_CMD)) {
        tBuffer.append(SHOW_HANDLERS_CMD);
        tBuffer.append(eol);
        tBuffer.append("Show all Handlers of initial Configuration");
      } else if (tParameter.equalsIgnoreCase("AddHandler")) {
        tBuffer.append("AddHandler <Logger> <Handler>");
        tBuffer.append(eol);
        tBuffer.append("Add <Handler> to all Loggers starting with '<Logger>.'");
        tBuffer.append(eol);
        tBuffer.append("Only Handlers of initial Configuration can be used see showHandlers");
      } else if (tParameter.equalsIgnoreCase("RemoveHandler")) {
        tBuffer.append("RemoveHandler <Logger> <Handler>");
        tBuffer.append(eol);
        tBuffer.append("Remove <Handler> from all Loggers starting with '<Logger>.'");
      } else if (tParameter.equalsIgnoreCase("Disconnect")) {
        tBuffer.append("Disconnect");
        tBuffer.append(eol);
        tBuffer.append("Disconnect the connection from the logging configuration"
          + " server");
      } else {
        // An unknown topic is reported as text rather than thrown, so "Help foo" still returns
        // normally.
        tBuffer.append("Unknown command: " + tParameter);
      }
    }
    tBuffer.append(eol);
    return tBuffer.toString();
  }

  /**
   * Handles the command <code>Restore</code>. Expects the <code>Restore</code>
   * command as the first token.
   * @param commandStr the Restore String
   * @param pParameters the next token indicating a command
   * @return a string notifying the restoring was done successfully or not
   * @exception IllegalArgumentException if there are any further parameters
   *            present
   */
  private static String restore(final String commandStr,
                                final StringTokenizer pParameters) {
    // Restore takes no arguments. Any extra token is rejected before the configuration is touched.
    if (pParameters.countTokens() > 0) {
      throw new IllegalArgumentException(ILLEGAL_PARAMETERS_STR + commandStr);
    }
    try {
      LoggingImpl.getLogManagerImpl().restoreInitialConfiguration();
      return "Restored initial configuration";
    } catch (LoggingException tLe) {
      // The failure is logged under the name of the Logging class, which is resolved lazily and
      // cached in loggingClass. The exception message is then returned as the reply instead of
      // being rethrown.
      LoggingImpl.getLogManagerImpl().getLogger
        ((loggingClass == null ? (loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging")) : loggingClass).getName()).logp
        (Level.WARN, "CommandParser", "restore",
         "restoring initial configuration failed: " + tLe);
      return tLe.getMessage();
    }
  }

  /**
   * Handles the command <code>GetLoggers</code>. Expects the <code>GetLoggers</code>
   * command as the first token.
   * Returns a <code>String</code> listing all loggers starting with the string given
   * in pParameters.
   * @param commandStr the GetLoggers String command
   * @param pParameters the next token indicating a namespace
   * @return a <code>String</code> listing all loggers starting with the string given
   *         in pParameters
   * @exception IllegalArgumentException if there are more than one parameter
   */
  private static String getLoggers(final String commandStr,
                                   final StringTokenizer pParameters) {
    final StringBuffer tBuffer = new StringBuffer();
    String tNamespace = "";
    Handler[] tHandlers = null;

    // The optional namespace is the only argument allowed. Zero arguments lists every logger,
    // because getLoggerName then yields the root namespace.
    if (pParameters.countTokens() > NUM_OF_ARGS_1) {
      throw new IllegalArgumentException(ILLEGAL_PARAMETERS_STR + commandStr);
    }
    tNamespace = getLoggerName(pParameters);
    final LoggerImpl[] tLoggers =
      LoggingImpl.getLogManagerImpl().getLoggers(tNamespace);
    // Each line has the form "name level handler handler ... " followed by CRLF, with a trailing
    // space after the level and after each handler.
    for (int tIndex = 0; tIndex < tLoggers.length; tIndex++) {
      tBuffer.append(tLoggers[tIndex].getName());
      tBuffer.append(" ");
      tBuffer.append(tLoggers[tIndex].getLevel());
      tBuffer.append(" ");
      tHandlers = tLoggers[tIndex].getHandlers();
      for (int i = 0; i < tHandlers.length; i++) {
        tBuffer.append(tHandlers[i]);
        tBuffer.append(" ");
      }
      tBuffer.append(eol);
    }
    return tBuffer.toString();
  }

  /**
   * Handles the command <code>SetLevel</code>. Expects the <code>SetLevel</code>
   * command as the first token.
   * Changes the level of all loggers to pLevel starting with the string given
   * in pParameters.
   * For example: The command<br><code>setLevel TRACE a.b.c</code><br> changes
   * the level of all loggers starting with the string <code>a.b.c</code> to
   * <code>TRACE</code>. To change the level of all loggers you can use the
   * command<br><code>setLevel TRACE (or ".")</code><br>
   * @param commandStr the SetLevel String
   * @param pParameters the next token indicating a namespace
   * @return a <code>String</code> notifying the change was done
   * @exception IllegalArgumentException if the number of parameters is illegal
   *                                     or the stated level does not exist
   */
  private static String setLevel(final String commandStr,
                                 final StringTokenizer pParameters) {
    String tNamespace = "";
    String tLevelS = null;

    // SetLevel needs one or two tokens: the level, then an optional namespace.
    if (pParameters.countTokens() < NUM_OF_ARGS_1 ||
        pParameters.countTokens() > NUM_OF_ARGS_2) {
      throw new IllegalArgumentException(ILLEGAL_PARAMETERS_STR +
                                         commandStr);
    }
    tLevelS = pParameters.nextToken();
    // The level is parsed before the namespace is read. An unknown level is rejected by the null
    // check, so no logger is changed.
    final Level tLevel = Level.valueOf(tLevelS);
    if (tLevel == null) {
      throw new IllegalArgumentException("Unknown level: " + tLevelS);
    }
    tNamespace = getLoggerName(pParameters);
    LoggingImpl.getLogManagerImpl().setLevelToNamespace(tNamespace, tLevel);
    // With no namespace, or ".", the reply reads "Logger:  set to ...", with an empty name.
    return LOGGER_STR + tNamespace + " set to " + tLevel;
  }

  /**
   * Returns a <code>String</code> listing all handlers known by the
   * LogManagerImpl.
   * @param commandStr the command for getting the symbolic handlers
   * @param pParameters the next token indicating a namespace
   * @return a <code>String</code> listing all handlers known by the
   *         LogManagerImpl
   * @exception IllegalArgumentException if there are more than zero parameter
   */
  private static String showHandlers(final String commandStr,
                                     final StringTokenizer pParameters) {
    final StringBuffer tBuffer = new StringBuffer("Avaliable Handlers: ");
    String[] tHandlers = null;

    // ShowHandlers takes no arguments.
    if (pParameters.countTokens() > 0) {
      throw new IllegalArgumentException(ILLEGAL_PARAMETERS_STR +
                                         commandStr);
    }
    tHandlers = LoggingImpl.getLogManagerImpl().getLogicalHandlerNames();
    tBuffer.append(eol);
    for (int i = 0; i < tHandlers.length; i++) {
      tBuffer.append(tHandlers[i]);
      tBuffer.append(" = ");
      // Each logical name is looked up again to print the handler it is bound to, giving lines
      // such as "name = ConsoleHandler".
      tBuffer.append(LoggingImpl.getLogManagerImpl().getHandler(tHandlers[i]));
      tBuffer.append(eol);
    }
    return tBuffer.toString();
  }

  /**
   * Adds the symbolic handler to pParameters. The first parameter must be the
   * the namespace of the logger and the second parameter is the symbolic name
   * of the handler which must have been registered before with the LogManagerImpl.
   * Returns a <code>String</code> notifying the change was done.
   * @param commandStr the command for adding a symbolic handler
   * @param pParameters the next token indicating a namespace
   * @return a <code>String</code> notifying the change was done
   * @exception IllegalArgumentException if there are more or less than two parameters
   */
  private static String addHandler(final String commandStr,
                                   final StringTokenizer pParameters) {
    String tHandlerName = null;
    String tNamespace = "";

    // Exactly two tokens are required, in the order namespace then handler name. The namespace may
    // be "." to mean the root.
    if (pParameters.countTokens() != NUM_OF_ARGS_2) {
      throw new IllegalArgumentException(ILLEGAL_PARAMETERS_STR + commandStr);
    }
    tNamespace    = getLoggerName(pParameters);
    tHandlerName  = pParameters.nextToken();
    // Only handlers registered under a logical name can be attached. An unknown name throws before
    // any logger is changed.
    final Handler tHandler = LoggingImpl.getLogManagerImpl().getHandler(tHandlerName);
    if (tHandler == null) {
      throw new IllegalArgumentException("Unknown Handler: " + tHandlerName);
    }
    LoggingImpl.getLogManagerImpl().addHandlerToNamespace(tNamespace, tHandler);
    return LOGGER_STR + tNamespace + " added Handler -> " + tHandlerName +
      " = " + tHandler;
  }

  /**
   * Removes the symbolic handler to pParameters. The first parameter must be the
   * the namespace of the logger and the second parameter is the symbolic name
   * of the handler which must have been registered before with the LogManagerImpl.
   * Returns a <code>String</code> notifying the change was done.
   * @param commandStr the command for removing a symbolic handler
   * @param pParameters the next token indicating a namespace
   * @return a <code>String</code> notifying the change was done
   * @exception IllegalArgumentException if there are more or less than two parameters
   */
  private static String removeHandler(final String commandStr,
                                      final StringTokenizer pParameters) {
    String tHandlerName = null;
    String tNamespace = "";

    // Same arity rule as AddHandler: namespace first, then handler name.
    if (pParameters.countTokens() != NUM_OF_ARGS_2) {
      throw new IllegalArgumentException(ILLEGAL_PARAMETERS_STR + commandStr);
    }
    tNamespace    = getLoggerName(pParameters);
    tHandlerName  = pParameters.nextToken();
    // The handler must be resolvable by name; otherwise nothing is removed and an exception is
    // thrown.
    final Handler tHandler = LoggingImpl.getLogManagerImpl().getHandler(tHandlerName);
    if (tHandler == null) {
      throw new IllegalArgumentException("Unknown Handler: " + tHandlerName);
    }
    LoggingImpl.getLogManagerImpl().removeHandlerFromNamespace(tNamespace,
                                                               tHandler);
    return LOGGER_STR + tNamespace + " removed Handler -> " + tHandlerName +
      " = " + tHandler;
  }


  /**
   * Tries to parse the command string packed into 
   * <code>StringTokenizer</code>. If the command string can be parsed, the
   * LogManagerImpl is updated accordingly.
   * @param commandStr command string to execute
   * @return <code>String</code> with a message describing the effect of
   *         executing the command
   * @exception IllegalArgumentException if the command string contains an unknown
   *                                     command
   */
  public static String changeConfiguration(final String commandStr) {
    // Tokens are split on whitespace, and command names are matched case-insensitively. An empty
    // or blank command string returns an empty message.
    final StringTokenizer tParameters = new StringTokenizer(commandStr);
    String tCommand = null;
    String tMessage = "";
    if (tParameters.hasMoreTokens()) {
      tCommand = tParameters.nextToken();
      if (tCommand.equalsIgnoreCase("Help")) {
        tMessage = help(tParameters);
      } else if (tCommand.equalsIgnoreCase(RESTORE_CMD)) {
        tMessage = restore(commandStr, tParameters);
      } else if (tCommand.equalsIgnoreCase("SetLevel")) {
        tMessage = setLevel(commandStr, tParameters);
      } else if (tCommand.equalsIgnoreCase("GetLoggers")) {
        tMessage = getLoggers(commandStr, tParameters);
      } else if (tCommand.equalsIgnoreCase(SHOW_HANDLERS_CMD)) {
        tMessage = showHandlers(commandStr, tParameters);
      } else if (tCommand.equalsIgnoreCase("AddHandler")) {
        tMessage = addHandler(commandStr, tParameters);
      } else if (tCommand.equalsIgnoreCase("RemoveHandler")) {
        tMessage = removeHandler(commandStr, tParameters);
      } else {
        // Disconnect is listed in the help but has no branch here, so reaching this point with it
        // throws like any unknown command.
        throw new IllegalArgumentException("unknown command: " + commandStr);
      }
    }
    return tMessage;
  }

  /**
   * Returns the java.lang.Class associated with the specified string name.
   * This wraps the method Class.forName() into try/catch block.
   * @param className the name of the class to access
   * @return the java.lang.Class associated with the specified className
   */
  static Class classForName(final String className) {
    try {
      // ClassNotFoundException is turned into the unchecked NoClassDefFoundError so that callers
      // can use this inside an expression without a try block.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
