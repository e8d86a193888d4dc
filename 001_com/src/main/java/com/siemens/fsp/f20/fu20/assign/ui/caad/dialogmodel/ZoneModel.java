package com.siemens.fsp.f20.fu20.assign.ui.caad.dialogmodel;

import org.eclipse.jface.viewers.TreeNode;

/**
 * The ZoneModel represents the "items" of the middle treeviewer.
 *
 *
 */
public class ZoneModel extends TreeNode {

    private Object _domainId = null;
    /**
     * This flag is set by callers and is not computed from the children.
     */
    private boolean _activeChildPresent = false;
    private String _zoneLabel = null;

    /**
     * Creates an instance of specific type of model. Root object of zone model is delivered to this
     * constructor.
     * @param value Root object of zone model.
     */
    public ZoneModel(Object value) {
        super(value);
    }

    /**
     * Default calculation of hashCode plus the hashCode of {@link ZoneModel#getZoneLabel()}, combined with the prime 31.
     * @return the hash code
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only the label is mixed in because equality is decided by label, so zones with the same
        // label but different domain ids are equal.
        result = 31 * result + (_zoneLabel == null ? 0 : _zoneLabel.hashCode());

        return result;
    }

    /**
     * Default equality checks plus check, if {@link ZoneModel#getZoneLabel()} are equal. Both objects are equal, if all these checks returns true.
     * @param obj the object that shall be compared with this object
     * @return true or false dependeing if both objects are considered as equal in required manner
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        if (super.equals(obj)) {
            // Two zones are equal when both labels are null; the domain id is ignored, which lets
            // findDeviceTypeModel match rebuilt zones by name.
            result = (getZoneLabel() != null) ? getZoneLabel().equals(((ZoneModel)obj).getZoneLabel())
                    : ((ZoneModel)obj).getZoneLabel() == null;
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
     * Returns the name of the zone, which is equivalent to the displayed text in the tree.
     *
     * @return The name of the zone.
     */
    public String getZoneLabel() {
        return _zoneLabel;
    }

    /**
     * Returns an indication of whether there is an active child present.
     *
     * @return True if there is an active child present, otherwise false.
     */
    public boolean isActiveChildPresent() {
        return _activeChildPresent;
    }

    /**
     * Sets the domain id of this model.
     *
     * @param domainId
     */
    public void setDomainId(Object domainId) {
        _domainId = domainId;
    }

    /**
     * Sets the indication that there is an active child node present or not.
     *
     * @param activeChild true if there is an active child node present, otherwise false.
     */
    public void setActiveChildPresent(boolean activeChild) {
        _activeChildPresent = activeChild;
    }

    /**
     * Sets the name of the zone, which is equivalent to the displayed text in the tree.
     *
     * @param zone The name of the zone.
     */
    public void setZoneLabel(String zone) {
        _zoneLabel = zone;
    }
}
