/*
 * Builds a small configuration metadata model once and checks clipboard copying and command-stack
 * undo and redo against it. createMetadata declares a panel type whose "zones" child group holds
 * zone elements; a zone carries an address and an element id inherited from IdentifiedElement, and
 * "controls" and "controlledBy" link zones as opposite references. The zone helper creates each
 * zone, fills it and attaches it to a panel. The clipboard test copies a whole panel and then a
 * single zone. The undo test runs SetAddress commands on the editing domain's stack and drives
 * them through the undo and redo executors of the commands factory.
 */
package com.siemens.fsp.f20.fu20.executor.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.TestExtensions;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.ExecutorContext;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.executors.factory.CommandsExecutorFactoryImpl;
import com.siemens.fsp.f20.fu20.executor.status.clipboard.BusinessClipboardManager;
import com.siemens.fsp.f20.fu20.executor.status.editingdomain.EditingDomainManager;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelTypeConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroupOrReference;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * On a model made from metadata: the clipboard copies elements as templates (inner references lead to
 * the copies, outer ones are kept to resolve on paste, ids are reset, addresses made manual); undo and
 * redo step through the command stack, which a command that cannot be undone clears.
 */
class ElementEditingTest
{
    /**
     * Shared factory for every metadata object built in the static setup.
     */
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Built once by createMetadata and shared by both tests; each test still creates its own panel
     * instances from it.
     */
    private static ConfigMetadata _metadata;

    @BeforeAll
    static void createMetadata() throws Exception
    {
        TestExtensions.install();
        // The type converter from the config data model is contributed before CommonPlugin is
        // constructed, and the metadata is only built after both steps.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.models.configdata", "<extension point=\""
            + "com.siemens.fsp.f20.fu20.common.typeConverter\"><converter class=\"" + ModelTypeConverter.class.getName()
            + "\"/></extension>");
        new CommonPlugin();
        _metadata = CMD.createConfigMetadata();
        _metadata.setMetadataVersion(new Version("90.0.0"));
        _metadata.setFeatureCategoryConfig(CMD.createEnumValue());
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        dataType(Boolean.class, "boolean");
        final ElementType identified = type("IdentifiedElement", null);
        final ElementType panel = type("PanelElem", null);
        final ElementType zone = type("ZoneElem", identified);
        feature(identified, CMD.createProperty(), "elementId", dataType(ElementId.class, "ElementId"));
        // The default is given as text, "0", and turned into an int through the int data type
        // registered on this line.
        feature(zone, CMD.createProperty(), "address", dataType(Integer.class, "int")).setDefault("0");
        feature(panel, CMD.createChildGroup(), "zones", zone);
        // Each reference names the other as its opposite, so linking first to second through
        // "controls" also concerns second's "controlledBy".
        feature(zone, CMD.createReference(), "controls", zone).setOppositeName("controlledBy");
        feature(zone, CMD.createReference(), "controlledBy", zone).setOppositeName("controls");
        // The EPackage is created only after every data type, element type and feature has been
        // added, since it is built from this metadata.
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    /**
     * Registers a named data type backed by a Java class in the metadata and returns it, so
     * features can use it as their data type.
     */
    private static BaseType dataType(final Class<?> type, final String name)
    {
        final BaseType dataType = CMD.createBaseType();
        dataType.setTypeName(name);
        dataType.setInstanceClass(type);
        _metadata.getDataTypes().add(dataType);
        return dataType;
    }

    /**
     * Adds an element type; a null parent means it extends no other type, as with PanelElem and
     * IdentifiedElement.
     */
    private static ElementType type(final String name, final ElementType parent)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setExtends(parent);
        _metadata.getElementTypes().add(type);
        return type;
    }

    /**
     * Names the feature, puts it in the config category and adds it to the owner, returning it
     * typed so callers can set defaults or opposites directly.
     */
    private static <F extends Feature> F feature(final ElementType owner, final F feature, final String name,
        final Object type)
    {
        feature.setName(name);
        feature.setCategory(_metadata.getFeatureCategoryConfig());
        // Child groups and references typed by an element type get an upper bound of -1;
        // properties typed by a data type get 1.
        feature.setUpperBound(type instanceof ElementType ? -1 : 1);
        // A Property needs a BaseType as its type, and the other features need an ElementType;
        // passing the wrong kind fails with a ClassCastException.
        if (feature instanceof Property)
        {
            ((Property) feature).setDataType((BaseType) type);
        }
        else
        {
            ((ChildGroupOrReference) feature).setType((ElementType) type);
        }
        owner.getFeatures().add(feature);
        return feature;
    }

    private static ConfigElement zone(final ConfigElement panel, final int address)
    {
        // Each zone's element id is built from its address, e.g. address 3 gives ElementId(1, 2,
        // 3), so a reset id is easy to spot after copying.
        final ConfigElement zone = (ConfigElement) _metadata.createInstance("ZoneElem");
        zone.set("elementId", new ElementId(1, 2, address));
        zone.set("address", address);
        panel.addToFeature(panel.getElementType().getFeature("zones"), zone);
        return zone;
    }

    @Test
    void copiesKeepTheirInnerReferencesAndLeaveTheOuterOnesToBeResolved()
    {
        final ConfigElement panel = (ConfigElement) _metadata.createInstance("PanelElem");
        // Two zones with addresses 3 and 4, where first controls second; both are inside the
        // copied panel, so the reference is internal to the copy.
        final ConfigElement first = zone(panel, 3);
        final ConfigElement second = zone(panel, 4);
        first.addToFeature(first.getElementType().getFeature("controls"), second);
        final BusinessClipboard clipboard = BusinessClipboardManager.getInstance().getBusinessClipboard(panel);

        clipboard.copy(Collections.singletonList(panel), null);
        assertEquals(BusinessClipboard.ClipboardContext.COPY, clipboard.getClipboardContext());
        final ConfigElement copy = clipboard.getElements().iterator().next();
        final List<ConfigElement> zones = copy.getChildren();
        // The copied first zone refers to the copied second zone, zones.get(1), and not to the
        // original second zone.
        assertEquals(Collections.singletonList(zones.get(1)), zones.get(0).getReferences());
        assertEquals(ElementId.DEFAULT_VALUE, zones.get(0).get("elementId"));
        // The copied address 3 comes back as -3, while the id was reset to its default.
        assertEquals(-3, zones.get(0).get("address"));
        // The original first zone is left untouched and still refers to the original second zone.
        assertEquals(Collections.singletonList(second), first.getReferences());

        clipboard.copy(Collections.singletonList(first), null);
        final ConfigElement single = clipboard.getElements().iterator().next();
        // Copied alone, first's target second lies outside the copy, so the copy holds no
        // reference at all.
        assertTrue(single.getReferences().isEmpty());
        // The dropped link is kept in the references to resolve, keyed first by the copy and then
        // by the "controls" reference, and its value still holds the original second zone.
        assertEquals(Collections.singleton(Collections.singleton(second)), Collections.singleton(
            clipboard.getReferencesToResolve().get(single).get(first.getElementType().getReference("controls"))));
    }

    /** An address change, on the command stack as executors are. */
    private static final class SetAddress extends SetCommand implements ExecutorContext
    {
        /**
         * When false, doCanUndo reports that the command cannot be undone, whatever SetCommand
         * itself would say.
         */
        private final boolean _undoable;

        /**
         * Set once the stack disposes of this command; the undo test reads it to see that the
         * stack discarded earlier commands.
         */
        private boolean _disposed;

        SetAddress(final ConfigElement zone, final int address, final boolean undoable)
        {
            // The editing domain is taken from the zone's parent panel, the same domain whose
            // stack the undo and redo executors look up through the item's root element.
            super(EditingDomainManager.getInstance().getEditingDomain(zone.getParent()), (EObject) zone,
                ((EObject) zone).eClass().getEStructuralFeature("address"), address);
            _undoable = undoable;
        }

        @Override
        public boolean doCanUndo()
        {
            return _undoable && super.doCanUndo();
        }

        @Override
        public void doDispose()
        {
            _disposed = true;
            super.doDispose();
        }

        @Override
        public Object getData(final String key)
        {
            // The command has no executor data to offer, and storing data into it is refused.
            return null;
        }

        @Override
        public void setData(final String key, final Object value)
        {
            throw new UnsupportedOperationException(key);
        }
    }

    @Test
    void undoAndRedoStepThroughTheCommandStackUntilACommandCannotBeUndone() throws Exception
    {
        final ConfigElement panel = (ConfigElement) _metadata.createInstance("PanelElem");
        final ConfigElement zone = zone(panel, 3);
        final BaseItem item = (BaseItem) Proxy.newProxyInstance(BaseItem.class.getClassLoader(),
            new Class<?>[] { BaseItem.class }, (self, method, args) -> "getRootElement".equals(method.getName()) ? panel
                : null);
        final CommandsExecutorFactory factory = CommandsExecutorFactoryImpl.getInstance();
        final BasicCommandStack stack =
            (BasicCommandStack) EditingDomainManager.getInstance().getEditingDomain(panel).getCommandStack();
        // A fresh domain's stack has nothing to undo, so the undo executor cannot perform.
        assertFalse(factory.getUndo(item).canPerform());

        final SetAddress change = new SetAddress(zone, 5, true);
        // The change is run on the stack directly, moving the address from 3 to 5.
        stack.execute(change);
        final Executor undo = factory.getUndo(item);
        undo.perform();
        assertEquals(3, zone.get("address"));
        // The undo executor's result lists the commands it undid; here it is the single change.
        assertEquals(Collections.singletonList(change), undo.getResult());
        factory.getRedo(item).perform();
        assertEquals(5, zone.get("address"));

        // The second command cannot be undone, so once it has set the address to 7, the stack
        // offers nothing to undo.
        stack.execute(new SetAddress(zone, 7, false));
        assertEquals(7, zone.get("address"));
        assertFalse(factory.getUndo(item).canPerform());
        // The earlier change has been disposed, and the stack still reports that a save is needed
        // after the non-undoable change.
        assertTrue(change._disposed && stack.isSaveNeeded());
    }
}
