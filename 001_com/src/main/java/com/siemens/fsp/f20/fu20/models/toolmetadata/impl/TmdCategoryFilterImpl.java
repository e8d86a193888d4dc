/*
 * Holds a filter element's set of Category values and exposes it through a typed getter and EMF's
 * reflective feature protocol. The list is created lazily, and eGet, eSet and eUnset all go
 * through getCategories, so they share that one list. Feature IDs not matched here fall through to
 * the inherited handling, such as the id.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdCategoryFilter</b></em>'. <!-- end-user-doc -->
 */
public class TmdCategoryFilterImpl extends TmdElementImpl implements TmdCategoryFilter
{
    /**
     * Stays null until getCategories first runs; eIsSet reads the field directly so that checking
     * does not create the list.
     */
    protected EList<Category> categories;

    /**
     * Instances are created by the package factory.
     */
    protected TmdCategoryFilterImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_CATEGORY_FILTER;
    }

    @Override
    public EList<Category> getCategories()
    {
        if (categories == null)
        {
            // A unique data-type list refuses values already present, so each Category appears at
            // most once; changes notify against the categories feature.
            categories = new EDataTypeUniqueEList<Category>(Category.class, this, ToolmetadataPackage.TMD_CATEGORY_FILTER__CATEGORIES);
        }
        return categories;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CATEGORY_FILTER__CATEGORIES:
                return getCategories();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CATEGORY_FILTER__CATEGORIES:
                // Clear then addAll replaces the old contents with the new collection. newValue
                // must be a Collection of Category, or the cast fails after the list has already
                // been cleared.
                getCategories().clear();
                getCategories().addAll((Collection<? extends Category>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CATEGORY_FILTER__CATEGORIES:
                getCategories().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_CATEGORY_FILTER__CATEGORIES:
                // A list that was never created and an empty one both report unset.
                return categories != null && !categories.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
