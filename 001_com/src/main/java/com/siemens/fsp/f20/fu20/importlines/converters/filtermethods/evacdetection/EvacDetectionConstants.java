/*
 * String labels for evacuation detection outcomes: no criterion, evac only, fire only or mixed.
 */
package com.siemens.fsp.f20.fu20.importlines.converters.filtermethods.evacdetection;

public interface EvacDetectionConstants {
	
	String NO_CRITERION = "NO_CRITERION";
	
	String EVAC_ONLY = "EVAC_ONLY";
	String FIRE_ONLY = "FIRE_ONLY";
	String MIXED = "MIXED";
}
