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
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractFilterRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogMainSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelector;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAssignDialogPredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdComment;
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
import com.siemens.fsp.f20.fu20.models.converter.ConverterPackage;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class BdvgenmetadataPackageImpl extends EPackageImpl implements BdvgenmetadataPackage {
	/**
	 * Stays null, like every classifier field in this class, until createPackageContents assigns
	 * it, so its getter returns null if read earlier. This class tops the containment tree: it has
	 * two attributes followed by sixteen containment references, and no supertype.
	 */
	private EClass gmdRootEClass = null;

	private EClass gmdElementTemplateListEClass = null;

	/**
	 * Concrete base of most list classes. Its only own feature is the listType attribute, which
	 * every subclass inherits. Several list-like classes in this package get no GmdList supertype
	 * and so carry no listType.
	 */
	private EClass gmdListEClass = null;

	private EClass gmdElementTemplateEClass = null;

	/**
	 * Abstract base shared by element and station templates. It supplies five attributes and
	 * itself extends GmdComment, so every template object also carries comment.
	 */
	private EClass gmdAbstractTemplateEClass = null;

	/**
	 * Flagged both abstract and interface, so nothing is created from it directly. Ten classes
	 * take it as a direct supertype to gain its optional comment attribute.
	 */
	private EClass gmdCommentEClass = null;

	private EClass gmdStationTemplateListEClass = null;

	/**
	 * Has no features of its own; everything it holds comes through GmdAbstractTemplate and
	 * GmdComment.
	 */
	private EClass gmdStationTemplateEClass = null;

	private EClass gmdModifiedTemplatePropertyListEClass = null;

	/**
	 * Extends GmdAbstractProperty rather than GmdAbstractTemplate, so it declares its own
	 * templateId and property criteria attributes instead of inheriting them.
	 */
	private EClass gmdModifiedPropertyEClass = null;

	/**
	 * Abstract base of GmdModifiedProperty and GmdProperty. It provides typeName and name and
	 * extends GmdComment.
	 */
	private EClass gmdAbstractPropertyEClass = null;

	private EClass gmdMappingRuleEClass = null;

	private EClass gmdElementInstanceFilterListEClass = null;

	private EClass gmdElementInstanceFilterEClass = null;

	/**
	 * Abstract. GmdPropertyFilterRule and GmdElementTypeFilterRule are the subclasses declared
	 * here, and each adds one string attribute to the inherited path.
	 */
	private EClass gmdAbstractFilterRuleEClass = null;

	private EClass gmdPropertyListEClass = null;

	/**
	 * Has no features of its own; typeName, name and comment reach it through GmdAbstractProperty
	 * and GmdComment.
	 */
	private EClass gmdPropertyEClass = null;

	private EClass gmdTaskcardListEClass = null;

	private EClass gmdTaskcardEClass = null;

	private EClass gmdAssignDialogMainSelectorListEClass = null;

	private EClass gmdAssignDialogMainSelectorEClass = null;

	private EClass gmdReportListEClass = null;

	private EClass gmdReportEClass = null;

	private EClass gmdElementTypeListEClass = null;

	private EClass gmdElementTypeEClass = null;

	/**
	 * Holds optional containments: one list class from this package and six list classes taken
	 * from ToolmetadataPackage.
	 */
	private EClass gmdTmdReplaceListEClass = null;

	private EClass gmdReferencedTmdElementListEClass = null;

	private EClass gmdCreateAndAssignDialogMainSelectorListEClass = null;

	private EClass gmdCreateAndAssignDialogMainSelectorEClass = null;

	private EClass gmdConverterTableElementTypeListEClass = null;

	private EClass gmdConverterTableElementTypeEClass = null;

	private EClass gmdConverterTableFeatureListEClass = null;

	private EClass gmdConverterTableFeatureEClass = null;

	/**
	 * Wraps at most one contained ConverterRoot from ConverterPackage and has no GmdList
	 * supertype.
	 */
	private EClass gmdConverterTableReplaceListEClass = null;

	private EClass gmdSpecificConverterTableRulesListEClass = null;

	/**
	 * Owns four required containments plus a required tableId attribute. The attribute is created
	 * in fourth place, between the references, and that position fixes its index.
	 */
	private EClass gmdSpecificConverterTableRulesEClass = null;

	private EClass gmdConverterTableElementTypeModificationListEClass = null;

	/**
	 * Extends GmdList and adds a required sourceName plus any number of GMDEntityMappingRule
	 * children. Those children get no supertype, so unlike most list items they have no comment
	 * attribute.
	 */
	private EClass gmdEntityMappingRuleListEClass = null;

	private EClass gmdEntityMappingRuleEClass = null;

	/**
	 * Groups seven optional containments and a required lifecycleBehaviorVersion integer whose
	 * default literal is "1".
	 */
	private EClass gmdTmdModificationRulesEClass = null;

	private EClass gmdAssignDialogModificationRulesEClass = null;

	private EClass gmdAssignDialogPredefinedSelectorListEClass = null;

	private EClass gmdAssignDialogPredefinedSelectorEClass = null;

	/**
	 * Requires exactly one each of the element template list, the station template list and the
	 * modified template property list.
	 */
	private EClass gmdTemplatesModificationRulesEClass = null;

	private EClass gmdPropertyFilterRuleEClass = null;

	private EClass gmdElementTypeFilterRuleEClass = null;

	/**
	 * Enum with INCLUDE and EXCLUDE. It types both GmdList.listType and
	 * GmdElementInstanceFilter.filterType.
	 */
	private EEnum listTypeEEnum = null;

	/**
	 * Enum with three literals that types GmdElementTemplate.location.
	 */
	private EEnum elementTemplateLocationEEnum = null;

	/**
	 * Enum with three literals that types GmdModifiedProperty.location; it is a different enum
	 * from the one used for element templates.
	 */
	private EEnum templateLocationEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see #init()
	 */
	private BdvgenmetadataPackageImpl() {
		// This namespace URI literal appears again in init, initializePackageContents and the
		// resource creation. Every occurrence must stay identical, or registry lookups by URI will
		// not find this package. The factory passed here becomes the package's EFactory, which
		// getBdvgenmetadataFactory later returns.
		super("http:///bdvgenmetadata.ecore", BdvgenmetadataFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller of this class. Once the first init() sets it, every
	 * later call skips building and only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Initializes the package, registering the package, if need be, with the registry.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static BdvgenmetadataPackage init() {
		// On the early path the instance is taken from the registry, because init keeps no static
		// reference of its own to the package it built.
		if (isInited) {
			return (BdvgenmetadataPackage) EPackage.Registry.INSTANCE.getEPackage("http:///bdvgenmetadata.ecore");
		}

		// Registry.get returns the raw entry, which can be a package descriptor, another object or
		// nothing. Only an entry that is already a BdvgenmetadataPackageImpl is reused. In every
		// other case a new instance is built, and it later replaces the entry under the same URI.
		BdvgenmetadataPackageImpl theBdvgenmetadataPackage = (BdvgenmetadataPackageImpl) (EPackage.Registry.INSTANCE
				.get("http:///bdvgenmetadata.ecore") instanceof BdvgenmetadataPackageImpl
						? EPackage.Registry.INSTANCE.get("http:///bdvgenmetadata.ecore")
						: new BdvgenmetadataPackageImpl());

		// Set before the dependencies load and before any contents exist. A re-entrant init()
		// during the steps below therefore takes the early return instead of building a second
		// instance.
		isInited = true;

		// Initialize simple dependencies
		ConverterPackage.eINSTANCE.eClass();
		// Calling eClass() on each dependency's eINSTANCE makes that package initialize and
		// register itself. initializePackageContents later fetches both packages from the registry
		// by URI, and would get nothing for a package that never loaded. The steps that follow
		// must keep their order: contents are created, then initialized from the created features,
		// then frozen, then registered.
		ToolmetadataPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theBdvgenmetadataPackage.createPackageContents();

		// Initialize created meta-data
		theBdvgenmetadataPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theBdvgenmetadataPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///bdvgenmetadata.ecore", theBdvgenmetadataPackage);
		// The registry entry is written only after freeze. Anyone who finds this URI in the
		// registry therefore gets the fully built, frozen package, and later init() calls return
		// that same object.
		return theBdvgenmetadataPackage;
	}

	/**
	 * Each classifier getter returns the field that createPackageContents assigns.
	 * initializePackageContents also uses these getters to wire supertypes and to type attributes
	 * and references.
	 */
	@Override
	public EClass getGmdRoot() {
		return gmdRootEClass;
	}

	@Override
	public EAttribute getGmdRoot_BasisBDVName() {
		// getEStructuralFeatures holds only the features created for this class, in creation
		// order, so index 0 is the first attribute created for GmdRoot, basisBDVName. Inserting or
		// reordering a create call in createPackageContents shifts the indexes every feature
		// getter here depends on.
		return (EAttribute) gmdRootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGmdRoot_MdVersion() {
		// Index 1 is mdVersion, the second attribute created, an int declared with the default
		// literal "1".
		return (EAttribute) gmdRootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getGmdRoot_Gmdelementtemplatelist() {
		// References start at index 2 because the two attributes were created first. The sixteen
		// root references run from index 2 to 17 in the order of their createEReference calls.
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getGmdRoot_Gmdstationtemplatelist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getGmdRoot_Gmdmodifiedtemplatepropertylist() {
		// Index 4 comes after the element and station template lists, matching the third root
		// reference created.
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getGmdRoot_Gmdpropertylist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getGmdRoot_Gmdtaskcardlist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getGmdRoot_Gmdassigndialogmainselectorlist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getGmdRoot_Gmdreportlist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EReference getGmdRoot_Gmdelementtypelist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EReference getGmdRoot_Gmdtmdreplacelist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EReference getGmdRoot_Gmdcreateandassigndialogmainselectorlist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EReference getGmdRoot_Gmdconvertertableelementtypelist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EReference getGmdRoot_Gmdconvertertablefeaturelist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EReference getGmdRoot_Gmdconvertertablereplacelist() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EReference getGmdRoot_GmdSpecificConverterTableRulesList() {
		// Index 15 is the only root reference initialized with lower bound 0, so a valid root may
		// lack the specific converter table rules list.
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EReference getGmdRoot_GmdTmdModificationRules() {
		// Indexes 16 and 17, the last two root features, point to the two modification-rule
		// containers, which are created after all the flat lists.
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EReference getGmdRoot_GmdTemplatesModificationRules() {
		return (EReference) gmdRootEClass.getEStructuralFeatures().get(17);
	}

	@Override
	public EClass getGmdElementTemplateList() {
		return gmdElementTemplateListEClass;
	}

	@Override
	public EReference getGmdElementTemplateList_Gmdelementtemplate() {
		// A class's feature list excludes inherited features. The single reference here therefore
		// sits at index 0 even though the class inherits listType from GmdList.
		return (EReference) gmdElementTemplateListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdList() {
		return gmdListEClass;
	}

	@Override
	public EAttribute getGmdList_ListType() {
		// In GmdList itself, listType is the only own feature, hence index 0.
		return (EAttribute) gmdListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdElementTemplate() {
		return gmdElementTemplateEClass;
	}

	@Override
	public EAttribute getGmdElementTemplate_Location() {
		// Index 0 is location even though GmdElementTemplate inherits five attributes from
		// GmdAbstractTemplate and comment from GmdComment, because only own features are counted.
		return (EAttribute) gmdElementTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdAbstractTemplate() {
		return gmdAbstractTemplateEClass;
	}

	@Override
	public EAttribute getGmdAbstractTemplate_TypeName() {
		// The five own attributes sit at indexes 0 to 4 in this order: typeName, templateId,
		// elementId, propertyCriteriaName, propertyCriteriaValue.
		return (EAttribute) gmdAbstractTemplateEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGmdAbstractTemplate_TemplateId() {
		return (EAttribute) gmdAbstractTemplateEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getGmdAbstractTemplate_ElementId() {
		return (EAttribute) gmdAbstractTemplateEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getGmdAbstractTemplate_PropertyCriteriaName() {
		return (EAttribute) gmdAbstractTemplateEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getGmdAbstractTemplate_PropertyCriteriaValue() {
		return (EAttribute) gmdAbstractTemplateEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getGmdComment() {
		return gmdCommentEClass;
	}

	@Override
	public EAttribute getGmdComment_Comment() {
		// comment is GmdComment's only own feature. The ten classes that extend GmdComment reach
		// it through this same EAttribute rather than a copy.
		return (EAttribute) gmdCommentEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdStationTemplateList() {
		return gmdStationTemplateListEClass;
	}

	@Override
	public EReference getGmdStationTemplateList_Gmdstationtemplate() {
		return (EReference) gmdStationTemplateListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdStationTemplate() {
		// GmdStationTemplate creates no features, so it has no indexed getter of its own. Its
		// values are addressed through the GmdAbstractTemplate and GmdComment feature getters.
		return gmdStationTemplateEClass;
	}

	@Override
	public EClass getGmdModifiedTemplatePropertyList() {
		return gmdModifiedTemplatePropertyListEClass;
	}

	@Override
	public EReference getGmdModifiedTemplatePropertyList_Gmdmodifiedproperty() {
		return (EReference) gmdModifiedTemplatePropertyListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdModifiedProperty() {
		return gmdModifiedPropertyEClass;
	}

	@Override
	public EAttribute getGmdModifiedProperty_Location() {
		// The seven own features are location, newValue, oldValue, templateId,
		// propertyCriteriaName, propertyCriteriaValue and gmdMappingRule, at indexes 0 to 6.
		// templateId and the criteria pair are declared here apart from GmdAbstractTemplate's,
		// because this class extends GmdAbstractProperty.
		return (EAttribute) gmdModifiedPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGmdModifiedProperty_NewValue() {
		return (EAttribute) gmdModifiedPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getGmdModifiedProperty_OldValue() {
		return (EAttribute) gmdModifiedPropertyEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getGmdModifiedProperty_TemplateId() {
		return (EAttribute) gmdModifiedPropertyEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getGmdModifiedProperty_PropertyCriteriaName() {
		return (EAttribute) gmdModifiedPropertyEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getGmdModifiedProperty_PropertyCriteriaValue() {
		return (EAttribute) gmdModifiedPropertyEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getGmdModifiedProperty_GmdMappingRule() {
		// gmdMappingRule was the last feature created for this class, so it is index 6 and is cast
		// to EReference while indexes 0 to 5 are attributes.
		return (EReference) gmdModifiedPropertyEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getGmdAbstractProperty() {
		return gmdAbstractPropertyEClass;
	}

	@Override
	public EAttribute getGmdAbstractProperty_TypeName() {
		// typeName is index 0 and name is index 1, matching their creation order.
		return (EAttribute) gmdAbstractPropertyEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getGmdAbstractProperty_Name() {
		return (EAttribute) gmdAbstractPropertyEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGmdMappingRule() {
		return gmdMappingRuleEClass;
	}

	@Override
	public EReference getGmdMappingRule_GmdElementInstanceFilterList() {
		// The filter list reference is this class's only own feature.
		return (EReference) gmdMappingRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdElementInstanceFilterList() {
		return gmdElementInstanceFilterListEClass;
	}

	@Override
	public EReference getGmdElementInstanceFilterList_GmdElementInstanceFilter() {
		return (EReference) gmdElementInstanceFilterListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdElementInstanceFilter() {
		return gmdElementInstanceFilterEClass;
	}

	@Override
	public EAttribute getGmdElementInstanceFilter_FilterType() {
		// filterType was created before gmdFilterRule, so the attribute is index 0 and the
		// reference is index 1.
		return (EAttribute) gmdElementInstanceFilterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGmdElementInstanceFilter_GmdFilterRule() {
		return (EReference) gmdElementInstanceFilterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGmdAbstractFilterRule() {
		return gmdAbstractFilterRuleEClass;
	}

	@Override
	public EAttribute getGmdAbstractFilterRule_Path() {
		// path is index 0 here. The two filter rule subclasses inherit it without counting it, so
		// their own attributes also sit at index 0.
		return (EAttribute) gmdAbstractFilterRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdPropertyList() {
		return gmdPropertyListEClass;
	}

	@Override
	public EReference getGmdPropertyList_Gmdproperty() {
		return (EReference) gmdPropertyListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdProperty() {
		return gmdPropertyEClass;
	}

	@Override
	public EClass getGmdTaskcardList() {
		return gmdTaskcardListEClass;
	}

	@Override
	public EReference getGmdTaskcardList_Gmdtaskcard() {
		return (EReference) gmdTaskcardListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdTaskcard() {
		return gmdTaskcardEClass;
	}

	@Override
	public EAttribute getGmdTaskcard_Category() {
		// category is the taskcard's only own feature; comment reaches it through GmdComment.
		return (EAttribute) gmdTaskcardEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdAssignDialogMainSelectorList() {
		return gmdAssignDialogMainSelectorListEClass;
	}

	@Override
	public EReference getGmdAssignDialogMainSelectorList_Gmdassigndialogmainselector() {
		return (EReference) gmdAssignDialogMainSelectorListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdAssignDialogMainSelector() {
		return gmdAssignDialogMainSelectorEClass;
	}

	@Override
	public EAttribute getGmdAssignDialogMainSelector_Name() {
		return (EAttribute) gmdAssignDialogMainSelectorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdReportList() {
		return gmdReportListEClass;
	}

	@Override
	public EReference getGmdReportList_Gmdreport() {
		return (EReference) gmdReportListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdReport() {
		return gmdReportEClass;
	}

	@Override
	public EAttribute getGmdReport_ReportType() {
		// reportType, at index 0, is typed by a classifier from ToolmetadataPackage rather than
		// one from this package.
		return (EAttribute) gmdReportEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdElementTypeList() {
		return gmdElementTypeListEClass;
	}

	@Override
	public EReference getGmdElementTypeList_Gmdelementtype() {
		return (EReference) gmdElementTypeListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdElementType() {
		return gmdElementTypeEClass;
	}

	@Override
	public EAttribute getGmdElementType_Name() {
		return (EAttribute) gmdElementTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdTmdReplaceList() {
		return gmdTmdReplaceListEClass;
	}

	@Override
	public EReference getGmdTmdReplaceList_Gmdreferencedtmdelementlist() {
		// Index 0 is the one reference typed by a class of this package. Indexes 1 to 6 are typed
		// by list classes from ToolmetadataPackage, in the order tmdtaskcardlist, tmdpropertylist,
		// tmdelementtypelist, tmdreportlist, then the two dialog selector lists.
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGmdTmdReplaceList_Tmdtaskcardlist() {
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getGmdTmdReplaceList_Tmdpropertylist() {
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getGmdTmdReplaceList_Tmdelementtypelist() {
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getGmdTmdReplaceList_Tmdreportlist() {
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getGmdTmdReplaceList_Tmdassigndialogtypemainselectorlist() {
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getGmdTmdReplaceList_Tmdcreateandassigndialogtypemainselectorlist() {
		return (EReference) gmdTmdReplaceListEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getGmdReferencedTmdElementList() {
		return gmdReferencedTmdElementListEClass;
	}

	@Override
	public EReference getGmdReferencedTmdElementList_Tmdelement() {
		// The only feature, holding any number of ToolmetadataPackage elements.
		return (EReference) gmdReferencedTmdElementListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdCreateAndAssignDialogMainSelectorList() {
		return gmdCreateAndAssignDialogMainSelectorListEClass;
	}

	@Override
	public EReference getGmdCreateAndAssignDialogMainSelectorList_Gmdcreateandassigndialogmainselector() {
		return (EReference) gmdCreateAndAssignDialogMainSelectorListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdCreateAndAssignDialogMainSelector() {
		return gmdCreateAndAssignDialogMainSelectorEClass;
	}

	@Override
	public EAttribute getGmdCreateAndAssignDialogMainSelector_Name() {
		return (EAttribute) gmdCreateAndAssignDialogMainSelectorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGMDConverterTableElementTypeList() {
		return gmdConverterTableElementTypeListEClass;
	}

	@Override
	public EReference getGMDConverterTableElementTypeList_Gmdconvertertableelementtype() {
		return (EReference) gmdConverterTableElementTypeListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGMDConverterTableElementType() {
		return gmdConverterTableElementTypeEClass;
	}

	@Override
	public EAttribute getGMDConverterTableElementType_Name() {
		return (EAttribute) gmdConverterTableElementTypeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGMDConverterTableFeatureList() {
		return gmdConverterTableFeatureListEClass;
	}

	@Override
	public EReference getGMDConverterTableFeatureList_Gmdconvertertablefeature() {
		return (EReference) gmdConverterTableFeatureListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGMDConverterTableFeature() {
		return gmdConverterTableFeatureEClass;
	}

	@Override
	public EAttribute getGMDConverterTableFeature_Name() {
		return (EAttribute) gmdConverterTableFeatureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGMDConverterTableReplaceList() {
		return gmdConverterTableReplaceListEClass;
	}

	@Override
	public EReference getGMDConverterTableReplaceList_Converterroot() {
		// The only feature, typed by ConverterRoot from ConverterPackage.
		return (EReference) gmdConverterTableReplaceListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdSpecificConverterTableRulesList() {
		return gmdSpecificConverterTableRulesListEClass;
	}

	@Override
	public EReference getGmdSpecificConverterTableRulesList_GmdSpecificConverterTableRules() {
		return (EReference) gmdSpecificConverterTableRulesListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdSpecificConverterTableRules() {
		return gmdSpecificConverterTableRulesEClass;
	}

	@Override
	public EReference getGmdSpecificConverterTableRules_GMDConverterTableElementTypeList() {
		// Indexes 0 to 2 are the element type, feature and replace list references. tableId
		// follows at 3 and the modification list at 4, matching the mixed creation order.
		return (EReference) gmdSpecificConverterTableRulesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGmdSpecificConverterTableRules_GMDConverterTableFeatureList() {
		return (EReference) gmdSpecificConverterTableRulesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getGmdSpecificConverterTableRules_GMDConverterTableReplaceList() {
		return (EReference) gmdSpecificConverterTableRulesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getGmdSpecificConverterTableRules_TableId() {
		// tableId is an attribute at index 3 between references. It is therefore cast to
		// EAttribute while its neighbours are cast to EReference, and a mismatched cast would
		// throw ClassCastException.
		return (EAttribute) gmdSpecificConverterTableRulesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getGmdSpecificConverterTableRules_GMDConverterTableElementTypeModificationList() {
		return (EReference) gmdSpecificConverterTableRulesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getGMDConverterTableElementTypeModificationList() {
		return gmdConverterTableElementTypeModificationListEClass;
	}

	@Override
	public EReference getGMDConverterTableElementTypeModificationList_GMDEntityMappingRuleList() {
		return (EReference) gmdConverterTableElementTypeModificationListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGMDEntityMappingRuleList() {
		return gmdEntityMappingRuleListEClass;
	}

	@Override
	public EAttribute getGMDEntityMappingRuleList_SourceName() {
		// sourceName was created before the rule reference, which gives indexes 0 and 1.
		return (EAttribute) gmdEntityMappingRuleListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGMDEntityMappingRuleList_GMDEntityMappingRule() {
		return (EReference) gmdEntityMappingRuleListEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGMDEntityMappingRule() {
		return gmdEntityMappingRuleEClass;
	}

	@Override
	public EAttribute getGMDEntityMappingRule_TargetName() {
		return (EAttribute) gmdEntityMappingRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdTmdModificationRules() {
		return gmdTmdModificationRulesEClass;
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdElementTypeList() {
		// The first seven features, indexes 0 to 6, are the optional containments.
		// lifecycleBehaviorVersion, the only attribute, was created last and is index 7.
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdReportList() {
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdTaskcardList() {
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdCreateAndAssignDialogMainSelectorList() {
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdTmdReplaceList() {
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdAssignDialogModificationRules() {
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getGmdTmdModificationRules_GmdPropertyList() {
		return (EReference) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getGmdTmdModificationRules_LifecycleBehaviorVersion() {
		return (EAttribute) gmdTmdModificationRulesEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getGmdAssignDialogModificationRules() {
		return gmdAssignDialogModificationRulesEClass;
	}

	@Override
	public EReference getGmdAssignDialogModificationRules_GmdAssignDialogMainSelectorList() {
		// The main selector list is index 0 and the predefined selector list is index 1.
		return (EReference) gmdAssignDialogModificationRulesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGmdAssignDialogModificationRules_GmdAssignDialogPredefinedSelectorList() {
		return (EReference) gmdAssignDialogModificationRulesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getGmdAssignDialogPredefinedSelectorList() {
		return gmdAssignDialogPredefinedSelectorListEClass;
	}

	@Override
	public EReference getGmdAssignDialogPredefinedSelectorList_GmdAssignDialogPredefinedSelector() {
		return (EReference) gmdAssignDialogPredefinedSelectorListEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdAssignDialogPredefinedSelector() {
		return gmdAssignDialogPredefinedSelectorEClass;
	}

	@Override
	public EAttribute getGmdAssignDialogPredefinedSelector_Name() {
		return (EAttribute) gmdAssignDialogPredefinedSelectorEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdTemplatesModificationRules() {
		return gmdTemplatesModificationRulesEClass;
	}

	@Override
	public EReference getGmdTemplatesModificationRules_GmdElementTemplateList() {
		// The three references keep the order element template list, station template list,
		// modified template property list, at indexes 0 to 2.
		return (EReference) gmdTemplatesModificationRulesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getGmdTemplatesModificationRules_GmdStationTemplateList() {
		return (EReference) gmdTemplatesModificationRulesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getGmdTemplatesModificationRules_GmdModifiedTemplatePropertyList() {
		return (EReference) gmdTemplatesModificationRulesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getGmdPropertyFilterRule() {
		return gmdPropertyFilterRuleEClass;
	}

	@Override
	public EAttribute getGmdPropertyFilterRule_Value() {
		// value is the subclass's own first feature, index 0; the inherited path is not counted.
		return (EAttribute) gmdPropertyFilterRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getGmdElementTypeFilterRule() {
		return gmdElementTypeFilterRuleEClass;
	}

	@Override
	public EAttribute getGmdElementTypeFilterRule_Name() {
		// name is index 0 for the same reason: only this class's own features are in the list.
		return (EAttribute) gmdElementTypeFilterRuleEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getListType() {
		// Enum getters return fields set at the very end of createPackageContents, after all
		// classes exist. Their literals are filled only by initializePackageContents.
		return listTypeEEnum;
	}

	@Override
	public EEnum getElementTemplateLocation() {
		return elementTemplateLocationEEnum;
	}

	@Override
	public EEnum getTemplateLocation() {
		return templateLocationEEnum;
	}

	@Override
	public BdvgenmetadataFactory getBdvgenmetadataFactory() {
		// Returns the factory handed to the constructor, cast to this package's own factory
		// interface.
		return (BdvgenmetadataFactory) getEFactoryInstance();
	}

	/**
	 * Per-instance flag. Together with isInitialized, it lets the two build steps be called more
	 * than once while only the first call of each does work.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		// Set before any class is built, so a re-entrant call during creation also returns at
		// once.
		isCreated = true;

		// Create classes and their features
		gmdRootEClass = createEClass(GMD_ROOT);
		// createEClass appends a new empty class with the given ID to the package's classifier
		// list. Each following createEAttribute or createEReference appends one feature to that
		// class. This append order is what the indexed getters read: basisBDVName 0, mdVersion 1,
		// references 2 to 17.
		createEAttribute(gmdRootEClass, GMD_ROOT__BASIS_BDV_NAME);
		createEAttribute(gmdRootEClass, GMD_ROOT__MD_VERSION);
		createEReference(gmdRootEClass, GMD_ROOT__GMDELEMENTTEMPLATELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDSTATIONTEMPLATELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDPROPERTYLIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDTASKCARDLIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDREPORTLIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDELEMENTTYPELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDTMDREPLACELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDCONVERTERTABLEFEATURELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMDCONVERTERTABLEREPLACELIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST);
		createEReference(gmdRootEClass, GMD_ROOT__GMD_TMD_MODIFICATION_RULES);
		createEReference(gmdRootEClass, GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES);

		// Only objects are made in this phase; names, types and supertypes are set in
		// initializePackageContents. That is why a class can be created here before the class its
		// reference will point to.
		gmdElementTemplateListEClass = createEClass(GMD_ELEMENT_TEMPLATE_LIST);
		createEReference(gmdElementTemplateListEClass, GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE);

		gmdListEClass = createEClass(GMD_LIST);
		createEAttribute(gmdListEClass, GMD_LIST__LIST_TYPE);

		// GmdElementTemplate gets its one feature before GmdAbstractTemplate, its later supertype,
		// even exists. The supertype link is made only in initializePackageContents.
		gmdElementTemplateEClass = createEClass(GMD_ELEMENT_TEMPLATE);
		createEAttribute(gmdElementTemplateEClass, GMD_ELEMENT_TEMPLATE__LOCATION);

		gmdAbstractTemplateEClass = createEClass(GMD_ABSTRACT_TEMPLATE);
		createEAttribute(gmdAbstractTemplateEClass, GMD_ABSTRACT_TEMPLATE__TYPE_NAME);
		createEAttribute(gmdAbstractTemplateEClass, GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID);
		createEAttribute(gmdAbstractTemplateEClass, GMD_ABSTRACT_TEMPLATE__ELEMENT_ID);
		createEAttribute(gmdAbstractTemplateEClass, GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME);
		createEAttribute(gmdAbstractTemplateEClass, GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE);

		gmdCommentEClass = createEClass(GMD_COMMENT);
		createEAttribute(gmdCommentEClass, GMD_COMMENT__COMMENT);

		gmdStationTemplateListEClass = createEClass(GMD_STATION_TEMPLATE_LIST);
		createEReference(gmdStationTemplateListEClass, GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE);

		// No feature calls follow, matching the station template's lack of own features.
		gmdStationTemplateEClass = createEClass(GMD_STATION_TEMPLATE);

		gmdModifiedTemplatePropertyListEClass = createEClass(GMD_MODIFIED_TEMPLATE_PROPERTY_LIST);
		createEReference(gmdModifiedTemplatePropertyListEClass, GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY);

		// The seven create calls after this fix GmdModifiedProperty's indexes 0 to 6, with the
		// mapping rule reference last.
		gmdModifiedPropertyEClass = createEClass(GMD_MODIFIED_PROPERTY);
		createEAttribute(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__LOCATION);
		createEAttribute(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__NEW_VALUE);
		createEAttribute(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__OLD_VALUE);
		createEAttribute(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__TEMPLATE_ID);
		createEAttribute(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME);
		createEAttribute(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE);
		createEReference(gmdModifiedPropertyEClass, GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE);

		gmdAbstractPropertyEClass = createEClass(GMD_ABSTRACT_PROPERTY);
		createEAttribute(gmdAbstractPropertyEClass, GMD_ABSTRACT_PROPERTY__TYPE_NAME);
		createEAttribute(gmdAbstractPropertyEClass, GMD_ABSTRACT_PROPERTY__NAME);

		gmdMappingRuleEClass = createEClass(GMD_MAPPING_RULE);
		createEReference(gmdMappingRuleEClass, GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST);

		gmdElementInstanceFilterListEClass = createEClass(GMD_ELEMENT_INSTANCE_FILTER_LIST);
		createEReference(gmdElementInstanceFilterListEClass, GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER);

		// filterType is created ahead of gmdFilterRule, which fixes them at indexes 0 and 1.
		gmdElementInstanceFilterEClass = createEClass(GMD_ELEMENT_INSTANCE_FILTER);
		createEAttribute(gmdElementInstanceFilterEClass, GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE);
		createEReference(gmdElementInstanceFilterEClass, GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE);

		gmdAbstractFilterRuleEClass = createEClass(GMD_ABSTRACT_FILTER_RULE);
		createEAttribute(gmdAbstractFilterRuleEClass, GMD_ABSTRACT_FILTER_RULE__PATH);

		gmdPropertyListEClass = createEClass(GMD_PROPERTY_LIST);
		createEReference(gmdPropertyListEClass, GMD_PROPERTY_LIST__GMDPROPERTY);

		gmdPropertyEClass = createEClass(GMD_PROPERTY);

		gmdTaskcardListEClass = createEClass(GMD_TASKCARD_LIST);
		createEReference(gmdTaskcardListEClass, GMD_TASKCARD_LIST__GMDTASKCARD);

		gmdTaskcardEClass = createEClass(GMD_TASKCARD);
		createEAttribute(gmdTaskcardEClass, GMD_TASKCARD__CATEGORY);

		gmdAssignDialogMainSelectorListEClass = createEClass(GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST);
		createEReference(gmdAssignDialogMainSelectorListEClass, GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR);

		gmdAssignDialogMainSelectorEClass = createEClass(GMD_ASSIGN_DIALOG_MAIN_SELECTOR);
		createEAttribute(gmdAssignDialogMainSelectorEClass, GMD_ASSIGN_DIALOG_MAIN_SELECTOR__NAME);

		gmdReportListEClass = createEClass(GMD_REPORT_LIST);
		createEReference(gmdReportListEClass, GMD_REPORT_LIST__GMDREPORT);

		gmdReportEClass = createEClass(GMD_REPORT);
		createEAttribute(gmdReportEClass, GMD_REPORT__REPORT_TYPE);

		gmdElementTypeListEClass = createEClass(GMD_ELEMENT_TYPE_LIST);
		createEReference(gmdElementTypeListEClass, GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE);

		gmdElementTypeEClass = createEClass(GMD_ELEMENT_TYPE);
		createEAttribute(gmdElementTypeEClass, GMD_ELEMENT_TYPE__NAME);

		// The seven references are created in the order the getters expect. The one later typed by
		// this package's GmdReferencedTmdElementList comes first, and the six later typed by
		// ToolmetadataPackage lists follow.
		gmdTmdReplaceListEClass = createEClass(GMD_TMD_REPLACE_LIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__TMDREPORTLIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST);
		createEReference(gmdTmdReplaceListEClass, GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST);

		gmdReferencedTmdElementListEClass = createEClass(GMD_REFERENCED_TMD_ELEMENT_LIST);
		createEReference(gmdReferencedTmdElementListEClass, GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT);

		gmdCreateAndAssignDialogMainSelectorListEClass = createEClass(GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST);
		createEReference(gmdCreateAndAssignDialogMainSelectorListEClass, GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR);

		gmdCreateAndAssignDialogMainSelectorEClass = createEClass(GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR);
		createEAttribute(gmdCreateAndAssignDialogMainSelectorEClass, GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR__NAME);

		gmdConverterTableElementTypeListEClass = createEClass(GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST);
		createEReference(gmdConverterTableElementTypeListEClass, GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE);

		gmdConverterTableElementTypeEClass = createEClass(GMD_CONVERTER_TABLE_ELEMENT_TYPE);
		createEAttribute(gmdConverterTableElementTypeEClass, GMD_CONVERTER_TABLE_ELEMENT_TYPE__NAME);

		gmdConverterTableFeatureListEClass = createEClass(GMD_CONVERTER_TABLE_FEATURE_LIST);
		createEReference(gmdConverterTableFeatureListEClass, GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE);

		gmdConverterTableFeatureEClass = createEClass(GMD_CONVERTER_TABLE_FEATURE);
		createEAttribute(gmdConverterTableFeatureEClass, GMD_CONVERTER_TABLE_FEATURE__NAME);

		gmdConverterTableReplaceListEClass = createEClass(GMD_CONVERTER_TABLE_REPLACE_LIST);
		createEReference(gmdConverterTableReplaceListEClass, GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT);

		gmdSpecificConverterTableRulesListEClass = createEClass(GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST);
		createEReference(gmdSpecificConverterTableRulesListEClass, GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES);

		// tableId is created fourth, between references. Moving it would change the index that the
		// tableId getter and the getter of the next reference read.
		gmdSpecificConverterTableRulesEClass = createEClass(GMD_SPECIFIC_CONVERTER_TABLE_RULES);
		createEReference(gmdSpecificConverterTableRulesEClass, GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST);
		createEReference(gmdSpecificConverterTableRulesEClass, GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST);
		createEReference(gmdSpecificConverterTableRulesEClass, GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST);
		createEAttribute(gmdSpecificConverterTableRulesEClass, GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID);
		createEReference(gmdSpecificConverterTableRulesEClass, GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST);

		gmdConverterTableElementTypeModificationListEClass = createEClass(GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST);
		createEReference(gmdConverterTableElementTypeModificationListEClass, GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST);

		gmdEntityMappingRuleListEClass = createEClass(GMD_ENTITY_MAPPING_RULE_LIST);
		// sourceName is created before the reference so that it lands at index 0.
		createEAttribute(gmdEntityMappingRuleListEClass, GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME);
		createEReference(gmdEntityMappingRuleListEClass, GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE);

		gmdEntityMappingRuleEClass = createEClass(GMD_ENTITY_MAPPING_RULE);
		createEAttribute(gmdEntityMappingRuleEClass, GMD_ENTITY_MAPPING_RULE__TARGET_NAME);

		gmdTmdModificationRulesEClass = createEClass(GMD_TMD_MODIFICATION_RULES);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES);
		createEReference(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST);
		// lifecycleBehaviorVersion is created last, at index 7, after the seven references.
		createEAttribute(gmdTmdModificationRulesEClass, GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION);

		gmdAssignDialogModificationRulesEClass = createEClass(GMD_ASSIGN_DIALOG_MODIFICATION_RULES);
		createEReference(gmdAssignDialogModificationRulesEClass, GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST);
		createEReference(gmdAssignDialogModificationRulesEClass, GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST);

		gmdAssignDialogPredefinedSelectorListEClass = createEClass(GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST);
		createEReference(gmdAssignDialogPredefinedSelectorListEClass, GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR);

		gmdAssignDialogPredefinedSelectorEClass = createEClass(GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR);
		createEAttribute(gmdAssignDialogPredefinedSelectorEClass, GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR__NAME);

		gmdTemplatesModificationRulesEClass = createEClass(GMD_TEMPLATES_MODIFICATION_RULES);
		createEReference(gmdTemplatesModificationRulesEClass, GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST);
		createEReference(gmdTemplatesModificationRulesEClass, GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST);
		createEReference(gmdTemplatesModificationRulesEClass, GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST);

		gmdPropertyFilterRuleEClass = createEClass(GMD_PROPERTY_FILTER_RULE);
		createEAttribute(gmdPropertyFilterRuleEClass, GMD_PROPERTY_FILTER_RULE__VALUE);

		gmdElementTypeFilterRuleEClass = createEClass(GMD_ELEMENT_TYPE_FILTER_RULE);
		createEAttribute(gmdElementTypeFilterRuleEClass, GMD_ELEMENT_TYPE_FILTER_RULE__NAME);

		// Create enums
		listTypeEEnum = createEEnum(LIST_TYPE);
		// Enums are created after all classes, as empty shells; their literals are added only in
		// initializePackageContents.
		elementTemplateLocationEEnum = createEEnum(ELEMENT_TEMPLATE_LOCATION);
		templateLocationEEnum = createEEnum(TEMPLATE_LOCATION);
	}

	/**
	 * Per-instance flag, set at the start of initializePackageContents so that only its first call
	 * configures the package.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("bdvgenmetadata");
		// Name, prefix and URI are set here rather than at creation. The URI must equal the one
		// used by init and the constructor.
		setNsPrefix("bdvgenmetadata");
		setNsURI("http:///bdvgenmetadata.ecore");

		// Obtain other dependent packages
		ToolmetadataPackage theToolmetadataPackage = (ToolmetadataPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore");
		// Both dependent packages are fetched from the registry by URI and cast. Their classifiers
		// type reportType, the six toolmetadata references and converterroot below, so both must
		// be registered before this runs, which init() arranges.
		ConverterPackage theConverterPackage = (ConverterPackage) EPackage.Registry.INSTANCE
				.getEPackage("http:///com/siemens/fsp/f20/fu20/models/converter.ecore");

		// Add supertypes to classes
		gmdElementTemplateListEClass.getESuperTypes().add(this.getGmdList());
		gmdElementTemplateEClass.getESuperTypes().add(this.getGmdAbstractTemplate());
		// Because GmdAbstractTemplate in turn extends GmdComment, both template classes inherit
		// comment through two levels. GmdAbstractProperty gives its subclasses comment the same
		// way.
		gmdAbstractTemplateEClass.getESuperTypes().add(this.getGmdComment());
		gmdStationTemplateListEClass.getESuperTypes().add(this.getGmdList());
		gmdStationTemplateEClass.getESuperTypes().add(this.getGmdAbstractTemplate());
		gmdModifiedPropertyEClass.getESuperTypes().add(this.getGmdAbstractProperty());
		gmdAbstractPropertyEClass.getESuperTypes().add(this.getGmdComment());
		gmdPropertyListEClass.getESuperTypes().add(this.getGmdList());
		gmdPropertyEClass.getESuperTypes().add(this.getGmdAbstractProperty());
		gmdTaskcardListEClass.getESuperTypes().add(this.getGmdList());
		gmdTaskcardEClass.getESuperTypes().add(this.getGmdComment());
		gmdAssignDialogMainSelectorListEClass.getESuperTypes().add(this.getGmdList());
		gmdAssignDialogMainSelectorEClass.getESuperTypes().add(this.getGmdComment());
		gmdReportListEClass.getESuperTypes().add(this.getGmdList());
		gmdReportEClass.getESuperTypes().add(this.getGmdComment());
		gmdElementTypeListEClass.getESuperTypes().add(this.getGmdList());
		gmdElementTypeEClass.getESuperTypes().add(this.getGmdComment());
		gmdCreateAndAssignDialogMainSelectorListEClass.getESuperTypes().add(this.getGmdList());
		gmdCreateAndAssignDialogMainSelectorEClass.getESuperTypes().add(this.getGmdComment());
		gmdConverterTableElementTypeListEClass.getESuperTypes().add(this.getGmdList());
		gmdConverterTableElementTypeEClass.getESuperTypes().add(this.getGmdComment());
		gmdConverterTableFeatureListEClass.getESuperTypes().add(this.getGmdList());
		gmdConverterTableFeatureEClass.getESuperTypes().add(this.getGmdComment());
		gmdEntityMappingRuleListEClass.getESuperTypes().add(this.getGmdList());
		// GmdModifiedTemplatePropertyList, GmdElementInstanceFilterList, GmdTmdReplaceList,
		// GmdReferencedTmdElementList, GMDConverterTableReplaceList,
		// GmdSpecificConverterTableRulesList and GMDConverterTableElementTypeModificationList
		// never get GmdList here, so they have no listType.
		gmdAssignDialogPredefinedSelectorListEClass.getESuperTypes().add(this.getGmdList());
		gmdAssignDialogPredefinedSelectorEClass.getESuperTypes().add(this.getGmdComment());
		gmdPropertyFilterRuleEClass.getESuperTypes().add(this.getGmdAbstractFilterRule());
		gmdElementTypeFilterRuleEClass.getESuperTypes().add(this.getGmdAbstractFilterRule());

		// Initialize classes, features, and operations; add parameters
		initEClass(gmdRootEClass, GmdRoot.class, "GmdRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// initEClass above binds gmdRootEClass to the GmdRoot Java interface and marks it
		// concrete. basisBDVName is a required single string with no default literal. The trailing
		// flags of every initEAttribute keep one order: transient, volatile, changeable,
		// unsettable, ID, unique, derived, ordered.
		initEAttribute(getGmdRoot_BasisBDVName(), ecorePackage.getEString(), "basisBDVName", null, 1, 1, GmdRoot.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		// mdVersion is required and declares the default literal "1"; it is the only root
		// attribute with a default.
		initEAttribute(getGmdRoot_MdVersion(), ecorePackage.getEInt(), "mdVersion", "1", 1, 1, GmdRoot.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		// initEReference flags run transient, volatile, changeable, containment, resolve proxies,
		// unsettable, unique, derived, ordered, and the null third argument means no opposite
		// reference. The list is a composite child, so the root owns it, and putting that list
		// under another container moves it out of the root. Bounds 1,1 mark it required, which
		// validation checks; creating a GmdRoot does not fill it.
		initEReference(getGmdRoot_Gmdelementtemplatelist(), getGmdElementTemplateList(), null, "gmdelementtemplatelist",
				null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdstationtemplatelist(), getGmdStationTemplateList(), null, "gmdstationtemplatelist",
				null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdmodifiedtemplatepropertylist(), getGmdModifiedTemplatePropertyList(), null,
				"gmdmodifiedtemplatepropertylist", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdpropertylist(), getGmdPropertyList(), null, "gmdpropertylist", null, 1, 1,
				GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdtaskcardlist(), getGmdTaskcardList(), null, "gmdtaskcardlist", null, 1, 1,
				GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdassigndialogmainselectorlist(), getGmdAssignDialogMainSelectorList(), null,
				"gmdassigndialogmainselectorlist", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdreportlist(), getGmdReportList(), null, "gmdreportlist", null, 1, 1,
				GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdelementtypelist(), getGmdElementTypeList(), null, "gmdelementtypelist", null, 1, 1,
				GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdtmdreplacelist(), getGmdTmdReplaceList(), null, "gmdtmdreplacelist", null, 1, 1,
				GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdcreateandassigndialogmainselectorlist(),
				getGmdCreateAndAssignDialogMainSelectorList(), null, "gmdcreateandassigndialogmainselectorlist", null,
				1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdconvertertableelementtypelist(), getGMDConverterTableElementTypeList(), null,
				"gmdconvertertableelementtypelist", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdconvertertablefeaturelist(), getGMDConverterTableFeatureList(), null,
				"gmdconvertertablefeaturelist", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_Gmdconvertertablereplacelist(), getGMDConverterTableReplaceList(), null,
				"gmdconvertertablereplacelist", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Lower bound 0 here, unlike the fifteen other root references, so the rules list may be
		// absent.
		initEReference(getGmdRoot_GmdSpecificConverterTableRulesList(), getGmdSpecificConverterTableRulesList(), null,
				"gmdSpecificConverterTableRulesList", null, 0, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// GmdTmdModificationRules and GmdTemplatesModificationRules hold the same list classes
		// that the root also holds directly. Under containment, a given list object sits under
		// only one of these owners at a time.
		initEReference(getGmdRoot_GmdTmdModificationRules(), getGmdTmdModificationRules(), null,
				"gmdTmdModificationRules", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdRoot_GmdTemplatesModificationRules(), getGmdTemplatesModificationRules(), null,
				"gmdTemplatesModificationRules", null, 1, 1, GmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdElementTemplateListEClass, GmdElementTemplateList.class, "GmdElementTemplateList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1 means unbounded, so the list holds any number of element templates,
		// including none.
		initEReference(getGmdElementTemplateList_Gmdelementtemplate(), getGmdElementTemplate(), null,
				"gmdelementtemplate", null, 0, -1, GmdElementTemplateList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdListEClass, GmdList.class, "GmdList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// listType is required and defaults to the literal "Exclude", which must match the literal
		// text of a ListType entry added at the end of this method. Every GmdList subtype inherits
		// this attribute and its default.
		initEAttribute(getGmdList_ListType(), this.getListType(), "listType", "Exclude", 1, 1, GmdList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(gmdElementTemplateEClass, GmdElementTemplate.class, "GmdElementTemplate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// location defaults to "AllElementTemplates", which must match an ElementTemplateLocation
		// literal added below.
		initEAttribute(getGmdElementTemplate_Location(), this.getElementTemplateLocation(), "location",
				"AllElementTemplates", 1, 1, GmdElementTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// IS_ABSTRACT means no GmdAbstractTemplate is created on its own; concrete instances are
		// element or station templates.
		initEClass(gmdAbstractTemplateEClass, GmdAbstractTemplate.class, "GmdAbstractTemplate", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// typeName is required here, while the attribute of the same name on GmdAbstractProperty
		// is optional. The !IS_UNIQUE flag matters only for many-valued attributes.
		initEAttribute(getGmdAbstractTemplate_TypeName(), ecorePackage.getEString(), "typeName", null, 1, 1,
				GmdAbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		// templateId is an optional int with no default literal.
		initEAttribute(getGmdAbstractTemplate_TemplateId(), ecorePackage.getEInt(), "templateId", null, 0, 1,
				GmdAbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGmdAbstractTemplate_ElementId(), ecorePackage.getEString(), "elementId", null, 0, 1,
				GmdAbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGmdAbstractTemplate_PropertyCriteriaName(), ecorePackage.getEString(), "propertyCriteriaName",
				"**not set**", 0, 1, GmdAbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// propertyCriteriaValue is many-valued (0..-1) and non-unique, so two equal strings are
		// both kept. Like propertyCriteriaName above, it declares "**not set**" as its default
		// literal.
		initEAttribute(getGmdAbstractTemplate_PropertyCriteriaValue(), ecorePackage.getEString(),
				"propertyCriteriaValue", "**not set**", 0, -1, GmdAbstractTemplate.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// IS_INTERFACE together with IS_ABSTRACT marks GmdComment as a mixin with no instances of
		// its own. Its comment attribute is optional and single-valued.
		initEClass(gmdCommentEClass, GmdComment.class, "GmdComment", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGmdComment_Comment(), ecorePackage.getEString(), "comment", null, 0, 1, GmdComment.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(gmdStationTemplateListEClass, GmdStationTemplateList.class, "GmdStationTemplateList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdStationTemplateList_Gmdstationtemplate(), getGmdStationTemplate(), null,
				"gmdstationtemplate", null, 0, -1, GmdStationTemplateList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// initEClass with no feature calls, since the station template has no own features.
		initEClass(gmdStationTemplateEClass, GmdStationTemplate.class, "GmdStationTemplate", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(gmdModifiedTemplatePropertyListEClass, GmdModifiedTemplatePropertyList.class,
				"GmdModifiedTemplatePropertyList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Any number of modified properties, each owned by this list. The list class has no
		// GmdList supertype, so it carries no listType.
		initEReference(getGmdModifiedTemplatePropertyList_Gmdmodifiedproperty(), getGmdModifiedProperty(), null,
				"gmdmodifiedproperty", null, 0, -1, GmdModifiedTemplatePropertyList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdModifiedPropertyEClass, GmdModifiedProperty.class, "GmdModifiedProperty", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// location is typed by TemplateLocation, not ElementTemplateLocation, and defaults to
		// "ElementAndStationTemplates".
		initEAttribute(getGmdModifiedProperty_Location(), this.getTemplateLocation(), "location",
				"ElementAndStationTemplates", 1, 1, GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// newValue has lower bound 1 and no upper bound, so a valid modified property holds at
		// least one new value, and duplicates are allowed.
		initEAttribute(getGmdModifiedProperty_NewValue(), ecorePackage.getEString(), "newValue", null, 1, -1,
				GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		// oldValue may be empty (lower bound 0) and, like newValue, accepts duplicate strings.
		initEAttribute(getGmdModifiedProperty_OldValue(), ecorePackage.getEString(), "oldValue", "**not set**", 0, -1,
				GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		// templateId, propertyCriteriaName and propertyCriteriaValue repeat GmdAbstractTemplate's
		// types, bounds and defaults, but as separate features owned by this class.
		initEAttribute(getGmdModifiedProperty_TemplateId(), ecorePackage.getEInt(), "templateId", null, 0, 1,
				GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGmdModifiedProperty_PropertyCriteriaName(), ecorePackage.getEString(), "propertyCriteriaName",
				"**not set**", 0, 1, GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGmdModifiedProperty_PropertyCriteriaValue(), ecorePackage.getEString(),
				"propertyCriteriaValue", "**not set**", 0, -1, GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The optional mapping rule starts a containment chain. GmdMappingRule owns at most one
		// GmdElementInstanceFilterList, which owns any number of GmdElementInstanceFilter objects,
		// and each of those owns any number of filter rules.
		initEReference(getGmdModifiedProperty_GmdMappingRule(), getGmdMappingRule(), null, "gmdMappingRule", null, 0, 1,
				GmdModifiedProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAbstractPropertyEClass, GmdAbstractProperty.class, "GmdAbstractProperty", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Here typeName is optional, while name, the next attribute, is required.
		initEAttribute(getGmdAbstractProperty_TypeName(), ecorePackage.getEString(), "typeName", null, 0, 1,
				GmdAbstractProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGmdAbstractProperty_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GmdAbstractProperty.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);

		initEClass(gmdMappingRuleEClass, GmdMappingRule.class, "GmdMappingRule", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdMappingRule_GmdElementInstanceFilterList(), getGmdElementInstanceFilterList(), null,
				"gmdElementInstanceFilterList", null, 0, 1, GmdMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdElementInstanceFilterListEClass, GmdElementInstanceFilterList.class, "GmdElementInstanceFilterList",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdElementInstanceFilterList_GmdElementInstanceFilter(), getGmdElementInstanceFilter(), null,
				"gmdElementInstanceFilter", null, 0, -1, GmdElementInstanceFilterList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdElementInstanceFilterEClass, GmdElementInstanceFilter.class, "GmdElementInstanceFilter", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// filterType reuses the ListType enum of GmdList.listType but is declared with no default
		// literal.
		initEAttribute(getGmdElementInstanceFilter_FilterType(), this.getListType(), "filterType", null, 1, 1,
				GmdElementInstanceFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// The reference is typed by the abstract GmdAbstractFilterRule, so its entries are
		// instances of concrete subclasses; in this package those are GmdPropertyFilterRule and
		// GmdElementTypeFilterRule.
		initEReference(getGmdElementInstanceFilter_GmdFilterRule(), getGmdAbstractFilterRule(), null, "gmdFilterRule",
				null, 0, -1, GmdElementInstanceFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAbstractFilterRuleEClass, GmdAbstractFilterRule.class, "GmdAbstractFilterRule", IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// path is required and is inherited by both concrete filter rules.
		initEAttribute(getGmdAbstractFilterRule_Path(), ecorePackage.getEString(), "path", null, 1, 1,
				GmdAbstractFilterRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);

		initEClass(gmdPropertyListEClass, GmdPropertyList.class, "GmdPropertyList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdPropertyList_Gmdproperty(), getGmdProperty(), null, "gmdproperty", null, 0, -1,
				GmdPropertyList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// No feature calls follow; GmdProperty adds nothing to GmdAbstractProperty.
		initEClass(gmdPropertyEClass, GmdProperty.class, "GmdProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);

		initEClass(gmdTaskcardListEClass, GmdTaskcardList.class, "GmdTaskcardList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdTaskcardList_Gmdtaskcard(), getGmdTaskcard(), null, "gmdtaskcard", null, 0, -1,
				GmdTaskcardList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdTaskcardEClass, GmdTaskcard.class, "GmdTaskcard", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// category is a required single string, the taskcard's only own attribute.
		initEAttribute(getGmdTaskcard_Category(), ecorePackage.getEString(), "category", null, 1, 1, GmdTaskcard.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAssignDialogMainSelectorListEClass, GmdAssignDialogMainSelectorList.class,
				"GmdAssignDialogMainSelectorList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdAssignDialogMainSelectorList_Gmdassigndialogmainselector(),
				getGmdAssignDialogMainSelector(), null, "gmdassigndialogmainselector", null, 0, -1,
				GmdAssignDialogMainSelectorList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAssignDialogMainSelectorEClass, GmdAssignDialogMainSelector.class, "GmdAssignDialogMainSelector",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGmdAssignDialogMainSelector_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GmdAssignDialogMainSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdReportListEClass, GmdReportList.class, "GmdReportList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdReportList_Gmdreport(), getGmdReport(), null, "gmdreport", null, 0, -1, GmdReportList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdReportEClass, GmdReport.class, "GmdReport", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		// reportType is typed by getReportType from the ToolmetadataPackage fetched above, so its
		// values come from that package's classifier.
		initEAttribute(getGmdReport_ReportType(), theToolmetadataPackage.getReportType(), "reportType", null, 1, 1,
				GmdReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);

		initEClass(gmdElementTypeListEClass, GmdElementTypeList.class, "GmdElementTypeList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdElementTypeList_Gmdelementtype(), getGmdElementType(), null, "gmdelementtype", null, 0, -1,
				GmdElementTypeList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdElementTypeEClass, GmdElementType.class, "GmdElementType", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGmdElementType_Name(), ecorePackage.getEString(), "name", null, 1, 1, GmdElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdTmdReplaceListEClass, GmdTmdReplaceList.class, "GmdTmdReplaceList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdTmdReplaceList_Gmdreferencedtmdelementlist(), getGmdReferencedTmdElementList(), null,
				"gmdreferencedtmdelementlist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// This reference and the five after it contain objects whose classes belong to
		// ToolmetadataPackage. Each is optional and single, and any such object held here is owned
		// by this replace list.
		initEReference(getGmdTmdReplaceList_Tmdtaskcardlist(), theToolmetadataPackage.getTmdTaskCardList(), null,
				"tmdtaskcardlist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdReplaceList_Tmdpropertylist(), theToolmetadataPackage.getTmdPropertyList(), null,
				"tmdpropertylist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdReplaceList_Tmdelementtypelist(), theToolmetadataPackage.getTmdElementTypeList(), null,
				"tmdelementtypelist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdReplaceList_Tmdreportlist(), theToolmetadataPackage.getTmdReportList(), null,
				"tmdreportlist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdReplaceList_Tmdassigndialogtypemainselectorlist(),
				theToolmetadataPackage.getTmdAssignDialogTypeMainSelectorList(), null,
				"tmdassigndialogtypemainselectorlist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEReference(getGmdTmdReplaceList_Tmdcreateandassigndialogtypemainselectorlist(),
				theToolmetadataPackage.getTmdCreateAndAssignDialogTypeMainSelectorList(), null,
				"tmdcreateandassigndialogtypemainselectorlist", null, 0, 1, GmdTmdReplaceList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(gmdReferencedTmdElementListEClass, GmdReferencedTmdElementList.class, "GmdReferencedTmdElementList",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Upper bound -1: any number of ToolmetadataPackage elements, each contained here.
		initEReference(getGmdReferencedTmdElementList_Tmdelement(), theToolmetadataPackage.getTmdElement(), null,
				"tmdelement", null, 0, -1, GmdReferencedTmdElementList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdCreateAndAssignDialogMainSelectorListEClass, GmdCreateAndAssignDialogMainSelectorList.class,
				"GmdCreateAndAssignDialogMainSelectorList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdCreateAndAssignDialogMainSelectorList_Gmdcreateandassigndialogmainselector(),
				getGmdCreateAndAssignDialogMainSelector(), null, "gmdcreateandassigndialogmainselector", null, 0, -1,
				GmdCreateAndAssignDialogMainSelectorList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdCreateAndAssignDialogMainSelectorEClass, GmdCreateAndAssignDialogMainSelector.class,
				"GmdCreateAndAssignDialogMainSelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGmdCreateAndAssignDialogMainSelector_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GmdCreateAndAssignDialogMainSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdConverterTableElementTypeListEClass, GMDConverterTableElementTypeList.class,
				"GMDConverterTableElementTypeList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGMDConverterTableElementTypeList_Gmdconvertertableelementtype(),
				getGMDConverterTableElementType(), null, "gmdconvertertableelementtype", null, 0, -1,
				GMDConverterTableElementTypeList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdConverterTableElementTypeEClass, GMDConverterTableElementType.class, "GMDConverterTableElementType",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGMDConverterTableElementType_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GMDConverterTableElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdConverterTableFeatureListEClass, GMDConverterTableFeatureList.class, "GMDConverterTableFeatureList",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGMDConverterTableFeatureList_Gmdconvertertablefeature(), getGMDConverterTableFeature(), null,
				"gmdconvertertablefeature", null, 0, -1, GMDConverterTableFeatureList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(gmdConverterTableFeatureEClass, GMDConverterTableFeature.class, "GMDConverterTableFeature", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGMDConverterTableFeature_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GMDConverterTableFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdConverterTableReplaceListEClass, GMDConverterTableReplaceList.class, "GMDConverterTableReplaceList",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// converterroot contains at most one ConverterRoot from ConverterPackage.
		initEReference(getGMDConverterTableReplaceList_Converterroot(), theConverterPackage.getConverterRoot(), null,
				"converterroot", null, 0, 1, GMDConverterTableReplaceList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdSpecificConverterTableRulesListEClass, GmdSpecificConverterTableRulesList.class,
				"GmdSpecificConverterTableRulesList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdSpecificConverterTableRulesList_GmdSpecificConverterTableRules(),
				getGmdSpecificConverterTableRules(), null, "gmdSpecificConverterTableRules", null, 0, -1,
				GmdSpecificConverterTableRulesList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdSpecificConverterTableRulesEClass, GmdSpecificConverterTableRules.class,
				"GmdSpecificConverterTableRules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All four child references of GmdSpecificConverterTableRules are required single
		// containments, and tableId is also required, so a valid rules object has every feature
		// set.
		initEReference(getGmdSpecificConverterTableRules_GMDConverterTableElementTypeList(),
				getGMDConverterTableElementTypeList(), null, "gMDConverterTableElementTypeList", null, 1, 1,
				GmdSpecificConverterTableRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdSpecificConverterTableRules_GMDConverterTableFeatureList(),
				getGMDConverterTableFeatureList(), null, "gMDConverterTableFeatureList", null, 1, 1,
				GmdSpecificConverterTableRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdSpecificConverterTableRules_GMDConverterTableReplaceList(),
				getGMDConverterTableReplaceList(), null, "gMDConverterTableReplaceList", null, 1, 1,
				GmdSpecificConverterTableRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getGmdSpecificConverterTableRules_TableId(), ecorePackage.getEString(), "tableId", null, 1, 1,
				GmdSpecificConverterTableRules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdSpecificConverterTableRules_GMDConverterTableElementTypeModificationList(),
				getGMDConverterTableElementTypeModificationList(), null,
				"gMDConverterTableElementTypeModificationList", null, 1, 1, GmdSpecificConverterTableRules.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdConverterTableElementTypeModificationListEClass, GMDConverterTableElementTypeModificationList.class,
				"GMDConverterTableElementTypeModificationList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Any number of entity mapping rule lists sit under one modification list.
		initEReference(getGMDConverterTableElementTypeModificationList_GMDEntityMappingRuleList(),
				getGMDEntityMappingRuleList(), null, "gMDEntityMappingRuleList", null, 0, -1,
				GMDConverterTableElementTypeModificationList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdEntityMappingRuleListEClass, GMDEntityMappingRuleList.class, "GMDEntityMappingRuleList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// sourceName is required on each mapping rule list. Each of its rules carries one required
		// targetName.
		initEAttribute(getGMDEntityMappingRuleList_SourceName(), ecorePackage.getEString(), "sourceName", null, 1, 1,
				GMDEntityMappingRuleList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// Each GMDEntityMappingRule is contained in one rule list, with no limit on how many a
		// list holds.
		initEReference(getGMDEntityMappingRuleList_GMDEntityMappingRule(), getGMDEntityMappingRule(), null,
				"gMDEntityMappingRule", null, 0, -1, GMDEntityMappingRuleList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdEntityMappingRuleEClass, GMDEntityMappingRule.class, "GMDEntityMappingRule", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGMDEntityMappingRule_TargetName(), ecorePackage.getEString(), "targetName", null, 1, 1,
				GMDEntityMappingRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);

		initEClass(gmdTmdModificationRulesEClass, GmdTmdModificationRules.class, "GmdTmdModificationRules", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Every reference of GmdTmdModificationRules is optional (0..1), so a container may hold
		// any subset of its seven lists.
		initEReference(getGmdTmdModificationRules_GmdElementTypeList(), getGmdElementTypeList(), null,
				"gmdElementTypeList", null, 0, 1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdModificationRules_GmdReportList(), getGmdReportList(), null, "gmdReportList", null, 0,
				1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdModificationRules_GmdTaskcardList(), getGmdTaskcardList(), null, "gmdTaskcardList",
				null, 0, 1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdModificationRules_GmdCreateAndAssignDialogMainSelectorList(),
				getGmdCreateAndAssignDialogMainSelectorList(), null, "gmdCreateAndAssignDialogMainSelectorList", null,
				0, 1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdModificationRules_GmdTmdReplaceList(), getGmdTmdReplaceList(), null,
				"gmdTmdReplaceList", null, 0, 1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdModificationRules_GmdAssignDialogModificationRules(),
				getGmdAssignDialogModificationRules(), null, "gmdAssignDialogModificationRules", null, 0, 1,
				GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTmdModificationRules_GmdPropertyList(), getGmdPropertyList(), null, "gmdPropertyList",
				null, 0, 1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		// lifecycleBehaviorVersion is the container's one attribute: required, with default
		// literal "1", like GmdRoot.mdVersion.
		initEAttribute(getGmdTmdModificationRules_LifecycleBehaviorVersion(), ecorePackage.getEInt(),
				"lifecycleBehaviorVersion", "1", 1, 1, GmdTmdModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAssignDialogModificationRulesEClass, GmdAssignDialogModificationRules.class,
				"GmdAssignDialogModificationRules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both references of GmdAssignDialogModificationRules are optional single containments.
		initEReference(getGmdAssignDialogModificationRules_GmdAssignDialogMainSelectorList(),
				getGmdAssignDialogMainSelectorList(), null, "gmdAssignDialogMainSelectorList", null, 0, 1,
				GmdAssignDialogModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdAssignDialogModificationRules_GmdAssignDialogPredefinedSelectorList(),
				getGmdAssignDialogPredefinedSelectorList(), null, "gmdAssignDialogPredefinedSelectorList", null, 0, 1,
				GmdAssignDialogModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAssignDialogPredefinedSelectorListEClass, GmdAssignDialogPredefinedSelectorList.class,
				"GmdAssignDialogPredefinedSelectorList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGmdAssignDialogPredefinedSelectorList_GmdAssignDialogPredefinedSelector(),
				getGmdAssignDialogPredefinedSelector(), null, "gmdAssignDialogPredefinedSelector", null, 0, -1,
				GmdAssignDialogPredefinedSelectorList.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdAssignDialogPredefinedSelectorEClass, GmdAssignDialogPredefinedSelector.class,
				"GmdAssignDialogPredefinedSelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGmdAssignDialogPredefinedSelector_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GmdAssignDialogPredefinedSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdTemplatesModificationRulesEClass, GmdTemplatesModificationRules.class,
				"GmdTemplatesModificationRules", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// All three references are required single containments, unlike the optional ones in
		// GmdTmdModificationRules.
		initEReference(getGmdTemplatesModificationRules_GmdElementTemplateList(), getGmdElementTemplateList(), null,
				"gmdElementTemplateList", null, 1, 1, GmdTemplatesModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTemplatesModificationRules_GmdStationTemplateList(), getGmdStationTemplateList(), null,
				"gmdStationTemplateList", null, 1, 1, GmdTemplatesModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getGmdTemplatesModificationRules_GmdModifiedTemplatePropertyList(),
				getGmdModifiedTemplatePropertyList(), null, "gmdModifiedTemplatePropertyList", null, 1, 1,
				GmdTemplatesModificationRules.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdPropertyFilterRuleEClass, GmdPropertyFilterRule.class, "GmdPropertyFilterRule", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// value is required and is combined with the inherited required path.
		initEAttribute(getGmdPropertyFilterRule_Value(), ecorePackage.getEString(), "value", null, 1, 1,
				GmdPropertyFilterRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(gmdElementTypeFilterRuleEClass, GmdElementTypeFilterRule.class, "GmdElementTypeFilterRule", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGmdElementTypeFilterRule_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				GmdElementTypeFilterRule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(listTypeEEnum, ListType.class, "ListType");
		// initEEnum above binds the enum to the ListType Java type. Literals are added in the
		// listed order, so INCLUDE precedes EXCLUDE in the enum's literal list. The default
		// "Exclude" given to listType must match one of these literals' text.
		addEEnumLiteral(listTypeEEnum, ListType.INCLUDE);
		addEEnumLiteral(listTypeEEnum, ListType.EXCLUDE);

		initEEnum(elementTemplateLocationEEnum, ElementTemplateLocation.class, "ElementTemplateLocation");
		// Three literals in this order. The default "AllElementTemplates" given to
		// GmdElementTemplate.location must match one of them.
		addEEnumLiteral(elementTemplateLocationEEnum, ElementTemplateLocation.ALL_ELEMENT_TEMPLATES);
		addEEnumLiteral(elementTemplateLocationEEnum, ElementTemplateLocation.TOOL_ELEMENT_TEMPLATES);
		addEEnumLiteral(elementTemplateLocationEEnum, ElementTemplateLocation.EMBEDDED_ELEMENT_TEMPLATES);

		initEEnum(templateLocationEEnum, TemplateLocation.class, "TemplateLocation");
		// Three literals in this order, against which the "ElementAndStationTemplates" default of
		// GmdModifiedProperty.location must match. After the last literal, the package is placed
		// in a new resource under its URI and the annotation is attached.
		addEEnumLiteral(templateLocationEEnum, TemplateLocation.ELEMENT_TEMPLATES_ONLY);
		addEEnumLiteral(templateLocationEEnum, TemplateLocation.STATION_TEMPLATES_ONLY);
		addEEnumLiteral(templateLocationEEnum, TemplateLocation.ELEMENT_AND_STATION_TEMPLATES);

		// Create resource
		createResource("http:///bdvgenmetadata.ecore");

		// Create annotations
		// com.ibm.xtools.common.ui.reduction.editingCapabilities
		createComAnnotations();
	}

	/**
	 * Initializes the annotations for <b>com.ibm.xtools.common.ui.reduction.editingCapabilities</b>.
	 */
	protected void createComAnnotations() {
		// Source string of the single annotation this method attaches to the package. This class
		// passes the key strings below as they are and gives them no meaning.
		String source = "com.ibm.xtools.common.ui.reduction.editingCapabilities";
		// addAnnotation reads the array as alternating key and value entries, so its length must
		// stay even; every value here is "1". The annotation is added to the package itself, not
		// to any of its classes.
		addAnnotation(this, source,
				new String[]{"com.ibm.xtools.activities.umlBBActivityDiagram", "1",
						"com.ibm.xtools.activities.umlBBCommunication", "1",
						"com.ibm.xtools.activities.umlBBSequenceDiagram", "1",
						"com.ibm.xtools.activities.umlBBCollaborationUse", "1",
						"com.ibm.xtools.activities.umlBBComment1", "1", "com.ibm.xtools.activities.umlBBComment2",
						"1", "com.ibm.xtools.activities.umlBBProfile", "1",
						"com.ibm.xtools.activities.umlBBRelationship1", "1",
						"com.ibm.xtools.activities.umlBBRelationship2", "1",
						"com.ibm.xtools.activities.umlBBFunctionTemplateParameter", "1",
						"com.ibm.xtools.activities.umlBBInteraction", "1", "com.ibm.xtools.activities.umlBBDependancy",
						"1", "com.ibm.xtools.activities.umlBBComponentDiagram", "1",
						"com.ibm.xtools.activities.umlBBStereotypedClass", "1",
						"com.ibm.xtools.activities.umlBBStereotypedDeployment1", "1",
						"com.ibm.xtools.activities.umlBBClassTemplateParameter", "1",
						"com.ibm.xtools.activities.umlBBActivity1", "1", "com.ibm.xtools.activities.umlBBActivity2",
						"1", "com.ibm.xtools.activities.umlBBActivity3", "1",
						"com.ibm.xtools.activities.umlBBDeploymentSpecification", "1",
						"com.ibm.xtools.activities.umlBBCommunicationDiagram", "1",
						"com.ibm.xtools.activities.umlBBComponentTemplateParameter", "1",
						"com.ibm.xtools.activities.umlBBFragment", "1",
						"com.ibm.xtools.activities.umlBBProfileApplication", "1",
						"com.ibm.xtools.activities.umlBBInstance", "1", "com.ibm.xtools.activities.umlBBClass", "1",
						"com.ibm.xtools.activities.umlBBPackageTemplateParameter", "1",
						"com.ibm.xtools.activities.umlBBSpecificInstanceType1", "1",
						"com.ibm.xtools.activities.umlBBSpecificInstanceType2", "1",
						"com.ibm.xtools.activities.umlBBPackage", "1", "com.ibm.xtools.activities.umlBBInformationFlow",
						"1", "com.ibm.xtools.activities.umlBBUseCaseDiagram", "1",
						"com.ibm.xtools.activities.umlBBFunction", "1", "com.ibm.xtools.activities.umlBBUseCase1", "1",
						"com.ibm.xtools.activities.umlBBCollaboration", "1", "com.ibm.xtools.activities.umlBBUseCase2",
						"1", "com.ibm.xtools.activities.umlBBArtifact", "1",
						"com.ibm.xtools.activities.umlBBSequence1", "1", "com.ibm.xtools.activities.umlBBSequence2", "1",
						"com.ibm.xtools.activities.umlBBElementImport1", "1",
						"com.ibm.xtools.activities.umlBBElementImport2", "1",
						"com.ibm.xtools.activities.umlBBClassDiagram", "1",
						"com.ibm.xtools.activities.umlBBCompositeStructure1", "1",
						"com.ibm.xtools.activities.umlBBCompositeStructure2", "1",
						"com.ibm.xtools.activities.umlBBTypes1", "1", "com.ibm.xtools.activities.umlBBTypes2", "1",
						"com.ibm.xtools.activities.umlBBConstraint", "1",
						"com.ibm.xtools.activities.umlBBPrimitiveTypeTemplateParameter", "1",
						"com.ibm.xtools.activities.umlBBTypes3", "1", "com.ibm.xtools.activities.umlBBStructureDiagram",
						"1", "com.ibm.xtools.activities.umlBBTypes4", "1",
						"com.ibm.xtools.activities.umlBBStereotypedArtifact", "1",
						"com.ibm.xtools.activities.umlBBFreeFormDiagram", "1", "com.ibm.xtools.activities.umlBBUsage",
						"1", "com.ibm.xtools.activities.umlBBDeploymentDiagram", "1",
						"com.ibm.xtools.activities.umlBBSubsystem", "1", "com.ibm.xtools.activities.umlBBLifeLine", "1",
						"com.ibm.xtools.activities.umlBBAbstractionRelation", "1",
						"com.ibm.xtools.activities.umlBBRealization", "1", "com.ibm.xtools.activities.umlBBInterface",
						"1", "com.ibm.xtools.activities.umlBBObjectDiagram", "1",
						"com.ibm.xtools.activities.umlBBDeployment1", "1", "com.ibm.xtools.activities.umlBBComponent",
						"1", "com.ibm.xtools.activities.umlBBDeployment2", "1",
						"com.ibm.xtools.activities.umlBBInterfaceTemplateParameter", "1",
						"com.ibm.xtools.activities.umlBBAction", "1", "com.ibm.xtools.activities.umlBBEvent1", "1",
						"com.ibm.xtools.activities.umlBBEvent2", "1", "com.ibm.xtools.activities.umlBBSignal", "1",
						"com.ibm.xtools.activities.umlBBStereotypedComponent", "1",
						"com.ibm.xtools.activities.umlBBStateChartDiagram", "1",
						"com.ibm.xtools.activities.umlBBTemplate", "1", "com.ibm.xtools.activities.umlBBStateMachine1",
						"1", "com.ibm.xtools.activities.umlBBStateMachine2", "1"});
	}

} //BdvgenmetadataPackageImpl
