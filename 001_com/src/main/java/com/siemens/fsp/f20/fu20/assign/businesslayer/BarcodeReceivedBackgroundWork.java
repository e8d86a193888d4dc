package com.siemens.fsp.f20.fu20.assign.businesslayer;

import com.siemens.fsp.f20.fu20.assign.communication.BarcodeReaderService;
import com.siemens.fsp.turia.communication.core.DataListener;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Reads the codes of a barcode reader in batch mode: each code received is parsed and queued, and the background work
 * hands the queued serial numbers (or {@link #UNRECOGNIZABLE_INPUT}) one by one to a processor until it is cancelled
 * or the port is closed.
 */
public class BarcodeReceivedBackgroundWork extends BaseBackgroundWork implements DataListener
{
    /** Queued for a code that is not a serial number. */
    public static final String UNRECOGNIZABLE_INPUT = "Unrecognizable input"; //$NON-NLS-1$

    /**
     * This poll timeout bounds how long the loop takes to notice cancellation or a closed port
     * when no codes arrive: about 200 ms.
     */
    private static final long POLL_MILLIS = 200;

    /**
     * The queue is unbounded, so responseReady never blocks the thread that delivers the port
     * data.
     */
    private final BlockingQueue<Object> _queue = new LinkedBlockingQueue<Object>();

    private final PortCommunicationService _portService;

    private final QueueDataProcessor _processor;

    /**
     * @param name the name of the work
     * @param family the family of the work
     * @param portService the service of the port the reader is on
     * @param processor handles the queued data
     */
    public BarcodeReceivedBackgroundWork(final String name, final Object family,
        final PortCommunicationService portService, final QueueDataProcessor processor)
    {
        super(name, family);
        _portService = portService;
        _processor = processor;
    }

    @Override
    public void responseReady(final RPCResponse response)
    {
        final String serialNr = BarcodeReaderService.parseExternalInput(response.getRaw());
        // A null or empty parse result is queued as UNRECOGNIZABLE_INPUT, so the processor gets
        // one item for every code read, in arrival order.
        _queue.add(serialNr == null || serialNr.isEmpty() ? UNRECOGNIZABLE_INPUT : serialNr);
    }

    @Override
    protected IStatus work()
    {
        try
        {
            // With no port service the loop runs until the work is cancelled.
            while (!isCancelled() && (_portService == null || _portService.isOpen()))
            {
                final Object data = _queue.poll(POLL_MILLIS, TimeUnit.MILLISECONDS);
                // Checking again after the poll means an item taken after cancellation is dropped,
                // not handled. Items still in the queue are never handled.
                if (data != null && !isCancelled())
                {
                    _processor.handleQueue(data);
                }
            }
        }
        catch (final InterruptedException e)
        {
            // The interrupt flag is restored and the loop ends. The result is OK unless the work
            // was also cancelled.
            Thread.currentThread().interrupt();
        }
        return isCancelled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
    }
}
