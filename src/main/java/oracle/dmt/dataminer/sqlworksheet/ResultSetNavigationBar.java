package oracle.dmt.dataminer.sqlworksheet;

import java.awt.event.ActionListener;

/**
 * An interface illustrating the method requirements for a navigation bar
 * for result sets
 * 
 */
public interface ResultSetNavigationBar extends ResultSetNavigationListener
{
  /**
   * A bar is also a navigation listener, so the model can update its buttons after each fetch or
   * refresh.
   */
  void addFetchActionListener(ActionListener listener);
  void removeFetchActionListener(ActionListener listener);
  void addRefreshActionListener(ActionListener listener);
  void removeRefreshActionListener(ActionListener listener);
  
  void setFetchEnabled(boolean enabled);
  void setRefreshEnabled(boolean enabled);
  /**
   * Rows the model reads per fetch.
   */
  int  getFetchSize();
}
