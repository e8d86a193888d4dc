package com.siemens.fsp.f20.fu20.core.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * The class Blinder is to blinding specified controls inside a given layoutOwner. Its required that the layoutowner
 * contains the specified control that will be blinding.
 */
public class Blinder
{

  /*
   * The blinding screenshot is a plain copy of the original control's image.
   */
  private static final int TYPE_OF_IMAGE = SWT.IMAGE_COPY;
  private Composite _layoutOwner;
  private Control _originalControl;
  private Composite _blindingComposite;
  private StackLayout _layout;
  private Image _oldBackground = null;
  // Counter for nested calls
  private int _counter;

  /**
   * C'tor
   * 
   * @param layoutOwner     Must not be <b>null</b>. Gets a {@link StackLayout}.
   * @param originalControl The original control that should also be blinding. Also it is needed to take a
   *                        screenshoot from the original control. Must not be <b>null</b>.
   */
  public Blinder(final Composite layoutOwner, final Control originalControl)
  {
    _layoutOwner = layoutOwner;
    _layout = new StackLayout();
    _originalControl = originalControl;
    _blindingComposite = new Canvas(layoutOwner, SWT.NONE);
    // The original control starts on top; the canvas stays hidden until blind() puts it in front.
    _layout.topControl = originalControl;
    layoutOwner.setLayout(_layout);
    // Counter for nested calls
    _counter = 0;
  }

  /**
   * Change the blinding of the {@link #_originalControl originalControl} on top of the {@link #_layoutOwner
   * layoutOwner}.
   * 
   * @param isBlindingActive <code>true</code> will activate the blinding for the original control and
   *                         <code>false</code> will back to normal.
   */
  public void changeBlinding(final boolean isBlindingActive)
  {
    // Only the outermost activation (counter 0 to 1) and the last deactivation (counter 1 to 0)
    // switch the view; nested calls only adjust the counter.
    if (CoreUIUtils.isWidgetAvailable(_layoutOwner)
        && (isBlindingActive ? _counter == 0 : _counter == 1))
    {
      if (isBlindingActive)
      {
        // Counter for nested calls
        _counter = 1;
        blind();
        // Layout is deferred while blinded, so the screenshot stays in place until the blinding is
        // lifted.
        _layoutOwner.setLayoutDeferred(isBlindingActive);
      }
      else
      {
        // Counter for nested calls
        _counter = 0;
        _layoutOwner.setLayoutDeferred(isBlindingActive);
        _layout.topControl = _originalControl;
      }
      updateLayoutOwner(isBlindingActive);
    }
    else
    {
      // Counter for nested calls
      _counter = isBlindingActive ? ++_counter : --_counter;
      // Unbalanced deactivations reset the state and show the original control again, instead of
      // letting the counter go negative.
      if (_counter < 0) // More deactivations than activations
      {
        // Counter for nested calls
        _counter = 0;
        _layoutOwner.setLayoutDeferred(false);
        _layout.topControl = _originalControl;
        updateLayoutOwner(false);
      }
    }
  }

  /**
   * This method takes a screenshoot of the current view. The screenshoot will be shown in the
   * {@link #_blindingComposite blindingComposite}.
   */
  protected void blind()
  {
    GC gc = new GC(_originalControl);
    Rectangle originalBounds = _originalControl.getBounds();
    int headerHeight = 0;
    if (_originalControl instanceof Table)
    {
      headerHeight = ((Table) _originalControl).getHeaderHeight();
    }
    else if (_originalControl instanceof Tree)
    {
      headerHeight = ((Tree) _originalControl).getHeaderHeight();
    }
    // A width or height of zero or less is raised to 1 because SWT rejects empty images, and the
    // header height is added so that table and tree headers are included in the copy.
    Image image = new Image(
        _originalControl.getDisplay(),
        originalBounds.width <= 0 ? 1 : originalBounds.width,
            (originalBounds.height <= 0 ? 1 : originalBounds.height) + headerHeight);
    // Copying with a negative y offset shifts the captured area up by the header height.
    gc.copyArea(image, 0, -headerHeight);
    final Image disabledImage = new Image(_originalControl.getDisplay(), image, TYPE_OF_IMAGE);
    _blindingComposite.setBackgroundImage(disabledImage);
    _layout.topControl = _blindingComposite;
    // Only the derived copy is kept as the background; the temporary capture image is disposed
    // here.
    image.dispose();
    /*
     * If this is not the first call from "changeBlinding", then dispose of the old _oldBackground file. The
     * _oldBackground file will otherwise point to a disposed image.
     */
    if (null != _oldBackground)
    {
      // The previous background is disposed only after the new image has replaced it, so the
      // canvas never points to a disposed image.
      _oldBackground.dispose();
    }
    _oldBackground = disabledImage;
    gc.dispose();
  }

  /**
   * Update the {@link #_layoutOwner layoutowner}. Also {@link SWT#DISABLED disable} the layoutowner.
   * 
   * @param isActivated If <code>true</code> then {@link SWT#DISABLED disable} the layoutowner, otherwise enable it.
   */
  private void updateLayoutOwner(final boolean isActivated)
  {
    // asyncExec puts enabling and the layout pass after the current event, and the widget is
    // checked again because it may be disposed by then.
    PlatformUI.getWorkbench().getDisplay().asyncExec(
        new Runnable()
        {

          @Override
          public void run()
          {
            if (CoreUIUtils.isWidgetAvailable(_layoutOwner))
            {
              _layoutOwner.setEnabled(!isActivated);
              _layoutOwner.layout();
            }
          }
        });
  }

}
