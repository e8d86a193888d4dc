/*
 * Declares no methods; its nested Commands interface extends DsElement.Commands without adding
 * any.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface LineInterface extends BaseInterface {
public interface Commands extends DsElement.Commands {
}
}
