/*
 * Holds one degrade mode indication, made of its type, the host that sent it and the reader that
 * received it, and none of these change after construction. Equality compares all three fields,
 * but the hash is computed once from only the host id and the type. Equal objects therefore always
 * share a hash, so contains() checks can filter out duplicate indications.
 */
package com.siemens.fsp.epos.nx_impl.service.degrademode;

import com.siemens.fsp.epos.nx.DegradeModeIndication;
import com.siemens.fsp.epos.nx.DegradeModeIndicationType;
import com.siemens.fsp.epos.nx.DegradeModeReaderType;

public class DegradeModeIndicationImpl implements DegradeModeIndication {

	private DegradeModeIndicationType degradeModeIndicationType;

	private DegradeModeReaderType receivingReaderType;

	private int originatorsHostId;

	private int hashCode;

	/**
	 * The hash is the host id times ten plus the type's int value, so host 5 with type value 2
	 * gives 52. A null indicationType makes this constructor throw NullPointerException.
	 */
	public DegradeModeIndicationImpl(DegradeModeIndicationType indicationType, int originatorsAddress, DegradeModeReaderType receivingReader) {
		this.originatorsHostId = originatorsAddress;
		this.degradeModeIndicationType = indicationType;
		this.receivingReaderType = receivingReader;

		// build a hashCode
		this.hashCode = (originatorsHostId * 10) + degradeModeIndicationType.toInt();
	}

	public DegradeModeIndicationType getIndicationType() {
		return this.degradeModeIndicationType;
	}

	public int getOriginatorsHostId() {
		return this.originatorsHostId;
	}

	public DegradeModeReaderType getReceivingReaderType() {
		return this.receivingReaderType;
	}

	/**
	 * Two indications with the same host and type but different readers are unequal yet share a
	 * hash code. A null receivingReaderType on this object makes equals throw.
	 */
	public boolean equals(Object anObject) {
		if (anObject instanceof DegradeModeIndicationImpl) {
			DegradeModeIndicationImpl theDegradeModeIndication = (DegradeModeIndicationImpl) anObject;
			return (this.originatorsHostId == theDegradeModeIndication.originatorsHostId) && this.degradeModeIndicationType.equals(theDegradeModeIndication.degradeModeIndicationType) &&
				this.receivingReaderType.equals(theDegradeModeIndication.receivingReaderType);		
		} else {
			return false;
		}
	}

	public String toString() {
		return new StringBuffer().append("OriginatorsHostId : ").append(originatorsHostId).append(", IndicationType : ").append(degradeModeIndicationType).append(
				", ReceivingReaderType ").append(receivingReaderType).toString();
	}

	public int hashCode() {
		return this.hashCode;
	}
}
