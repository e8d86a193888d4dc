package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.effects.SetFocusToControlEffect;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Base class for editors which show a list of items.
 */
public abstract class AbstractItemListEditor extends AbstractEditor
{

  /**
   * Compares items by their translated text.
   */
  public static final class TranslatedValueComparator implements Comparator<String>
  {

    private ILabelProvider _labelProvider;

    /**
     * C'tor
     * @param labelProvider May be <b>null</b>, then the items themselves are compared.
     */
    public TranslatedValueComparator(ILabelProvider labelProvider)
    {
      _labelProvider = labelProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int compare(String object1, String object2)
    {
      // Without a label provider the raw item strings are compared, so the order is by the stored
      // values and not by the displayed text.
      String value1 = _labelProvider != null ? _labelProvider.getText(object1) : object1;
      String value2 = _labelProvider != null ? _labelProvider.getText(object2) : object2;
      
      // A null text from the label provider or a null item makes this throw a
      // NullPointerException.
      return value1.compareTo(value2);
    }

  }

  private static final Log LOGGER = LogFactory.getLog(CoreUIPlugin.getDefault(), AbstractItemListEditor.class);
  private SelectionListener _selectionListener = null;

  /**
   * C'tor
   * 
   * @param aParent Must not be <b>null</b>.
   * @param aStyle  The SWT syle of the Control.
   */
  protected AbstractItemListEditor(final Composite aParent, int aStyle)
  {
    super(aParent, aStyle);
  }

  /**
   * C'tor
   * 
   * @param aParent Must not be <b>null</b>.
   * @param aStyle  The SWT style of this Control.
   * @param items   Text item list to display.
   */
  protected AbstractItemListEditor(final Composite aParent, final List<String> items, int aStyle)
  {
    super(aParent, items, aStyle);
  }

  /**
   * The ignored value is to clean.
   */
  @Override
  protected void doCleanIgnoredValue()
  {
    doSetDefaultLook();
  }

  /**
   * The mixed value is to clean.
   */
  @Override
  protected void doCleanMixedValue()
  {
    doSetDefaultLook();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void doMouseUpOccured()
  {
// unimplemented for this implementation
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void doReleaseFocus()
  {
// unimplemented for this implementation
  }

  /**
   * This method determines what is to do when an editor is active.
   */
  @Override
  protected void doSetFocus()
  {
    if (CoreUIUtils.isWidgetAvailable(this.getControl()))
    {
      // syncExec blocks the caller until the focus has been set on the display thread, and the
      // widget is checked again inside because it can be disposed before the runnable runs.
      this.getControl().getDisplay().syncExec(new Runnable()
      {
        @Override
        public void run()
        {
          if (CoreUIUtils.isWidgetAvailable(AbstractItemListEditor.this.getControl()))
          {
            SetFocusToControlEffect.setFocusToControl(AbstractItemListEditor.this.getControl());
          }
          // The trigger flag is reset even when the control has gone, so a disposed editor does
          // not stay marked as awaiting focus.
          AbstractItemListEditor.this.setSetFocusTriggered(false);
        }
      });
    }
  }

  /**
   * This method determines what is to do if the editor has got a mixed value.
   */
  @Override
  protected void doSetMixedValue()
  {
    // unimplemented for this implementation
  }

  /**
   * Called when an item has been selected.
   * 
   * @param event The selection event.
   */
  protected abstract void editOccured(final SelectionEvent event);

  /**
   * Searches the given values in the items of this editor.
   * 
   * @param value The Value List
   * @return The indices of the given values in the items, <b>-1</b> for values not found.
   */
  protected int[] findItems(final List<?> value)
  {
    if (LOGGER.isTraceEnabled())
    {
      LOGGER.trace(new StringBuilder(".findItems: <").append(value).append(">") //$NON-NLS-1$ //$NON-NLS-1$
          .append(" in: <").append(getItems()).append(">").toString()); //$NON-NLS-1$ //$NON-NLS-1$
    }

    // The result keeps the order of the given values and may hold duplicates; for example items
    // [a, b] and value [b, x, b] give [1, -1, 1].
    List<Integer> foundedValues = new ArrayList<Integer>(value.size());
    ListIterator<?> valueIt = value.listIterator();
    int index;
    while (valueIt.hasNext())
    {
      index = getItems().indexOf(valueIt.next());
      foundedValues.add(index);
    }

    int[] indices = new int[foundedValues.size()];

    index = 0;
    for (Integer singleIndex : foundedValues)
    {
      indices[index++] = singleIndex.intValue();
    }
    return indices;
  }

  /**
   * @return The selection listener.
   */
  protected SelectionListener getSelectionListener()
  {
    // The listener is created lazily and reused, so adding and removing it always refers to the
    // same instance.
    if (_selectionListener == null)
    {
      _selectionListener = new SelectionAdapter()
      {
        @Override
        public void widgetSelected(SelectionEvent event)
        {
          if (LOGGER.isTraceEnabled())
          {
            LOGGER.trace(new StringBuilder(".widgetSelected: event: <").append(event).append(">").toString()); //$NON-NLS-1$ //$NON-NLS-1$
          }
          editOccured(event);
        }
      };
    }
    return this._selectionListener;
  }

  protected abstract void populateEditorItems();

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setAllowedValues(final Collection<String> items, final boolean populate, final boolean sort)
  {
    Assert.isNotNull(items);
    // The current value is taken before the items change, so the selection can be restored after
    // the editor items are repopulated.
    Object oldValue = getValue();
    if (getItems() == null)
    {
      // On the first call the items are copied, sorted when sort is true.
      setItems(sort ? sortItems(items) : new ArrayList<String>(items));
    }
    else
    {
      final Collection<String> newItems = sort ? sortItems(items) : items;
      // An unchanged item list returns early, which skips repopulating and leaves the current
      // selection as it is.
      if (getItems().equals(newItems))
      {
        return;
      }
      getItems().clear();
      getItems().addAll(newItems);
    }
    if (populate)
    {
      populateEditorItems();
      if (oldValue != null)
      {
        this.setValue(oldValue);
      }
    }
  }

  /**
   * Sorts the items out of the given list. An incorrect last item stays at the end.
   * 
   * @param items The items to sort.
   * @return A sorted List of items.
   */
  protected java.util.List<String> sortItems(final Collection<String> items)
  {
    List<String> resultList;
    resultList = new ArrayList<String>(items);

    String lastValue = null;
    // An incorrect trailing item, such as a placeholder entry, is taken out before sorting and
    // added back at the end; for example [c, a, X] with X incorrect gives [a, c, X].
    if (!resultList.isEmpty() && !isCorrect(resultList.get(resultList.size() - 1)))
    {
      lastValue = resultList.get(resultList.size() - 1);
      // remove(Object) drops the first equal element, so if the same value also occurs earlier in
      // the list, that earlier copy is the one removed.
      resultList.remove(lastValue);
    }

    Collections.sort(resultList, new TranslatedValueComparator(getLabelProvider()));

    if (lastValue != null)
    {
      resultList.add(lastValue);
    }
    return resultList;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void doEditorValueChanged(final boolean oldValueValidState, final boolean newValueValidState)
  {
    setModified(true);

    setValueValid(newValueValidState);

    // The error status is only added or removed when the valid state actually flips, so repeated
    // calls with the same state do not stack ERROR entries.
    if (newValueValidState && (!oldValueValidState))
    {
      removeStatus(Collections.singletonList(Severity.ERROR));
    }
    else if ((!newValueValidState) && oldValueValidState)
    {
      addStatus(Collections.singletonList(Severity.ERROR));
    }
    // Only a valid value is applied; an invalid one stays in the editor, marked as modified.
    if (newValueValidState)
    {
      applyEditorValue();
    }
  }

}
