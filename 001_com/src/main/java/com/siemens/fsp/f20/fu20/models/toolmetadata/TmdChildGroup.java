package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model
 * @generated
 */
public interface TmdChildGroup extends TmdFeature {
    /**
     * Returns the value of the '<em><b>Display Mode</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Display Mode</em>' attribute.
     * @generated
     */
    ChildGroupDisplayMode getDisplayMode();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup#getDisplayMode
     * <em>Display Mode</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Display Mode</em>' attribute.
     * @generated
     */
    void setDisplayMode(ChildGroupDisplayMode value);

    /**
     * Returns the value of the '<em><b>Sort Priority</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    int getSortPriority();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup#getSortPriority
     * <em>Sort Priority</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Sort Priority</em>' attribute.
     * @generated
     */
    void setSortPriority(int value);

    /**
     * Returns the value of the '<em><b>Show As Virtual Node</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Show As Virtual Node</em>' attribute.
     * @generated
     */
    boolean isShowAsVirtualNode();

} // TmdChildGroup
