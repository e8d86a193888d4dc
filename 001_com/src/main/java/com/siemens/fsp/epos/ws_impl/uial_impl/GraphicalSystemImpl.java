package com.siemens.fsp.epos.ws_impl.uial_impl;

import com.siemens.fsp.epos.ws.mw.IShell;
import com.siemens.fsp.epos.ws.mw.IShellClient;
import com.siemens.fsp.epos.ws.uial.GraphicalSystem;
import com.siemens.fsp.epos.ws_impl.mw_impl.GraphicSystem;

/**This class is the implementation of interface {@link GraphicalSystem}. 
 */ 
public class GraphicalSystemImpl implements GraphicalSystem {
    
    /**
     * Creates an instance of {@link IShell}. 
     * @param client Additional information about the shell
     * @return Instance of the shell. 
     */
    public IShell getShell(IShellClient client) {
        // Creates a new shell on every call through the default graphic system, and none is cached
        // here.
        return GraphicSystem.getDefault().createShellFor(client);
    }
}
