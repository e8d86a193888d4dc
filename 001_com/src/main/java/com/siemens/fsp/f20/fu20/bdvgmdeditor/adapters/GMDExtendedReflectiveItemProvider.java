/*
 * Supplies the tree, labels, property editors, colours and editing commands that an EMF viewer
 * needs to show and edit a GMD metadata model, including the TMD elements embedded in it. The
 * constructor finds the TMD replace list under the factory's root and makes sure it holds a
 * referenced-element list. That list then serves as a shared pool for the add, set and remove
 * commands: references from newly added TMD elements are redirected to matching elements already
 * in the model, or to copies placed in the pool, and pooled elements that lose their last
 * reference are removed in the same compound command. Labels are built from localized resource
 * strings filled with DELIMITER, IDENTIFICATION_STRING or LIST_TYPE parameters. The foreground
 * colour greys out nodes that the root's mdVersion does not support.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.commands.ReplaceReferenceCommand;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GMDModelHolder;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;
import com.siemens.fsp.f20.fu20.convertereditor.adapters.ConverterTableExtendedReflectiveItemProvider;
import com.siemens.fsp.f20.fu20.convertereditor.adapters.LocalizationKeys;
import com.siemens.fsp.f20.fu20.convertereditor.adapters.NonAbstractElementTypesPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.convertereditor.model.ConverterTableModelHolder;
import com.siemens.fsp.f20.fu20.convertereditor.plugin.ConverterEditorPlugin;
import com.siemens.fsp.f20.fu20.core.editors.model.TreeRootElement;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataFactory;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementType;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableElementTypeModificationList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeature;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableFeatureList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDConverterTableReplaceList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRule;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GMDEntityMappingRuleList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractProperty;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdAbstractTemplate;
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
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Category;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ReportType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypeMainSelector;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReport;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReportList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCardList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.tmd.plugin.TmdPlugin;
import com.siemens.fsp.f20.fu20.tmdeditor.adapters.TMDExtendedReflectiveItemProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemColorProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Class for handling the model elements in the GMD model for the TreeViewer. For
 * handling different characteristics or representations of the GMD elements
 * refer to special GMD item property descriptors, that can be found in this
 * package (com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters).
 * 
 */
public class GMDExtendedReflectiveItemProvider extends ReflectiveItemProvider implements IItemColorProvider {

	/**
	 * Used as the DELIMITER value in getElementText: the space is chosen when the identification
	 * name is shown and the empty string when it is hidden, so the label never ends with a stray
	 * space.
	 */
	private static final String EMPTY_STRING = ""; //$NON-NLS-1$
	private static final String SPACE_STRING = " "; //$NON-NLS-1$
	/**
	 * Pool of TMD elements that redirected references point to. It is set once by the constructor,
	 * and stays null only when the factory is null. The command-building methods read it through
	 * getGmdReferencedTmdElementList rather than directly.
	 */
	private GmdReferencedTmdElementList _gmdReferencedTmdElementList = null;
	/**
	 * Root taken from the adapter factory. getForeground and isChildOfRoot use it to choose
	 * colours by mdVersion; while it is null, getForeground returns null for every object.
	 */
	private GmdRoot _gmdRoot = null;
	/**
	 * Public constructor
	 * 
	 * @param adapterFactory
	 *            GMDExtendedReflectiveItemProviderAdapterFactory instance
	 */
	public GMDExtendedReflectiveItemProvider(GMDExtendedReflectiveItemProviderAdapterFactory adapterFactory) {
		// The superclass is set up before the null check, so a provider built with a null factory
		// still works as a plain reflective provider, with both fields left null.
		super(adapterFactory);
		if (adapterFactory != null) {
			_gmdRoot = adapterFactory.getRoot();
			// The replace list is dereferenced on the next line without a check, so the factory's
			// root must already hold a TMD replace list when the provider is built.
			GmdTmdReplaceList gmdTmdReplaceList = GmdModelUtils.getGmdTmdReplaceList(_gmdRoot);
			_gmdReferencedTmdElementList = gmdTmdReplaceList.getGmdreferencedtmdelementlist();
			if (_gmdReferencedTmdElementList == null) {
				GmdReferencedTmdElementList newGmdReferencedTmdElementList = BdvgenmetadataFactory.eINSTANCE
						.createGmdReferencedTmdElementList();
				_gmdReferencedTmdElementList = newGmdReferencedTmdElementList;
				// The feature is looked up by name on the replace list's own EClass, so the setter
				// works without going through the generated package accessor.
				EStructuralFeature feature = gmdTmdReplaceList.eClass().getEStructuralFeature("gmdreferencedtmdelementlist"); //$NON-NLS-1$
				// super.createSetCommand is used so that the overridden createSetCommand, with its
				// reference bookkeeping, is bypassed for this setup step. Executing the command
				// directly keeps the creation off the undo stack, so it cannot be undone.
				Command command = super.createSetCommand(adapterFactory.getEditingDomain(), gmdTmdReplaceList, feature, newGmdReferencedTmdElementList);
				// The set command runs only when it reports that it can execute. Otherwise the
				// field still holds the freshly created list, which is not attached to the replace
				// list.
				if (command.canExecute()) {
					command.execute();
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<?> getElements(Object object) {
		// A TreeRootElement is a viewer wrapper, not a model object. Its single top-level element
		// is the model root it wraps, so the real GMD root appears as the only node under the
		// invisible tree input.
		if (object instanceof TreeRootElement) {
			final TreeRootElement treeRootElement = (TreeRootElement) object;
			return Arrays.asList(new EObject[] { treeRootElement.getRoot() });
		}

		return super.getElements(object);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Collection<?> getChildren(Object object) {
		// The wrapper is treated the same way when it is asked for children, which matches
		// hasChildren always answering true for it.
		if (object instanceof TreeRootElement) {
			final TreeRootElement treeRootElement = (TreeRootElement) object;
			return Arrays.asList(new EObject[] { treeRootElement.getRoot() });
		}

		return super.getChildren(object);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EStructuralFeature getLabelFeature(EClass eClass) {
		// The superclass picks a label attribute from the EClass. If that attribute is the
		// TmdElement id, it is rejected by an identity check. Inherited attributes are the same
		// EAttribute object, so every subclass of TmdElement is covered.
		EStructuralFeature labelFeature = super.getLabelFeature(eClass);
		if (labelFeature != null && labelFeature == ToolmetadataPackage.eINSTANCE.getTmdElement_Id()) {
			// id is not for label
			labelFeature = null;
		}

		return labelFeature;
	}

	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// Each descriptor from the superclass is either kept, wrapped in a decorator chosen by the
		// object's type and the attribute name, or replaced by a TMD or converter-table
		// descriptor. The if/else chain stops at its first matching branch, so the order of the
		// branches decides which decorator wins.
		final List<IItemPropertyDescriptor> source = super.getPropertyDescriptors(object);
		// The result can never grow beyond the source, because each source descriptor yields at
		// most one entry.
		final List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>(source.size());
		for (IItemPropertyDescriptor propertyDescriptor : source) {
			// create propertyDescriptor list
			Object resultDescriptor = propertyDescriptor;

			// set a propertyDescriptor decorator over it if needed
			Object feature = propertyDescriptor.getFeature(object);
			// Stays true when a branch of the chain handled the attribute. It becomes false for
			// references and for attributes no branch matched, and only then does the TMD fallback
			// below get a chance.
			boolean isPropertyDescriptorSet = true;
			if (feature instanceof EAttribute) {
				EAttribute attribute = (EAttribute) feature;
				String attributeName = attribute.getName();
				// This check comes before all type-specific branches, so any object with a
				// propertyCriteriaName attribute gets this decorator, whatever its type.
				if ("propertyCriteriaName".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new PropertyCriteriaNameDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GmdProperty) {
					if ("name".equals(attributeName) || "typeName".equals(attributeName)) {
						resultDescriptor = new PropertyPropertiesDescriptorDecorator(object, propertyDescriptor, attributeName);
					}
				} else if (object instanceof GmdModifiedProperty
						&& ("name".equals(attributeName) || "typeName".equals(attributeName))) {
					resultDescriptor = new ModifiedPropertyPropertiesDescriptorDecorator(object, propertyDescriptor, attributeName);
				} else if (object instanceof GmdTaskcard && "category".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new CategoryPropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GmdElementType && "name".equals(attributeName)) //$NON-NLS-1$
				{
					// The element-type decorator comes from the TMD editor package. The same class
					// is reused below for GmdElementTypeFilterRule names.
					resultDescriptor = new com.siemens.fsp.f20.fu20.tmdeditor.adapters.ElementTypePropertyDescriptorDecorator(object,
							propertyDescriptor);
				} else
					if (object instanceof GmdAbstractTemplate
							&& ("typeName".equals(attributeName) || "templateId".equals(attributeName))) //$NON-NLS-1$, //$NON-NLS-2$
				{
					resultDescriptor = new TemplatePropertyDescriptorDecorator(object, propertyDescriptor, attributeName);
				} else if (object instanceof GmdAssignDialogMainSelector && "name".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new MainSelectorPropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GmdAssignDialogPredefinedSelector && "name".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new PredefinedSelectorPropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GmdCreateAndAssignDialogMainSelector && "name".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new CreateAndAssignSelectorPropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GmdReport && "reportType".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new ReportTypePropertyDescriptorDecorator(object, propertyDescriptor);

				} else if (object instanceof GMDConverterTableFeature && "name".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new ConverterFeaturesPropertyDescriptorDecorator(object, propertyDescriptor);

				} else if (object instanceof GMDConverterTableElementType && "name".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new ConverterElementTypesPropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GMDEntityMappingRule && "targetName".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new NonAbstractElementTypesPropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof TmdProperty && !(object instanceof TmdVirtualProperty) && ("elementType".equals(attributeName) || "name".equals(attributeName))) //$NON-NLS-1$, //$NON-NLS-2$
				{
					// The cast assumes the provider was created by the GMD adapter factory. The
					// editing domain is passed on so that the decorator can build commands in it.
					final EditingDomain editingDomain = ((GMDExtendedReflectiveItemProviderAdapterFactory) this.adapterFactory).getEditingDomain();
					resultDescriptor = new TMDPropertyDescriptorDecorator(editingDomain, object, propertyDescriptor, attributeName);
				} else if (object instanceof TmdTaskCard && "category".equals(attributeName)) //$NON-NLS-1$
				{
					resultDescriptor = new TMDTasckcardCategoryDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof TmdReport && "reportType".equals(attributeName)) //$NON-NLS-1$ 
				{
					resultDescriptor = new TMDReportTypeDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof TmdAssignDialogTypeMainSelector && "name".equals(attributeName)) //$NON-NLS-1$ 
				{
					resultDescriptor = new TMDMainSelectorNameDescriptorDecorator(object, propertyDescriptor);
				} else if (object instanceof GmdElementTypeFilterRule && "name".equals(attributeName)) //$NON-NLS-1$ 
				{
					resultDescriptor = new com.siemens.fsp.f20.fu20.tmdeditor.adapters.ElementTypePropertyDescriptorDecorator(object, propertyDescriptor);
				} else if (ConverterTableModelHolder.isConverterTableElement(object)) {
					resultDescriptor = ConverterTableExtendedReflectiveItemProvider.getConverterPropertyDescriptor(object, attributeName, propertyDescriptor);
				} else {
					isPropertyDescriptorSet = false;
				}
			} else {
				isPropertyDescriptorSet = false;
			}
			// The TMD editor supplies descriptors for TMD elements whose feature was not handled
			// above. Objects of other types keep the original descriptor.
			if (!isPropertyDescriptorSet) {
				if (object instanceof TmdElement) {
					resultDescriptor = TMDExtendedReflectiveItemProvider.getTMDPropertyDescriptor(object, feature, propertyDescriptor);
				}
			}
			// contains compares with equals, so a descriptor that is equal to one already
			// collected is added only once. The raw List cast is needed because resultDescriptor
			// is typed as Object.
			if (resultDescriptor != null && !result.contains(resultDescriptor)) {
				((List) result).add(resultDescriptor);
			}
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object object) {
		// Tree labels include the element's identification name. The create-child menu calls the
		// same builder with false, so both share one set of resource keys.
		return getElementText(object, true);
	}

	/**
	 * Get the text for a Object
	 * 
	 * @param object
	 *            the object
	 * 
	 * @param showIdentification
	 *            boolean, true to show identification name of element in case otherwise false
	 * @return the text
	 */
	private String getElementText(Object object, boolean showIdentification) {
		// Tests the object's type in a fixed order and takes the first match, so a subtype must be
		// tested before any supertype that has its own branch. Element branches fill DELIMITER and
		// IDENTIFICATION_STRING, list branches fill LIST_TYPE, and anything unmatched goes to the
		// converter table holder. Example: a GmdProperty named Speed gets DELIMITER " " and
		// IDENTIFICATION_STRING "Speed" as a tree label, but two empty strings as a create-child
		// label.
		String text;
		if (object instanceof TmdElement) {

			// TMD elements are labelled by the current BDV's TMD presentation service. It receives
			// the element's container and the GMD resource manager, so a TMD element looks the
			// same here as in the TMD editor.
			text = ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices().getTmdPresentationServices().getTmdPresentationI18nService()
					.getElementText(object, ((EObject) object).eContainer(), GMDModelHolder.getInstance().getResourceManager(), showIdentification);
		} else if (object instanceof GmdRoot) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			// The root is identified by its basis BDV name.
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdRoot) object).getBasisBDVName() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ROOT_KEY, properties);

		} else if (object instanceof GmdTmdModificationRules) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_TMD_MODIFICATION_RULES);
		} else if (object instanceof GmdTemplatesModificationRules) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_TEMPLATES_MODIFICATION_RULES);
		} else if (object instanceof GmdAssignDialogModificationRules) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ASSIGN_DIALOG_MODIFICATION_RULES);
		} else if (object instanceof GmdElementTemplateList) {

			// List nodes get only the LIST_TYPE parameter from the helper below and never show an
			// identification name, whatever the flag says.
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENT_TEMPLATE_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdElementTemplate) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdElementTemplate) object).getTypeName() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENT_TEMPLATE_KEY, properties);

		} else if (object instanceof GmdStationTemplateList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_STATION_TEMPLATE_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdStationTemplate) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdStationTemplate) object).getTypeName() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_STATION_TEMPLATE_KEY, properties);

		} else if (object instanceof GmdModifiedTemplatePropertyList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_MODIFIED_PROPERTY_LIST_KEY);
		} else if (object instanceof GmdModifiedProperty) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdModifiedProperty) object).getName() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_MODIFIED_PROPERTY_KEY, properties);

		} else if (object instanceof GmdPropertyList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_PROPERTY_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdProperty) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdProperty) object).getName() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_PROPERTY_KEY, properties);

		} else if (object instanceof GmdTaskcardList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_TASKCARD_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdTaskcard) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			// The task card is identified by its category, not by a name.
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdTaskcard) object).getCategory() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_TASKCARD_KEY, properties);

		} else if (object instanceof GmdAssignDialogMainSelectorList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_MAIN_SELECTOR_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdAssignDialogMainSelector) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdAssignDialogMainSelector) object).getName() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_MAIN_SELECTOR_KEY, properties);
		} else if (object instanceof GmdAssignDialogPredefinedSelectorList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_PREDEFINED_SELECTOR_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdAssignDialogPredefinedSelector) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdAssignDialogPredefinedSelector) object).getName() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_PREDEFINED_SELECTOR_KEY, properties);
		} else if (object instanceof GmdCreateAndAssignDialogMainSelectorList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CREATE_AND_ASSIGN_SELECTOR_LIST_KEY,
					getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdCreateAndAssignDialogMainSelector) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdCreateAndAssignDialogMainSelector) object).getName() : EMPTY_STRING); //$NON-NLS-1$

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CREATE_AND_ASSIGN_SELECTOR_KEY, properties);
		} else if (object instanceof GmdReportList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_REPORT_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdReport) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			// getReportType() is evaluated only when the identification is shown, and toString is
			// then called on it, so a report shown in the tree needs a report type.
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdReport) object).getReportType().toString() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_REPORT_KEY, properties);

		} else if (object instanceof GmdElementTypeList) {

			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENTTYPE_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));

		} else if (object instanceof GmdElementType) {

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdElementType) object).getName() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENTTYPE_KEY, properties);
		} else if (object instanceof GmdTmdReplaceList) {

			// Container nodes such as this one use a fixed resource string with no parameters.
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_TMD_REPLACE_LIST_KEY);
		} else if (object instanceof GMDConverterTableReplaceList) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CONVERTER_REPLACE_LIST_KEY);
		} else if (object instanceof GMDConverterTableElementTypeList) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CONVERTER_ELEMENT_TYPE_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));
		} else if (object instanceof GMDConverterTableElementType) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GMDConverterTableElementType) object).getName() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CONVERTER_ELEMENT_TYPE_KEY, properties);
		} else if (object instanceof GMDConverterTableFeatureList) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CONVERTER_FEATURE_LIST_KEY, getGMDListLocalizationParameters((GmdList) object));
		} else if (object instanceof GMDConverterTableFeature) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GMDConverterTableFeature) object).getName() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CONVERTER_FEATURE_KEY, properties);
		} else if (object instanceof GmdSpecificConverterTableRules) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			properties.put("IDENTIFICATION_STRING", showIdentification ? ((GmdSpecificConverterTableRules) object).getTableId() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_SPECIFIC_CONVERTER_TABLE_RULES_KEY, properties);
		} else if (object instanceof GmdSpecificConverterTableRulesList) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST_KEY);
		} else if (object instanceof GMDConverterTableElementTypeModificationList) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_CONVERTER_TABLE_ELEMENTTYPE_MODOFICATION_LIST_KEY);
		} else if (object instanceof GMDEntityMappingRuleList) {
			// Combines the list-type parameter with the identification parameters, keyed by the
			// list's source name. The helper returns a fresh HashMap, so adding to it here is
			// allowed.
			Map<String, Object> map = getGMDListLocalizationParameters((GMDEntityMappingRuleList) object);
			map.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			map.put("IDENTIFICATION_STRING", showIdentification ? ((GMDEntityMappingRuleList) object).getSourceName() : EMPTY_STRING); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ENTITY_MAPPING_RULE_LIST_KEY, map);
		} else if (object instanceof GMDEntityMappingRule) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ENTITY_MAPPING_RULE_KEY);
		} else if (object instanceof GmdMappingRule) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_MAPPING_RULE_KEY);
		} else if (object instanceof GmdElementInstanceFilterList) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENT_INSTANCE_FILTER_LIST_KEY);
		} else if (object instanceof GmdElementInstanceFilter) {
			Map<String, Object> map = new HashMap<String, Object>();
			// The filter's own filterType picks the word: EXCLUDE gives the exclude text, and any
			// other value, null included, gives the include text.
			String filterType = BDVGMDEditorPlugin.getDefault()
					.getResourceString(
							ListType.EXCLUDE.equals(((GmdElementInstanceFilter) object).getFilterType()) ? GMDLocalizationKeys.GMD_EXCLUDE_LIST_KEY
									: GMDLocalizationKeys.GMD_INCLUDE_LIST_KEY);
			map.put("LIST_TYPE", filterType); //$NON-NLS-1$
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENT_INSTANCE_FILTER_KEY, map);
		} else if (object instanceof GmdElementTypeFilterRule) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_ELEMENT_TYPE_FILTER_RULE_KEY);
		} else if (object instanceof GmdPropertyFilterRule) {
			text = BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.GMD_PROPERTY_FILTER_RULE_KEY);
		} else if (object instanceof ConverterRoot) {
			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("DELIMITER", showIdentification ? SPACE_STRING : EMPTY_STRING); //$NON-NLS-1$
			// A converter root never shows an identification; only the delimiter follows the flag.
			properties.put("IDENTIFICATION_STRING", EMPTY_STRING); //$NON-NLS-1$
			text = ConverterEditorPlugin.getDefault().getResourceString(LocalizationKeys.CONVERTER_ROOT_KEY, properties);
		} else {
			// Any type not matched above, converter-table elements among them, is labelled by the
			// converter table model holder.
			text = (ConverterTableModelHolder.getElementText(object, showIdentification));
		}
		return text;
	}

	/**
	 * Returns the localized parameters for an GMD list within the GMD metadata.
	 * 
	 * @param gmdList
	 *            The GMD list.
	 * 
	 * @return The parameter map.
	 */
	private Map<String, Object> getGMDListLocalizationParameters(GmdList gmdList) {
		// Builds the single LIST_TYPE parameter shared by all list labels. ListType.EXCLUDE.equals
		// returns false for null and for any other list type, so those lists are shown as include
		// lists.
		Map<String, Object> parameters = new HashMap<String, Object>();
		String listType = BDVGMDEditorPlugin.getDefault().getResourceString(
				ListType.EXCLUDE.equals(gmdList.getListType()) ? GMDLocalizationKeys.GMD_EXCLUDE_LIST_KEY : GMDLocalizationKeys.GMD_INCLUDE_LIST_KEY);
		parameters.put("LIST_TYPE", listType); //$NON-NLS-1$
		return parameters;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean hasChildren(Object object) {
		// the tree root element always has the model root as child
		return (object instanceof TreeRootElement) || super.hasChildren(object);
	}

	/**
	 * Returns the command which adds children to the specified owner.
	 * <p>
	 * Default values are set on added reports, taskcards, modified properties and templates. If a single
	 * {@link TmdElement} is added to a TMD replace list or a TMD element, the command also takes care of the
	 * referenced TMD elements.
	 * <p>
	 * 
	 * @param domain
	 *            The editing domain in which the command will operate.
	 * @param owner
	 *            The object to check.
	 * @param feature
	 *            The non-<code>null</code> feature to add to.
	 * @param collection
	 *            The possibly <code>null</code> collection of values to add.
	 * @param index
	 *            The index in the many-valued feature at which to add the value.
	 */
	@Override
	protected Command createAddCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index) {

		// Stays null until one of the special cases builds a command. The default setters below
		// change the added objects directly, before any command exists, so those changes are not
		// part of the returned command.
		Command resultCommand = null;

		// Each default setter reads only the first value of the collection, so for these owners
		// the collection must contain at least one value. Any further values are left unchanged.
		if ((owner instanceof GmdReportList) || (owner instanceof TmdReportList)) {
			setDefaultReport(collection);
		}

		if (owner instanceof TmdTaskCardList) {
			setFirstCategory(collection);
		}

		if (owner instanceof GmdModifiedTemplatePropertyList) {
			setDefaultValuesForGMDModProperty(collection);
		}

		if (owner instanceof GmdStationTemplateList || owner instanceof GmdElementTemplateList) {
			setDefaultPropertyCriteriaForGMDTemplate(collection);
		}

		// The reference handling applies only when exactly one value is added and it is a
		// TmdElement. A multi-element add to the same owner goes on to the converter or plain add
		// below.
		if ((owner instanceof GmdTmdReplaceList || owner instanceof TmdElement) && collection != null && collection.size() == 1) {

			if (collection.iterator().next() instanceof TmdElement) {
				resultCommand = createCommand(domain, owner, feature, collection, index, resultCommand);
			}
		}
		// When the TMD case did not apply, or found no GMD root, the converter table holder may
		// supply its own command.
		if (resultCommand == null) {
			resultCommand = ConverterTableModelHolder.createAddCommand(domain, owner, feature, collection, index);
		}
		// A plain EMF add is the last resort, used when neither special case produced a command.
		return resultCommand == null ? super.createAddCommand(domain, owner, feature, collection, index) : resultCommand;
	}

	/**
	 * Builds the compound command for adding one TMD element. When the owner has no GMD root, the
	 * passed resultCommand is returned unchanged; createAddCommand passes null, so it then falls
	 * through to its other cases. When the owner already contains the element, the compound stays
	 * empty, and an empty CompoundCommand does not prepare as executable in EMF.
	 */
	protected Command createCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection, int index, Command resultCommand) {
		GmdRoot root = GmdModelUtils.getGmdRoot(owner);
		if (root != null) {
			TmdElement addingElement = (TmdElement) collection.iterator().next();
			CompoundCommand compound = new CompoundCommand();

			if (!GmdModelUtils.ownerContains(owner, feature, addingElement)) {
				EObject foundElement = null;
				// Before adding, the pool is searched for a matching element as decided by
				// GmdModelUtils.findElementInCollection. This search is skipped when the pool is
				// null or empty.
				if (getGmdReferencedTmdElementList() != null && !getGmdReferencedTmdElementList().getTmdelement().isEmpty()) {
					Iterator<TmdElement> iterator = getGmdReferencedTmdElementList().getTmdelement().iterator();
					foundElement = GmdModelUtils.findElementInCollection(addingElement, iterator, true);
				}
				// Without a match, the given element itself is added and its references are then
				// walked and redirected. With a match, the pooled element is added in place of the
				// given one, so the same TMD element is not stored twice.
				if (foundElement == null) {
					compound.append(super.createAddCommand(domain, owner, feature, collection, index));
					updateReferences(addingElement, compound, root, domain);
				} else {
					compound.append(super.createAddCommand(domain, owner, feature, Collections.singletonList(foundElement), index));
				}
			}
			resultCommand = compound;
		}
		return resultCommand;
	}

	/**
	 * Gives an added template that holds no criteria values a single default-literal entry.
	 */
	protected void setDefaultPropertyCriteriaForGMDTemplate(Collection<?> collection) {
		// Only the first value is examined, so an add with several templates gets defaults for the
		// first one only.
		Object gmdTemplateObj = collection.iterator().next();

		// add added GMD templates properties propertyCriteriaValue default
		// value
		if (gmdTemplateObj instanceof GmdAbstractTemplate) {
			GmdAbstractTemplate gmdTemplate = (GmdAbstractTemplate) gmdTemplateObj;

			EStructuralFeature propertyCriteriaValueFeature = gmdTemplate.eClass().getEStructuralFeature("propertyCriteriaValue"); //$NON-NLS-1$
			// Checking for the feature first lets template subclasses without
			// propertyCriteriaValue pass through unchanged. A list that already has entries is
			// left as it is.
			if (propertyCriteriaValueFeature != null && gmdTemplate.getPropertyCriteriaValue().isEmpty()) {
				gmdTemplate.getPropertyCriteriaValue().add(propertyCriteriaValueFeature.getDefaultValueLiteral());
			}
		}
	}

	/**
	 * Gives each empty oldValue and propertyCriteriaValue list of an added modified property one
	 * default-literal entry.
	 */
	protected void setDefaultValuesForGMDModProperty(Collection<?> collection) {
		// As with templates, only the first added value is considered.
		Object gmdModifiedPropertyObj = collection.iterator().next();

		// add added GMD modification properties values default values.
		if (gmdModifiedPropertyObj instanceof GmdModifiedProperty) {
			GmdModifiedProperty modifiedProperty = (GmdModifiedProperty) gmdModifiedPropertyObj;

			EStructuralFeature oldValueFeature = modifiedProperty.eClass().getEStructuralFeature("oldValue"); //$NON-NLS-1$
			// The two lists are checked independently, so a property whose oldValue is filled but
			// whose criteria list is empty still gets a criteria default.
			if (oldValueFeature != null && modifiedProperty.getOldValue().isEmpty()) {
				modifiedProperty.getOldValue().add(oldValueFeature.getDefaultValueLiteral());
			}
			EStructuralFeature propertyCriteriaValueFeature = modifiedProperty.eClass().getEStructuralFeature("propertyCriteriaValue"); //$NON-NLS-1$
			if (propertyCriteriaValueFeature != null && modifiedProperty.getPropertyCriteriaValue().isEmpty()) {
				modifiedProperty.getPropertyCriteriaValue().add(propertyCriteriaValueFeature.getDefaultValueLiteral());
			}
		}
	}

	/**
	 * When the category of the first added TMD task card is not in the holder's categories cache
	 * and the cache is not empty, the card's category is set to the cache's first element. Which
	 * element is first depends on the iteration order of the Set the holder returns. When the
	 * category is in the cache, or the cache is empty, the card keeps its category.
	 */
	protected void setFirstCategory(Collection<?> collection) {
		Object tmdTaskcardObj = collection.iterator().next();

		// set first category of the categories cache if the default is unknown
		if (tmdTaskcardObj instanceof TmdTaskCard) {

			TmdTaskCard tmdTaskcard = (TmdTaskCard) tmdTaskcardObj;
			// A null category is possible here; it is simply not in the cache and is handled like
			// any other unknown category.
			Category defaultCategory = tmdTaskcard.getCategory();
			Set<Category> categoriesCache = GMDModelHolder.getInstance().getCategoriesCache();
			if (!categoriesCache.contains(defaultCategory)) {
				if (!categoriesCache.isEmpty()) {
					Category firstCategory = categoriesCache.iterator().next();

					if (firstCategory != null) {
						tmdTaskcard.setCategory(firstCategory);
					}
				}
			}
		}
	}

	/**
	 * Handles both GMD and TMD reports. The cache holds report types as strings, so the report
	 * type is compared through toString and converted back with ReportType.get.
	 */
	protected void setDefaultReport(Collection<?> collection) {
		Object reportObj = collection.iterator().next();

		ReportType defaultReport = null;

		// set first report of the report cache if the default is unknown
		if (reportObj instanceof GmdReport) {
			defaultReport = ((GmdReport) reportObj).getReportType();
		} else if (reportObj instanceof TmdReport) {
			defaultReport = ((TmdReport) reportObj).getReportType();
		}

		// A report with no report type, or an object of another type, is left unchanged.
		if (defaultReport != null) {
			Set<String> reportCache = GMDModelHolder.getInstance().getReportCache();
			// Example: a report type whose string is absent from a non-empty cache is replaced by
			// ReportType.get of the cache's first string. A type already present in the cache is
			// kept.
			if (!reportCache.contains(defaultReport.toString())) {
				if (!reportCache.isEmpty()) {
					String firstReportType = reportCache.iterator().next();

					if (firstReportType != null) {
						if (reportObj instanceof GmdReport) {
							((GmdReport) reportObj).setReportType(ReportType.get(firstReportType));
						} else if (reportObj instanceof TmdReport) {
							((TmdReport) reportObj).setReportType(ReportType.get(firstReportType));
						}
					}
				}
			}
		}
	}

	/**
	 * Walks an element and, recursively, every element it contains. The non-containment references
	 * of each element are handed to updateReference. getEAllReferences also lists containments,
	 * but updateReference skips those, and the second loop descends into them instead. Each
	 * contained child is cast to TmdElement, so every containment below a TMD element must hold
	 * only TMD elements.
	 */
	private void updateReferences(TmdElement element, CompoundCommand compound, GmdRoot root, EditingDomain domain) {

		for (final EReference reference : element.eClass().getEAllReferences()) {
			updateReference(element, compound, root, domain, reference);
		}

		for (final EReference reference : element.eClass().getEAllContainments()) {
			Object childObject = element.eGet(reference);
			if (childObject != null) {
				if (reference.isMany()) {
					for (Object child : (List<?>) childObject) {
						updateReferences((TmdElement) child, compound, root, domain);
					}
				} else {
					updateReferences((TmdElement) childObject, compound, root, domain);
				}
			}
		}
	}

	/**
	 * Only cross references are redirected. Many-valued values are walked element by element, and
	 * single values are handled only when they are EObjects; a null value is skipped.
	 */
	private void updateReference(TmdElement element, CompoundCommand compound, GmdRoot root, EditingDomain domain, final EReference reference) {
		if (!reference.isContainment()) {
			Object value = element.eGet(reference);
			if (value instanceof List<?>) {
				List<?> references = (List<?>) value;
				for (Object referencedObject : references) {
					doUpdateReferences(compound, root, domain, reference, referencedObject, element);
				}
			} else {
				if (value instanceof EObject) {
					doUpdateReferences(compound, root, domain, reference, value, element);
				}
			}
		}
	}

	/**
	 * Redirects one reference target. A matching element is looked for first anywhere below the
	 * TMD replace list, then in the compound built so far, which already holds the AddCommands
	 * queued for earlier copies. With a match, the reference is pointed at it unless it is the
	 * same object. Without a match, a deep copy is appended to the pool and the reference is
	 * pointed at the copy. The commands are only appended here; nothing changes until the compound
	 * runs.
	 */
	private void doUpdateReferences(CompoundCommand compound, GmdRoot root, EditingDomain domain, EStructuralFeature referencesFeature, Object referencedObject, EObject parentElement) {
		if (referencedObject instanceof TmdElement) {
			TmdElement element = (TmdElement) referencedObject;
			EObject foundElement = null;
			GmdTmdReplaceList gmdTmdReplaceList = GmdModelUtils.getGmdTmdReplaceList(root);
			if (gmdTmdReplaceList != null) {
				// eAllContents walks the whole tree below the replace list, not just its direct
				// children.
				Iterator<EObject> existingTMDElements = gmdTmdReplaceList.eAllContents();
				if (existingTMDElements != null) {
					foundElement = GmdModelUtils.findElementInCollection(element, existingTMDElements, true);
				}
			}

			if (foundElement == null) {
				foundElement = GmdModelUtils.findElementInCommand(compound, element, true);
			}

			if (foundElement != null) {
				if (element != foundElement) {
					compound.append(new ReplaceReferenceCommand(referencesFeature, element, foundElement, parentElement));
				}
			} else {
				// EcoreUtil.copy copies the element together with everything it contains.
				EObject copiedElement = EcoreUtil.copy(element);
				if (copiedElement != null) {
					EStructuralFeature feature = getGmdReferencedTmdElementList().eClass().getEStructuralFeature("tmdelement"); //$NON-NLS-1$
					// Index -1 appends the copy at the end of the pool list.
					compound.append(AddCommand.create(domain, getGmdReferencedTmdElementList(), feature, Collections.singletonList(copiedElement), -1));
					// The replace command runs after the add inside the compound, so the copy is
					// already in the pool when the reference is redirected.
					compound.append(new ReplaceReferenceCommand(referencesFeature, element, copiedElement, parentElement));
				}
			}
		}
	}

	/**
	 * Returns the command which changes the specified feature of the single-valued owner.
	 * <p>
	 * The basic behaviour is a set. If the owner is a TMD replace list or a TMD element, the references of the
	 * contained children of a {@link TmdElement} value are updated, and a referenced TMD element that is replaced
	 * and no longer referenced is removed.
	 * <p>
	 * 
	 * 
	 * @param domain
	 *            The editing domain in which the command will operate.
	 * @param owner
	 *            The object to check.
	 * @param feature
	 *            The non-<code>null</code> feature to set.
	 * @param value
	 *            The possibly <code>null</code> value to set the feature to.
	 * 
	 * 
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		// The plain set goes first in the compound, and the reference bookkeeping is appended
		// after it. The constructor calls super.createSetCommand directly to avoid exactly this
		// bookkeeping.
		CompoundCommand compound = new CompoundCommand();
		compound.append(super.createSetCommand(domain, owner, feature, value));
		GmdRoot root = GmdModelUtils.getGmdRoot(owner);

		if (owner instanceof GmdTmdReplaceList || owner instanceof TmdElement) {

			// Only the containments of the new value are walked here. Its own cross references,
			// and those of contained elements that already match a pooled element, are not
			// redirected by this path.
			if (value instanceof TmdElement && root != null) {
				TmdElement setElement = (TmdElement) value;
				for (final EReference reference : setElement.eClass().getEAllContainments()) {
					updateChildrenAndReferences(domain, compound, root, setElement, reference);
				}

			}
			// Runs even when the new value is not a TMD element, because replacing a pooled
			// element with null or with a non-TMD value can also leave it unreferenced.
			Command command = createRemovedReferencedElementCommand(root, domain, owner, feature, value);

			if (command != null) {
				compound.append(command);
			}
		}
		return compound;
	}

	/**
	 * Returns a command that removes the old value of a cross reference from the model when it
	 * sits in the pool, differs from the new value and, according to
	 * GmdModelUtils.isMoreReferenced, is not referenced elsewhere. The old value is read when the
	 * command is built, not when it runs. Containment features, a missing root and an empty pool
	 * all give null.
	 */
	private Command createRemovedReferencedElementCommand(GmdRoot root, EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command command = null;
		if ((feature instanceof EReference) && !((EReference) feature).isContainment() && root != null) {

			GmdReferencedTmdElementList referencedList = getGmdReferencedTmdElementList();
			if (referencedList != null && !referencedList.getTmdelement().isEmpty()) {
				Collection<TmdElement> referencedElements = referencedList.getTmdelement();
				Object oldValue = owner.eGet(feature);
				if ((oldValue instanceof EObject) && !oldValue.equals(value) && referencedElements.contains(oldValue)) {
					if (!GmdModelUtils.isMoreReferenced((EObject) oldValue, owner, feature)) {
						// RemoveCommand.create with only a collection removes each object from
						// whatever container holds it, which here is the pool.
						command = RemoveCommand.create(domain, Collections.singletonList(oldValue));
					}
				}
			}
		}
		return command;
	}

	/**
	 * Dispatches one containment of the newly set element: a many-valued list goes to the
	 * per-element pool lookup, and a single child is walked directly. The unchecked cast assumes
	 * the list holds only TMD elements.
	 */
	protected void updateChildrenAndReferences(EditingDomain domain, CompoundCommand compound, GmdRoot root, TmdElement setElement, final EReference reference) {
		Object referenceObject = setElement.eGet(reference);
		if (referenceObject != null) {
			if (reference.isMany()) {
				List<TmdElement> referencedElements = (List<TmdElement>) referenceObject;
				updateMultipleReferencedElements(domain, compound, root, setElement, reference, referencedElements);
			} else {
				updateReferences((TmdElement) referenceObject, compound, root, domain);
			}
		}
	}

	/**
	 * For each contained element, a pooled match replaces it: the match is added and then the
	 * original is removed, in that order inside the compound. Without a match, the element's
	 * references are walked as in an add. super.createAddCommand is called so that this class's
	 * own createAddCommand, with its defaults and pool lookup, does not run again for this step.
	 */
	private void updateMultipleReferencedElements(EditingDomain domain, CompoundCommand compound, GmdRoot root, TmdElement setElement, final EReference reference,
			List<TmdElement> referencedElements) {
		for (TmdElement singleElement : referencedElements) {
			EObject foundElement = null;
			if (getGmdReferencedTmdElementList() != null && !getGmdReferencedTmdElementList().getTmdelement().isEmpty()) {
				Iterator<TmdElement> iterator = getGmdReferencedTmdElementList().getTmdelement().iterator();
				foundElement = GmdModelUtils.findElementInCollection(singleElement, iterator, true);
			}
			if (foundElement == null) {
				updateReferences(singleElement, compound, root, domain);
			} else {
				compound.append(super.createAddCommand(domain, setElement, reference, Collections.singletonList(foundElement), -1));
				compound.append(RemoveCommand.create(domain, setElement, reference, Collections.singletonList(singleElement)));
			}
		}
	}

	/**
	 * Returns the command which removes the specified values from the many-valued owner.
	 * <p>
	 * If the <i>feature</i> is not containment, then the value is removed from the registered GmdReferences list.
	 * <p>
	 * 
	 * @param domain
	 *            The editing domain in which the command will operate.
	 * @param owner
	 *            The object to check.
	 * @param feature
	 *            The non-<code>null</code> feature to remove.
	 * @param collection
	 *            The non-<code>null</code> collection of value to remove.
	 * 
	 * 
	 */
	@Override
	protected Command createRemoveCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {

		// The plain remove goes first. Cleanup of the pool is appended only for cross references,
		// because removing a contained element does not affect the pool.
		CompoundCommand compound = new CompoundCommand();
		compound.append(super.createRemoveCommand(domain, owner, feature, collection));
		if ((feature instanceof EReference) && !((EReference) feature).isContainment()) {
			Command command = createRemoveReferencesCommand(domain, owner, feature, collection);
			if (command != null) {
				compound.append(command);
			}
		}
		return compound;
	}

	/**
	 * Collects the removed values that are in the pool and, according to
	 * GmdModelUtils.isMoreReferenced, not referenced elsewhere, and removes them from their
	 * container with one command. It returns null when the owner has no GMD root, the pool is null
	 * or empty, or no value qualifies. Values in the pool are TMD elements, so the EObject cast
	 * holds for every value that reaches it.
	 */
	private Command createRemoveReferencesCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Collection<?> collection) {
		Command command = null;
		GmdRoot root = GmdModelUtils.getGmdRoot(owner);
		if (root != null) {
			GmdReferencedTmdElementList referencedList = getGmdReferencedTmdElementList();
			if (referencedList != null && !referencedList.getTmdelement().isEmpty()) {
				Collection<TmdElement> referencedElements = referencedList.getTmdelement();
				Collection<Object> removeCollection = new LinkedList<Object>();
				for (Object object : collection) {
					if (referencedElements.contains(object)) {
						if (!GmdModelUtils.isMoreReferenced((EObject) object, owner, feature)) {
							removeCollection.add(object);
						}
					}
				}
				if (!removeCollection.isEmpty()) {
					command = RemoveCommand.create(domain, removeCollection);
				}
				return command;
			}
		}
		return command;
	}

	/**
	 * Every command method reads the pool through this accessor rather than the field, so a
	 * subclass that overrides it changes which pool they use.
	 */
	protected GmdReferencedTmdElementList getGmdReferencedTmdElementList() {
		return _gmdReferencedTmdElementList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getCreateChildText(Object owner, Object feature, Object child, Collection<?> selection) {
		// Create-child menu entries show only the type text, because no instance name exists yet
		// for a child about to be created.
		return getElementText(child, false);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getFeatureText(Object feature) {

		// The TMD presentation service is asked first. A null answer means the feature is not one
		// of its features, and the GMD features are then compared by identity with the package's
		// feature objects. Several GMD name, category and report-type features reuse the TMD
		// editor's resource keys, so they read the same as in the TMD editor.
		final String result = ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
				.getTmdPresentationServices().getTmdPresentationI18nService().getFeatureText(feature);
		if (result == null) {
			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdList_ListType()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_LIST_TYPE_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdElementTemplate_Location()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_LOCATION_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdAbstractTemplate_TemplateId()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_TEMPLATE_ID_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdAbstractTemplate_TypeName()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_TYPE_NAME_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdTmdModificationRules_LifecycleBehaviorVersion()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_LIFECYCLE_BEHAVIOR_VERSION);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdModifiedProperty_Location()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_LOCATION_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdModifiedProperty_NewValue()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_NEW_VALUE_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdModifiedProperty_OldValue()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_OLD_VALUE_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdModifiedProperty_TemplateId()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_TEMPLATE_ID_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdAbstractProperty_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdAbstractProperty_TypeName()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_TYPE_NAME_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdTaskcard_Category()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.category");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdAssignDialogMainSelector_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdReport_ReportType()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.reporttype");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdElementType_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdCreateAndAssignDialogMainSelector_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}
			if (feature == BdvgenmetadataPackage.eINSTANCE.getGMDConverterTableElementType_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}
			if (feature == BdvgenmetadataPackage.eINSTANCE.getGMDConverterTableFeature_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdRoot_BasisBDVName()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_BASIS_BDV_NAME_KEY);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdRoot_MdVersion()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_MD_VERSION);
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdAssignDialogPredefinedSelector_Name()) {
				return TmdPlugin.getDefault().getResourceString("metadataeditor.feature.name");
			}

			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdComment_Comment()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_COMMENT);
			}

			// The else belongs only to this last check. Every earlier check returns, so the
			// converter lookup and then the superclass run only for features none of them matched.
			if (feature == BdvgenmetadataPackage.eINSTANCE.getGmdSpecificConverterTableRules_TableId()) {
				return BDVGMDEditorPlugin.getDefault().getResourceString(GMDLocalizationKeys.FEATURE_TABLE_ID);
			} else {
				String converterResult = ConverterTableModelHolder.getFeatureText(feature);

				if (converterResult == null) {
					return super.getFeatureText(feature);
				} else {
					return converterResult;
				}
			}

		} else {
			return result;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The superclass handles the normal update of this object first. The extra notification
		// below is added on top of it.
		super.notifyChanged(notification);

		final EObject object = (EObject) notification.getNotifier();
		final EStructuralFeature feature = (EStructuralFeature) notification.getFeature();

		// Only single-value changes are considered. Adding to or removing from lists does not
		// trigger the container refresh.
		if (notification.getEventType() == Notification.SET || notification.getEventType() == Notification.UNSET) {
			// Each clause pairs an object type with the attributes that show up in its label, such
			// as name, typeName, category or reportType. A change to any of them needs the parent
			// to refresh.
			boolean notify = (object instanceof TmdElement) && ("id".equals(feature.getName()) || "name".equals(feature.getName()) || "elementType".equals(feature.getName())); //$NON-NLS-1$, //$NON-NLS-2$, //$NON-NLS-3$
			notify = notify || (object instanceof GmdAbstractTemplate) && ("typeName".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdAbstractProperty) && ("name".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdTaskcard) && ("category".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdAssignDialogMainSelector) && ("name".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdAssignDialogPredefinedSelector) && ("name".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdReport) && ("reportType".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdElementType) && ("name".equals(feature.getName()));//$NON-NLS-1$
			notify = notify || (object instanceof GmdRoot) && ("mdVersion".equals(feature.getName()));//$NON-NLS-1$

			if (notify) {
				// The ViewerNotification targets the changed object's container with a content
				// refresh and no label update, so the parent's list of children is redrawn in the
				// viewer.
				fireNotifyChanged(new ViewerNotification(notification, object.eContainer(), true, false));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object getForeground(Object object) {
		// Returns the grey colour for nodes that the root's mdVersion does not support, and null,
		// meaning the default colour, for everything else and whenever the root is null. The
		// checks run in order and the first match returns. They are independent of each other, so
		// an object passes the earlier version tests before the later ones are tried.
		if (_gmdRoot != null) {
			if (_gmdRoot.getMdVersion() > GMDModelHolder.MD_VERSION_BASIC) {// these items are only supported before mdversion 2
				// Only converter lists placed directly under the root are greyed here; the same
				// list types deeper in the tree keep the default colour.
				if (isChildOfRoot(object) &&(object instanceof GMDConverterTableElementTypeList
						|| object instanceof GMDConverterTableFeatureList
						|| object instanceof GMDConverterTableReplaceList)) {
					return GRAYED_OUT_COLOR;
				}
			} else if (_gmdRoot.getMdVersion() == GMDModelHolder.MD_VERSION_BASIC) {
				// At exactly the basic version, the specific converter-table rules list is greyed
				// wherever it appears in the tree.
				if (object instanceof GmdSpecificConverterTableRulesList) {
					return GRAYED_OUT_COLOR;
				}
			}

			if (_gmdRoot.getMdVersion() > GMDModelHolder.MD_VERSION_WITH_SPECIFIC_CONVERTER_TABLE_STRUCTURE) {// these items only supported
												// before mdversion 3
				if (isChildOfRoot(object) && isElementFromSpecificConverterTableStruct(object)) {
					return GRAYED_OUT_COLOR;
				}
			} 
			// Below the subparts version, the three modification-rule containers are greyed
			// wherever they appear, with no check of their parent.
			if (_gmdRoot.getMdVersion() < GMDModelHolder.MD_VERSION_WITH_SUBPARTS_STRUCTURE) {
				if (isElementFromConverterTableSubpartsStruct(object)) {
					return GRAYED_OUT_COLOR;
				}
			}

		}
		return null;
	}

	/**
	 * True for the three modification-rule container types checked by getForeground against the
	 * subparts version.
	 */
	private boolean isElementFromConverterTableSubpartsStruct(Object object) {
		if (object instanceof GmdTmdModificationRules || object instanceof GmdTemplatesModificationRules
				|| object instanceof GmdAssignDialogModificationRules) {
			return true;
		}

		return false;
	}

	/**
	 * True for the list types and the TMD replace list that getForeground greys out when they sit
	 * directly under the root.
	 */
	private boolean isElementFromSpecificConverterTableStruct(Object object) {
		if (object instanceof GmdElementTemplateList || object instanceof GmdStationTemplateList
				|| object instanceof GmdModifiedTemplatePropertyList || object instanceof GmdElementTypeList
				|| object instanceof GmdPropertyList || object instanceof GmdReportList
				|| object instanceof GmdTaskcardList || object instanceof GmdAssignDialogMainSelectorList
				|| object instanceof GmdCreateAndAssignDialogMainSelectorList
				|| object instanceof GmdTmdReplaceList) {
			return true;
		}

		return false;
	}

	/**
	 * Checks only the direct container, so deeper descendants of the root and objects that are not
	 * EObjects give false. It calls equals on _gmdRoot, so it may be called only while the root is
	 * non-null, as getForeground ensures.
	 */
	private boolean isChildOfRoot(Object object) {
		if (object instanceof EObject) {
			if (_gmdRoot.equals(((EObject) object).eContainer())) {
				return true;
			}
		}
		return false;
	}
}
