/*
 * Holds an ordered list of element types that this object owns, plus an integer lifecycle
 * behaviour version that defaults to 1. Both are stored as an EMF model object. The typed
 * accessors and the reflective eGet, eSet, eUnset and eIsSet switches reach the same two fields
 * through feature IDs from ToolmetadataPackage, and any other ID goes to TmdElementImpl. The list
 * is built lazily on first access. The version setter sends a SET notification with old and new
 * values whenever an adapter is listening.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element Type List</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeListImpl#getElementTypes <em>Element Types</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdElementTypeListImpl#getLifecycleBehaviorVersion <em>Lifecycle Behavior Version</em>}</li>
 * </ul>
 * </p>
 */
public class TmdElementTypeListImpl extends TmdElementImpl
    implements TmdElementTypeList
{
    /**
     * The cached value of the '{@link #getElementTypes() <em>Element Types</em>}' containment reference list.
     * @see #getElementTypes()
     */
    protected EList<TmdElementType> elementTypes;

    /**
     * The default value of the '{@link #getLifecycleBehaviorVersion() <em>Lifecycle Behavior Version</em>}' attribute.
     * @see #getLifecycleBehaviorVersion()
     */
    protected static final int LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT = 1;

    /**
     * The cached value of the '{@link #getLifecycleBehaviorVersion() <em>Lifecycle Behavior Version</em>}' attribute.
     * @see #getLifecycleBehaviorVersion()
     */
    protected int lifecycleBehaviorVersion = LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT;

    /**
     * Protected, so only subclasses and classes in this package can call it; both fields start at
     * their declared defaults, an absent list and version 1.
     */
    protected TmdElementTypeListImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // Names the meta-class the EMF runtime uses to map the reflective feature IDs below to
        // this object's features.
        return ToolmetadataPackage.Literals.TMD_ELEMENT_TYPE_LIST;
    }

    @Override
    public EList<TmdElementType> getElementTypes()
    {
        // The list is created on first call, so eIsSet tests the field for null instead of calling
        // this getter, which would allocate it. As a containment list, adding an element makes
        // this object its container, and an element already held by another container is moved out
        // of it.
        if (elementTypes == null)
        {
            elementTypes = new EObjectContainmentEList<TmdElementType>(TmdElementType.class, this, ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES);
        }
        return elementTypes;
    }

    @Override
    public int getLifecycleBehaviorVersion()
    {
        return lifecycleBehaviorVersion;
    }

    @Override
    public void setLifecycleBehaviorVersion(int newLifecycleBehaviorVersion)
    {
        // The old value is kept so the notification can carry both values, and the field is
        // written before notifying so listeners already see the new state; a notification is built
        // even if the value did not change.
        int oldLifecycleBehaviorVersion = lifecycleBehaviorVersion;
        lifecycleBehaviorVersion = newLifecycleBehaviorVersion;
        // Skips building the notification when no adapter is attached or delivery is turned off.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION, oldLifecycleBehaviorVersion, lifecycleBehaviorVersion));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // EMF calls this when a contained element is being detached from this object, for example
        // when it is added to another container.
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES:
                // basicRemove takes the element out of the list without starting another inverse
                // update, which would otherwise lead back into this method.
                return ((InternalEList<?>)getElementTypes()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES:
                return getElementTypes();
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION:
                // The int is autoboxed to Integer because the reflective API returns Object.
                return getLifecycleBehaviorVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            // Replaces rather than merges: the list is cleared, then each element of the
            // collection is added in order. newValue must be a collection of TmdElementType.
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES:
                getElementTypes().clear();
                getElementTypes().addAll((Collection<? extends TmdElementType>)newValue);
                return;
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION:
                // Unboxing means newValue must be a non-null Integer.
                setLifecycleBehaviorVersion((Integer)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES:
                getElementTypes().clear();
                return;
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION:
                // Restores the default of 1 through the setter, so listeners get a notification as
                // for any other set.
                setLifecycleBehaviorVersion(LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES:
                // Reads the field, not the getter, so checking never creates the list; a null list
                // and an empty list both count as unset.
                return elementTypes != null && !elementTypes.isEmpty();
            case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION:
                // Set only when the value differs from the default, so a version explicitly set to
                // 1 still reports false.
                return lifecycleBehaviorVersion != LIFECYCLE_BEHAVIOR_VERSION_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // An unresolved proxy prints only the base string, without the attribute suffix.
        if (eIsProxy()) return super.toString();

        // Appends only the version, for example " (lifecycleBehaviorVersion: 1)" for a new object;
        // the element type list is not printed.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (lifecycleBehaviorVersion: ");
        lResult.append(lifecycleBehaviorVersion);
        lResult.append(')');
        return lResult.toString();
    }

} //TmdElementTypeListImpl
