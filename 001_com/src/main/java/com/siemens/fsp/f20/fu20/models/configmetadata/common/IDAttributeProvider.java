package com.siemens.fsp.f20.fu20.models.configmetadata.common;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A provider to map EClasses to their id attribute.
 *  
 */
public interface IDAttributeProvider {
    
    /**
     * Gets the {@link EClass}'s id attribute.
     * 
     * @param eClass an EClass
     * @return the id or <code>null</code>
     */
    public abstract EStructuralFeature getIdAttribute(EClass eClass);

}
