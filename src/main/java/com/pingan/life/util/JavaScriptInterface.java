package com.pingan.life.util;

/**
 * javascript接口类
 */
public interface JavaScriptInterface {
}
