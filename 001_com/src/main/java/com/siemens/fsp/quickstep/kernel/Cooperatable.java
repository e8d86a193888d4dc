package com.siemens.fsp.quickstep.kernel;

/**
 * A cooperative unit of work that is run with a queue.
 */
public interface Cooperatable
{
    /**
     * Runs this cooperative.
     * @param queue a <code>Queue</code> value
     */
    public void run(Queue queue);
}
