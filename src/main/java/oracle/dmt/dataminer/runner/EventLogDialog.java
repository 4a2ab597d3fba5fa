/*
 * Shows the event log of one workflow in a resizable dialog. invoke first calls getSteps, which
 * loads the log entries through a ProgressRunnable on its own connection and closes that
 * connection afterwards. The results come back in a LogSteps holder. The node's last entry, when
 * found, is stored into the caller's EntryInfo. buildDialog then wraps an EventLogPanel, and a
 * vetoable listener keeps the dialog open while the panel refuses to close. Whenever invoke ends
 * without a true result, the overridable cancel hook runs.
 */
package oracle.dmt.dataminer.runner;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.List;

import javax.swing.JComponent;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.repository.EventLog;
import oracle.dmt.dataminer.repository.EventLog.Entry;
import oracle.dmt.dataminer.repository.EventLog.EntryInfo;
import oracle.ide.Ide;
import oracle.ide.dialogs.ProgressRunnable;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.javatools.dialogs.ExceptionDialog;

public class EventLogDialog {

	/**
	 * Holds the dialog most recently built by invoke, assigned before it is shown.
	 */
	protected JEWTDialog _dlg;
	protected String wizName = "EventLog!!!!";
	
	protected JEWTDialog buildDialog(String name,List<Entry> entries,final EntryInfo eventLogEntryInfo,boolean preserveEntries){
		final EventLogPanel panel = new EventLogPanel(name,entries,eventLogEntryInfo,preserveEntries);
		JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(),wizName,6);
		dlg.setContent(panel);		
		// getDialogTitle already ends in a space, so the title reads as the label, then the
		// connection name, project name and workflow name separated by "/".
		dlg.setTitle(this.getDialogTitle()+" "+ name+"/"+eventLogEntryInfo.getProjectName()+"/"+eventLogEntryInfo.getWorkflowName());
		HelpSystem.getHelpSystem().registerTopic((JComponent)dlg.getContent(), "view_event_log");

		return dlg;
	}
	
	protected String getDialogTitle(){
		return RunManagerLrb.get("EVENT_LOG_TITLE")+" ";
	}
	
	/**
	 * Returns the result of WizardLauncher.runDialog. It returns false when loading was canceled
	 * or failed, or when any exception was shown in an ExceptionDialog.
	 */
	public boolean invoke(String connName,BigDecimal projectId,BigDecimal workflowId,final EntryInfo eventLogEntryInfo,boolean preserveEntries){	
		boolean rc = false;
		try{
			final LogSteps steps = getSteps(connName,projectId,workflowId,eventLogEntryInfo.getNodeId());
			if (steps==null)
				return rc;
			java.util.List<Entry> entries = steps.getSteps();
			Entry lastEntry = steps.getLastEntry();
			// Only a found entry replaces the one in eventLogEntryInfo, so a null result keeps its
			// previous entry.
			if (lastEntry!=null)
				eventLogEntryInfo.setEntry(lastEntry);
			JEWTDialog dlg = buildDialog(connName,entries,eventLogEntryInfo,preserveEntries);
			dlg.setResizable(true);
			final EventLogPanel panel = (EventLogPanel)dlg.getContent();
			// When the dialog is about to close, panel.doWork() is asked first, and a false answer
			// throws a veto so the dialog stays open.
			dlg.addVetoableChangeListener(new VetoableChangeListener()
					  {
					    public void vetoableChange(PropertyChangeEvent changeEvent) throws PropertyVetoException
					    {
					      String name = changeEvent.getPropertyName();
					      Object value = changeEvent.getNewValue();
					      if ((name.equals("closed")) && (Boolean.TRUE.equals(value)) && 
					        (!panel.doWork()))
					      {
					        throw new PropertyVetoException("panel", changeEvent);
					      }
					    }
					  });
			this._dlg = dlg;
			if (dlg!=null){
				dlg.setCancelButtonText("Close");
				dlg.setPreferredSize(new Dimension(1000,500));
				dlg.setMinimumSize(new Dimension(300, 200));
				rc = WizardLauncher.runDialog(dlg);	
			}

		}
		catch(Exception x){
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), x); 	
		}
		finally{
			// This runs on every path, including exceptions, so cancel is called exactly when rc
			// ended false.
			if (!rc)
				cancel();
		}
		return rc;
	}
	
	/**
	 * Empty hook called after an unsuccessful invoke, for subclasses to release their own state.
	 */
	protected void cancel(){ 		
	}
		
	/**
	 * Loads the event log steps of a workflow, and the last entry of the node if one is given.
	 * Returns null when the load is canceled or fails.
	 */
	public static LogSteps getSteps(final String connName,final BigDecimal projectId,final BigDecimal workflowId,final String nodeId){
		
		// Loads on the worker of ProgressRunnable and keeps the result in stepsInfo. stepsInfo
		// stays null if doWork throws before both queries finish.
		class GetLogEnties extends ProgressRunnable{

			private boolean canceled;
			private LogSteps stepsInfo = null;
			protected Object doWork() throws Exception {				
				Connection c = null;
				try{
					c = Connections.getUniqueConnection(connName);
					LogSteps steps = new LogSteps();
					// The last entry is queried only for a given node, so a null nodeId leaves
					// lastEntry null.
					if (nodeId!=null)
						steps.setLastEntry(EventLog.getLastEntryFor(c,projectId,workflowId,nodeId));					
					steps.setSteps(EventLog.getEntriesFor(c,projectId,workflowId));
					stepsInfo = steps;
				}
				finally{
					if (c!=null){
						try{
							c.close();
						}
						catch(Exception x){
							x.printStackTrace();
						}
					}
				}
				return stepsInfo;
			}

			protected void finish(Object arg0) {
			}
			
			@Override
			protected void doCancel() {
				super.doCancel();
				// Recorded so the caller can return null instead of partial results after the user
				// cancels.
				this.canceled = true;
			}
			
			public LogSteps getSteps(){
				return stepsInfo;
			}
			
		}
		GetLogEnties runnable = new GetLogEnties();
		runnable.setTitle("Get Log");
		runnable.setMessage("Getting Event Log");
		try{
			runnable.start(true);
			// The canceled flag is checked once start returns.
			if (runnable.canceled)
				return null;
		}
		catch(Exception x){
			ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), x); 
			return null;
		}
		return runnable.getSteps();		
	}
	
	/**
	 * Plain holder for the two query results. Both fields stay null until set.
	 */
	public static class LogSteps{
		
		private List<Entry> steps = null;
		private Entry lastEntry = null;
		
		public void setSteps(List<Entry> entries){
			steps= entries;
		}
		
		public List<Entry> getSteps(){
			return steps;
		}
		
		public void setLastEntry(Entry entry){
			this.lastEntry = entry;
		}
		
		public Entry getLastEntry(){
			return this.lastEntry;
		}
		
	}
	
}
