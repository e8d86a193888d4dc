/*
 * Checks one property of a configuration element against a property constraint: an allowed-values
 * or not-allowed-values list, minimum and maximum bounds, and value uniqueness. The constructor
 * decides which of the two value lists is active, and initialize then converts its strings into
 * typed values through the EMF data type: enum literals for enumerations, CheckerUtils value
 * objects otherwise. It also builds the enum values offered to clients. check runs the inherited
 * feature check, then the allowed-values check, a bound checker built per call, then the
 * uniqueness check, stopping at the first failure. Problems are added only when the caller passes
 * a non-null list.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.MetadataCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.UniqueValueService;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Enumeratable;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintProperty;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;

/**
 * Checker implementation.
 *
 */
public class ConstraintPropertyChecker extends ConstraintFeatureChecker {

  /**
   * Sized for the two message properties, FEATURE and VALUE, that checkAllowedValues puts into
   * each problem.
   */
  private static final int MSG_PROPERTIES_INIT_CAPACITY = 2;

  /**
   * The representation of the allowance type.
   *
   */
  private enum ConstraintValueType {
    /**
     * UNDEFINED remains when both value lists are empty; _allowanceValues then stays empty, and
     * checkAllowedValues returns true at once.
     */
    ALLOWED, NOT_ALLOWED, UNDEFINED
  }

  private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(),
      ConstraintPropertyChecker.class);

  /**
   * Sized for the three message properties of a uniqueness problem: FIRST_ELEMENT_ID,
   * SECOND_ELEMENT_ID and VALUE.
   */
  private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 3;

  /**
   * Message property key shared by the allowed-value problems and the uniqueness problems.
   */
  private static final String MSG_PROPERTIES_KEY_AS_VALUE = "VALUE";

  /**
   * The value bound type.
   */
  private ConstraintValueType _allowanceType = ConstraintValueType.UNDEFINED;

  /**
   * The value list to check.
   */
  @SuppressWarnings("rawtypes")
  private List<Object> _allowanceValues = Collections.emptyList();

  /**
   * The enum values offered to the client. Only filled for enumeration data types with severity ERROR:
   * <ul>
   * <li>For allowed values, the allowed enum values.</li>
   * <li>For not allowed values, all enum values without the not allowed ones.</li>
   * </ul>
   */
  private List<EnumValue> _allowedClientValues = Collections.emptyList();

  /**
   * The constraint property instance being checked.
   */
  private ConstraintProperty _constraintProperty = null;

  /**
   * The max value to check.
   */
  private Object _maxValue = null;

  /**
   * The min value to check.
   */
  private Object _minValue = null;

  /**
   * The value list as String instances to check.
   */
  private List<String> _stringAllowanceValues = new LinkedList<>();

  /**
   * Constructor.
   * 
   * @param constraintType the constraint type instance to be checked.
   */
  public ConstraintPropertyChecker(final ConstraintType constraintType) {
    super(constraintType);

    Assert.isLegal(constraintType instanceof ConstraintProperty,
        "<ConstraintProperty> or sub type is required for argument <constraintType>!");

    // The cast follows the isLegal check, which rejects any other constraint type before this line
    // is reached.
    _constraintProperty = (ConstraintProperty) constraintType;

    // only allowed or not allowed values are allowed beside the common values max and min!
    Assert.isTrue(_constraintProperty.getAllowedValues().isEmpty()
        || _constraintProperty.getNotAllowedValues().isEmpty(),
        "");

    // The assertion above lets at most one list be non-empty. When both are empty, the empty
    // LinkedList and UNDEFINED stay in place.
    if (!_constraintProperty.getAllowedValues().isEmpty()) {
      _stringAllowanceValues = _constraintProperty.getAllowedValues();
      _allowanceType = ConstraintValueType.ALLOWED;
    }
    else if (!_constraintProperty.getNotAllowedValues().isEmpty()) {
      _stringAllowanceValues = _constraintProperty.getNotAllowedValues();
      _allowanceType = ConstraintValueType.NOT_ALLOWED;
    }

    // Must run after _allowanceType is set, because initialize and setAllowanceValues branch on it
    // when building the client enum list.
    initialize(_constraintProperty);
  }

  @Override
  public Object getAttribute(final Checker.Attribute attribute) {
    Object attributeValue = super.getAttribute(attribute);

    // The client values are empty unless the data type is an enumeration and the severity is
    // ERROR; any other attribute keeps the value returned by super.
    if (Checker.Attribute.ALLOWED_VALUES.equals(attribute)) {
      attributeValue = getAllowedClientValues();
    }
    else
      if (Checker.Attribute.IS_UNIQUE_VALUE.equals(attribute)) {
        attributeValue = getConstraintProperty().getIsUniqueValue();
      }

    return attributeValue;
  }

  @Override
  public boolean check(final ConfigElement element, final List<ConstraintsProblem> problems,
      final Map<Checker.ParameterTypes, ?> optionalParameters) {
    final ModelManager modelManager = getModelManager(optionalParameters);
    // Built anew for every call from the element's property. Max or min may be null when the
    // constraint defines no such bound.
    final Checker propertyValueBoundChecker = MetadataCheckerFactory.getPropertyValueBoundChecker(getProperty(element),
        getMaxValue(), getMinValue(), getViolationSeverity());

    // The && operators short-circuit. For example, if checkAllowedValues fails, the bound and
    // uniqueness checks never run, so the problem list holds only the allowed-value problems.
    if (super.check(element, problems, optionalParameters)
        && checkAllowedValues(element, problems, getLocalizer(optionalParameters))
        && propertyValueBoundChecker.check(element, problems, optionalParameters)
        && checkUniqueValue(element, problems, modelManager)) {
      return true;
    }

    return false;
  }

  /**
   * Checks the given parameters.
   *
   * @param element the element to be checked.
   * @param problems the list of <code>ConstraintsProblem</code> instances to be extended in case of problems or
   *          <code>null</code>.
   * @param localizer the optionally localizer to be used or null
   *
   * @return <code>true</code> if the checked element is ok (does not violate this constraint).
   */
  private boolean checkAllowedValues(final ConfigElement element, final List<ConstraintsProblem> problems,
      final Localizer localizer) {
    // Empty when no value list is configured, or when none of its strings could be converted in
    // initialize.
    if (getAllowanceValues().isEmpty()) {
      return true;
    }

    boolean result = true;
    // For a many-valued property the raw value is a List, and each of its entries is checked on
    // its own below.
    Object value = element.get(getProperty(element).getName());
    final List<Object> checkedValues = new ArrayList<>();

    // An empty multi-value list produces no entries and therefore no problems.
    if (getProperty(element).isMany()) {
      checkedValues.addAll((List<Object>) value);
    }
    else {
      checkedValues.add(value);
    }

    for (final Object valueToCheck : checkedValues) {
      if (valueToCheck != null) {
        boolean valueAllowed = true;
        // contains compares with equals against the typed values built in initialize, so an
        // element value matches only if it equals one of those objects.
        if (getAllowanceType().equals(ConstraintValueType.ALLOWED)) {
          valueAllowed = getAllowanceValues().contains(valueToCheck);
        }
        else
          if (getAllowanceType().equals(ConstraintValueType.NOT_ALLOWED)) {
            valueAllowed = !getAllowanceValues().contains(valueToCheck);
          }

        // The string form is used below to build the localization key for an enumeration literal.
        final String finalValue = valueToCheck.toString();

        if (!valueAllowed) {
          result = false;

          if (problems != null) {
            final Map<String, Object> messageProperties = new HashMap<>(MSG_PROPERTIES_INIT_CAPACITY);
            // The localizer is dereferenced here, so a non-null problems list needs a localizer in
            // the optional parameters.
            final LocalizableText featureTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
                localizer.getLocalizerId(),
                ModelLocalizationHelper.getLocalizationKeyForFeature(
                    getProperty(element)), null);
            final DataType propertyDataType = getProperty(element).getDataType();

            // For enumeration types, the VALUE message property becomes the localized text of the
            // literal; otherwise value is put in as it stands.
            if (propertyDataType instanceof EnumType) {
              // Create LocalizableText instance in case of a property is based on a enumeration
              value = ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(),
                  ModelLocalizationHelper.getLocalizationKeyForEnum(
                      propertyDataType, finalValue), null);
            }

            messageProperties.put("FEATURE", featureTypeText);
            messageProperties.put(MSG_PROPERTIES_KEY_AS_VALUE, value);

            final ConstraintsProblem problem = new ConstraintsProblem(element, getProperty(element), getViolationSeverity(),
                null, ConstraintsResourceKeys.PROPERTY_HAS_UNALLOWED_VALUE_CONFLICT, messageProperties, null);
            problems.add(problem);
          }
        }
      }
      else {
        // A null value, or a null entry, is always a violation, whatever the allowance type, and
        // is reported with "<null>" as the value.
        result = false;

        if (problems != null) {
          final Map<String, Object> messageProperties = new HashMap<>(MSG_PROPERTIES_INIT_CAPACITY);
          final LocalizableText featureTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
              localizer.getLocalizerId(),
              ModelLocalizationHelper.getLocalizationKeyForFeature(
                  getProperty(element)), null);

          messageProperties.put("FEATURE", featureTypeText);
          messageProperties.put(MSG_PROPERTIES_KEY_AS_VALUE, "<null>");

          final ConstraintsProblem problem = new ConstraintsProblem(element, getProperty(element), getViolationSeverity(),
              null, ConstraintsResourceKeys.PROPERTY_HAS_UNALLOWED_VALUE_CONFLICT, messageProperties, null);
          problems.add(problem);
        }
      }
    }

    return result;
  }

  /**
   * @param elementToCheck the element to be checked against the optionally duplicated values
   * @param problems all accumulated problems or <code>null</code>
   * @param modelManager the model manager to work with.
   * @return true in case of success
   */
  private boolean checkUniqueValue(final ConfigElement elementToCheck, final List<ConstraintsProblem> problems,
      final ModelManager modelManager) {
    // Problems are gathered locally so that the return value reflects only uniqueness conflicts,
    // even when the caller passes a null list.
    final List<ConstraintsProblem> uniqueValueProblems = new LinkedList<>();
    final Property checkedProperty = getProperty(elementToCheck);
    final Object value = elementToCheck.get(checkedProperty.getName());
    final UniqueValueService uniqueValueService = modelManager.getUniqueValueService();
    // Uniqueness is checked only when the flag is explicitly true, the unique value service
    // accepts the value and the property is single-valued.
    if (getConstraintProperty().getIsUniqueValue() != null && getConstraintProperty().getIsUniqueValue()
        && uniqueValueService.isValueValid(value) && !checkedProperty.isMany()) {
      Collection<ElementId> conflictingElements = uniqueValueService.checkUniqueValue(elementToCheck, checkedProperty);
      // The element's "elementId" value identifies the checked element as the first element in the
      // message.
      final String elementIdentification = elementToCheck.get("elementId").toString();

      for (final ElementId conflictElement : conflictingElements) {
        final Map<String, Object> messageProperties = new HashMap<>(MSG_PROPERTIES_MAP_INIT_CAPACITY);
        messageProperties.put("FIRST_ELEMENT_ID", elementIdentification);
        messageProperties.put("SECOND_ELEMENT_ID", conflictElement.toString());
        messageProperties.put(MSG_PROPERTIES_KEY_AS_VALUE, value);
        // Each conflict is resolved through the model manager with false as the second argument.
        // The scope stays EXTERNAL unless the resolved element is fully loaded, in which case
        // CheckerUtils derives it from both elements.
        ConfigElement resolvedElement = modelManager.getElementForElementId(conflictElement, false);
        ConstraintsProblem.Scope scope = ConstraintsProblem.Scope.EXTERNAL;
        if (CheckerUtils.isElementFullyLoaded(resolvedElement)) {
          scope = CheckerUtils.getProblemScopeForElements(elementToCheck, resolvedElement);
        }
        ConstraintsProblem configurationProblem = new ConstraintsProblem(elementToCheck, checkedProperty, getViolationSeverity(),
            null, ConstraintsResourceKeys.UNIQUENESS_CONFLICT, messageProperties, null, Relation.UNIQUE_VALUE_CONFLICT, scope);
        uniqueValueProblems.add(configurationProblem);
      }
    }

    if (problems != null) {
      problems.addAll(uniqueValueProblems);
    }
    // true when the service reported no conflicting elements or the check was skipped.
    return uniqueValueProblems.isEmpty();
  }

  /**
   * @return the _allowanceType
   */
  private ConstraintValueType getAllowanceType() {
    return _allowanceType;
  }

  /**
   * @return the _allowanceValues
   */
  @SuppressWarnings("rawtypes")
  private List<Object> getAllowanceValues() {
    return _allowanceValues;
  }

  /**
   * @return the _allowedClientValues
   */
  private List<EnumValue> getAllowedClientValues() {
    return _allowedClientValues;
  }

  /**
   * @return the _constraintProperty
   */
  private ConstraintProperty getConstraintProperty() {
    return _constraintProperty;
  }

  /**
   * @return the _maxValue
   */
  private Object getMaxValue() {
    return _maxValue;
  }

  /**
   * @return the _minValue
   */
  private Object getMinValue() {
    return _minValue;
  }

  /**
   * @return the property to be checked
   */
  private Property getProperty(final ConfigElement elementToCheck) {
    // The constraint's feature for the element's type, cast to Property; callers rely on it being
    // a property.
    return (Property) getFeature(elementToCheck);
  }

  /**
   * @return the _stringAllowanceValues
   */
  private List<String> getStringAllowanceValues() {
    return _stringAllowanceValues;
  }

  /**
   * Initializes this checker to be used in an optimal way.
   *
   * @param constraintPropertyInstance the constraint property instance being checked.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ConstraintProperty constraintPropertyInstance) {
    // The constraint container is cast to the constrained property. Its data type name is looked
    // up in the metadata EPackage to tell enumerations from other types.
    final Property property = (Property) getConstraintContainer();
    final DataType dataType = property.getDataType();
    final String dataTypeName = dataType.getTypeName();

    @SuppressWarnings("resource")
    EDataType eDataType = (EDataType) dataType
        .getConfigMetadata().getEPackage().getEClassifier(dataTypeName);

    // The lists are replaced with fresh mutable lists only when values are configured; otherwise
    // they stay the empty lists set at declaration.
    if (!getStringAllowanceValues().isEmpty()) {
      _allowanceValues = new LinkedList<>();
      _allowedClientValues = new LinkedList<>();

      if (eDataType instanceof EEnum) {
        // For not-allowed values with ERROR severity, every enum value is seeded first so
        // setAllowanceValues can remove the forbidden ones. For example, an enum {A, B, C} with B
        // not allowed leaves {A, C}.
        if (getAllowanceType().equals(ConstraintValueType.NOT_ALLOWED)
            && getViolationSeverity().equals(Severity.ERROR)) {
          // All enum values are candidates.
          _allowedClientValues.addAll(((Enumeratable) dataType).getEnumValues());
        }
      }

      for (final String stringValue : getStringAllowanceValues()) {
        setAllowanceValues(property, dataType, dataTypeName, eDataType, stringValue);
      }

      // Wrapped as unmodifiable once filled, so getAttribute hands out lists that cannot be
      // modified.
      _allowanceValues = Collections.unmodifiableList(_allowanceValues);
      _allowedClientValues = Collections.unmodifiableList(_allowedClientValues);
    }

    // The bounds use the same CheckerUtils conversion as non-enum allowance values, so they
    // compare against typed objects.
    if (constraintPropertyInstance.getMaxValue() != null) {
      _maxValue = CheckerUtils.createValueObject(dataType, constraintPropertyInstance.getMaxValue());
    }

    if (constraintPropertyInstance.getMinValue() != null) {
      _minValue = CheckerUtils.createValueObject(dataType, constraintPropertyInstance.getMinValue());
    }
  }

  /**
   * Converts one configured string. Enumerations use the EEnum literal with that name; other data
   * types use CheckerUtils.createValueObject.
   */
  @SuppressWarnings("unchecked")
  private void setAllowanceValues(final Property property, final DataType dataType, final String dataTypeName,
      EDataType eDataType, final String stringValue) {
    Object implementingTypeValue = null;

    if (eDataType instanceof EEnum) {
      implementingTypeValue = ((EEnum) eDataType).getEEnumLiteral(stringValue);

      // The client list changes only under ERROR severity: an allowed value is added, a
      // not-allowed one is removed from the seeded list.
      if (getViolationSeverity().equals(Severity.ERROR)) {
        // Get the enum value out of the metadata model.
        final EnumValue eomModelValue = ((Enumeratable) dataType).getEnumValue(stringValue);

        if (getAllowanceType().equals(ConstraintValueType.ALLOWED)) {
          _allowedClientValues.add(eomModelValue);
        }
        else
          if (getAllowanceType().equals(ConstraintValueType.NOT_ALLOWED)) {
            _allowedClientValues.remove(eomModelValue);
          }
      }
    }
    else {
      implementingTypeValue = CheckerUtils.createValueObject(dataType, stringValue);
    }

    // A string that cannot be converted is only logged and skipped, so it neither allows nor
    // forbids any value.
    if (implementingTypeValue != null) {
      _allowanceValues.add(implementingTypeValue);
    }
    else
      if (LOGGER.isErrorEnabled()) {
        LOGGER.error(
            new StringBuilder(".initialize: Cannot instantiate value '").append(stringValue)
                .append("' for property data type name '").append(dataTypeName)
                .append("'! -> <ConstraintProperty> on '")
                .append(property.getContainingEOIType().getTypeName()).append(".")
                .append(property.getName()).append("'")
                .toString());
      }
  }

}
