package com.siemens.fsp.f20.fu20.constraints.checkers.model.constrainttypes.impl;

import com.siemens.fsp.f20.fu20.constraints.checkers.Checker;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsResourceKeys;
import com.siemens.fsp.f20.fu20.constraints.problems.data.ConstraintsProblem;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.localization.AdaptedConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintMutuallyExclusiveFeatures;
import com.siemens.fsp.f20.fu20.models.configmetadata.constraints.ConstraintType;
import com.siemens.fsp.f20.fu20.resources.helpers.ResourcesUtils;
import com.siemens.fsp.f20.fu20.services.utils.base.ModelLocalizationHelper;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.common.localisation.Localizer;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * Checker implementation to support checking "mutually exclusive features"
 * constraints.
 *
 */
public class ConstraintMutuallyExclusiveFeaturesChecker extends ConstraintTypeChecker {

  /**
   * Two set features are enough to prove a violation, so the scan in check() stops once this many
   * set features have been counted.
   */
  private static final int SETTED_FEATURES_COUNT_UPPER_BOUND = 2;

  private static final Log LOGGER = LogFactory.getLog(ConstraintsPlugin.getDefault(),
      ConstraintMutuallyExclusiveFeaturesChecker.class);

  private List<String> _featureNames = null;

  /**
   * Constructor.
   *
   * @param constraintType the constraint type instance to be checked.
   */
  public ConstraintMutuallyExclusiveFeaturesChecker(final ConstraintType constraintType) {
    super(constraintType);

    Assert.isLegal(constraintType instanceof ConstraintMutuallyExclusiveFeatures,
        "<ConstraintMutuallyExclusiveFeatures> or sub type is required for argument <constraintType>!");

    // The list is taken from the constraint once, at construction; getFeatureNames() returns it as
    // held here, without a copy.
    _featureNames = ((ConstraintMutuallyExclusiveFeatures) constraintType).getFeatures();
  }

  @Override
  public Object getAttribute(final Checker.Attribute attribute) {
    // The superclass answer is kept for every attribute except FEATURE_NAMES, which is overridden
    // with this constraint's feature list.
    Object attributeValue = super.getAttribute(attribute);

    if (Checker.Attribute.FEATURE_NAMES.equals(attribute)) {
      attributeValue = getFeatureNames();
    }

    return attributeValue;
  }


  @Override
  public boolean check(final ConfigElement element, final List<ConstraintsProblem> problems,
      final Map<Checker.ParameterTypes, ?> optionalParameters) {
    final Localizer localizer = getLocalizer(optionalParameters);
    boolean result = true;
    final List<LocalizableText> featureTexts = new LinkedList<>();
    int settedFeaturesCount = 0;
    final AdaptedConfigMetadata localizedCmd =
        getModelManager(optionalParameters).getLocalizedConfigMetadata();

    // Once SETTED_FEATURES_COUNT_UPPER_BOUND set features are found, a violation already exists
    // and the remaining features need not be checked.
    final Iterator<String> featureNamesIterator = getFeatureNames().iterator();
    // The loop stops early at the bound, so featureTexts only names the features examined up to
    // the second set one. With features A, B, C where A and C are set, the texts hold A, B and C;
    // with A and B set, C is never looked at.
    while ((featureNamesIterator.hasNext()) && (settedFeaturesCount < SETTED_FEATURES_COUNT_UPPER_BOUND)) {
      final String featureName = featureNamesIterator.next();
      if (isFeatureSet(element, featureName, localizedCmd, localizer, featureTexts)) {
        settedFeaturesCount++;
      }
    }

    // Zero or one set feature satisfies the constraint, and features that are missing or hidden
    // for the element type count as not set.
    if (settedFeaturesCount > 1) {
      result = false;

      // With a null problems list the result is still computed, but no problem is built.
      if (problems != null) {
        // Create proper features text.
        final Map<String, String> messageProperties = new HashMap<>(1);
        messageProperties.put("FEATURES", ResourcesUtils.buildEnumerationText(featureTexts));

        // Create problem.
        final ConstraintsProblem problem = new ConstraintsProblem(element, null, getViolationSeverity(), null,
            ConstraintsResourceKeys.MUTUALLY_EXCLUSIVE_CHILDREN_UPPERBOUND_CONFLICT, messageProperties, null);
        problems.add(problem);
      }
    }

    return result;
  }

  /**
   * Checks if the given feature is set for the given element.
   *
   * @param element the element to check.
   * @param featureName the feature name to check.
   * @param localizedCmd the metadata model to work with.
   *
   * @return if the given feature is set for the given element.
   */
  public boolean isFeatureSet(final ConfigElement element, final String featureName,
      final AdaptedConfigMetadata localizedCmd) {
    // Passes no localizer, so the immutable empty list is never written to; a non-null localizer
    // with this list would fail on add.
    return isFeatureSet(element, featureName, localizedCmd, null, Collections.<LocalizableText>emptyList());
  }

  /**
   * @return the _featureNames
   */
  private List<String> getFeatureNames() {
    return _featureNames;
  }

  /**
   * Checks if the given feature is set for the given element.
   *
   * @param element the element to check.
   * @param featureName the feature name to check.
   * @param localizedCmd the metadata model to work with.
   * @param localizer the optionally localizer to be used or null
   * @param featureTexts the list of LocalizableText instances to be extended in case the previous parameter was not
   *                     null.
   *
   * @return if the given feature is set for the given element.
   */
  private boolean isFeatureSet(final ConfigElement element, final String featureName,
      final AdaptedConfigMetadata localizedCmd, final Localizer localizer,
      final List<LocalizableText> featureTexts) {
    // A feature absent from the localized metadata, for example a hidden one, is treated as unset
    // rather than as an error.
    final Feature feature = localizedCmd.getFeature(element.getElementType(), featureName);

    if (feature == null) {
      if (LOGGER.isDebugEnabled()) {
        // silently ignore feature check
        LOGGER.debug(new StringBuilder(".check: Feature '").append(featureName)
            .append("' does not exist or hidden for element type '").append(element.getElementType().getTypeName())
            .append("'!").toString());
      }

      return false;
    }
    else if (localizer != null) {
      // The feature's text is added before its set state is known, so the message lists every
      // examined feature, not only the set ones.
      featureTexts.add(ConstraintsPlugin.getDefault().createLocalizableText(localizer.getLocalizerId(),
          ModelLocalizationHelper.getLocalizationKeyForFeature(feature), null));
    }

    return element.isSet(feature);
  }

}
