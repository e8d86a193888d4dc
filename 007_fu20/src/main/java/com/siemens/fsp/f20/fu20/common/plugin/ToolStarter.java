package com.siemens.fsp.f20.fu20.common.plugin;

import com.siemens.fsp.f20.fu20.common.commandline.CLIError;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandler;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineHandlerFactory;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineExceptionMode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineFormatException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.NoCommandSpecifiedException;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.ProcessorNotFoundException;
import com.siemens.fsp.f20.fu20.common.commandline.impl.CLILoggerImpl;
import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.common.utils.InstanceChecker;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.common.applicationmode.ApplicationMode;
import com.siemens.fsp.turia.common.applicationmode.ApplicationModeService;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.common.extensions.ExtensionService;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.internal.Log4jConfiguration;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkEvent;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.wiring.FrameworkWiring;

/**
 * This Application will find the Application configured as extension and will invoke it.
 */
public class ToolStarter implements IApplication {

  private static final Log LOGGER = LogFactory.getLog(ToolStarter.class);

  private static final int BUNDLE_REFRESH_SLEEP = 50;

  private static final String FILE_SEPARATOR_PROPERTY = "file.separator";

  private static final String WORKING_DIRECTORY_PROPERTY = "user.dir";

  private static final String CORE_UI_BUNDLE_ID = "com.siemens.fsp.f20.fu20.core.ui";

  private static final String OSGI_BUNDLE_ID = "org.eclipse.osgi";

  private static final String CLASS_PARAMETER = "class";

  private static final String TOOL_STARTER_EXTENSION = "com.siemens.fsp.f20.fu20.common.toolStarter";

  private static final String EMPTY_STRING = "";

  @Override
  public Object start(final IApplicationContext context) throws Exception {
    Object result = IApplication.EXIT_OK;

    // The language is set up before anything else, so the locale is already in place when I18N and
    // logging are configured.
    initializeLanguage();

    // First we must create the CommandLineHandler and check for the application mode
    ApplicationMode applicationMode = null;

    try {
      applicationMode = initializeApplicationMode();
    } catch (final CommandLineFormatException commandLineFormatException) {
      // If command line cannot be parsed, print the error and exit
      I18NComponent.configure();
      // I18N is configured here because the normal configuration further down is never reached on
      // this path, and the error text needs it.
      return CLIError.COMMAND_LINE_ERROR.printAndReturn();
    }

    // Only UI mode runs the single-instance check; if another instance is already running, the
    // tool exits with EXIT_OK and nothing further is configured.
    if (ApplicationMode.UI.equals(applicationMode) && !handleInstances(applicationMode)) {
      return result;
    }

    Log4jConfiguration.configure();

    CommonUtils.logStartupProperties();

    I18NComponent.configure();

    final CommandLineHandler commandLineHandler = CommandLineHandlerFactory
        .getCommandLineHandler(CommandLineExceptionMode.CLI);

    try
    {
      // A null mode cannot reach this switch, because initializeApplicationMode falls back to UI.
      switch (applicationMode) {
        case UI:
          result = this.startUI(context);
          break;
        case CLI:
          // CLILogger is closed after processing
          try (final CLILogger cliLogger = this.getCLILogger()) {
            result = commandLineHandler.process(Platform.getApplicationArgs(), cliLogger).getCode();
          } catch (final LoggingException loggingException) {
            return CLIError.LOG_FILE_ERROR.printAndReturn();
          } catch (final CommandLineFormatException commandLineFormatException) {
            return CLIError.COMMAND_LINE_ERROR.printAndReturn();
          } catch (final NoCommandSpecifiedException noCommandSpecifiedException) {
            return CLIError.NO_COMMAND_SPECIFIED_ERROR.printAndReturn();
          } catch (final ProcessorNotFoundException processorNotFoundException) {
            return CLIError.PROCESSOR_NOT_FOUND_ERROR.printAndReturn();
          }
          break;
        default:
          LOGGER.error(String.format(".start: Tool is in invalid tool mode: <%s>!", applicationMode));
          break;
      }
    }
    finally
    {
      // The single-tool server is closed on every exit from the switch, including exceptions and
      // the CLI error returns.
      InstanceChecker.closeSingleToolServer();
    }

    return result;
  }

  /**
   * Initializes the tool's {@link ApplicationMode} according to the launch parameters
   * passed to the tool.
   * 
   * @return computed application mode
   * @throws CommandLineFormatException
   *           if the command line could not be parsed
   */
  private ApplicationMode initializeApplicationMode() throws CommandLineFormatException {
    final CommandLineHandler commandLineHandler =
        CommandLineHandlerFactory.getCommandLineHandler(CommandLineExceptionMode.CLI);

    ApplicationMode applicationMode = commandLineHandler.getApplicationMode(Platform.getApplicationArgs());

    if (applicationMode == null) {
      // If no mode is given on the command line, the tool defaults to UI mode.
      applicationMode = ApplicationMode.UI;
    }
    // Make the application mode available to the rest of the tool
    ApplicationModeService.getInstance().setApplicationMode(applicationMode);

    return applicationMode;
  }

  private boolean handleInstances(final ApplicationMode applicationMode) {
    final boolean isInUIMode = ApplicationMode.UI.equals(applicationMode);
    return InstanceChecker.isFirstToolInstance(true, Platform.getApplicationArgs(), isInUIMode);
  }

  /**
   * Creates and returns a CLILogger ready to be used. If no log path is given on the command line, a time-stamped log file in the
   * working directory is used.
   *
   * @return open CLILogger object
   * @throws LoggingException
   *           if CLILogger could not be created due to logging error
   * @throws CommandLineFormatException
   *           if command line could not be parsed
   */
  private CLILogger getCLILogger() throws CommandLineFormatException, LoggingException
  {
    final Date currentTime = new Date();
    final CommandLineHandler commandLineHandler = CommandLineHandlerFactory
        .getCommandLineHandler(CommandLineExceptionMode.CLI);
    String logPath = commandLineHandler.getLogPath(Platform.getApplicationArgs());
    if (logPath == null) {
      // The default log name is the working directory plus the epoch milliseconds of the start
      // time, for example "/work/1700000000000.log".
      logPath = String.format("%s%s%s.log", System.getProperty(WORKING_DIRECTORY_PROPERTY),
          System.getProperty(FILE_SEPARATOR_PROPERTY), Long.toString(currentTime.getTime()));
    }

    OutputStream stream = null;

    try {
      stream = new FileOutputStream(new File(logPath));
    } catch (final FileNotFoundException fileNotFoundException) {
      LOGGER.error(".getCLILogger: Unable to create a log file", fileNotFoundException);
      throw new LoggingException();
    }

    // The same timestamp is passed to the logger, so it matches the default file name.
    return new CLILoggerImpl(stream, CommonUtils.getProductVersion(), currentTime);
  }

  /**
   * Starts the first contributed tool starter application.
   *
   * @param context
   *          the {@link IApplicationContext} to set
   * @return the result of the UI application
   * @throws Exception
   *           if an unexpected exception occurred
   */
  private Object startUI(final IApplicationContext context) throws Exception {
    final IConfigurationElement[] contributors = ExtensionService.getInstance().getConfigurationElements(
        TOOL_STARTER_EXTENSION);
    // Only the first contributor that creates an IApplication is started; elements of other types
    // are skipped, and a failing element is logged before the next one is tried.
    for (final IConfigurationElement element : contributors) {
      try {
        final Object object = element.createExecutableExtension(CLASS_PARAMETER);
        if (!(object instanceof IApplication)) {
          continue;
        }
        return ((IApplication) object).start(context);
      } catch (final BaseException baseException) {
        LOGGER.error(EMPTY_STRING, baseException);
      }
    }
    // EXIT_OK is returned when no contributor could be started.
    return IApplication.EXIT_OK;
  }

  /**
   * Sets the default locale to the preferred tool language from the preferences and, if it changed, refreshes the core UI bundle.
   *
   * @throws InterruptedException
   *           if interrupted while waiting for the bundle refresh
   */
  private void initializeLanguage() throws InterruptedException {
    FuturiaPreferencesPlugin preferencesPlugin = FuturiaPreferencesPlugin.getDefault();
    String localeString = preferencesPlugin.getString("PREFERRED_TOOL_LANGUAGE", null);
    if ((localeString != null) && !EMPTY_STRING.equals(localeString)) {
      Locale locale = CommonUtils.parseToLocale(localeString);
      // The bundle refresh happens only when the preferred locale differs from the current
      // default, which avoids a needless refresh on every start.
      if ((locale != null) && !locale.equals(Locale.getDefault())) {
        // Set the default locale to the preferred language.
        Locale.setDefault(locale);
        final Bundle osgiBundle = Platform.getBundle(OSGI_BUNDLE_ID);
        if (osgiBundle != null) {
          final FrameworkWiring wiring = this.getWiring();
          final Bundle coreuiBundle = Platform.getBundle(CORE_UI_BUNDLE_ID);
          if ((coreuiBundle != null) && (wiring != null)) {
            final boolean[] bundlesRefreshed = new boolean[] { false };
            // The core UI bundle is refreshed so that it is reloaded under the new default locale.
            // refreshBundles is asynchronous, and the listener reports completion.
            wiring.refreshBundles(Collections.singleton(coreuiBundle), new FrameworkListener[] { new FrameworkListener() {
              @Override
              public void frameworkEvent(final FrameworkEvent event) {
                bundlesRefreshed[0] = true;
              }
            } });
            // block until the refresh listener gets notified
            while (!bundlesRefreshed[0]) {
              Thread.sleep(BUNDLE_REFRESH_SLEEP);
            }
          }

        }
      }
    }
  }

  @Override
  public void stop() {
    // do nothing
  }

  /**
   * Returns the {@link FrameworkWiring} representing the wiring of the system bundle.
   *
   * @return the wiring of the system bundle or null if the system bundle cannot be adapted to it
   */
  private FrameworkWiring getWiring() {
    final Bundle systemBundle = Platform.getBundle(OSGI_BUNDLE_ID);
    // systemBundle is not null-checked here, so callers rely on having checked the same bundle id
    // beforehand, as initializeLanguage does.
    return systemBundle.adapt(FrameworkWiring.class);
  }

}
