/*
 * Describes a type filter for an assign dialog as an EMF model object: one nullable element type
 * string and a list of child element type strings. The element type is a plain attribute that
 * notifies listeners on each set, while the child type list is created on first access and drops
 * duplicate strings. The reflective eGet, eSet, eUnset and eIsSet methods route the package's two
 * feature IDs to these accessors, and toString prints both values.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Tmd Assign Dialog Type Filter</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogTypeFilterImpl#getElementType <em>Element Type</em>}</li>
 *   <li>{@link com.siemens.fsp.f20.fu20.models.toolmetadata.impl.TmdAssignDialogTypeFilterImpl#getChildElementTypes <em>Child Element Types</em>}</li>
 * </ul>
 */
public class TmdAssignDialogTypeFilterImpl extends TmdElementImpl implements TmdAssignDialogTypeFilter {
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
     * The cached value of the '{@link #getChildElementTypes() <em>Child Element Types</em>}' attribute list.
     *
     * @see #getChildElementTypes()
     */
    protected EList<String> childElementTypes;

    protected TmdAssignDialogTypeFilterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return ToolmetadataPackage.Literals.TMD_ASSIGN_DIALOG_TYPE_FILTER;
    }

    @Override
    public String getElementType() {
        return elementType;
    }

    /**
     * Notifies on every call when listeners exist, even if the value did not change, because there
     * is no equality check.
     */
    @Override
    public void setElementType(String newElementType) {
        String oldElementType = elementType;
        elementType = newElementType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE, oldElementType, elementType));
    }

    @Override
    public EList<String> getChildElementTypes() {
        // Lazily creates a unique list of strings bound to this object and the child types feature
        // ID, so changes notify listeners and a string already present is not added again: adding
        // a, b, a leaves [a, b].
        if (childElementTypes == null) {
            childElementTypes = new EDataTypeUniqueEList<String>(String.class, this, ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES);
        }
        return childElementTypes;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE:
                return getElementType();
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES:
                return getChildElementTypes();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE:
                // Goes through setElementType so listeners are notified.
                setElementType((String) newValue);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES:
                // Clears and then adds the whole collection, so the list ends up as newValue
                // without its duplicates; for example [x, y, x] is stored as [x, y].
                getChildElementTypes().clear();
                getChildElementTypes().addAll((Collection<? extends String>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE:
                // Restores the null default through the setter; the list case below empties the
                // list but keeps the list object.
                setElementType(ELEMENT_TYPE_EDEFAULT);
                return;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES:
                getChildElementTypes().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE:
                // Any non-null element type, even an empty string, counts as set.
                return elementType != null;
            case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES:
                // Reads the field so the query creates no list; a created but empty list counts as
                // unset.
                return childElementTypes != null && !childElementTypes.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass text.
        if (eIsProxy()) return super.toString();

        // Produces the superclass text followed by e.g. " (elementType: T, childElementTypes: [a,
        // b])"; a list that was never accessed prints as null, as does a null element type.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (elementType: ");
        lResult.append(elementType);
        lResult.append(", childElementTypes: ");
        lResult.append(childElementTypes);
        lResult.append(')');
        return lResult.toString();
    }

} //TmdAssignDialogTypeFilterImpl
