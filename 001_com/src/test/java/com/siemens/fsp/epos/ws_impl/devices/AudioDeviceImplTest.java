package com.siemens.fsp.epos.ws_impl.devices;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.epos.ws.EnBuzzerState;
import com.siemens.fsp.epos.ws_impl.WidgetsImpl;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The buzzer with its reminder, on the kernel and abstraction layer started by QuickSTEP. */
class AudioDeviceImplTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        Path oss = Files.writeString(dir.resolve("oss.ini"), "TestMode=true\n");
        Path list = Files.writeString(dir.resolve("start.ini"), String.join("\n", "quickstep.logging_impl.LoggingImpl",
            "quickstep.oss_impl.OSServicesImpl=" + oss, "quickstep.kernel_impl.KernelImpl",
            "epos.ws_impl.uial_impl.WidgetServerUIAbstractionLayerImpl").replaceAll("(?m)^", "com.siemens.fsp."));
        QuickSTEP.boot(list.toString());
        // the widget factory only has to exist for the visualizer lookup
        new WidgetsImpl()
        {
            {
                setFactory(this);
            }
        };
    }

    @Test
    void reminderBeepCutShortByOnIsSilentWhenTheStateTurnsOff()
    {
        AudioDeviceImpl buzzer = new AudioDeviceImpl(Kernel.getTaskScheduler().newScope("Buzzer", TaskType.SHORT));
        // the reminder is in its first beep, which lasts a minute
        buzzer.setReminderState(1, 60000, 60000, 60000);
        buzzer.setState(EnBuzzerState.ON, null);
        buzzer.setState(EnBuzzerState.OFF, null);

        assertEquals(EnBuzzerState.OFF, buzzer.getHwBuzzerState());
    }
}
