/*
 * Declares read and write access to activation data: a UTC timestamp plus type, reason and
 * feedback enums. Each setter returns a boolean whose meaning is left to implementations.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface ReportControlEffectActivationInterface extends BaseInterface {
	
	public long getActivationTimeStampUtc();

	public ActivationTypeEnum getActivationType();

	public ActivationReasonEnum getActivationReason();

	public ActivationFeedbackEnum getActivationFeedback();
	
	public boolean setActivationTimeStampUtc(long activationTimeStampUtc);
	
	public boolean setActivationType(ActivationTypeEnum  activationType);
	
	public boolean setActivationReason(ActivationReasonEnum  activationReason);
	
	public boolean setActivationFeedback(ActivationFeedbackEnum  activationFeedback);


	public interface Commands extends DsElement.Commands {
	}
}
