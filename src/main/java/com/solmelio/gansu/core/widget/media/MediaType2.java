/*
 * Enumerates seven media kinds as bare constants carrying no data.
 */
package com.solmelio.gansu.core.widget.media;

public enum MediaType2{
    video,
    audio,
    rftMedia,
    voice,
    record,
    radioChannel,
    radioProgram
}
