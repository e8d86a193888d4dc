package com.siemens.fsp.turia.core.ui.adapters;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
 * Draws the background of a SWT shell using a gradient.
 */
public class GradientBgDecorator implements Listener
{
    private final Shell _parentShell;
    private final Color _fColor;
    private Image _lastImage;

    /**
     * Creates the drawer
     */
    public GradientBgDecorator(final Shell parentShell, final Color frameColor)
    {
        _parentShell = parentShell;
        _fColor = frameColor;
    }

    /**
     * {@inheritDoc}
     */
    public void handleEvent(final Event e)
    {
        // Runs on each event this listener is registered for, so a new image sized to the current
        // client area is built every time.
        final Rectangle rect = _parentShell.getClientArea();

        // Image creation fails for a zero width or height, so each is clamped to at least 1 pixel,
        // for example while the shell is minimised.
        final Image newImage = new Image(
            _parentShell.getDisplay(),
            Math.max(1, rect.width),
            Math.max(1, rect.height));

        GC gc = new GC(newImage);

        gc.setForeground(
            gc.getDevice().getSystemColor(32));

        gc.setBackground(
            gc.getDevice().getSystemColor(19));

        // The last argument is true, so the gradient runs vertically from the foreground colour at
        // the top to the background colour at the bottom.
        gc.fillGradientRectangle(rect.x, rect.y, rect.width, rect.height, true);

        gc.setLineWidth(1);
        gc.setForeground(_fColor);
        // Width and height minus 1 keep the 1-pixel frame inside the image. drawRectangle covers
        // width+1 by height+1 pixels, so a 200x100 area is framed from (0,0) to (199,99).
        gc.drawRectangle(rect.x, rect.y, rect.width-1, rect.height-1);
        // The GC is released before the image is handed to the shell. The image set by the previous
        // event is disposed once it has been replaced.
        gc.dispose();

        // setBackgroundImage tiles the image if the shell later grows beyond it, until the next
        // event redraws it.
        _parentShell.setBackgroundImage(newImage);
        if (_lastImage != null && !_lastImage.isDisposed())
        {
            _lastImage.dispose();
        }
        _lastImage = newImage;
    }
}
