package com.siemens.fsp.f20.fu20.importlines.commands.processors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesLogHelper;
import com.siemens.fsp.f20.fu20.importlines.model.impl.ImportLinesModelUtils;
import com.siemens.fsp.f20.fu20.importlines.plugin.ImportLinesResourceKeys;
import com.siemens.fsp.f20.fu20.migration.model.ModelCategory;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelOnlineConverter;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;

/**
 * Implementation of a ImportLinesCommandProcessor for migration scenarios, which target a
 * ControlElem or a PanelElem with ControlGroup.
 * 
 * This is the case, if
 * <ul>
 * <li>the source was either a ControlElem or a PanelElem with ControlGroup</li>
 * <li>and the target can be set to ControlElem</li>
 * </ul>
 * 
 */
public class ImportLinesCommandControlProcessor extends ImportLinesCommandProcessor {

   /**
    * The number of estimated ticks needed for the migration.
    */
   private static final int MIGRATE_TICKS = 2;

   /**
    * {@inheritDoc}
    */
   @Override
   public void migrate() throws ToolBaseException {
      // Two ticks are requested, one for each sub-work step below: migrating the control tree and
      // post-processing the model.
      JobService.wantTicks(MIGRATE_TICKS);

      // The detection tree is connected only after every source element has been migrated, so that
      // every target it links to already exists.
      JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_MIGRATE_CON_TREE.getResourceString());
      for (ConfigElement sourceElement : getSourceElements()) {
         migrateSingleElement(sourceElement);
      }
      connectDetectionTree();
      JobService.finishSubWork();

      JobService.startSubWork(1, ImportLinesResourceKeys.SUBTASK_POSTPROCESS_MODEL.getResourceString());
      try {
         // Address fixing runs on the whole target element after all the pastes are done. The
         // finally block closes the sub-work and the tick request even when it throws.
         fixAddresses(getTargetElement(), true);
      } finally {
         JobService.finishSubWork();
         JobService.finishWantTicks();
      }
   }

   /**
    * Migrates a single {@link ConfigElement}.
    * 
    * @param sourceElement
    *           source element, which is to migrate
    * @throws ToolBaseException
    *            if adapting after paste fails
    */
   private void migrateSingleElement(final ConfigElement sourceElement) throws ToolBaseException {

      // check source and target types
      ModelOnlineConverter moc = ModelOnlineConverter.getConverter(sourceElement.getConfigMetadata());
      // The type name is looked up through the converter for the source's own metadata, so the
      // instance check below uses the name valid in that model version.
      String controlElementType = moc.getCurrentElementType("ControlBaseElem").getTypeName(); //$NON-NLS-1$

      // Any source that is not a control element is handled as a PanelElem with a ControlGroup. No
      // other source type is checked here.
      boolean sourceIsControlElement = sourceElement.isInstanceOf(controlElementType);
      boolean migrationTargetIsView = getTargetElement().isInstanceOf("PanelElem"); //$NON-NLS-1$
      if (sourceIsControlElement) {
         // paste the control element itself to the target
         pasteElement(sourceElement, getTargetElement(), sourceElement.getContainingChildGroup(), false);
      } else {
         // source is PanelElem

         // check target
         if (migrationTargetIsView) {
            // paste PanelElem into target
            Command command = pasteElement(sourceElement, getTargetElement(), sourceElement.getContainingChildGroup(), true);
            // we know, that there will be only one result
            final ConfigElement pastedControlGroup = (ConfigElement) command.getResult().iterator().next();

            // Copy each child, which is an instance of "ControlBaseElem", one by one
            // to the "ControlGroup" of the newly created PanelElem,
            // and link these children to their old counterpart
            migrateElementsFromControlGroup(sourceElement, pastedControlGroup);
         } else {
            // copy controls from this panels controlGroup one by one to the target
            migrateElementsFromControlGroup(sourceElement, getTargetElement());
         }
      }

      // post-processing for any migration case
      ImportLinesLogHelper.generateElementMigrationLogMessage(getTargetElement(), sourceElement,
            getCommandContext().getBDVResourceManager());
      // Detection links are connected after the paste, because connecting them needs the pasted
      // counterparts of the source.
      connectLinkedPart(ModelCategory.DETECTION, sourceElement, false);

      // connect Hardware Tree
      connectLinkedPart(ModelCategory.HARDWARE, sourceElement, true);
   }

   /**
    * Migration Helper method, which takes a {@link ConfigElement} whose ControlGroup contains Controls
    * and generates a copy of that ControlGroup plus its elements within a target {@link ConfigElement}.
    * That allows for handling of PanelElements.
    * <p>
    * This method adds the copied elements to the targetElement and connects them to their old counterparts.
    * </p>
    * 
    * @param sourcePanel
    *           element to migrate the elements {@link ConfigElement ConfigElements} from
    * @param targetElement
    *           target element, to which the copied elements will be added
    * @throws ToolBaseException
    *            if adapting after paste fails
    */
   private void migrateElementsFromControlGroup(final ConfigElement sourcePanel, final ConfigElement targetElement)
         throws ToolBaseException {
      // The type is resolved against the source panel's metadata, from which the elements are read.
      ModelOnlineConverter moc = ModelOnlineConverter.getConverter(sourcePanel.getConfigMetadata());
      ElementType controlElementType = moc.getCurrentElementType("ControlBaseElem");

      // Get all ControlBaseElems from source ControlGroup
      final Collection<ConfigElement> controlElements = sourcePanel.getElementsOfElementType(controlElementType);

      // Remove all elements, which already have been migrated
      final Iterator<ConfigElement> iterator = controlElements.iterator();
      // The iterator's own remove is used so the collection can be filtered while it is being
      // walked. Elements that were already migrated for this item are dropped, so they are not
      // pasted a second time.
      while (iterator.hasNext()) {
         final ConfigElement currentElement = iterator.next();

         // There may be source elements under this source control already
         // which need NO (!) migration
         if (ImportLinesModelUtils.isElementMigrated(currentElement, getItem())) {
            iterator.remove();
         }
      }

      // paste elements to targetElement
      pasteElements(controlElements, targetElement, null, false);

      // post-processing for any migration case
      updateLegacyInfo(sourcePanel, targetElement);
   }
}
