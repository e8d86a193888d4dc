package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeEntrySelector extends EObject {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Name</em>' attribute.
     * @generated
     */
    String getName();

    /**
     * Returns the value of the '<em><b>Type Filters</b></em>' containment reference list. The list contents are of
     * type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter}. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Type Filters</em>' containment reference list.
     * @generated
     */
    EList<?> getTypeFilters();

    /**
     * Returns the value of the '<em><b>Sort Priority</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    int getSortPriority();

    /**
     * Returns the value of the '<em><b>Derived Property Allowed</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Derived Property Allowed</em>' attribute.
     * @generated
     */
    boolean isDerivedPropertyAllowed();

} // TmdAssignDialogTypeEntrySelector
