/*
 * The two title bar states, NORMAL and SEARCH, passed to setTitleMode.
 */
package com.pingan.life.activity;

//搜索栏模式
enum AttendActivityTitleMode {
    NORMAL,SEARCH
}
