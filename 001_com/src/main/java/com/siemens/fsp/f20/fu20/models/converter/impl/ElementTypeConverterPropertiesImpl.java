/*
 * Extends BaseConverterPropertiesImpl with settings for converting element types: a BooleanValues
 * flag whose default NONE counts as unset, three string lists, and two containment lists of Rule
 * and EntityMappingRule children. Every list is created on first access by its getter. Each
 * reflective method handles this class's six feature IDs and passes any other ID to the
 * superclass, so inherited features keep working. The string lists refuse duplicate entries, while
 * the containment lists take ownership of the objects added. toString prints the flag and the
 * three string lists but not the rule lists.
 */
package com.siemens.fsp.f20.fu20.models.converter.impl;

import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.Rule;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Element Type Converter Properties</b></em>'.
 * <p>
 * The following features are implemented (feature IDs 6 to 11, after the
 * inherited ones):
 * <ul>
 * <li>{@link #getFromStation <em>From Station</em>}</li>
 * <li>{@link #getSearchStationTemplateProperty <em>Search Station Template Property</em>}</li>
 * <li>{@link #getSearchElementTemplateProperty <em>Search Element Template Property</em>}</li>
 * <li>{@link #getPairMappingProperty <em>Pair Mapping Property</em>}</li>
 * <li>{@link #getRules <em>Rules</em>}</li>
 * <li>{@link #getEntityMappingRules <em>Entity Mapping Rules</em>}</li>
 * </ul>
 * </p>
 */
public class ElementTypeConverterPropertiesImpl extends BaseConverterPropertiesImpl
        implements ElementTypeConverterProperties {
    /**
     * The default value of the '{@link #getFromStation() <em>From Station</em>}'
     * attribute.
     * @see #getFromStation()
     */
	protected static final BooleanValues FROM_STATION_EDEFAULT = BooleanValues.NONE;

	/**
     * The cached value of the '{@link #getFromStation() <em>From Station</em>}'
     * attribute.
     * @see #getFromStation()
     */
	protected BooleanValues fromStation = FROM_STATION_EDEFAULT;

	/**
     * The cached value of the '{@link #getSearchStationTemplateProperty()
     * <em>Search Station Template Property</em>}' attribute list.
     * @see #getSearchStationTemplateProperty()
     */
	protected EList<String> searchStationTemplateProperty;

	/**
     * The cached value of the '{@link #getSearchElementTemplateProperty()
     * <em>Search Element Template Property</em>}' attribute list.
     * @see #getSearchElementTemplateProperty()
     */
	protected EList<String> searchElementTemplateProperty;

	/**
     * The cached value of the '{@link #getPairMappingProperty() <em>Pair Mapping Property</em>}' attribute list.
     * @see #getPairMappingProperty()
     */
	protected EList<String> pairMappingProperty;

	/**
     * The cached value of the '{@link #getRules() <em>Rules</em>}' containment
     * reference list.
     * @see #getRules()
     */
	protected EList<Rule> rules;

	/**
     * The cached value of the '{@link #getEntityMappingRules()
     * <em>Entity Mapping Rules</em>}' containment reference list.
     * @see #getEntityMappingRules()
     */
	protected EList<EntityMappingRule> entityMappingRules;

	/**
	 * The flag starts at NONE; all five list fields stay null until their getters run.
	 */
	protected ElementTypeConverterPropertiesImpl() {
        super();
    }

	@Override
    protected EClass eStaticClass() {
        // The EClass must be ELEMENT_TYPE_CONVERTER_PROPERTIES so that the feature IDs below,
        // which follow the inherited ones, match this class.
        return ConverterPackage.Literals.ELEMENT_TYPE_CONVERTER_PROPERTIES;
    }

	@Override
    public BooleanValues getFromStation() {
        return fromStation;
    }

	@Override
    public void setFromStation(BooleanValues newFromStation) {
        BooleanValues oldFromStation = fromStation;
        // A null argument is stored as NONE, so getFromStation never returns null.
        fromStation = (newFromStation == null) ? FROM_STATION_EDEFAULT : newFromStation;
        // The notification fires on every call, even when the value stays the same, and reports
        // the normalized value.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION, oldFromStation, fromStation));
    }

	@Override
    public EList<String> getSearchStationTemplateProperty() {
        // Created on first access; eIsSet and toString read the field directly, so both see null
        // until then.
        if (searchStationTemplateProperty == null) {
            // A unique data-type list: adding a string that is already present is refused, so
            // adding "a" twice leaves one entry.
            searchStationTemplateProperty = new EDataTypeUniqueEList<>(String.class, this,
                    ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY);
        }
        return searchStationTemplateProperty;
    }

	@Override
    public EList<String> getSearchElementTemplateProperty() {
        // Lazily created like the station list, and with the same rule against duplicate strings.
        if (searchElementTemplateProperty == null) {
            searchElementTemplateProperty = new EDataTypeUniqueEList<>(String.class, this,
                    ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY);
        }
        return searchElementTemplateProperty;
    }

	@Override
    public EList<String> getPairMappingProperty() {
        // Lazily created unique string list; repeated values are kept only once.
        if (pairMappingProperty == null) {
            pairMappingProperty = new EDataTypeUniqueEList<>(String.class, this,
                    ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY);
        }
        return pairMappingProperty;
    }

	@SuppressWarnings("unchecked")
    @Override
    public EList<Rule> getRules() {
        // Rules live in a containment list: adding a Rule makes this object its container and
        // takes it out of any other.
        if (rules == null) {
            rules = new EObjectContainmentEList<>(Rule.class, this,
                    ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES);
        }
        return rules;
    }

	@SuppressWarnings("unchecked")
    @Override
    public EList<EntityMappingRule> getEntityMappingRules() {
        // Built on first access; each added EntityMappingRule becomes a child of this object.
        if (entityMappingRules == null) {
            entityMappingRules = new EObjectContainmentEList<>(EntityMappingRule.class, this,
                    ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES);
        }
        return entityMappingRules;
    }

	@SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Only the two containment lists take part in inverse removal; string lists have no
        // container links, so their IDs fall through to the superclass.
        switch (featureID) {
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES:
                return ((InternalEList<?>) getRules()).basicRemove(otherEnd, msgs);
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES:
                return ((InternalEList<?>) getEntityMappingRules()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

	@Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Lists are returned as the live objects, so changes made through the result change this
        // object.
        switch (featureID) {
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION:
                return getFromStation();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY:
                return getSearchStationTemplateProperty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY:
                return getSearchElementTemplateProperty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY:
                return getPairMappingProperty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES:
                return getRules();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES:
                return getEntityMappingRules();
        }
        return super.eGet(featureID, resolve, coreType);
    }

	@SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION:
                setFromStation((BooleanValues) newValue);
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY:
                // Replacement keeps the same list object, and the unique list drops duplicates
                // from newValue, so ["a","a","b"] becomes ["a","b"].
                getSearchStationTemplateProperty().clear();
                getSearchStationTemplateProperty().addAll((Collection<? extends String>) newValue);
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY:
                getSearchElementTemplateProperty().clear();
                getSearchElementTemplateProperty().addAll((Collection<? extends String>) newValue);
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY:
                getPairMappingProperty().clear();
                getPairMappingProperty().addAll((Collection<? extends String>) newValue);
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES:
                // Clearing releases the previously contained rules before the new collection is
                // added and adopted.
                getRules().clear();
                getRules().addAll((Collection<? extends Rule>) newValue);
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES:
                // Same clear-then-add replacement for entity mapping rules; the added rules are
                // taken out of any previous container.
                getEntityMappingRules().clear();
                getEntityMappingRules().addAll((Collection<? extends EntityMappingRule>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

	@Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION:
                // Writes NONE back, which eIsSet reports as unset.
                setFromStation(FROM_STATION_EDEFAULT);
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY:
                // Unset keeps each list object and only empties it.
                getSearchStationTemplateProperty().clear();
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY:
                getSearchElementTemplateProperty().clear();
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY:
                getPairMappingProperty().clear();
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES:
                getRules().clear();
                return;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES:
                getEntityMappingRules().clear();
                return;
        }
        super.eUnset(featureID);
    }

	@Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION:
                // An explicit NONE counts as unset, just like the initial value.
                return fromStation != FROM_STATION_EDEFAULT;
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY:
                // Here and in the list cases below, a list that was never created and an empty
                // list are both reported as unset.
                return searchStationTemplateProperty != null && !searchStationTemplateProperty.isEmpty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY:
                return searchElementTemplateProperty != null && !searchElementTemplateProperty.isEmpty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY:
                return pairMappingProperty != null && !pairMappingProperty.isEmpty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES:
                return rules != null && !rules.isEmpty();
            case ConverterPackage.ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES:
                return entityMappingRules != null && !entityMappingRules.isEmpty();
        }
        return super.eIsSet(featureID);
    }

	@Override
    public String toString() {
        // For a proxy, only the base description is returned.
        if (eIsProxy())
            return super.toString();

        // Appends the flag and the three string lists after the superclass text; the rule lists
        // are not printed, and a list that was never created shows as null.
        StringBuffer lResult = new StringBuffer(super.toString());
        lResult.append(" (fromStation: ");
        lResult.append(fromStation);
        lResult.append(", searchStationTemplateProperty: ");
        lResult.append(searchStationTemplateProperty);
        lResult.append(", searchElementTemplateProperty: ");
        lResult.append(searchElementTemplateProperty);
        lResult.append(", pairMappingProperty: ");
        lResult.append(pairMappingProperty);
        lResult.append(')');
        return lResult.toString();
    }

} //ElementTypeConverterPropertiesImpl
