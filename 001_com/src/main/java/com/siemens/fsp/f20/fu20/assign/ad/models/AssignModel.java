package com.siemens.fsp.f20.fu20.assign.ad.models;

/**
 * The model of the assign dialog: the state, the dialog title and the type, destination, sub destination and
 * template parts.
 */
public class AssignModel
{
    /**
     * Every field stays null until its setter is called, and the setters accept null, so a part
     * the dialog does not show is simply left null.
     */
    private ModelStateReason _modelStateReason;

    private String _titleId;

    private TypeNode _typeModel;

    private DestinationNode _destinationTree;

    /**
     * Holds the sub destinations used for a double assignment (DOUBLE_ASSIGN); in other states
     * nothing here sets it, so it keeps whatever was set last, or null.
     */
    private DestinationNode _subDestinationTree;

    /**
     * The template part is used in the CREATE_ASSIGN state, where elements are created from
     * templates rather than picked in a destination tree.
     */
    private AssignModelNode _templateModel;

    /** @return the state of the model */
    public ModelStateReason getModelStateReason()
    {
        return _modelStateReason;
    }

    /** @param modelStateReason the state of the model */
    public void setModelStateReason(final ModelStateReason modelStateReason)
    {
        _modelStateReason = modelStateReason;
    }

    /** @return the text id of the dialog title */
    public String getTitleId()
    {
        return _titleId;
    }

    /** @param titleId the text id of the dialog title */
    public void setTitleId(final String titleId)
    {
        _titleId = titleId;
    }

    /** @return the root of the type model, <code>null</code> if none */
    public TypeNode getTypeModel()
    {
        return _typeModel;
    }

    /** @param typeModel the root of the type model */
    public void setTypeModel(final TypeNode typeModel)
    {
        _typeModel = typeModel;
    }

    /** @return the destination tree, <code>null</code> if none */
    public DestinationNode getDestinationTree()
    {
        return _destinationTree;
    }

    /** @param destinationTree the destination tree */
    public void setDestinationTree(final DestinationNode destinationTree)
    {
        _destinationTree = destinationTree;
    }

    /** @return the sub destination tree, <code>null</code> if none */
    public DestinationNode getSubDestinationTree()
    {
        return _subDestinationTree;
    }

    /** @param subDestinationTree the sub destination tree */
    public void setSubDestinationTree(final DestinationNode subDestinationTree)
    {
        _subDestinationTree = subDestinationTree;
    }

    /** @return the root of the template model, <code>null</code> if none */
    public AssignModelNode getTemplateModel()
    {
        return _templateModel;
    }

    /** @param templateModel the root of the template model */
    public void setTemplateModel(final AssignModelNode templateModel)
    {
        _templateModel = templateModel;
    }
}
