package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.epos.ws.EnLEDColor;
import com.siemens.fsp.epos.ws.EnLEDState;
import com.siemens.fsp.f20.fu20.visualizer.layout.ColorValues;
import com.siemens.fsp.f20.fu20.visualizer.layout.LEDInfo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A widget which displays a layout LED: filled with its LED colour when on, with the layout
 * background colour when off. The state received from the station is kept for the blink work.
 */
public class Led extends Composite
{
    /** SWT colours of the station's LED colours 1 (red) to 6 (purple) */
    private static final int[] SWT_COLORS = {SWT.COLOR_RED, SWT.COLOR_YELLOW, SWT.COLOR_GREEN, SWT.COLOR_BLUE,
            SWT.COLOR_WHITE, SWT.COLOR_MAGENTA};

    private final LEDInfo _ledInfo;
    private Color _offColor = null;
    /**
     * This colour applies until changeLedColor is called. It indexes SWT_COLORS as _colorId - 1.
     */
    private int _colorId = EnLEDColor._COLOR_YELLOW;
    private int _state = EnLEDState._OFF;
    /**
     * The LED starts off, matching the background set in the constructor.
     */
    private boolean _ledOff = true;

    public Led(Composite parent, LEDInfo aLedInfo)
    {
        super(parent, SWT.NONE);
        _ledInfo = aLedInfo;
        final ColorValues background = aLedInfo.getBackgroundColor();
        // The off colour is owned by this widget; without a layout colour the parent's is used.
        if (background != null)
        {
            _offColor = new Color(getDisplay(), background.getRed(), background.getGreen(), background.getBlue());
        }
        setBackground(_offColor != null ? _offColor : parent.getBackground());
        // Disposing the parent does not call dispose() on this widget, so the colour is released on the dispose event.
        addListener(SWT.Dispose, new Listener()
        {
            public void handleEvent(Event event)
            {
                // The colour is cleared after disposal, so a later turnOff falls back to the
                // parent's colour instead of a disposed one.
                if (_offColor != null)
                {
                    _offColor.dispose();
                    _offColor = null;
                }
            }
        });
    }

    public LEDInfo getLedInfo()
    {
        return _ledInfo;
    }

    /**
     * @return the state as an {@link EnLEDState} value
     */
    public int getState()
    {
        return _state;
    }

    public void setState(int state)
    {
        _state = state;
    }

    public boolean isLedOff()
    {
        return _ledOff;
    }

    public void turnOn()
    {
        _ledOff = false;
        // System colours belong to the display and are not disposed here. An ID outside 1 to 6
        // throws ArrayIndexOutOfBoundsException: 6 gives index 5 (magenta), 0 gives index -1.
        setBackground(getDisplay().getSystemColor(SWT_COLORS[_colorId - 1]));
    }

    public void turnOff()
    {
        _ledOff = true;
        // The parent's background is read on each call, so it follows later changes to the parent.
        setBackground(_offColor != null ? _offColor : getParent().getBackground());
    }

    /**
     * @param colorId an {@link EnLEDColor} value from 1 to 6; a lit LED shows the new colour at once
     */
    public void changeLedColor(int colorId)
    {
        // The ID is not checked and is kept while the LED is off. A bad value only fails at the
        // next turnOn.
        _colorId = colorId;
        if (!_ledOff)
        {
            turnOn();
        }
    }
}
