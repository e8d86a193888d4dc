/*
 * Captures one change to a ConfigElement as a snapshot: the element's ConfigElementID, the changed
 * feature's name, the EMF event type, and the old and new values. An instance is built either from
 * an ID, feature name and event type, or from an EMF Notification whose values it copies. Equality
 * and hashing rest on feature, notifier and event type; old and new values are compared only when
 * the feature resolves to a ChildGroup in the notifier's ElementType. toString renders a
 * fixed-width line suited to logs.
 */
package com.siemens.fsp.f20.fu20.models.configdata;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ConfigDataUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Describes a change of a {@link ConfigElement}, identified by its {@link ConfigElementID}.
 */
public class ConfigurationChangedNotification { // TODO Referenzen zu diesem Element
                                                // nachziehen

    private ConfigElementID   _notifier;
    private String            _feature;
    private int               _eventType;
    /**
     * Both values stay null when the three-argument constructor is used.
     */
    private Object            _newValue;
    private Object            _oldValue;

    /**
     * C'tor, but only for internal use of configdata
     *
     * @param notifier
     * @param feature
     * @param eventType
     */
    public ConfigurationChangedNotification(final ConfigElementID notifier, final String feature, final int eventType) {
        // Leaves _newValue and _oldValue null, so for a ChildGroup feature this notification
        // equals another only if that one also carries null values.
        this._notifier = notifier;
        this._feature = feature;
        this._eventType = eventType;
    }

    public ConfigurationChangedNotification(final Notification notification) {
        if (notification.getNotifier() instanceof ConfigElement) {
            // A notifier that is not a ConfigElement, or an element whose getID() yields null,
            // leaves _notifier null; equals, hashCode and toString all accept a null notifier.
            this._notifier = ((ConfigElement) notification.getNotifier()).getID();
        }
        if (notification.getFeature() instanceof EStructuralFeature) {
            // Only the feature's name is kept, so features are later compared by name rather than
            // by object identity; a feature that is not an EStructuralFeature leaves _feature
            // null.
            this._feature = ((EStructuralFeature) notification.getFeature()).getName();
        }
        this._eventType = notification.getEventType();
        this._newValue = notification.getNewValue();
        this._oldValue = notification.getOldValue();
    }

    /**
     * Returns the event type value of this notification.
     *
     * @return
     */
    public int getEventType() {
        return this._eventType;
    }

    /**
     * Returns the feature for which the {@link ConfigurationChangedNotification} was generated.
     *
     * @return
     */
    public String getFeature() {
        return this._feature;
    }

    /**
     * returns the notifier of the notification.
     *
     * @return
     */
    public ConfigElementID getNotifier() {
        return this._notifier;
    }

    /**
     * returns the new Value of the notification
     *
     * @return the new Value
     */
    public Object getNewValue() {
        return this._newValue;
    }

    /**
     * returns the old value of the notification
     *
     * @return the old value
     */
    public Object getOldValue() {
        return this._oldValue;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) { return false; }
        if (obj == this) { return true; }
        // Exact class match, so an instance of a subclass never equals an instance of this class.
        if (this.getClass() != obj.getClass()) { return false; }
        final ConfigurationChangedNotification notify = (ConfigurationChangedNotification) obj;

        // ??? if there is one notifyable element, a several events happen - is a controller really
        // aware of those events
        if (this.getFeature() != null) {
            if (!this.getFeature().equals(notify.getFeature())) { return false; }
        } else {
            if (notify.getFeature() != null) { return false; }
        }

        if (this.getNotifier() != null) {
            if (!this.getNotifier().equals(notify.getNotifier())) { return false; }
        } else {
            if (notify.getNotifier() != null) { return false; }
        }

        // Event types are compared as raw EMF Notification constants.
        if (this.getEventType() != notify.getEventType()) { return false; }

        // child group changes additionally compare their old and new values
         if (!this.checkChildGroupFeature(notify)) return false;

        return true;
    }

    /**
     * For features that are ChildGroups the new and old value can be used to test equality
     *
     * @param notify
     */
    private boolean checkChildGroupFeature(final ConfigurationChangedNotification notify) {
        // The feature is looked up by name in the notifier's ElementType. When it is not a
        // ChildGroup, or the notifier is null, old and new values are ignored, so two SET events
        // on the same attribute with different values count as equal.
        if (this.getNotifier() != null
                && this.getNotifier().getElementType().getFeature(this.getFeature()) instanceof ChildGroup) {
            if (this.getNewValue() != null) {
                if (!this.getNewValue().equals(notify.getNewValue())) { return false; }
            } else {
                if (notify.getNewValue() != null) { return false; }
            }
            if (this.getOldValue() != null) {
                if (!this.getOldValue().equals(notify.getOldValue())) { return false; }
            } else {
                if (notify.getOldValue() != null) { return false; }
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Old and new values are left out, which keeps hashCode consistent with equals: equal
        // objects always share event type, feature and notifier. Notifications that differ only in
        // ChildGroup values land in the same bucket but compare unequal.
        result = prime * result + this._eventType;
        result = prime * result + (this._feature == null ? 0 : this._feature.hashCode());
        result = prime * result + (this._notifier == null ? 0 : this._notifier.hashCode());
        return result;
    }

    @Override
    public String toString() {
        String notifier = null;
        if (this._notifier == null) {
            notifier = "null";
        } else {
            notifier = this._notifier.toString();
        }
        String oldValue = null;
        // A ConfigElement value is rendered through ConfigDataUtils.toString and wrapped in
        // brackets; any other value uses its own toString or the text "null".
        if (this._oldValue instanceof ConfigElement) {
            final ConfigElement ce = (ConfigElement) this._oldValue;
            oldValue = "[" + ConfigDataUtils.toString(ce) + "]";
        } else {
            oldValue = this._oldValue == null ? "null" : this._oldValue.toString();
        }
        String newValue = null;
        if (this._newValue instanceof ConfigElement) {
            final ConfigElement ce = (ConfigElement) this._newValue;
            newValue = "[" + ConfigDataUtils.toString(ce) + "]";
        } else {
            newValue = this._newValue == null ? "null" : this._newValue.toString();
        }
        String eventType = null;
        switch (this._eventType) {
            case Notification.ADD:
                eventType = "add";
                break;
            case Notification.ADD_MANY:
                eventType = "addMany";
                break;
            case Notification.MOVE:
                eventType = "move";
                break;
            case Notification.REMOVE:
                eventType = "remove";
                break;
            case Notification.REMOVE_MANY:
                eventType = "removeMany";
                break;
            case Notification.REMOVING_ADAPTER:
                eventType = "removingAdapter";
                break;
            case Notification.RESOLVE:
                eventType = "resolve";
                break;
            case Notification.SET:
                eventType = "set";
                break;
            case Notification.UNSET:
                eventType = "unset";
                break;
            // An event type outside the listed Notification constants, e.g. 42, is shown as
            // "unkown (42)".
            default:
                eventType = "unkown (" + this._eventType + ")";
        }

        // Each column is padded and cut to a fixed width, e.g. %-25.25s left-aligns the feature
        // name in 25 characters and truncates longer names, so successive log lines align. The
        // hash code is printed in hex, right-aligned in 9 characters, and a null feature prints as
        // "null".
        return String.format("[ConfigurationChangedNotification@%9s, notifier:<%-80.80s>, feature: <%-25.25s>, event type: <%-15.15s>, old value: <%-50.50s>, new value: <%-50.50s>]", Integer.toHexString(this.hashCode()),
                notifier, this._feature, eventType, oldValue, newValue);
    }

}
