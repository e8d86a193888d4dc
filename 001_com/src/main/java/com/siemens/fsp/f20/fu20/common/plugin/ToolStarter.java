/*
 * Equinox application entry point that runs the tool in UI or command-line mode. start first
 * applies the preferred language by refreshing the core UI bundle. It then reads the mode from the
 * program arguments and sets up logging and translations. UI mode starts the first contributed
 * application if no other instance is running. CLI mode hands the arguments to the command-line
 * handler with a file logger. The single-instance server is closed at the end in every mode.
 */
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
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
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

public class ToolStarter
    implements IApplication
{

    private static final Log LOGGER = LogFactory.getLog(ToolStarter.class);

    /**
     * Number of miliseconds to wait, before check is done if refreshing the
     * bundles is already done.
     */
    private static final int BUNDLE_REFRESH_SLEEP = 50;

    private static final String FILE_SEPARATOR_PROPERTY = "file.separator";

    private static final String WORKING_DIRECTORY_PROPERTY = "user.dir";

    private static final String CORE_UI_BUNDLE_ID = "com.siemens.fsp.f20.fu20.core.ui";
    
    /**
     * Symbolic name of the OSGi framework bundle; its FrameworkWiring drives the bundle refresh.
     */
    private static final String OSGI_BUNDLE_ID = "org.eclipse.osgi";
    
    private static final String CLASS_PARAMETER = "class";
    
    /**
     * Extension point whose contributions supply the real UI application.
     */
    private static final String TOOL_STARTER_EXTENSION = "com.siemens.fsp.f20.fu20.common.toolStarter";
    
    /**
     * Empty String.
     */
    private static final String EMPTY_STRING = "";


    // Startet das Tool je nach Kommandozeile im UI- oder CLI-Modus.
    @Override
    public Object start(IApplicationContext context)
        throws Exception
    {
        // Runs before anything else so the refreshed core UI bundle picks up the new default
        // locale.
        initializeLanguage();

        ApplicationMode applicationMode = null;
        
        try
        {
            applicationMode = initializeApplicationMode();
        }
        catch (CommandLineFormatException ex)
        {
            // Translations are configured here too, because this early return bypasses the normal
            // configure call below.
            I18NComponent.configure();        	
        	return CLIError.COMMAND_LINE_ERROR.printAndReturn();
        }

        // Logging-System initialisieren
        Log4jConfiguration.configure();

        // Einige System-Eckdaten protokollieren
        CommonUtils.logStartupProperties();

        I18NComponent.configure();

        Object result = IApplication.EXIT_OK;
        
        // Unexpected exceptions propagate out of start; only the four CLI exceptions below become
        // exit codes.
        CommandLineHandler commandLineHandler = CommandLineHandlerFactory
                .getCommandLineHandler(CommandLineExceptionMode.CLI);


        try
        {
            switch (applicationMode)
            {
                case UI:
                    
                    // A second UI instance leaves the result at EXIT_OK without starting the UI.
                    if (handleInstances(applicationMode))
                    {
                        result = startUI(context);
                    }                        
                    
                    break;
                    
                case CLI:
                    

                	// try-with-resources closes the CLI logger, and so its log file, once
                	// processing ends or fails.
                	try (CLILogger cliLogger = getCLILogger()) {
                	    result = commandLineHandler.process(Platform.getApplicationArgs(), cliLogger).getCode();
                        }
                	
                	catch (LoggingException e) 
                	{
                		// Each error code is returned directly, but the finally block below still
                		// closes the single-instance server.
                		return CLIError.LOG_FILE_ERROR.printAndReturn();
                	}
                	catch (CommandLineFormatException cle)
                	{
                		return CLIError.COMMAND_LINE_ERROR.printAndReturn();
                	}
                	catch (NoCommandSpecifiedException e) 
                	{
                		return CLIError.NO_COMMAND_SPECIFIED_ERROR.printAndReturn();
                	}
                	catch (ProcessorNotFoundException e) 
                	{
                		return CLIError.PROCESSOR_NOT_FOUND_ERROR.printAndReturn();
                	}

                    break;

                default:
                    // applicationMode cannot be null here because initializeApplicationMode falls
                    // back to UI.
                    LOGGER.error(String.format(".start: Tool is in invalid tool mode: <%s>!", applicationMode));
                    
                    break;
            }
        }
        finally
        {
            // Runs on every exit path, including the early returns in the CLI branch.
            InstanceChecker.closeSingleToolServer();
        }
        
        return result;
    }
    
    private ApplicationMode initializeApplicationMode() throws CommandLineFormatException {

    	CommandLineHandler commandLineHandler = CommandLineHandlerFactory.getCommandLineHandler(CommandLineExceptionMode.CLI);
    	
    	ApplicationMode applicationMode = commandLineHandler.getApplicationMode(Platform.getApplicationArgs());
    	
    	// No mode on the command line means the tool starts with its UI.
    	if (applicationMode == null)
    	{
    		applicationMode = ApplicationMode.UI;
    	}
    	
    	// Publishes the mode through the shared service so other code can query it.
    	ApplicationModeService.getInstance().setApplicationMode(applicationMode);
    	
    	return applicationMode;
    }
    
    private boolean handleInstances(ApplicationMode applicationMode) throws ToolBaseException
    {
    	boolean isInUIMode = ApplicationMode.UI.equals(applicationMode);
    	// Logs an error and returns false when another instance is already running.
    	boolean firstInstance = InstanceChecker.isFirstToolInstance(true, Platform.getApplicationArgs(), isInUIMode);
        if (!firstInstance)
        {
            LOGGER.error(".start: Another instance of tool is already running! Shutting down...");
        }
        
        return firstInstance;
    }
    

    
    private CLILogger getCLILogger() throws CommandLineFormatException, LoggingException {
        Date currentTime = new Date();
        String logPath = CommandLineHandlerFactory.getCommandLineHandler(CommandLineExceptionMode.CLI)
                .getLogPath(Platform.getApplicationArgs());

        // Without a log path argument, the file goes to the working directory and is named after
        // the current time in milliseconds, e.g. "/work" and 12345 give "/work/12345.log".
        if (logPath == null) {
            logPath = String.format("%s%s%s.log", 
                    System.getProperty(WORKING_DIRECTORY_PROPERTY),
                    System.getProperty(FILE_SEPARATOR_PROPERTY), Long.toString(currentTime.getTime()));
        }

        OutputStream stream = null;
        try {
            // An uncreatable log file is turned into a LoggingException, which start maps to the
            // log-file error code.
            stream = new FileOutputStream(new File(logPath));
        } catch (FileNotFoundException e) {
            LOGGER.error(".getCLILogger: Unable to create a log file", e);
            throw new LoggingException();
        }
        String productVersion = CommonUtils.getProductVersion();
        // The same timestamp is passed on, so the file name and the logger's start time agree.
        return new CLILoggerImpl(stream, productVersion, currentTime);
    }
    
    private Object startUI(IApplicationContext context) throws Exception
    {
        
    	IConfigurationElement[] contributors = ExtensionService.getInstance().getConfigurationElements(TOOL_STARTER_EXTENSION);
    	
    	for(IConfigurationElement element : contributors)
    	{
    		try
    		{
    			// Only the first contribution that yields an IApplication is started, and its
    			// result becomes the tool's result.
    			Object object = element.createExecutableExtension(CLASS_PARAMETER);
    			if (object instanceof IApplication)
    			{
    				return ((IApplication)object).start(context);
    			}
    		}
    		catch (BaseException e)
    		{
    			// A failing contribution is logged and the next one is tried; if none works,
    			// EXIT_OK is returned.
    			LOGGER.error(EMPTY_STRING, e);
    		}
    		
    	}
		return IApplication.EXIT_OK;
    }
    
	@Override
    public void stop()
    {
    }
    
	/**
	 * Forces a reload of bundle 'com.siemens.fsp.f20.fu20.core.ui' to ensure that 
	 * translations are evaluated.
	 * 
	 * @throws InterruptedException
	 */
	private void initializeLanguage() throws InterruptedException
	{
		// Missing, empty or unparsable preferences leave the JVM locale unchanged and skip the
		// refresh.
		String localeName = FuturiaPreferencesPlugin.getDefault().getString("PREFERRED_TOOL_LANGUAGE", null);
		if (localeName == null || EMPTY_STRING.equals(localeName)) return;
		
		Locale toolLocale = CommonUtils.parseToLocale(localeName);
		if (toolLocale == null) return;
		
		// The wanted locale is already the default, so we don't need any reload
		if(toolLocale.equals(Locale.getDefault())) return;		
		
		// Changes the default locale for the whole JVM before the refresh, so re-resolved bundles
		// see it.
		Locale.setDefault(toolLocale);

		Bundle osgiBundle = Platform.getBundle(OSGI_BUNDLE_ID);
		if (osgiBundle != null)
		{
			// Forcing a refresh of 'com.siemens.fsp.f20.fu20.core.ui' and all dependencies so that translations are evaluated again
			FrameworkWiring fwWiring = getWiring();
			Bundle coreuiBundle = Platform.getBundle(CORE_UI_BUNDLE_ID);
			// Without the core UI bundle or the wiring, the new default locale stays set but no
			// refresh happens.
			if (coreuiBundle == null || fwWiring == null) return;
					
			// An array is used so the anonymous listener can set the flag from the framework's
			// notification thread.
			final boolean[] bundlesRefreshed = new boolean[] {false};
			fwWiring.refreshBundles(Collections.singleton(coreuiBundle), new FrameworkListener[] {
				new FrameworkListener()
                {
                    @Override
                    public void frameworkEvent(FrameworkEvent event)
                    {
                        bundlesRefreshed[0] = true;
                    }
                }
			});
			
			// Wait, until coreui bundle is refreshed really
			while (!bundlesRefreshed[0])
			{
				// Polls until the refresh listener reports completion, so the UI never starts with
				// a half-refreshed bundle.
				Thread.sleep(BUNDLE_REFRESH_SLEEP);
			}			
		}
	}
	
	/**
	 * Gets the wiring of osgi bundle.
	 * 
	 * @return Wiring.
	 */
	private FrameworkWiring getWiring()
	{		
		// The caller has already checked that this bundle exists before calling here.
		Bundle systemBundle = Platform.getBundle(OSGI_BUNDLE_ID);		
		return systemBundle.adapt(FrameworkWiring.class);		
	}
}
