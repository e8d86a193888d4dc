/*
 * Builds one EMF compound command that applies a find-and-replace result. getCommand walks the
 * found elements, works out each new value through getNewValue, and executes a set command for
 * each element whose value really changes, recording that element in _changed. The affected
 * objects and the result reported to the command framework are copies of that list. The context
 * given to setCommandContext is passed to each set command and to the compound command, so it
 * needs setting before getCommand runs.
 */
package com.siemens.fsp.f20.fu20.ui.findandreplace.commands;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.conversion.TypeConverterService;
import com.siemens.fsp.f20.fu20.common.exceptions.ConvertException;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRParameters;
import com.siemens.fsp.f20.fu20.ui.findandreplace.model.FaRValues;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.common.command.Command;

/**
 * Replaces the value of the searched feature in the found elements. A search for a part of a text replaces each
 * occurrence of the searched text (ignoring case) in the value; any other search sets the feature to the replacing
 * value. Values are converted to the type of the current value; elements without the feature are left as they are.
 */
public class FaRUseCaseCommand extends CommandDelegationDataImpl
{
    private final FaRParameters _parameters;

    private final LinkedConfigElementList _elements;

    /**
     * Holds the elements changed by the last getCommand call; it is cleared at the start of each
     * call, so repeated calls never pile up earlier results.
     */
    private final List<ConfigElement> _changed = new ArrayList<ConfigElement>();

    private CommandContext _commandContext;

    /**
     * @param parameters the search and replace parameters
     * @param elements the found elements
     */
    public FaRUseCaseCommand(final FaRParameters parameters, final LinkedConfigElementList elements)
    {
        _parameters = parameters;
        _elements = elements;
    }

    /**
     * @param commandContext the context of the commands
     */
    public void setCommandContext(final CommandContext commandContext)
    {
        _commandContext = commandContext;
    }

    @Override
    public Command getCommand() throws ToolBaseException
    {
        final CommandHolder holder = new CommandHolder();
        final String featureName = _parameters.getFaRCriterion().getFeatureModelName();
        final FaRValues values = _parameters.getFaRValues();
        _changed.clear();
        // Stays true if any conversion or set command throws, so the finally block undoes the set
        // commands already run while the exception still propagates.
        boolean failed = true;
        try
        {
            for (final ConfigElement element : _elements)
            {
                // An element whose type lacks the searched feature is skipped, not treated as an
                // error.
                final Feature feature = element.getElementType().getFeature(featureName);
                if (feature == null)
                {
                    continue;
                }
                final Object oldValue = element.get(featureName);
                final Object newValue = getNewValue(oldValue, values);
                // Null-safe comparison: a set command is issued only when the value really
                // changes, e.g. replacing "abc" by "abc" adds nothing to the holder and leaves the
                // element out of _changed.
                if (newValue == null ? oldValue != null : !newValue.equals(oldValue))
                {
                    // The command runs as it is appended, which is why a failure later in the loop
                    // needs the undo below.
                    holder.appendAndExecute(DomainService.getSetCommand(element, feature, newValue, _commandContext));
                    _changed.add(element);
                }
            }
            failed = false;
        }
        finally
        {
            if (failed)
            {
                holder.undo();
            }
        }
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(holder.getCommandList(), _commandContext);
    }

    /**
     * @return the value replacing the old one
     */
    private Object getNewValue(final Object oldValue, final FaRValues values) throws ConvertException
    {
        Object newValue = values.getReplaceValue();
        final Object searched = values.getSearchedValue();
        // Part replacement applies only to a non-exact search with a concrete, non-empty text on a
        // String value; in every other case the replace value is used whole.
        if (!_parameters.getFaRCriteriaModifiers().isExact() && !values.isAnyValueEnabled() && !values.isNotDefined()
            && oldValue instanceof String && searched instanceof String && !((String) searched).isEmpty())
        {
            // A null replace value deletes the matches, e.g. searching "ab" with no replacement
            // turns "xABy" into "xy".
            final String replacement = newValue == null ? "" : String.valueOf(newValue); //$NON-NLS-1$
            // quote and quoteReplacement make both texts literal, so "." or "$" carry no regex
            // meaning, and CASE_INSENSITIVE lets "AB" match "ab".
            newValue = Pattern.compile(Pattern.quote((String) searched), Pattern.CASE_INSENSITIVE)
                .matcher((String) oldValue).replaceAll(Matcher.quoteReplacement(replacement));
        }
        // The value is converted to the class of the current value when the classes differ, e.g. a
        // String "5" replacing an Integer; a null old value leaves the new one unconverted.
        if (newValue != null && oldValue != null && !oldValue.getClass().isInstance(newValue))
        {
            newValue = TypeConverterService.getInstance().convertToType(newValue, oldValue);
        }
        return newValue;
    }

    @Override
    public Collection<?> getAffectedObjects(final Collection<?> commandAffectedObjects)
    {
        // Both getAffectedObjects and getResult ignore the collection they are given and report a
        // copy of the changed elements, so callers cannot alter _changed.
        return new ArrayList<ConfigElement>(_changed);
    }

    @Override
    public Collection<?> getResult(final Collection<?> commandResult)
    {
        return new ArrayList<ConfigElement>(_changed);
    }
}
