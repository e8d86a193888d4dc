package com.siemens.fsp.f20.fu20.importlines.commands.processors;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.executors.LoadMergeProperties;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Command processor for importing lines from FireCAD configurations.
 */
public class ImportLinesFireCADCommandProcessor extends ImportLinesCommandProcessor
{
  /**
   * the Property Helper for Merge Properties
   */
  private LoadMergeProperties.MergePropertiesHolder _mergePropertiesHolder;

  /**
   * the number of JobService ticks that can be reserved for the migrate operation.
   */
  private final static int MIGRATE_TICKS = 2;

  /**
   * the allowed configuration types
   */
  private final static List<String> ALLOWED_TYPES = Arrays.asList(new String[]
  {
    "FIRECADTOFS20"
  });

  /**
   * Category of the model being imported; it decides which linked model categories
   * connectReferences connects besides hardware. It stays null until initialize runs.
   */
  private ModelCategory _category = null;

  @Override
  public void initialize(ImportLinesInformation migrationInformation, CommandHolder commandHolder, Allocator allocator)
  {
    // The base class must be initialized first, because the getters used later (source elements,
    // target, item, command holder) depend on it.
    super.initialize(migrationInformation, commandHolder, allocator);

    _mergePropertiesHolder = migrationInformation.getMergePropertiesHolder();
    // mergeProperties dereferences this holder for every merged element, so a missing holder is
    // rejected here rather than failing part-way through a merge.
    Assert.isNotNull(_mergePropertiesHolder);

    _category = migrationInformation.getCategory();
    // Only configuration types listed in ALLOWED_TYPES may use this processor; any other type
    // fails the assertion.
    Assert.isTrue(ALLOWED_TYPES.contains(migrationInformation.getConfigurationType()));
  }

  @Override
  public void migrate() throws ToolBaseException
  {
    // Two ticks are reserved, one for each of the two sub-work steps below, so MIGRATE_TICKS must
    // change if a step is added or removed.
    JobService.wantTicks(MIGRATE_TICKS);

    JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_MIGRATE_DET_TREE.getResourceString());
    // Merge and paste the elements
    migrateElements(getSourceElements(), getTargetElement());
    // References are connected only after all elements are merged or pasted, so that linked parts
    // can be resolved against the finished target tree.
    connectReferences(getSourceElements());
    JobService.finishSubWork();

    // Apply the address fixer
    JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_POSTPROCESS_MODEL.getResourceString());
    // The finally block closes the sub-work and releases the reserved ticks even when fixing the
    // addresses throws. An exception in the first step skips both calls.
    try
    {
      fixAddresses(getTargetElement(), true);
    } finally
    {
      JobService.finishSubWork();
      JobService.finishWantTicks();
    }
  }

  private void connectReferences(Collection<ConfigElement> sourceElements) throws ToolBaseException
  {
    for (ConfigElement sourceElement : sourceElements)
    {
      // connect the hardware part and the other model categories than the own one
      connectLinkedPart(ModelCategory.HARDWARE, sourceElement, true);
      // Hardware is always connected. Control and detection are connected only when they differ
      // from the imported category, so the model's own category is never linked to itself.
      if (!_category.equals(ModelCategory.CONTROL))
      {
        connectLinkedPart(ModelCategory.CONTROL, sourceElement, false);
      }
      if (!_category.equals(ModelCategory.DETECTION))
      {
        connectLinkedPart(ModelCategory.DETECTION, sourceElement, false);
      }
    }
  }

  /**
   * Migrates a collection of source elements into the given target element. A single source element with the same
   * element type and legacy ID as the target element is merged; otherwise all source elements are pasted.
   *
   * @param sourceElements The source elements
   * @param targetElement  The target element
   */
  private void migrateElements(Collection<ConfigElement> sourceElements, ConfigElement targetElement) throws ToolBaseException
  {
    // A merge happens only for exactly one source element whose type and legacy ID match the
    // target. Zero, several or non-matching elements all fall through to pasting.
    if (sourceElements.size() == 1)
    {
      ConfigElement sourceElement = sourceElements.iterator().next();
      if (sourceElement.getElementType().equals(targetElement.getElementType()))
      {
        String sourceID = ImportLinesModelUtils.getLegacyID(sourceElement);
        String targetID = ImportLinesModelUtils.getLegacyID(targetElement, false);

        // The source ID is read with the one-argument lookup and must be non-null here, while the
        // target ID may be null, which simply leads to a paste.
        if (sourceID.equals(targetID))
        {
          mergeElement(sourceElement, targetElement);
          return;
        }
      }
    }
    // no merge task, paste the elements
    for (ConfigElement sourceElement : sourceElements)
    {
      pasteElement(sourceElement, targetElement, null, false);
      String legacyID = ImportLinesModelUtils.getLegacyID(sourceElement, false);
      // A pasted element without a legacy ID cannot be found again, so it is pasted but gets no
      // creation log entry.
      if (legacyID == null)
      {
        continue;
      }
      ConfigElement newElement = ImportLinesModelUtils.findElementWithLegacyID(getItem().getRootElement(), legacyID);
      if (newElement != null)
      {
        getLogMessages().add(ImportLinesLogHelper.generateElementCreationLogMessage(newElement, getCommandContext().getBDVResourceManager()));
      }
    }
  }

  /**
   * Merges the given source element into the element identified by the legacy ID.
   *
   * @param sourceElement the element from the imported model
   * @param targetElement the corresponding element in the target model, to be merged
   */
  private void mergeElement(ConfigElement sourceElement, ConfigElement targetElement) throws ToolBaseException
  {
    // merge properties
    mergeProperties(sourceElement, targetElement);

    // migrate subtree
    migrateSubtree(sourceElement, targetElement, getItem().getRootElement());
  }

  /**
   * Copies all contained elements of sourceParent that are not already existing into targetParent. The properties
   * are merged in either case, then recursion takes place.
   *
   * @param sourceParent The source model parent element
   * @param targetParent The target model parent element
   * @param targetRoot   The target model root element, used for finding already existing elements.
   */
  private void migrateSubtree(ConfigElement sourceParent, ConfigElement targetParent, ConfigElement targetRoot)
      throws ToolBaseException
  {
    // Children without a legacy ID are skipped completely, including their subtree, because a
    // pasted copy could not be located afterwards.
    for (ConfigElement sourceElement : sourceParent.getChildren())
    {
      String legacyID = ImportLinesModelUtils.getLegacyID(sourceElement, false);
      if (legacyID == null)
      {
        continue;
      }
      String childGroupName = sourceElement.getContainingChildGroup().getName();
      ConfigElement targetElement = createOrRetrieveElement(sourceElement, targetParent, childGroupName);
      // A null result means there is no matching element yet. The element is then pasted and
      // looked up again so that its properties and subtree are merged into the new copy.
      if (targetElement == null)
      {
        // paste the element into the parent and look it up by its legacy ID
        pasteElement(sourceElement, targetParent, sourceElement.getContainingChildGroup(), false);
        targetElement = ImportLinesModelUtils.findElementWithLegacyID(targetRoot, legacyID);
        getLogMessages().add(ImportLinesLogHelper.generateElementCreationLogMessage(targetElement,
            getCommandContext().getBDVResourceManager()));
      }

      // now check all properties
      mergeProperties(sourceElement, targetElement);

      // Recursion works depth-first through the source tree and always searches from the same
      // target root.
      migrateSubtree(sourceElement, targetElement, targetRoot);
    }
  }

  /**
   * Copies all properties from the sourceElement that are configured in the mergePropertiesHolder for the
   * element type. It uses a direct set command, no paste command.
   *
   * @param sourceElement the source element.
   * @param targetElement the target element.
   * @throws ToolBaseException.
   */
  private void mergeProperties(ConfigElement sourceElement, ConfigElement targetElement) throws ToolBaseException
  {
    Collection<LoadMergeProperties.MergePropertiesHolder.PropertyEntry> entries = _mergePropertiesHolder
        .getEntriesForElementType(sourceElement.getElementType());

    for (LoadMergeProperties.MergePropertiesHolder.PropertyEntry entry : entries)
    {
      Object sourceValue = sourceElement.get(entry.getName());
      Object targetValue = targetElement.get(entry.getName());
      // A null source value never clears a target value, and equal values create no command, so
      // unchanged properties produce no undo entry and no log line.
      if (sourceValue == null || sourceValue.equals(targetValue))
      {
        continue;
      }
      Property property = targetElement.getElementType().getProperty(entry.getName());
      // Each changed property becomes its own executed command in the command holder, so it can be
      // undone separately.
      Command command = DomainService.getSetCommand(targetElement, property, sourceValue, getCommandContext());
      getCommandHolder().appendAndExecute(command);
      getLogMessages().add(ImportLinesLogHelper.generateElementMergedLogMessage(targetElement, entry.getName(),
          getCommandContext().getBDVResourceManager()));
    }
  }
}
