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
        category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCategory, category));
        }
    }

    @Override
    public EList<TmdProperty> getSearchCriteria()
    {
        if (searchCriteria == null)
        {
            searchCriteria = new EObjectResolvingEList<TmdProperty>(TmdProperty.class, this, 2);
        }
        return searchCriteria;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 1:
                return getCategory();
            case 2:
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
            case 1:
                setCategory((Category) newValue);
                return;
            case 2:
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
            case 1:
                setCategory(CATEGORY_EDEFAULT);
                return;
            case 2:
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
            case 1:
                return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
            case 2:
                return searchCriteria != null && !searchCriteria.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
