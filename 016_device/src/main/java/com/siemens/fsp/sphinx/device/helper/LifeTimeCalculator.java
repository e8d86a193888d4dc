/*
 * Keeps the low six bits of the status value, divides by three and rounds half-up to one decimal:
 * 7 gives 2.3.
 */
package com.siemens.fsp.sphinx.device.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class LifeTimeCalculator {

	private final static int SCALE = 1;

	public static double calculate(long p2Status2) {
		return new BigDecimal((p2Status2 & 0x3F) / 3d).setScale(
				SCALE, RoundingMode.HALF_UP).doubleValue();
	}

}
