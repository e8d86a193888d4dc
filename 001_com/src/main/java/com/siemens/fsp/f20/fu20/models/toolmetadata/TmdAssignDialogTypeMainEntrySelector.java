package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeMainEntrySelector extends TmdAssignDialogTypeMainSelector, TmdAssignDialogTypeEntrySelector {
    /**
     * Returns the value of the '<em><b>Type Filters</b></em>' containment reference list. The list contents are of type
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter}. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Type Filters</em>' containment reference list.
     * @generated
     */
    @Override
    EList<TmdAssignDialogTypeFilter> getTypeFilters();

    /**
     * Returns the value of the '<em><b>Derived Property Allowed</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Derived Property Allowed</em>' attribute.
     * @generated
     */
    @Override
    boolean isDerivedPropertyAllowed();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector#isDerivedPropertyAllowed
     * <em>Derived Property Allowed</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Derived Property Allowed</em>' attribute.
     * @generated
     */
    void setDerivedPropertyAllowed(boolean value);

} // TmdAssignDialogTypeMainEntrySelector
