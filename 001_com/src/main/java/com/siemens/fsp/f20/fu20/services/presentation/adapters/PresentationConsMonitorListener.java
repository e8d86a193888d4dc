package com.siemens.fsp.f20.fu20.services.presentation.adapters;

/**
 * Is told by the {@link PresentationConsMonitor} when a transaction (a consolidation of model changes) starts and
 * ends.
 */
public interface PresentationConsMonitorListener
{
    /**
     * The outermost transaction started.
     */
    void startTransaction();

    /**
     * The outermost transaction ended.
     */
    void endTransaction();
}
