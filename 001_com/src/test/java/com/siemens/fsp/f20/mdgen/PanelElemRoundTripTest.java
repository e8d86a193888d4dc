/*
 * First, the codec, i18n and type library quicklets are installed. A DataStoreImpl is then built
 * whose element services come from reflectively constructed classes with three empty access
 * objects and no persistent storage. That store is placed in DataStore's static factory field.
 * encode and write lay out one element with its feature descriptions, properties and references,
 * and decode reads it back through the element services. The tests cover a property round trip
 * with identical bytes on re-encoding, rejection of a truncated stream, a child group over its
 * bound that still leaves the stream after the group, and shareable elements found by index in
 * mode 1.
 */
package com.siemens.fsp.f20.mdgen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.PersistentStorage;
import com.siemens.fsp.epos.ds_impl.DataStoreImpl;
import com.siemens.fsp.epos.ds_impl.ElementServicesImpl;
import com.siemens.fsp.epos.il_impl.I18nLibraryImpl;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl_impl.TypeLibraryImpl;
import com.siemens.fsp.quickstep.codec.Codec;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.EncodeOutputStream;
import com.siemens.fsp.quickstep.codec_impl.CodecImpl;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * A panel element is built, its properties are set, and it is written and read back in the
 * element layout of the configuration stream (DataReaderImpl writes it, Decoder reads it).
 */
class PanelElemRoundTripTest
{
    /**
     * Installs the codec, the i18n and type libraries and a data store whose element services
     * are the real ones, without loading a configuration (no persistent storage).
     */
    @BeforeAll
    static void installDataStore() throws Exception
    {
        // The quicklets are initialised before the store is built, codec first.
        new CodecImpl().initQuicklet();
        new I18nLibraryImpl().initQuicklet();
        new TypeLibraryImpl().initQuicklet();
        final DataStoreImpl store = new DataStoreImpl();
        // The access class is loaded by name and its constructor opened with setAccessible; raw
        // types are used throughout.
        final Class accessClass = Class.forName("com.siemens.fsp.epos.ds_impl.DataStoreAccessImpl");
        final Constructor accessConstructor = accessClass.getDeclaredConstructor(List.class, List.class);
        accessConstructor.setAccessible(true);
        // Three access objects, each made from two empty lists, fill the three access parameters
        // of the services constructor.
        final Object[] accesses = new Object[3];
        for (int i = 0; i < accesses.length; i++)
        {
            accesses[i] = accessConstructor.newInstance(new ArrayList(), new ArrayList());
        }
        final Constructor servicesConstructor = Class.forName("com.siemens.fsp.epos.ds_impl.ElementServicesImpl")
                .getDeclaredConstructor(DataStoreImpl.class, accessClass, accessClass, accessClass, PersistentStorage.class);
        servicesConstructor.setAccessible(true);
        // The last argument is the persistent storage, passed as null.
        final Object services = servicesConstructor.newInstance(store, accesses[0], accesses[1], accesses[2], null);
        set(DataStoreImpl.class, store, "elementServices", services);
        set(DataStore.class, null, "factory", store);
    }

    /**
     * set writes a field declared on owner itself, since getDeclaredField does not search
     * superclasses; for a static field the target is null.
     */
    private static void set(Class owner, Object target, String name, Object value) throws Exception
    {
        final Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Writes one element as DataReaderImpl.encodeElement does for the first element of its type. */
    private static byte[] encode(AbstractDsElement element) throws Exception
    {
        // The encode stream is closed before toByteArray, so the returned array reflects the
        // finished stream.
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final EncodeOutputStream buffer = Codec.createEncodeOutputStream(bytes);
        write(buffer, element);
        buffer.close();
        return bytes.toByteArray();
    }

    private static void write(EncodeOutputStream buffer, AbstractDsElement element) throws Exception
    {
        // Outer construct 0 holds the index under tag 0 and the type name under tag 1, then the
        // feature descriptions. Construct 9 follows with config and process properties, then
        // config and process references, in the order the reader expects.
        buffer.beginConstruct(0);
        // Index 0 marks the element as the first of its type.
        buffer.encodeSigned(0, 0);
        buffer.encodeUTF8String(1, element.getElementTypeDescription().getElementType());
        element.encodeFeatureDescriptionList(buffer);
        buffer.beginConstruct(9);
        element.encodePropertyList(buffer, FeatureCategory.CONFIG);
        element.encodePropertyList(buffer, FeatureCategory.PROCESS);
        element.encodeReferenceList(buffer, FeatureCategory.CONFIG);
        element.encodeReferenceList(buffer, FeatureCategory.PROCESS);
        // The two endConstruct calls close construct 9 first and then construct 0.
        buffer.endConstruct();
        buffer.endConstruct();
    }

    /** Reads one element as Decoder.loadConfiguration does. */
    private static PanelFc2030Elem decode(byte[] bytes) throws Exception
    {
        // decode opens the outer construct, lets the element services build the element from its
        // content, and closes it; another element type fails the cast with ClassCastException.
        final DecodeData buffer = Codec.createDecodeByteBuffer(bytes);
        buffer.beginConstruct();
        final Object element = DataStore.getElementServices().createDsElement(buffer);
        buffer.endConstruct();
        return (PanelFc2030Elem) element;
    }

    @Test
    void propertiesSurviveEncodeAndDecode() throws Exception
    {
        // The id is built from 1 and 42, and elementId is the only field given to the constructor.
        final EposObjectId id = TypeLibrary.createEposObjectId(1, 42);
        final Map fields = new HashMap();
        fields.put("elementId", id);
        final PanelFc2030Elem panel = new PanelFc2030Elem(fields);
        // Each setter returns true when it accepts the value, so a refused value fails here
        // instead of after the round trip.
        assertTrue(panel.setHwAddress(17));
        assertTrue(panel.setEthernetMacAddress("00:1b:2c:3d:4e:5f"));
        assertTrue(panel.setControlOutputMode(ControlOutputModeEnum.ALWAYS_AUTOMATIC));
        assertTrue(panel.setEnableIncidentStationRestarted(true));
        assertTrue(panel.setConfigChangeOnToolUtc(1765540800000L));
        assertEquals(17, panel.getHwAddress());
        // The MAC address is read through the generic getProperty by name before encoding.
        assertEquals("00:1b:2c:3d:4e:5f", panel.getProperty("ethernetMacAddress"));

        final byte[] bytes = encode(panel);
        final PanelFc2030Elem decoded = decode(bytes);

        assertEquals(id, decoded.getEposObjectId());
        assertEquals(17, decoded.getHwAddress());
        assertEquals("00:1b:2c:3d:4e:5f", decoded.getEthernetMacAddress());
        assertEquals(ControlOutputModeEnum.ALWAYS_AUTOMATIC, decoded.getControlOutputMode());
        assertTrue(decoded.getEnableIncidentStationRestarted());
        assertEquals(1765540800000L, decoded.getConfigChangeOnToolUtc());
        // equalsInAllValues compares the original element with the decoded one.
        assertTrue(panel.equalsInAllValues(decoded));
        // the decoded element writes the same bytes again
        assertArrayEquals(bytes, encode(decoded));
    }

    @Test
    void truncatedStreamIsRefused() throws Exception
    {
        final Map fields = new HashMap();
        fields.put("elementId", TypeLibrary.createEposObjectId(1, 43));
        final PanelFc2030Elem panel = new PanelFc2030Elem(fields);
        final byte[] bytes = encode(panel);
        // Only the first half of the bytes is decoded (for example 20 of 40), and the decoder must
        // throw QuickletException instead of returning a partial element.
        assertThrows(QuickletException.class, () -> decode(Arrays.copyOf(bytes, bytes.length / 2)));
    }

    @Test
    void childGroupOverItsBoundKeepsTheStreamInStep() throws Exception
    {
        // The key element gets only an id and starts with no children.
        final VoiceKeyPushSwitchElem key = new VoiceKeyPushSwitchElem(Map.of("elementId", TypeLibrary.createEposObjectId(1, 50)));
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        final EncodeOutputStream buffer = Codec.createEncodeOutputStream(bytes);
        // The group is written by hand: construct 13 holds two complete KeyEffectActionElem
        // entries with ids 51 and 52.
        buffer.beginConstruct(13);
        for (int id = 51; id <= 52; id++)
        {
            write(buffer, new KeyEffectActionElem(Map.of("elementId", TypeLibrary.createEposObjectId(1, id))));
        }
        buffer.endConstruct();
        // A signed 99 under tag 2 follows the group as a marker; it can be read only if the group
        // decode consumed both children.
        buffer.encodeSigned(2, 99);
        buffer.close();
        final DecodeData input = Codec.createDecodeByteBuffer(bytes.toByteArray());
        // keyEffectAction holds at most one child: the second is read and dropped
        key.getElementTypeDescription().getChildGroupDescription(VoiceKeyPushSwitchElem.childGroup_keyEffectAction)
                .decode(input, key.featureArray);
        // Only one child is kept.
        assertEquals(1, key.getKeyEffectAction().length);
        // The next value is the marker, so the dropped second child was still fully consumed.
        assertEquals(99, input.decodeSigned());
    }

    @Test
    void templateShareableElementsAreFoundAfterAnAutomaticId() throws Exception
    {
        // The cast to the implementation class exposes addShareableElement and setMode.
        final ElementServicesImpl services = (ElementServicesImpl) DataStore.getElementServices();
        // Two templates use ids 2/0 and 2/1.
        final DsElement[] templates = new DsElement[2];
        for (int i = 0; i < templates.length; i++)
        {
            templates[i] = new KeyEffectActionElem(Map.of("elementId", TypeLibrary.createEposObjectId(2, i)));
        }
        // This element is added under index 0 while the mode is still 0.
        services.addShareableElement(0, new KeyEffectActionElem(Map.of("elementId", TypeLibrary.createEposObjectId(2, 9))));
        // Mode 1 is set only inside try, and finally restores 0 because the store is static and
        // shared by every test.
        services.setMode(1);
        try
        {
            // templates[0] goes in under an explicit index 0, while templates[1] uses the overload
            // without an index and is expected at index 1.
            services.addShareableElement(0, templates[0]);
            services.addShareableElement(templates[1]);
            for (int i = 0; i < templates.length; i++)
            {
                final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                final EncodeOutputStream buffer = Codec.createEncodeOutputStream(bytes);
                // The stream holds nothing but index i under tag 10.
                buffer.encodeSigned(10, i);
                buffer.close();
                // createDsElement must return the very template object for each index, not a new
                // element.
                assertSame(templates[i], services.createDsElement(Codec.createDecodeByteBuffer(bytes.toByteArray())));
            }
        }
        finally
        {
            services.setMode(0);
        }
    }
}
