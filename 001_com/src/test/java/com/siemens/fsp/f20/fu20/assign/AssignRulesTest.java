/*
 * Tests assign model rules without a site model. Elements, types, properties and references are
 * JDK dynamic proxies that answer from a map, keyed by method name or, for one-argument calls, by
 * name and argument. Helpers build device elements, destination entries and a fixed type tree
 * (root, main part, causes group, two filtered entries) whose active flags each test sets. The
 * tests cover group selectability, entry identity across a rebuild, dialog components per model
 * state, navigation over assignable destinations, free primary references and serial number
 * parsing.
 */
package com.siemens.fsp.f20.fu20.assign;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModel;
import com.siemens.fsp.f20.fu20.assign.ad.models.AssignModelNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.DestinationNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.ModelStateReason;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeEntryNode;
import com.siemens.fsp.f20.fu20.assign.ad.models.TypeNode;
import com.siemens.fsp.f20.fu20.assign.communication.BarcodeReaderService;
import com.siemens.fsp.f20.fu20.assign.filters.Filter;
import com.siemens.fsp.f20.fu20.assign.filters.FilterUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.AssignViewComponents;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.AssignControllerStateUtils;
import com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal.NavigationUtils;
import com.siemens.fsp.f20.fu20.assign.ui.utils.FilterUtility;
import com.siemens.fsp.f20.fu20.common.toolmodel.Taskcard;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.junit.jupiter.api.Test;

/**
 * Each test builds its own objects, so the tests share no state.
 */
class AssignRulesTest
{
    /**
     * equals and hashCode go by identity, so proxies work in sets and maps. Other calls return
     * answers.get(name), or answers.get(name + ":" + arg) for one argument;
     * getProperty("serialNumber") thus looks up getProperty:serialNumber. Unmapped calls return
     * null, which a method with a primitive result cannot accept.
     */
    private static <T> T proxy(final Class<T> type, final Map<String, Object> answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            switch (method.getName())
            {
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                default:
                    return answers.get(args != null && args.length == 1 ? method.getName() + ":" + args[0]
                        : method.getName());
            }
        }));
    }

    /**
     * Builds a device whose type has a serialNumber property (a proxy with no answers), whose
     * serialNumber value is the given text, and whose status is the given one.
     */
    private static ConfigElement device(final String serialNumber, final ConfigElement.Status status)
    {
        final Map<String, Object> typeAnswers = new HashMap<String, Object>();
        typeAnswers.put("getProperty:serialNumber", proxy(Property.class, new HashMap<String, Object>()));
        final Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getElementType", proxy(ElementType.class, typeAnswers));
        answers.put("get:serialNumber", serialNumber);
        answers.put("getStatus", status);
        return proxy(ConfigElement.class, answers);
    }

    private static DestinationEntryNode entry(final ConfigElement element, final boolean assignable,
        final AssignModelNode... children)
    {
        // Entries use id 0 and type DeviceElem, and their children are copied into a mutable list.
        return new DestinationEntryNode(0, "DeviceElem", element, new ArrayList<AssignModelNode>(Arrays.asList(children)),
            assignable);
    }

    private static TypeNode typeModel(final boolean firstActive, final boolean secondActive)
    {
        // The alarm filter narrows to eventCategory fire, which shows in its entry's name id as
        // alarm/eventCategory/fire; the fault filter has no narrowing.
        final Filter alarm = new Filter("alarm", "title.control", 1, "CauseZoneElem", null, "eventCategory", "fire");
        final Filter fault = new Filter("fault", "title.control", 2, "CauseZoneElem", null, null, null);
        final TypeEntryNode alarmEntry = new TypeEntryNode(0, alarm.getKey(), null, Arrays.asList(alarm), true);
        final TypeEntryNode faultEntry = new TypeEntryNode(1, fault.getKey(), null, Arrays.asList(fault), false);
        // The active flags are set after construction, so each call builds a fresh tree in the
        // requested states.
        alarmEntry.setActive(firstActive);
        faultEntry.setActive(secondActive);
        final TypeNode group = new TypeNode(0, "causes", null,
            new ArrayList<AssignModelNode>(Arrays.asList(alarmEntry, faultEntry)));
        final TypeNode part = new TypeNode(0, "main", null, new ArrayList<AssignModelNode>(Arrays.asList(group)));
        return new TypeNode(0, "root", null, new ArrayList<AssignModelNode>(Arrays.asList(part)));
    }

    /**
     * Returns the causes group: root, then the main part, then its first child.
     */
    private static TypeNode group(final TypeNode root)
    {
        return root.getTypedChildren().get(0).getTypedChildren().get(0);
    }

    @Test
    void groupIsChosenWholeOnlyWhenAllItsEntriesAreActive()
    {
        // One active entry of two makes the group active but not selectable as a whole; with both
        // active it is selectable, and with none active it is inactive.
        final TypeNode mixed = group(typeModel(true, false));
        assertTrue(mixed.isActive());
        assertFalse(mixed.isSelectable());
        assertTrue(group(typeModel(true, true)).isSelectable());
        assertFalse(group(typeModel(false, false)).isActive());
        assertEquals("alarm/eventCategory/fire", mixed.getChildren().get(0).getNameId());
    }

    @Test
    void selectedTypesSurviveTheRecalculationOfTheModel()
    {
        final TypeNode before = typeModel(true, true);
        final TypeNode after = typeModel(true, false);
        // Takes the fault entry from the tree in which it was active.
        final TypeNode selected = group(before).getTypedChildren().get(1);

        // The same entry from a rebuilt tree, now inactive, is still found in a hash set, so
        // equality and hashing do not depend on the active flag; the alarm entry stays distinct.
        assertTrue(new HashSet<TypeNode>(group(after).getTypedChildren()).contains(selected));
        assertFalse(selected.equals(group(after).getTypedChildren().get(0)));
    }

    @Test
    void modelStateChoosesTheComponentsOfTheDialog()
    {
        final AssignModel model = new AssignModel();
        // DOUBLE_ASSIGN needs the sub-destination selector, CREATE_ASSIGN the template selector
        // and NO_TYPE_INPUT the info area; with true as the second argument, the set is only
        // DATA_MATRIX.
        model.setModelStateReason(ModelStateReason.DOUBLE_ASSIGN);
        assertTrue(AssignControllerStateUtils.getRequiredAssignViewComponents(model, false)
            .contains(AssignViewComponents.SUB_DESTINATION_SELECTOR));
        model.setModelStateReason(ModelStateReason.CREATE_ASSIGN);
        assertTrue(AssignControllerStateUtils.getRequiredAssignViewComponents(model, false)
            .contains(AssignViewComponents.TEMPLATE_SELECTOR));
        model.setModelStateReason(ModelStateReason.NO_TYPE_INPUT);
        assertTrue(AssignControllerStateUtils.getRequiredAssignViewComponents(model, false)
            .contains(AssignViewComponents.INFO_AREA));
        assertEquals(Collections.singleton(AssignViewComponents.DATA_MATRIX),
            AssignControllerStateUtils.getRequiredAssignViewComponents(model, true));
    }

    @Test
    void navigationWalksTheAssignableDestinationsAndWrapsAround()
    {
        // Two assignable writable devices with serials, one entry that is not assignable, and an
        // assignable read-only device without a serial; the line entry holds all three and is
        // itself not assignable.
        final DestinationEntryNode first = entry(device("00000A1", ConfigElement.Status.READ_WRITABLE), true);
        final DestinationEntryNode taken = entry(device("00000A2", ConfigElement.Status.READ_WRITABLE), false);
        final DestinationEntryNode last = entry(device(null, ConfigElement.Status.READONLY), true);
        final DestinationEntryNode line = entry(null, false, first, taken, last);
        // The tree has hardware as its only task card and as its initial card.
        final DestinationNode tree = new DestinationNode(0, "destinationTree", null,
            new ArrayList<AssignModelNode>(Arrays.asList(line)), Arrays.asList(Taskcard.HARDWARE), Taskcard.HARDWARE,
            true);
        final List<DestinationEntryNode> assignable = tree.getAssignableEntryNodes();

        // Only assignable entries are collected, in tree order, so the taken one is skipped.
        assertEquals(Arrays.asList(first, last), assignable);
        assertTrue(line.hasAssignableChildren());
        // The read-only device without a serial counts as unloaded and is not quick-assignable,
        // while the first device is quick-assignable.
        assertTrue(last.isUnloaded() && !last.isQuickAssignable() && first.isQuickAssignable());
        // Navigation wraps: next after last is first, and previous before first is last; starting
        // from taken, which is not in the list, next gives last.
        assertEquals(last, NavigationUtils.getNextAssignable(first, assignable));
        assertEquals(first, NavigationUtils.getNextAssignable(last, assignable));
        assertEquals(last, NavigationUtils.getNextAssignable(taken, assignable));
        assertEquals(last, NavigationUtils.getPreviousAssignable(first, assignable));
        // With no current node, the tree's first assignable child is returned.
        assertEquals(first, NavigationUtils.getNextAssignableChildNode(tree, null));
    }

    @Test
    void anAssignableStartMissingFromTheListStepsBackToTheLastEntry()
    {
        final DestinationEntryNode first = entry(device("00000A1", ConfigElement.Status.READ_WRITABLE), true);
        final DestinationEntryNode last = entry(device("00000A3", ConfigElement.Status.READ_WRITABLE), true);
        final DestinationEntryNode missing = entry(device("00000A2", ConfigElement.Status.READ_WRITABLE), true);

        // The start is not in the list, so stepping back lands on the list's last entry.
        assertEquals(last, NavigationUtils.getPreviousAssignable(missing, Arrays.asList(first, last)));
    }

    @Test
    void aFreePrimaryReferenceAfterAFullOneLeavesRoomForALink()
    {
        // Both references are primary with an upper bound of 1 and answer from the same map; full
        // holds one linked device, free holds none, so a free primary reference exists.
        final Map<String, Object> referenceAnswers = new HashMap<String, Object>();
        referenceAnswers.put("isPrimary", Boolean.TRUE);
        referenceAnswers.put("getUpperBound", Integer.valueOf(1));
        final Reference full = proxy(Reference.class, referenceAnswers);
        final Reference free = proxy(Reference.class, referenceAnswers);
        final Map<String, Object> typeAnswers = new HashMap<String, Object>();
        typeAnswers.put("getAllReferences", new BasicEList<Reference>(Arrays.asList(full, free)));
        final Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getElementType", proxy(ElementType.class, typeAnswers));
        answers.put("getLinkedElementsMap",
            Collections.singletonMap(device("00000A1", ConfigElement.Status.READ_WRITABLE), full));

        assertTrue(FilterUtility.hasFreePrimaryReference(proxy(ConfigElement.class, answers), true));
    }

    @Test
    void serialNumbersAreReadFromDevicesAndFromScannedCodes()
    {
        // Spaces around the serial are trimmed, and an empty serial gives null.
        assertEquals("00000A1", FilterUtils.getSerialNr(device(" 00000A1 ", ConfigElement.Status.READ_WRITABLE)));
        assertNull(FilterUtils.getSerialNr(device("", ConfigElement.Status.READ_WRITABLE)));
        // Scanned input loses its line end, is upper-cased and is left-padded with zeros to seven
        // characters, so 1af becomes 00001AF; non-serial text and 123456789 both give null.
        assertEquals("00001AF", BarcodeReaderService.parseExternalInput("1af\r\n"));
        assertNull(BarcodeReaderService.parseExternalInput("not a serial"));
        assertNull(BarcodeReaderService.parseExternalInput("123456789"));
    }
}
