/*
 * Checks each virtual property from the business-layer properties service by walking its path
 * expression through the configuration metadata, logging problems and raising a running maximum
 * severity. Each expression is split on " || " into alternatives, and the first segment of each
 * alternative picks the next step: "parent" moves to every parent element type, a reference or
 * child group moves to every assignable target type, and a plain property must end the path. Each
 * step recurses on the rest of the expression, produced by toSubstring, with a flag that records
 * whether a parent or reference was crossed, so that a later child group can be reported. Two id
 * lists passed down the recursion stop most messages from being logged twice for one property.
 * _maxSeverity is changed throughout and returned at the end; it is never reset, so a second call
 * starts from the previous result.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.tmdchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configdata.utils.pathexpression.PathExpressionUtils;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.tmd.TmdServices;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.interfaces.VirtualProperty;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.TmdBlPropertiesService;
import com.siemens.fsp.f20.fu20.services.tmd.bl.properties.models.SIProperty;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.EditorTypeID;
import com.siemens.fsp.f20.fu20.services.tmd.presentation.properties.TmdPresentationPropertiesService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.List;

public class TmdVirtualPropertyChecker {

  /**
   * Used together with the two constants below to build messages of the form "Please check
   * TMDVirtualProperty's expression <expr>, with ID-Name <id-name>".
   */
  private static final String LOG_MSG_WITH_ID_NAME = ">, with ID-Name <";

  private static final String LOG_MSG_CHECK_TMD_VIRTUAL_PREFIX =
      "Please check TMDVirtualProperty's expression <";

  private static final String LOG_MSG_CONNECTOR_NAME_WITH_ID = "-";

  /**
   * Wrapping the separator in a character class makes split match it literally for most regex
   * metacharacters, instead of reading it as a pattern.
   */
  private static final String PATH_EXPR_SPLIT_PATTERN =
      "[" + String.valueOf(PathExpressionUtils.PATH_SEPARATOR) + "]";

  private final BDVCheckLogger _logger;

  /**
   * Starts at the constructor value and only moves through the assignments below: ERROR is set
   * unconditionally, and WARNING is set only when the value is not already ERROR.
   */
  private Severity _maxSeverity;

  private final ConfigMetadata _cmd;

  private TmdBlPropertiesService _blPropertiesService;

  private final TmdPresentationPropertiesService _presentationPropertiesService;

  public TmdVirtualPropertyChecker(
      final BDVCheckLogger logger,
      final Severity maxSeverity,
      final ConfigMetadata cmd,
      final TmdServices services) {
    _logger = logger;
    _maxSeverity = maxSeverity;
    this._cmd = cmd;
    this._blPropertiesService = services.getTmdBlService().getTmdBlPropertiesService();
    _presentationPropertiesService = services.getTmdPresentationServices()
        .getTmdPresentationPropertiesService();
  }

  /**
   * Returns the highest severity reached. The error and warning lists are created anew on each
   * call, so duplicate suppression lasts only for one run.
   */
  public Severity checkTmdVirtualProperty() {
    List<Integer> tmdVirtualPropertiesWithErrors = new ArrayList<>();
    List<Integer> tmdVirtualPropertiesWithWarnings = new ArrayList<>();

    for (SIProperty tmdProperty : _blPropertiesService.getProperties()) {
      // Each walk starts at the property's own element type, with the parent-or-reference flag
      // false.
      if (tmdProperty instanceof VirtualProperty) {

        VirtualProperty tmdVirtualProperty = (VirtualProperty) tmdProperty;

        checkTmdVirtualPropertyMultipathExpression(tmdVirtualProperty,
            tmdVirtualPropertiesWithErrors, tmdVirtualPropertiesWithWarnings,
            tmdVirtualProperty.getElementType(), tmdVirtualProperty.getExpression(), false);
      }
    }

    return _maxSeverity;

  }

  /**
   * Splits only on " || " with a space on each side, so "a || b" is checked as "a" and "b", while
   * "a||b" stays one alternative. A remainder passed down by recursion can be split again here.
   */
  private void checkTmdVirtualPropertyMultipathExpression(
      VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors,
      List<Integer> tmdVirtualPropertiesWithWarnings,
      ElementType elementType,
      String expression,
      boolean wasParentOrReference) {
    if (expression != null) {
      if (expression.contains(" || ")) {
        String[] multipathExpressionParts = expression.split(" \\|\\| ");

        for (int i = 0; i < multipathExpressionParts.length; i++) {
          checkTmdVirtualPropertyExpression(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
              tmdVirtualPropertiesWithWarnings, elementType, multipathExpressionParts[i],
              wasParentOrReference);
        }
      } else {
        checkTmdVirtualPropertyExpression(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
            tmdVirtualPropertiesWithWarnings, elementType, expression, wasParentOrReference);
      }
    } else {
      // A null expression is accepted only when the property's editor widget for this element type
      // is the dummy editor. Only the top-level call can reach this branch, because recursive
      // calls pass substrings, which are never null. This error is not deduplicated through the
      // lists.
      if (!EditorTypeID.DUMMY_EDITOR
          .equals(_presentationPropertiesService.getEditorWidget(tmdVirtualProperty.getName(),
              elementType))) {
        _logger.log(Severity.ERROR.toString(),
            BDVCheckers.TMD_CHECKER.getID(),
            "meta_tooldata.xml",
            "Expression of the virtual property with ID-Name <" + tmdVirtualProperty.getId() + "-" +
                tmdVirtualProperty.getName() + "> is empty!");
        this._maxSeverity = Severity.ERROR;
      }
    }
  }

  private void checkTmdVirtualPropertyExpression(
      VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors,
      List<Integer> tmdVirtualPropertiesWithWarnings,
      ElementType elementType,
      String expression,
      boolean wasParentOrReference) {
    // String.split drops trailing empty strings, so an empty remainder yields [""], and a trailing
    // separator adds no extra part.
    String[] expressionParts = expression.split(PATH_EXPR_SPLIT_PATTERN);

    // A blank first segment ends the walk with no message. This is how a path stops normally:
    // after the last segment, toSubstring returns "" and the recursive call lands here.
    if (expressionParts.length > 0 && expressionParts[0].trim().length() > 0) {
      final String navigateTo = expressionParts[0];

      if ("parent".equals(navigateTo)) {
        checkVirtualPropertyExpressionParent(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
            tmdVirtualPropertiesWithWarnings, elementType, expression, expressionParts);
      } else {
        // With no element type to start from, the segment is checked against every element type
        // that owns a feature of that name.
        if (elementType == null) {
          for (ElementType currentElementType : getElementTypesContainingFeature(navigateTo)) {
            checkVirtualPropertyExpressionFeature(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
                tmdVirtualPropertiesWithWarnings, currentElementType, expression, expressionParts,
                navigateTo, wasParentOrReference);
          }

        } else {
          checkVirtualPropertyExpressionFeature(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
              tmdVirtualPropertiesWithWarnings, elementType, expression, expressionParts,
              navigateTo, wasParentOrReference);
        }
      }
    }
  }

  private void checkVirtualPropertyExpressionParent(
      final VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors,
      List<Integer> tmdVirtualPropertiesWithWarnings,
      final ElementType currentElement,
      final String expression,
      final String[] expressionParts) {
    // A parent step needs a known element type. A null type, for example at the top level of a
    // property without an element type, is reported as an error.
    if (currentElement != null) {
      final List<ElementType> possibleTargets =
          currentElement.getConfigMetadata().getAllParentElementTypes(currentElement);

      if (!possibleTargets.isEmpty()) {
        for (final ElementType target : possibleTargets) {
          // The remainder is the same for every target. Each parent type is then checked with the
          // flag set to true.
          final String targetExpression = toSubstring(expression, expressionParts);
          checkTmdVirtualPropertyMultipathExpression(tmdVirtualProperty,
              tmdVirtualPropertiesWithErrors, tmdVirtualPropertiesWithWarnings, target,
              targetExpression, true);
        }
      } else {
        // The warning is logged at most once for each property id in a run.
        if (!tmdVirtualPropertiesWithWarnings.contains(tmdVirtualProperty.getId())) {
          tmdVirtualPropertiesWithWarnings.add(tmdVirtualProperty.getId());
          _logger.log(
              Severity.WARNING.toString(),
              BDVCheckers.TMD_CHECKER.getID(),
              BDVCheckers.TMD_CHECKER.getID(),
              LOG_MSG_CHECK_TMD_VIRTUAL_PREFIX + tmdVirtualProperty.getExpression()
                  + LOG_MSG_WITH_ID_NAME + tmdVirtualProperty.getId() + LOG_MSG_CONNECTOR_NAME_WITH_ID
                  + tmdVirtualProperty.getName()
                  + ">. Could not found parent elements for the element type: <" + currentElement.getTypeName()
                  + ">.");
          if (!Severity.ERROR.equals(_maxSeverity)) {
            _maxSeverity = Severity.WARNING;
          }
        }
      }
    } else {
      if (!tmdVirtualPropertiesWithErrors.contains(tmdVirtualProperty.getId())) {
        tmdVirtualPropertiesWithErrors.add(tmdVirtualProperty.getId());
        _logger.log(
            Severity.ERROR.toString(),
            BDVCheckers.TMD_CHECKER.getID(),
            BDVCheckers.TMD_CHECKER.getID(),
            LOG_MSG_CHECK_TMD_VIRTUAL_PREFIX + tmdVirtualProperty.getExpression()
                + LOG_MSG_WITH_ID_NAME + tmdVirtualProperty.getId() + LOG_MSG_CONNECTOR_NAME_WITH_ID
                + tmdVirtualProperty.getName()
                + ">. Could not start navigation with parent when the starting element is null.");
        _maxSeverity = Severity.ERROR;
      }
    }
  }

  private void checkVirtualPropertyExpressionFeature(
      final VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors,
      List<Integer> tmdVirtualPropertiesWithWarnings,
      final ElementType elementType,
      final String expression,
      final String[] expressionParts,
      final String navigateTo,
      boolean wasParentOrReference) {
    Feature currentFeature = null;

    // elementType is never null here: callers pass either a non-null type or one from the metadata
    // list. A name with no matching feature leaves currentFeature null, and that segment is passed
    // without any message.
    currentFeature = elementType.getFeature(navigateTo);

    if (currentFeature != null) {
      if (currentFeature instanceof Reference) {
        checkVirtualPropertyExpressionReference(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
            tmdVirtualPropertiesWithWarnings, currentFeature, expression, expressionParts);
      } else if (currentFeature instanceof ChildGroup) {
        checkVirtualPropertyExpressionChildgroup(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
            tmdVirtualPropertiesWithWarnings, currentFeature, expression, expressionParts, wasParentOrReference);
      } else if (currentFeature instanceof Property) {
        // A feature that is none of these three kinds is ignored.
        checkVirtualPropertyExpressionProperty(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
            expressionParts);
      }

    }
  }

  private void checkVirtualPropertyExpressionReference(
      VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors,
      List<Integer> tmdVirtualPropertiesWithWarnings,
      Feature currentFeature,
      String expression,
      String[] expressionParts) {
    // Check that the element type toward the reference points is assignable to
    // the reference.

    final Reference reference = (Reference) currentFeature;

    // If the scope of the reference is "SiteElem", the path points out of the panel.
    if ("SiteElem".equals(reference.getScope().getTypeName())) {
      // This warning is not deduplicated, so it is repeated for each path that reaches this
      // reference. It is filed under the constraints checker and the system-data file rather than
      // the TMD checker.
      _logger.log(
          Severity.WARNING.toString(),
          BDVCheckers.CONSTRAINTS_CHECKER.getID(),
          "meta_systemdata.xml",
          "Incorrect path expression <" + expression + "> for the virtual property <"
              + tmdVirtualProperty.getName() + ">. The reference <" + reference.getName()
              + "> points out of the panel.");
      if (!Severity.ERROR.equals(_maxSeverity)) {
        _maxSeverity = Severity.WARNING;
      }
    }

    // The walk continues into every type assignable to the reference's type, with the flag forced
    // to true, whatever the flag was on entry.
    List<ElementType> possibleTargets = reference.getType().getAllAssignableElementTypes();

    for (ElementType target : possibleTargets) {
      String targetExpression = toSubstring(expression, expressionParts);
      checkTmdVirtualPropertyMultipathExpression(tmdVirtualProperty, tmdVirtualPropertiesWithErrors,
          tmdVirtualPropertiesWithWarnings, target, targetExpression, true);
    }

  }

  private void checkVirtualPropertyExpressionChildgroup(
      VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors,
      List<Integer> tmdVirtualPropertiesWithWarnings,
      Feature currentFeature,
      String expression,
      String[] expressinParts,
      boolean wasParentOrReference) {
    // The check of ChildGroup : check that the elements in the ChildGroup are
    // assignable with the ChildGroup.
    // And to be sure that there is no ChildGroup after a reference or a parent.
    if (!wasParentOrReference) {
      // While no parent or reference has been crossed, the walk continues into every assignable
      // type of the child group, and the flag stays false.
      List<ElementType> possibleTargets =
          ((ChildGroup) currentFeature).getType().getAllAssignableElementTypes();
      for (ElementType target : possibleTargets) {
        final String targetPath = toSubstring(expression, expressinParts);
        checkTmdVirtualPropertyMultipathExpression(tmdVirtualProperty,
            tmdVirtualPropertiesWithErrors, tmdVirtualPropertiesWithWarnings, target, targetPath,
            wasParentOrReference);
      }
    } else {
      // A child group reached after a parent or reference is an error, logged once per property
      // id.
      if (!tmdVirtualPropertiesWithErrors.contains(tmdVirtualProperty.getId())) {
        tmdVirtualPropertiesWithErrors.add(tmdVirtualProperty.getId());
        _logger.log(Severity.ERROR.toString(),
            BDVCheckers.TMD_CHECKER.getID(),
            BDVCheckers.TMD_CHECKER.getID(),
            LOG_MSG_CHECK_TMD_VIRTUAL_PREFIX + tmdVirtualProperty.getExpression()
                + LOG_MSG_WITH_ID_NAME + tmdVirtualProperty.getId() + LOG_MSG_CONNECTOR_NAME_WITH_ID
                + tmdVirtualProperty.getName()
                + ">. This expression contains a navigation using a ChildGroup after a Reference or Parent.");
        _maxSeverity = Severity.ERROR;
      }
    }
  }

  private void checkVirtualPropertyExpressionProperty(VirtualProperty tmdVirtualProperty,
      List<Integer> tmdVirtualPropertiesWithErrors, String[] expressionParts) {
    // A property must be the final segment. For example, "p" alone passes, "p<sep>q" is an error,
    // and "p<sep>" passes because split drops the trailing empty part.
    if (expressionParts.length > 1) {
      if (!tmdVirtualPropertiesWithErrors.contains(tmdVirtualProperty.getId())) {
        tmdVirtualPropertiesWithErrors.add(tmdVirtualProperty.getId());
        _logger.log(
            Severity.ERROR.toString(),
            BDVCheckers.TMD_CHECKER.getID(),
            BDVCheckers.TMD_CHECKER.getID(),
            LOG_MSG_CHECK_TMD_VIRTUAL_PREFIX + tmdVirtualProperty.getExpression()
                + LOG_MSG_WITH_ID_NAME + tmdVirtualProperty.getId() + LOG_MSG_CONNECTOR_NAME_WITH_ID
                + tmdVirtualProperty.getName()
                + ">. An attribute must not come in the middle of a path expression");
        _maxSeverity = Severity.ERROR;
      }

    }
  }

  /**
   * Goes through every element type's features. The contains check keeps a type from being listed
   * twice when several of its features share the name.
   */
  private List<ElementType> getElementTypesContainingFeature(String navigateTo) {
    List<ElementType> elementTypesContainingFeatureList = new ArrayList<ElementType>();

    for (ElementType currentElementType : _cmd.getElementTypes()) {
      for (Feature feature : currentElementType.getFeatures()) {
        if (navigateTo.equals(feature.getName())) {
          if (!elementTypesContainingFeatureList.contains(currentElementType)) {
            elementTypesContainingFeatureList.add(currentElementType);
          }
        }
      }

    }

    return elementTypesContainingFeatureList;

  }

  /**
   * Removes the first segment and the separator after it. For example, "a<sep>b<sep>c" with parts
   * [a, b, c] gives "b<sep>c", and a single-part "a" gives "", which ends the recursion. With a
   * doubled separator, "a<sep><sep>b" gives "<sep>b", whose blank first segment then stops the
   * walk without a message.
   */
  private String toSubstring(final String expression, final String[] expressionParts) {
    int toSubstring;
    if (expressionParts.length > 1) {
      toSubstring = expressionParts[0].length() + 1;
    } else {
      toSubstring = expressionParts[0].length();
    }
    return expression.substring(toSubstring);
  }

}
