package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.layout.MultiButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.SubButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

/**
 * A widget which displays a multi button.
 * 
 */
public class MultiButtonVis extends Composite
{

	// ---------------------------------------------------------------------------
	// Members
	// ---------------------------------------------------------------------------
	private Label _buttonLabel = null;	

	private CursorButtonMouseListener _mouseListener = null;
	private Image _buttonImage = null;
	private MultiButtonInfo buttonInfo = null;
	private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), MultiButtonVis.class);

	// ---------------------------------------------------------------------------
	// Constructor	
	// ---------------------------------------------------------------------------
	/**
	 * constructor for MultiButtonVis
	 * 
	 * @param parent
	 * @param aButtonInfo
	 */
	public MultiButtonVis(Composite parent, MultiButtonInfo aButtonInfo)
	{
		super(parent, SWT.NONE);
		
		buttonInfo = aButtonInfo;

		_buttonLabel = new Label(this, SWT.SHADOW_NONE);
		_buttonLabel.setAlignment(SWT.LEFT);
		
		// A missing image is only logged; the button then shows no image but is still created.
		ImageDescriptor buttonImageDescriptor = VisualizerUIPlugin.getDefault().getResourceImageDescriptor(aButtonInfo.getPictureResource());
		if (buttonImageDescriptor != null)
		{
			_buttonImage = buttonImageDescriptor.createImage(_buttonLabel.getDisplay());
			_buttonLabel.setImage(_buttonImage);
		}
		else 
		{
		  LOGGER.error(".MultiButtonVis: multi button image resource \"" + aButtonInfo.getPictureResource() + "\" cannot be found.");
		}
		
		// Only this multi button id gets a mouse listener; other ids have no listener, and
		// buttonDown/buttonUp do nothing for them.
		if ("Round4WayCursorButton".equals(aButtonInfo.getMultiButtonId()))
		{
		    _mouseListener = new CursorButtonMouseListener(aButtonInfo, _buttonLabel);
		    _buttonLabel.addMouseListener(_mouseListener);
		}

        if(_mouseListener != null)
        {
            // The listener is registered on the shared visualizer state; the dispose listener below
            // must remove it, or the state keeps a reference to a disposed widget.
            VisualizerPlugin.getDefault().getVisualizerState().addStateListener(_mouseListener);
        }

        // Disposing the parent does not call dispose() on this widget, so the cleanup runs on the
        // dispose event, which comes before the children are released: the listener is
        // unregistered so the state does not call into a disposed label.
        addListener(SWT.Dispose, new Listener()
        {
            public void handleEvent(Event event)
            {
                if (_mouseListener != null)
                {
                    VisualizerPlugin.getDefault().getVisualizerState().removeStateListener(_mouseListener);
                    _mouseListener = null;
                }
                if (CoreUIUtils.isResourceAvailable(_buttonImage))
                {
                    _buttonImage.dispose();
                    _buttonImage = null;
                }
            }
        });
	}

	/**
	 * Add selection listener to the button.
	 *
	 * @param listener the listener
	 */
	public void addSelectionListener(SelectionListener listener)
	{
		checkWidget();
		if (listener != null)
		{
			final TypedListener typedListener   = new TypedListener(listener);
			final Label         buttonDisplay   = _buttonLabel;
			// The same listener is registered for both selection and default selection events.
			buttonDisplay.addListener(SWT.Selection,        typedListener);
			buttonDisplay.addListener(SWT.DefaultSelection, typedListener);
		}
	}

	/**
	 * Cursor button clicked
	 */
	public void buttonDown(SubButtonInfo subButtonInfo)
	{
		if (_mouseListener != null && subButtonInfo != null)
		{
			_mouseListener.pressButton(subButtonInfo.getType());
		}
	}
	
	/**
	 * Cursor button release
	 */
	public void buttonUp()
	{
		if (_mouseListener != null && buttonInfo != null)
		{
			// Release is forwarded as a press of the multi button id itself rather than of a sub
			// button type.
			_mouseListener.pressButton(buttonInfo.getMultiButtonId());
		}
	}
	
	/**
	 * get multibutton info object
	 * 
	 * @return button info object
	 */
	public MultiButtonInfo getButtonInfo()
	{
		return buttonInfo;
	}

};
