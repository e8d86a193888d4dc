/*
 * Boots only logging and registers a widget factory. The test then checks that a button state set
 * before any Visualizer watch exists reaches a watch created later exactly once.
 */
package com.siemens.fsp.epos.ws_impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.epos.ws.XwContainer;
import com.siemens.fsp.epos.ws.mw.IButton;
import com.siemens.fsp.epos.ws.mw.IWidgetContainer;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchImpl;
import com.siemens.fsp.epos.ws_impl.watches.VisualizerWatchManager;
import com.siemens.fsp.quickstep.loader.QuickSTEP;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A button's state as sent to a Visualizer that attaches later. */
class XwButtonImplTest
{
    @BeforeAll
    static void boot(@TempDir Path dir) throws Exception
    {
        QuickSTEP.boot(Files.writeString(dir.resolve("start.ini"), "com.siemens.fsp.quickstep.logging_impl.LoggingImpl\n").toString());
        // The instance initializer registers the anonymous factory as the factory.
        new WidgetsImpl() { { setFactory(this); } };
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type, Object answer)
    {
        // Methods returning boolean answer false, and every other method returns the given answer,
        // whatever the arguments.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type},
            (p, m, a) -> m.getReturnType() == boolean.class ? Boolean.FALSE : answer);
    }

    @Test
    void aLateVisualizerReceivesTheTextBlinkMode() throws Exception
    {
        // The parent's widget container hands out a button proxy whose methods return null or
        // false.
        XwContainer parent = stub(XwContainer.class, stub(IWidgetContainer.class, stub(IButton.class, null)));
        XwButtonImpl button = new XwButtonImpl("ok", "ok", parent);
        button.setBlinkmodeText(1, true);

        VisualizerWatchImpl watch = (VisualizerWatchImpl) VisualizerWatchManager.getInstance().createVisualizerWatch("ok", 1);
        // The state can only reach the watch here, when the button syncs with it.
        button.syncWithVisualizer();
        int sent = 0;
        // Drains the watch until getNextData returns null, counting setBlinkmodeText calls whose
        // parameters 1 and 2 are 1 and true; a count of 0 or 2 fails.
        for (RPCDataContainerImpl data; (data = (RPCDataContainerImpl) watch.getNextData()) != null;)
            if (data.getMethodName().equals("setBlinkmodeText") && data.getParam(1).equals(1) && data.getParam(2).equals(true))
                sent++;
        assertEquals(1, sent);
    }
}
