package unnamed;

/**
 * Choices of the app's small dialogs: HeadDialog's camera and album rows, AuthDialog's way to
 * certification. Each caller implements the choices of the dialog it opens.
 */
public interface AuthCallback {
    default void onCameraClick() {
    }

    default void onAlbumClick() {
    }

    default void onGoAuth() {
    }
}
