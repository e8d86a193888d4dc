/*
 * Opens in the workbench's external browser the directory stored under a preference whose name
 * comes from a command parameter, turning it into a file URL and rethrowing URL or browser
 * failures as unchecked exceptions.
 */
package com.siemens.fsp.f20.fu20.core.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.net.MalformedURLException;
import java.net.URL;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Open the directory from preferences:
 * <p>
 * Example usage:
 * org.eclipse.core.commands.paramDefinition = commandParameters="preferenceName={String}"
 * <p>
 * This parameter is required, the value must not be null and should denote
 * valid preference constants.   
 *
 */
public class OpenDirectoryFromPreferencesHandler extends BaseAbstractHandler {

  /**
   * Key of the command parameter that carries the preference name; it must match the parameter id
   * declared for the command.
   */
  private static final String PARAMETER_PREFERENCE_NAME = "preferenceName";

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler#doExecute(org.
   * eclipse.core.commands.ExecutionEvent)
   */
  @Override
  protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
    final String preferenceName = executionEvent.getParameter(PARAMETER_PREFERENCE_NAME);
    // A command run without the parameter fails here with an assertion error, before any
    // preference lookup.
    Assert.isNotNull( preferenceName, "The preference name should be defined." );
    URL url;
    final String directory = FuturiaPreferencesPlugin.getDefault().getString(preferenceName, null);
    try {
      url = new URL( new StringBuilder( "file:////" ).append(directory).toString());
      PlatformUI.getWorkbench().getBrowserSupport().getExternalBrowser().openURL(url);
    } catch (MalformedURLException malformedURLException) {
      // Wrapped unchecked because doExecute may only declare ToolBaseException.
      throw new RuntimeException(malformedURLException);
    } catch (PartInitException partInitException) {
      throw new RuntimeException(partInitException);
    }
  }
}
