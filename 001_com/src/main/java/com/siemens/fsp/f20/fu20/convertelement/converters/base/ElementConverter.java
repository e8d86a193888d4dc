package com.siemens.fsp.f20.fu20.convertelement.converters.base;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.utils.FileUtils;
import com.siemens.fsp.f20.fu20.convertelement.converters.factory.ElementModelConverterFactory;
import com.siemens.fsp.f20.fu20.convertelement.listeners.ElementConvertItemListener;
import com.siemens.fsp.f20.fu20.converter.Converter;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionCancelException;
import com.siemens.fsp.f20.fu20.converter.exceptions.ConversionException;
import com.siemens.fsp.f20.fu20.converter.utils.ConverterUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.modelmanager.utils.LinkedConfigElementList;
import com.siemens.fsp.f20.fu20.models.common.datatypes.ElementId;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ElementType;
import com.siemens.fsp.f20.fu20.services.utils.base.LocalizationUtils;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

/**
 * <b>Convert Element</b> converter. This is the main convert elements converter class which coordinates all
 * elementary converters.
 */
public class ElementConverter
{
    /** ticks for rollback */
    private static final int TICKS_FOR_ROLLBACK = 100;

    /** ticks to export site */
    private static final int TICKS_FOR_EXPORT_SITE_SUBWORK = 10;

    /** max ticks to set-up attributes - conversion phase */
    private static final int TICKS_FOR_SET_UP_ATTRIBUTES = 80;

    /** max ticks to create a temporary file - process initialization phase */
    private static final int TICKS_FOR_CREATE_TMP_FILE = 10;

    /** delimeter used in backup file name */
    private static final String DELIMITER_1 = "_";

    /** delimeter used in backup file name */
    private static final String DELIMITER_2 = "-";

    /** backup suffix of the file name */
    private static final String DELIMITER_BAK = "_BAK";

    /**
     * The backup file which is created before start converting of site
     */
    private File _backupFile = null;

    /** temporary site the elements are converted into */
    private Site _temporarySite = null;

    /**
     * Closes the temporary site and optionally deletes the backup file.
     *
     * @param clearBackup specifies whether the backup file should be deleted
     */
    public void reset(boolean clearBackup)
    {
        // The temporary site is always closed, while the backup is deleted only on request,
        // because it must stay until the site is closed.
        if (_temporarySite != null)
        {
            ConverterUtils.closeSite(_temporarySite);
        }
        
        if (_backupFile != null && clearBackup)
        {
            FileUtils.delete(_backupFile);
        }
    }

    /**
     * Performs conversion.
     *
     * @param site is the site to convert an element in
     * @param elementsFrom the elements to be converted
     * @param template the template element
     * @param businessLogger the business logger
     * @param backup the file to back up the site prior to it is modified
     * @return LinkedConfigElementList converted elements
     * @throws ConversionException is thrown if some error occurs in initialization or conversion process
     */
    public LinkedConfigElementList convert(Site site, LinkedConfigElementList elementsFrom, ConfigElement template, BusinessLogger businessLogger, File backup) throws ConversionException
    {
        Assert.isNotNull(site);
        Assert.isNotNull(template);
        Assert.isNotNull( businessLogger);
        // The elementsFrom check comes before the loop below, which depends on there being at
        // least one element.
        Assert.isTrue(elementsFrom != null && !elementsFrom.isEmpty());

        // ensure all elementsFrom have the same parent and from element type. Assert if not
        if (elementsFrom.size() > 1)
        {
            Iterator<ConfigElement> iter = elementsFrom.iterator();

            ConfigElement e = iter.next();
            ConfigElement parent = e.getParent();
            ElementType etype = e.getElementType();

            while (iter.hasNext())
            {
                e = iter.next();
                // All elements must share the first element's parent and element type, because the
                // element converter takes its parent from the first element only.
                Assert.isTrue(parent.equals(e.getParent()) && etype.equals(e.getElementType()));
            }
        }

        // reset only temporary site as backup file will be needed until site closing
        reset(false);

        _backupFile = backup;

        // ticks allocation in the global work. It is done before SubWork creation
        JobService.wantTicks(TICKS_FOR_ROLLBACK);
        try
        {
            JobService.startSubWork(TICKS_FOR_EXPORT_SITE_SUBWORK);

            // back up the site
            if (_backupFile != null)
            {
                SiteManager.getDefault().export(site, _backupFile);
            }

            // Cancellation is checked only after the export has finished, so an export is never
            // interrupted part way through.
            if (JobService.isCancelled())
            {
                throw new ConversionCancelException();
            }
        }
        catch (ConversionCancelException e)
        {
            // Each failure path rolls back, which closes any temporary site and deletes the
            // backup, and then passes the error on.
            rollbackConversion();
            throw e;
        }
        catch (ItemException e)
        {
            rollbackConversion();
            throw new ConversionException(e);
        }
        finally
        {
            JobService.finishSubWork();
        }

        // new site is created with the same BDV as source site
        try
        {
            JobService.startSubWork(TICKS_FOR_CREATE_TMP_FILE);
            // the empty site is created
            _temporarySite = SiteManager.getDefault().createSite(site.getBDV().getBDVInfo(), site.getSiteInfo().getBusinessChannelID(), false);

            if (JobService.isCancelled())
            {
                throw new ConversionCancelException();
            }

            // the site is initialized
            ExecutorUtils.initializeItem(_temporarySite, new ElementConvertItemListener());
        }        
        catch (ConversionException e)
        {
            rollbackConversion();
            throw e;
        }
        catch (ToolBaseException e)
        {
            rollbackConversion();
            throw new ConversionException(e);
        }
        finally
        {
            JobService.finishSubWork();
        }

        try
        {
            // set up processing data for conversion
            JobService.startSubWork(TICKS_FOR_SET_UP_ATTRIBUTES);
            // create parameter map
            Map<ElementModelConverterFactory.Parameter, Object> attributes = new HashMap<ElementModelConverterFactory.Parameter, Object>();

            attributes.put(ElementModelConverterFactory.Parameter.ELEMENT, elementsFrom);
            attributes.put(ElementModelConverterFactory.Parameter.TEMPLATE, template);
            // get converter
            Converter converter = ElementModelConverterFactory.getElementModelConverter(site.getBDV(), "CONVERTELEMENT", attributes);
            // perform conversion
            converter.convert(site, _temporarySite, businessLogger);

            if (JobService.isCancelled())
            {
                throw new ConversionCancelException();
            }
        }
        catch (ConversionException e)
        {
            rollbackConversion();
            throw e;
        }
        finally
        {
            JobService.finishSubWork();
        }

        // get elements from converted site to be presented as the result of conversion
        return getConvertedElements(elementsFrom, template, _temporarySite);
    }

    /**
     * Looks up the converted counterparts of the source elements in the result site.
     *
     * @param sourceElements are the source element
     * @param template the template element
     * @param resultSite the converted site to scan
     * @return LinkedConfigElementList the converted elements list
     */
    private LinkedConfigElementList getConvertedElements(LinkedConfigElementList sourceElements, ConfigElement template, Site resultSite)
    {

        ConfigElement resultSiteRoot = resultSite.getRootElement();
        LinkedConfigElementList resultElements = new LinkedConfigElementList(resultSite.getModelManager(resultSiteRoot));

        // No source elements give an empty result bound to the result site's model manager.
        if (sourceElements.isEmpty())
        {
            return resultElements;
        }

        // special case - site to site conversion
        if (1 == sourceElements.size() && sourceElements.get(0).isInstanceOf("SiteElem"))
        {
            resultElements.add(resultSiteRoot);
            return resultElements;
        }

        ModelManager mm = resultSite.getModelManager(resultSiteRoot);
        ElementType targetType = template.getElementType();

        // look up the converted element by element id
        for (ConfigElement elementOriginal : sourceElements)
        {
            ElementId elementId = (ElementId) elementOriginal.get("elementId");
            // Converted elements keep their source element IDs, so the lookup by ID finds the
            // counterpart; the assert also requires it to have the template's type.
            ConfigElement e = mm.getElementForElementId(elementId, true);
            Assert.isTrue(e != null && e.getElementType().equals(targetType));
            resultElements.add(e);
        }

        return resultElements;
    }

    /**
     * Supplies the file object for backing up the site prior to modifying it.
     *
     * @param site is the site to convert
     * @param element is the source element
     * @param template is the template element
     * @return File object for the backup file
     */
    public static File getBackupFile(Site site, ConfigElement element, ConfigElement template)
    {

        File originalFile = site.getInfo().getStorageLocation();

        StringBuilder builder = new StringBuilder(originalFile.getAbsolutePath());
        // Only the last ".fsc" and everything after it is removed. For "C:/x/plant.fsc" with
        // address 5 and type names A and B, the backup is "C:/x/plant_5_A-B_BAK.fsc".
        int index = builder.lastIndexOf(".fsc");
        if (index != -1)
        {
            // strip off the extension
            builder.delete(index, builder.length());
        }
        builder.append(DELIMITER_1);
        builder.append(element.get("address"));
        builder.append(DELIMITER_1);
        builder.append(LocalizationUtils.getElementTypeName(element.getElementType().getTypeName(), site.getBDV().getResourceManager()));
        builder.append(DELIMITER_2);
        builder.append(LocalizationUtils.getElementTypeName(template.getElementType().getTypeName(), site.getBDV().getResourceManager()));
        builder.append(DELIMITER_BAK);
        builder.append(".fsc");

        return (new File(builder.toString()));
    }

    /**
     * Rolls back the conversion.
     */
    private void rollbackConversion()
    {
        // A rollback always deletes the backup as well, unlike the reset at the start of convert.
        reset(true);
    }

}
