/*
 * Holds an upload response listing the uploaded images by their lifephotoid.
 */
package com.pingan.life.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 羞球用户上传的图片集
 */
public class UploadXiuqiuUserImageBean extends CommonBean {
    public XiuqiuUserImageBody body;

    public static class XiuQiuUserImage implements Serializable {

        private static final long serialVersionUID = 1L;
        /** 图片id */
        public String lifephotoid;

    }

    public class XiuqiuUserImageBody {
        public List<XiuQiuUserImage> list;
    }

    /**
     * Returns null, not an empty list, when the response has no body.
     */
    public List<XiuQiuUserImage> getList() {
        return body != null ? body.list : null;
    }
}
