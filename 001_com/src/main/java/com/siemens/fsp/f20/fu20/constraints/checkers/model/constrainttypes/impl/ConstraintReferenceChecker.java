package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Checker implementation to support (cross tree) reference constraints.
 * 
 */
public class ConstraintReferenceChecker extends ConstraintChildGroupOrReferenceChecker {

  private static final int MSG_PROPERTIES_MAP_INIT_CAPACITY = 3;

  /**
   * The reference scope (upper bound) to allow: the element type within which the referencing element and the
   * reference target have to share the same ancestor.
   */
  private ElementType _scope = null;

  /**
   * Constructor.
   *
   * @param constraintType the constraint type instance to be checked.
   */
  public ConstraintReferenceChecker(final ConstraintType constraintType) {
    super(constraintType);

    Assert.isLegal(constraintType instanceof ConstraintReference,
        "<ConstraintReference> or sub type is required for argument <constraintType>!");

    // A null scope turns off the scope check.
    _scope = ((ConstraintReference) constraintType).getScope();
  }

  @Override
  public Object getAttribute(final Checker.Attribute attribute) {
    Object attributeValue = super.getAttribute(attribute);

    if (Checker.Attribute.SCOPE.equals(attribute)) {
      attributeValue = getScope();
    }

    return attributeValue;
  }

  @Override
  public boolean check(final ConfigElement element, final List<ConstraintsProblem> problems,
      final Map<Checker.ParameterTypes, ?> optionalParameters) {
    // The scope is checked only after the inherited type and multiplicity checks pass.
    if (super.check(element, problems, optionalParameters)
        && checkScope(element, problems, getLocalizer(optionalParameters))) {
      return true;
    }

    return false;
  }

  /**
   * @return the _scope
   */
  private ElementType getScope() {
    return _scope;
  }

  /**
   * Checks the reference scope (upper bound): the referencing element and the reference target have to share the
   * same ancestor of the scope type.
   *
   * @param element the element to check.
   * @param problems the list of <code>ConstraintsProblem</code> instances to be extended in case of problems.
   * @param localizer the <code>Localizer</code> to use
   *
   * @return <code>true</code> if the reference scope is ok (does not violate the constraint).
   */
  private boolean checkScope(final ConfigElement element, final List<ConstraintsProblem> problems,
      final Localizer localizer) {
    // With no scope configured, any target is accepted.
    if (getScope() == null) {
      return true;
    }

    final Reference reference = (Reference) getFeature(element);
    final ConfigElement referencedElement = (ConfigElement) element.get(reference.getName());

    // Proxy targets are not resolved, so they are skipped and pass this check.
    if (referencedElement != null && !referencedElement.isProxy()) {
      // Determine the scope roots along the containment chain.
      final ConfigElement scopeRoot = element.getAncestor(getScope());
      final ConfigElement referencedElementScopeRoot = referencedElement.getAncestor(getScope());

      // The reference target lies outside of the allowed scope.
      if (!scopeRoot.equals(referencedElementScopeRoot)) {
        final Map<String, Object> messageProperties = new HashMap<>(MSG_PROPERTIES_MAP_INIT_CAPACITY);
        final LocalizableText elementTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
            localizer.getLocalizerId(),
            ModelLocalizationHelper.getLocalizationKeyForEOIType(
                element.getElementType()), null);
        final LocalizableText scopeTypeName = ConstraintsPlugin.getDefault().createLocalizableText(
            localizer.getLocalizerId(),
            ModelLocalizationHelper.getLocalizationKeyForEOIType(getScope()), null);
        final LocalizableText referenceName = ConstraintsPlugin.getDefault().createLocalizableText(
            localizer.getLocalizerId(),
            ModelLocalizationHelper.getLocalizationKeyForFeature(reference), null);

        messageProperties.put("ELEMENT_TYPE", elementTypeText);
        messageProperties.put("REFERENCE_NAME", referenceName);
        messageProperties.put("SCOPE_TYPE_NAME", scopeTypeName);

        addProblem(problems, element, getFeature(element), ConstraintsResourceKeys.REFERENCE_SCOPE_CONFLICT,
            messageProperties);

        return false;
      }
    }

    return true;
  }

  @Override
  protected void createTypeProblem(final ConfigElement element, final List<ConstraintsProblem> problems,
      final ConfigElement valueElement, final Localizer localizer) {
    // Starts from the allowed-types entries and adds the element type and the type that failed.
    final Map<String, Object> messageProperties = createAllowedTypesProperties("ALLOWED_TYPES", localizer);

    final LocalizableText elementTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
        localizer.getLocalizerId(),
        ModelLocalizationHelper.getLocalizationKeyForEOIType(
            element.getElementType()), null);
    final LocalizableText failedElementTypeText = ConstraintsPlugin.getDefault().createLocalizableText(
        localizer.getLocalizerId(),
        ModelLocalizationHelper.getLocalizationKeyForEOIType(
            valueElement.getElementType()), null);

    messageProperties.put("ELEMENT_TYPE", elementTypeText);
    messageProperties.put("FAILED_ELEMENT_TYPE", failedElementTypeText);

    addProblem(problems, element, getFeature(element), ConstraintsResourceKeys.REFERENCE_TYPE_CONFLICT,
        messageProperties);
  }

}
