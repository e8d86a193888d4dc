package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.layout.ButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Configures an AbstractButtonVis from a ButtonInfo and stores the info's key code as the label's
 * data. When the info has text, a font and a system text colour are prepared before the images are
 * loaded, so the overriding setImages can paint the text into both fresh images. The down image
 * gets the text shifted slightly, so the label appears to move when pressed. The font is owned by
 * this widget and freed on dispose.
 */
public class ButtonVis extends AbstractButtonVis {
	
    private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), ButtonVis.class);
    
    private ButtonInfo _buttonInfo;
    private Font _font = null;
    private Color _textColor = null;
    
    public ButtonVis(Composite parent, ButtonInfo aButtonInfo) {
        super(parent);
        
        // Init button infos
        _buttonInfo = aButtonInfo;

        if (aButtonInfo.hasText()) {
        	_textColor = getTextColor(aButtonInfo.getTextColor());
        	createFont();
        }
        
    	// Set Image on Button label
        getButtonLabel().setData(aButtonInfo.getKeyCode());
        setImages(aButtonInfo.getPictureResourceUp(), aButtonInfo.getPictureResourceDown());

        // Disposing the parent does not call dispose() on this widget, so the font is released on
        // the dispose event. System colors are not disposed since the display owns them.
        addListener(SWT.Dispose, new Listener() {
        	public void handleEvent(Event event) {
        		if (CoreUIUtils.isResourceAvailable(_font)) {
        			_font.dispose();
        			_font = null;
        		}
        	}
        });
    }
    
    @Override
    public void setImages(String upImage, String downImage) {
    	ImageDescriptor up = getImageDescriptor(upImage);
    	ImageDescriptor down = getImageDescriptor(downImage);
    	Display display = getDisplay();
    	if ((up != null) && (down != null) && (display != null) && !display.isDisposed()) {
    		setButtonUpImage(up.createImage(display));
    		setButtonDownImage(down.createImage(display));
    		// Text is painted into the newly created images themselves, so the label shows it in
    		// both states without separate text.
    		if (_buttonInfo.hasText()) {
    			drawTextIntoImgs();
    		}
    		if (CoreUIUtils.isWidgetAvailable(getButtonLabel())) {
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
    
    private void drawTextIntoImgs ()
    {
    	// Each GC is an operating-system resource and is disposed right after drawing. The final
    	// true argument draws the text with a transparent background, so the image shows through.
    	GC upGC = new GC(getButtonUpImage());
    	if (_font != null) {
    		upGC.setFont(_font);
    	}
    	if (CoreUIUtils.isResourceAvailable(_textColor)) {
    		upGC.setForeground(_textColor);
    	}
    	upGC.drawText (_buttonInfo.getText(), _buttonInfo.getTextOffsetX(), _buttonInfo.getTextOffsetY(), true);
    	upGC.dispose();
    	
    	GC downGC = new GC(getButtonDownImage());
    	if (_font != null) {
    		downGC.setFont(_font);
    	}
    	if (CoreUIUtils.isResourceAvailable(_textColor)) {
    		downGC.setForeground(_textColor);
    	}
    	
		// Shifted one pixel right and two down relative to the up image: offsets (5, 10) draw at
		// (5, 10) when up and at (6, 12) when down.
		downGC.drawText (_buttonInfo.getText(), _buttonInfo.getTextOffsetX() + 1, _buttonInfo.getTextOffsetY() + 2, true);
		downGC.dispose();
    }

	private Color getTextColor (String color) {
    	Color result = null;
    	
    	// map the known color names to system colors
    	if (color.equals("WHITE")) {
    		result = getDisplay().getSystemColor(SWT.COLOR_WHITE);
    	} else if (color.equals("RED")) {
    		result = getDisplay().getSystemColor(SWT.COLOR_RED);
    	} else if (color.equals("YELLOW")) {
    		result = getDisplay().getSystemColor(SWT.COLOR_YELLOW);
    	} else if (color.equals("GREEN")) {
    		result = getDisplay().getSystemColor(SWT.COLOR_GREEN);
    	} else {
    		result = getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY);
    	}
    	return result;
    }

    private void createFont() {
        // If the label is unavailable, no font is created and _font stays null, so
        // drawTextIntoImgs draws with the GC's default font.
        if (CoreUIUtils.isWidgetAvailable(getButtonLabel())) {
            FontData[] fData = getButtonLabel().getFont().getFontData();
            int style = _buttonInfo.isBold() ? SWT.BOLD : SWT.NORMAL;
            // A null font name falls back to the label's current font name, while the size and the
            // bold style always come from the ButtonInfo.
            String fontName = _buttonInfo.getFontName() == null ? fData[0].getName() : _buttonInfo.getFontName();
            FontData myFData = new FontData(fontName, _buttonInfo.getFontSize(), style);
            _font = new Font(getDisplay(), myFData);
		}
    }
    
    public ButtonInfo getButtonInfo() {
    	return _buttonInfo;
    }
}
