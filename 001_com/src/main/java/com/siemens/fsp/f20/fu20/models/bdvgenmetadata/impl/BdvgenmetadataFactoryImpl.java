/*
 * Creates the objects and converts the enumeration values of the bdvgenmetadata EMF model. A
 * caller gets the factory through init, which returns the factory held in the global package
 * registry under the package's namespace URI, or builds a new one if that lookup fails. The
 * generic create method reads an EClass's classifier ID and hands off to one typed create method
 * per model class, each returning a new, unpopulated implementation object. createFromString and
 * convertToString do the same for the three enumeration data types, parsing through each enum's
 * get lookup and printing through toString. Any classifier outside these switches is rejected with
 * an IllegalArgumentException instead of a null result.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataFactory;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ElementTemplateLocation;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeModificationList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeature;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRuleList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdCreateAndAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilter;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdModifiedTemplatePropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdPropertyList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReferencedTmdElementList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReport;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdReportList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdSpecificConverterTableRulesList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdStationTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcard;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTaskcardList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTemplatesModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.ListType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.TemplateLocation;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class BdvgenmetadataFactoryImpl extends EFactoryImpl implements BdvgenmetadataFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static BdvgenmetadataFactory init() {
		// The lookup and the cast share one try block, so any exception from the registry is
		// logged instead of thrown, including a ClassCastException if the registered factory is of
		// another type, and init still returns a usable factory.
		try {
			// The namespace URI string must match the one the package registers under; if it does
			// not, the registry returns null here and every init call builds a separate factory.
			BdvgenmetadataFactory theBdvgenmetadataFactory = (BdvgenmetadataFactory)EPackage.Registry.INSTANCE.getEFactory("http:///bdvgenmetadata.ecore"); 
			// A registered factory comes first, so callers of init get the factory instance the
			// registry already holds for this package rather than a second one.
			if (theBdvgenmetadataFactory != null) {
				return theBdvgenmetadataFactory;
			}
		}
		catch (Exception exception) {
			// The exception goes to the Ecore plugin log and is not rethrown; control then falls
			// through to the fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached both when the registry has no factory for the URI and after a logged exception.
		// This instance is not put into the registry here, and its inherited package link stays
		// unset until something assigns it, which getBdvgenmetadataPackage depends on.
		return new BdvgenmetadataFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public BdvgenmetadataFactoryImpl() {
		// Adds no state of its own; everything the factory holds comes from EFactoryImpl, and its
		// package link is not set in this constructor.
		super();
	}

	/**
	 * Only the classifier ID is read, not the EClass's owning package, so the argument is expected
	 * to be an EClass of this package. For example, the GmdRoot EClass reaches the GMD_ROOT case
	 * and yields a new GmdRootImpl through createGmdRoot.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			// Every case allocates a new object on each call; nothing is cached or shared, so two
			// create calls with the same EClass give two distinct instances.
			case BdvgenmetadataPackage.GMD_ROOT: return createGmdRoot();
			case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE_LIST: return createGmdElementTemplateList();
			case BdvgenmetadataPackage.GMD_LIST: return createGmdList();
			case BdvgenmetadataPackage.GMD_ELEMENT_TEMPLATE: return createGmdElementTemplate();
			case BdvgenmetadataPackage.GMD_STATION_TEMPLATE_LIST: return createGmdStationTemplateList();
			case BdvgenmetadataPackage.GMD_STATION_TEMPLATE: return createGmdStationTemplate();
			case BdvgenmetadataPackage.GMD_MODIFIED_TEMPLATE_PROPERTY_LIST: return createGmdModifiedTemplatePropertyList();
			case BdvgenmetadataPackage.GMD_MODIFIED_PROPERTY: return createGmdModifiedProperty();
			case BdvgenmetadataPackage.GMD_MAPPING_RULE: return createGmdMappingRule();
			case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER_LIST: return createGmdElementInstanceFilterList();
			case BdvgenmetadataPackage.GMD_ELEMENT_INSTANCE_FILTER: return createGmdElementInstanceFilter();
			case BdvgenmetadataPackage.GMD_PROPERTY_LIST: return createGmdPropertyList();
			case BdvgenmetadataPackage.GMD_PROPERTY: return createGmdProperty();
			case BdvgenmetadataPackage.GMD_TASKCARD_LIST: return createGmdTaskcardList();
			case BdvgenmetadataPackage.GMD_TASKCARD: return createGmdTaskcard();
			case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST: return createGmdAssignDialogMainSelectorList();
			case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MAIN_SELECTOR: return createGmdAssignDialogMainSelector();
			case BdvgenmetadataPackage.GMD_REPORT_LIST: return createGmdReportList();
			case BdvgenmetadataPackage.GMD_REPORT: return createGmdReport();
			case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_LIST: return createGmdElementTypeList();
			case BdvgenmetadataPackage.GMD_ELEMENT_TYPE: return createGmdElementType();
			case BdvgenmetadataPackage.GMD_TMD_REPLACE_LIST: return createGmdTmdReplaceList();
			case BdvgenmetadataPackage.GMD_REFERENCED_TMD_ELEMENT_LIST: return createGmdReferencedTmdElementList();
			case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST: return createGmdCreateAndAssignDialogMainSelectorList();
			case BdvgenmetadataPackage.GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR: return createGmdCreateAndAssignDialogMainSelector();
			// The GMD-prefixed cases follow the same one-to-one pattern as the Gmd-prefixed ones;
			// a class added to the package needs both a case here and a matching create method, or
			// create throws for it.
			case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST: return createGMDConverterTableElementTypeList();
			case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE: return createGMDConverterTableElementType();
			case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE_LIST: return createGMDConverterTableFeatureList();
			case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_FEATURE: return createGMDConverterTableFeature();
			case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_REPLACE_LIST: return createGMDConverterTableReplaceList();
			case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST: return createGmdSpecificConverterTableRulesList();
			case BdvgenmetadataPackage.GMD_SPECIFIC_CONVERTER_TABLE_RULES: return createGmdSpecificConverterTableRules();
			case BdvgenmetadataPackage.GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST: return createGMDConverterTableElementTypeModificationList();
			case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE_LIST: return createGMDEntityMappingRuleList();
			case BdvgenmetadataPackage.GMD_ENTITY_MAPPING_RULE: return createGMDEntityMappingRule();
			case BdvgenmetadataPackage.GMD_TMD_MODIFICATION_RULES: return createGmdTmdModificationRules();
			case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_MODIFICATION_RULES: return createGmdAssignDialogModificationRules();
			case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST: return createGmdAssignDialogPredefinedSelectorList();
			case BdvgenmetadataPackage.GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR: return createGmdAssignDialogPredefinedSelector();
			case BdvgenmetadataPackage.GMD_TEMPLATES_MODIFICATION_RULES: return createGmdTemplatesModificationRules();
			case BdvgenmetadataPackage.GMD_PROPERTY_FILTER_RULE: return createGmdPropertyFilterRule();
			case BdvgenmetadataPackage.GMD_ELEMENT_TYPE_FILTER_RULE: return createGmdElementTypeFilterRule();
			// An unmatched ID means this factory does not build that class; the exception names
			// the class so the failure shows up where the object was requested.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only the three enumeration data types of this package are handled. Any other data type ID
	 * reaches the default and throws, without falling back to the conversion inherited from
	 * EFactoryImpl.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case BdvgenmetadataPackage.LIST_TYPE:
				// The helper throws on text that matches no enumerator, so this branch returns
				// either a ListType value or an exception, never null for an unmatched literal.
				return createListTypeFromString(eDataType, initialValue);
			case BdvgenmetadataPackage.ELEMENT_TEMPLATE_LOCATION:
				return createElementTemplateLocationFromString(eDataType, initialValue);
			case BdvgenmetadataPackage.TEMPLATE_LOCATION:
				return createTemplateLocationFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Mirrors createFromString for the same three data types; the two switches have to stay in
	 * step so that each type that can be parsed can also be printed.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// As in createFromString, a data type outside the three cases is rejected, not passed on
		// to the superclass.
		switch (eDataType.getClassifierID()) {
			case BdvgenmetadataPackage.LIST_TYPE:
				return convertListTypeToString(eDataType, instanceValue);
			case BdvgenmetadataPackage.ELEMENT_TEMPLATE_LOCATION:
				return convertElementTemplateLocationToString(eDataType, instanceValue);
			case BdvgenmetadataPackage.TEMPLATE_LOCATION:
				return convertTemplateLocationToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Returns the concrete GmdRootImpl behind the GmdRoot interface; callers see only the
	 * interface type.
	 */
	@Override
	public GmdRoot createGmdRoot() {
		GmdRootImpl gmdRoot = new GmdRootImpl();
		return gmdRoot;
	}

	@Override
	public GmdElementTemplateList createGmdElementTemplateList() {
		// Creates an empty list object; its entries are added by the caller after creation.
		GmdElementTemplateListImpl gmdElementTemplateList = new GmdElementTemplateListImpl();
		return gmdElementTemplateList;
	}

	@Override
	public GmdList createGmdList() {
		GmdListImpl gmdList = new GmdListImpl();
		return gmdList;
	}

	@Override
	public GmdElementTemplate createGmdElementTemplate() {
		// A new element template with default feature values; nothing is copied from any existing
		// template.
		GmdElementTemplateImpl gmdElementTemplate = new GmdElementTemplateImpl();
		return gmdElementTemplate;
	}

	@Override
	public GmdStationTemplateList createGmdStationTemplateList() {
		GmdStationTemplateListImpl gmdStationTemplateList = new GmdStationTemplateListImpl();
		return gmdStationTemplateList;
	}

	@Override
	public GmdStationTemplate createGmdStationTemplate() {
		// Same pattern as the element template: a fresh station template, with its features filled
		// in later by the caller.
		GmdStationTemplateImpl gmdStationTemplate = new GmdStationTemplateImpl();
		return gmdStationTemplate;
	}

	@Override
	public GmdModifiedTemplatePropertyList createGmdModifiedTemplatePropertyList() {
		GmdModifiedTemplatePropertyListImpl gmdModifiedTemplatePropertyList = new GmdModifiedTemplatePropertyListImpl();
		return gmdModifiedTemplatePropertyList;
	}

	@Override
	public GmdModifiedProperty createGmdModifiedProperty() {
		GmdModifiedPropertyImpl gmdModifiedProperty = new GmdModifiedPropertyImpl();
		return gmdModifiedProperty;
	}

	@Override
	public GmdMappingRule createGmdMappingRule() {
		GmdMappingRuleImpl gmdMappingRule = new GmdMappingRuleImpl();
		return gmdMappingRule;
	}

	@Override
	public GmdElementInstanceFilterList createGmdElementInstanceFilterList() {
		GmdElementInstanceFilterListImpl gmdElementInstanceFilterList = new GmdElementInstanceFilterListImpl();
		return gmdElementInstanceFilterList;
	}

	@Override
	public GmdElementInstanceFilter createGmdElementInstanceFilter() {
		GmdElementInstanceFilterImpl gmdElementInstanceFilter = new GmdElementInstanceFilterImpl();
		return gmdElementInstanceFilter;
	}

	@Override
	public GmdPropertyList createGmdPropertyList() {
		GmdPropertyListImpl gmdPropertyList = new GmdPropertyListImpl();
		return gmdPropertyList;
	}

	@Override
	public GmdProperty createGmdProperty() {
		// Each call gives an independent GmdPropertyImpl, so properties created here can be placed
		// in different lists without sharing state.
		GmdPropertyImpl gmdProperty = new GmdPropertyImpl();
		return gmdProperty;
	}

	@Override
	public GmdTaskcardList createGmdTaskcardList() {
		GmdTaskcardListImpl gmdTaskcardList = new GmdTaskcardListImpl();
		return gmdTaskcardList;
	}

	@Override
	public GmdTaskcard createGmdTaskcard() {
		GmdTaskcardImpl gmdTaskcard = new GmdTaskcardImpl();
		return gmdTaskcard;
	}

	@Override
	public GmdAssignDialogMainSelectorList createGmdAssignDialogMainSelectorList() {
		GmdAssignDialogMainSelectorListImpl gmdAssignDialogMainSelectorList = new GmdAssignDialogMainSelectorListImpl();
		return gmdAssignDialogMainSelectorList;
	}

	@Override
	public GmdAssignDialogMainSelector createGmdAssignDialogMainSelector() {
		GmdAssignDialogMainSelectorImpl gmdAssignDialogMainSelector = new GmdAssignDialogMainSelectorImpl();
		return gmdAssignDialogMainSelector;
	}

	@Override
	public GmdReportList createGmdReportList() {
		GmdReportListImpl gmdReportList = new GmdReportListImpl();
		return gmdReportList;
	}

	@Override
	public GmdReport createGmdReport() {
		GmdReportImpl gmdReport = new GmdReportImpl();
		return gmdReport;
	}

	@Override
	public GmdElementTypeList createGmdElementTypeList() {
		GmdElementTypeListImpl gmdElementTypeList = new GmdElementTypeListImpl();
		return gmdElementTypeList;
	}

	@Override
	public GmdElementType createGmdElementType() {
		// No arguments and no checks; the element type starts with default values, and what it
		// represents is set by the caller.
		GmdElementTypeImpl gmdElementType = new GmdElementTypeImpl();
		return gmdElementType;
	}

	@Override
	public GmdTmdReplaceList createGmdTmdReplaceList() {
		GmdTmdReplaceListImpl gmdTmdReplaceList = new GmdTmdReplaceListImpl();
		return gmdTmdReplaceList;
	}

	@Override
	public GmdReferencedTmdElementList createGmdReferencedTmdElementList() {
		GmdReferencedTmdElementListImpl gmdReferencedTmdElementList = new GmdReferencedTmdElementListImpl();
		return gmdReferencedTmdElementList;
	}

	@Override
	public GmdCreateAndAssignDialogMainSelectorList createGmdCreateAndAssignDialogMainSelectorList() {
		GmdCreateAndAssignDialogMainSelectorListImpl gmdCreateAndAssignDialogMainSelectorList = new GmdCreateAndAssignDialogMainSelectorListImpl();
		return gmdCreateAndAssignDialogMainSelectorList;
	}

	@Override
	public GmdCreateAndAssignDialogMainSelector createGmdCreateAndAssignDialogMainSelector() {
		GmdCreateAndAssignDialogMainSelectorImpl gmdCreateAndAssignDialogMainSelector = new GmdCreateAndAssignDialogMainSelectorImpl();
		return gmdCreateAndAssignDialogMainSelector;
	}

	@Override
	public GMDConverterTableElementTypeList createGMDConverterTableElementTypeList() {
		GMDConverterTableElementTypeListImpl gmdConverterTableElementTypeList = new GMDConverterTableElementTypeListImpl();
		return gmdConverterTableElementTypeList;
	}

	@Override
	public GMDConverterTableElementType createGMDConverterTableElementType() {
		// The GMD-prefixed create methods work exactly like the Gmd ones: one new implementation
		// object per call, typed as its interface.
		GMDConverterTableElementTypeImpl gmdConverterTableElementType = new GMDConverterTableElementTypeImpl();
		return gmdConverterTableElementType;
	}

	@Override
	public GMDConverterTableFeatureList createGMDConverterTableFeatureList() {
		GMDConverterTableFeatureListImpl gmdConverterTableFeatureList = new GMDConverterTableFeatureListImpl();
		return gmdConverterTableFeatureList;
	}

	@Override
	public GMDConverterTableFeature createGMDConverterTableFeature() {
		GMDConverterTableFeatureImpl gmdConverterTableFeature = new GMDConverterTableFeatureImpl();
		return gmdConverterTableFeature;
	}

	@Override
	public GMDConverterTableReplaceList createGMDConverterTableReplaceList() {
		GMDConverterTableReplaceListImpl gmdConverterTableReplaceList = new GMDConverterTableReplaceListImpl();
		return gmdConverterTableReplaceList;
	}

	@Override
	public GmdSpecificConverterTableRulesList createGmdSpecificConverterTableRulesList() {
		GmdSpecificConverterTableRulesListImpl gmdSpecificConverterTableRulesList = new GmdSpecificConverterTableRulesListImpl();
		return gmdSpecificConverterTableRulesList;
	}

	@Override
	public GmdSpecificConverterTableRules createGmdSpecificConverterTableRules() {
		GmdSpecificConverterTableRulesImpl gmdSpecificConverterTableRules = new GmdSpecificConverterTableRulesImpl();
		return gmdSpecificConverterTableRules;
	}

	@Override
	public GMDConverterTableElementTypeModificationList createGMDConverterTableElementTypeModificationList() {
		GMDConverterTableElementTypeModificationListImpl gmdConverterTableElementTypeModificationList = new GMDConverterTableElementTypeModificationListImpl();
		return gmdConverterTableElementTypeModificationList;
	}

	@Override
	public GMDEntityMappingRuleList createGMDEntityMappingRuleList() {
		GMDEntityMappingRuleListImpl gmdEntityMappingRuleList = new GMDEntityMappingRuleListImpl();
		return gmdEntityMappingRuleList;
	}

	@Override
	public GMDEntityMappingRule createGMDEntityMappingRule() {
		// Returns a new entity mapping rule with default feature values; the rule's content is
		// assigned after creation.
		GMDEntityMappingRuleImpl gmdEntityMappingRule = new GMDEntityMappingRuleImpl();
		return gmdEntityMappingRule;
	}

	@Override
	public GmdTmdModificationRules createGmdTmdModificationRules() {
		GmdTmdModificationRulesImpl gmdTmdModificationRules = new GmdTmdModificationRulesImpl();
		return gmdTmdModificationRules;
	}

	@Override
	public GmdAssignDialogModificationRules createGmdAssignDialogModificationRules() {
		GmdAssignDialogModificationRulesImpl gmdAssignDialogModificationRules = new GmdAssignDialogModificationRulesImpl();
		return gmdAssignDialogModificationRules;
	}

	@Override
	public GmdAssignDialogPredefinedSelectorList createGmdAssignDialogPredefinedSelectorList() {
		GmdAssignDialogPredefinedSelectorListImpl gmdAssignDialogPredefinedSelectorList = new GmdAssignDialogPredefinedSelectorListImpl();
		return gmdAssignDialogPredefinedSelectorList;
	}

	@Override
	public GmdAssignDialogPredefinedSelector createGmdAssignDialogPredefinedSelector() {
		GmdAssignDialogPredefinedSelectorImpl gmdAssignDialogPredefinedSelector = new GmdAssignDialogPredefinedSelectorImpl();
		return gmdAssignDialogPredefinedSelector;
	}

	@Override
	public GmdTemplatesModificationRules createGmdTemplatesModificationRules() {
		GmdTemplatesModificationRulesImpl gmdTemplatesModificationRules = new GmdTemplatesModificationRulesImpl();
		return gmdTemplatesModificationRules;
	}

	@Override
	public GmdPropertyFilterRule createGmdPropertyFilterRule() {
		GmdPropertyFilterRuleImpl gmdPropertyFilterRule = new GmdPropertyFilterRuleImpl();
		return gmdPropertyFilterRule;
	}

	@Override
	public GmdElementTypeFilterRule createGmdElementTypeFilterRule() {
		// The last typed create method; like the others it does no validation and cannot fail
		// apart from allocation.
		GmdElementTypeFilterRuleImpl gmdElementTypeFilterRule = new GmdElementTypeFilterRuleImpl();
		return gmdElementTypeFilterRule;
	}

	/**
	 * Validity is decided by the lookup result: a null from ListType.get counts as no match. The
	 * exception quotes both the rejected text and the data type name; for text "X" and a data type
	 * named ListType the message reads The value 'X' is not a valid enumerator of 'ListType'.
	 */
	public ListType createListTypeFromString(EDataType eDataType, String initialValue) {
		ListType result = ListType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value converts to a null string, not the text "null"; any other value is printed
	 * through toString, which is the only form this factory emits for the enum.
	 */
	public String convertListTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Same rule as the ListType parser: the enum's get lookup decides validity, and null from it
	 * becomes an IllegalArgumentException naming the value and the data type.
	 */
	public ElementTemplateLocation createElementTemplateLocationFromString(EDataType eDataType, String initialValue) {
		ElementTemplateLocation result = ElementTemplateLocation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null in gives null out; otherwise the enumerator's toString text is returned unchanged.
	 */
	public String convertElementTemplateLocationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Third parser in the same pattern; an unmatched string never yields a default enumerator but
	 * always throws.
	 */
	public TemplateLocation createTemplateLocationFromString(EDataType eDataType, String initialValue) {
		TemplateLocation result = TemplateLocation.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Like the other two converters, it does not check that the value really is a TemplateLocation
	 * before calling toString.
	 */
	public String convertTemplateLocationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public BdvgenmetadataPackage getBdvgenmetadataPackage() {
		// Casts the package link inherited from EFactoryImpl; it gives a usable package only once
		// the factory has been attached to a BdvgenmetadataPackage, and null while no package is
		// attached.
		return (BdvgenmetadataPackage)getEPackage();
	}

	/**
	 * Static access that needs no factory instance and reads the package singleton directly.
	 */
	@Deprecated
	public static BdvgenmetadataPackage getPackage() {
		// Returns the package's eINSTANCE constant whatever package link any factory instance
		// holds; instance code has getBdvgenmetadataPackage for the same purpose.
		return BdvgenmetadataPackage.eINSTANCE;
	}

}
