/*
 * Declares a boolean getter for mode-dependent control output plus a single
 * IncidentControlOutputBlockedElem association that can be read, added to and removed from.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ControlOutputModeDependentInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands
   {
   }

   boolean getControlOutputModeDependent();

   IncidentControlOutputBlockedElem getIncidentControlOutputBlocked();

   /**
    * Add and remove return an int and may fail with ClassCastException, IllegalArgumentException
    * or NotInConfigurationModeException.
    */
   int addToIncidentControlOutputBlocked(IncidentControlOutputBlockedElem elementToAdd)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;

   int removeFromIncidentControlOutputBlocked(IncidentControlOutputBlockedElem elementToRemove)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;
}
