package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdModifiedTemplatePropertyList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdModifiedTemplatePropertyList extends EObject
{
    /**
     * Extends EObject directly, so unlike GmdPropertyList it carries no list type.
     */
    EList<GmdModifiedProperty> getGmdmodifiedproperty();
}
