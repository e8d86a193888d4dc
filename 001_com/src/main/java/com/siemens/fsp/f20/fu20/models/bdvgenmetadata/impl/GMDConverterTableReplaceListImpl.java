/*
 * Implements a replace-list object that holds at most one ConverterRoot through a containment
 * reference, so this object becomes that root's container. The public setter keeps both sides
 * consistent. It detaches the old root, attaches the new one, then stores the field through
 * basicSetConverterroot. All notifications are gathered into one chain that is dispatched at the
 * end. eInverseRemove is the path taken when the root is moved away from its own side.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GMDConverterTableReplaceList</b></em>'. <!-- end-user-doc -->
 */
public class GMDConverterTableReplaceListImpl extends MinimalEObjectImpl.Container implements GMDConverterTableReplaceList
{
    /**
     * The contained root; null means none. Change it only through the setters below, so that the
     * root's container link stays in step.
     */
    protected ConverterRoot converterroot;

    /**
     * Instances are created by the package factory.
     */
    protected GMDConverterTableReplaceListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_CONVERTER_TABLE_REPLACE_LIST;
    }

    @Override
    public ConverterRoot getConverterroot()
    {
        return converterroot;
    }

    /**
     * The low-level half of the set: swaps the field and adds a SET notification to msgs, or makes
     * it the chain when msgs is null. It neither touches the root's container link nor dispatches;
     * callers handle both.
     */
    public NotificationChain basicSetConverterroot(ConverterRoot newConverterroot, NotificationChain msgs)
    {
        ConverterRoot oldConverterroot = converterroot;
        converterroot = newConverterroot;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT, oldConverterroot, newConverterroot);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setConverterroot(ConverterRoot newConverterroot)
    {
        // Reference identity is compared, so passing the current root skips all container work.
        if (newConverterroot != converterroot)
        {
            NotificationChain msgs = null;
            if (converterroot != null)
            {
                // Detach the old root first so it no longer names this object as its container;
                // the negative id built from EOPPOSITE_FEATURE_BASE marks a containment with no
                // opposite feature.
                msgs = ((InternalEObject) converterroot).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT, null, msgs);
            }
            if (newConverterroot != null)
            {
                // Attaching makes this object the new root's container, which takes the root out
                // of any container it had before.
                msgs = ((InternalEObject) newConverterroot).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT, null, msgs);
            }
            msgs = basicSetConverterroot(newConverterroot, msgs);
            if (msgs != null)
            {
                // The notifications gathered above, from both roots and from this object, go out
                // together once the state is consistent.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // The same root was passed again: nothing changes, but listeners still get a SET whose
            // old and new values are equal.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT, newConverterroot, newConverterroot));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT:
                // The root is leaving from its own side, so only the field is cleared; its
                // container link is handled by the caller.
                return basicSetConverterroot(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT:
                return getConverterroot();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT:
                setConverterroot((ConverterRoot) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT:
                // Unset goes through the full setter, so the current root is detached and no
                // longer has this object as its container.
                setConverterroot((ConverterRoot) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT:
                return converterroot != null;
        }
        return super.eIsSet(featureID);
    }
}
