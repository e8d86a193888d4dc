/*
 * Builds metadata in which SiteElem has a template container group with upper bound -1, creates a
 * site, and checks that marking active source nodes leaves the tree's root inactive.
 */
package com.siemens.fsp.f20.fu20.applicationtemplates.model.impl.processors;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.siemens.fsp.f20.fu20.migration.TestMetadata;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;

import org.junit.jupiter.api.Test;

/**
 * The source tree of the application templates migration: the root node is never active.
 */
class APTModelProcessorTest
{
    @Test
    void theSiteRootStaysInactiveWhenTheSourceNodesAreMarked()
    {
        final TestMetadata md = new TestMetadata();
        final Feature containers = md.childGroup("applicationTemplateContainers", md.type("ApplicationTemplateContainerElem"));
        containers.setUpperBound(-1);
        md.type("SiteElem", containers);
        md.build();

        final APTModelProcessor processor = new APTModelProcessor();
        // The source tree is built first, and marking then works on its returned root.
        final SourceNode root = processor.createSourceTree(md.create("SiteElem"));
        processor.markActiveSourceNodes(root);
        assertFalse(root.isActive());
    }
}
