/*
 * Answers constraint queries about config elements: which values a property may take, which panel
 * addresses are free, which element types a child group or reference accepts, which scope a
 * reference has, whether a reference may be assigned or reassigned, how many children may be
 * created, and whether text or characters are valid. The constructor stores the shared data and
 * model info provider and builds a model constraints helper and three custom checkers that later
 * queries reuse. Most queries combine element type metadata with the constraint checkers that the
 * shared data lists per element type. Assignment runs a fixed chain of protected check steps that
 * subclasses may override, and it stops at the first failure. Each checker call gets a fresh
 * parameter map seeded with the localizer and the model info provider.
 */
package com.siemens.fsp.f20.fu20.constraints.constraints;

import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker.Attribute;
import com.siemens.fsp.f20.fu20.constraints.checkers.Checker.ParameterTypes;
import com.siemens.fsp.f20.fu20.constraints.checkers.fs20.custom.CustomCheckerFactory;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.ConstraintChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintPropertyChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintReferenceChecker;
import com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl.ConstraintTypeChecker;
import com.siemens.fsp.f20.fu20.constraints.constraints.factory.ModelConstraintsFactory;
import com.siemens.fsp.f20.fu20.constraints.constraints.interfaces.ModelConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ConstraintsValueProvider;
import com.siemens.fsp.f20.fu20.constraints.interfaces.CoreConstraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ModelInfoProvider;
import com.siemens.fsp.f20.fu20.constraints.manager.charset.CharsetEncoderManager;
import com.siemens.fsp.f20.fu20.constraints.manager.interfaces.SharedData;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.problemmanager.CloseEventMediator;
import com.siemens.fsp.f20.fu20.constraints.util.CommandParameterUtils;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetUtils;
import com.siemens.fsp.f20.fu20.constraints.util.parametersets.ParameterSetsProviderFactory;
import com.siemens.fsp.f20.fu20.modelmanager.core.AddressService;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.DataType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumLikeBaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.Constraint;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Abstract implementation of all public constraint methods.<br/>
 * Offers protected methods for derived classes.<br/>
 * See the specific derived class documentations for the specific implementation details.
 */
public abstract class AbstractConstraints implements Constraints, CoreConstraints, ConstraintsValueProvider {

  /**
   * Used for trace output in the assignment checks and for a warning when no child group can hold
   * a child.
   */
  private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(),
                                                     AbstractConstraints.class);

  /**
   * Used by checkSpecialTreatments when the connect element is a cause incident or visibility
   * synoptic element; the three checkers are fetched once in the constructor and never replaced.
   */
  private Checker _causeIncidentChecker = null;
  /**
   * Used by checkSpecialTreatments when the connect element is an effect request element.
   */
  private Checker _commandChecker = null;
  /**
   * Built in the constructor for the same shared data and provider, so its reference checks see
   * the same model as the queries here.
   */
  private ModelConstraints _modelConstraints = null;
  private ModelInfoProvider _modelInfoProvider = null;
  private SharedData _sharedData = null;
  /**
   * Used only by isTextLengthValid.
   */
  private Checker _textChecker = null;

  /**
   * Creates a constraints instance.<br/>
   * 
   * @param sharedData <br/>
   *            SharedData instance which offers the configuration metadata, the constraint
   *            checkers and the localizer
   * @param modelInfoProvider <br/>
   *            the ModelInfoProvider instance to access the config data for
   */
  public AbstractConstraints(final SharedData sharedData,
                             final ModelInfoProvider modelInfoProvider) {
    // Both arguments are required, so a missing one fails here at construction and not later on
    // the first query.
    Assert.isNotNull(sharedData);
    Assert.isNotNull(modelInfoProvider);

    _sharedData = sharedData;
    _modelInfoProvider = modelInfoProvider;
    // The helper is created per instance and bound to this instance's shared data and provider.
    _modelConstraints = ModelConstraintsFactory.createModelConstraints(sharedData,
                                                                       modelInfoProvider);
    // The three checkers come from the factory instance once, so every later query reuses these
    // same checker references.
    _commandChecker = CustomCheckerFactory.getInstance().getCommandChecker();
    _causeIncidentChecker = CustomCheckerFactory.getInstance().getCauseIncidentChecker();
    _textChecker = CustomCheckerFactory.getInstance().getTextChecker();
  }

  @Override
  public void dispose() {
    // Only notifies the close mediator with this instance's provider; the fields are left as they
    // are.
    CloseEventMediator.getInstance().close(getModelInfoProvider());
  }

  @Override
  public Collection< Integer > getAllowedPanelAddresses(final ElementType panelType) {
    ConfigMetadata configMetadata = getSharedData().getConfigurationMetadata();

    // A LinkedHashSet keeps the order in which types are added and drops a type that appears in
    // both groups.
    Set< ElementType > elementTypes = new LinkedHashSet< ElementType >();
    // A null panel type stands for any panel: every element type assignable to "PanelInterface" is
    // used instead.
    if (panelType == null) {
      elementTypes.addAll(prepareElementTypes("PanelInterface", configMetadata));
    }
    else {
      elementTypes.add(panelType);
    }
    // The "ConfigPmiElem" types are added in both cases, so a returned address must also be free
    // for them.
    elementTypes.addAll(prepareElementTypes("ConfigPmiElem", configMetadata));

    AddressService addressService =
                                  getModelInfoProvider().getModelManager().getAddressService();
    // Asks the address service for the addresses that all collected element types have available,
    // within the bounds 0 and 254.
    return addressService.getCommonAvailableAddresses(elementTypes, 0, 254);
  }

  @Override
  public List< EnumValue > getAllowedValues(final ConfigElement element,
                                            final Property property) {
    Assert.isNotNull(element);
    Assert.isNotNull(property);

    // Constraint values take precedence, and the type-based fallbacks below are skipped. Null
    // means that no matching constraint gave any values, while an empty list means that matching
    // constraints left no common value, and that empty list is returned as it is.
    List< EnumValue > allowedValues = getAllowedValuesFromConstraints(element, property);
    if (allowedValues != null) {
      return allowedValues;
    }

    DataType dataType = property.getDataType();
    // The "ParameterSet" data type is looked up once and used both for the direct comparison and
    // for the command parameter type name comparison below.
    DataType parameterSetDataType = property.getConfigMetadata().getDataType("ParameterSet");
    if (dataType.equals(parameterSetDataType)) {
      // A parameter set property offers the IDs that the default parameter sets provider holds for
      // this element.
      return Collections.unmodifiableList(ParameterSetUtils.getParameterSetIDs(
                                                                               ParameterSetsProviderFactory.getParameterSetsProvider(),
                                                                               element));
    }

    else if (dataType instanceof EnumType) {
      EnumType enumType = (EnumType)dataType;
      // Enum values are wrapped as unmodifiable so callers cannot change the type's own list
      // through the result.
      return Collections.unmodifiableList(enumType.getEnumValues());
    }

    else if (dataType instanceof EnumLikeBaseType) {
      EnumLikeBaseType enumLikeBaseType = (EnumLikeBaseType)dataType;
      return Collections.unmodifiableList(enumLikeBaseType.getEnumValues());
    }

    else if (dataType.getTypeName().equals("CommandParam")) {
      // A CommandParam property named "inverseParameter" asks for the data type of the inverse
      // parameter; any other name asks for the normal one.
      boolean isInverse = "inverseParameter".equals(property.getName());
      DataType commandParameterDataType = CommandParameterUtils.getCommandParameterDataType(element,
                                                                                           isInverse);
      // The types are compared by name, not by equals. Only a command parameter of the
      // ParameterSet type lists IDs, and these come from the destination device's provider rather
      // than the default one.
      if ((commandParameterDataType != null)
          && (commandParameterDataType.getTypeName().equals(parameterSetDataType.getTypeName()))) {
        return Collections.unmodifiableList(ParameterSetUtils.getParameterSetIDs(
                                                                                 ParameterSetsProviderFactory.getDestinationDeviceParameterSetsProvider(getModelInfoProvider()),
                                                                                 element));
      }
    }

    // Any other data type, and a command parameter whose type is missing or is not ParameterSet,
    // yields an immutable empty list.
    return Collections.emptyList();
  }

  @Override
  public final ConstraintsValueProvider getConstraintsValueProvider() {
    // The same object serves as all three interfaces; being final, subclasses cannot hand out a
    // different provider.
    return this;
  }

  @Override
  public final CoreConstraints getCoreConstraints() {
    return this;
  }

  @Override
  public Collection< EOIType > getChildgroupAllowedEOITypes(final ChildGroup childGroup) {
    Assert.isNotNull(childGroup);

    // Only ConstraintChildGroup entries of the group's constraints contribute; other constraint
    // types are ignored. The ArrayList keeps duplicates when several constraints name the same
    // type, and the result is empty when there are no such entries.
    Collection< EOIType > constraintTypes = new ArrayList< EOIType >();
    for (Constraint constraint : childGroup.getConstraints()) {
      Iterator< ConstraintType > contraintsGroupIterator =
                                                         constraint.getConstraints().listIterator();
      while (contraintsGroupIterator.hasNext()) {
        ConstraintType entity = contraintsGroupIterator.next();
        if (entity instanceof ConstraintChildGroup) {
          ConstraintChildGroup constraintChildGroup = (ConstraintChildGroup)entity;
          constraintTypes.addAll(constraintChildGroup.getType());
        }
      }
    }

    return constraintTypes;
  }

  @Override
  public Collection< EOIType > getReferenceAllowedEOITypes(final Reference reference) {
    Assert.isNotNull(reference);

    // The same collection as for child groups, but taking only ConstraintReference entries from
    // the reference's constraints.
    Collection< EOIType > constraintTypes = new ArrayList< EOIType >();
    for (Constraint constraint : reference.getConstraints()) {
      Iterator< ConstraintType > contraintsGroupIterator =
                                                         constraint.getConstraints().listIterator();
      while (contraintsGroupIterator.hasNext()) {
        ConstraintType entity = contraintsGroupIterator.next();
        if (entity instanceof ConstraintReference) {
          ConstraintReference constraintChildGroup = (ConstraintReference)entity;
          constraintTypes.addAll(constraintChildGroup.getType());
        }
      }
    }

    return constraintTypes;
  }

  @Override
  public ElementType getScope(final ConfigElement element, final Reference reference) {
    Assert.isNotNull(element);
    Assert.isNotNull(reference);

    // A non-primary reference always gets a null scope; constraints are consulted only for primary
    // references.
    ElementType scope = null;
    if (reference.isPrimary()) {
      scope = reference.getScope();

      // a scope given by a matching reference constraint overrides the reference's own scope
      for (ConstraintChecker constraintChecker : getSharedData().getConstraintCheckers(element.getElementType())) {
        List< ? extends ConstraintTypeChecker > referenceCheckers =
                                                                  constraintChecker.getConstraintTypeCheckers(ConstraintReferenceChecker.class);
        // Checkers with no reference constraint are skipped before any parameter map is built.
        if (referenceCheckers.isEmpty()) {
          continue;
        }

        // One map per checker, reused for the condition checks of all its reference checkers.
        Map< ParameterTypes, Object > optionalParameters = getBaseParameters();
        for (ConstraintTypeChecker refChecker : referenceCheckers) {
          String constrainedReferenceName =
                                          refChecker.getAttribute(Attribute.FEATURE_NAME).toString();
          // Only reference checkers whose FEATURE_NAME matches this reference's name count, and
          // only if the checker's condition holds for the element.
          if (constrainedReferenceName.equals(reference.getName())) {
            if (constraintChecker.checkConstraintCondition(element, optionalParameters)) {
              ElementType constrainedReferenceScope =
                                                    (ElementType)refChecker.getAttribute(Attribute.SCOPE);
              if (constrainedReferenceScope != null) {
                // The first match with a non-null scope wins, in the order the shared data lists
                // the checkers. A match whose scope is null lets the search go on, and if nothing
                // matches, the reference's own scope is returned.
                return constrainedReferenceScope;
              }
            }
          }
        }
      }
    }
    return scope;
  }

  @Override
  public boolean isAssignAllowedOnModelConstraint(
                                                  ConfigElement sourceElement,
                                                  ConfigElement connectElement,
                                                  final Reference reference,
                                                  final Collection< EOIType > proposedDestinationElementTypes,
                                                  final ConfigElement destinationElement) {
    Assert.isNotNull(sourceElement);
    Assert.isNotNull(connectElement);
    Assert.isNotNull(reference);
    Assert.isNotNull(destinationElement);

    // When the source and the connect element are the same object, its parent is passed as the
    // parent for the check; otherwise the source element itself is passed.
    ConfigElement parentElem = sourceElement;
    if (sourceElement == connectElement) {
      parentElem = sourceElement.getParent();
    }
    // Only the model constraint check runs here, through the overload without a reserved reference
    // count; the scope, opposite reference and special treatment steps of isAssignAllowed are not
    // applied.
    return getModelConstraints().canAddReferenceUniConsideringConstraints(
                                                                          connectElement,
                                                                          parentElem,
                                                                          reference,
                                                                          proposedDestinationElementTypes,
                                                                          destinationElement);
  }

  @Override
  public boolean isAssignAllowed(
                                 ConfigElement sourceElement,
                                 ConfigElement connectElement,
                                 final Reference reference,
                                 final Collection< EOIType > proposedDestinationElementTypes,
                                 final ConfigElement destinationElement) {
    // A new assignment passes zero reserved references.
    return isAssignAllowedInternal(sourceElement, connectElement, reference,
                                   proposedDestinationElementTypes, destinationElement, 0);
  }

  @Override
  public boolean isReassignAllowed(
                                   ConfigElement sourceElement,
                                   ConfigElement connectElement,
                                   final Reference reference,
                                   final Collection< EOIType > proposedDestinationElementTypes,
                                   final ConfigElement destinationElement) {
    // Identical to isAssignAllowed except that it passes one reserved reference; that count
    // reaches only checkUpperBoundAndType, and the opposite reference check always uses zero.
    return isAssignAllowedInternal(sourceElement, connectElement, reference,
                                   proposedDestinationElementTypes, destinationElement, 1);
  }

  /**
   * Common implementation to the assign and reassign methods.<br/>
   * Returns true, if the reference of <code>connectElement</code> can be set to the destination
   * element <code>destinationElement</code> without violating a constraint.<br/>
   * 
   * @param sourceElement <br/>
   *            the source element the assignment starts from
   * @param connectElement <br/>
   *            the element whose reference is set, should not be null
   * @param reference <br/>
   *            the reference to set on <code>connectElement</code>
   * @param proposedDestinationElementTypes <br/>
   *            collection of alternative EOI types accepted for the destination element
   * @param destinationElement <br/>
   *            the destination element which should become referenced through the connect
   *            element via <code>reference</code>, should not be null
   * @param numberOfReservedReferences <br/>
   *            number of already reserved references (1 when reassigning, 0 when assigning)
   * @return <code>true</code> if all checks are fulfilled
   */
  private boolean isAssignAllowedInternal(
                                          ConfigElement sourceElement,
                                          ConfigElement connectElement,
                                          final Reference reference,
                                          final Collection< EOIType > proposedDestinationElementTypes,
                                          final ConfigElement destinationElement,
                                          final int numberOfReservedReferences) {
    // The reference is not asserted; a null reference is traced and then answered with false
    // below.
    Assert.isNotNull(sourceElement);
    Assert.isNotNull(connectElement);
    Assert.isNotNull(destinationElement);

    // The guard avoids building the long trace string when trace logging is off.
    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".isAssignAllowed: sourceElement=").append(sourceElement).append(", connectElement=").append(connectElement).append(", reference=").append((reference != null ? reference.getName() : "<null>")).append(", destinationElement=").append(destinationElement).toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    if (reference == null) {
      return false;
    }

    // reject a reference that is overwritten in the connect element's type
    Reference elementReference = connectElement.getElementType().getReference(reference.getName());
    if (!elementReference.equals(reference)) {
      if (LOGGER.isTraceEnabled()) {
        LOGGER.trace(new StringBuilder(".isAssignAllowed: Reference '").append(reference.getContainingEOIType().getTypeName()).append(".").append(reference.getName()).append("' is overwritten in '").append(elementReference.getContainingEOIType().getTypeName()).append("'!").toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
      }
      return false;
    }

    // scope
    if (!checkReferenceScope(reference, sourceElement, destinationElement)) {
      return false;
    }

    // upper bound and type check
    if (!checkUpperBoundAndType(sourceElement, connectElement, reference,
                                proposedDestinationElementTypes, destinationElement,
                                numberOfReservedReferences)) {
      return false;
    }

    // opposite reference
    if (!checkOppositeReference(connectElement, destinationElement, reference)) {
      return false;
    }

    // special treatments
    if (!checkSpecialTreatments(connectElement, destinationElement)) {
      return false;
    }

    if (LOGGER.isTraceEnabled()) {
      LOGGER.trace(new StringBuilder(".isAssignAllowed: Assign allowed. sourceElement=").append(sourceElement).append(", connectElementType=").append(connectElement.getElementType().getTypeName()).append(", reference=").append(reference.getName()).append(", destinationElement=").append(destinationElement).toString()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    }

    return true;
  }

  protected boolean checkSpecialTreatments(
                                           final ConfigElement connectElement,
                                           final ConfigElement destinationElement) {
    // Defaults to true, so connect elements of any other type pass this step.
    boolean result = true;

    // formula causes as destination need no further check
    if (destinationElement.isInstanceOf("FormulaCauseElem")) { //$NON-NLS-1$
      result = true;
    }

    else if (connectElement.isInstanceOf("EffectRequestElem")) { //$NON-NLS-1$
      // The command checker gets the effect request element and the destination's element type on
      // top of the base parameters.
      Map< ParameterTypes, Object > optionalParameters = getBaseParameters();
      optionalParameters.put(ParameterTypes.EFFECT_REQUEST_ELEMENT, connectElement);
      optionalParameters.put(ParameterTypes.DESTINATION_ELEMENT_TYPE,
                             destinationElement.getElementType());
      // The checker is called with a null first argument and an empty list; all its input comes
      // through the parameter map, and its answer becomes the result.
      result = getCommandChecker().check(null, new ArrayList<>(), optionalParameters);
    }

    else if (connectElement.isInstanceOf("CauseIncidentElem") //$NON-NLS-1$
             || connectElement.isInstanceOf("VisibilitySynoptic48Elem")) { //$NON-NLS-1$
      // For cause incident or visibility synoptic elements, the connect element is passed as the
      // cause incident and the destination as the incident source.
      Map< ParameterTypes, Object > optionalParameters = getBaseParameters();
      optionalParameters.put(ParameterTypes.CAUSE_INCIDENT_ELEMENT, connectElement);
      optionalParameters.put(ParameterTypes.INCIDENT_SOURCE_ELEMENT, destinationElement);
      result = getCauseIncidentChecker().check(null, new ArrayList<>(),
                                               optionalParameters);
    }
    return result;
  }

  protected boolean checkOppositeReference(
                                           final ConfigElement connectElement,
                                           final ConfigElement destinationElement,
                                           final Reference reference) {
    boolean result = true;

    // Opposite reference assignable.
    Reference oppositeReference =
                                destinationElement.getElementType().getReference(reference.getOppositeReference().getName());
    result =
           getModelConstraints().canAddReferenceUniConsideringConstraints(destinationElement,
                                                                          destinationElement.getParent(),
                                                                          oppositeReference,
                                                                          null,
                                                                          connectElement, 0);
    return result;
  }

  protected boolean checkUpperBoundAndType(
                                           ConfigElement sourceElement,
                                           final ConfigElement connectElement,
                                           final Reference reference,
                                           final Collection< EOIType > proposedDestinationElementTypes,
                                           final ConfigElement destinationElement,
                                           final int numberOfReservedReferences) {
    boolean result = true;
    // Chooses the parent the same way as isAssignAllowedOnModelConstraint: the source element's
    // parent when the source is the connect element itself.
    ConfigElement parentElem = sourceElement;

    if (sourceElement == connectElement) {
      parentElem = sourceElement.getParent();
    }

    // Unlike the opposite reference check, this passes the caller's reserved count, which is zero
    // for an assignment and one for a reassignment.
    result =
           getModelConstraints().canAddReferenceUniConsideringConstraints(connectElement,
                                                                          parentElem,
                                                                          reference,
                                                                          proposedDestinationElementTypes,
                                                                          destinationElement,
                                                                          numberOfReservedReferences);

    return result;
  }

  protected boolean checkReferenceScope(final Reference reference,
                                        final ConfigElement sourceElement,
                                        final ConfigElement destinationElement) {
    // A reference without a scope passes.
    boolean result = true;

    // check reference scope
    ElementType scope = reference.getScope();
    if (scope != null) {

      // A "SiteElem" scope is not compared at all. If the metadata has no such type, every
      // non-null scope is compared.
      ElementType siteElemType = reference.getConfigMetadata().getElementType("SiteElem"); //$NON-NLS-1$
      if ((siteElemType == null) || !siteElemType.equals(scope)) {
        // Passes only when the source and the destination reach the very same ancestor of the
        // scope type, compared by identity. For example, two elements below one scope-type element
        // pass, and elements below two different ones fail; if both lookups give null, the
        // identity test also holds.
        result = sourceElement.getAncestor(scope) == destinationElement.getAncestor(scope);
      }
    }
    return result;
  }

  @Override
  public int isExplicitCreateChildAllowed(final ConfigElement childTemplate,
                                           final ConfigElement parent) {
    Assert.isNotNull(childTemplate);
    Assert.isNotNull(parent);

    // The child group is found on the parent's type from the child template's element type.
    ChildGroup childGroup = parent.getElementType().getChildGroupForChildType(childTemplate.getElementType());
    // Zero, with a warning, when no child group of the parent can hold the child.
    int allowedChildsToCreate = 0;
    if (childGroup == null) {
      if (LOGGER.isWarnEnabled()) {
        LOGGER.warn(String.format(".isExplicitCreateChildAllowed: Could not find a child group in <%s> which can hold <%S>!", //$NON-NLS-1$
                                  parent, childTemplate));
      }
    }
    else {
      // The count comes from the overload that takes a single parent and a child group.
      allowedChildsToCreate = isExplicitCreateChildAllowed(childTemplate, parent, childGroup);
    }
    return allowedChildsToCreate;
  }

  @Override
  public int isExplicitCreateChildAllowed(
                                          final ConfigElement childTemplate,
                                          final Collection< ConfigElement > parents) {
    // A null child group makes each parent look up its own group.
    return isExplicitCreateChildAllowed(childTemplate, parents, null);
  }

  @Override
  public int isExplicitCreateChildAllowed(final ConfigElement childTemplate,
                                           final Collection< ConfigElement > parents,
                                           final ChildGroup childGroup) {
    Assert.isNotNull(childTemplate);
    Assert.isNotNull(parents);

    // An empty collection gives zero, not the MAX_VALUE start value.
    if (parents.isEmpty()) {
      return 0;
    }
    // Starting at MAX_VALUE lets the first parent's count set the minimum.
    int minAllowedCount = Integer.MAX_VALUE;
    for (ConfigElement parent : parents) {
      int allowedCount = 0;
      if (childGroup == null) {
        allowedCount = isExplicitCreateChildAllowed(childTemplate, parent);
      }
      else {
        allowedCount = isExplicitCreateChildAllowed(childTemplate, parent, childGroup);
      }
      // Any parent that allows none ends the loop with zero. For counts 3, 5 and 2 the result is
      // 2; for 3 and then 0 it is 0, and later parents are not asked.
      if (allowedCount == 0) {
        return 0;
      }
      if (allowedCount < minAllowedCount) {
        minAllowedCount = allowedCount;
      }
    }
    return minAllowedCount;
  }

  @Override
  public boolean isCharacterValid(final char singleChar) {
    // The encoder is chosen per model info provider; when there is none, every character is
    // accepted.
    CharsetEncoder charsetEncoder = CharsetEncoderManager.getInstance().getCharsetEncoder(getModelInfoProvider());
    if (charsetEncoder != null) {
      if (!charsetEncoder.canEncode(singleChar)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isTextLengthValid(
                                   final ElementType elementType,
                                   final String propertyName,
                                   final String textToVerify) {
    Assert.isNotNull(elementType);
    Assert.isNotNull(propertyName);

    // The text itself is not asserted and may reach the checker as null; the property is looked up
    // by name on the element type.
    Map< ParameterTypes, Object > optionalParameters = getBaseParameters();
    optionalParameters.put(ParameterTypes.ELEMENT_TYPE, elementType);
    optionalParameters.put(ParameterTypes.PROPERTY, elementType.getProperty(propertyName));
    optionalParameters.put(ParameterTypes.PROPERTY_VALUE, textToVerify);

    // As with the other custom checkers, all input goes through the parameter map, and the checker
    // gets a null first argument and an empty list.
    return getTextChecker().check(null, new LinkedList<>(), optionalParameters);
  }

  /**
   * This method checks the constraints for allowed value information for the specified property.
   * 
   * @param element The element for which the property is modified.
   * @param property The property of the element.
   * @return An unmodifiable list of allowed values from constraints. Null is returned if no
   *         constraint found.
   */
  private List< EnumValue > getAllowedValuesFromConstraints(final ConfigElement element,
                                                             final Property property) {
    List< EnumValue > allowedValues = null;

    // One parameter map serves the condition checks of all checkers of the element's type.
    Map< ParameterTypes, Object > optionalParameters = getBaseParameters();
    for (ConstraintChecker checker : getSharedData().getConstraintCheckers(element.getElementType())) {
      List< ? extends ConstraintTypeChecker > constraintPropertyCheckers =
                                                                         checker.getConstraintTypeCheckers(ConstraintPropertyChecker.class);
      // A checker counts only if it has property constraints and its condition holds for this
      // element.
      if (!constraintPropertyCheckers.isEmpty()
          && checker.checkConstraintCondition(element, optionalParameters)) {
        for (ConstraintTypeChecker propertyChecker : constraintPropertyCheckers) {
          // Only property checkers whose FEATURE_NAME equals the property name narrow the result.
          if (propertyChecker.getAttribute(Attribute.FEATURE_NAME).equals(property.getName())) {
            // The values are intersected across all matching checkers. For example, {A, B, C} from
            // one and {B, C, D} from another leave {B, C}; a checker with an empty list leaves the
            // result as it was.
            allowedValues = getAllowedValues(allowedValues, propertyChecker);
          }
        }
      }
    }

    // Null when no matching checker gave a non-empty list; otherwise an unmodifiable view of the
    // intersection, which may be empty.
    return allowedValues != null ? Collections.unmodifiableList(allowedValues) : null;
  }

  private List< EnumValue > getAllowedValues(
                                              final List< EnumValue > allowedValues,
                                              final ConstraintTypeChecker propertyChecker) {
    // Null on the first call, or the list built by an earlier call, which this method may narrow
    // in place.
    List< EnumValue > newAllowedValues = allowedValues;

    @SuppressWarnings("unchecked")
    List< EnumValue > propertyAllowedValues = (List< EnumValue >)propertyChecker.getAttribute(Attribute.ALLOWED_VALUES);
    // An empty allowed value list puts no restriction on the result and is skipped.
    if (!propertyAllowedValues.isEmpty()) {
      if (newAllowedValues == null) {
        // The first list is copied, so the later retainAll calls never change the checker's own
        // attribute list.
        newAllowedValues = new ArrayList< EnumValue >(propertyAllowedValues);
      }
      else {
        newAllowedValues.retainAll(propertyAllowedValues);
      }
    }
    return newAllowedValues;
  }

  private Checker getCauseIncidentChecker() {
    return _causeIncidentChecker;
  }

  private Checker getCommandChecker() {
    return _commandChecker;
  }

  private Set< ElementType > prepareElementTypes(
                                                  final String eoiTypeName,
                                                  final ConfigMetadata configMetadata) {
    // An unknown type name yields an immutable empty set; callers only read it through addAll.
    Set< ElementType > elementTypes = Collections.emptySet();
    // The type name is resolved through the online converter's lookup for old types of this
    // metadata.
    EOIType eoiType = ModelOnlineConverter.getConverter(configMetadata).getOldEOIType(eoiTypeName);
    if (eoiType != null) {
      elementTypes =
                   new LinkedHashSet< ElementType >(eoiType.getAllAssignableElementTypes());
    }

    return elementTypes;
  }

  protected final Map< ParameterTypes, Object > getBaseParameters() {
    // A new map on every call, so callers can add their own entries without affecting other calls.
    Map< ParameterTypes, Object > optionalParameters = new HashMap< ParameterTypes, Object >();
    optionalParameters.put(ParameterTypes.LOCALIZER, getSharedData().getLocalizer());
    optionalParameters.put(ParameterTypes.MODEL_INFO_PROVIDER, getModelInfoProvider());
    return optionalParameters;
  }

  protected final ModelConstraints getModelConstraints() {
    return _modelConstraints;
  }

  protected final ModelInfoProvider getModelInfoProvider() {
    return _modelInfoProvider;
  }

  protected final SharedData getSharedData() {
    return _sharedData;
  }

  protected final Checker getTextChecker() {
    return _textChecker;
  }
}
