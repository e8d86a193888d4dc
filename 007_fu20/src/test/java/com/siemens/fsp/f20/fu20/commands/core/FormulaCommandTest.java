/*
 * Checks that FormulaCommand.validateFormula accepts a formula whose operands are all known cause
 * addresses, and rejects one that has an extra operand left after a complete expression.
 */
package com.siemens.fsp.f20.fu20.commands.core;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.siemens.fsp.f20.fu20.ToolTextContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsPlugin;
import com.siemens.fsp.f20.fu20.core.commands.exceptions.CommandException;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Formula validation: a formula is valid only if the parser reads all of it. */
class FormulaCommandTest
{
    @Test
    void aFormulaWithAnOperandLeftOverIsNotValid() throws Exception
    {
        ToolTextContext.start();
        new CommandsPlugin();
        // Addresses 1 to 4 are keys with null elements, so every operand in both formulas is a
        // known key.
        Map<Integer, ConfigElement> causes = new HashMap<>();
        for (int address = 1; address <= 4; address++)
        {
            causes.put(address, null);
        }
        FormulaCommand.validateFormula("1*2+3", causes);
        // "1*2+3 4" reads as 1*2+3 with 4 left over, which must raise CommandException.
        assertThrows(CommandException.class, () -> FormulaCommand.validateFormula("1*2+3 4", causes));
    }
}
