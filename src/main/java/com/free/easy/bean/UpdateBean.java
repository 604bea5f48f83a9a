package com.free.easy.bean;

/**
 * Update info served as JSON and read with Gson:
 * {"code":0,"data":{"versionCode":2,"content":"..","qq":"..","wx":"..","address":"..","webAddress":"..","force":false}}
 */
public final class UpdateBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static final class DataBean {
        /** Compared with the installed versionCode; a larger value means an update exists. */
        private int versionCode;
        /** Text of the update dialog. */
        private String content;
        private String qq;
        private String wx;
        /** APK download URL; when blank, webAddress is opened instead. */
        private String address;
        private String webAddress;
        /** A forced update keeps the dialog open after the download. */
        private boolean force;

        public int getVersionCode() {
            return versionCode;
        }

        public String getContent() {
            return content;
        }

        public String getQq() {
            return qq;
        }

        public String getWx() {
            return wx;
        }

        public String getAddress() {
            return address;
        }

        public String getWebAddress() {
            return webAddress;
        }

        public boolean isForce() {
            return force;
        }
    }
}
