package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypeMainSelectorList extends TmdElement {
    /**
     * Returns the value of the '<em><b>Main Selectors</b></em>' containment reference list. The list contents are of
     * type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Main Selectors</em>' containment reference list.
     * @generated
     */
    EList<TmdAssignDialogTypeMainSelector> getMainSelectors();

} // TmdAssignDialogTypeMainSelectorList
