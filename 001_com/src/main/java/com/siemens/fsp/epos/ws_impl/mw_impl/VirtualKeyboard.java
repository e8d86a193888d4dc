/*
 * Renders an on-screen keyboard and turns touches on its keys into key events sent to the shell's
 * device listener. A press (setActivated) finds the key under the point, arms it, sends most key
 * codes at once and redraws that key. The release (setDeactivated) disarms and redraws the key,
 * then handles keyboard switches, leaves transient keyboards and sends the carriage-return key.
 * Keyboard definitions and the history of opened keyboards live in a KeyboardStack. manage must
 * run before drawing or hit-testing, because it sizes the widget and sets where the keyboard image
 * sits inside it.
 */
package com.siemens.fsp.epos.ws_impl.mw_impl;

import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgGC;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgPoint;
import com.ibm.ive.bmg.BmgRectangle;
import com.siemens.fsp.epos.ws.keyboard.KeyboardDefinition;
import com.siemens.fsp.epos.ws.keyboard.KeyboardKey;
import com.siemens.fsp.epos.ws.keyboard.KeyboardPainter;
import com.siemens.fsp.epos.ws.keyboard.KeyboardStack;
import com.siemens.fsp.epos.ws.keyboard.Keystroke;
import com.siemens.fsp.epos.ws.mw.IVirtualKeyboard;

import java.util.List;

public class VirtualKeyboard
    extends Sensitive
    implements IVirtualKeyboard {

    /**
     * Holds all keyboard definitions, the language and the history of opened keyboards that
     * popPrevious returns to.
     */
    private final KeyboardStack fStack;

    /**
     * Index into fStack of the keyboard now shown; every lookup of the current definition goes
     * through it.
     */
    private int fKeyboardIndex = -1;
    /**
     * Key found under the last press; null when the press hit no key, and then redrawKey and
     * setDeactivated do nothing.
     */
    private KeyboardKey fPressedKey;
    /**
     * True from press to release; it chooses the armed image over the normal one when a key is
     * drawn.
     */
    private boolean fArmed;
    /**
     * Offset of the keyboard image inside the widget, set by manage to the border plus margin on
     * each axis.
     */
    private BmgPoint fKeyboardImagePos = new BmgPoint();

    private KeyboardPainter fGlyphPainter = new KeyboardPainter();

    public VirtualKeyboard(int x, int y, int width, int height) {
        super(x, y, width, height);
        // Starts on keyboard 0 until setInitialKeyboard or a switch key changes it.
        fKeyboardIndex = 0;
        fStack = new KeyboardStack();
        fGlyphPainter.setupColors(getRegistry());  
    }
    
    public void freeResources() {
    }
    
    public void defineKeyboards(KeyboardDefinition[] keyboards) {
        fStack.setKeyboards(keyboards);
    }
    
    public KeyboardDefinition getCurrentKeyboardDefinition() {
        return fStack.getKeyboard(fKeyboardIndex);
    }
    
    public void setInitialKeyboard(int index) {
        fKeyboardIndex = index;
        // The stack records switch codes, not indexes: index 2 is recorded as 0x3002, the same
        // form switchKeyboard passes to markOpen.
        fStack.markOpen(index + 0x3000); 
    }
    
    public void setLanguage(int index) {
        fStack.setLanguageIndex(index);
        // Before manage the language is only stored, since manage calls updateLanguage itself.
        if (fIsManaged) {
            fStack.updateLanguage();
        }
    }

    protected void redrawKey() {
        if (fPressedKey == null) {
            return;
        }       
        
        /// Start incremental update
                
        ContainerGeometry geo = getDrawCoordinates();
        
        // Key coordinates are relative to the keyboard image, so the widget origin and the image
        // offset are added to get the area to update.
        int left = geo.x + fKeyboardImagePos.x ;
        int top = geo.y + fKeyboardImagePos.y;        
        BmgRectangle updateRect = getKeyBox();
        
        // The same rectangle is passed to updateBegin and updateEnd, so the update bracket covers
        // exactly the repainted keys.
        int drawLeft = left + updateRect.x; int drawTop = top + updateRect.y;
        
        updateBegin(drawLeft, drawTop, updateRect.width, updateRect.height);
        
        /// Perform redrawing
        
        BmgGC gc = createGraphicContext();
       
        KeyboardDefinition kdef = getCurrentKeyboardDefinition();
        
        drawKey(gc, kdef, fPressedKey);

        // The adjacent key is repainted too, because the update box covers both keys and it must
        // show the same armed or normal state.
        KeyboardKey adjacentKey = fPressedKey.getAdjacent();
        if (adjacentKey != null) {
            drawKey(gc, kdef, adjacentKey);
        }
                    
        /// Dispose the graphic context

        gc.dispose();
        
        
        
        updateEnd(drawLeft, drawTop, updateRect.width, updateRect.height);
        
    }

    /**
     * Returns the union of the pressed key and its adjacent key. For example, keys at
     * (10,20,30,40) and (40,20,30,40) give left 10, top 20, right 70 and bottom 60, so the box is
     * (10,20,60,40).
     */
    private BmgRectangle getKeyBox() {
        if (fPressedKey == null) {
            return null;
        }
        
        KeyboardKey adjacentKey = fPressedKey.getAdjacent();
        if (adjacentKey == null) {
            return new BmgRectangle(fPressedKey.getLeft(),   /// no adjacent key
                    fPressedKey.getTop(), fPressedKey.getWidth(), fPressedKey.getHeight());
        }
        int left = Math.min(fPressedKey.getLeft(), adjacentKey.getLeft());
        int top = Math.min(fPressedKey.getTop(), adjacentKey.getTop());
        int right = Math.max(fPressedKey.getLeft() + fPressedKey.getWidth(),
                adjacentKey.getLeft() + adjacentKey.getWidth());
        int bottom = Math.max(fPressedKey.getTop() + fPressedKey.getHeight(),
                adjacentKey.getTop() + adjacentKey.getHeight());
        return new BmgRectangle(left, top, right - left, bottom - top);
    }

    protected void setActivated(int x, int y) {
               
        BmgPoint clickedPoint = getKeyboardClickedPoint(x, y);
        // The click is first converted to image-relative coordinates, because getSoftkey works in
        // the keyboard image's space.
        fPressedKey = getCurrentKeyboardDefinition().getSoftkey(clickedPoint.x, 
                clickedPoint.y);
        
        if (fPressedKey == null) {
            return;
        }

        fArmed = true;

        Keystroke keystroke = fPressedKey.getKeystroke();

        int code = keystroke.getKeyCode();
        // Switch keys and code 0x3101 send nothing on press; setDeactivated handles them on
        // release.
        if (!keystroke.isSwitch() && (code != 0x3101)) {
            // A replacement key sends a backspace first, so the character it sends takes the place
            // of the one before the cursor.
            if (keystroke.isReplacement()) {
                dispatchKey(BmgEvent.KEY_BS);
            }
            // Carriage return is held back until release and sent by setDeactivated.
            if (code != BmgEvent.KEY_CR) {
                dispatchKey(code);
            }
        }
        
        redrawKey();

        executeSoundFeedback();
        
    }
    

    private void executeSoundFeedback() {
    }

    protected void setDeactivated(int x, int y) {
        if (fPressedKey == null) {
            return;
        }
        
        // Cleared before redrawing so that the key is painted with the normal image again.
        fArmed = false;
        redrawKey();
        
        Keystroke keystroke = fPressedKey.getKeystroke();

        int code = keystroke.getKeyCode();
        // A switch key only changes the keyboard and skips the transient handling and the
        // carriage-return dispatch below.
        if (keystroke.isSwitch()) {
            switchKeyboard(keystroke.getSwitchCode());
            return;
        }

        handleTransientKeyboard(code);

        if (code == BmgEvent.KEY_CR) {
            dispatchKey(code);
        }

    }

    /**
     * @return true if the keyboard is changed.
     */
    private boolean handleTransientKeyboard(int code) {
        // Returns true when it switched keyboards. A transient keyboard is always left after a key
        // is released on it, even when the key's code is 0x3101.
        KeyboardDefinition kdef = getCurrentKeyboardDefinition();
        int  previous = 0;
        if (kdef.isTransient()) {
            previous = kdef.returnsToIndex();
            // When the return index equals 0x3101, the target is taken from the history instead of
            // the definition.
            if (previous == 0x3101) {
                previous = fStack.popPrevious();
            }
            switchKeyboard(previous);
            return true;
        }

        // On a keyboard that is not transient, a key with code 0x3101 returns to the keyboard
        // popped from the history.
        if (code == 0x3101) {
            previous = fStack.popPrevious();
            switchKeyboard(previous);
            return true;
        }
        return false;
    }

    private void switchKeyboard(int code) {
        // Switch codes carry a 0x3000 offset, so code 0x3002 selects index 2. A code whose index
        // is not below the stack size is ignored, and the keyboard stays as it is.
        int index = code - 0x3000;
        if (index < fStack.getSize()) {
            KeyboardDefinition kdef1 = fStack.getKeyboard(fKeyboardIndex);
            KeyboardDefinition kdef2 = fStack.getKeyboard(index);
            // Moving from one transient keyboard to another first pops the stack's latest entry;
            // markOpen then records the new code.
            if (kdef1.isTransient() && kdef2.isTransient()) {
                fStack.popPrevious();
            }
            fStack.markOpen(code);
            fKeyboardIndex = index;
            // The whole widget is redrawn, since the new keyboard has a different image and keys.
            refresh();
        }
    }

    private DeviceListener getDeviceManager() {
        return ((Shell)getScreen().getShell()).fDeviceListener;
    }

    private void dispatchKey(int code) {
        // Keys are sent only while the widget is visible.
        if (fAttributes.isVisible()) {
            // Codes from 32 up to 0xFFFF are sent as characters, so 'A' (65) goes to
            // characterKeyPressed. Smaller and larger codes go to controlKeyPressed.
            if (code>=32 && code< 0x00010000){
              getDeviceManager().characterKeyPressed((char) code, -1);
            } else {
               getDeviceManager().controlKeyPressed(code);
            }
        }
    }

    protected void updateKeyboard(int x) {
        // Only while no key is held down does this leave a transient keyboard; the code -1 matches
        // no key code.
        if (!fArmed) {
            handleTransientKeyboard(-1);
        }
    }
    
    public void manage() {
        // Fonts and language must be set before the image is fetched, because the keyboard images
        // are read right after.
        fStack.setKeyboardFonts(fAttributes.getFont());
        fStack.updateLanguage();
        
        BmgImage image = getCurrentKeyboardDefinition().getNormalImage();
        // Without a normal image the widget is not sized and stays unmanaged, so setLanguage keeps
        // deferring updateLanguage.
        if (image == null) {
            return;
        }
        BmgRectangle bb = getBoundingBox();
        
        int deltaX = fAttributes.getHorizontalOffset();
        int deltaY = fAttributes.getVerticalOffset();
        
        // The widget grows to the image plus the offset on both sides: a 200x100 image with an
        // offset of 3 gives 206x106, with the image at (3,3).
        bb.width = image.getWidth()+ 2 * deltaX;
        bb.height = image.getHeight() + 2 * deltaY;
        
        fKeyboardImagePos.x = deltaX;
        fKeyboardImagePos.y = deltaY;

        translateCoordinates();
        
        fIsManaged = true;
    }
    
    protected void drawYourself(BmgGC gc, int x, int y) {
        setClipRectangle(gc, x, y);
        getCurrentKeyboardDefinition().drawYourself(
                gc, fGlyphPainter,
                x + fKeyboardImagePos.x, y + fKeyboardImagePos.y);
        // Engaged switch keys are painted after the keyboard, so their armed look lies on top of
        // the normal image.
        drawSwitchKey(gc);
    }
    
    protected void drawKey(BmgGC gc, KeyboardDefinition kdef, KeyboardKey key)
    {
        BmgImage image;
        // The pressed state picks the image: the armed image while the key is held, the normal
        // image after release.
        if (fArmed) {
            image = kdef.getArmedImage();
        } else {
            image = kdef.getNormalImage();
        } 
        
        if (image == null) {
            return;
        }
        
        BmgPoint geo = getDrawOrigin();
       
        int offsetX = geo.x + fKeyboardImagePos.x;
        int offsetY = geo.y + fKeyboardImagePos.y;
        
        fGlyphPainter.drawKey(gc, offsetX, offsetY,
        		image, kdef, key, fArmed); 
    }

    /**
     * A switch key is drawn permanently on the armed image.
     * @see KeyboardDefinition#getEngagedKeys() 
     */
    protected void drawSwitchKey(BmgGC gc) {
       
        KeyboardDefinition kdef = getCurrentKeyboardDefinition();
        // A keyboard with no engaged-key list draws no extra keys.
        List engagedKeys = kdef.getEngagedKeys();
        
        if (engagedKeys == null) {
            return;
        }

        BmgImage image = kdef.getArmedImage();
        if (image == null) {
            return;
        }
        
        BmgPoint geo = getDrawOrigin();
       
        int offsetX = geo.x + fKeyboardImagePos.x;
        int offsetY = geo.y + fKeyboardImagePos.y; 
        
        for (int i = 0; i < engagedKeys.size(); i++) {
        	KeyboardKey key = (KeyboardKey) engagedKeys.get(i);
            fGlyphPainter.drawKey(gc, offsetX, offsetY, 
            		image, kdef, key, fArmed);
        }
    }
    
    /**
     * Maps a widget click into image space. With the widget at x 100 and an image offset of 5, a
     * click at x 130 gives relX 25.
     */
    protected BmgPoint getKeyboardClickedPoint(int x, int y) {
        
        ContainerGeometry geo = getDrawCoordinates();
        
        int relX = x - geo.x - fKeyboardImagePos.x;
        int relY = y - geo.y - fKeyboardImagePos.y;
        
        return new BmgPoint(relX, relY);
    }

    public boolean hasFocus() {
        return false;
    }

    public void killFocus() {
        
    }

    public void setAutoActivation(boolean yes) {
    }

    public void setDrawEdged(boolean drawEdged) {
        fGlyphPainter.setDrawEdged(drawEdged);
    }
    
    /**
     * Always reports dirty, so the container never skips redrawing this widget; clearDirty has
     * nothing to reset.
     */
    protected boolean isDirty() {    
        return true;
    }

    protected void clearDirty() {       
    }
    
}
