package oracle.dmt.dataminer.sqlworksheet;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.dmt.dataminer.repository.StringUtils;

/**
 * This class is a panel that allows the user to choose from a list of 
 * previous history statements.
 * 
 */
final class SqlEditorHistoryDialog extends JPanel {

    /**
     * Shows either the full history or a filtered copy of it. runDialog reads the selection from
     * whichever one is showing.
     */
    private JList     _list = new JList();
    /**
     * Full history as passed in. Filtering never changes it, and an empty filter restores it. It
     * must not be null: a null array makes init stop at _data.length, the exception is only
     * printed, and filtering then fails.
     */
    private String[]  _data = null; 
    private JEWTDialog _dlg;
    
    /**
     * Dialog to allow the selection of a History item.
     * 
     * @param data data to be presented to the user
     */
    SqlEditorHistoryDialog(String[] data) {
         _data = data;
        
        //initialize the UI
        init();
    }

    /**
     * Uses a SQLEditorHistoryDialog to display a modal dialog and returns the 
     * selected value.
     * @param historyS The list of history values
     * @param parent   The component parent of the dialog.     
     * @return The selected value or null in case nothing was selected.
     */
    public static String runDialog(String[] historyS,
                                   Component parent) {
      // create the panel
      SqlEditorHistoryDialog sehd = new SqlEditorHistoryDialog(historyS);
      // create the dialog
      final JEWTDialog d = createJEWTDialog(parent,
                                            sehd, sehd._list,
                                            SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_TITLE),
                                            7);
      // Call this after the panel is built. init has already selected row 0 when there is data,
      // and the selection listeners only react to later changes. This call sets the starting OK
      // state: enabled when the history has entries, disabled when it is empty.
      sehd.setDialog(d);                                        
      // now run it modally
      boolean okPushed = d.runDialog();
      // The selection comes from the list as it is shown now. After a filter, that is the filtered
      // rows.
      if(okPushed) {
        // fetch the selected value
        Object o = sehd._list.getSelectedValue();
        // Rows come from the String array, so a non-String value only appears if the list model
        // changes. In that case null is returned, the same as Cancel.
        return (o instanceof String) ? (String)o :null;
      } else return null;  
    }
    
    /**
     * Constructs a JEWTDialog for an SqlEditorHistory panel.
     *
     * @param parent The parent component
     * @param content The panel component
     * @param initialFocus  The panels initial focus component
     * @param title   The dialogs title
     * @param decor   The decorations of the dialog
     * @return The JEWTDialog constructed
     */
    final public static JEWTDialog createJEWTDialog(Component parent,
                                                    Component content,
                                                    Component initialFocus,
                                                    String title,
                                                    int decor) {
        // Walks up the parent chain to the nearest Window. If parent is null or has no Window
        // ancestor, parentWindow stays null and the Frame constructor is used with no owner.
        Window parentWindow = null;
        Component predecessor = parent;
        while (null != predecessor) {
          if (predecessor instanceof Window) {
            parentWindow = (Window)predecessor;
            break;
          }
          predecessor = predecessor.getParent();
        }
        // An owning Dialog needs the Dialog constructor. Any other Window is cast to Frame, so the
        // parent must sit inside a Frame or a Dialog.
        JEWTDialog dialog = 
            (parentWindow instanceof Dialog)
                ? new JEWTDialog((Dialog)parentWindow, title, decor)
                : new JEWTDialog((Frame)parentWindow, title, decor);
        // initialFocus is optional. When it is null the dialog's own focus handling applies.
        if (null != initialFocus)
            dialog.setInitialFocus(initialFocus);
        dialog.setContent(content);
        return dialog;
    }

    /**
     * OK is enabled only while a row is selected.
     */
    private void setDialog(JEWTDialog dlg) {
       _dlg = dlg;
       if(_dlg!=null) {
            _dlg.setOKButtonEnabled(_list.getSelectedIndex()>=0);
        }
    }
    
    /**
     * Initialize the user interface
     */
    private void init() {
        JButton     applyBtn   = new JButton();
        
        JLabel      filterLbl  = new JLabel();
        JLabel      previoursLbl  = new JLabel();
        
        final JTextField   filterTxt  = new JTextField();
        
        JScrollPane listScroller = new JScrollPane(_list);
        
        HelpUtils.setHelpID(this , "SQL_WORKSHEET_HISTORY");

        // Any exception during layout is printed and the rest of init is skipped, which can leave
        // the panel partly built.
        try {
            GridBagConstraints gbc;
            
            setLayout(new GridBagLayout());
            
            gbc = new GridBagConstraints();
                
            //place the components in the layout  
            //set filter (label, text and button) 
            gbc.gridy = 0;
            gbc.anchor = GridBagConstraints.WEST;
            // Gaps of 5 above and below, and 10 on the right between the filter label, field and
            // button.
            gbc.insets = new Insets(5,0,5,10);
            filterLbl.setText(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERTXT));
            filterLbl.setDisplayedMnemonic(StringUtils.getMnemonic(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERTXT_MNEMONIC)));  
            filterLbl.getAccessibleContext().setAccessibleDescription(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERTXT_ADA));
            filterLbl.setToolTipText(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERTXT_TIP));
            add(filterLbl, gbc);
    
            filterTxt.setText("");
            // Only the text field takes extra width. weightx is reset to 0 before the button is
            // added.
            gbc.weightx = 1.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            add(filterTxt, gbc);
            filterLbl.setLabelFor(filterTxt);
    
            gbc.weightx = 0.0;
            gbc.insets = new Insets(5,0,5,0);
            gbc.fill = GridBagConstraints.NONE;
            applyBtn.setText(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERAPPLY));
            applyBtn.setMnemonic(StringUtils.getMnemonic(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERAPPLY_MNEMONIC)));            
            applyBtn.getAccessibleContext().setAccessibleDescription(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERAPPLY_ADA));
            applyBtn.setToolTipText(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_FILTERAPPLY_TIP));

            add(applyBtn, gbc);
            applyBtn.addActionListener(new ActionListener() {
              public void actionPerformed(ActionEvent e) {
                 SqlEditorHistoryDialog.this._filterList(filterTxt.getText());
              }
            });
        
            //set previous (label, list)            
            gbc.gridwidth=3;
            gbc.weightx = 1.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            // The label and list span the three filter columns. gridx is reset from RELATIVE to
            // start them at the left edge.
            gbc.gridx = 0; gbc.gridy = 1;
            previoursLbl.setText(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_PREVIOUS));
            previoursLbl.setDisplayedMnemonic(StringUtils.getMnemonic(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_PREVIOUS_MNEMONIC)));
            previoursLbl.getAccessibleContext().setAccessibleDescription(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_PREVIOUS_ADA));
            previoursLbl.setToolTipText(SQLWorksheetLrb.get(SQLWorksheetLrb.SQLW_HISTORY_PREVIOUS_TIP));
            add(previoursLbl, gbc);
            previoursLbl.setLabelFor(_list);          
            // The list gets all extra vertical space when the dialog is resized.
            gbc.weighty = 1.0;
            gbc.gridy = 2;            
            add(listScroller, gbc);
            
            //set the list data
            _list.setListData(_data);
            
            // setListData clears the selection and fires this listener, so OK turns off after each
            // filter until a row is picked.
            _list.addListSelectionListener(new ListSelectionListener() {
              public void valueChanged(ListSelectionEvent e) {
                  if(_dlg!=null)
                     _dlg.setOKButtonEnabled(_list.getSelectedIndex()>=0);
              }
            });

            //pre-select first item
            if(_data.length > 0)
                _list.setSelectedIndex(0);
          
            _list.addListSelectionListener(new ListSelectionListener() {
              public void valueChanged(ListSelectionEvent e) {
                  if(_dlg!=null)
                     _dlg.setOKButtonEnabled(_list.getSelectedIndex()>=0);
              }
            });
            
            //show multi-line statements on a single line
            _list.setCellRenderer(new DefaultListCellRenderer() {
              public Component getListCellRendererComponent(JList list,
                                                            Object value,
                                                            int index,
                                                            boolean isSelected,
                                                            boolean cellHasFocus) {
                                                            
                // Only the displayed text changes. Only '\n' is replaced, and the value returned
                // by runDialog keeps its line breaks.
                if(value instanceof String)
                  value = ((String)value).replace( '\n', ' ');

                return super.getListCellRendererComponent(list, value,
                                                          index, isSelected,
                                                          cellHasFocus);
                                                          
              }
            });

            // The list area starts at 400 x 200 pixels.
            listScroller.setMaximumSize(new Dimension(400, 200));
            listScroller.setPreferredSize(new Dimension(400, 200));
        } catch ( Exception ex ) {
            //log unexpected exception
            ex.printStackTrace();
        }
    }


  /**
   * Performs the filtering action for "Apply Filter" button
   * @param text The string used as a filter
   */
  private void _filterList(String text) {
    // A null or empty filter shows the whole history again.
    if((text==null) || (text.length()==0)) {
        _list.setListData(_data);
    } else {
        int listLength = _data.length;
        // Sized to the full history, which is the largest possible number of matches.
        ArrayList list = new ArrayList(listLength);

        //we look for matches, making the search case-insensitive
        String lowercaseFilter = text.toLowerCase();
        // This is a substring match, and the original order is kept. For example, "SEL" matches
        // "select 1 from dual" and "Reselect". Null entries are skipped.
        for (int i = 0; i < listLength; i++) {
            String item = _data[i];
            if(item!=null)
               if(item.toLowerCase().indexOf(lowercaseFilter) != -1)
                  list.add(item);
        }
        
        //rebuild array to be assigned to the list
        String[] dataToShow = (String[])list.toArray(new String[]{});
        
        //finally assign the filtered set to the list
        _list.setListData(dataToShow);
    }
  }
}
