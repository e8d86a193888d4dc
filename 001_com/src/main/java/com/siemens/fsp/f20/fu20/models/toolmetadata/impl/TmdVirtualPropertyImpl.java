/*
 * Property model object that adds one optional expression string to what its superclass holds. The
 * expression is readable and writable through typed accessors and through EMF's reflective
 * feature-ID methods. Reflective set and unset both go through setExpression, so listeners get a
 * SET notification with old and new values. Feature IDs other than the expression are passed to
 * the superclass.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdVirtualProperty</b></em>'. <!-- end-user-doc -->
 */
public class TmdVirtualPropertyImpl extends TmdPropertyImpl implements TmdVirtualProperty
{
    protected static final String EXPRESSION_EDEFAULT = null;

    /**
     * Starts at the null default, so a new property has no expression and eIsSet reports the
     * feature as unset.
     */
    protected String expression = EXPRESSION_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdVirtualPropertyImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_VIRTUAL_PROPERTY;
    }

    @Override
    public String getExpression()
    {
        return expression;
    }

    @Override
    public void setExpression(String newExpression)
    {
        // The old value is kept before assignment so the notification carries both; it is sent
        // only when eNotificationRequired reports listeners.
        String oldExpression = expression;
        expression = newExpression;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_VIRTUAL_PROPERTY__EXPRESSION, oldExpression, expression));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_VIRTUAL_PROPERTY__EXPRESSION:
                return getExpression();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_VIRTUAL_PROPERTY__EXPRESSION:
                setExpression((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_VIRTUAL_PROPERTY__EXPRESSION:
                // Unset uses the setter, so resetting to null is notified like any other change.
                setExpression(EXPRESSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_VIRTUAL_PROPERTY__EXPRESSION:
                // With a null default the first branch is taken, so the feature is set exactly
                // when expression is non-null.
                return EXPRESSION_EDEFAULT == null ? expression != null : !EXPRESSION_EDEFAULT.equals(expression);
        }
        return super.eIsSet(featureID);
    }
}
