/*
 * Checks that ElementIDMovedElementsMatcher pairs base elements with source elements of the same
 * element id, wherever they sit in the trees. Elements are dynamic proxies of ConfigElement that
 * share one element type, whose elementId property is itself a proxy. The proxies answer only the
 * calls their handler lists.
 */
package com.siemens.fsp.f20.fu20.itemcomparator.comparators.move;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ElementIDMovedElementsMatcherTest
{
    /**
     * Answers null to every call; only its identity matters, as the value TYPE hands out for
     * elementId.
     */
    private static final Property ID_PROPERTY = (Property) Proxy.newProxyInstance(Property.class.getClassLoader(),
        new Class<?>[] { Property.class }, (p, m, a) -> null);
    /**
     * The method name is tested before a[0], so calls without arguments never touch the argument
     * array. Any other call returns null.
     */
    private static final ElementType TYPE = (ElementType) Proxy.newProxyInstance(ElementType.class.getClassLoader(),
        new Class<?>[] { ElementType.class }, (p, m, a) -> "getProperty".equals(m.getName()) && "elementId".equals(a[0]) ? ID_PROPERTY : null);

    /** An element of a type with an elementId property, holding the given children. */
    private static ConfigElement element(String id, ConfigElement... children)
    {
        return (ConfigElement) Proxy.newProxyInstance(ConfigElement.class.getClassLoader(), new Class<?>[] { ConfigElement.class },
            (p, m, a) -> {
                // "get" returns the id whatever property is asked, so the element's id stands as
                // its elementId value.
                switch (m.getName())
                {
                    case "getElementType": return TYPE;
                    case "get": return id;
                    case "getChildren": return Arrays.asList(children);
                    // Lists every descendant depth-first, parent before children, without the
                    // element itself, by asking each child proxy for its own contents.
                    case "getAllContents":
                        final List<ConfigElement> all = new ArrayList<ConfigElement>();
                        for (ConfigElement child : children)
                        {
                            all.add(child);
                            child.getAllContents().forEachRemaining(all::add);
                        }
                        return all.iterator();
                    // Identity hash and equality keep two elements with the same id distinct as
                    // map keys and set members.
                    case "hashCode": return System.identityHashCode(p);
                    case "equals": return p == a[0];
                    default: return id;
                }
            });
    }

    @Test
    void movedElementsAreMatchedByElementIdAtAnyDepth()
    {
        final ConfigElement sourceDetector = element("D1");
        final ConfigElement sourceZone = element("Z1");
        // The source detector sits two levels below the root, under "Other", while the base
        // detector is a child of the base zone.
        final ConfigElement sourceRoot = element("R", element("Other", sourceDetector), sourceZone);
        final ConfigElement baseDetector = element("D1");
        final ConfigElement baseZone = element("Z1", baseDetector);
        final ConfigElement baseNew = element("NEW");

        // The LinkedHashSet keeps the candidate order fixed; baseNew has no source element with id
        // "NEW".
        final Map<ConfigElement, ConfigElement> matched = new ElementIDMovedElementsMatcher().match(
            new LinkedHashSet<ConfigElement>(Arrays.asList(baseZone, baseNew)), Collections.singleton(sourceRoot));

        // Worked: baseZone matches sourceZone (Z1), and its child baseDetector matches
        // sourceDetector (D1) under Other. NEW finds nothing, which gives 2.
        assertEquals(2, matched.size());
        // == checks that the very source proxies are returned, not just elements with equal ids.
        assertTrue(matched.get(baseZone) == sourceZone);
        assertTrue(matched.get(baseDetector) == sourceDetector);
    }

    @Test
    void noCandidatesOnOneSideGivesNoMatches()
    {
        final Set<ConfigElement> none = Collections.emptySet();
        // An empty set on either side gives an empty map.
        assertTrue(new ElementIDMovedElementsMatcher().match(Collections.singleton(element("A")), none).isEmpty());
        assertTrue(new ElementIDMovedElementsMatcher().match(none, Collections.singleton(element("A"))).isEmpty());
    }
}
