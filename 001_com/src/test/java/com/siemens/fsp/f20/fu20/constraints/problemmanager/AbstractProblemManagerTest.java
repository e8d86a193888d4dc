/*
 * Disposing a problem manager built with no model info provider must publish no close event. A
 * listener on the close-event mediator adds every collection it receives to a list. An anonymous
 * subclass stubs each abstract method, and after dispose the list must still be empty.
 */
package com.siemens.fsp.f20.fu20.constraints.problemmanager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configmetadata.Feature;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractProblemManagerTest
{
    /** A manager made without a model info provider has no root objects to report closed. */
    @Test
    void aManagerWithoutAProviderIsDisposedWithoutACloseEvent()
    {
        final List<Collection<?>> closed = new ArrayList<>();
        // The listener is added and never removed here, and each collection the mediator passes is
        // appended to closed.
        CloseEventMediator.getInstance().addListener(closed::add);

        // The stubs return null, false or nothing, because the code here calls only dispose on the
        // manager.
        new AbstractProblemManager()
        {
            public Collection<Feature> getDerivedFeatures(ConfigElement element) { return null; }
            public Collection<Feature> getIgnoredFeatures(ConfigElement element) { return null; }
            public Severity getMaxSeverity(ConfigElement element) { return null; }
            public List<? extends ModelProblem> getProblems(ConfigElement element) { return null; }
            public List<? extends ModelProblem> getProblems(ConfigElement element, Severity severity) { return null; }
            public boolean hasProblems(ConfigElement element, Severity severity) { return false; }
            public boolean hasProblems(ConfigElement element, Severity severity, boolean subtree) { return false; }
            public boolean isIncidentHidden(ConfigElement element) { return false; }
            public void unloadPanelProblems(Collection<ConfigElement> panels) { }
        }.dispose();

        // An empty list means the listener received no collection at all, not even an empty one.
        assertEquals(List.of(), closed);
    }
}
