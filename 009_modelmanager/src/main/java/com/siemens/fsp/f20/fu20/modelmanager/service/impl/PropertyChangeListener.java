package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import org.eclipse.emf.common.notify.Notification;

/**
 * Callback contract for property changes on config elements, driven by ModelPropertyService.
 */
public interface PropertyChangeListener {
    
    
    /**
     * Call back method invoked by ModelPropertyService for relevant properties of the ConfigElement.
     * 
     * Method is called in an asynchronious call. 
     * 
     * @param element - the corresponding ConfigElement
     * @param property - the property name or <code>null</code> if notification regards the specific relevant property, if this is multi-valued property
     *                   for single value property the value is typically (not for boolean type) <code>null</code>
     * @param oldValue - the old value of the changed property as boolean, double, long, String or list of previously mentioned types.
     * @param newValue - the new value of the changed  property as boolean, double, long, String or list of previously mentioned types.
     * @param notification - the notification from the model  
     * 
     */
    public void onPropertyChanged(ConfigElement element, Property property, Object oldValue, Object newValue, Notification notification);
    
    /**
     * This method is called by ModelPropertyService object listener. The returned String array is valid only
     * at the moment of the registration of the PropertyChangeListener object.
     * 
     * The PropertyChangeListener has to reregister itself in case of change in this array.
     * 
     * @return - array of the Property names for the registration
     */
    public String[] getRelevantProperties();
}
