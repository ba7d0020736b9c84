package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

/**
 * Fresco's pipeline on its Java code alone: heap buffer memory chunks, no native code, and still
 * images decoded by the platform into fresh bitmaps rather than into pooled ones.
 */
public class FrescoConfigFactory {
    public static ImagePipelineConfig createConfig(Context context) {
        return ImagePipelineConfig.newBuilder(context)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageDecoder((image, length, quality, options) -> new CloseableStaticBitmap(
                        BitmapFactory.decodeStream(image.getInputStream()), SimpleBitmapReleaser.getInstance(), quality,
                        image.getRotationAngle()))
                .experiment().setNativeCodeDisabled(true)
                .build();
    }
}
