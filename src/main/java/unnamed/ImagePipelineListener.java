/*
 * Callbacks for when a load starts and whether it succeeds, fails or is cancelled.
 */
package unnamed;

public interface ImagePipelineListener {
    void onStart();

    void onFailure();

    void onSuccess();

    void onCancel();
}
