package unnamed;

/**
 * Receives PermissionHelper's combined answer: true when every permission asked was granted.
 */
public interface PermissionListener {
    void onResult(Boolean granted);
}
