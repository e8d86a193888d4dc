package com.siemens.fsp.f20.fu20.common.commandline.impl;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineFilter;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandler;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineFormatException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.NoCommandSpecifiedException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.ProcessorNotFoundException;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Command line handler implementation.
 * <br>
 */
public class CommandLineHandlerImpl implements CommandLineHandler {

  private static final Log LOGGER = LogFactory.getLog(CommandLineHandlerImpl.class);
  
  private static final String EQUALS_SEPARATOR = "=";//$NON-NLS-1$
  
  // Attribute names and extension point IDs
  private static final String PROCESSOR_ATTRIBUTE = "processor";//$NON-NLS-1$
  private static final String CLASS_ATTRIBUTE = "class";//$NON-NLS-1$
  private static final String ID_ATTRIBUTE = "ID";//$NON-NLS-1$
  
  private static final String POSTPROCESSOR_EXTENSION_POINT = 
    "com.siemens.fsp.f20.fu20.common.commandLinePostProcessor";//$NON-NLS-1$
  private static final String PROCESSOR_EXTENSION_POINT = 
    "com.siemens.fsp.f20.fu20.common.commandLineProcessor";//$NON-NLS-1$
  private static final String FILTER_EXTENSION_POINT = 
    "com.siemens.fsp.f20.fu20.common.commandLineFilter";//$NON-NLS-1$
  
  // Parameter names
  private static final String PARAMETER_PREFIX = "--";//$NON-NLS-1$
  private static final String COMMAND_ARGUMENT = PARAMETER_PREFIX + "command";//$NON-NLS-1$
  private static final String TOOLMODE_ARGUMENT = PARAMETER_PREFIX + "applicationMode";//$NON-NLS-1$
  private static final String LOG_ARGUMENT = PARAMETER_PREFIX + "log";//$NON-NLS-1$
  
  private final Map<String, CommandLineProcessor> _processors = new HashMap<String, CommandLineProcessor>();
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandler#
   * register(java.lang.String, com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor)
   */
  public boolean register(final String commandID, final CommandLineProcessor processor) {
    // First registration wins; a second one for the same ID is rejected, and a null processor
    // never counts as registered.
    final boolean registrationOK = _processors.get(commandID) == null;
    if (registrationOK) {
      _processors.put(commandID, processor);
    }
    return registrationOK;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandler#
   * unregister(java.lang.String, com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor)
   */
  public boolean unregister(final String commandID, final CommandLineProcessor processor) {
    // Removal needs the same processor instance that was registered, compared by identity.
    final boolean unregistrationOK = _processors.get(commandID) == processor;
    if (unregistrationOK) {
      _processors.remove(commandID);
    }
    return unregistrationOK;
  }
  
  /**
   * Registration of processors using command line extension point.
   */
  private void registerCmdLineProcessors() {
    // Runs on every process call; extension processors overwrite any processor already stored
    // under the same ID, unlike register.
    final IConfigurationElement[] cmdLineExtensions = ExtensionService.getInstance().
                                                        getConfigurationElements(PROCESSOR_EXTENSION_POINT);
    for (final IConfigurationElement element : cmdLineExtensions) {
      final String commandID = element.getAttribute(ID_ATTRIBUTE);
      try {
        // An element whose class cannot be created is skipped silently, so its command later shows
        // up as processor not found.
        final Object object = element.createExecutableExtension(PROCESSOR_ATTRIBUTE);
        if (object instanceof CommandLineProcessor) {
          _processors.put(commandID, (CommandLineProcessor) object);
        }
      } catch (CoreException e) {
        // Processor could not be created, just continue.
      }
    }    
  }

  /**
   * Return registered command line filter.
   * @return Command line filter
   */
  private CommandLineFilter getCmdLineFilter() {
    final IConfigurationElement[] cmdLineExtensions =
      ExtensionService.getInstance().getConfigurationElements(FILTER_EXTENSION_POINT);
    // Only the first creatable filter of the correct type is used; the rest are ignored.
    if (cmdLineExtensions.length > 1) {
      LOGGER.warn(".getCmdLineFilter: Multiple filters are registered! Only first one will be used!");
    }
    for (final IConfigurationElement element : cmdLineExtensions) {
      try {
        final Object object = element.createExecutableExtension(CLASS_ATTRIBUTE);
        if (object instanceof CommandLineFilter) {
          return (CommandLineFilter) object;
        }
      } catch (CoreException e) {
        // Filter could not be created.
      }
    }
    // No filter means the arguments pass unchanged.
    return null;
  }
  
  /**
   * Processing of postprocessors using command line post processor extension point.
   */
  private void processCmdLinePostProcessors() {
    // Post processors run after every command, including when no arguments were given, but not
    // when a command throws.
    final IConfigurationElement[] cmdLineExtensions = ExtensionService.getInstance().
                                                        getConfigurationElements(POSTPROCESSOR_EXTENSION_POINT);
    for (final IConfigurationElement element : cmdLineExtensions) {
      try {
        final Object object = element.createExecutableExtension(PROCESSOR_ATTRIBUTE);
        if (object instanceof Runnable) {
          ((Runnable) object).run();
        }
      } catch (CoreException e) {
        // Post processor could not be created, just continue.
      }
    }
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandler#
   * process(java.lang.String[])
   */
  public ResultCode process(final String[] args)
      throws LoggingException, CommandLineFormatException,
             ProcessorNotFoundException, NoCommandSpecifiedException {
    return process(args, null);
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandler#
   * process(java.lang.String[], com.siemens.fsp.f20.fu20.common.commandline.CLILogger)
   */
  public ResultCode process(final String[] args, final CLILogger cliLogger)
      throws LoggingException, CommandLineFormatException,
             ProcessorNotFoundException, NoCommandSpecifiedException {
    // Stays null when there are no arguments or the processor returns null; both end as success
    // below.
    ResultCode exitCode = null;
    // Filter out additional parameters if necessary
    final CommandLineFilter filter = getCmdLineFilter();
    // Logging starts with the filtered arguments, so removed parameters do not appear in the log.
    final String[] arguments = (filter != null) ? filter.filter(args) : args;
    if (cliLogger != null) {
      cliLogger.start(arguments);
    }
    // Processors are loaded after the logger starts, so extension failures are still recorded in
    // an open log.
    registerCmdLineProcessors();
    if (arguments.length > 0) {
      // The first character is dropped, so "-export" looks up "export". An empty first argument
      // makes substring(1) throw.
      final String commandName = arguments[0].substring(1);
      CommandLineProcessor processor = _processors.get(commandName);
      Command command = null;
      if (processor != null) {
        // A known command in the first argument selects the old syntax, where every following
        // argument must be key=value.
        command = processOldFormat(commandName, arguments);
      } else {
        command = processNewFormat(arguments);
        // New syntax needs an explicit --command=ID; without one nothing is run.
        if (command.getID() == null) {
          throw new NoCommandSpecifiedException();
        }
        processor = _processors.get(command.getID());
      }
      if (processor == null) {
        throw new ProcessorNotFoundException();
      }
      // The logger is passed on and may be finished by the processor; finish is skipped below
      // then.
      exitCode = processor.process(command, cliLogger);
    }
    processCmdLinePostProcessors();
    if (exitCode == null) {
      exitCode = ResultCode.OPERATION_SUCCESSFUL;
    }
    // Finish is only called if the processor did not already finish the log.
    if (cliLogger != null && !cliLogger.isFinished()) {
      cliLogger.finish(exitCode, null);
    }
    return exitCode;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.
   * CommandLineHandler#getApplicationMode(java.lang.String[])
   */
  public ApplicationMode getApplicationMode(final String[] args)
      throws CommandLineFormatException {
    // Arguments without '=' give an empty name and are ignored here.
    for (final String arg : args) {
      final String[] param = processArgument(arg, false);
      if (param[0].equals(TOOLMODE_ARGUMENT)) {
        // valueOf throws IllegalArgumentException for a value that names no mode, and it is case
        // sensitive.
        return ApplicationMode.valueOf(param[1]);
      }
    }
    return null;
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.
   * CommandLineHandler#getLogPath(java.lang.String[])
   */
  public String getLogPath(final String[] args)
      throws CommandLineFormatException {
    // The first --log=value wins; a missing one gives null.
    for (final String arg : args) {
      final String[] param = processArgument(arg, false);
      if (param[0].equals(LOG_ARGUMENT)) {
        return param[1];
      }
    }
    return null;
  }

  /**
   * Creates a command instance corresponding to the old syntax (with command in the first argument).
   * @param commandName Command name
   * @param args Command line
   * @return Command object corresponding to the old style command line
   * @throws CommandLineFormatException Command line format error
   */
  protected Command processOldFormat(final String commandName, final String[] args)
      throws CommandLineFormatException {
    final Map<String, String> paramList = new HashMap<String, String>();
    // Index 0 is the command itself and is skipped.
    for (int n = 1; n < args.length; n++) {
      final String[] param = processArgument(args[n], true);
      // A repeated key keeps the last value; keys keep any dashes as written.
      paramList.put(param[0], param[1]);
    }
    return new CommandImpl(commandName, paramList);
  }

  /**
   * Creates a command instance corresponding to the new syntax (with command attribute and parameters).
   * @param args Command line
   * @return Command object corresponding to the new style command line
   * @throws CommandLineFormatException Command line format error
   */
  protected Command processNewFormat(final String[] args)
        throws CommandLineFormatException {
    final Map<String, String> paramList = new HashMap<String, String>();
    String commandName = null;
    // A repeated --command keeps its last value.
    for (int n = 0; n < args.length; n++) {
      final String[] param = processArgument(args[n], true);
      if (param[0].equals(COMMAND_ARGUMENT)) {
        commandName = param[1];
      } else if (!param[0].equals(TOOLMODE_ARGUMENT) && !param[0].equals(LOG_ARGUMENT)) {
        // application mode and log path are handled separately
        if (!param[0].startsWith(PARAMETER_PREFIX)) {
          LOGGER.error(String.format(".processNewFormat: Argument <%s> is not starting with '--'", param[0]));
          throw new CommandLineFormatException();
        }
        // The prefix is stripped, so "--file=a.txt" is stored as file -> a.txt.
        paramList.put(param[0].substring(PARAMETER_PREFIX.length()), param[1]);
      }
    }
    return new CommandImpl(commandName, paramList);
  }
  
  /**
   * Processes a single input argument.
   * @param argument Argument to process
   * @param check If <code>true</code> then check format
   * @return Parsed argument
   * @throws CommandLineFormatException Command line format error
   */
  protected String[] processArgument(final String argument, final boolean check)
        throws CommandLineFormatException {
    // Splits at the first '=', so "--a=b=c" gives name --a and value b=c.
    final int eq = argument.indexOf(EQUALS_SEPARATOR);
    if (eq != -1) {
      return new String[]{argument.substring(0, eq), argument.substring(eq + 1)};
    }
    if (check) {
      LOGGER.error(String.format(".processArgument: Unable to parse command line argument <%s>", argument));
      throw new CommandLineFormatException();
    }
    // Without check an argument lacking '=' gives two empty strings, so callers can compare index
    // 0 without null checks.
    return new String[]{"", ""};//$NON-NLS-1$//$NON-NLS-2$
  }
  
  /**
   * Internal command implementation.
   */
  protected static class CommandImpl implements Command {
    private final String _commandID;
    private final Map<String, String> _paramList;
    
    /**
     * Constructor.
     * @param commandID Command ID
     * @param paramList Parameter list
     */
    public CommandImpl(final String commandID, final Map<String, String> paramList) {
      _commandID = commandID;
      // The map is kept as passed and returned as is by getParameters.
      _paramList = paramList;
    }
    
    /**
     * Gets the command ID.
     * @return Command ID
     */
    public String getID() {
      return _commandID;
    }
    
    /**
     * Gets parameters of the command.
     * @return Parameter list
     */
    public Map<String, String> getParameters() {
      return _paramList;
    }
  }
}
