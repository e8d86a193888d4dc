/*
 * Common base for services identified by an integer service ID.
 */
package com.siemens.fsp.epos.nx;

public interface CommunicationService
{

  public abstract int getServiceID();

}
