package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeFilter extends TmdElement {
    /**
     * Returns the value of the '<em><b>Element Type</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Element Type</em>' attribute.
     * @generated
     */
    String getElementType();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter#getElementType
     * <em>Element Type</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Element Type</em>' attribute.
     * @generated
     */
    void setElementType(String value);

    /**
     * Returns the value of the '<em><b>Child Element Types</b></em>' attribute list. The list contents are of type
     * {@link java.lang.String}. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Child Element Types</em>' attribute list.
     * @generated
     */
    EList<String> getChildElementTypes();

} // TmdAssignDialogTypeFilter
