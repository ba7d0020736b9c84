/*
 * Two-step setup: parseArguments reads a bundle, then initData builds state.
 */
package com.quaterio.integral.common;

import android.os.Bundle;

public interface BundleInitializer {
    void parseArguments(Bundle bundle);
    void initData(Bundle saveInstanceState);
}
