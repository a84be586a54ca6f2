/*
 * Glide decoder that passes a File through unchanged by wrapping it in a FileResource.
 */
package app.file;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

/**
 * Decodes a File into a resource wrapping the same File.
 */
public class FileModelLoader implements ResourceDecoder<File, File> {

    /**
     * Width, height and options are ignored, and the file is not read.
     */
    @Override
    public Resource<File> decode(@NonNull File file, int width, int height, @NonNull Options options) {
        return new FileResource(file);
    }

    /**
     * Returns true for every file, so this decoder never declines one.
     */
    @Override
    public boolean handles(@NonNull File file, @NonNull Options options) {
        return true;
    }
}
