// Stand-in for RxGalleryFinal written for this app: the gallery decodes its own thumbnails.
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    FRESCO
}
