package oracle.jdeveloper.db;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Stand-in for the host IDE's connection dialog: a modal dialog asking for a connection's name,
 * JDBC URL, user and password, which adds the connection to DatabaseConnections or changes the
 * one being edited.
 */
public class DatabaseConnectionEditor {
    private DatabaseConnectionEditor() {
    }

    /**
     * Shows the dialog.
     *
     * @param storeName the store the connection belongs to
     * @param connectionName the connection to edit, or null to create one
     * @return the connection's (new) name, or null when the user cancelled
     */
    public static String editConnection(String storeName, String connectionName) {
        DatabaseConnections connections = DatabaseConnections.getInstance();
        Properties props;
        try {
            props = connectionName == null ? null : connections.getProperties(connectionName);
        } catch (ConnectionException e) {
            props = null;
        }
        if (props == null)
            props = new Properties();
        props.remove("ConnName");

        JTextField name = new JTextField(connectionName == null ? "" : connectionName, 30);
        JTextField url = new JTextField(props.getProperty("url", "jdbc:h2:~/dataminer;MODE=Oracle;NON_KEYWORDS=VALUE"), 30);
        JTextField user = new JTextField(props.getProperty("user", ""), 30);
        JPasswordField password = new JPasswordField(props.getProperty("password", ""), 30);
        JPanel panel = new JPanel(new GridBagLayout());
        addRow(panel, 0, "Connection Name:", name);
        addRow(panel, 1, "JDBC URL:", url);
        addRow(panel, 2, "Username:", user);
        addRow(panel, 3, "Password:", password);
        String title = connectionName == null ? "New Database Connection" : "Edit Database Connection";

        while (true) {
            int answer = JOptionPane.showConfirmDialog(null, panel, title, JOptionPane.OK_CANCEL_OPTION,
                                                       JOptionPane.PLAIN_MESSAGE);
            if (answer != JOptionPane.OK_OPTION)
                return null;
            String newName = name.getText().trim();
            String message = null;
            if (newName.length() == 0 || url.getText().trim().length() == 0)
                message = "Enter a connection name and a JDBC URL.";
            else if (!newName.equals(connectionName) && connections.listConnections(true).contains(newName))
                message = "A connection named " + newName + " already exists.";
            if (message != null) {
                JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
                continue;
            }
            props.setProperty("url", url.getText().trim());
            props.setProperty("user", user.getText().trim());
            props.setProperty("password", new String(password.getPassword()));
            if (connectionName == null)
                connections.addConnection(newName, props);
            else
                connections.updateConnection(connectionName, newName, props);
            return newName;
        }
    }

    private static void addRow(JPanel panel, int row, String label, JComponent field) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.LINE_START;
        panel.add(new JLabel(label), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        panel.add(field, c);
    }
}
