package com.siemens.fsp.turia.core.ui.actions;

import com.siemens.fsp.turia.common.notifications.NotificationHandler.CLOSE_TYPE;
import com.siemens.fsp.turia.core.ui.adapters.GradientBgDecorator;
import com.siemens.fsp.turia.core.ui.plugin.CoreUIActivator;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/** The Class Notification. */
public final class Notification {

    // - STATIC FIELDS -------------------------------------------------------------------------------------------------
    /** The Constant OFFSET. */
    private static final int OFFSET = 100;

    /** The Constant NUM_COLUMNS. */
    private static final int NUM_COLUMNS = 3;

    /** Logger for this class. */
    private static final Log logger = LogFactory.getLog(CoreUIActivator.getDefault(), Notification.class);

    /** The shell width. */
    private static final int SHELL_WIDTH = 350;

    /** The shell height. */
    private static final int SHELL_HEIGHT = 70;

    /** x-position of shell from min x axis */
    private static final int SHELL_X_POSITION = 374;

    /** initial y-position of shell from min y axis */
    private int shell_initial_position = SHELL_HEIGHT;

    /** The display time. */
    private static final int DISPLAY_TIME = 5000;

    /** The fade in timer. */
    private static final int FADE_IN_TIMER = 50;

    /** The fade out timer. */
    private static final int FADE_OUT_TIMER = 3;

    /** The fade in step. */
    private static final int FADE_IN_STEP = 10;

    /** The fade out step. */
    private static final int FADE_OUT_STEP = 8;

    /** The final alpha value. */
    private static final int FINAL_ALPHA = 200;

    /** constant postfix that gets added to the title text in case its bigger than available width. */
    private static final String TITLE_MAX_LENGTH_POSTFIX = "...";

    /** The right indent of the title text. */
    private static final int TITLE_ICON_TEXT_INDENT =2;

    /** title font color. */
    private static Color _titleFgColor = new Color(Display.getCurrent(),
            new RGB(40, 73, 97));

    /** text font color. */
    private static Color _fgColor =_titleFgColor;

    /** border color. */
    private static Color _borderColor = new Color(Display.getCurrent(),
            new RGB(40, 73, 97));

    /** List that contain all active shells */
    private static List<Shell> _activeShells = new CopyOnWriteArrayList<Shell>();

    // - FIELDS --------------------------------------------------------------------------------------------------------
    /** The workbench shell. */
    private final Shell _workbenchShell = PlatformUI.getWorkbench()
            .getActiveWorkbenchWindow().getShell();

    // - PERFORMERS ----------------------------------------------------------------------------------------------------
    /** The Class NotificationHolder. */
    private static class NotificationHolder {
        /**
         * INSTANCE is the only instance of {@link Notification}.
         */
        protected final static Notification INSTANCE = new Notification();
    }

    // - CONSTRUCTOR ---------------------------------------------------------------------------------------------------
    /**
     * Instantiates a new notification.
     */
    private Notification() {
        // Empty CTOR.
    }

    /**
     * Get list of all active notification shells
     *
     * @return the active shells of all notifications
     */
    protected static List<Shell> getActiveShells() {
        // The live shared list, not a copy; it is a CopyOnWriteArrayList, so iterating it while
        // timers add or remove shells does not throw.
        return _activeShells;
    }

    /**
     * Gets the single instance of Notification.
     *
     * @return single instance of Notification
     */
    public static Notification getInstance() {
        // Holder idiom: the single instance is created on first call, and its constructor reads
        // the active workbench window shell at that moment.
        return NotificationHolder.INSTANCE;
    }

    // - API METHODS ---------------------------------------------------------------------------------------------------
    /**
     * Create information notification. Capable of display different types of
     * messages.
     *
     * @param title             the title
     * @param message           the message
     * @param messageCloseType  the closing-type
     */
    public void notifyInfo(final String title, final String message,
            final CLOSE_TYPE messageCloseType) {
        notify(title, message, SWT.ICON_INFORMATION, messageCloseType);
    }

    /**
     * Create error notification. Capable of display different types of messages.
     *
     * @param title             the title
     * @param message           the message
     * @param messageCloseType  the close-type
     */
    public void notifyError(final String title, final String message,
            final CLOSE_TYPE messageCloseType) {
        notify(title, message, SWT.ICON_ERROR, messageCloseType);
    }

    /**
     * Create warning notification. Capable of display different types of messages.
     *
     * @param title             the title
     * @param message           the message
     * @param messageCloseType  the close-type
     */
    public void notifyWarn(final String title, final String message,
            final CLOSE_TYPE messageCloseType) {
        notify(title, message, SWT.ICON_WARNING, messageCloseType);
    }

    /**
     * Generic notification. Simply for generic messages
     *
     * @param title             the title
     * @param message           the message
     * @param iconId            the id of the system icon
     * @param messageCloseType  the close-type
     */
    private void notify(final String title, final String message,
            final int iconId, final CLOSE_TYPE messageCloseType) {
        // check if title is not null
        if (title == null) {
            // A null title shows nothing; only a log entry is written. A null message is not
            // checked here.
            logger.error(".notify: The title is null!");
            return;
        }

        // Create shell
        final Shell shell = new Shell(_workbenchShell, SWT.NO_FOCUS | SWT.NO_TRIM);
        shell.setLayout(new FillLayout());
        shell.setForeground(_fgColor);
        shell.setBackgroundMode(SWT.INHERIT_DEFAULT);

        // Timer Close listener
        if (messageCloseType == CLOSE_TYPE.AUTO_FADE_OUT) {
            // Only AUTO_FADE_OUT notifications close by themselves; any other close type stays
            // until one of its controls is clicked.
            startTimer(shell);
        }

        // A new listener is added to the workbench shell on every notification and is never
        // removed, so each move or resize relocates all active shells once per notification shown
        // so far.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell()
        .addControlListener(new ControlListener() {

            @Override
            public void controlResized(final ControlEvent e) {
                locateShells(false);
            }

            @Override
            public void controlMoved(final ControlEvent e) {
                locateShells(false);
            }
        });

        // Create composite within shell
        final Composite inner = new Composite(shell, SWT.NONE);

        // create grid layout with the size of 3 columns
        // insure window dimensions and size
        GridLayoutFactory.swtDefaults().numColumns(NUM_COLUMNS)
        .equalWidth(false).extendedMargins(0, 0, 0, 0).spacing(0, 0)
        .applyTo(inner);

        // decorator
        shell.addListener(SWT.Resize, new GradientBgDecorator(shell,
                _borderColor));

        // create Icon in the first column
        // create a larger label for the icon to cover the title and content
        final Image img = Display.getCurrent().getSystemImage(iconId);
        // The icon spans two rows so it sits beside both the title and the body text.
        final Label label = new Label(inner, SWT.WRAP);
        label.setImage(img);
        label.setForeground(_fgColor);
        GridDataFactory.swtDefaults().align(SWT.BEGINNING, SWT.TOP)
        .grab(false, false).span(1, 2).applyTo(label);

        // create title in the second column
        final Label titleLabel = new Label(inner, SWT.NONE);
        //indent right to place the text away from the icon
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).grab(true, true).indent(TITLE_ICON_TEXT_INDENT,0).applyTo(titleLabel);
        titleLabel.setForeground(_titleFgColor);
        titleLabel.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));

        //in order to compute the initial size of the title label. By doing so we can define the available width for the text.
        titleLabel.setText(TITLE_MAX_LENGTH_POSTFIX);

        // create X-Button in the third column
        final Image removeX = CoreUIActivator
                .getDefault().getResourceImage(
                "com.siemens.fsp.turia.core.ui:notifier.xclose");
        final Image removeXover = CoreUIActivator.getDefault()
                .getResourceImage(
                        "com.siemens.fsp.turia.core.ui:notifier.xclose.hover");

        final Label closeLabel = new Label(inner, SWT.WRAP);
        closeLabel.setImage(removeX);

        closeLabel.addMouseTrackListener(new MouseTrackListener() {

            @Override
            public void mouseHover(final MouseEvent e) {
                closeLabel.setImage(removeXover);
            }

            @Override
            public void mouseExit(final MouseEvent e) {
                closeLabel.setImage(removeX);
            }

            @Override
            public void mouseEnter(final MouseEvent e) {
                closeLabel.setImage(removeXover);
            }

        });

        // Create Text for the body
        // The text should align top
        final CLabel text = new CLabel(inner, SWT.WRAP);
        // Like the title, the message is set at full length; it is wrapped, not shortened.
        text.setText(message);
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.TOP).grab(true, true)
        .span(2, 1).applyTo(text);
        text.setForeground(_fgColor);
        text.setTopMargin(0);

        // close listener for the notification's controls
        final Listener closeShellListener = new Listener() {
            @Override
            public void handleEvent(final Event e) {
                // Any click on a control of the notification starts fading out its own shell, not
                // only a click on the X image.
                if (e.widget instanceof Control) {
                    if (!e.widget.isDisposed()) {
                        xcloseShell(((Control) e.widget).getShell());
                    }
                }
            }
        };

        // add listeners to the controls to close the shell when any of them
        // is clicked
        inner.addListener(SWT.MouseDown, closeShellListener);
        text.addListener(SWT.MouseDown, closeShellListener);
        titleLabel.addListener(SWT.MouseDown, closeShellListener);
        label.addListener(SWT.MouseDown, closeShellListener);
        closeLabel.addListener(SWT.MouseDown, closeShellListener);

        // get the initial height of the title label so that when the new
        // notification pops from the bottom it will take into consideration
        // also the previous notifications
        shell_initial_position = inner.computeSize(SWT.DEFAULT, SWT.DEFAULT).y;

        // Set initial size of the window
        shell.setSize(SHELL_WIDTH, shell_initial_position);

        // Check window is still open
        if (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell() == null) {
            // The new shell has been created but is never shown or added to the active list in
            // this case.
            return;
        }

        //now it is safe to shorten the title
        titleLabel.setText(shortenTitleText(title, inner.getSize().x
                - label.getSize().x - closeLabel.getSize().x, shell));

        // put the alpha to 0 so that the shell is invisible before animating
        shell.setAlpha(0);

        // by default the shell is not visible
        shell.setVisible(true);
        // Shells are appended, so the last element of the list is always the newest notification.
        getActiveShells().add(shell);

        // after setting the size and location the shell
        // shall appear with pop-up notification
        // and with animation, start with 0 and increase to 200 which will be
        // the final value
        locateShells(true);
        // Starting at alpha 0 and adding 10 every 50 ms reaches the final 200 after about 20
        // steps, roughly one second.
        fadeIn(shell);
        return;
    }

    /**
     * Shortens the title (when necessary)
     *
     * @param text
     *            the text to shorten
     * @param lableSize
     *            the size of the label it is drawn to.
     * @param shell
     *            the shell to work upon.
     * @return the shortened string
     */
    private String shortenTitleText(final String text, final int lableSize, final Shell shell) {
        String shortenedText = text;
        final Label label = new Label(shell, SWT.NONE);
        label.setFont(JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT));
        try {

            // The postfix width is measured with the same bold font the title uses, so the widths
            // compare correctly.
            label.setText(TITLE_MAX_LENGTH_POSTFIX);
            final int postfixLength = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
            // Example: an available width of 300 px and a postfix 12 px wide leave 288 px for the
            // text itself.
            final int allowedWidth = lableSize - postfixLength;

            label.setText(shortenedText);
            int titleWidth = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;

            if (titleWidth > allowedWidth) {
                logger.warn(".notify: Notification title is too long. It got shortened.");

                // Stops once the text is at or below twice the postfix width, so a very narrow
                // label can still leave a title wider than allowed.
                while (titleWidth > allowedWidth && titleWidth > (postfixLength*2)) {
                    final StringBuilder builder = new StringBuilder();
                    // Each pass removes four characters, three for the previous "..." and one of
                    // real text, then appends "..." again. Example: "Connection lost" becomes
                    // "Connection l..." on the first pass.
                    builder.append(shortenedText.substring(0, shortenedText.length()
                            - (TITLE_MAX_LENGTH_POSTFIX.length()+1)));
                    builder.append(TITLE_MAX_LENGTH_POSTFIX);
                    shortenedText = builder.toString();
                    label.setText(shortenedText);
                    titleWidth = label.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
                }
            }
        } finally {
            // The measuring label is only a helper and is disposed even when measuring throws.
            label.dispose();
        }
        return shortenedText;
    }

    /**
     * Configure and move shell. The notification will appear at the bottom
     * right of the workbench window and is right above of the status bar.
     *
     * @param initialLocate flag to indicate this is initial locate
     */
    protected void locateShells(final boolean initialLocate) {

        //if there are no notification shells then nothing to move
        if (getActiveShells().isEmpty()) {
            return;
        }

        // Get product window size
        final Rectangle clientArea = PlatformUI.getWorkbench()
                .getActiveWorkbenchWindow().getShell().getClientArea();
        // get location of the main window
        final Point location = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
                .getShell().getLocation();
        // A shell is closed once the total height of the shells stacked above the newest one
        // passes the client-area height minus 100.
        final int windowHeight = clientArea.height - OFFSET;
        final int startX = location.x + clientArea.width
                - SHELL_X_POSITION;
        // The newest shell sits at the bottom, one notification height above the bottom of the
        // client area; SHELL_X_POSITION keeps it 374 px in from the right edge.
        final int startY = location.y + (clientArea.height - shell_initial_position);

        if (!getActiveShells().isEmpty()) {

            //get height of top notification window
            final int shellShift = getActiveShells().get(getActiveShells().size()-1).getClientArea().height;

            // moveShift grows as the walk goes from newest to oldest, so each older shell is
            // placed one height higher than the previous one.
            int moveShift = 0;
            ListIterator<Shell> shellIterator = getActiveShells().listIterator();
            //forward iteration to get iterator to last element
            while (shellIterator.hasNext()) {
                shellIterator.next();
            }

            //iterate backwards again to move shells
            while (shellIterator.hasPrevious()) {
                // While the iterator is still at the end, the element returned by previous is the
                // newest shell, which goes to the base position.
                if (!shellIterator.hasNext()) { //if iterator is at last element go one back and move shell
                    final Shell shell = shellIterator.previous();

                    if (!shell.isDisposed()) {
                        shell.setLocation(startX, startY); // move first shell inside the window
                        shell.layout(); //layout to inside position
                    }
                } else { //if iterator was after last element it steps one back to an actual element
                    final Shell shell = shellIterator.previous();
                    // The height is read before the disposed check; reading it from an already
                    // disposed shell throws.
                    moveShift += shell.getClientArea().height;

                    if (!shell.isDisposed()) {
                        final Point curLoc = shell.getLocation();

                        // In case of initial locate we just move all shell up
                        if (!initialLocate) {
                            // Both checks set the same location, so the stacked position is
                            // applied if either coordinate has drifted from the base.
                            if (startX != curLoc.x) {
                                shell.setLocation(startX, startY - moveShift);
                            }
                            if (startY != curLoc.y) {
                                shell.setLocation(startX, startY - moveShift);
                            }
                        } else {
                            // On an initial locate the older shells keep their x position and move
                            // up by the newest shell's height, making room for it below.
                            shell.setLocation(curLoc.x, curLoc.y - shellShift);
                        }

                        shell.layout();

                        // if shell can not be displayed inside the window
                        // then it has to close
                        if (moveShift > windowHeight) {
                            // The shell is disposed and then removed from the list; the
                            // copy-on-write list keeps the running iterator valid.
                            shell.dispose();
                            getActiveShells().remove(shell);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fade in the notification shell.
     *
     * @param shell
     *            the shell which will fade-in
     */
    private void fadeIn(final Shell shell) {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                //return if shell is null or disposed
                if (shell == null || shell.isDisposed()) {
                    return;
                }
                // Alpha rises by 10 each step; a value that would pass 200 is clamped to 200 and
                // no further step is scheduled.
                int cur = shell.getAlpha();
                cur += FADE_IN_STEP;
                if (cur > FINAL_ALPHA) {
                    shell.setAlpha(FINAL_ALPHA);
                } else {
                    shell.setAlpha(cur);
                    // Rescheduling this runnable repeats the step every 50 ms until the final
                    // alpha is reached.
                    Display.getDefault().timerExec(FADE_IN_TIMER, this);
                }
            }
        };

        Display.getDefault().timerExec(FADE_IN_TIMER, run);
    }

    /**
     * Trigger timer for the notification shell.
     *
     * @param shell
     *            the shell which timer shall be started
     */
    private void startTimer(final Shell shell) {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                //return if shell is null or disposed
                if (shell == null || shell.isDisposed()) {
                    return;
                }
                fadeOut(shell);
            }
        };

        // The fade-out starts 5000 ms after the shell is created; a shell already disposed by a
        // click is skipped.
        Display.getDefault().timerExec(DISPLAY_TIME, run);
    }

    /**
     * Fade out the notification shell.
     *
     * @param shell
     *            the shell which will fade-out
     */
    private void fadeOut(final Shell shell) {
        final Runnable run = new Runnable() {
            @Override
            public void run() {
                try {
                    //return if shell is null or disposed
                    if (shell == null || shell.isDisposed()) {
                        return;
                    }
                    int cur = shell.getAlpha();
                    // From 200, subtracting 8 every 3 ms reaches 0 after 25 steps, roughly 75 ms
                    // plus timer delay.
                    cur -= FADE_OUT_STEP;
                    if (cur <= 0) {
                        shell.setAlpha(0);
                        // The shell leaves the list before it is disposed, so the relocation that
                        // follows only stacks the remaining shells.
                        getActiveShells().remove(shell);
                        shell.dispose();
                        locateShells(false);
                    } else {
                        shell.setAlpha(cur);
                        Display.getDefault().timerExec(FADE_OUT_TIMER, this);
                    }
                } catch (final RuntimeException err) {
                    // the shell might get disposed while the fade-out is still running
                    logger.error("Problem in Notification fade-out.", err);
                }
            }
        };

        // Two clicks, or a click during the auto fade-out, start separate fade-outs on one shell;
        // each runnable returns once the shell is disposed.
        Display.getDefault().timerExec(FADE_OUT_TIMER, run);
    }

    /**
     * Close shell by closing X-button.
     *
     * @param shell
     *            the shell which needs to close
     */
    private void xcloseShell(final Shell shell) {
        // A shell that an earlier fade-out has already disposed is ignored.
        if (shell == null || shell.isDisposed()) {
            return;
        }

        // if pressed then close the shell
        fadeOut(shell);
    }
}
