package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * Operations shared by PMI LED elements; LedPmiBaseElem implements them.
 */
public interface LedPmiInterface extends BaseInterface {
	/**
	* Return Single Property from elements own class
	*/
	public boolean getIsUserConfigurable();

	/**
	* Return Child Group from Elements own Class
	*/

	public CauseLedBaseElem[] getLedCauses();
	/**
	 * Each group has a typed getter plus add and remove methods, which fail outside configuration
	 * mode.
	 */
	public CauseIncidentLedBaseElem[] getLedCauseIncident();

	/**
	* Add child to group Child Group
	*/
	public int addToLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException ;
	/**
	* Remove child from group Child Group
	*/
	public int removeFromLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException ;
	/**
	* Add child to group Child Group
	*/
	public int addToLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException ;
	/**
	* Remove child from group Child Group
	*/
	public int removeFromLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException,NotInConfigurationModeException ;
	/**
	*	Interface definition for all commands
	*/
	public interface Commands extends DsElement.Commands {
	}
}
