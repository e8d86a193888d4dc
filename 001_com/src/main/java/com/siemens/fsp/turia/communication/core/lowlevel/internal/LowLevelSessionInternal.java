/*
 * Holds a low-level session's identifier as a mutable string and implements the marker interface
 * so it can be passed as a LowLevelSession; the id is not checked and may be null.
 */
package com.siemens.fsp.turia.communication.core.lowlevel.internal;

import com.siemens.fsp.turia.communication.core.lowlevel.LowLevelSession;

public class LowLevelSessionInternal implements LowLevelSession {

    /** id of the low-level session */
    private String _id;

    /**
     * CTOR
     *
     * @param id
     */
    public LowLevelSessionInternal(String id) {
        super();
        _id = id;
    }

    public String getId() {
        return _id;
    }

    public void setId(String id) {
        this._id = id;
    }

    @Override
    public String toString() {
        // A null id prints as the text null.
        return "LowLevelSessionInternal [_id=" + _id + "]";
    }

}
