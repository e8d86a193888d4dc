/*
 * Validates the value or values of one configuration property on a config element and appends a
 * ConstraintsProblem for each violation to a caller-supplied list. checkFeature reads the value
 * and checks each entry's data type, handing ParameterSet and text values to custom checkers. It
 * then builds max and min bound objects from the property metadata, checks each value against
 * them, and finally checks the resolution. The public checkMaxMinValue runs the bound check with
 * bounds the caller supplies and reports whether it found nothing. The three custom checkers are
 * fetched from the factory when an instance is created and are reused for every value it checks.
 */
package com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.impl;

import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker.ParameterTypes;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.CustomCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem.Scope;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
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

public class PropertyConstraintsChecker extends FeatureConstraintsChecker {
    /**
     * Selects the comparison direction in checkValueBoundary and which localized wording the
     * violation message uses.
     */
    private enum BoundaryType {
        MAX_VALUE, MIN_VALUE
    };

    private final static Log LOGGER = LogFactory.getLog(
            ConstraintsPlugin.getDefault(), PropertyConstraintsChecker.class);

    /**
     * Sized for the largest message map built here: the numeric bound message puts three entries
     * (VALUE, HIGHER_LOWER, SIZE).
     */
    private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 3;

    /** source-internal representation of new line: $(BR) */
    private static final String NEW_LINE_REGEX = "\\$\\(BR\\)"; //$NON-NLS-1$

    /**
     * Taken from the factory singleton once per instance; checkValueDataType passes each one its
     * own parameter map per value.
     */
    private Checker _charsetChecker = CustomCheckerFactory.getInstance().getCharsetChecker();
    private Checker _parameterSetChecker = CustomCheckerFactory.getInstance().getParameterSetChecker();
    private Checker _textChecker = CustomCheckerFactory.getInstance().getTextChecker();

    public PropertyConstraintsChecker() {
        super();
    }

    public PropertyConstraintsChecker(Property property) {
        super(property);
    }

    /**
     * The caller supplies the bounds here instead of taking them from the property metadata.
     * Results go into a fresh local list first, so the return value reflects only this call even
     * when problems already holds entries: true means no bound was violated.
     */
    public boolean checkMaxMinValue(final ConfigElement element,
            final Object maxValue, final Object minValue,
            final List<ConstraintsProblem> problems) {
        Property property = getProperty();

        if (LOGGER.isTraceEnabled()) {
            // Diagnostic only: it runs when the property is not declared on the element's type,
            // and the check below proceeds either way.
            if (element.getElementType().getProperty(property.getName()) == null) {
                StringBuilder sb = new StringBuilder();
                sb.append(".check: Property instance "); //$NON-NLS-1$
                sb.append(getProperty().getName());
                sb.append(" not contained as instance in elementype of element "); //$NON-NLS-1$

                ConfigElement currentElement = element;
                List<String> elementTypes = new LinkedList<String>();
                // Walks up the parent chain to the first element whose type has an "elementId"
                // property. Inserting at index 0 keeps the type names ordered from outermost to
                // innermost, so the log reads like "<id>:Outer:Inner".
                while (currentElement.getElementType().getProperty("elementId") == null) { //$NON-NLS-1$
                    elementTypes.add(0, currentElement.getElementType()
                            .getTypeName());
                    currentElement = currentElement.getParent();
                }
                sb.append(currentElement.get("elementId") //$NON-NLS-1$
                        .toString());
                for (String elementTypeString : elementTypes) {
                    sb.append(":"); //$NON-NLS-1$
                    sb.append(elementTypeString);
                }
                LOGGER.trace(sb.toString());
            }
        }

        List<ConstraintsProblem> featureProblems = new ArrayList<ConstraintsProblem>();
        checkMaxMinValue(element, property, maxValue, minValue, featureProblems);

        problems.addAll(featureProblems);

        return featureProblems.isEmpty();
    }

    /**
     * Checks correctness of max and min value of property value. This
     * correctness depends on the property's maximum and minimum values. The
     * maximum property value must be less than or equal to 'maximum value'. If
     * this constraint is not fulfilled then a problem is recognised. If the
     * property is multi-valued then each property value is checked against these
     * constraints. Additionally, the minimum property value must be greater than
     * or equal to minimum value. If this constraint is not fulfilled then a
     * problem is recognized, too. The property values are also checked against
     * these constraints
     */
    private void checkMaxMinValue(final ConfigElement element,
            final Property property, final Object maxValue,
            final Object minValue, List<ConstraintsProblem> featureProblems) {
        // create list of property values to check
        Collection<Object> propertyValues = new ArrayList<Object>();
        // A multi-valued property is expected to hold a List; every entry is checked individually
        // against both bounds.
        if (property.isMany()) {
            propertyValues.addAll((List<?>) element.get(property.getName()));
        } else {
            propertyValues.add(element.get(property.getName()));
        }

        // String properties are bounded by their length, and all others by Comparable ordering
        // against the bound object.
        boolean isStringProperty = CheckerUtils.isStringImplementationClass(property);
        for (Object value : propertyValues) {
            // prerequisite: a String property must not be null; other
            // properties must be an instance of Comparable interface
            if (!(isStringProperty ? value != null
                    : value instanceof Comparable)) {
                continue;
            }
            // A null bound means that side is unlimited, and both sides are checked independently,
            // so one value can produce two problems.
            if (maxValue != null) {
                checkValueBoundary(element, property, value, maxValue,
                        BoundaryType.MAX_VALUE, isStringProperty,
                        featureProblems);
            }
            if (minValue != null) {
                checkValueBoundary(element, property, value, minValue,
                        BoundaryType.MIN_VALUE, isStringProperty,
                        featureProblems);
            }
        }
    }

    /**
     * Checks that each integer value is a multiple of the property's resolution. A resolution of 1
     * accepts every integer, so the whole check is skipped. Example: with resolution 5, a value of
     * 12 gives 12 % 5 = 2 and adds an ERROR problem carrying RESOLUTION=5, while 15 or -10 give 0
     * and pass.
     */
    private void checkResolution(final ConfigElement element,
                                 final Property property,
                                 final List<ConstraintsProblem> featureProblems){
        int resolution = property.getResolution();
        if(resolution != 1){
            Object rawValue = element.get(property.getName());
            // Wrapping a single value in a one-element list lets one loop serve both single and
            // multi-valued properties.
            List<?> values = property.isMany() ? (List<?>) rawValue : Collections.singletonList(rawValue);
            for (Object singleValue : values) {
                if (singleValue == null) {
                    continue;
                }
                try {
                    // The value is converted with a Long prototype, and the result's string form
                    // is then parsed, so any convertible numeric representation ends up as a long.
                    long value = Long.parseLong(TypeConverterService.getInstance().convertToType(singleValue, Long.valueOf(0L)).toString());
                    if(value % resolution != 0 ){
                        Map<String, Object> messageProperties = new HashMap<String, Object>(1);
                        messageProperties.put("RESOLUTION", Integer.valueOf(getProperty().getResolution())); //$NON-NLS-1$

                        // The severity here is fixed at ERROR, unlike the other checks in this
                        // class, which use getSeverity().
                        featureProblems.add(new ConstraintsProblem(element, property, Severity.ERROR, null,
                                                                   ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_RESOLUTION,
                                                                   messageProperties, null, Relation.OTHER, Scope.INTERNAL));
                    }

                }
                catch (ConvertException e) {
                    // Assert.isLegal(false, ...) throws IllegalArgumentException, so an
                    // unconvertible value aborts the check instead of being recorded as a problem.
                    Assert.isLegal(false, "Cannot convert value of property " + property.getName() + " for element type " + element.getElementType().getTypeName()); //$NON-NLS-1$ //$NON-NLS-2$
                }
            }
        }
    }


    /**
     * Checks correctness of property value based on given boundary value and
     * boundary type (MAX or MIN value). For string properties the length of the
     * value is compared with the boundary value. If a boundary violation is
     * detected then a problem is added to the given problem list.
     *
     * @param property
     *            property to check
     * @param value
     *            property value to check
     * @param boundaryValue
     *            property boundary value
     * @param boundaryType
     *            boundary type (MAX or MIN value)
     * @param hintIsStringProperty
     *            whether the property is a string property
     */
    private void checkValueBoundary(final ConfigElement element,
            final Property property, final Object value,
            final Object boundaryValue, final BoundaryType boundaryType,
            final boolean hintIsStringProperty,
            final List<ConstraintsProblem> featureProblems) {

        // A local copy lets newline markers be stripped for measuring without affecting the value
        // used elsewhere.
        Object valueToCheck = value;
        if (hintIsStringProperty) {
            // String bounds must arrive as strings holding a length, which is parsed as a long
            // below; a failed assertion throws IllegalArgumentException.
            Assert.isLegal(valueToCheck instanceof String);
            Assert.isLegal(boundaryValue instanceof String);
        } else {
            Assert.isLegal(valueToCheck instanceof Comparable);
        }

        boolean boundaryFailed = false;
        try {
            if (boundaryType.equals(BoundaryType.MAX_VALUE)) {
                // Markers are removed only for the max check, so each $(BR) does not count toward
                // the limit. Example: "ab$(BR)cd" measures 4 and passes max "4". The min check
                // measures the raw string, markers included.
                if (valueToCheck instanceof String) {
                    valueToCheck = valueToCheck.toString().replaceAll(
                            NEW_LINE_REGEX, "");
                }
                // For strings a violation is length > bound (for example, "hello" with max "3"
                // gives 5 > 3 and fails). For others it is compareTo(bound) > 0, so a value equal
                // to the bound passes.
                boundaryFailed = hintIsStringProperty ? valueToCheck.toString()
                        .length() > Long.parseLong((String) boundaryValue)
                        : (((Comparable) valueToCheck).compareTo(boundaryValue) > 0);

            } else if (boundaryType.equals(BoundaryType.MIN_VALUE)) {
                // Mirrors the max case: too short, or ordered strictly below the bound.
                boundaryFailed = hintIsStringProperty ? valueToCheck.toString()
                        .length() < Long.parseLong((String) boundaryValue)
                        : (((Comparable) valueToCheck).compareTo(boundaryValue) < 0);
            }
        } catch (NumberFormatException numberFormatException) {
            // An unparseable length bound is logged and treated as no violation, so no problem is
            // produced for it.
            boundaryFailed = false;
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(new StringBuilder(
                        ".checkValueBoundary: Can not parse ") //$NON-NLS-1$
                        .append(boundaryValue).append(" it's no long.") //$NON-NLS-1$
                        .toString(), numberFormatException);
            }
        } catch (ClassCastException classCastException) {
            // the value's type differs from the boundary's type; the type mismatch is reported elsewhere
        }

        // At most one problem is added per call.
        if (boundaryFailed) {
            ConstraintsProblem problem = null;
            // The string message carries the localized "more/less" wording and the length bound;
            // the UNKNOWN key is used only if neither boundary type matched.
            if (hintIsStringProperty) {
                Map<String, String> messageProperties = new HashMap<String, String>(
                        MSG_PROPERTIES_MAP_INIT_CAPACITY);

                String moreLess = ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_UNKNOWN;
                if (boundaryType.equals(BoundaryType.MAX_VALUE)) {
                    moreLess = ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_MORE;
                } else if (boundaryType.equals(BoundaryType.MIN_VALUE)) {
                    moreLess = ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_LESS;
                }
                // The resource key is resolved to localized text here, so the message map holds
                // display text rather than keys.
                moreLess = ConstraintsPlugin.getDefault().getResourceString(
                        moreLess);
                messageProperties.put("MORE_LESS", moreLess); //$NON-NLS-1$
                messageProperties.put("SIZE", boundaryValue.toString()); //$NON-NLS-1$

                problem = new ConstraintsProblem(element, property, getSeverity(),
                        null , ConstraintsResourceKeys.STRING_SIZE_CONFLICT,
                        messageProperties, null, Relation.OTHER, Scope.INTERNAL);
            } else {
                // The numeric message includes the offending value. For a max violation it uses
                // the LOWER_EQUAL wording and for a min violation HIGHER_EQUAL, describing the
                // relation the value must satisfy.
                Map<String, String> messageProperties = new HashMap<String, String>(
                        MSG_PROPERTIES_MAP_INIT_CAPACITY);

                String higherLower = ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_UNKNOWN;
                if (boundaryType.equals(BoundaryType.MAX_VALUE)) {
                    higherLower = ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_LOWER_EQUAL;
                } else if (boundaryType.equals(BoundaryType.MIN_VALUE)) {
                    higherLower = ConstraintsResourceKeys.PROPERTY_CONSTRAINTS_HIGHER_EQUAL;
                }
                higherLower = ConstraintsPlugin.getDefault().getResourceString(
                        higherLower);
                messageProperties.put("VALUE", valueToCheck.toString()); //$NON-NLS-1$
                messageProperties.put("HIGHER_LOWER", higherLower); //$NON-NLS-1$
                messageProperties.put("SIZE", boundaryValue.toString()); //$NON-NLS-1$

                problem = new ConstraintsProblem(element, property, getSeverity(),
                        null , ConstraintsResourceKeys.VALUE_SIZE_CONFLICT,
                        messageProperties, null, Relation.OTHER, Scope.INTERNAL);
            }

            // Uses getSeverity() from the superclass, so the severity of bound violations can vary
            // by checker, unlike the fixed ERROR of the resolution check.
            featureProblems.add(problem);
        }
    }

    /**
     * Checks if the property value is of the same type as property's data type.
     * If the property value is not of a proper type then a problem is
     * recognized.
     *
     * @param propertyValue
     *            the value of property to check
     */
    private void checkValueDataType(final ConfigElement element,
            final Property property, final Object propertyValue,
            final List<ConstraintsProblem> featureProblems,
            final Localizer localizer, final ModelInfoProvider modelInfoProvider) {
        // Null entries are skipped entirely, so neither the type check nor the custom checkers see
        // them.
        if (propertyValue == null) {
            return;
        }

        DataType dataType = property.getDataType();
        // A type mismatch is reported, but the delegated checks below still run on the same value.
        if (!dataType.isInstance(propertyValue)) {
            Map<String, Object> messageProperties = new HashMap<String, Object>(
                    MSG_PROPERTIES_MAP_INIT_CAPACITY);

            messageProperties.put("VALUE_TYPE", propertyValue.getClass() //$NON-NLS-1$
                    .getName());
            messageProperties.put("FEATURE_TYPE", dataType.getTypeName()); //$NON-NLS-1$

            featureProblems.add(new ConstraintsProblem(element, property,
                    getSeverity(), null,
                    ConstraintsResourceKeys.FEATURE_TYPE_CONFLICT,
                    messageProperties, null, Relation.OTHER, Scope.INTERNAL));
        }

        // Properties whose data type is named "ParameterSet" are delegated to the parameter set
        // checker, which receives the localizer. Problems it finds are appended to the same list.
        if (dataType.getTypeName().equals("ParameterSet")) { //$NON-NLS-1$
            {
                Map<ParameterTypes, Object> optionalParameters = new HashMap<ParameterTypes, Object>();
                optionalParameters.put(ParameterTypes.PROPERTY, property);
                optionalParameters.put(ParameterTypes.PROPERTY_VALUE,
                        propertyValue);
                optionalParameters.put(ParameterTypes.LOCALIZER,
                        localizer);
                _parameterSetChecker.check(element, featureProblems, optionalParameters);
            }
        }

        // Text properties get two delegated checks, charset first and then the text check. Both
        // receive the model info provider instead of the localizer, and their problems appear in
        // that order.
        if (CheckerUtils.isTextImplementationClass(property)) {

            /* Call checks for string charset. */
            {
                Map<ParameterTypes, Object> optionalParameters = new HashMap<ParameterTypes, Object>();
                optionalParameters.put(ParameterTypes.PROPERTY, property);
                optionalParameters.put(ParameterTypes.PROPERTY_VALUE,
                        propertyValue);
                optionalParameters.put(ParameterTypes.MODEL_INFO_PROVIDER,
                        modelInfoProvider);
                _charsetChecker.check(element, featureProblems, optionalParameters);
            }

            /* Call checks for text property */
            {
                Map<ParameterTypes, Object> optionalParameters = new HashMap<ParameterTypes, Object>();

                optionalParameters.put(ParameterTypes.PROPERTY, property);
                optionalParameters.put(ParameterTypes.PROPERTY_VALUE,
                        propertyValue);
                optionalParameters.put(ParameterTypes.MODEL_INFO_PROVIDER,
                        modelInfoProvider);
                _textChecker.check(element, featureProblems, optionalParameters);
            }
        }
    }


    /**
     * The feature held by the superclass is expected to be a Property; any other feature type
     * fails this cast.
     */
    protected final Property getProperty() {
        return (Property) getFeature();
    }

    /**
     * Runs the checks in a fixed order: data type per entry, then bounds, then resolution. A null
     * value returns before any check runs, including the bound and resolution checks.
     */
    @Override
    protected void checkFeature(ConfigElement element, List<ConstraintsProblem> featureProblems, Localizer localizer, ModelInfoProvider modelInfoProvider) {

        Property property = getProperty();
        Object value = element.get(property.getName());
        if (value == null) {
            return;
        }
        if (property.isMany()) {
            // Each entry of a multi-valued property gets its own type and delegated checks, so one
            // list can yield several problems.
            List<?> manyValue = (List<?>) value;
            // check each property value
            for (Object propertyValue : manyValue) {
                checkValueDataType(element, property, propertyValue, featureProblems, localizer, modelInfoProvider);
            }
        } else {
            checkValueDataType(element, property, value, featureProblems, localizer, modelInfoProvider);
        }

        // Bounds come from the property metadata and are converted to the property's data type, so
        // compareTo in checkValueBoundary compares like with like. A null result leaves that side
        // unchecked.
        Object maxValue = CheckerUtils.createValueObject(
                property.getDataType(), property.getMaxValueObj());
        Object minValue = CheckerUtils.createValueObject(
                property.getDataType(), property.getMinValueObj());

        // The private overload writes straight into featureProblems instead of the separate list
        // the public method uses.
        checkMaxMinValue(element, property, maxValue, minValue, featureProblems);
        // The resolution check reads the raw value through getName again and converts each entry
        // on its own. It runs after the bounds check regardless of that check's outcome.
        checkResolution(element, property, featureProblems);
    }


}
