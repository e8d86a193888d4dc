/*
 * Checks the widget tree's geometry and lookup without a display. A child's draw coordinates add
 * its container's origin and are cut to the container's bounds. Touch lookup finds only shown
 * widgets inside those bounds, and removal by id works at any depth. The tests also cover wrapping
 * of empty text, the arithmetic and colour rules of layout globals, and list selection after an
 * item is removed.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.ive.bmg.BmgComposer;
import com.ibm.ive.bmg.BmgFont;
import com.ibm.ive.bmg.BmgGC;
import com.siemens.fsp.epos.ws.Color;
import com.siemens.fsp.epos.ws_impl.ArithmeticParser;
import com.siemens.fsp.epos.ws_impl.GlobalSectionProcessor;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * The panel display's widget tree (drawing needs the display, so its layout rules are tested):
 * children are placed relative to their container and clipped by it, and touches find the widget under them.
 */
class WidgetTreeTest
{
    @Test
    void childrenArePlacedAndClippedByTheirContainerAndFoundByTouch()
    {
        Screen screen = new Screen(0, 0, 320, 240);
        Area menu = (Area) screen.addArea("menu", 10, 20, 100, 50);
        HotSpot ok = (HotSpot) menu.addHotSpot("ok", 80, 5, 40, 20);
        // manage runs on the container before the child's draw coordinates are read.
        menu.manage();

        ContainerGeometry box = ok.getDrawCoordinates();
        // 10 + 80, 20 + 5; the right part beyond the menu (ending at 110) is cut off
        assertEquals(90, box.x);
        assertEquals(25, box.y);
        assertEquals(20, box.width);
        assertEquals(20, box.height);
        // Lookup by id finds the child through its container.
        assertSame(ok, screen.getWidget("ok"));
        // a screen starts hidden until the shell shows it
        assertNull(screen.findSensitiveWidget(95, 30));
        screen.setToShow();
        assertSame(ok, screen.findSensitiveWidget(95, 30));
        // The point 115 lies within the hotspot's own span up to 130 but past the menu's end at
        // 110, so nothing is found.
        assertNull(screen.findSensitiveWidget(115, 30));

        menu.setToHide();
        // Hiding the container hides the child from touch as well.
        assertNull(screen.findSensitiveWidget(95, 30));
        // Removing the container returns it and drops its children from id lookup.
        assertSame(menu, screen.removeChild("menu"));
        assertNull(screen.getWidget("ok"));
    }

    @Test
    void aChildOfAContainerPartlyLeftOfTheScreenIsClippedAtItsRealPlace()
    {
        Screen screen = new Screen(0, 0, 320, 240);
        Area menu = (Area) screen.addArea("menu", -20, 20, 100, 50);
        HotSpot ok = (HotSpot) menu.addHotSpot("ok", 30, 5, 40, 20);
        menu.manage();

        // -20 + 30, not the menu's visible left edge 0 + 30
        assertEquals(10, ok.getDrawCoordinates().x);
        // The menu spans -20 to 80 and the hotspot 10 to 50, so the hotspot keeps its full width
        // of 40.
        assertEquals(40, ok.getDrawCoordinates().width);
    }

    @Test
    void wrappingAnEmptyOrBlankTextGivesNoLines()
    {
        // A font with fixed metrics: each char is 6 wide, a line is 10 high, and nothing is drawn.
        BmgFont font = new BmgFont(null)
        {
            public String getName() { return "fixed"; }
            public int getLeading() { return 0; }
            public int getAscent() { return 8; }
            public int getDescent() { return 2; }
            public int getCharWidth(char ch) { return 6; }
            public int getStyle() { return NORMAL; }
            protected int render(BmgGC gc, char[] chars, int x, int y) { return 0; }
            public BmgComposer createComposer(int direction) { return null; }
            public boolean containsCodepoint(int codepoint) { return true; }
            public boolean isScalable() { return false; }
        };
        // Neither an empty nor a blank text yields a line for a 100 by 50 box.
        assertEquals(0, new TextWrapper().renderTextWithIdent("", font, 0, 0, 100, 50, true).length);
        assertEquals(0, new TextWrapper().renderTextWithIdent("  ", font, 0, 0, 100, 50, true).length);
    }

    @Test
    void layoutGlobalsNegateOneFactorAndTakeDefaultColorsAsText() throws Exception
    {
        ArithmeticParser parser = new ArithmeticParser();
        // the minus belongs to the 2 alone
        assertEquals("1", parser.evaluate(new HashMap(), new HashMap(), "-2+3"));
        // In parentheses, the negated 2 is multiplied by 3; results come back as strings.
        assertEquals("-6", parser.evaluate(new HashMap(), new HashMap(), "(-2)*3"));

        HashMap defaults = new HashMap();
        defaults.put("Frame", "10 20 30");
        GlobalSectionProcessor globals = new GlobalSectionProcessor(new HashMap(), null);
        // With no "Frame" attribute, the default "10 20 30" is parsed into the colour 10, 20, 30.
        assertEquals(new Color(10, 20, 30), globals.getColorAttrX("Frame", new HashMap(), defaults));
    }

    @Test
    void aNestedWidgetIsRemovedByIdFromItsOwnContainer()
    {
        Screen screen = new Screen(0, 0, 320, 240);
        Area menu = (Area) screen.addArea("menu", 10, 20, 100, 50);
        HotSpot ok = (HotSpot) menu.addHotSpot("ok", 80, 5, 40, 20);

        // Removing by id from the screen reaches the hotspot inside the menu, and the menu itself
        // stays.
        assertSame(ok, screen.removeChild("ok"));
        assertNull(screen.getWidget("ok"));
        assertSame(menu, screen.getWidget("menu"));
    }

    @Test
    void removingTheSelectedItemBeforeADisabledOneLeavesNoSelection()
    {
        // list cells take their colours from the registry, which a shell provides without opening the display
        GraphicSystem.getDefault().createShellFor(null);
        Screen screen = new Screen(0, 0, 320, 240);
        SingleSelectionList list = (SingleSelectionList) screen.addList("list", 0, 0, 100, 60);
        list.setItems(new String[] { "first", "second" });
        ((ListItem) list.getItems()[1]).setDisabled();

        // Removing item 0 must not move the selection onto the disabled item that remains.
        list.removeItem(0);
        assertNull(list.getSelectedItem());
    }
}
