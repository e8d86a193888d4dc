/*
 * Models a list element that owns an ordered collection of main selectors and inherits its other
 * features from the shared element base. The collection is built lazily by getMainSelectors as a
 * containment list with this object as container. The reflective accessors route the
 * MAIN_SELECTORS feature ID to that collection and pass any other ID to the superclass. A selector
 * moved to another container leaves through eInverseRemove.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdAssignDialogTypeMainSelectorList</b></em>'. <!-- end-user-doc -->
 */
public class TmdAssignDialogTypeMainSelectorListImpl extends TmdElementImpl implements TmdAssignDialogTypeMainSelectorList
{
    /**
     * Null until getMainSelectors is first called; code that only needs to know whether selectors
     * exist should go through eIsSet, which does not create the list.
     */
    protected EList<TmdAssignDialogTypeMainSelector> mainSelectors;

    /**
     * Instances are created by the package factory.
     */
    protected TmdAssignDialogTypeMainSelectorListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Supplies the metaclass whose feature numbering the MAIN_SELECTORS constant in the
        // switches below belongs to.
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST;
    }

    @Override
    public EList<TmdAssignDialogTypeMainSelector> getMainSelectors()
    {
        if (mainSelectors == null)
        {
            // The element type passed here is checked on insertion, and each added selector gets
            // this object as its container.
            mainSelectors = new EObjectContainmentEList<TmdAssignDialogTypeMainSelector>(TmdAssignDialogTypeMainSelector.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS);
        }
        return mainSelectors;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS:
                // Handles a contained selector being detached, such as when it is added to another
                // container. basicRemove removes it without sending the inverse call back to the
                // child.
                return ((InternalEList<?>) getMainSelectors()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS:
                return getMainSelectors();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS:
                // Reflective set replaces the contents wholesale: the current selectors are
                // removed and lose this container, then the given collection is added in its
                // iteration order.
                getMainSelectors().clear();
                getMainSelectors().addAll((Collection<? extends TmdAssignDialogTypeMainSelector>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS:
                // Clearing rather than nulling keeps the list instance that callers may already
                // hold from getMainSelectors.
                getMainSelectors().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS:
                // For example, a list holding two selectors reports true, and after eUnset it
                // reports false even though the list object still exists.
                return mainSelectors != null && !mainSelectors.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
