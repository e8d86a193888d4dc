package com.siemens.fsp.f20.fu20.common.commandline.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonResourceKeys;
import com.siemens.fsp.turia.common.localisation.LocalizableText;

import java.util.HashMap;
import java.util.Map;

/**
 * Super class of command line related exceptions.
 * <br>
 */
public abstract class CommandLineException extends ToolBaseException {
  
  /**
   * UID.
   */
  private static final long serialVersionUID = 1100474618624385225L;
  
  // Localizable value parameters
  private static final String MESSAGE_PARAMETER = "MESSAGE";//$NON-NLS-1$
  
  /**
   * Constructor.
   */
  protected CommandLineException() {
    // The cast picks the Throwable constructor of the super class; a bare null would be ambiguous
    // against the LocalizableText one.
    super((Throwable) null);
  }
  
  /**
   * Constructor.
   * @param error Error description
   */
  protected CommandLineException(final LocalizableText error) {
    super(error);
  }
  
  /**
   * Converts to an exception to be shown appropriately.
   * @param mode CLI / local UI / remote UI
   * @return Converted exception
   */
  public abstract CommandLineException convert(final CommandLineExceptionMode mode);

  /**
   * Creates a localizable text in case of remote exception.
   * @param message Overwritten message.
   * @return Message to be displayed and logged by remote exception.
   */
  protected LocalizableText getRemoteText(final LocalizableText message) {
    // The original message text is wrapped as the MESSAGE parameter of the remote error text, so a
    // remote caller sees it inside the generic remote error.
    final Map<String, Object> params = new HashMap<String, Object>();
    params.put(MESSAGE_PARAMETER, message.toString());
    // Resource lookup goes through the plugin singleton, so this only works once the plugin is
    // active.
    return CommonPlugin.getDefault().createLocalizableText(CommonResourceKeys.REMOTE_ERROR, params);
  }
}
