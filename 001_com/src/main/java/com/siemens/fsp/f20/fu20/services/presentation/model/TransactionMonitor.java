package com.siemens.fsp.f20.fu20.services.presentation.model;

import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationConsMonitor;

/**
 * Brackets a unit of work whose model changes are consolidated: {@link #startTransaction()} opens a transaction at
 * the {@link PresentationConsMonitor}, {@link #finishTransaction()} closes it. A monitor opens at most one
 * transaction at a time, so a second start or finish does nothing.
 */
public class TransactionMonitor
{
    private final boolean _blocking;

    private boolean _started = false;

    /**
     * Creates a monitor whose transactions block view rebuilds.
     */
    public TransactionMonitor()
    {
        this(true);
    }

    /**
     * @param blocking whether the views must not rebuild themselves until the transaction ends
     */
    public TransactionMonitor(final boolean blocking)
    {
        super();
        _blocking = blocking;
    }

    /**
     * Both methods are synchronized on the monitor, so concurrent calls cannot both pass the flag
     * check and open or close twice.
     */
    public synchronized void startTransaction()
    {
        if (!_started)
        {
            // The flag makes repeated starts no-ops; transactions on one monitor never nest.
            _started = true;
            PresentationConsMonitor.getInstance().startTransaction(_blocking);
        }
    }

    public synchronized void finishTransaction()
    {
        if (_started)
        {
            _started = false;
            // _blocking is final, so the end passes the same flag the start did.
            PresentationConsMonitor.getInstance().endTransaction(_blocking);
        }
    }
}
