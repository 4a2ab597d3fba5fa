/*
 * Lets the user move schema names between an available list and a selected list. On OK, it writes
 * the selected names into the included-schema list that the table chooser preferences keep for the
 * context's connection. invokeDialog fills both list models from the stored list and the
 * database's schemas, then shows this pane in a dialog. The four buttons call move, which keeps
 * the target list sorted and free of duplicates. The two DefaultListModels are the state shared
 * between the buttons and the dialog's result.
 */
package oracle.dmt.dataminer.controls;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import java.sql.Connection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.navigator.Connections;
import oracle.dmt.dataminer.workflow.TableChooserPreferenceSettings;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.config.Preferences;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.data.ListStructure;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Edits the list of other schemas whose tables the table chooser offers for
 * a connection: available schemas on the left, selected ones on the right,
 * with buttons to move them. OK stores the selected list in the preferences.
 */
public class SchemaChooserPane extends JPanel
{
  private final Context _context;
  /**
   * Names not yet chosen; when filled by invokeDialog it never holds the user's own schema or a
   * name already stored as selected.
   */
  private final DefaultListModel<String> _available = new DefaultListModel<String>();
  /**
   * The chosen names, which are what OK writes back to the preferences.
   */
  private final DefaultListModel<String> _selected = new DefaultListModel<String>();
  private final JList<String> _availableList = new JList<String>(_available);
  private final JList<String> _selectedList = new JList<String>(_selected);

  public SchemaChooserPane(Context context)
  {
    super(new BorderLayout(6, 0));
    _context = context;
    initUI();
  }

  private void initUI()
  {
    JPanel buttons = new JPanel();
    buttons.setLayout(new BoxLayout(buttons, BoxLayout.Y_AXIS));
    buttons.add(Box.createVerticalGlue());
    // ">" moves only the highlighted available names and ">>" moves all of them; "<" and "<<" do
    // the same in the other direction.
    buttons.add(button(">", ControlsLrb.get("SCHEMA_CHOOSER_SELECT.ada"), new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { move(_availableList, _available, _selected, false); }
    }));
    buttons.add(button(">>", ControlsLrb.get(ControlsLrb.SCHEMA_CHOOSER_SELECT_ALL_ADA), new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { move(_availableList, _available, _selected, true); }
    }));
    buttons.add(button("<", ControlsLrb.get("SCHEMA_CHOOSER_REMOVE.ada"), new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { move(_selectedList, _selected, _available, false); }
    }));
    buttons.add(button("<<", ControlsLrb.get(ControlsLrb.SCHEMA_CHOOSER_REMOVE_ALL_ADA), new ActionListener()
    {
      public void actionPerformed(ActionEvent e) { move(_selectedList, _selected, _available, true); }
    }));
    buttons.add(Box.createVerticalGlue());
    // The buttons sit between the two lists.
    add(titled(ControlsLrb.get("SCHEMA_CHOOSER_AVAILABLE_SCHEMAS"), _availableList), BorderLayout.WEST);
    add(buttons, BorderLayout.CENTER);
    add(titled(ControlsLrb.get("SCHEMA_CHOOSER_SELECTED_SCHEMAS"), _selectedList), BorderLayout.EAST);
    setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
  }

  private static JButton button(String text, String description, ActionListener listener)
  {
    JButton b = new JButton(text);
    b.setToolTipText(description);
    // The button text is only arrow symbols, so the description serves as both tooltip and
    // accessible description.
    b.getAccessibleContext().setAccessibleDescription(description);
    b.addActionListener(listener);
    return b;
  }

  private static JPanel titled(String title, JList<String> list)
  {
    JPanel p = new JPanel(new BorderLayout(0, 2));
    JLabel label = new JLabel(title);
    // Ties the title label to the list for accessibility and mnemonics.
    label.setLabelFor(list);
    p.add(label, BorderLayout.NORTH);
    JScrollPane sp = new JScrollPane(list);
    // A fixed preferred size gives the WEST and EAST lists the same size whatever names they hold.
    sp.setPreferredSize(new java.awt.Dimension(200, 250));
    p.add(sp, BorderLayout.CENTER);
    return p;
  }

  private static void move(JList<String> fromList, DefaultListModel<String> from,
                           DefaultListModel<String> to, boolean all)
  {
    // Both branches yield a separate list, so removing from the source model inside the loop does
    // not disturb the iteration.
    List<String> moving = all ? Collections.list(from.elements()) : fromList.getSelectedValuesList();
    for (String schema : moving)
    {
      from.removeElement(schema);
      // A name already in the target is not added again, so each name appears once.
      if (!to.contains(schema))
        to.addElement(schema);
    }
    // addElement appends at the end, so the target is re-sorted; for example, moving A into
    // selected [B] gives [B, A], then [A, B]. The source needs no re-sort because removal keeps
    // its order.
    sort(to);
  }

  private static void sort(DefaultListModel<String> model)
  {
    // Copies the names, sorts them in String natural order (case-sensitive, so uppercase before
    // lowercase), then clears the model and re-adds them.
    List<String> items = Collections.list(model.elements());
    Collections.sort(items);
    model.clear();
    for (String s : items)
      model.addElement(s);
  }

  private TableChooserPreferenceSettings settings()
  {
    return TableChooserPreferenceSettings.getInstance(Preferences.getPreferences());
  }

  /**
   * Loads the schemas (all but the user's own), shows the dialog and, on OK,
   * stores the selected schemas.
   * @return true when OK was pressed
   */
  public boolean invokeDialog(Point location)
  {
    try
    {
      // The connection name keys the stored schema list, so each connection keeps its own
      // selection.
      String connectionName = Connections.getConnectionName(_context);
      Connection conn = Connections.getSharedConnection(_context);
      // The user name from JDBC metadata is used to leave the user's own schema out of the
      // available list.
      String user = conn.getMetaData().getUserName();
      SchemaChooserTableModel schemas = new SchemaChooserTableModel();
      schemas.load(conn);
      ListStructure stored = settings().getIncludedSchemaList(connectionName);
      for (Object s : stored)
        _selected.addElement(String.valueOf(s));
      for (String s : schemas.getSchemas())
        if (!s.equalsIgnoreCase(user) && !_selected.contains(s))
          _available.addElement(s);
      sort(_available);
      sort(_selected);

      JEWTDialog dlg = new JEWTDialog(Ide.getMainWindow(), ControlsLrb.get("SCHEMA_CHOOSER_DLG_TITLE"),
                                      JEWTDialog.BUTTON_DEFAULT);
      dlg.setContent(this);
      dlg.setResizable(true);
      if (location != null)
        dlg.setLocation(location);
      // When the dialog is not confirmed, the method returns before touching the stored list.
      if (!WizardLauncher.runDialog(dlg))
        return false;
      List<String> selected = Collections.list(_selected.elements());
      // Replaces the contents of the list the settings returned rather than handing them a new
      // list.
      stored.clear();
      stored.addAll(new ArrayList<Object>(selected));
      return true;
    }
    catch (Exception e)
    {
      // Any failure, such as getting the connection or reading metadata, shows an error dialog and
      // is reported as not confirmed.
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), e,
                                          ControlsLrb.get("SCHEMA_CHOOSER_FAILURE_TITLE"),
                                          ControlsLrb.get("SCHEMA_CHOOSER_FAILURE_MESSAGE"), null);
      return false;
    }
  }
}
