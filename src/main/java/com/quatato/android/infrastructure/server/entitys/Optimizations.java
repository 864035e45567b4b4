/*
 * Gson-bound record of one optimization. Each field maps its annotated JSON key, and the setters
 * allow every value to be replaced after parsing. data is stored exactly as received, and nothing
 * here decodes it or checks it against dataMimeType. Callers must do that themselves.
 */
package com.quatato.android.infrastructure.server.entitys;

import com.google.gson.annotations.SerializedName;

/**
 * One optimization of an interaction response: Base64 JSON data (the actions) of a MIME type, for a path.
 */
public class Optimizations {
    @SerializedName("responseId")
    private String responseId;
    @SerializedName("path")
    private String path;
    @SerializedName("name")
    private String name;
    /**
     * The encoded payload, kept as a string; an absent key leaves it null rather than empty.
     */
    @SerializedName("data")
    private String data;
    /**
     * Read alongside data; no check here ties the two together or limits the allowed types.
     */
    @SerializedName("dataMimeType")
    private String dataMimeType;
    /**
     * Stored as the raw server string and not parsed here.
     */
    @SerializedName("directives")
    private String directives;
    @SerializedName("viewpoint")
    private Viewpoint viewpoint;

    /**
     * Gson uses this empty constructor, so missing keys leave null fields.
     */
    public Optimizations() {
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataMimeType() {
        return dataMimeType;
    }

    public void setDataMimeType(String dataMimeType) {
        this.dataMimeType = dataMimeType;
    }

    public String getDirectives() {
        return directives;
    }

    public void setDirectives(String directives) {
        this.directives = directives;
    }

    public Viewpoint getViewpoint() {
        return viewpoint;
    }

    public void setViewpoint(Viewpoint viewpoint) {
        this.viewpoint = viewpoint;
    }
}
