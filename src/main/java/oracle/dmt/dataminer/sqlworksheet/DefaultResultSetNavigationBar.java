/*
 * A one-row panel holding a fetch-size field and Fetch Next and Refresh buttons for stepping
 * through query results. Callers attach listeners to the buttons, and the panel also receives
 * navigation events so it can switch Fetch Next on or off. Both buttons start disabled and stay so
 * until a caller or an event enables them.
 */
package oracle.dmt.dataminer.sqlworksheet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.text.NumberTextField;
import oracle.dmt.dataminer.repository.StringUtils;

public class DefaultResultSetNavigationBar extends JPanel
  implements ResultSetNavigationBar, ResultSetNavigationListener
{

  /**
  * Creates a new instance of DefaultResultSetNavigationBar
  *
  */
  public DefaultResultSetNavigationBar()
  {
    super();

    //Initialize components
    _tfSize = new NumberTextField();
    // The field holds an unsigned int, starts at 100 and is five columns wide.
    _tfSize.setDataType(int.class);
    _tfSize.setNumber(new Integer(100));
    _tfSize.setToolTipText(SQLWorksheetLrb.get("SQLW_TIP_POSITIVE_INTEGER"));
    _tfSize.setSigned(false);
    _tfSize.setColumns(5);
    _lblSize = new JLabel("");
    _lblSize.setText(SQLWorksheetLrb.get("SQLW_FETCH_SIZE"));
    _lblSize.setDisplayedMnemonic(
      StringUtils.getMnemonic(SQLWorksheetLrb.get("SQLW_TBLVIEW_DATA_FETCHSIZE.mnemonic")));
    _lblSize.getAccessibleContext().setAccessibleDescription(
      SQLWorksheetLrb.get("SQLW_TBLVIEW_DATA_FETCHSIZE.ada"));
    _lblSize.setLabelFor(_tfSize);
    _btnFetch = new JButton();
    _btnFetch.setText(SQLWorksheetLrb.get("SQLW_FETCHNEXT"));
    _btnFetch.setMnemonic(
      StringUtils.getMnemonic(SQLWorksheetLrb.get("SQLW_FETCHNEXT.mnemonic")));
    _btnFetch.getAccessibleContext().setAccessibleDescription(
      SQLWorksheetLrb.get("SQLW_FETCHNEXT.ada"));
    _btnFetch.setToolTipText(SQLWorksheetLrb.get("SQLW_FETCHNEXT_TIP"));
    _btnFetch.setEnabled(false);
    _btnRefresh = new JButton();
    _btnRefresh.setText(SQLWorksheetLrb.get("SQLW_TBLVIEW_DATA_REFRESH"));
    _btnRefresh.setMnemonic(
      StringUtils.getMnemonic(SQLWorksheetLrb.get("SQLW_TBLVIEW_DATA_REFRESH.mnemonic")));
    _btnRefresh.getAccessibleContext().setAccessibleDescription(
      SQLWorksheetLrb.get("SQLW_TBLVIEW_DATA_REFRESH.ada"));
    _btnRefresh.setToolTipText(SQLWorksheetLrb.get("SQLW_TBLVIEW_DATA_REFRESH_TIP"));
    _btnRefresh.setEnabled(false);

    // Layout components
    this.setLayout(new GridBagLayout());
    // Every control goes in row 0, and RELATIVE places each one right after the previous one.
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.WEST;
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = 0;
    this.add(_lblSize, c);
    // These constraints are set after the label is added, so the label has no insets and no fill,
    // while the field and buttons get 2-pixel insets and fill their cells.
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(2, 2, 2, 2);
    this.add(_tfSize, c);
    this.add(_btnFetch, c);
    this.add(_btnRefresh, c);
    // The trailing empty label takes all spare width, which keeps the controls packed at the left.
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    this.add(new JLabel(""), c);    
  }

  public void addFetchActionListener(ActionListener listener)
  {
    _btnFetch.addActionListener(listener);
  }

  public void removeFetchActionListener(ActionListener listener)
  {
    _btnFetch.removeActionListener(listener);
  }

  public void addRefreshActionListener(ActionListener listener)
  {
    _btnRefresh.addActionListener(listener);
  }

  public void removeRefreshActionListener(ActionListener listener)
  {
    _btnRefresh.removeActionListener(listener);
  }

  public void setFetchEnabled(boolean enabled)
  {
    _btnFetch.setEnabled(enabled);
  }

  public void setRefreshEnabled(boolean enabled)
  {
    _btnRefresh.setEnabled(enabled);
  }

  public int getFetchSize()
  {
    int size = 0;
    try
    {
      size = _tfSize.getNumber().intValue();
    }
    catch (NumberFormatException nfe)
    {
      // An unreadable entry falls back to the initial size of 100.
      size = 100;
    }
    return size;
  }

  public void fetchNextPerformed(ResultSetNavigationEvent e)
  {
    // A full page was fetched, so more rows may follow:
    // keep the "Fetch Next" button enabled
    _btnFetch.setEnabled(e.getNumberFetched() == e.getFetchSize());
  }

  public void refreshPerformed(ResultSetNavigationEvent e)
  {
    // If tab has performed a refresh the "Fetch Next" button should be enabled
    _btnFetch.setEnabled(true);
  }

  private NumberTextField _tfSize;
  private JButton _btnFetch;
  private JLabel _lblSize;
  private JButton _btnRefresh;  
}
