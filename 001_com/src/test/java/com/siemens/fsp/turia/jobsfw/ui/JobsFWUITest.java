/*
 * Builds an SWT shell holding a status line with ProgressBarContributionItem and a ProgressView. A
 * Workbench allocated without its constructor gets its display, event loop flag and static
 * instance set by reflection, along with a JobsFWUIPlugin instance. The i18n and resources bundles
 * are contributed to the test extension registry first. A USER-mode work that spins until
 * cancelled is started through JobService. The test pumps the event loop until the status line
 * shows 0% and the view shows the work with its task row, clicks column 6 of that row, and pumps
 * until the work has finished and both widgets are empty.
 */
package com.siemens.fsp.turia.jobsfw.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.progress.Mode;
import com.siemens.fsp.turia.jobsfw.ui.perspective.ProgressView;
import com.siemens.fsp.turia.jobsfw.ui.plugin.JobsFWUIPlugin;
import com.siemens.fsp.turia.jobsfw.ui.statusline.ProgressBarContributionItem;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.action.StatusLineManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.internal.Workbench;
import org.junit.jupiter.api.Test;

/** Status-line progress and progress view on a shell; a bare workbench object gives PlatformUI the display. */
class JobsFWUITest
{
    /**
     * Writes a declared field of the given type by reflection; a null target sets a static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Dispatches queued UI events and sleeps 10 ms whenever none is waiting, until the condition
     * holds or 1000 rounds pass, then asserts it. With no events, that gives up after about 1000 *
     * 10 ms = 10 s.
     */
    private static void pump(Display display, BooleanSupplier until) throws InterruptedException
    {
        for (int i = 0; i < 1000 && !until.getAsBoolean(); i++)
        {
            if (!display.readAndDispatch())
            {
                Thread.sleep(10);
            }
        }
        assertTrue(until.getAsBoolean());
    }

    /**
     * Collects the texts of visible labels depth first, descending into every nested composite; a
     * composite's own visibility is not checked.
     */
    private static List<String> shown(Composite parent)
    {
        List<String> texts = new ArrayList<>();
        for (Control control : parent.getChildren())
        {
            if (control instanceof Composite composite)
            {
                texts.addAll(shown(composite));
            }
            else if (control instanceof Label label && label.isVisible())
            {
                texts.add(label.getText());
            }
        }
        return texts;
    }

    /** Both follow a user work of the job service; the view's cancel button cancels it; both empty when it ends. */
    @Test
    void statusLineAndProgressViewFollowAUserWork() throws Exception
    {
        // the resources bundle's media manager on its folder: no media resource names the cancel image, so the bundle's placeholder stands for it
        TestExtensionRegistry.contributeBundle("com.siemens.fsp.turia.i18n");
        String resources = "com.siemens.fsp.turia.resources";
        // The resources plugin.xml is cut down to the part between <plugin> and </plugin>. Its
        // platform:/plugin/ URLs are rewritten to the file URI of the bundle folder, found
        // relative to the working directory.
        TestExtensionRegistry.contribute(resources, Files.readString(Path.of("bundles", resources, "plugin.xml")).replaceAll("(?s).*<plugin>|</plugin>.*", "")
                .replace("platform:/plugin/" + resources + "/", Path.of("bundles", resources).toUri().toString()));
        I18NComponent.configure();
        Display display = new Display();
        // Setting the static instance last publishes the allocated workbench only after display
        // and runEventLoop are in place.
        Workbench workbench = (Workbench) allocate(Workbench.class);
        set(Workbench.class, workbench, "display", display);
        set(Workbench.class, workbench, "runEventLoop", true);
        set(Workbench.class, null, "instance", workbench);
        set(JobsFWUIPlugin.class, null, "plugin", new JobsFWUIPlugin());
        Shell shell = new Shell(display);
        StatusLineManager statusLine = new StatusLineManager();
        statusLine.add(new ProgressBarContributionItem());
        Composite line = (Composite) statusLine.createControl(shell);
        new ProgressView().createPartControl(shell);
        // The status line control was created first and is child 0, so the tree created by the
        // ProgressView is child 1.
        Tree tree = (Tree) shell.getChildren()[1];
        // Layout and size are set after both children exist; FillLayout stacks them vertically in
        // the 1200 by 300 shell.
        shell.setLayout(new FillLayout(SWT.VERTICAL));
        shell.setSize(1200, 300);
        shell.open();
        // Before any work has started, the status line shows no label text.
        assertEquals(List.of(), shown(line));

        BaseMonitoredWork work = new BaseMonitoredWork("Import", "Import", 10)
        {
            @Override
            protected IStatus work()
            {
                // The work can end only by being cancelled; it then returns CANCEL_STATUS, which
                // the last assertion checks.
                while (!isCancelled())
                {
                    Thread.onSpinWait();
                }
                return Status.CANCEL_STATUS;
            }
        };
        // The work is put in USER mode before it is started.
        work.setMode(Mode.USER);
        JobService.startMonitoredWork(work);
        // The wait ends only when the status line shows 0%, one root row is expanded, and its
        // first child has data attached, so the task row is ready to click.
        pump(display, () -> shown(line).contains("0%") && tree.getItemCount() == 1 && tree.getItem(0).getExpanded()
                && tree.getItem(0).getItem(0).getData() != null);
        // Column 1 of the root row holds the name of the work.
        assertEquals("Import", tree.getItem(0).getText(1));
        TreeItem task = tree.getItem(0).getItem(0);
        Event click = new Event();
        // The click point lies 1 pixel inside the bounds of column 6 of the task row.
        click.x = task.getBounds(6).x + 1;
        click.y = task.getBounds(6).y + 1;
        // Pumping until a hit test at that point returns the task row makes sure the row is laid
        // out there before the events are sent.
        pump(display, () -> tree.getItem(new Point(click.x, click.y)) == task);
        // MouseDown and then MouseUp go straight to the tree's listeners, bypassing the native
        // event queue.
        tree.notifyListeners(SWT.MouseDown, click);
        tree.notifyListeners(SWT.MouseUp, click);
        // After the click, the work must see isCancelled and return, and the UI must remove it
        // from both the status line and the tree.
        pump(display, () -> work.isFinished() && shown(line).isEmpty() && tree.getItemCount() == 0);
        assertEquals(IStatus.CANCEL, work.getStatus().getSeverity());
    }

    /**
     * sun.misc.Unsafe.allocateInstance creates an instance whose fields all hold default values,
     * without running a constructor; theUnsafe is the private static field holding the Unsafe
     * object, read here by reflection.
     */
    private static Object allocate(Class<?> type) throws Exception
    {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type);
    }
}
