package com.quatato.popover;

/** The interaction (region) a popover is about: its id, path and name. */
public class RegionMetaInformation {
    private final String id;
    private final String path;
    private final String name;

    public RegionMetaInformation(String id, String path, String name) {
        this.id = id;
        this.path = path;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
