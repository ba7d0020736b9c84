/*
 * Plain data pair of a path string and a name-state string, with getters and setters and no logic.
 */
package com.quaterio.integral.entity;

public class TitlePath {

    private String path;
    private String nameState;

    public String getNameState() {
        return nameState;
    }

    public String getPath() {
        return path;
    }

    public void setNameState(String nameState) {
        this.nameState = nameState;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
