package com.siemens.fsp.f20.fu20.bdvchecker.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.log.BDVCheckLoggerFactory;
import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.turia.common.problem.Severity;

import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BDVCheckExecutorTest
{
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    @TempDir
    Path _dir;

    /** The BDV under check: only its metadata is read (its types are abstract, so no resources are looked up). */
    private static BDV bdv(final ConfigMetadata cmd)
    {
        return (BDV) Proxy.newProxyInstance(BDV.class.getClassLoader(), new Class<?>[] {BDV.class},
            (self, method, args) -> "getConfigMetadata".equals(method.getName()) ? cmd : null);
    }

    private static ElementType type(final ConfigMetadata cmd, final String name, final String... properties)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        type.setAbstract(true);
        for (final String propertyName : properties)
        {
            final Property property = CMD.createProperty();
            property.setName(propertyName);
            type.getFeatures().add(property);
        }
        cmd.getElementTypes().add(type);
        return type;
    }

    /** Runs the metadata check as the program does and gives the problems read back from its log. */
    private List<String[]> check(final ConfigMetadata cmd) throws Exception
    {
        type(cmd, "IncidentElem");
        type(cmd, "HistoryEntryElem");
        final String log = _dir.resolve("check" + cmd.hashCode() + ".log").toString();
        final BDVCheckExecutor executor = new BDVCheckExecutor(new LinkedHashSet<Object>(Arrays.asList("no.such.checker",
            BDVCheckers.CMD_CHECKER.getID())), log, bdv(cmd), null);
        executor.perform();
        assertEquals(Severity.ERROR, executor.getResult().iterator().next());
        return BDVCheckLoggerFactory.getBDVCheckLog().getLog(log);
    }

    private static boolean reports(final List<String[]> problems, final String description)
    {
        for (final String[] problem : problems)
        {
            if ("ERROR".equals(problem[0]) && "cmd.checker".equals(problem[1].trim()) && problem[3].contains(description))
            {
                return true;
            }
        }
        return false;
    }

    @Test
    void metadataCheckReportsAFeatureNameDeclaredTwiceByOneType() throws Exception
    {
        final ConfigMetadata cmd = CMD.createConfigMetadata();
        type(cmd, "BaseElem", "name", "address", "name");
        final List<String[]> problems = check(cmd);
        assertTrue(reports(problems, "EOIType <BaseElem> has more than one feature named <name>."));
        // an abstract type nothing extends cannot be instantiated
        assertTrue(reports(problems, "Abstract leaf ElementType <BaseElem>."));

        // the same name in a subtype redefines the inherited feature and is no error
        final ConfigMetadata redefined = CMD.createConfigMetadata();
        type(redefined, "PanelElem", "name").setExtends(type(redefined, "BaseElem", "name", "address"));
        assertFalse(reports(check(redefined), "more than one feature"));
    }
}
