package com.siemens.fsp.turia.communication.core.request;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public interface IDProvider {

    /**
     * Reset/Zero the ID internal counting mechanism
     */
    void reset();

    /**
     * Increment the internal ID counter and return next ID starting from 1
     *
     * @return next ID
     */
    int nextId();

    /**
     * Get the internal current ID-Counter state without incrementing the shared ID counter
     *
     * @return current ID-Counter value
     */
    int currentId();

    /**
     * Singleton instance of the appropriate IDProvider
     */
    public static final IDProvider INSTANCE = new IDProvider() {

        /**
         * Counter value above which the counter wraps around to 0.
         */
        public static final int MAX_ID = 255;

        /**
         * Current ID, used to differentiate requests and responses.
         */
        private int _instanceCounter = 0;
        // Write lock for changes, read lock for currentId, so reads may run in parallel with each
        // other.
        private final ReadWriteLock _lock = new ReentrantReadWriteLock();

        @Override
        public int nextId() {
            final Lock writeLock = _lock.writeLock();
            writeLock.lock();
            try {
                // The counter wraps after reaching MAX_ID + 1, so ids run 1 to 256 and then
                // restart at 1; 0 is only seen after reset or before the first call.
                if (_instanceCounter > MAX_ID) {
                    _instanceCounter = 0;
                }
                // Increment and return happen under the same write lock, so two callers never get
                // the same id from one pass.
                return (++_instanceCounter);
            } finally {
                writeLock.unlock();
            }
        }

        @Override
        public void reset() {
            final Lock writeLock = _lock.writeLock();
            writeLock.lock();
            try {
                _instanceCounter = 0;
            } finally {
                writeLock.unlock();
            }
        }

        @Override
        public int currentId() {
            final Lock readLock = _lock.readLock();
            readLock.lock();
            try {
                return _instanceCounter;
            } finally {
                readLock.unlock();
            }
        }
    };

}
