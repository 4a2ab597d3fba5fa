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
import java.sql.Statement;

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

/**
 *	Name        :	ConfigurationWorkerPanel
 *	Description	:	Runs one repository task (install, grants, migrate, drop) on
 *                the given connection and shows its progress and log. The
 *                task's statements come from the class path resource
 *                config/<RUNMODE>.sql beside this class, one statement a
 *                block ended by a line holding only "/"; "&amp;1" and "&amp;2" in
 *                it stand for the two task arguments. The dialog may close
 *                once the task is done.
 */
public class ConfigurationWorkerPanel extends JPanel
{
  private final JDialog _owner;
  private final Connection _conn;
  private final ConfigUtils.RunMode _runMode;
  private final String _arg1;
  private final String _arg2;
  private final JLabel _status = new JLabel(UtilsLrb.get("CONFIG_REPOS"));
  private final JProgressBar _progress = new JProgressBar();
  private final JTextArea _log = new JTextArea(12, 60);
  private final JButton _close = new JButton(UtilsLrb.get("LOG_CLOSE"));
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
    _runMode = runMode;
    _arg1 = arg1;
    _arg2 = arg2;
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
    buttons.add(_close);
    add(buttons, BorderLayout.SOUTH);
    log(connName + " (" + sysAccountName + "): " + runMode);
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
   * The statements of the task.
   */
  private List<String> statements() throws Exception
  {
    String name = "config/" + _runMode.name() + ".sql";
    InputStream in = ConfigurationWorkerPanel.class.getResourceAsStream(name);
    if (in == null)
      throw new IllegalStateException(name);
    List<String> result = new ArrayList<String>();
    BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
    try
    {
      StringBuilder sb = new StringBuilder();
      for (String line = reader.readLine(); line != null; line = reader.readLine())
      {
        if (line.trim().equals("/"))
        {
          if (sb.toString().trim().length() > 0)
            result.add(sb.toString().trim());
          sb.setLength(0);
        }
        else
          sb.append(line).append('\n');
      }
      if (sb.toString().trim().length() > 0)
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
      List<String> statements = statements();
      Statement stmt = _conn.createStatement();
      try
      {
        for (String sql : statements)
        {
          sql = sql.replace("&1", _arg1 == null ? "" : _arg1).replace("&2", _arg2 == null ? "" : _arg2);
          publish(sql);
          stmt.execute(sql);
        }
      }
      finally
      {
        stmt.close();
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
      _progress.setIndeterminate(false);
      _progress.setValue(_progress.getMaximum());
      _done = true;
      _close.setEnabled(true);
    }
  }
}
