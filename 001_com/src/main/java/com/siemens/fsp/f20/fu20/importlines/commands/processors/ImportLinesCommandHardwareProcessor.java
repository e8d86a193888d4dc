package com.siemens.fsp.f20.fu20.importlines.commands.processors;

import com.siemens.fsp.f20.fu20.commands.datastructures.CommandHolder;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.AbstractCoreUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.interfaces.DeleteElementUseCaseFactory;
import com.siemens.fsp.f20.fu20.commands.factory.usecase.utils.CommonUseCaseFactoryUtils;
import com.siemens.fsp.f20.fu20.commands.interfaces.Allocator;
import com.siemens.fsp.f20.fu20.commands.utils.DomainService;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.commands.ImportLinesInformation;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.model.impl.postprocess.ImportLinesPostProcessingManager;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;

/**
 * Implementation of a ImportLinesCommandProcessor for migration scenarios, which target a module
 * (or a migration container) or a line.
 * 
 * This is the case, if
 * <ul>
 * <li>the target is a ModuleElem or MPDMigrationContainerElem and the source is a list of lines,
 * or if
 * <li>the target is a line and the source is a line</li>
 * </ul>
 * 
 */
public class ImportLinesCommandHardwareProcessor extends ImportLinesCommandProcessor {

   /**
    * The number of estimated ticks needed for hardware part migration for module scope.
    */
   private static final int MIGRATE_MODULE_TICKS = 3;

   /**
    * The number of estimated ticks needed for hardware part migration for line scope.
    */
   private static final int MIGRATE_LINE_TICKS = 3;

   /**
    * Collection of all properties of a line, that will specify the topology of the source elements.
    */
   private static final Set<String> PRESERVED_LINE_PROPERTIES = createPreservedLineProperties();

   /**
    * Flag, which indicates, whether a module is to migrate, or not.
    */
   private boolean _migrateModule;

   /**
    * {@inheritDoc}
    */
   @Override
   public void initialize(final ImportLinesInformation migrationInformation, final CommandHolder commandHolder,
         final Allocator allocator) {

      super.initialize(migrationInformation, commandHolder, allocator);

      // This is read once at initialize time. It decides whether the module's customerText and
      // legacy info are carried over as well.
      _migrateModule = migrationInformation.isMigrateModule();
   }

   /**
    * Creates the set of properties of a line, that will be preserved, if a
    * line has to be replaced due to its type.
    * 
    * @return the created set
    */
   private static Set<String> createPreservedLineProperties() {
      // Only properties named here are copied back from the old target line when a standard line
      // is replaced. In a P2 line these are exactly the properties that are not taken from the
      // source.
      Set<String> result = new HashSet<String>();

      result.add("address");
      result.add("allows252devices");
      result.add("hwAddress");
      result.add("hwSubType");
      result.add("hwType");
      result.add("hwVersion");
      result.add("fwAddress");
      result.add("fwVersion");

      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void migrate() throws ToolBaseException {

      // Both branches below read the first source element, so an empty source collection would
      // fail there.
      Assert.isTrue(!getSourceElements().isEmpty(), "At least one source element must be present!");

      Assert.isNotNull(getTargetElement(), "Target element must be provided!");

      // ModuleElem and MPDMigrationContainerElem both go to the module path. Every other target is
      // treated as a single line, and only the first source element is used for it.
      if (getTargetElement().isInstanceOf("ModuleElem") || getTargetElement().isInstanceOf("MPDMigrationContainerElem")) {
         // MODULE

         migrateModule(getSourceElements(), getTargetElement());

         // when module is migrated, target module must remember source module id
         if (_migrateModule) {
            // getSourceElements() will contain lines, not modules (but every line will contain the same module as parent)
            ConfigElement module = getSourceElements().iterator().next().getParent();

            // The current time in milliseconds is used as the legacy id. The following
            // updateLegacyInfo then links the target module to the source module.
            createLegacyInfo(module, String.valueOf(System.currentTimeMillis()));
            updateLegacyInfo(module, getTargetElement());
         }

      } else {
         // LINE
         migrateLine(getSourceElements().iterator().next(), getTargetElement());
      }

      // post-processing for all migration scenarios
      connectDetectionTree();
   }

   /**
    * Migrates a module to the destination module.
    * 
    * @param sourceLines
    *           sources {@link ConfigElement} of the migration. I.e. a list of line elements that are to be migrated
    *           together with all parts referenced by those lines
    * @param targetModule
    *           target {@link ConfigElement} of the migration
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private void migrateModule(final Collection<ConfigElement> sourceLines, final ConfigElement targetModule)
         throws ToolBaseException {
      JobService.wantTicks(MIGRATE_MODULE_TICKS);
      JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_MIGRATE_HW_TREE.getResourceString());
      try {
         // get it we migrate the parents lines, so the parent is actually the module itself
         final ConfigElement sourceModule = sourceLines.iterator().next().getParent();

         // customerText is not set on migration containers. A null source value leaves the
         // target's value unchanged.
         if (_migrateModule && !targetModule.isInstanceOf("MPDMigrationContainerElem")) {
            // migrate the customerText of a module
            // not necessary for migration samples (not saved in legacy info)
            final String customerText = (String) sourceModule.get("customerText");
            if (customerText != null) {
               Command command = DomainService.getAddOrSetCommand(targetModule,
                     targetModule.getElementType().getProperty("customerText"), customerText, getCommandContext());
               getCommandHolder().appendAndExecute(command);
            }
         }

         // mark children before paste, otherwise we would invalidate the using tree
         for (ConfigElement sourceLine : sourceLines) {
            // Marking has to happen before the paste. It gives every element under each device a
            // legacy id, so the pasted copies can be matched with their sources later.
            markDeviceChildren(sourceLine);
         }

         // paste elements to module
         pasteElements(sourceLines, targetModule, null, false);

         for (ConfigElement sourceLine : sourceLines) {
            getLogMessages().add(
                  ImportLinesLogHelper.generateElementMigrationLogMessage(targetModule, sourceLine,
                        getCommandContext().getBDVResourceManager()));
         }

         JobService.finishSubWork();
         JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_MIGRATE_DET_TREE.getResourceString());
         // One extra tick is requested per source line, and one unit of work is reported after
         // each line's devices are migrated.
         JobService.wantTicks(sourceLines.size());
         for (ConfigElement sourceLine : sourceLines) {
            migrateDevices(sourceLine);
            JobService.worked(1);
            // The copied line is found through the target panel by its link to the source. Its
            // temporary legacy markers are then removed.
            final ConfigElement targetLine = ImportLinesModelUtils.findElement(getTargetPanel(), sourceLine);
            clearDeviceChildren(targetLine);
         }

         JobService.finishSubWork();
         JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_POSTPROCESS_MODEL.getResourceString());
         fixAddresses(targetModule, true);
         // Post-processing works on the source and target module pair. The finally block always
         // balances the sub-work and tick calls, even when a step throws.
         ImportLinesPostProcessingManager.getInstance().quickPostprocess(sourceModule, targetModule, getItem(),
               getCommandHolder(), getCommandContext());
      } finally {
         JobService.finishSubWork();
         JobService.finishWantTicks();
      }
   }

   /**
    * Migrates a line to the destination line.
    * 
    * @param sourceLine
    *           the {@link ConfigElement} reflecting the line that is to migrate. I.e. a line element that is to be
    *           migrated
    *           together with all parts referenced by that line
    * @param targetLine
    *           the target {@link ConfigElement} of the migration
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private void migrateLine(final ConfigElement sourceLine, final ConfigElement targetLine) throws ToolBaseException {
      JobService.wantTicks(MIGRATE_LINE_TICKS);
      JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_MIGRATE_HW_TREE.getResourceString());
      try {
         // mark children before any action, otherwise we would invalidate the using tree
         markDeviceChildren(sourceLine);
         ConfigElement copiedLine = null;
         // A P2 line is filled in place, keeping the existing target element. Any other line type
         // replaces the target line with a copy of the source.
         if (sourceLine.isInstanceOf("LineP2BaseElem")) {
            copiedLine = migrateP2Line(sourceLine, targetLine);
         } else {
            copiedLine = migrateStandardLine(sourceLine, targetLine);
         }

         // generate log message and save result elements in line
         getLogMessages()
         .add(
               ImportLinesLogHelper.generateElementMigrationLogMessage(copiedLine.getParent(), sourceLine,
                     getCommandContext().getBDVResourceManager()));

         // migrate all connections down the source children
         JobService.finishSubWork();
         JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_MIGRATE_DET_TREE.getResourceString());
         // Devices must be migrated before clearing, because clearing deletes the FU20_ legacy
         // markers that link sources to copies.
         migrateDevices(sourceLine);

         clearDeviceChildren(copiedLine);
         JobService.finishSubWork();
         JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_POSTPROCESS_MODEL.getResourceString());
         fixAddresses(copiedLine, true);

         // run quick postprocessing
         ImportLinesPostProcessingManager.getInstance().quickPostprocess(sourceLine.getParent(), copiedLine.getParent(),
               getItem(), getCommandHolder(), getCommandContext());
      } finally {
         JobService.finishSubWork();
         JobService.finishWantTicks();
      }
   }

   /**
    * Migrates a line with type of "LineP2BaseElem" to the target line position.
    * 
    * @param sourceLine
    *           element to migrate data from
    * @param targetLine
    *           on-site target element, which is used as a template for the desired target parent element
    * @return the copied and migrated element
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private ConfigElement migrateP2Line(final ConfigElement sourceLine, final ConfigElement targetLine)
         throws ToolBaseException {
      // copy non-migrated properties on top
      ElementType elementType = targetLine.getElementType();
      for (Property property : elementType.getAllProperties()) {
         if (!PRESERVED_LINE_PROPERTIES.contains(property.getName())) {
            // For P2 lines every property is taken from the source except the preserved hardware
            // and address properties and elementId, so the target keeps its own identity. Null
            // source values are skipped.
            if (!property.getName().equals("elementId")) { // P2Base properties, which should be
               // kept in destination element
               Object value = sourceLine.get(property.getName());
               if (value != null) {
                  Command command = DomainService.getAddOrSetCommand(targetLine, property, value,
                        getCommandContext());
                  getCommandHolder().appendAndExecute(command);
               }
            }
         }
      }

      // delete old line contents
      Command actualCommand = null;
      // The existing children of every child group are deleted before the source children are
      // pasted in. Delete constraint checks are skipped for this.
      for (ChildGroup childGroup : elementType.getAllChildGroups()) {
         Collection<ConfigElement> content = targetLine.getChildren(childGroup.getName());
         if (!content.isEmpty()) {
            actualCommand = AbstractCoreUseCaseFactory
                  .getFactory()
                  .getDeleteElementUseCaseFactory()
                  .createBaseCommand(
                        content,
                        CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
                        CommonUseCaseFactoryUtils.getDefaultLogContainer(),
                        getCommandContext(),
                        DeleteElementUseCaseFactory.DeleteOptions.OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK);
            getCommandHolder().appendAndExecute(actualCommand);
         }
      }

      // migrate all children groups of source lineElem
      for (final ChildGroup childGroup : elementType.getAllChildGroups()) {
         // Children are pasted into the group of the same name. The element type comes from the
         // target, so only the target's child groups are copied.
         pasteElements(sourceLine.getChildren(childGroup.getName()), targetLine, childGroup, false);
      }

      // The target line itself is returned, because it has been filled in place.
      return targetLine;
   }

   /**
    * Migrate a line with type of another type of "xxxLineElem" to the target line position.
    * 
    * @param sourceLine
    *           element to migrate data from
    * @param targetLine
    *           on-site target element, which is used as a template for the desired target parent element
    * @return the resulting element
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private ConfigElement migrateStandardLine(final ConfigElement sourceLine, final ConfigElement targetLine)
         throws ToolBaseException {
      // delete old ElementSafely
      ConfigElement targetParent = targetLine.getParent();

      // The target line is deleted first, but its parent and its property values are still read
      // from the Java object afterwards.
      Command actualCommand = AbstractCoreUseCaseFactory
            .getFactory()
            .getDeleteElementUseCaseFactory()
            .createBaseCommand(
                  Collections.singletonList(targetLine),
                  CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
                  CommonUseCaseFactoryUtils.getDefaultLogContainer(),
                  getCommandContext(),
                  DeleteElementUseCaseFactory.DeleteOptions.OMIT_EXPLICIT_DELETE_CONSTRAINT_CHECK);

      getCommandHolder().appendAndExecute(actualCommand);

      // replace ConfigElement by source line without children

      actualCommand = pasteElement(sourceLine, targetParent, sourceLine.getContainingChildGroup(), false);

      // we are sure about there is only one element in commands result list
      final ConfigElement copiedLine = (ConfigElement) actualCommand.getResult().iterator().next();

      // re-apply saved properties to new sourceLineElem
      ElementType elementType = targetLine.getElementType();
      // The preserved properties are taken from the deleted target line and set on the copy, so
      // the copy keeps the target's addresses and hardware identity.
      for (Property property : elementType.getAllProperties()) {
         if (PRESERVED_LINE_PROPERTIES.contains(property.getName())) {
            Object value = targetLine.get(property.getName());
            if (value != null) {
               actualCommand = DomainService.getAddOrSetCommand(copiedLine, property, value, getCommandContext());
               getCommandHolder().appendAndExecute(actualCommand);
            }
         }
      }

      return copiedLine;
   }

   /**
    * Helper method, which handles the migration of detection tree elements for a specified line.
    * It migrates all connections downwards
    * 
    * @param line
    *           reference {@link ConfigElement}, which represents the line, which is about to be migrated
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private void migrateDevices(final ConfigElement line) throws ToolBaseException {
      // Only the direct children in the "devices" group are connected. Their nested contents are
      // assumed to be handled by connectLinkedPart.
      List<ConfigElement> sourceDevices = line.getChildren("devices");
      for (ConfigElement sourceDevice : sourceDevices) {
         connectLinkedPart(ModelCategory.DETECTION, sourceDevice, false);
      }
   }

   /**
    * Helper method, that marks all elements of a line as migrated to avoid duplicate migration of a same
    * element.
    * 
    * @param line
    *           reference {@link ConfigElement}, which represents the line, on whose children the operation shall work on
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private void markDeviceChildren(final ConfigElement line) throws ToolBaseException {
      int sequenceNr = 0;
      String parentLegacyID = ImportLinesModelUtils.getLegacyID(line);
      List<ConfigElement> sourceDevices = line.getChildren("devices");
      for (ConfigElement device : sourceDevices) {
         Iterator<ConfigElement> iterator = device.getAllContents();
         while (iterator.hasNext()) {
            ConfigElement child = iterator.next();
            // The ids are the parent's legacy id followed by a running number, one counter shared
            // by all devices of the line. For example, with parent id P and two children in total,
            // the ids are P0 and P1, which keeps them unique within the line.
            createLegacyInfo(child, parentLegacyID + sequenceNr++);
         }
      }
   }

   /**
    * Helper method, that removes all temporary legacy IDs, which should not be persistent,
    * outside of the migration process.
    * 
    * @param line
    *           reference {@link ConfigElement}, which represents the line, on whose children the operation shall work on
    * @throws ToolBaseException
    *            if some error during migration occurs
    */
   private void clearDeviceChildren(final ConfigElement line) throws ToolBaseException {
      // Get the legacyInfoElement for this line or more precisely for the devices of this line.
      ElementType legacyInfoET = line.getConfigMetadata().getElementType("LegacyInfoElem");
      List<ConfigElement> legacyInfoElements = line.getElementsOfElementType(legacyInfoET);
      List<ConfigElement> elementsToDelete = new LinkedList<ConfigElement>();
      for (ConfigElement legacyInfoElement : legacyInfoElements) {
         // Only legacy entries whose id starts with "FU20_" are deleted. Any other legacy info
         // stays in place.
         if (((String) legacyInfoElement.get("legacyId")).startsWith("FU20_")) {
            elementsToDelete.add(legacyInfoElement);
         }
      }
      // No delete command is created when nothing matched. This delete keeps the default
      // constraint checks, unlike the line deletes above.
      if (!elementsToDelete.isEmpty()) {
         // Only if we have found Elements to delete we have to execute a delete command.
         Command actualCommand = AbstractCoreUseCaseFactory
               .getFactory()
               .getDeleteElementUseCaseFactory()
               .createBaseCommand(
                     elementsToDelete,
                     CommonUseCaseFactoryUtils.getDefaultCommandContainer(),
                     CommonUseCaseFactoryUtils.getDefaultLogContainer(),
                     getCommandContext());
         getCommandHolder().appendAndExecute(actualCommand);

      }

   }
}
