package com.siemens.fsp.f20.fu20.migration.model;

/**
 * This class is the data model for model merger.
 */
public class MigrationModel {
    /** Default use-case type, which will be used if no useCase-type was defined. */
    public static final MigrationUseCaseType DEFAULT_USECASE_TYPE = MigrationUseCaseType.DEFAULT;

    /**
     * Only the use-case type has a default. All other fields take whatever the constructor
     * receives, null included, with no checks.
     */
    private ModelCategory _category;
    private ModelCategoryProvider _modelCategoryProvider;

    private SourceNode _sourceNode; // this is the root node from source configuration
    private TargetNode _targetNode;
    private SourceConfigurationInfo _sourceConfigurationInfo;
    /**
     * The model keeps DEFAULT until setUseCaseType is called. It does not read the USECASE_TYPE
     * parameter of the source node.
     */
    private MigrationUseCaseType _useCaseType = DEFAULT_USECASE_TYPE;

    /**
     * Constructor
     * 
     * @param category
     *            the migration model category
     * 
     * @param sourceNode
     *            the source root node
     * 
     * @param targetNode
     *            the target root node
     * 
     * @param sourceConfigurationInfo
     *            the source configuration info
     * 
     * @param modelCategoryProvider
     *            the model category provider
     */
    public MigrationModel(final ModelCategory category, final SourceNode sourceNode, final TargetNode targetNode,
            final SourceConfigurationInfo sourceConfigurationInfo, final ModelCategoryProvider modelCategoryProvider) {
        super();
        _category = category;
        _sourceNode = sourceNode;
        _targetNode = targetNode;
        _sourceConfigurationInfo = sourceConfigurationInfo;
        _modelCategoryProvider = modelCategoryProvider;
    }

    /**
     * Gets {@link #_category}.
     * 
     * @return {@link #_category}
     */
    public ModelCategory getCategory() {
        return _category;
    }

    /**
     * Gets {@link #_sourceNode}.
     * 
     * @return {@link #_sourceNode}
     */
    public SourceNode getSourceNode() {
        return _sourceNode;
    }

    /**
     * Gets {@link #_targetNode}.
     * 
     * @return {@link #_targetNode}
     */
    public TargetNode getTargetNode() {
        return _targetNode;
    }

    /**
     * @return the {@link #_sourceConfigurationInfo}
     */
    public SourceConfigurationInfo getSourceConfigurationInfo() {
        return _sourceConfigurationInfo;
    }

    /**
     * @return the {@link #_modelCategoryProvider}
     */
    public ModelCategoryProvider getModelCategoryProvider() {
        return _modelCategoryProvider;
    }

    /**
     * @return the {@link #_useCaseType}
     */
    public MigrationUseCaseType getUseCaseType() {
        return _useCaseType;
    }

    /**
     * {@link #_sourceNode}.
     * 
     * @param sourceNode
     *            the new source node to set
     */
    public void setSourceNode(final SourceNode sourceNode) {
        // The setters replace the roots without changing the category or the provider, so callers
        // must keep the new trees consistent with them.
        _sourceNode = sourceNode;
    }

    /**
     * {@link #_targetNode}.
     * 
     * @param targetNode
     *            the new target node to set
     */
    public void setTargetNode(final TargetNode targetNode) {
        _targetNode = targetNode;
    }

    /**
     * {@link #_sourceConfigurationInfo}.
     * 
     * @param sourceConfigurationInfo
     *            the new source configuration info to set
     */
    public void setSourceConfigurationInfo(final SourceConfigurationInfo sourceConfigurationInfo) {
        _sourceConfigurationInfo = sourceConfigurationInfo;
    }

    /**
     * @param useCaseType
     *            the {@link #_useCaseType} to set
     */
    public void setUseCaseType(final MigrationUseCaseType useCaseType) {
        // Null is accepted here and replaces the default.
        _useCaseType = useCaseType;
    }
}
