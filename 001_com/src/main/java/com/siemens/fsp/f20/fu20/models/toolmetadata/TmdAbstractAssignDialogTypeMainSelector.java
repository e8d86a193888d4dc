package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model abstract="true"
 * @generated
 */
public interface TmdAbstractAssignDialogTypeMainSelector extends TmdElement {
    /**
     * Returns the value of the '<em><b>Title</b></em>' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Title</em>' containment reference.
     * @generated
     */
    TmdAssignDialogTitle getTitle();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getTitle
     * <em>Title</em>}' containment reference. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Title</em>' containment reference.
     * @generated
     */
    void setTitle(TmdAssignDialogTitle value);

    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Name</em>' attribute.
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getName
     * <em>Name</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Name</em>' attribute.
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Default Category</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Default Category</em>' attribute.
     * @generated
     */
    Category getDefaultCategory();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getDefaultCategory
     * <em>Default Category</em>}' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Default Category</em>' attribute.
     * @generated
     */
    void setDefaultCategory(Category value);

    /**
     * Returns the value of the '<em><b>Sort Priority</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    int getSortPriority();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getSortPriority
     * <em>Sort Priority</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    void setSortPriority(int value);

} // TmdAbstractAssignDialogTypeMainSelector
