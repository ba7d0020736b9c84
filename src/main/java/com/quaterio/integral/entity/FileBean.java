/*
 * Mutable holder filled through setters; each getter returns what its setter last stored. Before
 * any set, values default to null, 0 and 0L, so a reader of an unset row sees no name, path or
 * type.
 */
package com.quaterio.integral.entity;

/**
 * One row of the file manager: a file or folder with its type, size and visible child count.
 */
public class FileBean {
    private String name;
    private String path;
    /**
     * Null until setFileType runs, so code reading it must allow for an unset type.
     */
    private FileType fileType;
    private int childCount;
    /**
     * A long, so values above Integer.MAX_VALUE fit, unlike the int childCount.
     */
    private long size;
    private int holderType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public FileType getFileType() {
        return fileType;
    }

    public void setFileType(FileType fileType) {
        this.fileType = fileType;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setHolderType(int holderType) {
        this.holderType = holderType;
    }
}
