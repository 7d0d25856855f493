/*
 * Read-only user data from a login reply: code, numeric id, name, photo path and a list of
 * classes.
 */
package com.evdatec.teachingtreasure_android.model;

import java.util.List;

/**
 * 登陆返回的用户信息
 */
public class LoginModel {

    private String usercode;
    /**
     * A long, so ids beyond the int range still fit.
     */
    private long userid;
    private String username;
    private String photoPath;
    private List<ClassModel> classinfos;

    public String getUsercode() {
        return usercode;
    }

    public long getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public List<ClassModel> getClassinfos() {
        return classinfos;
    }

    /**
     * Entry of the class list, holding only a name.
     */
    public static class ClassModel {

        private String name;

        public String getName() {
            return name;
        }
    }
}
