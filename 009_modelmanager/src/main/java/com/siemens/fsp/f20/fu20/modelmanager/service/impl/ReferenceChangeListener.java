package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import org.eclipse.emf.common.notify.Notification;

/**
 * Callback contract for reference changes on config elements, driven by ModelReferenceService.
 */
public interface ReferenceChangeListener {
    
    
    /**
     * Call back method invoked by ModelReferenceService for relevant references (e.g. ElementReference objects) to a single 
     * ConfigElement when only a reference has changed via a set() method on the anchor element and not via event notification 
     * to the corresponding external ElementReference object.
     * 
     * Method is called in an asynchronious call. Method call means, that the ElementReference object 
     * contains an outdated value. 
     * 
     * @param anchor - the corresponding element which is holding the corresponding ElementReference object with the surrogate in the EMF model
     * @param reference - the reference name or <code>null</code> if notification regards the specific relevant reference, if this is multi-valued reference
     *                   for single value reference the value is typically (not for boolean type) <code>null</code> 
     * @param notification - the notification from the model. The method delivers as new value in form getNewValue() the new model item 
     *                       the ElementReference object has to point to. In case of an unresolved object this is an instance of ModelSurrogate (com.siemens.fsp.f20.fu20.modelmanager.impl.ModelSurrogate). 
     *                  
     * 
     */
    public void onReferenceChanged(ConfigElement anchor, Reference reference,  Notification notification);
    
    /**
     * This method is called by ModelReferenceService object listener. The returned String array is valid only
     * at the moment of the registration of the ReferenceChangeListener object.
     * 
     * The ReferenceChangeListener has to reregister itself in case of change in this array.
     * 
     * @return - array of the Reference names for the registration
     */
    public String[] getRelevantReferences();
}
