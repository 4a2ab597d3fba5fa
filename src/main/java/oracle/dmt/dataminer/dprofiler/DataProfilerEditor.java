/*
 * Supplies an IDE editor whose view is a DataProfileViewPanel, which getGUI builds on its first
 * call and caches in _gui. The constructor refreshes the context and builds a filter label and
 * text field, whose focus handlers swap a resource hint text in and out. As a Controller it
 * declines every action: handleEvent and update both return false, and no context menu listener is
 * supplied. getHelpInfo expects getGUI to have run first.
 */
package oracle.dmt.dataminer.dprofiler;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.dmt.dataminer.teditor.AbstractDataEditor;
import oracle.dmt.dataminer.teditor.data.DataLrb;
import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.help.HelpInfo;
import oracle.ide.util.ResourceUtils;

public class DataProfilerEditor extends AbstractDataEditor
  implements Controller

{
  private JLabel filterLabel;
  private JTextField filter;
  /**
   * Hint text shown in the empty filter field; the focus handlers compare against it ignoring
   * case.
   */
  private static final String DEFAULT_FILTER_TEXT   = DataLrb.get("DATA_VIEWER_FILTER_WHERE_CLAUSE");

  /**
   * IDE constructor.
   */
  public DataProfilerEditor()
   throws Exception

  { 
    super();

    _context = getContext();
    createActions();

    filterLabel   = new JLabel();
    filter        = new JTextField( DEFAULT_FILTER_TEXT );

    filter.setForeground( filter.getDisabledTextColor() );

    ResourceUtils.resLabel(filterLabel, filter, DataLrb.get( "DATA_VIEWER_FILTER_LABEL" ) );
    filterLabel.getAccessibleContext().setAccessibleDescription( DataLrb.get( "DATA_VIEWER_FILTER_LABEL.ada" ) );
    filterLabel.setToolTipText( DataLrb.get( "DATA_VIEWER_FILTER_LABEL.ada" ) );

    filter.addKeyListener(

      new KeyAdapter()

        { 
          public void keyTyped( KeyEvent evt )

          { 
            if( evt.getKeyChar() == KeyEvent.VK_ENTER && _gui != null )

            {
            }
          } 
        }  
    );

    // Shows the default hint text in the disabled color while the field is empty
    filter.addFocusListener(

      new FocusAdapter()  {

        public void focusGained( FocusEvent e )

        {
          // Trimming and upper-casing make the check ignore case, so the hint is cleared and user
          // text such as "AGE > 30" is kept; the caret color then makes the text look like normal
          // input.
          if( filter.getText().trim().toUpperCase().equals( DEFAULT_FILTER_TEXT.toUpperCase() ) )
          {
            filter.setText( "" );

            filter.setForeground( filter.getCaretColor() );
          }
        }

        public void focusLost( FocusEvent e )
        {
          // Only an exactly empty field gets the hint back: a field holding "   " keeps its
          // spaces, and on the next focus trim() yields "", which does not match the hint, so it
          // stays.
          if( filter.getText().equals( "" ) )
          {
            filter.setText( DEFAULT_FILTER_TEXT );

            filter.setForeground( filter.getDisabledTextColor() );
          }
        }
      }
    );
  }

  // Return a ContextMenuListener to handle the context menu
  public ContextMenuListener getContextMenuListener()
  { 
    return null;
  }

  /**
   * Lazily creates the DataProfileViewPanel that provides the graphical
   * user interface.
   */
  public Component getGUI()
  {
    try
    {
      if (_gui == null)

        _gui = new DataProfileViewPanel(this, getContext());
    }
    catch (Exception e)
    {
      // If the panel constructor throws, the trace is printed and _gui stays null, so this call
      // returns null and the next call tries again.
      e.printStackTrace();
    }

    return _gui;
  }

  /**
   * Refreshes the editor context.
   */
  public void initialize()
  {
    _context  = getContext();
  }

  // No actions are installed at present.
  private void createActions()
  {
  } //   createActions()

  // Handles an action
  public boolean handleEvent(IdeAction action, Context ctx)
  { return false; }

  // Updates state of action for a context menu.
  public boolean update(IdeAction action, Context ctx)
  { return false; }

  public void refresh()
  { } //   refresh()

  /**
   * Topic ID for this editor.
   */
  public HelpInfo getHelpInfo()
  {
    // Checked only when assertions are enabled; otherwise the help topic is returned whether or
    // not _gui exists.
    assert _gui != null : "getHelpInfo can not be called if _gui has not been loaded.";

    return new HelpInfo("data_profile_viewer_statistics");
  }
}
