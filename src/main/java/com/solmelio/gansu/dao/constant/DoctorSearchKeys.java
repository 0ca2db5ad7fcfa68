package com.solmelio.gansu.dao.constant;

/**
 * Extra keys of the media (paipai) search screen.
 */
public class DoctorSearchKeys {

    /**
     * Id of the media account whose contents are searched.
     */
    public static final String doctorSearchMediaIdKey = "mediaId";
}
