/*
 * Gives a Bmg display its own SWT window. The constructor starts a thread that creates the SWT
 * Display, a Shell and a Canvas, attaches the canvas through setSWTCanvas, then runs the SWT event
 * loop until the Display is disposed. Closing the window posts a system event before the usual
 * detach, and dispose shuts down the SWT Display on its own thread.
 */
package com.ibm.ive.bmg.incarnation.platformnative.swt;

import com.ibm.ive.bmg.BmgDisplay;
import com.ibm.ive.bmg.BmgSystemEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SwtDisplay extends CanvasAdapter {

	Shell fShell;
	Display fSwtDisplay;

	public void dispose() {
		// fSwtDisplay is null before the loop thread has created it and after the loop has ended;
		// then nothing is done, superclass disposal included.
		if (fSwtDisplay==null) return;
		fSwtDisplay.syncExec(new Runnable() {
			public void run() {
				fSwtDisplay.dispose();
			}
		});
		super.dispose();
	}
	
	public SwtDisplay(BmgDisplay dpl, SwtResidence residence) {
		super(dpl,residence);
			Thread runner = new Thread("SWT Display Loop") {
				public void run() {
					fSwtDisplay = new Display();
					fShell = new Shell ();
					fShell.setLayout(new FillLayout());
					fShell.setText(getName());
					
					Canvas c = new Canvas (fShell,0);
					c.setSize(fWidth,fHeight);
					// Called on the UI thread itself, so the syncExec inside setSWTCanvas runs the
					// setup directly.
					setSWTCanvas(c);
					
					// grow the shell so that its client area matches the display size
					fShell.setSize(fWidth,fHeight);
					Rectangle area = fShell.getClientArea();
					// The shell is first set to the wanted size, then grown by the difference to
					// its client area. For 640x480 with a 630x450 client area the shell becomes
					// 650x510, leaving a 640x480 client area.
					fShell.setSize((2*fWidth)-area.width,(2*fHeight)-area.height);
					try {
						while (!fSwtDisplay.isDisposed ())
							if (!fSwtDisplay.readAndDispatch ()) fSwtDisplay.sleep ();
					} catch (Throwable t) {
						t.printStackTrace();
					}	
					// Marks the loop as ended so dispose no longer tries to reach this Display.
					fSwtDisplay=null;
				}
			};
			runner.start();
	}
	
	
	public void widgetDisposed(DisposeEvent e) {
		// Posts system action 1 for this display before detaching the canvas.
		postEvent(new BmgSystemEvent(fDisplay,1));
		super.widgetDisposed(e);
	}
}
