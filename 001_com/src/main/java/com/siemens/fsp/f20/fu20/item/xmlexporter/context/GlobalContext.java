/*
 * Carries the export-wide state for a site export: the site's root configuration element goes to
 * the base class as the root, and the site itself is kept as the exported item.
 */
package com.siemens.fsp.f20.fu20.item.xmlexporter.context;

import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.xmlexporter.context.AbstractGlobalContext;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.f20.fu20.xmlexporter.plugin.XMLExporterProperties;

public class GlobalContext extends AbstractGlobalContext<ConfigElement, XMLExporterProperties> {
    
    
    /**
     * item being exported
     */
    private BaseItem _item = null;

    public GlobalContext(Site root, XMLExporterProperties properties)
    	throws XMLExporterException {
    	
    	// A null site fails here with a NullPointerException, before any field is set.
    	super(root.getRootElement(), properties);
    	_item = root;
    	
    }
    
    
    /**
     * Get the site.
     * 
     * @return site
     */
    public ConfigElement getSite () {
        
        // Returns the root element, not the Site object.
        return getRoot();
        
    }
    
    /**
     * Get item.
     * 
     * @return item
     */
    public BaseItem getItem () {
        
        // This is the Site passed to the constructor.
        return _item;
        
    }
    
}
