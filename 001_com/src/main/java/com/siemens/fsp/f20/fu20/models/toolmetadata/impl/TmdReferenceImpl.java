/*
 * Extends TmdFeatureImpl with an element type string and an automatic flag, whose defaults are
 * null and false. Each setter stores the new value and then sends a SET notification with the old
 * and new values, but only when adapters are listening. The reflective eGet, eSet, eUnset and
 * eIsSet map this class's two feature IDs onto those accessors and defaults and pass every other
 * ID to TmdFeatureImpl.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Reference</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdReferenceImpl#getElementType <em>Element Type</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdReferenceImpl#isAutomatic <em>Automatic</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public class TmdReferenceImpl
    extends TmdFeatureImpl
    implements TmdReference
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
     * The default value of the '{@link #isAutomatic() <em>Automatic</em>}' attribute.
     * 
     * @see #isAutomatic()
     */
    protected static final boolean AUTOMATIC_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isAutomatic() <em>Automatic</em>}' attribute.
     * 
     * @see #isAutomatic()
     */
    protected boolean automatic = AUTOMATIC_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can build a reference; it starts with a null
     * element type and automatic false.
     */
    protected TmdReferenceImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        return ToolmetadataPackage.Literals.TMD_REFERENCE;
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
        // The notification is skipped when nothing listens and is sent even if the type did not
        // change.
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_REFERENCE__ELEMENT_TYPE,
                                                          oldElementType, this.elementType));
        }
    }

    @Override
    public boolean isAutomatic()
    {
        return this.automatic;
    }

    @Override
    public void setAutomatic( boolean newAutomatic )
    {
        final boolean oldAutomatic = this.automatic;
        // The flag is stored before notifying, so a listener reading isAutomatic during the
        // notification already sees the new value.
        this.automatic= newAutomatic;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_REFERENCE__AUTOMATIC, oldAutomatic,
                                                          this.automatic));
        }
    }

    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_REFERENCE__ELEMENT_TYPE:
                   return this.getElementType();
               case ToolmetadataPackage.TMD_REFERENCE__AUTOMATIC:
                   // Returned as the shared Boolean constants, so reflective callers always get
                   // TRUE or FALSE.
                   return this.isAutomatic() ? Boolean.TRUE : Boolean.FALSE;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_REFERENCE__ELEMENT_TYPE:
                   this.setElementType((String) newValue);
                   return;
               case ToolmetadataPackage.TMD_REFERENCE__AUTOMATIC:
                   // The cast unboxes newValue, so passing null throws NullPointerException rather
                   // than resetting the flag.
                   this.setAutomatic((Boolean) newValue);
                   return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_REFERENCE__ELEMENT_TYPE:
                   this.setElementType(ELEMENT_TYPE_EDEFAULT);
                   return;
               case ToolmetadataPackage.TMD_REFERENCE__AUTOMATIC:
                   // Unsetting sets the flag back to false, which eIsSet then reports as not set.
                   this.setAutomatic(AUTOMATIC_EDEFAULT);
                   return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet( final int featureID )
    {
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_REFERENCE__ELEMENT_TYPE:
                   // With a null default, any non-null element type counts as set.
                   return ELEMENT_TYPE_EDEFAULT == null ? this.elementType != null
                       : !ELEMENT_TYPE_EDEFAULT.equals(this.elementType);
               case ToolmetadataPackage.TMD_REFERENCE__AUTOMATIC:
                   // Set only when true, since false is the default.
                   return this.automatic != AUTOMATIC_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        if (this.eIsProxy())
            return super.toString();

        // With element type Part and automatic true this appends " (elementType: Part, automatic:
        // true)" to the superclass text; a proxy skips this and prints only the superclass form.
        final StringBuffer result= new StringBuffer(super.toString());
        result.append(" (elementType: "); //$NON-NLS-1$
        result.append(this.elementType);
        result.append(", automatic: "); //$NON-NLS-1$
        result.append(this.automatic);
        result.append(')');
        return result.toString();
    }

}
