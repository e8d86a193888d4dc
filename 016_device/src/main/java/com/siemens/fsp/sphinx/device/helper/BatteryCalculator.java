package com.siemens.fsp.sphinx.device.helper;

import org.eclipse.core.runtime.Assert;

/**
 * Calculates the fill level of a battery based on the battery's capacity and
 * the time the RX and TX paths have been active.<br/>
 * <br/>
 * This calculation requires the original battery capacity as well as the
 * currents and durations of the device to be known in advance.
 * 
 */
public class BatteryCalculator {

	private long _qBat = 0L;		// the battery's capacity (mAh)
	private long _iRx = 0L;			// measured current on the RX path (mA)
	private long _iTx = 0L;			// measured current of TX path (mA)
	private double _iC = 0.0;		// a subjectively derived constant as baseline power requirement (mA)
	private long _a = 0L;			// duration for powering on the RX path (ms)
	private long _tw = 0L;			// the microcontroller wake-up duration (ms)

	/**
	 * Creates a new calculator instance with preset data using {@link
	 * #BatteryCalculator(long, long, long, double, long, long)}.
	 */
	public BatteryCalculator() {
		// Defaults: 8000 mAh capacity, 23 mA RX, 35 mA TX, 0.04 mA baseline, 5 ms RX power-on and
		// 1500 ms wake-up per sample.
		this(8000L, 23L, 35L, 0.04, 5L, 1500L);
	}

	/**
	 * Creates a new calculator instance to support calculating the fill level of
	 * a battery.
	 * 
	 * @param qBat
	 *            the battery's original capacity (mAh), must not be zero
	 * @param iRx
	 *            measured current on the RX path (mA)
	 * @param iTx
	 *            measured current of TX path (mA)
	 * @param iC
	 *            a subjectively derived constant as baseline power requirement (mA)
	 * @param a
	 *            duration for powering on the RX path (ms)
	 * @param tw
	 *            the microcontroller wake-up duration (ms)
	 */
	public BatteryCalculator(long qBat, long iRx, long iTx, double iC, long a,
			long tw) {
		// Guards the division in calcFillLevelRatio; a zero capacity would yield NaN or infinity
		// there rather than an exception.
		Assert.isLegal(qBat != 0L, "qBat must not be zero");
		_qBat = qBat;
		_iRx = iRx;
		_iTx = iTx;
		_iC = iC;
		_a = a;
		_tw = tw;
	}

	/**
	 * Calculates for the given situation the fill level of the battery in mAh.
	 * 
	 * @param rxOnTime
	 *            the overall time of RX being activated (in ms)
	 * @param rxSamples
	 *            the overall number of samples taken being relevant here
	 * @param txOnTime
	 *            the overall time of TX being activated (in ms)
	 * 
	 * @return the battery's calculated fill level (mAh)
	 */
	public double calcFillLevel(long rxOnTime, long rxSamples, long txOnTime) {
		// consumed charge of RX path, TX path and wake-ups, converted from mAms to mAh
		return (_qBat - (((rxOnTime - (_a * rxSamples)) * _iRx) + (txOnTime * _iTx)
				+ (_iC * rxSamples * _tw))
				/ 1000.0 / 3600.0);
	}

	/**
	 * Calculates for the given situation the fill level of the battery as a
	 * ratio of its original capacity.
	 * 
	 * @param rxOnTime
	 *            the overall time of RX being activated (in ms)
	 * @param rxSamples
	 *            the overall number of samples taken being relevant here
	 * @param txOnTime
	 *            the overall time of TX being activated (in ms)
	 * 
	 * @return the battery's calculated fill level ratio
	 */
	public double calcFillLevelRatio(long rxOnTime, long rxSamples,
			long txOnTime) {
		// Example with the defaults: a fill level of 6000 mAh gives 6000 / 8000 = 0.75. The result
		// is not clamped, so it drops below zero once consumption exceeds the capacity.
		return (calcFillLevel(rxOnTime, rxSamples, txOnTime) / _qBat);
	}

}
