package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdAssignDialogMainSelectorList</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdAssignDialogMainSelectorList extends GmdList
{
    /**
     * The returned list is live: adding to it changes the model.
     */
    EList<GmdAssignDialogMainSelector> getGmdassigndialogmainselector();
}
