package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
 * Exposes a referenced output-control item as an int id and as an untyped proxy object. Each has
 * its own getter and setter.
 */
public interface OutputControlByFunctionInterface extends com.siemens.fsp.f20.mdgen.BaseInterface {

  /**
   * Command type for this interface. It adds nothing to the inherited element commands.
   */
  public interface Commands extends DsElement.Commands {
  }

    /**
     * Returns the value of the property outputControlByFunctionId.
	 *
     * @return            Value of property outputControlByFunctionId.
     */
    int getOutputControlByFunctionId() ;

    /**
     * Returns the value of the property outputControlByFunctionProxy.
	 *
     * @return            Value of property outputControlByFunctionProxy.
     */
    Object getOutputControlByFunctionProxy() ;

    /**
     * Sets the value of the property outputControlByFunctionId.
	 *
     * @param p           Value of property outputControlByFunctionId.
     * @return            Result of the set operation.
     */
    boolean setOutputControlByFunctionId(int p) ;

    /**
     * Sets the value of the property outputControlByFunctionProxy.
	 *
     * @param p           Value of property outputControlByFunctionProxy.
     * @return            Result of the set operation.
     */
    boolean setOutputControlByFunctionProxy(Object p) ;

}
