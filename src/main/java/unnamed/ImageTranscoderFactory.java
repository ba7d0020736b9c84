package unnamed;

/**
 * Returns a transcoder for the given image format and enabled flag.
 */
public interface ImageTranscoderFactory {
    ImageTranscoder createImageTranscoder(ImageFormat imageFormat, boolean enabled);
}
