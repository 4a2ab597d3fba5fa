/*
 * Swing panel that lets the user pick one column name from a list, optionally narrowed to columns
 * whose data type appears in the list that Compatibles._columnDataTypes maps the requested type
 * to. The constructor fills a DefaultListModel with names, then initRes sets localized labels and
 * initUI installs that model, preselects the initial name and wires the Go button to
 * processFiltering. invokeDialog shows the panel in a resizable JEWTDialog whose close listener
 * copies the list's current selection into _selectedColumn, which getSelectedColumnName then
 * returns.
 */
package oracle.dmt.dataminer.controls;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.aeditor.ActivityEditorLrb;
import oracle.dmt.dataminer.repository.Column;
import oracle.dmt.dataminer.server.Compatibles;
import oracle.dmt.dataminer.wizard.group.GroupLrb;
import oracle.ide.Ide;
import oracle.ide.IdeMainWindow;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.dialogs.ExceptionDialog;

public class ColumnChooserPane extends JPanel {
  /**
   * Initial name from the constructor; replaced by the list selection when the dialog closes, and
   * null if no row is selected at that moment.
   */
  private String _selectedColumn;
  private Vector<Column> _allColumns;
  /**
   * Backing model for the visible list; it holds column names rather than Column objects and is
   * edited in place by filtering.
   */
  private DefaultListModel _listModel;
  private String _restrictToColDataType;
  /**
   * Data types accepted under the restriction, or null when the lookup found none, in which case
   * every column passes the type test during filtering.
   */
  private List _compatibleColDataTypes;

  public ColumnChooserPane(Vector<Column> allColumns, String restrictToColDataType,
                           String selectedColumn) {
    initComponents();
    this._allColumns = allColumns;
    this._listModel = new DefaultListModel();
    this._restrictToColDataType = restrictToColDataType;
    this._selectedColumn = selectedColumn;
    this._compatibleColDataTypes = 
        ((List)Compatibles._columnDataTypes.get(this._restrictToColDataType));

    // Filtering with the still-empty text field adds every type-compatible column, since every
    // name starts with the empty prefix; with no compatible list all names are added unfiltered.
    if (restrictToColDataType != null && 
        this._compatibleColDataTypes != null)
      processFiltering(null);
    else {
      for (Column col : allColumns) {
        this._listModel.addElement(col.getName());
      }
    }
    initRes();
    initUI();
  }

  public String getSelectedColumnName() {
    return this._selectedColumn;
  }

  private void initComponents() {
    this._jColumnListScrollPane = new JScrollPane();
    this._jColumnList = new JList();
    this._jFilterLabel = new JLabel();
    this._jFilterTxtField = new JTextField();
    this._jGoBtn = new JButton();
    this._jAvailableColumnsLbl = new JLabel();

    // Placeholder model shown only until initUI replaces it with _listModel.
    this._jColumnList.setModel(new AbstractListModel() {
        String[] strings = { "Item 1", "Item 2", "Item 3", "Item 4", "Item 5" };

        public int getSize() {
          return this.strings.length;
        }

        public Object getElementAt(int i) {
          return this.strings[i];
        }
      });
    this._jColumnListScrollPane.setViewportView(this._jColumnList);

    this._jFilterLabel.setText("Filter Colums:");
    this._jGoBtn.setText("Go");
    this._jAvailableColumnsLbl.setText("Available Columns:");

    GroupLayout layout = new GroupLayout(this);

    setLayout(layout);
    // The list is fixed at 224 pixels wide with the filter row above it; the trailing container
    // gap may grow without bound, so extra width goes to the right margin.
    layout.setHorizontalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this._jColumnListScrollPane, GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE).addGroup(layout.createSequentialGroup().addComponent(this._jFilterLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this._jFilterTxtField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this._jGoBtn)).addComponent(this._jAvailableColumnsLbl)).addContainerGap(-1, 32767)));

    // Filter label, field and button share a baseline; the list starts at 229 pixels tall and
    // takes any extra height.
    layout.setVerticalGroup(
      layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this._jFilterLabel).addComponent(this._jFilterTxtField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(this._jGoBtn)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this._jAvailableColumnsLbl).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this._jColumnListScrollPane, -1, 229, 32767).addContainerGap()));
  }

  /**
   * Overwrites the literal texts set in initComponents with localized ones, so it must run after
   * initComponents.
   */
  public void initRes() {
    this._jAvailableColumnsLbl.setText(ActivityEditorLrb.get("AVAILABLE_COLUMNS"));
    this._jFilterLabel.setText(ActivityEditorLrb.get("FILTER_COLUMNS"));
    this._jGoBtn.setText(ActivityEditorLrb.get("GO_BTN"));
  }

  public void initUI() {
    this._jColumnList.setModel(this._listModel);
    // Selects and scrolls to the initial name if the model contains it; otherwise no row is
    // selected.
    this._jColumnList.setSelectedValue(this._selectedColumn, true);
    this._jGoBtn.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
          ColumnChooserPane.this.processFiltering(evt);
        }
      });
  }
  @SuppressWarnings("unchecked")
  private void processFiltering(ActionEvent evt) {
    Window mainWin = Ide.getMainWindow();
    // Wait cursor (type 3) on the IDE main window during the update; the default cursor (type 0)
    // is set again after the try block whether or not an exception was caught.
    mainWin.setCursor(new Cursor(3));
    try {
      String filterStr = this._jFilterTxtField.getText();
      for (Column col : this._allColumns) {
        if ((this._compatibleColDataTypes == null) || 
          (this._compatibleColDataTypes.contains(col.getDataType()))) {
          if (col.getName().startsWith(filterStr)) {
            if (!this._listModel.contains(col.getName()))
                this._listModel.addElement(col.getName());
          } else {
            this._listModel.removeElement(col.getName());
          }
        }
      }
    } catch (Exception exc) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exc, 
                                          GroupLrb.get("CREATE_GROUP_FAILURE_TITLE"), GroupLrb.get("CREATE_GROUP_FAILURE_MESG"), null);
    }

    mainWin.setCursor(new Cursor(0));
  }

  /**
   * Returns the boolean from WizardLauncher.runDialog, or false if building or running the dialog
   * throws, after the exception has been shown to the user.
   */
  public boolean invokeDialog() {
    boolean bSuccess = false;

    try{    

      IdeMainWindow parent = Ide.getMainWindow();
      JEWTDialog dialog = new JEWTDialog(parent, "Select Column", 7);
      
      dialog.setContent(this);
      dialog.setTitle("Select Column");
      dialog.setResizable(true);
      ColumnChooserPane columnChooserPane = (ColumnChooserPane) dialog.getContent();
      
      dialog.addVetoableChangeListener(new VetoableChangeListener()
      {
        public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
        {
          String name  = event.getPropertyName();
          Object value = event.getNewValue();
          
          // The selection is copied whenever the closed property turns true, so
          // getSelectedColumnName reflects the last selection however the dialog was closed;
          // callers use the returned flag to tell the cases apart.
          if (name.equals("closed") && Boolean.TRUE.equals(value))
          {
            _selectedColumn = ((String)(_jColumnList.getSelectedValue()));
          }

          
        }
      });
  
    
        if (dialog != null) {
          bSuccess = WizardLauncher.runDialog(dialog);
        }
    
    }
    catch(Exception exc)
    {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), exc, 
                                          ActivityEditorLrb.get("SYSTEM_FAILURE"), ActivityEditorLrb.get("SYSTEM_FAILURE"), null);
    }
    
    
    return bSuccess;
  }

  private JLabel _jAvailableColumnsLbl;

  private JList _jColumnList;

  private JScrollPane _jColumnListScrollPane;

  private JLabel _jFilterLabel;

  private JTextField _jFilterTxtField;

  private JButton _jGoBtn;
}
