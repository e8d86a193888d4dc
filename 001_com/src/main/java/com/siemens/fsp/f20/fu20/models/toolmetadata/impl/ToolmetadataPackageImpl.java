package com.siemens.fsp.f20.fu20.models.toolmetadata.impl;

import com.siemens.fsp.f20.fu20.models.toolmetadata.Alignment;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.CopyCustomerTextMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeDisplayMode;
import com.siemens.fsp.f20.fu20.models.toolmetadata.LabelStrategy;
import com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation;
import com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.SortDirection;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceExcludeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceIncludeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;
import com.siemens.fsp.f20.fu20.models.toolmetadata.WritingDirection;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ToolmetadataPackageImpl extends EPackageImpl implements ToolmetadataPackage {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdCreateAndAssignMappingEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdElementEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypePredefinedEntrySelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdRootEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdTaskCardListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdTaskCardEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdFeatureEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdTabListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdTabEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdGroupEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdElementTypeListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdElementTypeEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdChildGroupListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdChildGroupEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdCategoryFilterEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdInstanceFilterListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdInstanceFilterEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdElementTypesFromCMDListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdTemplateListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdPropertyListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReferenceListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReferenceEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogDefsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTitleListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTitleEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeMainSelectorListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeMainSelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAbstractAssignDialogTypeMainSelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdCreateAndAssignDialogTypeMainSelectorListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdCreateAndAssignDialogTypeMainGroupSelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypePredefinedSelectorListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypePredefinedGroupEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAbstractReportEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportSummaryTableEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportDisplayedLevelsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportBottomDisplayedLevelsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportElementDetailsListEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdReportElementDetailsEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdSubReportEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdVirtualPropertyEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdInstanceExcludeFilterEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdInstanceIncludeFilterEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeMainGroupSelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeGroupEntrySelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeFilterEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeEntrySelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdTemplateEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypePropertyFilterEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass tmdAssignDialogTypeMainEntrySelectorEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum pageOrientationEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum pageSizeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum textOrientationEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum reportTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum alignmentEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum labelStrategyEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum categoryEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum editorTypeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum editorModeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum childGroupDisplayModeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum elementTypeDisplayModeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum writingDirectionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum elementTypeAutomaticModeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum sortDirectionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum permissionEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EEnum copyCustomerTextModeEEnum = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * namespace URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private ToolmetadataPackageImpl() {
		super("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore", ToolmetadataFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * Creates, registers, and initializes the <b>Package</b> for this model,
	 * or returns the registered package if it has already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ToolmetadataPackage init() {
		if (isInited)
			return (ToolmetadataPackage) EPackage.Registry.INSTANCE
					.getEPackage("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore");

		// Obtain or create and register package
		ToolmetadataPackageImpl theToolmetadataPackage =
				(ToolmetadataPackageImpl) (EPackage.Registry.INSTANCE
						.get("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore") instanceof ToolmetadataPackageImpl
						? EPackage.Registry.INSTANCE.get("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore")
						: new ToolmetadataPackageImpl());

		isInited = true;

		// Create package meta-data objects
		theToolmetadataPackage.createPackageContents();

		// Initialize created meta-data
		theToolmetadataPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theToolmetadataPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore",
				theToolmetadataPackage);

		return theToolmetadataPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping <em>Tmd Create And Assign Mapping</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping
	 * @generated
	 */
	@Override
	public EClass getTmdCreateAndAssignMapping() {
		return tmdCreateAndAssignMappingEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping#getSourceChildElementType <em>Source Child Element Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping#getSourceChildElementType()
	 * @see #getTmdCreateAndAssignMapping()
	 * @generated
	 */
	@Override
	public EAttribute getTmdCreateAndAssignMapping_SourceChildElementType() {
		return (EAttribute) tmdCreateAndAssignMappingEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping#getExcludedDestinationChildElementTypes <em>Excluded Destination Child Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignMapping#getExcludedDestinationChildElementTypes()
	 * @see #getTmdCreateAndAssignMapping()
	 * @generated
	 */
	@Override
	public EAttribute getTmdCreateAndAssignMapping_ExcludedDestinationChildElementTypes() {
		return (EAttribute) tmdCreateAndAssignMappingEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement <em>Tmd Element</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement
	 * @generated
	 */
	@Override
	public EClass getTmdElement() {
		return tmdElementEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement#getId <em>Id</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement#getId()
	 * @see #getTmdElement()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElement_Id() {
		return (EAttribute) tmdElementEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector <em>Tmd Assign Dialog Type Predefined Entry Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypePredefinedEntrySelector() {
		return tmdAssignDialogTypePredefinedEntrySelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getName()
	 * @see #getTmdAssignDialogTypePredefinedEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypePredefinedEntrySelector_Name() {
		return (EAttribute) tmdAssignDialogTypePredefinedEntrySelectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getSortPriority()
	 * @see #getTmdAssignDialogTypePredefinedEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypePredefinedEntrySelector_SortPriority() {
		return (EAttribute) tmdAssignDialogTypePredefinedEntrySelectorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getTypeFilters <em>Type Filters</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getTypeFilters()
	 * @see #getTmdAssignDialogTypePredefinedEntrySelector()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypePredefinedEntrySelector_TypeFilters() {
		return (EReference) tmdAssignDialogTypePredefinedEntrySelectorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getTmdReferencedAssignDialogTypeEntrySelector <em>Tmd Referenced Assign Dialog Type Entry Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#getTmdReferencedAssignDialogTypeEntrySelector()
	 * @see #getTmdAssignDialogTypePredefinedEntrySelector()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypePredefinedEntrySelector_TmdReferencedAssignDialogTypeEntrySelector() {
		return (EReference) tmdAssignDialogTypePredefinedEntrySelectorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#isDerivedPropertyAllowed <em>Derived Property Allowed</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedEntrySelector#isDerivedPropertyAllowed()
	 * @see #getTmdAssignDialogTypePredefinedEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypePredefinedEntrySelector_DerivedPropertyAllowed() {
		return (EAttribute) tmdAssignDialogTypePredefinedEntrySelectorEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot <em>Tmd Root</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot
	 * @generated
	 */
	@Override
	public EClass getTmdRoot() {
		return tmdRootEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#isDirty <em>Dirty</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#isDirty()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EAttribute getTmdRoot_Dirty() {
		return (EAttribute) tmdRootEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getTaskCardList <em>Task Card List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getTaskCardList()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_TaskCardList() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getTabList <em>Tab List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getTabList()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_TabList() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getElementTypeList <em>Element Type List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getElementTypeList()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_ElementTypeList() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getPropertyList <em>Property List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getPropertyList()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_PropertyList() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getReferenceList <em>Reference List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getReferenceList()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_ReferenceList() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getAssignDialogDefs <em>Assign Dialog Defs</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getAssignDialogDefs()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_AssignDialogDefs() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getReportList <em>Report List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot#getReportList()
	 * @see #getTmdRoot()
	 * @generated
	 */
	@Override
	public EReference getTmdRoot_ReportList() {
		return (EReference) tmdRootEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList <em>Tmd Task Card List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList
	 * @generated
	 */
	@Override
	public EClass getTmdTaskCardList() {
		return tmdTaskCardListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList#getTaskCards <em>Task Cards</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList#getTaskCards()
	 * @see #getTmdTaskCardList()
	 * @generated
	 */
	@Override
	public EReference getTmdTaskCardList_TaskCards() {
		return (EReference) tmdTaskCardListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard <em>Tmd Task Card</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard
	 * @generated
	 */
	@Override
	public EClass getTmdTaskCard() {
		return tmdTaskCardEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard#getCategory <em>Category</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard#getCategory()
	 * @see #getTmdTaskCard()
	 * @generated
	 */
	@Override
	public EAttribute getTmdTaskCard_Category() {
		return (EAttribute) tmdTaskCardEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard#getSearchCriteria <em>Search Criteria</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard#getSearchCriteria()
	 * @see #getTmdTaskCard()
	 * @generated
	 */
	@Override
	public EReference getTmdTaskCard_SearchCriteria() {
		return (EReference) tmdTaskCardEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty <em>Tmd Property</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty
	 * @generated
	 */
	@Override
	public EClass getTmdProperty() {
		return tmdPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty#getElementType <em>Element Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty#getElementType()
	 * @see #getTmdProperty()
	 * @generated
	 */
	@Override
	public EAttribute getTmdProperty_ElementType() {
		return (EAttribute) tmdPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty#getAllowedValues <em>Allowed Values</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty#getAllowedValues()
	 * @see #getTmdProperty()
	 * @generated
	 */
	@Override
	public EAttribute getTmdProperty_AllowedValues() {
		return (EAttribute) tmdPropertyEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature <em>Tmd Feature</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature
	 * @generated
	 */
	@Override
	public EClass getTmdFeature() {
		return tmdFeatureEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getName()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_Name() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#isMandatory <em>Mandatory</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#isMandatory()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_Mandatory() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getEditorWidget <em>Editor Widget</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getEditorWidget()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_EditorWidget() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getTableWidget <em>Table Widget</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getTableWidget()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_TableWidget() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getMode <em>Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getMode()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_Mode() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getTextType <em>Text Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getTextType()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_TextType() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getEditorWidth <em>Editor Width</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getEditorWidth()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_EditorWidth() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getColumnWidth <em>Column Width</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getColumnWidth()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_ColumnWidth() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#isResizeable <em>Resizeable</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#isResizeable()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_Resizeable() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getAlignment <em>Alignment</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getAlignment()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_Alignment() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getWritingDirection <em>Writing Direction</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getWritingDirection()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_WritingDirection() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getLabelReference <em>Label Reference</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdFeature#getLabelReference()
	 * @see #getTmdFeature()
	 * @generated
	 */
	@Override
	public EAttribute getTmdFeature_LabelReference() {
		return (EAttribute) tmdFeatureEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList <em>Tmd Tab List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList
	 * @generated
	 */
	@Override
	public EClass getTmdTabList() {
		return tmdTabListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList#getTabs <em>Tabs</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTabList#getTabs()
	 * @see #getTmdTabList()
	 * @generated
	 */
	@Override
	public EReference getTmdTabList_Tabs() {
		return (EReference) tmdTabListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab <em>Tmd Tab</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab
	 * @generated
	 */
	@Override
	public EClass getTmdTab() {
		return tmdTabEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab#getGroups <em>Groups</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab#getGroups()
	 * @see #getTmdTab()
	 * @generated
	 */
	@Override
	public EReference getTmdTab_Groups() {
		return (EReference) tmdTabEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTab#getName()
	 * @see #getTmdTab()
	 * @generated
	 */
	@Override
	public EAttribute getTmdTab_Name() {
		return (EAttribute) tmdTabEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup <em>Tmd Group</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup
	 * @generated
	 */
	@Override
	public EClass getTmdGroup() {
		return tmdGroupEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#getFeatures <em>Features</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#getFeatures()
	 * @see #getTmdGroup()
	 * @generated
	 */
	@Override
	public EReference getTmdGroup_Features() {
		return (EReference) tmdGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#getName()
	 * @see #getTmdGroup()
	 * @generated
	 */
	@Override
	public EAttribute getTmdGroup_Name() {
		return (EAttribute) tmdGroupEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#isNameVisible <em>Name Visible</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#isNameVisible()
	 * @see #getTmdGroup()
	 * @generated
	 */
	@Override
	public EAttribute getTmdGroup_NameVisible() {
		return (EAttribute) tmdGroupEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#isFrameVisible <em>Frame Visible</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#isFrameVisible()
	 * @see #getTmdGroup()
	 * @generated
	 */
	@Override
	public EAttribute getTmdGroup_FrameVisible() {
		return (EAttribute) tmdGroupEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup#getSortPriority()
	 * @see #getTmdGroup()
	 * @generated
	 */
	@Override
	public EAttribute getTmdGroup_SortPriority() {
		return (EAttribute) tmdGroupEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList <em>Tmd Element Type List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList
	 * @generated
	 */
	@Override
	public EClass getTmdElementTypeList() {
		return tmdElementTypeListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList#getElementTypes <em>Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList#getElementTypes()
	 * @see #getTmdElementTypeList()
	 * @generated
	 */
	@Override
	public EReference getTmdElementTypeList_ElementTypes() {
		return (EReference) tmdElementTypeListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList#getLifecycleBehaviorVersion <em>Lifecycle Behavior Version</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypeList#getLifecycleBehaviorVersion()
	 * @see #getTmdElementTypeList()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementTypeList_LifecycleBehaviorVersion() {
		return (EAttribute) tmdElementTypeListEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType <em>Tmd Element Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType
	 * @generated
	 */
	@Override
	public EClass getTmdElementType() {
		return tmdElementTypeEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getName()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_Name() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getSortPriority()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_SortPriority() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#isHiddenInTree <em>Hidden In Tree</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#isHiddenInTree()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_HiddenInTree() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelStrategy <em>Label Strategy</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelStrategy()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_LabelStrategy() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelReference <em>Label Reference</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelReference()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_LabelReference() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelPropertyExpression <em>Label Property Expression</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelPropertyExpression()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_LabelPropertyExpression() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelMiddlePropertyExpression <em>Label Middle Property Expression</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLabelMiddlePropertyExpression()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_LabelMiddlePropertyExpression() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getAutomatic <em>Automatic</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getAutomatic()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_Automatic() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getDisplayInSpecialTab <em>Display In Special Tab</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getDisplayInSpecialTab()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_DisplayInSpecialTab() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getTableColumns <em>Table Columns</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getTableColumns()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_TableColumns() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getChildGroupList <em>Child Group List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getChildGroupList()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_ChildGroupList() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getCategoryFilter <em>Category Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getCategoryFilter()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_CategoryFilter() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getInstanceFilterList <em>Instance Filter List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getInstanceFilterList()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_InstanceFilterList() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getPreferredTemplatesTypesList <em>Preferred Templates Types List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getPreferredTemplatesTypesList()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_PreferredTemplatesTypesList() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getPreferredTemplatesList <em>Preferred Templates List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getPreferredTemplatesList()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_PreferredTemplatesList() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(14);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getAdditionalInformation <em>Additional Information</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getAdditionalInformation()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_AdditionalInformation() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(15);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getSortProperty <em>Sort Property</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getSortProperty()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_SortProperty() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(16);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getConversionTargetTypes <em>Conversion Target Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getConversionTargetTypes()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_ConversionTargetTypes() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(17);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getDefaultSortDirection <em>Default Sort Direction</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getDefaultSortDirection()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_DefaultSortDirection() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(18);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLifeCycleBehavior <em>Life Cycle Behavior</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getLifeCycleBehavior()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_LifeCycleBehavior() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(19);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getCopyCustomerTextFromTemplate <em>Copy Customer Text From Template</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getCopyCustomerTextFromTemplate()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementType_CopyCustomerTextFromTemplate() {
		return (EAttribute) tmdElementTypeEClass.getEStructuralFeatures().get(20);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getPreconfiguredTemplate <em>Preconfigured Template</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType#getPreconfiguredTemplate()
	 * @see #getTmdElementType()
	 * @generated
	 */
	@Override
	public EReference getTmdElementType_PreconfiguredTemplate() {
		return (EReference) tmdElementTypeEClass.getEStructuralFeatures().get(21);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList <em>Tmd Child Group List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList
	 * @generated
	 */
	@Override
	public EClass getTmdChildGroupList() {
		return tmdChildGroupListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList#getChildGroups <em>Child Groups</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroupList#getChildGroups()
	 * @see #getTmdChildGroupList()
	 * @generated
	 */
	@Override
	public EReference getTmdChildGroupList_ChildGroups() {
		return (EReference) tmdChildGroupListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup <em>Tmd Child Group</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup
	 * @generated
	 */
	@Override
	public EClass getTmdChildGroup() {
		return tmdChildGroupEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup#getDisplayMode <em>Display Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup#getDisplayMode()
	 * @see #getTmdChildGroup()
	 * @generated
	 */
	@Override
	public EAttribute getTmdChildGroup_DisplayMode() {
		return (EAttribute) tmdChildGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdChildGroup#getSortPriority()
	 * @see #getTmdChildGroup()
	 * @generated
	 */
	@Override
	public EAttribute getTmdChildGroup_SortPriority() {
		return (EAttribute) tmdChildGroupEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter <em>Tmd Category Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter
	 * @generated
	 */
	@Override
	public EClass getTmdCategoryFilter() {
		return tmdCategoryFilterEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter#getCategories <em>Categories</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCategoryFilter#getCategories()
	 * @see #getTmdCategoryFilter()
	 * @generated
	 */
	@Override
	public EAttribute getTmdCategoryFilter_Categories() {
		return (EAttribute) tmdCategoryFilterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList <em>Tmd Instance Filter List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList
	 * @generated
	 */
	@Override
	public EClass getTmdInstanceFilterList() {
		return tmdInstanceFilterListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList#getInstanceFilters <em>Instance Filters</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilterList#getInstanceFilters()
	 * @see #getTmdInstanceFilterList()
	 * @generated
	 */
	@Override
	public EReference getTmdInstanceFilterList_InstanceFilters() {
		return (EReference) tmdInstanceFilterListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter <em>Tmd Instance Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter
	 * @generated
	 */
	@Override
	public EClass getTmdInstanceFilter() {
		return tmdInstanceFilterEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter#getProperty <em>Property</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter#getProperty()
	 * @see #getTmdInstanceFilter()
	 * @generated
	 */
	@Override
	public EReference getTmdInstanceFilter_Property() {
		return (EReference) tmdInstanceFilterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter#getPropertyValue <em>Property Value</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter#getPropertyValue()
	 * @see #getTmdInstanceFilter()
	 * @generated
	 */
	@Override
	public EAttribute getTmdInstanceFilter_PropertyValue() {
		return (EAttribute) tmdInstanceFilterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList <em>Tmd Element Types From CMD List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList
	 * @generated
	 */
	@Override
	public EClass getTmdElementTypesFromCMDList() {
		return tmdElementTypesFromCMDListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList#getElementTypes <em>Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementTypesFromCMDList#getElementTypes()
	 * @see #getTmdElementTypesFromCMDList()
	 * @generated
	 */
	@Override
	public EAttribute getTmdElementTypesFromCMDList_ElementTypes() {
		return (EAttribute) tmdElementTypesFromCMDListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList <em>Tmd Template List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList
	 * @generated
	 */
	@Override
	public EClass getTmdTemplateList() {
		return tmdTemplateListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList#getTemplateIds <em>Template Ids</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList#getTemplateIds()
	 * @see #getTmdTemplateList()
	 * @generated
	 */
	@Override
	public EAttribute getTmdTemplateList_TemplateIds() {
		return (EAttribute) tmdTemplateListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList <em>Tmd Property List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList
	 * @generated
	 */
	@Override
	public EClass getTmdPropertyList() {
		return tmdPropertyListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList#getProperties <em>Properties</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList#getProperties()
	 * @see #getTmdPropertyList()
	 * @generated
	 */
	@Override
	public EReference getTmdPropertyList_Properties() {
		return (EReference) tmdPropertyListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList <em>Tmd Reference List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList
	 * @generated
	 */
	@Override
	public EClass getTmdReferenceList() {
		return tmdReferenceListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList#getReferences <em>References</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList#getReferences()
	 * @see #getTmdReferenceList()
	 * @generated
	 */
	@Override
	public EReference getTmdReferenceList_References() {
		return (EReference) tmdReferenceListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference <em>Tmd Reference</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference
	 * @generated
	 */
	@Override
	public EClass getTmdReference() {
		return tmdReferenceEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference#getElementType <em>Element Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference#getElementType()
	 * @see #getTmdReference()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReference_ElementType() {
		return (EAttribute) tmdReferenceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference#isAutomatic <em>Automatic</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference#isAutomatic()
	 * @see #getTmdReference()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReference_Automatic() {
		return (EAttribute) tmdReferenceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs <em>Tmd Assign Dialog Defs</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogDefs() {
		return tmdAssignDialogDefsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTitleList <em>Title List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTitleList()
	 * @see #getTmdAssignDialogDefs()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogDefs_TitleList() {
		return (EReference) tmdAssignDialogDefsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getMainSelectorList <em>Main Selector List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getMainSelectorList()
	 * @see #getTmdAssignDialogDefs()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogDefs_MainSelectorList() {
		return (EReference) tmdAssignDialogDefsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTmdCreateAndAssignDialogTypeMainSelectorList <em>Tmd Create And Assign Dialog Type Main Selector List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTmdCreateAndAssignDialogTypeMainSelectorList()
	 * @see #getTmdAssignDialogDefs()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogDefs_TmdCreateAndAssignDialogTypeMainSelectorList() {
		return (EReference) tmdAssignDialogDefsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTmdAssignDialogTypePredefinedSelectorList <em>Tmd Assign Dialog Type Predefined Selector List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs#getTmdAssignDialogTypePredefinedSelectorList()
	 * @see #getTmdAssignDialogDefs()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogDefs_TmdAssignDialogTypePredefinedSelectorList() {
		return (EReference) tmdAssignDialogDefsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList <em>Tmd Assign Dialog Title List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTitleList() {
		return tmdAssignDialogTitleListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList#getTitles <em>Titles</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList#getTitles()
	 * @see #getTmdAssignDialogTitleList()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTitleList_Titles() {
		return (EReference) tmdAssignDialogTitleListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle <em>Tmd Assign Dialog Title</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTitle() {
		return tmdAssignDialogTitleEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle#getTitle <em>Title</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle#getTitle()
	 * @see #getTmdAssignDialogTitle()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTitle_Title() {
		return (EAttribute) tmdAssignDialogTitleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList <em>Tmd Assign Dialog Type Main Selector List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeMainSelectorList() {
		return tmdAssignDialogTypeMainSelectorListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList#getMainSelectors <em>Main Selectors</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelectorList#getMainSelectors()
	 * @see #getTmdAssignDialogTypeMainSelectorList()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypeMainSelectorList_MainSelectors() {
		return (EReference) tmdAssignDialogTypeMainSelectorListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector <em>Tmd Assign Dialog Type Main Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeMainSelector() {
		return tmdAssignDialogTypeMainSelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector <em>Tmd Abstract Assign Dialog Type Main Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector
	 * @generated
	 */
	@Override
	public EClass getTmdAbstractAssignDialogTypeMainSelector() {
		return tmdAbstractAssignDialogTypeMainSelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getTitle <em>Title</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getTitle()
	 * @see #getTmdAbstractAssignDialogTypeMainSelector()
	 * @generated
	 */
	@Override
	public EReference getTmdAbstractAssignDialogTypeMainSelector_Title() {
		return (EReference) tmdAbstractAssignDialogTypeMainSelectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getName()
	 * @see #getTmdAbstractAssignDialogTypeMainSelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAbstractAssignDialogTypeMainSelector_Name() {
		return (EAttribute) tmdAbstractAssignDialogTypeMainSelectorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getDefaultCategory <em>Default Category</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getDefaultCategory()
	 * @see #getTmdAbstractAssignDialogTypeMainSelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAbstractAssignDialogTypeMainSelector_DefaultCategory() {
		return (EAttribute) tmdAbstractAssignDialogTypeMainSelectorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractAssignDialogTypeMainSelector#getSortPriority()
	 * @see #getTmdAbstractAssignDialogTypeMainSelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAbstractAssignDialogTypeMainSelector_SortPriority() {
		return (EAttribute) tmdAbstractAssignDialogTypeMainSelectorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList <em>Tmd Create And Assign Dialog Type Main Selector List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList
	 * @generated
	 */
	@Override
	public EClass getTmdCreateAndAssignDialogTypeMainSelectorList() {
		return tmdCreateAndAssignDialogTypeMainSelectorListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList#getTmdCreateAndAssignDialogTypeMainGroupSelector <em>Tmd Create And Assign Dialog Type Main Group Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainSelectorList#getTmdCreateAndAssignDialogTypeMainGroupSelector()
	 * @see #getTmdCreateAndAssignDialogTypeMainSelectorList()
	 * @generated
	 */
	@Override
	public EReference getTmdCreateAndAssignDialogTypeMainSelectorList_TmdCreateAndAssignDialogTypeMainGroupSelector() {
		return (EReference) tmdCreateAndAssignDialogTypeMainSelectorListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector <em>Tmd Create And Assign Dialog Type Main Group Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector
	 * @generated
	 */
	@Override
	public EClass getTmdCreateAndAssignDialogTypeMainGroupSelector() {
		return tmdCreateAndAssignDialogTypeMainGroupSelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector#getElementType <em>Element Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector#getElementType()
	 * @see #getTmdCreateAndAssignDialogTypeMainGroupSelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdCreateAndAssignDialogTypeMainGroupSelector_ElementType() {
		return (EAttribute) tmdCreateAndAssignDialogTypeMainGroupSelectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector#getTmdCreateAndAssignExclusionMapping <em>Tmd Create And Assign Exclusion Mapping</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdCreateAndAssignDialogTypeMainGroupSelector#getTmdCreateAndAssignExclusionMapping()
	 * @see #getTmdCreateAndAssignDialogTypeMainGroupSelector()
	 * @generated
	 */
	@Override
	public EReference getTmdCreateAndAssignDialogTypeMainGroupSelector_TmdCreateAndAssignExclusionMapping() {
		return (EReference) tmdCreateAndAssignDialogTypeMainGroupSelectorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList <em>Tmd Assign Dialog Type Predefined Selector List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypePredefinedSelectorList() {
		return tmdAssignDialogTypePredefinedSelectorListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList#getTmdAssignDialogTypePredefinedGroup <em>Tmd Assign Dialog Type Predefined Group</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedSelectorList#getTmdAssignDialogTypePredefinedGroup()
	 * @see #getTmdAssignDialogTypePredefinedSelectorList()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypePredefinedSelectorList_TmdAssignDialogTypePredefinedGroup() {
		return (EReference) tmdAssignDialogTypePredefinedSelectorListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup <em>Tmd Assign Dialog Type Predefined Group</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypePredefinedGroup() {
		return tmdAssignDialogTypePredefinedGroupEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup#getPredefinedSelectors <em>Predefined Selectors</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePredefinedGroup#getPredefinedSelectors()
	 * @see #getTmdAssignDialogTypePredefinedGroup()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypePredefinedGroup_PredefinedSelectors() {
		return (EReference) tmdAssignDialogTypePredefinedGroupEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList <em>Tmd Report List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList
	 * @generated
	 */
	@Override
	public EClass getTmdReportList() {
		return tmdReportListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList#getReports <em>Reports</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList#getReports()
	 * @see #getTmdReportList()
	 * @generated
	 */
	@Override
	public EReference getTmdReportList_Reports() {
		return (EReference) tmdReportListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport <em>Tmd Report</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport
	 * @generated
	 */
	@Override
	public EClass getTmdReport() {
		return tmdReportEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getReportType <em>Report Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getReportType()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReport_ReportType() {
		return (EAttribute) tmdReportEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getDefaultPageOrientation <em>Default Page Orientation</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getDefaultPageOrientation()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReport_DefaultPageOrientation() {
		return (EAttribute) tmdReportEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getDefaultPageSize <em>Default Page Size</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getDefaultPageSize()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReport_DefaultPageSize() {
		return (EAttribute) tmdReportEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getTextOrientation <em>Text Orientation</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getTextOrientation()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReport_TextOrientation() {
		return (EAttribute) tmdReportEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getIndentionStep <em>Indention Step</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getIndentionStep()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReport_IndentionStep() {
		return (EAttribute) tmdReportEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#isVisibleInUI <em>Visible In UI</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#isVisibleInUI()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReport_VisibleInUI() {
		return (EAttribute) tmdReportEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getSubReports <em>Sub Reports</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport#getSubReports()
	 * @see #getTmdReport()
	 * @generated
	 */
	@Override
	public EReference getTmdReport_SubReports() {
		return (EReference) tmdReportEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport <em>Tmd Abstract Report</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport
	 * @generated
	 */
	@Override
	public EClass getTmdAbstractReport() {
		return tmdAbstractReportEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getExcludeElementList <em>Exclude Element List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getExcludeElementList()
	 * @see #getTmdAbstractReport()
	 * @generated
	 */
	@Override
	public EReference getTmdAbstractReport_ExcludeElementList() {
		return (EReference) tmdAbstractReportEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getDisplayedLevels <em>Displayed Levels</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getDisplayedLevels()
	 * @see #getTmdAbstractReport()
	 * @generated
	 */
	@Override
	public EReference getTmdAbstractReport_DisplayedLevels() {
		return (EReference) tmdAbstractReportEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getDisplayedBottomLevels <em>Displayed Bottom Levels</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getDisplayedBottomLevels()
	 * @see #getTmdAbstractReport()
	 * @generated
	 */
	@Override
	public EReference getTmdAbstractReport_DisplayedBottomLevels() {
		return (EReference) tmdAbstractReportEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getSummaryTable <em>Summary Table</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getSummaryTable()
	 * @see #getTmdAbstractReport()
	 * @generated
	 */
	@Override
	public EReference getTmdAbstractReport_SummaryTable() {
		return (EReference) tmdAbstractReportEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getElementDetailsList <em>Element Details List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getElementDetailsList()
	 * @see #getTmdAbstractReport()
	 * @generated
	 */
	@Override
	public EReference getTmdAbstractReport_ElementDetailsList() {
		return (EReference) tmdAbstractReportEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getReportCategory <em>Report Category</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAbstractReport#getReportCategory()
	 * @see #getTmdAbstractReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAbstractReport_ReportCategory() {
		return (EAttribute) tmdAbstractReportEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable <em>Tmd Report Summary Table</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable
	 * @generated
	 */
	@Override
	public EClass getTmdReportSummaryTable() {
		return tmdReportSummaryTableEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable#getSummaryElementTypes <em>Summary Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportSummaryTable#getSummaryElementTypes()
	 * @see #getTmdReportSummaryTable()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportSummaryTable_SummaryElementTypes() {
		return (EAttribute) tmdReportSummaryTableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels <em>Tmd Report Displayed Levels</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels
	 * @generated
	 */
	@Override
	public EClass getTmdReportDisplayedLevels() {
		return tmdReportDisplayedLevelsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels#getElementTypes <em>Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportDisplayedLevels#getElementTypes()
	 * @see #getTmdReportDisplayedLevels()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportDisplayedLevels_ElementTypes() {
		return (EAttribute) tmdReportDisplayedLevelsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels <em>Tmd Report Bottom Displayed Levels</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels
	 * @generated
	 */
	@Override
	public EClass getTmdReportBottomDisplayedLevels() {
		return tmdReportBottomDisplayedLevelsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels#getElementTypes <em>Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportBottomDisplayedLevels#getElementTypes()
	 * @see #getTmdReportBottomDisplayedLevels()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportBottomDisplayedLevels_ElementTypes() {
		return (EAttribute) tmdReportBottomDisplayedLevelsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList <em>Tmd Report Element Details List</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList
	 * @generated
	 */
	@Override
	public EClass getTmdReportElementDetailsList() {
		return tmdReportElementDetailsListEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList#getElementDetails <em>Element Details</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetailsList#getElementDetails()
	 * @see #getTmdReportElementDetailsList()
	 * @generated
	 */
	@Override
	public EReference getTmdReportElementDetailsList_ElementDetails() {
		return (EReference) tmdReportElementDetailsListEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails <em>Tmd Report Element Details</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails
	 * @generated
	 */
	@Override
	public EClass getTmdReportElementDetails() {
		return tmdReportElementDetailsEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getName()
	 * @see #getTmdReportElementDetails()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportElementDetails_Name() {
		return (EAttribute) tmdReportElementDetailsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getWidth <em>Width</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getWidth()
	 * @see #getTmdReportElementDetails()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportElementDetails_Width() {
		return (EAttribute) tmdReportElementDetailsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getPropertyExpression <em>Property Expression</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getPropertyExpression()
	 * @see #getTmdReportElementDetails()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportElementDetails_PropertyExpression() {
		return (EAttribute) tmdReportElementDetailsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportElementDetails#getSortPriority()
	 * @see #getTmdReportElementDetails()
	 * @generated
	 */
	@Override
	public EAttribute getTmdReportElementDetails_SortPriority() {
		return (EAttribute) tmdReportElementDetailsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport <em>Tmd Sub Report</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport
	 * @generated
	 */
	@Override
	public EClass getTmdSubReport() {
		return tmdSubReportEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport#getCountedElementTypes <em>Counted Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdSubReport#getCountedElementTypes()
	 * @see #getTmdSubReport()
	 * @generated
	 */
	@Override
	public EAttribute getTmdSubReport_CountedElementTypes() {
		return (EAttribute) tmdSubReportEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty <em>Tmd Virtual Property</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty
	 * @generated
	 */
	@Override
	public EClass getTmdVirtualProperty() {
		return tmdVirtualPropertyEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty#getExpression <em>Expression</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty#getExpression()
	 * @see #getTmdVirtualProperty()
	 * @generated
	 */
	@Override
	public EAttribute getTmdVirtualProperty_Expression() {
		return (EAttribute) tmdVirtualPropertyEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceExcludeFilter <em>Tmd Instance Exclude Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceExcludeFilter
	 * @generated
	 */
	@Override
	public EClass getTmdInstanceExcludeFilter() {
		return tmdInstanceExcludeFilterEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceIncludeFilter <em>Tmd Instance Include Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceIncludeFilter
	 * @generated
	 */
	@Override
	public EClass getTmdInstanceIncludeFilter() {
		return tmdInstanceIncludeFilterEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector <em>Tmd Assign Dialog Type Main Group Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeMainGroupSelector() {
		return tmdAssignDialogTypeMainGroupSelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector#getEntries <em>Entries</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector#getEntries()
	 * @see #getTmdAssignDialogTypeMainGroupSelector()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypeMainGroupSelector_Entries() {
		return (EReference) tmdAssignDialogTypeMainGroupSelectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector <em>Tmd Assign Dialog Type Group Entry Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeGroupEntrySelector() {
		return tmdAssignDialogTypeGroupEntrySelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getName <em>Name</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getName()
	 * @see #getTmdAssignDialogTypeGroupEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypeGroupEntrySelector_Name() {
		return (EAttribute) tmdAssignDialogTypeGroupEntrySelectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getTypeFilters <em>Type Filters</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getTypeFilters()
	 * @see #getTmdAssignDialogTypeGroupEntrySelector()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypeGroupEntrySelector_TypeFilters() {
		return (EReference) tmdAssignDialogTypeGroupEntrySelectorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getSortPriority <em>Sort Priority</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#getSortPriority()
	 * @see #getTmdAssignDialogTypeGroupEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypeGroupEntrySelector_SortPriority() {
		return (EAttribute) tmdAssignDialogTypeGroupEntrySelectorEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#isDerivedPropertyAllowed <em>Derived Property Allowed</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector#isDerivedPropertyAllowed()
	 * @see #getTmdAssignDialogTypeGroupEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypeGroupEntrySelector_DerivedPropertyAllowed() {
		return (EAttribute) tmdAssignDialogTypeGroupEntrySelectorEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter <em>Tmd Assign Dialog Type Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeFilter() {
		return tmdAssignDialogTypeFilterEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter#getElementType <em>Element Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter#getElementType()
	 * @see #getTmdAssignDialogTypeFilter()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypeFilter_ElementType() {
		return (EAttribute) tmdAssignDialogTypeFilterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter#getChildElementTypes <em>Child Element Types</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter#getChildElementTypes()
	 * @see #getTmdAssignDialogTypeFilter()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypeFilter_ChildElementTypes() {
		return (EAttribute) tmdAssignDialogTypeFilterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeEntrySelector <em>Tmd Assign Dialog Type Entry Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeEntrySelector
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeEntrySelector() {
		return tmdAssignDialogTypeEntrySelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate <em>Tmd Template</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate
	 * @generated
	 */
	@Override
	public EClass getTmdTemplate() {
		return tmdTemplateEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate#getTemplateId <em>Template Id</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate#getTemplateId()
	 * @see #getTmdTemplate()
	 * @generated
	 */
	@Override
	public EAttribute getTmdTemplate_TemplateId() {
		return (EAttribute) tmdTemplateEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter <em>Tmd Assign Dialog Type Property Filter</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypePropertyFilter() {
		return tmdAssignDialogTypePropertyFilterEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter#getProperty <em>Property</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter#getProperty()
	 * @see #getTmdAssignDialogTypePropertyFilter()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypePropertyFilter_Property() {
		return (EReference) tmdAssignDialogTypePropertyFilterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter#getPropertyValue <em>Property Value</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter#getPropertyValue()
	 * @see #getTmdAssignDialogTypePropertyFilter()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypePropertyFilter_PropertyValue() {
		return (EAttribute) tmdAssignDialogTypePropertyFilterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector <em>Tmd Assign Dialog Type Main Entry Selector</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector
	 * @generated
	 */
	@Override
	public EClass getTmdAssignDialogTypeMainEntrySelector() {
		return tmdAssignDialogTypeMainEntrySelectorEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector#getTypeFilters <em>Type Filters</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector#getTypeFilters()
	 * @see #getTmdAssignDialogTypeMainEntrySelector()
	 * @generated
	 */
	@Override
	public EReference getTmdAssignDialogTypeMainEntrySelector_TypeFilters() {
		return (EReference) tmdAssignDialogTypeMainEntrySelectorEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector#isDerivedPropertyAllowed <em>Derived Property Allowed</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector#isDerivedPropertyAllowed()
	 * @see #getTmdAssignDialogTypeMainEntrySelector()
	 * @generated
	 */
	@Override
	public EAttribute getTmdAssignDialogTypeMainEntrySelector_DerivedPropertyAllowed() {
		return (EAttribute) tmdAssignDialogTypeMainEntrySelectorEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation <em>Page Orientation</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.PageOrientation
	 * @generated
	 */
	@Override
	public EEnum getPageOrientation() {
		return pageOrientationEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize <em>Page Size</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.PageSize
	 * @generated
	 */
	@Override
	public EEnum getPageSize() {
		return pageSizeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation <em>Text Orientation</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.TextOrientation
	 * @generated
	 */
	@Override
	public EEnum getTextOrientation() {
		return textOrientationEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType <em>Report Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType
	 * @generated
	 */
	@Override
	public EEnum getReportType() {
		return reportTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.Alignment <em>Alignment</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.Alignment
	 * @generated
	 */
	@Override
	public EEnum getAlignment() {
		return alignmentEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.LabelStrategy <em>Label Strategy</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.LabelStrategy
	 * @generated
	 */
	@Override
	public EEnum getLabelStrategy() {
		return labelStrategyEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.Category <em>Category</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.Category
	 * @generated
	 */
	@Override
	public EEnum getCategory() {
		return categoryEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType <em>Editor Type</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.EditorType
	 * @generated
	 */
	@Override
	public EEnum getEditorType() {
		return editorTypeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode <em>Editor Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.EditorMode
	 * @generated
	 */
	@Override
	public EEnum getEditorMode() {
		return editorModeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode <em>Child Group Display Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.ChildGroupDisplayMode
	 * @generated
	 */
	@Override
	public EEnum getChildGroupDisplayMode() {
		return childGroupDisplayModeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeDisplayMode <em>Element Type Display Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeDisplayMode
	 * @generated
	 */
	@Override
	public EEnum getElementTypeDisplayMode() {
		return elementTypeDisplayModeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.WritingDirection <em>Writing Direction</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.WritingDirection
	 * @generated
	 */
	@Override
	public EEnum getWritingDirection() {
		return writingDirectionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode <em>Element Type Automatic Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.ElementTypeAutomaticMode
	 * @generated
	 */
	@Override
	public EEnum getElementTypeAutomaticMode() {
		return elementTypeAutomaticModeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.SortDirection <em>Sort Direction</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.SortDirection
	 * @generated
	 */
	@Override
	public EEnum getSortDirection() {
		return sortDirectionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.Permission <em>Permission</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.Permission
	 * @generated
	 */
	@Override
	public EEnum getPermission() {
		return permissionEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '{@link com.siemens.fsp.f20.fu20.models.toolmetadata.CopyCustomerTextMode <em>Copy Customer Text Mode</em>}'.
	 * @see com.siemens.fsp.f20.fu20.models.toolmetadata.CopyCustomerTextMode
	 * @generated
	 */
	@Override
	public EEnum getCopyCustomerTextMode() {
		return copyCustomerTextModeEEnum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public ToolmetadataFactory getToolmetadataFactory() {
		return (ToolmetadataFactory) getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated)
			return;
		isCreated = true;

		// Create classes and their features
		tmdCreateAndAssignMappingEClass = createEClass(TMD_CREATE_AND_ASSIGN_MAPPING);
		createEAttribute(tmdCreateAndAssignMappingEClass, TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE);
		createEAttribute(tmdCreateAndAssignMappingEClass, TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES);

		tmdElementEClass = createEClass(TMD_ELEMENT);
		createEAttribute(tmdElementEClass, TMD_ELEMENT__ID);

		tmdAssignDialogTypePredefinedEntrySelectorEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR);
		createEAttribute(tmdAssignDialogTypePredefinedEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME);
		createEAttribute(tmdAssignDialogTypePredefinedEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY);
		createEReference(tmdAssignDialogTypePredefinedEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS);
		createEReference(tmdAssignDialogTypePredefinedEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR);
		createEAttribute(tmdAssignDialogTypePredefinedEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED);

		tmdAssignDialogTypeFilterEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_FILTER);
		createEAttribute(tmdAssignDialogTypeFilterEClass, TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE);
		createEAttribute(tmdAssignDialogTypeFilterEClass, TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES);

		tmdAssignDialogTypeEntrySelectorEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR);

		tmdTemplateEClass = createEClass(TMD_TEMPLATE);
		createEAttribute(tmdTemplateEClass, TMD_TEMPLATE__TEMPLATE_ID);

		tmdRootEClass = createEClass(TMD_ROOT);
		createEAttribute(tmdRootEClass, TMD_ROOT__DIRTY);
		createEReference(tmdRootEClass, TMD_ROOT__TASK_CARD_LIST);
		createEReference(tmdRootEClass, TMD_ROOT__TAB_LIST);
		createEReference(tmdRootEClass, TMD_ROOT__ELEMENT_TYPE_LIST);
		createEReference(tmdRootEClass, TMD_ROOT__PROPERTY_LIST);
		createEReference(tmdRootEClass, TMD_ROOT__REFERENCE_LIST);
		createEReference(tmdRootEClass, TMD_ROOT__ASSIGN_DIALOG_DEFS);
		createEReference(tmdRootEClass, TMD_ROOT__REPORT_LIST);

		tmdTaskCardListEClass = createEClass(TMD_TASK_CARD_LIST);
		createEReference(tmdTaskCardListEClass, TMD_TASK_CARD_LIST__TASK_CARDS);

		tmdTaskCardEClass = createEClass(TMD_TASK_CARD);
		createEAttribute(tmdTaskCardEClass, TMD_TASK_CARD__CATEGORY);
		createEReference(tmdTaskCardEClass, TMD_TASK_CARD__SEARCH_CRITERIA);

		tmdPropertyEClass = createEClass(TMD_PROPERTY);
		createEAttribute(tmdPropertyEClass, TMD_PROPERTY__ELEMENT_TYPE);
		createEAttribute(tmdPropertyEClass, TMD_PROPERTY__ALLOWED_VALUES);

		tmdFeatureEClass = createEClass(TMD_FEATURE);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__NAME);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__MANDATORY);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__EDITOR_WIDGET);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__TABLE_WIDGET);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__MODE);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__TEXT_TYPE);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__EDITOR_WIDTH);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__COLUMN_WIDTH);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__RESIZEABLE);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__ALIGNMENT);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__WRITING_DIRECTION);
		createEAttribute(tmdFeatureEClass, TMD_FEATURE__LABEL_REFERENCE);

		tmdTabListEClass = createEClass(TMD_TAB_LIST);
		createEReference(tmdTabListEClass, TMD_TAB_LIST__TABS);

		tmdTabEClass = createEClass(TMD_TAB);
		createEReference(tmdTabEClass, TMD_TAB__GROUPS);
		createEAttribute(tmdTabEClass, TMD_TAB__NAME);

		tmdGroupEClass = createEClass(TMD_GROUP);
		createEReference(tmdGroupEClass, TMD_GROUP__FEATURES);
		createEAttribute(tmdGroupEClass, TMD_GROUP__NAME);
		createEAttribute(tmdGroupEClass, TMD_GROUP__NAME_VISIBLE);
		createEAttribute(tmdGroupEClass, TMD_GROUP__FRAME_VISIBLE);
		createEAttribute(tmdGroupEClass, TMD_GROUP__SORT_PRIORITY);

		tmdElementTypeListEClass = createEClass(TMD_ELEMENT_TYPE_LIST);
		createEReference(tmdElementTypeListEClass, TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES);
		createEAttribute(tmdElementTypeListEClass, TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION);

		tmdElementTypeEClass = createEClass(TMD_ELEMENT_TYPE);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__NAME);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__SORT_PRIORITY);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__HIDDEN_IN_TREE);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__LABEL_STRATEGY);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__LABEL_REFERENCE);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__AUTOMATIC);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__TABLE_COLUMNS);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__CHILD_GROUP_LIST);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__CATEGORY_FILTER);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__SORT_PROPERTY);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR);
		createEAttribute(tmdElementTypeEClass, TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE);
		createEReference(tmdElementTypeEClass, TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE);

		tmdChildGroupListEClass = createEClass(TMD_CHILD_GROUP_LIST);
		createEReference(tmdChildGroupListEClass, TMD_CHILD_GROUP_LIST__CHILD_GROUPS);

		tmdChildGroupEClass = createEClass(TMD_CHILD_GROUP);
		createEAttribute(tmdChildGroupEClass, TMD_CHILD_GROUP__DISPLAY_MODE);
		createEAttribute(tmdChildGroupEClass, TMD_CHILD_GROUP__SORT_PRIORITY);

		tmdCategoryFilterEClass = createEClass(TMD_CATEGORY_FILTER);
		createEAttribute(tmdCategoryFilterEClass, TMD_CATEGORY_FILTER__CATEGORIES);

		tmdInstanceFilterListEClass = createEClass(TMD_INSTANCE_FILTER_LIST);
		createEReference(tmdInstanceFilterListEClass, TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS);

		tmdInstanceFilterEClass = createEClass(TMD_INSTANCE_FILTER);
		createEReference(tmdInstanceFilterEClass, TMD_INSTANCE_FILTER__PROPERTY);
		createEAttribute(tmdInstanceFilterEClass, TMD_INSTANCE_FILTER__PROPERTY_VALUE);

		tmdElementTypesFromCMDListEClass = createEClass(TMD_ELEMENT_TYPES_FROM_CMD_LIST);
		createEAttribute(tmdElementTypesFromCMDListEClass, TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES);

		tmdTemplateListEClass = createEClass(TMD_TEMPLATE_LIST);
		createEAttribute(tmdTemplateListEClass, TMD_TEMPLATE_LIST__TEMPLATE_IDS);

		tmdPropertyListEClass = createEClass(TMD_PROPERTY_LIST);
		createEReference(tmdPropertyListEClass, TMD_PROPERTY_LIST__PROPERTIES);

		tmdReferenceListEClass = createEClass(TMD_REFERENCE_LIST);
		createEReference(tmdReferenceListEClass, TMD_REFERENCE_LIST__REFERENCES);

		tmdReferenceEClass = createEClass(TMD_REFERENCE);
		createEAttribute(tmdReferenceEClass, TMD_REFERENCE__ELEMENT_TYPE);
		createEAttribute(tmdReferenceEClass, TMD_REFERENCE__AUTOMATIC);

		tmdAssignDialogDefsEClass = createEClass(TMD_ASSIGN_DIALOG_DEFS);
		createEReference(tmdAssignDialogDefsEClass, TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST);
		createEReference(tmdAssignDialogDefsEClass, TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST);
		createEReference(tmdAssignDialogDefsEClass, TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST);
		createEReference(tmdAssignDialogDefsEClass, TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST);

		tmdAssignDialogTitleListEClass = createEClass(TMD_ASSIGN_DIALOG_TITLE_LIST);
		createEReference(tmdAssignDialogTitleListEClass, TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES);

		tmdAssignDialogTitleEClass = createEClass(TMD_ASSIGN_DIALOG_TITLE);
		createEAttribute(tmdAssignDialogTitleEClass, TMD_ASSIGN_DIALOG_TITLE__TITLE);

		tmdAssignDialogTypeMainSelectorListEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST);
		createEReference(tmdAssignDialogTypeMainSelectorListEClass, TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS);

		tmdAssignDialogTypeMainSelectorEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR);

		tmdAbstractAssignDialogTypeMainSelectorEClass = createEClass(TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR);
		createEReference(tmdAbstractAssignDialogTypeMainSelectorEClass, TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE);
		createEAttribute(tmdAbstractAssignDialogTypeMainSelectorEClass, TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME);
		createEAttribute(tmdAbstractAssignDialogTypeMainSelectorEClass, TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY);
		createEAttribute(tmdAbstractAssignDialogTypeMainSelectorEClass, TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY);

		tmdCreateAndAssignDialogTypeMainSelectorListEClass = createEClass(TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST);
		createEReference(tmdCreateAndAssignDialogTypeMainSelectorListEClass, TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR);

		tmdCreateAndAssignDialogTypeMainGroupSelectorEClass = createEClass(TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR);
		createEAttribute(tmdCreateAndAssignDialogTypeMainGroupSelectorEClass, TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE);
		createEReference(tmdCreateAndAssignDialogTypeMainGroupSelectorEClass, TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING);

		tmdAssignDialogTypePredefinedSelectorListEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST);
		createEReference(tmdAssignDialogTypePredefinedSelectorListEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP);

		tmdAssignDialogTypePredefinedGroupEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP);
		createEReference(tmdAssignDialogTypePredefinedGroupEClass, TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS);

		tmdReportListEClass = createEClass(TMD_REPORT_LIST);
		createEReference(tmdReportListEClass, TMD_REPORT_LIST__REPORTS);

		tmdReportEClass = createEClass(TMD_REPORT);
		createEAttribute(tmdReportEClass, TMD_REPORT__REPORT_TYPE);
		createEAttribute(tmdReportEClass, TMD_REPORT__DEFAULT_PAGE_ORIENTATION);
		createEAttribute(tmdReportEClass, TMD_REPORT__DEFAULT_PAGE_SIZE);
		createEAttribute(tmdReportEClass, TMD_REPORT__TEXT_ORIENTATION);
		createEAttribute(tmdReportEClass, TMD_REPORT__INDENTION_STEP);
		createEAttribute(tmdReportEClass, TMD_REPORT__VISIBLE_IN_UI);
		createEReference(tmdReportEClass, TMD_REPORT__SUB_REPORTS);

		tmdAbstractReportEClass = createEClass(TMD_ABSTRACT_REPORT);
		createEReference(tmdAbstractReportEClass, TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST);
		createEReference(tmdAbstractReportEClass, TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS);
		createEReference(tmdAbstractReportEClass, TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS);
		createEReference(tmdAbstractReportEClass, TMD_ABSTRACT_REPORT__SUMMARY_TABLE);
		createEReference(tmdAbstractReportEClass, TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST);
		createEAttribute(tmdAbstractReportEClass, TMD_ABSTRACT_REPORT__REPORT_CATEGORY);

		tmdReportDisplayedLevelsEClass = createEClass(TMD_REPORT_DISPLAYED_LEVELS);
		createEAttribute(tmdReportDisplayedLevelsEClass, TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES);

		tmdReportBottomDisplayedLevelsEClass = createEClass(TMD_REPORT_BOTTOM_DISPLAYED_LEVELS);
		createEAttribute(tmdReportBottomDisplayedLevelsEClass, TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES);

		tmdReportSummaryTableEClass = createEClass(TMD_REPORT_SUMMARY_TABLE);
		createEAttribute(tmdReportSummaryTableEClass, TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES);

		tmdReportElementDetailsListEClass = createEClass(TMD_REPORT_ELEMENT_DETAILS_LIST);
		createEReference(tmdReportElementDetailsListEClass, TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS);

		tmdReportElementDetailsEClass = createEClass(TMD_REPORT_ELEMENT_DETAILS);
		createEAttribute(tmdReportElementDetailsEClass, TMD_REPORT_ELEMENT_DETAILS__NAME);
		createEAttribute(tmdReportElementDetailsEClass, TMD_REPORT_ELEMENT_DETAILS__WIDTH);
		createEAttribute(tmdReportElementDetailsEClass, TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION);
		createEAttribute(tmdReportElementDetailsEClass, TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY);

		tmdSubReportEClass = createEClass(TMD_SUB_REPORT);
		createEAttribute(tmdSubReportEClass, TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES);

		tmdVirtualPropertyEClass = createEClass(TMD_VIRTUAL_PROPERTY);
		createEAttribute(tmdVirtualPropertyEClass, TMD_VIRTUAL_PROPERTY__EXPRESSION);

		tmdInstanceExcludeFilterEClass = createEClass(TMD_INSTANCE_EXCLUDE_FILTER);

		tmdInstanceIncludeFilterEClass = createEClass(TMD_INSTANCE_INCLUDE_FILTER);

		tmdAssignDialogTypeMainGroupSelectorEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR);
		createEReference(tmdAssignDialogTypeMainGroupSelectorEClass, TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES);

		tmdAssignDialogTypeGroupEntrySelectorEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR);
		createEAttribute(tmdAssignDialogTypeGroupEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__NAME);
		createEReference(tmdAssignDialogTypeGroupEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__TYPE_FILTERS);
		createEAttribute(tmdAssignDialogTypeGroupEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__SORT_PRIORITY);
		createEAttribute(tmdAssignDialogTypeGroupEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED);

		tmdAssignDialogTypePropertyFilterEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER);
		createEReference(tmdAssignDialogTypePropertyFilterEClass, TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY);
		createEAttribute(tmdAssignDialogTypePropertyFilterEClass, TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE);

		tmdAssignDialogTypeMainEntrySelectorEClass = createEClass(TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR);
		createEReference(tmdAssignDialogTypeMainEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS);
		createEAttribute(tmdAssignDialogTypeMainEntrySelectorEClass, TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED);

		// Create enums
		pageOrientationEEnum = createEEnum(PAGE_ORIENTATION);
		pageSizeEEnum = createEEnum(PAGE_SIZE);
		textOrientationEEnum = createEEnum(TEXT_ORIENTATION);
		reportTypeEEnum = createEEnum(REPORT_TYPE);
		alignmentEEnum = createEEnum(ALIGNMENT);
		labelStrategyEEnum = createEEnum(LABEL_STRATEGY);
		categoryEEnum = createEEnum(CATEGORY);
		editorTypeEEnum = createEEnum(EDITOR_TYPE);
		editorModeEEnum = createEEnum(EDITOR_MODE);
		childGroupDisplayModeEEnum = createEEnum(CHILD_GROUP_DISPLAY_MODE);
		elementTypeDisplayModeEEnum = createEEnum(ELEMENT_TYPE_DISPLAY_MODE);
		writingDirectionEEnum = createEEnum(WRITING_DIRECTION);
		elementTypeAutomaticModeEEnum = createEEnum(ELEMENT_TYPE_AUTOMATIC_MODE);
		sortDirectionEEnum = createEEnum(SORT_DIRECTION);
		permissionEEnum = createEEnum(PERMISSION);
		copyCustomerTextModeEEnum = createEEnum(COPY_CUSTOMER_TEXT_MODE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized)
			return;
		isInitialized = true;

		// Initialize package
		setName("toolmetadata");
		setNsPrefix("com.siemens.fsp.f20.fu20.models.toolmetadata");
		setNsURI("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore");

		// Add supertypes to classes
		tmdCreateAndAssignMappingEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTypePredefinedEntrySelectorEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTypePredefinedEntrySelectorEClass.getESuperTypes().add(this.getTmdAssignDialogTypeEntrySelector());
		tmdAssignDialogTypeFilterEClass.getESuperTypes().add(this.getTmdElement());
		tmdTemplateEClass.getESuperTypes().add(this.getTmdElement());
		tmdRootEClass.getESuperTypes().add(this.getTmdElement());
		tmdTaskCardListEClass.getESuperTypes().add(this.getTmdElement());
		tmdTaskCardEClass.getESuperTypes().add(this.getTmdElement());
		tmdPropertyEClass.getESuperTypes().add(this.getTmdFeature());
		tmdFeatureEClass.getESuperTypes().add(this.getTmdElement());
		tmdTabListEClass.getESuperTypes().add(this.getTmdElement());
		tmdTabEClass.getESuperTypes().add(this.getTmdElement());
		tmdGroupEClass.getESuperTypes().add(this.getTmdElement());
		tmdElementTypeListEClass.getESuperTypes().add(this.getTmdElement());
		tmdElementTypeEClass.getESuperTypes().add(this.getTmdElement());
		tmdChildGroupListEClass.getESuperTypes().add(this.getTmdElement());
		tmdChildGroupEClass.getESuperTypes().add(this.getTmdFeature());
		tmdCategoryFilterEClass.getESuperTypes().add(this.getTmdElement());
		tmdInstanceFilterListEClass.getESuperTypes().add(this.getTmdElement());
		tmdInstanceFilterEClass.getESuperTypes().add(this.getTmdElement());
		tmdElementTypesFromCMDListEClass.getESuperTypes().add(this.getTmdElement());
		tmdTemplateListEClass.getESuperTypes().add(this.getTmdElement());
		tmdPropertyListEClass.getESuperTypes().add(this.getTmdElement());
		tmdReferenceListEClass.getESuperTypes().add(this.getTmdElement());
		tmdReferenceEClass.getESuperTypes().add(this.getTmdFeature());
		tmdAssignDialogDefsEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTitleListEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTitleEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTypeMainSelectorListEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTypeMainSelectorEClass.getESuperTypes().add(this.getTmdAbstractAssignDialogTypeMainSelector());
		tmdAbstractAssignDialogTypeMainSelectorEClass.getESuperTypes().add(this.getTmdElement());
		tmdCreateAndAssignDialogTypeMainSelectorListEClass.getESuperTypes().add(this.getTmdElement());
		tmdCreateAndAssignDialogTypeMainGroupSelectorEClass.getESuperTypes().add(this.getTmdAbstractAssignDialogTypeMainSelector());
		tmdAssignDialogTypePredefinedSelectorListEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTypePredefinedGroupEClass.getESuperTypes().add(this.getTmdAbstractAssignDialogTypeMainSelector());
		tmdReportListEClass.getESuperTypes().add(this.getTmdElement());
		tmdReportEClass.getESuperTypes().add(this.getTmdAbstractReport());
		tmdAbstractReportEClass.getESuperTypes().add(this.getTmdElement());
		tmdReportDisplayedLevelsEClass.getESuperTypes().add(this.getTmdElement());
		tmdReportBottomDisplayedLevelsEClass.getESuperTypes().add(this.getTmdElement());
		tmdReportSummaryTableEClass.getESuperTypes().add(this.getTmdElement());
		tmdReportElementDetailsListEClass.getESuperTypes().add(this.getTmdElement());
		tmdReportElementDetailsEClass.getESuperTypes().add(this.getTmdElement());
		tmdSubReportEClass.getESuperTypes().add(this.getTmdAbstractReport());
		tmdVirtualPropertyEClass.getESuperTypes().add(this.getTmdProperty());
		tmdInstanceExcludeFilterEClass.getESuperTypes().add(this.getTmdInstanceFilter());
		tmdInstanceIncludeFilterEClass.getESuperTypes().add(this.getTmdInstanceFilter());
		tmdAssignDialogTypeMainGroupSelectorEClass.getESuperTypes().add(this.getTmdAssignDialogTypeMainSelector());
		tmdAssignDialogTypeGroupEntrySelectorEClass.getESuperTypes().add(this.getTmdElement());
		tmdAssignDialogTypeGroupEntrySelectorEClass.getESuperTypes().add(this.getTmdAssignDialogTypeEntrySelector());
		tmdAssignDialogTypePropertyFilterEClass.getESuperTypes().add(this.getTmdAssignDialogTypeFilter());
		tmdAssignDialogTypeMainEntrySelectorEClass.getESuperTypes().add(this.getTmdAssignDialogTypeMainSelector());
		tmdAssignDialogTypeMainEntrySelectorEClass.getESuperTypes().add(this.getTmdAssignDialogTypeEntrySelector());

		// Initialize classes and features; add operations and parameters
		initEClass(tmdCreateAndAssignMappingEClass, TmdCreateAndAssignMapping.class, "TmdCreateAndAssignMapping", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdCreateAndAssignMapping_SourceChildElementType(), ecorePackage.getEString(),
				"sourceChildElementType", null, 1, 1, TmdCreateAndAssignMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				!IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdCreateAndAssignMapping_ExcludedDestinationChildElementTypes(), ecorePackage.getEString(),
				"excludedDestinationChildElementTypes", null, 0, -1, TmdCreateAndAssignMapping.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdElementEClass, TmdElement.class, "TmdElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdElement_Id(), ecorePackage.getEInt(), "id", null, 1, 1, TmdElement.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTypePredefinedEntrySelectorEClass, TmdAssignDialogTypePredefinedEntrySelector.class,
				"TmdAssignDialogTypePredefinedEntrySelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdAssignDialogTypePredefinedEntrySelector_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				TmdAssignDialogTypePredefinedEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypePredefinedEntrySelector_SortPriority(), ecorePackage.getEInt(), "sortPriority", null,
				1, 1, TmdAssignDialogTypePredefinedEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdAssignDialogTypePredefinedEntrySelector_TypeFilters(), this.getTmdAssignDialogTypeFilter(), null,
				"typeFilters", null, 0, -1, TmdAssignDialogTypePredefinedEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdAssignDialogTypePredefinedEntrySelector_TmdReferencedAssignDialogTypeEntrySelector(),
				this.getTmdAssignDialogTypeEntrySelector(), null, "tmdReferencedAssignDialogTypeEntrySelector", null, 0, 1,
				TmdAssignDialogTypePredefinedEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypePredefinedEntrySelector_DerivedPropertyAllowed(), ecorePackage.getEBoolean(),
				"derivedPropertyAllowed", null, 1, 1, TmdAssignDialogTypePredefinedEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTypeFilterEClass, TmdAssignDialogTypeFilter.class, "TmdAssignDialogTypeFilter", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdAssignDialogTypeFilter_ElementType(), ecorePackage.getEString(), "elementType", null, 1, 1,
				TmdAssignDialogTypeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypeFilter_ChildElementTypes(), ecorePackage.getEString(), "childElementTypes", null, 0, -1,
				TmdAssignDialogTypeFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(tmdAssignDialogTypeEntrySelectorEClass, TmdAssignDialogTypeEntrySelector.class,
				"TmdAssignDialogTypeEntrySelector", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(tmdAssignDialogTypeEntrySelectorEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE,
				!IS_ORDERED);

		// getTypeFilters returns an EEList with an unbounded type argument
		EOperation op = addEOperation(tmdAssignDialogTypeEntrySelectorEClass, null, "getTypeFilters", 0, 1, IS_UNIQUE,
				IS_ORDERED);
		EGenericType g1 = createEGenericType(ecorePackage.getEEList());
		EGenericType g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		addEOperation(tmdAssignDialogTypeEntrySelectorEClass, ecorePackage.getEInt(), "getSortPriority", 1, 1, IS_UNIQUE,
				!IS_ORDERED);

		addEOperation(tmdAssignDialogTypeEntrySelectorEClass, ecorePackage.getEBoolean(), "isDerivedPropertyAllowed", 1, 1,
				IS_UNIQUE, !IS_ORDERED);

		initEClass(tmdTemplateEClass, TmdTemplate.class, "TmdTemplate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdTemplate_TemplateId(), ecorePackage.getEString(), "templateId", null, 1, 1, TmdTemplate.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdRootEClass, TmdRoot.class, "TmdRoot", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdRoot_Dirty(), ecorePackage.getEBoolean(), "dirty", null, 0, 1, TmdRoot.class, IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdRoot_TaskCardList(), this.getTmdTaskCardList(), null, "taskCardList", null, 1, 1, TmdRoot.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getTmdRoot_TabList(), this.getTmdTabList(), null, "tabList", null, 1, 1, TmdRoot.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdRoot_ElementTypeList(), this.getTmdElementTypeList(), null, "elementTypeList", null, 1, 1,
				TmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getTmdRoot_PropertyList(), this.getTmdPropertyList(), null, "propertyList", null, 1, 1, TmdRoot.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getTmdRoot_ReferenceList(), this.getTmdReferenceList(), null, "referenceList", null, 1, 1, TmdRoot.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEReference(getTmdRoot_AssignDialogDefs(), this.getTmdAssignDialogDefs(), null, "assignDialogDefs", null, 1, 1,
				TmdRoot.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);
		initEReference(getTmdRoot_ReportList(), this.getTmdReportList(), null, "reportList", null, 1, 1, TmdRoot.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdTaskCardListEClass, TmdTaskCardList.class, "TmdTaskCardList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdTaskCardList_TaskCards(), this.getTmdTaskCard(), null, "taskCards", null, 0, -1, TmdTaskCardList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(tmdTaskCardEClass, TmdTaskCard.class, "TmdTaskCard", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdTaskCard_Category(), this.getCategory(), "category", "Hardware", 1, 1, TmdTaskCard.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdTaskCard_SearchCriteria(), this.getTmdProperty(), null, "searchCriteria", null, 0, -1, TmdTaskCard.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(tmdPropertyEClass, TmdProperty.class, "TmdProperty", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdProperty_ElementType(), ecorePackage.getEString(), "elementType", null, 0, 1, TmdProperty.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdProperty_AllowedValues(), ecorePackage.getEString(), "allowedValues", null, 0, -1, TmdProperty.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdFeatureEClass, TmdFeature.class, "TmdFeature", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdFeature_Name(), ecorePackage.getEString(), "name", null, 1, 1, TmdFeature.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_Mandatory(), ecorePackage.getEBoolean(), "mandatory", "false", 0, 1, TmdFeature.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_EditorWidget(), this.getEditorType(), "editorWidget", "DataTypeDefaultEditor", 0, 1,
				TmdFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdFeature_TableWidget(), this.getEditorType(), "tableWidget", "DataTypeDefaultEditor", 0, 1,
				TmdFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdFeature_Mode(), this.getEditorMode(), "mode", "ReadWrite", 0, 1, TmdFeature.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_TextType(), ecorePackage.getEString(), "textType", "common_property", 0, 1, TmdFeature.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_EditorWidth(), ecorePackage.getEInt(), "editorWidth", "0", 0, 1, TmdFeature.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_ColumnWidth(), ecorePackage.getEInt(), "columnWidth", "0", 0, 1, TmdFeature.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_Resizeable(), ecorePackage.getEBoolean(), "resizeable", "false", 0, 1, TmdFeature.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_Alignment(), this.getAlignment(), "alignment", "AlignLeft", 0, 1, TmdFeature.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdFeature_WritingDirection(), this.getWritingDirection(), "writingDirection", "LeftToRight", 1, 1,
				TmdFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdFeature_LabelReference(), ecorePackage.getEString(), "labelReference", null, 0, 1, TmdFeature.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		addEOperation(tmdFeatureEClass, ecorePackage.getEBoolean(), "isEditable", 1, 1, IS_UNIQUE, !IS_ORDERED);

		initEClass(tmdTabListEClass, TmdTabList.class, "TmdTabList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdTabList_Tabs(), this.getTmdTab(), null, "tabs", null, 0, -1, TmdTabList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdTabEClass, TmdTab.class, "TmdTab", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdTab_Groups(), this.getTmdGroup(), null, "groups", null, 0, -1, TmdTab.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdTab_Name(), ecorePackage.getEString(), "name", null, 1, 1, TmdTab.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdGroupEClass, TmdGroup.class, "TmdGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdGroup_Features(), this.getTmdProperty(), null, "features", null, 0, -1, TmdGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdGroup_Name(), ecorePackage.getEString(), "name", null, 1, 1, TmdGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdGroup_NameVisible(), ecorePackage.getEBoolean(), "nameVisible", "false", 0, 1, TmdGroup.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdGroup_FrameVisible(), ecorePackage.getEBoolean(), "frameVisible", "false", 0, 1, TmdGroup.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdGroup_SortPriority(), ecorePackage.getEInt(), "sortPriority", "0", 0, 1, TmdGroup.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdElementTypeListEClass, TmdElementTypeList.class, "TmdElementTypeList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdElementTypeList_ElementTypes(), this.getTmdElementType(), null, "elementTypes", null, 0, -1,
				TmdElementTypeList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdElementTypeList_LifecycleBehaviorVersion(), ecorePackage.getEInt(), "lifecycleBehaviorVersion", "1", 1, 1,
				TmdElementTypeList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(tmdElementTypeEClass, TmdElementType.class, "TmdElementType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdElementType_Name(), ecorePackage.getEString(), "name", null, 1, 1, TmdElementType.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdElementType_SortPriority(), ecorePackage.getEInt(), "sortPriority", "0", 0, 1, TmdElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdElementType_HiddenInTree(), ecorePackage.getEBoolean(), "hiddenInTree", "false", 0, 1, TmdElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdElementType_LabelStrategy(), this.getLabelStrategy(), "labelStrategy", "Own", 0, 1, TmdElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdElementType_LabelReference(), ecorePackage.getEString(), "labelReference", null, 0, 1, TmdElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdElementType_LabelPropertyExpression(), ecorePackage.getEString(), "labelPropertyExpression", null, 0, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdElementType_LabelMiddlePropertyExpression(), ecorePackage.getEString(), "labelMiddlePropertyExpression",
				null, 0, 1, TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdElementType_Automatic(), this.getElementTypeAutomaticMode(), "automatic", "false", 1, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdElementType_DisplayInSpecialTab(), this.getElementTypeDisplayMode(), "displayInSpecialTab", "false", 0,
				1, TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEReference(getTmdElementType_TableColumns(), this.getTmdProperty(), null, "tableColumns", null, 0, -1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_ChildGroupList(), this.getTmdChildGroupList(), null, "childGroupList", null, 1, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_CategoryFilter(), this.getTmdCategoryFilter(), null, "categoryFilter", null, 0, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_InstanceFilterList(), this.getTmdInstanceFilterList(), null, "instanceFilterList", null, 1, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_PreferredTemplatesTypesList(), this.getTmdElementTypesFromCMDList(), null,
				"preferredTemplatesTypesList", null, 0, 1, TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_PreferredTemplatesList(), this.getTmdTemplateList(), null, "preferredTemplatesList", null, 0,
				1, TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_AdditionalInformation(), this.getTmdProperty(), null, "additionalInformation", null, 0, -1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdElementType_SortProperty(), this.getTmdProperty(), null, "sortProperty", null, 0, 1, TmdElementType.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdElementType_ConversionTargetTypes(), ecorePackage.getEString(), "conversionTargetTypes", null, 0, -1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdElementType_DefaultSortDirection(), this.getSortDirection(), "defaultSortDirection", "Ascending", 0, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdElementType_LifeCycleBehavior(), this.getPermission(), "lifeCycleBehavior", null, 0, -1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);
		initEAttribute(getTmdElementType_CopyCustomerTextFromTemplate(), this.getCopyCustomerTextMode(),
				"copyCustomerTextFromTemplate", "WhenCategoryHardware", 1, 1, TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdElementType_PreconfiguredTemplate(), this.getTmdTemplate(), null, "preconfiguredTemplate", null, 0, 1,
				TmdElementType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdChildGroupListEClass, TmdChildGroupList.class, "TmdChildGroupList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdChildGroupList_ChildGroups(), this.getTmdChildGroup(), null, "childGroups", null, 0, -1,
				TmdChildGroupList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdChildGroupEClass, TmdChildGroup.class, "TmdChildGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdChildGroup_DisplayMode(), this.getChildGroupDisplayMode(), "displayMode", "Flat", 0, 1, TmdChildGroup.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdChildGroup_SortPriority(), ecorePackage.getEInt(), "sortPriority", null, 0, 1, TmdChildGroup.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		addEOperation(tmdChildGroupEClass, ecorePackage.getEBoolean(), "isShowAsVirtualNode", 1, 1, IS_UNIQUE, !IS_ORDERED);

		initEClass(tmdCategoryFilterEClass, TmdCategoryFilter.class, "TmdCategoryFilter", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdCategoryFilter_Categories(), this.getCategory(), "categories", null, 0, -1, TmdCategoryFilter.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdInstanceFilterListEClass, TmdInstanceFilterList.class, "TmdInstanceFilterList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdInstanceFilterList_InstanceFilters(), this.getTmdInstanceFilter(), null, "instanceFilters", null, 0, -1,
				TmdInstanceFilterList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdInstanceFilterEClass, TmdInstanceFilter.class, "TmdInstanceFilter", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdInstanceFilter_Property(), this.getTmdProperty(), null, "property", null, 1, 1, TmdInstanceFilter.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);
		initEAttribute(getTmdInstanceFilter_PropertyValue(), ecorePackage.getEString(), "propertyValue", null, 1, 1,
				TmdInstanceFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(tmdElementTypesFromCMDListEClass, TmdElementTypesFromCMDList.class, "TmdElementTypesFromCMDList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdElementTypesFromCMDList_ElementTypes(), ecorePackage.getEString(), "elementTypes", null, 0, -1,
				TmdElementTypesFromCMDList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(tmdTemplateListEClass, TmdTemplateList.class, "TmdTemplateList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdTemplateList_TemplateIds(), ecorePackage.getEString(), "templateIds", null, 0, -1, TmdTemplateList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdPropertyListEClass, TmdPropertyList.class, "TmdPropertyList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdPropertyList_Properties(), this.getTmdProperty(), null, "properties", null, 0, -1, TmdPropertyList.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(tmdReferenceListEClass, TmdReferenceList.class, "TmdReferenceList", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdReferenceList_References(), this.getTmdReference(), null, "references", null, 0, -1,
				TmdReferenceList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdReferenceEClass, TmdReference.class, "TmdReference", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdReference_ElementType(), ecorePackage.getEString(), "elementType", null, 0, 1, TmdReference.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReference_Automatic(), ecorePackage.getEBoolean(), "automatic", "false", 1, 1, TmdReference.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogDefsEClass, TmdAssignDialogDefs.class, "TmdAssignDialogDefs", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogDefs_TitleList(), this.getTmdAssignDialogTitleList(), null, "titleList", null, 1, 1,
				TmdAssignDialogDefs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdAssignDialogDefs_MainSelectorList(), this.getTmdAssignDialogTypeMainSelectorList(), null, "mainSelectorList",
				null, 1, 1, TmdAssignDialogDefs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdAssignDialogDefs_TmdCreateAndAssignDialogTypeMainSelectorList(),
				this.getTmdCreateAndAssignDialogTypeMainSelectorList(), null, "tmdCreateAndAssignDialogTypeMainSelectorList", null, 1, 1,
				TmdAssignDialogDefs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdAssignDialogDefs_TmdAssignDialogTypePredefinedSelectorList(),
				this.getTmdAssignDialogTypePredefinedSelectorList(), null, "tmdAssignDialogTypePredefinedSelectorList", null, 0, 1,
				TmdAssignDialogDefs.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTitleListEClass, TmdAssignDialogTitleList.class, "TmdAssignDialogTitleList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTitleList_Titles(), this.getTmdAssignDialogTitle(), null, "titles", null, 0, -1,
				TmdAssignDialogTitleList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdAssignDialogTitleEClass, TmdAssignDialogTitle.class, "TmdAssignDialogTitle", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdAssignDialogTitle_Title(), ecorePackage.getEString(), "title", null, 1, 1, TmdAssignDialogTitle.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTypeMainSelectorListEClass, TmdAssignDialogTypeMainSelectorList.class,
				"TmdAssignDialogTypeMainSelectorList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTypeMainSelectorList_MainSelectors(), this.getTmdAssignDialogTypeMainSelector(), null,
				"mainSelectors", null, 0, -1, TmdAssignDialogTypeMainSelectorList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdAssignDialogTypeMainSelectorEClass, TmdAssignDialogTypeMainSelector.class, "TmdAssignDialogTypeMainSelector",
				IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tmdAbstractAssignDialogTypeMainSelectorEClass, TmdAbstractAssignDialogTypeMainSelector.class,
				"TmdAbstractAssignDialogTypeMainSelector", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAbstractAssignDialogTypeMainSelector_Title(), this.getTmdAssignDialogTitle(), null, "title", null, 1, 1,
				TmdAbstractAssignDialogTypeMainSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE,
				IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAbstractAssignDialogTypeMainSelector_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				TmdAbstractAssignDialogTypeMainSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAbstractAssignDialogTypeMainSelector_DefaultCategory(), this.getCategory(), "defaultCategory", "Hardware",
				1, 1, TmdAbstractAssignDialogTypeMainSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAbstractAssignDialogTypeMainSelector_SortPriority(), ecorePackage.getEInt(), "sortPriority", "0", 0, 1,
				TmdAbstractAssignDialogTypeMainSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdCreateAndAssignDialogTypeMainSelectorListEClass, TmdCreateAndAssignDialogTypeMainSelectorList.class,
				"TmdCreateAndAssignDialogTypeMainSelectorList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdCreateAndAssignDialogTypeMainSelectorList_TmdCreateAndAssignDialogTypeMainGroupSelector(),
				this.getTmdCreateAndAssignDialogTypeMainGroupSelector(), null, "tmdCreateAndAssignDialogTypeMainGroupSelector", null, 0,
				-1, TmdCreateAndAssignDialogTypeMainSelectorList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdCreateAndAssignDialogTypeMainGroupSelectorEClass, TmdCreateAndAssignDialogTypeMainGroupSelector.class,
				"TmdCreateAndAssignDialogTypeMainGroupSelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdCreateAndAssignDialogTypeMainGroupSelector_ElementType(), ecorePackage.getEString(), "elementType", null,
				1, 1, TmdCreateAndAssignDialogTypeMainGroupSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
				!IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdCreateAndAssignDialogTypeMainGroupSelector_TmdCreateAndAssignExclusionMapping(),
				this.getTmdCreateAndAssignMapping(), null, "tmdCreateAndAssignExclusionMapping", null, 0, -1,
				TmdCreateAndAssignDialogTypeMainGroupSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdAssignDialogTypePredefinedSelectorListEClass, TmdAssignDialogTypePredefinedSelectorList.class,
				"TmdAssignDialogTypePredefinedSelectorList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTypePredefinedSelectorList_TmdAssignDialogTypePredefinedGroup(),
				this.getTmdAssignDialogTypePredefinedGroup(), null, "tmdAssignDialogTypePredefinedGroup", null, 0, -1,
				TmdAssignDialogTypePredefinedSelectorList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTypePredefinedGroupEClass, TmdAssignDialogTypePredefinedGroup.class,
				"TmdAssignDialogTypePredefinedGroup", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTypePredefinedGroup_PredefinedSelectors(), this.getTmdAssignDialogTypePredefinedEntrySelector(),
				null, "predefinedSelectors", null, 0, -1, TmdAssignDialogTypePredefinedGroup.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdReportListEClass, TmdReportList.class, "TmdReportList", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdReportList_Reports(), this.getTmdReport(), null, "reports", null, 0, -1, TmdReportList.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdReportEClass, TmdReport.class, "TmdReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdReport_ReportType(), this.getReportType(), "reportType", "TreeReport", 1, 1, TmdReport.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReport_DefaultPageOrientation(), this.getPageOrientation(), "defaultPageOrientation", "Portrait", 1, 1,
				TmdReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReport_DefaultPageSize(), this.getPageSize(), "defaultPageSize", "A4", 1, 1, TmdReport.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReport_TextOrientation(), this.getTextOrientation(), "textOrientation", "Horizontal", 1, 1, TmdReport.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReport_IndentionStep(), ecorePackage.getEInt(), "indentionStep", "0", 1, 1, TmdReport.class, !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReport_VisibleInUI(), ecorePackage.getEBoolean(), "visibleInUI", "true", 1, 1, TmdReport.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdReport_SubReports(), this.getTmdSubReport(), null, "subReports", null, 0, -1, TmdReport.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
				!IS_ORDERED);

		initEClass(tmdAbstractReportEClass, TmdAbstractReport.class, "TmdAbstractReport", IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAbstractReport_ExcludeElementList(), this.getTmdElementTypesFromCMDList(), null, "excludeElementList", null,
				0, 1, TmdAbstractReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdAbstractReport_DisplayedLevels(), this.getTmdReportDisplayedLevels(), null, "displayedLevels", null, 1, 1,
				TmdAbstractReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdAbstractReport_DisplayedBottomLevels(), this.getTmdReportBottomDisplayedLevels(), null,
				"displayedBottomLevels", null, 0, 1, TmdAbstractReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdAbstractReport_SummaryTable(), this.getTmdReportSummaryTable(), null, "summaryTable", null, 1, 1,
				TmdAbstractReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
				IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getTmdAbstractReport_ElementDetailsList(), this.getTmdReportElementDetailsList(), null, "elementDetailsList",
				null, 1, 1, TmdAbstractReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdAbstractReport_ReportCategory(), this.getCategory(), "reportCategory", null, 1, 1, TmdAbstractReport.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdReportDisplayedLevelsEClass, TmdReportDisplayedLevels.class, "TmdReportDisplayedLevels", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdReportDisplayedLevels_ElementTypes(), ecorePackage.getEString(), "elementTypes", null, 0, -1,
				TmdReportDisplayedLevels.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(tmdReportBottomDisplayedLevelsEClass, TmdReportBottomDisplayedLevels.class, "TmdReportBottomDisplayedLevels",
				!IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdReportBottomDisplayedLevels_ElementTypes(), ecorePackage.getEString(), "elementTypes", null, 0, -1,
				TmdReportBottomDisplayedLevels.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, IS_ORDERED);

		initEClass(tmdReportSummaryTableEClass, TmdReportSummaryTable.class, "TmdReportSummaryTable", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdReportSummaryTable_SummaryElementTypes(), ecorePackage.getEString(), "summaryElementTypes", null, 0, -1,
				TmdReportSummaryTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(tmdReportElementDetailsListEClass, TmdReportElementDetailsList.class, "TmdReportElementDetailsList", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdReportElementDetailsList_ElementDetails(), this.getTmdReportElementDetails(), null, "elementDetails", null,
				0, -1, TmdReportElementDetailsList.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdReportElementDetailsEClass, TmdReportElementDetails.class, "TmdReportElementDetails", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdReportElementDetails_Name(), ecorePackage.getEString(), "name", null, 1, 1, TmdReportElementDetails.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReportElementDetails_Width(), ecorePackage.getEInt(), "width", "0", 0, 1, TmdReportElementDetails.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReportElementDetails_PropertyExpression(), ecorePackage.getEString(), "propertyExpression", null, 1, 1,
				TmdReportElementDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdReportElementDetails_SortPriority(), ecorePackage.getEInt(), "sortPriority", "0", 0, 1,
				TmdReportElementDetails.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);

		initEClass(tmdSubReportEClass, TmdSubReport.class, "TmdSubReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdSubReport_CountedElementTypes(), ecorePackage.getEString(), "countedElementTypes", null, 0, -1,
				TmdSubReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED,
				IS_ORDERED);

		initEClass(tmdVirtualPropertyEClass, TmdVirtualProperty.class, "TmdVirtualProperty", !IS_ABSTRACT, !IS_INTERFACE,
				IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdVirtualProperty_Expression(), ecorePackage.getEString(), "expression", null, 1, 1, TmdVirtualProperty.class,
				!IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdInstanceExcludeFilterEClass, TmdInstanceExcludeFilter.class, "TmdInstanceExcludeFilter", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tmdInstanceIncludeFilterEClass, TmdInstanceIncludeFilter.class, "TmdInstanceIncludeFilter", !IS_ABSTRACT,
				!IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(tmdAssignDialogTypeMainGroupSelectorEClass, TmdAssignDialogTypeMainGroupSelector.class,
				"TmdAssignDialogTypeMainGroupSelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTypeMainGroupSelector_Entries(), this.getTmdAssignDialogTypeGroupEntrySelector(), null,
				"entries", null, 0, -1, TmdAssignDialogTypeMainGroupSelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
				IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tmdAssignDialogTypeGroupEntrySelectorEClass, TmdAssignDialogTypeGroupEntrySelector.class,
				"TmdAssignDialogTypeGroupEntrySelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTmdAssignDialogTypeGroupEntrySelector_Name(), ecorePackage.getEString(), "name", null, 1, 1,
				TmdAssignDialogTypeGroupEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEReference(getTmdAssignDialogTypeGroupEntrySelector_TypeFilters(), this.getTmdAssignDialogTypeFilter(), null, "typeFilters",
				null, 0, -1, TmdAssignDialogTypeGroupEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypeGroupEntrySelector_SortPriority(), ecorePackage.getEInt(), "sortPriority", "0", 0, 1,
				TmdAssignDialogTypeGroupEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID,
				IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypeGroupEntrySelector_DerivedPropertyAllowed(), ecorePackage.getEBoolean(),
				"derivedPropertyAllowed", null, 1, 1, TmdAssignDialogTypeGroupEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTypePropertyFilterEClass, TmdAssignDialogTypePropertyFilter.class,
				"TmdAssignDialogTypePropertyFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTypePropertyFilter_Property(), this.getTmdProperty(), null, "property", null, 0, 1,
				TmdAssignDialogTypePropertyFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
				!IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypePropertyFilter_PropertyValue(), ecorePackage.getEString(), "propertyValue", null, 1, 1,
				TmdAssignDialogTypePropertyFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
				!IS_DERIVED, !IS_ORDERED);

		initEClass(tmdAssignDialogTypeMainEntrySelectorEClass, TmdAssignDialogTypeMainEntrySelector.class,
				"TmdAssignDialogTypeMainEntrySelector", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getTmdAssignDialogTypeMainEntrySelector_TypeFilters(), this.getTmdAssignDialogTypeFilter(), null, "typeFilters",
				null, 0, -1, TmdAssignDialogTypeMainEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE,
				!IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getTmdAssignDialogTypeMainEntrySelector_DerivedPropertyAllowed(), ecorePackage.getEBoolean(),
				"derivedPropertyAllowed", null, 1, 1, TmdAssignDialogTypeMainEntrySelector.class, !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(pageOrientationEEnum, PageOrientation.class, "PageOrientation");
		addEEnumLiteral(pageOrientationEEnum, PageOrientation.PORTRAIT);
		addEEnumLiteral(pageOrientationEEnum, PageOrientation.LANDSCAPE);

		initEEnum(pageSizeEEnum, PageSize.class, "PageSize");
		addEEnumLiteral(pageSizeEEnum, PageSize.A4);
		addEEnumLiteral(pageSizeEEnum, PageSize.A3);
		addEEnumLiteral(pageSizeEEnum, PageSize.A5);
		addEEnumLiteral(pageSizeEEnum, PageSize.A0);
		addEEnumLiteral(pageSizeEEnum, PageSize.A1);
		addEEnumLiteral(pageSizeEEnum, PageSize.A2);
		addEEnumLiteral(pageSizeEEnum, PageSize._11X17);
		addEEnumLiteral(pageSizeEEnum, PageSize.LETTER);
		addEEnumLiteral(pageSizeEEnum, PageSize.LEGAL);

		initEEnum(textOrientationEEnum, TextOrientation.class, "TextOrientation");
		addEEnumLiteral(textOrientationEEnum, TextOrientation.HORIZONTAL);
		addEEnumLiteral(textOrientationEEnum, TextOrientation.VERTICAL);

		initEEnum(reportTypeEEnum, ReportType.class, "ReportType");
		addEEnumLiteral(reportTypeEEnum, ReportType.TREE_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.NODE_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.DEVICE_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.DIAGNOSE_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.NODE_REPORT_DETECTION_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.NODE_REPORT_CONTROL_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.NODE_REPORT_HARDWARE_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.NODE_REPORT_PMI_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.TREE_REPORT_DETECTION_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.TREE_REPORT_CONTROL_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.TREE_REPORT_HARDWARE_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.TREE_REPORT_PMI_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.NODE_REPORT_NETWORK_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.TREE_REPORT_NETWORK_TREE);
		addEEnumLiteral(reportTypeEEnum, ReportType.CUSTOM_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.EVENT_MEMORY_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.ITEM_COMPARATOR_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.SITE_MERGE_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.SENSITIVITY_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.SOILING_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.MIGRATION_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.DIALER_GROUP_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.PERIPHERALS_TEST_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.TRACEABILITY_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.CONTROL_ACTIVATION_REPORT);
		addEEnumLiteral(reportTypeEEnum, ReportType.POWER_SUPPLY_REPORT);

		initEEnum(alignmentEEnum, Alignment.class, "Alignment");
		addEEnumLiteral(alignmentEEnum, Alignment.ALIGN_LEFT);
		addEEnumLiteral(alignmentEEnum, Alignment.ALIGN_CENTER);
		addEEnumLiteral(alignmentEEnum, Alignment.ALIGN_RIGHT);

		initEEnum(labelStrategyEEnum, LabelStrategy.class, "LabelStrategy");
		addEEnumLiteral(labelStrategyEEnum, LabelStrategy.OWN);
		addEEnumLiteral(labelStrategyEEnum, LabelStrategy.REFERENCE);
		addEEnumLiteral(labelStrategyEEnum, LabelStrategy.REFERENCE_PARENT);
		addEEnumLiteral(labelStrategyEEnum, LabelStrategy.LINK);
		addEEnumLiteral(labelStrategyEEnum, LabelStrategy.LINK_REFERENCE);
		addEEnumLiteral(labelStrategyEEnum, LabelStrategy.LINK_REFERENCE_PARENT);

		initEEnum(categoryEEnum, Category.class, "Category");
		addEEnumLiteral(categoryEEnum, Category.HARDWARE);
		addEEnumLiteral(categoryEEnum, Category.DETECTION);
		addEEnumLiteral(categoryEEnum, Category.CONTROL);
		addEEnumLiteral(categoryEEnum, Category.PMI);
		addEEnumLiteral(categoryEEnum, Category.NETWORK);
		addEEnumLiteral(categoryEEnum, Category.ET);

		initEEnum(editorTypeEEnum, EditorType.class, "EditorType");
		addEEnumLiteral(editorTypeEEnum, EditorType.DATA_TYPE_DEFAULT_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.TEXT_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.CHECK_BOX_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.COMBO_BOX_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.SPINNER_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.LIST_BOX_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.RADIO_BUTTON_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.CHECK_BOX_LIST_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.SPINNER_LIST_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.TIME_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.TEMPLATE_ID_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.TEXT_ID_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.PARAMETER_SET_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.COMMAND_NAME_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.EVENT_CATEGORY_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.FORMULA_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.COMMAND_PARAM_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.IP_ADDRESS_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.MULTI_CHECK_BOX_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.DATE_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.CHAMELEON_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.FLOAT_AS_INTEGER_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.FIXED_LENGTH_NUMBER_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.PERCENTAGE_VALUE_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.SENSITIVITY_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.DURATION_IN_YEARS_AS_FLOAT_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.MULTILINE_TEXT_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.DATE_WITHOUT_TIME_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.PIN_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.EQUIPMENT_NUMBER_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.STRUCTURED_SITE_NAME_EDITOR);
		addEEnumLiteral(editorTypeEEnum, EditorType.DUMMY_EDITOR);

		initEEnum(editorModeEEnum, EditorMode.class, "EditorMode");
		addEEnumLiteral(editorModeEEnum, EditorMode.HIDDEN);
		addEEnumLiteral(editorModeEEnum, EditorMode.READ_ONLY);
		addEEnumLiteral(editorModeEEnum, EditorMode.READ_WRITE);

		initEEnum(childGroupDisplayModeEEnum, ChildGroupDisplayMode.class, "ChildGroupDisplayMode");
		addEEnumLiteral(childGroupDisplayModeEEnum, ChildGroupDisplayMode.HIDDEN_IN_TREE);
		addEEnumLiteral(childGroupDisplayModeEEnum, ChildGroupDisplayMode.VIRTUAL_NODE);
		addEEnumLiteral(childGroupDisplayModeEEnum, ChildGroupDisplayMode.FLAT);
		addEEnumLiteral(childGroupDisplayModeEEnum, ChildGroupDisplayMode.AS_PROPERTY);

		initEEnum(elementTypeDisplayModeEEnum, ElementTypeDisplayMode.class, "ElementTypeDisplayMode");
		addEEnumLiteral(elementTypeDisplayModeEEnum, ElementTypeDisplayMode.FALSE);
		addEEnumLiteral(elementTypeDisplayModeEEnum, ElementTypeDisplayMode.TRUE);
		addEEnumLiteral(elementTypeDisplayModeEEnum, ElementTypeDisplayMode.DISPLAY_IN_TOP_PARENT);

		initEEnum(writingDirectionEEnum, WritingDirection.class, "WritingDirection");
		addEEnumLiteral(writingDirectionEEnum, WritingDirection.LEFT_TO_RIGHT);
		addEEnumLiteral(writingDirectionEEnum, WritingDirection.RIGHT_TO_LEFT);

		initEEnum(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.class, "ElementTypeAutomaticMode");
		addEEnumLiteral(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.FALSE);
		addEEnumLiteral(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.TRUE);
		addEEnumLiteral(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.DELETION_ALLOWED_ONLY);
		addEEnumLiteral(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.REPLACE_ALLOWED_ONLY);
		addEEnumLiteral(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.LOCKED);
		addEEnumLiteral(elementTypeAutomaticModeEEnum, ElementTypeAutomaticMode.CREATE_LOCKED);

		initEEnum(sortDirectionEEnum, SortDirection.class, "SortDirection");
		addEEnumLiteral(sortDirectionEEnum, SortDirection.ASCENDING);
		addEEnumLiteral(sortDirectionEEnum, SortDirection.DESCENDING);

		initEEnum(permissionEEnum, Permission.class, "Permission");
		addEEnumLiteral(permissionEEnum, Permission.CREATE);
		addEEnumLiteral(permissionEEnum, Permission.DELETE);
		addEEnumLiteral(permissionEEnum, Permission.REPLACE);
		addEEnumLiteral(permissionEEnum, Permission.COPY_AND_PASTE);
		addEEnumLiteral(permissionEEnum, Permission.CUT_AND_PASTE);
		addEEnumLiteral(permissionEEnum, Permission.COPY_AND_PASTE_AS_CHILD);
		addEEnumLiteral(permissionEEnum, Permission.CREATE_AS_APPENDIX_DATA);

		initEEnum(copyCustomerTextModeEEnum, CopyCustomerTextMode.class, "CopyCustomerTextMode");
		addEEnumLiteral(copyCustomerTextModeEEnum, CopyCustomerTextMode.WHEN_CATEGORY_HARDWARE);
		addEEnumLiteral(copyCustomerTextModeEEnum, CopyCustomerTextMode.ALWAYS);
		addEEnumLiteral(copyCustomerTextModeEEnum, CopyCustomerTextMode.NEVER);

		// Create resource
		createResource("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore");

		// Create annotations
		// com.ibm.xtools.common.ui.reduction.editingCapabilities
		createComAnnotations();
	}

	/**
	 * Initializes the annotations for <b>com.ibm.xtools.common.ui.reduction.editingCapabilities</b>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void createComAnnotations() {
		String source = "com.ibm.xtools.common.ui.reduction.editingCapabilities";
		addAnnotation(this, source, new String[] {"com.ibm.xtools.activities.umlBBActivityDiagram", "1",
				"com.ibm.xtools.activities.umlBBCommunication", "1", "com.ibm.xtools.activities.umlBBSequenceDiagram", "1",
				"com.ibm.xtools.activities.umlBBCollaborationUse", "1", "com.ibm.xtools.activities.umlBBComment1", "1",
				"com.ibm.xtools.activities.umlBBComment2", "1", "com.ibm.xtools.activities.umlBBProfile", "1",
				"com.ibm.xtools.activities.umlBBRelationship1", "1", "com.ibm.xtools.activities.umlBBRelationship2", "1",
				"com.ibm.xtools.activities.umlBBFunctionTemplateParameter", "1", "com.ibm.xtools.activities.umlBBInteraction", "1",
				"com.ibm.xtools.activities.umlBBDependancy", "1", "com.ibm.xtools.activities.umlBBComponentDiagram", "1",
				"com.ibm.xtools.activities.umlBBStereotypedClass", "1", "com.ibm.xtools.activities.umlBBStereotypedDeployment1", "1",
				"com.ibm.xtools.activities.umlBBClassTemplateParameter", "1", "com.ibm.xtools.activities.umlBBActivity1", "1",
				"com.ibm.xtools.activities.umlBBActivity2", "1", "com.ibm.xtools.activities.umlBBActivity3", "1",
				"com.ibm.xtools.activities.umlBBDeploymentSpecification", "1", "com.ibm.xtools.activities.umlBBCommunicationDiagram", "1",
				"com.ibm.xtools.activities.umlBBComponentTemplateParameter", "1", "com.ibm.xtools.activities.umlBBFragment", "1",
				"com.ibm.xtools.activities.umlBBProfileApplication", "1", "com.ibm.xtools.activities.umlBBInstance", "1",
				"com.ibm.xtools.activities.umlBBClass", "1", "com.ibm.xtools.activities.umlBBPackageTemplateParameter", "1",
				"com.ibm.xtools.activities.umlBBSpecificInstanceType1", "1", "com.ibm.xtools.activities.umlBBSpecificInstanceType2", "1",
				"com.ibm.xtools.activities.umlBBPackage", "1", "com.ibm.xtools.activities.umlBBInformationFlow", "1",
				"com.ibm.xtools.activities.umlBBUseCaseDiagram", "1", "com.ibm.xtools.activities.umlBBFunction", "1",
				"com.ibm.xtools.activities.umlBBUseCase1", "1", "com.ibm.xtools.activities.umlBBCollaboration", "1",
				"com.ibm.xtools.activities.umlBBUseCase2", "1", "com.ibm.xtools.activities.umlBBArtifact", "1",
				"com.ibm.xtools.activities.umlBBSequence1", "1", "com.ibm.xtools.activities.umlBBSequence2", "1",
				"com.ibm.xtools.activities.umlBBElementImport1", "1", "com.ibm.xtools.activities.umlBBElementImport2", "1",
				"com.ibm.xtools.activities.umlBBClassDiagram", "1", "com.ibm.xtools.activities.umlBBCompositeStructure1", "1",
				"com.ibm.xtools.activities.umlBBCompositeStructure2", "1", "com.ibm.xtools.activities.umlBBTypes1", "1",
				"com.ibm.xtools.activities.umlBBTypes2", "1", "com.ibm.xtools.activities.umlBBConstraint", "1",
				"com.ibm.xtools.activities.umlBBPrimitiveTypeTemplateParameter", "1", "com.ibm.xtools.activities.umlBBTypes3", "1",
				"com.ibm.xtools.activities.umlBBStructureDiagram", "1", "com.ibm.xtools.activities.umlBBTypes4", "1",
				"com.ibm.xtools.activities.umlBBStereotypedArtifact", "1", "com.ibm.xtools.activities.umlBBFreeFormDiagram", "1",
				"com.ibm.xtools.activities.umlBBUsage", "1", "com.ibm.xtools.activities.umlBBDeploymentDiagram", "1",
				"com.ibm.xtools.activities.umlBBSubsystem", "1", "com.ibm.xtools.activities.umlBBLifeLine", "1",
				"com.ibm.xtools.activities.umlBBAbstractionRelation", "1", "com.ibm.xtools.activities.umlBBRealization", "1",
				"com.ibm.xtools.activities.umlBBInterface", "1", "com.ibm.xtools.activities.umlBBObjectDiagram", "1",
				"com.ibm.xtools.activities.umlBBDeployment1", "1", "com.ibm.xtools.activities.umlBBComponent", "1",
				"com.ibm.xtools.activities.umlBBDeployment2", "1", "com.ibm.xtools.activities.umlBBInterfaceTemplateParameter", "1",
				"com.ibm.xtools.activities.umlBBAction", "1", "com.ibm.xtools.activities.umlBBEvent1", "1",
				"com.ibm.xtools.activities.umlBBEvent2", "1", "com.ibm.xtools.activities.umlBBSignal", "1",
				"com.ibm.xtools.activities.umlBBStereotypedComponent", "1", "com.ibm.xtools.activities.umlBBStateChartDiagram", "1",
				"com.ibm.xtools.activities.umlBBTemplate", "1", "com.ibm.xtools.activities.umlBBStateMachine1", "1",
				"com.ibm.xtools.activities.umlBBStateMachine2", "1"});
	}

} //ToolmetadataPackageImpl
