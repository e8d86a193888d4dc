/*
 * Holds the root of a converter model as an EMF object: two containment lists, one of feature
 * converter properties and one of element type converter properties, plus a boolean dirty flag.
 * The typed getters create each list on their first call. The reflective eGet, eSet, eUnset and
 * eIsSet methods route a ConverterPackage feature ID to those same getters and setters and pass
 * any other ID to the superclass. Because both lists are containment lists, adding an object to
 * one makes this root its container. eInverseRemove lets EMF take a child out of the right list
 * when it leaves this root.
 */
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
    /**
     * Stays null until getFeatures is first called; eIsSet treats null the same as an empty list.
     */
    protected EList<FeatureConverterProperties> features;

    protected EList<ElementTypeConverterProperties> elementTypes;

    /**
     * Default for dirty: eUnset resets the flag to it, and eIsSet reports the flag as set only
     * when it differs, so true counts as set and false does not.
     */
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
            // The list is bound to this object and the features ID, so each added element gets
            // this root as its container and leaves any earlier container.
            features = new EObjectContainmentEList<FeatureConverterProperties>(FeatureConverterProperties.class, this, ConverterPackage.CONVERTER_ROOT__FEATURES);
        }
        return features;
    }

    @Override
    public EList<ElementTypeConverterProperties> getElementTypes()
    {
        if (elementTypes == null)
        {
            elementTypes = new EObjectContainmentEList<ElementTypeConverterProperties>(ElementTypeConverterProperties.class, this, ConverterPackage.CONVERTER_ROOT__ELEMENT_TYPES);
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
        // A notification is built only when some adapter is listening, and it is sent even when
        // the old and new values are equal.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ConverterPackage.CONVERTER_ROOT__DIRTY, oldDirty, dirty));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // EMF calls this when a contained child is moved elsewhere or removed. basicRemove drops
        // the child from the list that matches featureID without calling back into the child, and
        // any notifications are collected in msgs.
        switch (featureID)
        {
            case ConverterPackage.CONVERTER_ROOT__FEATURES:
                return ((InternalEList<?>) getFeatures()).basicRemove(otherEnd, msgs);
            case ConverterPackage.CONVERTER_ROOT__ELEMENT_TYPES:
                return ((InternalEList<?>) getElementTypes()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        // The primitive dirty flag comes back boxed as a Boolean; resolve and coreType matter only
        // for IDs the superclass handles.
        switch (featureID)
        {
            case ConverterPackage.CONVERTER_ROOT__FEATURES:
                return getFeatures();
            case ConverterPackage.CONVERTER_ROOT__ELEMENT_TYPES:
                return getElementTypes();
            case ConverterPackage.CONVERTER_ROOT__DIRTY:
                return isDirty();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        // A list ID replaces the list's whole content: clear, then addAll, so the list ends up
        // holding exactly the given collection's elements in order. newValue must be a Collection
        // for the list IDs and a non-null Boolean for dirty, or the cast or the unboxing throws.
        switch (featureID)
        {
            case ConverterPackage.CONVERTER_ROOT__FEATURES:
                getFeatures().clear();
                getFeatures().addAll((Collection<? extends FeatureConverterProperties>) newValue);
                return;
            case ConverterPackage.CONVERTER_ROOT__ELEMENT_TYPES:
                getElementTypes().clear();
                getElementTypes().addAll((Collection<? extends ElementTypeConverterProperties>) newValue);
                return;
            case ConverterPackage.CONVERTER_ROOT__DIRTY:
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
            // Unsetting a list empties it but keeps the list object, so later getter calls return
            // the same instance.
            case ConverterPackage.CONVERTER_ROOT__FEATURES:
                getFeatures().clear();
                return;
            case ConverterPackage.CONVERTER_ROOT__ELEMENT_TYPES:
                getElementTypes().clear();
                return;
            case ConverterPackage.CONVERTER_ROOT__DIRTY:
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
            // A list counts as set only when it exists and holds at least one element.
            case ConverterPackage.CONVERTER_ROOT__FEATURES:
                return features != null && !features.isEmpty();
            case ConverterPackage.CONVERTER_ROOT__ELEMENT_TYPES:
                return elementTypes != null && !elementTypes.isEmpty();
            case ConverterPackage.CONVERTER_ROOT__DIRTY:
                return dirty != DIRTY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }
}
