/*
 * Model object that owns an ordered list of task cards as a containment feature, reachable both
 * through the typed getter and through the reflective feature-ID methods (eGet, eSet, eUnset,
 * eIsSet) that EMF calls. Every reflective path except eIsSet goes through getTaskCards, so the
 * list is created lazily on first access. Because the list is a containment list, adding a card
 * makes this object its container, and eInverseRemove lets EMF take a card out of the list from
 * the other side. Feature IDs not handled here are passed to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdTaskCardList</b></em>'. <!-- end-user-doc -->
 */
public class TmdTaskCardListImpl extends TmdElementImpl implements TmdTaskCardList
{
    /**
     * Stays null until getTaskCards first runs; eIsSet reads the field directly, so asking whether
     * the feature is set never allocates the list.
     */
    protected EList<TmdTaskCard> taskCards;

    /**
     * Instances are created by the package factory.
     */
    protected TmdTaskCardListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_TASK_CARD_LIST;
    }

    @Override
    public EList<TmdTaskCard> getTaskCards()
    {
        if (taskCards == null)
        {
            // The list is told its owner and feature ID, so cards added to it get this object as
            // container and list changes are notified against this feature.
            taskCards = new EObjectContainmentEList<TmdTaskCard>(TmdTaskCard.class, this, ToolmetadataPackage.TMD_TASK_CARD_LIST__TASK_CARDS);
        }
        return taskCards;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD_LIST__TASK_CARDS:
                // EMF calls this when a contained card is detached from the other end; basicRemove
                // drops it from the list without starting the inverse update again.
                return ((InternalEList<?>) getTaskCards()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD_LIST__TASK_CARDS:
                return getTaskCards();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD_LIST__TASK_CARDS:
                // Replaces the whole list rather than merging: clear first, then add, so setting
                // [a, b] over [c] leaves exactly [a, b]; the cast assumes newValue is a collection
                // of task cards.
                getTaskCards().clear();
                getTaskCards().addAll((Collection<? extends TmdTaskCard>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD_LIST__TASK_CARDS:
                // Unset only empties the list, which is enough for eIsSet to report this feature
                // as unset.
                getTaskCards().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD_LIST__TASK_CARDS:
                // Set means non-empty: a created but empty list counts as unset, the same as one
                // never created.
                return taskCards != null && !taskCards.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
