package com.siemens.fsp.f20.fu20.tmdeditor.executors;

import com.siemens.fsp.f20.fu20.core.executor.AuthorizedExecutor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.EnumValue;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.Alignment;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdProperty;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdPropertyList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReference;
import com.siemens.fsp.f20.fu20.models.toolmetadata.TmdReferenceList;
import com.siemens.fsp.f20.fu20.models.toolmetadata.ToolmetadataFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.model.TMDModelHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.CreateChildCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Generates missing properties from the configuration meta-data
 */
public class GenerateProperties extends AuthorizedExecutor {

    /**
     * The ID of the guard for this executor.
     */
    private static final String GENERATE_PROPERTIES_GUARD_ID = "GenerateProperties";

    /**
     * Fallback width for any data type name not matched in getColumnWidth.
     */
    private static final int DEFAULT_COLUMN_WIDTH = 100;
    private static final int DEFAULT_COLUMN_WIDTH_BOOLEAN = 50;
    private static final int DEFAULT_COLUMN_WIDTH_STRING = 150;
    private static final int DEFAULT_COLUMN_WIDTH_SHORT = 40;
    private static final int DEFAULT_COLUMN_WIDTH_INT = 75;
    private static final String TMD_FEATURE_ALIGNMENT = "alignment";
    private static final String TMD_FEATURE_COLUMN_WIDTH = "columnWidth";
    private static final String TMD_FEATURE_NAME = "name";

    /**
     * Keys in the defined lists have the form "Type.name", or ".name" when no element type is set.
     */
    private static final String PROPERTY_LABEL_SEPARATOR = ".";

    public GenerateProperties() {
    }

    @Override
    public void perform() throws ExecutorException {
        // Without a loaded model nothing is generated.
        if (TMDModelHolder.getInstance().getModel() == null)
        {
            return;
        }

        // Missing lists are created directly on the model, not through a command, so this step is
        // not undoable.
        if (TMDModelHolder.getInstance().getModel().getPropertyList() == null)
        {
            TMDModelHolder.getInstance().getModel()
                    .setPropertyList(ToolmetadataFactory.eINSTANCE.createTmdPropertyList());
        }
        TmdPropertyList propertyList = TMDModelHolder.getInstance().getModel().getPropertyList();

        if (TMDModelHolder.getInstance().getModel().getReferenceList() == null)
        {
            TMDModelHolder.getInstance().getModel()
                    .setReferenceList(ToolmetadataFactory.eINSTANCE.createTmdReferenceList());
        }
        TmdReferenceList referenceList = TMDModelHolder.getInstance().getModel().getReferenceList();

        EditingDomain domain = TMDModelHolder.getInstance().getDomain();

        // Both lists grow while generating, so a name added for one EOI type blocks the same name
        // for later types.
        List<String> definedProperties = getDefinedProperties();
        List<String> definedReferences = getDefinedReferences();

        // Properties and references are handled per EOI type, each type executing its own compound
        // commands.
        for (EOIType eoiType : TMDModelHolder.getInstance().getConfigMetadata().getEOITypes())
        {
            generateProperties(domain, propertyList, definedProperties, eoiType);
            generateReferences(domain, referenceList, definedReferences, eoiType);
        }
    }

    @Override
    protected String getDefaultIdentification() {
        return GENERATE_PROPERTIES_GUARD_ID;
    }

    /**
     * Returns a child descriptor from the perspective of <code>owner</code>.
     * 
     * @param owner
     *            The owner of the child.
     * @param domain
     *            The current editing domain.
     * @return The child descriptor.
     */
    private CommandParameter getChildDescriptor(Object owner, EditingDomain domain) {
        CommandParameter childDescriptor = null;
        // Passing null as the sibling asks for all child descriptors the owner allows.
        Collection<?> childDescriptors = domain.getNewChildDescriptors(owner, null);

        for (Object descriptor : childDescriptors)
        {
            if (descriptor instanceof CommandParameter)
            {
                // The first CommandParameter wins; if the owner offers several child kinds, only
                // that one is ever created.
                childDescriptor = (CommandParameter) descriptor;
                break;
            }
        }
        // Null when the owner offers no CommandParameter descriptor; callers then skip creation.
        return childDescriptor;
    }

    /**
     * Creates a list of all references defined in the current model. Each
     * string consists of the type name, a separating '.' and the reference name.
     * The effective type name is used. It is only an element type name and not
     * an empty string if a specific element type is set in the reference
     * definition.
     * 
     * @return the list with references
     */
    private List<String> getDefinedReferences() {
        List<String> definedReferences = new ArrayList<String>();
        if (TMDModelHolder.getInstance().getModel() != null)
        {
            // Assumes a reference list is present; perform creates one before calling this.
            for (TmdReference reference : TMDModelHolder.getInstance().getModel().getReferenceList().getReferences())
            {
                if (reference.getElementType() == null)
                {
                    definedReferences.add(PROPERTY_LABEL_SEPARATOR + reference.getName());
                }
                else
                {
                    definedReferences.add(reference.getElementType() + PROPERTY_LABEL_SEPARATOR + reference.getName());
                }
            }
        }
        return definedReferences;
    }

    /**
     * Creates a list of all properties defined in the current model. Each
     * string consists of the type name, a separating '.' and the property name.
     * The effective type name is used. It is only an element type name and not
     * an empty string if a specific element type is set in the property
     * definition.
     * 
     * Example: "EOIHierarchyNode.name"
     * 
     * @return the list with properties
     */
    private List<String> getDefinedProperties() {
        List<String> definedProperties = new ArrayList<String>();
        if (TMDModelHolder.getInstance().getModel() != null)
        {
            // Assumes a property list is present; perform creates one before calling this.
            for (TmdProperty property : TMDModelHolder.getInstance().getModel().getPropertyList().getProperties())
            {
                if (property.getElementType() == null)
                {
                    definedProperties.add(PROPERTY_LABEL_SEPARATOR + property.getName());
                }
                else
                {
                    definedProperties.add(property.getElementType() + PROPERTY_LABEL_SEPARATOR + property.getName());
                }
            }
        }
        return definedProperties;
    }

    /**
     * Generates additional references for the references of an EOI type.
     * 
     * @param domain
     *            the current editing domain
     * @param owner
     *            the owner object to add the new references to
     * @param definedReferences
     *            a list with already known references to prevent double
     *            generation
     * @param eoiType
     *            the EOI type to generate references for
     */
    private void generateReferences(EditingDomain domain, TmdReferenceList owner, List<String> definedReferences,
            EOIType eoiType) {

        CompoundCommand createAllReferencesCmd = new CompoundCommand();
        for (Reference reference : eoiType.getReferences())
        {

            // Skipped when inherited, when "Type.name" exists, or when an untyped ".name" exists,
            // since an untyped entry covers every type.
            if (!reference.isInheritedFromSuperEOIType()
                    && !definedReferences.contains(reference.getContainingEOIType().getTypeName()
                            + PROPERTY_LABEL_SEPARATOR + reference.getName())
                    && !definedReferences
                            .contains(PROPERTY_LABEL_SEPARATOR + reference.getName()))
            {
                CommandParameter childDescriptor = getChildDescriptor(owner, domain);

                if (childDescriptor != null)
                {
                    // Start creating the child:
                    CompoundCommand createReferenceCmd = new CompoundCommand();

                    // The single owner is the selection the create command reports as affected.
                    Command command = CreateChildCommand.create(domain, owner, childDescriptor,
                            Collections.singleton(owner));
                    createReferenceCmd.append(command);

                    // Setting the name targets the descriptor's value object, which is the child
                    // the create command adds.
                    if (childDescriptor.getValue() instanceof EObject)
                    {
                        EObject ref = (EObject) childDescriptor.getValue();
                        CommandParameter nameParameter = new CommandParameter(ref, ref.eClass()
                                .getEStructuralFeature(TMD_FEATURE_NAME), reference.getName());
                        command = domain.createCommand(SetCommand.class, nameParameter);
                        createReferenceCmd.append(command);
                    }
                    // Appended to the outer compound, which the command stack executes.
                    createAllReferencesCmd.append(createReferenceCmd);
                    // Add the reference to the already known references:
                    definedReferences.add(PROPERTY_LABEL_SEPARATOR + reference.getName());
                }
            }
        }
        domain.getCommandStack().execute(createAllReferencesCmd);
    }

    private boolean isCategorySupported(EnumValue value) {
        // Only config, tool and metadata feature categories of the value's own config metadata
        // produce properties.
        final ConfigMetadata configMetadata = value.getConfigMetadata();
        return value.equals(configMetadata.getFeatureCategoryConfig())
                || value.equals(configMetadata.getFeatureCategoryTool())
                || value.equals(configMetadata.getFeatureCategoryMetadata());
    }

    /**
     * Generates additional properties for the properties of an EOI type.
     * 
     * @param domain
     *            the current editing domain
     * @param owner
     *            the owner object to add the new properties to
     * @param definedProperties
     *            a list with already known properties to prevent double
     *            generation
     * @param eoiType
     *            the EOI type to generate properties for
     */
    private void generateProperties(EditingDomain domain, TmdPropertyList owner, List<String> definedProperties,
            EOIType eoiType) {

        CompoundCommand createAllPropertiesCmd = new CompoundCommand();
        for (Property property : eoiType.getProperties())
        {
            // Inherited properties are skipped; only the declaring type generates an entry.
            if (!property.isInheritedFromSuperEOIType()
                    && isCategorySupported(property.getCategory()))
            {

                if (!definedProperties.contains(property.getContainingEOIType().getTypeName() + PROPERTY_LABEL_SEPARATOR
                        + property.getName())
                        && !definedProperties.contains(PROPERTY_LABEL_SEPARATOR + property.getName()))
                {
                    CommandParameter childDescriptor = getChildDescriptor(owner, domain);

                    if (childDescriptor != null)
                    {
                        // Start creating the child:
                        CompoundCommand createPropertyCmd = new CompoundCommand();

                        Command command = CreateChildCommand.create(domain, owner, childDescriptor,
                                Collections.singleton(owner));
                        createPropertyCmd.append(command);

                        if (childDescriptor.getValue() instanceof EObject)
                        {
                            EObject prop = (EObject) childDescriptor.getValue();

                            // The data type name selects both default width and alignment.
                            String propertyDataTypeName = property.getDataType().getTypeName();

                            CommandParameter nameParameter = new CommandParameter(prop, prop.eClass()
                                    .getEStructuralFeature(TMD_FEATURE_NAME), property.getName());
                            command = domain.createCommand(SetCommand.class, nameParameter);
                            createPropertyCmd.append(command);

                            // Example: an "int" property gets width 75 and right alignment, a
                            // "String" one 150 and left.
                            CommandParameter columnWidthParameter = new CommandParameter(prop, prop.eClass()
                                    .getEStructuralFeature(TMD_FEATURE_COLUMN_WIDTH),
                                    Integer.valueOf(getColumnWidth(propertyDataTypeName)));
                            command = domain.createCommand(SetCommand.class, columnWidthParameter);
                            createPropertyCmd.append(command);

                            CommandParameter alignmentParameter = new CommandParameter(prop, prop.eClass()
                                    .getEStructuralFeature(TMD_FEATURE_ALIGNMENT), getAlignment(propertyDataTypeName));
                            command = domain.createCommand(SetCommand.class, alignmentParameter);
                            createPropertyCmd.append(command);
                        }
                        // This compound is not executed here; it runs only with the outer
                        // compound.
                        createAllPropertiesCmd.append(createPropertyCmd);
                        // Add the property to the already known properties:
                        definedProperties.add(PROPERTY_LABEL_SEPARATOR + property.getName());
                    }
                }
            }
        }
        // One command on the stack per EOI type, so undo works type by type.
        domain.getCommandStack().execute(createAllPropertiesCmd);
    }

    /**
     * Returns either left or right alignment depending on the data type name.
     * 
     * @param propertyDataTypeName
     *            the data type name
     * @return either Alignment.ALIGN_LEFT or Alignment.ALIGN_RIGHT
     */
    private Alignment getAlignment(String propertyDataTypeName) {
        // Left is the default for any type not listed, including "String" and "boolean".
        Alignment alignment = Alignment.ALIGN_LEFT;
        if ("int".equals(propertyDataTypeName))
        {
            alignment = Alignment.ALIGN_RIGHT;
        }
        else if ("short".equals(propertyDataTypeName))
        {
            alignment = Alignment.ALIGN_RIGHT;
        }
        else if ("long".equals(propertyDataTypeName))
        {
            // "long" is right aligned but has no own width and gets DEFAULT_COLUMN_WIDTH of 100.
            alignment = Alignment.ALIGN_RIGHT;
        }
        return alignment;
    }

    /**
     * Returns a default column width depending on the data type name. If no
     * match can be found, DEFAULT_COLUMN_WIDTH is returned.
     * 
     * @param propertyDataTypeName
     *            the name of the data type
     * @return the column width
     */
    private int getColumnWidth(String propertyDataTypeName) {
        // Names are matched case sensitively, so "string" or "Integer" get the default of 100.
        int width = DEFAULT_COLUMN_WIDTH;
        if ("int".equals(propertyDataTypeName))
        {
            width = DEFAULT_COLUMN_WIDTH_INT;
        }
        else if ("short".equals(propertyDataTypeName))
        {
            width = DEFAULT_COLUMN_WIDTH_SHORT;
        }
        else if ("String".equals(propertyDataTypeName))
        {
            width = DEFAULT_COLUMN_WIDTH_STRING;
        }
        else if ("boolean".equals(propertyDataTypeName))
        {
            width = DEFAULT_COLUMN_WIDTH_BOOLEAN;
        }
        return width;
    }
}
