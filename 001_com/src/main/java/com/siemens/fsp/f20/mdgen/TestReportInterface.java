/*
 * Declares read and write access to two test-report values, a long timestamp and an
 * ActivationTypeEnum, with an empty Commands interface.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface TestReportInterface extends BaseInterface {

	public interface Commands extends DsElement.Commands {
	}

	public abstract long getLastTestTimeStampUtc();
	public abstract ActivationTypeEnum getLastActivationType();

	/**
	 * Each setter pairs with a getter above and returns a boolean; the interface leaves the
	 * meaning of that result to implementations.
	 */
	public abstract boolean setLastTestTimeStampUtc(long value);
	public abstract boolean setLastActivationType(ActivationTypeEnum value);

}
