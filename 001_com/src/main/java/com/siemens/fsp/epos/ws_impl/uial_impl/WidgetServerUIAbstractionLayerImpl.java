/*
 * Holds the graphical system and hardware service for the widget server. initQuicklet creates both
 * and registers this object through setFactory. destroyQuicklet drops both and registers null.
 * Both getters return null before initQuicklet and after destroyQuicklet; start and stop do
 * nothing.
 */
package com.siemens.fsp.epos.ws_impl.uial_impl;

import com.siemens.fsp.epos.ws.uial.GraphicalSystem;
import com.siemens.fsp.epos.ws.uial.HardwareService;
import com.siemens.fsp.epos.ws.uial.WidgetServerUIAbstractionLayer;
import com.siemens.fsp.quickstep.loader.QuickletException;

public class WidgetServerUIAbstractionLayerImpl extends WidgetServerUIAbstractionLayer {
    
    
    private GraphicalSystem graphics;
    
    private HardwareService hardware;
    
    
    public GraphicalSystem getGraphicalSystem() {
        return graphics;
    }

   
    public HardwareService getHardwareService() {
        return hardware;
    }
    
    // implementation of Quicklet interface
    
    public void startQuicklet() throws QuickletException {
    }

    public void initQuicklet() throws QuickletException {
        // Both services are created before setFactory(this), so the object is registered only once
        // its getters return non-null services.
        graphics = new GraphicalSystemImpl();
        hardware = new HardwareServiceImpl();
        
        // register factory
        setFactory(this);
    }

    public void stopQuicklet() throws QuickletException {
    }

    public void destroyQuicklet() throws QuickletException {
        // Clearing the fields means any caller still holding this object gets null from both
        // getters after destroy.
        graphics = null;
        hardware = null;
        
        // unregister factory
        setFactory(null);
    }
    
}
