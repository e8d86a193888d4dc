package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

/**
 * The add and remove methods throw NotInConfigurationModeException, so formula children can only
 * be changed in configuration mode.
 */
public interface ControlFormulaInterface extends BaseInterface {

   /**
    * Get all elements of the "formula" child group of this element.
    */
   public FormulaElem[] getFormula();

   /**
    * Add a new child to the "formula" group.
    */
   public int addToFormula(final FormulaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;

   /**
    * Remove a child from the "formula" group.
    */
   public int removeFromFormula(final FormulaElem child)
      throws ClassCastException, IllegalArgumentException,
             NotInConfigurationModeException;

   /**
    * Public interface representing this class's commands
    */
   public interface Commands extends DsElement.Commands {
   }
}
