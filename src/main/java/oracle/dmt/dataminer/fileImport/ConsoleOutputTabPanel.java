package oracle.dmt.dataminer.fileImport;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.dmt.dataminer.DataminerGUIPanel;
import oracle.ide.controls.JTabbedPane2;
import oracle.javatools.ui.ComponentWithTitlebar;

/**
 * Presents input, output and error details to the user in a tabbed form,
 * giving an interested party access to an SQL-like console output.
 */
public class ConsoleOutputTabPanel extends JTabbedPane2  implements DataminerGUIPanel
{
   /**
    * Tabbed panel that shows console input, output and error text, one read-only tab each.
    */
   private String _input;
   private String _output;
   private String _error;
   
   /**
    * Constructor
    * @param input console input text
    * @param output console output text
    * @param error console error text
    */
   public ConsoleOutputTabPanel(String input, String output, String error)
   {
      // The fields must be set before initUI, because generateComponent reads them.
      _input = input;
      _output = output;
      _error = error;
      
      initRes();
      initUI();
   }
   
    /**
     * Constructs the fields used for the class's resources.
     */
    public void initRes()
    {
    }   
   
    /**
     * Constructs the tabs of this panel.
     */
    public void initUI()
    {
       JPanel inputPanel = new JPanel();
       inputPanel.setLayout(new BorderLayout());
       
       ComponentWithTitlebar c = generateComponent(_input, FileImportLrb.get("CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT_DETAILS"));
       inputPanel.add(c,BorderLayout.NORTH);
       
       JPanel outputPanel = new JPanel();
       outputPanel.setLayout(new BorderLayout());
       
       ComponentWithTitlebar output = generateComponent(_output, FileImportLrb.get("CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT_DETAILS"));
       outputPanel.add(output,BorderLayout.NORTH);
       
       JPanel errorPanel = new JPanel();
       errorPanel.setLayout(new BorderLayout());
       
       ComponentWithTitlebar error = generateComponent(_error, FileImportLrb.get("CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR_DETAILS"));
       errorPanel.add(error,BorderLayout.NORTH);
       
       add(FileImportLrb.get("CONSOLE_OUTPUT_PANEL_CONSOLE_INPUT"), inputPanel);
       add(FileImportLrb.get("CONSOLE_OUTPUT_PANEL_CONSOLE_OUTPUT"), outputPanel);
       add(FileImportLrb.get("CONSOLE_OUTPUT_PANEL_CONSOLE_ERROR"), errorPanel);
    }
    
    /**
     * Generates a generic panel for use as a particular panel in the tabbed pane
     * @param text the text to show
     * @param label the title bar label
     * @return Panel component with the given information.
     */
    private ComponentWithTitlebar generateComponent(String text, String label)
    {
       ComponentWithTitlebar cwt = new ComponentWithTitlebar();
       JTextArea textarea = new JTextArea();

       // Valid output?
       if (text != null && text.trim().length()!=0)
       {
         textarea.setText(text);
       }
       else
       {
           textarea.setText(FileImportLrb.get("OUTPUT_PANEL_NO_OUTPUT_AVAILABLE"));
       }
       // Placing the caret at the end and then moving it to 0 selects the whole text. The caret
       // ends at the start, so the view opens on the first line.
       textarea.setCaretPosition(textarea.getDocument().getLength());
       textarea.moveCaretPosition(0);
       textarea.setLineWrap(true);
       textarea.setWrapStyleWord(true);
       textarea.setEditable(false);
             
       cwt.setComponent(new JScrollPane(textarea));
       
       JLabel jl = new JLabel();
       jl.setText(label);
       cwt.setLabel(jl);
       
       return cwt;
    }
}
