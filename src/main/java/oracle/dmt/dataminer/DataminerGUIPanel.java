package oracle.dmt.dataminer;

/**
 * A panel of the plug-in built in two steps: initRes sets its resources
 * (texts, icons, mnemonics), initUI lays it out and fills it.
 */
public interface DataminerGUIPanel
{
  public void initRes();

  public void initUI();
}
