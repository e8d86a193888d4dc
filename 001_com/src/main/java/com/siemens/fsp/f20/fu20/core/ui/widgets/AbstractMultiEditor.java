package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.presentation.behaviors.FillBehavior;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * AbstractMultiEditor, to handle multiple inner editors. The AbstractMultiEditor implements the AbstractEditorListener,
 * if inner editors will be created caution should be on the observer pattern, it is only a many to one relation
 * observer - observed (editor to MultiEditor).
 */
public abstract class AbstractMultiEditor extends AbstractEditor implements AbstractEditorListener
{

  /**
   * Inner editors sit next to each other with 10 pixels of horizontal spacing, no vertical spacing
   * and no margins.
   */
  private static final int NO_MARGIN = 0;
  private static final int NO_SPACING = NO_MARGIN;
  private static final int SMALL_SPACING = 10;

  private AbstractEditor[] _innerEditors;
  private Composite _mainComposite;

  /**
   * C'tor. Use this C'tor carefully! You must create the inner Editors by your own.
   * 
   * @param parent Must not be <b>null</b>.
   * @param style  The SWT style of the control.
   * @see #AbstractMultiEditor(Composite, int, int)
   * @see #createInnerEditors(int)
   * 
   */
  protected AbstractMultiEditor(Composite parent, int style)
  {
    super(parent, style);
  }

  /**
   * C'tor for a MultiEditor.
   * 
   * @param parent     Must not be <b>null</b>.
   * @param numOfValues A non-negative number of inner editors.
   * @param style      The SWT style of the control.
   */
  protected AbstractMultiEditor(Composite parent, int numOfValues, int style)
  {
    super(parent, style);
    // createControl runs inside the super constructor, so _mainComposite already exists here as
    // the parent for the inner editors.
    this.setInnerEditors(this.createInnerEditors(numOfValues));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void applyEditorValue(AbstractEditor currentEditor)
  {
    // Any inner editor applying its value marks the whole multi editor as modified and applies the
    // combined list value.
    this.setModified(true);
    this.applyEditorValue();
  }

  /**
   * Cancels this editor when an inner editor is cancelled.
   * 
   * @param currentEditor The current editor. Must not be <b>null</b>.
   * @see com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditorListener#cancelEditor(com.siemens.fsp.f20.fu20.core.ui.widgets.AbstractEditor)
   */
  @Override
  public void cancelEditor(AbstractEditor currentEditor)
  {
    this.cancelEditor();
  }

  /**
   * Creates a MultiEditor. May be overwritten if you do not want have a GridLayout.
   * <p>
   * {@inheritDoc}
   * </p>
   */
  @Override
  protected Control createControl(Composite parent)
  {
    _mainComposite = new Composite(parent, SWT.NONE);
    GridLayoutFactory.swtDefaults().spacing(SMALL_SPACING, NO_SPACING).margins(NO_MARGIN, NO_MARGIN)
        .applyTo(_mainComposite);
    return _mainComposite;
  }

  /**
   * Creates the inner editors of this MultiEditor.
   * 
   * @param numOfValues The number of values. Must be a non-negative number >= <b>0</b>.
   */
  protected AbstractEditor[] createInnerEditors(int numOfValues)
  {
    // A negative count makes the array allocation throw NegativeArraySizeException.
    AbstractEditor[] editors = new AbstractEditor[numOfValues];
    for (int i = 0; i < numOfValues; i++)
    {
      editors[i] = this.doCreateSingleInnerEditor(_mainComposite);
      // A null inner editor is kept in the array without a listener, and the loops over the inner
      // editors that dereference each element then throw on it.
      if (editors[i] != null)
      {
        editors[i].addListener(this);
      }
    }
    // A fresh set of inner editors counts as valid until one of them reports otherwise.
    setValueValid(true);
    return editors;
  }

  /**
   * Creates a single inner editor. Should be implemented by subclasses.Can also initalize the inner editor.
   * 
   * @param parent Must not be <b>null</b>.
   * @return The inner editor. Must not be <b>null</b>.
   */
  protected abstract AbstractEditor doCreateSingleInnerEditor(Composite parent);

  /**
   * {@inheritDoc}
   * <p>
   * Overwrites the inherited method.
   * </p>
   */
  @Override
  protected void doCleanIgnoredValue()
  {
    doSetDefaultLook();
  }

  /**
   * {@inheritDoc}
   * <p>
   * Overwrites the inherited method.
   * </p>
   */
  @Override
  protected void doCleanMixedValue()
  {
    doSetDefaultLook();
  }

  /**
   * {@inheritDoc}
   * <p>
   * Returns a list of the values of the inner editors.
   * </p>
   * * @return a List of the values out of the inner editors.
   * 
   */
  @Override
  protected Object doGetValue()
  {
    Assert.isNotNull(getInnerEditors());
    // The returned list has one entry per inner editor in array order, which is the same shape
    // that doSetValue expects.
    List<Object> values = new ArrayList<Object>(getInnerEditors().length);
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      values.add(getInnerEditors()[i].getValue());
    }
    return values;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Overwrites the inherited method.
   * </p>
   */
  @Override
  protected void doMouseUpOccured()
  {
    // unimplemented for this implementation
  }

  /**
   * {@inheritDoc}
   * <p>
   * Overwrites the inherited method.
   * </p>
   */
  @Override
  protected void doReleaseFocus()
  {
    // unimplemented for this implementation
  }

  /**
   * {@inheritDoc}
   * <p>
   * Sets the default 'look and feel' of the element.
   * </p>
   */
  @Override
  protected void doSetDefaultLook()
  {
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].doSetDefaultLook();
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * This method determines what is to do when an editor is active.
   * </p>
   */
  @Override
  protected void doSetFocus()
  {
    // Focus goes to the first inner editor only; with no inner editors, only the trigger flag is
    // reset.
    if (getInnerEditors().length > 0)
    {
      getInnerEditors()[0].setFocus();
    }
    setSetFocusTriggered(false);
  }

  /**
   * {@inheritDoc}
   * 
   * <p>
   * The MultiEditor sets all internal editors to the ignored value.
   * </p>
   */
  @Override
  protected void doSetIgnoredValue()
  {
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setIgnoredValue();
    }
  }

  /**
   * {@inheritDoc}
   * 
   * <p>
   * Sets the Mixed values of all internal editors.
   * </p>
   */
  @Override
  protected void doSetMixedValue()
  {
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setMixedValue();
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * The value must be a List or <b>null</b>, if not so an Exception will be thrown. If the list has as many values as
   * there are inner editors, each inner editor gets the value at its position, otherwise all inner editors are set to
   * <b>null</b>.
   * </p>
   * 
   * @param value A List of values or <b>null</b>.
   * @exception IllegalArgumentException If the given value is not a List or null.
   */
  @Override
  protected void doSetValue(Object value)
  {
    Assert.isNotNull(getInnerEditors());
    Assert.isLegal(value instanceof List<?> || value == null);
    if (getInnerEditors() != null)
    {
      // A list whose size differs from the number of inner editors is not partly applied; every
      // inner editor is cleared instead. For example, three editors given two values all get null.
      if (value != null && (getInnerEditors().length == ((List) value).size()))
      {
        List<?> listValue = (List<?>) value;
        for (int i = 0; i < getInnerEditors().length; i++)
        {
          getInnerEditors()[i].setValue(listValue.get(i));
        }
      }
      else
      {
        for (int i = 0; i < getInnerEditors().length; i++)
        {
          getInnerEditors()[i].setValue(null);
        }
      }
      // Passing -1 keeps the stored width and only pushes it down to the inner editors again.
      this.setWidth(-1);
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * Should be returned <b>true</b>.
   * </p>
   * 
   * @return <b>true</b> Because this editor is a ListHandler.
   */
  @Override
  public boolean isListHandler()
  {
    return true;
  }

  /**
   * {@inheritDoc}
   * <p>
   * Sets the default value of all inner editors.
   * </p>
   */
  @Override
  public void setDefaultValue()
  {
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setDefaultValue();
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * Also changes the fill behavior of the inner editors.
   * </p>
   */
  @Override
  public void setIgnoredFillBehavior(FillBehavior aIgnoreFillBehavior)
  {
    super.setIgnoredFillBehavior(aIgnoreFillBehavior);
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setIgnoredFillBehavior(aIgnoreFillBehavior);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setMixedFillBehavior(FillBehavior aMixedFillBehavior)
  {
    super.setMixedFillBehavior(aMixedFillBehavior);
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setMixedFillBehavior(aMixedFillBehavior);
    }

  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setNullFillBehavior(FillBehavior aNullStringBehavior)
  {
    super.setNullFillBehavior(aNullStringBehavior);
    Assert.isNotNull(getInnerEditors());
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setNullFillBehavior(aNullStringBehavior);
    }

  }

  /**
   * {@inheritDoc}
   * <p>
   * Sets the read only status of the main and its inner elements.
   * </p>
   * */

  @Override
  public void setReadOnly(boolean readOnly)
  {
    Assert.isNotNull(getInnerEditors());
    internalSetReadOnly(readOnly);
    // The read-only flag is stored even when the composite has been disposed, but the inner
    // editors and the composite are only updated while the widget still exists.
    if (CoreUIUtils.isWidgetAvailable(_mainComposite))
    {
      for (int i = 0; i < getInnerEditors().length; i++)
      {
        getInnerEditors()[i].setReadOnly(readOnly);
      }
      _mainComposite.setEnabled(!readOnly);
    }
  }

  /**
   * {@inheritDoc}
   * <p>
   * Also sets the width of the inner editors. If the minWidth is smaller than 0 will be the minWidth not set.
   * </p>
   */
  @Override
  public void setWidth(final int minWidth, boolean callLayout)
  {
    // Any negative minWidth keeps the previously stored width, and the inner editors are still
    // resized to that stored width.
    if (minWidth > -1)
    {
      internalSetWidth(minWidth);
    }
    for (int i = 0; i < getInnerEditors().length; i++)
    {
      getInnerEditors()[i].setWidth(internalGetWidth(), false);
    }
    if (callLayout)
    {
      this.callLayoutOnParent(getParent());
    }
  }

  /**
   * @return the _innerEditors
   */
  protected AbstractEditor[] getInnerEditors()
  {
    return _innerEditors;
  }

  /**
   * @param innerEditors the _innerEditors to set
   */
  protected void setInnerEditors(AbstractEditor[] innerEditors)
  {
    _innerEditors = innerEditors;
  }

}
