/*
 * Date spinner that shows a Calendar's time, steps by year and keeps the value between year 1 and
 * year 9999. init must run before updateDisplay, which re-reads the held calendar.
 */
package oracle.dmt.dataminer.controls;

import java.util.Calendar;
import java.util.Locale;

import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;

public class ODMrDateComponent extends JSpinner
{
  private Calendar _calendar;
  private Locale _locale;
  private final int _MAX_ALLOWED_YEAR = 9999;
  private final int _MIN_ALLOWED_YEAR = 1;
  
  public void init(Calendar c, Locale locale)
  {
    if( c == null )
      _calendar = ODMrCalendarFactory.getCalendar(null);
    else
      _calendar = c;
    
    if( locale == null )
      _locale = Locale.getDefault();
    else
      _locale = locale;

    SpinnerDateModel dmodel = new SpinnerDateModel();
    // Arrow steps change the year field rather than the day.
    dmodel.setCalendarField(Calendar.YEAR);

    setModel(dmodel);

    // Bounds are set on a copy so the shown calendar keeps its own date, and set leaves the copy's
    // time of day unchanged.
    Calendar tmp = (Calendar)_calendar.clone();

    tmp.set(_MIN_ALLOWED_YEAR, Calendar.JANUARY, 1);
    dmodel.setStart(tmp.getTime());

    tmp.set(_MAX_ALLOWED_YEAR, Calendar.DECEMBER, 31);
    dmodel.setEnd(tmp.getTime());

    DateEditor dEditor = new DateEditor(this, "MMM dd, yyyy hh:mm aaa");

    setEditor(dEditor);
    setValue(_calendar.getTime());
    setOpaque(false);
  }
  
  public void updateDisplay()
  {
    // Picks up changes made to the held calendar since init or the last call; must not be called
    // after cleanUp, which nulls the calendar.
    setValue(_calendar.getTime());
  }

  public void stateChanged(ChangeEvent e)
  {
  }
  
  /**
   * clean up any field to enable gc
   */
  void cleanUp()
  {
    _calendar = null;
  }

}
