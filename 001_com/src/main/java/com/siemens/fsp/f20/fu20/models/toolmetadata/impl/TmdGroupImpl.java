/*
 * Holds a group as an EMF model object: a list of referenced properties, a name, two visibility
 * flags and an integer sort priority. The features list is created on first access. Each setter
 * stores the new value first and then sends a SET notification with the old and new values, but
 * only when some adapter is listening. The reflective eGet, eSet, eUnset and eIsSet methods map a
 * feature ID from ToolmetadataPackage onto these same accessors and pass any other ID to
 * TmdElementImpl. eUnset puts each attribute back to its declared default, and eIsSet counts a
 * feature as set only when it differs from that default or, for the list, holds at least one
 * entry.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdGroupImpl#getFeatures <em>Features</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdGroupImpl#getName <em>Name</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdGroupImpl#isNameVisible <em>Name Visible</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdGroupImpl#isFrameVisible <em>Frame Visible</em>}
 * </li>
 * <li>
 * {@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdGroupImpl#getSortPriority <em>Sort Priority</em>}
 * </li>
 * </ul>
 * </p>
 * 
 */
public class TmdGroupImpl
    extends TmdElementImpl
    implements TmdGroup
{
    /**
     * The cached value of the '{@link #getFeatures() <em>Features</em>}' reference list.
     * 
     * @see #getFeatures()
     */
    protected EList< TmdProperty > features;

    /**
     * The default value of the '{@link #getName() <em>Name</em>}' attribute.
     * 
     * @see #getName()
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
     * 
     * @see #getName()
     */
    protected String name = NAME_EDEFAULT;

    /**
     * The default value of the '{@link #isNameVisible() <em>Name Visible</em>}' attribute.
     * 
     * @see #isNameVisible()
     */
    protected static final boolean NAME_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isNameVisible() <em>Name Visible</em>}' attribute.
     * 
     * @see #isNameVisible()
     */
    protected boolean nameVisible = NAME_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #isFrameVisible() <em>Frame Visible</em>}' attribute.
     * 
     * @see #isFrameVisible()
     */
    protected static final boolean FRAME_VISIBLE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isFrameVisible() <em>Frame Visible</em>}' attribute.
     * 
     * @see #isFrameVisible()
     */
    protected boolean frameVisible = FRAME_VISIBLE_EDEFAULT;

    /**
     * The default value of the '{@link #getSortPriority() <em>Sort Priority</em>}' attribute.
     * 
     * @see #getSortPriority()
     */
    protected static final int SORT_PRIORITY_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getSortPriority() <em>Sort Priority</em>}' attribute.
     * 
     * @see #getSortPriority()
     */
    protected int sortPriority = SORT_PRIORITY_EDEFAULT;

    /**
     * Protected, so only this package and subclasses can build a group; every attribute starts at
     * its default and the features list stays null until first read.
     */
    protected TmdGroupImpl()
    {
        super();
    }

    @Override
    protected EClass eStaticClass()
    {
        // EMF uses this metaclass literal to look up the features and feature IDs of the object.
        return ToolmetadataPackage.Literals.TMD_GROUP;
    }

    @Override
    public EList< TmdProperty > getFeatures()
    {
        // The list is built lazily, so a group that never uses it carries none; eIsSet reads the
        // field directly so that asking about the feature does not create the list.
        if (this.features == null)
        {
            // A resolving, non-containment list: adding a property here does not make this group
            // its container, and proxy entries are resolved as they are read.
            this.features= new EObjectResolvingEList< TmdProperty >(TmdProperty.class, this,
                                                                          ToolmetadataPackage.TMD_GROUP__FEATURES);
        }
        return this.features;
    }

    @Override
    public String getName()
    {
        return this.name;
    }

    @Override
    public void setName( String newName )
    {
        // The old value is captured before the assignment so the notification can report both; a
        // notification is sent even when the new value equals the old one.
        final String oldName = this.name;
        this.name= newName;
        // eNotificationRequired is false when no adapters are attached, which skips building the
        // notification object altogether.
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_GROUP__NAME, oldName,
                                                          this.name));
        }
    }

    @Override
    public boolean isNameVisible()
    {
        return this.nameVisible;
    }

    @Override
    public void setNameVisible( boolean newNameVisible )
    {
        final boolean oldNameVisible = this.nameVisible;
        this.nameVisible= newNameVisible;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_GROUP__NAME_VISIBLE, oldNameVisible,
                                                          this.nameVisible));
        }
    }

    @Override
    public boolean isFrameVisible()
    {
        return this.frameVisible;
    }

    @Override
    public void setFrameVisible( boolean newFrameVisible )
    {
        final boolean oldFrameVisible = this.frameVisible;
        this.frameVisible= newFrameVisible;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_GROUP__FRAME_VISIBLE, oldFrameVisible,
                                                          this.frameVisible));
        }
    }

    @Override
    public int getSortPriority()
    {
        return this.sortPriority;
    }

    @Override
    public void setSortPriority( int newSortPriority )
    {
        final int oldSortPriority = this.sortPriority;
        // Any int is accepted, negatives included; nothing here clamps or checks the range.
        this.sortPriority= newSortPriority;
        if (this.eNotificationRequired())
        {
            this.eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_GROUP__SORT_PRIORITY,
                                                          oldSortPriority, this.sortPriority));
        }
    }

    @Override
    public Object eGet( final int featureID, final boolean resolve, final boolean coreType )
    {
        // The resolve and coreType flags play no part for this class's own features and are only
        // passed on to the superclass for other IDs.
        switch (featureID)
        {
               case ToolmetadataPackage.TMD_GROUP__FEATURES:
                   return this.getFeatures();
               case ToolmetadataPackage.TMD_GROUP__NAME:
                   return this.getName();
               case ToolmetadataPackage.TMD_GROUP__NAME_VISIBLE:
                   // Booleans are returned as the shared Boolean constants; the sort priority
                   // below is autoboxed to an Integer.
                   return this.isNameVisible() ? Boolean.TRUE : Boolean.FALSE;
               case ToolmetadataPackage.TMD_GROUP__FRAME_VISIBLE:
                   return this.isFrameVisible() ? Boolean.TRUE : Boolean.FALSE;
               case ToolmetadataPackage.TMD_GROUP__SORT_PRIORITY:
                   return this.getSortPriority();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings( "unchecked" )
    @Override
    public void eSet( final int featureID, final Object newValue )
    {
        switch (featureID)
        {
               // Replacing the features clears the current list and then adds every element of
               // newValue in order, so newValue must be a Collection.
               case ToolmetadataPackage.TMD_GROUP__FEATURES:
                   this.getFeatures().clear();
                   this.getFeatures().addAll((Collection< ? extends TmdProperty >) newValue);
                   return;
               case ToolmetadataPackage.TMD_GROUP__NAME:
                   this.setName((String) newValue);
                   return;
               case ToolmetadataPackage.TMD_GROUP__NAME_VISIBLE:
                   // The cast unboxes the value, so passing null for a boolean or integer feature
                   // throws NullPointerException rather than storing a default.
                   this.setNameVisible((Boolean) newValue);
                   return;
               case ToolmetadataPackage.TMD_GROUP__FRAME_VISIBLE:
                   this.setFrameVisible((Boolean) newValue);
                   return;
               case ToolmetadataPackage.TMD_GROUP__SORT_PRIORITY:
                   this.setSortPriority((Integer) newValue);
                   return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset( final int featureID )
    {
        switch (featureID)
        {
               // Unsetting empties the list but keeps the list object, so later reads reuse it.
               case ToolmetadataPackage.TMD_GROUP__FEATURES:
                   this.getFeatures().clear();
                   return;
               case ToolmetadataPackage.TMD_GROUP__NAME:
                   this.setName(NAME_EDEFAULT);
                   return;
               case ToolmetadataPackage.TMD_GROUP__NAME_VISIBLE:
                   this.setNameVisible(NAME_VISIBLE_EDEFAULT);
                   return;
               case ToolmetadataPackage.TMD_GROUP__FRAME_VISIBLE:
                   this.setFrameVisible(FRAME_VISIBLE_EDEFAULT);
                   return;
               case ToolmetadataPackage.TMD_GROUP__SORT_PRIORITY:
                   this.setSortPriority(SORT_PRIORITY_EDEFAULT);
                   return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet( final int featureID )
    {
        switch (featureID)
        {
               // An empty list and a never-created list both count as not set.
               case ToolmetadataPackage.TMD_GROUP__FEATURES:
                   return this.features != null
                       && !this.features.isEmpty();
               case ToolmetadataPackage.TMD_GROUP__NAME:
                   // Because NAME_EDEFAULT is null this reduces to name != null; the equals branch
                   // only matters if the default is changed.
                   return NAME_EDEFAULT == null ? this.name != null
                       : !NAME_EDEFAULT.equals(this.name);
               case ToolmetadataPackage.TMD_GROUP__NAME_VISIBLE:
                   return this.nameVisible != NAME_VISIBLE_EDEFAULT;
               case ToolmetadataPackage.TMD_GROUP__FRAME_VISIBLE:
                   return this.frameVisible != FRAME_VISIBLE_EDEFAULT;
               case ToolmetadataPackage.TMD_GROUP__SORT_PRIORITY:
                   return this.sortPriority != SORT_PRIORITY_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString()
    {
        // A proxy is printed by the superclass alone, without the attribute values.
        if (this.eIsProxy())
            return super.toString();

        // With name Main, nameVisible true, frameVisible false and sortPriority 3, this appends "
        // (name: Main, nameVisible: true, frameVisible: false, sortPriority: 3)" to the superclass
        // text; a null name prints as null, and the features list is never included.
        final StringBuffer result= new StringBuffer(super.toString());
        result.append(" (name: "); //$NON-NLS-1$
        result.append(this.name);
        result.append(", nameVisible: "); //$NON-NLS-1$
        result.append(this.nameVisible);
        result.append(", frameVisible: "); //$NON-NLS-1$
        result.append(this.frameVisible);
        result.append(", sortPriority: "); //$NON-NLS-1$
        result.append(this.sortPriority);
        result.append(')');
        return result.toString();
    }

}
