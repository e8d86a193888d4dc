/*
 * Stores one nullable title string for an assign dialog as an EMF model object, with a setter that
 * notifies listeners and reflective accessors keyed by the package's feature ID. null is both the
 * default and the unset state, so eIsSet reports false for it and eUnset restores it.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Tmd Assign Dialog Title</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogTitleImpl#getTitle <em>Title</em>}</li>
 * </ul>
 */
public class TmdAssignDialogTitleImpl extends TmdElementImpl implements TmdAssignDialogTitle {
    /**
     * The default value of the '{@link #getTitle() <em>Title</em>}' attribute.
     *
     * @see #getTitle()
     */
    protected static final String TITLE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTitle() <em>Title</em>}' attribute.
     *
     * @see #getTitle()
     */
    protected String title = TITLE_EDEFAULT;

    protected TmdAssignDialogTitleImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TITLE;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Has no equality check, unlike the containment setters of TmdAssignDialogDefsImpl: every call
     * notifies when listeners exist, even if the value is unchanged, with the old and new strings
     * as the event values.
     */
    @Override
    public void setTitle(String newTitle) {
        String oldTitle = title;
        title = newTitle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE__TITLE, oldTitle, title));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE__TITLE:
                return getTitle();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE__TITLE:
                setTitle((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE__TITLE:
                // Restores the null default through setTitle, so listeners see the change.
                setTitle(TITLE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE__TITLE:
                // Compares with null because TITLE_EDEFAULT is null; an empty string counts as
                // set.
                return title != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text, without the title.
        if (eIsProxy()) return super.toString();

        // Appends the title to the superclass text, e.g. title "Assign" adds " (title: Assign)"; a
        // null title prints as null.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (title: ");
        lResult.append(title);
        lResult.append(')');
        return lResult.toString();
    }

} //TmdAssignDialogTitleImpl
