/*
 * Checks SiteMergeUtils.completePrecheck against metadata that createMetadata builds by hand: a
 * site whose globals group holds a GlobalBACnetElem allowing at most 4 BACnet clients. status
 * builds one site's check map from a client count and an unresolved-references flag. The test
 * feeds two such maps and checks three things: the counts are added and compared to that limit,
 * the flag turns the answer false, and an empty second map gives true.
 */
package com.siemens.fsp.f20.fu20.sitemerge.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configdata.epackage.ConfigDataEPackage;
import com.siemens.fsp.f20.fu20.models.configmetadata.BaseType;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadata;
import com.siemens.fsp.f20.fu20.models.configmetadata.ConfigMetadataFactory;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Property;
import com.siemens.fsp.f20.fu20.sitemerge.plugin.SiteMergePlugin;
import com.siemens.fsp.f20.fu20.sitemerge.utils.SiteMergeUtils.CheckKeyList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.common.util.EList;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SiteMergeRulesTest
{
    /**
     * Factory for every metadata object built below.
     */
    private static final ConfigMetadataFactory CMD = ConfigMetadataFactory.eINSTANCE;

    /**
     * Built once and shared; createInstance looks its element types up by name.
     */
    private static ConfigMetadata _metadata;

    @BeforeAll
    static void createMetadata() throws Exception
    {
        // the model reads its type converters from an extension registry; outside the platform it is empty
        RegistryFactory.setDefaultRegistryProvider(() -> RegistryFactory.createRegistry(null, new Object(), new Object()));
        new SiteMergePlugin();
        // Both feature categories are fresh enum values; every property and group below uses the
        // config one.
        _metadata = CMD.createConfigMetadata();
        _metadata.setFeatureCategoryConfig(CMD.createEnumValue());
        _metadata.setFeatureCategoryApplication(CMD.createEnumValue());
        // Base types map the model's type names ElementId and boolean to Java classes.
        final BaseType elementId = CMD.createBaseType();
        elementId.setTypeName("ElementId");
        elementId.setInstanceClass(ElementId.class);
        _metadata.getDataTypes().add(elementId);
        final BaseType flag = CMD.createBaseType();
        flag.setTypeName("boolean");
        flag.setInstanceClass(Boolean.class);
        _metadata.getDataTypes().add(flag);
        // Every identified element gets a single-valued elementId property in the config category.
        final ElementType identified = type("IdentifiedElement");
        final Property id = CMD.createProperty();
        id.setName("elementId");
        id.setDataType(elementId);
        id.setCategory(_metadata.getFeatureCategoryConfig());
        id.setUpperBound(1);
        identified.getFeatures().add(id);
        // BACnet clients extend IdentifiedElement and sit in a group of at most 4 per
        // GlobalBACnetElem; the precheck reports that 4 as MAX_NUMBER.
        final ElementType client = type("BACnetClientElem");
        client.setExtends(identified);
        final ElementType bacnet = type("GlobalBACnetElem");
        bacnet.getFeatures().add(childGroup("bacnetClients", client, 4));
        // A site holds any number of globals (upper bound -1).
        type("SiteElem").getFeatures().add(childGroup("globals", bacnet, -1));
        // The EPackage is made from the finished metadata, after all types and features are in
        // place.
        _metadata.setEPackage(new ConfigDataEPackage(_metadata));
    }

    private static ElementType type(final String name)
    {
        // Adds the new type to the shared metadata so createInstance can find it by name.
        final ElementType type = CMD.createElementType();
        type.setTypeName(name);
        _metadata.getElementTypes().add(type);
        return type;
    }

    private static ChildGroup childGroup(final String name, final ElementType type, final int upperBound)
    {
        // The group is in the config category like the elementId property; the caller adds it to a
        // type's features.
        final ChildGroup group = CMD.createChildGroup();
        group.setName(name);
        group.setType(type);
        group.setUpperBound(upperBound);
        group.setCategory(_metadata.getFeatureCategoryConfig());
        return group;
    }

    @SuppressWarnings("unchecked")
    private static ConfigElement add(final ConfigElement parent, final String group, final String type)
    {
        // The child is created from its type name and appended to the parent's group, which is
        // looked up by name on the parent's EClass; the cast needs a multi-valued group.
        final ConfigElement child = (ConfigElement) _metadata.createInstance(type);
        ((EList<Object>) parent.eGet(parent.eClass().getEStructuralFeature(group))).add(child);
        return child;
    }

    private static Map<String, Object> status(final int bacnetClients, final boolean unresolvedReferences)
    {
        // Keyed by the CheckKeyList names, with the client count as an Integer and the flag as a
        // Boolean.
        final Map<String, Object> status = new HashMap<String, Object>();
        status.put(CheckKeyList.MAX_NUMBER_OF_BACNET.toString(), bacnetClients);
        status.put(CheckKeyList.NO_UNRESOLVED_REFERENCES.toString(), unresolvedReferences);
        return status;
    }

    @Test
    void precheckAddsBothSitesAgainstTheLimitsOfTheModel()
    {
        // One GlobalBACnetElem under the site gives the precheck its client limit of 4.
        final ConfigElement site = (ConfigElement) _metadata.createInstance("SiteElem");
        add(site, "globals", "GlobalBACnetElem");
        final List<PreChecksLineInfo> lines = new ArrayList<PreChecksLineInfo>();

        // 3 + 1 = 4 clients fit the limit of 4, so the check passes and writes two lines; the
        // first holds site A's 3 and the limit 4.
        assertTrue(SiteMergeUtils.completePrecheck(site, lines, status(3, false), status(1, false)));
        assertEquals(2, lines.size());
        assertEquals("3", lines.get(0).getSiteAValue());
        assertEquals("4", lines.get(0).getCheckNameMap().get("MAX_NUMBER"));

        // 3 + 2 = 5 exceeds 4 and fails; a null line list is accepted.
        assertFalse(SiteMergeUtils.completePrecheck(site, null, status(3, false), status(2, false)));
        // No clients at all, but the second site has its unresolved-references flag set, and the
        // check fails.
        assertFalse(SiteMergeUtils.completePrecheck(site, null, status(0, false), status(0, true)));
        // With an empty map for the second site the check passes, even with 9 clients and the flag
        // set on the first.
        assertTrue(SiteMergeUtils.completePrecheck(site, null, status(9, true), Collections.<String, Object>emptyMap()));
    }
}
