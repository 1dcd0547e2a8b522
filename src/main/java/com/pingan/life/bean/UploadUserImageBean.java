/*
 * Holds an upload response whose body carries the uploaded image's URL.
 */
package com.pingan.life.bean;

public class UploadUserImageBean extends CommonBean {

    public UploadUserBody body;

    public class UploadUserBody {
        public String imgUrl;
    }
}
