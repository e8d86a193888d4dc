package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdReferencedTmdElementList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdReferencedTmdElementList extends EObject
{
    /**
     * Holds TmdElement objects from the toolmetadata package, not types from this package.
     */
    EList<TmdElement> getTmdelement();
}
