/*
 * Tracks the workflow jobs of one named database connection and reports their changes to
 * registered listeners. A timer runs RunTimerTask every 2000 ms. The task calls refresh, which
 * reads jobs over a lazily opened connection that is kept for reuse. refreshImpl compares them
 * with the _jobs cache and posts added, changed, finished and removed events onto the Swing event
 * thread. Each listener is registered with an optional workflow filter and an identity token, and
 * queued events skip listeners whose token no longer matches. The first listener starts
 * monitoring. Failures either stop it or restart it after RETRY_DELAY.
 */
package oracle.dmt.dataminer.runner;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

import oracle.dbtools.raptor.utils.ConnectionCanceledException;
import oracle.dmt.dataminer.repository.WorkflowJob;
import oracle.dmt.dataminer.utils.ConfigUtils;
import oracle.ide.Ide;
import oracle.javatools.db.DBException;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.util.NamedTimer;
import oracle.jdeveloper.db.ConnectionException;
import oracle.jdeveloper.db.DatabaseConnections;
import oracle.jdeveloper.db.adapter.DatabaseProvider;

public class RunItem {

  private String _connectionName;
  private Connection _connection;
  /**
   * Last known job per workflow id. It is filled by polling and by refreshNewListener.
   */
  private HashMap<BigDecimal, WorkflowJob> _jobs;

  /**
   * _listeners and _listenerTokens are both keyed by the listener object, and both are changed
   * together under syncObj.
   */
  private Map<RunManagerListener, ListenerDetail> _listeners;
  private Map<RunManagerListener, Object> _listenerTokens;
  /**
   * Guards the listener maps and every fire method, so events are not delivered while a listener
   * is being added or removed.
   */
  private Object syncObj;

  private NamedTimer _refreshTimer;

  private boolean _isActive;
  /**
   * Starts true so the first successful refresh fires connectionReestablished once.
   */
  private boolean _disconnected;
  private static final long POLL_INTERVAL = 2000L;

  /**
   * Milliseconds the timer waits before polling again after a refresh failure that is not fatal.
   */
  private static final long RETRY_DELAY = 60000L;

  RunItem(String connName) {
    this._connectionName = connName;
    this._jobs = new HashMap<BigDecimal, WorkflowJob>();
    this._listeners = new HashMap<RunManagerListener, ListenerDetail>();
    this._listenerTokens = new HashMap<RunManagerListener, Object>();
    this.syncObj = new Object();
    this._connection = null;
    this._isActive = true;
    this._disconnected = true;
  }

  public synchronized int getListenerCount() {
    synchronized (this.syncObj) {
      return this._listeners.size();
    }
  }

  public String getConnectionName() {
    return this._connectionName;
  }

  /**
   * Answers from the polled cache without a database call. It returns false when the id is not
   * cached or the job has just finished.
   */
  public boolean isJobRunning(BigDecimal jobId) {
    WorkflowJob j = this._jobs.get(jobId);
    if (j == null)
      return false;
    if (j.isJustFinished()) {
      return false;
    }

    return true;
  }

  /**
   * Opens a separate connection through getConnection, which may prompt for a password. The
   * connection is closed before the lookup, even if the query throws.
   */
  public static boolean isJobRunning(String connName, BigDecimal jobId) throws Exception {
      Connection conn = getConnection(connName);
      HashMap<BigDecimal, WorkflowJob> jobs;
      try {
        jobs = WorkflowJob.getJobs(conn, RunManager.getMaxJobAge());
      } finally {
        conn.close();
      }
      WorkflowJob j = jobs.get(jobId);
      if ((j == null) || j.isJustFinished()) {
        return false;
      }
    
    return true;
  }

  public boolean isActive() {
    return this._isActive;
  }

  /**
   * Replays the current jobs to one new listener only. Every job gets jobAdded, and jobs that have
   * just finished also get jobFinished. Events are queued in that order. Jobs missing from the
   * cache are added without notifying other listeners.
   */
  private void refreshNewListener(final ListenerDetail listenerDetail)
    throws Exception
  {
    int maxAge = RunManager.getMaxJobAge();
    HashMap<BigDecimal, WorkflowJob> latestJobs = WorkflowJob.getJobs(getConnectionInstance(), maxAge);
    Map<RunManagerListener, ListenerDetail> listeners = 
             new HashMap<RunManagerListener, ListenerDetail>();
    listeners.put(listenerDetail.getListener(),listenerDetail);
    for (Map.Entry<BigDecimal, WorkflowJob> entry : latestJobs.entrySet()) {
      final WorkflowJob latestJob = entry.getValue();

      WorkflowJob cachedJob = 
        this._jobs.get(latestJob.getWorkflowId());
      if (cachedJob == null) {
        this._jobs.put(latestJob.getWorkflowId(), latestJob);
      }

      if (!latestJob.isJustFinished())
        SwingUtilities.invokeLater(new Runnable() {
          public void run() { 
            RunItem.this.fireJobAdded(latestJob,listeners); }
        });
      else
      {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() { 
            RunItem.this.fireJobAdded(latestJob,listeners); }
        });
        SwingUtilities.invokeLater(new Runnable() {
          public void run() { 
            RunItem.this.fireJobFinished(latestJob,listeners); }
        });
        continue;
      }
    }
  }

  /**
   * Any failure marks the item disconnected, posts connectionLost to all listeners and rethrows.
   * RunTimerTask then decides whether to stop or retry.
   */
  public void refresh()
    throws Exception
  {
    if (!isActive()) {
      return;
    }

    try
    {
      int s = RunManager.getMaxJobAge();

      HashMap<BigDecimal, WorkflowJob> latestJobs = 
        WorkflowJob.getJobs(getConnectionInstance(), s);
      refreshImpl(latestJobs);
    } catch (Exception e) {
      this._disconnected = true;
      final Exception exceptionInfo = e;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          RunItem.this.fireConnectionLost(RunItem.this._listeners, exceptionInfo);
        }
      });
      throw e;
    }
  }

  /**
   * Makes two passes. Example: cache {A, B}, poll {B', C}, with B' in a different state from B. C
   * is cached and fires jobAdded. B is replaced and fires jobFinished or jobChanged. A is dropped
   * and fires jobRemoved.
   */
  private void refreshImpl(HashMap<BigDecimal, WorkflowJob> latestJobs)
  {
    if (!isActive()) {
      return;
    }

    // This is the first successful poll after a failure, or the first poll ever.
    if (this._disconnected) {
      this._disconnected = false;
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          RunItem.this.fireConnectionReestablished(RunItem.this._listeners);
        }
      });
    }

    for (Map.Entry<BigDecimal, WorkflowJob> entry : latestJobs.entrySet()) {
      final WorkflowJob latestJob = entry.getValue();

      WorkflowJob cachedJob = 
        this._jobs.get(latestJob.getWorkflowId());
      if (cachedJob == null) {
        this._jobs.put(latestJob.getWorkflowId(), latestJob);
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            RunItem.this.fireJobAdded(latestJob,RunItem.this._listeners); }
        });
      }
      else if (!cachedJob.equalsStateOf(latestJob))
      {
        this._jobs.remove(cachedJob.getWorkflowId());
        this._jobs.put(latestJob.getWorkflowId(), latestJob);

        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            // Finished versus changed is decided when the event runs on the Swing thread, using
            // the new job's state.
            if (latestJob.isJustFinished())
              RunItem.this.fireJobFinished(latestJob, RunItem.this._listeners);
            else
              RunItem.this.fireJobChanged(latestJob, RunItem.this._listeners);
          }
        });
      }
    }
    // Entries are removed through the iterator because removing them from the HashMap directly
    // while looping would throw ConcurrentModificationException.
    Iterator<Map.Entry<BigDecimal, WorkflowJob>> it = this._jobs.entrySet().iterator(); 
    while (it.hasNext()) {

      Map.Entry<BigDecimal, WorkflowJob> entry = it.next();
      final WorkflowJob cachedJob = entry.getValue();

      WorkflowJob latestJob = latestJobs.get(cachedJob.getWorkflowId());
      if (latestJob == null) {
        it.remove();

        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            RunItem.this.fireJobRemoved(cachedJob,RunItem.this._listeners);
          }
        });
      }
    }
  }

 

  /**
   * True only when the stored token is the same object as this detail's token. After
   * removeListener there is no token. After a re-add the token is new. Either way, events already
   * queued for the old detail are dropped.
   */
  private boolean validateListenerToken(ListenerDetail listenerDetail) {
    boolean valid = false;
    synchronized (this.syncObj) {
      Object listenerToken = this._listenerTokens.get(listenerDetail.getListener());
      if ((listenerToken != null) && (listenerToken == listenerDetail.getListenerToken())) {
        valid = true;
      }
    }

    return valid;
  }

  private void fireConnectionLost(Map<RunManagerListener,ListenerDetail> listeners1, Exception exceptionInfo) {
    synchronized (this.syncObj) {
    
      Iterator<Map.Entry<RunManagerListener, ListenerDetail>> it = 
                   listeners1.entrySet().iterator(); 
      // The connection event carries no job, only the exception.
      RunManagerEvent event = new RunManagerEvent(this, null);
      event.setExceptionInfo(exceptionInfo);
      while (it.hasNext()) {
        ListenerDetail listenerDetail = 
                     (ListenerDetail)((Map .Entry<?, ?>)it.next()).getValue();
        RunManagerListener listener = listenerDetail.getListener();

        if (!validateListenerToken(listenerDetail))
        {
          continue;
        }
        listener.connectionLost(event);
      }
    }
  }

  private void fireConnectionReestablished(Map<RunManagerListener,ListenerDetail> listeners1) {
    synchronized (this.syncObj) {
    
      for (Iterator<Map.Entry<RunManagerListener, ListenerDetail>> it = listeners1.entrySet().iterator(); it.hasNext(); )
      {
        ListenerDetail listenerDetail = 
                     (ListenerDetail)((Map.Entry<?, ?>)it.next()).getValue();
        RunManagerListener listener = listenerDetail.getListener();

        if (!validateListenerToken(listenerDetail))
        {
          continue;
        }
        listener.connectionReestablished(new RunManagerEvent(this, null));
      }
    }
  }
  
  /**
   * A listener with a null workflow id receives every job. Any other listener receives only jobs
   * of its own workflow.
   */
  private void fireJobAdded(WorkflowJob job,Map<RunManagerListener,ListenerDetail> listeners1) {
    synchronized (this.syncObj) {
    
      for (Iterator<Map.Entry<RunManagerListener, ListenerDetail>> it = listeners1.entrySet().iterator(); 
           it.hasNext(); 
           ) 
      {
        Map.Entry<?, ?> entry = it.next();
        ListenerDetail listenerDetail = (ListenerDetail)entry.getValue();
        BigDecimal wfId = listenerDetail.getWorkflowId();
        RunManagerListener listener = listenerDetail.getListener();

        if (!validateListenerToken(listenerDetail))
        {
          continue;
        }
        if (wfId == null) {
          listener.jobAdded(new RunManagerEvent(this, job));
        }
        else if (wfId.equals(job.getWorkflowId())) {
          listener.jobAdded(new RunManagerEvent(this, job));
        }
      }
    }
  }

  private void fireJobFinished(WorkflowJob job,Map<RunManagerListener,ListenerDetail> listeners1) {
    synchronized (this.syncObj) {
      // Iterating over a copy keeps a listener callback that adds or removes listeners, which is
      // allowed because syncObj is reentrant, from disturbing the loop.
      for (Iterator<Map.Entry<RunManagerListener, ListenerDetail>> it = (new HashMap<RunManagerListener, ListenerDetail>(listeners1)).entrySet().iterator(); 
           it.hasNext(); ) 
      {
        Map.Entry<?, ?> entry = it.next();
        ListenerDetail listenerDetail = (ListenerDetail)entry.getValue();
        BigDecimal wfId = listenerDetail.getWorkflowId();
        RunManagerListener listener = listenerDetail.getListener();
        if (!validateListenerToken(listenerDetail))
        {
          continue;
        }
        if (wfId == null) {
          listener.jobFinished(new RunManagerEvent(this, job));
        }
        else if ((wfId != null) && (wfId.equals(job.getWorkflowId())))
        {
          listener.jobFinished(new RunManagerEvent(this, job));
        }
      }
    }
  }

  private void fireJobChanged(WorkflowJob job,Map<RunManagerListener,ListenerDetail> listeners1) {
    boolean firedAll = false;
    synchronized (this.syncObj) {

      for (Iterator<Map.Entry<RunManagerListener, ListenerDetail>> it = (new HashMap<RunManagerListener, ListenerDetail>(listeners1)).entrySet().iterator(); 
           it.hasNext(); ) 
      {
        Map.Entry<?,?> entry = (Map.Entry<?,?>)it.next();
        ListenerDetail listenerDetail = (ListenerDetail)entry.getValue();
        BigDecimal wfId = listenerDetail.getWorkflowId();
        RunManagerListener listener = listenerDetail.getListener();
        if (!validateListenerToken(listenerDetail)) {
          continue;
        }
        if (wfId == null) {
           listener.jobChanged(new RunManagerEvent(this, job));
          firedAll = true;
        }
        else if (wfId.equals(job.getWorkflowId())) {
          listener.jobChanged(new RunManagerEvent(this, job));
        }
      }
    }
  }

  private void fireJobRemoved(WorkflowJob job,Map<RunManagerListener,ListenerDetail> listeners1) {
    synchronized (this.syncObj) {

      for (Iterator<Map.Entry<RunManagerListener, ListenerDetail>> it = (new HashMap<RunManagerListener, ListenerDetail>(listeners1)).entrySet().iterator(); 
           it.hasNext(); ) 
      {
        Map.Entry<?, ?> entry = it.next();
        ListenerDetail listenerDetail = (ListenerDetail)entry.getValue();
        BigDecimal wfId = listenerDetail.getWorkflowId();
        RunManagerListener listener = listenerDetail.getListener();
        if (!validateListenerToken(listenerDetail)) {
          continue;
        }
        if (wfId == null) {
          listener.jobRemoved(new RunManagerEvent(this, job));
        }
        else if (wfId.equals(job.getWorkflowId())) {
          listener.jobRemoved(new RunManagerEvent(this, job));
        }
      }
    }
  }

  /**
   * Opens the connection once and reuses it. stopMonitor closes and clears it, so the next refresh
   * reconnects.
   */
  private Connection getConnectionInstance()
    throws DBException, SQLException, ConnectionException, Exception
  {
    if (this._connection != null) {
      return this._connection;
    }
    this._connection = getConnection(this._connectionName);
    return this._connection;
  }

  private static Connection getConnection(String connName)
    throws SQLException, ConnectionException, Exception
  {
    Connection c = null;
    if (!ConfigUtils.isValidUserConnection(connName)) {
      throw new RunManager.UnmonitorableConnectionException(RunManagerLrb.get("CONNECTION_PRIVILEGED"));
    }

    // Works on a copy of the stored connection properties, so edits made while retrying stay out
    // of the registered connection.
    Properties props = (Properties)DatabaseConnections.getInstance().getProperties(connName).clone();
    DatabaseProvider dp = new DatabaseProvider(props);
    dp.setProperty("SQLDEV_PROMPT_KEY", "ODMR_PWD_PROMPT");

    boolean srsConnected = false;
    // Repeats until connected. A canceled prompt becomes UnmonitorableConnectionException, and any
    // other SQLException is rethrown.
    while (!srsConnected) {
      try {
        c = dp.getConnection();
        srsConnected = true;
      } catch (ConnectionCanceledException e) {
        throw new RunManager.UnmonitorableConnectionException(RunManagerLrb.get("CONNECTION_NOT_AUTH"));
      } catch (SQLException e) {
        if (e.getErrorCode() == 1017) {
          // wrong password: drop it so the user is prompted again
          MessageDialog.error(Ide.getMainWindow(), e.getMessage(), "Cannot connect", null);
          props = dp.getProperties();
          props.remove("password");
          dp = new DatabaseProvider(props);
        } else {
          throw e;
        }
      }
    }
    // The repository and privilege checks run on the open connection. Any failure closes it, so
    // the caller never receives a rejected connection.
    try {
      if (!ConfigUtils.isValidUserConnection(connName)) {
        throw new RunManager.UnmonitorableConnectionException(RunManagerLrb.get("CONNECTION_PRIVILEGED"));
      }

      if (!ConfigUtils.isODMRSYSLoaded(c)) {
        throw new RunManager.UnmonitorableConnectionException(RunManagerLrb.get("CONNECTION_LACKS_REPOS"));
      }

      if (!ConfigUtils.isODMPrivsPresent(c)) {
        throw new RunManager.UnmonitorableConnectionException(RunManagerLrb.get("CONNECTION_LACKS_PRIVS"));
      }

      return c;
    } catch (Exception e) {
      if (c != null) {
        c.close();
      }
      throw e;
    }
  }

  public synchronized void close()
  {
    stopMonitor();
  }

  public boolean addListener(RunManagerListener listener)
  {
    return addListener(listener, null);
  }

  /**
   * Returns false when the listener is already registered with a valid token. Monitoring starts
   * when this is the first listener or the monitor is inactive. A new detail and token replace any
   * old ones.
   */
  public boolean addListener(RunManagerListener listener, BigDecimal workflowId) {
    synchronized (this.syncObj) {
      ListenerDetail listenerDetail = this._listeners.get(listener);
      if ((listenerDetail != null) && (validateListenerToken(listenerDetail)))
      {
        return false;
      }if ((this._listeners.size() == 0) || (!isActive()))
        startMonitor();
      listenerDetail =  new ListenerDetail(listener, workflowId);
      this._listenerTokens.put(listener, listenerDetail.getListenerToken());
      this._listeners.put(listener, listenerDetail);
      return true;
    }
  }

  /**
   * Monitoring keeps running after the last listener leaves, but RunTimerTask skips polling while
   * there are none.
   */
  public void removeListener(RunManagerListener listener)
  {
    synchronized (this.syncObj) {
      this._listeners.remove(listener);
      this._listenerTokens.remove(listener);
    }
  }

  public RunManagerListener getListener(RunManagerListener listener)
  {
    synchronized (this.syncObj) {
      ListenerDetail listenerDetail = 
        this._listeners.get(listener);
      if (listenerDetail != null)
        return listenerDetail.getListener();
      return null;
    }
  }

  /**
   * Does nothing when inactive. Otherwise it replays current jobs to this listener.
   * jobsListenerInitialized is called even if the replay failed, since the error is only printed.
   */
  public void updateListener(ListenerDetail listenerDetail) {
    synchronized (this.syncObj) {

      if (!isActive()) {
        return;
      }
      try
      {
        refreshNewListener(listenerDetail);
      } catch (Exception e) {
        e.printStackTrace();
      }
      listenerDetail.getListener().jobsListenerInitialized();
    }
  }

  void startMonitor() {
    startMonitor(0L);
  }

  /**
   * Cancels any previous timer. It then schedules RunTimerTask to start after delay and repeat
   * every 2000 ms.
   */
  private void startMonitor(long delay) {
    if (this._refreshTimer != null) {
      this._refreshTimer.cancel();
    }
    this._isActive = true;
    this._refreshTimer = new NamedTimer("RunManagerTimer:" + this._connectionName, 
      5, true);

    this._refreshTimer.schedule(new RunTimerTask(), delay, 2000L);
  }

  /**
   * stopMonitor closes the connection, so the delayed restart polls over a fresh one.
   */
  private void restartMonitor(long delay) {
    stopMonitor();
    startMonitor(delay);
  }

  /**
   * Does nothing when no timer exists. Closing is done under the connection's lock, and a close
   * failure is ignored so the item still ends up inactive.
   */
  private void stopMonitor() {
    if (this._refreshTimer == null) {
      return;
    }
    this._refreshTimer.cancel();
    if (this._connection != null) {
      synchronized (this._connection) {
        try {
          if (this._connection != null)
            this._connection.close();
        }
        catch (SQLException localSQLException)
        {
        }
      }
    }
    this._connection = null;
    this._isActive = false;
    this._refreshTimer = null;
  }

  class RunTimerTask extends TimerTask
  {
    RunTimerTask()
    {
    }

    /**
     * No poll happens when the item is inactive or has no listeners.
     */
    public void run()
    {
      if (!RunItem.this.isActive()) {
        return;
      }
      if (RunItem.this._listeners.size() != 0)
        try {
          RunItem.this.refresh();
        } catch (Exception e) {
          e.printStackTrace();
          System.out.println(e.getMessage());
          if ((e instanceof SQLException)) {
            System.out.println("SQLException error code: " + ((SQLException)e).getErrorCode());
            System.out.println("SQLException SQL state: " + ((SQLException)e).getSQLState());
          }

          // An unmonitorable connection, or a SQLException with error code 1035, stops monitoring
          // until a listener restarts it. Any other error retries after RETRY_DELAY.
          if ((e instanceof RunManager.UnmonitorableConnectionException)) {
            RunItem.this.stopMonitor();
          }
          else if (((e instanceof SQLException)) && (((SQLException)e).getErrorCode() == 1035))
          {
            RunItem.this.stopMonitor();
          } else {
            RunItem.this.restartMonitor(RunItem.RETRY_DELAY);
          }
        }
    }
  }

  /**
   * Pairs a listener with its workflow filter, where null means all workflows. It also holds a
   * token object created fresh for each registration, which validateListenerToken compares by
   * identity.
   */
  class ListenerDetail
  {
    private RunManagerListener _listener;
    private BigDecimal _workflowId;
    private Object _listenerToken;

    ListenerDetail(RunManagerListener listener, BigDecimal workflowId)
    {
      this._listener = listener;
      this._workflowId = workflowId;
      this._listenerToken = new Object();
    }

    public RunManagerListener getListener() {
      return this._listener;
    }

    public BigDecimal getWorkflowId() {
      return this._workflowId;
    }

    public Object getListenerToken() {
      return this._listenerToken;
    }
  }
}
