/*
 * Stores two optional strings, a comment and a category, each with a setter that sends an EMF SET
 * notification carrying the old and new values when listeners are attached. The reflective eGet,
 * eSet, eUnset and eIsSet calls map this class's two feature IDs onto those accessors and pass any
 * other ID to the base container. Both defaults are null, so unsetting a feature stores null, and
 * eIsSet reports a feature as set whenever its string is non-null.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdTaskcard</b></em>'. <!-- end-user-doc -->
 */
public class GmdTaskcardImpl extends MinimalEObjectImpl.Container implements GmdTaskcard
{
    /**
     * Default used for the initial value, by eUnset and in eIsSet; because it is null, a new
     * object starts with the comment unset.
     */
    protected static final String COMMENT_EDEFAULT = null;

    protected String comment = COMMENT_EDEFAULT;

    /**
     * Same role as the comment default, for the category.
     */
    protected static final String CATEGORY_EDEFAULT = null;

    protected String category = CATEGORY_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected GmdTaskcardImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_TASKCARD;
    }

    @Override
    public String getComment()
    {
        return comment;
    }

    @Override
    public void setComment(String newComment)
    {
        // The old value is captured before the write so the notification can report it; no
        // equality check is made, so setting the same string again still notifies.
        String oldComment = comment;
        comment = newComment;
        // eNotificationRequired is false when no adapters are attached or delivery is off, and
        // then the notification object is not even built.
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TASKCARD__COMMENT, oldComment, comment));
        }
    }

    @Override
    public String getCategory()
    {
        return category;
    }

    @Override
    public void setCategory(String newCategory)
    {
        // Same write-then-notify order as setComment, again with no check for an unchanged value.
        String oldCategory = category;
        category = newCategory;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TASKCARD__CATEGORY, oldCategory, category));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD__COMMENT:
                return getComment();
            case BdvgenmetadataPackage.GMD_TASKCARD__CATEGORY:
                return getCategory();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD__COMMENT:
                // newValue must be a String or null; anything else makes the cast throw
                // ClassCastException.
                setComment((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TASKCARD__CATEGORY:
                setCategory((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD__COMMENT:
                // Unsetting goes through the setter, so listeners see a SET to null rather than a
                // separate unset event.
                setComment(COMMENT_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_TASKCARD__CATEGORY:
                setCategory(CATEGORY_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TASKCARD__COMMENT:
                // With a null default this reduces to comment != null; an empty string therefore
                // counts as set.
                return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
            case BdvgenmetadataPackage.GMD_TASKCARD__CATEGORY:
                return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
        }
        return super.eIsSet(featureID);
    }
}
