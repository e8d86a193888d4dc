/*
 * Holds a task card's category, an enum-valued attribute that defaults to the Hardware literal. It
 * also holds a list of search criteria that refers to TmdProperty objects owned elsewhere. The
 * category is written only through setCategory, which eSet and eUnset reuse, so the
 * null-to-default rule and notifications also cover reflective writes. The criteria list is
 * created lazily and shared by all reflective methods, and unhandled feature IDs fall through to
 * the inherited id handling.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdTaskCard</b></em>'. <!-- end-user-doc -->
 */
public class TmdTaskCardImpl extends TmdElementImpl implements TmdTaskCard
{
    /**
     * Resolved once by literal name when the class loads.
     */
    protected static final Category CATEGORY_EDEFAULT = Category.get("Hardware");

    protected Category category = CATEGORY_EDEFAULT;

    protected EList<TmdProperty> searchCriteria;

    /**
     * Instances are created by the package factory.
     */
    protected TmdTaskCardImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_TASK_CARD;
    }

    @Override
    public Category getCategory()
    {
        return category;
    }

    @Override
    public void setCategory(Category newCategory)
    {
        Category oldCategory = category;
        // Null becomes the default, so setCategory(null) on a card with another category changes
        // it back to Hardware and notifies with that value.
        category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_TASK_CARD__CATEGORY, oldCategory, category));
        }
    }

    @Override
    public EList<TmdProperty> getSearchCriteria()
    {
        if (searchCriteria == null)
        {
            // A resolving list holds plain references, so adding a property does not change its
            // container. Proxies in the list are resolved when elements are read.
            searchCriteria = new EObjectResolvingEList<TmdProperty>(TmdProperty.class, this, ToolmetadataPackage.TMD_TASK_CARD__SEARCH_CRITERIA);
        }
        return searchCriteria;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD__CATEGORY:
                return getCategory();
            case ToolmetadataPackage.TMD_TASK_CARD__SEARCH_CRITERIA:
                return getSearchCriteria();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD__CATEGORY:
                setCategory((Category) newValue);
                return;
            case ToolmetadataPackage.TMD_TASK_CARD__SEARCH_CRITERIA:
                // Replaces the referenced properties wholesale; the objects dropped by clear stay
                // where they are and only the references are removed.
                getSearchCriteria().clear();
                getSearchCriteria().addAll((Collection<? extends TmdProperty>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD__CATEGORY:
                // Resetting through the setter sends a notification like any other change.
                setCategory(CATEGORY_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_TASK_CARD__SEARCH_CRITERIA:
                getSearchCriteria().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TASK_CARD__CATEGORY:
                // A category equal to the Hardware default counts as unset, even when it was set
                // explicitly.
                return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
            case ToolmetadataPackage.TMD_TASK_CARD__SEARCH_CRITERIA:
                // Unset covers both a list that was never created and one that is empty.
                return searchCriteria != null && !searchCriteria.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
