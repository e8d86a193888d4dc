/*
 * Decides which editing actions on configuration elements are permitted: child creation and
 * assignment, copy, cut, delete, move, paste, replace, property writes and unassignment. Each
 * answer is a boolean, or a count for explicit creation. Most methods first assert their arguments
 * are non-null. Many then ask the model constraints from the base class about cardinality and
 * reference rules, and add their own rules on top: required primary references, fixed-cardinality
 * child groups, the mandatory-child template type, and topology validation for DeviceP2Elem.
 * Property writes pass through a fixed sequence of checkers, and each later check runs only if the
 * earlier ones passed.
 */
package com.siemens.fsp.f20.fu20.constraints.constraints.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.CustomCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.constraints.AbstractConstraints;
import com.siemens.fsp.f20.fu20.constraints.constraints.fs20.custom.EquipmentNumberConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.constraints.util.topology.P2TopologyValidator;
import com.siemens.fsp.f20.fu20.constraints.util.usecase.UseCaseUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.Assert;

public class SiteConstraints extends AbstractConstraints {
	private static final Log LOGGER = LogFactory
			.getLog(ConstraintsPlugin.getDefault(), SiteConstraints.class);

	private static final String LOG_MSG_CLOSING_SIGN = ">";

	private static final String LOG_MSG_DENIED = "denied: ";

	private static final String LOG_MSG_ALLOWED = "allowed: ";

	/**
	 * Used only for text-implemented properties in isSetPropertyValueAllowed, where it runs before
	 * the text checker.
	 */
	private Checker _charsetChecker = null;

	/**
	 * Used only for properties whose data type is the metadata's ParameterSet type.
	 */
	private Checker _parameterSetChecker = null;

	public SiteConstraints(SharedData sharedData,
			ModelInfoProvider modelInfoProvider) {
		super(sharedData, modelInfoProvider);

		// Both checkers are fetched once from the factory singleton per instance, and the private
		// getters below return these stored references.
		this._parameterSetChecker = CustomCheckerFactory.getInstance()
				.getParameterSetChecker();
		this._charsetChecker = CustomCheckerFactory.getInstance()
				.getCharsetChecker();
	}

	@Override
	public boolean isAssignCreateChildAllowed(ConfigElement childTemplate,
			ConfigElement parent, ChildGroup childGroup) {
		Assert.isNotNull(childTemplate);
		Assert.isNotNull(parent);
		Assert.isNotNull(childGroup);
		// Allowed only when the model reports room for at least one more child. A result of 0 or
		// less denies the action.
		boolean result = getModelConstraints().canAddHowManyChildren(
				childTemplate, parent, childGroup) > 0;

		// The message is built only when tracing is enabled, so the string concatenation costs
		// nothing otherwise.
		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(
					(".isAssignCreateChildAllowed: Action ")).append(
					result ? LOG_MSG_ALLOWED : LOG_MSG_DENIED)
					.append("Add <").append(childTemplate)
					.append("> to child group <")
					.append(parent.getElementType().getTypeName())
					.append(".").append(childGroup.getName())
					.append(LOG_MSG_CLOSING_SIGN).append(" of <")
					.append(parent).append(LOG_MSG_CLOSING_SIGN).toString());

		}
		return result;
	}

	@Override
	public boolean isCopyElementAllowed(ConfigElement element) {
		// Copy is permitted unconditionally, even for a null element, because no assertion is made
		// here.
		return true;
	}

	@Override
	public boolean isCreateAndAssignAllowed(ConfigElement sourceElement,
			ConfigElement sourceTemplate,
			Collection<EOIType> proposedDestinationElementTypes,
			ConfigElement destinationElement, ConfigElement destinationTemplate) {
		Assert.isNotNull(sourceElement);
		Assert.isNotNull(sourceTemplate);
		Assert.isNotNull(destinationElement);
		Assert.isNotNull(destinationTemplate);

		boolean result = false;
		// Returns true on the first assignable node of the destination template that passes the
		// per-destination check. If there are no nodes, the result is false.
		for (final ConfigElement destinationNode : UseCaseUtils
				.getCreateAndAssignAssignableElements(destinationTemplate)) {
			if (isCreateAndAssignForDestinationAllowed(sourceElement,
					sourceTemplate, proposedDestinationElementTypes,
					destinationElement, destinationNode)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public boolean isCreateAndAssignForDestinationAllowed(
			ConfigElement sourceElement, ConfigElement sourceTemplate,
			Collection<EOIType> proposedDestinationElementTypes,
			ConfigElement destinationElement, ConfigElement destinationNode) {
		Assert.isNotNull(sourceElement);
		Assert.isNotNull(sourceTemplate);
		Assert.isNotNull(destinationElement);
		Assert.isNotNull(destinationNode);

		boolean result = false;
		// The source template must fit a child group of the source element with free capacity. If
		// it has no matching group (null), the result is false without looking at references.
		ChildGroup childGroup = sourceElement.getElementType()
				.getChildGroupForChildType(sourceTemplate.getElementType());
		if (childGroup != null
				&& (getModelConstraints().canAddHowManyChildren(sourceTemplate,
						sourceElement, childGroup) > 0)) {
			Reference foundReference = null;
			Collection<Reference> references = sourceTemplate.getElementType()
					.getAllReferences();
			for (Reference reference : references) {
				// Skips references whose target type cannot hold the destination node's element
				// type.
				if (!reference.getType().isAssignableFrom(
						destinationNode.getElementType())) {
					continue;
				}
				// Scoped references (other than site scope) require a common ancestor
				ElementType scope = reference.getScope();
				if (scope != null) {
					// References scoped to SiteElem skip the ancestor test. If the metadata has no
					// SiteElem type, every scoped reference must pass it. For example, if the
					// scope is some area type and the source and destination sit under different
					// area instances, that reference is skipped. The ancestors are compared by
					// identity.
					ElementType siteElemType = reference.getConfigMetadata()
							.getElementType("SiteElem");
					if (((siteElemType == null) || !siteElemType.equals(scope))) {
						if (!(sourceElement.getAncestor(scope) == destinationElement
								.getAncestor(scope))) {
							continue;
						}
					}
				}

				if (!getModelConstraints()
						.canAddReferenceUniCreateAndAssignConsideringConstraints(
								sourceTemplate, sourceElement, reference,
								proposedDestinationElementTypes,
								destinationElement, destinationNode)) {
					continue;
				}
				// The opposite reference is looked up by name on the destination node's type and
				// checked in reverse: the destination node and element become the owner side, the
				// source element and template the target, and no proposed types are passed.
				Reference oppositeReference = destinationNode.getElementType()
						.getReference(
								reference.getOppositeReference().getName());
				if (!getModelConstraints()
						.canAddReferenceUniCreateAndAssignConsideringConstraints(
								destinationNode, destinationElement,
								oppositeReference, null, sourceElement,
								sourceTemplate)) {
					continue;
				}

				foundReference = reference;
				break;
			}
			// No reference passed both directions, so creation with assignment is denied.
			if (foundReference == null) {
				return result;
			}

			result = true;
		}
		return result;
	}

	@Override
	public boolean isCutElementAllowed(ConfigElement element) {
		Assert.isNotNull(element);

		// Denied when the element's child group has equal lower and upper bounds.
		return !isContainedInChildGroupWithFixedCardinality(element);
	}

	@Override
	public int isExplicitCreateChildAllowed(ConfigElement childTemplate,
			ConfigElement parent, ChildGroup childGroup) {
		Assert.isNotNull(childTemplate);
		Assert.isNotNull(parent);
		Assert.isNotNull(childGroup);

		// Starting at MAX_VALUE means the guard below always passes. The value then means "no
		// limit yet" until a reference check or the model count lowers it.
		int result = Integer.MAX_VALUE;

		if (result > 0) {
			if (hasNonResolvablePrimaryRequiredReference(childTemplate)) {
				if (LOGGER.isTraceEnabled()) {
					LOGGER.trace(new StringBuilder(
							"isExplicitCreateChildAllowed: Template ")
							.append(childTemplate.getElementType())
							.append(" can not be created. There are missed references!")
							.toString());
				}
				result = 0;
			}
			if (result > 0) {
				// Every nested element of the template must also have its required primary
				// references. The loop stops at the first one that fails.
				Iterator<ConfigElement> contentIterator = childTemplate
						.getAllContents();
				while (contentIterator.hasNext()) {
					ConfigElement templateElement = contentIterator.next();
					if (hasNonResolvablePrimaryRequiredReference(templateElement)) {
						if (LOGGER.isTraceEnabled()) {
							LOGGER.trace(new StringBuilder(
									"isExplicitCreateChildAllowed: Template ")
									.append(templateElement.getElementType())
									.append(" can not be created. There are missed references!")
									.toString());
						}

						result = 0;
						break;
					}
				}
			}
		}
		if (result > 0) {
			// The final count comes from the model and may still be 0.
			result = getModelConstraints().canAddHowManyChildren(childTemplate,
					parent, childGroup);
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder(
					(".isExplicitCreateChildAllowed: Action ")).append(
					result > 0 ? LOG_MSG_ALLOWED : LOG_MSG_DENIED)
					.append("Add <").append(childTemplate)
					.append("> to child group <")
					.append(parent.getElementType().getTypeName())
					.append(".").append(childGroup.getName())
					.append(LOG_MSG_CLOSING_SIGN).append(" of <")
					.append(parent).append(LOG_MSG_CLOSING_SIGN).toString());
		}

		return result;
	}

	@Override
	public boolean isExplicitDeleteElementAllowed(ConfigElement element) {
		Assert.isNotNull(element);

		boolean result = false;
		// Short-circuit order matters: getTemplateType is called only when the type declares a
		// templateType property. Elements whose template type has the same name as the metadata's
		// mandatory-child template type can never be deleted explicitly.
		if (((element.getElementType().getProperty("templateType") == null) || !element
				.getTemplateType()
				.getName()
				.equals(element.getConfigMetadata()
						.getTemplateTypeMandatoryChild().getName()))
				&& getModelConstraints().canDeleteElement(element)) {
			// A DeviceP2Elem also needs the topology validator, run on its parent with a singleton
			// collection holding the element, to return an empty result. Other element types skip
			// this validation.
			if (!element.isInstanceOf("DeviceP2Elem")
					|| P2TopologyValidator.getInstance()
							.validate(element.getParent(),
									Collections.singleton(element)).isEmpty()) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public boolean isMoveElementAllowed(ConfigElement element,
			ConfigElement newParent, ChildGroup newChildGroup) {
		Assert.isNotNull(element);
		Assert.isNotNull(newParent);
		Assert.isNotNull(newChildGroup);

		// Decided entirely by the model constraints.
		return getModelConstraints()
				.canMoveElement(element, newParent, newChildGroup);
	}

	@Override
	public boolean isPasteElementAllowed(ConfigElement element,
			ConfigElement newParent, ChildGroup newChildGroup) {
		Assert.isNotNull(element);
		Assert.isNotNull(newParent);
		Assert.isNotNull(newChildGroup);

		// Uses the same capacity rule as assign-create: at least one more child must fit in the
		// new group.
		if (!(getModelConstraints().canAddHowManyChildren(element, newParent,
				newChildGroup) > 0)) {
			return false;
		}
		return true;
	}

	@Override
	public boolean isReplaceElementAllowed(ConfigElement element) {
		Assert.isNotNull(element);

		boolean result = false;
		// All three rules must pass: no fixed-cardinality group, not a PanelInterface, and not the
		// mandatory-child template type, with the same short-circuit as in
		// isExplicitDeleteElementAllowed.
		if (!isContainedInChildGroupWithFixedCardinality(element)) {
			if (!element.isInstanceOf("PanelInterface")) {
				if (((element.getElementType().getProperty("templateType") == null) || !element
						.getTemplateType()
						.getName()
						.equals(element.getConfigMetadata()
								.getTemplateTypeMandatoryChild().getName()))) {
					result = true;
				}
			}
		}

		if (LOGGER.isTraceEnabled()) {
			LOGGER.trace(new StringBuilder((".isReplaceElementAllowed: Action "))
					.append(result ? LOG_MSG_ALLOWED : LOG_MSG_DENIED)
					.append("Replace <").append(element)
					.append(LOG_MSG_CLOSING_SIGN).toString());
		}

		return result;
	}

	@Override
	public boolean isSetPropertyValueAllowed(ConfigElement element,
			Property property, Object value) {
		Assert.isNotNull(element);
		Assert.isNotNull(property);
		// A null value is rejected before any checker runs and is logged as an error rather than a
		// trace.
		if (value == null) {
			if (LOGGER.isErrorEnabled()) {
				LOGGER.error(new StringBuilder(
						".isSetPropertyValueAllowed: Setting a property to <null> is generally not allowed!")
						.toString());
			}
			return false;
		}

		boolean result = true;
		if (property.getDataType().equals(
				property.getConfigMetadata().getDataType("ParameterSet"))) {
			// Each checker call gets a fresh map from getBaseParameters, extended with the
			// property and value, and a new empty LinkedList as its second argument.
			Map<Checker.ParameterTypes, Object> optionalParameters = getBaseParameters();
			optionalParameters.put(Checker.ParameterTypes.PROPERTY, property);
			optionalParameters.put(Checker.ParameterTypes.PROPERTY_VALUE, value);
			result = getParameterSetChecker().check(element,
					new LinkedList<>(), optionalParameters);
		}

		if (result) {
			if (CheckerUtils.isTextImplementationClass(property)) {
				Map<Checker.ParameterTypes, Object> optionalParameters = getBaseParameters();
				optionalParameters.put(Checker.ParameterTypes.PROPERTY, property);
				optionalParameters.put(Checker.ParameterTypes.PROPERTY_VALUE, value);
				// The && skips the text checker when the charset checker already rejects the
				// value.
				result = getCharsetChecker().check(element,
						new LinkedList<>(), optionalParameters)
						&& getTextChecker().check(element,
								new LinkedList<>(), optionalParameters);
			}
		}
		if (result) {
			// Address label: empty, space-separated numbers, or a number with leading zero
			if (property.getName().equals("addressLabel")) {
				// Worked cases: "12 34" and "1  2 3" match the structure pattern, and "012"
				// matches the leading-zero pattern. "12" and "0" match neither and are rejected,
				// while "" is accepted. The structure pattern needs at least two numbers.
				Pattern structurePattern = Pattern
						.compile("^([0-9]+[ ]+)+[0-9]+$");
				Matcher structureMatcher = structurePattern.matcher(value
						.toString());
				Pattern leadingZeroPattern = Pattern.compile("^[0][0-9]+$");
				Matcher leadingZeroMatcher = leadingZeroPattern.matcher(value
						.toString());
				if (!(value.toString().equals(""))) {
					if (!(structureMatcher.matches())) {
						if (!(leadingZeroMatcher.matches())) {
							result = false;
						}
					}
				}
			}
		}
		if (result) {
			if (property.getName().equals("equipmentNumber")) {
				// Validity is decided by a new EquipmentNumberConstraints built for this element.
				EquipmentNumberConstraints constraint = new EquipmentNumberConstraints(
						element);
				result = constraint.isValid(value);
			}
		}
		return result;
	}

	@Override
	public boolean isUnassignAllowed(ConfigElement sourceElement) {
		Assert.isNotNull(sourceElement);

		boolean result = false;
		Collection<Reference> references = sourceElement.getElementType()
				.getAllReferences();
		for (Reference reference : references) {
			// Non-primary references never make unassignment possible.
			if (!reference.isPrimary()) {
				continue;
			}
			Object refValue = sourceElement.get(reference.getName());
			if (refValue == null) {
				continue;
			}
			// A single-valued primary reference with any value is enough to allow unassignment.
			if (!reference.isMany()) {
				result = true;
				break;
			}
			// Many-valued references are cast to List and count only when they hold at least one
			// entry.
			if (((List<?>) refValue).size() > 0) {
				result = true;
				break;
			}
		}
		return result;
	}

	private Checker getCharsetChecker() {
		return this._charsetChecker;
	}

	private Checker getParameterSetChecker() {
		return this._parameterSetChecker;
	}

	private boolean hasNonResolvablePrimaryRequiredReference(
			ConfigElement element) {
		boolean result = false;
		// True when any primary reference with a lower bound above 0 has a null value on the
		// element. References that are not primary, or whose lower bound is 0, are ignored.
		for (final Reference reference : element.getElementType()
				.getAllReferences()) {
			if (reference.isPrimary()) {
				if (reference.getLowerBound() > 0) {
					if (element.get(reference.getName()) == null) {
						result = true;
						break;
					}
				}
			}
		}
		return result;
	}

	private boolean isContainedInChildGroupWithFixedCardinality(
			ConfigElement element) {
		boolean result = false;
		// An element in no child group (null) is treated as not fixed. Bounds 1..1 count as fixed,
		// while 0..1 do not.
		ChildGroup childGroup = element.getContainingChildGroup();
		if (childGroup != null) {
			int lowerBound = childGroup.getLowerBound();
			int upperBound = childGroup.getUpperBound();
			result = (lowerBound == upperBound);
		}
		return result;
	}
}
