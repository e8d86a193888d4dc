/*
 * Turns an Eclipse IStatus into calls on the Log's level methods, so subclasses only need to
 * supply info, warn, error and their enabled checks.
 */
package com.siemens.fsp.turia.logging.log.impl;

import com.siemens.fsp.turia.logging.log.Log;

import org.eclipse.core.runtime.IStatus;

public abstract class BaseLog
    implements Log
{
    @Override
    public void log(IStatus status)
    {
        if (null != status)
        {
            // A null status logs nothing; each branch is skipped when its level is disabled, so
            // the message and exception are not passed on.
            switch (status.getSeverity())
            {
                case IStatus.INFO :
                case IStatus.OK :
                    if (this.isInfoEnabled()) this.info(status.getMessage(), status.getException());
                    break;
                case IStatus.WARNING :
                    if (this.isWarnEnabled()) this.warn(status.getMessage(), status.getException());
                    break;
                default :
                    // all other severities (e.g. ERROR, CANCEL) are logged as errors
                    if (this.isErrorEnabled()) this.error(status.getMessage(), status.getException());
            }
        }
    }
}
