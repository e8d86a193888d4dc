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
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogDefs;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitle;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTitleList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeGroupEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainEntrySelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainGroupSelector;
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
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceExcludeFilter;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ToolmetadataFactoryImpl extends EFactoryImpl implements ToolmetadataFactory {

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	public static ToolmetadataFactory init() {
		try {
			ToolmetadataFactory theToolmetadataFactory = (ToolmetadataFactory) EPackage.Registry.INSTANCE
					.getEFactory("http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore");
			if (theToolmetadataFactory != null) {
				return theToolmetadataFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ToolmetadataFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 *
	 * @generated
	 */
	public ToolmetadataFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// classifier IDs of the toolmetadata package
		switch (eClass.getClassifierID()) {
		case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_MAPPING: return createTmdCreateAndAssignMapping();
		case ToolmetadataPackage.TMD_ELEMENT: return createTmdElement();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR: return createTmdAssignDialogTypePredefinedEntrySelector();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_FILTER: return createTmdAssignDialogTypeFilter();
		case ToolmetadataPackage.TMD_TEMPLATE: return createTmdTemplate();
		case ToolmetadataPackage.TMD_ROOT: return createTmdRoot();
		case ToolmetadataPackage.TMD_TASK_CARD_LIST: return createTmdTaskCardList();
		case ToolmetadataPackage.TMD_TASK_CARD: return createTmdTaskCard();
		case ToolmetadataPackage.TMD_PROPERTY: return createTmdProperty();
		case ToolmetadataPackage.TMD_TAB_LIST: return createTmdTabList();
		case ToolmetadataPackage.TMD_TAB: return createTmdTab();
		case ToolmetadataPackage.TMD_GROUP: return createTmdGroup();
		case ToolmetadataPackage.TMD_ELEMENT_TYPE_LIST: return createTmdElementTypeList();
		case ToolmetadataPackage.TMD_ELEMENT_TYPE: return createTmdElementType();
		case ToolmetadataPackage.TMD_CHILD_GROUP_LIST: return createTmdChildGroupList();
		case ToolmetadataPackage.TMD_CHILD_GROUP: return createTmdChildGroup();
		case ToolmetadataPackage.TMD_CATEGORY_FILTER: return createTmdCategoryFilter();
		case ToolmetadataPackage.TMD_INSTANCE_FILTER_LIST: return createTmdInstanceFilterList();
		case ToolmetadataPackage.TMD_ELEMENT_TYPES_FROM_CMD_LIST: return createTmdElementTypesFromCMDList();
		case ToolmetadataPackage.TMD_TEMPLATE_LIST: return createTmdTemplateList();
		case ToolmetadataPackage.TMD_PROPERTY_LIST: return createTmdPropertyList();
		case ToolmetadataPackage.TMD_REFERENCE_LIST: return createTmdReferenceList();
		case ToolmetadataPackage.TMD_REFERENCE: return createTmdReference();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_DEFS: return createTmdAssignDialogDefs();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE_LIST: return createTmdAssignDialogTitleList();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TITLE: return createTmdAssignDialogTitle();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST: return createTmdAssignDialogTypeMainSelectorList();
		case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST: return createTmdCreateAndAssignDialogTypeMainSelectorList();
		case ToolmetadataPackage.TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR: return createTmdCreateAndAssignDialogTypeMainGroupSelector();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST: return createTmdAssignDialogTypePredefinedSelectorList();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP: return createTmdAssignDialogTypePredefinedGroup();
		case ToolmetadataPackage.TMD_REPORT_LIST: return createTmdReportList();
		case ToolmetadataPackage.TMD_REPORT: return createTmdReport();
		case ToolmetadataPackage.TMD_REPORT_SUMMARY_TABLE: return createTmdReportSummaryTable();
		case ToolmetadataPackage.TMD_REPORT_DISPLAYED_LEVELS: return createTmdReportDisplayedLevels();
		case ToolmetadataPackage.TMD_REPORT_BOTTOM_DISPLAYED_LEVELS: return createTmdReportBottomDisplayedLevels();
		case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS_LIST: return createTmdReportElementDetailsList();
		case ToolmetadataPackage.TMD_REPORT_ELEMENT_DETAILS: return createTmdReportElementDetails();
		case ToolmetadataPackage.TMD_SUB_REPORT: return createTmdSubReport();
		case ToolmetadataPackage.TMD_VIRTUAL_PROPERTY: return createTmdVirtualProperty();
		case ToolmetadataPackage.TMD_INSTANCE_EXCLUDE_FILTER: return createTmdInstanceExcludeFilter();
		case ToolmetadataPackage.TMD_INSTANCE_INCLUDE_FILTER: return createTmdInstanceIncludeFilter();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR: return createTmdAssignDialogTypeMainGroupSelector();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR: return createTmdAssignDialogTypeGroupEntrySelector();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER: return createTmdAssignDialogTypePropertyFilter();
		case ToolmetadataPackage.TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR: return createTmdAssignDialogTypeMainEntrySelector();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case ToolmetadataPackage.PAGE_ORIENTATION:
			return createPageOrientationFromString(eDataType, initialValue);
		case ToolmetadataPackage.PAGE_SIZE:
			return createPageSizeFromString(eDataType, initialValue);
		case ToolmetadataPackage.TEXT_ORIENTATION:
			return createTextOrientationFromString(eDataType, initialValue);
		case ToolmetadataPackage.REPORT_TYPE:
			return createReportTypeFromString(eDataType, initialValue);
		case ToolmetadataPackage.ALIGNMENT:
			return createAlignmentFromString(eDataType, initialValue);
		case ToolmetadataPackage.LABEL_STRATEGY:
			return createLabelStrategyFromString(eDataType, initialValue);
		case ToolmetadataPackage.CATEGORY:
			return createCategoryFromString(eDataType, initialValue);
		case ToolmetadataPackage.EDITOR_TYPE:
			return createEditorTypeFromString(eDataType, initialValue);
		case ToolmetadataPackage.EDITOR_MODE:
			return createEditorModeFromString(eDataType, initialValue);
		case ToolmetadataPackage.CHILD_GROUP_DISPLAY_MODE:
			return createChildGroupDisplayModeFromString(eDataType, initialValue);
		case ToolmetadataPackage.ELEMENT_TYPE_DISPLAY_MODE:
			return createElementTypeDisplayModeFromString(eDataType, initialValue);
		case ToolmetadataPackage.WRITING_DIRECTION:
			return createWritingDirectionFromString(eDataType, initialValue);
		case ToolmetadataPackage.ELEMENT_TYPE_AUTOMATIC_MODE:
			return createElementTypeAutomaticModeFromString(eDataType, initialValue);
		case ToolmetadataPackage.SORT_DIRECTION:
			return createSortDirectionFromString(eDataType, initialValue);
		case ToolmetadataPackage.PERMISSION:
			return createPermissionFromString(eDataType, initialValue);
		case ToolmetadataPackage.COPY_CUSTOMER_TEXT_MODE:
			return createCopyCustomerTextModeFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case ToolmetadataPackage.PAGE_ORIENTATION:
			return convertPageOrientationToString(eDataType, instanceValue);
		case ToolmetadataPackage.PAGE_SIZE:
			return convertPageSizeToString(eDataType, instanceValue);
		case ToolmetadataPackage.TEXT_ORIENTATION:
			return convertTextOrientationToString(eDataType, instanceValue);
		case ToolmetadataPackage.REPORT_TYPE:
			return convertReportTypeToString(eDataType, instanceValue);
		case ToolmetadataPackage.ALIGNMENT:
			return convertAlignmentToString(eDataType, instanceValue);
		case ToolmetadataPackage.LABEL_STRATEGY:
			return convertLabelStrategyToString(eDataType, instanceValue);
		case ToolmetadataPackage.CATEGORY:
			return convertCategoryToString(eDataType, instanceValue);
		case ToolmetadataPackage.EDITOR_TYPE:
			return convertEditorTypeToString(eDataType, instanceValue);
		case ToolmetadataPackage.EDITOR_MODE:
			return convertEditorModeToString(eDataType, instanceValue);
		case ToolmetadataPackage.CHILD_GROUP_DISPLAY_MODE:
			return convertChildGroupDisplayModeToString(eDataType, instanceValue);
		case ToolmetadataPackage.ELEMENT_TYPE_DISPLAY_MODE:
			return convertElementTypeDisplayModeToString(eDataType, instanceValue);
		case ToolmetadataPackage.WRITING_DIRECTION:
			return convertWritingDirectionToString(eDataType, instanceValue);
		case ToolmetadataPackage.ELEMENT_TYPE_AUTOMATIC_MODE:
			return convertElementTypeAutomaticModeToString(eDataType, instanceValue);
		case ToolmetadataPackage.SORT_DIRECTION:
			return convertSortDirectionToString(eDataType, instanceValue);
		case ToolmetadataPackage.PERMISSION:
			return convertPermissionToString(eDataType, instanceValue);
		case ToolmetadataPackage.COPY_CUSTOMER_TEXT_MODE:
			return convertCopyCustomerTextModeToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public TmdCreateAndAssignMapping createTmdCreateAndAssignMapping() {
		TmdCreateAndAssignMappingImpl tmdCreateAndAssignMapping = new TmdCreateAndAssignMappingImpl();
		return tmdCreateAndAssignMapping;
	}

	@Override
	public TmdElement createTmdElement() {
		TmdElementImpl tmdElement = new TmdElementImpl();
		return tmdElement;
	}

	@Override
	public TmdAssignDialogTypePredefinedEntrySelector createTmdAssignDialogTypePredefinedEntrySelector() {
		TmdAssignDialogTypePredefinedEntrySelectorImpl tmdAssignDialogTypePredefinedEntrySelector = new TmdAssignDialogTypePredefinedEntrySelectorImpl();
		return tmdAssignDialogTypePredefinedEntrySelector;
	}

	@Override
	public TmdRoot createTmdRoot() {
		TmdRootImpl tmdRoot = new TmdRootImpl();
		return tmdRoot;
	}

	@Override
	public TmdTaskCardList createTmdTaskCardList() {
		TmdTaskCardListImpl tmdTaskCardList = new TmdTaskCardListImpl();
		return tmdTaskCardList;
	}

	@Override
	public TmdTaskCard createTmdTaskCard() {
		TmdTaskCardImpl tmdTaskCard = new TmdTaskCardImpl();
		return tmdTaskCard;
	}

	@Override
	public TmdProperty createTmdProperty() {
		TmdPropertyImpl tmdProperty = new TmdPropertyImpl();
		return tmdProperty;
	}

	@Override
	public TmdTabList createTmdTabList() {
		TmdTabListImpl tmdTabList = new TmdTabListImpl();
		return tmdTabList;
	}

	@Override
	public TmdTab createTmdTab() {
		TmdTabImpl tmdTab = new TmdTabImpl();
		return tmdTab;
	}

	@Override
	public TmdGroup createTmdGroup() {
		TmdGroupImpl tmdGroup = new TmdGroupImpl();
		return tmdGroup;
	}

	@Override
	public TmdElementTypeList createTmdElementTypeList() {
		TmdElementTypeListImpl tmdElementTypeList = new TmdElementTypeListImpl();
		return tmdElementTypeList;
	}

	@Override
	public TmdElementType createTmdElementType() {
		TmdElementTypeImpl tmdElementType = new TmdElementTypeImpl();
		return tmdElementType;
	}

	@Override
	public TmdChildGroupList createTmdChildGroupList() {
		TmdChildGroupListImpl tmdChildGroupList = new TmdChildGroupListImpl();
		return tmdChildGroupList;
	}

	@Override
	public TmdChildGroup createTmdChildGroup() {
		TmdChildGroupImpl tmdChildGroup = new TmdChildGroupImpl();
		return tmdChildGroup;
	}

	@Override
	public TmdCategoryFilter createTmdCategoryFilter() {
		TmdCategoryFilterImpl tmdCategoryFilter = new TmdCategoryFilterImpl();
		return tmdCategoryFilter;
	}

	@Override
	public TmdInstanceFilterList createTmdInstanceFilterList() {
		TmdInstanceFilterListImpl tmdInstanceFilterList = new TmdInstanceFilterListImpl();
		return tmdInstanceFilterList;
	}

	@Override
	public TmdElementTypesFromCMDList createTmdElementTypesFromCMDList() {
		TmdElementTypesFromCMDListImpl tmdElementTypesFromCMDList = new TmdElementTypesFromCMDListImpl();
		return tmdElementTypesFromCMDList;
	}

	@Override
	public TmdTemplateList createTmdTemplateList() {
		TmdTemplateListImpl tmdTemplateList = new TmdTemplateListImpl();
		return tmdTemplateList;
	}

	@Override
	public TmdPropertyList createTmdPropertyList() {
		TmdPropertyListImpl tmdPropertyList = new TmdPropertyListImpl();
		return tmdPropertyList;
	}

	@Override
	public TmdReferenceList createTmdReferenceList() {
		TmdReferenceListImpl tmdReferenceList = new TmdReferenceListImpl();
		return tmdReferenceList;
	}

	@Override
	public TmdReference createTmdReference() {
		TmdReferenceImpl tmdReference = new TmdReferenceImpl();
		return tmdReference;
	}

	@Override
	public TmdAssignDialogDefs createTmdAssignDialogDefs() {
		TmdAssignDialogDefsImpl tmdAssignDialogDefs = new TmdAssignDialogDefsImpl();
		return tmdAssignDialogDefs;
	}

	@Override
	public TmdAssignDialogTitleList createTmdAssignDialogTitleList() {
		TmdAssignDialogTitleListImpl tmdAssignDialogTitleList = new TmdAssignDialogTitleListImpl();
		return tmdAssignDialogTitleList;
	}

	@Override
	public TmdAssignDialogTitle createTmdAssignDialogTitle() {
		TmdAssignDialogTitleImpl tmdAssignDialogTitle = new TmdAssignDialogTitleImpl();
		return tmdAssignDialogTitle;
	}

	@Override
	public TmdAssignDialogTypeMainSelectorList createTmdAssignDialogTypeMainSelectorList() {
		TmdAssignDialogTypeMainSelectorListImpl tmdAssignDialogTypeMainSelectorList = new TmdAssignDialogTypeMainSelectorListImpl();
		return tmdAssignDialogTypeMainSelectorList;
	}

	@Override
	public TmdCreateAndAssignDialogTypeMainSelectorList createTmdCreateAndAssignDialogTypeMainSelectorList() {
		TmdCreateAndAssignDialogTypeMainSelectorListImpl tmdCreateAndAssignDialogTypeMainSelectorList = new TmdCreateAndAssignDialogTypeMainSelectorListImpl();
		return tmdCreateAndAssignDialogTypeMainSelectorList;
	}

	@Override
	public TmdCreateAndAssignDialogTypeMainGroupSelector createTmdCreateAndAssignDialogTypeMainGroupSelector() {
		TmdCreateAndAssignDialogTypeMainGroupSelectorImpl tmdCreateAndAssignDialogTypeMainGroupSelector = new TmdCreateAndAssignDialogTypeMainGroupSelectorImpl();
		return tmdCreateAndAssignDialogTypeMainGroupSelector;
	}

	@Override
	public TmdAssignDialogTypePredefinedSelectorList createTmdAssignDialogTypePredefinedSelectorList() {
		TmdAssignDialogTypePredefinedSelectorListImpl tmdAssignDialogTypePredefinedSelectorList = new TmdAssignDialogTypePredefinedSelectorListImpl();
		return tmdAssignDialogTypePredefinedSelectorList;
	}

	@Override
	public TmdAssignDialogTypePredefinedGroup createTmdAssignDialogTypePredefinedGroup() {
		TmdAssignDialogTypePredefinedGroupImpl tmdAssignDialogTypePredefinedGroup = new TmdAssignDialogTypePredefinedGroupImpl();
		return tmdAssignDialogTypePredefinedGroup;
	}

	@Override
	public TmdReportList createTmdReportList() {
		TmdReportListImpl tmdReportList = new TmdReportListImpl();
		return tmdReportList;
	}

	@Override
	public TmdReport createTmdReport() {
		TmdReportImpl tmdReport = new TmdReportImpl();
		return tmdReport;
	}

	@Override
	public TmdReportSummaryTable createTmdReportSummaryTable() {
		TmdReportSummaryTableImpl tmdReportSummaryTable = new TmdReportSummaryTableImpl();
		return tmdReportSummaryTable;
	}

	@Override
	public TmdReportDisplayedLevels createTmdReportDisplayedLevels() {
		TmdReportDisplayedLevelsImpl tmdReportDisplayedLevels = new TmdReportDisplayedLevelsImpl();
		return tmdReportDisplayedLevels;
	}

	@Override
	public TmdReportBottomDisplayedLevels createTmdReportBottomDisplayedLevels() {
		TmdReportBottomDisplayedLevelsImpl tmdReportBottomDisplayedLevels = new TmdReportBottomDisplayedLevelsImpl();
		return tmdReportBottomDisplayedLevels;
	}

	@Override
	public TmdReportElementDetailsList createTmdReportElementDetailsList() {
		TmdReportElementDetailsListImpl tmdReportElementDetailsList = new TmdReportElementDetailsListImpl();
		return tmdReportElementDetailsList;
	}

	@Override
	public TmdReportElementDetails createTmdReportElementDetails() {
		TmdReportElementDetailsImpl tmdReportElementDetails = new TmdReportElementDetailsImpl();
		return tmdReportElementDetails;
	}

	@Override
	public TmdSubReport createTmdSubReport() {
		TmdSubReportImpl tmdSubReport = new TmdSubReportImpl();
		return tmdSubReport;
	}

	@Override
	public TmdVirtualProperty createTmdVirtualProperty() {
		TmdVirtualPropertyImpl tmdVirtualProperty = new TmdVirtualPropertyImpl();
		return tmdVirtualProperty;
	}

	@Override
	public TmdInstanceExcludeFilter createTmdInstanceExcludeFilter() {
		TmdInstanceExcludeFilterImpl tmdInstanceExcludeFilter = new TmdInstanceExcludeFilterImpl();
		return tmdInstanceExcludeFilter;
	}

	@Override
	public TmdInstanceIncludeFilter createTmdInstanceIncludeFilter() {
		TmdInstanceIncludeFilterImpl tmdInstanceIncludeFilter = new TmdInstanceIncludeFilterImpl();
		return tmdInstanceIncludeFilter;
	}

	@Override
	public TmdAssignDialogTypeMainGroupSelector createTmdAssignDialogTypeMainGroupSelector() {
		TmdAssignDialogTypeMainGroupSelectorImpl tmdAssignDialogTypeMainGroupSelector = new TmdAssignDialogTypeMainGroupSelectorImpl();
		return tmdAssignDialogTypeMainGroupSelector;
	}

	@Override
	public TmdAssignDialogTypeGroupEntrySelector createTmdAssignDialogTypeGroupEntrySelector() {
		TmdAssignDialogTypeGroupEntrySelectorImpl tmdAssignDialogTypeGroupEntrySelector = new TmdAssignDialogTypeGroupEntrySelectorImpl();
		return tmdAssignDialogTypeGroupEntrySelector;
	}

	@Override
	public TmdAssignDialogTypeFilter createTmdAssignDialogTypeFilter() {
		TmdAssignDialogTypeFilterImpl tmdAssignDialogTypeFilter = new TmdAssignDialogTypeFilterImpl();
		return tmdAssignDialogTypeFilter;
	}

	@Override
	public TmdTemplate createTmdTemplate() {
		TmdTemplateImpl tmdTemplate = new TmdTemplateImpl();
		return tmdTemplate;
	}

	@Override
	public TmdAssignDialogTypePropertyFilter createTmdAssignDialogTypePropertyFilter() {
		TmdAssignDialogTypePropertyFilterImpl tmdAssignDialogTypePropertyFilter = new TmdAssignDialogTypePropertyFilterImpl();
		return tmdAssignDialogTypePropertyFilter;
	}

	@Override
	public TmdAssignDialogTypeMainEntrySelector createTmdAssignDialogTypeMainEntrySelector() {
		TmdAssignDialogTypeMainEntrySelectorImpl tmdAssignDialogTypeMainEntrySelector = new TmdAssignDialogTypeMainEntrySelectorImpl();
		return tmdAssignDialogTypeMainEntrySelector;
	}

	public PageOrientation createPageOrientationFromString(EDataType eDataType, String initialValue) {
		PageOrientation result = PageOrientation.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPageOrientationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public PageSize createPageSizeFromString(EDataType eDataType, String initialValue) {
		PageSize result = PageSize.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPageSizeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public TextOrientation createTextOrientationFromString(EDataType eDataType, String initialValue) {
		TextOrientation result = TextOrientation.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertTextOrientationToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ReportType createReportTypeFromString(EDataType eDataType, String initialValue) {
		ReportType result = ReportType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertReportTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Alignment createAlignmentFromString(EDataType eDataType, String initialValue) {
		Alignment result = Alignment.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAlignmentToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public LabelStrategy createLabelStrategyFromString(EDataType eDataType, String initialValue) {
		LabelStrategy result = LabelStrategy.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertLabelStrategyToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Category createCategoryFromString(EDataType eDataType, String initialValue) {
		Category result = Category.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCategoryToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EditorType createEditorTypeFromString(EDataType eDataType, String initialValue) {
		EditorType result = EditorType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEditorTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public EditorMode createEditorModeFromString(EDataType eDataType, String initialValue) {
		EditorMode result = EditorMode.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertEditorModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ChildGroupDisplayMode createChildGroupDisplayModeFromString(EDataType eDataType, String initialValue) {
		ChildGroupDisplayMode result = ChildGroupDisplayMode.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertChildGroupDisplayModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ElementTypeDisplayMode createElementTypeDisplayModeFromString(EDataType eDataType, String initialValue) {
		ElementTypeDisplayMode result = ElementTypeDisplayMode.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertElementTypeDisplayModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public WritingDirection createWritingDirectionFromString(EDataType eDataType, String initialValue) {
		WritingDirection result = WritingDirection.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertWritingDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ElementTypeAutomaticMode createElementTypeAutomaticModeFromString(EDataType eDataType, String initialValue) {
		ElementTypeAutomaticMode result = ElementTypeAutomaticMode.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertElementTypeAutomaticModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SortDirection createSortDirectionFromString(EDataType eDataType, String initialValue) {
		SortDirection result = SortDirection.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSortDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Permission createPermissionFromString(EDataType eDataType, String initialValue) {
		Permission result = Permission.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertPermissionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CopyCustomerTextMode createCopyCustomerTextModeFromString(EDataType eDataType, String initialValue) {
		CopyCustomerTextMode result = CopyCustomerTextMode.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException(
					"The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCopyCustomerTextModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ToolmetadataPackage getToolmetadataPackage() {
		return (ToolmetadataPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ToolmetadataPackage getPackage() {
		return ToolmetadataPackage.eINSTANCE;
	}

} //ToolmetadataFactoryImpl
