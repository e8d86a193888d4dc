/*
 * Supplies the editor behaviour for tool-metadata model objects on top of EMF's reflective item
 * provider: it builds the commands the editors run, decorates or hides property descriptors, and
 * produces tree elements and labels. createCommand handles SetIdCommand requests itself. When the
 * current BDV metadata version supports the new lifecycle behaviour, createCommand also rewrites
 * the lifeCycleBehavior of a TmdElementType about to be created as a child, and
 * createCreateChildCommand then bundles EMF's create-child command with an IdCorrectorCommand.
 * getPropertyDescriptors passes each EMF descriptor through the static getTMDPropertyDescriptor
 * overloads, which wrap, keep or drop it by feature name and owner type. Item texts and feature
 * labels come from the i18n service of the BDV held by ModelHolder, so a BDV must be current
 * before they are requested.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.adapters;

import com.siemens.fsp.f20.fu20.core.editors.adapters.LocalizedPropertyValuesDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.editors.adapters.NotApplicableDecorator;
import com.siemens.fsp.f20.fu20.core.editors.adapters.ReadOnlyPropertyDescriptorDecorator;
import com.siemens.fsp.f20.fu20.core.editors.model.TreeRootElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.BDVIncompatibilities;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Permission;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdAssignDialogTypePropertyFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElement;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdElementType;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdGroup;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdInstanceFilter;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdRoot;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTaskCard;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplate;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdTemplateList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdVirtualProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataPackage;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.actions.LifecycleBehaviorTransformator;
import com.siemens.fsp.f20.fu20.tmdeditor.adapters.ElementTypesListPropertyDescriptorDecorator.EOITypeListMode;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.CompoundCommandActionDelegate;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.IdCorrectorCommand;
import com.siemens.fsp.f20.fu20.tmdeditor.commands.SetIdCommand;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * 
 * This is an extended ReflectiveItemProvider from EMF.
 * This class is responsible for supplying commands which are executed by TMD's editors
 * (for example, create new element or assign new ID).
 * Commands are obtained by createCommand operation from ItemProviderAdapter.
 * Additionally, this  class is responsible for supplying TMD specific elements and classes specific
 * property descriptors.
 *
 */
public class TMDExtendedReflectiveItemProvider extends ReflectiveItemProvider {
    /**
     * Start of the localization key built in getI18NDataTypePrefix: an attribute whose data type
     * is named T gives "datatype.T" before the plugin expands it to a full key.
     */
    private final static String DATATYPE_PREFIX = "datatype."; //$NON-NLS-1$
    /**
     * Element type name handed to the summaryElementTypes decorator as its only hard-coded value.
     */
    public static final String DEVICE_P2_OTHER_REPORT = "DeviceP2Other(Report)";
    
   /**
    * 
    * @param pAdapterFactory Adapter Factory which is passed to the superclass.
    */
    public TMDExtendedReflectiveItemProvider(AdapterFactory pAdapterFactory){
       super(pAdapterFactory);
   }

   /**
    * Takes one of three paths. SetIdCommand requests are built here rather than by EMF.
    * CreateChildCommand requests that carry a TmdElementType, under a BDV with new lifecycle
    * support, first get that element's lifeCycleBehavior derived from its automatic value.
    * Anything else goes to EMF unchanged.
    */
   @Override
    public Command createCommand(final Object object, final EditingDomain domain, final Class<? extends Command> commandClass,
        final CommandParameter commandParameter) {
        Command result;
        if (commandClass == SetIdCommand.class) {
            // Unwraps command-wrapped owner and values so the SetIdCommand works on the model
            // objects themselves.
            CommandParameter unwrappedCommandParameter = unwrapCommandValues(commandParameter, commandClass);
            // The child flag travels in the parameter's collection. It is read only when that
            // collection holds exactly one Boolean; empty, larger or non-Boolean content leaves it
            // false.
            boolean isChild = false;
            Collection<?> wrappedIsChild = unwrappedCommandParameter.getCollection();
            if (wrappedIsChild.size() == 1) {
                Object isChildObj = wrappedIsChild.iterator().next();
                if (isChildObj instanceof Boolean) {
                    isChild = (Boolean) isChildObj;
                }
            }
            // When the parameter names no feature, getSetFeature picks the owner's feature that
            // suits the value. The index then selects which SetIdCommand constructor is used.
            result = createSetIdCommand(domain, 
                                        unwrappedCommandParameter.getEOwner(), 
                                        (unwrappedCommandParameter.getEStructuralFeature() != null 
                                            ? unwrappedCommandParameter.getEStructuralFeature() : getSetFeature(unwrappedCommandParameter.getEOwner(), 
                                                                                                                unwrappedCommandParameter.getValue())),
                                        unwrappedCommandParameter.getIndex(),
                                        isChild);
        } else if (commandClass == CreateChildCommand.class 
                    && isForLifecycleBehaviourUpdateValid(commandParameter)) {
            // The parameter is changed in place before EMF builds the create-child command, so the
            // new element already holds its lifeCycleBehavior when it is added.
            result = super.createCommand(object, domain, commandClass, updateLifecycleBehaviour(commandParameter));
        } else {
            result = super.createCommand(object, domain, commandClass, commandParameter);
        }

        return result;
    }
    
    /**
     * Reads the TmdElementType from the nested CommandParameter; the casts rely on
     * isForLifecycleBehaviourUpdateValid having checked both levels. It sets lifeCycleBehavior to
     * the permissions that LifecycleBehaviorTransformator derives from the element's automatic
     * value, and returns the same parameter object.
     */
    private CommandParameter updateLifecycleBehaviour(CommandParameter commandParameter) {
        TmdElementType tmdElementType = (TmdElementType)((CommandParameter)commandParameter.getValue()).getValue();
        // The feature is looked up by name, so element classes without a lifeCycleBehavior feature
        // are left untouched instead of failing.
        EStructuralFeature structuralFeature = tmdElementType.eClass().getEStructuralFeature("lifeCycleBehavior"); //$NON-NLS-1$
        if (structuralFeature != null) {
            List<Permission> permissions = LifecycleBehaviorTransformator.transform(tmdElementType.getAutomatic());
            List<Permission> convertedValues = new BasicEList<Permission>(permissions);
            ((TmdElementType)((CommandParameter)commandParameter.getValue()).getValue()).eSet(structuralFeature, convertedValues);
        }
        return commandParameter;
    }
    
    /**
     * True only when the current BDV supports the new lifecycle behaviour and the value is itself
     * a CommandParameter whose value is a TmdElementType. Each check runs only if the previous one
     * passed, so the casts in updateLifecycleBehaviour cannot fail.
     */
    private boolean isForLifecycleBehaviourUpdateValid(CommandParameter commandParameter) {
        boolean result = testLifecycleBehaviourBDVSupport();

        if (result) {
            result =  commandParameter.getValue() instanceof CommandParameter;
        }

        if (result) {
            result = ((CommandParameter)commandParameter.getValue()).getValue() instanceof TmdElementType;
        }
        return result;
    }

    /**
     * Returns false when no BDV is current; otherwise BDVIncompatibilities decides from the BDV's
     * metadata version. It is evaluated on every call, so the answer follows whichever BDV is
     * current at that moment.
     */
    private static boolean testLifecycleBehaviourBDVSupport() {
        boolean resul = false;
        ModelHolder modelHolder = ModelHolder.getInstance();
        if (modelHolder.getCurrentBDV() != null) {
            resul = BDVIncompatibilities.isNewLifeCycleBehaviorSupported(
                    modelHolder.getCurrentBDV().getBDVInfo().getMetadataVersion());
        }
        return resul;
    }

    private Command createSetIdCommand(final EditingDomain pDomain, 
                                       final EObject pOwner,
                                       final EStructuralFeature pFeature, int pIndex,
                                       final boolean pIsChild) {
        // -1 is EMF's "no index" value in a CommandParameter, so the index-less SetIdCommand
        // constructor is used in that case.
        if (pIndex == -1) {
            return createSetIdCommand(pDomain, pOwner, pFeature, pIsChild);
        }
        return new SetIdCommand(pDomain, pOwner, pFeature, pIndex, pIsChild);
    }

    /**
     * This method creates command that is responsible for generating ID.
     * 
     * @param pDomain Domain with which created command is associated.
     * @param pOwner Owner of the property.
     * @param pFeature Feature of the owner which holds the ID.
     * @param pIsChild Flag which is passed to the created command.
     * @return created generate ID command.
     */
    private Command createSetIdCommand(final EditingDomain pDomain, 
                                       final EObject pOwner, 
                                       final EStructuralFeature pFeature,
                                       final boolean pIsChild) {
        return new SetIdCommand(pDomain, pOwner, pFeature, pIsChild);
    }
    
    @Override
    protected Command createCreateChildCommand(final EditingDomain pDomain, 
                                               final EObject pOwner, 
                                               final EStructuralFeature pFeature, 
                                               final Object pValue,
                                               final int pIndex, 
                                               final Collection<?> pSiblings) {
        // The base create-child command is appended first, so the new element exists before its ID
        // is corrected.
        CompoundCommand compound = new CompoundCommandActionDelegate(0);
        
        Command baseCommand = super.createCreateChildCommand(pDomain, pOwner, pFeature, pValue, pIndex, pSiblings);
        
        compound.append(baseCommand);
        // Only TmdElement children get an ID correction; any other value is created by the base
        // command alone.
        if (pValue instanceof TmdElement) {
            compound.append(new IdCorrectorCommand((TmdElement)pValue, pDomain, false));
        }
        return compound;
    }
    
    @Override
    public Collection<?> getElements(final Object pObject){
        // A TreeRootElement is shown as a single top element, the model root it wraps; every other
        // input uses EMF's reflective lookup.
        if (pObject instanceof TreeRootElement){
            TreeRootElement root = (TreeRootElement) pObject;
            return Arrays.asList(new EObject[] {root.getRoot()});
        }
        return super.getElements(pObject);
    }
    
    @Override
    public Collection<?> getChildren(final Object pObject) {
        // Gives the same single child as getElements, so a tree built on a TreeRootElement starts
        // at the model root.
        if(pObject instanceof TreeRootElement){
            TreeRootElement root = (TreeRootElement) pObject;
            return Arrays.asList(new EObject[] {root.getRoot()});
        }
        return super.getChildren(pObject);
    }
    
    @Override
    protected EStructuralFeature getLabelFeature(final EClass pEClass) {
        // Returns null instead of the TmdElement id feature, so the superclass does not use ID
        // values as label text; any other label feature passes through.
        EStructuralFeature labelFeature =  super.getLabelFeature(pEClass);
        
        if ((labelFeature != null) && labelFeature == ToolmetadataPackage.eINSTANCE.getTmdElement_Id()) {
            return null;
        }
        return labelFeature;
    }
    
    @Override
    public List<IItemPropertyDescriptor> getPropertyDescriptors(final Object pObject) {
        // Each EMF descriptor goes through getTMDPropertyDescriptor with its feature. Descriptors
        // that come back null are left out, which hides those properties. The result keeps the
        // source order.
        List<IItemPropertyDescriptor> source = super.getPropertyDescriptors(pObject);
        List<IItemPropertyDescriptor> result = new ArrayList<IItemPropertyDescriptor>(source.size());
        for (IItemPropertyDescriptor descriptor : source) {
            Object feature = descriptor.getFeature(pObject);
            IItemPropertyDescriptor wrappedDescriptor = getTMDPropertyDescriptor(pObject, feature, descriptor);
            if (wrappedDescriptor != null){
                result.add(wrappedDescriptor);
            }
        }
        return result;
    }
    
    /**
     * Allows to provide some decorators for property descriptors.
     * 
     * @param pObject Owner of the feature.
     * @param pFeature Feature 
     * @param pDescriptor Property descriptor, that will be wrapped in decorator.
     * @return decorated or undecorated property descriptor, or null if the property should be hidden.
     */
    public final static IItemPropertyDescriptor getTMDPropertyDescriptor(final Object pObject, 
                                                                         final Object pFeature, 
                                                                         final IItemPropertyDescriptor pDescriptor) {
        IItemPropertyDescriptor wrappedDescriptor;
        // Attributes and references go to their own overloads. Any other feature, null included,
        // keeps the descriptor unchanged.
        if (pFeature instanceof EAttribute) {
            wrappedDescriptor = getTMDPropertyDescriptor(pObject, (EAttribute)pFeature, pDescriptor);
        } else if (pFeature instanceof EReference) {
            wrappedDescriptor = getTMDPropertyDescriptor(pObject, (EReference)pFeature, pDescriptor);
        } else {
            wrappedDescriptor = pDescriptor;
        }
        return wrappedDescriptor;
    }
    
    /**
     * This method wraps property descriptor by some important decorators. For example, it wraps features of the element by
     * {@link AvailableTMDPropertyDescriptorDecorator} in case of {@link TmdElementType#getSortProperty()}.
     * 
     * @param pObject EObject, which is owner of the reference property.
     * @param pReference EMF reference to another object, which should be represented as a property.
     * @param pDescriptor descriptor of the property, that will be decorated.
     * @return decorated descriptor
     */
    private static IItemPropertyDescriptor getTMDPropertyDescriptor(final Object pObject, 
                                                                    final EReference pReference, 
                                                                    final IItemPropertyDescriptor pDescriptor) {
        // The sorting decorator takes precedence. sortProperty on a TmdElementType and the
        // assign-dialog entry selector are decorated only when no sorting decorator applies. This
        // overload never returns null, so references are never hidden.
        IItemPropertyDescriptor result = pDescriptor;
        String referenceName = pReference.getName();
        if (shouldCreateSortingPropertyDecorator(pObject, referenceName)) {
            result = new SortingPropertyDescriptorDecorator(pObject, result);
        } else {
            if (pObject instanceof TmdElementType && "sortProperty".equals(referenceName)) { //$NON-NLS-1$
                result = new AvailableTMDPropertyDescriptorDecorator(pObject, result);
            } else if ("tmdReferencedAssignDialogTypeEntrySelector".equals(referenceName)) {
                result = new FilteringNullValuesDescriptorDecorator(pObject, result);
            }
        }

        return result;
    }
    
    /**
     * True for these owner and reference pairs: property on a TmdAssignDialogTypePropertyFilter or
     * a TmdInstanceFilter, tableColumns on a TmdElementType, features on a TmdGroup, and
     * searchCriteria on a TmdTaskCard.
     */
    private static boolean shouldCreateSortingPropertyDecorator(Object pObject, String referenceName) {
        boolean result = false;
        if (pObject instanceof TmdAssignDialogTypePropertyFilter 
                && "property".equals(referenceName)) { //$NON-NLS-1$
            result = true;
        } else if (pObject instanceof TmdElementType 
                && "tableColumns".equals(referenceName)) { //$NON-NLS-1$
            result = true;
        } else if (pObject instanceof TmdInstanceFilter 
                && "property".equals(referenceName)) { //$NON-NLS-1$
            result = true;
        } else if (pObject instanceof TmdGroup 
                && "features".equals(referenceName)) { //$NON-NLS-1$
            result = true;
        } else if (pObject instanceof TmdTaskCard 
                && "searchCriteria".equals(referenceName)) { //$NON-NLS-1$
            result = true;
        } else if (pObject instanceof TmdAssignDialogTypePropertyFilter 
                && "property".equals(referenceName)) { //$NON-NLS-1$
            result = true;
        }
        return result;
    }

   /**
    * This method wraps property descriptor by some important decorators, depending on the attribute name
    * and the owner type.
    * 
    * @param pObject Owner of the feature.
    * @param pAttribute Attribute which should be decorated.
    * @param pDescriptor Property descriptor that will be wrapped in decorator.
    * @return decorated or undecorated descriptor, or null if the property should be hidden.
    */
    private static IItemPropertyDescriptor getTMDPropertyDescriptor(final Object pObject, 
                                                                    final EAttribute pAttribute, 
                                                                    final IItemPropertyDescriptor pDescriptor) {
        // The first matching branch decides, so order matters. For example, a name attribute
        // declared by TmdElementType is caught before the TmdProperty name branch. Two branches
        // return null and so hide the property: id on any owner, and dirty on a TmdRoot.
        IItemPropertyDescriptor wrappedPropertyDescriptor = pDescriptor;
        String attributeName = pAttribute.getName();
        
        // Because && binds tighter than ||, elementType matches on any owner. A name attribute
        // matches only when the attribute's containing class is TmdElementType; the owner object
        // is not checked.
        if ("elementType".equals(attributeName) ||
            pAttribute.getContainerClass().getName().equals(TmdElementType.class.getName()) && "name".equals(attributeName)) { //$NON-NLS-1$//$NON-NLS-2$
            wrappedPropertyDescriptor = new ElementTypePropertyDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if (pObject instanceof TmdElementType && "labelReference".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new LabelReferencePropertyDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("id".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = null;
        } else if (pObject instanceof TmdProperty && !(pObject instanceof TmdVirtualProperty) && "name".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new PropertyNamePropertyDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("elementTypes".equals(attributeName)) { //$NON-NLS-1$
            // The name of the enclosing TmdElementType is passed only when pObject is contained
            // directly in one; otherwise null is passed.
            String containerTypeName = null;
            if (pObject instanceof EObject 
                    && ((EObject) pObject).eContainer() instanceof TmdElementType) { 
                containerTypeName = ((TmdElementType)((EObject) pObject).eContainer()).getName();
            }
            wrappedPropertyDescriptor = new ElementTypesListPropertyDescriptorDecorator(pObject, 
                                                                                        wrappedPropertyDescriptor, 
                                                                                        containerTypeName, 
                                                                                        null,
                                                                                        EOITypeListMode.ALL_TYPES);
        } else if ("countedElementTypes".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new ElementTypesListPropertyDescriptorDecorator(pObject, 
                                                                                        wrappedPropertyDescriptor, 
                                                                                        EOITypeListMode.ALL_TYPES);
        } else if ("summaryElementTypes".equals(attributeName)) { //$NON-NLS-1$
            // The single element type name is passed to the decorator as its hard-coded values.
            List<String> hardcodedValues = Collections.singletonList(DEVICE_P2_OTHER_REPORT);
            wrappedPropertyDescriptor = new ElementTypesListPropertyDescriptorDecorator(pObject,
                                                                                        wrappedPropertyDescriptor,
                                                                                        null,
                                                                                        hardcodedValues,
                                                                                        EOITypeListMode.ALL_TYPES);
        } else if ("allowedValues".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new AllowedValuesPropertyDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("templateIds".equals(attributeName) && pObject instanceof TmdTemplateList) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new PreferredTemplateIdsDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("templateId".equals(attributeName) && pObject instanceof TmdTemplate) { //$NON-NLS-1$
            // Uses the same decorator as for TmdTemplateList, built with the extra false argument
            // for the single templateId of a TmdTemplate.
            wrappedPropertyDescriptor = new PreferredTemplateIdsDescriptorDecorator(pObject, wrappedPropertyDescriptor, false);
        } else if (pObject instanceof TmdRoot && "dirty".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = null;
        } else if ("sourceChildElementTypes".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new SourceChildElementTypesDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("sourceChildElementType".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new SourceChildElementTypesDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("excludedDestinationChildElementTypes".equals(attributeName)) { //$NON-NLS-1$
            wrappedPropertyDescriptor = new ExcludedDestinationChildElementTypesDescriptorDecorator(pObject, wrappedPropertyDescriptor);
        } else if ("conversionTargetTypes".equals(attributeName)) { //$NON-NLS-1$
            // Built with ALL_TYPES_BUT_INTERFACES mode, unlike the other element-type lists here,
            // which use ALL_TYPES.
            wrappedPropertyDescriptor = new ElementTypesListPropertyDescriptorDecorator(pObject, 
                                                                                        wrappedPropertyDescriptor, 
                                                                                        null, 
                                                                                        null, 
                                                                                        EOITypeListMode.ALL_TYPES_BUT_INTERFACES);
        } else if ("automatic".equals(attributeName)) { //$NON-NLS-1$
            // automatic values are always shown localized. Under a BDV with new lifecycle support
            // the descriptor is also made read-only; in that case createCommand derives
            // lifeCycleBehavior from automatic when a child is created.
            if (!testLifecycleBehaviourBDVSupport()){
                wrappedPropertyDescriptor = 
                    new LocalizedPropertyValuesDescriptorDecorator(pObject, wrappedPropertyDescriptor, getI18NDataTypePrefix(pAttribute));
            } else {
                wrappedPropertyDescriptor = 
                    new LocalizedPropertyValuesDescriptorDecorator(pObject, wrappedPropertyDescriptor, getI18NDataTypePrefix(pAttribute));
                wrappedPropertyDescriptor = new ReadOnlyPropertyDescriptorDecorator(pObject, wrappedPropertyDescriptor);
            }
        } else if ("lifeCycleBehavior".equals(attributeName) && !testLifecycleBehaviourBDVSupport()) {//$NON-NLS-1$
            // lifeCycleBehavior is marked not applicable when the current BDV lacks new lifecycle
            // support; with support it keeps the plain descriptor.
            wrappedPropertyDescriptor = new NotApplicableDecorator(pObject, wrappedPropertyDescriptor);
        }

        return wrappedPropertyDescriptor;
    }

    private static String getI18NDataTypePrefix(EAttribute attribute) {
        // For an attribute typed T this gives "datatype.T". The plugin's getFullKey turns it into
        // the key used for the localized values.
        StringBuilder shortPrefix = 
            new StringBuilder(DATATYPE_PREFIX).append(attribute.getEAttributeType().getName());
        return TMDEditorPlugin.getDefault().getFullKey(shortPrefix.toString());
    }

    @Override
    public String getText(final Object pO){
        // The label comes from the current BDV's i18n service, given the object and its container.
        // The object must be an EObject and a BDV must be current. The final true is where
        // getCreateChildText passes false.
        return ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
                          .getTmdPresentationServices()
                          .getTmdPresentationI18nService()
                          .getElementText(pO, 
                                          ((EObject)pO).eContainer(), 
                                          TMDModelHolder.getInstance().getResourceManager(), 
                                          true);
   }

   @Override
   public boolean hasChildren(final Object pObject) {
       // A TreeRootElement reports children without asking EMF, which matches getChildren
       // returning its wrapped root.
       if(pObject instanceof TreeRootElement || super.hasChildren(pObject)){
           return true;
       }
       return false;
  }

   @Override
   public void notifyChanged(final Notification pNotification) {
       // After the standard handling, setting or unsetting a feature named id, name or elementType
       // also fires a viewer notification on the notifier's container. That notification asks for
       // a content refresh with no label update.
       super.notifyChanged(pNotification);

       EObject object = (EObject) pNotification.getNotifier();
       EStructuralFeature feature = (EStructuralFeature) pNotification.getFeature();

       if ((pNotification.getEventType() == Notification.SET || 
            pNotification.getEventType() == Notification.UNSET
           ) && 
           ("id".equals(feature.getName()) || //$NON-NLS-1$
            "name".equals(feature.getName()) || //$NON-NLS-1$
            "elementType".equals(feature.getName()) //$NON-NLS-1$
           )) {
           fireNotifyChanged(new ViewerNotification(pNotification, object.eContainer(), true, false));
       }
   }

   @Override
   public String getCreateChildText(final Object owner, 
                                    final Object feature, 
                                    final Object child, 
                                    final Collection<?> selection) {
       // Uses the same i18n service as getText, but with the proposed child and its intended
       // owner, and with false as the last argument.
       return ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
                         .getTmdPresentationServices()
                         .getTmdPresentationI18nService()
                         .getElementText(child, 
                                         owner, 
                                         TMDModelHolder.getInstance().getResourceManager(), 
                                         false);
  }
   
   @Override
   protected String getFeatureText(final Object pFeature) {
       // Feature labels come from the i18n service first; a null answer falls back to EMF's
       // default feature text.
       String result = ModelHolder.getInstance().getCurrentBDV().getToolMetadataServices()
                                  .getTmdPresentationServices()
                                  .getTmdPresentationI18nService()
                                  .getFeatureText(pFeature);
       if (result == null) {
           result = super.getFeatureText(pFeature);
       }
       return result;
   }
   
}
