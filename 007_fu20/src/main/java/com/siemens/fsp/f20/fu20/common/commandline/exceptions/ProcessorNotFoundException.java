package com.siemens.fsp.f20.fu20.common.commandline.exceptions;

import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

/**
 * Exception to be raised when a command line processor not found for the specified command.
 * <br>
 */
public class ProcessorNotFoundException extends CommandLineException {

  /**
   * UID.
   */
  private static final long serialVersionUID = 2395561366417927187L;

  /**
   * Constructor (for CLI).
   */
  public ProcessorNotFoundException() {
    super();
  }
  
  /**
   * Constructor.
   * @param error Error description
   */
  ProcessorNotFoundException(final LocalizableText  error) {
    super(error);
  }
  
  /* (non-Javadoc)
   * @see com.siemens.fsp.f20.fu20.common.commandline.exceptions.CommandLineException#convert(CommandLineExceptionMode)
   */
  @Override
  public CommandLineException convert(final CommandLineExceptionMode mode) {
    // Any mode other than CLI, including null, gets a localized message.
    if (!CommandLineExceptionMode.CLI.equals(mode)) {
      LocalizableText message = CommonPlugin.getDefault().createLocalizableText(CommonResourceKeys.PROCESSOR_NOT_FOUND_ERROR);
      if (CommandLineExceptionMode.REMOTE_UI.equals(mode)) {
        // Only the remote UI wraps the text in the remote error message.
        message = getRemoteText(message);
      }
      return new ProcessorNotFoundException(message);
    } else {
      // CLI mode returns a fresh exception without text; this instance is never reused.
      return new ProcessorNotFoundException();
    }
  }
}
