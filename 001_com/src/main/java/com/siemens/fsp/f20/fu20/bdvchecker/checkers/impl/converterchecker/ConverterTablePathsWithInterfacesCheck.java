/*
 * Reports converter-table entries that one element type reaches through its supertype chain and
 * implemented interfaces when those entries disagree on convert, directlyOverwrite, fromStation,
 * logChanges, the three property lists or the rules. The converter table is first keyed by the
 * metadata type that each entry's effective name resolves to. Each non-abstract element type is
 * then walked up its extends chain, collecting the entries of implemented interfaces and stopping
 * at the first type in the chain that has its own entry, which is collected too. Groups of two or
 * more entries are compared attribute by attribute against a running reference value, and each
 * mismatch is logged once as an ERROR. The single public check method returns the severity passed
 * in, or ERROR once any mismatch is found.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.converterchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.InterfaceType;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.Behavior;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;
import com.siemens.fsp.f20.fu20.models.converter.ElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.PropertyOrPathValue;
import com.siemens.fsp.f20.fu20.models.converter.Rule;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Checks whether attribute values in the converter table, for element/interface types which use interfaces are equal. 
 *
 */
@Deprecated
public class ConverterTablePathsWithInterfacesCheck {

   /**
    * Every mismatch found below is written here with Severity.ERROR and the converter-table
    * checker ID.
    */
   private final BDVCheckLogger _logger;

   /**
    * Ends every mismatch message after the ';'-joined entry names, so the text reads like "...
    * <A;B> must be the same!".
    */
   private static final String LOG_MSG_MUST_BE_THE_SAME = "> must be the same!";

   /**
    * Suffix for the de-duplication key of rule mismatches, in the same role as the attribute names
    * that the other checks append.
    */
   private static final String PROBLEMATIC_ELEMENTS_POSTFIX = "rules";

   /**
    * Starts at the severity handed to the constructor and is only ever overwritten with ERROR, so
    * the returned value is either that input or ERROR.
    */
   private Severity _maxSeverity;

   /**
    * Supplies the element types to check and, through getConfigMetadata().getEOIType, resolves
    * converter entry names to metadata types.
    */
   private final ConfigMetadata _cmd;

   /**
    * Its element-type entries are read by preprocessConverterTable at the start of every check
    * run.
    */
   private final ConverterRoot _converterTable;

   /**
    * Constructor
    */
   public ConverterTablePathsWithInterfacesCheck(final BDVCheckLogger logger, final Severity maxSeverity, final ConfigMetadata cmd,
         final ConverterRoot converterTable) {
      _logger = logger;
      // Not reset by the check method, so a second run on the same instance still returns ERROR if
      // the first run found a mismatch.
      _maxSeverity = maxSeverity;
      _cmd = cmd;
      _converterTable = converterTable;
   }

   /**
    * Call this method for the actual check.
    * 
    * @return the maximum severity
    */
   public Severity checkConverterTablePathsWithInterfaces() {
      // Rebuilt on each call. Entries whose name resolves to no metadata type are absent from it
      // and so are never compared.
      final Map<EOIType, ElementTypeConverterProperties> preprocessedConverterTable = preprocessConverterTable();
      // collect the problematic elements:
      final List<String> problematicElements = new ArrayList<String>();
      // problematicElements is shared by all element types of this run, so a given entry and
      // attribute pair is reported at most once, even when several element types reach that entry.
      for (final ElementType elementType : _cmd.getElementTypes()) {
         // Abstract types are still walked as ancestors of concrete types, so their entries and
         // interfaces take part through their subtypes.
         if (elementType.isAbstract()) {
            continue; // do not check abstract element types
         }
         // Example: concrete E extends B, E implements I1 which has an entry, and B has an entry,
         // so the walk yields [I1, B]. If E had its own entry, the result would be just [E].
         final List<ElementTypeConverterProperties> elementTypeConverterProperties = findElemTypesConverterProperties(elementType,
                                                                                                                      preprocessedConverterTable);

         // A single entry has nothing to disagree with, so only groups of two or more are
         // compared.
         if (elementTypeConverterProperties.size() > 1) {
            // Each accumulator holds the reference value of one attribute for this group. Null
            // means no entry has set it yet, and each check returns the possibly updated reference
            // for the next entry.
            BooleanValues convertValue = null;
            DirectlyOverwriteValues directlyOverwrite = null;
            BooleanValues fromStation = null;
            BooleanValues logChanges = null;
            List<String> pairMappingProperty = null;
            List<String> searchStationTemplateProperty = null;
            List<String> searchElementTemplateProperty = null;
            List<Rule> rules = null;
            // Order matters: the first entry in walk order that sets an attribute becomes its
            // reference, and later entries are compared against it.
            for (final ElementTypeConverterProperties converterElementType : elementTypeConverterProperties) {
               // Entries with BooleanValues.NONE neither set nor challenge the reference. Example:
               // the sequence NONE, TRUE, FALSE makes TRUE the reference and reports the third
               // entry.
               convertValue = checkConvertAttribute(problematicElements, //
                                                    elementTypeConverterProperties, //
                                                    convertValue, //
                                                    converterElementType);

               directlyOverwrite = checkDirectlyOverwriteAttribute(problematicElements, //
                                                                   elementTypeConverterProperties, //
                                                                   directlyOverwrite, //
                                                                   converterElementType);

               fromStation = checkFromStationAttribute(problematicElements, //
                                                       elementTypeConverterProperties, //
                                                       fromStation, //
                                                       converterElementType);

               logChanges = checkLogChangesAttribute(problematicElements, //
                                                     elementTypeConverterProperties, //
                                                     logChanges, //
                                                     converterElementType);

               // The list attributes are compared by one-way containment, and an accepted list
               // replaces the reference, as described at the list checks.
               pairMappingProperty = checkPairMappingPropertyAttribute(problematicElements, //
                                                                       elementTypeConverterProperties, //
                                                                       pairMappingProperty, //
                                                                       converterElementType);

               searchElementTemplateProperty = checkSearchElementTemplatePropertyAttribute(problematicElements, //
                                                                                           elementTypeConverterProperties, //
                                                                                           searchElementTemplateProperty, //
                                                                                           converterElementType);

               searchStationTemplateProperty = checkSearchStationTemplatePropertyAttribute(problematicElements, //
                                                                                           elementTypeConverterProperties, //
                                                                                           searchStationTemplateProperty, //
                                                                                           converterElementType);

               // Rules are compared by count first, then rule by rule against the first non-empty
               // rule list of the group.
               rules = checkConverterRules(problematicElements, //
                                           elementTypeConverterProperties, //
                                           rules, //
                                           converterElementType);
            }
         }
      }
      // Only the severity is returned; the details of each problem go to the logger.
      return _maxSeverity;
   }

   /**
    * Keeps the first non-empty rule list as the reference and never replaces it. A later non-empty
    * list of another size is an error. A list of the same size is an error if any of its rules has
    * no counterpart in the reference according to searchForInstanceFilterAndAffectedAttributes.
    * Entries without rules are ignored.
    */
   private List<Rule>
         checkConverterRules(final List<String> problematicElements, final List<ElementTypeConverterProperties> elementTypeConverterProperties,
                             final List<Rule> rules, final ElementTypeConverterProperties converterElementType) {
      List<Rule> converterRules = rules;
      if (!converterElementType.getRules().isEmpty()) {
         if (converterRules == null) {
            converterRules = converterElementType.getRules();
         } else if (converterElementType.getRules().size() != converterRules.size()) {
            // The key joins the entry's effective name with the suffix, so an entry is reported
            // once for rules however many of its rules fail or however many groups it appears in.
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + PROBLEMATIC_ELEMENTS_POSTFIX)) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + PROBLEMATIC_ELEMENTS_POSTFIX);
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The defined rules for the following elements <" + toStringElementTypePropertiesList(elementTypeConverterProperties)
                                 + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            // Matching is per rule and not one-to-one: two identical rules in this entry can both
            // match the same reference rule.
            for (final Rule currentRule : converterElementType.getRules()) {
               if (!searchForInstanceFilterAndAffectedAttributes(currentRule, converterRules)) {
                  if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + PROBLEMATIC_ELEMENTS_POSTFIX)) {
                     problematicElements.add(getConverterElementTypeName(converterElementType) + PROBLEMATIC_ELEMENTS_POSTFIX);
                     _logger.log(Severity.ERROR.toString(), //
                                 BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                                 "", //
                                 "The defined rules for the following elements <"
                                       + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
                     _maxSeverity = Severity.ERROR;
                  }
               }
            }
         }
      }
      return converterRules;
   }

   /**
    * Accepts a later non-empty list when it contains every element of the reference, and that list
    * then becomes the new reference. Example: [a], then [a,b] passes and becomes the reference,
    * then [a] is reported because it lacks b. Empty lists are ignored, and order does not matter,
    * so [b,a] matches [a,b].
    */
   private List<String> checkSearchStationTemplatePropertyAttribute(final List<String> problematicElements, //
                                                                    final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                                                    final List<String> searchStationTemplateProperty, //
                                                                    final ElementTypeConverterProperties converterElementType) {
      List<String> resultList = searchStationTemplateProperty;
      if (!converterElementType.getSearchStationTemplateProperty().isEmpty()) {
         if (searchStationTemplateProperty == null) {
            resultList = converterElementType.getSearchStationTemplateProperty();
         } else if (!converterElementType.getSearchStationTemplateProperty().containsAll(searchStationTemplateProperty)) {
            // Checked before adding so the same entry is never logged twice for this attribute.
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "searchStationTemplateProperty")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "searchStationTemplateProperty");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <searchStationTemplateProperty> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultList = converterElementType.getSearchStationTemplateProperty();
         }
      }
      return resultList;
   }

   /**
    * Applies the same one-way containment rule as checkSearchStationTemplatePropertyAttribute to
    * searchElementTemplateProperty: a later non-empty list must contain the whole reference and
    * then replaces it.
    */
   private List<String> checkSearchElementTemplatePropertyAttribute(final List<String> problematicElements, //
                                                                    final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                                                    final List<String> searchElementTemplateProperty, //
                                                                    final ElementTypeConverterProperties converterElementType) {
      List<String> resultList = searchElementTemplateProperty;
      if (!converterElementType.getSearchElementTemplateProperty().isEmpty()) {
         if (searchElementTemplateProperty == null) {
            resultList = converterElementType.getSearchElementTemplateProperty();
         } else if (!converterElementType.getSearchElementTemplateProperty().containsAll(searchElementTemplateProperty)) {
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "searchElementTemplateProperty")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "searchElementTemplateProperty");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <searchElementTemplateProperty> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultList = converterElementType.getSearchElementTemplateProperty();
         }
      }
      return resultList;
   }

   /**
    * Applies the same containment rule to pairMappingProperty. Empty lists neither set nor
    * challenge the reference.
    */
   private List<String> checkPairMappingPropertyAttribute(final List<String> problematicElements, //
                                                          final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                                          final List<String> pairMappingProperty, //
                                                          final ElementTypeConverterProperties converterElementType) {
      List<String> resultList = pairMappingProperty;
      if (!converterElementType.getPairMappingProperty().isEmpty()) {
         if (pairMappingProperty == null) {
            resultList = converterElementType.getPairMappingProperty();
         } else if (!converterElementType.getPairMappingProperty().containsAll(pairMappingProperty)) {
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "pairMappingProperty")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "pairMappingProperty");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <pairMappingProperty> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultList = converterElementType.getPairMappingProperty();
         }
      }
      return resultList;
   }

   /**
    * NONE means unset and is skipped. The first other value becomes the reference, and any later
    * different value is an error. When the values are equal the reference is reassigned to an
    * equal value, so in effect it never changes once set.
    */
   private BooleanValues checkLogChangesAttribute(final List<String> problematicElements, //
                                                  final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                                  final BooleanValues logChanges, //
                                                  final ElementTypeConverterProperties converterElementType) {
      BooleanValues resultChanges = logChanges;
      if (!BooleanValues.NONE.equals(converterElementType.getLogChanges())) {
         if (logChanges == null) {
            resultChanges = converterElementType.getLogChanges();
         } else if (!converterElementType.getLogChanges().equals(logChanges)) {
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "logChanges")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "logChanges");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <logChanges> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultChanges = converterElementType.getLogChanges();
         }
      }
      return resultChanges;
   }

   /**
    * Applies the same NONE-skipping, first-value-wins comparison to fromStation.
    */
   private BooleanValues checkFromStationAttribute(final List<String> problematicElements, //
                                                   final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                                   final BooleanValues fromStation, //
                                                   final ElementTypeConverterProperties converterElementType) {
      BooleanValues resultFromStation = fromStation;
      if (!BooleanValues.NONE.equals(converterElementType.getFromStation())) {
         if (fromStation == null) {
            resultFromStation = converterElementType.getFromStation();
         } else if (!converterElementType.getFromStation().equals(fromStation)) {
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "fromStation")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "fromStation");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <fromStation> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultFromStation = converterElementType.getFromStation();
         }
      }
      return resultFromStation;
   }

   /**
    * Applies the same comparison to directlyOverwrite, using that enum's own NONE constant as the
    * unset marker.
    */
   private DirectlyOverwriteValues checkDirectlyOverwriteAttribute(final List<String> problematicElements, //
                                                                   final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                                                   final DirectlyOverwriteValues directlyOverwrite, //
                                                                   final ElementTypeConverterProperties converterElementType) {
      DirectlyOverwriteValues resultValues = directlyOverwrite;
      if (!DirectlyOverwriteValues.NONE.equals(converterElementType.getDirectlyOverwrite())) {
         if (directlyOverwrite == null) {
            resultValues = converterElementType.getDirectlyOverwrite();
         } else if (!converterElementType.getDirectlyOverwrite().equals(directlyOverwrite)) {
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "directlyOverwrite")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "directlyOverwrite");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <directlyOverwrite> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultValues = converterElementType.getDirectlyOverwrite();
         }
      }
      return resultValues;
   }

   /**
    * Here resultConvertValue still equals the convertValue parameter when it is compared, so this
    * behaves like the other enum checks.
    */
   private BooleanValues checkConvertAttribute(final List<String> problematicElements, //
                                               final List<ElementTypeConverterProperties> elementTypeConverterProperties, //
                                               final BooleanValues convertValue, //
                                               final ElementTypeConverterProperties converterElementType) {
      BooleanValues resultConvertValue = convertValue;
      if (!BooleanValues.NONE.equals(converterElementType.getConvert())) {
         if (resultConvertValue == null) {
            resultConvertValue = converterElementType.getConvert();
         } else if (!converterElementType.getConvert().equals(resultConvertValue)) {
            if (!problematicElements.contains(getConverterElementTypeName(converterElementType) + "convert")) {
               problematicElements.add(getConverterElementTypeName(converterElementType) + "convert");
               _logger.log(Severity.ERROR.toString(), //
                           BDVCheckers.CONVERTER_TABLE_CHECKER.getID(), //
                           "", //
                           "The value of the property <convert> for the following elements <"
                                 + toStringElementTypePropertiesList(elementTypeConverterProperties) + LOG_MSG_MUST_BE_THE_SAME);
               _maxSeverity = Severity.ERROR;
            }
         } else {
            resultConvertValue = converterElementType.getConvert();
         }
      }
      return resultConvertValue;
   }

   /**
    * Keys each entry by the metadata type that its effective name (renamedTo if set) resolves to.
    * Insertion order follows the converter table. If two entries resolve to the same type, the
    * later one replaces the earlier, and only the later one is found by the walk.
    */
   private Map<EOIType, ElementTypeConverterProperties> preprocessConverterTable() {
      final Map<EOIType, ElementTypeConverterProperties> preprocessedResult = new LinkedHashMap<EOIType, ElementTypeConverterProperties>();
      for (final ElementTypeConverterProperties converterElementTypeProperty : _converterTable.getElementTypes()) {
         final EOIType eoiType = _cmd.getConfigMetadata().getEOIType(getConverterElementTypeName(converterElementTypeProperty));
         if (eoiType != null) {
            preprocessedResult.put(eoiType, converterElementTypeProperty);
         }
      }
      return preprocessedResult;
   }

   /**
    * With filters, looks for a reference rule whose instance-filter count equals the current
    * rule's and in which every current filter has a match according to isInstanceFilterFound. The
    * first such rule ends the search. Only then are affected attributes checked, and against all
    * reference rules, not just the matched one. A current rule with a filters object but zero
    * instance filters never matches, because foundInstanceFilter stays false.
    */
   private boolean searchForInstanceFilterAndAffectedAttributes(final Rule currentRule, final List<Rule> rules) {
      boolean result = false;
      if (currentRule.getFilters() != null) {
         // Reference rules without filters are skipped here.
         ruleLoop: for (final Rule previousRule : rules) {
            if (previousRule.getFilters() != null) {
               if (currentRule.getFilters().getInstanceFilters().size() == previousRule
                     .getFilters().getInstanceFilters().size()) {
                  boolean foundInstanceFilter = false;
                  for (final ElementInstanceFilter currentElemInstanceFilter : currentRule.getFilters().getInstanceFilters()) {
                     foundInstanceFilter = isInstanceFilterFound(previousRule, currentElemInstanceFilter);
                     if (!foundInstanceFilter) {
                        // try the next reference rule
                        continue ruleLoop;
                     }
                  }
                  // The search stops at the first reference rule of equal size whose filters all
                  // match.
                  result = foundInstanceFilter;
                  if (result) {
                     break ruleLoop;
                  }
               }
            }
         }
         // A filter match is necessary but not sufficient: the affected attributes must also
         // overlap.
         if (result) {
            result = searchForAffectedAttribute(currentRule, rules);
         }
         return result;
      }
      // Without filters, the affected attributes alone decide.
      result = searchForAffectedAttribute(currentRule, rules);
      return result;
   }

   /**
    * For a given previous {@link Rule} and instance filter, the method will return true, if a relevant instance filter was found.
    */
   protected boolean isInstanceFilterFound(final Rule previousRule, final ElementInstanceFilter currentElemInstanceFilter) {
      boolean foundInstanceFilter = false;
      for (final ElementInstanceFilter previousElemInstanceFilter : previousRule.getFilters().getInstanceFilters()) {
         if (currentElemInstanceFilter.getFilterType().getLiteral().equals(previousElemInstanceFilter.getFilterType().getLiteral())) {
            for (final PropertyOrPathValue currentFilterValue : currentElemInstanceFilter.getInstanceParameters()) {
               for (final PropertyOrPathValue previousFilterValue : previousElemInstanceFilter.getInstanceParameters()) {
                  final String currentFilterValueProperty = currentFilterValue.getProperty();
                  final String previousFilterValueProperty = previousFilterValue.getProperty();
                  final String currentFilterValuePath = currentFilterValue.getPath();
                  final String previousFilterValuePath = previousFilterValue.getPath();
                  // Parameters are matched by property name when both have one, otherwise by path
                  // when both have one. Example: a property-only parameter against a path-only one
                  // falls to the path branch and fails, because one path is empty.
                  if (!isEmpty(currentFilterValueProperty) && !isEmpty(previousFilterValueProperty)) {
                     if (currentFilterValueProperty.equals(previousFilterValueProperty)
                           && currentFilterValue.getPropertyValue().equals(previousFilterValue.getPropertyValue())) {
                        foundInstanceFilter = true;
                        return foundInstanceFilter;
                     }
                  } else if (!isEmpty(currentFilterValuePath) && !isEmpty(previousFilterValuePath)) {
                     if (currentFilterValuePath.equals(previousFilterValuePath)
                           && currentFilterValue.getPropertyValue().equals(previousFilterValue.getPropertyValue())) {
                        foundInstanceFilter = true;
                        return foundInstanceFilter;
                     }
                  }
               }
            }
         }
      }
      return foundInstanceFilter;
   }

   private boolean isEmpty(final String string) {
      // Treats null and empty alike, so a missing or blank property or path sends matching to the
      // other branch.
      return string == null ? true : string.isEmpty();
   }

   /**
    * Returns true as soon as any reference rule has an affected attribute with the same
    * attribute-type literal that shares at least one behavior literal with one of the current
    * rule's attributes. One shared behavior is enough, and the remaining attributes and behaviors
    * are not compared. Empty affected-attribute or behavior lists give false.
    */
   private boolean searchForAffectedAttribute(final Rule currentRule, final List<Rule> rules) {
      boolean foundAffectedAttr = false;
      for (final Rule previousRule : rules) {
         for (final AffectedAttribute currentAffectedAttr : currentRule.getAffectedAttributes()) {
            for (final AffectedAttribute previousAffectedAttr : previousRule.getAffectedAttributes()) {
               if (currentAffectedAttr.getAttributeType().getLiteral().equals(previousAffectedAttr.getAttributeType().getLiteral())) {
                  for (final Behavior currentBehavior : currentAffectedAttr.getBehavior()) {
                     for (final Behavior previousBehavior : previousAffectedAttr.getBehavior()) {
                        if (currentBehavior.getLiteral().equals(previousBehavior.getLiteral())) {
                           foundAffectedAttr = true;
                           return foundAffectedAttr;
                        }
                     }
                  }
               }
            }
         }

      }
      return foundAffectedAttr;
   }

   /**
    * The effective name is renamedTo when it is non-null and non-empty, otherwise name. It is used
    * both to look up metadata types and to build the log keys and messages.
    */
   private String getConverterElementTypeName(final ElementTypeConverterProperties converterElementType) {
      String eoiTypeName = converterElementType.getName();
      if (converterElementType.getRenamedTo() != null && converterElementType.getRenamedTo().length() > 0) {
         eoiTypeName = converterElementType.getRenamedTo();
      }
      return eoiTypeName;
   }

   /**
    * Joins the effective names with ';' and drops the trailing separator, so [A, B] gives "A;B".
    * Callers pass groups of two or more, so the buffer is never empty when the last character is
    * cut.
    */
   private String toStringElementTypePropertiesList(final List<ElementTypeConverterProperties> elementTypeConverterProps) {
      final StringBuffer result = new StringBuffer();
      for (final ElementTypeConverterProperties element : elementTypeConverterProps) {
         result.append(getConverterElementTypeName(element));
         result.append(";");
      }
      return result.substring(0, result.length() - 1);
   }

   /**
    * At each level of the extends chain, a direct entry for that type ends the walk and is added
    * last. Otherwise the entries of that level's interfaces are collected and the walk moves to
    * the parent. The interfaces of the level that has its own entry are not visited. The result
    * can hold the same entry more than once when several interfaces lead to it.
    */
   private List<ElementTypeConverterProperties> findElemTypesConverterProperties(final ElementType elementType,
                                                                                 final Map<EOIType, ElementTypeConverterProperties> preprocessedConverterTable) {
      final List<ElementTypeConverterProperties> eoiTypeConverterProperties = new ArrayList<ElementTypeConverterProperties>();
      ElementType iterator = elementType;
      while (iterator != null) {
         // A hit here means preprocessConverterTable resolved some entry's name to exactly this
         // type.
         if (preprocessedConverterTable.containsKey(iterator)) {
            eoiTypeConverterProperties.add(preprocessedConverterTable.get(iterator));
            break;
         }
         for (final InterfaceType interfaceIterator : iterator.getImplements()) {
            collectInterfaceTypeProperties(interfaceIterator, eoiTypeConverterProperties, preprocessedConverterTable);
         }
         iterator = iterator.getExtends();
      }
      return eoiTypeConverterProperties;
   }

   /**
    * Searches interface parents depth first. An interface with its own entry is added and its
    * parents are not searched, while one without an entry is replaced by its parents. Null
    * interfaces are ignored. Example: I2 without an entry, extending I3 and I4 which both have
    * entries, adds I3 and then I4.
    */
   private void collectInterfaceTypeProperties(final InterfaceType interfaceType, //
                                               final List<ElementTypeConverterProperties> eoiTypeConverterProperties, //
                                               final Map<EOIType, ElementTypeConverterProperties> preprocessedConverterTable) {
      if (interfaceType == null) {
         return;
      }
      if (!preprocessedConverterTable.containsKey(interfaceType)) {
         for (final InterfaceType parentInterfaceType : interfaceType.getExtends()) {
            collectInterfaceTypeProperties(parentInterfaceType, eoiTypeConverterProperties, preprocessedConverterTable);
         }
         return;
      }
      eoiTypeConverterProperties.add(preprocessedConverterTable.get(interfaceType));
   }
}
