/*
 * Turns a data: URI into an encoded image. The URI is split at its first comma: the header before
 * it decides the decoding, and the payload after it becomes bytes, decoded as base64 or as
 * percent-decoded text. The bytes are then wrapped in a stream and handed to the base local-fetch
 * producer, with the work run on the caller's thread.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.producers.LocalFetchProducer;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Produces images from data: URIs.
 */
public class DataUriFetchProducer extends LocalFetchProducer {

    /**
     * Length of the scheme prefix, used to check that the URI starts with "data:".
     */
    private static final int DATA_URI_SCHEME_PREFIX_LENGTH = "data:".length();

    public DataUriFetchProducer(PooledByteBufferFactory pooledByteBufferFactory) {
        super(CallerThreadExecutor.getInstance(), pooledByteBufferFactory);
    }

    @Override
    protected String getProducerName() {
        return "DataFetchProducer";
    }


    /**
     * Base64 only when the last semicolon-separated field is exactly "base64":
     * "data:image/png;base64" splits into ["data:image/png", "base64"] and returns true, while
     * "data:text/plain" has no semicolon and returns false.
     */
    static boolean isBase64(String metadata) {

        if (!metadata.contains(";")) {
            return false;
        }

        String[] metadataParts = metadata.split(";");
        String lastField = metadataParts[metadataParts.length - 1];
        return lastField.equals("base64");
    }

    /**
     * Decodes the data of a data URI, either as base64 or as URL-encoded text.
     */
    static byte[] decodeDataUri(String encodedImage) {
        // Throws IllegalArgumentException unless the URI starts with "data:"; a string shorter
        // than five characters makes substring throw first.
        com.facebook.common.internal.Preconditions.checkArgument(
                encodedImage.substring(0, DATA_URI_SCHEME_PREFIX_LENGTH)
                        .equals("data:"));
        // Uses the first comma, so commas inside the payload stay in it; for "data:,Hi%20there"
        // the comma is at index 5, the metadata is "data:" and the payload is "Hi%20there".
        int commaIndex = encodedImage.indexOf(',');
        String dataString =
                encodedImage.substring(
                        commaIndex + 1,
                        encodedImage.length());
        String metadataString = encodedImage.substring(0, commaIndex);

        if (isBase64(metadataString)) {
            return Base64.decode(dataString, Base64.DEFAULT);
        } else {
            // Non-base64 payloads are percent-decoded, so "Hi%20there" becomes "Hi there" before
            // conversion to bytes.
            return Uri.decode(dataString).getBytes();
        }
    }

    @Override
    protected EncodedImage getEncodedImage(ImageRequest imageRequest) throws IOException {
        byte[] decodedBytes = decodeDataUri(imageRequest.getSourceUri().toString());
        InputStream is = new ByteArrayInputStream(decodedBytes);
        // The decoded array length is passed as the image size.
        return getEncodedImage(is, decodedBytes.length);
    }
}
