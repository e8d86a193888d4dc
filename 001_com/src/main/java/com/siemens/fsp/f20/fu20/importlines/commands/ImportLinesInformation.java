package com.siemens.fsp.f20.fu20.importlines.commands;

import com.siemens.fsp.f20.fu20.importlines.executors.LoadMergeProperties;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.migration.workflow.ModelProviderRegistry;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;

import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * Information holder for all additional information used during migration of project assistant lines.
 *
 */
public class ImportLinesInformation extends MigrationInformation
{
    
    // Flag to mark if corresponding loop is part of a module which is also imported
    private boolean _migrateModule;
    
    // Configuration type of target
    private String _configurationType;
    
    // Holds all information required for lazyloading merge
    private Properties _migrationProperties;
    
    // Holder object for data required for merge
    private LoadMergeProperties.MergePropertiesHolder _holder;
    
    /**
     * Constructor
     * 
     * @param item - Item into which migration shall take place.
     * @param category - Migration model category of migrated Element
     * @param sourceElements - Set of migrated legacy config data elements
     * @param targetElement - Migrated Element corresponding to sourceElements (needed for path resolving, logging...)
     * @param logMessages - List of migration problems encountered so far
     * @param modelProviderRegistry - Migration model registry
     */
    public ImportLinesInformation(BaseItem item, ModelCategory category, Collection<ConfigElement> sourceElements,
            ConfigElement targetElement, List<ModelProblem> logMessages, ModelProviderRegistry modelProviderRegistry)
    {
        // All shared migration data is held by the superclass; the fields below start as false or
        // null until their setters run.
        super(item, category, sourceElements, targetElement, logMessages, modelProviderRegistry);
    }
    
    
    /**
     * Defaults to false, meaning the enclosing module is not imported together with the loop.
     */
    public boolean isMigrateModule()
    {
        return _migrateModule;
    }
    
    
    /**
     * Read by ImportLinesUseCaseCommand when it is constructed to pick a processor, so it has to
     * be set before that.
     */
    public String getConfigurationType()
    {
        return _configurationType;
    }
    
    
    /**
     * Null until set; consumers must handle the lazy loading merge being absent.
     */
    public Properties getMigrationProperties()
    {
        return _migrationProperties;
    }
    
    
    public LoadMergeProperties.MergePropertiesHolder getMergePropertiesHolder()
    {
        return _holder;
    }
    
    
    public void setMigrateModule(boolean migrateModule)
    {
        _migrateModule = migrateModule;
    }
    
    
    public void setConfigurationType(String configurationType)
    {
        _configurationType = configurationType;
    }
    
    
    public void setMigrationProperties(Properties migrationProperties)
    {
        _migrationProperties = migrationProperties;
    }
    
    
    /**
     * Same holder object is shared by reference, not copied.
     */
    public void setMergePropertiesHolder(LoadMergeProperties.MergePropertiesHolder holder)
    {
        _holder = holder;
    }
}
