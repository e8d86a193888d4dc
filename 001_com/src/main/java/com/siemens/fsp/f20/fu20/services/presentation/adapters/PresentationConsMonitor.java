package com.siemens.fsp.f20.fu20.services.presentation.adapters;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Counts the open transactions in which model changes are consolidated, and tells its listeners when the outermost
 * transaction starts and ends. Listeners may remove themselves while they are told.
 */
public final class PresentationConsMonitor
{
    private static final PresentationConsMonitor INSTANCE = new PresentationConsMonitor();

    /**
     * Notification iterates over a snapshot, so listeners may add or remove themselves, or be
     * changed from another thread, while they are told.
     */
    private final List<PresentationConsMonitorListener> _listeners =
        new CopyOnWriteArrayList<PresentationConsMonitorListener>();

    private int _openTransactions = 0;

    private int _blockingTransactions = 0;

    private PresentationConsMonitor()
    {
        super();
    }

    /**
     * @return the single instance
     */
    public static PresentationConsMonitor getInstance()
    {
        return INSTANCE;
    }

    public void addConsolidatorMonitor(final PresentationConsMonitorListener listener)
    {
        // A listener is registered at most once; adding it again is ignored, so it is never told
        // twice.
        if (!_listeners.contains(listener))
        {
            _listeners.add(listener);
        }
    }

    public void removeConsolidatorMonitor(final PresentationConsMonitorListener listener)
    {
        _listeners.remove(listener);
    }

    /**
     * Opens a transaction; the listeners are told only when it is the outermost one.
     *
     * @param blocking whether the views must not rebuild themselves until the transaction ends
     */
    public void startTransaction(final boolean blocking)
    {
        final boolean first;
        // The counters change under the lock, but listeners are told outside it, so their work
        // never holds the monitor's lock.
        synchronized (this)
        {
            first = _openTransactions == 0;
            _openTransactions++;
            if (blocking)
            {
                _blockingTransactions++;
            }
        }
        if (first)
        {
            for (final PresentationConsMonitorListener listener : _listeners)
            {
                listener.startTransaction();
            }
        }
    }

    /**
     * Closes a transaction opened by {@link #startTransaction(boolean)} with the same blocking flag; the listeners
     * are told only when the outermost one ends.
     *
     * @param blocking the flag the transaction was opened with
     */
    public void endTransaction(final boolean blocking)
    {
        final boolean last;
        synchronized (this)
        {
            // An end without a matching start is ignored, so the count never drops below zero.
            if (_openTransactions == 0)
            {
                return;
            }
            _openTransactions--;
            // The blocking count is likewise kept at or above zero.
            if (blocking && _blockingTransactions > 0)
            {
                _blockingTransactions--;
            }
            last = _openTransactions == 0;
        }
        // Example: start(true), start(false), end(false), end(true) tells the listeners once on
        // the first start and once on the last end.
        if (last)
        {
            for (final PresentationConsMonitorListener listener : _listeners)
            {
                listener.endTransaction();
            }
        }
    }

    /**
     * @return <code>true</code> while a transaction is open
     */
    public synchronized boolean isConsolidating()
    {
        return _openTransactions > 0;
    }

    /**
     * @return <code>true</code> while a blocking transaction is open
     */
    public synchronized boolean isBlocking()
    {
        return _blockingTransactions > 0;
    }
}
