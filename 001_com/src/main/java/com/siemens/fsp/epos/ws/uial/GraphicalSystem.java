package com.siemens.fsp.epos.ws.uial;

import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IShellClient;

/**
 * An interface used for accessing the standard widget server access layer.
 */
public interface GraphicalSystem {

    /**
     * Gets an interface to the standard widget server access layer.
     * @param shellClient The client that desires the layer.
     * @return An interface to the standard widget server access layer.
     */
    IShell getShell(IShellClient shellClient);

}
