/*
 * Builds the concrete executors behind the import-lines factory interface. Each method constructs
 * the matching executor class from its arguments, sets its cancelable flag and returns it typed as
 * Executor. Convert, load legacy site, import lines, retrieve model and clear model are made
 * cancelable; load merge properties, remove legacy info and export with convert are not.
 * getInstance keeps one lazily created instance, and the private constructor means no other
 * instance can exist.
 */
package com.siemens.fsp.f20.fu20.importlines.executors.factory;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.executors.ClearImportLinesModel;
import com.siemens.fsp.f20.fu20.importlines.executors.ConvertLegacySite;
import com.siemens.fsp.f20.fu20.importlines.executors.ExportWithConvert;
import com.siemens.fsp.f20.fu20.importlines.executors.ImportLines;
import com.siemens.fsp.f20.fu20.importlines.executors.LoadLegacySite;
import com.siemens.fsp.f20.fu20.importlines.executors.LoadMergeProperties;
import com.siemens.fsp.f20.fu20.importlines.executors.RemoveLegacyInfo;
import com.siemens.fsp.f20.fu20.importlines.executors.RetrieveImportLinesModel;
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

public final class ImportLinesExecutorFactoryImpl implements ImportLinesExecutorFactory {

    /**
     * Holds the single instance once getInstance has run; it stays null until then.
     */
    private static ImportLinesExecutorFactory _executorFactory = null;

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static ImportLinesExecutorFactory getInstance() {
        if (_executorFactory == null) {
            _executorFactory = new ImportLinesExecutorFactoryImpl();
        }
        return _executorFactory;
    }

    private ImportLinesExecutorFactoryImpl() {
        // prevent instantiation
    }

    @Override
    public Executor getConvertLegacySite(Site siteToConvert, BDVInfo desiredBDV, String businessChannelID) {
        ConvertLegacySite convertSiteExecutor = new ConvertLegacySite(siteToConvert, desiredBDV);
        // The business channel ID is not a constructor argument, so it is set here before the
        // executor is returned.
        convertSiteExecutor.setBusinessChannelID(businessChannelID);
        convertSiteExecutor.setCancelable(true);
        return convertSiteExecutor;
    }

    @Override
    public Executor getLoadLegacySite(File file) {
        LoadLegacySite loadLegacySiteExecutor = new LoadLegacySite(file);
        loadLegacySiteExecutor.setCancelable(true);
        return loadLegacySiteExecutor;
    }

    @Override
    public Executor getLoadMergeProperties(Site site, File file) {
        LoadMergeProperties executor = new LoadMergeProperties(site, file);
        // Unlike the load and convert executors, merging properties into an existing site is made
        // non-cancelable.
        executor.setCancelable(false);
        return executor;
    }

    @Override
    public Executor getRemoveLegacyInfo(Site site) {
        RemoveLegacyInfo executor = new RemoveLegacyInfo(site);
        // Removing legacy info is also non-cancelable, like merge properties and export.
        executor.setCancelable(false);
        return executor;
    }

    @Override
    public Executor getImportLines(ImportLinesInformation migrationInformation) {
        ImportLines importLinesExecutor = new ImportLines(migrationInformation);
        importLinesExecutor.setCancelable(true);
        return importLinesExecutor;
    }

    @Override
    public Executor getRetrieveImportLinesModel(ModelCategory category, Collection<SourceNode> sourceNodes,
            TargetNode targetNode, Comparator<Node> nodeComparator) {
        RetrieveImportLinesModel executor = new RetrieveImportLinesModel(category, sourceNodes, targetNode,
                nodeComparator);
        executor.setCancelable(true);
        return executor;
    }

    @Override
    public Executor getClearMigrationModel() {
        // getClearMigrationModel is served by ClearImportLinesModel, so the method name and the
        // executor class name differ.
        ClearImportLinesModel executor = new ClearImportLinesModel();
        executor.setCancelable(true);
        return executor;
    }

    @Override
    public Executor getExportWithConvert(Site site, Collection<ConfigElement> panels, File file) {
        ExportWithConvert exportExecutor = new ExportWithConvert(site, panels, file);
        exportExecutor.setCancelable(false);
        // Export with convert is the third executor returned as non-cancelable.
        return exportExecutor;
    }
}
