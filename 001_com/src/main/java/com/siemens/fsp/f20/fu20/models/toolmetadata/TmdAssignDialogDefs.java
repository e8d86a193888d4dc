package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogDefs extends TmdElement {
    /**
     * Returns the value of the '<em><b>Title List</b></em>' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Title List</em>' containment reference.
     * @generated
     */
    TmdAssignDialogTitleList getTitleList();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTitleList
     * <em>Title List</em>}' containment reference. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Title List</em>' containment reference.
     * @generated
     */
    void setTitleList(TmdAssignDialogTitleList value);

    /**
     * Returns the value of the '<em><b>Main Selector List</b></em>' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Main Selector List</em>' containment reference.
     * @generated
     */
    TmdAssignDialogTypeMainSelectorList getMainSelectorList();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getMainSelectorList
     * <em>Main Selector List</em>}' containment reference. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Main Selector List</em>' containment
     *            reference.
     * @generated
     */
    void setMainSelectorList(TmdAssignDialogTypeMainSelectorList value);

    /**
     * Returns the value of the '<em><b>Tmd Create And Assign Dialog Type Main Selector List</b></em>' containment
     * reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Tmd Create And Assign Dialog Type Main Selector List</em>' containment reference.
     * @generated
     */
    TmdCreateAndAssignDialogTypeMainSelectorList getTmdCreateAndAssignDialogTypeMainSelectorList();

    /**
     * Sets the value of '
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTmdCreateAndAssignDialogTypeMainSelectorList
     * <em>Tmd Create And Assign Dialog Type Main Selector List</em>}' containment reference. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Tmd Create And Assign Dialog Type Main Selector List</em>' containment
     *            reference.
     * @generated
     */
    void setTmdCreateAndAssignDialogTypeMainSelectorList(TmdCreateAndAssignDialogTypeMainSelectorList value);

    /**
     * Returns the value of the '<em><b>Tmd Assign Dialog Type Predefined Selector List</b></em>' containment
     * reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Tmd Assign Dialog Type Predefined Selector List</em>' containment reference.
     * @generated
     */
    TmdAssignDialogTypePredefinedSelectorList getTmdAssignDialogTypePredefinedSelectorList();

    /**
     * Sets the value of '
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTmdAssignDialogTypePredefinedSelectorList
     * <em>Tmd Assign Dialog Type Predefined Selector List</em>}
     * ' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Tmd Assign Dialog Type Predefined Selector List</em>' containment reference.
     * @generated
     */
    void setTmdAssignDialogTypePredefinedSelectorList(TmdAssignDialogTypePredefinedSelectorList value);

} // TmdAssignDialogDefs
