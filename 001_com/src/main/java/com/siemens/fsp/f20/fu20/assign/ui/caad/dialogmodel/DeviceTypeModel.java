package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The DeviceTypeModel represents the types of a {@link ZoneModel}.
 * Only types can be selected for the assignment.
 *
 *
 */
public class DeviceTypeModel extends TreeNode {

    private Object _domainId = null;
    private boolean _isActive = false;
    private String _typeLabel = null;

    /**
     * Creates an instance of specific type of model. The parent object of the device type is delivered
     * as value to this constructor.
     * @param value Parent object of device type model.
     */
    public DeviceTypeModel(Object value) {
        super(value);
    }

  /**
     * Default calculation of hashCode plus the hashCodes of {@link DeviceTypeModel#getDomainId()} and {@link TreeNode#getParent()}, each combined with the prime 31.
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Domain id and parent are mixed in only when both are set, matching equals.
        if (getDomainId() != null && getParent() != null) {
             result = 31 * result + getDomainId().hashCode();
             result = 31 * result + getParent().hashCode();
        }

        return result;
    }

    /**
     * Default equality checks plus check, if {@link DeviceTypeModel#getDomainId()} are equal and the parents {@link TreeNode#getParent()} are equal.
     * Both objects are equal, if all these checks returns true.
     * @param obj the object that shall be compared with this object
     * @return true or false dependeing if both objects are considered as equal in required manner
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        // Equality needs TreeNode equality first, then domain id and parent; when either of them
        // is null the result is false, so such a model does not even equal itself.
        if (super.equals(obj) && obj instanceof DeviceTypeModel) {
            if (getDomainId() != null && getParent() != null) {
                // The cast relies on the instanceof check having already confirmed that obj is a
                // DeviceTypeModel.
                result =
                        getDomainId().equals(((DeviceTypeModel)obj).getDomainId())
                                && getParent().equals(((DeviceTypeModel)obj).getParent());
            }
        }


        return result;
    }

    /**
     * Returns the domain id.
     *
     * @return domainId
     */
    public Object getDomainId() {
        return _domainId;
    }

    /**
     * Returns the type label text, which is shown in tree.
     *
     * @return typeLabel
     */
    public String getTypeLabel() {
        return _typeLabel;
    }


    /**
     * Returns true if element is active, otherwise false.
     *
     * @return True if active, otherwise false.
     */
    public boolean isActive() {
        return _isActive;
    }

    /**
     * Sets activation flag of the type element.
     *
     * @param isActive flag (activate=true, deactivate=false)
     */
    public void setActive(boolean isActive) {
        _isActive = isActive;
    }

    /**
     * Sets the domain id.
     *
     * @param domainId
     */
    public void setDomainId(Object domainId) {
        _domainId = domainId;
    }

    /**
     * Sets the type label text.
     *
     * @param label
     */
    public void setTypeLabel(String label) {
        _typeLabel = label;
    }
}
