package com.siemens.fsp.f20.fu20.commands.core.usecase;

import com.siemens.fsp.f20.fu20.commands.core.ResultCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.commands.plugin.CommandsResourceKeys;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configtemplates.ConfigTemplates;
import com.siemens.fsp.f20.fu20.core.commands.data.CommandDelegationDataImpl;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;

/**
 * This command adds mandatory children if there are templates available. For childgroups with multiplicity 1..1 the
 * mandatory children (single instance) will be created. For childgroups with multiplicity >1..n no child instance will
 * be created (e.g. "chip" elements), but a warning is logged if the content is missing or out of bounds. For all other
 * cases (e.g. 0..n) no messages are written.
 */
public class CreateMandatoryChildrenUseCaseCommand extends CommandDelegationDataImpl {

    private static final String LOG_PARAMETER_CHILDGROUP = "CHILDGROUP";
    private Collection<ConfigElement> _elements;
    private List<ModelProblem> _logMessages;
    private CommandContext _commandContext;
    private Command _resultCommand;

    /**
     * Constructor
     *
     * @param elements
     */
    public CreateMandatoryChildrenUseCaseCommand(Collection<ConfigElement> elements) {
        _elements = elements;
        _logMessages = new LinkedList<ModelProblem>();
        // The result command is built over the same list that later receives problems, so messages
        // added during getCommand appear in its result.
        _resultCommand = new ResultCommand(_logMessages);
    }

    /**
     * {@inheritDoc} Set command context before getting command
     */
    public Command getCommand() throws ToolBaseException {
        CommandHolder commandHolder = new CommandHolder();
        try {
            // The result command is appended first so that it sits in the command list and its
            // index can be passed to the compound command as the result source.
            commandHolder.appendAndExecute(_resultCommand);
            // Each given element is processed itself and then every descendant from
            // getAllContents, so a child created by an earlier step may be visited again later in
            // the walk.
            for (ConfigElement element : _elements) {
                createMandatoryChildrenForElement(element, commandHolder);
                Iterator<ConfigElement> iterator = element.getAllContents();
                while (iterator.hasNext()) {
                    createMandatoryChildrenForElement(iterator.next(), commandHolder);
                }
            }
        } catch (Exception e) {
            // Every command already executed is undone before rethrowing, so a failure leaves the
            // model as it was before getCommand.
            commandHolder.undo();
            throw e;
        }

        List<Command> commandList = commandHolder.getCommandList();
        // The index of the result command tells the compound command which entry supplies its
        // result, namely the collected problems.
        return AbstractCoreCommandsFactory.getFactory().getCompoundCommand(commandList,
                commandList.indexOf(_resultCommand), _commandContext);
    }

    /**
     * {@inheritDoc}
     */
    public void setCommandContext(CommandContext commandContext) {
        _commandContext = commandContext;
    }

    /**
     * Check if there are mandatory children and mandatory children templates for the given element. If yes, add the
     * mandatory child for all childgroups with multiplicity 1..1, otherwise log an error. For childgroups with
     * multiplicity >1..n only write a warning message.
     */
    private void createMandatoryChildrenForElement(ConfigElement element, CommandHolder commandHolder)
            throws ToolBaseException {
        // The command context must be set before getCommand, otherwise this dereference fails with
        // a NullPointerException.
        ConfigTemplates configTemplates = _commandContext.getConfigurationTemplates();

        // write messages and add mandatory children for all childgroups
        for (ChildGroup childGroup : element.getElementType().getAllChildGroups()) {
            // A null content means the child group is empty; for a 1..1 group this is the case
            // that triggers creation.
            Object childGroupContent = element.get(childGroup.getName());
            // check for mandatory children and templates
            if (childGroup.getLowerBound() == 1 && childGroup.getUpperBound() == 1 && childGroupContent == null) {
                List<ConfigElement> elementTemplates = configTemplates.getElementTemplates(element, childGroup);
                if (elementTemplates != null && !elementTemplates.isEmpty()) {
                    // add mandatory child
                    ConfigElement elementTemplate = elementTemplates.get(0);
                    // Only the first template is used when several are available.
                    ConfigElement createdElement = configTemplates.instantiateTemplate(elementTemplate);
                    Command command = DomainService.getAddOrSetCommand(element, childGroup, createdElement,
                            _commandContext);
                    // The add command is executed immediately so later elements in the walk see
                    // the new child.
                    commandHolder.appendAndExecute(command);

                    // write information "Mandatory child was created on childgroup ..."
                    _logMessages.add(new ModelProblem(createdElement, null, Severity.INFO, null,
                            CommandsResourceKeys.MANDATORY_CHILD_CREATED_LOG_MESSAGE.getLocalizationKey(),
                            new HashMap<>(), null));

                } else {
                    // write error: "Mandatory child not created due to missing templates on childgroup ..."
                    _logMessages.add(new ModelProblem(element, childGroup, Severity.ERROR, null,
                            CommandsResourceKeys.MANDATORY_CHILD_ERROR_LOG_MESSAGE.getLocalizationKey(),
                            new HashMap<>(), null));
                }
            }
            // check for missing content or element number out of bounds
            else if (childGroup.getLowerBound() > 1 && (childGroupContent == null || childGroupContent instanceof List
                            && (((List<ConfigElement>) childGroupContent).size() > childGroup.getUpperBound()
                                    || ((List<ConfigElement>) childGroupContent).size() < childGroup.getLowerBound()))) {
                // write warning: "Mandatory child was not created on childgroup ..."
                Map<String, String> params = new HashMap<>();
                // Only the warning carries the child group name as a parameter; the info and error
                // messages pass an empty map.
                params.put(LOG_PARAMETER_CHILDGROUP, childGroup.getName());
                _logMessages.add(new ModelProblem(element, childGroup, Severity.WARNING, null,
                        CommandsResourceKeys.MANDATORY_CHILD_ELEMENTSKIPPED_WARNING_MESSAGE
                                .getLocalizationKey(),
                        params, null));
            }
        }
    }
}
