package com.zhulujieji;

// The config server's answer; data.content holds a MyConf as JSON text
public final class Conf {
    /**
     * In the tests, code "1" applies the config and "0" leaves the AppUtil defaults in place.
     */
    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static final class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
