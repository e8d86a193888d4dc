/*
 * Holds two independent String attributes, a comment and a name, on an object that can itself be
 * contained. Each attribute has a plain getter and a setter that notifies listening adapters. The
 * reflective eGet, eSet, eUnset and eIsSet switch on the feature ID and route the two IDs to those
 * accessors, passing any other ID to the superclass. The two fields share no state, so they can be
 * set in any order.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdElementType</b></em>'. <!-- end-user-doc -->
 */
public class GmdElementTypeImpl extends MinimalEObjectImpl.Container implements GmdElementType
{
    /**
     * Null default for the comment. Unsetting stores null, and eIsSet reduces to a null check.
     */
    protected static final String COMMENT_EDEFAULT = null;

    protected String comment = COMMENT_EDEFAULT;

    /**
     * Null default for the name, handled the same way as the comment.
     */
    protected static final String NAME_EDEFAULT = null;

    protected String name = NAME_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdElementTypeImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ELEMENT_TYPE;
    }

    @Override
    public String getComment()
    {
        return comment;
    }

    @Override
    public void setComment(String newComment)
    {
        String oldComment = comment;
        // Null is stored as given, so after setComment(null) the comment reads as unset.
        comment = newComment;
        if (eNotificationRequired())
        {
            // Notifies only when adapters are listening, with the old and new comment under the
            // comment feature ID.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ELEMENT_TYPE__COMMENT, oldComment, comment));
        }
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String newName)
    {
        String oldName = name;
        // Null is stored as given. Listeners get the old and new name under the name feature ID.
        name = newName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ELEMENT_TYPE__NAME, oldName, name));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__COMMENT:
                // Each case delegates to the typed getter. Feature IDs not listed here fall
                // through to the superclass.
                return getComment();
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__COMMENT:
                // Both cases cast without a check, so a value of another type throws
                // ClassCastException.
                setComment((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__NAME:
                setName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__COMMENT:
                // Unsetting goes through the setters, so listeners get a SET notification back to
                // null.
                setComment(COMMENT_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__NAME:
                setName(NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__COMMENT:
                // With null defaults these become comment != null and name != null, so an empty
                // string counts as set.
                return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
            case BdvgenmetadataPackage.GMD_ELEMENT_TYPE__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }
}
