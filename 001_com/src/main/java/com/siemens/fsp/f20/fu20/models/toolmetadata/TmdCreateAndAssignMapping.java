package com.siemens.fsp.f20.fu20.models.toolmetadata;

import com.siemens.fsp.f20.fu20.services.tmd.bl.caa.CreateAndAssignMapping;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdCreateAndAssignMapping extends TmdElement, CreateAndAssignMapping {
    /**
     * Returns the value of the '<em><b>Source Child Element Type</b></em>' attribute. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Source Child Element Type</em>' attribute.
     * @generated
     */
    String getSourceChildElementType();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping#getSourceChildElementType
     * <em>Source Child Element Type</em>}' attribute. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Source Child Element Type</em>' attribute.
     * @generated
     */
    void setSourceChildElementType(String value);

    /**
     * Returns the value of the '<em><b>Excluded Destination Child Element Types</b></em>' attribute list. The list
     * contents are of type {@link java.lang.String}. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Excluded Destination Child Element Types</em>' attribute list.
     * @generated
     */
    EList<String> getExcludedDestinationChildElementTypes();

} // TmdCreateAndAssignMapping
