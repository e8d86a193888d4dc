/*
 * Contract for elements that take part in an automatic detector test. It has one request command
 * plus three incident info elements (local, recurring, remote). Each of these has a getter and an
 * add/remove pair.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.tl.Command;

public  interface AutomaticDetectorTestInterface extends BaseInterface
{
  public  static interface Commands extends DsElement.Commands {

  /**
   * Exposes the shared Command constant through this interface's Commands type.
   */
  public  static final Command RQAUTOMATICDETECTORTEST = Command.RQAUTOMATICDETECTORTEST; }
 /**
  * The three getters return the element of each incident kind; the implementer decides what comes
  * back when none is set.
  */
 public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem
	getIncidentAutomaticDetectorTestInProgressLocal();


 public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem
	getIncidentAutomaticDetectorTestInProgressRecurring();


 public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem
	getIncidentAutomaticDetectorTestInProgressRemote();


 /**
  * Each add/remove method returns an int whose meaning is left to the implementer. Each declares
  * ClassCastException, IllegalArgumentException and NotInConfigurationModeException, so a caller
  * must be ready for a change to be refused.
  */
 public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem element)
	 throws ClassCastException, IllegalArgumentException
	  	   , com.siemens.fsp.epos.ds.NotInConfigurationModeException ;

 public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem element)
	 throws ClassCastException, IllegalArgumentException
	  	   , com.siemens.fsp.epos.ds.NotInConfigurationModeException ;

 public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem element)
	 throws ClassCastException, IllegalArgumentException
	  	   , com.siemens.fsp.epos.ds.NotInConfigurationModeException ;

 public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem element)
	 throws ClassCastException, IllegalArgumentException
	  	   , com.siemens.fsp.epos.ds.NotInConfigurationModeException ;

 public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem element)
	 throws ClassCastException, IllegalArgumentException
	  	   , com.siemens.fsp.epos.ds.NotInConfigurationModeException ;

 public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem element)
	 throws ClassCastException, IllegalArgumentException
	  	   , com.siemens.fsp.epos.ds.NotInConfigurationModeException ;
}
