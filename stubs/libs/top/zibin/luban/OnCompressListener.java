// Stand-in for Luban written for this app: result callbacks of Luban.Builder.launch(), on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
