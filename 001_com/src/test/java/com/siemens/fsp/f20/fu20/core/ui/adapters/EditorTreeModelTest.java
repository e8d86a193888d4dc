/*
 * Exercises small UI adapters: a content provider that turns a BaseNode tree or a list into the
 * arrays a viewer asks for, editor model info with its dirty flag and the event it sources, and
 * the label provider of the non-proxy hosts table. Each test builds its own objects, so no state
 * is shared between them.
 */
package com.siemens.fsp.f20.fu20.core.ui.adapters;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.common.toolmodel.BaseNode;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelEvent;
import com.siemens.fsp.f20.fu20.core.editors.model.EditorModelInfoImpl;
import com.siemens.fsp.f20.fu20.core.ui.preferences.NonProxyHostsLabelProvider;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class EditorTreeModelTest
{
    /**
     * Links the new node both ways, the parent on the child and the child in the parent's list,
     * because the tests ask the provider for both the children and the parent.
     */
    private static BaseNode child(final BaseNode parent, final String name)
    {
        final BaseNode node = new BaseNode(name);
        node.setParent(parent);
        parent.addChild(node);
        return node;
    }

    @Test
    void treeOfNodesShowsChildrenBelowTheInputAndKnowsTheParents()
    {
        final BaseNode root = new BaseNode("root");
        final BaseNode panel = child(root, "panel");
        final BaseNode zone = child(root, "zone");
        final BaseNode detector = child(zone, "detector");
        final BaseNodeContentProvider provider = new BaseNodeContentProvider();

        // getElements on a node yields only its direct children in insertion order, so detector, a
        // grandchild, is absent.
        assertArrayEquals(new Object[] {panel, zone}, provider.getElements(root));
        assertArrayEquals(new Object[] {detector}, provider.getChildren(zone));
        assertSame(zone, provider.getParent(detector));
        assertTrue(provider.hasChildren(zone));
        // A node with no children answers false rather than showing an expand arrow for an empty
        // list.
        assertFalse(provider.hasChildren(panel));
    }

    @Test
    void listInputShowsItsElementsAndOtherInputsNothing()
    {
        final BaseNodeContentProvider provider = new BaseNodeContentProvider();

        // A list input is returned as its elements, while any other object gives an empty array
        // and not null, since reading length on null would throw.
        assertArrayEquals(new Object[] {"a", "b"}, provider.getElements(Arrays.asList("a", "b")));
        assertEquals(0, provider.getElements("no tree").length);
        assertEquals(0, provider.getChildren("no node").length);
    }

    @Test
    void editorModelInfoStartsCleanAndIsTheSourceOfItsEvents()
    {
        // The third constructor argument is null here; only the dirty flag and the event source
        // are checked.
        final EditorModelInfoImpl info = new EditorModelInfoImpl("TMDEditorPerspective", "tmd.xml", null);
        assertFalse(info.isDirtyFlag());
        info.setDirtyFlag(true);
        assertTrue(info.isDirtyFlag());
        assertSame(info, new EditorModelEvent(info).getSource());
    }

    @Test
    void nonProxyHostIsShownInTheFirstColumnOnly()
    {
        final NonProxyHostsLabelProvider provider = new NonProxyHostsLabelProvider();
        // Column 0 shows the host pattern unchanged, and every other column gives an empty string
        // rather than null.
        assertEquals("*.local", provider.getColumnText("*.local", 0));
        assertEquals("", provider.getColumnText("*.local", 1));
    }
}
