/*
 * Signals that no command was named on the command line and, via convert, produces a new instance
 * shaped for the caller. The CLI gets an empty one, a local UI gets one with the localized
 * no-command text, and a remote UI gets one with that text wrapped by the remote-error text.
 */
package com.siemens.fsp.f20.fu20.common.commandline.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * Exception to be raised when no command specified in the command line.
 * <br>
 */
public class NoCommandSpecifiedException extends CommandLineException {

  /**
   * UID.
   */
  private static final long serialVersionUID = -3883723437902051398L;

  /**
   * Constructor (for CLI).
   */
  public NoCommandSpecifiedException() {
    super();
  }
  
  /**
   * Constructor.
   * @param error Error description
   */
  NoCommandSpecifiedException(final LocalizableText error) {
    // Only code in this package can call this constructor, so message-bearing instances come from
    // convert, while the public constructor is the CLI form.
    super(error);
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineException#convert(CommandLineExceptionMode)
   */
  @Override
  public CommandLineException convert(final CommandLineExceptionMode mode) {
    if (!CommandLineExceptionMode.CLI.equals(mode)) {
      LocalizableText message = CommonPlugin.getDefault().createLocalizableText(
          CommonResourceKeys.NO_COMMAND_SPECIFIED_ERROR);
      if (CommandLineExceptionMode.REMOTE_UI.equals(mode)) {
        message = getRemoteText(message);
      }
      return new NoCommandSpecifiedException(message);
    } else {
      return new NoCommandSpecifiedException();
    }
  }
}
