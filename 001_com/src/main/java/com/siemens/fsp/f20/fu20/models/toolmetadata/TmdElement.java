package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * @model
 * @generated
 */
public interface TmdElement extends EObject {
    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Id</em>' attribute.
     * @generated
     */
    int getId();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement#getId <em>Id</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Id</em>' attribute.
     * @generated
     */
    void setId(int value);

} // TmdElement
