/*
 * Interface for reading and setting a logical zone id and a proxy object; setters return boolean,
 * and Commands adds nothing.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.DsElement;

public interface LogZoneInterface extends BaseInterface {

    public int getLogicalZoneId();
    public Object getLogicalZoneProxy();

    public boolean setLogicalZoneId(int value);
    public boolean setLogicalZoneProxy(Object value);

    public interface Commands extends DsElement.Commands {
    }

}
