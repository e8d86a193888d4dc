package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdCreateAndAssignDialogTypeMainGroupSelector extends TmdAbstractAssignDialogTypeMainSelector {
    /**
     * Returns the value of the '<em><b>Element Type</b></em>' attribute. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Element Type</em>' attribute.
     * @generated
     */
    String getElementType();

    /**
     * Sets the value of the '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector#getElementType
     * <em>Element Type</em>}' attribute. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * 
     * @param value
     *            the new value of the '<em>Element Type</em>' attribute.
     * @generated
     */
    void setElementType(String value);

    /**
     * Returns the value of the '<em><b>Tmd Create And Assign Exclusion Mapping</b></em>' containment reference list. The
     * list contents are of type
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping}. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Tmd Create And Assign Exclusion Mapping</em>' containment reference list.
     * @generated
     */
    EList<TmdCreateAndAssignMapping> getTmdCreateAndAssignExclusionMapping();

} // TmdCreateAndAssignDialogTypeMainGroupSelector
