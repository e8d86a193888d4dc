/*
 * Reports a malformed command line and, through convert, rebuilds itself for the output channel.
 * The CLI gets a bare instance, a local UI gets one carrying the localized command-line error
 * text, and a remote UI gets one carrying that text wrapped by the remote-error text.
 */
package com.siemens.fsp.f20.fu20.common.commandline.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * Exception to be thrown if wrong command line format detected.
 * <br>
 */
public class CommandLineFormatException extends CommandLineException {
  
  /**
   * UID.
   */
  private static final long serialVersionUID = 4927093441731729520L;
  
  /**
   * Constructor (for CLI).
   */
  public CommandLineFormatException() {
    super();
  }
  
  /**
   * Constructor.
   * @param error Error description
   */
  CommandLineFormatException(final LocalizableText error) {
    super(error);
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineException#convert(CommandLineExceptionMode)
   */
  @Override
  public CommandLineException convert(final CommandLineExceptionMode mode) {
    // Any mode other than CLI takes this branch, including null, so a null mode yields the plain
    // local-UI text.
    if (!CommandLineExceptionMode.CLI.equals(mode)) {
      LocalizableText message = CommonPlugin.getDefault().createLocalizableText(CommonResourceKeys.COMMAND_LINE_ERROR);
      if (CommandLineExceptionMode.REMOTE_UI.equals(mode)) {
        message = getRemoteText(message);
      }
      return new CommandLineFormatException(message);
    } else {
      return new CommandLineFormatException();
    }
  }
}
