package com.siemens.fsp.f20.fu20.core.ui.utils.impl;

import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;

import org.eclipse.core.runtime.IStatus;

/**
 * Post work runnable that does nothing.
 */
public final class EmptyPostWorkRunnable extends PostWorkRunnable
{

  /**
   * {@inheritDoc}
   */
  @Override
  public void run(IStatus status)
  {
    // This runnable does nothing. This a null object pattern conforming implementation
  }
}
