/*
 * Drives a four-way cursor button drawn as one label. The constructor loads a base image and one
 * image per sub-button into a map keyed by button type. mouseDown picks a direction from the click
 * position relative to the image centre and shows that sub-button's image. mouseUp writes the
 * chosen key code into the label's data, fires SWT.Selection on the label and restores the base
 * image. Clicks act only while the control flag set by controled and notcontroled is true, and the
 * images live until finalize disposes them.
 */
package com.siemens.fsp.f20.fu20.visualizer.ui.widgets;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.visualizer.VisualizerStateListener;
import com.siemens.fsp.f20.fu20.visualizer.layout.MultiButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.layout.SubButtonInfo;
import com.siemens.fsp.f20.fu20.visualizer.ui.plugin.VisualizerUIPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;

/**
 * MouseListener which can be registered at a multi button control. A mouse click will select the corresponding keycode.
 */
public class CursorButtonMouseListener implements MouseListener, VisualizerStateListener {
    /**
     * KeyCode information used for the Keycode SWT event.
     */
    private static class SubButtonInstanceInfo {

        private Image _image;
        private int _keyCode;

        /**
         * @param aImage
         * @param aKeyCode
         */
        public SubButtonInstanceInfo(Image aImage, int aKeyCode) {
            this._image = aImage;
            this._keyCode = aKeyCode;
        }

        /**
         * @return the image
         */
        public Image getImage() {
            return _image;
        }

        /**
         * @return the keyCode
         */
        public int getKeyCode() {
            return _keyCode;
        }
    }

    private static final Log LOGGER = LogFactory.getLog(VisualizerUIPlugin.getDefault(), CursorButtonMouseListener.class);
    private static final String BUTTON_CURSOR_UP = "BTN_CURSOR_UP";
    private static final String BUTTON_CURSOR_DOWN = "BTN_CURSOR_DOWN";
    private static final String BUTTON_CURSOR_LEFT = "BTN_CURSOR_LEFT";
    private static final String BUTTON_CURSOR_RIGHT = "BTN_CURSOR_RIGHT";
    /**
     * Keyed by sub-button type, plus "Round4WayCursorButton" for the base image. mouseDown only
     * presses the four BTN_CURSOR_* keys, so sub-buttons with other types are loaded but never
     * shown.
     */
    private Map<String, SubButtonInstanceInfo> _subButtonInfos = null;
    private Label _multiButtonLabel;
    /**
     * Half the base image's size, using integer division, so a 41-pixel width gives 20; both stay
     * 0 when the base image could not be loaded.
     */
    private int _halfWidth;
    private int _halfHeight;
    private boolean _controlled = false;
    /**
     * Type of the last button passed to pressButton: null until the first press, and the base type
     * after each mouseUp.
     */
    private String _pressedButton = null;

    /**
     * @param buttonInfo
     */
    public CursorButtonMouseListener(MultiButtonInfo buttonInfo, Label aMultiButtonLabel) {
        this._multiButtonLabel = aMultiButtonLabel;
        // Capacity is the sub-button count plus one for the base image.
        this._subButtonInfos = new HashMap<String, SubButtonInstanceInfo>(buttonInfo.getSubButtons().size() + 1);

        ImageDescriptor buttonDescriptor = VisualizerUIPlugin.getDefault().getResourceImageDescriptor(buttonInfo.getPictureResource());
        // Without an available label or a base picture the map stays empty, so later presses
        // change no image and releases fire no event.
        if (CoreUIUtils.isWidgetAvailable(aMultiButtonLabel)) {
            if (buttonDescriptor != null) {
                // The base image gets key code -1, the same value as
                // AbstractButtonVis.IGNORED_KEY_CODE.
                SubButtonInstanceInfo subButtonInstanceInfo = new SubButtonInstanceInfo(buttonDescriptor.createImage(aMultiButtonLabel.getDisplay()), -1);
                this._subButtonInfos.put("Round4WayCursorButton", subButtonInstanceInfo);
                this._halfWidth = buttonDescriptor.getImageData().width / 2;
                this._halfHeight = buttonDescriptor.getImageData().height / 2;

                for (SubButtonInfo subButtonInfo : buttonInfo.getSubButtons()) {
                    ImageDescriptor descriptor = VisualizerUIPlugin.getDefault().getResourceImageDescriptor(subButtonInfo.getPictureResource());
                    if (descriptor != null) {
                        subButtonInstanceInfo = new SubButtonInstanceInfo(descriptor.createImage(aMultiButtonLabel.getDisplay()), subButtonInfo.getKeyCode());
                        this._subButtonInfos.put(subButtonInfo.getType(), subButtonInstanceInfo);
                    } else {
                        LOGGER.error(new StringBuilder(".CursorButtonMouseListener: cannot find subButton picture resource \"").append(subButtonInfo.getPictureResource()).append("\"")
                                .toString());
                    }
                }
            } else {
                LOGGER.error(new StringBuilder(".CursorButtonMouseListener: cannot find multiButton picture resource \"").append(buttonInfo.getPictureResource()).append("\"").toString());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void mouseDoubleClick(MouseEvent e) {
        // nothing todo
    }

    /**
     * {@inheritDoc}
     */
    public void mouseDown(MouseEvent e) {
        if (isControlled()) {
            int x = e.x - _halfWidth;
            int y = e.y - _halfHeight;
            // The raw test e.x > e.y splits along the diagonal through the label's origin, which
            // matches the centred test x > y when halfWidth equals halfHeight. The first branch
            // gives RIGHT when x > 0 and x + y >= 0, otherwise UP. The second gives LEFT when x <
            // 0 and x + y <= 0, otherwise DOWN.
            if (e.x > e.y) {
                // For a 40 by 40 image with centre (20, 20), a click at (35, 25) gives x = 15, y =
                // 5 and presses RIGHT. A click at (30, 5) gives x = 10, y = -15, so x + y = -5 and
                // it presses UP.
                if ((x > 0) && ((x <= 0) || (y >= 0) || (x >= (y * -1)))) {
                    pressButton(BUTTON_CURSOR_RIGHT);
                } else {
                    pressButton(BUTTON_CURSOR_UP);
                }
            } else {
                // With the same 40 by 40 image, (5, 30) gives x = -15, y = 10 and x + y = -5, so
                // LEFT; (25, 35) gives x = 5, so DOWN.
                if ((x < 0) && ((x >= 0) || (y <= 0) || ((x * -1) >= y))) {
                    pressButton(BUTTON_CURSOR_LEFT);
                } else {
                    pressButton(BUTTON_CURSOR_DOWN);
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void mouseUp(MouseEvent e) {
        if (isControlled()) {
            // No event fires when nothing has been pressed yet or when the pressed type has no
            // loaded image.
            SubButtonInstanceInfo pressedButtonInfo = this._subButtonInfos.get(this._pressedButton);
            if (pressedButtonInfo != null) {
                if (CoreUIUtils.isWidgetAvailable(this._multiButtonLabel)) {
                    Event selectionEvent = new Event();
                    selectionEvent.widget = this._multiButtonLabel;

                    // The key code is placed in the label's data before the event is sent, so it
                    // is in place while listeners run; notifyListeners delivers the event
                    // synchronously.
                    this._multiButtonLabel.setData(pressedButtonInfo.getKeyCode());
                    this._multiButtonLabel.notifyListeners(SWT.Selection, selectionEvent);

                    // Restores the base image and records the base type as pressed until the next
                    // mouseDown.
                    pressButton("Round4WayCursorButton");
                }
            }
        }
    }

    /**
     * Press the button, which is described by the given type.
     * 
     * @param aPressedButton type information of the button to be pressed
     */
    public void pressButton(String aPressedButton) {
        this._pressedButton = aPressedButton;

        // The type is recorded even when it has no entry, and in that case the image stays
        // unchanged.
        SubButtonInstanceInfo pressedButtonInfo = this._subButtonInfos.get(aPressedButton);
        if (CoreUIUtils.isWidgetAvailable(this._multiButtonLabel) && (pressedButtonInfo != null)) {
            Image image = pressedButtonInfo.getImage();
            if (CoreUIUtils.isResourceAvailable(image)) {
                this._multiButtonLabel.setImage(image);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public void connected() {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    public void controled() {
        setControlled(true);
    }

    /**
     * {@inheritDoc}
     */
    public void disconnected(boolean dueProblem) {
        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    public void notcontroled() {
        setControlled(false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void finalize() throws Throwable {
        // The images created in the constructor are only released here, when the listener is
        // garbage-collected; after that the map is emptied.
        for (SubButtonInstanceInfo info : this._subButtonInfos.values()) {
            Image image = info.getImage();
            if (CoreUIUtils.isResourceAvailable(image)) {
                image.dispose();
            }
        }
        this._subButtonInfos.clear();
        super.finalize();
    }

    /**
     * Get the controlled.
     * 
     * @return the controlled
     */
    boolean isControlled() {
        return this._controlled;
    }

    /**
     * Set the controlled.
     * 
     * @param controlled the controlled to set
     */
    void setControlled(boolean controlled) {
        this._controlled = controlled;
    }
}
