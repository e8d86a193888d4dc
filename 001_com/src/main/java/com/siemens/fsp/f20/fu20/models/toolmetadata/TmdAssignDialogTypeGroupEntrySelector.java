package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeGroupEntrySelector extends TmdElement, TmdAssignDialogTypeEntrySelector {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Name</em>' attribute.
     * @generated
     */
    @Override
    String getName();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getName
     * <em>Name</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Name</em>' attribute.
     * @generated
     */
    void setName(String value);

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
     * Returns the value of the '<em><b>Sort Priority</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    @Override
    int getSortPriority();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getSortPriority
     * <em>Sort Priority</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    void setSortPriority(int value);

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
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#isDerivedPropertyAllowed
     * <em>Derived Property Allowed</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Derived Property Allowed</em>' attribute.
     * @generated
     */
    void setDerivedPropertyAllowed(boolean value);

} // TmdAssignDialogTypeGroupEntrySelector
