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
		case 0: return createTmdCreateAndAssignMapping();
		case 1: return createTmdElement();
		case 2: return createTmdAssignDialogTypePredefinedEntrySelector();
		case 3: return createTmdAssignDialogTypeFilter();
		case 5: return createTmdTemplate();
		case 6: return createTmdRoot();
		case 7: return createTmdTaskCardList();
		case 8: return createTmdTaskCard();
		case 9: return createTmdProperty();
		case 11: return createTmdTabList();
		case 12: return createTmdTab();
		case 13: return createTmdGroup();
		case 14: return createTmdElementTypeList();
		case 15: return createTmdElementType();
		case 16: return createTmdChildGroupList();
		case 17: return createTmdChildGroup();
		case 18: return createTmdCategoryFilter();
		case 19: return createTmdInstanceFilterList();
		case 21: return createTmdElementTypesFromCMDList();
		case 22: return createTmdTemplateList();
		case 23: return createTmdPropertyList();
		case 24: return createTmdReferenceList();
		case 25: return createTmdReference();
		case 26: return createTmdAssignDialogDefs();
		case 27: return createTmdAssignDialogTitleList();
		case 28: return createTmdAssignDialogTitle();
		case 29: return createTmdAssignDialogTypeMainSelectorList();
		case 32: return createTmdCreateAndAssignDialogTypeMainSelectorList();
		case 33: return createTmdCreateAndAssignDialogTypeMainGroupSelector();
		case 34: return createTmdAssignDialogTypePredefinedSelectorList();
		case 35: return createTmdAssignDialogTypePredefinedGroup();
		case 36: return createTmdReportList();
		case 37: return createTmdReport();
		case 41: return createTmdReportSummaryTable();
		case 39: return createTmdReportDisplayedLevels();
		case 40: return createTmdReportBottomDisplayedLevels();
		case 42: return createTmdReportElementDetailsList();
		case 43: return createTmdReportElementDetails();
		case 44: return createTmdSubReport();
		case 45: return createTmdVirtualProperty();
		case 46: return createTmdInstanceExcludeFilter();
		case 47: return createTmdInstanceIncludeFilter();
		case 48: return createTmdAssignDialogTypeMainGroupSelector();
		case 49: return createTmdAssignDialogTypeGroupEntrySelector();
		case 50: return createTmdAssignDialogTypePropertyFilter();
		case 51: return createTmdAssignDialogTypeMainEntrySelector();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case 52:
			return createPageOrientationFromString(eDataType, initialValue);
		case 53:
			return createPageSizeFromString(eDataType, initialValue);
		case 54:
			return createTextOrientationFromString(eDataType, initialValue);
		case 55:
			return createReportTypeFromString(eDataType, initialValue);
		case 56:
			return createAlignmentFromString(eDataType, initialValue);
		case 57:
			return createLabelStrategyFromString(eDataType, initialValue);
		case 58:
			return createCategoryFromString(eDataType, initialValue);
		case 59:
			return createEditorTypeFromString(eDataType, initialValue);
		case 60:
			return createEditorModeFromString(eDataType, initialValue);
		case 61:
			return createChildGroupDisplayModeFromString(eDataType, initialValue);
		case 62:
			return createElementTypeDisplayModeFromString(eDataType, initialValue);
		case 63:
			return createWritingDirectionFromString(eDataType, initialValue);
		case 64:
			return createElementTypeAutomaticModeFromString(eDataType, initialValue);
		case 65:
			return createSortDirectionFromString(eDataType, initialValue);
		case 66:
			return createPermissionFromString(eDataType, initialValue);
		case 67:
			return createCopyCustomerTextModeFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 52:
			return convertPageOrientationToString(eDataType, instanceValue);
		case 53:
			return convertPageSizeToString(eDataType, instanceValue);
		case 54:
			return convertTextOrientationToString(eDataType, instanceValue);
		case 55:
			return convertReportTypeToString(eDataType, instanceValue);
		case 56:
			return convertAlignmentToString(eDataType, instanceValue);
		case 57:
			return convertLabelStrategyToString(eDataType, instanceValue);
		case 58:
			return convertCategoryToString(eDataType, instanceValue);
		case 59:
			return convertEditorTypeToString(eDataType, instanceValue);
		case 60:
			return convertEditorModeToString(eDataType, instanceValue);
		case 61:
			return convertChildGroupDisplayModeToString(eDataType, instanceValue);
		case 62:
			return convertElementTypeDisplayModeToString(eDataType, instanceValue);
		case 63:
			return convertWritingDirectionToString(eDataType, instanceValue);
		case 64:
			return convertElementTypeAutomaticModeToString(eDataType, instanceValue);
		case 65:
			return convertSortDirectionToString(eDataType, instanceValue);
		case 66:
			return convertPermissionToString(eDataType, instanceValue);
		case 67:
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
