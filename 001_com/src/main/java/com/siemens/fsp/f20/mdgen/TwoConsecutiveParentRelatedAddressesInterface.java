/*
 * Adds no members to BaseInterface; its nested Commands interface is empty.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface TwoConsecutiveParentRelatedAddressesInterface extends BaseInterface{
    public interface Commands extends DsElement.Commands {}
}
