package com.siemens.fsp.turia.communication.utils;

import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;

import org.eclipse.core.runtime.IStatus;

/**
 * Utility class to work with business requests as done by the
 * {@link RequestProvider}/{@link ResponseHandler} and/or the
 * TURIA Business calls.
 */
public final class BusinessRequestHelper {

  /**
   * Private constructor to hide the default constructor.
   */
  private BusinessRequestHelper() {
    // Do nothing.
  }

  /**
   * Checks whether the business request was running without causes or not.
   *
   * @param status the response status for the response.
   *
   * @return true if everything is ok, false otherwise (e.g. if the request was cancelled).
   *
   * @throws TuriaCommException wrapping the exception of the status if one has occurred
   *         during the business request.
   */
  public static boolean checkStatus(IStatus status) 
      throws TuriaCommException {
    return checkStatus(status, null);
  }

  /**
   * Checks whether the business request was running without causes or not.
   *
   * @param status the response status for the response.
   * @param logger the logger to use for messages, may be {@code null}.
   *
   * @return true if everything is ok, false otherwise (e.g. if the request was cancelled).
   *
   * @throws TuriaCommException wrapping the exception of the status if one has occurred
   *         during the business request.
   */
  public static boolean checkStatus(IStatus status, Log logger) 
      throws TuriaCommException {
    // An attached exception takes priority over severity, so even a status with severity OK that
    // carries an exception causes a throw.
    if (status.getException() != null) {
      throw new TuriaCommException(status.getException()) {

        private static final long serialVersionUID = 1L;
      };
    } else if (IStatus.CANCEL == status.getSeverity()) {
      // Cancelling is only logged and does not throw; the caller sees it through the false return
      // value of isOK.
      if (logger != null) {
        logger.info(".checkstatus: Request was cancelled!");
      }
    }

    // Warning and info statuses also return false, because isOK is true only for severity OK.
    return status.isOK();
  }
  
  /**
   * Gets the cause for the requested exception class from the original exception
   * in the chain of causes.
   * 
   * @param exception The throwable for which the specified cause is searched.
   * @param causeClass The class for which the cause must be retrieved.
   * @return The cause fitting the given class from the given exception chain in causes, or {@code null} if there's no such cause.
   */
  @SuppressWarnings("unchecked")
  public static <T extends Throwable> T getCause(Throwable exception, Class<T> causeClass) {
    Throwable cause = exception;
    while (cause != null) {
      // Matching requires the exact class; subclasses of causeClass are not found.
      if (cause.getClass() == causeClass) {
        // found cause that is of specified class
        return (T) cause;
      }
      // Only a cause that refers directly to itself is caught; a longer cycle of causes would loop
      // endlessly.
      if (cause == cause.getCause()) {
        // cause refers to itself - break to avoid endless loop
        break;
      }
      // initialize next cause
      cause = cause.getCause();
    }
    return null;
  }
  
  /**
   * Determines, if the given exception is caused by an exception of a given class.
   * 
   * @param exception The exception for which the causes are analyzed.
   * @param causeClass The analyzed throwable class.
   * @return {@code true} if the throwable of specified class is contained in the cause hierarchy, {@code false} else.
   */
  public static boolean causedBy(Throwable exception, Class<? extends Throwable> causeClass) {
    // check, if apropriate cause is found
    if (getCause(exception, causeClass) != null) {
      return true;
    }
    return false;
  }
}
