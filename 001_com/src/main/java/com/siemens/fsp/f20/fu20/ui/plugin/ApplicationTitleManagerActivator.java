package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.utils.ProductUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.UIWorkbenchWindowAdvisor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListenerAdapter3;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Activator which sets the title of the application. Also add a listener to
 * <code>ModelHolder</code> to set the new application title if necessary.
 */
public class ApplicationTitleManagerActivator implements Runnable {

	/**
	 * Contains the application title.
	 */
	private String _applicationTitle = null;
	
    /**
     * Set the title at the beginning and adds a listener to <code>ModelHolder</code>.
     *
     * @see Runnable#run()
     */
    public void run() {
        // The title is set once at start so it is correct before any model event arrives.
        setApplicationTitle();

        // a listener to the model change
        ModelHolder.getInstance().addModelListener(new ModelListenerAdapter3() {
            // Info changes can rename the storage location, so the title is rebuilt here as well
            // as on model changes.
            public void infoChanged(final ModelEvent modelEvent) {
                setApplicationTitle();
            }

            public void modelChanged(final ModelEvent modelEvent) {
                setApplicationTitle();
            }
        });
    }

	/**
	 * Retrieves the name of the product for the main window title bar
	 *
	 * @return String The name of the product  
	 */
	private String retrieveCoreApplicationTitle() {
		// The product name is looked up once and cached; later calls reuse it even if the product
		// name changes.
		if (_applicationTitle == null) {
			_applicationTitle = ProductUtils.getProductName();
		}
		return _applicationTitle;
	}
	
    /**
     * Set the application title depending on the current model.
     */
    private void setApplicationTitle() {
        final StringBuilder sb = new StringBuilder();

        BaseItem baseItem = ModelHolder.getInstance().getBaseItem();
        // Without a storage location the title is just the product name, e.g. "Product"; with one
        // it becomes "site.fsc - Product".
        if (baseItem != null && baseItem.getInfo().getStorageLocation() != null) {
            
        	final File tmpFile = baseItem.getInfo().getStorageLocation();
            if (tmpFile != null && tmpFile.getName() != null) {
                sb.append(tmpFile.getName() + " - ");
            }
        }
        
        sb.append(retrieveCoreApplicationTitle());
        
        // Verify engineering mode from site config properties and add indication in title if so.
        if (baseItem != null && baseItem.getMode() == ItemMode.SITE_EDIT_MODE
        		&& AuthorizationUtils.isInEngineeringMode()) {
	        // The engineering-mode suffix is added only for a loaded item in site edit mode while
	        // engineering mode is active.
	        sb.append(" - ");
	        
	        // The BDV directory name replaces the BDV_NAME placeholder in the resource text.
	        String bdvName = baseItem.getBDV().getBDVInfo().getDirectoryName();
	        Map<String, String> properties = new HashMap<String, String>();
	        properties.put("BDV_NAME", bdvName);
	        
	        sb.append(UIPlugin.getDefault().getResourceString(UIResourceKeys.BDV_NAME_INDICATOR_IN_TITLE, properties));
        }
        
        // set the new title
        UIWorkbenchWindowAdvisor.setApplicationTitle(sb.toString());
    }

}
