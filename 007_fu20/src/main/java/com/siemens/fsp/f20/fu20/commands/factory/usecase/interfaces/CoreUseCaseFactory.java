package com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces;

/**
 * Interface of the central CoreUseCaseFactory.
 */
public interface CoreUseCaseFactory {

    /**
     * @return the {@link AssignUseCaseFactory}
     */
    AssignUseCaseFactory getAssignUseCaseFactory();

    /**
     * @return the {@link ChangeSitePropertiesUseCaseFactory}
     */
    ChangeSitePropertiesUseCaseFactory getChangeSitePropertiesUseCaseFactory();

    /**
     * @return the {@link CopyToClipboardUseCaseFactory}
     */
    CopyToClipboardUseCaseFactory getCopyToClipboardUseCaseFactory();

    /**
     * @return the {@link CreateAndAssignUseCaseFactory}
     */
    CreateAndAssignUseCaseFactory getCreateAndAssignUseCaseFactory();

    /**
     * @return the {@link CreateElementUseCaseFactory}
     */
    CreateElementUseCaseFactory getCreateElementUseCaseFactory();

    /**
     * @return the {@link CreateMandatoryChildrenUseCaseFactory}
     */
    CreateMandatoryChildrenUseCaseFactory getCreateMandatoryChildrenUseCaseFactory();

    /**
     * @return the {@link CreateReferenceUseCaseFactory}
     */
    CreateReferenceUseCaseFactory getCreateReferenceUseCaseFactory();

    /**
     * @return the {@link CreateStationUseCaseFactory}
     */
    CreateStationUseCaseFactory getCreateStationUseCaseFactory();

    /**
     * @return the {@link DeleteElementUseCaseFactory}
     */
    DeleteElementUseCaseFactory getDeleteElementUseCaseFactory();

    /**
     * @return the {@link DeleteReferenceUseCaseFactory}
     */
    DeleteReferenceUseCaseFactory getDeleteReferenceUseCaseFactory();

    /**
     * @return the {@link DragAndDropUseCaseFactory}
     */
    DragAndDropUseCaseFactory getDragAndDropUseCaseFactory();

    /**
     * @return the {@link DragAndFillUseCaseFactory}
     */
    DragAndFillUseCaseFactory getDragAndFillUseCaseFactory();

    /**
     * @return the {@link GenerateCAPNetworkConfigurationUseCaseFactory}
     */
    GenerateCAPNetworkConfigurationUseCaseFactory getGenerateCAPNetworkConfigurationUseCaseFactory();

    /**
     * @return the {@link MoveAddressUseCaseFactory}
     */
    MoveAddressUseCaseFactory getMoveAddressUseCaseFactory();

    /**
     * @return the {@link MoveToClipboardUseCaseFactory}
     */
    MoveToClipboardUseCaseFactory getMoveToClipboardUseCaseFactory();

    /**
     * @return the {@link PasteElementsFromClipboardUseCaseFactory}
     */
    PasteElementsFromClipboardUseCaseFactory getPasteElementsFromClipboardUseCaseFactory();

    /**
     * @return the {@link ReplaceElementUseCaseFactory}
     */
    ReplaceElementUseCaseFactory getReplaceElementUseCaseFactory();

    /**
     * @return the {@link ResetNetworkConfigurationUseCaseFactory}
     */
    ResetNetworkConfigurationUseCaseFactory getResetNetworkConfigurationUseCaseFactory();

    /**
     * @return the {@link SetFeatureUseCaseFactory}
     */
    SetFeatureUseCaseFactory getSetFeatureUseCaseFactory();

    /**
     * @return the {@link SetFormulaUseCaseFactory}
     */
    SetFormulaUseCaseFactory getSetFormulaUseCaseFactory();

    /**
     * @return the {@link UnassignUseCaseFactory}
     */
    UnassignUseCaseFactory getUnassignUseCaseFactory();

    /**
     * @return the {@link FixHWAddressUseCaseFactory}
     */
    FixHWAddressUseCaseFactory getFixHWAddressUseCaseFactory();

    /**
     * @return the {@link ConvertHostElementUseCaseFactory}
     */
    ConvertHostElementUseCaseFactory getConvertHostElementUseCaseFactory();
}
