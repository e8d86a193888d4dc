package com.siemens.fsp.f20.fu20.models.toolmetadata;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTitle extends TmdElement {
    /**
     * Returns the value of the '<em><b>Title</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Title</em>' attribute.
     * @generated
     */
    String getTitle();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle#getTitle
     * <em>Title</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Title</em>' attribute.
     * @generated
     */
    void setTitle(String value);

} // TmdAssignDialogTitle
