/*
 * Holds seven single-valued child references of an EMF model object, one to a
 * GmdReferencedTmdElementList and six to tool metadata lists, each in its own field. For each
 * reference, a public setter keeps the child's container link in step with the field and sends the
 * resulting notifications as one batch. A basicSet helper swaps only the field and queues a SET
 * notification. The reflective methods eGet, eSet, eUnset and eIsSet map numeric feature IDs from
 * BdvgenmetadataPackage onto those accessors. eInverseRemove clears a field when a child detaches
 * from its own side, and any feature ID not handled here is passed to the superclass.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>GmdTmdReplaceList</b></em>'. <!-- end-user-doc -->
 */
public class GmdTmdReplaceListImpl extends MinimalEObjectImpl.Container implements GmdTmdReplaceList
{
    /**
     * Each of these seven fields holds at most one child, and null means the feature is unset, as
     * eIsSet reports. A field must only be written through its basicSet helper or setter, so that
     * the child's container link and the notifications stay consistent with it.
     */
    protected GmdReferencedTmdElementList gmdreferencedtmdelementlist;

    /**
     * Contained task card list; a null value is treated as unset by eIsSet and is what eUnset
     * restores.
     */
    protected TmdTaskCardList tmdtaskcardlist;

    /**
     * Contained property list, changed through setTmdpropertylist or basicSetTmdpropertylist like
     * the other children.
     */
    protected TmdPropertyList tmdpropertylist;

    /**
     * Contained element type list; when the child is detached from its own side, eInverseRemove
     * clears it here.
     */
    protected TmdElementTypeList tmdelementtypelist;

    /**
     * Contained report list, read reflectively through eGet by its package feature ID.
     */
    protected TmdReportList tmdreportlist;

    /**
     * Contained assign-dialog selector list, one of the two dialog selector children.
     */
    protected TmdAssignDialogTypeMainSelectorList tmdassigndialogtypemainselectorlist;

    /**
     * Contained create-and-assign dialog selector list, handled by the same protocol as the other
     * six fields.
     */
    protected TmdCreateAndAssignDialogTypeMainSelectorList tmdcreateandassigndialogtypemainselectorlist;

    /**
     * Instances are created by the package factory.
     */
    protected GmdTmdReplaceListImpl()
    {
        super();
    }

    /**
     * Returns the metaclass literal that EMF uses for reflection on this object; the feature IDs
     * in the switches below are interpreted against it.
     */
    @Override
    protected EClass eStaticClass()
    {
        return BdvgenmetadataPackage.Literals.GMD_TMD_REPLACE_LIST;
    }

    /**
     * Returns the stored child as is, with no proxy resolution, so the result is null when nothing
     * has been set.
     */
    @Override
    public GmdReferencedTmdElementList getGmdreferencedtmdelementlist()
    {
        return gmdreferencedtmdelementlist;
    }

    /**
     * Swaps only the field and leaves the child's container pointer alone, so callers such as the
     * setter or eInverseRemove must take care of the inverse side. If listeners are attached, the
     * SET notification, carrying the old and new values, is added to msgs. When msgs is null, that
     * notification becomes the head of a new chain. The chain is returned undispatched, so the
     * caller decides when listeners hear about the change.
     */
    public NotificationChain basicSetGmdreferencedtmdelementlist(GmdReferencedTmdElementList newGmdreferencedtmdelementlist, NotificationChain msgs)
    {
        GmdReferencedTmdElementList oldGmdreferencedtmdelementlist = gmdreferencedtmdelementlist;
        gmdreferencedtmdelementlist = newGmdreferencedtmdelementlist;
        // Skipping notification work when nobody is listening means msgs can come back unchanged,
        // possibly null.
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST, oldGmdreferencedtmdelementlist, newGmdreferencedtmdelementlist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Replaces the child and keeps both ends of the containment consistent. Example: if the field
     * holds a and b is passed, a's container link to this object is removed, b is attached with
     * this object as its container, and then the field is set to b. All notifications are then
     * dispatched together, after the state has fully changed.
     */
    @Override
    public void setGmdreferencedtmdelementlist(GmdReferencedTmdElementList newGmdreferencedtmdelementlist)
    {
        // Identity comparison: equals is not consulted, so only passing the very same instance
        // takes the touch-notification branch.
        if (newGmdreferencedtmdelementlist != gmdreferencedtmdelementlist)
        {
            NotificationChain msgs = null;
            if (gmdreferencedtmdelementlist != null)
            {
                // The negative feature ID (EOPPOSITE_FEATURE_BASE minus the feature) tells the old
                // child that this is a container link with no named opposite, so the child clears
                // its container pointer rather than calling back into a named reference.
                msgs = ((InternalEObject) gmdreferencedtmdelementlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST, null, msgs);
            }
            if (newGmdreferencedtmdelementlist != null)
            {
                // Attaching the new child makes this object its container. Under EMF's container
                // handling, a child that already had another container is removed from it first,
                // and that removal's notifications join msgs.
                msgs = ((InternalEObject) newGmdreferencedtmdelementlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST, null, msgs);
            }
            // The field is written last, so any listener woken by the dispatch below already sees
            // the new child in place.
            msgs = basicSetGmdreferencedtmdelementlist(newGmdreferencedtmdelementlist, msgs);
            if (msgs != null)
            {
                // Dispatching once here delivers the remove, add and SET notifications as a single
                // batch instead of one by one.
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            // Setting the same instance again still emits a SET with old equal to new, which
            // listeners see as a touch, but no container links change.
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST, newGmdreferencedtmdelementlist, newGmdreferencedtmdelementlist));
        }
    }

    @Override
    public TmdTaskCardList getTmdtaskcardlist()
    {
        return tmdtaskcardlist;
    }

    /**
     * Field-only swap for the task card list. It is called with null by eInverseRemove when the
     * child leaves on its own, and by the setter after the container links are updated.
     */
    public NotificationChain basicSetTmdtaskcardlist(TmdTaskCardList newTmdtaskcardlist, NotificationChain msgs)
    {
        TmdTaskCardList oldTmdtaskcardlist = tmdtaskcardlist;
        tmdtaskcardlist = newTmdtaskcardlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST, oldTmdtaskcardlist, newTmdtaskcardlist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Follows the same remove, add, set, dispatch order as setGmdreferencedtmdelementlist. Passing
     * null detaches the current task card list and leaves the feature unset.
     */
    @Override
    public void setTmdtaskcardlist(TmdTaskCardList newTmdtaskcardlist)
    {
        if (newTmdtaskcardlist != tmdtaskcardlist)
        {
            NotificationChain msgs = null;
            if (tmdtaskcardlist != null)
            {
                // Runs only when a list was present, so replacing null with a value produces no
                // removal notification.
                msgs = ((InternalEObject) tmdtaskcardlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST, null, msgs);
            }
            if (newTmdtaskcardlist != null)
            {
                msgs = ((InternalEObject) newTmdtaskcardlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST, null, msgs);
            }
            // msgs may still be null here if no listeners exist and neither child was non-null,
            // which the dispatch check below tolerates.
            msgs = basicSetTmdtaskcardlist(newTmdtaskcardlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST, newTmdtaskcardlist, newTmdtaskcardlist));
        }
    }

    @Override
    public TmdPropertyList getTmdpropertylist()
    {
        return tmdpropertylist;
    }

    /**
     * Field-only swap for the property list; it returns the chain so the caller can merge further
     * notifications before a single dispatch.
     */
    public NotificationChain basicSetTmdpropertylist(TmdPropertyList newTmdpropertylist, NotificationChain msgs)
    {
        TmdPropertyList oldTmdpropertylist = tmdpropertylist;
        tmdpropertylist = newTmdpropertylist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST, oldTmdpropertylist, newTmdpropertylist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Replaces the property list. For example, going from p1 to null removes p1's container link,
     * clears the field and sends a SET notification from p1 to null.
     */
    @Override
    public void setTmdpropertylist(TmdPropertyList newTmdpropertylist)
    {
        if (newTmdpropertylist != tmdpropertylist)
        {
            NotificationChain msgs = null;
            if (tmdpropertylist != null)
            {
                msgs = ((InternalEObject) tmdpropertylist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST, null, msgs);
            }
            if (newTmdpropertylist != null)
            {
                msgs = ((InternalEObject) newTmdpropertylist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST, null, msgs);
            }
            msgs = basicSetTmdpropertylist(newTmdpropertylist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST, newTmdpropertylist, newTmdpropertylist));
        }
    }

    /**
     * Returns the element type list directly from the field.
     */
    @Override
    public TmdElementTypeList getTmdelementtypelist()
    {
        return tmdelementtypelist;
    }

    /**
     * Field-only swap for the element type list; the old value is captured before the write so the
     * notification can report it.
     */
    public NotificationChain basicSetTmdelementtypelist(TmdElementTypeList newTmdelementtypelist, NotificationChain msgs)
    {
        TmdElementTypeList oldTmdelementtypelist = tmdelementtypelist;
        tmdelementtypelist = newTmdelementtypelist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST, oldTmdelementtypelist, newTmdelementtypelist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Replaces the element type list using the same container bookkeeping as the other setters;
     * the eInverseAdd call is skipped when the new value is null.
     */
    @Override
    public void setTmdelementtypelist(TmdElementTypeList newTmdelementtypelist)
    {
        if (newTmdelementtypelist != tmdelementtypelist)
        {
            NotificationChain msgs = null;
            if (tmdelementtypelist != null)
            {
                msgs = ((InternalEObject) tmdelementtypelist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST, null, msgs);
            }
            if (newTmdelementtypelist != null)
            {
                msgs = ((InternalEObject) newTmdelementtypelist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST, null, msgs);
            }
            msgs = basicSetTmdelementtypelist(newTmdelementtypelist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST, newTmdelementtypelist, newTmdelementtypelist));
        }
    }

    @Override
    public TmdReportList getTmdreportlist()
    {
        return tmdreportlist;
    }

    /**
     * Field-only swap for the report list, queuing a SET notification only if
     * eNotificationRequired is true.
     */
    public NotificationChain basicSetTmdreportlist(TmdReportList newTmdreportlist, NotificationChain msgs)
    {
        TmdReportList oldTmdreportlist = tmdreportlist;
        tmdreportlist = newTmdreportlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST, oldTmdreportlist, newTmdreportlist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Replaces the report list. A second call with the same list only emits a touch notification
     * and does not re-attach the child.
     */
    @Override
    public void setTmdreportlist(TmdReportList newTmdreportlist)
    {
        if (newTmdreportlist != tmdreportlist)
        {
            NotificationChain msgs = null;
            if (tmdreportlist != null)
            {
                msgs = ((InternalEObject) tmdreportlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST, null, msgs);
            }
            if (newTmdreportlist != null)
            {
                msgs = ((InternalEObject) newTmdreportlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST, null, msgs);
            }
            msgs = basicSetTmdreportlist(newTmdreportlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST, newTmdreportlist, newTmdreportlist));
        }
    }

    @Override
    public TmdAssignDialogTypeMainSelectorList getTmdassigndialogtypemainselectorlist()
    {
        return tmdassigndialogtypemainselectorlist;
    }

    /**
     * Field-only swap for the assign-dialog selector list; it must not be used alone on a live
     * model, because the child's container link would then disagree with the field.
     */
    public NotificationChain basicSetTmdassigndialogtypemainselectorlist(TmdAssignDialogTypeMainSelectorList newTmdassigndialogtypemainselectorlist, NotificationChain msgs)
    {
        TmdAssignDialogTypeMainSelectorList oldTmdassigndialogtypemainselectorlist = tmdassigndialogtypemainselectorlist;
        tmdassigndialogtypemainselectorlist = newTmdassigndialogtypemainselectorlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST, oldTmdassigndialogtypemainselectorlist, newTmdassigndialogtypemainselectorlist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Replaces the assign-dialog selector list, detaching the previous list before attaching the
     * new one so that each child ends up with exactly one container.
     */
    @Override
    public void setTmdassigndialogtypemainselectorlist(TmdAssignDialogTypeMainSelectorList newTmdassigndialogtypemainselectorlist)
    {
        if (newTmdassigndialogtypemainselectorlist != tmdassigndialogtypemainselectorlist)
        {
            NotificationChain msgs = null;
            if (tmdassigndialogtypemainselectorlist != null)
            {
                msgs = ((InternalEObject) tmdassigndialogtypemainselectorlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST, null, msgs);
            }
            if (newTmdassigndialogtypemainselectorlist != null)
            {
                msgs = ((InternalEObject) newTmdassigndialogtypemainselectorlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST, null, msgs);
            }
            msgs = basicSetTmdassigndialogtypemainselectorlist(newTmdassigndialogtypemainselectorlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST, newTmdassigndialogtypemainselectorlist, newTmdassigndialogtypemainselectorlist));
        }
    }

    @Override
    public TmdCreateAndAssignDialogTypeMainSelectorList getTmdcreateandassigndialogtypemainselectorlist()
    {
        return tmdcreateandassigndialogtypemainselectorlist;
    }

    /**
     * Field-only swap for the create-and-assign dialog selector list, with the same chain handling
     * as the other basicSet helpers.
     */
    public NotificationChain basicSetTmdcreateandassigndialogtypemainselectorlist(TmdCreateAndAssignDialogTypeMainSelectorList newTmdcreateandassigndialogtypemainselectorlist, NotificationChain msgs)
    {
        TmdCreateAndAssignDialogTypeMainSelectorList oldTmdcreateandassigndialogtypemainselectorlist = tmdcreateandassigndialogtypemainselectorlist;
        tmdcreateandassigndialogtypemainselectorlist = newTmdcreateandassigndialogtypemainselectorlist;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST, oldTmdcreateandassigndialogtypemainselectorlist, newTmdcreateandassigndialogtypemainselectorlist);
            if (msgs == null)
            {
                msgs = notification;
            }
            else
            {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    /**
     * Replaces the create-and-assign dialog selector list and dispatches the collected
     * notifications once at the end.
     */
    @Override
    public void setTmdcreateandassigndialogtypemainselectorlist(TmdCreateAndAssignDialogTypeMainSelectorList newTmdcreateandassigndialogtypemainselectorlist)
    {
        if (newTmdcreateandassigndialogtypemainselectorlist != tmdcreateandassigndialogtypemainselectorlist)
        {
            NotificationChain msgs = null;
            if (tmdcreateandassigndialogtypemainselectorlist != null)
            {
                msgs = ((InternalEObject) tmdcreateandassigndialogtypemainselectorlist).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST, null, msgs);
            }
            if (newTmdcreateandassigndialogtypemainselectorlist != null)
            {
                msgs = ((InternalEObject) newTmdcreateandassigndialogtypemainselectorlist).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST, null, msgs);
            }
            msgs = basicSetTmdcreateandassigndialogtypemainselectorlist(newTmdcreateandassigndialogtypemainselectorlist, msgs);
            if (msgs != null)
            {
                msgs.dispatch();
            }
        }
        else if (eNotificationRequired())
        {
            eNotify(new ENotificationImpl(this, Notification.SET, BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST, newTmdcreateandassigndialogtypemainselectorlist, newTmdcreateandassigndialogtypemainselectorlist));
        }
    }

    /**
     * Reached when a child detaches itself from this container, for example when it is moved into
     * another object. Each case clears only the matching field through its basicSet helper with
     * null, without calling back into the child, whose side has already changed. Calling the
     * public setter here would re-enter eInverseRemove on the child.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST:
                return basicSetGmdreferencedtmdelementlist(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST:
                return basicSetTmdtaskcardlist(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST:
                return basicSetTmdpropertylist(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST:
                return basicSetTmdelementtypelist(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST:
                return basicSetTmdreportlist(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST:
                return basicSetTmdassigndialogtypemainselectorlist(null, msgs);
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST:
                return basicSetTmdcreateandassigndialogtypemainselectorlist(null, msgs);
        }
        // Feature IDs not owned by this class, including inverse links defined higher up, are left
        // to the superclass.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Maps a feature ID to its getter. The resolve and coreType flags are ignored for these
     * features because the getters perform no proxy resolution.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST:
                return getGmdreferencedtmdelementlist();
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST:
                return getTmdtaskcardlist();
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST:
                return getTmdpropertylist();
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST:
                return getTmdelementtypelist();
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST:
                return getTmdreportlist();
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST:
                return getTmdassigndialogtypemainselectorlist();
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST:
                return getTmdcreateandassigndialogtypemainselectorlist();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write through the public setters, so containment and notifications behave as in a
     * direct call. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST:
                setGmdreferencedtmdelementlist((GmdReferencedTmdElementList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST:
                setTmdtaskcardlist((TmdTaskCardList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST:
                setTmdpropertylist((TmdPropertyList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST:
                setTmdelementtypelist((TmdElementTypeList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST:
                setTmdreportlist((TmdReportList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST:
                setTmdassigndialogtypemainselectorlist((TmdAssignDialogTypeMainSelectorList) newValue);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST:
                setTmdcreateandassigndialogtypemainselectorlist((TmdCreateAndAssignDialogTypeMainSelectorList) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsetting goes through each setter with null, which detaches the current child and sends a
     * SET notification to null. Afterwards eIsSet returns false for that feature.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST:
                setGmdreferencedtmdelementlist((GmdReferencedTmdElementList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST:
                setTmdtaskcardlist((TmdTaskCardList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST:
                setTmdpropertylist((TmdPropertyList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST:
                setTmdelementtypelist((TmdElementTypeList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST:
                setTmdreportlist((TmdReportList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST:
                setTmdassigndialogtypemainselectorlist((TmdAssignDialogTypeMainSelectorList) null);
                return;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST:
                setTmdcreateandassigndialogtypemainselectorlist((TmdCreateAndAssignDialogTypeMainSelectorList) null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set exactly when its field is non-null; there is no separate flag, so
     * explicitly setting null is the same as unsetting.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST:
                return gmdreferencedtmdelementlist != null;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST:
                return tmdtaskcardlist != null;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST:
                return tmdpropertylist != null;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST:
                return tmdelementtypelist != null;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDREPORTLIST:
                return tmdreportlist != null;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST:
                return tmdassigndialogtypemainselectorlist != null;
            case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST:
                return tmdcreateandassigndialogtypemainselectorlist != null;
        }
        // IDs outside this class's seven features are answered by the superclass.
        return super.eIsSet(featureID);
    }
}
