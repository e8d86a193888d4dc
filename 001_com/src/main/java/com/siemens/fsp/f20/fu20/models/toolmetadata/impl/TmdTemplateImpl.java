/*
 * Model object holding one optional template ID string, readable and writable through its typed
 * accessors and through EMF's reflective feature-ID methods. Every write, including reflective set
 * and unset, goes through setTemplateId, so listeners get a SET notification carrying old and new
 * values whenever notification is required. Unset restores the null default, and the feature
 * counts as set only while it holds a non-null value.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>TmdTemplate</b></em>'. <!-- end-user-doc -->
 */
public class TmdTemplateImpl extends TmdElementImpl implements TmdTemplate
{
    protected static final String TEMPLATE_ID_EDEFAULT = null;

    protected String templateId = TEMPLATE_ID_EDEFAULT;

    /**
     * Instances are created by the package factory.
     */
    protected TmdTemplateImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_TEMPLATE;
    }

    @Override
    public String getTemplateId()
    {
        return templateId;
    }

    @Override
    public void setTemplateId(String newTemplateId)
    {
        // The old value is captured before assignment so the notification can carry both; the
        // notification is built only when eNotificationRequired reports listeners.
        String oldTemplateId = templateId;
        templateId = newTemplateId;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_TEMPLATE__TEMPLATE_ID, oldTemplateId, templateId));
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE__TEMPLATE_ID:
                return getTemplateId();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE__TEMPLATE_ID:
                setTemplateId((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE__TEMPLATE_ID:
                // Unset goes through the setter rather than assigning the field, so listeners also
                // see the change back to null.
                setTemplateId(TEMPLATE_ID_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case ToolmetadataPackage.TMD_TEMPLATE__TEMPLATE_ID:
                // With a null default the first branch is taken, so the feature is set exactly
                // when templateId is non-null.
                return TEMPLATE_ID_EDEFAULT == null ? templateId != null : !TEMPLATE_ID_EDEFAULT.equals(templateId);
        }
        return super.eIsSet(featureID);
    }
}
