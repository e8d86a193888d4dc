/*
 * Common base for streamable model manager services: it holds the owning ModelManager and decides
 * where load reads from. A null stream means loading from the model root, any other stream goes to
 * loadFromStream, and a failing load registers the service with ModelServiceFix before rethrowing.
 * Subclasses supply both load paths and panel recovery, and may override reset; clean drops the
 * manager reference.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManagerException;
import com.siemens.fsp.f20.fu20.modelmanager.core.StreamableService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.InputStream;

import org.eclipse.core.runtime.Assert;

abstract class ServiceBase implements StreamableService {
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.impl.AbstractModelManagerService#clean()
     */

    public void clean() {
        // After this, getModelManager returns null, and a load with a null stream fails the
        // assertion.
        _master = null;
    }
    
    /* (non-Javadoc)
     * @see com.siemens.fsp.f20.fu20.modelmanager.core.Loadable#load(java.io.InputStream)
     */
    public void load (InputStream is) throws ModelManagerException {
        try {
            if (is == null) {
                Assert.isNotNull (_master, "Model manager is missing");
                loadFromModel (_master.getModelRoot ());
            } else
                loadFromStream (is);
        } catch (ModelManagerException e) {
            // The caller still receives the original exception after registration.
            ModelServiceFix.getInstance (_master).registerFailedService (this);
            throw e;
        }
    }

    ServiceBase (ModelManager aMaster) {
        _master = aMaster;
    }
    
    protected ModelManager getModelManager () {
        return _master;
    }
    
   
    
    protected void reset () { }
    
    
    protected abstract void loadFromModel (ConfigElement root) throws ModelManagerException;
    
    protected abstract void loadFromStream (InputStream is) throws ModelManagerException;
    
        protected  abstract void recoverByReadingPanel (ConfigElement panel) throws ModelManagerException; 
    

    private ModelManager        _master = null;
}
