package oracle.dmt.dataminer.mviewer.settings;

public class SettingsEditor
{
}
