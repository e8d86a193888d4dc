/*
 * Base for Eclipse safe runnables: subclasses supply run(), and any exception it throws is passed
 * to the shared ExceptionHandlerService.
 */
package com.siemens.fsp.f20.fu20.common.utils;

import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import org.eclipse.core.runtime.ISafeRunnable;

/**
 * Helper class for safe exception handling in Eclipse.
 */
public abstract class BaseSafeRunnable implements ISafeRunnable {
  @Override
  public void handleException(final Throwable exception) {
    ExceptionHandlerService.getInstance().handleException(exception);
  }
}
