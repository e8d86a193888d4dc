/*
 * Converts a GMD in the old layout into the version 3 layout and checks where each part ends up.
 * The old layout keeps the template, type and replace lists directly under the root. The test
 * loads that GMD, keeps the original replace list and template list objects, and runs
 * ConvertGMDCommand through an EMF command stack. It then checks that the same objects sit under
 * the new rule containers and that the root's old references are cleared.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.model.GmdModelUtils;
import com.siemens.fsp.f20.fu20.item.internal.util.FileFormatHandler;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.BdvgenmetadataPackage;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdElementTemplateList;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdRoot;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdModificationRules;
import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.GmdTmdReplaceList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.junit.jupiter.api.Test;

/**
 * The GMD editor's "convert GMD" (ConvertGMDHandler) on a GMD of the old structure, opened as OpenGMDHandler opens a
 * file: the rules move from the root into the modification rules of version 3, where the editor looks for them.
 */
class ConvertGMDCommandTest
{
    /**
     * Old layout at mdVersion 2, with all three lists directly under the root; the type list holds
     * only LineElem.
     */
    private static final String OLD_GMD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><bdvgenmetadata:GmdRoot xmi:version=\"2.0\""
        + " xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:bdvgenmetadata=\"http:///bdvgenmetadata.ecore\" basisBDVName=\"base\""
        + " mdVersion=\"2\"><gmdelementtemplatelist/><gmdelementtypelist><gmdelementtype name=\"LineElem\"/>"
        + "</gmdelementtypelist><gmdtmdreplacelist/></bdvgenmetadata:GmdRoot>";

    @Test
    void oldStructureMovesIntoTheModificationRulesOfVersion3() throws Exception
    {
        // the package the plugin.xml of the GMD editor registers
        BdvgenmetadataPackage.eINSTANCE.getNsURI();
        // Loading depends on the package initialized at the line above.
        final GmdRoot root = (GmdRoot) new FileFormatHandler().loadXmiFile(
            new ByteArrayInputStream(OLD_GMD.getBytes(StandardCharsets.UTF_8)));
        // Captured before conversion so that later assertSame checks prove the list was moved, not
        // rebuilt.
        final GmdTmdReplaceList replaceList = GmdModelUtils.getGmdTmdReplaceList(root);
        final GmdElementTemplateList templates = root.getGmdelementtemplatelist();
        assertNotNull(replaceList);

        // BasicCommandStack.execute runs the command only if canExecute returns true; otherwise
        // nothing changes and the assertions below fail.
        new BasicCommandStack().execute(new ConvertGMDCommand(root));

        assertEquals(3, root.getMdVersion());
        final GmdTmdModificationRules rules = root.getGmdTmdModificationRules();
        assertSame(replaceList, rules.getGmdTmdReplaceList());
        // GmdModelUtils also finds the list in its new place after conversion.
        assertSame(replaceList, GmdModelUtils.getGmdTmdReplaceList(root));
        assertEquals("LineElem", rules.getGmdElementTypeList().getGmdelementtype().get(0).getName());
        assertNotNull(rules.getGmdAssignDialogModificationRules());
        assertSame(templates, root.getGmdTemplatesModificationRules().getGmdElementTemplateList());
        assertNotNull(root.getGmdSpecificConverterTableRulesList());
        // The old root-level references must be null after the move.
        assertNull(root.getGmdtmdreplacelist());
        assertNull(root.getGmdelementtypelist());
        assertNull(root.getGmdelementtemplatelist());
    }
}
