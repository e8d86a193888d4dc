/*
 * Signals that CLI log output could not be written and converts itself per output mode. The CLI
 * gets a message-less instance, a local UI gets the localized logging error text, and a remote UI
 * gets that text embedded as the MESSAGE parameter of the remote-error text.
 */
package com.siemens.fsp.f20.fu20.common.commandline.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * Exception to be raised when no logging possible.
 * <br>
 */
public class LoggingException extends CommandLineException {

  /**
   * UID.
   */
  private static final long serialVersionUID = 4178661308460647349L;

  /**
   * Constructor (for CLI).
   */
  public LoggingException() {
    super();
  }
  
  /**
   * Constructor.
   * @param error Error description
   */
  LoggingException(final LocalizableText error) {
    super(error);
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineException#convert(CommandLineExceptionMode)
   */
  @Override
  public CommandLineException convert(final CommandLineExceptionMode mode) {
    if (!CommandLineExceptionMode.CLI.equals(mode)) {
      LocalizableText message = CommonPlugin.getDefault().createLocalizableText(CommonResourceKeys.LOGGING_ERROR);
      if (CommandLineExceptionMode.REMOTE_UI.equals(mode)) {
        message = getRemoteText(message);
      }
      // A new instance is returned each time, and the receiver's own message is never carried
      // over.
      return new LoggingException(message);
    } else {
      return new LoggingException();
    }
  }
}
