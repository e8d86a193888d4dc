package com.siemens.fsp.f20.fu20.core.ui.utils.impl;

import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;

import org.eclipse.core.runtime.IStatus;

/**
 * This is a class which should help to handle status after submitting work.
 */
public final class StatusDisplayerPostWorkRunnable extends PostWorkRunnable
{

  /**
   * {@inheritDoc}
   */
  @Override
  public void run(IStatus status)
  {
    // The status is handled in runEffects.
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void runEffects(IStatus status)
  {
    // Only statuses that carry an exception are reported; a null status or a plain message status
    // is ignored, so run effects never fail on them.
    if ((status != null) && (status.getException() != null))
    {
      ExceptionHandlerService.getInstance().handleException(status.getException(), status.getMessage());
    }
  }
}
