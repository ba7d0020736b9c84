package unnamed;

/**
 * The two buttons of AddSignDialog.
 */
public interface DialogCallback {
    void onPrimary();

    void onSecondary();
}
