package com.siemens.fsp.f20.fu20.models.toolmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * @model
 * @generated
 */
public interface TmdAssignDialogTypePredefinedGroup extends TmdAbstractAssignDialogTypeMainSelector {
    /**
     * Returns the value of the '<em><b>Predefined Selectors</b></em>' containment reference list. The list contents are
     * of type {@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector}. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     * 
     * @return the value of the '<em>Predefined Selectors</em>' containment reference list.
     * @generated
     */
    EList<TmdAssignDialogTypePredefinedEntrySelector> getPredefinedSelectors();

} // TmdAssignDialogTypePredefinedGroup
