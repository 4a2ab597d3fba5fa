package oracle.dmt.dataminer.utils;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import java.nio.charset.StandardCharsets;

import java.sql.Connection;
import java.sql.PreparedStatement;

import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingWorker;

import oracle.dmt.dataminer.navigator.ConnectionsFilter;
import oracle.javatools.editor.BasicEditorPane;
import oracle.jdbc.OraclePreparedStatement;

/**
 *	Name        :	ConfigurationWorkerPanel
 *	Description	:	Runs one repository task (install, grants, migrate, drop) on
 *                the given connection and shows its progress and log. The
 *                task's statements come from the class path resource
 *                config/<RUNMODE>.sql beside this class, one statement a
 *                block ended by a line holding only "/"; a line "@NAME" runs
 *                the script config/NAME there. A comment line naming a key of
 *                UtilsLrb names the block's step in the log. The binds
 *                ":VERSION" and ":USER_NAME" stand for the client's repository
 *                version and the connection's user. The dialog may close once
 *                the task is done; Show Log opens the log in its own dialog.
 */
public class ConfigurationWorkerPanel extends JPanel
{
  private final JDialog _owner;
  private final Connection _conn;
  private final String _connName;
  private final ConfigUtils.RunMode _runMode;
  private final JLabel _status = new JLabel(UtilsLrb.get("CONFIG_REPOS"));
  private final JProgressBar _progress = new JProgressBar();
  private final JTextArea _log = new JTextArea(12, 60);
  private final JButton _close = new JButton(UtilsLrb.get("LOG_CLOSE"));
  private final JButton _showLog = new JButton(UtilsLrb.get("SHOW_LOG"));
  private volatile boolean _done = false;
  private volatile boolean _succeeded = false;

  /**
   * Starts the task at once.
   * @param arg1 first task argument (the default tablespace when installing)
   * @param arg2 second task argument (the temporary tablespace when installing)
   * @param sysAccountName the account the connection is made with
   */
  public ConfigurationWorkerPanel(JDialog owner, Connection conn, String connName,
                                  ConfigUtils.RunMode runMode, String arg1, String arg2,
                                  String sysAccountName)
  {
    super(new BorderLayout(0, 6));
    _owner = owner;
    _conn = conn;
    _connName = connName;
    _runMode = runMode;
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    _log.setEditable(false);
    _progress.setIndeterminate(true);
    JPanel top = new JPanel(new BorderLayout(0, 4));
    top.add(_status, BorderLayout.NORTH);
    top.add(_progress, BorderLayout.CENTER);
    add(top, BorderLayout.NORTH);
    add(new JScrollPane(_log), BorderLayout.CENTER);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    _close.setEnabled(false);
    _close.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        _owner.setVisible(false);
      }
    });
    _showLog.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        BasicEditorPane pane = new BasicEditorPane();
        pane.setText(_log.getText());
        new ConfigurationLogDialog(_owner, pane).dispose();
      }
    });
    buttons.add(_showLog);
    buttons.add(_close);
    add(buttons, BorderLayout.SOUTH);
    log(connName + " (" + sysAccountName + "): " + runMode);
    if (arg1 != null)
    {
      log(UtilsLrb.get("ACCOUNT") + ": ODMRSYS");
      log(UtilsLrb.get("DEFAULT_TS") + ": " + arg1);
      log(UtilsLrb.get("DEFAULT_TEMP_TS") + ": " + arg2);
    }
    new Task().execute();
  }

  /** true once the task has finished, well or not */
  public boolean isDone()
  {
    return _done;
  }

  /** true when every statement of the task ran */
  public boolean isSucceeded()
  {
    return _succeeded;
  }

  private void log(String line)
  {
    _log.append(line);
    _log.append("\n");
  }

  /**
   * The statements of the script config/<name>, with those of the scripts it runs.
   */
  private static List<String> statements(String name) throws Exception
  {
    InputStream in = ConfigurationWorkerPanel.class.getResourceAsStream("config/" + name);
    if (in == null)
      throw new IllegalStateException(name);
    List<String> result = new ArrayList<String>();
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    try
    {
      StringBuilder sb = new StringBuilder();
      boolean hasSql = false;
      for (String line = reader.readLine(); line != null; line = reader.readLine())
      {
        if (line.trim().equals("/") || line.startsWith("@"))
        {
          if (hasSql)
            result.add(sb.toString().trim());
          sb.setLength(0);
          hasSql = false;
          if (line.startsWith("@"))
            result.addAll(statements(line.substring(1).trim()));
        }
        else
        {
          sb.append(line).append('\n');
          hasSql |= line.trim().length() > 0 && !line.trim().startsWith("--");
        }
      }
      if (hasSql)
        result.add(sb.toString().trim());
    }
    finally
    {
      reader.close();
    }
    return result;
  }

  private class Task extends SwingWorker<Void, String>
  {
    protected Void doInBackground() throws Exception
    {
      String version = ConfigUtils.getClientVersionOfRepository();
      String user = ConnectionsFilter.getConnectionFolder(_connName, true).getUserAccountName();
      for (String sql : statements(_runMode.name() + ".sql"))
      {
        for (String line : sql.split("\n"))
        {
          String key = line.startsWith("--") ? line.substring(2).trim() : "";
          if (UtilsLrb.getBundle().containsKey(key))
            publish(UtilsLrb.get(key));
        }
        PreparedStatement stmt = _conn.prepareStatement(sql);
        try
        {
          if (sql.contains(":VERSION"))
            ((OraclePreparedStatement)stmt).setStringAtName("VERSION", version);
          if (sql.contains(":USER_NAME"))
            ((OraclePreparedStatement)stmt).setStringAtName("USER_NAME", user);
          stmt.execute();
        }
        finally
        {
          stmt.close();
        }
      }
      return null;
    }

    protected void process(List<String> lines)
    {
      for (String line : lines)
        log(line);
    }

    protected void done()
    {
      try
      {
        get();
        _succeeded = true;
        _status.setText(UtilsLrb.get("CONFIG_SUCCESS"));
      }
      catch (Exception e)
      {
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        log(String.valueOf(cause.getMessage()));
        _status.setText(UtilsLrb.get("CONFIG_FAILED"));
      }
      log(_status.getText());
      _progress.setIndeterminate(false);
      _progress.setValue(_progress.getMaximum());
      _done = true;
      _close.setEnabled(true);
    }
  }
}
