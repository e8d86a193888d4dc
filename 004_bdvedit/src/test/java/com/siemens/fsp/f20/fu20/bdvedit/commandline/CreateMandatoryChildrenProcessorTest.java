/*
 * Runs create_mandatory_children through CommandLineTestSetup.run against a BDV supplied by the
 * holder. The templates hold one panel whose mandatory CPU group can be filled by no concrete
 * type: CpuElem is abstract, and the constraints allow no types. The test checks three outcomes:
 * the panel's type is logged with the result, the cpu slot stays empty, and the BDV is saved once.
 * The tool is started before anything else, then the plug-ins are constructed, the model is built
 * and the holder is filled; only after that is the command run.
 */
package com.siemens.fsp.f20.fu20.bdvedit.commandline;

import static com.siemens.fsp.f20.fu20.models.TestConfigModel.group;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.siemens.fsp.f20.fu20.bdvedit.plugin.BDVEditPlugin;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.configtemplates.impl.ElementEditingTemplates;
import com.siemens.fsp.f20.fu20.configtemplates.plugin.ConfigTemplatesPlugin;
import com.siemens.fsp.f20.fu20.constraints.Constraints;
import com.siemens.fsp.f20.fu20.constraints.interfaces.ConstraintsValueProvider;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.models.TestConfigModel;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.TestSiteModel;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configdata.plugin.ConfigdataPlugin;
import com.siemens.fsp.f20.fu20.resources.bdv.managers.BDVResourceManager;
import com.siemens.fsp.f20.fu20.services.presentation.processors.CommandLineTestSetup;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * create_mandatory_children as the command-line handler runs it, behind the authorization check, on a BDV the model
 * holder holds (as its loader opens it from the key store): the element templates are switched to and checked for
 * mandatory children, and the BDV is saved. A mandatory child group whose type has no template is reported.
 */
class CreateMandatoryChildrenProcessorTest
{
    /**
     * A fresh directory for each test run; it holds the tool's files, the BDV and the source file.
     */
    @TempDir
    File _dir;

    @Test
    void aMandatoryChildWithoutTemplateIsReportedAndTheBdvSaved() throws Exception
    {
        // Started first, so the plug-ins constructed next and the command line find the tool set
        // up in this directory.
        CommandLineTestSetup.startTool(_dir, "com.siemens.fsp.f20.fu20.bdvedit");
        // The plug-ins are only constructed; no framework starts them here.
        new BDVEditPlugin();
        new ConfigTemplatesPlugin();
        new CommandsPlugin();
        new ConfigdataPlugin();
        // the site of the element templates: a global configuration, and panels that must have one (abstract) CPU
        final ConfigDataEPackage ePackage = TestConfigModel.load(TestConfigModel.METADATA
            .replace("<ChildGroup name=\"panels\"", group("globalConfig", "GlobalConfigElem", 0, 1)
                + group("embeddedElementTemplates", "PanelElem", 0, -1) + group("toolElementTemplates", "PanelElem", 0, -1)
                + "<ChildGroup name=\"panels\"")
            .replace("<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">", "<ElementType typeName="
                + "\"CpuElem\" abstract=\"true\" extends=\"IdentifiedElement\"/><ElementType typeName=\"GlobalConfigElem\""
                + " extends=\"IdentifiedElement\">" + group("historyEntries", "CpuElem", 0, -1) + "</ElementType>"
                + "<ElementType typeName=\"PanelElem\" extends=\"IdentifiedElement\">" + group("cpu", "CpuElem", 1, 1)));
        // The site root; the same element is returned below for the root element, the element
        // templates and the panel templates.
        final ConfigElement root = TestConfigModel.create(ePackage, "SiteElem", "0/1");
        TestConfigModel.set(root, "globalConfig", TestConfigModel.create(ePackage, "GlobalConfigElem", "0/2"));
        // A panel with no cpu child, although the metadata makes that group one-to-one; this is
        // the template the command must act on.
        final ConfigElement panel = TestConfigModel.create(ePackage, "PanelElem", "0/3");
        ((List<ConfigElement>) TestConfigModel.get(root, "embeddedElementTemplates")).add(panel);
        // The constraints proxy returns a value provider, and that provider answers every query
        // for the types allowed in a child group with an empty list, so no type can be chosen for
        // the CPU.
        final Constraints constraints = TestSiteModel.proxy(Constraints.class, "getConstraintsValueProvider",
            TestSiteModel.proxy(ConstraintsValueProvider.class, "getChildgroupAllowedEOITypes", Collections.emptyList()));
        // Each name/value pair stubs one getter of the BDV that the holder returns.
        // ELEMENT_TEMPLATE_EDIT_MODE, together with ElementEditingTemplates over the root, lets
        // the command switch to the element templates.
        CommandLineTestSetup.Holder.item = CommandLineTestSetup.bdv(_dir, "F-FXS2004-DE_de_1-20.1.0_01.BDV",
            "getRootElement", root, "getElementTemplates", root, "getPanelTemplates", root, "getMode",
            ItemMode.ELEMENT_TEMPLATE_EDIT_MODE, "getConfigTemplates", new ElementEditingTemplates(root, constraints),
            "getConstraints", constraints, "getModelManager", TestSiteModel.proxy(ModelManager.class),
            "getResourceManager", TestSiteModel.proxy(BDVResourceManager.class));
        // An empty file: the BDV content comes from the holder, and this file only gives --source
        // a path that exists.
        final File source = Files.createFile(new File(_dir, "templates.BDV").toPath()).toFile();
        final CommandLineTestSetup.Log log = new CommandLineTestSetup.Log();

        // The command still succeeds: a mandatory child that cannot be created is reported rather
        // than failing the run.
        assertEquals(ResultCode.OPERATION_SUCCESSFUL, CommandLineTestSetup.run(log,
            "--command=create_mandatory_children", "--source=" + source, "--templates=element_templates"));

        // the panel template's CPU has no template: it is reported (texts show as their keys), and the BDV saved
        assertEquals(List.of("templates.BDV PanelElem null OPERATION_SUCCESSFUL", "OPERATION_SUCCESSFUL null"), log.lines);
        // No CPU was created for the panel, since no type was available to instantiate.
        assertNull(TestConfigModel.get(panel, "cpu"));
        // The BDV is saved exactly once, even though a child was reported.
        assertEquals(1, CommandLineTestSetup.Holder.saved);
    }
}
