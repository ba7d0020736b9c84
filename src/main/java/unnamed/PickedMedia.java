package unnamed;

import android.net.Uri;

/**
 * Clearing resets the inherited fields first, then path and uri.
 */
public class PickedMedia extends HttpMessage {
    public String path;
    public Uri uri;
    public String mimeType;

    @Override
    public void clear() {
        super.clear();
        path = null;
        uri = null;
    }
}
