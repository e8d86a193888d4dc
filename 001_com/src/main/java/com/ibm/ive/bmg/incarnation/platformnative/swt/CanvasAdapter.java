/*
 * Shows a BmgDisplay inside an SWT Canvas and feeds the canvas's mouse and key input back as Bmg
 * events. The constructor opens a native handle over the display image. setSWTCanvas then copies
 * the native screen buffer into an SWT Image, installs it on the canvas and registers this object
 * as listener. Drawing is bracketed by nested updateBegin/updateEnd calls whose regions are merged
 * in an UpdateData. At the outermost updateEnd the region's pixels are copied out on the calling
 * thread and drawn onto the canvas later on the SWT UI thread.
 */
package com.ibm.ive.bmg.incarnation.platformnative.swt;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgError;
import com.ibm.ive.bmg.BmgEvent;
import com.ibm.ive.bmg.BmgImage;
import com.ibm.ive.bmg.BmgKeyboardEvent;
import com.ibm.ive.bmg.BmgMouseEvent;
import com.ibm.ive.bmg.BmgPalette;
import com.ibm.ive.bmg.BmgSystem;
import com.ibm.ive.bmg.incarnation.DisplayIncarnation;
import com.ibm.ive.bmg.incarnation.platformnative.NativeDisplay;
import com.ibm.ive.bmg.incarnation.platformnative.NativeResidence;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.PaletteData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Canvas;

public class CanvasAdapter extends NativeDisplay implements DisplayIncarnation ,MouseListener, MouseMoveListener, KeyListener, PaintListener, DisposeListener{

	Canvas fSWTCanvas;
	Image fSwtImage;
	PaletteData fSwtPalette;
	int fDepth;
	GC fGc;
	int fWidth,fHeight;
	UpdateData fCurrentUpdate = new UpdateData();
	int fUpdateDepth=0;
	
	public static final int FLAG_UDATE_BEGIN = 1;
	public static final int FLAG_UDATE_END = 2;
	public static final int FLAG_LOCK = 4;
	
	/**
	 * When true the canvas repaints through paintControl and redraw; otherwise fresh pixels are
	 * shown by reinstalling fSwtImage as the background image.
	 */
	private static boolean _usePaint=BmgSystem.getBooleanProperty(".usePaint");
	
	public CanvasAdapter(BmgDisplay dpl,NativeResidence residence){
		super(dpl,residence);
		fWidth=dpl.getWidth();
		fHeight=dpl.getHeight();
		fHandle=genericOpen(getEnvHandle(),getHandle(dpl.getImage()),3);
		// Bits per pixel of the display image, used as the depth of every ImageData built here and
		// to choose the mask order in convertPatette.
		fDepth = BmgImage.getBitsPerPixel(dpl.getImage().getType());
				
	
	}
	
	/**
	 * Passes SWT key codes through unchanged.
	 */
	public static int translateKey(int swtKeyCode) {
		return swtKeyCode;
	}
		
	private RGB convertColor(int bmgColor) {
		// Splits a packed 0xRRGGBB int into its bytes: 0x123456 becomes RGB(0x12, 0x34, 0x56), and
		// any bits above the low 24 are dropped.
		return new RGB((bmgColor >> 16) & 0xff,(bmgColor >> 8) & 0xff,(bmgColor >> 0) & 0xff);
	}
	private PaletteData convertPatette(BmgPalette pal,int depth) {
		if (pal.isDirect()) {
			// For depths above 16 on a little-endian machine the red and blue masks are handed to
			// PaletteData in swapped order; otherwise they go in as red, green, blue.
			if (depth>16 && !BmgSystem.isBigEndian())
				return new PaletteData(pal.getMaskBlue(),pal.getMaskGreen(),pal.getMaskRed());
			else
				return new PaletteData(pal.getMaskRed(),pal.getMaskGreen(),pal.getMaskBlue());
		}
		else {
			// Indexed palettes are copied entry by entry into an RGB table of the same length.
			RGB[] rgbs = new RGB[pal.getIndexLength()];
			for (int i=0;i<rgbs.length;i++) rgbs[i]=convertColor(pal.getRGB(i));				
			return new PaletteData(rgbs);
		}				
	}
	
	
	public void setSWTCanvas(Object swtCanvas) {
		// Attaching a new canvas first removes this object's listeners from the old one.
		if (fSWTCanvas!=null) close();
		fSWTCanvas=(Canvas)swtCanvas;
		final CanvasAdapter self = this;
		// syncExec runs the setup on the canvas's UI thread and blocks the caller until it
		// finishes.
		fSWTCanvas.getDisplay().syncExec(new Runnable() {
			public void run() {
				fSWTCanvas.setSize(fWidth,fHeight);
				fSwtPalette = convertPatette(fDisplay.getPalette(),fDepth);
				ImageData id = new ImageData(fWidth,fHeight,fDepth,fSwtPalette);
				// Fills the whole new image from the native screen buffer so the canvas starts
				// with the current display contents.
				updateScreenBuffer(getEnvHandle(),fHandle,0,0,fWidth,fHeight,id.data,id.bytesPerLine);
				fSwtImage = new Image(null,id);
				// fGc draws into fSwtImage; UpdateData.run uses it to paint each snapshot onto
				// this image.
				fGc = new GC(fSwtImage);
				fSWTCanvas.setBackgroundImage(fSwtImage);
				fSWTCanvas.addMouseListener(self);
				fSWTCanvas.addMouseMoveListener(self);
				fSWTCanvas.addKeyListener(self);
				fSWTCanvas.addDisposeListener(self);
				if (_usePaint) fSWTCanvas.addPaintListener(self);
				fSWTCanvas.setVisible(true);
				fSWTCanvas.getShell().setVisible(true);
				fSWTCanvas.setFocus();
				if (_usePaint) fSWTCanvas.redraw(0,0,fWidth,fHeight,true);
				fSWTCanvas.update();
			}
		});
	}
	
	public void setPalette(BmgPalette palette) {
		// Only the SWT palette used for later snapshots changes; the already built fSwtImage keeps
		// the palette it was created with.
		fSwtPalette = convertPatette(palette,fDepth);
	}
	
	
	
	private class UpdateData implements Runnable {
		/**
		 * The pending dirty rectangle; a width or height of 0 means nothing is pending.
		 */
		int _x=0,_y=0,_width=0,_height=0;
		ImageData _snapshot;
		
		public void extend(int x,int y,int width,int height) {
			if (width<=0 || height<=0) return;
			x =  (x < 0) ? 0:x & ~0xf;
			y = (y < 0) ? 0:y;
			if (x+width>fWidth) width=fWidth-x;
			if (y+height>fHeight) height=fHeight-y;
			// Adding 32 before rounding down to a multiple of 16 keeps the right edge covered
			// after x was moved left by up to 15. For example, x=37, width=10 becomes x=32,
			// width=32, spanning 32..64 around the original 37..47.
			width = (width+32) & ~0xf;
			if (!hasExtent()) {
				_x=x;
				_y=y;
				_width=width;
				_height=height;
				return;
			}
			// Otherwise the new box is merged into the union with the pending one: pending
			// (0,0,32,10) plus (32,5,32,10) gives (0,0,64,15).
			int top = Math.min(y,_y);
			int bottom = Math.max (y+height,_y+_height);
			int left = Math.min(x,_x);
			int right = Math.max (x+width,_x+_width);
			_x=left;
			_width = right-left;
			_y=top;
			_height = bottom-top;
		}
		
		public void reset() {
			_x=0;
			_y=0;
			_width=0;
			_height=0;
		}
		public void takeSnapshot() {
			// Without an SWT palette (before setSWTCanvas, or after widgetDisposed) no snapshot is
			// taken and run does nothing.
			if (fSwtPalette==null) return;
			_snapshot = new ImageData (_width,_height,fDepth,fSwtPalette);
			// Copies just the dirty rectangle's pixels out of the native buffer on the caller's
			// thread, so later drawing cannot change what this update shows.
			updateScreenBuffer(getEnvHandle(),fHandle,_x,_y,_width,_height,_snapshot.data,_snapshot.bytesPerLine);
		}
		/**
		 * Runs on the SWT UI thread. It draws the snapshot into fSwtImage, frees the temporary
		 * Image, then refreshes the canvas if it is still attached.
		 */
		public void run() {
			if (_snapshot==null) return;
			Image img = new Image(null,_snapshot);
			fGc.drawImage(img,_x,_y);
			img.dispose();
			if (fSWTCanvas==null || fSWTCanvas.isDisposed()) return;
			if (_usePaint)
				fSWTCanvas.redraw(_x,_y,_width,_height,true);
			else {
				// Clearing and reinstalling the background image makes the canvas show the pixels
				// just drawn into fSwtImage.
				fSWTCanvas.setBackgroundImage(null);
				fSWTCanvas.setBackgroundImage(fSwtImage);
			}
			fSWTCanvas.update();
		}
		public boolean hasExtent() {
			if (_width>0 && _height>0) return true;
			return false;
		}
		
	}
		
	public synchronized void updateBegin(int x,int y,int width,int height) {
		fCurrentUpdate.extend(x,y,width,height);
		// Only the depth counts nesting; every begin and end region is merged into the same
		// pending update.
		fUpdateDepth++;
	}
	
	public synchronized void updateEnd(int x,int y,int width,int height) {
		fCurrentUpdate.extend(x,y,width,height);
		fUpdateDepth--;
		// More ends than begins resets the depth to 0 before throwing, so the next balanced pair
		// works normally.
		if (fUpdateDepth<0) {
			fUpdateDepth = 0;
			throw new BmgError("unbalanced updateEnd");
		}
		// Only the outermost end with an attached canvas and a non-empty region flushes; otherwise
		// the region keeps growing until such an end arrives.
		if (fUpdateDepth==0 && fSWTCanvas!=null && fCurrentUpdate.hasExtent()) {
			UpdateData dat = fCurrentUpdate;
			// A fresh UpdateData collects later updates while the old one is handed to the UI
			// thread, so the two never share a rectangle or snapshot.
			fCurrentUpdate = new UpdateData();
			dat.takeSnapshot();
			// asyncExec queues the draw without blocking the caller, which holds this object's
			// lock.
			fSWTCanvas.getDisplay().asyncExec(dat);
		}
	}
	
	protected void postEvent(BmgEvent e) {
		BmgSystem.getEventQueue().postEvent(e);
	}

	public void mouseMove(MouseEvent e) {
		postEvent(BmgMouseEvent.create(fDisplay,BmgMouseEvent.ACTION_MOVE,e.x,e.y));
	}
	
	public void keyReleased(KeyEvent e) {
		int bmgKeyCode=translateKey(e.keyCode);
		postEvent(BmgKeyboardEvent.create(fDisplay,BmgKeyboardEvent.ACTION_RELEASED,bmgKeyCode));
	}

	public void keyPressed(KeyEvent e) {
		int bmgKeyCode=translateKey(e.keyCode);
		postEvent(BmgKeyboardEvent.create(fDisplay,BmgKeyboardEvent.ACTION_PRESSED,bmgKeyCode));
		// Besides the press, a character event carrying e.character is posted for every key code
		// except 127.
		if (e.keyCode!=127) postEvent(BmgKeyboardEvent.create(fDisplay,BmgKeyboardEvent.ACTION_CHARACTER,e.character));
	}

	public void mouseUp(MouseEvent e) {
		// Buttons 1 to 3 map to release actions 5 to 7; any other button posts action 0.
		int action=0;
		if (e.button==1) action=5;
		if (e.button==2) action=6;
		if (e.button==3) action=7;
		postEvent(BmgMouseEvent.create(fDisplay,action,e.x,e.y));
		
	}
	
	public void mouseDown(MouseEvent e) {
		// Buttons 1 to 3 map to press actions 2 to 4; any other button posts action 0.
		int action=0;
		if (e.button==1) action=2;
		if (e.button==2) action=3;
		if (e.button==3) action=4;
		postEvent(BmgMouseEvent.create(fDisplay,action,e.x,e.y));
		
	}
	
	public void mouseDoubleClick(MouseEvent e) {
		
	}
	
	public void paintControl(PaintEvent e) {
		// Registered only in paint mode; draws the whole image whatever area the event names.
		if (fSwtImage != null) e.gc.drawImage(fSwtImage,0,0);
		
	}

	/**
	 * Drops the canvas, image and palette, so later updates stop flushing and snapshots are
	 * skipped.
	 */
	public synchronized void widgetDisposed(DisposeEvent e) {
		close();
		fSWTCanvas=null;
		fSwtImage=null;
		fSwtPalette=null;
	}

	
	public void close(){
		final CanvasAdapter self = this;
		// Does nothing when no canvas is attached; otherwise listener removal runs synchronously
		// on the UI thread before the reference is cleared.
		if (fSWTCanvas==null) return;
		fSWTCanvas.getDisplay().syncExec(new Runnable() {
			public void run() {
				fSWTCanvas.removeMouseListener(self);
				fSWTCanvas.removeMouseMoveListener(self);
				fSWTCanvas.removeKeyListener(self);
				fSWTCanvas.removeDisposeListener(self);
				if (_usePaint) fSWTCanvas.removePaintListener(self);
			}
		});
		fSWTCanvas=null;
	}
	
	public void dispose() {
		close();
		super.dispose();
	}
	
}
