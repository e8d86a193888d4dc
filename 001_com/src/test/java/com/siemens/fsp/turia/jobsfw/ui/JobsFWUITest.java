package com.siemens.fsp.turia.jobsfw.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.progress.Mode;
import com.siemens.fsp.turia.jobsfw.progress.ProgressService;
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
import org.eclipse.swt.graphics.Rectangle;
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
import org.junit.jupiter.api.io.TempDir;

/**
 * The status-line progress and the progress view follow a user work run by the job service, on a shell of an SWT
 * display. The UI reaches its display through PlatformUI, so a bare workbench object that only holds the display and
 * runs (no window, no model) stands in for the workbench; the texts and images come from the i18n contexts the
 * program's bundles configure.
 */
class JobsFWUITest
{

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception
    {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static void pump(Display display, BooleanSupplier until)
    {
        for (long end = System.currentTimeMillis() + 10000; !until.getAsBoolean() && System.currentTimeMillis() < end;)
        {
            if (!display.readAndDispatch())
            {
                display.sleep();
            }
            display.wake();
        }
        assertTrue(until.getAsBoolean());
    }

    private static List<String> texts(Composite parent, List<String> texts)
    {
        for (Control control : parent.getChildren())
        {
            if (control instanceof Label label && control.isVisible())
            {
                texts.add(label.getText());
            }
            if (control instanceof Composite composite)
            {
                texts(composite, texts);
            }
        }
        return texts;
    }

    @Test
    void statusLineAndProgressViewFollowAUserWork(@TempDir Path dir) throws Exception
    {
        for (String plugin : new String[] {"com.siemens.fsp.turia.i18n", "com.siemens.fsp.turia.resources"})
        {
            TestExtensionRegistry.contribute(plugin, Files.readString(Path.of("bundles", plugin, "plugin.xml"))
                    .replaceAll("(?s).*<plugin>|</plugin>.*", "").replace("platform:/plugin/" + plugin + "/", dir.toUri().toString()));
        }
        I18NComponent.configure();
        Display display = new Display();
        Workbench workbench = (Workbench) allocate(Workbench.class);
        set(Workbench.class, workbench, "display", display);
        set(Workbench.class, workbench, "runEventLoop", true);
        set(Workbench.class, null, "instance", workbench);
        set(JobsFWUIPlugin.class, null, "plugin", new JobsFWUIPlugin());
        try
        {
            Shell shell = new Shell(display);
            StatusLineManager statusLine = new StatusLineManager();
            statusLine.add(new ProgressBarContributionItem());
            Composite line = (Composite) statusLine.createControl(shell);
            new ProgressView().createPartControl(shell);
            Tree tree = (Tree) shell.getChildren()[1];
            shell.setLayout(new FillLayout(SWT.VERTICAL));
            shell.setSize(1200, 300);
            shell.open();
            assertEquals(List.of(), texts(line, new ArrayList<>()));

            BaseMonitoredWork work = new BaseMonitoredWork("Import", "Import", 10)
            {
                @Override
                protected IStatus work()
                {
                    while (!isCancelled())
                    {
                        Thread.onSpinWait();
                    }
                    return Status.CANCEL_STATUS;
                }
            };
            work.setMode(Mode.USER);
            JobService.startMonitoredWork(work);
            pump(display, () -> texts(line, new ArrayList<>()).contains("0%"));
            pump(display, () -> tree.getItemCount() == 1 && "Import".equals(tree.getItem(0).getText(1)));

            // the cancel button of the work's task row: pressed and released over the same row
            pump(display, () -> tree.getItem(0).getExpanded() && tree.getItem(0).getItem(0).getData() != null);
            TreeItem task = tree.getItem(0).getItem(0);
            Rectangle cancel = task.getBounds(6);
            Event click = new Event();
            click.x = cancel.x + 1;
            click.y = cancel.y + 1;
            pump(display, () -> tree.getItem(new Point(click.x, click.y)) == task);
            tree.notifyListeners(SWT.MouseDown, click);
            tree.notifyListeners(SWT.MouseUp, click);
            pump(display, () -> work.isFinished() && texts(line, new ArrayList<>()).isEmpty());
            pump(display, () -> tree.getItemCount() == 0);
            assertEquals(IStatus.CANCEL, work.getStatus().getSeverity());
            assertTrue(ProgressService.getInstance().getActivities().isEmpty());
        }
        finally
        {
            display.dispose();
        }
    }

    /** An object of the type whose constructor does not run. */
    private static Object allocate(Class<?> type) throws Exception
    {
        Field unsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return ((sun.misc.Unsafe) unsafe.get(null)).allocateInstance(type);
    }
}
