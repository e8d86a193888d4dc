/*
 * Turns EMF change notifications on config elements into calls on three sets of registered
 * listeners: model listeners hear of child elements added or removed, and property and reference
 * listeners hear of changes to the features they name. notifyChanged filters each raw notification
 * and looks up the metamodel feature of the same name on the notifier's element type. It passes
 * that feature to doNotifyChanged, which checks element status and dispatches by event type to the
 * add, remove or change handler. Child group changes fan out to every descendant of the affected
 * elements, so property listeners also hear of values that appear or vanish implicitly.
 */
package com.siemens.fsp.f20.fu20.modelmanager.service.impl;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement.Status;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Model manager adapter: translates standard Ecore notifications into model, property and
 * reference change notifications for the registered listeners.
 *
 */
class ModelManagerAdapter extends AdapterImpl {
  /**
   * Hash sets, so registering the same listener twice has no effect and listeners are called in no
   * fixed order.
   */
  private Collection<ModelChangeListener> _modelListeners = new HashSet<ModelChangeListener>();
  private Collection<PropertyChangeListener> _propertyListeners = new HashSet<PropertyChangeListener>();
  private Collection<ReferenceChangeListener> _referenceListeners = new HashSet<ReferenceChangeListener>();

  /**
   * Drops every registered listener of all three kinds; later notifications reach nobody until
   * listeners are added again.
   */
  void reset() {
    _modelListeners.clear();
    _propertyListeners.clear();
    _referenceListeners.clear();
  }

  @Override
  public void notifyChanged(Notification notification) {
    // Only single and multi add, remove and set events go on; every other event type, such as move
    // or unset, falls to the empty default and is ignored.
    switch (notification.getEventType()) {
    case Notification.SET:
    case Notification.ADD:
    case Notification.REMOVE:
    case Notification.ADD_MANY:
    case Notification.REMOVE_MANY:
      // Touch notifications are skipped, as are notifications from non-config objects or without a
      // structural feature.
      if (!notification.isTouch() && notification.getNotifier() instanceof ConfigElement &&
          notification.getFeature() instanceof EStructuralFeature) {
        EStructuralFeature feature = (EStructuralFeature) notification.getFeature();
        if (!feature.isTransient()) {
          ConfigElement notifier = (ConfigElement) notification.getNotifier();
          if (notifier.isProxy()) {
            // changes of proxies are ignored
            return;
          }
          // The Ecore feature is matched to the metamodel feature by name on the notifier's
          // element type, and the kind of that feature decides below whether it is handled as a
          // child group, property or reference.
          Feature mmFeature = notifier.getElementType().getFeature(feature.getName());
          doNotifyChanged(notification, notifier, mmFeature);
        }
      }
      break;
    default:
    }

  }

  /**
   * Status rules differ by event: set and add are reported only for READ_WRITABLE elements, while
   * remove is reported for any status except INVALID, so removals from elements in other statuses
   * still reach listeners.
   */
  protected void doNotifyChanged(Notification notification, ConfigElement notifier, Feature feature) {
    switch (notification.getEventType()) {
    case Notification.SET:
      if (notifier.getStatus() != Status.READ_WRITABLE) {
        // changes of non-writable elements are not reported
        return;
      }
      processChangeNotification(notification, notifier, feature);
      break;
    case Notification.ADD:
    case Notification.ADD_MANY:
      if (notifier.getStatus() != Status.READ_WRITABLE) {
        // changes of non-writable elements are not reported
        return;
      }
      processAddNotification(notification, notifier, feature);
      break;
    case Notification.REMOVE:
    case Notification.REMOVE_MANY:
      if (notifier.getStatus() == Status.INVALID) {
        // changes of invalid elements are not reported
        return;
      }
      processRemoveNotification(notification, notifier, feature);
      break;
    }

  }

  /**
   * Exactly one branch runs, chosen by the kind of metamodel feature; a feature of none of the
   * three kinds produces no callback.
   */
  private void processAddNotification(Notification notification, ConfigElement notifier, Feature feature) {
    if (feature instanceof ChildGroup) {
      insertChildGroup(notification);
    } else if (feature instanceof Property) {
      notifyAllPropertyChanges(notifier, (Property) feature, notification);
    } else if (feature instanceof Reference) {
      notifyAllReferenceChanges(notifier, (Reference) feature, notification);
    }
  }

  private void processRemoveNotification(Notification notification, ConfigElement notifier,
      Feature feature) {
    // For removals the reference test stands apart from the child group and property chain, so it
    // is evaluated whatever that chain did.
    if (feature instanceof ChildGroup) {
      removeChildGroup(notification);
    } else if (feature instanceof Property) {
      // notify about property remove
      notifyAllPropertyChanges(notifier, (Property) feature, notification);
    }
    // notify references anyway
    if (feature instanceof Reference) {
      notifyAllReferenceChanges(notifier, (Reference) feature, notification);
    }
  }

  private void processChangeNotification(Notification notification, ConfigElement notifier,
      Feature feature) {
    if (feature instanceof Property) {
      notifyAllPropertyChanges(notifier, (Property) feature, notification);
    } else if (feature instanceof ChildGroup) {
      removeChildGroup(notification);
      insertChildGroup(notification);
    }
    if (feature instanceof Reference) {
      notifyAllReferenceChanges(notifier, (Reference) feature, notification);
    }
  }

  /**
   * Reports the old value, a single element or a collection, as removed, leaving out INVALID
   * elements; a lone INVALID element causes no callback, but a collection whose items were all
   * filtered still reaches model listeners as an empty set.
   */
  private void removeChildGroup(Notification notification) {
    Object value = notification.getOldValue();
    if (value != null) {
      if (value instanceof ConfigElement) {
        ConfigElement elt = (ConfigElement) value;
        // do not report invalidated elements
        if (elt.getStatus() == Status.INVALID) {
          return;
        }
        Collection<ConfigElement> elts = new HashSet<ConfigElement>();
        elts.add(elt);
        notifyAllRemoved(elts, notification);
      } else if (value instanceof Collection<?>) {
        Collection<ConfigElement> elts = new HashSet<ConfigElement>();
        for (Object itm : (Collection<?>) value) {
          if (itm instanceof ConfigElement) {
            ConfigElement elt = (ConfigElement) itm;
            if (elt.getStatus() == Status.INVALID) {
              continue;
            }
            elts.add(elt);
          }
        }
        notifyAllRemoved(elts, notification);
      }
    }
  }

  /**
   * Mirror of removeChildGroup for the new value, with a stricter filter: only READ_WRITABLE
   * elements are reported, and a fully filtered collection again produces a call with an empty
   * set.
   */
  private void insertChildGroup(Notification notification) {
    Object value = notification.getNewValue();
    if (value != null) {
      if (value instanceof ConfigElement) {
        ConfigElement elt = (ConfigElement) value;
        // report only READ_WRITABLE elements
        if (elt.getStatus() == Status.READ_WRITABLE) {
          Collection<ConfigElement> elts = new HashSet<ConfigElement>();
          elts.add(elt);
          notifyAllAdded(elts, notification);
        }
      } else if (value instanceof Collection<?>) {
        Collection<ConfigElement> elts = new HashSet<ConfigElement>();
        for (Object itm : (Collection<?>) value) {
          if (itm instanceof ConfigElement) {
            ConfigElement elt = (ConfigElement) itm;
            // report only READ_WRITABLE elements
            if (elt.getStatus() == Status.READ_WRITABLE) {
              elts.add(elt);
            }
          }
        }
        notifyAllAdded(elts, notification);
      }
    }
  }

  void addPropertyListener(PropertyChangeListener l) {
    _propertyListeners.add(l);
  }

  void addReferenceListeners(ReferenceChangeListener l) {
    _referenceListeners.add(l);
  }

  void addModelListener(ModelChangeListener l) {
    _modelListeners.add(l);
  }

  /**
   * A property listener is called once if the changed property's name is among its relevant names,
   * the break preventing a second call when a name is listed twice; old and new values come
   * straight from the notification.
   */
  protected void notifyAllPropertyChanges(ConfigElement element, Property prop,
      Notification notification) {
    for (PropertyChangeListener l : _propertyListeners) {
      for (String s : l.getRelevantProperties()) {
        if (s.equals(prop.getName())) {
          l.onPropertyChanged(element, prop, notification.getOldValue(), notification.getNewValue(),
              notification);
          break;
        }
      }
    }
  }

  /**
   * Same name matching as for properties, but the listener receives the raw notification instead
   * of old and new values.
   */
  protected void notifyAllReferenceChanges(ConfigElement element, Reference ref,
      Notification notification) {
    for (ReferenceChangeListener l : _referenceListeners) {
      for (String s : l.getRelevantReferences()) {
        if (s.equals(ref.getName())) {
          l.onReferenceChanged(element, ref, notification);
          break;
        }
      }
    }
  }

  /**
   * Property clears are sent before model listeners hear of the removal, while the removed
   * elements still hold their values.
   */
  protected void notifyAllRemoved(Collection<ConfigElement> removed, Notification notification) {
    // we should notify about all descendants of removed element:
    // for every descendant clear properties implicitly
    for (ConfigElement elt : removed) {
      // deleted element itself
      notifyAllElementPropertiesRemoved(elt, notification);
      // deleted element's descendants
      Iterator<ConfigElement> iter = elt.getAllContents();
      while (iter.hasNext()) {
        notifyAllElementPropertiesRemoved(iter.next(), notification);
      }
    }
    for (ModelChangeListener l : _modelListeners) {
      l.onElementsRemoved(removed, notification);
    }
  }

  /**
   * Each name a listener asks for is looked up on the element's type and skipped if the type lacks
   * it; for example, a listener watching two names of which the type declares one gets one
   * callback per element, with the current value as old value and null as new.
   */
  protected void notifyAllElementPropertiesRemoved(ConfigElement elt, Notification notification) {
    ElementType elTyp = elt.getElementType();
    // properties
    for (PropertyChangeListener l : _propertyListeners) {
      for (String propName : l.getRelevantProperties()) {
        Property prop = elTyp.getProperty(propName);
        if (prop != null) {
          l.onPropertyChanged(elt, prop, elt.get(propName), null, notification);
        }
      }
    }
  }

  /**
   * Counterpart of notifyAllElementPropertiesRemoved: the old value is null and the new value is
   * the element's current value for that property.
   */
  protected void notifyAllElementPropertiesAdded(ConfigElement elt, Notification notification) {
    ElementType elType = elt.getElementType();
    // properties
    for (PropertyChangeListener l : _propertyListeners) {
      for (String propName : l.getRelevantProperties()) {
        Property prop = elType.getProperty(propName);
        if (prop != null) {
          l.onPropertyChanged(elt, prop, null, elt.get(propName), notification);
        }
      }
    }
  }

  /**
   * onElementsAdded receives only the top-level added elements, while getAllContents makes
   * property listeners hear of every element in each added subtree.
   */
  protected void notifyAllAdded(Collection<ConfigElement> added, Notification notification) {
    // notify of element first, properties will follow
    for (ModelChangeListener l : _modelListeners) {
      l.onElementsAdded(added, notification);
    }
    for (ConfigElement elt : added) {
      // added element itself
      notifyAllElementPropertiesAdded(elt, notification);
      // added element's descendants
      Iterator<ConfigElement> iter = elt.getAllContents();
      while (iter.hasNext()) {
        notifyAllElementPropertiesAdded(iter.next(), notification);
      }
    }
  }

}
