/*
 * Checks one converter table's feature rules against the config metadata and the BDV.
 * checkConvertTableProperties is the entry point. It reports repeated rule names, then checks each
 * feature rule: the name it converts to must be a metadata feature name, and the per-element
 * renames the converter interpreter yields must resolve to features of the target element types.
 * For tables whose identifier contains "site", a rule using DiscreteValueConverter must also name
 * a table in the discrete value converter. Findings go through the inherited log, and the severity
 * from getMaxSeverity is returned.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.converterchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.converter.interpreters.factory.AbstractConverterTableInterpreterFactory;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.ConverterProperties;
import com.siemens.fsp.f20.fu20.converter.interpreters.interfaces.FeatureProperties;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.item.exceptions.DefectBDVException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.FeatureConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.FeatureRule;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.f20.fu20.models.converter.Parameter;
import com.siemens.fsp.f20.fu20.models.converter.ValueConverter;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteMappingTable;
import com.siemens.fsp.f20.fu20.models.discretevalueconverter.DiscreteValueConverterRoot;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

public class ConverterFeaturesCheck extends BDVCheckerBaseImpl {

	/**
	 * The table under check and its label, taken from the key and value of the entry given to the
	 * constructor; the label prefixes the BDV item and decides whether the discrete value check
	 * runs.
	 */
	private ConverterRoot _converterTable = null;
	private String _tableIdentifier = null;

	public ConverterFeaturesCheck (BDVCheckLogger logger,
			Severity maxSeverity, ConfigMetadata cmd, Map.Entry<ConverterRoot,String> converterTable, BDV bdv) {
		super(logger, maxSeverity, cmd, bdv);
		this._converterTable = converterTable.getKey();
		this._tableIdentifier = converterTable.getValue();
	}

	public Severity checkConvertTableProperties () {
		// When the table has no feature list, only an error is logged and no per-feature check
		// runs.
		if (_converterTable.getFeatures() != null) {
			List<FeatureConverterProperties> featureRules = _converterTable.getFeatures();
			checkDuplicateFeature(featureRules);
			// Names are gathered once for all element types, so each rule's lookup is a set
			// membership test.
			Set<String> cmdFeatureNamesSet = getCmdFeatureNames();
			for (FeatureConverterProperties convertTableFeature : featureRules) {
				checkConvertTableFeatureNameDefinedInCmd(cmdFeatureNamesSet, convertTableFeature);
				checkDiscreteValueRules(convertTableFeature);
			}
		} else {
			log("converterTable.getFeatures() is null", Severity.ERROR);
		}

		return getMaxSeverity();
	}

	private void checkConvertTableFeatureNameDefinedInCmd (Set<String> cmdFeatureNamesSet,
			FeatureConverterProperties convertTableFeature) {
		String featureName = null;
		EList<FeatureRule> featureRules = convertTableFeature.getFeatureRules();
		// Rules whose convert flag equals FALSE are skipped. Any other value, including null, is
		// checked, since equals with null is false.
		if (!BooleanValues.FALSE.equals(convertTableFeature.getConvert())) {
			if (convertTableFeature.getRenamedTo() != null) {
				featureName = convertTableFeature.getRenamedTo();
				checkFeatureName (cmdFeatureNamesSet, featureName);
			} else {
				featureName = convertTableFeature.getName();
				// Without a rename, the plain name is only checked when the rule has no feature
				// rules. With feature rules, only those carrying renamedTo are checked, per
				// element, in the loop below.
				if (featureRules.isEmpty()) {
					checkFeatureName (cmdFeatureNamesSet, featureName);
				}
			}

			// The interpreter is built from the whole converter table and cast to
			// FeatureProperties so it can supply determineFeatureName for each element.
			ConverterProperties entityEvaluationConverterTableFullInterpreter
			= AbstractConverterTableInterpreterFactory.getFactory()
			.getEntityEvaluationConverterTableFullInterpreter(_converterTable);

			for (FeatureRule featureRule : featureRules) {
				if (featureRule.getRenamedTo() != null) {
					checkIfTheFeatureIsCorrectlyRenamedInCMD(featureRule, featureName,
							(FeatureProperties) entityEvaluationConverterTableFullInterpreter);
				}
			}
		}
	}

	private void checkFeatureName (Set<String> cmdFeatureNamesSet,
			String featureName) {
		// Membership is exact string comparison, so a renamedTo of "Speed" does not match a
		// metadata feature "speed".
		if (!cmdFeatureNamesSet.contains(featureName)) {
			StringBuilder bdvItem = new StringBuilder();
			bdvItem.append(_tableIdentifier).append(
					BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
			log(new StringBuilder("Name/RenameTo not defined in CMD: <").append(featureName).append(">. ").toString(), Severity.ERROR);
		}
	}

	private void checkIfTheFeatureIsCorrectlyRenamedInCMD (FeatureRule featureRule, String featureName,
			FeatureProperties propertyInterpreter) {
		List<String> possibleElementTypeTargets = findAllPossibleElementTypeTargets (featureRule);

		// Only metadata element types whose type name is a possible target are visited, and every
		// element template of such a type in the BDV is checked.
		for (ElementType elementType : getCmd().getElementTypes()) {
			if (possibleElementTypeTargets.contains(elementType.getTypeName())) {
				for (ConfigElement element : getBdv().getConfigTemplates().getElementTemplates(elementType)) {
					doCheckFeatureIsRenamedInCMDForElement(element, featureRule, featureName, propertyInterpreter, elementType);
				}
			}
		}
	}

	/**
	 * Collects target type names for the rule's parent types. Each converter element type named as
	 * a parent adds its renamedTo, if set, plus every ElementTypeData name from its entity mapping
	 * rules. A parent "A" renamed to "B" with a mapping to "C" yields [B, C]. A parent that is
	 * neither renamed nor mapped adds nothing, and the list may hold duplicates.
	 */
	private List<String> findAllPossibleElementTypeTargets (FeatureRule featureRule) {
		List<String> parentTypes = featureRule.getParentType();
		List<String> possibleElementTypeTargets = new LinkedList<String>();

		for (ElementTypeConverterProperties convertTableElementType : _converterTable.getElementTypes()) {
			if (parentTypes.contains(convertTableElementType.getName())) {
				if (convertTableElementType.getRenamedTo() != null) {
					String elementTypeName = convertTableElementType.getRenamedTo();
					possibleElementTypeTargets.add(elementTypeName);
				}

				addPossibleElementTypeTargetsSpecifiedInMappingRulles (possibleElementTypeTargets,
						convertTableElementType);
			}
		}

		return possibleElementTypeTargets;
	}

	private void addPossibleElementTypeTargetsSpecifiedInMappingRulles (List<String> possibleElementTypeTargets,
			ElementTypeConverterProperties convertTableElementType) {
		EList<EntityMappingRule> mappingRules = convertTableElementType.getEntityMappingRules();
		if (!mappingRules.isEmpty()) {
			for (EntityMappingRule mappingRule : mappingRules) {
				for (MappingData typeData : mappingRule.getData()) {
					// Other MappingData kinds are ignored; only element type data names a target
					// type.
					if (typeData instanceof ElementTypeData) {
						possibleElementTypeTargets.add(typeData.getName());
					}
				}
			}
		}
	}

	/**
	 * Asks the interpreter what the feature is called for this element; an unchanged name needs no
	 * check. A changed name the element type lacks is logged as a warning when the rule has move
	 * entries, because the move prevents validation here, and as an error otherwise.
	 */
	private void doCheckFeatureIsRenamedInCMDForElement (ConfigElement element, FeatureRule featureRule,
			String featureName, FeatureProperties propertyInterpreter, ElementType elementType) {
		String renamedFeatureName = propertyInterpreter.
				determineFeatureName(element, featureName);
		// determineFeatureName must return non-null here, or equals throws.
		if (!renamedFeatureName.equals(featureName)) {
			if (elementType.getFeature(renamedFeatureName) == null) {
				if (!featureRule.getMove().isEmpty()) {
					log(new StringBuilder("Feature <").append(featureName).append("> should be renamed to <")
							.append(renamedFeatureName).append("> ")
							.append("since there is a *move* involved the checker can not validate the rule.").toString(),
							Severity.WARNING);
				} else {
					StringBuilder bdvItem = new StringBuilder();
					bdvItem.append(_tableIdentifier).append(
							BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");
					log(new StringBuilder("Feature <").append(featureName).append("> should be renamed to <")
							.append(renamedFeatureName).append("> ")
							.append("but does not exist for: <").append(element.getElementType().getTypeName()).append("> ").toString(),
							Severity.ERROR);
				}
			}
		}
	}

	/**
	 * The item label is the table label, the separator and the metadata file name, in that order.
	 */
	@Override
	public String getBDVItem() {
		StringBuilder bdvItem = new StringBuilder();
		bdvItem.append(_tableIdentifier).append(
				BDVCheckerConstants.BDV_ITEM_SEPARATOR).append("meta_systemdata.xml");

		return bdvItem.toString();
	}

	/**
	 * Each repeat of a name logs one error, so names A, B, A, A give two errors. The name is added
	 * after the test, so the first occurrence is never reported.
	 */
	private void checkDuplicateFeature (List<FeatureConverterProperties> rules) {
		Set<String> ruleNames = new HashSet<String>();
		for (BaseConverterProperties rule : rules) {
			if (ruleNames.contains(rule.getName())) {
				log (new StringBuilder ("Rule dublicate found: <").append(rule.getName()).append(">.").toString(), Severity.ERROR);
			}
			ruleNames.add(rule.getName());
		}
	}

	/**
	 * Union of feature names over all metadata element types, using each type's getAllFeatures.
	 */
	private Set<String> getCmdFeatureNames () {
		Set<String> returnSet = new HashSet<String>();
		for (ElementType elementType : getCmd().getElementTypes()) {
			for (Feature feature : elementType.getAllFeatures()) {
				if (!returnSet.contains(feature.getName())) {
					returnSet.add(feature.getName());
				}
			}
		}

		return returnSet;
	}

	/**
	 * Only tables whose label contains "site" are checked; others return the current maximum
	 * severity unchanged.
	 */
	private Severity checkDiscreteValueRules (FeatureConverterProperties featureRule) {

		if (!_tableIdentifier.contains("site")) {
			return getMaxSeverity();
		}
		List<String> ids = new ArrayList<>();
		ids.add("site");


		// The list holds the single id "site", for which the discrete value converter is loaded
		// from the BDV.
		for(String id : ids) {
			DiscreteValueConverterRoot discreteValueConverterRoot = null;
			// A defect converter is logged and raises severity to ERROR. The converter then stays
			// null, so the next step ends the check, as it does when the BDV returns no converter.
			try {
				discreteValueConverterRoot = getBdv().getDiscreteValueConverter(id);
			} catch (DefectBDVException e) {
				log(new StringBuilder("discreteMappingTable_ALGO").append(id).append(".xml is corrupt!").toString(), Severity.ERROR);
				setMaxSeverity(Severity.ERROR);
			}
			if(discreteValueConverterRoot == null) {
				return getMaxSeverity();
			}

			ValueConverter valueConverter = featureRule.getValueConverter();
			// Only rules whose value converter is named DiscreteValueConverter are examined; any
			// other rule passes.
			if(valueConverter != null && valueConverter.getName().equals("DiscreteValueConverter")) {
				boolean tableFound = false;
				String tableNameUsedInRule = "unknown";

				//get table name which is used in rule
				for(Parameter parameter : valueConverter.getParameters()) {
					if(parameter.getName().equals("table")) {
						tableNameUsedInRule = parameter.getValue();
					}
				}
				if(tableNameUsedInRule.equals("unknown")) {
					log(new StringBuilder("DiscreteValueConverter without paramter <table> found. Rule name: ").
							append(featureRule.getName()).toString() , Severity.ERROR);
					setMaxSeverity(Severity.ERROR);
				} else {
					//check for that table name, if it is defined in the discreteValueTableFile
					for(DiscreteMappingTable tableFromDiscreteValueTableFile : discreteValueConverterRoot.getTables()) {
						if(tableFromDiscreteValueTableFile.getName().equals(tableNameUsedInRule)) {
							tableFound = true;
							break;
						}
					}
					if(!tableFound) {
						log(new StringBuilder("A rule using DiscreteValueConverter uses table name <").
								append(tableNameUsedInRule).append("> which is not present in discreteValueTable for table <").append(id).append(">").toString(), Severity.ERROR);
						setMaxSeverity(Severity.ERROR);
					}
				}
			}

		}
		return getMaxSeverity();
	}
}
