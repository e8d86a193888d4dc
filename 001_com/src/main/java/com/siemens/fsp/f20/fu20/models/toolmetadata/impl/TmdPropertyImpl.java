/*
 * Extends TmdFeatureImpl with an element type string and a list of allowed string values. The
 * allowed values live in a lazily created EDataTypeUniqueEList, so they are plain strings rather
 * than object references and no string appears twice. Setting the element type notifies listeners
 * with the old and new values. The reflective methods map this class's feature IDs to the
 * accessors, put defaults back on unset and send any other ID to TmdFeatureImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Property</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdPropertyImpl#getElementType <em>Element Type</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdPropertyImpl#getAllowedValues <em>Allowed Values</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public class TmdPropertyImpl
    extends TmdFeatureImpl
    implements TmdProperty
{
    /**
     * The default value of the '{@link #getElementType() <em>Element Type</em>}' attribute.
     * 
     * @see #getElementType()
     */
    protected static final String ELEMENT_TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getElementType() <em>Element Type</em>}' attribute.
     * 
     * @see #getElementType()
     */
    protected String elementType = ELEMENT_TYPE_EDEFAULT;

    /**
     * The cached value of the '{@link #getAllowedValues() <em>Allowed Values</em>}' attribute list.
     * 
     * @see #getAllowedValues()
     */
    protected EList< String > allowedValues;

    /**
     * Protected, so only this package and subclasses can build a property; the element type starts
     * null and the allowed values list is not created yet.
     */
    protected TmdPropertyImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_PROPERTY;
    }

    @Override
    public String getElementType()
    {
        return this.elementType;
    }

    @Override
    public void setElementType( String newElementType )
    {
        final String oldElementType = this.elementType;
        this.elementType= newElementType;
        // A notification is sent only when adapters are attached, and it is sent even when the new
        // type equals the old one.
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_PROPERTY__ELEMENT_TYPE,
                                                          oldElementType, this.elementType));
        }
    }

    @Override
    public EList< String > getAllowedValues()
    {
        // The list is built on first read; eIsSet checks the field directly so that asking about
        // the feature does not create it.
        if (this.allowedValues == null)
        {
            // A unique data list: a string already present is not added again, so adding A, B and
            // A leaves [A, B].
            this.allowedValues= new EDataTypeUniqueEList< String >(String.class, this, ToolmetadataPackage.TMD_PROPERTY__ALLOWED_VALUES);
        }
        return this.allowedValues;
    }

    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY__ELEMENT_TYPE:
                   return this.getElementType();
               case ToolmetadataPackage.TMD_PROPERTY__ALLOWED_VALUES:
                   return this.getAllowedValues();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY__ELEMENT_TYPE:
                   this.setElementType((String) newValue);
                   return;
               case ToolmetadataPackage.TMD_PROPERTY__ALLOWED_VALUES:
                   // Replacing clears the list and then adds newValue, which must be a Collection;
                   // because the list is unique, duplicates in newValue are dropped, so [x, y, x]
                   // is stored as [x, y].
                   this.getAllowedValues().clear();
                   this.getAllowedValues().addAll((Collection< ? extends String >) newValue);
                   return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY__ELEMENT_TYPE:
                   this.setElementType(ELEMENT_TYPE_EDEFAULT);
                   return;
               case ToolmetadataPackage.TMD_PROPERTY__ALLOWED_VALUES:
                   // Unsetting empties the list but keeps the list object.
                   this.getAllowedValues().clear();
                   return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_PROPERTY__ELEMENT_TYPE:
                   // Because ELEMENT_TYPE_EDEFAULT is null, any non-null element type counts as
                   // set.
                   return ELEMENT_TYPE_EDEFAULT == null ? this.elementType != null
                       : !ELEMENT_TYPE_EDEFAULT.equals(this.elementType);
               case ToolmetadataPackage.TMD_PROPERTY__ALLOWED_VALUES:
                   // An empty list and a never-created list both count as not set.
                   return this.allowedValues != null
                       && !this.allowedValues.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        // With element type String and allowed values low and high this appends " (elementType:
        // String, allowedValues: [low, high])"; a list that was never read prints as null.
        final StringBuffer result= new StringBuffer(super.toString());
        result.append(" (elementType: "); //$NON-NLS-1$
        result.append(this.elementType);
        result.append(", allowedValues: "); //$NON-NLS-1$
        result.append(this.allowedValues);
        result.append(')');
        return result.toString();
    }

}
