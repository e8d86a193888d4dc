/*
 * Declares one factory method per kind of import-lines executor. Each method takes that executor's
 * inputs and returns it as a plain Executor. Callers obtain an implementation through
 * AbstractImportLinesExecutorFactory.getFactory().
 */
package com.siemens.fsp.f20.fu20.importlines.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.model.Node;
import com.siemens.fsp.f20.fu20.migration.model.SourceNode;
import com.siemens.fsp.f20.fu20.migration.model.TargetNode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.io.File;
import java.util.Collection;
import java.util.Comparator;

public interface ImportLinesExecutorFactory {

    Executor getConvertLegacySite(Site siteToConvert, BDVInfo desiredBDV, String businessChannelID);

    Executor getLoadLegacySite(File file);

    Executor getLoadMergeProperties(Site site, File file);

    Executor getRemoveLegacyInfo(Site site);

    Executor getImportLines(ImportLinesInformation migrationInformation);

    /**
     * The comparator is passed on unchanged to the executor that builds the model from the source
     * nodes and the target node.
     */
    Executor getRetrieveImportLinesModel(ModelCategory category, Collection<SourceNode> sourceNodes,
            TargetNode targetNode, Comparator<Node> nodeComparator);

    /**
     * Takes no arguments, so the returned executor gets no site, file or nodes from the caller.
     */
    Executor getClearMigrationModel();

    Executor getExportWithConvert(Site site, Collection<ConfigElement> panels, File file);
}
