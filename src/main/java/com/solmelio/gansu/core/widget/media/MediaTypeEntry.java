/*
 * Pairs an integer code with a display label in public mutable fields.
 */
package com.solmelio.gansu.core.widget.media;

public class MediaTypeEntry {

    public String label;//标签名
    public int code;//标签标号

    public MediaTypeEntry(int code, String label) {
        this.label = label;
        this.code = code;
    }

}
