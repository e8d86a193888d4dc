/*
 * Model object for the assign dialog that holds two settable references: one to a list of main
 * selectors and one to a list of predefined selectors, each selector carrying a name.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>GmdAssignDialogModificationRules</b></em>'. <!-- end-user-doc -->
 *
 * @model
 */
public interface GmdAssignDialogModificationRules extends EObject
{
    GmdAssignDialogMainSelectorList getGmdAssignDialogMainSelectorList();

    void setGmdAssignDialogMainSelectorList(GmdAssignDialogMainSelectorList value);

    GmdAssignDialogPredefinedSelectorList getGmdAssignDialogPredefinedSelectorList();

    void setGmdAssignDialogPredefinedSelectorList(GmdAssignDialogPredefinedSelectorList value);
}
