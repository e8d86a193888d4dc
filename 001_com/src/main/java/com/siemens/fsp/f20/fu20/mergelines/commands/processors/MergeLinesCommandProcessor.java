package com.siemens.fsp.f20.fu20.mergelines.commands.processors;

import com.siemens.fsp.f20.fu20.commands.core.PasteElementsCommand;
import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.AbstractCoreCommandsFactory;
import com.siemens.fsp.f20.fu20.commands.interfaces.context.CommandContext;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.migration.commands.MigrationInformation;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;

/**
 * Abstract base for merge processors. Subclasses implement the merge itself in the migrate()
 * method.
 */

public abstract class MergeLinesCommandProcessor {

  private CommandHolder _commandHolder;
  private CommandContext _commandContext;
  private Collection<ConfigElement> _sourceElements;
  private ConfigElement _targetPanel;
  private ConfigElement _targetElement;
  private List<ModelProblem> _logMessages;
  private BaseItem _item;

  protected BaseItem getItem() {
    return _item;
  }

  /**
   * Must run before migrate(). A target element with no PanelElem ancestor gives a null target
   * panel.
   */
  public void initialize(final MigrationInformation migrationInformation,
      final CommandHolder commandHolder) {
    _commandHolder = commandHolder;
    _sourceElements = migrationInformation.getSourceElements();
    _targetElement = migrationInformation.getTargetElement();
    _targetPanel = _targetElement.getAncestor("PanelElem");
    _item = migrationInformation.getItem();
    _logMessages = migrationInformation.getLogMessages();
  }

  public abstract void migrate() throws ToolBaseException;

  public void dispose() {
    // do nothing by default
  }

  protected CommandHolder getCommandHolder() {
    return _commandHolder;
  }

  protected CommandContext getCommandContext() {
    return _commandContext;
  }

  protected Collection<ConfigElement> getSourceElements() {
    return _sourceElements;
  }

  protected ConfigElement getTargetPanel() {
    return _targetPanel;
  }

  protected ConfigElement getTargetElement() {
    return _targetElement;
  }

  protected List<ModelProblem> getLogMessages() {
    return _logMessages;
  }

  /**
   * Pastes copies of the source elements into the target element and executes the paste command.
   *
   * @param sourceElements list of source elements
   * @param targetPanel element, to which the elements should be pasted
   * @param targetChildGroup child group, of which the instances should become parent of the pasted
   *        elements
   * @param excludeChildren whether the children of the source elements are left out
   * @return the executed paste command
   */
  protected Command pasteElements(final Collection<ConfigElement> sourceElements,
      final ConfigElement targetPanel, final ChildGroup targetChildGroup, boolean excludeChildren)
      throws ToolBaseException {

    // The source elements are copied, not moved. Explicit paste constraint checks and
    // locked-element checks are both skipped, so callers have to make sure the paste is allowed.
    Command actualCommand = AbstractCoreCommandsFactory.getFactory().getPasteElementsCommand(
        Collections.singleton(targetPanel),
        PasteElementsCommand.ManipulationWay.MANIPULATION_COPY, sourceElements, targetChildGroup,
        excludeChildren, getEmptyReferences(), _commandContext,
        PasteElementsCommand.PasteOptions.OMIT_EXPLICIT_PASTE_CONSTRAINT_CHECK,
        PasteElementsCommand.PasteOptions.OMIT_LOCKED_ELEMENTS_CHECK);

    this.getCommandHolder().appendAndExecute(actualCommand);

    return actualCommand;
  }

  protected Command pasteElement(final ConfigElement sourceElement,
      final ConfigElement targetPanel, final ChildGroup targetChildGroup, boolean excludeChildren)
      throws ToolBaseException {
    return pasteElements(Collections.singletonList(sourceElement), targetPanel, targetChildGroup,
        excludeChildren);
  }

  /**
   * Subclasses can override this to pass references to restore during a paste; by default none are
   * passed.
   */
  protected Map<ConfigElement, Map<Reference, Set<ConfigElement>>> getEmptyReferences() {
    return Collections.emptyMap();
  }

  /**
   * This is set apart from initialize(); if it is never called, the commands built here get a null
   * context.
   */
  public void setCommandContext(final CommandContext commandContext) {
    _commandContext = commandContext;
  }

}
