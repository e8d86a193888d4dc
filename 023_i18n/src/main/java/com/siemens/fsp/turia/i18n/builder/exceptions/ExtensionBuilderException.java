package com.siemens.fsp.turia.i18n.builder.exceptions;

import com.siemens.fsp.turia.common.exceptions.BaseException;

/**
 * This exception holds exceptions which could occur during processing template declarations and
 * instantiating template instances. It also holds exceptions which occur during validation of template
 * instances by parameter declarations.
 */
public class ExtensionBuilderException extends BaseException {

  /** Default serial version UID. */
  private static final long serialVersionUID = 1L;

  /**
   * Creates new instance.
   *
   * @param msg Message to give information about the exception. May not be {@code null}.
   */
  public ExtensionBuilderException(String msg) {
    // Passes null for both trailing arguments of the three-argument base constructor, so an
    // exception built this way never carries a cause; use the two-argument form when wrapping
    // another throwable.
    super(msg, null, null);
  }

  /**
   * Creates new instance.
   *
   * @param msg Message to give information about the exception. May not be {@code null}.
   * @param cause The underlying exception which will be wrapped in this exception.
   */
  public ExtensionBuilderException(String msg, Throwable cause) {
    // The wrapped cause is handed straight to the base class, so the original stack trace stays
    // reachable from this exception.
    super(msg, cause);
  }

}
