package com.siemens.fsp.f20.fu20.executor.executors;

import com.siemens.fsp.f20.fu20.commands.core.FormulaCommand;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.SetFormulaUseCaseUtils;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.executor.executors.base.CommandExecutor;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElemMap;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * The general SetFormula executor.
 * 
 */
public class SetFormula extends CommandExecutor
{
    /**
     * The ID of the set formula validator.
     */
    private static final String SET_FORMULA_GUARD_ID = "SetFormula";

    /**
     * This function will check if the passed character is allowed to be used for formulas.
     * 
     * @param formulaCharacter
     *        The character to be tested.
     * @return The check result.
     */
    public static boolean isFormulaCharacterValid(char formulaCharacter)
    {
        return FormulaCommand.isFormulaCharacterValid(formulaCharacter);
    }

    /**
     * This function will check if the passed formula is valid for the passed parent
     * element.
     * 
     * @param formula
     *        The formula to be tested.
     * @param formulaParent
     *        The element on which the formula could be set.
     * @return The check result.
     */
    public static boolean isFormulaValid(String formula, ConfigElement formulaParent)
    {
        return FormulaCommand.validateFormula(formula, formulaParent);
    }

    /**
     * The parent elements and their new sub formula.
     */
    private Map<ConfigElement, String> _formulaParent2Formula;

    /**
     * The constructor of the class. It is used especially for single parent element
     * changes.
     * 
     * @param item
     *        the item this executor should be performed in
     * @param parent
     *        The element which shall be changed.
     * @param formula
     *        The value to set to the element.
     */
    public SetFormula(BaseItem item, ConfigElement parent, String formula)
    {
        this(item, SetFormulaUseCaseUtils.getElementFormulaMap(parent, formula));
    }

    /**
     * The constructor of the class.
     * 
     * @param item
     *        the item this executor should be performed in
     * @param formulaParent2Formula
     *        The map of the parent element to its sub formula.
     */
    public SetFormula(BaseItem item, Map<ConfigElement, String> formulaParent2Formula)
    {
        super(item);

        // Parameters are checked before the map is built, so invalid input fails at construction,
        // not at perform.
        SetFormulaUseCaseUtils.checkParameters(formulaParent2Formula);

        // Copied into a map tied to the model manager; needs the command context created by
        // super(item).
        _formulaParent2Formula =
            new LinkedConfigElemMap(getCommandContext().getModelManager(), formulaParent2Formula);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.executor.executors.base.
     * AbstractCommandExecutor#getBaseCommand()
     */
    @Override
    protected Command getBaseCommand() throws CommandException
    {
        return AbstractCoreUseCaseFactory.getFactory().getSetFormulaUseCaseFactory().
                createBaseCommand(_formulaParent2Formula,
                    getCommandContext());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.f20.fu20.core.executor.executors.CommandExecutor#
     * getDefaultIdentification()
     */
    protected String getDefaultIdentification()
    {
        return SET_FORMULA_GUARD_ID;
    }
}
