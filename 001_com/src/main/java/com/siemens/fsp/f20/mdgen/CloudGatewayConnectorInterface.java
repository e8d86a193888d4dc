/*
 * Declares access to a collection of CloudGatewayConnectorElem entries. One method reads the
 * entries as an array, and two methods change the collection; each change declares a cast,
 * argument or configuration-mode exception.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;

public interface CloudGatewayConnectorInterface extends BaseInterface {
  /**
   * Adds no commands beyond those inherited from DsElement.Commands.
   */
  public static interface Commands extends DsElement.Commands
  {
  }

  public CloudGatewayConnectorElem[] getCloudGatewayConnector();

  /**
   * The meaning of the int result is left to implementations.
   */
  public int addToCloudGatewayConnector(CloudGatewayConnectorElem elem) throws ClassCastException,
                                                     IllegalArgumentException,
                                                     NotInConfigurationModeException;
  public int removeFromCloudGatewayConnector(CloudGatewayConnectorElem elem) throws ClassCastException,
                                                        IllegalArgumentException,
                                                        NotInConfigurationModeException;
}
