/*
 * Abstract base EMF object for templates. It holds a comment, a type name, an int template id, an
 * element id, a property criteria name and a multi-valued list of property criteria values. Scalar
 * features are plain fields with notifying setters; the value list is a data-type list built
 * lazily on first access. The reflective switches route each feature ID to its accessor and pass
 * unknown IDs to the container base class. Defaults differ by feature: null for most strings, 0
 * for the id and the literal "**not set**" for the criteria name, and eIsSet compares each field
 * against its own default.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdAbstractTemplate</b></em>'. <!-- end-user-doc -->
 */
public abstract class GmdAbstractTemplateImpl extends MinimalEObjectImpl.Container implements GmdAbstractTemplate
{
    protected static final String COMMENT_EDEFAULT = null;

    protected String comment = COMMENT_EDEFAULT;

    protected static final String TYPE_NAME_EDEFAULT = null;

    protected String typeName = TYPE_NAME_EDEFAULT;

    /**
     * Primitive default of 0, so a template id of 0 cannot be told apart from an unset one.
     */
    protected static final int TEMPLATE_ID_EDEFAULT = 0;

    protected int templateId = TEMPLATE_ID_EDEFAULT;

    protected static final String ELEMENT_ID_EDEFAULT = null;

    protected String elementId = ELEMENT_ID_EDEFAULT;

    /**
     * Non-null default: a fresh object returns this string from getPropertyCriteriaName, and
     * eIsSet reports false until the value changes.
     */
    protected static final String PROPERTY_CRITERIA_NAME_EDEFAULT = "**not set**";

    /**
     * Starts at the marker default, unlike the other string fields, which start null.
     */
    protected String propertyCriteriaName = PROPERTY_CRITERIA_NAME_EDEFAULT;

    /**
     * Null until getPropertyCriteriaValue first runs.
     */
    protected EList<String> propertyCriteriaValue;

    /**
     * Instances are created by the package factory.
     */
    protected GmdAbstractTemplateImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_ABSTRACT_TEMPLATE;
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
        comment = newComment;
        if (eNotificationRequired())
        {
            // The old and new values both go into the event; there is no equality check.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__COMMENT, oldComment, comment));
        }
    }

    @Override
    public String getTypeName()
    {
        return typeName;
    }

    @Override
    public void setTypeName(String newTypeName)
    {
        String oldTypeName = typeName;
        typeName = newTypeName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TYPE_NAME, oldTypeName, typeName));
        }
    }

    @Override
    public int getTemplateId()
    {
        return templateId;
    }

    @Override
    public void setTemplateId(int newTemplateId)
    {
        // Captured as an int so the notification carries primitive old and new values.
        int oldTemplateId = templateId;
        templateId = newTemplateId;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID, oldTemplateId, templateId));
        }
    }

    @Override
    public String getElementId()
    {
        return elementId;
    }

    @Override
    public void setElementId(String newElementId)
    {
        String oldElementId = elementId;
        elementId = newElementId;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__ELEMENT_ID, oldElementId, elementId));
        }
    }

    @Override
    public String getPropertyCriteriaName()
    {
        return propertyCriteriaName;
    }

    @Override
    public void setPropertyCriteriaName(String newPropertyCriteriaName)
    {
        String oldPropertyCriteriaName = propertyCriteriaName;
        // A null value is stored as is. Because the default is the marker string, null makes
        // eIsSet report true.
        propertyCriteriaName = newPropertyCriteriaName;
        if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME, oldPropertyCriteriaName, propertyCriteriaName));
        }
    }

    @Override
    public EList<String> getPropertyCriteriaValue()
    {
        // Lazy creation; read the list through this getter, since the field may still be null.
        if (propertyCriteriaValue == null)
        {
            // A data-type list of plain strings with no containment; each change notifies under
            // this feature ID.
            propertyCriteriaValue = new EDataTypeEList<String>(String.class, this, BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE);
        }
        return propertyCriteriaValue;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__COMMENT:
                return getComment();
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TYPE_NAME:
                return getTypeName();
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID:
                // The int is autoboxed to Integer for the reflective result.
                return getTemplateId();
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__ELEMENT_ID:
                return getElementId();
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME:
                return getPropertyCriteriaName();
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE:
                return getPropertyCriteriaValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__COMMENT:
                setComment((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TYPE_NAME:
                setTypeName((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID:
                // Unboxes the argument: a null value throws NullPointerException and a non-Integer
                // throws ClassCastException.
                setTemplateId((Integer) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__ELEMENT_ID:
                setElementId((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME:
                setPropertyCriteriaName((String) newValue);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE:
                // Replace semantics: clear, then add all. Duplicates in newValue are kept as
                // given, and clear and addAll each raise their own notification.
                getPropertyCriteriaValue().clear();
                getPropertyCriteriaValue().addAll((Collection<? extends String>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__COMMENT:
                setComment(COMMENT_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TYPE_NAME:
                setTypeName(TYPE_NAME_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID:
                setTemplateId(TEMPLATE_ID_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__ELEMENT_ID:
                setElementId(ELEMENT_ID_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME:
                // Restores the marker string, not null.
                setPropertyCriteriaName(PROPERTY_CRITERIA_NAME_EDEFAULT);
                return;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE:
                // Empties the list; the list object itself stays.
                getPropertyCriteriaValue().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__COMMENT:
                return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TYPE_NAME:
                return TYPE_NAME_EDEFAULT == null ? typeName != null : !TYPE_NAME_EDEFAULT.equals(typeName);
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID:
                // Example: a templateId of 7 is set, 0 is not.
                return templateId != TEMPLATE_ID_EDEFAULT;
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__ELEMENT_ID:
                return ELEMENT_ID_EDEFAULT == null ? elementId != null : !ELEMENT_ID_EDEFAULT.equals(elementId);
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME:
                // Because the default is non-null, the test is effectively not-equal to "**not
                // set**". "status" gives true, "**not set**" gives false, and null gives true.
                return PROPERTY_CRITERIA_NAME_EDEFAULT == null ? propertyCriteriaName != null : !PROPERTY_CRITERIA_NAME_EDEFAULT.equals(propertyCriteriaName);
            case BdvgenmetadataPackage.GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE:
                // Uses the field directly so the query does not allocate the list; an empty list
                // counts as unset.
                return propertyCriteriaValue != null && !propertyCriteriaValue.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
