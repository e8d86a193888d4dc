/*
 * Checks the element-type entries of one converter table against the configuration metadata and
 * the BDV's panel and element templates. Findings go to a shared logger, and the worst severity is
 * tracked in _maxSeverity. checkConvertTableElementTypes is the only entry point. If the table has
 * no element-type list, it logs one error and stops. Otherwise it runs a predecessor check across
 * all entries, then a duplicate-name check, then per-entry name and attribute-rule checks. Error
 * findings set _maxSeverity to ERROR; warning findings set it to WARNING only when it is not
 * already ERROR.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.checkers.impl.converterchecker;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.interfaces.BDVCheckerConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLogger;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.converter.AffectedAttribute;
import com.siemens.fsp.f20.fu20.models.converter.AttributeType;
import com.siemens.fsp.f20.fu20.models.converter.BaseConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.Behavior;
import com.siemens.fsp.f20.fu20.models.converter.BooleanValues;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.converter.DirectlyOverwriteValues;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeConverterProperties;
import com.siemens.fsp.f20.fu20.models.converter.ElementTypeData;
import com.siemens.fsp.f20.fu20.models.converter.EntityMappingRule;
import com.siemens.fsp.f20.fu20.models.converter.MappingData;
import com.siemens.fsp.f20.fu20.models.converter.Rule;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;

/** converter table element types check */
public class ConverterElementTypesCheck {
	/**
	 * Receives every finding as a severity string, the converter-table checker id, a BDV item
	 * identifier and a message.
	 */
	private final BDVCheckLogger _logger;

	/**
	 * Running worst severity; it is seeded by the constructor and returned by
	 * checkConvertTableElementTypes after all checks have updated it.
	 */
	private Severity _maxSeverity;

	/**
	 * Looked up by type name; a null result is treated as "type not defined in the metadata".
	 */
	private final ConfigMetadata _cmd;

	/**
	 * Converter table taken from the key of the map entry passed to the constructor.
	 */
	private final ConverterRoot _converterTable;

	/**
	 * Identifier of the table, taken from the entry's value; used as the BDV item in most log
	 * calls, or as the prefix of one.
	 */
	private final String _tableIdentifier;

	/**
	 * Closes the bracketed renamed type name in the rename-in-template messages.
	 */
	private static final String LOG_MSG_CLOSING_SIGN = ">";

	/**
	 * Opening fragment shared by the rename-in-template messages built in three methods.
	 */
	private static final String LOG_MSG_ELEMENT_TYPE_PREFIX = "Element type with typename: <";

	/**
	 * Source of the config, panel and element templates searched when an entry renames a type.
	 */
	private final BDV _bdv;

	public ConverterElementTypesCheck(final BDVCheckLogger logger,
			final Severity maxSeverity,
			final ConfigMetadata cmd,
			final Map.Entry<ConverterRoot, String> converterTable,
			final BDV bdv) {
		this._logger = logger;
		this._maxSeverity = maxSeverity;
		this._cmd = cmd;
		// Only the key and the value of the entry are kept; the entry itself is not stored.
		this._converterTable = converterTable.getKey();
		this._tableIdentifier = converterTable.getValue();
		this._bdv = bdv;
	}

	/**
	 * Executes all checks.
	 * 
	 * @return the highest severity reported so far, starting from the severity
	 *         passed to the constructor.
	 */
	public Severity checkConvertTableElementTypes() {

		// first check if element types are defined
		if (null == this._converterTable.getElementTypes()) {
			// Without an element-type list, none of the other checks can run, so this is the only
			// finding and the result is ERROR.
			this._logger.log(Severity.ERROR.toString(),
					BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
					this._tableIdentifier,
					"ConverterTable.getElementTypes() is null");
			this._maxSeverity = Severity.ERROR;
		} else {
			// Runs before the duplicate check and reads the element types again directly from the
			// table rather than from typeRules.
			checkConvertTableElementTypePredecessor();

			final List<ElementTypeConverterProperties> typeRules = this._converterTable
					.getElementTypes();

			// check for dublicate rules
			checkDuplicateType(typeRules);

			// Each entry is checked independently, and a finding never stops the loop, so one run
			// can log many problems.
			for (final ElementTypeConverterProperties convertTableElementType : typeRules) {
				// check for each converter table type if a type is in cmd or has
				// renamedTo set
				checkConvertTableElementTypeNameDefinedInCmd(
						convertTableElementType);

				// check if converter table attribute should probably be deleted
				// because of same as parent rule behavior or no rule defined
				checkConvertTableElementTypeAttribute(convertTableElementType);
			}
		}

		return this._maxSeverity;
	}

	/**
	 * Decides once per element which of four attributes are explicitly set, meaning their value
	 * differs from the NONE value. Every affected attribute of every rule is then passed to the
	 * behavior check four times, once per attribute type. The callee ignores calls whose type does
	 * not match, so each affected attribute is judged only against its own flag.
	 */
	private void checkConvertTableElementTypeAttribute(
			final ElementTypeConverterProperties convertTableElementType) {

		final boolean convertDefined = BooleanValues.NONE.getValue() != convertTableElementType
				.getConvert().getValue();

		// DirectlyOverwrite has its own enum, so its NONE value comes from DirectlyOverwriteValues
		// rather than BooleanValues.
		final boolean directlyOverwriteDefined = DirectlyOverwriteValues.NONE
				.getValue() != convertTableElementType.getDirectlyOverwrite()
						.getValue();

		final boolean fromStationDefined = BooleanValues.NONE
				.getValue() != convertTableElementType.getFromStation()
						.getValue();

		final boolean logChangesDefined = BooleanValues.NONE
				.getValue() != convertTableElementType.getLogChanges()
						.getValue();

		for (final Rule rule : convertTableElementType.getRules()) {
			for (final AffectedAttribute affectedAttribute : rule
					.getAffectedAttributes()) {

				checkConvertTableElementTypeRuleBehavior(
						convertTableElementType, convertDefined,
						affectedAttribute, AttributeType.CONVERT);

				checkConvertTableElementTypeRuleBehavior(
						convertTableElementType, directlyOverwriteDefined,
						affectedAttribute, AttributeType.DIRECTLY_OVERWRITE);

				checkConvertTableElementTypeRuleBehavior(
						convertTableElementType, fromStationDefined,
						affectedAttribute, AttributeType.FROM_STATION);

				checkConvertTableElementTypeRuleBehavior(
						convertTableElementType, logChangesDefined,
						affectedAttribute, AttributeType.LOG_CHANGES);

			}
		}

	}

	/**
	 * Flags a rule on an attribute as unused in two cases, both logged as warnings. Example: an
	 * element with convert set to a non-NONE value and a CONVERT rule whose behaviors include
	 * SAME_AS_PARENT triggers the first message. An element with convert NONE and a CONVERT rule
	 * with an empty behavior list triggers the second. An empty behavior list with the attribute
	 * set triggers nothing.
	 */
	private void checkConvertTableElementTypeRuleBehavior(
			final ElementTypeConverterProperties convertTableElementType,
			final boolean attributeDefinedInElement,
			final AffectedAttribute affectedAttribute,
			final AttributeType attributeType) {
		boolean ruleHasBehaviorSameAsParent = false;
		// An empty behavior list counts as "no behavior"; it also leaves
		// ruleHasBehaviorSameAsParent false.
		final boolean ruleHasNoBehavior = 0 == affectedAttribute.getBehavior()
				.size() ? true : false;
		boolean problemFound = false;

		/* check if rule is same as parent */
		for (final Behavior behavior : affectedAttribute.getBehavior()) {
			// Behaviors are matched by their string form, and the first match ends the scan.
			if (behavior.toString()
					.equals(Behavior.SAME_AS_PARENT.toString())) {
				ruleHasBehaviorSameAsParent = true;
				break;
			}
		}

		// Calls for the other three attribute types fall through here without logging or changing
		// the severity.
		if (affectedAttribute.getAttributeType().equals(attributeType)) {

			/* same as parent rule but attribute is set explicitly in element */
			if (attributeDefinedInElement && ruleHasBehaviorSameAsParent) {
				problemFound = true;

				this._logger.log(Severity.WARNING.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						this._tableIdentifier,
						new StringBuilder().append("In converterTable the element <")
								.append(convertTableElementType.getName())
								.append("> has an explicitly set attribute <")
								.append(affectedAttribute.getAttributeType())
								.append("> and has a rule <")
								.append(Behavior.SAME_AS_PARENT.toString())
								.append("> defined. This rule is never used. ")
								.append("Element: <")
								.append(convertTableElementType)
								.append(">. To correct this error you should either not "
										+ "have the attribute set or not have the rule <SameAsParent> defined.")
					.toString());

			} else if (!attributeDefinedInElement && ruleHasNoBehavior) {

				problemFound = true;

				this._logger.log(Severity.WARNING.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						this._tableIdentifier,
						new StringBuilder().append("In converterTable the element <")
								.append(convertTableElementType.getName())
								.append("> has NO explicilty set attribute <")
								.append(affectedAttribute.getAttributeType())
								.append("> but has a rule without specified behavior defined. This rule is never used. ")
								.append("Element: <")
								.append(convertTableElementType)
								.append(">. To correct this error you should either have the attribute explicitely set or have rules with specifed behaviour defined.")
					.toString());
			}

			// WARNING is only raised to, never used to replace an ERROR already recorded.
			if (problemFound && !Severity.ERROR.equals(this._maxSeverity)) {
				this._maxSeverity = Severity.WARNING;
			}
		}
	}

	/**
	 * Checks if any element type in the converter table has a predecessor that
	 * is also defined in the converter table and reports a warning for each such
	 * pair.
	 */
	private void checkConvertTableElementTypePredecessor() {

		// Metadata types of the table's entries. For each entry, its renamedTo name takes
		// precedence over its name when looking the type up.
		final List<ElementType> cmdConvertElementTypeList = new ArrayList<>();

		for (final ElementTypeConverterProperties convertTableElementType : this._converterTable
				.getElementTypes()) {

			String elementTypeName = null;

			if (null != convertTableElementType.getRenamedTo()) {
				elementTypeName = convertTableElementType.getRenamedTo();
			} else {
				elementTypeName = convertTableElementType.getName();
			}

			/* check if elementType is in CMD */
			final ElementType cmdElementType = this._cmd
					.getElementType(elementTypeName);

			// Entries whose type is missing from the metadata are left out here; the name check
			// reports them as errors.
			if (null != cmdElementType) {
				cmdConvertElementTypeList.add(cmdElementType);
			}

		}

		/* report error if a predecessor element of a defined element is defined */
		for (final ElementType cmdElementType : cmdConvertElementTypeList) {

			// Each supertype of a listed type that is itself listed gives one warning for that
			// pair. For example, if A and B are both in the table and B is among A's supertypes,
			// one warning names A with predecessor B.
			for (final EOIType eoitype : cmdElementType.getAllSuperTypes()) {
				if (cmdConvertElementTypeList.contains(eoitype)) {

					this._logger.log(Severity.WARNING.toString(),
							BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
							this._tableIdentifier,
							new StringBuilder().append("ElementType : <")
									.append(cmdElementType.getTypeName())
									.append("> has predecessor <")
									.append(eoitype.getTypeName())
									.append("> that is also defined in the converter table. "
											+ "To correct this error you should either remove from the "
											+ "converterTable the elementType or its predecessor.")
								.toString());

					// Keeps an ERROR that was already recorded.
					if (!Severity.ERROR.equals(this._maxSeverity)) {
						this._maxSeverity = Severity.WARNING;
					}
				}
			}

		}

	}

	/**
	 * Builds the set of type names this entry relies on, then logs an ERROR for each name the
	 * metadata does not define. The set removes duplicate names, so each name is reported at most
	 * once per entry.
	 */
	private void checkConvertTableElementTypeNameDefinedInCmd(
			final ElementTypeConverterProperties convertTableElementType) {

		final Set<String> elementTypeNames = new HashSet<>();
		boolean shouldCheckName = true;

		// With a rename, the new name is checked instead of the old one. The old name is only used
		// to look for remaining template usages.
		if (null != convertTableElementType.getRenamedTo()) {

			final String elementTypeName = convertTableElementType
					.getRenamedTo();
			elementTypeNames.add(elementTypeName);
			// check if the old type name is still used in templates
			final ElementType previosElementType = this._cmd
					.getElementType(convertTableElementType.getName());

			// The template search only runs when the old name still resolves to a metadata type,
			// since templates are fetched per type.
			if (previosElementType != null) {
				findProblemInTemplates(convertTableElementType.getName(),
						elementTypeName, previosElementType);
			}

			shouldCheckName = false;
		}

		// Mapping rules also turn off the plain name check. Example: entry X with no rename and
		// one mapping rule listing element-type data Y leads to only Y being checked.
		shouldCheckName = addElementTypesToMappingRules(convertTableElementType,
				elementTypeNames, shouldCheckName);

		if (shouldCheckName) {
			final String elementTypeName = convertTableElementType.getName();
			// A null name is skipped rather than looked up.
			if (elementTypeName != null) {
				elementTypeNames.add(elementTypeName);
			}			
		}

		for (final String elementTypeName : elementTypeNames) {

			final ElementType cmdElementType = this._cmd
					.getElementType(elementTypeName);

			if (null == cmdElementType) {
				final StringBuilder bdvItem = new StringBuilder();
				// The error is reported against the table identifier joined with the metadata file
				// name, not against the table alone.
				bdvItem.append(this._tableIdentifier).append(
						BDVCheckerConstants.BDV_ITEM_SEPARATOR)
						.append("meta_systemdata.xml");

				this._logger.log(Severity.ERROR.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						bdvItem.toString(),
						new StringBuilder().append("Type: <")
								.append(elementTypeName)
								.append("> not found in CMD. Rule: <")
								.append(convertTableElementType.getName())
								.append(">.").toString());

				this._maxSeverity = Severity.ERROR;
			}

		}
	}

	/**
	 * Adds the names of all ElementTypeData items from every mapping rule to the set. It returns
	 * false whenever the entry has any mapping rules, and otherwise returns the flag it was given
	 * unchanged.
	 */
	private boolean addElementTypesToMappingRules(
			final ElementTypeConverterProperties convertTableElementType,
			final Set<String> elementTypeNames, boolean shouldCheckName) {
		final EList<EntityMappingRule> mappingRules = convertTableElementType
				.getEntityMappingRules();

		if(!mappingRules.isEmpty()) {
			shouldCheckName = false;
			for (final EntityMappingRule mappingRule : mappingRules) {
				for (final MappingData typeData : mappingRule.getData()) {
					if (typeData instanceof ElementTypeData) {
						elementTypeNames.add(typeData.getName());
					}
				}
			}
		}

		return shouldCheckName;
	}

	/**
	 * Returns without logging when the BDV has no config templates or none exist for the old type.
	 * Panel templates are searched first, and element templates only if the panel search found
	 * nothing. Either search logs an ERROR on a match. If neither matches although config
	 * templates exist for the type, a WARNING is logged here instead.
	 */
	private void findProblemInTemplates(final String convertTableElementTypeName,
			final String convertTableRenamedElementTypeName,
			final ElementType elementType) {

		if (_bdv.getConfigTemplates() == null) {
			return;
		}
		final List<ConfigElement> allTemplates = _bdv.getConfigTemplates()
				.getElementTemplates(elementType);

		if (allTemplates.isEmpty()) {
			return;
		}
		boolean problemFound = checkProblemInPanelTemplates(
				convertTableElementTypeName, convertTableRenamedElementTypeName);
		if (!problemFound) {
			problemFound = checkProblemInElementTemplates(
					convertTableElementTypeName,
					convertTableRenamedElementTypeName);
			if (!problemFound) {
				final StringBuilder bdvItem = new StringBuilder();
				bdvItem.append(this._tableIdentifier).append(
						BDVCheckerConstants.BDV_ITEM_SEPARATOR)
						.append("meta_systemdata.xml");

				this._logger.log(Severity.WARNING.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						bdvItem.toString(),
						new StringBuilder().append(LOG_MSG_ELEMENT_TYPE_PREFIX)
								.append(convertTableElementTypeName)
								.append("> is used in element templates but is renamed in converter table to <")
								.append(convertTableRenamedElementTypeName)
								.append(LOG_MSG_CLOSING_SIGN).toString());

				if (!Severity.ERROR.equals(this._maxSeverity)) {
					this._maxSeverity = Severity.WARNING;
				}
			}
		}

	}

	/**
	 * Iterates over all contents of the element templates and stops at the first one whose type
	 * name equals the old name. It logs one ERROR and returns true, so at most one error is logged
	 * per call.
	 */
	private boolean checkProblemInElementTemplates(
			final String convertTableElementTypeName,
			final String convertTableRenamedElementTypeName) {
		boolean problemFound = false;

		final Iterator<ConfigElement> elementTemplates = this._bdv
				.getElementTemplates().getAllContents();
		while (elementTemplates.hasNext()) {

			final ConfigElement element = elementTemplates.next();

			// The comparison is against the pre-rename name; matches on the new name are not
			// reported.
			if (element.getElementType().getTypeName()
					.equals(convertTableElementTypeName)) {
				problemFound = true;
				final StringBuilder bdvItem = new StringBuilder();
				bdvItem.append(this._tableIdentifier).append(
						BDVCheckerConstants.BDV_ITEM_SEPARATOR)
						.append("meta_systemdata.xml");

				this._logger.log(Severity.ERROR.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						bdvItem.toString(),
						new StringBuilder().append(LOG_MSG_ELEMENT_TYPE_PREFIX)
								.append(convertTableElementTypeName)
								.append("> is used in element templates but is renamed in converter table to <")
								.append(convertTableRenamedElementTypeName)
								.append(LOG_MSG_CLOSING_SIGN).toString());
				this._maxSeverity = Severity.ERROR;
				break;
			}
		}
		return problemFound;
	}

	/**
	 * Same search and reporting as the element-template scan, but over panel templates and with a
	 * panel-specific message.
	 */
	private boolean checkProblemInPanelTemplates(
			final String convertTableElementTypeName,
			final String convertTableRenamedElementTypeName) {
		boolean problemFound = false;

		final Iterator<ConfigElement> panelTemplates = this._bdv
				.getPanelTemplates().getAllContents();
		while (panelTemplates.hasNext()) {

			final ConfigElement element = panelTemplates.next();

			if (element.getElementType().getTypeName()
					.equals(convertTableElementTypeName)) {

				problemFound = true;
				final StringBuilder bdvItem = new StringBuilder();
				bdvItem.append(this._tableIdentifier).append(
						BDVCheckerConstants.BDV_ITEM_SEPARATOR)
						.append("meta_systemdata.xml");

				this._logger.log(Severity.ERROR.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						bdvItem.toString(),
						new StringBuilder().append(LOG_MSG_ELEMENT_TYPE_PREFIX)
								.append(convertTableElementTypeName)
								.append("> is used in panel templates but is renamed in converter table to <")
								.append(convertTableRenamedElementTypeName)
								.append(LOG_MSG_CLOSING_SIGN).toString());
				this._maxSeverity = Severity.ERROR;
				break;
			}
		}
		return problemFound;
	}

	/* error if found */
	private void checkDuplicateType(
			final List<ElementTypeConverterProperties> rules) {
		// Names seen so far. A name is reported once for each repeat: names A, B, A, A give two
		// errors. Two entries with null names also count as a duplicate.
		final Set<String> ruleNames = new HashSet<>();

		for (final BaseConverterProperties rule : rules) {
			if (ruleNames.contains(rule.getName())) {

				this._logger.log(Severity.ERROR.toString(),
						BDVCheckers.CONVERTER_TABLE_CHECKER.getID(),
						this._tableIdentifier,
						new StringBuilder().append("Rule dublicate found: <")
								.append(rule.getName()).append(">.").toString());

				this._maxSeverity = Severity.ERROR;
			}
			ruleNames.add(rule.getName());
		}
	}
}
