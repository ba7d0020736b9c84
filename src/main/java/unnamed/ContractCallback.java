package unnamed;

import android.os.Bundle;

/**
 * Result of a contract dialog: the entered values, or null when it was cancelled.
 */
public interface ContractCallback {
    void onResult(Bundle bundle);
}
