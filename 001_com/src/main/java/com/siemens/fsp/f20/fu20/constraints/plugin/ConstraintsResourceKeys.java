/*
 * Holds the full resource keys of the constraint problem messages as interface constants, each
 * built by passing a short key literal to getFullKey on the shared ConstraintsPlugin instance.
 * Because every initializer calls methods, none of these fields is a compile-time constant: all
 * are evaluated once, in textual order, when the interface is first initialized, and callers read
 * the stored field rather than an inlined string. The plugin must therefore already have been
 * constructed, which is what sets the instance returned by getDefault, before any constant here is
 * first read.
 */
package com.siemens.fsp.f20.fu20.constraints.plugin;

/**
 * This interface contains the full resource keys of the constraint problem
 * messages.
 **/
public interface ConstraintsResourceKeys {

    /**
     * As the first initializer, this is where a plugin that is not yet constructed shows up:
     * getDefault returns null, the call throws a NullPointerException, interface initialization
     * fails with ExceptionInInitializerError, and every later access to this interface gets
     * NoClassDefFoundError.
     */
    public final static String ADDRESS_CONFLICT =
                                                ConstraintsPlugin.getDefault().getFullKey("addressConflict");

    /**
     * The fields are not in strict alphabetical order here, yet reordering them cannot change any
     * value, because no initializer reads another field; each one only calls getDefault and
     * getFullKey with its own literal.
     */
    public final static String TWO_ADDRESSES_CONFLICT =
                                                      ConstraintsPlugin.getDefault().getFullKey("twoAddressesConflict");

    /**
     * As for every field in this interface, the explicit public, static and final modifiers only
     * restate what the language already applies to interface fields.
     */
    public final static String ADDRESS_NOT_VALID =
                                                 ConstraintsPlugin.getDefault().getFullKey("addressNotValid");

    public final static String ALTERNATE_KEY_CONFLICT =
                                                      ConstraintsPlugin.getDefault().getFullKey("alternateKeyConflict");

    public final static String CHILDGROUP_TYPE_CONFLICT =
                                                        ConstraintsPlugin.getDefault().getFullKey("childgroupTypeConflict");

    /**
     * A failure in any single initializer, not only the first, aborts initialization of the whole
     * interface, so one short key that makes getFullKey throw would leave every constant here
     * unreadable.
     */
    public final static String CHILDREN_LOWERBOUND_CONFLICT =
                                                            ConstraintsPlugin.getDefault()
                                                                             .getFullKey("childrenLowerboundConflict");

    /**
     * Each children and successors bound key has a separate FOR_ELEMENT_TYPES variant with its own
     * literal, so the plain and per-element-type full keys are computed from different short keys.
     */
    public final static String CHILDREN_LOWERBOUND_CONFLICT_FOR_ELEMENT_TYPES =
                                                                              ConstraintsPlugin.getDefault()
                                                                                               .getFullKey("childrenLowerboundConflictForElementTypes");

    public final static String CHILDREN_UPPERBOUND_CONFLICT =
                                                            ConstraintsPlugin.getDefault()
                                                                             .getFullKey("childrenUpperboundConflict");

    public final static String CHILDREN_UPPERBOUND_CONFLICT_FOR_ELEMENT_TYPES =
                                                                              ConstraintsPlugin.getDefault()
                                                                                               .getFullKey("childrenUpperboundConflictForElementTypes");

    public final static String COMMAND_CONFLICT =
                                                ConstraintsPlugin.getDefault().getFullKey("commandConflict");

    public final static String COMMAND_PARAMETER_CONFLICT =
                                                          ConstraintsPlugin.getDefault().getFullKey("commandParameterConflict");

    public final static String CONTINUOUS_ADDRESS_CONFLICT =
                                                           ConstraintsPlugin.getDefault().getFullKey("continuousAddressConflict");

    public final static String DERIVED_PREDECESSOR_CONFLICT_ON_ELEMENT =
                                                                       ConstraintsPlugin.getDefault()
                                                                                        .getFullKey("derivedPredecessorConflictOnElement");

    /**
     * This and DERIVED_PREDECESSOR_CONFLICT_ON_ELEMENT differ only in the OnPredecessor and
     * OnElement suffix of their literals, so they yield two separate full keys.
     */
    public final static String DERIVED_PREDECESSOR_CONFLICT_ON_PREDECESSOR =
                                                                           ConstraintsPlugin.getDefault()
                                                                                            .getFullKey("derivedPredecessorConflictOnPredecessor");

    public final static String EQUAL_KEY_CONFLICT =
                                                  ConstraintsPlugin.getDefault().getFullKey("equalKeyConflict");

    /**
     * Unlike the children and successors bounds, the feature lower and upper bound keys have no
     * FOR_ELEMENT_TYPES variant in this interface.
     */
    public final static String FEATURE_LOWERBOUND_CONFLICT =
                                                           ConstraintsPlugin.getDefault()
                                                                            .getFullKey("featureLowerboundConflict");

    public final static String FEATURE_SET_CONFLICT =
                                                    ConstraintsPlugin.getDefault().getFullKey("featureSetConflict");

    public final static String FEATURE_TYPE_CONFLICT =
                                                     ConstraintsPlugin.getDefault().getFullKey("featureTypeConflict");

    public final static String FEATURE_UPPERBOUND_CONFLICT =
                                                           ConstraintsPlugin.getDefault()
                                                                            .getFullKey("featureUpperboundConflict");

    public final static String FIRST_ELEMENT_ADDRESS_CONFLICT =
                                                              ConstraintsPlugin.getDefault()
                                                                               .getFullKey("firstElementAddressConflict");

    public final static String HW_ADDRESS_CONFLICT =
                                                   ConstraintsPlugin.getDefault().getFullKey("hwAddressConflict");

    /**
     * Built from its own literal hwAddressConflictWithAddress, not from HW_ADDRESS_CONFLICT, so
     * the two values are computed independently.
     */
    public final static String HW_ADDRESS_CONFLICT_WITH_ADDRESS =
                                                                ConstraintsPlugin.getDefault()
                                                                                 .getFullKey("hwAddressConflictWithAddress");

    public final static String INCIDENT_CONFLICT =
                                                 ConstraintsPlugin.getDefault().getFullKey("incidentConflict");

    public final static String INVALID_CHARACTER =
                                                 ConstraintsPlugin.getDefault().getFullKey("invalidCharacter");

    /**
     * Field name and short key differ here: the literal passed is subnetConflict, and only that
     * string, not the field name, decides which full key results.
     */
    public final static String IPADDRESS_CONFLICTING_SUBNETS =
                                                             ConstraintsPlugin.getDefault()
                                                                              .getFullKey("subnetConflict");

    /**
     * The ETHERNET variants put the word at the front of the literal, as in
     * ethernetSubnetConflict, while the field name carries it as a suffix.
     */
    public final static String IPADDRESS_CONFLICTING_SUBNETS_ETHERNET =
                                                                      ConstraintsPlugin.getDefault()
                                                                                       .getFullKey("ethernetSubnetConflict");

    /**
     * The literal elementsInDifferentSubnet says Subnet in the singular, while the field name says
     * SUBNETS; callers must use the field name as written.
     */
    public final static String IPADDRESS_DIFFERENT_SUBNETS =
                                                           ConstraintsPlugin.getDefault()
                                                                            .getFullKey("elementsInDifferentSubnet");

    public final static String IPADDRESS_DIFFERENT_SUBNETS_ETHERNET =
                                                                    ConstraintsPlugin.getDefault()
                                                                                     .getFullKey("ethernetElementsInDifferentSubnet");

    public final static String IPADDRESS_POTENTIAL_ROUTER_PROBLEM =
                                                                  ConstraintsPlugin.getDefault()
                                                                                   .getFullKey("potentialRouterProblem");

    /**
     * References must use the field name IPADRESS_CONFLICT exactly as it stands, while the literal
     * passed to getFullKey is ipAddressConflict.
     */
    public final static String IPADRESS_CONFLICT =
                                                 ConstraintsPlugin.getDefault().getFullKey("ipAddressConflict");

    /**
     * The literal differentNetmasks carries none of the LEGACYIPADDRESS prefix of the field name.
     */
    public final static String LEGACYIPADDRESS_DIFFERENT_NETMASKS =
                                                                  ConstraintsPlugin.getDefault()
                                                                                   .getFullKey("differentNetmasks");

    /**
     * The field name speaks of a children upper bound, but the literal is
     * mutuallyExclusiveFeatureConflict; the literal alone decides the full key.
     */
    public final static String MUTUALLY_EXCLUSIVE_CHILDREN_UPPERBOUND_CONFLICT =
                                                                                ConstraintsPlugin.getDefault()
                                                                                                 .getFullKey("mutuallyExclusiveFeatureConflict");

    public final static String NO_ROUTER_DEFINED =
                                                 ConstraintsPlugin.getDefault().getFullKey("noRouterDefined");

    public final static String ORDER_ID_CONFLICT =
                                                 ConstraintsPlugin.getDefault().getFullKey("orderIdConflict");

    /**
     * Both PARAMENTERSET fields keep that spelling in their names, while their literals use
     * parameterset, so a search by key text will not find these fields by name.
     */
    public final static String PARAMENTERSET_NOT_FOUND_CONFLICT =
                                                                ConstraintsPlugin.getDefault()
                                                                                 .getFullKey("parametersetNotFoundConflict");

    public final static String PARAMENTERSET_UNALLOWED_CONFLICT =
                                                                ConstraintsPlugin.getDefault()
                                                                                 .getFullKey("parametersetUnallowedConflict");

    /**
     * The literal unknownproblemdescription is entirely lowercase and must be matched exactly,
     * since getFullKey receives it as is.
     */
    public final static String PROBLEM_DESCRIPTION_UNKNOWN =
                                                           ConstraintsPlugin.getDefault().getFullKey("unknownproblemdescription");

    /**
     * The PROPERTY_CONSTRAINTS bound fields all draw on literals with the boundary prefix:
     * HIGHER_EQUAL uses boundaryHigherEqual, LESS uses boundaryLess, LOWER_EQUAL uses
     * boundaryLowerEqual and MORE uses boundaryMore.
     */
    public final static String PROPERTY_CONSTRAINTS_HIGHER_EQUAL =
                                                                  ConstraintsPlugin.getDefault()
                                                                                   .getFullKey("boundaryHigherEqual");

    public final static String PROPERTY_CONSTRAINTS_LESS =
                                                         ConstraintsPlugin.getDefault().getFullKey("boundaryLess");

    public final static String PROPERTY_CONSTRAINTS_LOWER_EQUAL =
                                                                ConstraintsPlugin.getDefault()
                                                                                 .getFullKey("boundaryLowerEqual");

    public final static String PROPERTY_CONSTRAINTS_MORE =
                                                         ConstraintsPlugin.getDefault().getFullKey("boundaryMore");

    /**
     * Unlike the other PROPERTY_CONSTRAINTS fields, this one does not use the boundary prefix; its
     * literal is propertyNotConformingResolution.
     */
    public final static String PROPERTY_CONSTRAINTS_RESOLUTION =
                                                               ConstraintsPlugin.getDefault()
                                                                                .getFullKey("propertyNotConformingResolution");

    /**
     * The unknown case stays in the boundary group, with the literal boundaryUnknown.
     */
    public final static String PROPERTY_CONSTRAINTS_UNKNOWN =
                                                            ConstraintsPlugin.getDefault().getFullKey("boundaryUnknown");

    public final static String PROPERTY_HAS_UNALLOWED_VALUE_CONFLICT =
                                                                      ConstraintsPlugin.getDefault()
                                                                                       .getFullKey("propertyHasUnallowedValueConflict");

    public final static String PROXY_ELEMENT_CONFLICT =
                                                      ConstraintsPlugin.getDefault().getFullKey("proxyElementConflict");

    public final static String REFERENCE_SCOPE_CONFLICT =
                                                        ConstraintsPlugin.getDefault().getFullKey("referenceScopeConflict");

    public final static String REFERENCE_TYPE_CONFLICT =
                                                       ConstraintsPlugin.getDefault().getFullKey("referenceTypeConflict");

    public final static String STRING_SIZE_CONFLICT =
                                                    ConstraintsPlugin.getDefault().getFullKey("stringSizeConflict");

    public final static String STUB_ID_UNIQUENESS_CONFLICT =
                                                           ConstraintsPlugin.getDefault()
                                                                            .getFullKey("stubIdUniquenessConflict");

    public final static String STUB_INVALID_LINE =
                                                 ConstraintsPlugin.getDefault().getFullKey("stubInvalidLine");

    public final static String STUB_ON_STUB_CONFLICT =
                                                     ConstraintsPlugin.getDefault().getFullKey("stubOnStubConflict");

    /**
     * Same split as the children bounds: a plain key here and a FOR_ELEMENT_TYPES variant with its
     * own literal just below.
     */
    public final static String SUCCESSORS_LOWERBOUND_CONFLICT =
                                                              ConstraintsPlugin.getDefault()
                                                                               .getFullKey("successorsLowerboundConflict");

    public final static String SUCCESSORS_LOWERBOUND_CONFLICT_FOR_ELEMENT_TYPES =
                                                                                ConstraintsPlugin.getDefault()
                                                                                                 .getFullKey("successorsLowerboundConflictForElementTypes");

    public final static String SUCCESSORS_UPPERBOUND_CONFLICT =
                                                              ConstraintsPlugin.getDefault()
                                                                               .getFullKey("successorsUpperboundConflict");

    public final static String SUCCESSORS_UPPERBOUND_CONFLICT_FOR_ELEMENT_TYPES =
                                                                                ConstraintsPlugin.getDefault()
                                                                                                 .getFullKey("successorsUpperboundConflictForElementTypes");

    public final static String TEXT_TOO_LONG =
                                             ConstraintsPlugin.getDefault().getFullKey("textTooLong");

    /**
     * Distinct from INVALID_CHARACTER: its literal textUnknownChar differs from invalidCharacter,
     * so the two full keys are computed separately.
     */
    public final static String TEXT_UNKNOWN_CHAR =
                                                 ConstraintsPlugin.getDefault().getFullKey("textUnknownChar");

    public final static String UNASSIGNED_REFERENCE_CONFLICT =
                                                             ConstraintsPlugin.getDefault()
                                                                              .getFullKey("unassignedReferenceConflict");

    /**
     * Separate from STUB_ID_UNIQUENESS_CONFLICT: each has its own literal, so one of them can be
     * changed without affecting the other.
     */
    public final static String UNIQUENESS_CONFLICT =
                                                   ConstraintsPlugin.getDefault().getFullKey("uniquenessConflict");

    /**
     * Not tied to STRING_SIZE_CONFLICT; valueSizeConflict and stringSizeConflict are two
     * independent literals.
     */
    public final static String VALUE_SIZE_CONFLICT =
                                                   ConstraintsPlugin.getDefault().getFullKey("valueSizeConflict");

    /**
     * The literal is visiblityConflict exactly as written; getFullKey receives this string, so the
     * field name VISIBILITY_CONFLICT has no effect on which key results.
     */
    public final static String VISIBILITY_CONFLICT =
                                                   ConstraintsPlugin.getDefault().getFullKey("visiblityConflict");

}
