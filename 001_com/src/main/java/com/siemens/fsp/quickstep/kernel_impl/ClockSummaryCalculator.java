package com.siemens.fsp.quickstep.kernel_impl;

import java.util.Iterator;

/**
* A ClockSummaryCalculator object periodically calculates the summation for each registered clock.
* The calculation is done in ClockSummaryCalculator.run().
*/
public class ClockSummaryCalculator implements Runnable {

    /**
     * The thread of the ClockSummaryCalculator.
     */
	private final Thread summaryCalculatorThread;
    
    /**
     * The interval in milliseconds in which the Clocks will be recalculated.
     */
	private final int summaryCalculationInterval;
	
    /**
     * Creates a ClockSummaryCalculator with the specified interval for the
     * calculation of the summation.
     * 
     * @param interval The interval in milliseconds between the summation calculations.
     */
	public ClockSummaryCalculator(int interval) {
		// The thread is built here but only started by start(), so the interval must be set before
		// start() is called.
		summaryCalculatorThread = new Thread(this, "ClockSummaryCalculatorThread");
		summaryCalculationInterval = interval;
	}

	/**
	 * Starts the ClockSummaryCalculator.
	 */
	public void start() {
		summaryCalculatorThread.setDaemon(true);
		summaryCalculatorThread.start();
	}

	/**
	 * Stops the ClockSummaryCalculator.
	 */
	public void stop() {
		summaryCalculatorThread.interrupt();
	}

	/**
	 * Do the calculation of the summation for all registered Clocks.
	 */
	public void run() {
		try {
			while (!Thread.currentThread().isInterrupted()) {
				synchronized (summaryCalculatorThread) {
					// Waiting on the thread object releases its monitor and lets an interrupt from
					// stop() end the wait at once with InterruptedException.
					summaryCalculatorThread.wait(summaryCalculationInterval);
				}

				// Holding the ClockImpl.clocks lock keeps the set of clocks from changing while it
				// is iterated.
				synchronized (ClockImpl.clocks) {
					for(Iterator it=ClockImpl.getClocks().iterator(); it.hasNext();) { 
						ClockImpl clock = (ClockImpl) it.next();
						clock.calculateSummation();
					}
				}
				
			}
		} catch (InterruptedException e) {
            // Restores the interrupt flag, which the wait cleared, so the interrupted state stays
            // visible after run() returns.
            Thread.currentThread().interrupt();
			// in this case the loop will exit
		}
	}

}
