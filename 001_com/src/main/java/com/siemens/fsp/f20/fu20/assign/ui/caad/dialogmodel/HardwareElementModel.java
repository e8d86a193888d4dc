package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElementID;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The HardwareElementModel represents the "items" of the left treeviewer.
 *
 *
 */
public class HardwareElementModel extends TreeNode {

    private ConfigElementID _configElementID = null;
    private String _hardwareLabel = null;
    /**
     * This flag is set by callers through setAssignableChildPresent and is never derived from the
     * children here.
     */
    private boolean _assignableChildPresent = false;
    private String _iconKey = null;
    private boolean _isAssignable = false;
    private boolean _isReadWritableElement = false;

    /**
     * Creates an instance of specific type of model. The parent object of hardware specific element is delivered
     * as value to this constructor.
     * @param value Parent object of hardware specific element.
     */
    public HardwareElementModel(Object value) {
        super(value);
    }

    /**
     * Default calculation of hashCode plus the hashCode of {@link HardwareElementModel#getConfigElementID()}, combined with the prime 31.
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null id adds 0, so hashCode stays consistent with equals, where two null ids count as
        // equal.
        result = 31 * result + (_configElementID == null ? 0 : _configElementID.hashCode());

        return result;
    }

    /**
     * Default equality checks plus check, if {@link HardwareElementModel#getConfigElementID()} are equal. Both objects are equal, if all these checks returns true.
     * @param obj the object that shall be compared with this object
     * @return true or false dependeing if both objects are considered as equal in required manner
     */
        @Override
    public boolean equals(Object obj) {

        if (super.equals(obj)) {
            // Two models with null ids are equal when the TreeNode checks pass.
            return (getConfigElementID() != null) ? getConfigElementID().equals(
                    ((HardwareElementModel)obj).getConfigElementID()) : ((HardwareElementModel)obj)
                    .getConfigElementID() == null;
        }
        return false;
    }

    /**
     * Returns the managed configuration element id of this model.
     *
     * @return ConfigElementID
     */
    public ConfigElementID getConfigElementID() {
        return _configElementID;
    }


    /**
     * Returns the hardware name of the hardware element.
     *
     * @return The hardware name.
     */
    public String getHardwareLabel() {
        return _hardwareLabel;
    }

    /**
     * Returns the icon key for the image, which is displayed for the element.
     *
     * @return Icon key
     */
    public String getIconKey() {
        return _iconKey;
    }


    /**
     * Returns true if an element has childs that are assignable.
     *
     * @return Returns true if an element has childs that are assignable, otherwise false.
     */
    public boolean isAssignableChildPresent() {
        return _assignableChildPresent;
    }

    /**
     * Returns true if the element is assignable.
     *
     * @return true if the element is assignable, otherwise false.
     */
    public boolean isAssignable() {
        return _isAssignable;
    }

    /**
     * Returns true if an element is an readwritable type.
     *
     * @return Returns true if an element is an readwritable type, otherwise false.
     */
    public boolean isReadWritableElement() {
        return _isReadWritableElement;
    }

    /**
     * Sets the given assignable flag of the element.
     *
     * @param assignable true if the element is assignable, otherwise false.
     */
    public void setAssignable(boolean assignable) {
        _isAssignable = assignable;
    }

    /**
     * Sets the managed configuration element id of this model.
     *
     * @param elementID Configuration element id.
     */
    public void setConfigElementID(ConfigElementID elementID) {
        _configElementID = elementID;
    }

    /**
     * Sets the name built of a hardware name.
     *
     * @param label The hardware name.
     */
    public void setHardwareLabel(String label) {
        _hardwareLabel = label;
    }

    /**
     * Sets the indication that the hardware element has an assignable child.
     *
     * @param assignable
     */
    public void setAssignableChildPresent(boolean assignable) {
        _assignableChildPresent = assignable;
    }

    /**
     * Sets the icon key for the image, which is displayed for the element.
     *
     * @param iconKey
     */
    public void setIconKey(String iconKey) {
        _iconKey = iconKey;
    }

    /**
     * Sets the indication that the hardware element is readwritable type or not.
     *
     * @param readWritableElement
     */
    public void setReadWritableElement(boolean readWritableElement) {
        _isReadWritableElement = readWritableElement;
    }
}
