package oracle.dmt.dataminer.controls;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Makes the calendars of the date controls: the current time in the default
 * time zone, for the given locale or the default one.
 */
public class ODMrCalendarFactory
{
  private ODMrCalendarFactory()
  {
  }

  public static Calendar getCalendar(Locale locale)
  {
    return Calendar.getInstance(TimeZone.getDefault(), locale == null ? Locale.getDefault() : locale);
  }
}
