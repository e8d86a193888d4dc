package com.siemens.fsp.f20.fu20.traceability.services;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FU20License;
import com.siemens.fsp.f20.fu20.security.licensemanagment.filters.LicenseTypePrimaryFilter;
import com.siemens.fsp.f20.fu20.traceability.preferences.TraceabilityPreferencesAccessor;
import com.siemens.fsp.f20.fu20.traceability.services.interfaces.ReminderService;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManager;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerFactory;
import com.siemens.fsp.turia.security.licensemanagement.TuriaLicense;

/** Implementation of {@link ReminderService}.*/
public final class ReminderServiceImpl implements ReminderService {
  /** Instance Holder.*/
  private static final class InstanceHolder {
    /** Reminder Service instance.*/
    private static final ReminderService INSTANCE = new ReminderServiceImpl();

    /** private constructor to prevent instantiation.*/
    private InstanceHolder() {
    }
  }

  /** @return Reminder Service. */
  public static ReminderService getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /** Private Constructor.*/
  private ReminderServiceImpl() {
  }

  /** reminder value for silent notifications.*/
  private static final long UPLOAD_TRACE_REPORT_ACTION_REMINDER = 0;
  /** default time to perform an report upload ( 10 days).*/
  private static final long NO_ACTION_BOUNDARY = 10 * 24 * 60 * 60 * 1000;
  /** days to go, when nagging begins (20 days).*/
  private static final long NAGGING_ACTION_BOUNDARY = 20 * 24 * 60 * 60 * 1000;
  /** days to increase the reminder interval (10 days).*/
  private static final long NAGGING_INCREASING_PERIOD = 10 * 24 * 60 * 60 * 1000;
  /** nagging reminders are displayed every 10s.*/
  private static final long NAGGING_TIME_STEP = 10;
  /** nagging reminders are dispayed in a maximum interval of 5 minutes.*/
  private static final long NAGGING_MAX_TIME = 5 * 60;
  /** Milliseconds per day.*/
  private static final long MILISECONDS_PER_DAY = 24 * 60 * 60 * 1000;

  /** {@inheritDoc}.*/
  public int getReminderTime() {
    // Integer.MIN_VALUE stays as the result when there is no traceability license, no stored
    // timestamp or an age under ten days.
    long reminder = Integer.MIN_VALUE;
    boolean calculateReminder = false;
    LicenseManager licenseManager = LicenseManagerFactory.getInstance();
    if (licenseManager != null) {
      for (TuriaLicense license : licenseManager.getLicenses(LicenseTypePrimaryFilter.INSTANCE)) {
        if (license instanceof FU20License) {
          // Only the first FU20License found decides, and later licenses are ignored.
          calculateReminder = ((FU20License) license).getTraceability();
          break;
        }
      }
    }
    TraceabilityPreferencesAccessor traceabilityPreferencesAccessor = new TraceabilityPreferencesAccessor();

    if (calculateReminder) {
      if (traceabilityPreferencesAccessor.isSetOldestReportTimestamp()) {
        long oldestTimestamp = traceabilityPreferencesAccessor.getOldestReportTimestamp();
        // The absolute value treats a timestamp in the future like one in the past.
        long lastTraceUploadNormalized = Math
            .abs(CommonUtils.getCalendarInstance().getTimeInMillis() - oldestTimestamp);
        if ((lastTraceUploadNormalized >= NO_ACTION_BOUNDARY)
            && (lastTraceUploadNormalized < NAGGING_ACTION_BOUNDARY)) {
          // Between ten and twenty days the reminder is 0, the silent notification value.
          reminder = UPLOAD_TRACE_REPORT_ACTION_REMINDER;
        } else if (lastTraceUploadNormalized >= NAGGING_ACTION_BOUNDARY) {
          // From twenty days on the interval grows by 10 every ten days, capped at 300. For
          // example, 35 days gives 15 days of nagging, 15/10 = 1, so 10 * 2 = 20.
          long naggingDurationNormalized = lastTraceUploadNormalized - NAGGING_ACTION_BOUNDARY;
          // the nagging interval is increased every 10 days.
          reminder = Math.min((NAGGING_TIME_STEP * ((naggingDurationNormalized / NAGGING_INCREASING_PERIOD) + 1)),
              NAGGING_MAX_TIME);
        }
      }
    }
    // The reminder always fits in an int, so converting through a string gives the same value as a
    // cast.
    return Integer.parseInt(Long.toString(reminder));
  }
}
