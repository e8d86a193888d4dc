/*
 * Adds a flag that turns control-activation reporting on or off to the inherited activation data.
 */
package com.siemens.fsp.f20.mdgen;

public interface ReportControlActivationInterface extends ReportControlEffectActivationInterface {
	
	public boolean getEnableControlActivationReport();
	
	


	public interface Commands extends ReportControlEffectActivationInterface.Commands {
	}
}
