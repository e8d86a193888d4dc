package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

/**
   This interface provides access to Application Object
*/
public interface ApplicationObjectInterface extends BaseInterface
{

  /**
   * This interface provides the set commands for elements implementing the ApplicationObject returned 
   * from the element in the ApplicationObject property.
   */
  public interface Commands extends DsElement.Commands
  {
  }

/**
 * Returns the applicationObject property ( Object to allow runtime changes in object structure)
 * @return applicationObject
 */
  public Object getApplicationObject();	
  
 /**
  * Sets new value for the applicationObject property ( Object to allow runtime changes in object structure)
  * @param applicationObject  new applicationObject.
  * @return boolean 
  */	
  public boolean setApplicationObject(Object applicationObject);
}
