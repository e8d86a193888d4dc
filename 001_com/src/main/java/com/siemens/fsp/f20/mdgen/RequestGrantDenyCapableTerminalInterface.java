/*
 * Declares the contract for terminals that take part in request-grant-deny handling. It has three
 * child slots for manual-control incident info: granted, handover requesting and handover
 * responding. Each slot has a getter plus an add and remove pair. Unlike the group accessors in
 * the element classes, the getters return a single element, not an array.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface RequestGrantDenyCapableTerminalInterface extends BaseInterface {

	public IncidentInfoManualControlGrantedElem getIncidentInfoManualControlGranted();

	public IncidentInfoManualControlHandoverRequestingElem getIncidentInfoManualControlHandoverRequesting();

	public IncidentInfoManualControlHandoverRespondingElem getIncidentInfoManualControlHandoverResponding();
	  
	/**
	 * Add and remove return an int and declare NotInConfigurationModeException, matching the
	 * child-group methods of the element classes.
	 */
	public int addToIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	
	public int removeFromIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	public int addToIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	
	public int removeFromIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;

	public int addToIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;
	
	public int removeFromIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child)   throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException;


	/**
	 * Adds no commands beyond DsElement's.
	 */
	public interface Commands extends DsElement.Commands {
	}
}
