package oracle.diagram.thumbnail;

import oracle.ide.Ide;

/**
 * Stand-in for the host diagram framework's command ids of its thumbnail (diagram overview) view.
 */
public final class ThumbnailActions {
    /** Show the thumbnail view. */
    public static final int CMD_SHOW_THUMBNAIL = Ide.findOrCreateCmdID("oracle.diagram.ShowThumbnail");

    private ThumbnailActions() {
    }
}
