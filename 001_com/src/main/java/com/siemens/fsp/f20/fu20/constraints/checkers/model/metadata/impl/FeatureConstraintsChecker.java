package com.siemens.fsp.f20.fu20.constraints.checkers.model.metadata.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.constraints.problems.data.Relation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ProxyUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * The class implements a checking algorithm for checks concerning features of adhering
 * {@link ConfigElement} model instances with respect to the declared upper and lower boundaries of
 * the feature. The boundaries declared in the feature meta-data can also be overridden by means of
 * particular boundaries provided by the user. Unless only bound checks are requested, the types of
 * the feature values are checked as well.
 * 
 */
public class FeatureConstraintsChecker implements Checker {

	// -----------------------------------------------------------------------------
	// private final static attributes
	// -----------------------------------------------------------------------------

	private static final int MSG_PROPERTIES_INIT_CAPACITY = 2;

	private static final String TYPE_FEATURE_SEPARATOR = ".";

	private static final String TAGGED_FEATURE_NAME_STRING = "$(FEATURE_NAME)";

	private static final String TAGGED_ELEMENT_TYPE_STRING = "$(ELEMENT_TYPE)";

	private static final String PROPERTY_NAME_ELEMENT_AND_FEATURE_TYPE = "ELEMENT_AND_FEATURE_TYPE";

	private static final String PROPERTY_NAME_FEATURE_NAME = "FEATURE_NAME";

	private static final String PROPERTY_NAME_ELEMENT_TYPE = "ELEMENT_TYPE";

	private static final int FOUR_MESSAGE_PROPERTIES = 4;

	private static final int FIVE_MESSAGE_PROPERIES = 5;

	private static final Log logger = LogFactory.getLog(ConstraintsPlugin.getDefault(),
			FeatureConstraintsChecker.class);

	// -----------------------------------------------------------------------------
	// private attributes
	// -----------------------------------------------------------------------------

	private Integer _constraintLowerBound = null;

	private Integer _constraintUpperBound = null;

	private Feature _feature = null;

	private boolean _onlyBoundChecks = false;

	private Severity _severity = Severity.ERROR;

	// -----------------------------------------------------------------------------
	// public constructor(s)
	// -----------------------------------------------------------------------------

	/**
	 * Constructs a new checking algorithm.
	 */
	public FeatureConstraintsChecker() {
		// no initial state
	}

	/**
	 * Constructs a new checking algorithm for a particular feature.
	 * 
	 * @param feature
	 *            the feature to be checked during execution of {@link #check(...)}
	 */
	public FeatureConstraintsChecker(final Feature feature) {
		setFeature(feature);
	}

	// -----------------------------------------------------------------------------
	// public methods
	// -----------------------------------------------------------------------------

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getAttribute(final Attribute attribute) {
		// no attributes are currently supported
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean check(final ConfigElement element, final List<ConstraintsProblem> problems,
			final Map<ParameterTypes, ?> optionalParameters) {
		final Localizer localizer = getLocalizer(optionalParameters);
		final ModelInfoProvider modelInfoProvider = getModelInfoProvider(optionalParameters);

		if (logger.isTraceEnabled()) {
			final EOIType eoiType = element.getElementType();
			// The trace only fires when the element's type does not declare the checked feature;
			// this is diagnostic output and never affects the result.
			if (eoiType.getFeature(getFeature().getName()) == null) {
				final StringBuilder sb = new StringBuilder();
				sb.append(".check: Feature instance ");
				sb.append(getFeature().getName());
				sb.append(" not contained as instance in elementype of element ");
				ConfigElement currentElement = element;
				final List<String> elementTypes = new LinkedList<String>();
				// Walks up the parent chain until an element type carries an "elementId" property,
				// collecting the type names root-first. If no ancestor has one, this ends on a
				// null parent and fails.
				for (; currentElement.getElementType().getProperty("elementId") == null; currentElement = currentElement
						.getParent()) {
					elementTypes.add(0, currentElement.getElementType().getTypeName());
				}
				sb.append(currentElement.get("elementId").toString());
				for (final String elementTypeString : elementTypes) {
					sb.append(":");
					sb.append(elementTypeString);
				}
				logger.trace(sb.toString());
			}
		}

		// Only bound violations are collected here; they alone decide the boolean result of this
		// method.
		final List<ConstraintsProblem> featureProblems = new ArrayList<ConstraintsProblem>();

		// check type related constraints unless only the bounds are to be checked
		if (!isOnlyBoundChecks()) {
			// Type problems go straight into the caller's list, so a type conflict is reported but
			// never makes this method return false.
			checkFeature(element, problems, localizer, modelInfoProvider);
		}

		// Lower and upper bound checks both run even if the first one finds a problem, so a single
		// call can report both.
		checkLowerBound(element, featureProblems, localizer);
		checkUpperBound(element, featureProblems, localizer);
		problems.addAll(featureProblems);

		// finally return whether or not bound problems occurred
		return featureProblems.isEmpty();
	}

	/**
	 * Configures the lower bound constraint. The framework tries to honor the special configuration
	 * rather than using the default lower bound of the feature as defined in the model metadata. If
	 * redeclared lower bound is violated this causes problems reported to the caller of the method
	 * {@link #check(ConfigElement, List, Map)}.
	 * 
	 * @param constraintLowerBound
	 *            the configured lower bound or <tt>null</tt> if no redeclaration should take place
	 */
	public final void setConstraintLowerBound(final Integer constraintLowerBound) {
		_constraintLowerBound = constraintLowerBound;
	}

	/**
	 * Configures the upper bound constraint. The framework tries to honor the special configuration
	 * rather than using the default upper bound of the feature as defined in the model metadata. If
	 * redeclared upper bound is violated this causes problems reported to the caller of the method
	 * {@link #check(ConfigElement, List, Map)}.
	 * 
	 * @param constraintUpperBound
	 *            the configured upper bound or <tt>null</tt> if no redeclaration should take place
	 */
	public final void setConstraintUpperBound(final Integer constraintUpperBound) {
		_constraintUpperBound = constraintUpperBound;
	}

	/**
	 * Sets the other feature that shall be checked by this instance.
	 * <p>
	 * Asserts that the argument <tt>null</tt> is not legal.
	 * </p>
	 * 
	 * @param feature
	 *            the feature to set for the checking
	 */
	public void setFeature(final Feature feature) {
		Assert.isNotNull(feature);
		_feature = feature;
	}

	/**
	 * Individually activates or de-activates the checking of only lower and upper boundaries. If
	 * activated then types shall not be checked.
	 * 
	 * @param onlyBoundChecks
	 *            indicates whether only lower and upper bound of a feature shall be checked or not
	 */
	public final void setOnlyBoundChecks(final boolean onlyBoundChecks) {
		_onlyBoundChecks = onlyBoundChecks;
	}

	/**
	 * Allows to set the severity of constraint violations caused by this checking algorithm.
	 * <p>
	 * Asserts that the argument <tt>null</tt> for the argument <tt>severity</tt> is not legal.
	 * </p>
	 * 
	 * @param severity
	 *            a non-<tt>null</tt> value
	 */
	public final void setSeverity(final Severity severity) {
		Assert.isNotNull(severity);
		_severity = severity;
	}

	// -----------------------------------------------------------------------------
	// non-public methods
	// -----------------------------------------------------------------------------

	/**
	 * Returns the configured lower bound constraint that is applied in the context of checking.
	 * 
	 * @return either the configured lower bound constraint overriding the one from the feature
	 *         specification or <tt>null</tt> indicating that there is no re-declaration
	 */
	private Integer getConstraintLowerBound() {
		return _constraintLowerBound;
	}

	/**
	 * Returns the configured upper constraint that is applied in the context of checking.
	 * 
	 * @return either the configured upper bound constraint applied to replace the one from the
	 *         feature or <tt>null</tt> if no overriding should take place
	 */
	private Integer getConstraintUpperBound() {
		return _constraintUpperBound;
	}

	/**
	 * Checks whether the lower bound of the feature is violated and if so adds an adequate problem
	 * to the argument <tt>featureProblems</tt>.
	 * <p>
	 * Note: for a single valued feature a lower bound higher than 1 is additionally logged as an
	 * error.
	 * </p>
	 * 
	 * @param element
	 *            the element to query concerning the requested feature
	 * @param featureProblems
	 *            the problem list where the adequate problems must be registered in case of
	 *            violation
	 * @param localizer
	 *            the localizer providing context for localization of problems
	 */
	private void checkLowerBound(final ConfigElement element,
			final List<ConstraintsProblem> featureProblems, final Localizer localizer) {
		final Feature checkedFeature = getFeature();
		// prefer a configured lower bound over the one of the feature
		final Integer constraintDefinedLowerBound = getConstraintLowerBound();
		// A configured bound of 0 still wins over the feature's own lower bound, which lets a
		// caller switch the lower bound check off.
		final int lowerBound = constraintDefinedLowerBound != null ? constraintDefinedLowerBound
				.intValue() : checkedFeature.getLowerBound();
		// the default case where the lower bound of the feature is not violated
		if (lowerBound < 1) {
			return;
		}

		final Object value = element.get(checkedFeature.getName());
		if (checkedFeature.isMany()) {
			final List<?> manyValue = (List<?>) value;
			// if the number of the attached elements violates
			// the lower bound of the feature then accordingly
			// register a problem
			if (manyValue == null || manyValue.size() < lowerBound) {
				// determine the message properties to identify the problem
				// adequately
				final Map<String, Object> messageProperties = new HashMap<String, Object>(FIVE_MESSAGE_PROPERIES);
				final LocalizableText elementTypeText = ConstraintsPlugin
						.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper.getLocalizationKeyForEOIType(element
										.getElementType()), null);
				final LocalizableText featureNameText = ConstraintsPlugin.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper
										.getLocalizationKeyForFeature(checkedFeature), null);
				messageProperties.put(PROPERTY_NAME_ELEMENT_TYPE, elementTypeText);
				messageProperties.put(PROPERTY_NAME_FEATURE_NAME, featureNameText);
				messageProperties.put(PROPERTY_NAME_ELEMENT_AND_FEATURE_TYPE,
						TAGGED_ELEMENT_TYPE_STRING + TYPE_FEATURE_SEPARATOR
								+ TAGGED_FEATURE_NAME_STRING);
				messageProperties.put("ACCUMULATED_SIZE",
						manyValue == null ? "<none>" : Integer.toString(manyValue.size()));
				messageProperties.put("LOWERBOUND",
						Integer.toString(lowerBound));
				// finally record the problem
				featureProblems.add(new ConstraintsProblem(element, checkedFeature,
						getSeverity(), null,
						ConstraintsResourceKeys.FEATURE_LOWERBOUND_CONFLICT, messageProperties,
						null));
			}
		} else {
			// then check whether this single value is not set although having a
			// lowerbound of 1!
			if (value == null) {
				// determine the message properties to identify the problem
				// adequately
				final Map<String, Object> messageProperties = new HashMap<String, Object>(FOUR_MESSAGE_PROPERTIES);
				final LocalizableText elementTypeText = ConstraintsPlugin
						.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper.getLocalizationKeyForEOIType(element
										.getElementType()), null);
				final LocalizableText featureNameText = ConstraintsPlugin.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper
										.getLocalizationKeyForFeature(checkedFeature), null);
				messageProperties.put(PROPERTY_NAME_ELEMENT_TYPE, elementTypeText);
				messageProperties.put(PROPERTY_NAME_FEATURE_NAME, featureNameText);
				messageProperties.put(PROPERTY_NAME_ELEMENT_AND_FEATURE_TYPE,
						TAGGED_ELEMENT_TYPE_STRING + TYPE_FEATURE_SEPARATOR
								+ TAGGED_FEATURE_NAME_STRING);
				// An empty "SET_OR_NOT" selects the "must be set" wording of the shared
				// set-conflict message; the upper bound check passes "not".
				messageProperties.put("SET_OR_NOT", "");
				featureProblems.add(new ConstraintsProblem(element, checkedFeature,
						getSeverity(), null, ConstraintsResourceKeys.FEATURE_SET_CONFLICT,
						messageProperties, null));
			}
			// then diagnose if this feature has a lower bound of higher than 1
			// (which must be wrong)
			if (lowerBound > 1) {
				if (logger.isErrorEnabled()) {
					logger.error(".checkLowerBound: Single valued feature '"
							+ element.getElementType().getTypeName() + "." + checkedFeature.getName()
							+ "' has lower bound " + lowerBound + " (> 1) !");
				}
			}
		}
	}

	/**
	 * Checks whether the upper bound of the feature is violated and if so adds an adequate problem
	 * to the argument <tt>featureProblems</tt>.
	 * 
	 * @param element
	 *            the element to query concerning the requested feature
	 * @param featureProblems
	 *            the problem list where the adequate problems must be registered in case of
	 *            violation
	 * @param localizer
	 *            the localizer providing context for localization of problems
	 */
	private void checkUpperBound(final ConfigElement element,
			final List<ConstraintsProblem> featureProblems, final Localizer localizer) {
		final Feature checkedFeature = getFeature();
		// prefer a configured upper bound over the one of the feature
		final Integer constraintDefinedUpperBound = getConstraintUpperBound();
		// A configured upper bound overrides the feature's bound, in the same way as the lower
		// bound.
		final int upperBound = constraintDefinedUpperBound != null ? constraintDefinedUpperBound
				.intValue() : checkedFeature.getUpperBound();
		// A negative upper bound is taken as unbounded. For example, an upper bound of -1 skips
		// the check for any list size.
		if (upperBound < 0) {
			return;
		}

		final Object value = element.get(checkedFeature.getName());
		// An unset value can never exceed an upper bound, so a missing list or single value never
		// produces an upper bound problem.
		if (value == null) {
			return;
		}
		if (checkedFeature.isMany()) {
			final List<?> manyValue = (List<?>) value;
			// if the size of the children is > upper bound the upper bound is
			// violated
			// and accordingly a problem is registered and reported
			if (manyValue.size() > upperBound) {
				// determine the message properties to identify the problem
				// adequately
				final Map<String, Object> messageProperties = new HashMap<String, Object>(FIVE_MESSAGE_PROPERIES);
				final LocalizableText elementTypeText = ConstraintsPlugin
						.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper.getLocalizationKeyForEOIType(element
										.getElementType()), null);
				final LocalizableText featureNameText = ConstraintsPlugin.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper
										.getLocalizationKeyForFeature(checkedFeature), null);
				messageProperties.put(PROPERTY_NAME_ELEMENT_TYPE, elementTypeText);
				messageProperties.put(PROPERTY_NAME_FEATURE_NAME, featureNameText);
				messageProperties.put(PROPERTY_NAME_ELEMENT_AND_FEATURE_TYPE,
						TAGGED_ELEMENT_TYPE_STRING + TYPE_FEATURE_SEPARATOR
								+ TAGGED_FEATURE_NAME_STRING);
				messageProperties.put("ACCUMULATED_SIZE",
						Integer.toString(manyValue.size()));
				messageProperties.put("UPPERBOUND",
						Integer.toString(upperBound));
				// finally record the problem
				featureProblems.add(new ConstraintsProblem(element, checkedFeature,
						getSeverity(), null,
						ConstraintsResourceKeys.FEATURE_UPPERBOUND_CONFLICT, messageProperties,
						null));
			}
		} else {
			// a set single value violates an upper bound of 0
			if (upperBound == 0) {
				final Map<String, Object> messageProperties = new HashMap<String, Object>(FOUR_MESSAGE_PROPERTIES);
				final LocalizableText elementTypeText = ConstraintsPlugin
						.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper.getLocalizationKeyForEOIType(element
										.getElementType()), null);
				final LocalizableText featureNameText = ConstraintsPlugin.getDefault()
						.createLocalizableText(
								localizer.getLocalizerId(),
								ModelLocalizationHelper
										.getLocalizationKeyForFeature(checkedFeature), null);
				messageProperties.put(PROPERTY_NAME_ELEMENT_TYPE, elementTypeText);
				messageProperties.put(PROPERTY_NAME_FEATURE_NAME, featureNameText);
				messageProperties.put(PROPERTY_NAME_ELEMENT_AND_FEATURE_TYPE,
						TAGGED_ELEMENT_TYPE_STRING + TYPE_FEATURE_SEPARATOR
								+ TAGGED_FEATURE_NAME_STRING);
				messageProperties.put("SET_OR_NOT", "not");
				// finally record the problem
				featureProblems.add(new ConstraintsProblem(element, checkedFeature,
						getSeverity(), null, ConstraintsResourceKeys.FEATURE_SET_CONFLICT,
						messageProperties, null));
			}
		}
	}

	/**
	 * Asserts that the argument <code>object</code> is an instance of {@link ConfigElement} and
	 * checks its type against the given EOI type. If the check is successful no problem is added to
	 * the argument <code>featureProblems</code>, a problem is added otherwise to the problem list.
	 * An unresolved proxy is reported as a problem as well.
	 * 
	 * @param element
	 *            element which is checked (given for context information for the resulting problem
	 *            only)
	 * @param checkedFeature
	 *            feature, the type of which is checked
	 * @param eoiType
	 *            the type that the contained type of the element must obey
	 * @param object
	 *            the instance to check against the given EOI type
	 * @param featureProblems
	 *            the problem list where the adequate problems must be registered in case of
	 *            violation
	 * @param localizer
	 *            the localizer providing context for localization of problems
	 */
	private void checkValueEOIType(final ConfigElement element, final Feature checkedFeature,
			final EOIType eoiType, final Object object,
			final List<ConstraintsProblem> featureProblems, final Localizer localizer) {
		// A null entry is skipped, so null entries inside a many-valued list are accepted as well.
		if (object == null) {
			/*
			 * a null reference is always OK => nothing is to be checked
			 */
			return;
		}
		// the value must be a config element
		Assert.isLegal(object instanceof ConfigElement);
		final ConfigElement configElement = (ConfigElement) object;
		// A proxy is reported with external scope and its type is not checked, because an
		// unresolved target has no element type to compare.
		if (configElement.isProxy()) {
			/*
			 * the referenced element is a proxy - report it as an external problem instead of
			 * checking its type
			 */
			final Map<String, Object> messageProperties = new HashMap<String, Object>(1);
			messageProperties
					.put("ELEMENT_TYPE",
							ConstraintsPlugin
									.getDefault()
									.createLocalizableText(
											localizer.getLocalizerId(),
											ModelLocalizationHelper
													.getLocalizationKeyForEOIType(element
															.getElementType()), null));
			messageProperties.put("TARGET_ELEMENT_ID",
					ConstraintsPlugin
							.getDefault()
							.createLocalizableText(
									localizer.getLocalizerId(),
									ProxyUtils.getReferenceDescriptor(configElement).toString(),
									null));
			final ConstraintsProblem problem = new ConstraintsProblem(element, checkedFeature,
					getSeverity(), null, ConstraintsResourceKeys.PROXY_ELEMENT_CONFLICT,
					messageProperties, null, Relation.OTHER, ConstraintsProblem.Scope.EXTERNAL);
			featureProblems.add(problem);
			return;
		}
		// A subtype of the feature's type is accepted; only types that cannot be assigned to it
		// are reported.
		if (!eoiType.isAssignableFrom(configElement.getElementType())) {
			final Map<String, Object> messageProperties = new HashMap<String, Object>(MSG_PROPERTIES_INIT_CAPACITY);
			messageProperties.put("VALUE_TYPE", ConstraintsPlugin
					.getDefault().createLocalizableText(
							localizer.getLocalizerId(),
							ModelLocalizationHelper
									.getLocalizationKeyForEOIType(configElement.getElementType()),
							null));
			messageProperties.put("FEATURE_TYPE", ConstraintsPlugin
					.getDefault().createLocalizableText(
							localizer.getLocalizerId(),
							ModelLocalizationHelper.getLocalizationKeyForEOIType(eoiType), null));
			// the type of the value does not match the type of the feature
			final ConstraintsProblem problem = new ConstraintsProblem(element, checkedFeature,
					getSeverity(), null, ConstraintsResourceKeys.FEATURE_TYPE_CONFLICT,
					messageProperties, null);
			featureProblems.add(problem);
		}
	}

	// -----------------------------------------------------------------------------
	// access methods
	// -----------------------------------------------------------------------------

	/**
	 * Returns the information whether only the boundary checks shall be performed.
	 * 
	 * @return the information whether only bound checks shall be performed or if the complete
	 *         checking algorithm is to be executed
	 */
	private boolean isOnlyBoundChecks() {
		return _onlyBoundChecks;
	}

	/**
	 * Returns the feature represented by this instance that is subject of the check that is
	 * persisted in this instance.
	 * 
	 * @return the feature to be checked
	 */
	protected final Feature getFeature() {
		return _feature;
	}

	/**
	 * Extracts a mandatory localizer from optional parameters map passed to the {@link #check(...)}
	 * method. A localizer must be provided because the produced problems are localized problems.
	 * <p>
	 * Asserts that a mandatory localizer must be provided.
	 * </p>
	 * 
	 * @param optionalParameters
	 *            the set of optional parameters that is required to contain an entry with key
	 *            {@link ParameterTypes#LOCALIZER}
	 * @return a localizer that is definitely provided by the given set of the optional parameters
	 */
	protected final Localizer getLocalizer(final Map<ParameterTypes, ?> optionalParameters) {
		// The key must be present, but a null value mapped to it passes this assertion. It would
		// then fail later when a problem message is built.
		Assert.isLegal(optionalParameters.containsKey(ParameterTypes.LOCALIZER));
		return (Localizer) optionalParameters.get(ParameterTypes.LOCALIZER);
	}

	/**
	 * Extracts a mandatory model info provider from optional parameters map passed to the
	 * {@link #check(...)} method.
	 * <p>
	 * Asserts that a mandatory model info provider must be provided.
	 * </p>
	 * 
	 * @param optionalParameters
	 *            the set of optional parameters that is required to contain an entry with key
	 *            {@link ParameterTypes#MODEL_INFO_PROVIDER}
	 * @return a model info provider that is definitely provided by the given set of the optional
	 *         parameters
	 */
	protected final ModelInfoProvider getModelInfoProvider(
			final Map<ParameterTypes, ?> optionalParameters) {
		// This is required even though only checkFeature uses it, so it is asserted even when only
		// bound checks are requested.
		Assert.isLegal(optionalParameters.containsKey(ParameterTypes.MODEL_INFO_PROVIDER));
		return (ModelInfoProvider) optionalParameters.get(ParameterTypes.MODEL_INFO_PROVIDER);
	}

	/**
	 * Returns the severity configured to be adhered in the context of violations.
	 * 
	 * @return the severity of produced problems in case of bound violations
	 */
	protected final Severity getSeverity() {
		return _severity;
	}

	/**
	 * Checks whether the argument <tt>element</tt> has adequate type information for the feature of
	 * this instance. If any problems occur then this is reported properly in the given problems
	 * list.
	 * <p>
	 * Note: this check does not take any bound checks into account!
	 * </p>
	 * 
	 * @param element
	 *            the element to be checked with respect to the feature associated with this instance
	 * @param featureProblems
	 *            the list of problems that is extended if adequate
	 * @param localizer
	 *            a localizer to localize error messages
	 * @param modelInfoProvider
	 *            a model info provider providing model informations
	 */
	protected void checkFeature(final ConfigElement element,
			final List<ConstraintsProblem> featureProblems, final Localizer localizer,
			final ModelInfoProvider modelInfoProvider) {
		// determine the feature that we currently process
		final Feature checkedFeature = getFeature();
		// Only child groups and references have a value type. Any other kind of feature fails this
		// assertion unless only bound checks are requested.
		Assert.isTrue(checkedFeature instanceof ChildGroupOrReference,
				"Argument <feature> must either be a Reference or a ChildGroup!");
		final EOIType eoiType = ((ChildGroupOrReference) checkedFeature).getType();

		// Does the value responding to the given feature name yield an instance of ConfigElement (as
		// expected)
		final Object value = element.get(checkedFeature.getName());
		if (value != null) {
			// Many-valued features are expected to hold a List; each entry is checked on its own,
			// so one list can yield several type problems.
			if (checkedFeature.isMany()) {
				final List<?> manyValue = (List<?>) value;
				for (final Object configElement : manyValue) {
					checkValueEOIType(element, checkedFeature, eoiType, configElement,
							featureProblems, localizer);
				}
			} else {
				checkValueEOIType(element, checkedFeature, eoiType, value, featureProblems, localizer);
			}
		}
	}

}
