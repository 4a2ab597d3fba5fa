/*
 * Shows a label and a text field, prefilled with a feature's current name, for renaming a feature
 * in the coefficient viewer. The constructor builds, localizes and fills the controls in that
 * order. doWork checks the trimmed text and, on any failure, shows an error dialog owned by the
 * dialog given to setParentDlg and returns false. On success it keeps the new name for
 * getCurrentName.
 */
package oracle.dmt.dataminer.mviewer.coefficients;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.dmt.dataminer.controls.TextFieldLimit;
import oracle.ide.Context;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;

/**
 *  Controls to enter the new name for a feature in Feature Coefficients
 */
public class RenameFeaturePanel  extends JPanel implements DataminerGUIPanel {
    /**
     * Holds the name given at construction until doWork accepts a new one.
     */
    private String _currentName;
    private Context _context;
    /**
     * Viewer state that doWork asks whether a name is unique.
     */
    private CoefViewerState state ;
    private JEWTDialog parentDlg;

    /**
     * initComponents creates the fields that initRes and initUI use, so the order matters.
     */
    public RenameFeaturePanel(Context c, CoefViewerState s, String name) {
        super();
        _context = c;
        _currentName = name;
        state = s;
        initComponents();
        initRes();
        initUI();
    }

  /**
   * Places a fixed 85-pixel label next to a text field that prefers 291 pixels and grows with the
   * panel, with free space left below.
   */
  private void initComponents() {
          // create the UI components
          _jRenameLabel = new JLabel();
          _jRenameValue = new JTextField();

         // initialize label
          _jRenameLabel.setText("Rename To:");

          GroupLayout layout = new GroupLayout(this);
          this.setLayout(layout);
          layout.setHorizontalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
                  .addContainerGap()
                  .addComponent(_jRenameLabel, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(_jRenameValue, GroupLayout.DEFAULT_SIZE, 291, Short.MAX_VALUE)
                  .addContainerGap()));
          layout.setVerticalGroup(
              layout.createParallelGroup(GroupLayout.Alignment.LEADING)
              .addGroup(layout.createSequentialGroup()
                  .addContainerGap()
                  .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                      .addComponent(_jRenameLabel)
                      .addComponent(_jRenameValue, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                  .addContainerGap(33, Short.MAX_VALUE)));
    }


    /** Initialize/localize WIDGets */
    public void initRes() {
        ResourceUtils.resLabel(_jRenameLabel, _jRenameValue,  CoefficientsLrb.get("FEATURE_RENAME_TO_LABEL"));
        _jRenameLabel.getAccessibleContext().setAccessibleDescription(CoefficientsLrb.get("FEATURE_RENAME_TO_LABEL.ada"));
        _jRenameValue.setDocument(new TextFieldLimit(30));
     }


    /** Initialize WIDGETS after extablish widgets */
    public void initUI() {
        _jRenameValue.setText(_currentName);
    }


    /**
     * Checks the trimmed text in order: empty, longer than 4000 characters, not unique in the
     * viewer state, or equal to the current name. The first check that fails shows its error,
     * returns false and leaves _currentName unchanged. For example, "  Age " becomes "Age", and if
     * that is the current name and passes the uniqueness check, it is still rejected with the
     * duplicate message.
     */
    public boolean doWork() {
        String value = _jRenameValue.getText().trim();
        if (value.isEmpty()) {
            MessageDialog.error(parentDlg, CoefficientsLrb.get("FEATURE_NAME_EMPTY"),
                                CoefficientsLrb.get("FEATURE_ERROR_TITLE"), "");
            return false;
        } else if (value.length() > 4000) {
           MessageDialog.error(parentDlg, CoefficientsLrb.get("FEATURE_NAME_TOO_LONG"),
                               CoefficientsLrb.get("FEATURE_ERROR_TITLE"), "");
           return false;
        } else if(!state.isFeatureLabelUniquie(value)) {
            MessageDialog.error(parentDlg, CoefficientsLrb.get("FEATURE_NAME_DUPLICATE"),
                                                           CoefficientsLrb.get("FEATURE_ERROR_TITLE"), "");
           return false;
        } else if(value.equals(_currentName)) {
            MessageDialog.error(parentDlg, CoefficientsLrb.get("FEATURE_NAME_DUPLICATE"),
                                                                       CoefficientsLrb.get("FEATURE_ERROR_TITLE"), "");
           return false;
        }
        
        // Stores the trimmed text, so getCurrentName never returns surrounding spaces.
        _currentName = value;
        return true; 
    }

    public String getCurrentName(){
        return _currentName;
    }

    /**
     * Sets the owner used for doWork's error dialogs, so it needs to be called before doWork.
     */
    public void setParentDlg(JEWTDialog _dialog) {
        this.parentDlg = _dialog;
    }

    public JEWTDialog getParentDlg() {
        return parentDlg;
    }
    
    /**
     * Declared here but created in initComponents, which the constructor calls before any other
     * use.
     */
    private JLabel _jRenameLabel;
    private JTextField _jRenameValue;
}
