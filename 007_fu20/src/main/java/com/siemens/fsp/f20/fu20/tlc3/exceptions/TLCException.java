/*
 * Exception type that wraps an underlying cause, optionally with a message, by handing both
 * straight to ToolBaseException's constructors.
 */
package com.siemens.fsp.f20.fu20.tlc3.exceptions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;

public class TLCException  extends ToolBaseException  {
  
  private static final long serialVersionUID = 1L;

  public TLCException(final Throwable cause) {
    super(cause);
  }
  
  public TLCException(final String message, final Throwable cause) {
    super(message, cause);
  }

}
