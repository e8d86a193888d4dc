package com.siemens.fsp.f20.fu20.convertereditor.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.item.bdv.BDV;
import com.siemens.fsp.f20.fu20.models.converter.ConverterFactory;
import com.siemens.fsp.f20.fu20.models.converter.ConverterRoot;
import com.siemens.fsp.f20.fu20.services.presentation.model.BaseModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.common.extensions.TestExtensionRegistry;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The converter table editor shows the converter tables of the BDV the program holds (the BDV is opened behind the
 * authorization check of its load): it starts with the site table, the "Converter Tables" menu
 * (ShowConverterTableAction) switches to another table, and the editor stays dirty while any table it showed is.
 * The model holder is the one of the presentation filter test.
 */
class ConverterTableModelHolderTest
{
    @Test
    void tablesOfTheHeldBdvAreShownAndSwitched()
    {
        // This contribution comes first because ModelHolder.getInstance() is called below, and its
        // result is cast to BaseModelHolder.
        TestExtensionRegistry.contribute("com.siemens.fsp.f20.fu20.services.presentation",
            "<extension-point id=\"modelHolder\" name=\"modelHolder\"/>"
                + "<extension point=\"com.siemens.fsp.f20.fu20.services.presentation.modelHolder\"><holder class=\""
                + "com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.PresentationFilterTest$Holder\"/>"
                + "</extension>");
        final Map<String, ConverterRoot> tables = new HashMap<String, ConverterRoot>();
        tables.put("site", ConverterFactory.eINSTANCE.createConverterRoot());
        tables.put("panel", ConverterFactory.eINSTANCE.createConverterRoot());
        // The proxy answers only the two table calls, and equals by identity. Every other BDV
        // method returns null, so the holder must need nothing more from the BDV.
        final BDV bdv = (BDV) Proxy.newProxyInstance(BDV.class.getClassLoader(), new Class<?>[] {BDV.class},
            (proxy, method, args) -> "getConverterTableIdentifiers".equals(method.getName()) ? Arrays.asList("site", "panel")
                : "getConverterTable".equals(method.getName()) ? tables.get(args[0])
                    : "equals".equals(method.getName()) ? proxy == args[0] : null);
        ((BaseModelHolder) ModelHolder.getInstance()).setBaseItem(bdv, true);

        final ConverterTableModelHolder holder = ConverterTableModelHolder.getInstance();
        // Compared as sets, so the order in which the holder returns the identifiers does not
        // matter here.
        assertEquals(new HashSet<String>(Arrays.asList("site", "panel")), new HashSet<String>(holder.getConverterTableIdentifiers()));
        assertSame(tables.get("site"), holder.getModel());
        // The site table is marked dirty before switching. The dirty check after loading "panel"
        // then shows that a table shown earlier still counts.
        tables.get("site").setDirty(true);

        holder.loadModelRoot("panel");
        assertSame(tables.get("panel"), holder.getModel());
        assertEquals("panel", holder.getConverterRootIdentifier());
        assertTrue(holder.isDirty());
    }
}
