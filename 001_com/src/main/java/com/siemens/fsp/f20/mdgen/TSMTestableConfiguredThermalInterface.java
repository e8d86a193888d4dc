/*
 * Adds no methods to BaseInterface; Commands only inherits DsElement.Commands.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface TSMTestableConfiguredThermalInterface extends BaseInterface {

	interface Commands extends DsElement.Commands{}
}
