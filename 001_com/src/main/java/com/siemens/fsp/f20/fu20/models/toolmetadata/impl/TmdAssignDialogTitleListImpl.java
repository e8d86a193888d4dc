/*
 * Owns an ordered list of assign dialog title objects as one EMF containment feature. The list is
 * created on first access by getTitles, and the reflective methods work through that getter,
 * except eIsSet, which reads the field directly so a query does not create an empty list. Adding a
 * title to the list makes this object its container.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Tmd Assign Dialog Title List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogTitleListImpl#getTitles <em>Titles</em>}</li>
 * </ul>
 */
public class TmdAssignDialogTitleListImpl extends TmdElementImpl implements TmdAssignDialogTitleList {
    /**
     * The cached value of the '{@link #getTitles() <em>Titles</em>}' containment reference list.
     *
     * @see #getTitles()
     */
    protected EList<TmdAssignDialogTitle> titles;

    protected TmdAssignDialogTitleListImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TITLE_LIST;
    }

    @Override
    public EList<TmdAssignDialogTitle> getTitles() {
        // Lazily builds a containment list bound to this object and the titles feature ID; adding
        // a title makes this object its container, taking it out of any earlier container, and
        // each change notifies listeners.
        if (titles == null) {
            titles = new EObjectContainmentEList<TmdAssignDialogTitle>(TmdAssignDialogTitle.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES);
        }
        return titles;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES:
                // Drops a title that is moving to another container without calling back into it,
                // because the caller is already changing that title's container link.
                return ((InternalEList<?>)getTitles()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES:
                return getTitles();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES:
                // Clears before adding so the collection fully replaces the old content and titles
                // left out lose their container; for example [A, B] set to [B, C] ends as [B, C].
                getTitles().clear();
                getTitles().addAll((Collection<? extends TmdAssignDialogTitle>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES:
                // Unset means an empty list; the list object itself is kept.
                getTitles().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES:
                // Reads the field instead of calling getTitles, so asking about an untouched
                // object creates no list; a created but empty list counts as unset.
                return titles != null && !titles.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //TmdAssignDialogTitleListImpl
