package oracle.dmt.dataminer.utils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;

import javax.swing.JDialog;

import oracle.ide.Context;
import oracle.ide.Ide;

/**
 * Modal dialog hosting the configuration worker panel for the chosen run mode.
 */
public class ConfigurationWorkerDialog extends JDialog {

	private ConfigUtils.RunMode runMode;
	private Context context;
	private boolean success; // success flag is false by default
	private ConfigurationWorkerPanel dialogPanel = null;

	/** The system account name. */
	private static String sysAccountName;

	private Connection conn;

	private String connName;

	/**
	 * Shows the dialog for the given run mode and blocks until it is closed.
	 */
	public ConfigurationWorkerDialog(Connection conn, String connName, ConfigUtils.RunMode runMode,
			String args, String zipPath, Context context) {
		// Modal over the IDE main window. The constructor blocks at setVisible(true) until the
		// dialog is hidden.
		super(Ide.getMainWindow(), true);
		
		this.conn = conn;
		this.connName = connName;
		// Static field, so the value is shared by all instances and reset on each construction.
		ConfigurationWorkerDialog.sysAccountName = "SYS"; // Always connect in as the SysDBA.

		this.runMode = runMode;
		this.context = context;
		this.success = false; // default to error
		// Any other run mode leaves the title unset.
		if (runMode == ConfigUtils.RunMode.INSTALLSCHEMA) {
			this.setTitle(UtilsLrb.get("CONFIG_TITLE_INSTALLER"));
		} else if (runMode == ConfigUtils.RunMode.GRANTS) {
			this.setTitle(UtilsLrb.get("CONFIG_TITLE_GRANTOR"));
		} else if (runMode == ConfigUtils.RunMode.DROP_REPOS) {  
			this.setTitle(UtilsLrb.get("CONFIG_DROP_REPOS"));
		} else if (runMode == ConfigUtils.RunMode.MIGRATE_REPOS) {  
			this.setTitle(UtilsLrb.get("CONFIG_MIGRATE_REPOS"));
		}

		// Closing from the window frame is ignored; the listener below hides the dialog only after
		// the worker panel reports it is done.
		this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// only close once the worker panel is done
				if (dialogPanel.isDone()) {
					ConfigurationWorkerDialog.this.setVisible(false);
				}
			}
		});

		// Created before the dialog is shown, so dialogPanel is set before any windowClosing event
		// can arrive.
		dialogPanel = new ConfigurationWorkerPanel(this, conn, connName, runMode, args, zipPath,
				sysAccountName);
		getContentPane().add(dialogPanel);
		pack();
		setLocationRelativeTo(Ide.getMainWindow());
		this.setVisible(true);
	}

	/** @return whether the worker panel finished its work successfully */
	public boolean getResult() {
		return dialogPanel.isSucceeded();
	}

}
