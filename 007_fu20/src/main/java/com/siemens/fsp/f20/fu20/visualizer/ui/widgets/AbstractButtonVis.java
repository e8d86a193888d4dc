package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerStateListener;
import com.siemens.fsp.f20.fu20.visualizer.plugin.VisualizerPlugin;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Image-based push button: a Composite holding one Label that shows an up or a down image. It
 * swaps them on mouse down and up, and on mouse up fires an SWT.Selection event on the label, so
 * listeners added through addSelectionListener run. Mouse input counts only while the visualizer
 * state reports control, which arrives through controled and notcontroled after the constructor
 * registers the widget as a state listener. Images come from setImages, which looks each name up
 * as a plugin resource first and then as a visualizer-state URL. The dispose listener frees the
 * images and unregisters from the state.
 */
public abstract class AbstractButtonVis extends Composite implements VisualizerStateListener {

    private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), AbstractButtonVis.class);

    /*
     * Key code to be used, if the current button should not do anything. 
     */
    public static final int IGNORED_KEY_CODE = -1;
    
    private Label _buttonLabel;
    private Image _buttonUpImage;
    private Image _buttonDownImage;
    
    /**
     * True between buttonDown and buttonUp; setImages reads it to pick which of the newly created
     * images to show.
     */
    private boolean _pressed = false;
    /**
     * Set by controled and cleared by notcontroled; canUseMouse returns it, so clicks do nothing
     * until the state reports control.
     */
    private boolean _controlled = false;
	
    public AbstractButtonVis(Composite parent) {
    	super(parent, SWT.NONE);
    	this.setBackground(parent.getBackground());

        setButtonLabel(new Label(this, SWT.SHADOW_NONE));
        getButtonLabel().setAlignment(SWT.LEFT);
        getButtonLabel().addMouseListener(new MouseListener( ) {

				public void mouseDoubleClick(MouseEvent e) {
					// do nothing
				}
			
				public void mouseDown(MouseEvent e) {
					// Ignored unless canUseMouse allows it, which in this class means the
					// visualizer is controlled.
					if (canUseMouse()) {
						buttonDown();
					}
				}
			
				// On release the up image is restored before the Selection event fires, with the
				// label as the event widget, so listeners see the button already up.
				public void mouseUp(MouseEvent e) {
					if (canUseMouse()) {
						buttonUp();
						Event event = new Event();
						event.widget = getButtonLabel();
						getButtonLabel().notifyListeners(SWT.Selection, event);
					}
				}
		});

    	// Registered on creation and removed again in the dispose listener below, so the state
    	// stops calling back once the widget is disposed.
    	VisualizerPlugin.getDefault().getVisualizerState().addStateListener(this);

    	// Disposing the parent does not call dispose() on this widget, so the cleanup runs on the
    	// dispose event. Images are created here and owned by this widget.
    	addListener(SWT.Dispose, new Listener() {
    		public void handleEvent(Event event) {
    			if (CoreUIUtils.isResourceAvailable(getButtonDownImage())) {
    				getButtonDownImage().dispose();
    			}
    			if (CoreUIUtils.isResourceAvailable(getButtonUpImage())) {
    				getButtonUpImage().dispose();
    			}
    			VisualizerPlugin.getDefault().getVisualizerState().removeStateListener(AbstractButtonVis.this);
    		}
    	});
    }

    /** Display the down button image */
    public void buttonDown() {
    	setPressed(true);
    	if (CoreUIUtils.isResourceAvailable(getButtonDownImage())) {
    		getButtonLabel().setImage(getButtonDownImage());
    	}
    }
    
    /** Display the up button image */
    public void buttonUp() {
    	if (CoreUIUtils.isResourceAvailable(getButtonUpImage())) {
    		getButtonLabel().setImage(getButtonUpImage());
    	}
    	setPressed(false);
    }

    /** addSelectionListener */
    public void addSelectionListener(SelectionListener selectionListener) {
		// checkWidget throws an SWTException when the widget is disposed or is called off its UI
		// thread.
		checkWidget();
		// A null listener or an unavailable label is skipped without error. One TypedListener
		// serves both Selection and DefaultSelection, so a single registration reaches both of the
		// listener's methods.
		if ((selectionListener != null) && CoreUIUtils.isWidgetAvailable(getButtonLabel())) {
		    TypedListener typedListener = new TypedListener(selectionListener);
		    getButtonLabel().addListener(SWT.Selection, typedListener);
		    getButtonLabel().addListener(SWT.DefaultSelection, typedListener);
		}
    }

    /** 
     * Create Images which can be automatically disposed.
     * 
     * @param upImage image which should be used, when the button is
     *              on the up position
     * @param downImage image which should be used, when the button is
     *              on the down position
     */
    public void setImages(String upImage, String downImage) {
    	ImageDescriptor up = getImageDescriptor(upImage);
    	ImageDescriptor down = getImageDescriptor(downImage);
    	Display display = getDisplay();
    	// Both names must resolve and the display must be live; otherwise only an error is logged
    	// and the current images stay as they are.
    	if ((up != null) && (down != null) && (display != null) && !display.isDisposed()) {
    		setButtonUpImage(up.createImage(display));
    		setButtonDownImage(down.createImage(display));
    		if (CoreUIUtils.isWidgetAvailable(getButtonLabel())) {
	        	// The shown image follows the current pressed state, so reloading the images while
	        	// the button is held down keeps it looking pressed.
	        	if (isPressed()) {
	        		getButtonLabel().setImage(getButtonDownImage());
	        	} else {
	        		getButtonLabel().setImage(getButtonUpImage());
	        	}
    		}
    	} else {
    		LOGGER.error(".setImages: image or display is null");
    	}
    }

    protected ImageDescriptor getImageDescriptor(String imageResource) {
		ImageDescriptor result;
    	// Plugin resources take precedence. The visualizer state's URL is only consulted when that
    	// lookup returns null, and null is returned when neither source finds the name.
    	result = VisualizerUIPlugin.getDefault().getResourceImageDescriptor(imageResource);
		if (result == null) {
			URL imageURL = VisualizerPlugin.getDefault().getVisualizerState().getImageResourceURL(imageResource);
			if (imageURL != null) {
				result = ImageDescriptor.createFromURL(imageURL);
			}
		}
		return result;
	}
    
	/** {@inheritDoc} */
    public void connected() {
    }
	
    /** {@inheritDoc} */
    public void disconnected(boolean dueProblem) {
    }

    /** {@inheritDoc} */
    public void controled() {
    	_controlled = true;
    }

    /** {@inheritDoc} */
    public void notcontroled() {
    	_controlled = false;
    }
    
    /**
     * Predicate indicating whether it is allowed to use this button via mouse.
     * @return <code>true</code> if controlled.
     */
    protected boolean canUseMouse( ) {
    	// Subclasses may override this to change when mouse clicks count; here the rule is just
    	// the control flag.
    	return _controlled;
    }
    
	protected Label getButtonLabel() {
		return _buttonLabel;
	}

	protected void setButtonLabel(Label buttonLabel) {
		this._buttonLabel = buttonLabel;
	}

	protected Image getButtonUpImage() {
		return _buttonUpImage;
	}

	protected void setButtonUpImage(Image buttonUpImage) {
		this._buttonUpImage = buttonUpImage;
	}

	protected Image getButtonDownImage() {
		return _buttonDownImage;
	}

	protected void setButtonDownImage(Image buttonDownImage) {
		this._buttonDownImage = buttonDownImage;
	}

	protected boolean isPressed() {
		return _pressed;
	}

	protected void setPressed(boolean pressed) {
		this._pressed = pressed;
	}
}
