/*
 * Shows a given editor pane's log text in a modal dialog with buttons to save that text to a file
 * or to close the dialog. The constructor builds a LogPanel, packs the dialog and centres it on
 * the parent. It then blocks in setVisible until the dialog is hidden, and afterwards disposes the
 * owner frame. The panel wraps the editor pane in a scroll pane. Its save action reads the pane's
 * text, asks for a target file with an overwrite prompt, and writes the text there.
 */
package oracle.dmt.dataminer.utils;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import oracle.bali.ewt.help.HelpUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Dialog for displaying results of Utils actions.
 */
public class ConfigurationLogDialog extends JDialog {

	protected String wizName = "configLog";
	private LogPanel dialogPanel = null;

	public ConfigurationLogDialog(Component parent, BasicEditorPane editorPane) {
		// Modal dialog owned by a new frame
		super(new JFrame(), true);
		dialogPanel = new LogPanel(editorPane);
		getContentPane().add(dialogPanel);
		pack();
		setLocationRelativeTo(parent);
		setTitle("Configuration Log");
		// Because the dialog is modal, this call returns only after the dialog has been hidden, so
		// the line below runs on close.
		this.setVisible(true);
		// Release the dialog and its hidden owner frame once the dialog has been closed
		getOwner().dispose();
	}

	class LogPanel extends JPanel {

		private BasicEditorPane editorPane;

		private JButton closeButton;

		private JButton saveToFileButton;

		private JScrollPane scrollPane;
		
		public LogPanel(BasicEditorPane editorPane) {
			// initComponents must run first: initRes and initUI act on the buttons it creates, and
			// the editor pane is put into the scroll pane's viewport only after the layout exists.
			initComponents();
			this.editorPane = editorPane;

			initRes();
			initUI();
			scrollPane.getViewport().add(editorPane);
		}

		private void initComponents() {
			scrollPane = new JScrollPane();
			closeButton = new JButton();
			saveToFileButton = new JButton();

			closeButton.setText("Close");

			saveToFileButton.setText("Save to File");
			saveToFileButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent evt) {
					saveToFileButtonActionPerformed(evt);
				}
			});

			// The layout is installed on this panel
			GroupLayout layout = new GroupLayout(this);
			setLayout(layout);
			// The leading container gap stretches so the two buttons stay right-aligned under a
			// scroll pane preferred at 607 wide; vertically the pane (485 high) takes the extra
			// space and the buttons share one baseline 18 pixels below it.
			layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
							.addContainerGap(443, Short.MAX_VALUE)
							.addComponent(saveToFileButton)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(closeButton).addContainerGap())
					.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 607, Short.MAX_VALUE));
			layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
							.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 485, Short.MAX_VALUE)
							.addGap(18, 18, 18)
							.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
									.addComponent(closeButton)
									.addComponent(saveToFileButton)).addContainerGap()));
		}

		private void saveToFileButtonActionPerformed(ActionEvent evt) {
			String logText = editorPane.getText();

			// approveSelection is overridden so that an existing file needs confirmation;
			// returning without calling super keeps the chooser open for another choice.
			JFileChooser chooser = new JFileChooser() {
				@Override
				public void approveSelection() {
					File selectedFile = getSelectedFile();

					if (selectedFile != null && selectedFile.exists()) {
						// File already exists - warn them
						if (!MessageDialog.confirm(this, UtilsLrb.get("LOG_FILE_EXISTS"),
								UtilsLrb.get("LOG_FILE_EXISTS_TITLE"), null)) {
							return;
						}
					}

					super.approveSelection();
				}
			};

			chooser.setFileFilter(new FileNameExtensionFilter("Text Files", "txt"));

			chooser.setSelectedFile(new File(UtilsLrb.get("DEFAULT_FILE_NAME")));

			// Open the dialog
			if (chooser.showSaveDialog(ConfigurationLogDialog.this) == JFileChooser.APPROVE_OPTION) {
				File newFile = chooser.getSelectedFile();

				// An existing file is deleted and then recreated, so the saved log replaces its
				// old contents.
				if (newFile.exists()) {
					newFile.delete();
				}

				// Write errors are printed to the error stream and shown to the user.
				try {
					newFile.createNewFile();
					FileWriter fw = new FileWriter(newFile);
					// The inner finally closes the writer even when write fails, and the
					// IOException still reaches the outer catch.
					try {
						fw.write(logText);
					} finally {
						fw.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
					MessageDialog.error(ConfigurationLogDialog.this, e.getMessage(),
							UtilsLrb.get("CONFIG_LOG_TITLE"), null);
				}
			}
		}

		/**
		 * Sets the localized button texts and the help ID.
		 */
		public void initRes() {
			// Each localized string is mapped to the button it labels, and the map is handed to
			// UIResourceHelper, replacing the English texts set in initComponents.
			HashMap map = new HashMap();

			map.put(UtilsLrb.get("LOG_SAVE_TO_FILE"), saveToFileButton);
			map.put(UtilsLrb.get("LOG_CLOSE"), closeButton);

			UIResourceHelper.setComponentText(map);

			initHelp();
		}

		/**
		 * @return the scroll pane holding the log editor
		 */
		public JScrollPane getContainer() {
			return scrollPane;
		}

		/** Sets up the help link. */
		private void initHelp() {
			HelpUtils.setHelpID(LogPanel.this, "configurationLog");
		}

		/**
		 * Adds the button listeners.
		 */
		public void initUI() {
			closeButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Hiding the modal dialog ends the blocked setVisible call in the constructor,
					// which then disposes the owner frame.
					ConfigurationLogDialog.this.setVisible(false);
				}
			});

			saveToFileButton.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
				}
			});

		}

		/**
		 * @return always true
		 */
		public boolean doWork() {
			return true;
		}
	}

}
