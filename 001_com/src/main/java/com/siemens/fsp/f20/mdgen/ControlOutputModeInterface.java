/*
 * Declares a readable and settable ControlOutputModeEnum mode together with two separate incident
 * associations, automatic and manual, each with its own getter and add and remove methods.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface ControlOutputModeInterface extends BaseInterface
{
   public interface Commands extends DsElement.Commands
   {
   }

   ControlOutputModeEnum getControlOutputMode();

   /**
    * Returns a boolean, like the setters in ControlNoFormulaElem.
    */
   boolean setControlOutputMode(ControlOutputModeEnum value);

   IncidentControlOutputAutomaticElem getIncidentControlOutputAutomatic();

   IncidentControlOutputManualElem getIncidentControlOutputManual();

   /**
    * Each add and remove method declares the same three exceptions, including
    * NotInConfigurationModeException, and returns an int.
    */
   int addToIncidentControlOutputAutomatic(IncidentControlOutputAutomaticElem elementToAdd)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;

   int removeFromIncidentControlOutputAutomatic(IncidentControlOutputAutomaticElem elementToRemove)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;

   int addToIncidentControlOutputManual(IncidentControlOutputManualElem elementToAdd)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;

   int removeFromIncidentControlOutputManual(IncidentControlOutputManualElem elementToRemove)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;
}
