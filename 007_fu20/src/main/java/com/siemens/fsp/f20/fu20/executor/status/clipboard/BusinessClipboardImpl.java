/*
 * Keeps the elements of a copy or move as a list of entries, of which only the first is visible
 * through the getters. copy clears the list and stores one COPY entry of new elements built from
 * the templates. move clears it, stores a MOVE entry for the given elements and then appends the
 * same COPY entry. While a move is pending, the context is MOVE and the getters return the moved
 * elements. compact later drops that first entry so the copies take its place. Every public change
 * ends by sending one change event to each registered listener.
 */
package com.siemens.fsp.f20.fu20.executor.status.clipboard;

import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboard;
import com.siemens.fsp.f20.fu20.commands.interfaces.clipboard.BusinessClipboardListener;
import com.siemens.fsp.f20.fu20.configtemplates.utils.CreateElementHelper;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.CollectionUtils;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;
import com.siemens.fsp.f20.fu20.services.utils.base.BaseUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

public class BusinessClipboardImpl implements BusinessClipboard {

   /**
    * Bundles one clipboard state: its context, its elements and the references that a paste must
    * point at the new target.
    */
   private static class ClipboardEntry {

      private ClipboardEntry() {
         // Nothing to do
      }

      private BusinessClipboard.ClipboardContext _context = BusinessClipboard.ClipboardContext.UNDEFINED;

      private Collection<ConfigElement> _elements = new LinkedList<ConfigElement>();

      /**
       * Map storing configuration element references collection, that have to be resolved on paste operation. Map from the template configuration element to a map of
       * references, which point to configuration elements from template and have to updated in the new context of the copy target.
       */
      private Map<ConfigElement, Map<Reference, Set<ConfigElement>>> _referencesToResolve = new HashMap<ConfigElement, Map<Reference, Set<ConfigElement>>>();
   }

   /**
    * Holds no entry after clear or an empty copy or move, one COPY entry after copy, or a MOVE
    * entry followed by a COPY entry after move.
    */
   private List<ClipboardEntry> _clipboard = new LinkedList<ClipboardEntry>();

   /**
    * Created lazily by getListeners, so it stays null until a listener is added or an event is
    * sent.
    */
   private Collection<BusinessClipboardListener> _registeredListeners = null;

   /**
    * {@inheritDoc}
    */
   @Override
   public void addBusinessClipboardListener(BusinessClipboardListener listener) {

      getListeners().add(listener);
   }

   public void clear() {

      clearInternal();

      notifyListeners();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void compact() {

      // Acts only while a move is pending; otherwise nothing changes and no event is sent.
      if (ClipboardContext.MOVE.equals(getClipboardContext())) {
         ClipboardEntry clipboardEntry = getFirstClipboardEntry();
         getClipboard().remove(clipboardEntry);

         // Holds because move appends the COPY entry right after the MOVE entry it removes here.
         Assert.isTrue(ClipboardContext.COPY.equals(getClipboardContext()));

         notifyListeners();
      }
   }

   public void copy(Collection<ConfigElement> elements, ModelManager modelManager) {

      // clearing the clipboard before copying elements from source to target
      // clipboard
      clearInternal();

      copyInternal(elements, modelManager);

      notifyListeners();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public ClipboardContext getClipboardContext() {

      ClipboardEntry clipboardEntry = getFirstClipboardEntry();

      return clipboardEntry != null ? clipboardEntry._context : ClipboardContext.UNDEFINED;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public Collection<ConfigElement> getElements() {

      // Returns the first entry's own collection, not a copy, or an empty list when the clipboard
      // is empty.
      Collection<ConfigElement> elements = Collections.emptyList();

      ClipboardEntry clipboardEntry = getFirstClipboardEntry();
      if (clipboardEntry != null) {
         elements = clipboardEntry._elements;
      }

      return elements;
   }

   public Map<ConfigElement, Map<Reference, Set<ConfigElement>>> getReferencesToResolve() {

      ClipboardEntry clipboardEntry = getFirstClipboardEntry();

      // Callers get a read-only view of the first entry's map, or an empty map when the clipboard
      // holds no entry.
      return clipboardEntry != null ? Collections.unmodifiableMap(clipboardEntry._referencesToResolve) : Collections.emptyMap();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean isEmpty() {

      return getClipboard().isEmpty();
   }

   public void move(Collection<ConfigElement> elements, ModelManager modelManager) {

      // clearing the clipboard before moving
      clearInternal();

      // For null or empty elements, the clipboard is only cleared, and listeners are still told.
      if (elements != null && !elements.isEmpty()) {
         // adding the source elements into the target clipboard
         ClipboardEntry clipboardEntry = new ClipboardEntry();
         clipboardEntry._context = ClipboardContext.MOVE;
         clipboardEntry._elements = CollectionUtils.wrapConfigElementCollection(modelManager, elements);

         // Added before copyInternal runs so that this MOVE entry stays first and sets the
         // context.
         getClipboard().add(clipboardEntry);

         // copy internally
         copyInternal(elements, modelManager);
      }

      notifyListeners();
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void removeBusinessClipboardListener(BusinessClipboardListener listener) {

      getListeners().remove(listener);
   }

   private void clearInternal() {

      getClipboard().clear();
   }

   private void copyInternal(Collection<ConfigElement> elements, ModelManager modelManager) {

      // Returns without adding an entry, so a later getClipboardContext reports UNDEFINED after
      // copy of nothing.
      if (elements == null || elements.isEmpty()) {
         return;
      }

      ClipboardEntry clipboardEntry = new ClipboardEntry();
      clipboardEntry._context = ClipboardContext.COPY;

      boolean useJobService = false;

      List<ConfigElement> copiedElements = new ArrayList<ConfigElement>();

      // Progress is reported only for more than one element: with 3 elements, wantTicks(3) is
      // called, followed by worked(1) once per element.
      useJobService = elements.size() > 1;
      if (useJobService) {
         JobService.wantTicks(elements.size());
      }

      for (ConfigElement template : elements) {

         if (useJobService) {
            JobService.worked(1);
         }

         // this is needed, because the resolving of references happen in the
         // single calls of the createElement Method.
         // Furthermore it starts the copy procedure
         Map<ConfigElement, ConfigElement> template2Element = new HashMap<ConfigElement, ConfigElement>();
         // The template-to-copy map is new for each template. The references map belongs to the
         // entry and gathers the references of every copied template.
         ConfigElement instanceToCopy = CreateElementHelper.createElement(template, template2Element, clipboardEntry._referencesToResolve, modelManager);

         copiedElements.add(instanceToCopy);
      }

      // Applied once to all copies after the loop, before they are stored in the entry.
      BaseUtils.resetElement(copiedElements, false);
      clipboardEntry._elements.addAll(copiedElements);

      getClipboard().add(clipboardEntry);
   }

   private List<BusinessClipboardImpl.ClipboardEntry> getClipboard() {

      return _clipboard;
   }

   private ClipboardEntry getFirstClipboardEntry() {

      // Null when the clipboard is empty, which the getters turn into UNDEFINED or empty results.
      return !getClipboard().isEmpty() ? getClipboard().get(0) : null;
   }

   private Collection<BusinessClipboardListener> getListeners() {

      if (_registeredListeners == null) {
         _registeredListeners = new LinkedList<BusinessClipboardListener>();
      }

      return _registeredListeners;
   }

   private void notifyListeners() {

      // One event with this clipboard as its source is shared by all listeners.
      EventObject event = new EventObject(this);

      for (BusinessClipboardListener businessClipboardListener : getListeners()) {

         businessClipboardListener.businessClipboardChanged(event);
      }
   }

}
