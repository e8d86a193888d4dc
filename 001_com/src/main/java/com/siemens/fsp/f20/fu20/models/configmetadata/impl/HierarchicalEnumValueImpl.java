/*
 * Represents an enum value that sits in a tree: each value has at most one parent and holds its
 * children in a containment list. Parent and children are the two ends of one bidirectional
 * containment, so a change to either end also updates the other. Setting the parent removes the
 * value from its old container, adds it to the new parent's children and then sets its own
 * container pointer, with all notifications sent together at the end. The reflective eGet, eSet,
 * eUnset and eIsSet methods send the two feature IDs to these accessors and pass every other ID to
 * EnumValueImpl. The tree queries walk up the parent chain or down the children lists.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.impl;

import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.HierarchicalEnumValue;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Hierarchical Enum Value</b></em>': an enum
 * value in a tree. The children are contained in their parent; parent (feature 4) and children (feature 5) are
 * opposites. <!-- end-user-doc -->
 */
public class HierarchicalEnumValueImpl extends EnumValueImpl implements HierarchicalEnumValue
{
    /**
     * Feature ID of the parent end; getParent compares the stored container feature ID against it,
     * so it must be the ID that basicSetParent passes to eBasicSetContainer.
     */
    private static final int PARENT = 4;

    /**
     * Feature ID of the children list; it is passed as the inverse feature when this value is
     * added to or removed from a parent.
     */
    private static final int CHILDREN = 5;

    /**
     * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
     */
    protected EList<HierarchicalEnumValue> children;

    protected HierarchicalEnumValueImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ConfigMetadataPackage.Literals.HIERARCHICAL_ENUM_VALUE;
    }

    @Override
    public HierarchicalEnumValue getParent()
    {
        // The container counts as the parent only if it holds this value through the children
        // feature; a value held by any other containment feature reports null here.
        return eContainerFeatureID() == PARENT ? (HierarchicalEnumValue) eInternalContainer() : null;
    }

    public NotificationChain basicSetParent(HierarchicalEnumValue newParent, NotificationChain msgs)
    {
        // Sets only this side's container pointer and queues the notification; the parent's
        // children list is not touched, so the caller must update that end itself.
        return eBasicSetContainer((InternalEObject) newParent, PARENT, msgs);
    }

    @Override
    public void setParent(HierarchicalEnumValue newParent)
    {
        // A real change happens when the container object differs, or when it is the same object
        // but holds this value through another feature. Otherwise only a SET notification with
        // equal old and new values is sent; setting the current parent again gives such a
        // notification.
        if (newParent != eInternalContainer() || (eContainerFeatureID() != PARENT && newParent != null))
        {
            // isAncestor is true when this value is newParent itself or one of its containers, so
            // the check refuses a cycle such as making a value a child of its own grandchild; a
            // null parent passes.
            if (EcoreUtil.isAncestor(this, newParent))
            {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            // A value has only one container, so it is detached first and the old parent's list no
            // longer lists it.
            if (eInternalContainer() != null)
            {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newParent != null)
            {
                // The parent's eInverseAdd puts this value into its children list through
                // basicAdd, which does not call back into setParent.
                msgs = ((InternalEObject) newParent).eInverseAdd(this, CHILDREN, HierarchicalEnumValue.class, msgs);
            }
            msgs = basicSetParent(newParent, msgs);
            // The notifications of all steps are collected in one chain and dispatched only once
            // both ends are consistent.
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, PARENT, newParent, newParent));
        }
    }

    @Override
    public EList<HierarchicalEnumValue> getChildren()
    {
        if (children == null)
        {
            // Created on first use. The list's inverse feature is PARENT, so adding a child
            // through it also sets that child's parent and takes the child out of any earlier
            // container.
            children = new EObjectContainmentWithInverseEList<HierarchicalEnumValue>(HierarchicalEnumValue.class, this,
                CHILDREN, PARENT);
        }
        return children;
    }

    /**
     * @return the children, their children and so on, depth first
     */
    @Override
    public EList<HierarchicalEnumValue> getAllDescendants()
    {
        // Each child is added before its own descendants, so for children A (with child A1) and B
        // the result is A, A1, B. A new list is built on each call, and a leaf gives an empty
        // list.
        EList<HierarchicalEnumValue> result = new BasicEList<HierarchicalEnumValue>();
        for (HierarchicalEnumValue child : getChildren())
        {
            result.add(child);
            result.addAll(child.getAllDescendants());
        }
        return result;
    }

    /**
     * @return <code>true</code> if the given value is the parent of this value or of one of its ancestors
     */
    @Override
    public boolean isDescendantOf(HierarchicalEnumValue ancestor)
    {
        // The walk starts at the parent, so a value is never its own descendant. The comparison is
        // by identity, and a null ancestor gives false because the loop stops at null before
        // comparing.
        for (HierarchicalEnumValue parent = getParent(); parent != null; parent = parent.getParent())
        {
            if (parent == ancestor)
            {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        // Called by the other end of the bidirectional reference while it changes, so only this
        // side's state is updated here.
        switch (featureID)
        {
            case PARENT:
                // An incoming parent first takes the value out of its current container, because a
                // value can have only one.
                if (eInternalContainer() != null)
                {
                    msgs = eBasicRemoveFromContainer(msgs);
                }
                return basicSetParent((HierarchicalEnumValue) otherEnd, msgs);
            case CHILDREN:
                // basicAdd inserts without the inverse callback, which keeps the two ends from
                // calling each other without end.
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getChildren()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case PARENT:
                // Clears only the container pointer; the parent takes this value out of its own
                // list.
                return basicSetParent(null, msgs);
            case CHILDREN:
                return ((InternalEList<?>) getChildren()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
    {
        // When leaving a parent, the parent must also drop this value from its children list.
        // Other container features are handled by the superclass.
        if (eContainerFeatureID() == PARENT)
        {
            return eInternalContainer().eInverseRemove(this, CHILDREN, HierarchicalEnumValue.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case PARENT:
                // The resolve and coreType flags make no difference for these two features.
                return getParent();
            case CHILDREN:
                return getChildren();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case PARENT:
                setParent((HierarchicalEnumValue) newValue);
                return;
            case CHILDREN:
                // Replaces the whole list: clear detaches the old children and addAll attaches the
                // new ones. newValue must be a collection of hierarchical enum values, or the cast
                // fails.
                getChildren().clear();
                getChildren().addAll((Collection<? extends HierarchicalEnumValue>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case PARENT:
                // Unsetting the parent takes the value out of its tree and notifies the old
                // parent's list.
                setParent(null);
                return;
            case CHILDREN:
                getChildren().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case PARENT:
                return getParent() != null;
            case CHILDREN:
                // A list never created and an empty list both count as unset, so the list is not
                // created just to test it.
                return children != null && !children.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
