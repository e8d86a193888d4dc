package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypePropertyFilter extends TmdAssignDialogTypeFilter {
    /**
     * Returns the value of the '<em><b>Property</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Property</em>' attribute.
     * @generated
     */
    TmdProperty getProperty();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter#getProperty
     * <em>Property</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Property</em>' attribute.
     * @generated
     */
    void setProperty(TmdProperty value);

    /**
     * Returns the value of the '<em><b>Property Value</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Property Value</em>' attribute.
     * @generated
     */
    String getPropertyValue();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter#getPropertyValue
     * <em>Property Value</em>}' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Property Value</em>' attribute.
     * @generated
     */
    void setPropertyValue(String value);

} // TmdAssignDialogTypePropertyFilter
