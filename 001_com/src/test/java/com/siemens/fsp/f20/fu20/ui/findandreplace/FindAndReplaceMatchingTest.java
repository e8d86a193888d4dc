/*
 * Tests the find-and-replace matchers, the cycling panel comparator and the per-perspective
 * service registry against model objects that are only dynamic proxies. Each proxy answers its
 * getters from a map, so a test builds element types with a name, parent type, category and
 * features, then builds elements whose feature values it fills in pair by pair. The find helper
 * runs a matcher over a list and keeps the hits in input order. Those lists are then checked for
 * text matching, matching a parameter set by the part before the first dot, and category lookup
 * through the extends chain. The last two tests sort panels by id and register a service under a
 * perspective id.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementCategory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.ElementMatcher;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.CyclingComparator;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.ElementCategoryMatcher;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.collector.impl.FeatureMatcher;
import com.siemens.fsp.f20.fu20.ui.findandreplace.service.FaRService;
import com.siemens.fsp.f20.fu20.ui.findandreplace.service.FindAndReplaceServiceManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class FindAndReplaceMatchingTest
{
    /**
     * Every call on the proxy is answered from the map. A method taking one String argument is
     * looked up as name:argument, and any other method by its name alone, so a key that is absent
     * makes the call return null.
     */
    private static <T> T proxy(final Class<T> type, final Map<String, Object> answers)
    {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            final String key = args != null && args.length == 1 && args[0] instanceof String
                ? method.getName() + ":" + args[0] : method.getName();
            switch (method.getName())
            {
                // equals and hashCode work by identity so that proxies can be compared in lists
                // and by assertEquals. Passing them to the map would return null, and the proxy
                // throws a NullPointerException when null is returned for a primitive return type.
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    // toString gives the type name for element types and the text "null" for
                    // proxies that have none.
                    return String.valueOf(answers.get("getTypeName"));
                default:
                    return answers.get(key);
            }
        }));
    }

    /**
     * Only the listed feature names get a Feature proxy, so getFeature returns null for every
     * other name. That is how an element type with no features lacks customerText.
     */
    private static ElementType type(final String name, final ElementType parent, final ElementCategory category,
        final String... features)
    {
        final Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getTypeName", name);
        answers.put("getExtends", parent);
        answers.put("getCategory", category);
        for (final String feature : features)
        {
            answers.put("getFeature:" + feature, proxy(Feature.class, new HashMap<String, Object>()));
        }
        return proxy(ElementType.class, answers);
    }

    /**
     * The values come in name, value pairs that answer get(name). An odd count throws
     * ArrayIndexOutOfBoundsException when values[i + 1] is read.
     */
    private static ConfigElement element(final ElementType type, final Object... values)
    {
        final Map<String, Object> answers = new HashMap<String, Object>();
        answers.put("getElementType", type);
        for (int i = 0; i < values.length; i += 2)
        {
            answers.put("get:" + values[i], values[i + 1]);
        }
        return proxy(ConfigElement.class, answers);
    }

    private static List<ConfigElement> find(final ElementMatcher matcher, final List<ConfigElement> elements)
    {
        final List<ConfigElement> found = new ArrayList<ConfigElement>();
        for (final ConfigElement element : elements)
        {
            if (matcher.matches(element))
            {
                found.add(element);
            }
        }
        return found;
    }

    @Test
    void searchForATextFindsTheWholeValueOrAPartIgnoringCase()
    {
        // Only zone's type defines customerText. The line element, with its value "Hall",
        // therefore never matches in this test, whichever flag is used.
        final ElementType zone = type("ZoneElem", null, null, "customerText");
        final ConfigElement hall = element(zone, "customerText", "Hall North");
        final ConfigElement office = element(zone, "customerText", "Office");
        final ConfigElement empty = element(zone);
        final ConfigElement line = element(type("LineElem", null, null), "customerText", "Hall");
        final List<ConfigElement> site = Arrays.asList(hall, office, empty, line);

        // Asking for the whole value "Hall North" with the flag true finds only hall.
        assertEquals(Arrays.asList(hall), find(new FeatureMatcher("customerText", "Hall North", true), site));
        // The lower-case text "hall" with the flag true finds nothing.
        assertEquals(Arrays.asList(), find(new FeatureMatcher("customerText", "hall", true), site));
        // With the flag false, "NORTH" matches part of "Hall North" despite the different case.
        assertEquals(Arrays.asList(hall), find(new FeatureMatcher("customerText", "NORTH", false), site));
        // With no text and the flag false, the matcher finds the elements that have a value (hall
        // and office). With the flag true, it finds the element that has none (empty).
        assertEquals(Arrays.asList(hall, office), find(new FeatureMatcher("customerText", false), site));
        assertEquals(Arrays.asList(empty), find(new FeatureMatcher("customerText", true), site));
    }

    @Test
    void parameterSetIsMatchedByTheNameBeforeTheFirstDot()
    {
        final ElementType sensor = type("SensorElem", null, null, "parameterSet");
        final ConfigElement standard = element(sensor, "parameterSet", "PS12");
        final ConfigElement other = element(sensor, "parameterSet", "PS7");

        // The search text "PS12.sensitivity.high" is cut at its first dot to "PS12", so PS12
        // matches and PS7 does not.
        assertEquals(Arrays.asList(standard),
            find(new FeatureMatcher("parameterSet", "PS12.sensitivity.high"), Arrays.asList(standard, other)));
    }

    @Test
    void categoryIsTakenFromTheNearestTypeDefiningOne()
    {
        final ElementCategory detection = proxy(ElementCategory.class, new HashMap<String, Object>());
        final ElementCategory hardware = proxy(ElementCategory.class, new HashMap<String, Object>());
        final ElementType device = type("DeviceElem", null, hardware);
        final ElementType zone = type("ZoneElem", null, detection);
        final ElementType specialZone = type("SpecialZoneElem", zone, null);
        final List<ConfigElement> site = Arrays.asList(element(device), element(zone), element(specialZone));

        // specialZone defines no category but extends zone, so it takes detection from there.
        // device has hardware, so the hits are the elements at indexes 1 and 2.
        assertEquals(site.subList(1, 3), find(new ElementCategoryMatcher(detection), site));
    }

    @Test
    void panelsAreVisitedFromTheStartingPanelOnwardsAndThenFromTheLowest()
    {
        final ElementType panelType = type("PanelElem", null, null);
        final List<ConfigElement> panels = new ArrayList<ConfigElement>();
        // These are the panel ids at indexes 0 to 4.
        for (final int panelId : new int[] {255, 7, 2, 5, 9})
        {
            panels.add(element(panelType, "elementId", new ElementId(panelId, 0)));
        }
        final List<ConfigElement> cyclic = new ArrayList<ConfigElement>(panels);
        // With starting panel 5 and the flag false, the order is 5, 7, 9, 255, then 2. The panels
        // from 5 upwards come first, and the sort then wraps to the lowest, which gives indexes 3,
        // 1, 4, 0 and 2.
        cyclic.sort(new CyclingComparator(5, false));
        assertEquals(Arrays.asList(panels.get(3), panels.get(1), panels.get(4), panels.get(0), panels.get(2)), cyclic);

        final List<ConfigElement> all = new ArrayList<ConfigElement>(panels);
        // With the flag true, the order is 255, 2, 5, 7, 9, which is indexes 0, 2, 3, 1 and 4.
        all.sort(new CyclingComparator(5, true));
        assertEquals(Arrays.asList(panels.get(0), panels.get(2), panels.get(3), panels.get(1), panels.get(4)), all);
    }

    @Test
    void eachPerspectiveKeepsItsFindService()
    {
        // FaRService takes a lambda here, which supplies its single check, isInResult.
        final FaRService service = element -> "found".equals(element);
        FindAndReplaceServiceManager.getInstance().registerService("FU20DetectionPerspective", service);

        // Both calls to getInstance reach the same registry, so the service registered above is
        // returned as the same object.
        assertSame(service, FindAndReplaceServiceManager.getInstance().getService("FU20DetectionPerspective"));
        assertTrue(service.isInResult("found"));
        assertFalse(service.isInResult("other"));
        // A perspective id with nothing registered gives null.
        assertNull(FindAndReplaceServiceManager.getInstance().getService("FU20NetworkPerspective"));
    }
}
