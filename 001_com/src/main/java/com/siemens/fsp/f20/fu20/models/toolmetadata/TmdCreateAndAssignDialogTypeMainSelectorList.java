package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdCreateAndAssignDialogTypeMainSelectorList extends TmdElement {
    /**
     * Returns the value of the '<em><b>Tmd Create And Assign Dialog Type Main Group Selector</b></em>' containment
     * reference list. The list contents are of type
     * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Tmd Create And Assign Dialog Type Main Group Selector</em>' containment reference
     *         list.
     * @generated
     */
    EList<TmdCreateAndAssignDialogTypeMainGroupSelector> getTmdCreateAndAssignDialogTypeMainGroupSelector();

} // TmdCreateAndAssignDialogTypeMainSelectorList
