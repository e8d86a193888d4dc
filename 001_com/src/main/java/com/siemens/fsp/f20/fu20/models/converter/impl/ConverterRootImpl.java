package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>ConverterRoot</b></em>'. <!-- end-user-doc -->
 */
public class ConverterRootImpl extends MinimalEObjectImpl.Container implements ConverterRoot
{
    protected EList<FeatureConverterProperties> features;

    protected EList<ElementTypeConverterProperties> elementTypes;

    protected static final boolean DIRTY_EDEFAULT = false;

    protected boolean dirty = DIRTY_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected ConverterRootImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConverterPackage.Literals.CONVERTER_ROOT;
    }

    @Override
    public EList<FeatureConverterProperties> getFeatures()
    {
        if (features == null)
        {
            features = new EObjectContainmentEList<FeatureConverterProperties>(FeatureConverterProperties.class, this, 0);
        }
        return features;
    }

    @Override
    public EList<ElementTypeConverterProperties> getElementTypes()
    {
        if (elementTypes == null)
        {
            elementTypes = new EObjectContainmentEList<ElementTypeConverterProperties>(ElementTypeConverterProperties.class, this, 1);
        }
        return elementTypes;
    }

    @Override
    public boolean isDirty()
    {
        return dirty;
    }

    @Override
    public void setDirty(boolean newDirty)
    {
        boolean oldDirty = dirty;
        dirty = newDirty;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDirty, dirty));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 0:
                return ((InternalEList<?>) getFeatures()).basicRemove(otherEnd, msgs);
            case 1:
                return ((InternalEList<?>) getElementTypes()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getFeatures();
            case 1:
                return getElementTypes();
            case 2:
                return isDirty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                getFeatures().clear();
                getFeatures().addAll((Collection<? extends FeatureConverterProperties>) newValue);
                return;
            case 1:
                getElementTypes().clear();
                getElementTypes().addAll((Collection<? extends ElementTypeConverterProperties>) newValue);
                return;
            case 2:
                setDirty((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 0:
                getFeatures().clear();
                return;
            case 1:
                getElementTypes().clear();
                return;
            case 2:
                setDirty(DIRTY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 0:
                return features != null && !features.isEmpty();
            case 1:
                return elementTypes != null && !elementTypes.isEmpty();
            case 2:
                return dirty != DIRTY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
