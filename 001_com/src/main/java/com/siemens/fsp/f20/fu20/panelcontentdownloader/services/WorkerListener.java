package com.siemens.fsp.f20.fu20.panelcontentdownloader.services;

/**
 * Interface to be implemented by clients listening to worker state changes.
 */
public interface WorkerListener {
    /**
     * Worker state during work.
     */
    public enum WorkerState {
        UNDEFINED("Undefined"),
        WORKER_HAS_STARTED("Worker has been started"),
        /**
         * Sent before stopping begins; WORKER_HAS_STOPPED follows once it has ended.
         */
        WORKER_IS_BEING_STOPPED("Worker is about to be stopped"),
        WORKER_HAS_STOPPED("Worker has stopped");

        /**
         * toString() returns this text instead of the constant name; the no-argument constructor
         * leaves it empty.
         */
        private String state = "";

        WorkerState() {
        }

        /**
         * Construct a new WorkerState with given status.
         *
         * @param state the state
         */
        WorkerState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            return state;
        }
    }

    /**
     * React on worker state changes
     *
     * @param newWorkerState the new worker state
     */
    public void workerStateChanged(WorkerState newWorkerState);
}
