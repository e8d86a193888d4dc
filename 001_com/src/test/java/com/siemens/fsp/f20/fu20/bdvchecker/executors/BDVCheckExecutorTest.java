/*
 * Runs the BDV metadata check on configuration metadata built in memory and reads back the
 * problems it logs. type builds abstract element types with named properties and registers them in
 * the metadata. check adds two more types, wraps the metadata in a proxy BDV, runs the executor,
 * and returns the logged problems as text. The test then searches that text for the expected
 * problem lines.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BDVCheckExecutorTest
{
    /**
     * Single factory for every metadata object built here.
     */
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Per-test temporary folder that receives the executors' log files.
     */
    @TempDir
    Path _dir;

    private static ElementType type(final ConfigMetadata cmd, final String name, final String... properties)
    {
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        // abstract types are not looked up in the BDV's resources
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

    /** The problems the metadata check of a BDV holding cmd writes to its log. */
    private String check(final ConfigMetadata cmd) throws Exception
    {
        // Every metadata passed to check gets these two types in addition to the test's own types.
        type(cmd, "IncidentElem");
        type(cmd, "HistoryEntryElem");
        // The proxy answers getConfigMetadata with cmd and returns null for every other BDV
        // method.
        final BDV bdv = (BDV) Proxy.newProxyInstance(BDV.class.getClassLoader(), new Class<?>[] {BDV.class},
            (self, method, args) -> "getConfigMetadata".equals(method.getName()) ? cmd : null);
        final String log = _dir.resolve(cmd.hashCode() + ".log").toString();
        // The LinkedHashSet keeps the unknown checker name ahead of cmd.checker.
        final BDVCheckExecutor executor = new BDVCheckExecutor(new LinkedHashSet<Object>(Arrays.asList("no.such.checker", "cmd.checker")),
            log, bdv, null);
        executor.perform();
        // In both cases the first severity of the result is expected to be ERROR.
        assertEquals(Severity.ERROR, executor.getResult().iterator().next());
        final StringBuilder problems = new StringBuilder();
        for (final String[] problem : BDVCheckLoggerFactory.getBDVCheckLog().getLog(log))
        {
            problems.append(String.join("|", problem)).append('\n');
        }
        return problems.toString();
    }

    @Test
    void metadataCheckReportsAFeatureNameDeclaredTwiceByOneType() throws Exception
    {
        final ConfigMetadata cmd = CMD.createConfigMetadata();
        // name appears twice among BaseElem's own features.
        type(cmd, "BaseElem", "name", "address", "name");
        final String problems = check(cmd);
        assertTrue(problems.contains("ERROR|cmd.checker|meta_systemdata.xml|EOIType <BaseElem> has more than one feature named <name>."),
            problems);
        // BaseElem is abstract and nothing extends it, so it is also reported as an abstract leaf.
        assertTrue(problems.contains("Abstract leaf ElementType <BaseElem>."), problems);

        // a subtype redefining an inherited feature is no error
        final ConfigMetadata redefined = CMD.createConfigMetadata();
        // PanelElem extends BaseElem and both declare name. Duplicates are expected to count only
        // within one type, so this pair is not reported.
        type(redefined, "PanelElem", "name").setExtends(type(redefined, "BaseElem", "name", "address"));
        assertFalse(check(redefined).contains("more than one feature"));
    }
}
