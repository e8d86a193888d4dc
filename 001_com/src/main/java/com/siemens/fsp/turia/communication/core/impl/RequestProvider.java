/*
 * Holds requests waiting to be sent in a priority queue ordered by InternalRequest's own ordering.
 * RPCRequests are wrapped as InternalRequests when added, and requests that are already cancelled
 * are skipped. Cancelled requests at the head are dropped before each take, and getNext blocks
 * until a request is available. close empties the queue, and increasePriorities raises the
 * priority of every queued request.
 */
package com.siemens.fsp.turia.communication.core.impl;

import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.internal.InternalRequest;
import com.siemens.fsp.turia.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

public class RequestProvider {

    private static final Log LOGGER = LogFactory.getLog(CommunicationPlugin.getDefault(), RequestProvider.class);

    private final BlockingQueue<InternalRequest> _rpcQueue = new PriorityBlockingQueue<InternalRequest>();

    public InternalRequest getNext() throws InterruptedException {
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".getNext: take request ...");
        }
        // Only leading cancelled requests are dropped; a cancelled request behind a live one stays
        // until it reaches the head.
        removeCanceledRequests();
        // take runs outside the lock, so close and increasePriorities are not held up while this
        // waits.
        InternalRequest request = _rpcQueue.take();
        if (LOGGER.isTraceEnabled()) {
            LOGGER.trace(".getNext: request taken");
        }
        return request;
    }
    
    private synchronized void removeCanceledRequests() {
        while (!_rpcQueue.isEmpty()) {
            final InternalRequest request = _rpcQueue.peek();
            if (request.isCancelled()) {
                _rpcQueue.remove(request);
            } else {
                break;
            }
        }
    }

    public void addRequest(RPCRequest request) {
        if (!request.isCancelled()) {
            addRequest(new InternalRequest(request));
        }
    }
    /**
     * notifyQueued is called only after the request is actually in the queue.
     */
    public void addRequest(InternalRequest request) {
        if (!request.isCancelled()) {
            if (!_rpcQueue.add(request)) {
                LOGGER.error(".addRequest: request could not be added to request queue!");
            }
            else {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace(".addRequest: adding request");
                }
                request.notifyQueued();
            }
        }
    }

    public boolean removeRequest(RPCRequest request) {
        // Removal uses a fresh wrapper, so finding the queued entry depends on InternalRequest's
        // equals.
        return removeRequest(new InternalRequest(request));
    }
    
    public boolean removeRequest(InternalRequest request) {
        return _rpcQueue.remove(request);
    }

    public synchronized void close() {
        // The queue's iterator is weakly consistent, so removing through the queue while iterating
        // does not throw.
        Iterator<InternalRequest> iterator = _rpcQueue.iterator();
        while(iterator.hasNext()) {
            removeRequest(iterator.next());
        };
    }

    public synchronized void increasePriorities() {
        Iterator<InternalRequest> iterator = _rpcQueue.iterator();
        while(iterator.hasNext()) {
            final InternalRequest request = iterator.next();
            request.increasePriority();
        };
    }
    
    /**
     * True while any request is queued, including cancelled ones that have not been removed yet.
     */
    public boolean isProcessingActive() {
        return !this._rpcQueue.isEmpty();
    }
    
}
