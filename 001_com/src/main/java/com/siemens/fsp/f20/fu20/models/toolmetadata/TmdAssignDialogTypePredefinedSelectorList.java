package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypePredefinedSelectorList extends TmdElement {
    /**
     * Returns the value of the '<em><b>Tmd Assign Dialog Type Predefined Group</b></em>' containment reference list. The
     * list contents are of type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup}.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Tmd Assign Dialog Type Predefined Group</em>' containment reference list.
     * @generated
     */
    EList<TmdAssignDialogTypePredefinedGroup> getTmdAssignDialogTypePredefinedGroup();

} // TmdAssignDialogTypePredefinedSelectorList
